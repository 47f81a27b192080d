// Stand-in for the iOSDialog library (not served by any registry): the click callback of a
// dialog button; it receives the dialog and decides itself whether to dismiss it.
package com.gdacciaro.iOSDialog;

public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
