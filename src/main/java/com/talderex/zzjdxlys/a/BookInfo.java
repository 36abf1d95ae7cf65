package com.talderex.zzjdxlys.a;

import java.io.Serializable;

public final class BookInfo implements Serializable
{
	/**
	 * Plain serializable fields; description starts empty as the parser appends to it, and url has a
	 * default of an empty string too.
	 */
	public String title;

	public String description = "";

	public String image;

	public String url = "";
}
