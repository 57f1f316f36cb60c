/*
 * Shows one user-manual topic in a WebView. The topic number from the intent picks both the screen
 * title from a string array and the page path from PAGES. The page is loaded from the server
 * domain kept in shared settings, with a language query parameter added.
 */
package com.cydeno.safemate.UI;

import android.os.Bundle;
import android.view.View;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.safemate.databinding.ActivityPersonalUserManualWebBinding;

/**
 * Shows one user-manual topic ("user_manual_type" 1-6) as a page of the current server.
 */
public class PersonalUserManualWebActivity extends BaseUI {

    /**
     * Indexed by topic minus one, so its order must match the topic constants from USER_MANAGE to
     * PRIVACY_POLICY and the order of the title array.
     */
    private static final String[] PAGES = {HTTPInfoDefine.URL_USER_MANAGE, HTTPInfoDefine.URL_DEVICE_MANAGE,
            HTTPInfoDefine.URL_PLACE_MANAGE, HTTPInfoDefine.URL_DEVICE_CONTROL, HTTPInfoDefine.URL_ANNOUNCEMENTS,
            HTTPInfoDefine.URL_PRIVACY_POLICY};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPersonalUserManualWebBinding binding = ActivityPersonalUserManualWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.personalUserManualWebBackBtn.setOnClickListener((View v) -> finish());

        int type = getIntent().getIntExtra(MainDefine.Extra.USER_MANUAL_TYPE, MainDefine.UserManualType.USER_MANAGE);
        // Out-of-range topics fall back to the first one, so the type - 1 indexing below stays
        // inside PAGES and the title array.
        if (type < MainDefine.UserManualType.USER_MANAGE || type > MainDefine.UserManualType.PRIVACY_POLICY) {
            type = MainDefine.UserManualType.USER_MANAGE;
        }
        binding.personalUserManualWebTitle.setText(getResources().getStringArray(R.array.personal_user_manual_web_titles)[type - 1]);

        // 繁体中文优先, 其他语言用英文
        String currentlanguage = "en";
        // Traditional Chinese is tested before general Chinese, so it wins if both checks hold;
        // for example, such a phone gets "?language=zhtw" and any other language gets
        // "?language=en".
        if (PhoneBase.isChineseTraditionalLanguage(this)) {
            currentlanguage = "zhtw";
        } else if (PhoneBase.isChineseLanguage(this)) {
            currentlanguage = "zhcn";
        }
        binding.personalUserManualWebview.getSettings().setJavaScriptEnabled(true);
        binding.personalUserManualWebview.loadUrl(HTTPInfoDefine.GetHtmlUrl(new SystemManager(this).getSharedCurrentServerDomain(),
                PAGES[type - 1] + "?language=" + currentlanguage));
    }
}
