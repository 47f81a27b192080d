/*
 * Shows the signed-in user's pending questions in a vertical list, fetched from the server each
 * time the screen resumes. onCreate builds the progress dialog, preference store, adapter and
 * list. onResume then either requests questions for the stored user or, with no stored user,
 * returns to the splash screen and closes the task. The answer and leaderboard actions share one
 * Bundle field, so extras put by one stay in it when the other starts its activity. A successful
 * reply switches between the list and the empty-state layout.
 */
package com.syvetra.app.ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvetra.app.R
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.home.PendingQuestionAdapter
import com.syvetra.app.ui.leaderboard.LeaderBoardActivity
import com.syvetra.app.ui.splash.SplashActivity
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.BaseRecyclerAdapter
import com.syvetra.app.util.CommonUtills
import com.syvetra.app.util.toast
import com.syvetra.app.util.sharedpreference.AppPreference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class QuestionsActivity : AppCompatActivity() {
    var i: Int = 0
    var subArray = ArrayList<String>()
    /**
     * Reused for every navigation from this screen, so a question put for one answer click is
     * still present when the leaderboard opens, and the reverse.
     */
    var bundle = Bundle()
    /**
     * Read only once, in initInstances, so onResume keeps using the user that was stored when this
     * activity was created.
     */
    var user: User? = null
    var adapter: PendingQuestionAdapter? = null
    var pref: AppPreference? = null
    var progressDialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        initInstances()
        initClicks()

    }



    fun onLeaderBoardClicked(view: View) {

        // pref is non-null here because initInstances sets it during onCreate, before any click
        // can arrive.
        bundle.putSerializable(AppConstant.USER_DETAILS, pref!!.userDetails)
        CommonUtills.goToNextActivity(this, LeaderBoardActivity::class.java,bundle)
    }

    private fun initInstances() {
        progressDialog= ProgressDialog(this)
        progressDialog!!.setTitle("Getting questions")
        progressDialog!!.setMessage("Please wait...")
        pref = AppPreference(this)
        adapter = PendingQuestionAdapter()
        user = pref!!.userDetails


        adapter!!.setOnAnswerClickListener(object :BaseRecyclerAdapter.RecyclerItemClickedListener<PendingQuestionItem>{
            override fun onItemClicked(
                view: View?,
                item: PendingQuestionItem?,
                position: Int,
            ) {
                // Only verified users may answer questions
                if (user!!.status=="1" || user!!.status=="verified"){

                    // The same key is overwritten on each click, so only the most recently tapped
                    // question is passed on.
                    bundle.putSerializable(
                        "EXTRA_QUESTION",
                        item
                    )

                    CommonUtills.goToNextActivity(this@QuestionsActivity,
                        GiveAnsActivity::class.java,bundle)
                }else{
                    Toast.makeText(
                        this@QuestionsActivity,
                        "You need to be verified to answer. Please contact SyveTra to be verified",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
        val mainLayout = findViewById<RecyclerView>(R.id.rvQuestions)
        // Hidden until a reply with at least one item arrives.
        mainLayout.visibility = View.GONE

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mainLayout.layoutManager = layoutManager
        mainLayout.adapter = adapter


    }

    fun onBackClicked(view: View) {
        finish()
    }

    private fun initClicks() {

    }

    /**
     * Runs after onCreate and on every return to the screen, so the list is fetched again after
     * answering a question.
     */
    override fun onResume() {
        super.onResume()
        if (user!=null){
            getQuestions(user!!.id)
        }

        if (user==null){
            toast(this, "Need to login again")
            PreferenceManager(this).firstTimeLaunch(true)
            startActivity(Intent(this, SplashActivity::class.java))
            // Closes every activity in this task, so pressing back from the splash screen cannot
            // return here without a user.
            this.finishAffinity()
        }

    }

    private fun getQuestions(userId: String) {
        // Shown before the request is queued and cancelled in both callbacks, so exactly one
        // callback closes it.
        progressDialog!!.show()


        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        api.getPendingQuestions(userId).enqueue(object :Callback<ArrayList<PendingQuestionItem>?>{
            override fun onResponse(
                call: Call<ArrayList<PendingQuestionItem>?>,
                response: Response<ArrayList<PendingQuestionItem>?>,
            ) {
                progressDialog!!.cancel()
                // A reply without a body, such as an error status, is sent into onFailure wrapped
                // in an HttpException, so both failure kinds share one handling path.
                if (response.body() == null) return onFailure(call, HttpException(response))
                if (response.body()!!.size>0){
                    // Clearing first stops repeated resumes from adding the same questions again.
                    adapter!!.clear()
                    adapter!!.addItems(response.body()!!)
                    val noData = findViewById<RelativeLayout>(R.id.no_data_layout)
                    val mainLayout = findViewById<RecyclerView>(R.id.rvQuestions)
                    noData.visibility = View.GONE
                    mainLayout.visibility = View.VISIBLE

                } else {
                    // For an empty reply the adapter keeps its earlier items; they are only hidden
                    // behind the empty-state layout.
                    val noData = findViewById<RelativeLayout>(R.id.no_data_layout)
                    val mainLayout = findViewById<RecyclerView>(R.id.rvQuestions)
                    noData.visibility = View.VISIBLE
                    mainLayout.visibility = View.GONE
                }
                adapter!!.notifyDataSetChanged()
            }

            // A failure logs, closes the dialog and tells the user. Visibility is left alone, so on
            // a first load the list stays hidden.
            override fun onFailure(call: Call<ArrayList<PendingQuestionItem>?>, t: Throwable) {
                Log.e("error",t.toString())
                progressDialog!!.cancel()
                toast(this@QuestionsActivity, getString(R.string.failed_message_details))
            }

        })
    }
}
