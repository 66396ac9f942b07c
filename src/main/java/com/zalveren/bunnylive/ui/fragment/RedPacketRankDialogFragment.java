/*
 * Shows the result of a red packet grab together with a ranking of grabbers, all read from the
 * arguments. These are the sender's nickname and photo, the viewer's own cash, and a parcelable
 * list fed to RedPacketRankAdapter. A cash of zero shows a late message instead of an amount. The
 * OK button closes the dialog with state loss allowed.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.adapter.RedPacketRankAdapter;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Util;

import java.util.ArrayList;

public class RedPacketRankDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The window feature has to be requested before content is set, which is why this runs
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                getActivity().getResources().getDrawable(R.drawable.bunny_shape_red_packet_rank));

        return inflater.inflate(R.layout.dialog_fragment_redpacket_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            String nickname = bundle.getString("nickname");
            String photo = bundle.getString("photo");
            TextView tvNickName = view.findViewById(R.id.tv_nickname);
            tvNickName.setSelected(true);
            tvNickName.setText(nickname);
            ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
            if (Util.isEmpty(photo)) {
                Uri uri = Uri.parse("res:///" + R.drawable.portrait);
                GlideImageLoader.load(uri.toString(), iv_avatar);
            } else {
                GlideImageLoader.load(photo, iv_avatar);
            }
            TextView tvRedPacketResult = view.findViewById(R.id.tv_redpacket_result);
            TextView tvCash = view.findViewById(R.id.coin_num);
            ListView lvRedPacketRank = view.findViewById(R.id.lv_red_packet_rank);
            // A missing key reads as 0, so it is treated the same as winning nothing.
            int cash = bundle.getInt("red_packet_own_cash");
            if (cash == 0) {
                tvRedPacketResult.setText(R.string.broadcast_broadcast_late);
                tvCash.setTextColor(Color.WHITE);
                tvCash.setText(R.string.broadcast_broadcast_later);
            } else {
                tvRedPacketResult.setText(R.string.you_got_red_packet);
                String award = getString(R.string.red_packet, cash);
                // The styled part starts a fixed count of characters before the end of the
                // formatted text: 2 when isLChinese is true, otherwise 10; for a 12-character
                // award that is index 10 or index 2.
                StringUtil.style(tvCash, award, AppHolder.getInstance().isLChinese() ? award.length() - 2 : award.length() - 10, 24, Color.WHITE, 12, getResources().getColor(R.color.text_gold));
            }
            // A raw ArrayList is passed unchanged to the adapter.
            ArrayList redPacketRankList = bundle.getParcelableArrayList("red_packet_rank_list");
            RedPacketRankAdapter adapter = new RedPacketRankAdapter(getActivity(), redPacketRankList);
            lvRedPacketRank.setAdapter(adapter);
        }
        // Wired outside the bundle check so the dialog can be closed even without arguments.
        Button btnOk = view.findViewById(R.id.ok);
        btnOk.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
