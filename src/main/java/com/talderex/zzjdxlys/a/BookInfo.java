package com.talderex.zzjdxlys.a;

import java.io.Serializable;

public final class BookInfo implements Serializable
{
	/**
	 * Plain serializable fields; only url has a default of an empty string.
	 */
	public String title;

	public String description;

	public String image;

	public String url = "";
}
