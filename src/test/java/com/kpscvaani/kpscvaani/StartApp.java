/*
 * Resolves the launcher activity from the manifest, starts it with the launch intent and prints
 * what its WebView loaded.
 */
package com.kpscvaani.kpscvaani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app under Robolectric as a launcher does: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when no activity is declared for launch, which makes the next line fail.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass rejects a class that is not an Activity.
        Class<? extends Activity> named = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(named, launch).setup().get();
        // The cast assumes the launcher activity is MainActivity; any other class throws
        // ClassCastException.
        System.out.println("Started " + named.getName() + ", its WebView loaded "
                + shadowOf(((MainActivity) activity).webView).getLastLoadedUrl());
    }
}
