/*
 * Drives the account screens end to end under Robolectric. Each test seeds its accounts through
 * StandIns and taps through the real activities by view id. It then checks the outcome on screen,
 * in local table_user rows, in shared preferences, and through direct posts to the server scripts.
 * Screens are followed with Jobs.next from one activity to the one it starts, and asynchronous
 * replies are awaited with Jobs.waitFor conditions. StandIns.start runs once for the whole class,
 * so every test shares one server state. Each test therefore uses its own phone number so that
 * accounts never collide.
 */
package com.cydeno.safemate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Factory.ViewModelFactoryX;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.UI.*;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.safemate.viewmodel.UserRegisterViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.StandIns;

/** S1 and jobs A1-A12: start, log in, register, reset, and the account screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Every seeded account starts with this password. Tests that change it switch to a value of
     * their own.
     */
    private static final String PW = "password1";

    @BeforeClass
    public static void up() {
        StandIns.start();
    }

    @After
    public void down() {
        Jobs.closeWindows();
    }

    /**
     * Assumes the id names an EditText in this activity; any other view type throws
     * ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits for a CustomDialog with this message and returns it. */
    static Dialog dialog(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        // A one-element array lets the lambda hand back the dialog it matched, since a local
        // captured by a lambda must be effectively final.
        Dialog[] d = new Dialog[1];
        Jobs.waitFor("dialog " + text, 15000, () -> {
            d[0] = ShadowDialog.getLatestDialog();
            // Only the most recent dialog is examined, and it must be showing with exactly this
            // message. An older matching dialog hidden behind a newer one does not count.
            return d[0] != null && d[0].isShowing()
                    && text.equals(((TextView) d[0].findViewById(R.id.custom_dialog_message)).getText().toString());
        });
        return d[0];
    }

    /** Waits for the code the cloud stand-in sent to this phone number (its log is the SMS). */
    static String code(String phone) {
        // The capture is the six digits after "verification code" on a line that mentions the
        // phone. For example, "SMS to 13800000005, verification code 123456" yields "123456".
        Pattern p = Pattern.compile("SMS to .*" + phone + ".*verification code (\\d{6})");
        String[] code = new String[1];
        Jobs.waitFor("code sent to " + phone, 15000, () -> {
            // The whole log is rescanned on every poll, and a later match overwrites an earlier
            // one. So when a number was sent several codes, the newest one in the log wins.
            for (String line : StandIns.log()) {
                Matcher m = p.matcher(line);
                if (m.find()) {
                    code[0] = m.group(1);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** Taps OK on a dialog shown by the app. */
    static void ok(Dialog d) {
        d.findViewById(R.id.custom_dialog_ok_btn).performClick();
    }

    /** Settings tab, then the account entry: the account screen. */
    static PersonalAccountManageActivity accountScreen(MainActivity main) {
        click(main, R.id.main_tab_bar_setting);
        // The account entry exists only once the settings tab has been built, so the click waits
        // for that view.
        Jobs.waitFor("settings tab", 5000, () -> main.findViewById(R.id.main_personal_center_user_manage_account_manage_layout) != null);
        click(main, R.id.main_personal_center_user_manage_account_manage_layout);
        return Jobs.next(main, PersonalAccountManageActivity.class, 5000);
    }

    /** A column of this account's local table_user row, or null without one. */
    static String userRow(String account, String column) {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.queryData("table_user", "user_account", account);
        // Only the first returned row is read, and no row gives null. The value is taken before
        // close because the cursor belongs to the open database.
        String v = c.moveToFirst() ? c.getString(c.getColumnIndex(column)) : null;
        db.close();
        return v;
    }

    /** The one-tap screen from the launcher, on a phone whose SIM has this (Chinese) number. */
    static UserQuickLoginActivity oneTapScreen(String phone) {
        // The number is stored with a +86 prefix and country "cn", so the app sees a Chinese SIM
        // whose local part is the given phone. Reading it requires READ_PHONE_NUMBERS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setLine1Number("+86" + phone);
        shadowOf(tm).setSimCountryIso("cn");
        // setup runs create, start and resume, so StartActivity moves on to the next screen
        // without being prompted.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return Jobs.next(start, UserQuickLoginActivity.class, 5000);
    }

    @Test
    public void s1_startShowsVersionThenLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        String shown = ((TextView) start.findViewById(R.id.start_version_text)).getText().toString();
        // Passing the shown text as the message makes a failure report what the screen actually
        // displayed.
        assertTrue(shown, shown.contains(PhoneBase.getAppVersionName(start)));
        UserQuickLoginActivity quick = Jobs.next(start, UserQuickLoginActivity.class, 5000);
        // The start screen finishes after handing over, so going back never returns to it.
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
        // Checking the account SystemManager stores as current proves the login was recorded, not
        // merely that MainActivity opened.
        assertEquals("13800000001", new SystemManager(main).getSharedCurrentAccount());
    }

    @Test
    public void a1_wrongPasswordAndUnknownAccountShowTheirDialogs() {
        StandIns.account("13800000011", PW);
        UserLoginActivity login = Jobs.loginScreen();
        type(login, R.id.user_login_edit_account_edit, "13800000011");
        type(login, R.id.user_login_edit_password_edit, "password2");
        click(login, R.id.user_login_btn);
        // Each dialog is dismissed so the next attempt is not hidden behind it. This also ensures
        // the latest-dialog check in dialog() sees the new one.
        ok(dialog(R.string.http_error_password_wrong));
        type(login, R.id.user_login_edit_account_edit, "13800000019");
        type(login, R.id.user_login_edit_password_edit, PW);
        click(login, R.id.user_login_btn);
        ok(dialog(R.string.http_error_account_not_exist));
        // Neither refused attempt may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void a2_autoLoginOnNextStart() {
        StandIns.account("13800000002", PW);
        PersonalAccountManageActivity manage = accountScreen(Jobs.logIn("13800000002", PW));
        click(manage, R.id.personal_account_manage_auto_login_btn);
        // The button stores "1" in the local row's login_method column. The test waits for that,
        // then checks the same flag on the server through get_user_data.php.
        Jobs.waitFor("auto-login stored", 10000, () -> "1".equals(userRow("13800000002", "login_method")));
        assertTrue(Jobs.post("get_user_data.php", "account", "13800000002").contains("\"login_method\":\"1\""));
        // the next start logs in without a tap
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Reaching MainActivity from the one-tap screen with no click proves the stored auto-login
        // was used.
        Jobs.main(Jobs.next(start, UserQuickLoginActivity.class, 5000));
    }

    @Test
    public void a3_oneTapLoginWithTheSimNumber() {
        StandIns.account("13800000003", PW);
        UserQuickLoginActivity quick = oneTapScreen("13800000003");
        // The account field is prefilled with the SIM number without its +86 prefix.
        assertEquals("13800000003", ((EditText) quick.findViewById(R.id.user_login_edit_account_edit)).getText().toString());
        click(quick, R.id.user_quick_login_btn);
        MainActivity main = Jobs.main(quick);
        assertEquals("13800000003", new SystemManager(main).getSharedCurrentAccount());
    }

    @Test
    public void a4_oneTapMismatchChecksTheNumberItUsed() {
        StandIns.account("13800000014", PW);
        // Logging in first with devicetoken "another-phone" binds the account elsewhere, so this
        // phone's attempt is answered with a phone mismatch.
        Jobs.post("user_login.php", "account", "13800000014", "password", PW, "devicetoken", "another-phone");
        UserQuickLoginActivity quick = oneTapScreen("13800000014");
        click(quick, R.id.user_quick_login_btn);
        ok(dialog(R.string.http_error_phone_mismatch));
        UserIdentityAuthenticationActivity id = Jobs.next(quick, UserIdentityAuthenticationActivity.class, 5000);
        // The identity screen must receive the number the one-tap login used.
        assertEquals("13800000014", ((EditText) id.findViewById(R.id.user_identity_authentication_phone_edit)).getText().toString());
    }

    @Test
    public void a4_identityCheckAfterPhoneMismatch() {
        StandIns.account("13800000004", PW);
        // the account's own phone logged in before
        Jobs.post("user_login.php", "account", "13800000004", "password", PW, "devicetoken", "another-phone");
        UserLoginActivity login = Jobs.loginScreen();
        type(login, R.id.user_login_edit_account_edit, "13800000004");
        type(login, R.id.user_login_edit_password_edit, PW);
        click(login, R.id.user_login_btn);
        ok(dialog(R.string.http_error_phone_mismatch));
        UserIdentityAuthenticationActivity id = Jobs.next(login, UserIdentityAuthenticationActivity.class, 5000);
        assertEquals("13800000004", ((EditText) id.findViewById(R.id.user_identity_authentication_phone_edit)).getText().toString());
        // The code must be requested before code() is called, because code() waits for that
        // request's line in the StandIns log.
        click(id, R.id.user_identity_authentication_captcha_btn);
        type(id, R.id.user_identity_authentication_captcha_edit, code("13800000004"));
        click(id, R.id.user_identity_authentication_ok_btn);
        Jobs.waitFor("identity confirmed", 10000, id::isFinishing);
        // After identity is confirmed, the login screen's fields are still filled, so the same
        // attempt is repeated and must now reach MainActivity.
        click(login, R.id.user_login_btn);
        Jobs.main(login);
    }

    @Test
    public void a5_registerWithTheCodeFromTheLog() {
        UserLoginActivity login = Jobs.loginScreen();
        click(login, R.id.user_login_register_btn);
        UserRegisterCheckActivityX reg = Jobs.next(login, UserRegisterCheckActivityX.class, 5000);
        // With the same owner, ViewModelProvider returns the instance the screen already holds, so
        // its LiveData reflects the screen's own state.
        UserRegisterViewModel vm = new ViewModelProvider(reg, new ViewModelFactoryX()).get(UserRegisterViewModel.class);
        // an empty number is refused by the screen's own check
        click(reg, R.id.user_register_check_phone_btn);
        // Nothing has been typed yet, so only the screen's empty-number check can produce this
        // state.
        Jobs.waitFor("warning", 5000, () -> vm.getFormState().getValue() != null);
        assertEquals(reg.getString(R.string.user_register_dialog_phone_is_empty), vm.getFormState().getValue().getMessage());
        type(reg, R.id.user_register_check_phone_edit, "13800000005");
        type(reg, R.id.user_register_check_email_edit, "a5@example.com");
        click(reg, R.id.user_register_check_phone_btn);
        // The code is read only after the phone button sent the request for it.
        type(reg, R.id.user_register_check_captcha_edit, code("13800000005"));
        ((CheckBox) reg.findViewById(R.id.user_register_check_declaration_box)).setChecked(true);
        click(reg, R.id.user_register_check_next_btn);
        UserRegisterInformationActivity info = Jobs.next(reg, UserRegisterInformationActivity.class, 10000);
        type(info, R.id.user_register_information_email_edit, "a5@example.com");
        type(info, R.id.user_register_information_password_edit, PW);
        type(info, R.id.user_register_information_verify_password_edit, PW);
        click(info, R.id.user_register_information_finish_btn);
        // The success dialog must be confirmed before the information screen finishes.
        ok(dialog(R.string.user_register_dialog_success_message));
        Jobs.waitFor("registered", 15000, info::isFinishing);
        // The information screen's result goes back to the check screen, which must then finish as
        // well and leave the login screen on top.
        Jobs.result(reg, info);
        assertTrue(reg.isFinishing());
        // the new account logs in and has its default place
        type(login, R.id.user_login_edit_account_edit, "13800000005");
        type(login, R.id.user_login_edit_password_edit, PW);
        click(login, R.id.user_login_btn);
        Jobs.main(login);
        // Registration also creates a default place on the server, found in
        // get_all_place_data.php's reply as place_default_room.
        assertTrue(Jobs.post("get_all_place_data.php", "account", "13800000005").contains("place_default_room"));
    }

    @Test
    public void a5_aWrongCodeIsRefused() {
        UserLoginActivity login = Jobs.loginScreen();
        click(login, R.id.user_login_register_btn);
        UserRegisterCheckActivityX reg = Jobs.next(login, UserRegisterCheckActivityX.class, 5000);
        UserRegisterViewModel vm = new ViewModelProvider(reg, new ViewModelFactoryX()).get(UserRegisterViewModel.class);
        type(reg, R.id.user_register_check_phone_edit, "13800000015");
        type(reg, R.id.user_register_check_email_edit, "a5@example.com");
        click(reg, R.id.user_register_check_phone_btn);
        // Picks a code that is sure to differ from the real one: "000001" when the sent code is
        // "000000", and "000000" otherwise.
        String wrong = code("13800000015").equals("000000") ? "000001" : "000000";
        type(reg, R.id.user_register_check_captcha_edit, wrong);
        ((CheckBox) reg.findViewById(R.id.user_register_check_declaration_box)).setChecked(true);
        click(reg, R.id.user_register_check_next_btn);
        // While the request runs, the state shows the waiting title. The wait passes only once a
        // shown state carries a different title, which is the server's answer.
        Jobs.waitFor("answer", 10000, () -> vm.getRegist_state().getValue() != null && vm.getRegist_state().getValue().isIsshow()
                && !vm.getRegist_state().getValue().getTitle().equals(reg.getString(R.string.custom_dialog_wait_title_text)));
        assertEquals(reg.getString(R.string.http_error_captcha_error), vm.getRegist_state().getValue().getTitle());
        // A refused code keeps the user on the check screen.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void a6_readTheDisclaimer() throws IOException {
        UserLoginActivity login = Jobs.loginScreen();
        click(login, R.id.user_login_register_btn);
        UserRegisterCheckActivityX reg = Jobs.next(login, UserRegisterCheckActivityX.class, 5000);
        click(reg, R.id.user_register_check_declaration_btn);
        WebDisclaimerAgreementActivity web = Jobs.next(reg, WebDisclaimerAgreementActivity.class, 5000);
        WebView view = web.findViewById(R.id.web_disclaimer_agreement_webview);
        // The WebView loads asynchronously, so the test waits for a URL and then fetches that URL
        // itself. ISO-8859-1 maps every byte to a character, so decoding never fails whatever the
        // page's encoding, and the search ignores case.
        Jobs.waitFor("page loaded", 10000, () -> shadowOf(view).getLastLoadedUrl() != null);
        String page = new String(new URL(shadowOf(view).getLastLoadedUrl()).openStream().readAllBytes(), "ISO-8859-1");
        assertTrue(page, page.toLowerCase().contains("disclaimer"));
    }

    @Test
    public void a7_resetAForgottenPassword() {
        StandIns.account("13800000007", PW);
        UserLoginActivity login = Jobs.loginScreen();
        click(login, R.id.user_login_forget_btn);
        UserForgetCheckActivity check = Jobs.next(login, UserForgetCheckActivity.class, 5000);
        type(check, R.id.user_forget_check_phone_edit, "13800000007");
        click(check, R.id.user_forget_check_phone_btn);
        type(check, R.id.user_forget_check_captcha_edit, code("13800000007"));
        click(check, R.id.user_forget_check_next_btn);
        UserForgetResetActivity reset = Jobs.next(check, UserForgetResetActivity.class, 10000);
        type(reset, R.id.user_forget_reset_new_password_edit, "password7");
        type(reset, R.id.user_forget_reset_confirm_password_edit, "password7");
        click(reset, R.id.user_forget_reset_finish_btn);
        ok(dialog(R.string.personal_account_manage_password_dialog_password_modify_success));
        // The reset screen finishes once its success dialog is confirmed, and its result closes
        // the check screen too. That leaves the login screen, where only the new password is
        // tried.
        assertTrue(reset.isFinishing());
        Jobs.result(check, reset);
        assertTrue(check.isFinishing());
        type(login, R.id.user_login_edit_account_edit, "13800000007");
        type(login, R.id.user_login_edit_password_edit, "password7");
        click(login, R.id.user_login_btn);
        Jobs.main(login);
    }

    @Test
    public void a8_logOut() {
        StandIns.account("13800000008", PW);
        MainActivity main = Jobs.logIn("13800000008", PW);
        PersonalAccountManageActivity manage = accountScreen(main);
        click(manage, R.id.personal_account_manage_logout_btn);
        // Logging out returns the account screen's result to MainActivity, which opens the login
        // screen and finishes itself.
        Jobs.result(main, manage);
        UserLoginActivity login = Jobs.next(main, UserLoginActivity.class, 5000);
        assertTrue(main.isFinishing());
        // The login screen keeps the last account filled in. The user_personal preference
        // login_mode reads 0 after logging out.
        assertEquals("13800000008", ((EditText) login.findViewById(R.id.user_login_edit_account_edit)).getText().toString());
        assertEquals(0, new SystemManager(login).getIntSharedPreferences("user_personal", "login_mode"));
    }

    @Test
    public void a9_deleteOwnAccount() {
        StandIns.account("13800000009", PW);
        MainActivity main = Jobs.logIn("13800000009", PW);
        PersonalAccountManageActivity manage = accountScreen(main);
        click(manage, R.id.personal_account_manage_deregister_layout);
        // The first dialog asks for confirmation of the deletion, and the second reports that it
        // succeeded.
        ok(dialog(R.string.personal_account_manage_dialog_deregister_account));
        ok(dialog(R.string.personal_account_manage_password_dialog_delete_account_success));
        assertTrue(manage.isFinishing());
        Jobs.result(main, manage);
        UserLoginActivity login = Jobs.next(main, UserLoginActivity.class, 5000);
        // Only the password is typed; the account field is expected to be prefilled with the
        // deleted account, as after a logout.
        type(login, R.id.user_login_edit_password_edit, PW);
        click(login, R.id.user_login_btn);
        // dialog() fails the test when the message never appears, so its return value is not
        // needed.
        dialog(R.string.http_error_account_not_exist);
    }

    @Test
    public void a10_changeTheProfilePhoto() throws IOException {
        StandIns.account("13800000010", PW);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Gives StatFs on the pictures directory 1000 blocks, all free and available, for any
        // space check the screen makes there.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), 1000, 1000, 1000);
        MainActivity main = Jobs.logIn("13800000010", PW);
        PersonalAccountManageActivity manage = accountScreen(main);
        click(manage, R.id.personal_account_manage_profile_photo);
        // The profile photo entry starts a picker for a result. The test answers it with an 8x8
        // JPEG written to the cache directory.
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the crop app writes its output where the screen asked
        Intent crop = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(manage).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload counts as done once a StandIns log line mentions the account's
        // profile_photo.jpg path.
        Jobs.waitFor("photo uploaded", 10000, () -> StandIns.log().stream().anyMatch(l -> l.contains("13800000010/profile_photo.jpg")));
        // the next login downloads it again
        File local = new File(PhoneBase.getSDCardPath() + "/yet/images/13800000010/profile_photo.jpg");
        // Deleting the local copy, which must have existed, proves the next login downloads the
        // photo instead of finding the old file.
        assertTrue(local.delete());
        Jobs.logIn("13800000010", PW);
        Jobs.waitFor("photo downloaded", 10000, local::exists);
    }

    @Test
    public void a11_changeEmail() {
        StandIns.account("13800000021", PW);
        PersonalAccountManageActivity manage = accountScreen(Jobs.logIn("13800000021", PW));
        click(manage, R.id.personal_account_manage_modify_email_layout);
        PersonalAccountManageEmailActivity email = Jobs.next(manage, PersonalAccountManageEmailActivity.class, 5000);
        type(email, R.id.personal_account_manage_email_email_edit, "a11@example.com");
        click(email, R.id.personal_account_manage_email_ok_btn);
        ok(dialog(R.string.personal_account_manage_email_dialog_email_modify_success));
        assertTrue(email.isFinishing());
        // Checks that the server, not just the screen, holds the new address.
        assertTrue(Jobs.post("get_user_data.php", "account", "13800000021").contains("a11@example.com"));
        click(manage, R.id.personal_account_manage_modify_email_layout);
        email = Jobs.next(manage, PersonalAccountManageEmailActivity.class, 5000);
        // On reopening, the current address appears as the field's hint, not as its text.
        assertEquals("a11@example.com", ((EditText) email.findViewById(R.id.personal_account_manage_email_email_edit)).getHint().toString());
    }

    @Test
    public void a12_changePassword() {
        StandIns.account("13800000012", PW);
        MainActivity main = Jobs.logIn("13800000012", PW);
        PersonalAccountManageActivity manage = accountScreen(main);
        click(manage, R.id.personal_account_manage_modify_password_layout);
        PersonalAccountManagePasswordActivity pw = Jobs.next(manage, PersonalAccountManagePasswordActivity.class, 5000);
        type(pw, R.id.personal_account_manage_password_old_edit, PW);
        type(pw, R.id.personal_account_manage_password_new_edit, "password12");
        type(pw, R.id.personal_account_manage_password_confirm_new_edit, "password12");
        click(pw, R.id.personal_account_manage_password_btn);
        ok(dialog(R.string.personal_account_manage_password_dialog_password_modify_success));
        assertTrue(pw.isFinishing());
        // The local table_user row must hold the new password as soon as the change is confirmed.
        assertEquals("password12", userRow("13800000012", "user_password"));
        // log out, and the new password logs in
        click(manage, R.id.personal_account_manage_logout_btn);
        Jobs.result(main, manage);
        UserLoginActivity login = Jobs.next(main, UserLoginActivity.class, 5000);
        type(login, R.id.user_login_edit_password_edit, "password12");
        click(login, R.id.user_login_btn);
        Jobs.main(login);
    }
}
