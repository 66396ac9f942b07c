/*
 * Renders voice-room chat entries as styled rows. For most chat types, convert builds an HTML
 * string of font and img tags, Html.fromHtml turns it into spans with msgImageGetter supplying the
 * icons, and click spans are added on top; system messages skip HTML and color a SpannableString
 * directly. A custom touch listener maps each tap to a character offset and fires one
 * ClickableSpan. Tapping the translate icon calls traslateContent, which requests a translation,
 * stores it on the Chat and inserts a clone of that chat into the list. Every tag helper reuses
 * the shared builder field, so each result must be taken before the next call.
 */
package com.zalveren.bunnylive.voice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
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
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.BitmapUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.LruCacheUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.translate.TranslateUtils;
import com.zalveren.rtmpplay.media.DebugLog;
import com.zing.zalo.zalosdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class VoiceMessageAdapter extends CommonAdapter<Chat> {

  private static final String NICKNAME_COLOR = "#FFD800";//在线用户昵称颜色
  private static final String CONTENT_COLOR = "#FFFFFF";//在线用户内容颜色
  private static final String CONTENT_LIVE_COLOR = "#00A8FF";//在线主播信息内容颜色
  private static final String SYSTEM_COLOR = "#00eccd";//系统消息内容颜色 00eccd
  /**
   * When passed to getImgTag, this value makes msgImageGetter return a transparent 40x15dp spacer
   * instead of a resource drawable.
   */
  private static final int placeholder = 272;
  /**
   * Zero keeps the layout's own text size; any other value from setTextSize is applied on every
   * bind.
   */
  private float fontSize;


  /**
   * Scratch buffer shared by getFontTag, getImgTag and the gift text in convert. Each use clears
   * it first, so a caller must keep a returned string before calling another helper.
   */
  private StringBuilder builder = new StringBuilder();


  private GiftManager giftManager;

  /**
   * Stays false unless the TRANSLATE_OFF config data is exactly "1".
   */
  private boolean isCanTranslate;//翻译功能是否开启


  private boolean isLive;

  private LruCacheUtil lruCacheUtil;

  /**
   * Resolves each img src from the HTML built in convert into a drawable; returning null drops
   * that image from the text.
   */
  private Html.ImageGetter msgImageGetter = new Html.ImageGetter() {
    @Override
    public Drawable getDrawable(String source) {
      Context context = mContext;

      if (TextUtils.isEmpty(source)) return null;

      Drawable lDrawable;
      // A dot marks a file path. Any other source must be a decimal resource id, or parseInt
      // throws NumberFormatException.
      if (source.contains(".")) {

        int tSize = DeviceUtil.dp2px(20);

        // Decoded bitmaps are cached by path, so repeated rows skip decoding; a failed decode is
        // not cached as a usable image.
        Bitmap lFace = lruCacheUtil.get(source);

        if (lFace == null) {
          lFace = BitmapUtil.compressBitmap(source, tSize, tSize);
          lruCacheUtil.put(source, lFace);
        }

        if (lFace == null) return null;

        lDrawable = new BitmapDrawable(lFace);
        lDrawable.setBounds(0, 0, tSize, tSize);

        return lDrawable;
      } else {
        int resId = Integer.parseInt(source);

        if (resId == placeholder) {
          lDrawable = new ColorDrawable(Color.TRANSPARENT);
          lDrawable.setBounds(0, 0, DeviceUtil.dp2px(40), DeviceUtil.dp2px(15));
        } else {
          // getIdentifier yields 0 for a name it cannot find, for example a missing heart
          // drawable, so such an image is skipped.
          if (resId == 0) return null;
          try {
            lDrawable = context.getResources().getDrawable(resId);
          } catch (OutOfMemoryError e) {
            lDrawable = null;
            System.gc();
            return lDrawable;
          }

          if (lDrawable == null) return null;

          try {
            if (resId == R.drawable.chat_translate) {
              lDrawable.setBounds(0, 0, lDrawable.getIntrinsicWidth(),
                  lDrawable.getIntrinsicHeight());
            } else {
              // Scales other drawables to 60% of their intrinsic size; for example, 50x40 px
              // becomes 30x24 px after the int cast.
              double _Width = lDrawable.getIntrinsicWidth() * 0.6;
              double _Height = lDrawable.getIntrinsicHeight() * 0.6;
              lDrawable.setBounds(0, 0, (int) _Width, (int) _Height);
            }
          } catch (OutOfMemoryError e) {
            System.gc();
          }
        }
      }

      return lDrawable;
    }
  };

  private OnNameItemClickListener mOnNameItemClickListener;

  public VoiceMessageAdapter(FragmentActivity context, List<Chat> list) {
    super(context, R.layout.item_voice_message, list);
    giftManager = GiftManager.getGiftManager(context);
    isLive = AppHolder.getInstance().isLive();
    lruCacheUtil = LruCacheUtil.getInstance();
    // A missing config or empty data leaves translation off.
    BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.TRANSLATE_OFF);
    if (baseConfig != null && !TextUtils.isEmpty(baseConfig.getData())) {
      this.isCanTranslate = baseConfig.getData().equals("1");
    }
  }

  @Override
  public void onPrepareView(ViewHolder holder) {
    float density = mContext.getResources().getDisplayMetrics().density;
    TextView textContent = holder.getView(R.id.tv_userName);
    // Shadow radius is one density unit and each offset a third of it; at density 3 that is a 3px
    // radius with a 1px offset.
    textContent.setShadowLayer(1 * density, density / 3, density / 3,
        mContext.getResources().getColor(R.color.black));

  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void convert(ViewHolder holder, Chat chat, int position) {
    Context context = mContext;
    TextView messageTextControl = holder.getView(R.id.tv_userName);
      TextView nameTextControl = holder.getView(R.id.tv_userName_t);
      RelativeLayout relativeLayout = holder.getView(R.id.root_base);
      LinearLayout linearLayout = holder.getView(R.id.message_root);
      // In Ar mode, the message and name views are laid out after their level views instead of
      // relying on the placeholder spacer, which is then left out.
      if(AppHolder.getInstance().isAr()){
          RelativeLayout.LayoutParams messageLayoutParam = (RelativeLayout.LayoutParams) messageTextControl.getLayoutParams();
          messageLayoutParam.addRule(RelativeLayout.END_OF, R.id.user_grade_level);
          RelativeLayout.LayoutParams userNameLayoutParam = (RelativeLayout.LayoutParams) nameTextControl.getLayoutParams();
          userNameLayoutParam.addRule(RelativeLayout.END_OF, R.id.user_grade_level_t);
      }

      GradeLevelView levelView = holder.getView(R.id.user_grade_level);

    //文本大小
    if (fontSize != 0) messageTextControl.setTextSize(fontSize);

    String nickName = chat.getContent();

    // collects the part of a text message that can be translated
    StringBuilder lStringBuilder = new StringBuilder();
    int type = chat.getType();

    // Optional substring of a system message that is shown white and underlined.
    String notlinkString = chat.getLinkHint();
    if (type == Chat.CHAT_SYSTEM) {
      //系统消息
      holder.itemView.setBackgroundResource(R.drawable.voice_message_system_bg);
      levelView.setVisibility(View.GONE);
      nickName = context.getString(R.string.system_message) + nickName;
      // -1 when the hint is empty or absent from the text, which selects the fixed-prefix coloring
      // below.
      int keywordIndex = TextUtils.isEmpty(notlinkString) ? -1 : nickName.indexOf(notlinkString);
      if (keywordIndex != -1) {
        SpannableString spannableString = new SpannableString(nickName);
        ForegroundColorSpan white = new ForegroundColorSpan(Color.parseColor(CONTENT_COLOR)) {
          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
          }
        };

        // Text before the hint gets the system color, and the hint itself gets white with an
        // underline. For example, with a hint at index 12 of length 4, 0..12 is system-colored and
        // 12..16 is white.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(SYSTEM_COLOR)),0,keywordIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(white, keywordIndex , keywordIndex + notlinkString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        messageTextControl.setText(spannableString);
      }else {
        ForegroundColorSpan messageWhiteSpan = new ForegroundColorSpan(Color.parseColor(CONTENT_COLOR));
        ForegroundColorSpan systemMessageSpan = new ForegroundColorSpan(Color.parseColor(SYSTEM_COLOR));
        // The prefix length depends on language type: 18 for type 2, 5 for type 0, 15 otherwise.
        // These spans assume the system_message prefix has exactly that many characters, and
        // contentEnd must not pass the text length or setSpan throws.
        int length = 15;
        if(AppHolder.getInstance().getLanguageType() == 2){
          length = 18;
        }else if(AppHolder.getInstance().getLanguageType() == 0){
          length = 5;
        }
        int contentStart = length;
        int contentEnd = contentStart + chat.getContent().length();
        SpannableString spannableString = new SpannableString(nickName);
        spannableString.setSpan(messageWhiteSpan,0,contentStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(systemMessageSpan,contentStart,contentEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        messageTextControl.setText(spannableString);
      }
      // A recycled row may carry listeners from an earlier bind, and the early return skips the
      // ones set below, so they are cleared here.
      linearLayout.setOnClickListener(null);
      messageTextControl.setOnTouchListener(null);
      return;
    } else {

      holder.itemView.setBackgroundResource(R.drawable.voice_message_bg);
      levelView.setVisibility(View.VISIBLE);
      levelView.initLevelRes(chat.getFromLevel(), chat.getFromGrandLevel());

      // User-supplied names are HTML-escaped because they are embedded in markup passed to
      // Html.fromHtml.
      String fromUserName = escapeHtml(chat.getFromUserName());
      String toUserName = chat.getToUserName();

      StringBuilder contentBuilder = new StringBuilder();

      // Red-packet rows and Ar layouts get no leading spacer image.
      if (type != Chat.CHAT_RED_PACKET) {
        if(!AppHolder.getInstance().isAr()){
          contentBuilder.append(getImgTag(placeholder));
        }
      }
      String content = chat.getContent();
      String traslateContent = chat.getTraslateContent();
      boolean hasTranslate = !Util.isEmpty(chat.getTraslateContent());
      switch (type) {
        case Chat.CHAT_GIFT: //赠送礼物
        case Chat.CHAT_FIREWORK:
          int giftCount = chat.getGiftCount();
          int giftId = chat.getGiftId();
          // Gift 107 uses a different hint string and, below, fixed firework unit and name texts.
          String tempHintString = context.getString((giftId == 107) ? R.string.in : R.string.toUser);
          String giftName = chat.getGiftName();
          String giftUnit = " ";
          String giftFile = null;
          // A gift found in the list overrides the name from the chat and supplies its image and
          // unit. Otherwise the chat's name, a single-space unit and the fallback image are used.
          for (Gift mGift : giftManager.getGiftList()) {
            if (giftId == mGift.getGiftId()) {
              giftName = mGift.getName();
              giftFile = giftManager.getGiftFile(giftId);
              giftUnit = mGift.getUnit();
              break;
            }
          }
          // The fallback has no dot, so msgImageGetter treats it as a resource id.
          if (giftFile == null) giftFile = "2131231207";
          // The shared builder is safe to use here because no helper runs until giftText has been
          // copied out with toString.
          builder.delete(0, builder.length());
          builder.append(tempHintString);
          if (giftId == 107) {
            giftUnit = context.getString(R.string.beam);
            giftName = context.getString(R.string.fireworks);

            // Fireworks sent in the current anchor's room use hint1; otherwise the recipient is
            // named with hint2.
            if (chat.getRoomId() == AppHolder.getInstance().getCurrentAnchor().getRoomId()) {
              builder.append(context.getString(R.string.fireworks_hint1));
            } else {
              builder.append("&nbsp;&nbsp;@").append(escapeHtml(toUserName)).append("&nbsp;&nbsp;" + context.getString(R.string.fireworks_hint2));
            }
            giftCount = 1;
          } else {
            builder.append("&nbsp;&nbsp;@");
            builder.append(escapeHtml(toUserName)).append("&nbsp;&nbsp;");
          }
          // For example, count 3, unit "x" and name "Rose" append "3xRose" after the hint and the
          // "@user" part.
          String giftText = builder.append(giftCount).append(escapeHtml(giftUnit)).append(escapeHtml(giftName)).toString();

          // The sender's nickname gets a trailing colon and two non-breaking spaces.
          contentBuilder.append(getFontTag(fromUserName, NICKNAME_COLOR, true, true));
          contentBuilder.append(getFontTag(giftText, CONTENT_COLOR));
          contentBuilder.append(getImgTag(giftFile));
          break;
        case Chat.CHAT_ENTER:
          String fromChannel = chat.getFromChannel();
          if (Util.isLegal(fromChannel)) {
            contentBuilder.append(getFontTag(escapeHtml(fromChannel), CONTENT_COLOR, false, false));
          }
          contentBuilder.append(getFontTag(fromUserName, NICKNAME_COLOR, true, true));
          contentBuilder.append(getFontTag(escapeHtml(content), false));
          break;
        case Chat.CHAT_ATTENTION:
          contentBuilder.append(getFontTag(fromUserName, NICKNAME_COLOR, true, true));
          contentBuilder.append(getFontTag(escapeHtml(content), false));
          break;
        case Chat.CHAT_LIKE:
          // Picks heart1 to heart5 at random on each bind, so a row's icon can change when it is
          // rebound.
          Random random = new Random();
          int num = random.nextInt(5) + 1;
          int randomResId = context.getResources().getIdentifier("heart" + num, "drawable", "com.zalveren.bunnylive");
          String loveFormat = context.getString(isLive ? R.string.love_press_for_you : R.string.love_press);

          contentBuilder.append(getFontTag(fromUserName, NICKNAME_COLOR, true, true));
          contentBuilder.append(getFontTag(loveFormat, false));
          contentBuilder.append("&nbsp;&nbsp;");
          contentBuilder.append(getImgTag(randomResId));
          break;
        // Reward rows show only the leading spacer.
        case Chat.CHAT_REWARD:
          break;
        case Chat.CHAT_PUBLIC://普通信息
          contentBuilder.append(getFontTag(fromUserName, NICKNAME_COLOR, true, true));
          if (isCanTranslate) {
            // The translatable part of the text is replaced in place when a translation exists and
            // the row is a translated copy or the room is live.
            if (hasTranslate && (chat.isTranChat() || isLive)) {
              content = content.replace(TranslateUtils.getNeedTanslateStr(content, toUserName),
                  traslateContent);
            }

          }
          // Content must not be empty here, or subSequence throws.
          if ("@".equals(content.subSequence(0, 1))) {
            boolean isToUser = false;
            User user = User.get();
            int userIdx = user.getIdx();
            int toUserIdy = chat.getToUserIdx();

            if (userIdx == toUserIdy) {
              isToUser = true;
            }

            // A mention of the current user is rewritten to the localized "you" and highlighted.
            if (isToUser) {
              content = content.replace("@" + user.getNickname(), "@" + context.getString(R.string.you));
              toUserName = context.getString(R.string.you);
            }
            contentBuilder.append(getFontTag(escapeHtml(content), isToUser));
          } else {
            contentBuilder.append(getFontTag(escapeHtml(content), isLive));
          }

          // Translatable text is collected only for other users' messages outside live mode;
          // ChatClickSpan recomputes it on tap.
          if (!Util.isEmpty(content) && !isLive && chat.getFromUserIdx() != User.get().getIdx()) {
            lStringBuilder.append(TranslateUtils.getNeedTanslateStr(content, toUserName));

          }

          break;
        case 281:
          levelView.setVisibility(View.GONE);
          // Content must have at least four characters. The last four are rendered separately,
          // before the logo image.
          String endContent = escapeHtml(content.substring(content.length() - 4));
          String logoStartStr = context.getString(R.string.system_message) + escapeHtml(content.substring(0, content.length() - 4));
          contentBuilder.append(getFontTag(logoStartStr, CONTENT_COLOR));
          contentBuilder.append(getFontTag(endContent, CONTENT_COLOR));
          contentBuilder.append(getImgTag(R.drawable.voice_system_message_logo));
          break;
        default:
          contentBuilder.append(getFontTag(fromUserName, NICKNAME_COLOR, true, true));
          contentBuilder.append(getFontTag(escapeHtml(content), isLive));
          break;
      }

      // Length of the rendered text before the translate icon. Each img becomes one object
      // character and each &nbsp; one space. The icon's click range starts here.
      int startCount = Html.fromHtml(contentBuilder.toString(), msgImageGetter, null).toString().length();
      // The icon is offered only when translation is on, type equals 272, no translation exists
      // yet, the sender is someone else, the room is not live, and the row is not itself a
      // translated copy; translated copies get their own background instead.
      if (isCanTranslate && type == 272) {
        if (!hasTranslate && chat.getFromUserIdx() != User.get().getIdx() && !isLive && !chat.isTranChat())
        {
          contentBuilder.append(" " + getImgTag(R.drawable.chat_translate));
        }

        if (chat.isTranChat()) {
          holder.itemView.setBackgroundResource(R.drawable.voice_message_translated_bg);
        }
      }

      Spanned fromHtml = Html.fromHtml(contentBuilder.toString(), msgImageGetter, null);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
      // The row span covers the whole text and stores the distance from the list end. For example,
      // size 10 and position 3 store 7, and the click reports 10 - 7 = 3.
      spannableStringBuilder.setSpan(new MyClickSpan(mDataList.size() - position), 0,
              fromHtml.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The arithmetic reduces to the bound position.
      linearLayout.setOnClickListener((v)->{
        if (mOnNameItemClickListener != null) {
          mOnNameItemClickListener.onClick(mDataList.size() - (mDataList.size() - position));
        }
      });
      // This repeats the icon condition, so the translate span exists only when the icon text
      // follows startCount.
      if (isCanTranslate && type == 272 && !hasTranslate &&
          chat.getFromUserIdx() != User.get().getIdx() && !isLive && !chat.isTranChat())
      {
        // the translate icon appended after startCount is the clickable area
        spannableStringBuilder.setSpan((new ChatClickSpan(lStringBuilder.toString(), chat, holder,
                mDataList.size() - position)),
            startCount, fromHtml.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      messageTextControl.setText(spannableStringBuilder);
      messageTextControl.setMovementMethod(LinkMovementMethod.getInstance());
      // The listener returns true for every event, so TextView's own touch handling and the
      // movement method's click handling do not run. Span clicks are dispatched only here, on
      // ACTION_UP.
      messageTextControl.setOnTouchListener((v, event) -> {

        int action = event.getAction();
          TextView widget = (TextView) v;
          Object text = widget.getText();
          // Text of any other type gets no span dispatch, but the event is still consumed.
          if (text instanceof SpannableString) {
            if (action == MotionEvent.ACTION_UP) {
              int x = (int) event.getX();
              int y = (int) event.getY();

              // Converts view coordinates to layout coordinates by removing padding and adding
              // scroll, so the offset matches the tapped character.
              x -= widget.getTotalPaddingLeft();
              y -= widget.getTotalPaddingTop();

              x += widget.getScrollX();
              y += widget.getScrollY();

              Layout layout = widget.getLayout();
              int line = layout.getLineForVertical(y);
              int off = layout.getOffsetForHorizontal(line, x);

              ClickableSpan[] link =
                  ((SpannableString) text).getSpans(off, off, ClickableSpan.class);

              // Only one span fires; where the row span and the translate span overlap, the
              // translate span wins.
              if (link.length != 0) {
                ClickableSpan target = link[0];
                for (ClickableSpan span : link) {
                  if (span instanceof ChatClickSpan) {
                    target = span;
                  }
                }
                // Exactly one span fires per tap, so a tap on the icon does not also trigger the
                // row click.
                target.onClick(widget);
              }

              return true;
            }
          }


        return true;
      });
    }
  }

  /**
   * 获取字体颜色
   */
  private String getFontTag(String msg, boolean isHighLight) {
    // Highlighted text uses the live color; other text uses white.
    String color = isHighLight ? CONTENT_LIVE_COLOR : CONTENT_COLOR;
    return getFontTag(msg, color);
  }

  /**
   * 获取字体颜色
   */
  private String getFontTag(String msg, String color) {
    return getFontTag(msg, color, false, false);
  }

  /**
   * 获取字体颜色
   */
  private String getFontTag(String msg, String color, boolean isDot, boolean isSpace) {
    // Returns the font element as a string. isDot adds a colon after the text, and isSpace adds
    // two non-breaking spaces inside the same element.
    builder.delete(0, builder.length());
    builder.append("<font color =\"").append(color).append("\">").append(msg);
    if (isDot) {
      builder.append(":");
    }
    if (isSpace) {
      builder.append("&nbsp;&nbsp;");
    }
    builder.append("</font>");
    return builder.toString();
  }

  private static String escapeHtml(String text) {
    // Null passes through unchanged. Other text has HTML special characters encoded so they
    // display literally.
    return text == null ? null : TextUtils.htmlEncode(text);
  }

  /**
   * 获取图片源地址标签
   *
   * @param src 图片本地地址或资源文件地址
   */
  private String getImgTag(Object src) {
    // Html.fromHtml renders the img as one object character and each &nbsp; as one space, so the
    // icon plus its two spaces form the click range counted from startCount.
    builder.delete(0, builder.length());
    builder.append("<img src = '").append(src).append("'/>");
    builder.append("&nbsp;&nbsp;");
    return builder.toString();
  }

  public void setTextSize(float fontSize) {
    this.fontSize = fontSize;
  }

  /**
   * 网络请求 翻译内容
   */
  @SuppressLint("CheckResult")
  private void traslateContent(final Chat chat, final ViewHolder holder, final int position, final String needTranslate) {
    DebugLog.i("traslateContent: " + needTranslate);

    // The flag blocks duplicate requests while one is pending; both callbacks clear it.
    if (chat.isTranslating()) {
      return;
    }

    if (!AppUtil.isSupportTranslate(AppHolder.getInstance().getLanguageSystem())) {
      Tip.show(mContext.getString(R.string.translate_fail));
      return;
    }

    // An existing translation means no request is sent.
    if (Util.isEmpty(chat.getTraslateContent())) {
      chat.setTranslating(true);
      HttpWrapper.translateChat(needTranslate).subscribe((response) -> {


        String traslateContent = TranslateUtils.parseTranslate(response, needTranslate);
        chat.setTranslating(false);

        if (Util.isEmpty(traslateContent)) {
            Tip.show(mContext.getString(R.string.translate_fail));

        } else {
          // The original chat keeps the translation, and a clone is inserted as a separate row.
          chat.setTranslateContent(traslateContent);

          Chat clonedChat = chat.clone();
          if (clonedChat != null) {
            AppsFlyerUtil.trasLationEvent();
            HashMap<String, String> eventValues = new HashMap<>();
            eventValues.put("userIdx", String.valueOf(User.get().getIdx()));
            // The position passed in is the distance from the list end. With size 10 and bound
            // position 3, it is 7, so the clone goes in at index 3 and the original moves to 4,
            // provided the list did not change size in between.
            mDataList.add(mDataList.size() - position, clonedChat);
            notifyDataSetChanged();
          } else {
            Tip.show(mContext.getString(R.string.translate_fail));
          }
        }
      }, (e) -> {
        // A failed request shows an error and clears the flag, so the user can tap again.
        Tip.show(mContext.getString(R.string.translate_fail));
        chat.setTranslating(false);
      });
    }

  }


  /**
   * Click span over the translate icon that starts a translation for its chat.
   */
  class ChatClickSpan extends ClickableSpan {

    String content;
    ViewHolder holder;
    int position;
    Chat chat;

    public ChatClickSpan(String content, Chat chat, ViewHolder holder, int position) {
      this.content = content;
      this.chat = chat;
      this.holder = holder;
      this.position = position;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setColor(0xffffe07b);
      ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

      // The text to translate is recomputed from the chat's current content. Empty text means
      // nothing is sent.
      String needTranslateStr = TranslateUtils.getNeedTanslateStr(chat.getContent(), chat.getToUserName());
      if (Util.isEmpty(needTranslateStr)) {
        return;
      }
      traslateContent(chat, holder, position, needTranslateStr);

    }
  }


  /**
   * Click span over the whole row text that reports the row's index to mOnNameItemClickListener.
   */
  private class MyClickSpan extends ClickableSpan {

    private int mPosition;

    public MyClickSpan(int position) {
      mPosition = position;
    }

    @Override
    public void onClick(View widget) {
      if (mOnNameItemClickListener != null) {
        // The index is recomputed against the current list size.
        mOnNameItemClickListener.onClick(mDataList.size() - mPosition);
      }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setColor(0xffffe07b);
      ds.setUnderlineText(false);
    }
  }

  /**
   * Receives the adapter index of the tapped row.
   */
  public interface OnNameItemClickListener {
    void onClick(int position);
  }

  public void setOnNameItemClickListener(OnNameItemClickListener onNameItemClickListener) {
    mOnNameItemClickListener = onNameItemClickListener;
  }
}
