/*
 * Compound login input row inflated from w_login_layout: an edit text with copy and paste blocked
 * through ComponentUtil, a toggle image, a delete icon, a roaming label group and a country flag.
 * Its children are public fields, so callers configure them directly.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.LoginEditListener;
import com.zalveren.bunnylive.util.ComponentUtil;

public class LoginEditView extends RelativeLayout {

    private boolean checked;
    public EditText editText;
    public ImageView loginImg2;
    public ImageView delete;
    public LinearLayout ll_gloal_roam_tv;
    private LoginEditListener listener;
    public TextView gloalRoam;
    private ImageView ivFlag;

    public LoginEditView(Context context) {
        this(context, null);
    }

    public LoginEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_login_layout, this, true);
        ll_gloal_roam_tv = findViewById(R.id.ll_gloal_roam_tv);
        editText = findViewById(R.id.loginEditText);
        loginImg2 = findViewById(R.id.loginImg2);
        delete = findViewById(R.id.login_def);
        gloalRoam = findViewById(R.id.gloalRoam);
        ivFlag = findViewById(R.id.iv_flag);
        ComponentUtil.noCopyPaste(editText);
        // The checked state flips only when a listener is set, so it always matches the last value
        // reported through imgClick.
        loginImg2.setOnClickListener(v -> {
            if (listener != null) {
                checked = !checked;
                listener.imgClick(checked);
            }
        });
    }

    /**
     * A resource id of 0 is ignored, which keeps the current image.
     */
    public void initImgRes(int res) {
        if (res != 0)
            loginImg2.setImageResource(res);
    }

    public void setgLoalroamVisible(int visibility) {
        ll_gloal_roam_tv.setVisibility(visibility);
    }

    public void setListener(LoginEditListener listener) {
        this.listener = listener;

    }

    /**
     * Maps a code to a drawable name by dropping "+" and lowercasing it, e.g. "+US" looks up
     * drawable "us" in the com.zalveren.bunnylive package.
     */
    public void setIvFlagRes(String countryCode) {
        int resId = getContext().getResources().getIdentifier(countryCode.replace("+", "").toLowerCase(), "drawable",
                "com.zalveren.bunnylive");
        ivFlag.setImageResource(resId);
    }
}
