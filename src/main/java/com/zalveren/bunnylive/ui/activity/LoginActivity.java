/*
 * Hosts the login flow: initView drops any socket session, attaches LoginFragment once, and reads
 * intent extras that decide whether back is allowed and which notice to show. It also serves as
 * the waiting listener for its fragments, sharing one WaitDialog among them. Activity results are
 * forwarded to LoginFragment, which handles the outcome of the screens it starts.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.databinding.ActivityLoginBinding;
import com.zalveren.bunnylive.listener.OnWaitingListener;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.activity.base.BaseBindingActivity;
import com.zalveren.bunnylive.ui.fragment.AccountFreezeDialogFragment;
import com.zalveren.bunnylive.ui.fragment.Login9158Fragment;
import com.zalveren.bunnylive.ui.fragment.LoginFragment;
import com.zalveren.bunnylive.ui.fragment.WaitDialog;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zing.zalo.zalosdk.R;

public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding>
        implements OnWaitingListener {

    private WaitDialog mWaitDialog;
    private String blockContent;

    private LoginFragment mLoginFragment;
    /**
     * Set from the isFlagBack extra; when it is false, onKeyDown swallows the back key.
     */
    private boolean isCanBack = true;
    private boolean isKitOut = false;
    /**
     * Public defaults of +84 and VN, left unchanged by this class.
     */
    public String gloal_roam = "+84";
    public String gloal_roam_flag = "VN";


    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowUtil.setStatusBarFontToBlack(getWindow());
        }
        //释放socket连接
        BaseSocket.getInstance().exitLogin();
        //加载fragment

        mLoginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag("loginFragmentTag");
        // The tag lookup finds the fragment restored after recreation, so a new one is added only
        // on a first start. The container id comes from the imported SDK R class, while strings
        // use the app's R by its full name.
        if (mLoginFragment == null) {
            mLoginFragment = new LoginFragment();
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.container, mLoginFragment, "loginFragmentTag");
            transaction.commit();
        }

        Intent intent = getIntent();
        // Without an intent the defaults stay in place: back is allowed and no notice is shown.
        if (intent == null) return;
        isCanBack = intent.getBooleanExtra("isFlagBack", true);
        isKitOut = intent.getBooleanExtra("kitout", false);
        blockContent = intent.getStringExtra("user_block_content");
        if (isKitOut) {
            Tip.show(com.zalveren.bunnylive.R.string.kitout, true);
        }
        if (intent.getBooleanExtra("login_out_error_net", false)) {
            Tip.show(com.zalveren.bunnylive.R.string.login_please_check_net);
        }
        // 账号被封禁
        if (intent.getIntExtra("user_block", 0) == 10021) {
            // The frozen-account dialog receives the user_block_content text, which is null if
            // that extra is missing.
            showTip(blockContent);
        }

    }

    public void skip9158LoginPage() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Added on top of the login fragment with a back-stack entry, so back pops to it;
        // commitAllowingStateLoss lets the transaction go through even after state was saved.
        transaction.addToBackStack("");
        transaction.add(R.id.container, new Login9158Fragment());
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded because LoginFragment handles them; before the fragment exists
        // they are dropped.
        if (mLoginFragment == null)
            return;
        mLoginFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示异步操作进度弹窗
     */
    @Override
    public void showWaitDialog(final String strMsg) {
        if (null == mWaitDialog) {
            mWaitDialog = new WaitDialog();
        }

        // The message is updated even when the dialog is already up, so repeated calls change its
        // text without showing it twice.
        mWaitDialog.setTip(strMsg);

        if (mWaitDialog.isShowing()) return;

        mWaitDialog.show(getSupportFragmentManager());
    }

    /**
     * 隐藏异步操作进度弹窗
     */
    @Override
    public void dismissWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCanBack) {
            // Returning true consumes the key, so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTip(String content) {
        AccountFreezeDialogFragment frozenTipFragment = new AccountFreezeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_block_content", content);
        frozenTipFragment.setArguments(bundle);
        frozenTipFragment.show(getSupportFragmentManager());
    }
}
