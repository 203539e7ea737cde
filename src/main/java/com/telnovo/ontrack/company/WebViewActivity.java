/*
 * Shows the page named by the "url" intent extra in a WebView, with JavaScript and pinch or button
 * zoom enabled, under a toolbar whose up arrow acts like the back button.
 */
package com.telnovo.ontrack.company;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.ontrack.R;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Null when the launching intent did not put a "url" extra.
        String url = getIntent().getStringExtra("url");
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Yo! FoodieApp");



        WebView webView =  findViewById(R.id.webView);

        //Enable Javascript
            webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
         // Renders the WebView in software instead of through hardware acceleration.
         webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         // A WebChromeClient lets the page use browser UI features such as JavaScript alert
         // dialogs and progress updates.
         webView.setWebChromeClient(new WebChromeClient());

        //Load url in webview
        webView.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like the system back button.
        onBackPressed();
        return true;
    }
}
