/*
 * Holds one formula row, its id and four text fields, assigned only in the constructor and read
 * back through getters, with no setters to change them.
 */
package com.talderex.zzjdxlys.a;

/*
 * app - formula row of table list
 */
public final class Formula
{
	private int id;

	private String title;

	private String formula;

	private String usage;

	private String application;

	public Formula(int id, String title, String formula, String usage, String application)
	{
		this.id = id;
		this.title = title;
		this.formula = formula;
		this.usage = usage;
		this.application = application;
	}

	public final int getId()
	{
		return this.id;
	}

	public final String getTitle()
	{
		return this.title;
	}

	public final String getFormula()
	{
		return this.formula;
	}

	public final String getUsage()
	{
		return this.usage;
	}

	public final String getApplication()
	{
		return this.application;
	}
}
