package com.talderex.zzjdxlys.a;

import java.io.Serializable;

public final class BookInfo implements Serializable
{
	/**
	 * Plain serializable fields; description starts empty as the parser appends to it, and icon has a
	 * default of an empty string too.
	 */
	public String url;

	public String description = "";

	public String name;

	public String icon = "";
}
