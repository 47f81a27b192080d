/*
 * Runs the launch check: after showing a version label, it confirms there is a network connection,
 * reads the installed version code and asks the server for splash details. If the server's v_id is
 * higher, it saves the returned start, end, title and body through PrefManager and shows an update
 * dialog. Otherwise it routes to home or login based on the first-launch flag. The update dialog's
 * buttons either open the store listing or, depending on force_update, close the splash or
 * continue routing.
 */
package com.syvetra.app.ui.splash

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.syvetra.app.R
import com.syvetra.app.apiutills.ApiService
import com.syvetra.app.apiutills.NetworkUtil
import com.syvetra.app.data.model.splashDetails.SplashDetailsModel
import com.syvetra.app.data.sharedPref.PrefManager
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.databinding.ActivitySplashBinding
import com.syvetra.app.dialog.VersionUpdateDialog
import com.syvetra.app.ui.auth.login.LoginActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.CommonUtills
import com.syvetra.app.util.OnSingleClickListener
import com.syvetra.app.util.sharedpreference.AppPreference

import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : BaseActivity() {
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    var mContext: Context? = null
    private lateinit var binding: ActivitySplashBinding
    var prefManager: PrefManager? = null
    var preference: AppPreference? = null
    var prefernceManager: PreferenceManager? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_splash
        )
        // This must run before checkVersionCode, because the dialog and the network callback
        // dereference mContext, prefManager and prefernceManager with !!.
        initInstances()

        binding.tvAppVersion.text = "v-1.0.1.3"
        checkVersionCode()

    }

    private fun initInstances() {
        prefernceManager = PreferenceManager(this)
        prefManager= PrefManager(this)
        preference= AppPreference(this)
        mHandler = Handler()
        mContext = this
    }



    /**
     * Shows a dialog that the user cannot cancel, sized to 90% of the screen width and 40% of its
     * height; for example, a 1080x2400 px screen gives 972x960. The forceUpdate flag only changes
     * what the "later" button does.
     */
    private fun dialogUpdateThisApp(forceUpdate: Boolean) {
        val builder = AlertDialog.Builder(mContext!!)
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(mContext!!).inflate(R.layout.dialog_layout_app_update, null)
        builder.setView(view)
        val alertDialog = builder.show()
        val window = alertDialog.window
        // The dialog cannot be cancelled, so back presses and taps outside do not dismiss it; the
        // user must choose one of the two buttons.
        alertDialog.setCancelable(false)
        // A transparent window background lets the inflated layout draw its own shape without the
        // default dialog frame.
        Objects.requireNonNull(alertDialog.window)!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        val width = (mContext!!.resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (mContext!!.resources.displayMetrics.heightPixels * 0.40).toInt()
        window!!.setLayout(width, height)


        view.findViewById<TextView>(R.id.tvUpdateNow).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The dialog stays open and the store opens on top of it.
                openAppInGooglePlay()

            }
        })

        view.findViewById<TextView>(R.id.tvUpdateLater).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // On a forced update, "later" closes this screen without routing anywhere else.
                if (forceUpdate) {
                    alertDialog.dismiss()

                    finish()
                } else {
                    alertDialog.dismiss()
                    gotoHomeScreen()
                }

            }
        })
    }

    /**
     * Tries the store app's market URI first; if no activity can handle it, it opens the web
     * listing for the same package id.
     */
    fun openAppInGooglePlay() {
        val appPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }


    private fun checkVersionCode() {

        // When there is no connection, a notice is shown and the method returns, so no navigation
        // happens from here.
        if (!NetworkUtil.isNetworkConnected(this)) {
            CommonUtills.showNoInternet(this)
            return
        }
        VersionUpdateDialog(this)

        // If the package lookup fails this stays 0, so any server v_id above 0 then triggers the
        // update dialog.
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
             versionCode = packageInfo.versionCode
            Log.e("versionCode",versionCode.toString())

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val splashDetailsCall = ApiService(application).provideService().getSplashDetails()
        splashDetailsCall.enqueue(object : Callback<SplashDetailsModel?> {
            override fun onResponse(call: Call<SplashDetailsModel?>, response: Response<SplashDetailsModel?>) {
                Log.e("start", response.body().toString())
                // A non-successful HTTP status falls through here with no navigation and no
                // message; only transport or parsing failures reach onFailure.
                if (response.isSuccessful) {
                    // Only the first entry of the returned list is read.
                    val data = response.body()!![0]

                    // Offer the update when the server reports a newer version code
                    if (data.v_id.toInt() > versionCode) {
                        // For example, if the installed code is 12 and v_id is "13", then 13 > 12,
                        // so these details are saved and the dialog shows. A v_id of "12" goes
                        // straight to gotoHomeScreen instead.
                        prefManager!!.saveStartAndEnd(
                            data.start, data.end,
                            data.titel, data.body
                        )
                        dialogUpdateThisApp(data.force_update)

                    } else {

                        gotoHomeScreen()

                    }
                }
            }

            override fun onFailure(call: Call<SplashDetailsModel?>, t: Throwable) {
                // The user stays on the splash screen after this message is shown.
                CommonUtills.showFailedMessage(this@SplashActivity)
            }
        })



    }

    /**
     * Returning users go to HomeActivity with the back history cleared. First-time users go to
     * LoginActivity, and this activity finishes so that back does not return to the splash.
     */
    fun gotoHomeScreen() {
        if (!prefernceManager!!.isFirstTimeLaunch()) {
            CommonUtills.goToNextActivityByClearingHistory(this,
                HomeActivity::class.java)
        } else {
            CommonUtills.goToNextActivity(this, LoginActivity::class.java)
            finish()
        }




    }



}
