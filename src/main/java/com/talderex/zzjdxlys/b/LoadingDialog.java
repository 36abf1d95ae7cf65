/*
 * A progress dialog kept as a lazily created singleton, shown and hidden through static methods or
 * through messages to its DialogHandler. Hiding clears the singleton, so the next getInstance
 * builds a fresh dialog.
 */
package com.talderex.zzjdxlys.b;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.talderex.adsplash.R;

/*
 * app - loading dialog
 */
public final class LoadingDialog extends ProgressDialog
{
    private String progressTag = "Progtess";

    private boolean cancelLocked;

    /**
     * Overwritten by every construction; showLoading reads it for the message text.
     */
    private static Context appContext;

    public static LoadingDialog instance = null;

    public static synchronized LoadingDialog getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * dialog.
     */
    public Handler handler = new DialogHandler(this);

    public LoadingDialog(Context context)
    {
        super(context);
        appContext = context;
    }

    public static void showLoading()
    {
        try
        {
            if ((null != instance) && (!instance.isShowing()))
            {
                instance.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                instance.setMessage(appContext.getText(R.string.toast_msg));
                instance.show();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void hideLoading()
    {
        try
        {
            if ((null != instance) && (instance.isShowing()))
            {
                instance.dismiss();
                // After this, showLoading does nothing until getInstance creates a new dialog.
                instance = null;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public final void cancel()
    {
        // Cancel requests are ignored while cancelLocked is true; it starts false.
        if (!cancelLocked)
        {
            super.cancel();
        }
    }

}
