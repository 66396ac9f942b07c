/*
 * Collects a phone number and area code for the action given in the arguments, checks it, and then
 * posts a step-1 PhoneAction on the default EventBus. The area code comes from the arguments or
 * from SelectGloalRoamingActivity through onActivityResult, and the text watcher keeps phoneNum
 * free of spaces. On Next, a REGISTER_VERIFICATION config value of "0" sends the number to the
 * server check and moves on only if that call succeeds. Otherwise the number is validated and a
 * click captcha is run through GtAuthHelper, whose success calls nextDone; after more than two
 * captcha failures, Next goes straight to nextDone. gloalRoam, phoneNum, isChinaPhone and
 * isFormatRight are shared between these handlers.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ui.fragment.BaseFragment;
import com.geetest.sdk.GT3ErrorBean;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.GeetAuth;
import com.zalveren.bunnylive.model.PhoneAction;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.GtAuthHelper;
import com.zalveren.bunnylive.util.PhoneFormatController;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zing.zalo.zalosdk.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class PhoneActionInitFragment extends BaseFragment {

    private String action;
    /**
     * Area code such as "+86"; it starts empty until the arguments or the area picker set it.
     */
    private String gloalRoam = "";
    private String gloalRoamFlag;
    private EditText phone;
    private TextView gloalRoamTv;
    private String phoneNum;
    private Button next;
    private ImageView ivFlag;
    private GtAuthHelper mGtAuthHelper;
    /**
     * Result of the last showError call; the captcha starts only when it is true.
     */
    private boolean isFormatRight;
    /**
     * Counts captcha failures since the view was created; once it reaches 3 (more than 2), Next
     * skips both the format check and the captcha.
     */
    private int mGtAuthCount;
    /**
     * Only a "+86" area code gets the strict StringUtil.isPhoneNum check; other codes accept any
     * non-empty number.
     */
    private boolean isChinaPhone = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One helper serves the fragment's whole lifetime; its listener is replaced on every Next
        // click.
        mGtAuthHelper = new GtAuthHelper(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_phone_bind, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mGtAuthCount=0;

        phone = view.findViewById(R.id.phone_num);
        next = view.findViewById(R.id.next);
        gloalRoamTv = view.findViewById(R.id.tv_sel_area);
        ivFlag = view.findViewById(R.id.iv_flag);
        gloalRoamTv.setOnClickListener(v -> {
            // The picked area comes back in onActivityResult as the "data" extra.
            startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100);
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            action = bundle.getString("phone_action");
            this.gloalRoam = bundle.getString("select_gloal_roam");
            if (!TextUtils.isEmpty(gloalRoam)) {
                isChinaPhone = gloalRoam.equals("+86");
            }
            gloalRoamTv.setText(gloalRoam);

            // Each entry holds the code between its first and last '+' and the flag name after the
            // last one: for "x+44+gb", indexOf is 1 and lastIndexOf is 4, which gives "+44" and
            // "gb".
            String[] areas = getResources().getStringArray(R.array.areas);
            for (String area : areas) {
                String flag = area.substring(area.indexOf("+"), area.lastIndexOf("+"));
                // Every entry whose code matches sets the flag, so the last match wins.
                if (gloalRoam.equals(flag)) {
                    String flagImg = area.substring(area.lastIndexOf("+") + 1, area.length());
                    setIvFlagRes(flagImg);
                }
            }

        }

        next.setOnClickListener(view1 -> {
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            BaseConfig auth = AppConfigManager.getInstance().getData(SwitchId.REGISTER_VERIFICATION);

            // Only the exact value "0" skips the captcha; a missing config or any other value
            // takes the captcha path below.
            if (auth != null && !TextUtils.isEmpty(auth.getData()) && auth.getData().equals("0")) {

                checkMobile();//不需要点选验证时直接校验手机号
                return;
            }

            if (mGtAuthCount > 2) {
                nextDone();
                return;
            }
            // Sets isFormatRight and shows a tip when the number is rejected, so a bad number
            // never starts the captcha.
            showError();
            if (isFormatRight) {
                // 开始点选验证码验证
                mGtAuthHelper.setSimpleGt3Listener(new GtAuthHelper.SimpleGt3Listener() {
                    @Override
                    public void onSuccess(String results) {
                        nextDone();
                    }

                    @Override
                    public void onFailed(GT3ErrorBean gt3ErrorBean) {
                        super.onFailed(gt3ErrorBean);
                        mGtAuthCount++;
                    }
                });
                GeetAuth geetAuth = new GeetAuth();
                geetAuth.setGlobalRoam(gloalRoam);
                geetAuth.setPhoneNum(phoneNum);
                // Send type 1 is the default; a "bind" action switches it to 2 and adds the
                // current user's uid and idx.
                geetAuth.setSendType(1);
                if (action.equals("bind")) {//如果是绑定的话
                    geetAuth.setSendType(2);
                    geetAuth.setUserId(User.get().getUid());
                    geetAuth.setUserIdx(User.get().getIdx());
                }
                mGtAuthHelper.startAuth(geetAuth);
            }
        });

        phone.addTextChangedListener(new PhoneFormatController(phone,next) {
            @Override
            public void doWhenEnable() {
                // Spaces in the field are removed, e.g. "138 0000 0000" becomes "13800000000".
                phoneNum = phone.getText().toString().replace(" ", "");
            }
        });
    }

    /**
     * Returns without posting once the fragment has no activity, so a late captcha or server reply
     * does nothing after detaching.
     */
    private void nextDone() {
        if (getActivity() == null)
            return;

        PhoneAction phoneAction = new PhoneAction(); //传递手机号
        phoneAction.setAction(action);
        phoneAction.setStep(1);
        phoneAction.setPhone(phoneNum);
        phoneAction.setGloalRoam(gloalRoam);
        phoneAction.setNeedCheckQuestion(false);
        EventBus.getDefault().post(phoneAction);
    }

    /**
     * An empty number is always rejected, a "+86" number must pass StringUtil.isPhoneNum, and any
     * other area accepts the number as it is.
     */
    private void showError() {
        if (TextUtils.isEmpty(phoneNum)) {
            isFormatRight = false;
            Tip.show(getString(R.string.please_input_right_phone_number));
        } else if (isChinaPhone) {
            if (StringUtil.isPhoneNum(phoneNum)) {
                isFormatRight = true;
            } else {
                isFormatRight = false;
                Tip.show(getString(R.string.please_input_right_phone_number));
            }
        } else {
            isFormatRight = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFormatRight = false;
        phoneNum = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        String input = data.getStringExtra("data");
        if (input == null)
            return;

        // The extra is the code, a '+', then the flag name: "+44+gb" has its last '+' at index 3,
        // giving gloalRoam "+44" and flag "gb".
        gloalRoam = input.substring(0, input.lastIndexOf("+"));
        gloalRoamFlag = input.substring(input.lastIndexOf("+") + 1, input.length());

        gloalRoamTv.setText(gloalRoam);
        setIvFlagRes(gloalRoamFlag);

        // An empty code leaves isChinaPhone at its previous value.
        if (!TextUtils.isEmpty(gloalRoam)) {
            isChinaPhone = gloalRoam.equals("+86");
        }
    }

    // 校验手机号
    private void checkMobile() {

        // Runs only when the captcha is switched off; it sends the number, send type 1, the user's
        // uid and idx and the area code, and goes on only if the call succeeds.
        RequestParam param = new RequestParam(Constants.getLives("/Account/CheckMobile"));
        //手机号验证
        param.add("tel", phoneNum);
        param.add("sendType", 1);
        param.add("userId", User.get().getUid());
        param.add("userIdx", User.get().getIdx());
        param.add("telAreaNo", gloalRoam);

        // Results are observed on the main thread so Tip can show the error message, and the
        // subscription is registered with addDisposable.
        addDisposable(HttpSender.json()
                .from(param, new DataParser<String>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            nextDone();
                        }, throwable -> {
                            Tip.show(throwable.getMessage());
                        }
                ));
    }

    /**
     * 设置国旗
     */
    public void setIvFlagRes(String flag) {
        // The drawable name is the flag with '+' removed and lower-cased, e.g. "GB" becomes "gb",
        // and it is looked up in the com.zalveren.bunnylive package.
        int resId = getContext().getResources().getIdentifier(flag.replace("+", "").toLowerCase(), "drawable", "com.zalveren.bunnylive");
        ivFlag.setImageResource(resId);
    }

}
