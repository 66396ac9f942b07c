/*
 * Binds a list of Chat entries into rows of one layout, and each row shows a notice, the current
 * user's own message or another sender's message by switching which of its views are visible.
 * getView picks the kind from the sender and receiver indexes, fills the matching views, and
 * stores the row position in the tags of both avatars and the other-sender bubble. The adapter is
 * itself the click and long-click listener for those views: onClick and onLongClick read that tag
 * back to find the Chat and pass its fields to whichever callbacks were set through the setters.
 * The optional scrollBottom callback runs after a notice's tips text is revealed.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.TimeUtil;

import java.util.List;

public class ChatListAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Backing list, read by position in every method. Only the reference is stored, so changes the
     * caller makes to this list appear on the next getView or click.
     */
    private List<Chat> data;
    private Context context;
    private LayoutInflater inflater;

    private OnHeadClickListener onHeadClickListener;
    private OnContentClickListener mOnContentClickListener;
    private OnLongContentClickListener mOnLongContentClickListener;
    /**
     * Optional callback, called after the tips text of a notice row is shown; it is skipped when
     * null.
     */
    private scrollBottom scrollBottom;

    public ChatListAdapter(Context context, List<Chat> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change when items are inserted or removed.
        return position;
    }

    /**
     * Reuses a recycled row through the ViewHolder kept in its tag, then picks one of three cases.
     * Both user indexes 0 means a notice, a sender index equal to the logged-in user's means an
     * own message, and anything else is another sender. Every branch sets the visibility of all
     * six bubble, avatar and notice views, so nothing left over from a recycled row stays visible.
     */
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final Chat chat = (Chat) getItem(position);
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the layout parameters on the XML root are not
            // resolved against the list.
            view = inflater.inflate(R.layout.anchor_chat_listitem, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
            holder.tv_remind.setTag(chat);
        }
        // Avatar tags are cleared first and set to the position again after the branches; onClick
        // casts this tag to Integer.
        holder.iv_selfHead.setTag(null);
        holder.iv_otherHead.setTag(null);
        if (data.get(position).getFromUserIdx() == 0 && data.get(position).getToUserIdx() == 0) {//提示消息
            holder.tv_noSend.setVisibility(View.VISIBLE);
            holder.tv_remind.setVisibility(View.GONE);
            holder.iv_otherHead.setVisibility(View.GONE);
            holder.iv_selfHead.setVisibility(View.GONE);
            holder.tv_chatHe.setVisibility(View.GONE);
            holder.tv_chatMe.setVisibility(View.GONE);
            final SpannableString spannableString;
            // len marks where the appended reminder starts, so the clickable span covers only the
            // newline and reminder text. For content of 10 characters, the span runs from index 10
            // to the end.
            int len = data.get(position).getContent().length();
            spannableString = new SpannableString(data.get(position).getContent() + "\n" + context.getString(R.string.remind));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the reminder reveals the tips view in this row and fills it with the
                    // tips title and three tip lines. The next bind of the row as a notice hides
                    // it again.
                    holder.tv_remind.setVisibility(View.VISIBLE);

                    final SpannableString spannableString = new SpannableString(context.getString(R.string.tips)
                            + "\n" + context.getString(R.string.Tips_one) + "\n"
                            + context.getString(R.string.Tips_two) + "\n"
                            + context.getString(R.string.Tips_three));
                    holder.tv_remind.setText(spannableString);
                    // Called after the text is set, so the list can scroll to the tips once they
                    // are shown.
                    if (scrollBottom != null) scrollBottom.scroll();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only the colour is set; because super is not called, ClickableSpan's default
                    // underline is not drawn.
                    ds.setColor(context.getResources().getColor(R.color.blue2));//设置超链接颜色
                }
            }, len, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_noSend.setText(spannableString);
            // LinkMovementMethod passes taps on the text to the ClickableSpan; without it the span
            // gets no clicks.
            holder.tv_noSend.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (data.get(position).getFromUserIdx() == User.get().getIdx()) {  //自己的消息
            holder.tv_remind.setVisibility(View.GONE);
            holder.tv_noSend.setVisibility(View.GONE);
            holder.iv_otherHead.setVisibility(View.GONE);
            holder.iv_selfHead.setVisibility(View.VISIBLE);
            holder.tv_chatHe.setVisibility(View.GONE);
            holder.tv_chatMe.setVisibility(View.VISIBLE);
            holder.tv_chatMe.setText(data.get(position).getContent());
            // The head is loaded only when the sender head string is non-null, and it goes through
            // Uri.parse and back to a String before loading.
            if (data.get(position).getFromHead() != null) {
                GlideImageLoader.load(Uri.parse(data.get(position).getFromHead()).toString(), holder.iv_selfHead);
            }
        } else {  //他人的消息
            holder.tv_remind.setVisibility(View.GONE);
            holder.tv_noSend.setVisibility(View.GONE);
            holder.iv_otherHead.setVisibility(View.VISIBLE);
            holder.iv_selfHead.setVisibility(View.GONE);
            holder.tv_chatMe.setVisibility(View.GONE);
            holder.tv_chatHe.setVisibility(View.VISIBLE);

            // In this branch a sender index of 0 can only come with a non-zero receiver index, and
            // only that case is rendered as HTML; other senders' content is set as plain text.
            if (data.get(position).getFromUserIdx() != 0) {
                holder.tv_chatHe.setText(chat.getContent());
            } else {
                holder.tv_chatHe.setText(Html.fromHtml(data.get(position).getContent()));
            }

            if (data.get(position).getFromHead() != null) {
                GlideImageLoader.load(Uri.parse(data.get(position).getFromHead()).toString(), holder.iv_otherHead);
            }
            // For sender index 0 the default platform avatar is loaded after any head loaded just
            // above.
            if (data.get(position).getFromUserIdx() == 0) {   //来自主播的消息
                Glide.with(context).load(R.drawable.user_default_plat).into(holder.iv_otherHead);
            }
        }

        //显示时间
        holder.tv_time.setVisibility(data.get(position).getTab_time() == 1 ? View.VISIBLE : View.GONE);
        // Time text is set only when a time exists, while the visibility above depends only on
        // tab_time being 1.
        if (data.get(position).getTime() != null) {
            holder.tv_time.setText(TimeUtil.getChatTime(context, data.get(position).getTime().getTime()));
        }

        // Listeners are attached on every bind. The own bubble gets none, and only the
        // other-sender bubble gets a long-click listener.
        holder.iv_otherHead.setOnClickListener(this);
        holder.iv_selfHead.setOnClickListener(this);
        holder.tv_chatHe.setOnClickListener(this);
        holder.tv_chatHe.setOnLongClickListener(this);


        // onClick and onLongClick use these positions to index data, so they are set on every bind
        // to match the recycled row's current item.
        holder.iv_otherHead.setTag(position);
        holder.iv_selfHead.setTag(position);
        holder.tv_chatHe.setTag(position);

        return view;
    }

    /**
     * Looks up the seven row views once per inflated row, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView tv_chatMe, tv_chatHe, tv_noSend, tv_remind, tv_time;

        private ImageView iv_otherHead, iv_selfHead;

        public ViewHolder(View view) {
            tv_chatMe = (TextView) view.findViewById(R.id.tv_chatMe);
            tv_chatHe = (TextView) view.findViewById(R.id.tv_chatHe);
            tv_noSend = (TextView) view.findViewById(R.id.tv_noSend);
            tv_remind = (TextView) view.findViewById(R.id.tv_remind);
            iv_otherHead = (ImageView) view.findViewById(R.id.iv_otherHead);
            iv_selfHead = (ImageView) view.findViewById(R.id.iv_selfHead);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Either avatar reports the sender index and platform of its row, so tapping one's own avatar
     * also reports the sender. The other-sender bubble reports the content type and link URL.
     * Nothing is sent when the matching callback is null.
     */
    @Override
    public void onClick(View v) {

        Integer position = (Integer) v.getTag();

        switch (v.getId()) {
            case R.id.iv_otherHead://点击他人头像
            case R.id.iv_selfHead:
                if (onHeadClickListener != null) {

                    onHeadClickListener.onHeadClick(data.get(position).getFromUserIdx(),
                            data.get(position).getFromPlat());

                }
                break;
            case R.id.tv_chatHe:
                if (mOnContentClickListener != null) {

                    mOnContentClickListener.onContentClick(data.get(position).getContenType(),
                            data.get(position).getLinkUrl());
                }
                break;
        }
    }

    public interface OnHeadClickListener {
        void onHeadClick(int idx, int plat);
    }


    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    public interface OnContentClickListener {
        void onContentClick(int type, String url);
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.mOnContentClickListener = onContentClickListener;
    }

    public void setOnLongContentClickListener(OnLongContentClickListener onLongContentClickListener) {
        this.mOnLongContentClickListener = onLongContentClickListener;
    }

    /**
     * Stores the scrollBottom callback that the notice span calls. It does not listen to the
     * list's scrolling.
     */
    public void setOnScrollListener(scrollBottom scrollBottom) {
        this.scrollBottom = scrollBottom;
    }

    /**
     * Its one method is called from the notice span's click after the tips are filled in.
     */
    public interface scrollBottom {
        void scroll();
    }


    /**
     * Returns true, so the long press is reported as consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        // Only tv_chatHe registers this listener, so the tag is the position set in getView; the
        // whole content text is passed on.
        Integer position = (Integer) v.getTag();
        if (mOnLongContentClickListener != null) {
            mOnLongContentClickListener.onLongContentClick(data.get(position).getContent());
        }
        return true;
    }

    public interface OnLongContentClickListener {
        void onLongContentClick(String text);
    }
}
