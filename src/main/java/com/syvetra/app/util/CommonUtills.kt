/*
 * Provides stateless Android helpers: Picasso image loading, starting activities with optional
 * extras and task flags, date and age arithmetic, clipboard copying, string tidying, and a set of
 * modal result dialogs. Each date helper builds a new SimpleDateFormat on every call, so the
 * default locale and time zone apply and no formatter is shared between threads. The response
 * dialogs inflate dialog_layout_show_responses, set the icon, title and message, show the dialog,
 * and then size its window to 60% of the screen. Most overloads without a listener go through
 * showApiResponseMessages. The listener overloads repeat those steps inline and call the callback
 * after dismissing.
 */
package com.syvetra.app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.syvetra.app.R
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * As a Kotlin object it is a single instance with no fields, so every method depends only on its
 * arguments, the Context and the current clock.
 */
object CommonUtills {

    /**
     * Both branches apply the same fit, noFade, placeholder and centerCrop chain. Only the load
     * source differs.
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView?, placeHolder: Int) {
        // Null and empty URLs both take the else branch, so an empty string never reaches Picasso
        // as a path.
        if (url != null && url.isNotEmpty()) {
            Picasso.with(context)
                .load(url)
                .fit()
                .noFade()
                .placeholder(placeHolder)
                .centerCrop()
                .into(imageView)
        } else {
            // Picasso sends no request for a null path but still sets the placeholder, so the view
            // shows placeHolder instead of a stale image. fit() needs the target view to be laid
            // out before the image is sized.
            Picasso.with(context).load(null as String?).fit().noFade()
                .placeholder(placeHolder).centerCrop().into(imageView)
        }
    }

    /**
     * Uses the caller's Context as given. Starting an activity from a non-Activity context without
     * FLAG_ACTIVITY_NEW_TASK fails at runtime on Android.
     */
    fun goToNextActivity(context: Context, targetActivity: Class<out Activity>?) {
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }

