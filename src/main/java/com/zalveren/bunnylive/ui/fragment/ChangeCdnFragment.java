/*
 * A bottom dialog that lists either anchor push nodes or CDN lines, chosen by the boolean argument
 * "isFlag". In push-node mode the rows come from splitting the "pushNodeResult" argument on
 * semicolons. In line mode they are four fixed entries whose leading digit is the line code.
 * Tapping a visible row sends the choice for "userIdx" over BaseSocket, dismisses the dialog and
 * calls ChangeCdnListener.doDismiss. setCdnListener is therefore expected to be called before any
 * row can be tapped.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.net.BaseSocket;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:切换线路
 */
public class ChangeCdnFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * True selects push-node mode and hides the cdn_item_rl header; false selects CDN-line mode.
     */
    private boolean isFlag;
    private List<String> stringList;
    private String pushNodeResult;
    /**
     * Filled by addData in onViewCreated. In line mode, stringList refers to this same list.
     */
    private List<String> cdnList = new ArrayList<>();
    private int userIdx;
    private ChangeCdnListener changeCdnListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_change_cdn_layout_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reads all values from the arguments, so they must be set. addData has to run before loadData
     * because line mode reuses cdnList. stringList is created first because push-node mode appends
     * to it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addData();
        stringList = new ArrayList<>();
        isFlag = getArguments().getBoolean("isFlag");
        getArguments().getString("result");
        pushNodeResult = getArguments().getString("pushNodeResult");
        userIdx = getArguments().getInt("userIdx");
        loadData();
        TextView tvClose = view.findViewById(R.id.tv_close);
        RecyclerView rvMainLined = view.findViewById(R.id.rv_mainLined);
        RelativeLayout rlCdnItemTv = view.findViewById(R.id.cdn_item_rl);
        rlCdnItemTv.setVisibility(isFlag ? View.GONE : View.VISIBLE);
        tvClose.setOnClickListener(this);

        rvMainLined.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMainLined.setAdapter(new DataListAdapter());
    }

    /**
     * Each entry is written as "code(label)", for example "4(" plus the local-line text plus ")".
     * Only the first character is parsed on tap, so each code must stay a single digit.
     */
    private void addData() {
        cdnList.add(String.format("2(%s)", getString(R.string.mainLine)));
        cdnList.add(String.format("4(%s)", getString(R.string.localLine)));
        cdnList.add(String.format("5(%s)", getString(R.string.scheduling)));
        cdnList.add(String.format("6(%s)", getString(R.string.backup_lines)));
    }


    /**
     * For example, "n1;n2" gives two rows. Java's split drops trailing empties, so "n1;" gives one
     * row. A value without a semicolon, null included, becomes a single row, and the adapter hides
     * null or empty rows.
     */
    private void loadData() {
        if (isFlag) {
            if (pushNodeResult != null && pushNodeResult.contains(";")) {
                String[] pushNodeString = pushNodeResult.split(";");
                for (String node : pushNodeString) {
                    stringList.add(node);
                }
            } else {
                stringList.add(pushNodeResult);
            }
        } else {
            stringList = cdnList;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismissAllowingStateLoss();
        }
    }

    public class DataListAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_change_cdn_item_layout, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            smallBindItemData((ItemViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return stringList.size();
        }

        private void smallBindItemData(ItemViewHolder holder, final int position) {
            // Null or empty entries are hidden rather than removed, so item positions still match
            // stringList indexes.
            if (stringList.get(position) != null && !stringList.get(position).equals("")) {
                holder.pushNodeItemRl.setVisibility(View.VISIBLE);
                holder.itemTv.setText(stringList.get(position));
            } else {
                holder.pushNodeItemRl.setVisibility(View.GONE);
            }
            holder.pushNodeItemRl.setOnClickListener(v -> {
                if (isFlag) {
                    //选择推流点
                    if (stringList != null) {
                        // Sends the node string's bytes in the platform default charset, then
                        // records it in AppHolder as the current push node.
                        BaseSocket.getInstance().requestAlterRTMPLine(userIdx, stringList.get(position).getBytes());
                        //当前推流点
                        AppHolder.getInstance().setAnchorPushNode(stringList.get(position));
                        dismissAllowingStateLoss();
                        changeCdnListener.doDismiss();
                    }
                } else {
                    //切换线路
                    if (stringList != null) {
                        // The line code is the first character of the label. For example, "5(…)"
                        // gives '5', which parses to 5.
                        BaseSocket.getInstance().changeCDNLine(userIdx,
                                Integer.parseInt(String.valueOf(stringList.get(position).charAt(0))));
                        dismissAllowingStateLoss();
                        changeCdnListener.doDismiss();
                    }
                }
            });
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemTv;
        RelativeLayout pushNodeItemRl;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemTv = itemView.findViewById(R.id.cdn_item_tv);
            pushNodeItemRl = itemView.findViewById(R.id.push_node_item_rl);
        }
    }

    public void setCdnListener(ChangeCdnListener changeCdnListener) {
        this.changeCdnListener = changeCdnListener;
    }

    /**
     * Called on every selection, right after the dialog has been asked to dismiss.
     */
    public interface ChangeCdnListener {
        void doDismiss();
    }
}
