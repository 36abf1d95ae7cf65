/*
 * Keeps saved text entries in a private SQLite database named _save, in one table of autoincrement
 * ids and content strings. The helper creates the table on first use, and on a version change it
 * drops and recreates the table, deleting every saved row. openDatabase must run first, because
 * the lookup, listing and close methods use the field it sets; deleteById gets its own writable
 * handle. Lookups scan all rows and match substrings in Java, not in SQL.
 */
package com.talderex.zzjdxlys.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/*
 * app - saved content database
 */
public final class ContentDatabase extends SQLiteOpenHelper
{
	private static final String CREATE_TABLE = "create table _table (_id integer primary key autoincrement, "
			+ "content text not null);";

	private static final String DROP_TABLE = "DROP TABLE IF EXISTS _table";

	private static final String TABLE_NAME = "_table";

	private static final String DATABASE_NAME = "_save";

	private static final String KEY_ID = "_id";

	private static final String KEY_CONTENT = "content";

	private static final int DATABASE_VERSION = 1;

	/**
	 * Stays null until openDatabase succeeds, and also stays null if getWritableDatabase throws
	 * IllegalStateException.
	 */
	private SQLiteDatabase database = null;

	public ContentDatabase(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public final void openDatabase()
	{
		try
		{
			database = this.getWritableDatabase();
		}
		catch (java.lang.IllegalStateException ex)
		{
			ex.printStackTrace();
		}
	}

	public final void deleteById(int id)
	{
		this.getWritableDatabase().delete(TABLE_NAME, KEY_ID + " = ?",
				new String[]
				{ Integer.toString(id) });
	}

	/**
	 * Returns the _id of the first row in query order whose content contains the text, or -1. An
	 * empty string matches the first row.
	 */
	public final int findIdContaining(String content)
	{
		Cursor cursor = null;
		try
		{
			cursor = database.query(TABLE_NAME, new String[]
			{ KEY_ID, KEY_CONTENT }, null, null, null, null, null);
			int count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++)
			{
				if (cursor.getString(1).contains(content))
				{
					return Integer.valueOf(cursor.getString(0)).intValue();
				}
				cursor.moveToNext();
			}
			return -1;
		}
		catch (NumberFormatException ex)
		{
			ex.printStackTrace();
			return -1;
		}
		finally
		{
			cursor.close();
		}
	}

	/**
	 * The text must appear inside double quotes, e.g. abc matches a row holding {"t":"abc"} but
	 * not one holding "abcd".
	 */
	public final int findIdByContent(String content)
	{
		Cursor cursor = null;
		try
		{
			cursor = database.query(TABLE_NAME, new String[]
			{ KEY_ID, KEY_CONTENT }, null, null, null, null, null);
			int count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++)
			{
				if (cursor.getString(1).contains(
						"\"" + content + "\""))
				{
					return Integer.valueOf(cursor.getString(0)).intValue();
				}
				cursor.moveToNext();
			}
			return -1;
		}
		catch (NumberFormatException ex)
		{
			ex.printStackTrace();
			return -1;
		}
		finally
		{
			cursor.close();
		}
	}

	public final List getAll()
	{
		Cursor cursor = null;
		List list = new ArrayList();
		try
		{
			cursor = database.query(TABLE_NAME, new String[]
			{ KEY_ID, KEY_CONTENT }, null, null, null, null, KEY_ID + " desc");
			int count = cursor.getCount();
			cursor.moveToFirst();
			Log.e("", "-----" + cursor);
			for (int i = 0; i < count; i++)
			{
				list.add(new ContentItem(cursor.getString(1)));
				cursor.moveToNext();
			}
			return list;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return list;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	/**
	 * Any exception during the scan yields false.
	 */
	public final boolean hasContent(String content)
	{
		Cursor cursor = null;
		try
		{
			cursor = database.query(TABLE_NAME, new String[]
			{ KEY_ID, KEY_CONTENT }, null, null, null, null, null);
			int count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++)
			{
				if (cursor.getString(1).contains(content))
				{
					return true;
				}
				cursor.moveToNext();
			}
			return false;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	@Override
	public final void close()
	{
		// Closes only the handle that openDatabase stored.
		database.close();
	}

	@Override
	public final void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL(DROP_TABLE);
		onCreate(db);
	}
}
