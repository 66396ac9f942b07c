package com.zalveren.bunnylive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.PkVictor;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;

public class PkSuccessDialogFragment extends BaseDialogFragment {


    @BindView(R.id.pk_title)
    TextView pkTitle;
    @BindView(R.id.pk_des)
    TextView pkDes;
    @BindView(R.id.ok)
    ImageView okBtn;

    @BindView(R.id.result_bg)
    ImageView resultBg;

    private boolean pkSuccess;
    private boolean normalEndPk;

    private Unbinder unbind;
    private PkSuccessListener mPkSuccessListener;

    private void initData() {
        resultBg.setBackground(mPkVictor.getState() == 0
                ? getResources().getDrawable(R.drawable.ic_pk_result_draw)
                : mPkVictor.getState() == 1
                ? getResources().getDrawable(R.drawable.ic_pk_get_victor)
                : getResources().getDrawable(R.drawable.ic_pk_get_lose));
        pkTitle.setText(getString(R.string.pk_final_result));
        String text = getString(R.string.pk_details, 0);
        if (mPkVictor.getState() == 0)
            text = getString(R.string.pk_details, mPkVictor.getnCoin());
        else if (mPkVictor.getState() == 1)
            text = getString(R.string.pk_success_get_coin, mPkVictor.getnCoin());
        else if (mPkVictor.getState() == 2)
            text = getString(R.string.pk_failed_drop_coin, mPkVictor.getnCoin());

        pkDes.setText(text);
    }


    private PkVictor mPkVictor;

    public static PkSuccessDialogFragment newInstance(PkVictor entity) {
        PkSuccessDialogFragment fragmentone = new PkSuccessDialogFragment();
        if (entity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pkVictor", entity);
            fragmentone.setArguments(bundle);
        }

        return fragmentone;
    }


    @OnClick({R.id.ok})
    public void onClick(View view) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.ok:
                dismissAllowingStateLoss();
                if (normalEndPk && pkSuccess) {
                    if (mPkSuccessListener != null)
                        mPkSuccessListener.pkSuccess();
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPkVictor = (PkVictor) bundle.getSerializable("pkVictor");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_pk_success, container, false);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbind = ButterKnife.bind(this, view);
        initData();
    }


    public interface PkSuccessListener {
        void pkSuccess();
    }
}
