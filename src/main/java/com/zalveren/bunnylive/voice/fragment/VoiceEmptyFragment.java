/*
 * Shows a closing screen for an empty voice room, with close controls and up to four recommended
 * online rooms fetched once when the view is created. onCreateView inflates the layout and binds
 * this fragment as the click handler. onViewCreated starts the request, whose result reaches
 * updateList on the main thread, or reaches onHotAnchorError, which hides tvRecm. Picking a
 * recommended room posts a RoomMessageDeliver on the default EventBus rather than navigating from
 * here. Either close control clears the VoiceRoom singleton and finishes the host activity.
 */
package com.zalveren.bunnylive.voice.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.VoiceEmptyBinding;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.voice.adapter.VoicePartAdapter;
import com.zalveren.bunnylive.voice.entity.RoomMessageDeliver;
import com.zalveren.bunnylive.voice.entity.VoiceOnline;
import com.zalveren.bunnylive.voice.entity.VoicePartAnchor;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoiceEmptyFragment extends BaseFragment implements View.OnClickListener {

    private VoiceEmptyBinding mBinding;

    public static VoiceEmptyFragment newInstance() {
        Bundle args = new Bundle();
        VoiceEmptyFragment fragment = new VoiceEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_empty, container, false);
        mBinding.setClick(this);
        // On KITKAT and later, ivClose's top margin becomes the status bar height plus dp2px(5f);
        // for example, a 24px status bar and a 10px result give a 34px margin. The cast requires
        // ivClose's layout params to be ConstraintLayout params.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) mBinding.ivClose.getLayoutParams();
            ivLayoutParams.topMargin = DeviceUtil.getStatusBarHeight(getActivity()) + DeviceUtil.dp2px(5f);
            mBinding.ivClose.setLayoutParams(ivLayoutParams);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getHotAnchorObservable();
    }

    /**
     * Only page 1 is requested and nothing here asks for further pages; the subscription is
     * registered through BaseFragment's addDisposable.
     */
    private void getHotAnchorObservable() {
        RequestParam param = new RequestParam(Constants.getLive("/VoiceRoom/GetVoiceOnlineRoom_V1"));
        param.add("page", 1);
        Disposable disposable = HttpSender.get()
                .<PageList<VoicePartAnchor>>from(param, new DataParser<PageList<VoicePartAnchor>>() {
                })
                .onErrorResumeNext(new OnErrorFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotAnchorPageList -> updateList(hotAnchorPageList)
                        , throwable -> onHotAnchorError(throwable));
        addDisposable(disposable);

    }

    /**
     * Serves as the subscription's error consumer, and its boolean result is discarded by the
     * calling lambda.
     */
    boolean onHotAnchorError(Throwable throwable) throws Exception {
        mBinding.tvRecm.setVisibility(View.GONE);
        return false;
    }


    /**
     * Copies the page into a LinkedList so trimming leaves the PageList's own list untouched, then
     * keeps the first four; with 7 rooms, subList(4, 7).clear() leaves indices 0 to 3. A null list
     * returns early, leaving tvRecm visible and no adapter set, while an empty list hides tvRecm
     * but still installs an empty adapter.
     */
    private void updateList(PageList<VoicePartAnchor> totalList) {
        List<VoicePartAnchor> voicePartAnchorList = totalList.getList();
        if (voicePartAnchorList == null) {
            return;
        }
        List list = new LinkedList<>(voicePartAnchorList);
        if (list.size() > 4) {
            list.subList(4, list.size()).clear();
        }
        if (list.size() <= 0) {
            mBinding.tvRecm.setVisibility(View.GONE);
        }
        // Two columns, so the at most four items fill a 2 x 2 grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mBinding.rvRecm.setLayoutManager(layoutManager);
        final VoicePartAdapter voicePartAdapter = new VoicePartAdapter(getContext(), list);
        mBinding.rvRecm.setAdapter(voicePartAdapter);
        // Items that are not VoicePartAnchor are ignored, and the VoiceOnline carries only the
        // clicked room's id and server id.
        voicePartAdapter.setOnItemClickListener((parent, view, object, position) -> {
                    if (object instanceof VoicePartAnchor) {
                        VoicePartAnchor voicePartAnchor = (VoicePartAnchor) object;
                        VoiceOnline voiceOnline = new VoiceOnline(voicePartAnchor.getRoomId(), voicePartAnchor.getServerId());
                        voiceOnline.setRoomphoto(" ");
                        RoomMessageDeliver roomMessageDeliver = new RoomMessageDeliver();
                        roomMessageDeliver.setCode(60204);
                        // The room entry built from the clicked item is posted with event code 60204.
                        roomMessageDeliver.setArg1(voiceOnline);
                        EventBus.getDefault().post(roomMessageDeliver);
                    }
                }
        );
    }

    @Override
    public void onClick(View view) {
        // Both iv_close and tv_close clear VoiceRoom's singleton before the host activity
        // finishes.
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.tv_close) {
            VoiceRoom.getInstance().clear();
            getActivity().finish();
        }
    }


}
