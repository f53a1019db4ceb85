/*
 * Opens a screen holding a single WebView and loads into it a URL taken from the string resources.
 */
package com.lanvoria.android.gocompanion.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;

/**
 * Shows the privacy policy page, opened from the drawer.
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView, because it looks up the WebView in the layout just
        // set; before that webView is null and the load below would throw.
        ButterKnife.bind(this);

        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
