package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentMeNewBinding;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.model.SimpleUser;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.PhoneActivity;
import com.zalveren.bunnylive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.bunnylive.ui.activity.SettingActivity;
import com.zalveren.bunnylive.ui.fragment.AccountFreezeDialogFragment;
import com.zalveren.bunnylive.ui.fragment.ForgetPasswordFragment;
import com.zalveren.bunnylive.ui.fragment.LogoutDialogFragment;
import com.zalveren.bunnylive.ui.fragment.MeFragment;
import com.zalveren.bunnylive.ui.view.LoginEditView;
import com.zalveren.miaolive.util.KV;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/** Jobs J1–J7: log in, register, forgotten password, social log-in, guest token, log out; from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    private static State st() {
        return StandInServer.shared().state;
    }

    /** The app keeps its database and settings for the whole run: each test starts as a new install. */
    @Before
    @After
    public void newInstall() {
        DataBase db = DataBase.getDbInstance(RuntimeEnvironment.getApplication());
        for (SimpleUser u = db.getLastLoginUser(); u != null; u = db.getLastLoginUser()) db.deleteUser(u.getIdx());
        KV.putValue("login_user", "");
    }

    /** A user who logged in before starts the app: the splash screen's auto-login lands on home. */
    private static HomeActivity startLoggedIn(State.User u, String password) throws Exception {
        AppRun.rememberLogin(u.phone, password);
        Context ctx = RuntimeEnvironment.getApplication();
        Activity a = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(HomeActivity.class, a.getClass());
        assertEquals(u.idx, signedIn().idx);
        return (HomeActivity) a;
    }

    /** A new user starts the app: the splash screen's own flow ends on the log-in screen. */
    private static LoginActivity start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Activity a = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(LoginActivity.class, a.getClass());
        return (LoginActivity) a;
    }

    /** An account of the test's own (a phone number no other test uses), with a password. */
    private static State.User account(String phone, String password) {
        synchronized (st()) {
            State.User u = st().newUser("Tester" + phone.substring(phone.length() - 3), 2);
            u.phone = phone;
            u.areaNo = "84";
            u.password = MD5.encrypt(password);
            return u;
        }
    }

    /** The code the server sent by SMS to a number (the app sends area codes as "+84"). */
    private static String sms(String phone) {
        synchronized (st()) {
            State.Sms s = st().sms.get("+84" + phone);
            return s == null ? null : s.code;
        }
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        assertTrue(Finger.tap(v));
        Idle.mainQuiet(100, 2_000);
    }

    /** A user's pause between two taps (the app ignores a second tap within 600 ms). */
    private static void pause() throws InterruptedException {
        Thread.sleep(700);
    }

    /** Log-in screen → phone log-in → register: the registration screen, on its number step. */
    private static PhoneActivity openRegister() throws Exception {
        LoginActivity a = start();
        click(a, R.id.login_phone);
        click(a, R.id.bt_register);
        Intent next = nextActivity();
        assertEquals(PhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("phone_action"));
        pause();
        return Robolectric.buildActivity(PhoneActivity.class, next).setup().get();
    }

    private static LoginEditView field(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The user signed in now: the server's session behind the socket's token. */
    private static State.User signedIn() {
        String token = BaseSocket.getInstance().getToken();
        return token == null ? null : st().userByToken(token);
    }

    private static Intent nextActivity() {
        return AppRun.next(15_000);
    }

    private static View popupView(int id) {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View v = g.getRootView(name).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void j1PhoneAndPasswordLogInLandsOnHomeAndIsRecalled() throws Exception {
        LoginActivity a = start();
        click(a, R.id.login_phone);
        // area code from the picker
        click(a, R.id.ll_gloal_roam_tv);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        assertEquals(SelectGloalRoamingActivity.class.getName(), pick.getComponent().getClassName());
        SelectGloalRoamingActivity picker = Robolectric.buildActivity(SelectGloalRoamingActivity.class, pick).setup().get();
        ((android.widget.EditText) picker.findViewById(R.id.et_search)).setText("Vietnam");   // as a user writes it, capitalised
        Idle.mainQuiet(100, 2_000);
        assertTrue(HomeUi.shows(picker.findViewById(R.id.rv), "+84"));
        ((android.widget.EditText) picker.findViewById(R.id.et_search)).setText("vietnam");
        Idle.mainQuiet(100, 2_000);
        RecyclerView rows = picker.findViewById(R.id.rv);
        assertTrue(Finger.tap(rows.getChildAt(0)));
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Idle.mainQuiet(100, 2_000);
        assertEquals("+84", field(a, R.id.username1).gloalRoam.getText().toString());

        field(a, R.id.username1).editText.setText("0911000010");
        field(a, R.id.password1).editText.setText("view1234");
        click(a, R.id.tv_login);
        Intent home = nextActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(100010, signedIn().idx);
        assertTrue(KV.getValue("login_user", "").contains("\"0911000010\""));

        // the saved account list recalls the number and password
        Finger.tap(field(a, R.id.username1).delete);
        assertEquals("", field(a, R.id.password1).editText.getText().toString());
        Finger.tap(field(a, R.id.username1).loginImg2);
        Idle.mainQuiet(100, 2_000);
        RecyclerView saved = (RecyclerView) popupView(R.id.login_user_list);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertTrue(Finger.tap(saved.getChildAt(0)));
        assertEquals("0911000010", field(a, R.id.username1).editText.getText().toString());
        assertEquals("view1234", field(a, R.id.password1).editText.getText().toString());

        // two more accounts log in: the list shows the last one first, and keeps that order when one is deleted
        for (String phone : new String[] {"0922000102", "0922000103"}) {
            account(phone, "two12345");
            field(a, R.id.username1).editText.setText(phone);
            field(a, R.id.password1).editText.setText("two12345");
            click(a, R.id.tv_login);
            assertEquals(HomeActivity.class.getName(), nextActivity().getComponent().getClassName());
        }
        Finger.tap(field(a, R.id.username1).loginImg2);
        Idle.mainQuiet(100, 2_000);
        RecyclerView three = (RecyclerView) popupView(R.id.login_user_list);
        assertEquals(3, three.getAdapter().getItemCount());
        assertTrue(Finger.tap(ProfileJobsTest.row(three, "0922000103").findViewById(R.id.delete)));
        Idle.mainQuiet(100, 2_000);
        assertTrue(Finger.tap(ProfileJobsTest.row(three, "0922000102")));   // picked: the list closes
        Finger.tap(field(a, R.id.username1).loginImg2);
        Idle.mainQuiet(100, 2_000);
        RecyclerView two = (RecyclerView) popupView(R.id.login_user_list);
        assertTrue("last log-in first: " + HomeUi.texts(two), HomeUi.shows(two.getChildAt(0), "0922000102") && HomeUi.shows(two.getChildAt(1), "0911000010"));
        // both deleted, one after the other
        assertTrue(Finger.tap(two.getChildAt(0).findViewById(R.id.delete)));
        Idle.mainQuiet(100, 2_000);
        assertTrue(Finger.tap(ProfileJobsTest.row(two, "0911000010").findViewById(R.id.delete)));
        Idle.mainQuiet(100, 2_000);
        assertEquals(0, two.getAdapter().getItemCount());
    }

    @Test
    public void j1WrongPasswordIsRefused() throws Exception {
        LoginActivity a = start();
        click(a, R.id.login_phone);
        field(a, R.id.username1).editText.setText("0911000010");
        field(a, R.id.password1).editText.setText("wrong999");
        click(a, R.id.tv_login);
        Idle.mainUntil(() -> "Wrong password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
        assertNull(AppRun.next(2_000));
        assertNull(signedIn());
        assertEquals("", KV.getValue("login_user", ""));
    }

    /** The log-in screen's phone form, switched by the link `form` to a form that asks for an SMS code to the user's phone, asks for it. */
    private static LoginActivity codeAsked(State.User me, int form) throws Exception {
        LoginActivity a = start();
        click(a, R.id.login_phone);
        click(a, form);
        field(a, R.id.phone_num).editText.setText(me.phone);
        click(a, R.id.resend);
        Idle.mainUntil(() -> sms(me.phone) != null, 10_000);
        return a;
    }

    /** J2: the code log-in screen asks for a code (CheckMobile sendType 3) and logs in with it (type 12). */
    @Test
    public void j2SmsCodeLogInLandsOnHome() throws Exception {
        State.User me = account("0922000201", "first111");
        LoginActivity a = codeAsked(me, R.id.tv_login_9158);
        Idle.mainUntil(() -> !a.findViewById(R.id.resend).isEnabled(), 10_000);
        ((android.widget.EditText) a.findViewById(R.id.code)).setText(sms(me.phone));
        assertEquals("Sign in", ((android.widget.TextView) a.findViewById(R.id.sign_up)).getText().toString());   // it logs in
        AppRun.capture(a.getWindow().getDecorView(), "CodeLogIn");
        click(a, R.id.sign_up);
        Intent home = nextActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(me.idx, signedIn().idx);
        assertNull(sms(me.phone));   // the code is used up
    }

    @Test
    public void j2WrongCodeIsRefused() throws Exception {
        State.User me = account("0922000202", "first111");
        LoginActivity a = codeAsked(me, R.id.tv_login_9158);
        String wrong = sms(me.phone).equals("000000") ? "111111" : "000000";
        ((android.widget.EditText) a.findViewById(R.id.code)).setText(wrong);
        click(a, R.id.sign_up);
        Idle.mainUntil(() -> "Wrong or expired code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
        assertNull(AppRun.next(2_000));
        assertNull(signedIn());
        assertNotNull(sms(me.phone));   // still waiting for the right one
    }

    /** J4: a forgotten password is set anew with an SMS code (CheckMobile sendType 4, RestPwdByOTP), then the app logs in with it. */
    @Test
    public void j4ForgottenPasswordIsResetAndLogsIn() throws Exception {
        State.User me = account("0922000401", "old11111");
        LoginActivity a = codeAsked(me, R.id.tv_forget_pwd);
        View form = HomeUi.fragment(a, ForgetPasswordFragment.class).requireView();
        assertFalse(form.findViewById(R.id.username1).isShown());   // no field beside the number, code and password
        ((android.widget.EditText) a.findViewById(R.id.code)).setText(sms(me.phone));
        field(a, R.id.password).editText.setText("new22222");
        AppRun.capture(a.getWindow().getDecorView(), "ForgotPassword");
        click(a, R.id.signUp);
        Intent home = nextActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(me.idx, signedIn().idx);
        assertEquals(MD5.encrypt("new22222").toLowerCase(), me.password);
        assertEquals(3, st().login(me.phone, MD5.encrypt("old11111"), 0).code);   // the old password is refused
    }

    /** J3: register by phone (CheckMobile sendType 1 while REGISTER_VERIFICATION is off, RegisterPhone), then the automatic log-in. */
    @Test
    public void j3RegisterByPhoneLogsInTheNewAccount() throws Exception {
        String phone = "0922000301";
        PhoneActivity p = openRegister();
        ((android.widget.EditText) p.findViewById(R.id.phone_num)).setText(phone);
        click(p, R.id.next);
        Idle.mainUntil(() -> p.findViewById(R.id.et_captcha) != null, 10_000);
        assertEquals(phone, ((android.widget.TextView) p.findViewById(R.id.tv_bind_phone)).getText().toString());
        ((android.widget.EditText) p.findViewById(R.id.et_captcha)).setText(sms(phone));
        ((android.widget.EditText) p.findViewById(R.id.et_reset_pwd)).setText("reg12345");
        click(p, R.id.bt_next);
        Intent home = nextActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        State.User me = st().byPhone("84", phone);
        assertEquals(MD5.encrypt("reg12345").toLowerCase(), me.password.toLowerCase());
        assertEquals(me.idx, signedIn().idx);
        assertTrue(KV.getValue("login_user", "").contains("\"" + phone + "\""));
    }

    @Test
    public void j3AnAlreadyRegisteredNumberIsRefused() throws Exception {
        PhoneActivity p = openRegister();
        ((android.widget.EditText) p.findViewById(R.id.phone_num)).setText("0911000010");
        click(p, R.id.next);
        Idle.mainUntil(() -> "This number is already registered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
        Idle.mainQuiet(300, 2_000);
        assertNull(p.findViewById(R.id.et_captcha));   // still on the number step
        assertNull(sms("0911000010"));
    }

    /** J5: a social sign-in (Twitter's stand-in) → /Account/Twitter → ThirdUser → the socket log-in with its token (type 7); then Google's, without a name. */
    @Test
    public void j5SocialLogInCreatesTheAccountAndLandsOnHome() throws Exception {
        LoginActivity a = start();
        click(a, R.id.iv_twitter);
        Intent home = nextActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        State.User me = signedIn();
        assertEquals("twitter:standin-secret-twitter_standin_user", me.third);
        assertEquals("twitter_standin_user", me.nick);
        assertTrue(KV.getValue("login_time", 0L) > 0);

        // Google's sign-in sends no name: the new account has the server's own name, which the Me tab reads
        newInstall();
        AppRun.freshProcess();
        LoginActivity g = start();
        click(g, R.id.iv_google);
        shadowOf(g).receiveResult(shadowOf(g).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());   // Google's account screen
        HomeActivity home2 = Robolectric.buildActivity(HomeActivity.class, nextActivity()).setup().get();
        State.User google = signedIn();
        assertEquals("google:google-standin-user", google.third);
        assertEquals("User" + google.idx, google.nick);
        android.widget.TextView name = ProfileJobsTest.meTab(home2).findViewById(R.id.tv_nick_name);
        Idle.mainUntil(() -> name.isShown() && name.getText().toString().equals(google.nick), 10_000);
        AppRun.capture(home2.getWindow().getDecorView(), "MeTabGoogle");
    }

    /** J5: Facebook opens the SDK's own log-in screen; the user backs out of it and the log-in screen tells so. */
    @Test
    public void j5FacebookOpensItsLogInScreen() throws Exception {
        LoginActivity a = start();
        assertFalse(a.findViewById(R.id.facebook).isShown());   // the SDK's own button is hidden: the app's row clicks it
        AppRun.capture(a.getWindow().getDecorView(), "LogIn");
        click(a, R.id.iv_facebook);
        Intent facebook = nextActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        shadowOf(a).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        Idle.mainQuiet(100, 2_000);
        assertEquals(a.getString(R.string.auth_canceled), ShadowToast.getTextOfLatestToast());
        assertNull(signedIn());
    }

    @Test
    public void j5AFrozenAccountGetsTheFreezeNotice() throws Exception {
        State.User frozen = st().newUser("Frozen Zalo", 2);
        synchronized (st()) {
            frozen.third = "zalo:1000000001";   // the Zalo stand-in's account
            frozen.frozen = true;
        }
        try {
            LoginActivity a = start();
            click(a, R.id.iv_zalo);
            Idle.mainUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountFreezeDialogFragment), 10_000);
            AccountFreezeDialogFragment notice = (AccountFreezeDialogFragment) a.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AccountFreezeDialogFragment).findFirst().get();
            android.widget.TextView content = notice.getView().findViewById(R.id.tv_account_freeze_content);
            Idle.mainUntil(() -> content.getText().toString().contains(String.valueOf(frozen.idx)), 10_000);
            assertEquals("Account " + frozen.idx + " is frozen. Contact support@app-host.example to appeal.", content.getText().toString());
            assertNull(AppRun.next(2_000));
            assertNull(signedIn());
        } finally {
            synchronized (st()) {
                frozen.third = null;
            }
        }
    }

    /** J6: before log-in the app sends the guest ticket as its webtoken, and the server answers the launch calls for it. */
    @Test
    public void j6LaunchCallsGoAsGuest() throws Exception {
        synchronized (st()) {
            st().guestCalls.clear();
        }
        LoginActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_phone).getVisibility());
        assertNull(BaseSocket.getInstance().getToken());
        synchronized (st()) {
            assertTrue(st().guestCalls.toString(), st().guestCalls.containsAll(java.util.List.of("/thirdApi/GetDomainType",
                    "/thirdApi/GetServerInfo", "/UserInfo/InsertUserLaunchInfo", "/Living/GetAppConfig")));
        }
    }

    /** J7: Me → settings → log out → confirm: the log-in screen, the saved user gone, the session ended. */
    @Test
    public void j7LogOutFromSettings() throws Exception {
        State.User user = account("0922000701", "out11111");
        HomeActivity home = startLoggedIn(user, "out11111");
        String token = BaseSocket.getInstance().getToken();
        click(home, R.id.iv_me);
        MeFragment me = (MeFragment) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get();
        FragmentMeNewBinding meView = androidx.databinding.DataBindingUtil.findBinding(me.getView());
        assertTrue(Finger.tap(HomeUi.scrolledTo(meView.settingLayout)));
        Intent settings = nextActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        click(s, R.id.logout);
        LogoutDialogFragment confirm = (LogoutDialogFragment) s.getSupportFragmentManager().findFragmentByTag("logoutDialogFragment");
        assertTrue(Finger.tap(((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)));
        Idle.mainQuiet(100, 2_000);
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(DataBase.getDbInstance(s).getLastLoginUser());
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(View.VISIBLE, l.findViewById(R.id.login_phone).getVisibility());
        Idle.mainUntil(() -> st().session(token) == null, 10_000);   // the socket's session ended on the server
    }

    /** J7: the saved user is one the server no longer knows: the auto-login fails and the app falls back to the log-in screen. */
    @Test
    public void j7AutoLoginOfAnUnknownUserFallsBackToLogIn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String stored = android.util.Base64.encodeToString(com.zalveren.bunnylive.security.Encrypt.getInstance()
                .encrypt("DECRYPT_KEY_PLACEHOLDER_32_BYTES".getBytes(), "gone1234"), android.util.Base64.NO_WRAP);
        DataBase.getDbInstance(ctx).insertLogin("0922000799", stored, 199999, 0, System.currentTimeMillis());
        start();
        assertEquals("No such account", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(DataBase.getDbInstance(ctx).getLastLoginUser());
        assertNull(signedIn());
    }

    /** J7: the account logs in on another device: the socket's 11003 logs this one out to the log-in screen. */
    @Test
    public void j7LoggedInElsewhereLogsOut() throws Exception {
        State.User user = account("0922000702", "two22222");
        startLoggedIn(user, "two22222");
        String elsewhere = AppRun.sock("/sock/login", "user", user.phone, "pass", MD5.encrypt("two22222"), "type", 0).get("token").getAsString();
        try {
            Intent login = nextActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(com.zalveren.bunnylive.AppHolder.getInstance().isKitOut());
            assertNull(DataBase.getDbInstance(RuntimeEnvironment.getApplication()).getLastLoginUser());
            Robolectric.buildActivity(LoginActivity.class, login).setup();
            Idle.mainUntil(() -> signedIn() == null, 10_000);
            assertEquals(user.idx, st().userByToken(elsewhere).idx);   // the other device stays logged in
        } finally {
            AppRun.sock("/sock/logout", "token", elsewhere);
        }
    }

    /** J7: the platform bans the account while it is logged in: the socket's 10021 takes the app to the log-in screen and its notice. */
    @Test
    public void j7BannedAccountIsTakenToLogIn() throws Exception {
        State.User user = account("0922000703", "ban33333");
        startLoggedIn(user, "ban33333");
        st().ban(user);
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(10021, login.getIntExtra("user_block", 0));
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        Idle.mainQuiet(100, 2_000);
        AccountFreezeDialogFragment notice = (AccountFreezeDialogFragment) l.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountFreezeDialogFragment).findFirst().get();
        assertEquals("Banned: " + user.nick + " (" + user.idx + ") @127.0.0.1",
                ((android.widget.TextView) notice.getView().findViewById(R.id.tv_account_freeze_title)).getText().toString());
        Idle.mainUntil(() -> signedIn() == null, 10_000);
        assertEquals(103, st().login(user.phone, MD5.encrypt("ban33333"), 0).code);   // and it cannot log in again
    }
}
