/*
 * Shows a WebView that loads one fixed site, with MyAppWebViewClient deciding which links stay
 * inside the view.
 */
package com.id.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class BuscadorActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscador);

        webView = findViewById(R.id.webView);
        // The client is set before loadUrl, so even the first page load passes through it.
        webView.setWebViewClient(new MyAppWebViewClient());
        webView.loadUrl("https://www.webapp.example/");
    }
}
