/*
 * When Firebase Instance ID issues a new registration token, this service logs the refresh and
 * stores the token under the key "token" in the private "login" SharedPreferences.
 */
package com.syvetra.app.firebase;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class TokenService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.w("notification", "token refreshed");

        SharedPreferences preferences = getSharedPreferences("login",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token",token);
        // commit writes the value synchronously on the callback's thread, while apply would write
        // it in the background.
        editor.commit();
    }
}
