/*
 * Shows an about page in a WebView with a back button that closes the screen. The page URL joins
 * the server domain kept by SystemManager with "about.html" and a language query taken from the
 * device language.
 */
package com.cydeno.safemate.UI;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

public class PersonalAboutUsActivity extends BaseUI implements View.OnClickListener {
    private ImageButton backbtn;
    private WebView webview;

    private SystemManager sysManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_about_us);

        // Must run before initView, which reads sysManager to build the page URL.
        initSystemManager();
        initView();
    }

    /*
     ***************************************************数据事件******************************************************
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_center_about_us_back_btn:
                finish();
                break;
        }
    }

    /*
     ***************************************************私有函数******************************************************
     */
    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.personal_center_about_us_back_btn);
        if (backbtn != null) backbtn.setOnClickListener(this);

        webview = (WebView) findViewById(R.id.personal_center_about_us_webview);
        webview.getSettings().setJavaScriptEnabled(true);
        if (webview != null) {
            // The order of checks decides the code: a Traditional Chinese device gets "zhtw", any
            // other Chinese gets "zhcn", and every other language gets "en".
            String currentlanguage = "en";
            if (PhoneBase.isChineseTraditionalLanguage(this)) {
                currentlanguage = "zhtw";
            } else if (PhoneBase.isChineseLanguage(this)) {
                currentlanguage = "zhcn";
            }
            webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), "about.html"+"?language="+currentlanguage));
        }
    }

    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }
}
