package webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.kpscvaani.kpscvaani.MainActivity;

import java.net.URISyntaxException;

public final class UrlHandlingClient extends WebViewClient {

    public final MainActivity activity;

    public UrlHandlingClient( MainActivity activity ) {

        this.activity = activity;

    }

    @Override
    public final boolean shouldOverrideUrlLoading( WebView view , WebResourceRequest request ) {
        String url = request.getUrl().toString();

        try {

            // Handle http and https URLs normally within WebView
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false; // Let WebView handle normally
            }

            // Handle UPI payment links and other custom schemes like phonepe://, tez:, etc.
            if (url.startsWith("upi://") || url.startsWith("phonepe://") || url.startsWith("tez:") ||
                    url.startsWith("paytmmp:") || url.startsWith("mailto:") || url.startsWith("tel:") ||
                    url.startsWith("sms:") || url.startsWith("whatsapp://")) {
                try {
                    // The activity starts the intent; when no app can handle it a toast is shown
                    // instead, and the navigation is still consumed.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(view.getContext(), "No app available to handle this request.", Toast.LENGTH_SHORT).show();
                    return true;
                }
            }

            // Handle intent:// scheme
            if (url.startsWith("intent://")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding the browsable category and clearing the component and selector means
                    // the intent resolves only by its action, data and categories among activities
                    // that accept browsable links, never to a class named in the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        // Fallback to browser_fallback_url if app not installed, only for http and https
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        // Only an http or https fallback is loaded, and it goes into the
                        // activity's webView field rather than the view argument.
                        if (fallbackUrl != null && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://"))) {
                            activity.webView.loadUrl(fallbackUrl);
                        } else {
                            Toast.makeText(view.getContext(), "App not installed and no fallback URL provided.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Handle geo: scheme for maps
            if (url.startsWith("geo:")) {
                try {
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(view.getContext(), "No app available to handle maps.", Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            // Any other scheme is unsupported
            Toast.makeText(view.getContext(), "Unsupported URL scheme: " + url, Toast.LENGTH_SHORT).show();
            return true; // Consume the request

        }

        catch ( Exception e ) {

            e.printStackTrace();

        }

        // Reached only when an unexpected exception escapes the branches above; the decision then
        // falls to the default WebViewClient behaviour.
        return super.shouldOverrideUrlLoading( view , request );

    }


}
