/*
 * Stores small bits of app state in SharedPreferences: language, a profile, a cached post and a
 * start/end time pair with title and message live in the file named by PREF_NAME, while the token
 * is read from a separate file named "login". Profile and post are kept as Gson JSON strings and
 * rebuilt on read. setLanguage and saveStartAndEnd share the single editor made in the
 * constructor; the profile and post savers open a fresh editor each time.
 */
package com.syvetra.app.data.sharedPref;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetra.app.data.model.login_model.User;
import com.syvetra.app.data.model.postResponsev2.PostResponsev2;
import com.google.gson.Gson;

public class PrefManager {
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "androidhive-welcome";

    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    public  PrefManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = pref.edit();
    }
    public String getToken(){
        SharedPreferences loginPref = _context.getSharedPreferences("login", PRIVATE_MODE);
        // When no token is stored, the text "null" is returned rather than a null reference, so
        // callers must compare against that string.
        return loginPref.getString("token", "null");
    }
    public void setLanguage (String language){

            editor.putString("lan",language);
            // commit writes synchronously and returns whether the write succeeded; the result is
            // ignored here.
            editor.commit();
    }
    public String getLanguage (){

        return pref.getString("lan","eng");
    }


    public void clearall() {
        // Clears only the PREF_NAME file; the "login" file holding the token is left as it was.
        pref.edit().clear().commit();
    }

    private static final String imageBitmap = "imageBitmap";
    private static final String saveProfile = "saveProfile";
    public void seveProfileData(User user ) {

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(saveProfile, new Gson().toJson(user));
        // apply queues the write in the background, unlike the commit calls used by the other
        // savers.
        editor.apply();
    }
    public User getProfileData() {
        // The default "null" text parses through Gson as a JSON null, so this returns null when no
        // profile was saved.
        String json = pref.getString(saveProfile, "null");
        return new Gson().fromJson(json, User.class);
    }
    private static final String savePost = "savePostv3";
    public void savePost(PostResponsev2 posts ) {

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(savePost, new Gson().toJson(posts));
        editor.commit();
    }
    public PostResponsev2 getPost() {
        // As with the profile, a missing entry yields the "null" text and therefore a null result.
        String json = pref.getString(savePost, "null");
        return new Gson().fromJson(json, PostResponsev2.class);
    }
    private static final String keyStartTime = "startTime";
    private static final String keyEndTime = "endTime";
    public void saveStartAndEnd(String startTime, String endTime,String title, String mgs) {
        editor.putString(keyStartTime, startTime);
        editor.putString(keyEndTime, endTime);
        editor.putString("title", title);
        editor.putString("mgs", mgs);
        editor.commit();
    }
    public String  getStartTime() {
        // These four getters return the string "0" when saveStartAndEnd has never run.
        return pref.getString(keyStartTime, "0");
    }
    public String  getEndTime() {
        return pref.getString(keyEndTime, "0");
    }
    public String  getTitle() {
        return pref.getString("title", "0");
    }
    public String  getMgs() {
        return pref.getString("mgs", "0");
    }
}
