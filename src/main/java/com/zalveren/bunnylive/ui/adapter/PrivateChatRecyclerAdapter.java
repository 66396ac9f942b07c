package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.ui.view.RecyclerviewItemTouch.SlidingButtonView;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.TimeUtil;

import java.util.List;

/**
 * Conversation list with swipeable rows. It tracks at most one open menu in mMenu, which is closed
 * when another row is touched or when a row is tapped.
 */
public class PrivateChatRecyclerAdapter extends RecyclerView.Adapter<PrivateChatRecyclerAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private List<RoomUser> friends;
    private OnItemClickListener mOnItemClickListener;
    public Context context;
    private RoomUser roomUser;

    public PrivateChatRecyclerAdapter(Context context, List<RoomUser> friends, RoomUser roomUser) {
        this.friends = friends;
        this.context = context;
        this.roomUser = roomUser;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_friend_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // This field is reassigned on every create and bind, so it only refers to the most
        // recently handled row.
        slidingButtonView = (SlidingButtonView) vh.itemView;
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //设置内容布局的宽为屏幕宽度
        ViewGroup.LayoutParams params = holder.cl_content.getLayoutParams();
        // The content always spans the full screen width, whatever the parent's width is.
        params.width = DeviceUtil.getWidth(context);
        holder.cl_content.setLayoutParams(params);

        final RoomUser user = friends.get(position);

        // The divider is hidden when there is exactly one conversation.
        holder.line.setVisibility(getItemCount() == 1 ? View.GONE : View.VISIBLE);

        slidingButtonView = (SlidingButtonView) holder.itemView;
        // Only the current room user, and only at position 0, gets go-chat instead of a time, with
        // swiping disabled.
        if (roomUser != null && position == 0 && user.getIdx() == roomUser.getIdx()) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_gochat.setVisibility(View.VISIBLE);
            // setCanTouch and the visibilities are set in both branches because row views are
            // recycled.
            slidingButtonView.setCanTouch(false);
        } else {
            slidingButtonView.setCanTouch(true);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_gochat.setVisibility(View.GONE);
            // For every other row, getChatTime() must be non-null.
            holder.tv_time.setText(TimeUtil.getChatTime(context, user.getChatTime().getTime()));
        }

        // idx 0 is the assistant conversation. It uses a fixed name and a bundled avatar, and
        // hides sex and level.
        if (user.getIdx() == 0) {
            holder.tv_friend_name.setText(context.getString(R.string.assistant));
            holder.iv_sex.setVisibility(View.GONE);
            holder.iv_star.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.bunny_assistant).into(holder.iv_friend_head);
        } else {
            GlideImageLoader.load(Uri.parse(user.getPhoto()).toString(), holder.iv_friend_head);
            holder.tv_friend_name.setText(user.getNickname());
            holder.iv_sex.setImageResource(user.getSex() == 1 ? R.drawable.label_man : R.drawable.label_woman);
            holder.iv_star.initLevelRes(user.getLevel(), user.getGrandLevel());
        }
        // Content types 1 and 2 are rendered as HTML. All others are shown as plain text.
        if (user.getContentType() == 1 || user.getContentType() == 2) {
            holder.tv_message.setText(Html.fromHtml(user.getRecentContent()));
        } else {
            holder.tv_message.setText(user.getRecentContent());
        }
        // The unread badge is hidden at 0.
        holder.tv_count.setVisibility(user.getUnreadCount() == 0 ? View.GONE : View.VISIBLE);
        holder.tv_count.setText(String.valueOf(user.getUnreadCount()));
        // The row click is only wired if a listener was set before binding. When a menu is open,
        // the first tap just closes it.
        if (mOnItemClickListener != null) {
            holder.cl_content.setOnClickListener(view -> {
                //判断是否有删除菜单打开
                if (menuIsOpen()) {
                    closeMenu();//关闭菜单
                } else {
                    mOnItemClickListener.onItemClick(holder.itemView, user);
                }
            });

        }

        holder.tv_gochat.setOnClickListener(view -> mOnItemClickListener.onItemClick(holder.itemView, user));

        // Hands the user to the listener, closes the open menu, and then redraws every row.
        holder.tv_delete.setOnClickListener(v -> {
            mOnItemClickListener.onDeleteClick(user);
            closeMenu();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RoomUser user);

        void onDeleteClick(RoomUser user);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_friend_head;
        TextView tv_friend_name;
        ImageView iv_sex;
        GradeLevelView iv_star;
        TextView tv_time;
        TextView tv_message;
        TextView tv_count;
        TextView tv_delete;
        ConstraintLayout cl_content;//内容布局
        TextView tv_gochat;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_friend_head = itemView.findViewById(R.id.iv_head);
            tv_friend_name = itemView.findViewById(R.id.tv_name);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            iv_star = itemView.findViewById(R.id.iv_star);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            cl_content = itemView.findViewById(R.id.cl_content);
            tv_gochat = itemView.findViewById(R.id.tv_gochat);
            ((SlidingButtonView) itemView).setSlidingButtonListener(PrivateChatRecyclerAdapter.this); //set listener for slideview
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * The row whose menu is currently open, or null when none is open.
     */
    private SlidingButtonView mMenu = null;       //菜单选项
    private SlidingButtonView slidingButtonView;  //滑动试图

    //菜单打开回调
    @Override
    public void onMenuIsOpen(View view) {
        // Recorded when a row reports that its menu has opened.
        mMenu = (SlidingButtonView) view;
    }

    //Item滑动监听
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {//判断菜单是否打开
            if (mMenu != slidingButtonView) {//判断是否是同一个
                closeMenu();//关闭菜单
            }
        }
    }

    //菜单是否打开
    private Boolean menuIsOpen() {
        return mMenu != null;
    }

    /**
     * Clears mMenu after closing it, so menuIsOpen() becomes false.
     */
    private void closeMenu() {//菜单关闭
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }
}
