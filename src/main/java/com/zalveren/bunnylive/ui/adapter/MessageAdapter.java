/*
 * Renders live-room chat messages into one TextView per row. convert picks a path by chat type,
 * builds an HTML string from font and img fragments, parses it with Html.fromHtml through
 * msgImageGetter, then lays clickable spans over the result. The HTML helpers and the gift branch
 * share the single builder field, so each helper clears it and returns a finished string before
 * the next fragment starts. A tap on the row or text reports a position to
 * OnNameItemClickListener. A tap on the trailing translate icon starts traslateContent, which
 * inserts a translated clone of the chat into mDataList and refreshes the list.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.ui.adapter.CommonAdapter;
import com.app.ui.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.BitmapUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.LruCacheUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.translate.TranslateUtils;
import com.zalveren.rtmpplay.media.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MessageAdapter extends CommonAdapter<Chat> {


    /**
     * Text size in sp set through setTextSize; zero keeps the size from the layout.
     */
    private float fontSize;
    private GiftManager giftManager;
    private boolean isLive;
    private LruCacheUtil lruCacheUtil;
    /**
     * Scratch buffer shared by getFontTag, getImgTag and the gift text assembly in convert. Each
     * of them clears it first, so any output must be turned into a String before another of them
     * runs.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Resolves every img src produced by getImgTag. A source containing a dot is treated as a
     * bitmap file path, decoded at 20dp square and kept in the LRU cache. Any other source must be
     * a decimal resource id. Returning null makes Html draw nothing for that tag.
     */
    private Html.ImageGetter msgImageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            Context currentContext = mContext;
            if (TextUtils.isEmpty(source)) {
                return null;
            }

            // Only a source with a dot goes down the file path; resource ids never contain one.
            if (source.contains(".")) {
                final int size = DeviceUtil.dp2px(20);
                Bitmap b = lruCacheUtil.get(source);
                if (b == null) {
                    // On a cache miss the bitmap is decoded at the target size and cached, so
                    // later rows with the same path skip decoding.
                    b = BitmapUtil.compressBitmap(source, size, size);
                    lruCacheUtil.put(source, b);
                }
                if (b != null) {
                    drawable = new BitmapDrawable(b);
                    drawable.setBounds(0, 0, size, size);
                } else {
                    return null;
                }

            } else {
                // A dot-free source must parse as an int, otherwise parseInt throws
                // NumberFormatException.
                int resourceId = Integer.parseInt(source);
                // 272 and 273 are transparent placeholders reserving room for the level and medal views
                if (resourceId == 272) {
                    drawable = new ColorDrawable(Color.TRANSPARENT);
                    drawable.setBounds(0, 0, DeviceUtil.dp2px(40), DeviceUtil.dp2px(15));

                } else if (resourceId == 273) {
                    drawable = new ColorDrawable(Color.TRANSPARENT);
                    drawable.setBounds(0, 0, DeviceUtil.dp2px(15), DeviceUtil.dp2px(15));
                } else {
                    // A zero id, which getIdentifier returns for an unknown name, yields no image.
                    if (resourceId == 0) {
                        return null;
                    }
                    try {
                        drawable = currentContext.getResources().getDrawable(resourceId);
                        if (drawable == null) {
                            return null;
                        } else {
                            try {
                                // The translate icon keeps its intrinsic size, and other resources
                                // are shrunk to 60 percent, so a 50x50 icon is bounded to 30x30.
                                if (resourceId == R.drawable.ic_tanslate_text) {
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                } else {
                                    Double smallIcon = 0.6;
                                    drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * smallIcon), (int) (drawable.getIntrinsicHeight() * smallIcon));
                                }
                            } catch (OutOfMemoryError e) {
                                System.gc();
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                }
            }
            return drawable;
        }
    };
    private OnNameItemClickListener mOnNameItemClickListener;
    private boolean isCanTranslate;

    public MessageAdapter(FragmentActivity context, List<Chat> datas) {
        super(context, R.layout.item_chat, datas);
        giftManager = GiftManager.getGiftManager(context);
        isLive = AppHolder.getInstance().isLive();
        lruCacheUtil = LruCacheUtil.getInstance();

        // Translation is offered only when the TRANSLATE_OFF switch carries data exactly equal to
        // "1". A missing config or empty data leaves the flag false.
        BaseConfig translatConfig = AppConfigManager.getInstance().getData(SwitchId.TRANSLATE_OFF);
        if (translatConfig != null && !TextUtils.isEmpty(translatConfig.getData())) {
            isCanTranslate = translatConfig.getData().equals("1");
        }
    }

    @Override
    public void onPrepareView(ViewHolder holder) {
        // This local uses screen density, not the fontSize field. On a density-3 screen the black
        // shadow gets radius 3 and an offset of 1 in both directions.
        float fontSize = mContext.getResources().getDisplayMetrics().density * 1.0f;
        TextView textView = (TextView) holder.getView(R.id.tv_content);
        textView.setShadowLayer(fontSize, fontSize / 3, fontSize / 3, mContext.getResources().getColor(R.color.black));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(ViewHolder holder, Chat chat, final int position) {
        final Context currentContext = mContext;
        final TextView text = (TextView) holder.getView(R.id.tv_content);
        TextView richText = (TextView) holder.getView(R.id.tv_content_rich);
        RelativeLayout gradeLayout = (RelativeLayout) holder.getView(R.id.user_layout);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_layout);

        // When isAr is true, the text views are anchored after the grade views, and the width-40
        // placeholder is later skipped for non-red-packet rows.
        if (AppHolder.getInstance().isAr()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) text.getLayoutParams();
            layoutParams.addRule(RelativeLayout.END_OF, R.id.user_grade);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) richText.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.END_OF, R.id.user_grade_level_t);
        }
        GradeLevelView userGrade = (GradeLevelView) holder.getView(R.id.user_grade);
        PhotoView pvMedal_icon = (PhotoView) holder.getView(R.id.pv_medal_icon);

        if (fontSize != 0) {
            text.setTextSize(fontSize);
        }
        String content = chat.getContent();
        // Stays empty; its string is only handed to ChatClickSpan, which does not keep it.
        StringBuilder chatBuilder = new StringBuilder();

        int type = chat.getType();
        String linkHint = chat.getLinkHint();
        // System messages use spans built directly, with no HTML, and no row or text click
        // handling.
        if (type == Chat.CHAT_SYSTEM) {
            holder.itemView.setBackgroundResource(R.drawable.red_packet_chat);
            userGrade.setVisibility(View.GONE);
            pvMedal_icon.setVisibility(View.GONE);
            final String SYSTEM = mContext.getString(R.string.live_chat_system);
            final int sysLength = SYSTEM.length();
            SpannableString ss;
            int linkIndex;
            content = SYSTEM + content;

            // When the link hint occurs in the prefixed text, everything before the hint gets the
            // accent colour, and the hint is white and underlined. Otherwise the prefix is white
            // and the original content follows in the accent colour.
            if (!TextUtils.isEmpty(linkHint) && (linkIndex = content.indexOf(linkHint)) != -1) {
                //链接红包的跳转link
                ss = new SpannableString(content);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00eccd")), 0, linkIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                }, linkIndex, linkIndex + linkHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                ss = new SpannableString(content);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, sysLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The end uses the unprefixed content length, so the span ends exactly at the end
                // of the combined text.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00eccd")), sysLength, sysLength + chat.getContent().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            text.setText(ss);
            // Rows are recycled, so the listeners set by the other branch must be cleared here.
            linearLayout.setOnClickListener(null);
            text.setOnTouchListener(null);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_chat_bg);
            userGrade.setVisibility(View.VISIBLE);
            pvMedal_icon.setVisibility(TextUtils.isEmpty(chat.getMedalIcon()) ? View.GONE : View.VISIBLE);
            Glide.with(mContext).load(chat.getMedalIcon()).into(pvMedal_icon);
            userGrade.initLevelRes(chat.getFromLevel(), chat.getFromGrandLevel());
            // Names are escaped, but content is escaped per case below, because the gift text is
            // built from markup and strings instead.
            String nickName = escapeHtml(chat.getFromUserName());
            String toNickName = escapeHtml(chat.getToUserName());
            StringBuilder sb = new StringBuilder();

            // Placeholders go first so the overlaid level and medal views do not cover the text.
            // Red packet rows hide the grade view and skip the first placeholder.
            if (type != Chat.CHAT_RED_PACKET && !AppHolder.getInstance().isAr()) {
                sb.append(getImgTag(272));
            }
            if (!TextUtils.isEmpty(chat.getMedalIcon())) {
                sb.append(getImgTag(273));
            }

            // True once this chat already holds a translation; it suppresses the translate icon
            // below.
            boolean canTraslate = !Util.isEmpty(chat.getTraslateContent());

            switch (type) {
                case Chat.CHAT_ENTER:
                    String fromChannel = chat.getFromChannel();
                    if (Util.isLegal(fromChannel)) {
                        sb.append(getFontTag(escapeHtml(fromChannel), "#FFFFFF", false, false));
                    }
                    sb.append(getFontTag(nickName, "#FFD800", true, true));
                    sb.append(getFontTag(escapeHtml(content), false));
                    break;
                case Chat.CHAT_PUBLIC:
                    sb.append(getFontTag(nickName, "#FFD800", true, true));
                    // Needs non-empty content. When the message is addressed to the current user,
                    // their @nickname is replaced with a fixed string, and the text is
                    // highlighted.
                    if ("@".equals(content.subSequence(0, 1))) {
                        User user = User.get();
                        boolean isSame = user.getIdx() == chat.getToUserIdx();
                        if (isSame) {
                            content = content.replace("@" + user.getNickname(), "@" + mContext.getString(R.string.cannot_choose));
                        }
                        sb.append(getFontTag(escapeHtml(content), isSame));
                    } else {
                        // Other public messages are highlighted only in live mode.
                        sb.append(getFontTag(escapeHtml(content), isLive));
                    }
                    break;
                default:
                    sb.append(getFontTag(nickName, "#FFD800", true, true));
                    sb.append(getFontTag(escapeHtml(content), isLive));
                    break;
                case Chat.CHAT_GIFT:
                case Chat.CHAT_FIREWORK:
                    int count = chat.getGiftCount();
                    int giftId = chat.getGiftId();
                    String giftPrefix = mContext.getString(giftId == 107 ? R.string.you_enter_gift : R.string.chat_mount_show);
                    String giftMsgText = chat.getGiftName();
                    String giftImg = null;
                    String noun = " ";
                    // The gift catalogue supplies the name, image file and unit. An unknown id
                    // keeps the chat's own name, a single space as the unit, and the fallback
                    // resource image.
                    List<Gift> giftList = giftManager.getGiftList();
                    for (Gift mGift : giftList) {
                        if (giftId == mGift.getGiftId()) {
                            giftMsgText = mGift.getName();
                            giftImg = giftManager.getGiftFile(giftId);
                            noun = mGift.getUnit();
                            break;
                        }
                    }

                    if (giftImg == null) {
                        giftImg = "2131231207";
                    }
                    // This uses the shared builder, so the gift text is finished with toString
                    // before getFontTag reuses it. For example, prefix, target Bob, count 3, a
                    // unit and a name give prefix&nbsp;&nbsp;@Bob&nbsp;&nbsp;3 followed by the
                    // unit and name.
                    builder.delete(0, builder.length());
                    builder.append(giftPrefix);

                    // For gift id 107 the unit and name come from fixed strings, and the count is
                    // forced to 1. The @target is added only when the chat's room differs from the
                    // current anchor's room.
                    if (giftId == 107) {
                        noun = mContext.getString(R.string.chat_noun);
                        giftMsgText = mContext.getString(R.string.entered_yecq);
                        int roomId = chat.getRoomId();
                        if (roomId == AppHolder.getInstance().getCurrentAnchor().getRoomId()) {
                            builder.append(mContext.getString(R.string.enter_anchor_room));
                        } else {
                            builder.append("&nbsp;&nbsp;@").append(toNickName).append("&nbsp;&nbsp;" + mContext.getString(R.string.enter_other_room));
                        }
                        count = 1;

                    } else {
                        builder.append("&nbsp;&nbsp;@").append(toNickName).append("&nbsp;&nbsp;");
                    }
                    giftMsgText = builder.append(count).append(noun).append(giftMsgText).toString();

                    int toIdx = chat.getToUserIdx();
                    int currentIdx = User.get().getIdx();
                    sb.append(getFontTag(nickName, "#FFD800", true, true));
                    sb.append(getFontTag(giftMsgText, "#FFFFFF"));
                    sb.append(getImgTag(giftImg));

                    break;
                case Chat.CHAT_REWARD:
                    break;
                case Chat.CHAT_ATTENTION:
                    sb.append(getFontTag(nickName, "#FFD800", true, true));
                    sb.append(getFontTag(escapeHtml(content), false));
                    break;
                case Chat.CHAT_RED_PACKET:
                    userGrade.setVisibility(View.GONE);
                    pvMedal_icon.setVisibility(View.GONE);
                    final String inv = mContext.getString(R.string.live_chat_system);

                    // Content must have at least four characters: the last four become their own
                    // fragment after the system prefix, followed by the animated image.
                    String invTxt = inv + content.substring(0, content.length() - 4);
                    final String clickTxt = content.substring(content.length() - 4);

                    sb.append(getFontTag(escapeHtml(invTxt), "#FFFFFF"));
                    sb.append(getFontTag(escapeHtml(clickTxt), "#FFFFFF"));

                    sb.append(getImgTag(R.drawable.anim_lucky));
                    break;
                case Chat.CHAT_LIKE:
                    sb.append(getFontTag(nickName, "#FFD800", true, true));

                    // picks one of heart1 .. heart5
                    final int randNum = new Random().nextInt(5) + 1;
                    final int drawResId = currentContext.getResources().getIdentifier("heart" + randNum, "drawable", "com.zalveren.bunnylive");
                    String heartText = isLive ? currentContext.getString(R.string.popular_heart) : currentContext.getString(R.string.popular_room_heart);
                    sb.append(getFontTag(heartText, false));
                    sb.append("&nbsp;&nbsp;");
                    sb.append(getImgTag(drawResId));
                    break;
            }
            // This is the plain-text length of everything before the translate icon. The
            // ChatClickSpan below starts at this offset, so it covers only the icon.
            int index = Html.fromHtml(sb.toString(), msgImageGetter, null).toString().length();
            if (isCanTranslate && type == Chat.CHAT_PUBLIC) {
                // The icon appears only for public chats from other users, outside live mode, not
                // yet translated and not itself a translated clone. The span below repeats the
                // same test so icon and span stay paired.
                if (!canTraslate && chat.getFromUserIdx() != User.get().getIdx() && !isLive && !chat.isTranChat()) {
                    sb.append(" " + getImgTag(R.drawable.ic_tanslate_text));
                }

                if (chat.isTranChat()) {
                    holder.itemView.setBackgroundResource(R.drawable.shape_tran_chat_bg);
                }
            }

            Spanned spanned = Html.fromHtml(sb.toString(), msgImageGetter, null);
            // This local shadows the builder field; spans need a mutable copy of the parsed text.
            SpannableStringBuilder builder = new SpannableStringBuilder(spanned);

            linearLayout.setOnClickListener(v -> {
                if (mOnNameItemClickListener != null) {
                    // The arithmetic reduces to the bound position.
                    mOnNameItemClickListener.onClick(mDataList.size() - (mDataList.size() - position));
                }
            });
            // The span covers the whole text and stores size minus position, which MyClickSpan
            // reverses at click time. The reported position therefore matches the bound one only
            // while the list size is unchanged.
            builder.setSpan(new MyClickSpan(mDataList.size() - position), 0,
                    spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (isCanTranslate && type == Chat.CHAT_PUBLIC) {

                if (!canTraslate && chat.getFromUserIdx() != User.get().getIdx() && !isLive && !chat.isTranChat()) {
                    builder.setSpan(new ChatClickSpan(chatBuilder.toString(), chat, holder, mDataList.size() - position), index,
                            spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            text.setText(builder);
            text.setMovementMethod(LinkMovementMethod.getInstance());
            // Replaces the default touch handling. On ACTION_UP it maps the touch to a character
            // offset and fires one span there, preferring a ChatClickSpan over MyClickSpan where
            // they overlap. It returns true for every event, so the touch is always consumed.
            text.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                TextView widget = (TextView) v;
                CharSequence text1 = widget.getText();
                if (text1 instanceof SpannableString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // Touch coordinates become layout coordinates by removing padding and
                        // adding scroll.
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();

                        x += widget.getScrollX();
                        y += widget.getScrollY();

                        Layout layout = widget.getLayout();

                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);

                        ClickableSpan[] link = ((SpannableString) text1).getSpans(off,
                                        off, ClickableSpan.class);

                        if (link.length != 0) {
                            ClickableSpan target = link[0];
                            for (ClickableSpan span : link) {
                                if (span instanceof ChatClickSpan) {
                                    target = span;
                                }
                            }
                            target.onClick(widget);
                        }
                    }
                }
                return true;
            });
        }
    }


    /**
     * Null stays null. Otherwise HTML special characters are encoded, so names and messages cannot
     * add tags to the markup.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Highlighted text is blue and other text white, with no colon or spacing.
     */
    private String getFontTag(String text, boolean isHighlight) {
        String color = isHighlight ? "#00A8FF" : "#FFFFFF";
        return getFontTag(text, color);
    }

    private String getFontTag(String text, String color) {
        return getFontTag(text, color, false, false);
    }

    /**
     * Text goes in unescaped, so callers escape user input. E.g. ("Ann", "#FFD800", true, true)
     * gives <font color ="#FFD800">Ann:&nbsp;&nbsp;</font>.
     */
    private String getFontTag(String text, String color, boolean appendEndSymbol, boolean appendSpace) {
        builder.delete(0, builder.length());
        builder.append("<font color =\"").append(color).append("\">")
                .append(text);

        if (appendEndSymbol) {
            builder.append(":");
        }

        if (appendSpace) {
            builder.append("&nbsp;&nbsp;");
        }
        builder.append("</font>");

        return builder.toString();
    }

    /**
     * Wraps an id or path as an img tag followed by two non-breaking spaces; msgImageGetter later
     * resolves the src string.
     */
    private String getImgTag(Object resource) {
        builder.delete(0, builder.length());
        builder.append("<img src = '").append(resource).append("'/>");
        builder.append("&nbsp;&nbsp;");
        return builder.toString();
    }


    /**
     * Takes effect for rows bound after the call.
     */
    public void setTextSize(float size) {
        this.fontSize = size;
    }

    @SuppressLint("CheckResult")
    private void traslateContent(Chat chat, ViewHolder holder,int position, String content) {
        DebugLog.i("traslateContent: "+content);

        if (chat.isTranslating()) {
            return;
        }
        if (!AppUtil.isSupportTranslate(AppHolder.getInstance().getLanguageSystem())) {
            Tip.show(mContext.getString(R.string.translate_tip));
            return;
        }

        if (Util.isEmpty(chat.getTraslateContent())) {
            // Set before subscribing so repeated taps are ignored until the response or error
            // clears it.
            chat.setTranslating(true);
            HttpWrapper.translateChat(content).subscribe(s1 -> {
                String s = TranslateUtils.parseTranslate(s1, content);
                chat.setTranslating(false);
                if (Util.isEmpty(s)) {
                    Tip.show(mContext.getString(R.string.translate_tip));
                } else {
                    chat.setTranslateContent(s);
                    Chat clone = chat.clone();
                    if (clone != null) {
                        AppsFlyerUtil.trasLationEvent();
                        HashMap<String, String> map = new HashMap<>();
                        String userId = String.valueOf(User.get().getIdx());
                        map.put("userIdx", userId);
                        // position holds size minus bound position. With 10 rows and a row bound
                        // at 3, the clone goes in at index 3 while the size is unchanged, ahead of
                        // the original, which shifts to 4.
                        mDataList.add(mDataList.size() - position, clone);
                        notifyDataSetChanged();
                    } else {
                        Tip.show(mContext.getString(R.string.translate_tip));
                    }
                }
            }, throwable -> {
                Tip.show(mContext.getString(R.string.translate_tip));
                chat.setTranslating(false);
            });
        }
    }
    public void setOnNameItemClickListener(OnNameItemClickListener listener) {
        this.mOnNameItemClickListener = listener;
    }
    /**
     * Span over the translate icon that keeps the chat, holder and reversed position for the
     * translation request.
     */
    class ChatClickSpan extends ClickableSpan {

        Chat chat;
        ViewHolder holder;
        int position;

        public ChatClickSpan(String builder, Chat chat, ViewHolder holder, int position) {
            this.chat = chat;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFE07B"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Extracts the text to translate from the content and recipient name; an empty result
            // means the tap does nothing.
            String content = TranslateUtils.getNeedTanslateStr(chat.getContent(), chat.getToUserName());
            if (Util.isEmpty(content)) {
                return;
            }
            traslateContent(chat, holder, position,content);

        }
    }

    /**
     * Whole-text span that reports the row's position to the name listener, stored reversed as
     * size minus position.
     */
    private class MyClickSpan extends ClickableSpan {
        private int mPosition;

        public MyClickSpan(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View widget) {
            if (mOnNameItemClickListener != null) {
                mOnNameItemClickListener.onClick(mDataList.size() - mPosition);
            }
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Same colour as the translate span, without underline and without the default link
            // styling from super.
            ds.setColor(0xffffe07b);
            ds.setUnderlineText(false);
        }
    }

    public interface OnNameItemClickListener {
        void onClick(int position);
    }

}
