/*
 * Runs a three-step sign-up: the user picks an account type, confirms a mobile number with a
 * one-time code, then fills in a profile that is posted to the server. The three screens share one
 * layout and are switched by visibility. The type buttons reveal the phone screen, and a code
 * accepted by verifyOtp lets the success dialog reveal the profile screen. Values gathered along
 * the way (userType, mobileNo, code, class_str and the subject adapter's selection) are kept in
 * fields and read again by validateData and saveSignupdata. Each network call shows the loader and
 * cancels it in both Retrofit callbacks.
 */
package com.syvetra.app.ui.auth.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetra.app.R
import com.syvetra.app.data.model.homescreen.Subjects
import com.syvetra.app.data.model.otpResponse.OtpResponse
import com.syvetra.app.data.sharedPref.PrefManager
import com.syvetra.app.dialog.CustomDialog
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.auth.login.LoginActivity
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.toast
import com.gdacciaro.iOSDialog.iOSDialog
import com.gdacciaro.iOSDialog.iOSDialogBuilder
import com.gdacciaro.iOSDialog.iOSDialogClickListener
import com.google.gson.Gson
import com.jkb.vcedittext.VerificationAction

import kotlinx.android.synthetic.main.activity_sign_up.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpActivity : BaseActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Set only when the send button passes its empty check; verifyOtp and the profile request both
     * reuse it, so editing the phone field afterwards changes neither.
     */
    var mobileNo: String = ""
    var context: Context? = null
    var loader: LoadingDialog? = null
    var pass: String = ""
    /**
     * Stays empty until the server accepts a code in verifyOtp; saveSignupdata sends whatever
     * value it holds at that moment.
     */
    var code: String = ""
    /**
     * Filled only when the code widget reports a complete entry; while it is null the verify
     * button shows the wrong-code dialog instead of calling the server.
     */
    var inputCode: String? = null
    var prefManager: PrefManager? = null


    var isStudent: String = "1"
    var isTeacher: String = "0"
    var ban: String = "0"
    var eng: String = "0"
    var mat: String = "0"
    var che: String = "0"
    var phy: String = "0"
    var h_mat: String = "0"
    var acc: String = "0"
    var bio: String = "0"
    var geo: String = "0"
    var ict: String = "0"
    var agr: String = "0"
    var isi: String = "0"
    /**
     * onItemSelected replaces this with a value from "9" to "12"; it keeps "n/a" until the spinner
     * reports a selection.
     */
    var class_str: String = "n/a"
    var institutionName: String = "0"
    /**
     * Set by the three type handlers: "1" for teacher, "2" for student, "3" from
     * onAnswerHeroSelected; validateData requires subjects for "1" and "3".
     */
    var userType:String=""
    /**
     * Created in initInstances; validateData and saveSignupdata force-unwrap it, so they depend on
     * onCreate having run first.
     */
    var subjectAdapter: ProfileSubjectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        // Makes screen one the only visible step and fills the class spinner and the subject grid.
        initInstances()

        etVerificationCode.setOnVerificationCodeChangedListener(object :
            VerificationAction.OnVerificationCodeChangedListener {
            // Fires once every code cell is filled. onVerCodeChanged does nothing, so a later edit
            // leaves the last completed value in inputCode.
            override fun onInputCompleted(s: CharSequence) {
                inputCode = s.toString()
            }

            override fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })


        tvVerifyCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (inputCode != null) {
                    verifyOtp(inputCode!!)
                } else {
                    CustomDialog(
                        this@SignUpActivity,
                        "Wrong code",
                        "Check your inbox for a text message from Brightpath Tutor with a 6 digit code. Carefully type the code again",
                        "Ok",
                        "Cancel"
                    )
                        .showDialog()
                    etVerificationCode.setText(" ")

                }

            }
        })


        tvGoNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                validateData()
            }
        })


    }

    /**
     * Checks run in order and stop at the first empty field, so each tap shows at most one toast;
     * students (type "2") skip the subject check.
     */
    private fun validateData() {
        if (etFullName.text == null || etFullName.text.length == 0) {
            toast(this, "* Name field is required")
            return
        } else if (etPassword.text == null || etPassword.text.length == 0) {
            toast(this, "* Password field is required")
            return
        } else if (etEmail.text == null || etEmail.text.length == 0) {
            toast(this, "* Email field is required")
            return;
        } else if (userType.equals("1") || userType.equals("3")) {
            // Teachers and type "3" must have at least one subject tile selected.
            if (subjectAdapter!!.getSelectedItems().isEmpty()) {
                toast(this, "* marked information are required");
                return
            }

        }
        saveSignupdata()
    }


    private fun initInstances() {
        context = this
        prefManager = PrefManager(context!!)
        loader = LoadingDialog(context!!)
        // Screen one (account type) starts visible; the phone/code screen and the profile screen
        // stay hidden until their steps are reached.
        svSignUpScreen1.visibility = View.VISIBLE;
        llSignUpScreen2.visibility = View.GONE;
        svSignUpScreen3.visibility = View.GONE;

        // Positions 0 to 3 map to the class_str values "9" to "12" in onItemSelected, so the order
        // here must match that when.
        val classOptions: Array<String> = arrayOf("class 9", "class 10", "class 11", "class 12");
        val arrayAdapter = ArrayAdapter(context!!,
            android.R.layout.simple_spinner_dropdown_item, classOptions)
        spClass.adapter = arrayAdapter
        spClass.onItemSelectedListener = this;

        subjectAdapter = ProfileSubjectAdapter()
        // Two-column grid of subject tiles; getSelectedItems later supplies the chosen ones.
        rvSubjects.layoutManager = GridLayoutManager(context, 2)
        rvSubjects.adapter = subjectAdapter
        subjectAdapter!!.addItems(createSubjectList())
    }

    fun onClickBack(view: View) {
        finish()
    }




    /**
     * Opens the login screen and finishes this activity, so back does not return to sign-up.
     */
    fun startLoginActivity(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }


    private fun requestOtp(mobile: String) {
        // On success the phone entry is swapped for the code entry inside the same screen; the
        // loader closes on both outcomes.
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        api.requestOtp(mobile).enqueue(object : Callback<OtpResponse> {
            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.cancel()
                toast(this@SignUpActivity, getString(R.string.failed_message_details))
            }

            override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {

                // Only a status of "001" counts as success. A null body makes equals false, so it
                // falls to the toast, which uses the server's mgs or else the generic message.
                if (response.body()?.status.equals("001")) {
                    llPhoneNumber.visibility = View.GONE
                    llVerificationCode.visibility = View.VISIBLE
                } else {
                    toast(this@SignUpActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                }
                loader!!.cancel()
            }

        })

    }

    /** The server checks the code; the one it accepts goes with the sign-up as proof. */
    private fun verifyOtp(input: String) {
        // Sends the code together with mobileNo, the number the code was requested for.
        loader!!.show()
        NetworkClient.getRetrofitClient().create(Api::class.java).verifyOtp(mobileNo, input).enqueue(object : Callback<OtpResponse> {
            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.cancel()
                toast(this@SignUpActivity, getString(R.string.failed_message_details))
            }

            override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                loader!!.cancel()
                if (response.body()?.status.equals("001")) {
                    // Stores the accepted code for saveSignupdata; a rejected code leaves code
                    // unchanged.
                    code = input
                    showDialog(
                        this@SignUpActivity,
                        "Success",
                        "Your mobile is verified successfully."
                    )
                } else {
                    CustomDialog(
                        this@SignUpActivity,
                        "Wrong code",
                        "Check your inbox for a text message from Brightpath Tutor with a 6 digit code. Carefully type the code again",
                        "Ok",
                        "Cancel"
                    )
                        .showDialog()
                    etVerificationCode.setText(" ")

                }
            }
        })
    }

    /**
     * Reads the profile fields at tap time and posts them together with the values stored by
     * earlier steps.
     */
    private fun saveSignupdata() {
        loader!!.show();
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)

        val email = etEmail.text.toString()
        val password = etPassword.text.toString();
        val fullName = etFullName.text.toString();
        // Sends whatever token PrefManager currently holds.
        val token = prefManager!!.getToken();
        // Selected subjects go out as one JSON array string, for example "[]" when none are
        // chosen, which validateData allows only for students.
        val list = Gson().toJson(subjectAdapter!!.getSelectedItems())
        val institutionName = etInstitutionName.text.toString();
        api.requestsetUpProfile(
            email,
            password,
            fullName,
            mobileNo,
            token,
            userType,
            list,
            institutionName,
            class_str,
            code
        ).enqueue(object : Callback<OtpResponse> {
            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.cancel()
                toast(this@SignUpActivity, getString(R.string.failed_message_details))
            }

            override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                loader!!.cancel()
                // A null body shows the generic failure message and ends the callback.
                val data = response.body() ?: return toast(this@SignUpActivity, getString(R.string.failed_message_details))
                Log.e("response", data.toString())
                // Only "001" is treated as success; any other status shows the server's mgs.
                if (data.status.equals("001")) {
                    toast(this@SignUpActivity, "Registration successful.")
                    finish()
                } else
                    toast(this@SignUpActivity, response.body()!!.mgs)
            }

        })
    }


    /**
     * Shows a success message once the verification code matches; "Ok" moves on to the profile screen.
     */
    private fun showDialog(context: Context, title: String, body: String) {
        // The dialog cannot be dismissed by tapping outside it. Ok hides the phone/code screen and
        // shows the profile screen; Cancel closes the whole sign-up.
        iOSDialogBuilder(context).setTitle(title).setSubtitle(body)
            .setBoldPositiveLabel(true)
            .setCancelable(false)
            .setPositiveListener("Ok", object : iOSDialogClickListener {
                override fun onClick(dialog: iOSDialog?) {
                    dialog!!.dismiss()
                    llSignUpScreen2.visibility = View.GONE
                    svSignUpScreen3.visibility = View.VISIBLE
                }

            })
            .setNegativeListener("Cancel", object : iOSDialogClickListener {
                override fun onClick(dialog: iOSDialog?) {
                    dialog!!.dismiss()
                    finish();
                }

            })
            .build().show()
    }

    /**
     * Position follows classOptions order: picking "class 11" (position 2) sets class_str to "11";
     * any other position leaves it unchanged.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {

            0 -> {
                class_str = "9"
            }
            1 -> {
                class_str = "10"
            }
            2 -> {
                class_str = "11"
            }
            3 -> {
                class_str = "12"
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Hides screen one and shows the phone/code screen; each caller then chooses which fields the
     * profile screen will show.
     */
    private fun showOtpScreen() {
        svSignUpScreen1.visibility = View.GONE;
        llSignUpScreen2.visibility = View.VISIBLE
    }


    /**
     * Students get the class spinner instead of the subject grid on the later profile screen.
     */
    fun onStudentSelected(view: View) {
        userType="2"
        showOtpScreen();
        llSubjects.visibility = View.GONE
        llStudentClass.visibility = View.VISIBLE;
    }

    /**
     * Teachers see the subject grid and no class picker, but class_str is still sent with whatever
     * value it holds.
     */
    fun onTeacherSelected(view: View) {
        userType = "1"
        showOtpScreen();
        llSubjects.visibility = View.VISIBLE
        llStudentClass.visibility = View.GONE;

    }

    fun onAnswerHeroSelected(view: View) {
        userType = "3"
        showOtpScreen();
        llSubjects.visibility = View.VISIBLE
        llStudentClass.visibility = View.GONE;

    }

    /**
     * An empty phone field only shows a toast; otherwise the number is stored in mobileNo before
     * the request, so later steps use that same value.
     */
    fun onSendButtonClick(view: View) {
        if (etPhoneNumber.text == null || etPhoneNumber.text.length == 0) {
            toast(this, "You must provide a phone number");
        } else {
            mobileNo = etPhoneNumber.text.toString()
            requestOtp(mobileNo);

        }
    }


    /**
     * Builds the fixed twelve entries shown in the grid, in this order; each is created with false
     * as its last argument.
     */
    private fun createSubjectList() = ArrayList<Subjects>().apply {
        add(Subjects("1", "bangla", "", "Bangla", false))
        add(Subjects("3", "english", "", "English", false))
        add(Subjects("5", "math", "", "Math", false))
        add(Subjects("6", "islam", "", "Islam", false))
        add(Subjects("7", "physics", "", "Physics", false))
        add(Subjects("8", "chemistry", "", "Chemistry", false))
        add(Subjects("9", "biology", "", "Biology", false))
        add(Subjects("10", "higher_math", "", "Higher Math", false))
        add(Subjects("11", "ict", "", "Ict", false))
        add(Subjects("12", "accounting", "", "Accounting", false))
        add(Subjects("13", "agriculture", "", "Agriculture", false))
        add(Subjects("14", "geography", "", "Geography", false))
    }
}
