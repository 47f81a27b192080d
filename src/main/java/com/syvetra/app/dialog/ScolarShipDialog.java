/*
 * Shows the scholarship_dialog layout at full width and collects a typed answer. The continue view
 * checks the text and passes only a non-empty answer to the DialogClickListener given at
 * construction.
 */
package com.syvetra.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syvetra.app.R;
import com.syvetra.app.util.DialogClickListener;

public class ScolarShipDialog extends Dialog {

    Context context;
    DialogClickListener listener;

    public ScolarShipDialog(@NonNull Context context, DialogClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scholarship_dialog);

        // Makes the window span the screen width while its height follows the content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView continueBtn = findViewById(R.id.continue_btn);

         EditText edt_ans = findViewById(R.id.edt_ans);

        continueBtn.setOnClickListener(view -> {
            // Empty input keeps the dialog open and shows a toast; text made only of spaces is not
            // empty, so it passes.
            if (edt_ans.getText().toString().isEmpty()){
                //show toast
                Toast.makeText(context,"Write the answer.",Toast.LENGTH_SHORT).show();
            }else {
                // The dialog is dismissed before the listener gets the answer, so the callback
                // runs after closing has begun.
                dismiss();
                listener.onClickContinue(edt_ans.getText().toString());
            }
        });

    }
}
