/*
 * Holds a title, a body and two button labels, and showDialog builds and shows an iOS-style dialog
 * from them with the library's builder. Both buttons only dismiss the dialog and pass nothing back
 * to the caller. The fields are read each time showDialog runs, so calling it again builds and
 * shows a new dialog.
 */
package com.syvetra.app.dialog;

import android.content.Context;

import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;

public class CustomDialog {
    Context context;
    String titel;
    String body;
    String positiveButton;
    String negetiveButton;

    public CustomDialog(Context context, String titel, String body, String positiveButton, String negetiveButton) {
        this.context = context;
        this.titel = titel;
        this.body = body;
        this.positiveButton = positiveButton;
        this.negetiveButton = negetiveButton;
    }

    public void showDialog(){
        // setCancelable(false) means only the two buttons can close the dialog, and the positive
        // label is drawn bold.
        new iOSDialogBuilder(context)
                .setTitle(titel)
                .setSubtitle(body)
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(positiveButton, new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(negetiveButton, new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {

                        dialog.dismiss();
                    }
                })
                .build().show();
    }
}
