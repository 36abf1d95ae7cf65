/*
 * Dialog button listener that deletes the stored favorite whose saved text contains the given id,
 * then reloads the favorites.
 */
package com.talderex.abnormal.main;

import android.content.DialogInterface;

import com.talderex.zzjdxlys.a.ContentDatabase;

final class MarkDeleteListener implements DialogInterface.OnClickListener {
	private YbAnormalMark mark;
	private final String id;

	MarkDeleteListener(YbAnormalMark mark, String id) {
		this.mark = mark;
		this.id = id;
	}

	public final void onClick(DialogInterface dialog, int which) {
		try {
			ContentDatabase favorite = new ContentDatabase(mark);
			favorite.openDatabase();
			YbAnormalMark.favorites = favorite.getAll();
			// The match is on the literal text "id":"<id>", so the id must equal the stored value
			// exactly.
			favorite.deleteById(favorite.findIdContaining("\"id\":\"" + id + "\""));
			favorite.close();
			mark.loadFavorites();
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		}
	}
}
