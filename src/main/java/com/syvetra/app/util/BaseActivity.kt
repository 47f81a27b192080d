package com.syvetra.app.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Every screen built on it shows the language chosen in the profile.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }
}
