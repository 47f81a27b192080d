// Stand-in for the iOSDialog library (not served by any registry): a two-button dialog built on
// android.app.AlertDialog. Made by iOSDialogBuilder.build().
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

public class iOSDialog {
    private final AlertDialog dialog;

    iOSDialog(final AlertDialog dialog, final boolean boldPositive,
              final iOSDialogClickListener positive, final iOSDialogClickListener negative) {
        this.dialog = dialog;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Replace the default handlers (which always dismiss) so the listener decides.
                wire(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positive);
                wire(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negative);
                Button pos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (boldPositive && pos != null) pos.setTypeface(pos.getTypeface(), Typeface.BOLD);
            }
        });
    }

    private void wire(Button button, final iOSDialogClickListener listener) {
        if (button == null) return;
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) listener.onClick(iOSDialog.this);
                else dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
