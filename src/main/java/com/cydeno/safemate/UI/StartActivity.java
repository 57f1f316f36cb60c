/*
 * Splash screen that shows "V" plus the app's version name. After START_HOLD_TIME milliseconds it
 * opens the quick-login screen, tagged as entered from here, and finishes itself.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.safemate.databinding.ActivityStartBinding;

/**
 * 启动界面：显示版本号，停留片刻后进入登录
 */
public class StartActivity extends BaseUI {
    /** Set once a login has opened the main screen. */
    public static boolean islogin = false;

    /**
     * Bound to the main looper so enterLogin runs on the UI thread. onDestroy clears its queue, so
     * leaving the splash early never starts the login screen from a destroyed activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartBinding binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.startVersionText.setText("V" + PhoneBase.getAppVersionName(this));
        handler.postDelayed(this::enterLogin, MainDefine.DefaultData.START_HOLD_TIME);
    }

    private void enterLogin() {
        Intent intent = new Intent(this, UserQuickLoginActivity.class);
        intent.putExtra(MainDefine.Extra.ENTER_FROM_PAGE, MainDefine.Extra.ENTER_FROM_PAGE_VALUE_FROM_STARTACTIVITY);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
