/*
 * Builds the signed-in user's profile screen from the user details stored in AppPreference. It
 * fills the header views, lists the user's subjects in a horizontal list, and sends three
 * asynchronous Retrofit requests: question count, answer count and scholarship status. Each
 * request callback writes its result into its own TextView and hides the shared loading dialog.
 * The canApply flag is shared state: either the status request or a successful application can set
 * it to false, and onScholarshipClicked reads it before opening the application dialog. The
 * methods that take a View open other screens, log out or start a scholarship application.
 */
package com.syvetra.app.ui.teacherprofile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvetra.app.R
import com.syvetra.app.data.model.homescreen.Subjects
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
import com.syvetra.app.ui.QuestionsActivity
import com.syvetra.app.ui.home.SubjectsAdapter
import com.syvetra.app.ui.myQuestions.MyQuestionsActivity
import com.syvetra.app.ui.profile.ProfileActivity
import com.syvetra.app.ui.splash.SplashActivity
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.DialogClickListener
import com.syvetra.app.util.sharedpreference.AppPreference
import com.syvetra.app.util.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior

import retrofit2.Call
import retrofit2.Response

class TeacherProfileActivity : BaseActivity() {

    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var adapter: SubjectsAdapter? = null
    /**
     * Holds the stored user, read in initInstances, and stays null until then; loadData and the
     * request ids all come from it.
     */
    private var teacher: User? = null
    var loader: LoadingDialog? = null
    /**
     * Starts true on every new instance and is never set back to true, so a recreated activity
     * must wait for getScholarshipStatus to block applying again.
     */
    var canApply: Boolean = true
    var preference: AppPreference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_profile)
        // initInstances has to run first, because loadData dereferences teacher and preference
        // with !!.
        initInstances()
        loadData()
    }

    private fun loadData() {
        // Kotlin string concatenation turns a null id into the text "#null" rather than throwing.
        findViewById<TextView>(R.id.tvTeacherId).text = "#" + teacher?.id
        findViewById<TextView>(R.id.tvTitle).text = teacher?.name
        findViewById<TextView>(R.id.tvPhoneNumber).text = teacher?.mobile
        findViewById<TextView>(R.id.tvAppVersion).text = "1.0.1.3"
        // The verified badge only shows for the exact string "1"; any other status leaves the
        // layout's default visibility.
        if (teacher?.status == "1") {
            findViewById<ImageView>(R.id.ivStatusVerified).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvSchoolName).text = teacher?.institutionname

        // All three requests run at the same time and their callbacks can arrive in any order;
        // each one only touches its own view, apart from canApply and the shared loader.
        getQuestionCount(teacher?.id)
        getAnswerCount(teacher!!.id)
        getScholarshipStatus(teacher!!.id)

        // Type "1" hides the question count, my-questions and scholarship rows. Type "3" shows
        // only the scholarship row of those three. Any other type matches no branch and keeps the
        // layout defaults.
        when (preference!!.userDetails!!.type) {
            "1" -> {
                findViewById<TextView>(R.id.tvUserType).text = "Shikkhok"
                findViewById<LinearLayout>(R.id.llMyQuestionCount).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlMyQuestions).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlScholarship).visibility = View.GONE
            }
            "3" -> {
                findViewById<TextView>(R.id.tvUserType).text = "Answer Hero"
                findViewById<LinearLayout>(R.id.llMyQuestionCount).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlMyQuestions).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlScholarship).visibility = View.VISIBLE
            }
        }
    }

    private fun initInstances() {
        loader = LoadingDialog(this@TeacherProfileActivity)
        preference = AppPreference(this@TeacherProfileActivity)
        teacher = preference!!.userDetails
        // The click callback is empty, so tapping a subject chip does nothing on this screen.
        adapter = SubjectsAdapter(this@TeacherProfileActivity, object : SubjectsAdapter.ItemClickListener {
            override fun onActionClicked(data: Subjects) {
            }
        })
        findViewById<RecyclerView>(R.id.rvTeacherSubjects).layoutManager = LinearLayoutManager(this@TeacherProfileActivity, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvTeacherSubjects).adapter = adapter
        // subjects must be non-null here, because the !! throws for a user stored without a
        // subject list.
        adapter?.addAll(teacher?.subjects!!)
    }

    fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun onPendingQuestionClicked(view: View) {
        startActivity(Intent(this@TeacherProfileActivity, QuestionsActivity::class.java))
    }

    /**
     * Sets the first-time-launch flag and restarts from SplashActivity. finishAffinity then closes
     * this task's activities, so Back cannot return to the profile.
     */
    fun onLogoutClicked(view: View) {
        val prefManager = PreferenceManager(this@TeacherProfileActivity)
        prefManager.firstTimeLaunch(true)
        startActivity(Intent(this@TeacherProfileActivity, SplashActivity::class.java))
        finishAffinity()
    }

    /**
     * Uses only the first item of the list response; a null body or an empty list leaves
     * tvMyQuestionCount unchanged.
     */
    fun getQuestionCount(id: String?) {
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        val call = api.getTotalQuestions(id)
        call.enqueue(object : retrofit2.Callback<CountResponse> {
            override fun onResponse(call: Call<CountResponse>, response: Response<CountResponse>) {
                loader!!.hide()
                if (response.body() != null) {
                    if (response.body()!!.size != 0) {
                        // For example, a body of one item whose total is "12" shows "12"; any
                        // further items are ignored.
                        val count: CountResponseItem = response.body()!!.get(0)
                        findViewById<TextView>(R.id.tvMyQuestionCount).text = count.total
                    }
                }
            }

            override fun onFailure(call: Call<CountResponse>, t: Throwable) {
                // A failure is only logged under the tag "error"; the count view keeps its
                // previous text.
                Log.e("error", t.toString())
                loader!!.hide()

            }
        })
    }

    fun onScholarshipClicked(view: View) {


            // canApply is false once the server has a status record or this session's application
            // was accepted; in that case only a toast is shown.
            if (canApply) {
                val scolarShipDialog = ScolarShipDialog(this, object : DialogClickListener {
                    override fun onClickContinue(ans: String) {
                        // Escapes each single quote with a backslash before sending, so an answer
                        // of it's goes out as it\'s.
                        var msg = ans.replace("'", "\\'")


                        applyForScholarship(msg)


                    }

                })
                scolarShipDialog.show()

            } else {
                toast(this@TeacherProfileActivity, " You already applied for this ..")

            }



    }

    fun onMyQuestionClicked(view: View) {
        startActivity(Intent(this@TeacherProfileActivity, MyQuestionsActivity::class.java))
    }

    fun onSettingsClicked(view: View) {
        startActivity(Intent(this@TeacherProfileActivity, ProfileActivity::class.java))
    }

    /**
     * Sends the stored user's name, mobile and id along with the escaped answer; the button state
     * changes only in the response handler.
     */
    fun applyForScholarship(ans: String) {

        loader!!.show()
        val user = preference!!.userDetails
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        val call = api.postScholarship(user!!.name, user.mobile, user.id, ans)
        call.enqueue(object : retrofit2.Callback<OtpResponse> {
            override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                loader!!.hide()
                // Retrofit calls onResponse for any HTTP status, so only an accepted application
                // blocks further applications for this session.
                if (response.body()?.status != "001") return toast(this@TeacherProfileActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                // Only reached when the status is "001", which marks the application as accepted
                // in this session.
                canApply = false
                findViewById<TextView>(R.id.scholar_status).text = "Applied"
                toast(this@TeacherProfileActivity, "Successfully applied.")
            }

            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.hide()
                toast(this@TeacherProfileActivity, getString(R.string.failed_message_details))
            }
        })
    }

    /**
     * Any returned record means the user has already applied, whatever its status text says.
     */
    private fun getScholarshipStatus(id: String?) {
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        val call = api.getStatus(id)
        call.enqueue(object : retrofit2.Callback<ScholarshipSatus> {
            override fun onResponse(call: Call<ScholarshipSatus>, response: Response<ScholarshipSatus>) {
                loader!!.hide()
                if (response.body() != null) {

                    val data = response.body() as ScholarshipSatus

                    // An empty list keeps canApply true and leaves scholar_status as it was;
                    // otherwise the first record's status text is shown.
                    if (data.size > 0) {
                        canApply = false
                        findViewById<TextView>(R.id.scholar_status).text = data[0].status
                    }
                }
            }

            // A failed status request is silent and leaves canApply true, so the dialog can still
            // open.
            override fun onFailure(call: Call<ScholarshipSatus>, t: Throwable) {
                loader!!.hide()
            }
        })
    }

    /**
     * Follows the same steps as getQuestionCount, but its id parameter is non-null and the result
     * goes to tvAnswerCount.
     */
    fun getAnswerCount(id: String) {

        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        val call = api.getTotalAns(id)
        call.enqueue(object : retrofit2.Callback<CountResponse> {
            override fun onResponse(call: Call<CountResponse>, response: Response<CountResponse>) {
                loader!!.hide()
                if (response.body() != null) {
                    if (response.body()!!.size != 0) {
                        val count: CountResponseItem = response.body()!!.get(0)
                        findViewById<TextView>(R.id.tvAnswerCount).text = count.total
                    }
                }
            }

            override fun onFailure(call: Call<CountResponse>, t: Throwable) {
                Log.e("error", t.toString())
                loader!!.hide()

            }
        })
    }

}
