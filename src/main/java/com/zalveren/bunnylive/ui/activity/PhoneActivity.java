package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.app.ui.activity.Title;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.OnWaitingListener;
import com.zalveren.bunnylive.model.PhoneAction;
import com.zalveren.bunnylive.ui.fragment.PhoneActionCaptchaFragment;
import com.zalveren.bunnylive.ui.fragment.PhoneActionInitFragment;
import com.zalveren.bunnylive.ui.fragment.WaitDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone screen in two steps: PhoneActionInitFragment takes the number and checks it, then posts a
 * PhoneAction with step 1, on which PhoneActionCaptchaFragment takes over for the SMS code (and,
 * to register, the password). The extras "phone_action" and "select_gloal_roam" pass on to both.
 */
public class PhoneActivity extends BaseActivity implements OnWaitingListener {

    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // After recreation the restored fragments are kept.
        if (savedInstanceState == null) {
            PhoneActionInitFragment fragment = new PhoneActionInitFragment();
            fragment.setArguments(actionArgs());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.register);
    }

    private Bundle actionArgs() {
        Intent intent = getIntent();
        Bundle args = new Bundle();
        args.putString("phone_action", intent.getStringExtra("phone_action"));
        args.putString("select_gloal_roam", intent.getStringExtra("select_gloal_roam"));
        return args;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneAction phoneAction) {
        if (phoneAction.getStep() != 1) return;
        Bundle args = new Bundle();
        args.putString("phone_action", phoneAction.getAction());
        args.putString("select_gloal_roam", phoneAction.getGloalRoam());
        args.putString("phone", phoneAction.getPhone());
        PhoneActionCaptchaFragment fragment = new PhoneActionCaptchaFragment();
        fragment.setArguments(args);
        // On the back stack, so Back returns to the number.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showWaitDialog(String msg) {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog();
        }
        mWaitDialog.setTip(msg);
        if (mWaitDialog.isShowing()) return;
        mWaitDialog.show(getSupportFragmentManager());
    }

    @Override
    public void dismissWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }
}
