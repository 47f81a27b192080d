/*
 * Shows the answers to one question passed in through intent extras, lets users whose type is not
 * "2" post an answer, and opens GiveAnsActivity to write a new answer or edit a listed one.
 * onCreate must call initInstances first, because that reads the extras and builds the adapter
 * over the items list. onResume calls getAns, which empties items, then refills it from the
 * server. giveAns posts an answer and calls getAns again when the status is "001". The loader is
 * shown before each request and cancelled on every callback path.
 */
package com.syvetra.app.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvetra.app.R
import com.syvetra.app.data.adapter.AnswerAdapter
import com.syvetra.app.data.model.ansModel.AnsModel
import com.syvetra.app.data.model.ansModel.AnsModelItem
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.otpResponse.OtpResponse
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.CommonUtills
import com.syvetra.app.util.toast
import com.syvetra.app.util.sharedpreference.AppPreference

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_all_ans.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AllAnsActivity : AppCompatActivity() {


    /**
     * Null until initInstances builds it, so onCreate must call initInstances before handing it to
     * the recycler.
     */
    var adapter: AnswerAdapter? = null

    companion object {
        /**
         * Key for the serialized PendingQuestionItem in both the write bundle and the edit bundle.
         */
        const val EXTRA_QUESTION = "EXTRA_QUESTION"
    }

    var context: Context? = null
    var loader: LoadingDialog? = null
    var preference: AppPreference? = null
    var userDetails: User? = null

    /**
     * These four fields are filled from the intent extras in initInstances; subject comes from the
     * AppConstant.ANSWER extra.
     */
    var questionText: String = ""
    var post_id = ""
    var post_user_id = ""
    var subject = ""


    /**
     * getAns clears and refills this same list in place, then notifies the adapter.
     */
    var items = ArrayList<AnsModelItem>()
    /**
     * Reused on every tvWriteAnswer click; each click overwrites its EXTRA_QUESTION entry.
     */
    var bundle = Bundle()

    /**
     * Shared by all answer clicks; its fields are overwritten on each click.
     */
    var questionDetails: PendingQuestionItem = PendingQuestionItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_ans)

        initInstances()

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        tvTitle.text = getString(R.string.question_body_with_qid, post_id, questionText)

        userDetails = preference!!.userDetails
        // Users of type "2" get no write-answer link, and the submit button does nothing for them
        // either.
        if (userDetails!!.type == "2") {
            tvWriteAnswer.visibility = View.GONE
        }

        add_ans_btn.setOnClickListener {

            // Only an empty field is rejected; text made only of spaces passes.
            if (end_ans.text.isNullOrEmpty()) {
                toast(this, "Write your answer")
            } else {
                if (preference!!.userDetails!!.type != "2") {
                    // Each single quote gets a backslash before sending, so don't becomes don\'t.
                    var answer = end_ans.getText().toString().replace("'", "\\'")
                    giveAns(answer)
                }
            }
        }

        // Sends a new question object with no EXTRA_ACTION, unlike the edit path in the adapter
        // listener.
        tvWriteAnswer.setOnClickListener {
            val question = PendingQuestionItem()
            question.id = post_id
            question.userId = post_user_id
            question.question = questionText
            question.subject = subject
            bundle.putSerializable(
                EXTRA_QUESTION,
                question
            )
            CommonUtills.goToNextActivity(context!!, GiveAnsActivity::class.java, bundle)
        }
    }

    private fun initInstances() {
        context = this
        loader = LoadingDialog(context!!)
        preference = AppPreference(context!!)

        // Every extra is required: a missing one makes !! throw, and the activity fails in
        // onCreate.
        questionText = intent.getStringExtra(AppConstant.QUESTION)!!
        post_id = intent.getStringExtra(AppConstant.QUESTION_ID)!!
        post_user_id = intent.getStringExtra(AppConstant.USER_ID)!!
        subject = intent.getStringExtra(AppConstant.ANSWER)!!

        adapter= AnswerAdapter(items, context!!, object :AnswerAdapter.OnItemClickListener{
            override fun onClicked(item: AnsModelItem) {
                val extras = Bundle()
                questionDetails.id = post_id
                questionDetails.question = questionText
                questionDetails.userId = post_user_id
                questionDetails.subject = subject
                // The clicked answer's id, text and the edit action tag go along with the question.
                extras.putSerializable("EXTRA_ANSWER_ID",item.id)
                extras.putString("EXTRA_ANSWER",item.ans)
                extras.putSerializable(EXTRA_QUESTION,questionDetails)
                extras.putString("EXTRA_ACTION","EXTRA_ACTION_EDIT")
                CommonUtills.goToNextActivity(this@AllAnsActivity, GiveAnsActivity::class.java, extras)
            }
        })
    }

    /**
     * Closes the screen; the View argument is not used.
     */
    fun onBackClicked(view: View) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Loading here covers the first display and also refreshes the list after returning from
        // GiveAnsActivity.
        getAns(post_id)
    }

    fun getAns(id: String) {

        // Old answers are cleared and the view is notified before the request, so stale rows
        // vanish while loading.
        items.clear()
        adapter!!.notifyDataSetChanged()
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)

        api.getAns(id).enqueue(object : Callback<AnsModel> {
            override fun onFailure(call: Call<AnsModel>, t: Throwable) {
                loader!!.cancel()
                toast(this@AllAnsActivity, getString(R.string.failed_message_details))
            }

            override fun onResponse(call: Call<AnsModel>, response: Response<AnsModel>) {
                // HomeActivity's reload flag is cleared on any response, before the body is
                // checked.
                HomeActivity.RELOAD_PENDING_QUESTIONS = false
                // A null body is routed to onFailure with an HttpException from the response; that
                // cancels the loader and shows the failure toast, and the return skips the lines
                // below.
                items.addAll(response.body() ?: return onFailure(call, HttpException(response)))
                adapter!!.notifyDataSetChanged()
                loader!!.cancel()
            }

        })
    }

    fun giveAns(ans: String) {

        loader!!.show()
        val user = preference!!.userDetails
        // Uses the default locale, giving a two-digit day, a short month name and a four-digit
        // year.
        val date: String = SimpleDateFormat("dd MMM yyyy").format(Date())
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)

        // Arguments in order: question id, question owner id, answering user's id and name, date,
        // escaped text, subject, a fixed "0", and institution name.
        api.giveAns(
            post_id,
            post_user_id,
            user!!.id,
            user.name,
            date,
            ans,
            subject,
            "0",
            user.institutionname
        ).enqueue(object : Callback<OtpResponse> {
            override fun onResponse(
                call: Call<OtpResponse>,
                response: Response<OtpResponse>
            ) {
                loader!!.cancel()
                // Any status other than "001", including a null body, shows the server's mgs text
                // or the generic failure message and stops there.
                if (response.body()?.status != "001") return toast(this@AllAnsActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                toast(this@AllAnsActivity, "You successfully submit your answer.")
                // On success the list is fetched again so the new answer shows.
                getAns(post_id)
            }

            override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                loader!!.cancel()
                toast(this@AllAnsActivity, getString(R.string.failed_message_details))
            }
        })

    }
}
