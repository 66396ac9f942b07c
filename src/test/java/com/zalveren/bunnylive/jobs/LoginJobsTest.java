package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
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
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.bunnylive.ui.view.LoginEditView;
import com.zalveren.miaolive.util.KV;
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

    /** A new user starts the app: the splash screen's own flow ends on the log-in screen. */
    private static LoginActivity start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Activity a = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(LoginActivity.class, a.getClass());
        return (LoginActivity) a;
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
        Idle.mainQuiet(100, 2_000);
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
        ((android.widget.EditText) picker.findViewById(R.id.et_search)).setText("vietnam");
        Idle.mainQuiet(100, 2_000);
        RecyclerView rows = picker.findViewById(R.id.rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertTrue(rows.getChildAt(0).performClick());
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
        field(a, R.id.username1).delete.performClick();
        assertEquals("", field(a, R.id.password1).editText.getText().toString());
        field(a, R.id.username1).loginImg2.performClick();
        Idle.mainQuiet(100, 2_000);
        RecyclerView saved = (RecyclerView) popupView(R.id.login_user_list);
        assertEquals(1, saved.getAdapter().getItemCount());
        saved.measure(0, 0);
        saved.layout(0, 0, 1000, 1000);
        assertTrue(saved.getChildAt(0).performClick());
        assertEquals("0911000010", field(a, R.id.username1).editText.getText().toString());
        assertEquals("view1234", field(a, R.id.password1).editText.getText().toString());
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
}
