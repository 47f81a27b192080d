/*
 * Lets the user write a question, pick a subject from a spinner and post it after accepting a
 * rules dialog. The submit button requires non-empty text and a spinner position other than 0,
 * then opens the rules dialog. Its confirm button escapes the text and calls addQuestion, which
 * posts it with the stored user's details, today's date and the subject field. onItemSelected
 * keeps subject in step with the spinner. The server's status code decides whether the screen
 * closes or stays open with the text.
 */
package com.syvetra.app.ui.askquestions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.syvetra.app.R
import com.syvetra.app.data.model.otpResponse.OtpResponse
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.OnSingleClickListener
import com.syvetra.app.util.toast
import com.syvetra.app.util.sharedpreference.AppPreference

import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AskQuestionActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    var loader: LoadingDialog? = null
    var preference: AppPreference? = null
    /**
     * Holds the subject key sent to the server; this starting value is what gets sent when the
     * selected position maps to no key.
     */
    var subject = "bangla"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_questions)
        loader = LoadingDialog(this)
        preference = AppPreference(this)

        val subjects = resources.getStringArray(R.array.subjects)

        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, subjects)
        val spSubjects = findViewById<Spinner>(R.id.spSubjects)
        spSubjects.adapter = adapter
        spSubjects.onItemSelectedListener = this

        val tvSubmit = findViewById<TextView>(R.id.tvSubmit)
        tvSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val etWriteQuestion = findViewById<EditText>(R.id.etWriteQuestion)
                // isEmpty checks length only, so text made only of spaces passes this check.
                if (etWriteQuestion.text == null || etWriteQuestion.text!!.isEmpty()) {
                    toast(this@AskQuestionActivity, "Write your question")
                    return
                }

                val spSubjects = findViewById<Spinner>(R.id.spSubjects)

                // Position 0 counts as no choice, so a question is never submitted from the first
                // spinner entry.
                if (spSubjects.selectedItemPosition == 0) {
                    toast(this@AskQuestionActivity, "You must select a related subject")
                    return
                }
                dialogAgreement()
            }

        })


    }

    private fun dialogAgreement() {
        val mBuilder = AlertDialog.Builder(this@AskQuestionActivity)
        val mView =
            LayoutInflater.from(this@AskQuestionActivity)
                .inflate(R.layout.dialog_layout_question_rules, null)

        val questionRules = resources.getStringArray(R.array.question_rules)

        mBuilder.setView(mView)
        // show() builds and displays the dialog in one step, and the window sizing below is
        // applied to that shown dialog.
        val dialog = mBuilder.show()

        val window = dialog.window
        // With cancelling off, back presses and outside touches do not close it; only the two
        // buttons do.
        dialog.setCancelable(false)

        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        val dm = this@AskQuestionActivity.resources.displayMetrics
        // The dialog takes 90% of the screen width and 80% of its height; for example, a 1080 by
        // 2340 pixel screen gives 972 by 1872.
        val reqWidth = (dm.widthPixels * 0.9).toInt()
        val reqHeight = (dm.heightPixels * 0.8).toInt()


        window!!.setLayout(reqWidth, reqHeight)


        val lvQuestionRules = mView.findViewById<ListView>(R.id.lvQuestionRules)
        val arrayAdapter : ArrayAdapter<String> = ArrayAdapter(this,android.R.layout.simple_list_item_1,android.R.id.text1,questionRules)
        lvQuestionRules.adapter = arrayAdapter

        val tvUpdateNow = mView.findViewById<TextView>(R.id.tvUpdateNow)
        tvUpdateNow.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog.dismiss()
                val etWriteQuestion = findViewById<EditText>(R.id.etWriteQuestion)
                // Single quotes are escaped before the question is sent
                val question = etWriteQuestion.text.toString().replace("'", "\\'")
                // For example, the text It's hard is sent as It\'s hard.
                addQuestion(question)

            }
        })


        val tvUpdateLater = mView.findViewById<TextView>(R.id.tvUpdateLater)
        tvUpdateLater.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Declining closes only the dialog, so the typed question stays in the field and
                // can be edited or submitted again.
                dialog.dismiss()
            }
        })
    }

    fun onBackClicked(view: View) {
        finish()
    }



    fun addQuestion(question: String) {
        // Shown here and cancelled in both callbacks below.
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        // The double bang throws if no user details are stored, before any request is made.
        val user = preference!!.userDetails!!
        // No locale is passed, so the abbreviated month name follows the device's default locale.
        val date: String = SimpleDateFormat("dd MMM yyyy").format(Date())
        val call = api.requestAddPost(
            user.id,
            user.name,
            user.email,
            date,
            question,
            subject,
            user.class_t,
            "1"
        )

        call.enqueue(object : Callback<OtpResponse?> {
            override fun onResponse(call: Call<OtpResponse?>, response: Response<OtpResponse?>) {
                // A posted question shows the server's mgs text and closes the screen; a refused or
                // failed one keeps the text in place.
                loader!!.cancel()
                // Any status other than "001" counts as a refusal; the server's mgs text is shown
                // when present, otherwise the generic failure string.
                if (response.body()?.status != "001") return toast(this@AskQuestionActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                toast(this@AskQuestionActivity, response.body()!!.mgs)
                // The screen closes only on success, so after any refusal or failure the user can
                // retry without retyping.
                finish()
            }

            // Network or parsing failures land here, and the screen stays open.
            override fun onFailure(call: Call<OtpResponse?>, t: Throwable) {
                loader!!.cancel()
                toast(this@AskQuestionActivity, getString(R.string.failed_message_details))
            }
        })
    }

    /**
     * Positions 1 to 12 must follow the same order as R.array.subjects. Position 0, or any
     * position above 12, leaves subject unchanged.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // For example, position 6 sets subject to "higher_math", the key sent when the question is
        // posted.
        when (position) {
            1 -> {
                subject = "bangla"
            }
            2 -> {
                subject = "english"
            }
            3 -> {
                subject = "math"
            }
            4 -> {
                subject = "chemistry"
            }
            5 -> {
                subject = "physics"
            }
            6 -> {
                subject = "higher_math"
            }
            7 -> {
                subject = "accounting"
            }
            8 -> {
                subject = "biology"
            }
            9 -> {
                subject = "geography"
            }
            10 -> {
                subject = "ict"
            }
            11 -> {
                subject = "agriculture"
            }
            12 -> {
                subject = "islam"
            }
        }
    }

    /**
     * subject keeps its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
