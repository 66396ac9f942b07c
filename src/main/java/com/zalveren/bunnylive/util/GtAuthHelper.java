/*
 * Drives a two-step GT3 captcha check that gates a phone verification request, tied to a lifecycle
 * so it is torn down with its owner. startAuth builds the config and starts the custom flow; the
 * SDK then calls back onButtonClick, which fetches the captcha setup from the server, and
 * onDialogResult, which sends the solved captcha together with the phone details to the mobile
 * check endpoint and shows the SDK's success or failure dialog. Final success or failure is
 * relayed to the optional SimpleGt3Listener. All requests go into one CompositeDisposable so
 * onDestroy can cancel them.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Geet;
import com.zalveren.bunnylive.model.GeetAuth;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class GtAuthHelper implements DefaultLifecycleObserver {

    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Set by startAuth and read later by firstGeetest, so startAuth must run before the SDK's
     * button callback fires.
     */
    private GT3ConfigBean gt3ConfigBean;
    private CompositeDisposable mCompositeDisposable;
    private SimpleGt3Listener mSimpleGt3Listener;
    private Context mContext;

    public GtAuthHelper(LifecycleOwner lifecycleOwner, Context context) {
        // Registers for lifecycle events so onDestroy runs when the owner is destroyed.
        lifecycleOwner.getLifecycle().addObserver(this);
        mContext = context;
        gt3GeetestUtils = new GT3GeetestUtils(context);
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Optional; while null, captcha success and failure are not forwarded anywhere.
     */
    public void setSimpleGt3Listener(SimpleGt3Listener simpleGt3Listener) {
        mSimpleGt3Listener = simpleGt3Listener;
    }

    /**
     * Each call builds a fresh config and listener, capturing geetAuth for the second request,
     * then re-inits the SDK with that config.
     */
    public void startAuth(GeetAuth geetAuth) {
        // 配置bean文件，也可在oncreate初始化
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式，1：bind，2：unbind
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失，默认不消息
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言，如果为null则使用系统默认语言
        gt3ConfigBean.setLang(null);
        // 设置超时
        gt3ConfigBean.setTimeout(10000);
        // 设置webview超时
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置监听
        gt3ConfigBean.setListener(new SimpleGt3Listener() {
            @Override
            public void onButtonClick() {
                firstGeetest();
            }

            @Override
            public void onDialogResult(String result) {
                secondGeetest(result, geetAuth);
            }

            @Override
            public void onSuccess(String result) {
                if (mSimpleGt3Listener == null)
                    return;
                mSimpleGt3Listener.onSuccess(result);
            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                super.onFailed(gt3ErrorBean);
                if (mSimpleGt3Listener == null)
                    return;
                mSimpleGt3Listener.onFailed(gt3ErrorBean);
            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * 第一次请求服务器
     */
    private void firstGeetest() {
        // Fetches the captcha setup JSON, hands it to the SDK and asks it to show the challenge.
        // onErrorReturnItem turns any network or parse failure into an empty JSONObject, so
        // getGeetest is still called, with empty setup data.
        Disposable disposable = HttpSender.get().from(Constants.getLives("/Account/GetCaptcha"))
                .map(JSONObject::new)
                .onErrorReturnItem(new JSONObject())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    gt3ConfigBean.setApi1Json(object);
                    gt3GeetestUtils.getGeetest();
                });
        mCompositeDisposable.add(disposable);
    }

    /***
     * 第二次请求
     */
    private void secondGeetest(String result, GeetAuth geetAuth) {

        // The SDK result is parsed into the validate, challenge and seccode fields; unreadable
        // JSON gives null and ends the flow with the failure dialog.
        Geet geet = GsonUtil.getObject(result, Geet.class);

        if (geet == null) {
            gt3GeetestUtils.showFailedDialog();
            return;
        }

        // Phone details come from the GeetAuth passed to startAuth; apiversion is fixed at 2 and
        // tg_validate is sent empty.
        RequestParam requestParam = new RequestParam(Constants.getLives("/Account/CheckMobile"));
        requestParam.add("tel", geetAuth.getPhoneNum());
        requestParam.add("telAreaNo", geetAuth.getGlobalRoam());
        requestParam.add("sendType", geetAuth.getSendType());
        requestParam.add("apiversion", 2);
        requestParam.add("tg_validate", "");
        requestParam.add("userId", geetAuth.getUserId());
        requestParam.add("userIdx", geetAuth.getUserIdx());
        requestParam.add("geetest_validate", geet.getGeetest_validate());
        requestParam.add("geetest_challenge", geet.getGeetest_challenge());
        requestParam.add("geetest_seccode", geet.getGeetest_seccode());

        // The reply body is not used; receiving any parsed data is what counts as success.
        Disposable disposable = HttpSender.json()
                .from(requestParam, new DataParser<String>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    gt3GeetestUtils.showSuccessDialog();
                }, e -> {
                    // Error messages are read as numeric server codes: "117" shows a
                    // non-cancelable dialog with the code_usage_up_today text, while any other
                    // text, or a null message that parseInt also rejects, falls to -1 and is shown
                    // as a tip. The failure dialog follows in both cases.
                    int errorCode;
                    try {
                        errorCode = Integer.parseInt(e.getLocalizedMessage());
                    } catch (NumberFormatException ex) {
                        errorCode = -1;
                    }
                    if (errorCode == 117) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.setMessage(R.string.code_usage_up_today);
                        builder.show();
                    } else {
                        Tip.show(e.getMessage());
                    }
                    gt3GeetestUtils.showFailedDialog();
                });
        mCompositeDisposable.add(disposable);

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Releases the SDK and cancels pending requests so no callback reaches the dialogs after
        // the owner is gone.
        gt3GeetestUtils.destory();
        mCompositeDisposable.clear();
    }

    /**
     * Supplies empty bodies for onFailed, onReceiveCaptchaCode, onClosed, onStatistics and
     * onButtonClick, so subclasses override only the callbacks they use.
     */
    public static abstract class SimpleGt3Listener extends GT3Listener {

        /**
         * 验证失败
         *
         * @param errorBean
         */
        @Override
        public void onFailed(GT3ErrorBean errorBean) {
        }

        /**
         * 验证码获取
         *
         * @param status
         */
        @Override
        public void onReceiveCaptchaCode(int status) {
        }

        /**
         * 验证码关闭
         */
        @Override
        public void onClosed(int num) {
        }

        /**
         * 统计信息回调
         */
        @Override
        public void onStatistics(String statistics) {
        }

        @Override
        public void onButtonClick() {

        }
    }
}
