/*
 * WebChromeClient subclass that overrides nothing, so every callback keeps the platform default.
 */
package webview;

import android.webkit.WebChromeClient;

public final class ChromeClient extends WebChromeClient {
}
