package com.syvetra.app.util

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringDef
import com.syvetra.app.data.sharedPref.PrefManager
import java.util.Locale

object LocaleManager {

    const val ENGLISH = "en"
    const val BANGLA = "bn"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(ENGLISH, BANGLA)
    annotation class LocaleDef

    /**
     * Applies the stored language (PrefManager "lan") to the context's resources.
     */
    fun setLocale(context: Context): Context = updateResources(context, PrefManager(context).language)

    fun setNewLocale(context: Context, @LocaleDef language: String): Context {
        PrefManager(context).setLanguage(language)
        return updateResources(context, language)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context
    }
}
