package com.syvetra.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetra.app.ui.splash.SplashActivity;

import stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): runs the backend stand-in, opens the launcher activity under
 * Robolectric with the proxy setting pointing the app's base URL at the stand-in, and prints what
 * the splash and the screen it goes on to show. Not a test; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("Backend stand-in on 127.0.0.1:" + server.port());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print("SplashActivity", splash);
            Intent next = null;
            long deadline = System.currentTimeMillis() + 15_000;
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(20);
            }
            if (next == null) {
                System.out.println("The splash went nowhere (see the dialog it shows).");
                return;
            }
            Class<? extends Activity> target =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(target, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(target.getSimpleName(), screen);
        } finally {
            server.stop();
        }
    }

    private static void print(String name, Activity activity) {
        StringBuilder out = new StringBuilder("== " + name + " shows:");
        collect(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            out.append("\n  ").append(shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
