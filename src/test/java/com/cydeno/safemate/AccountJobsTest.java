package com.cydeno.safemate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.UI.*;
import com.cydeno.safemate.Util.PhoneBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StandIns;

/** S1 and jobs A1-A12: start, log in, register, reset, and the account screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PW = "password1";

    @BeforeClass
    public static void up() {
        StandIns.start();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits for a CustomDialog with this message and returns it. */
    static Dialog dialog(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        Dialog[] d = new Dialog[1];
        Jobs.waitFor("dialog " + text, 15000, () -> {
            d[0] = ShadowDialog.getLatestDialog();
            return d[0] != null && d[0].isShowing()
                    && text.equals(((TextView) d[0].findViewById(R.id.custom_dialog_message)).getText().toString());
        });
        return d[0];
    }

    @Test
    public void s1_startShowsVersionThenLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        String shown = ((TextView) start.findViewById(R.id.start_version_text)).getText().toString();
        assertTrue(shown, shown.contains(PhoneBase.getAppVersionName(start)));
        UserQuickLoginActivity quick = Jobs.next(start, UserQuickLoginActivity.class, 5000);
        assertTrue(start.isFinishing());
        // no SIM number: coming from the start screen, the one-tap screen hands over to the login screen
        UserLoginActivity login = Jobs.next(quick, UserLoginActivity.class, 5000);
        assertTrue(quick.isFinishing());
        assertTrue(login.findViewById(R.id.user_login_btn).isShown());
    }

    @Test
    public void a1_logInWithPhoneAndPassword() {
        StandIns.account("13800000001", PW);
        MainActivity main = Jobs.logIn("13800000001", PW);
        assertFalse(main.isFinishing());
        assertEquals("13800000001", new SystemManager(main).getSharedCurrentAccount());
    }
}
