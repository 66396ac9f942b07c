package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.EndLiveListener;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;

public class PkRefuseDialogFragment extends BaseDialogFragment {


    @BindView(2131297494)
    TextView refuse_content;


    private Unbinder unbind;
    private EndLiveListener mEndLiveListener;
    private PkInvite mPkInvite;

    private void initData() {
        if (mPkInvite == null) return;
        String nickname = mPkInvite.getnToNickName();
        refuse_content.setText(getString(R.string.pk_query_result, nickname));
    }

    public static PkRefuseDialogFragment newInstance(PkInvite entity) {
        PkRefuseDialogFragment fragmentone = new PkRefuseDialogFragment();
        if (entity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pkInvite", entity);
            fragmentone.setArguments(bundle);
        }

        return fragmentone;
    }

    @OnClick({2131297439, 2131297493})
    public void onClick(View view) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.end_pk:
                mEndLiveListener.endLive();
                break;
            default:
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPkInvite = (PkInvite) bundle.getSerializable("pkInvite");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_pk_refuse_for_exit, container, false);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.width = DeviceUtil.dp2px(220);
        lp.height = DeviceUtil.dp2px(284);
        lp.windowAnimations = R.style.Dialog_Anim;
        window.setAttributes(lp);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbind = ButterKnife.bind(this, view);
        initData();
    }


    public void setOtherChooseLister(EndLiveListener mListener) {
        this.mEndLiveListener = mListener;
    }
}
