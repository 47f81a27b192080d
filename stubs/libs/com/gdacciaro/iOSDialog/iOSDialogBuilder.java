// Stand-in for the iOSDialog library (not served by any registry): builder for iOSDialog, a
// title/subtitle dialog with a positive and a negative button (android.app.AlertDialog inside).
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class iOSDialogBuilder {
    private final Context context;
    private String title;
    private String subtitle;
    private boolean boldPositive;
    private boolean cancelable = true;
    private String positiveLabel;
    private String negativeLabel;
    private iOSDialogClickListener positiveListener;
    private iOSDialogClickListener negativeListener;

    public iOSDialogBuilder(Context context) {
        this.context = context;
    }

    public iOSDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public iOSDialogBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public iOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        this.boldPositive = bold;
        return this;
    }

    public iOSDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public iOSDialogBuilder setPositiveListener(String label, iOSDialogClickListener listener) {
        this.positiveLabel = label;
        this.positiveListener = listener;
        return this;
    }

    public iOSDialogBuilder setNegativeListener(String label, iOSDialogClickListener listener) {
        this.negativeLabel = label;
        this.negativeListener = listener;
        return this;
    }

    public iOSDialog build() {
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(subtitle)
                .setCancelable(cancelable);
        // Click handling is attached by iOSDialog once the dialog is shown.
        if (positiveLabel != null) b.setPositiveButton(positiveLabel, (DialogInterface.OnClickListener) null);
        if (negativeLabel != null) b.setNegativeButton(negativeLabel, (DialogInterface.OnClickListener) null);
        AlertDialog dialog = b.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        return new iOSDialog(dialog, boldPositive, positiveListener, negativeListener);
    }
}
