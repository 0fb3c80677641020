/*
 * Opens the page named by the "url" intent extra in an in-app web view, with the "title" extra as
 * the toolbar title. Links stay inside the view, and Back walks the web history before leaving the
 * screen.
 */
package com.velrolio.activity.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.widget.ProgressWebView;

/**
 * 网页：标题为 "title"，打开 "url"
 */
public class WebviewActivity extends BaseActivity {

    @BindView(R.id.webview_content)
    ProgressWebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        initView();
    }

    private void initView() {
        // 页面内的链接仍在本界面打开
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the URL here and returning true stops the system from handing the link
                // to another app.
                return true;
            }
        });
        mWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened in this view; the activity closes only when the
        // view has no history left.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
