/*
 * Opens a portal login page in a web view with JavaScript on, sending the given request headers
 * with the first load. readHeaders turns the flat JSON name-value list into the map that loadUrl
 * takes.
 */
package com.telvovia.stbemu.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovia.stbemu.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The alternative login of a Stalker portal: its login page ("url" extra) in a web view, requested
 * with the headers of the portal request that asked for it ("headers" extra, the request's headers
 * as JSON: {"namesAndValues": [name, value, name, value, ...]}).
 */
public class StalkerLoginActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.stalker_login_title);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url, readHeaders(getIntent().getStringExtra("headers")));
        }
    }

    /** The name-value pairs of the JSON headers; none when the JSON is missing or of another shape. */
    static Map<String, String> readHeaders(String json) {
        Map<String, String> headers = new HashMap<>();
        if (json == null) {
            return headers;
        }
        // Text that is not JSON makes parseString throw out of this method; the checks below only
        // cover valid JSON of another shape.
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonObject()) {
            return headers;
        }
        JsonObject object = root.getAsJsonObject();
        if (!object.has("namesAndValues") || !object.get("namesAndValues").isJsonArray()) {
            return headers;
        }
        JsonArray namesAndValues = object.getAsJsonArray("namesAndValues");
        // Items are read two at a time, and a trailing name without a value is dropped: a 5-item
        // array gives the pairs at 0-1 and 2-3. A repeated name keeps its last value.
        for (int i = 0; i + 1 < namesAndValues.size(); i += 2) {
            headers.put(namesAndValues.get(i).getAsString(), namesAndValues.get(i + 1).getAsString());
        }
        return headers;
    }
}
