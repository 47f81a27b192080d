// Stand-in for the VerificationCodeEditText library (not served by any registry): holds the
// listener interface of VerificationCodeEditText.
package com.jkb.vcedittext;

public interface VerificationAction {
    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
