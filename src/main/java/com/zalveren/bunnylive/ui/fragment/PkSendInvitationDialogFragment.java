package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.PkAnchorItem;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.adapter.PkFollowAnchorAdapter;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.decoration.HeaderDividerFooterItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PkSendInvitationDialogFragment extends BaseDialogFragment implements PkFollowAnchorAdapter.OnRecyclerItemListener, View.OnClickListener{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.back_btn)
    ImageView back_btn;

    @BindView(R.id.tvChangeList)
    TextView tvChangeList;

    private List<PkAnchorItem> mAnchorList;

    private PkFollowAnchorAdapter mPkFollowAnchorAdapter;
    private Unbinder unbind;

    private Room liveRoom;

    private boolean isCanInvita = true;
    private int statuTime = 12;
    private CountDownTimer mTimer = null;

    private Window window;
    private WindowManager.LayoutParams lp;

    private void initView() {
        mAnchorList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPkFollowAnchorAdapter = new PkFollowAnchorAdapter(getActivity(), mAnchorList);
        mRecyclerView.setAdapter(mPkFollowAnchorAdapter);

        HeaderDividerFooterItemDecoration.Builder builder = new HeaderDividerFooterItemDecoration.Builder();
        builder.setDividerColor(Color.parseColor("#00000000"));
        builder.setDividerHeight(DeviceUtil.dp2px(15));
        builder.setFooterHeight(DeviceUtil.dp2px(15));
        mRecyclerView.addItemDecoration(builder.build());

        mPkFollowAnchorAdapter.setOnItemClickListener(this);

        back_btn.setOnClickListener(this);
        tvChangeList.setOnClickListener(this);

        getPkList();
    }

    public static PkSendInvitationDialogFragment newInstance() {
        return new PkSendInvitationDialogFragment();
    }

    private void setChangeList() {
        if (mAnchorList != null) {
            for (PkAnchorItem item : mAnchorList) {
                item.setCanInviva(isCanInvita);
            }
        }

        mPkFollowAnchorAdapter.notifyDataSetChanged();
    }

    public void getPkList() {
        mAnchorList.clear();
        mPkFollowAnchorAdapter.notifyDataSetChanged();
        addDisposable(
                HttpWrapper.getPkList(User.get().getIdx())

                        .subscribe(json -> {
                            JSONObject jsonObject = new JSONObject(json);
                            List<PkAnchorItem> items = GsonUtil.getObjects(jsonObject.optString("pklist"), PkAnchorItem[].class);
                            if (items == null) return;
                            for (PkAnchorItem item : items) {
                                item.setCanInviva(isCanInvita);
                            }
                            mAnchorList.addAll(items);
                            mPkFollowAnchorAdapter.notifyDataSetChanged();
                        })


        );
    }

    @OnClick({R.id.back_btn, R.id.tvChangeList})
    @Override
    public void onClick(View v) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.back_btn:
                dismissAllowingStateLoss();
                break;
            case R.id.tvChangeList:
                getPkList();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) return;

        liveRoom = (Room) bundle.getSerializable("live_room");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_send_invitation_pk, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbind.unbind();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onItemClick(PkAnchorItem item) {
        if (!item.isCanInviva()) return;

        sendInVitaStatus(false);
        setChangeList();

        Anchor anchor = liveRoom.getAnchor();
        BaseSocket.getInstance().pkInvite(item.getUseridx(), item.getRoomid(), item.getNickName(), item.getServerid(), "",
                item.getPhoto(), anchor.getRoomId(), anchor.getAnchorName(), anchor.getServerId(), "", anchor.getSmallPic());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        window = dialog.getWindow();
        if (window == null) {
            return;
        }

        lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.Dialog_Anim;
        lp.horizontalMargin = 0.8f;
        lp.height = DeviceUtil.dp2px(446);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbind = ButterKnife.bind(this, view);
        initView();
    }

    public void sendInVitaStatus(boolean isCanInvita) {
        this.isCanInvita = isCanInvita;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (!isCanInvita) {
            // Invitations are allowed again once statuTime seconds have passed
            mTimer = new CountDownTimer(1000 * statuTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    mTimer = null;
                    PkSendInvitationDialogFragment.this.isCanInvita = true;
                    setChangeList();
                }
            };
            mTimer.start();
        } else {
            setChangeList();
        }
    }
}
