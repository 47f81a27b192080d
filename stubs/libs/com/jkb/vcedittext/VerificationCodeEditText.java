// Stand-in for the VerificationCodeEditText library (not served by any registry): a plain
// EditText for a 6-digit code that reports each change and calls onInputCompleted when the
// text reaches the code length.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerificationCodeEditText extends EditText {
    private static final int CODE_LENGTH = 6;
    private VerificationAction.OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener == null) return;
                listener.onVerCodeChanged(s, start, before, count);
                if (s.length() == CODE_LENGTH && count > 0) listener.onInputCompleted(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(
            VerificationAction.OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
