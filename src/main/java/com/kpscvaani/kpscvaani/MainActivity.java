/*
 * Shows a single full-screen WebView with JavaScript on, which loads the home URL from string
 * resources.
 */
package com.kpscvaani.kpscvaani;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import webview.ChromeClient;
import webview.UrlHandlingClient;

public final class MainActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
        webView = new WebView( this );
        webView.getSettings( ).setJavaScriptEnabled( true );
        webView.setWebViewClient( new UrlHandlingClient( this ) );
        webView.setWebChromeClient( new ChromeClient( ) );
        // Clients are set before loading, so the first navigation already passes through
        // UrlHandlingClient.
        webView.loadUrl( getString( R.string.home_url ) );
        setContentView( webView );

    }


}
