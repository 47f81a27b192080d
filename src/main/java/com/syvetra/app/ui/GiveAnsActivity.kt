/*
 * Lets a user answer a pending question passed in through intent extras, or edit an earlier answer
 * to it. The submit button checks for text and opens a rules dialog, and only that dialog's
 * confirm button sends the answer: through editAns in edit mode, through giveAns otherwise. A
 * picked image goes through a crop screen and is then compressed, Base64-encoded and uploaded at
 * once, and the URL the server returns is kept in imageUrl for a later giveAns. The loading dialog
 * opens before each request and closes in both callbacks, and a successful submit closes the
 * screen.
 */
package com.syvetra.app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.syvetra.app.R
import com.syvetra.app.data.model.ImageResponse
import com.syvetra.app.data.model.otpResponse.OtpResponse
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.network.NetworkclientImage
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.util.OnSingleClickListener
import com.syvetra.app.util.sharedpreference.AppPreference
import com.syvetra.app.util.toast
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiveAnsActivity : AppCompatActivity() {

    //values
    var action = ""
    /**
     * Sent with every new answer; it stays "0" until an image upload succeeds and uploadImage
     * replaces it.
     */
    var imageUrl: String = "0"
    /**
     * Copied from the question in onCreate and sent only by giveAns.
     */
    var subject: String = ""
    /**
     * Chooses editAns over giveAns when the rules dialog is confirmed.
     */
    var isEdit: Boolean = false
    /**
     * Used only by editAns; it stays empty when the extra is missing.
     */
    var answerId: String = ""
    /**
     * Last cropped image; if reading a new crop throws, it keeps the value it had before.
     */
    var bitmap: Bitmap? = null
    /**
     * Replaced by the intent extras when there are any, so the lookups in onCreate otherwise run
     * against an empty bundle.
     */
    var bundle: Bundle = Bundle()
    //global var
    lateinit var loader: LoadingDialog

    /**
     * Must be supplied through EXTRA_QUESTION: onCreate reads its id and question with !!, which
     * throws when it is null.
     */
    var pendingQuestionItem: PendingQuestionItem? = null

    //region SharePreference
    var preference: AppPreference? = null
    /**
     * Base64 text of the most recent cropped image.
     */
    var imageString: String? = null
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_give_ans)
        // Creates loader and preference before any listener or request can use them.
        initInstances()
        if (this.intent.extras != null) {
            bundle = this.intent.extras!!
        }
        if (bundle.getString(EXTRA_ACTION) != null) {
            action = bundle.getString(EXTRA_ACTION)!!
        }
        if (bundle.getSerializable(EXTRA_QUESTION) != null) {
            pendingQuestionItem =
                bundle.getSerializable(EXTRA_QUESTION) as PendingQuestionItem?
            subject = pendingQuestionItem!!.subject
        }
        if (bundle.getString(EXTRA_ANSWER_ID) != null) {
            answerId = bundle.getString(EXTRA_ANSWER_ID)!!
        }
        //show view
        findViewById<TextView>(R.id.tvQuestionId).text =
            getString(R.string.question_id, pendingQuestionItem!!.id)
        findViewById<TextView>(R.id.tvQuestion).text = pendingQuestionItem!!.question

        // Edit mode hides the image picker and opens with the answer being edited. editAns sends
        // only the answer id and text.
        if (action == EXTRA_ACTION_EDIT) {
            isEdit = true
            val image_layout = findViewById<LinearLayout>(R.id.image_layout)
            image_layout.visibility = View.GONE
            findViewById<TextView>(R.id.title_setting).text = "Edit Answer"
            findViewById<EditText>(R.id.etWriteQuestion).setText(bundle.getString(EXTRA_ANSWER))
        }
        initClicks()
    }

    private fun initClicks() {
        findViewById<TextView>(R.id.add_image_btn)
            .setOnClickListener {
                // Opens the crop screen with guidelines shown; the cropped image comes back
                // through onActivityResult.
                CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this@GiveAnsActivity)
            }
        findViewById<TextView>(R.id.give_ans_btn)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val etWriteQuestion = findViewById<EditText>(R.id.etWriteQuestion)
                    // Empty text only shows a toast; any text opens the rules dialog, and nothing
                    // is sent until that dialog is confirmed.
                    if (etWriteQuestion.text.isNullOrEmpty()) {
                        toast(this@GiveAnsActivity, "Write your answer")
                    } else {
                        dialogAgreement()
                    }
                }
            })
    }

    private fun initInstances() {
        loader = LoadingDialog(this@GiveAnsActivity)
        preference = AppPreference(this@GiveAnsActivity)
    }

    fun onBackClicked(view: View) {
        finish()
    }

    //region Dialog
    private fun dialogAgreement() {
        // Shows the answer rules in a dialog sized to 90% of screen width and 80% of height; on a
        // 1080×2340 screen that is 972×1872 pixels.
        val dialogBuilder = AlertDialog.Builder(this@GiveAnsActivity)
        val inflater = LayoutInflater.from(this@GiveAnsActivity)
        val view = inflater.inflate(R.layout.dialog_layout_question_rules, null)
        val questionRules = resources.getStringArray(R.array.answer_rules)
        dialogBuilder.setView(view)
        val alertDialog = dialogBuilder.show()
        val window = alertDialog.window
        // Not cancelable, so a back press or an outside tap can't close it; only its two buttons
        // do.
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            (resources.displayMetrics.heightPixels * 0.80).toInt()
        )
        //listview
        val listView = view.findViewById<ListView>(R.id.lvQuestionRules)
        listView.adapter = ArrayAdapter(
            this@GiveAnsActivity,
            android.R.layout.simple_list_item_1,
            android.R.id.text1,
            questionRules
        )
        view.findViewById<TextView>(R.id.tvUpdateNow).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
                val etWriteQuestion = findViewById<EditText>(R.id.etWriteQuestion)
                // Single quotes get a backslash before sending, so "it's" goes out as "it\'s".
                val myAns = etWriteQuestion.text.toString().replace("'", "\\'")
                if (isEdit) {
                    editAns(myAns)
                } else {
                    giveAns(myAns)
                }
            }
        })
        // Closes the dialog without sending; the typed answer stays in the field.
        view.findViewById<TextView>(R.id.tvUpdateLater).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the request code used by CropImage.activity().start above.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri: Uri = result.uri
                try {
                    // On IOException the error is only printed, and bitmap keeps whatever it held
                    // before.
                    bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, resultUri)
                    findViewById<ImageView>(R.id.image_ans).setImageBitmap(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Each non-null bitmap is encoded and uploaded at once, before the answer itself
                // is sent.
                bitmap?.apply { // if bitmap is not null
                    imageString = getStringImage(this)
                    imageString?.let { uploadImage(it) }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error: Exception = result.error
            }
        }
    }

    /**
     * Compresses to JPEG at quality 10 of 100 and returns the bytes as Base64; the DEFAULT flag
     * breaks the output into lines.
     */
    fun getStringImage(bmp: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 10, baos)
        val imageBytes: ByteArray = baos.toByteArray()

        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    fun giveAns(ans: String) {
        loader.show()
        // Needs user details saved in preferences; the !! throws when none are stored.
        val userDetails = preference!!.userDetails!!
        // The date goes out as text: day, short month name and four-digit year, in the device's
        // default locale.
        val dateFormat = SimpleDateFormat("dd MMM yyyy")
        val date = Date()
        val actualDate = dateFormat.format(date)
        // Arguments go in this order: question id, asker id, answering user's id and name, date,
        // answer, subject, imageUrl, institution name. imageUrl holds whatever value it has when
        // the request is built.
        NetworkClient.getRetrofitClient()
            .create(Api::class.java)
            .giveAns(
                pendingQuestionItem!!.id, pendingQuestionItem!!.userId, userDetails.id,
                userDetails.name, actualDate, ans, subject, imageUrl, userDetails.institutionname
            ).enqueue(object : Callback<OtpResponse?> {
                override fun onResponse(
                    call: Call<OtpResponse?>,
                    response: Response<OtpResponse?>
                ) {
                    loader.cancel()
                    // A refused or failed reply keeps the screen open, so the user can submit again.
                    if (response.body()?.status != "001") return toast(this@GiveAnsActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                    // Only a status of "001" reaches this point; the static flag on HomeActivity
                    // is set before the screen closes.
                    HomeActivity.RELOAD_PENDING_QUESTIONS = true
                    // Shows the server's own message on success.
                    toast(this@GiveAnsActivity, response.body()!!.mgs)
                    finish()
                }

                // On failure the loader closes and the screen stays open, so the user can submit
                // again.
                override fun onFailure(call: Call<OtpResponse?>, t: Throwable) {
                    loader.cancel()
                    toast(this@GiveAnsActivity, getString(R.string.failed_message_details))
                }
            })
    }

    /**
     * Unlike giveAns, a success shows a fixed message and leaves the HomeActivity flag unset.
     */
    fun editAns(ans: String) {
        loader.show()
        NetworkClient.getRetrofitClient()
            .create(Api::class.java)
            .editAns(this.answerId, ans).enqueue(object : Callback<OtpResponse?> {
                override fun onResponse(
                    call: Call<OtpResponse?>,
                    response: Response<OtpResponse?>
                ) {
                    loader.cancel()
                    if (response.body()?.status != "001") return toast(this@GiveAnsActivity, response.body()?.mgs ?: getString(R.string.failed_message_details))
                    toast(this@GiveAnsActivity, "You successfully submit your answer.")
                    finish()
                }

                // A network failure closes the loader and keeps the screen open for another try.
                override fun onFailure(call: Call<OtpResponse?>, t: Throwable) {
                    loader.cancel()
                    toast(this@GiveAnsActivity, getString(R.string.failed_message_details))
                }
            })
    }

    /**
     * Uses NetworkclientImage, a different client from the one that sends answers. If the answer
     * is submitted before this callback runs, giveAns sends the imageUrl held at that moment.
     */
    fun uploadImage(imageStr: String) {
        loader.show()
        NetworkclientImage.getRetrofitClient()
            .create(Api::class.java)
            .uploadImage(imageStr)
            .enqueue(object : Callback<ImageResponse?> {
                override fun onResponse(
                    call: Call<ImageResponse?>,
                    response: Response<ImageResponse?>
                ) {
                    loader.cancel()
                    // The first element's message is kept as the image URL for the next giveAns
                    // call; a refused or failed upload keeps the answer without an image.
                    val image = response.body()?.firstOrNull()
                    // An empty or missing body gives a null image, so the toast falls back to the
                    // generic failure text.
                    if (image?.status == "001") imageUrl = image.message
                    else toast(this@GiveAnsActivity, image?.message ?: getString(R.string.failed_message_details))
                }

                // A network failure leaves imageUrl unchanged.
                override fun onFailure(call: Call<ImageResponse?>, t: Throwable) {
                    loader.cancel()
                    toast(this@GiveAnsActivity, getString(R.string.failed_message_details))
                }
            })
    }

    /**
     * Keys for the intent extras read in onCreate; when EXTRA_ACTION equals EXTRA_ACTION_EDIT,
     * edit mode uses EXTRA_ANSWER_ID and EXTRA_ANSWER as well.
     */
    companion object {
        const val EXTRA_QUESTION: String = "EXTRA_QUESTION"
        const val EXTRA_ANSWER_ID: String = "EXTRA_ANSWER_ID"
        const val EXTRA_ANSWER: String = "EXTRA_ANSWER"
        const val EXTRA_ACTION_EDIT: String = "EXTRA_ACTION_EDIT"
        const val EXTRA_ACTION: String = "EXTRA_ACTION"
    }

    //endregion
}
