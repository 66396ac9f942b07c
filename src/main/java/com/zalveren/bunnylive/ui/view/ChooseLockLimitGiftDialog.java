/*
 * Asks the host to choose a gift and a count, and in some configurations a number of seconds, then
 * returns them as an EventSetRoomStatus of type 1. On cancel it returns null through
 * DialogDismissListener. The dialog switches between a confirm panel and a gift-grid panel.
 * handleChoose moves from the grid back to the confirm panel once a gift and a positive count are
 * set. Two config switches decide whether the seconds input is shown and what minimum it has. The
 * "open" argument can hide that input, so the fragment needs an arguments bundle.
 */
package com.zalveren.bunnylive.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ChooseLockLimitGiftDialogBinding;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.event.EventSetRoomStatus;
import com.zalveren.bunnylive.ui.adapter.ChooseGiftAdapter;
import com.zalveren.bunnylive.util.FrescoUtil;
import com.zalveren.bunnylive.util.Tip;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ChooseLockLimitGiftDialog extends DialogFragment {
    private ChooseLockLimitGiftDialogBinding mBinding;
    private List<Gift> mGiftList = new ArrayList<>();
    private Gift mSelectGift;
    private int mGiftNum;
    private DialogDismissListener listener;
    private boolean openPwdLimit= false;
    int open_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gift data is initialised before the password gift list is read. The list is sorted by
        // ascending price only on API 24 and up, where List.sort exists; older devices keep the
        // manager's order. For example, prices 50 and 10 become 10 and 50.
        GiftManager.getGiftManager(getActivity()).initGiftData();
        mGiftList = GiftManager.getGiftManager(getActivity()).getPasswordGiftList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mGiftList.sort(new Comparator<Gift>() {
                @Override
                public int compare(Gift o1, Gift o2) {
                    return o1.getPrice() - o2.getPrice();
                }
            });
        }
        // getArguments() must be set before this runs; "open" decides below whether the seconds
        // views stay hidden.
        int setting = getArguments().getInt("key", 0);
        open_type = getArguments().getInt("open",0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The layout is built through data binding, and onViewClick receives every bound click.
        Dialog dialog = new Dialog(getActivity(), R.style.AlertWarnDialogStyle);
        mBinding = ChooseLockLimitGiftDialogBinding.inflate(getLayoutInflater());
        mBinding.setClick(this::onViewClick);
        dialog.setContentView(mBinding.getRoot());
        Window window = dialog.getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Four columns. A tap only records the chosen gift; the count is checked later in
        // handleChoose.
        mBinding.rvGiftList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ChooseGiftAdapter giftAdapter = new ChooseGiftAdapter(getActivity(), mGiftList);
        mBinding.rvGiftList.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new ChooseGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSelectGift = mGiftList.get(position);
            }
        });

        // A value of "1" shows the seconds views and turns on the minimum check, and any other
        // non-empty value hides them. A missing or empty config leaves the layout defaults and
        // openPwdLimit false.
        BaseConfig config = AppConfigManager.getInstance().getData(SwitchId.PWD_ROOM_OFF);
        if (config != null && !TextUtils.isEmpty(config.getData())) {
            dialog.findViewById(R.id.sv).setVisibility(config.getData().equals("1") ? View.VISIBLE : View.GONE);
            dialog.findViewById(R.id.tv_second).setVisibility(config.getData().equals("1") ? View.VISIBLE : View.GONE);
            dialog.findViewById(R.id.edit_input).setVisibility(config.getData().equals("1") ? View.VISIBLE : View.GONE);
            openPwdLimit = config.getData().equals("1");
        }
        // Open type 1 hides the seconds views whatever the config says, but openPwdLimit keeps its
        // config value.
        if (open_type == 1) {
            dialog.findViewById(R.id.sv).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_second).setVisibility(View.GONE);
            dialog.findViewById(R.id.edit_input).setVisibility(View.GONE);
        }
        // A null listener still makes the panels clickable, so taps on them are consumed rather
        // than reaching the views behind.
        dialog.findViewById(R.id.confirm_group).setOnClickListener(null);
        dialog.findViewById(R.id.choose_gift_group).setOnClickListener(null);
        return dialog;
    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            finish(true);
        } else if (v.getId() == R.id.btn_set_gift) {
            mBinding.confirmGroup.setVisibility(View.GONE);
            mBinding.chooseGiftGroup.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btn_confirm_choose) {
            handleChoose();
        } else if (v.getId() == R.id.btn_confirm) {
            // The minimum is 30 seconds unless the seconds config holds a number.
            int limit = 30;
            BaseConfig config = AppConfigManager.getInstance().getData(SwitchId.PWD_ROOM_SECONDS);
            if (config != null && !TextUtils.isEmpty(config.getData())) {
                 limit = Integer.parseInt(config.getData());
            }
            String input = mBinding.editInput.getText().toString().trim();
              // A hidden seconds input (open type 1, or the clock config not "1") takes the limit.
              // Otherwise empty input is rejected. The minimum is enforced only when openPwdLimit is on.
              if (TextUtils.isEmpty(input) && mBinding.editInput.getVisibility() != View.VISIBLE) {
                  input = String.valueOf(limit);
                  mBinding.editInput.setText(input);
              }
              if (TextUtils.isEmpty(input)) {
                  Tip.show(getString(R.string.str_lock_limit_1,limit));
                  return;
              }
              // With a limit of 30, an input of "20" is rejected when openPwdLimit is on, and it
              // passes when openPwdLimit is off.
              if (Integer.parseInt(input) < limit && openPwdLimit) {
                  Tip.show(getString(R.string.str_lock_limit_1,limit));
                  return;
              }
            // Both values are set only after handleChoose succeeds.
            if (mGiftNum <= 0 || mSelectGift == null) {
                Tip.show(R.string.select_gift_first);
                return;
            }

            finish(false);
        }
    }

    /**
     * A count that cannot be parsed becomes 0 and is rejected. On success the label shows the gift
     * name followed by "x" and the count, for example "x3", and the grid gives way to the confirm
     * panel.
     */
    private void handleChoose() {
        try {
            mGiftNum = Integer.parseInt(mBinding.evGiftNum.getText().toString());
        } catch (Exception e) {
            mGiftNum = 0;
        }
        if (mGiftNum <= 0) {
            Tip.show(R.string.input_gift_number);
            return;
        }
        if (mSelectGift == null) {
            Tip.show(R.string.select_gift_first);
            return;
        }

        mBinding.tvGiftNum.setText(mSelectGift.getName() + "x" + mGiftNum);
        FrescoUtil.loadUrl(mSelectGift.getHotIcon(), mBinding.ivGift);
        mBinding.btnConfirm.setText(R.string.confirm);
        mBinding.confirmGroup.setVisibility(View.VISIBLE);
        mBinding.chooseGiftGroup.setVisibility(View.GONE);
    }

    /**
     * Back or an outside tap is reported as a cancel before the usual cancel handling.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        finish(true);
        super.onCancel(dialog);
    }

    public interface DialogDismissListener {
        void dismiss(boolean isCancel, EventSetRoomStatus eventSetRoomStatus);
    }

    public void setListener(DialogDismissListener listener) {
        this.listener = listener;
    }

    /**
     * A confirmed result reads the seconds back from the input field, which has already been
     * validated or filled with the limit. The dialog is dismissed even when no listener is set.
     */
    private void finish(boolean isCancel) {
        if (listener != null) {
            if (!isCancel) {
                int maxProgress = Integer.parseInt(mBinding.editInput.getText().toString());
                EventSetRoomStatus data = new EventSetRoomStatus();
                data.setGiftId(mSelectGift.getGiftId());
                data.setNum(mGiftNum);
                data.setMinSecod(maxProgress);
                data.setType(1);
                listener.dismiss(isCancel, data);
            } else {
                listener.dismiss(isCancel, null);
            }
        }
        dismiss();
    }
}
