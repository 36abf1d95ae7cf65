/*
 * Static settings shared across screens: the table and column names used to build queries and to
 * map imported fields by position, the activity last registered by the main screen, and the list
 * that search results fill.
 */
package com.talderex.zzjdxlys.c;

import android.app.Activity;
import android.os.Environment;

import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.a.Formula;

import java.util.ArrayList;
import java.util.List;

/*
 * app - config
 */
public final class AppConfig
{
	/**
	 * The external storage path with a trailing slash, fixed when the class loads.
	 */
	private static String storageRoot = Environment.getExternalStorageDirectory() + "/";

    /*
     * table names
     */
    public static final String[] tableNames = new String[]{ "list" };

    /*
     * table columns
     */
    public static final String[] columnNames = new String[]{ "id", "tid", "title", "formula", "usage", "application" };

	/**
	 * Static reference that YbAnormal sets on create and on each resume.
	 */
	public static Activity activity;

    /*
     * label string ids
     */
	private static int[] labelIds = new int[]{
			R.string.main14,
			R.string.main1,
			R.string.main2,
			R.string.main3,
			R.string.main4,
			R.string.main5,
			R.string.main6,
			R.string.main7,
			R.string.main8,
			R.string.main9,
			R.string.main10,
			R.string.main11,
			R.string.main12,
			R.string.main13
	};
	
	public static List<Formula> items = new ArrayList<Formula>();
}
