/*
 * Drives the UrlHandlingClient that MainActivity installs through shouldOverrideUrlLoading with
 * made-up requests. Plain web links stay in the WebView, and other schemes go out as ACTION_VIEW
 * intents. intent: links are parsed and then either started or sent to a fallback web URL, and
 * failures show a toast. ShadowActivity queues each started intent, and getNextStartedActivity
 * takes them in order.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.kpscvaani.kpscvaani.MainActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UrlHandlingClientTest {

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void start() {
        // A fresh activity per test keeps the queue of started intents empty at the start.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    // A link that the page opens, as the WebView hands it on.
    private boolean tap(String url) {
        // Only the URL varies; the request is always a main-frame GET with a gesture and no
        // headers.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // True means the client handled the link itself; false lets the WebView load it.
        return shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, request);
    }

    @Test
    public void webLinksStayInTheWebView() {
        assertFalse(tap("https://example.org/page"));
        assertFalse(tap("http://example.org/"));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void appAndMapLinksGoToAnotherApp() {
        // The URL is passed unchanged as the intent's data.
        assertTrue(tap("upi://pay?pa=a@b&am=1"));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("upi://pay?pa=a@b&am=1", started.getDataString());
        assertTrue(tap("geo:12.9,77.6"));
        assertEquals("geo:12.9,77.6", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoAppTheUserIsTold() {
        // With activity checking on, startActivity fails with ActivityNotFoundException when
        // nothing resolves the intent, so the client's no-app paths run.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(tap("tel:123"));
        assertEquals("No app available to handle this request.", ShadowToast.getTextOfLatestToast());
        assertTrue(tap("geo:0,0"));
        assertEquals("No app available to handle maps.", ShadowToast.getTextOfLatestToast());
        assertTrue(tap("ftp://example.org/"));
        // An unknown scheme gets a message naming the whole URL.
        assertEquals("Unsupported URL scheme: ftp://example.org/", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void intentLinkStartsTheAppThatResolvesIt() {
        ComponentName app = new ComponentName("org.example.app", "org.example.app.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("example");
        // Registering an activity whose filter accepts VIEW on scheme example, with BROWSABLE and
        // DEFAULT, lets the parsed intent resolve.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        assertTrue(tap("intent://open#Intent;scheme=example;package=org.example.app;component=org.example.app/.Main;end"));
        Intent started = shadow.getNextStartedActivity();
        // The intent URL's host and path are joined with the scheme taken from its fragment.
        assertEquals("example://open", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The started intent carries BROWSABLE and no explicit component, even though the URL
        // named one.
        assertNull(started.getComponent());
    }

    @Test
    public void intentLinkWithoutAppFallsBackOrTellsTheUser() {
        assertTrue(tap("intent://open#Intent;scheme=example;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fget;end"));
        // The fallback is percent-decoded and loaded in the WebView.
        assertEquals("https://example.org/get", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(tap("intent://open#Intent;scheme=example;S.browser_fallback_url=file%3A%2F%2F%2Fsdcard%2Fpage.html;end"));
        // A file fallback is not loaded, so the last URL is still the earlier one, yet the link is
        // still reported as handled.
        assertEquals("https://example.org/get", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(tap("intent://open#Intent;scheme=example;end"));
        // Without a fallback, the user gets a toast.
        assertEquals("App not installed and no fallback URL provided.", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
    }
}