    fun goToNextActivity(context: Context, targetActivity: Class<out Activity>?, bundle: Bundle) {
        val intent = Intent(context, targetActivity).putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * CLEAR_TASK only works together with NEW_TASK. Combined, they finish every activity in the
     * target task before the new one becomes its root, so Back cannot return to earlier screens.
     */
    fun goToNextActivityByClearingHistory(context: Context, targetActivity: Class<out Activity>?) {
        val intent = Intent(context, targetActivity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun goToNextActivityByClearingHistory(context: Context, targetActivity: Class<out Activity>?, bundle: Bundle) {
        val intent = Intent(context, targetActivity).putExtras(bundle)
        // This overload sets FLAG_ACTIVITY_NO_HISTORY with NEW_TASK. The started activity is
        // dropped from the back stack once the user leaves it, and the bundle travels as extras.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY.or(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


    /**
     * month is the zero-based Calendar month (0 = January), passed straight to Calendar.set. The
     * result is whole years as a string.
     */
    fun getAge(year: Int, month: Int, day: Int): String {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()

        // This is Calendar.set(year, month, day). The hour, minute and second keep the current
        // time's values, but only the year and day-of-year are read afterwards.
        dob[year, month] = day

        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]

        // Subtracts one year while this year's birthday has not yet been reached. For example,
        // with a birth day-of-year of 200 and today at 150, a raw difference of 30 becomes 29.
        if (today[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) {
            age--
        }

        return age.toString()
    }

    /**
     * Expects an ISO-style yyyy-MM-dd string. Unparseable input is logged and yields 0 instead of
     * throwing.
     */
    fun getAge(dobString: String): Int {
        var date: Date? = null
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            date = sdf.parse(dobString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (date == null) return 0
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        dob.time = date
        dob[dob[Calendar.YEAR], dob[Calendar.MONTH]] = dob[Calendar.DAY_OF_MONTH]
        // Only calendar years are compared. Someone born in December of year Y gets the current
        // year minus Y even in January, before the birthday.
        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]

        // A birth date in a future year would give a negative difference, which is clamped to 0.
        if (age < 0) {
            age = 0
        }
        return age
    }

    /**
     * For example, "13:05" parses as 1:05 PM and formats as "01:05 PM", with the AM/PM marker from
     * the default locale. Any failure, including a parse error, returns an empty string.
     */
    fun from24hrsTo12hrs(time: String): String {
        return try {
            val format24 = SimpleDateFormat("HH:mm")
            // hh is the 1–12 hour field, so "00:30" becomes "12:30 AM".
            val format12 = SimpleDateFormat("hh:mm a")
            val date = format24.parse(time)
            println(date)
            format12.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @Throws(ParseException::class)
    fun timeInMillis(time: String, pattern: String): Long {
        val sdf = SimpleDateFormat(pattern)
        val date: Date = sdf.parse(time)
        return date.time
    }

    fun timeInString(time: Long, pattern: String): String {
        val sdf = SimpleDateFormat(pattern)
        // SimpleDateFormat.format accepts a Number as epoch milliseconds, so the Long is formatted
        // directly without building a Date. It is the inverse of timeInMillis for the same pattern
        // and zone.
        return sdf.format(time)
    }

    /**
     * days is an offset and may be negative. Calendar.add rolls over month and year, so the
     * last day of a month plus 1 gives the first of the next month.
     */
    @Throws(ParseException::class)
    fun incrementDateByOne(dateInString: String, days: Int): String {
        // SimpleDateFormat is lenient by default, so out-of-range fields in dateInString roll over
        // instead of failing the parse.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        val date: Date = sdf.parse(dateInString)

        c.time = date
        c.add(Calendar.DATE, days) // Adding  days
        return sdf.format(c.time)
    }

    /**
     * Parsing and formatting are done in separate steps. If parsing fails, parsed stays null,
     * format(null) throws, and the outer catch returns strDate unchanged.
     */
    fun getFormattedDate(strDate: String, srcPattern: String, resPattern: String): String {
        var result = strDate
        try {
            var parsed: Date? = null
            try {
                parsed = SimpleDateFormat(srcPattern).parse(strDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // For example, "14:30" with srcPattern "HH:mm" and resPattern "hh:mm a" gives "02:30
            // PM". A string that matches neither leaves result equal to strDate.
            result = SimpleDateFormat(resPattern).format(parsed)
        } catch (e: Exception) {
            return result
        }
        return result
    }

    /**
     * Counts from the current date and time, so days = 0 gives today and -1 gives yesterday, in
     * yyyy-MM-dd and the default time zone.
     */
    fun incrementDateByOne(days: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, days) // Adding days
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(c.time)
    }

    fun isNumeric(strNum: String): Boolean {
        try {
            strNum.toDouble()
        } catch (nfe: NumberFormatException) {
            return false
        }
        return true
    }

    /**
     * Returns null when the media store insert fails. Otherwise it returns a content URI that
     * points at a new, permanent entry in the device's image collection.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        // insertImage writes the bitmap into the shared image collection with the title "Title".
        // It returns that entry's content URI as a string, or null when the insert fails.
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        // A null path is passed through as a null Uri, so callers must check the result before
        // using it.
        return path?.let { Uri.parse(it) }
    }

    /**
     * Uses dialog_layout_error and the separate ClickListener interface. Unlike the response
     * dialogs, it leaves the dialog cancelable and does not resize its window.
     */
    fun dialogErrorMessage(context: Context, errorMessage: String, listener: ClickListener) {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_error, null)

        builder.setView(view)
        // The text is set after show() on the same inflated view, which the dialog already
        // displays, so the change appears immediately.
        val dialog = builder.show()
        val tvErrorMessage = view.findViewById<TextView>(R.id.tvErrorMessage)
        tvErrorMessage.text = errorMessage
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closing. If the user closes it with Back, onOkClicked is not called.
                dialog.dismiss()
                listener.onOkClicked()
            }
        })
    }

    /**
     * Only the first character is upper-cased and the rest is lower-cased, so "hELLO wORLD"
     * becomes "Hello world". Null and empty both return "".
     */
    fun toWordCapitalize(string: String?): String {
        return if (string == null || TextUtils.isEmpty(string)) {
            ""
        } else string.substring(0, 1).uppercase(Locale.getDefault()) +
                string.substring(1).lowercase(Locale.getDefault())
    }

    /**
     * Replaces whatever the primary clip held before, labelling the clip with textLabel. It then
     * shows toast as a short confirmation.
     */
    fun textCopy(context: Context, text: String?, textLabel: String?, toast: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(textLabel, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    fun replaceNull(value: String?): String {
        // Only null becomes "--". An empty or blank string is returned unchanged.
        return if (value == null) "--" else value
    }

    /**
     * icon and background are drawable resource ids. The no-listener overloads of
     * showEmptyMessage, showFailedMessage, showErrorMessage and showNoInternet all build their
     * dialogs here.
     */
    fun showApiResponseMessages(
        context: Context,
        title: String?,
        message: String?,
        icon: Int,
        background: Int
    ) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        // Context.getDrawable(int) requires API level 21 or higher.
        ivIcon.setImageDrawable(context.getDrawable(icon))
        ivIcon.background = context.getDrawable(background)
        tvResponseTitle.text = title
        tvResponseMessage.text = message
        val dialog = builder.show()
        // With cancelable off, Back and outside touches do nothing, so tvOk is the only way to
        // close the dialog.
        dialog.setCancelable(false)
        // Clears the window's default dialog background so that only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // The window is sized to 60% of each screen dimension. For example, a 1080×1920 display
        // gives 648×1152 pixels. The layout is set after show(), because the dialog sets up its
        // own window layout when it is shown.
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Repeats showApiResponseMessages inline with a fixed check icon and the green circle
     * background, using the caller's title.
     */
    fun showSuccessMessage(context: Context, title: String?, message: String?) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_done_white_24dp))
        ivIcon.background = context.getDrawable(R.drawable.bg_layout_circle_green_1)
        tvResponseTitle.text = title
        tvResponseMessage.text = message
        val dialog = builder.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
            }
        })
    }

    /**
     * The title comes from R.string.success_message_title, and only the message varies.
     * listener.onClicked runs after the dialog is dismissed.
     */
    fun showSuccessMessage(context: Context, message: String?, listener: OkClickedListener) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_done_white_24dp))
        ivIcon.background = context.getDrawable(R.drawable.bg_layout_circle_green_1)
        tvResponseTitle.setText(R.string.success_message_title)
        tvResponseMessage.text = message
        val dialog = builder.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
                listener.onClicked()
            }
        })
    }

    /**
     * Uses fixed empty-state strings and the empty-box icon on the green circle. There is no
     * callback.
     */
    fun showEmptyMessage(context: Context) {
        showApiResponseMessages(
            context,
            context.getString(R.string.empty_message_title),
            context.getString(R.string.empty_message_details),
            R.drawable.ic_black_empty_box, R.drawable.bg_layout_circle_green_1
        )
    }

    /**
     * Same dialog as showEmptyMessage(context), but the OK button also calls listener.onClicked
     * after dismissing.
     */
    fun showEmptyMessage(context: Context, listener: OkClickedListener) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_black_empty_box))
        ivIcon.background = context.getDrawable(R.drawable.bg_layout_circle_green_1)
        tvResponseTitle.setText(R.string.empty_message_title)
        tvResponseMessage.setText(R.string.empty_message_details)
        val dialog = builder.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
                listener.onClicked()
            }
        })
    }

    /**
     * Keeps the fixed empty-state title but shows the caller's message in place of the default
     * details.
     */
    fun showEmptyMessage(context: Context, message: String?, listener: OkClickedListener) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_black_empty_box))
        ivIcon.background = context.getDrawable(R.drawable.bg_layout_circle_green_1)
        tvResponseTitle.setText(R.string.empty_message_title)
        tvResponseMessage.text = message
        val dialog = builder.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
                listener.onClicked()
            }
        })
    }

    /**
     * Red cross icon on the red circle. It has the same visuals as showErrorMessage(context,
     * title, message) and differs only by name.
     */
    fun showFailedMessage(context: Context, title: String?, message: String?) {
        showApiResponseMessages(
            context, title, message,
            R.drawable.ic_clear_white_24dp,
            R.drawable.bg_layout_circle_red_1
        )
    }

    fun showFailedMessage(context: Context) {
        showApiResponseMessages(
            context,
            context.getString(R.string.failed_message_title),
            context.getString(R.string.failed_message_details),
            R.drawable.ic_clear_white_24dp,
            R.drawable.bg_layout_circle_red_1
        )
    }

    /**
     * The title is fixed to R.string.failed_message_title. The listener runs after dismissal, and
     * Back cannot close the dialog.
     */
    fun showFailedMessage(context: Context, message: String?, listener: OkClickedListener) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_clear_white_24dp))
        ivIcon.background = context.getDrawable(R.drawable.bg_layout_circle_red_1)
        tvResponseTitle.setText(R.string.failed_message_title)
        tvResponseMessage.text = message
        val dialog = builder.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
                listener.onClicked()
            }
        })
    }

    fun showErrorMessage(context: Context, title: String?, message: String?) {
        showApiResponseMessages(
            context, title, message,
            R.drawable.ic_clear_white_24dp,
            R.drawable.bg_layout_circle_red_1
        )
    }

    /**
     * Uses the generic error title and details strings with the red cross icon.
     */
    fun showErrorMessage(context: Context) {
        showApiResponseMessages(
            context,
            context.getString(R.string.error_message_title),
            context.getString(R.string.error_message_details),
            R.drawable.ic_clear_white_24dp,
            R.drawable.bg_layout_circle_red_1
        )
    }

    /**
     * The title is fixed to R.string.error_message_title and the message comes from the caller. OK
     * dismisses the dialog and then notifies the listener.
     */
    fun showErrorMessage(context: Context, message: String?, listener: OkClickedListener) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_clear_white_24dp))
        ivIcon.background = context.getDrawable(R.drawable.bg_layout_circle_red_1)
        tvResponseTitle.setText(R.string.error_message_title)
        tvResponseMessage.text = message
        val dialog = builder.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
                listener.onClicked()
            }
        })
    }

    /**
     * Uses the network-check icon on the bg_layout_circle_red_2 background, with fixed
     * no-connection strings.
     */
    fun showNoInternet(context: Context) {
        showApiResponseMessages(
            context,
            context.getString(R.string.no_connection_message_title),
            context.getString(R.string.no_connection_message_details),
            R.drawable.ic_network_check_white_24dp,
            R.drawable.bg_layout_circle_red_2
        )
    }

    /**
     * This overload draws the icon on bg_layout_circle_red_1 and calls listener.onClicked once OK
     * has dismissed the dialog.
     */
    fun showNoInternet(context: Context, listener: OkClickedListener) {
        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_responses, null)
        builder.setView(view)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvResponseTitle = view.findViewById<TextView>(R.id.tvResponseTitle)
        val tvResponseMessage = view.findViewById<TextView>(R.id.tvResponseMessage)
        ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_network_check_white_24dp))
        ivIcon.background = context.getDrawable(R.drawable.bg_layout_circle_red_1)
        tvResponseTitle.setText(R.string.no_connection_message_title)
        tvResponseMessage.setText(R.string.no_connection_message_details)
        val dialog = builder.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val width = (context.resources.displayMetrics.widthPixels * 0.6).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        dialog.window!!.setLayout(width, height)
        tvOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialog.dismiss()
                listener.onClicked()
            }
        })
    }

    /**
     * Callback used only by dialogErrorMessage, which calls it after the OK button dismisses the
     * dialog.
     */
    interface ClickListener {
        fun onOkClicked()
    }

    /**
     * Callback shared by every listener overload of the response dialogs. It is invoked once per
     * OK press, after dismiss().
     */
    interface OkClickedListener {
        fun onClicked()
    }
}
