/*
 * Shows the signed-in user's profile from the user saved in AppPreference and switches the screen
 * between a student layout and a teacher layout based on that user's isStudent value. onCreate
 * calls initInstances first, because every later step reads user and loader. For students,
 * getStatus loads the scholarship status and, when the body is non-null, chains into getCount for
 * the question total. Teachers go straight to getCount for the answer total. The canApply flag is
 * shared by getStatus, postScholarship and the scholarship click handler, while choosing a
 * language or logging out both lead back to SplashActivity.
 */
package com.syvetra.app.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.syvetra.app.R
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.otpResponse.OtpResponse
import com.syvetra.app.data.model.statusModel.ScholarshipSatus
import com.syvetra.app.data.model.total_count_response.CountResponse
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.dialog.ScolarShipDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.QuestionsActivity
import com.syvetra.app.ui.myQuestions.MyQuestionsActivity
import com.syvetra.app.ui.splash.SplashActivity
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.DialogClickListener
import com.syvetra.app.util.LocaleManager
import com.syvetra.app.util.toast
import com.syvetra.app.util.sharedpreference.AppPreference
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_profile.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileActivity : BaseActivity() {
    /**
     * Assigned in onCreate from bottom_sheet; the language settings row expands it so the English
     * and Bangla options become visible.
     */
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Shared by getStatus and getCount. For a student, getCount runs only inside getStatus's
     * response, after the dialog has been hidden, so the same dialog is shown twice in sequence.
     */
    var loader : LoadingDialog? = null
    var canApply:Boolean = true
    var preference: AppPreference? = null
    var user: User? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Must run before the labels below are filled, since they read user and getStatus and
        // getCount use loader with !!.
        initInstances()

            // If user is null, Kotlin string concatenation turns the null into text, so the label
            // reads "#null".
            tvUserId.text = "#" + user?.id
            tvTitle.text = user?.name
            tvPhoneNumber.text = user?.mobile
        tvAppVersion.text = "1.0.1.3"

            // Only an isStudent value of exactly "1" takes the student branch. Anything else,
            // including a null user, falls to the teacher branch, which dereferences user with !!.
            if (user?.isStudent.equals("1")) {
                tvUserType.text = "Student"
                title_count.text = "Questions"
                rl_my_quens.visibility = View.VISIBLE
                scholarship_layout.visibility = View.VISIBLE
                llInstitute.visibility = View.GONE
                getStatus(user!!.id)
            } else {
                // The Elvis operator binds tighter than ==, so this compares (status ?: "") with
                // "1". A null status therefore never shows the verified badge.
                if (user?.status?:""=="1") {
                    ivStatusVerified.visibility = View.VISIBLE
                }
                tvUserType.text = "Shikkhok"
                tvSchoolName.text = user!!.institutionname
                llInstitute.visibility = View.VISIBLE
                rl_my_ans.visibility = View.VISIBLE
                scholarship_layout.visibility = View.GONE
                // Passing true selects the total-answers endpoint in getCount.
                getCount(user!!.id,true)
            }

        // BottomSheetBehavior.from throws unless bottom_sheet is a child of a CoordinatorLayout
        // with a BottomSheetBehavior attached.
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)
        tvLanguageEnglish.setOnClickListener { setNewLocale(this, LocaleManager.ENGLISH) }
        tvLanguageBangla.setOnClickListener { setNewLocale(this, LocaleManager.BANGLA) }
        rl_language_settings.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        scholarship_layout.setOnClickListener {
            // canApply starts true. It is cleared when getStatus finds an existing entry or after
            // a post to postScholarship is accepted.
            if (canApply) {
                val scolarShipDialog = ScolarShipDialog(
                    this@ProfileActivity,
                    object : DialogClickListener {
                        override fun onClickContinue(ans: String) {
                            // escape single quotes in the answer before posting it
                            val formatedAnswer = ans.replace("'", "\\'")
                            postScholarship(formatedAnswer)
                        }
                    })
                scolarShipDialog.show()
            }else{
                toast(this@ProfileActivity," You already applied for this .." )
            }

        }

    }
    private fun initInstances() {
        loader =  LoadingDialog(this@ProfileActivity)
        preference = AppPreference(this)
        user = preference!!.userDetails
    }

    fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Saves the chosen locale, then restarts at SplashActivity with NEW_TASK and CLEAR_TASK, so
     * the existing activities are discarded and every screen is rebuilt in the new language.
     */
    private fun setNewLocale(mContext: AppCompatActivity, @LocaleManager.LocaleDef language: String) {
        LocaleManager.setNewLocale(this@ProfileActivity, language)
        val intent = Intent(this@ProfileActivity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        this@ProfileActivity.startActivity(intent)

    }

    fun logout(view: View?) {
        // Sets the first-launch flag back to true before returning to the splash screen.
        // finishAffinity then closes this activity and the ones below it in the task, so Back
        // cannot return to the profile.
        PreferenceManager(this@ProfileActivity).firstTimeLaunch(true)
        startActivity(Intent(this@ProfileActivity, SplashActivity::class.java))
        finishAffinity()
    }

    fun goToQuentionsActivity(view: View) {
        startActivity(Intent(this@ProfileActivity, QuestionsActivity::class.java))
    }

    fun goToMyQuentionsActivity(view: View) {
        startActivity(Intent(this@ProfileActivity, MyQuestionsActivity::class.java))
    }

    fun postScholarship(ans: String) {
       // This local LoadingDialog shadows the loader field, so posting never interferes with the
       // dialog used by getStatus and getCount.
       val loader = LoadingDialog(this@ProfileActivity)
           loader.show()
       val api = NetworkClient.getRetrofitClient().create(
           Api::class.java
       )
       val name = user!!.name
       val number = user!!.mobile
       api.postScholarship(name, number, user!!.id, ans)
           .enqueue(object : Callback<OtpResponse> {
               override fun onResponse(
                   call: Call<OtpResponse>,
                   response: Response<OtpResponse>
               ) {
                   loader.hide()
                   // Only a status of "001" counts as success. Any other status, or a null body,
                   // shows the server's mgs text (or the generic failure string) and leaves
                   // canApply true, so the user can apply again.
                   if (response.body()?.status != "001") return toast(this@ProfileActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                   canApply = false
                   scholar_status.text = "Applied"
                   toast(this@ProfileActivity, "Successfully applied.")

               }

               override fun onFailure(
                   call: Call<OtpResponse>,
                   t: Throwable
               ) {

                   loader.hide()
                   // A network failure also leaves canApply and the status label unchanged.
                   toast(this@ProfileActivity, getString(R.string.failed_message_details))

               }
           })
   }
    fun getStatus(id:String) {
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(
            Api::class.java
        )
        api.getStatus(id)
            .enqueue(object : Callback<ScholarshipSatus> {
                override fun onResponse(
                    call: Call<ScholarshipSatus>,
                    response: Response<ScholarshipSatus>
                ) {
                    loader!!.hide()
                    // Retrofit gives a null body for non-2xx replies. In that case neither the
                    // status label nor the question count is updated.
                    if(response.body()!=null){
                      val applications = response.body()!!
                        // Only the first entry's status is shown. For example, with two entries,
                        // index 0's status fills the label and the second is ignored.
                        if(applications.size>0){
                            canApply = false
                            scholar_status.text = applications.get(0).status
                        }
                        // The count is fetched only once a status body has arrived, so a failed
                        // status call also leaves the count at its layout default.
                        getCount(id,false)
                    }
                }

                override fun onFailure(
                    call: Call<ScholarshipSatus>,
                    t: Throwable
                ) {

                    loader!!.hide()

                }
            })
    }


    /**
     * is_teacher picks the endpoint: true fetches total answers, false fetches total questions.
     * Both return a CountResponse.
     */
    fun getCount(id:String,is_teacher:Boolean) {
        Log.e("response",id)
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(
            Api::class.java
        )
        val call: Call<CountResponse> = if(is_teacher){
            api.getTotalAns(id)
        }else{
            api.getTotalQuestions(id)
        }
        call.enqueue(object : Callback<CountResponse> {
                override fun onResponse(
                    call: Call<CountResponse>,
                    response: Response<CountResponse>
                ) {
                    loader!!.hide()
                    if(response.body()!=null){
                        // Only the first element's total is displayed. An empty list leaves
                        // count_txt as it was.
                        if(response.body()!!.size != 0){
                            response.body()!![0].let {
                                count_txt.text = it.total
                            }
                        }

                    }
                }

                override fun onFailure(
                    call: Call<CountResponse>,
                    t: Throwable
                ) {
                    // On failure the error is only logged and the loader hidden; no message is
                    // shown to the user.
                    Log.e("error",t.toString())
                    loader!!.hide()

                }
            })
    }
}
