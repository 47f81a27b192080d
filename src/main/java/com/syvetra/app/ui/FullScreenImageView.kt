/*
 * Shows one image full screen, rebuilt from bytes saved as text in shared preferences, and a back
 * button closes the screen. The image loads one second after each resume, so it is read again
 * whenever the screen returns.
 */
package com.syvetra.app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.syvetra.app.R
import com.syvetra.app.util.ZoomableImageView

class FullScreenImageView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image_view)

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // create a handler to show the image after a delay
        val handler = Handler(Looper.getMainLooper())
        // The delayed task runs on the main looper, so it can change views directly; 1000 is the
        // delay in milliseconds.
        handler.postDelayed({
            val sharedPref = getSharedPreferences("my_pref", Context.MODE_PRIVATE)
            val storedText = sharedPref.getString("myByteArray", null)
            if (storedText != null) {
                // The stored text is read as a bracketed list such as "[-1, 40, 7]": dropping the
                // first and last character leaves "-1, 40, 7", which splits on ", " into three
                // elements.
                val listBody = storedText.substring(1, storedText.length - 1)
                val elements = listBody.split(", ").toTypedArray()
                val length = elements.size
                val byteArray = ByteArray(length)
                for (i in 0 until length) {
                    // Each element must be a whole number from -128 to 127, or toByte throws
                    // NumberFormatException.
                    byteArray[i] = elements[i].toByte()
                }
                // decodeByteArray returns null for bytes that are not a decodable image, which
                // leaves the view with no bitmap.
                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                val imageView = findViewById<ZoomableImageView>(R.id.image)
                imageView.setImageBitmap(bitmap)
            } else {
                // handle the case where the string array is null
                Log.e("FullScreenImage", "String array is null")
            }
        }, 1000)
    }


}
