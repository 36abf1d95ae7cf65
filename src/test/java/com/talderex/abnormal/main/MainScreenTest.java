/*
 * Tests the main screen's start and quit: the asset page and loading dialog appear first, the
 * page's load removes the dialog, and both the back key and the title bar's back button ask before
 * finishing.
 */
package com.talderex.abnormal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.b.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppHost {
	@Test
	public void startsWithLoadingDialogUntilThePageIsThereAndAsksBeforeQuitting() {
		YbAnormal main = Robolectric.setupActivity(YbAnormal.class);
		assertEquals("file:///android_asset/docroot/index.db", shown(main));
		assertTrue(LoadingDialog.instance.isShowing());
		loaded(main);
		// Hiding the dialog also clears the shared instance.
		assertTrue(LoadingDialog.instance == null);

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.quit_ok), shadowOf(dialog).getMessage().toString());
		// Cancel leaves the screen running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		main.findViewById(R.id.titleback).performClick();
		// Confirming from the second prompt finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
