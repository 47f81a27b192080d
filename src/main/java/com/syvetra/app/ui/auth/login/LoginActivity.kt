/*
 * Signs a user in with a mobile number and password. The continue button checks that both fields
 * are filled, then requestLogin sends them with the token held by PrefManager and shows a loading
 * dialog while it waits. When the server answers with status "001", the first-launch flag is
 * cleared, the first returned user is stored in AppPreference, and HomeActivity opens with the
 * back history cleared. The remaining click handlers open the reset and sign-up screens or close
 * this one.
 */
package com.syvetra.app.ui.auth.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.syvetra.app.R
import com.syvetra.app.data.model.login_model.LoginResponse
import com.syvetra.app.data.sharedPref.PrefManager
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.databinding.ActivityLoginBinding
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.auth.resetPass.ResetPassActivity
import com.syvetra.app.ui.auth.signup.SignUpActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.CommonUtills
import com.syvetra.app.util.toast
import com.syvetra.app.util.sharedpreference.AppPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * These preference holders are filled in onCreate, and the login callback reads them with !!,
     * so they must be set before any request can start.
     */
    var pref: AppPreference?=null
    var prefernceManager: PreferenceManager?=null
    var prefManager: PrefManager?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        initInstances()
        prefernceManager= PreferenceManager(this)
        prefManager = PrefManager(this)


        binding.continueBtn.setOnClickListener {

            // The mobile number is checked before the password, so only the first empty field is
            // reported. The text is not trimmed, so a field holding only spaces passes.
            if (

                (binding.edtMobileNo.text.isNullOrEmpty()) ){
                toast(this, "Enter mobile no")
            }
            else if (

                (binding.edtPass.text.isNullOrEmpty()) ){
                toast(this, "Enter password")
            }
            else{
                requestLogin(binding.edtMobileNo.text.toString(),binding.edtPass.text.toString())
            }
        }

    }


    private fun initInstances() {
        pref = AppPreference(this)
    }

    private fun requestLogin(mobileNo:String,pass:String) {
        val loadingDialog= LoadingDialog(this)
        loadingDialog.show()
        Log.e("mobile",mobileNo)
        // The call is queued, so this method returns at once and the callback runs later with the
        // result.
        NetworkClient.getRetrofitClient().create(Api::class.java).requestLogin(mobileNo,pass,prefManager!!.token).enqueue(object :
            Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // A response without a body, such as an HTTP error status, is passed to onFailure
                // so that the dialog closes and the generic failure message is shown.
                if (response.body() == null) return onFailure(call, HttpException(response))
                // The server's mgs text is shown for every response that has a body, whether or
                // not the login succeeded.
                toast(this@LoginActivity,response.body()!!.mgs)
                if (response.body()!!.status=="001"){
                    prefernceManager!!.firstTimeLaunch(false)
                    pref!!.userDetails=response.body()!!.user!![0]

                    CommonUtills.goToNextActivityByClearingHistory(this@LoginActivity,HomeActivity::class.java)
                }
                // On any status other than "001" the user stays on this screen and can try again.
                loadingDialog.cancel()
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                loadingDialog.cancel()
                toast(this@LoginActivity, getString(R.string.failed_message_details))
            }

        })
    }


    fun onClickforgetPass(view: View) {

        startActivity(Intent(this, ResetPassActivity::class.java))
    }
    fun onSignupClicked(view: View) {
        CommonUtills.goToNextActivity(this, SignUpActivity::class.java)
    }
    fun onClickBack(view: View) {
      finish()
    }
}
