/*
 * Shows the signed-in student's profile, scholarship status and question count, and lets the
 * student apply for a scholarship once. onCreate reads the stored user, fills the header and wires
 * the scholarship row, then calls getStatus. getStatus chains into getCount only when the status
 * reply has a body. The loader, user and canApply fields are shared by the click handlers and the
 * network callbacks. initInstances must run before bindUi and any request, because those read user
 * and loader without null checks.
 */
package com.syvetra.app.ui.studentprofile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.syvetra.app.R
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.otpResponse.OtpResponse
import com.syvetra.app.data.model.statusModel.ScholarshipSatus
import com.syvetra.app.data.model.total_count_response.CountResponse
import com.syvetra.app.data.model.total_count_response.CountResponseItem
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.dialog.ScolarShipDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.leaderboard.LeaderBoardActivity
import com.syvetra.app.ui.myQuestions.MyQuestionsActivity
import com.syvetra.app.ui.profile.ProfileActivity
import com.syvetra.app.ui.splash.SplashActivity
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.CommonUtills
import com.syvetra.app.util.DialogClickListener
import com.syvetra.app.util.toast
import com.syvetra.app.util.sharedpreference.AppPreference
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_student_profile.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentProfileActivity : BaseActivity() {
    /**
     * One dialog is shared by all three requests; each request shows it and hides it in both
     * callbacks.
     */
    var loader: LoadingDialog? = null
    var preference: AppPreference? = null
    var user: User? = null
    var bundle: Bundle? = null
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Starts true and becomes false once the server reports an application or accepts a post.
     */
    var canApply = true

    /**
     * The order matters: user is only set by initInstances, so bindUi and getStatus would hit a
     * null user if called first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_profile)
        initInstances()
        bindUi(user)

        initClicks()

        // The double-bang throws if no user details were stored in AppPreference.
        getStatus(id = user!!.id)
    }

    private fun initClicks() {
        rlScholarship.setOnClickListener {

            // While canApply is false, tapping the row never opens the dialog; it only shows the
            // toast.
            if (canApply) {
                val scolarShipDialog = ScolarShipDialog(this, object : DialogClickListener {
                    override fun onClickContinue(ans: String) {
                        // Escape single quotes before sending the answer
                        val ansReplaced = ans.replace("'", "\\'")
                        postScholarship(ansReplaced)
                    }
                })

                scolarShipDialog.show()
            } else
                toast(this, " You already applied for this ..")

        }
    }


    private fun bindUi(user: User?) {
        // The version label is fixed text here and is not read from the package.
        tvStudentId.text = "#" + user!!.id
        tvTitle.text = user.name
        tvPhoneNumber.text = user.mobile
        tvClassName.text = user.class_t
        tvAppVersion.text = "App Version: 1.0.1.3"
        tvUserType.text = "Student"
    }

    private fun initInstances() {
        loader = LoadingDialog(this)
        preference = AppPreference(this)
        // The user is read once per onCreate, so changes saved elsewhere appear only when the
        // activity is recreated.
        user = preference!!.userDetails
    }

    fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun onMyQuestionClick(view: View) {
        startActivity(Intent(this, MyQuestionsActivity::class.java))
    }

    fun onSettingsClicked(view: View) {
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    fun onLogoutClicked(view: View) {
        // Sets the first-time-launch flag, opens SplashActivity and uses finishAffinity to close
        // this activity and those below it with the same affinity, so back does not return here.
        val preferenceManager = PreferenceManager(this)
        preferenceManager.firstTimeLaunch(true)
        startActivity(Intent(this, SplashActivity::class.java))
        finishAffinity()

    }

    /**
     * Sends the current user's name, mobile and id with the escaped answer. A reply body whose
     * status is "001" counts as accepted.
     */
    fun postScholarship(
        ans: String,
    ) {
        loader!!.show()
        val apiService = NetworkClient.getRetrofitClient().create(Api::class.java)

        apiService.postScholarship(user!!.name, user!!.mobile, user!!.id, ans)
            .enqueue(object : Callback<OtpResponse> {
                override fun onResponse(
                    call: Call<OtpResponse>,
                    response: Response<OtpResponse>
                ) {
                    loader!!.hide()
                    // A refused or failed reply leaves canApply as it was, so the user can try again.
                    if (response.body()?.status != "001") return toast(this@StudentProfileActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                    // An accepted reply blocks further applications for this screen, so a second
                    // tap only shows the toast.
                    canApply = false
                    // This label is overwritten with the server's own status text the next time
                    // getStatus runs.
                    scholar_status.text = "Applied"
                    toast(this@StudentProfileActivity, "Successfully applied.")
                }

                override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                    loader!!.hide()
                    toast(this@StudentProfileActivity, getString(R.string.failed_message_details))
                }

            })

    }

    /**
     * Requests the scholarship list for this user id. Any entry means an application already
     * exists, and the first entry's status is shown.
     */
    private fun getStatus(id: String) {
        loader!!.show()
        val apiService = NetworkClient.getRetrofitClient().create(Api::class.java)

        apiService.getStatus(id).enqueue(object : Callback<ScholarshipSatus> {
            override fun onResponse(
                call: Call<ScholarshipSatus>,
                response: Response<ScholarshipSatus>
            ) {
                loader!!.hide()

                if (response.body() != null) {

                    val scholarshipSatus =
                        response.body()!!
                    // An empty list leaves canApply true and the status label unchanged.
                    if (scholarshipSatus.size > 0) {
                        canApply = false
                        scholar_status.text = scholarshipSatus[0].status
                    }

                    // The question count is only requested after a status reply with a body, so a
                    // null body or a failure leaves count_txt as laid out.
                    getCount(id, false)
                }

            }

            // On failure canApply keeps its value, so the row stays open for applying.
            override fun onFailure(call: Call<ScholarshipSatus>, t: Throwable) {

                loader!!.hide()

            }
        })
    }


    /**
     * When is_teacher is true the answer total is requested, otherwise the question total. This
     * screen always passes false.
     */
    fun getCount(id: String, is_teacher: Boolean) {

        loader!!.show()

        val apiService = NetworkClient.getRetrofitClient().create(Api::class.java)

        val apiCall =
            if (is_teacher) apiService.getTotalAns(id) else apiService.getTotalQuestions(id)

        apiCall.enqueue(object : Callback<CountResponse> {
            override fun onResponse(
                call: Call<CountResponse>,
                response: Response<CountResponse>
            ) {
                loader!!.hide()

                if (response.body() != null) {
                    // Only the first item's total is displayed. An empty or null body leaves the
                    // count text untouched.
                    if (response.body()!!.size != 0) {


                        val countResponse: CountResponseItem = response.body()!![0]

                        count_txt.text = countResponse.total
                    }
                }
            }

            override fun onFailure(call: Call<CountResponse>, t: Throwable) {
                Log.e("error", t.toString())
                loader!!.hide()

            }
        })
    }

    /**
     * The leaderboard receives the user type string "2" and the whole User through
     * putSerializable, so User must stay Serializable.
     */
    fun onLeaderBoardClicked(view: View) {
        bundle = Bundle()
        bundle!!.putString(AppConstant.USER_TYPE, "2")
        bundle!!.putSerializable(AppConstant.USER_DETAILS, user)
        CommonUtills.goToNextActivity(this, LeaderBoardActivity::class.java, bundle!!)
    }

}
