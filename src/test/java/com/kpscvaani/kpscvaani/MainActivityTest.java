/*
 * Checks that starting MainActivity loads the home URL with JavaScript enabled and both WebView
 * clients installed.
 */
package com.kpscvaani.kpscvaani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import webview.ChromeClient;
import webview.UrlHandlingClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeUrlWithItsClients() {
        // setup drives the activity through create, start and resume, so onCreate has run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records the last loaded URL and the clients set on the real WebView.
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(activity.getString(R.string.home_url), webView.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getWebViewClient() instanceof UrlHandlingClient);
        assertTrue(webView.getWebChromeClient() instanceof ChromeClient);
    }
}
