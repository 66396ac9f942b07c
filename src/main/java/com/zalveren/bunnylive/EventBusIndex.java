/*
 * Maps each subscriber class to a prebuilt list of its EventBus handler methods, for when this
 * index is handed to greenrobot EventBus. Without it, handlers would have to be found by scanning
 * each class with reflection. The static initializer fills one shared map once, with one entry per
 * class. EventBus then reads it through getSubscriberInfo whenever an object registers. Each entry
 * gives the method name, the event class it accepts, and optionally a thread mode, priority and
 * sticky flag. These must match the real annotated handler in that class, or registration and
 * delivery will not behave as the class expects.
 */
package com.zalveren.bunnylive;

import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.message.model.SystemMessageCount;
import com.zalveren.bunnylive.message.ui.fragment.MessageHomeFragment;
import com.zalveren.bunnylive.model.Action;
import com.zalveren.bunnylive.model.AnchorSendPushInfo;
import com.zalveren.bunnylive.model.ChangeCdnInfo;
import com.zalveren.bunnylive.model.EventLogin;
import com.zalveren.bunnylive.model.IpList;
import com.zalveren.bunnylive.model.LuckyBoxRollList;
import com.zalveren.bunnylive.model.LuckyBoxWin;
import com.zalveren.bunnylive.model.PhoneAction;
import com.zalveren.bunnylive.model.RealNameAuth;
import com.zalveren.bunnylive.model.RecvAlterRtmpInfo;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SplitPackInviteRedInfo;
import com.zalveren.bunnylive.model.SuperGetAnchorPushInfo;
import com.zalveren.bunnylive.model.SuperTubeKitInfo;
import com.zalveren.bunnylive.model.Tourist;
import com.zalveren.bunnylive.model.event.BigGiftEvent;
import com.zalveren.bunnylive.model.event.BlindBoxMessage;
import com.zalveren.bunnylive.model.event.ChatFollowEvent;
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent;
import com.zalveren.bunnylive.model.event.EnterRoom39;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.model.event.EventCash;
import com.zalveren.bunnylive.model.event.EventChangeRoom;
import com.zalveren.bunnylive.model.event.EventCloseRoom;
import com.zalveren.bunnylive.model.event.EventDismiss;
import com.zalveren.bunnylive.model.event.EventEditHomeTown;
import com.zalveren.bunnylive.model.event.EventEditNick;
import com.zalveren.bunnylive.model.event.EventEditSign;
import com.zalveren.bunnylive.model.event.EventExInfo;
import com.zalveren.bunnylive.model.event.EventExitRoom;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.model.event.EventLiveEnd;
import com.zalveren.bunnylive.model.event.EventLoginCash;
import com.zalveren.bunnylive.model.event.EventModifyGender;
import com.zalveren.bunnylive.model.event.EventNewcomerGuide;
import com.zalveren.bunnylive.model.event.EventPasswordSetSuccess;
import com.zalveren.bunnylive.model.event.EventRedPacketCash;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.model.event.EventRoomUrl;
import com.zalveren.bunnylive.model.event.EventScrolling;
import com.zalveren.bunnylive.model.event.EventShare;
import com.zalveren.bunnylive.model.event.EventShowCertifitation;
import com.zalveren.bunnylive.model.event.EventSlide;
import com.zalveren.bunnylive.model.event.EventSwitchPKRoom;
import com.zalveren.bunnylive.model.event.EventTasks;
import com.zalveren.bunnylive.model.event.KickOut;
import com.zalveren.bunnylive.model.event.PhoneBindInfo;
import com.zalveren.bunnylive.model.event.PlatformAccountBind;
import com.zalveren.bunnylive.model.mytask.Accomplish;
import com.zalveren.bunnylive.model.mytask.Reward;
import com.zalveren.bunnylive.ui.activity.BaseActivity;
import com.zalveren.bunnylive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.bunnylive.ui.activity.MeFansActivity;
import com.zalveren.bunnylive.ui.activity.PhoneActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.SearchActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.fragment.AsiaAnchorFragment;
import com.zalveren.bunnylive.ui.fragment.EditProfileFragment;
import com.zalveren.bunnylive.ui.fragment.FollowAnchorFragment;
import com.zalveren.bunnylive.ui.fragment.HomeFragment;
import com.zalveren.bunnylive.ui.fragment.HomePasswordFragment;
import com.zalveren.bunnylive.ui.fragment.HotAnchorFragment;
import com.zalveren.bunnylive.ui.fragment.LuckyBoxDialogFragment;
import com.zalveren.bunnylive.ui.fragment.MainDialogFragment;
import com.zalveren.bunnylive.ui.fragment.MeFragment;
import com.zalveren.bunnylive.ui.fragment.ModifySexDialogFragment;
import com.zalveren.bunnylive.ui.fragment.NearFragment;
import com.zalveren.bunnylive.ui.fragment.RedPacketDialogFragment;
import com.zalveren.bunnylive.ui.fragment.RedPacketSplitDialogFragment;
import com.zalveren.bunnylive.ui.fragment.SearchUserFragment;
import com.zalveren.bunnylive.ui.fragment.SelectChatDF;
import com.zalveren.bunnylive.ui.fragment.SuperTubeKitDialogFragment;
import com.zalveren.bunnylive.ui.fragment.TopLayerClickFragment;
import com.zalveren.bunnylive.ui.fragment.TopLayerFragment;
import com.zalveren.bunnylive.ui.fragment.VideoFragment;
import com.zalveren.bunnylive.ui.view.GiftPanelView;
import com.zalveren.bunnylive.ui.view.ShareDialogFragment;
import com.zalveren.bunnylive.voice.activity.VoiceActivity;
import com.zalveren.bunnylive.voice.entity.ChatTop;
import com.zalveren.bunnylive.voice.entity.EventShowCard;
import com.zalveren.bunnylive.voice.entity.RoomMessageDeliver;
import com.zalveren.bunnylive.voice.entity.TakeEvent;
import com.zalveren.bunnylive.voice.fragment.VoiceMainFragment;
import com.zalveren.bunnylive.voice.fragment.VoiceTalkFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Precomputed EventBus subscriber methods, keyed by subscriber class.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class object. The map is written only in the static
     * initializer, which the JVM runs once before any call to getSubscriberInfo can read it, so
     * later reads share a finished map.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Created before any putIndex call, because putIndex writes straight into this field.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Every entry passes true as the superclass-check flag, and each SubscriberMethodInfo
        // pairs a method name with one event type. Here the fragment gets two handlers, both named
        // onEvent and told apart only by parameter type: EventAddBlackUser and EventScrolling,
        // each delivered on the Android main thread.
        putIndex(new SimpleSubscriberInfo(HotAnchorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventAddBlackUser.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventScrolling.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VoiceTalkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", TakeEvent.class, ThreadMode.MAIN),
        }));

        // With no thread mode given, SubscriberMethodInfo uses EventBus's default POSTING mode.
        // EventLoginCash then runs on whatever thread posted it, not necessarily the main thread.
        // Any UI work inside that handler has to account for this.
        putIndex(new SimpleSubscriberInfo(GoogleRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventLoginCash.class),
        }));

        // The third handler has a different method name, onRoomPriceEvent, so renaming that method
        // in the fragment means changing this string too. EventBus looks the method up by this
        // name and event type when the class registers.
        putIndex(new SimpleSubscriberInfo(VideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Action.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventRoomUrl.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomPriceEvent", EventRoomPrice.class, ThreadMode.MAIN),
        }));

        // The ChatTop entry uses the five-argument form: main thread, priority 0, sticky true. On
        // registration EventBus hands this fragment the most recent sticky ChatTop event already
        // posted, instead of waiting for the next post.
        putIndex(new SimpleSubscriberInfo(VoiceMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChatTop.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", EventShowCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLoginCash.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LiveRoomManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventDismiss.class, ThreadMode.MAIN),
        }));

        // Holds nine handlers, including a sticky BlindBoxMessage, an EventLiveEnd in default
        // POSTING mode, and one whose event type is java.util.Map. With EventBus's default event
        // inheritance, the Map handler receives any posted object whose class implements Map, for
        // example a HashMap. It does not need a specific event class.
        putIndex(new SimpleSubscriberInfo(TopLayerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Reward.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Accomplish.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", BlindBoxMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", Map.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ChatFollowEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EnterRoom39.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLiveEnd.class),
            new SubscriberMethodInfo("onEvent", EventRoomUrl.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventPasswordSetSuccess.class, ThreadMode.MAIN),
        }));

        // Has the longest list, fifteen handlers. AnchorSendPushInfo is the only handler in this
        // index with ThreadMode.BACKGROUND: a post from the main thread is moved to EventBus's
        // background thread, and a post from another thread runs on that thread. EventShare uses
        // default POSTING, and EventRoomPrice goes to onRoomPriceEvent.
        putIndex(new SimpleSubscriberInfo(RoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventRoomUrl.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventChangeRoom.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventSwitchPKRoom.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventCloseRoom.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventExitRoom.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventRoomMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ChangeCdnInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RecvAlterRtmpInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", AnchorSendPushInfo.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEvent", PlatformAccountBind.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Tourist.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventShare.class),
            new SubscriberMethodInfo("onEvent", EventLive.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomPriceEvent", EventRoomPrice.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ConnectOutTimeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NearFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventAddBlackUser.class, ThreadMode.MAIN),
        }));

        // ConnectOutTimeEvent is also handled by RoomActivity, SearchActivity, UserCenterActivity
        // and BaseActivity. One post reaches every registered instance of these classes.
        putIndex(new SimpleSubscriberInfo(VoiceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RoomMessageDeliver.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventExitRoom.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ConnectOutTimeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ConnectOutTimeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventCash.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ConnectOutTimeEvent.class, ThreadMode.MAIN),
        }));

        // PhoneBindInfo and EventExInfo are also listed for LoginManager. A single post of either
        // type reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(EditProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventEditNick.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventEditSign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventEditHomeTown.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventExInfo.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ModifySexDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventModifyGender.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TopLayerClickFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventNewcomerGuide.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MeFansActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventAddBlackUser.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FollowAnchorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventAddBlackUser.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventTasks.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventNewcomerGuide.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventShare.class, ThreadMode.MAIN),
        }));

        // Both handlers run on the main thread. If the dialog is not registered when one of these
        // is posted, the event is simply not delivered here, because neither entry is sticky.
        putIndex(new SimpleSubscriberInfo(LuckyBoxDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LuckyBoxWin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LuckyBoxRollList.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectChatDF.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", KickOut.class, ThreadMode.MAIN),
        }));

        // Gives a single main-thread handler for ConnectOutTimeEvent, looked up under the
        // BaseActivity class key itself.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ConnectOutTimeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RoomUser.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventSlide.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PhoneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PhoneAction.class, ThreadMode.MAIN),
        }));

        // The second handler is named busBigGift rather than onEvent. The string must keep
        // matching that method for BigGiftEvent to be delivered to the view.
        putIndex(new SimpleSubscriberInfo(GiftPanelView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventNewcomerGuide.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("busBigGift", BigGiftEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RedPacketDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventRedPacketCash.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SuperTubeKitDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SuperTubeKitInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", IpList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SuperGetAnchorPushInfo.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RedPacketSplitDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SplitPackInviteRedInfo.class, ThreadMode.MAIN),
        }));

        // A manager class, not a screen, with seven main-thread handlers covering login, cash,
        // real-name and phone-bind events, along with Tourist and EventRoomMessage. The last two
        // are also handled by RoomActivity.
        putIndex(new SimpleSubscriberInfo(LoginManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLoginCash.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RealNameAuth.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventExInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Tourist.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventRoomMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomePasswordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventAddBlackUser.class, ThreadMode.MAIN),
        }));

        // EventNewcomerGuide goes to this fragment and also to TopLayerClickFragment, MeFragment
        // and GiftPanelView, all on the main thread.
        putIndex(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventScrolling.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventShowCertifitation.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventNewcomerGuide.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MessageHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SystemMessageCount.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AsiaAnchorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventAddBlackUser.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventScrolling.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SearchUserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventAddBlackUser.class, ThreadMode.MAIN),
        }));

        // EventShare again uses default POSTING here, while WebActivity receives the same type on
        // the main thread. Each subscriber's own mode decides its thread, even for the same post.
        putIndex(new SimpleSubscriberInfo(ShareDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventShare.class),
        }));

    }

    /**
     * HashMap.put replaces any earlier entry for the same class, so a second putIndex for a class
     * would silently drop the first method list. Each class above is added only once.
     */
    private static void putIndex(SubscriberInfo info) {
        // The key comes from the info object itself, so the class passed to SimpleSubscriberInfo
        // is the only place the key is set.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus with the class of an object being registered, and, as the finder walks up
     * the hierarchy, with its superclasses as well.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup matches exact classes only. A subclass that was never put into the map gets
        // no entry here, even if its parent has one.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // A null result tells EventBus this index knows nothing about the class. The bus then
            // falls back to reflective lookup, unless it was configured to forbid that.
            return null;
        }
    }
}
