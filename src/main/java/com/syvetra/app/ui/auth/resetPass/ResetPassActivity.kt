/*
 * Resets a password in three steps, showing one panel at a time: phone number, verification code
 * and new password. requestOtp sends the number and, on status "001", swaps the phone panel for
 * the code panel. verifyOtp sends the number with the typed code; on "001" it keeps that code in
 * otpCode and shows the password panel. resetPass then sends the number, the new password and the
 * kept code, and closes the screen on "001". Each step rereads the phone number from its field,
 * and all three calls share one loading dialog.
 */
package com.syvetra.app.ui.auth.resetPass

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvetra.app.R
import com.syvetra.app.data.model.otpResponse.OtpResponse
import com.syvetra.app.dialog.CustomDialog
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.util.toast
import com.gdacciaro.iOSDialog.iOSDialog
import com.gdacciaro.iOSDialog.iOSDialogBuilder
import com.gdacciaro.iOSDialog.iOSDialogClickListener
import com.jkb.vcedittext.VerificationAction
import com.jkb.vcedittext.VerificationCodeEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPassActivity : AppCompatActivity() {
    /**
     * otpCode holds the code the server accepted and goes with the reset request. inputCode holds
     * the last completed entry from the code field. Both start empty.
     */
    var otpCode=""
    var inputCode=""
    /**
     * The dialog is created in onCreate and used with !! by every network method, so none of them
     * may run before onCreate.
     */
    var loader: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pass)
         // The screen starts with only the phone-number panel visible.
         findViewById<LinearLayout>(R.id.llPhoneNumber).visibility=View.VISIBLE
         findViewById<LinearLayout>(R.id.llVerificationCode).visibility=View.GONE
         findViewById<LinearLayout>(R.id.llCreatePassword).visibility=View.GONE
        loader = LoadingDialog(this)

        // Only emptiness is checked here; any non-empty text is sent as the number.
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            if (
                findViewById<EditText>(R.id.etPhoneNumber).text.isNullOrEmpty()
            ){
                toast(this,"Enter phone number")
            }
            else{
                requestOtp(findViewById<EditText>(R.id.etPhoneNumber).text.toString())
            }

        }

        findViewById<VerificationCodeEditText>(R.id.etVerificationCode)
            .setOnVerificationCodeChangedListener(object :
                VerificationAction.OnVerificationCodeChangedListener {
                override fun onVerCodeChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // inputCode changes only when the field reports a complete entry, so a partly
                // typed code leaves the earlier value in place, which starts as empty.
                override fun onInputCompleted(s: CharSequence) {
                    inputCode= s.toString()
                }

            })

        // Verification uses whatever number is still in the phone field and the last completed
        // code, which is empty if no entry was ever completed.
        findViewById<TextView>(R.id.tvVerifyCode).setOnClickListener {

            inputCode.let {
                verifyOtp(findViewById<EditText>(R.id.etPhoneNumber).text.toString(), it)
            }?:run {
                CustomDialog(
                    this, "Wrong code",
                    "Check your inbox for a text message from Brightpath Tutor with a 6 digit code. Carefully type the code again",
                    "Ok",
                    "Cancel"
                ).showDialog()
                findViewById<VerificationCodeEditText>(R.id.etVerificationCode).setText(" ")
            }

        }

        findViewById<TextView>(R.id.tvCreatePassword).setOnClickListener {

            // Both password fields must be non-empty and equal. An empty field produces no
            // message, while a mismatch shows a toast. The confirmed password is sent together
            // with the code stored by verifyOtp.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etNewPassword).text.toString())){
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etConfirmedPassword).text.toString())){
                    if (findViewById<EditText>(R.id.etNewPassword).text.toString()==findViewById<EditText>(R.id.etConfirmedPassword).text.toString()){
                        resetPass(findViewById<EditText>(R.id.etPhoneNumber).text.toString(),findViewById<EditText>(R.id.etConfirmedPassword).text.toString(),otpCode)
                    }
                    else{
                        toast(this,"Password does not match")
                    }
                }

            }
        }
    }
    fun onClickBack(view: View) {
       finish()
    }

    /**
     * The code argument is expected to be the one accepted by verifyOtp. On status "001" the
     * screen closes after a toast. Any other status shows the server's mgs, and a missing body
     * shows the generic failure text.
     */
    fun resetPass( mobile:String, password:String, code:String){
        loader!!.show()
        NetworkClient.getRetrofitClient().create(Api::class.java).resetPass(mobile,password,code).enqueue(object :
            Callback<OtpResponse> {
            override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                loader!!.hide()
                if (response.body() == null) return toast(this@ResetPassActivity, getString(R.string.failed_message_details))
                if (response.body()!!.status.equals("001")){
                    loader!!.hide()
                    toast(this@ResetPassActivity,"Password reset successful")
                    finish()
                }
                else{
                    toast(this@ResetPassActivity,response.body()!!.mgs)
                }


            }

            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.hide()
                // This call reports failures with the throwable's own text, while the other two
                // calls show the generic message.
                toast(this@ResetPassActivity,t.toString())
            }

        })
    }

    private fun requestOtp(mobile:String) {
          loader!!.show()
        NetworkClient.getRetrofitClient().create(Api::class.java).requestOtp(mobile).enqueue(object :
            Callback<OtpResponse> {
            override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                // With a null body the safe call yields null, and null.equals("001") is false in
                // Kotlin, so the else branch shows the generic failure text.
                if (response.body()?.status.equals("001")){
                findViewById<LinearLayout>(R.id.llPhoneNumber).visibility=View.GONE
                findViewById<LinearLayout>(R.id.llVerificationCode).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.llCreatePassword).visibility=View.GONE
                }
                else{
                    toast(this@ResetPassActivity,response.body()?.mgs ?: getString(R.string.failed_message_details))
                }
                // The loader is closed after either branch, so it also closes when the panels do
                // not change.
                loader!!.cancel()


            }

            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.cancel()
                toast(this@ResetPassActivity, getString(R.string.failed_message_details))
            }

        })
    }

    /** The server checks the code; the one it accepts goes with the reset as proof. */
    private fun verifyOtp(mobile:String, input:String) {
        loader!!.show()
        NetworkClient.getRetrofitClient().create(Api::class.java).verifyOtp(mobile,input).enqueue(object :
            Callback<OtpResponse> {
            override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                loader!!.cancel()
                if (response.body()?.status.equals("001")){
                    // This is the only place otpCode is set, so the reset step can only send a
                    // code that the server has already accepted.
                    otpCode= input
                    findViewById<LinearLayout>(R.id.llPhoneNumber).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.llVerificationCode).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.llCreatePassword).visibility=View.VISIBLE
                }
                else{
                    CustomDialog(
                        this@ResetPassActivity, "Wrong code",
                        "Check your inbox for a text message from Brightpath Tutor with a 6 digit code. Carefully type the code again",
                        "Ok",
                        "Cancel"
                    ).showDialog()
                    // The panels stay as they are, so the user can type the code again and press
                    // verify.
                    findViewById<VerificationCodeEditText>(R.id.etVerificationCode).setText(" ")
                }
            }

            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.cancel()
                toast(this@ResetPassActivity, getString(R.string.failed_message_details))
            }

        })
    }


    /**
     * Builds an iOS-style dialog that cannot be cancelled by tapping outside it or pressing back.
     * Ok dismisses the dialog, hides llSignUpScreen2 and shows svSignUpScreen3, while Cancel
     * dismisses it and closes the activity.
     */
    private fun showDialog(context: Context, title: String, body: String) {
        iOSDialogBuilder(context)
            .setTitle(title)
            .setSubtitle(body)
            .setBoldPositiveLabel(true)
            .setCancelable(false)
            .setPositiveListener("Ok", object : iOSDialogClickListener {
                override fun onClick(dialog: iOSDialog) {
                    dialog.dismiss()
                    findViewById<View>(R.id.llSignUpScreen2).visibility = View.GONE
                    findViewById<View>(R.id.svSignUpScreen3).visibility = View.VISIBLE
                }
            }).setNegativeListener("Cancel", object : iOSDialogClickListener {
                override fun onClick(dialog: iOSDialog) {
                    dialog.dismiss()
                    finish()
                }

            })
            .build().show()
    }
}
