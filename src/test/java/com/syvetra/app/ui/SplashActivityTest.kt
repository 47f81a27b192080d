/*
 * Tests where the splash screen leads. A first launch shows the version text, moves on to login
 * and finishes. A stored user goes home instead. A newer server version shows an update offer
 * whose later button continues to login unless the update is forced, in which case the screen
 * finishes without starting anything. With no active network, a no-connection dialog shows and
 * nothing starts.
 */
package com.syvetra.app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import com.syvetra.app.Backend
import com.syvetra.app.R
import com.syvetra.app.STUDENT_MOBILE
import com.syvetra.app.STUDENT_PASS
import com.syvetra.app.app
import com.syvetra.app.launch
import com.syvetra.app.nextStarted
import com.syvetra.app.signIn
import com.syvetra.app.ui.auth.login.LoginActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.ui.splash.SplashActivity
import com.syvetra.app.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun start() {
        // The splash reply is set to the same version with forcing off both before and after each
        // test, so a test that changes it cannot affect the next.
        Backend.server.setSplash("10103", false)
    }

    @After
    fun reset() {
        Backend.server.setSplash("10103", false)
    }

    @Test
    fun firstLaunchShowsVersionThenLogin() {
        val splash = launch(SplashActivity::class.java).get()
        assertEquals("v-1.0.1.3", splash.findViewById<TextView>(R.id.tvAppVersion).text.toString())
        // The next screen may already have started during setup or may start only after a delay,
        // so a first result is kept and polling continues until one appears.
        var next = nextStarted()
        waitUntil { next = next ?: nextStarted(); next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInUserGoesHome() {
        signIn(STUDENT_MOBILE, STUDENT_PASS)
        launch(SplashActivity::class.java)
        var next = nextStarted()
        waitUntil { next = next ?: nextStarted(); next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun newerServerVersionOffersUpdate() {
        Backend.server.setSplash("10104", false)
        launch(SplashActivity::class.java)
        // The wait ends only once an offer dialog with a later button exists.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvUpdateLater) != null }
        val offer = ShadowDialog.getLatestDialog()
        offer.findViewById<TextView>(R.id.tvUpdateLater).performClick()
        var next = nextStarted()
        waitUntil { next = next ?: nextStarted(); next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)

        Backend.server.setSplash("10104", true)
        val forced = launch(SplashActivity::class.java).get()
        // Comparing by identity waits for a new dialog rather than accepting the offer left from
        // before.
        waitUntil { ShadowDialog.getLatestDialog() !== offer }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvUpdateLater).performClick()
        // When the update is forced, the later button finishes the splash screen instead of moving
        // on.
        assertTrue(forced.isFinishing)
        assertEquals(null, nextStarted())
    }

    @Test
    fun offlineShowsNoInternet() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app treat the device as offline before any request is
        // made.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        launch(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.no_connection_message_title),
            dialog.findViewById<TextView>(R.id.tvResponseTitle).text.toString())
        assertEquals(null, nextStarted())
    }
}
