/*
 * Turns loading-dialog messages into actions: what 0 shows the dialog and what 1 hides it. Other
 * values are ignored.
 */
package com.talderex.zzjdxlys.b;

import android.os.Handler;
import android.os.Message;

/*
 * app - loading dialog operation
 */
final class DialogHandler extends Handler
{
	DialogHandler(LoadingDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	private LoadingDialog dialog;

	private static final int LOADING_DIALOG = 0;

	private static final int HIDE_DIALOG = 1;

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			case LOADING_DIALOG:
				try
				{
					// showLoading and hideLoading are static, so these calls act on
					// LoadingDialog.instance, not necessarily on the dialog passed in.
					this.dialog.showLoading();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				break;
			case HIDE_DIALOG:
				try
				{
					this.dialog.hideLoading();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				break;
		}
	}
}
