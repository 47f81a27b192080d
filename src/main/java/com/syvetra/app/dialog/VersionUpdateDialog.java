/*
 * Extends Dialog and only stores the construction context in c; this class sets no layout and no
 * listeners.
 */
package com.syvetra.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public class VersionUpdateDialog extends Dialog {
    Context c;
     CardView btn;
     Activity activity;
    public VersionUpdateDialog(@NonNull Context context) {
        super(context);
        this.c = context;

    }
}
