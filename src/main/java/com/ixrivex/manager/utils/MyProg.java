/*
 * Shows a dialog styled with R.style.NewDialog that holds only a spinning progress bar, and
 * returns it so the caller can dismiss it.
 */
package com.ixrivex.manager.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixrivex.manager.R;

public class MyProg extends Dialog {

    public static MyProg show(Context context) {
        MyProg dialog = new MyProg(context);
        ProgressBar progressBar = new ProgressBar(context);
        // WRAP_CONTENT sizes the dialog content to the spinner.
        dialog.addContentView(progressBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }

    public MyProg(Context context) {
        super(context, R.style.NewDialog);
    }
}
