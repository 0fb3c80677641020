package com.velrolio;

import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView keeps no record of postUrl: this one keeps the last post, so the tests
 * can read the address and form a screen sent (registered in robolectric.properties).
 */
@Implements(WebView.class)
public class ShadowPostingWebView extends ShadowWebView {
    private String lastPostUrl;
    private String lastPostData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        lastPostUrl = url;
        lastPostData = new String(postData, StandardCharsets.UTF_8);
    }

    public String getLastPostUrl() {
        return lastPostUrl;
    }

    public String getLastPostData() {
        return lastPostData;
    }
}
