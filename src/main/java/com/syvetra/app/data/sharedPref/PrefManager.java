package com.syvetra.app.data.sharedPref;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetra.app.data.model.login_model.User;
import com.syvetra.app.data.model.postResponsev2.PostResponsev2;
import com.google.gson.Gson;

/**
 * Uses two preference files: "androidhive-welcome" for its own values, and "login", from which it
 * only reads the token.
 */
public class PrefManager {
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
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
        SharedPreferences pref2 = _context.getSharedPreferences("login", PRIVATE_MODE);
        // With no token stored this returns the text "null", not a null reference.
        String token = pref2.getString("token", "null");
        return token;
    }
    public void setLanguage (String language){

            editor.putString("lan",language);
            editor.commit();
    }
    public String getLanguage (){

        return pref.getString("lan","eng");
    }


    public void clearall() {
        // Clears only the "androidhive-welcome" file. The token in "login" is kept.
        pref.edit().clear().commit();
    }

    private static final String imageBitmap = "imageBitmap";
    private static final String saveProfile = "saveProfile";
    public void seveProfileData(User token ) {

        // This local editor hides the field. apply() writes in the background, unlike the blocking
        // commit() used elsewhere.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(saveProfile, new Gson().toJson(token));
        editor.apply();
    }
    public User getProfileData() {
        // With nothing saved, Gson parses the text "null" and returns a null User.
        String json = pref.getString(saveProfile, "null");
        return new Gson().fromJson(json, User.class);
    }
    private static final String savePost = "savePostv3";
    public void savePost(PostResponsev2 token ) {

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(savePost, new Gson().toJson(token));
        editor.commit();
    }
    public PostResponsev2 getPost() {
        String json = pref.getString(savePost, "null");
        return new Gson().fromJson(json, PostResponsev2.class);
    }
    private static final String keyStartTime = "startTime";
    private static final String keyEndTime = "endTime";
    /**
     * All four values go into one commit, so they are stored together.
     */
    public void saveStartAndEnd(String startTime, String endTime,String title, String mgs) {
        editor.putString(keyStartTime, startTime);
        editor.putString(keyEndTime, endTime);
        editor.putString("title", title);
        editor.putString("mgs", mgs);
        editor.commit();
    }
    public String  getStartTime() {
        // "0" is returned when nothing has been saved.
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
