/*
 * Holds one saved text entry, built by ContentDatabase.getAll; the entry has no setter.
 */
package com.talderex.zzjdxlys.a;

/*
 * app - saved content item
 */
public final class ContentItem {

	private String content;

	public ContentItem()
	{
	}

	public ContentItem(String content)
	{
		this.content = content;
	}
	
	public final String getContent()
	{
		return this.content;
	}
}
