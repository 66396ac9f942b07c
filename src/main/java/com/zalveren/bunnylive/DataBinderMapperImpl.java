/*
 * Maps layout resource ids and root-view tags to binding classes for 146 layouts, and answers the
 * reverse lookups the data binding library asks a mapper for. getDataBinder turns a resource id
 * into a compact local id from 1 to 146 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of
 * three helper methods by that id's block of 50, and the helper checks the view's tag before
 * constructing the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, which is built on first use; convertBrIdToString turns
 * a BR id into its field name through InnerBrLookup. The local ids, the case labels and the tag
 * strings must stay in step: each layout appears once in the id table, once in the helper covering
 * its block, and once in the tag map.
 */
package com.zalveren.bunnylive;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.databinding.ActivityAccountBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityBindPhoneBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityHomeBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityLoginBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityMeMountsBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityModifyPwdBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityMountsBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityMymountsBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityRankBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityRechargeNewBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityRoomEditBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityRoomSettingBindingImpl;
import com.zalveren.bunnylive.databinding.ActivitySearchBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityTasksBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityVipViewBindingImpl;
import com.zalveren.bunnylive.databinding.ActivityVoiceBindingImpl;
import com.zalveren.bunnylive.databinding.ActivitysLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.AnchorDetailHeadLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.AnchorRoomItemBindingImpl;
import com.zalveren.bunnylive.databinding.BeautyLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.CampaignItemFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.ChooseLockLimitGiftDialogBindingImpl;
import com.zalveren.bunnylive.databinding.CodeLoginFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.DialogBlindBoxGiftBindingImpl;
import com.zalveren.bunnylive.databinding.DialogFragmentWebviewBindingImpl;
import com.zalveren.bunnylive.databinding.DialogMountsBuyBindingImpl;
import com.zalveren.bunnylive.databinding.DialogMountsBuySuccessBindingImpl;
import com.zalveren.bunnylive.databinding.DialogPlayMountsBindingImpl;
import com.zalveren.bunnylive.databinding.DialogReprotBindingImpl;
import com.zalveren.bunnylive.databinding.DialogRoomWxPublicNumberBindingImpl;
import com.zalveren.bunnylive.databinding.DiscoverFragmentHomeBindingImpl;
import com.zalveren.bunnylive.databinding.DiscoverHomeItemBindingImpl;
import com.zalveren.bunnylive.databinding.DiscoveryFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.EmptyInfoBindingImpl;
import com.zalveren.bunnylive.databinding.FindRankItemBindingImpl;
import com.zalveren.bunnylive.databinding.FollowAnchorFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.FollowAnchorListItemBindingImpl;
import com.zalveren.bunnylive.databinding.FollowFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.ForgetPasswordFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentEditHometownBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentEditProfileBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentEndLiveNewBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentGloryWallBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentLivePreviewBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentLiveVoicePreviewBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentLoginNormalBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentMeNewBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentMedalWallBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentMountsBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentMountsHintBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentSearchCityBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentSearchUserBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentSplitRoomTaskBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentVoiceMainBindingImpl;
import com.zalveren.bunnylive.databinding.FragmentVoiceTalkBindingImpl;
import com.zalveren.bunnylive.databinding.GameListItemBindingImpl;
import com.zalveren.bunnylive.databinding.GloryListItemBindingImpl;
import com.zalveren.bunnylive.databinding.HomeActivityBindingImpl;
import com.zalveren.bunnylive.databinding.HomeFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.HomeToolbarLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.HotAnchorFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.HotAnchorListItemBindingImpl;
import com.zalveren.bunnylive.databinding.HotAnchorListItemGridBindingImpl;
import com.zalveren.bunnylive.databinding.HotListAdvertisementBindingImpl;
import com.zalveren.bunnylive.databinding.HotTabListItemBindingImpl;
import com.zalveren.bunnylive.databinding.IncludeEmptyViewBindingImpl;
import com.zalveren.bunnylive.databinding.IncludeUserInfoBindingImpl;
import com.zalveren.bunnylive.databinding.ItemBlindBoxGiftItemBindingImpl;
import com.zalveren.bunnylive.databinding.ItemBlindBoxItemBindingImpl;
import com.zalveren.bunnylive.databinding.ItemCertifiedBindingImpl;
import com.zalveren.bunnylive.databinding.ItemDiscoverAdBindingImpl;
import com.zalveren.bunnylive.databinding.ItemDrawerBindingImpl;
import com.zalveren.bunnylive.databinding.ItemFriendBindingImpl;
import com.zalveren.bunnylive.databinding.ItemGiftBindingImpl;
import com.zalveren.bunnylive.databinding.ItemGiftPagerBindingImpl;
import com.zalveren.bunnylive.databinding.ItemGiftVpBindingImpl;
import com.zalveren.bunnylive.databinding.ItemListRoamBindingImpl;
import com.zalveren.bunnylive.databinding.ItemMeMountsBindingImpl;
import com.zalveren.bunnylive.databinding.ItemMeMountsTipBindingImpl;
import com.zalveren.bunnylive.databinding.ItemMountsItemBindingImpl;
import com.zalveren.bunnylive.databinding.ItemRedPacketRankBindingImpl;
import com.zalveren.bunnylive.databinding.ItemSearchAnchorBindingImpl;
import com.zalveren.bunnylive.databinding.ItemSearchBindingImpl;
import com.zalveren.bunnylive.databinding.ItemSettingManagerBindingImpl;
import com.zalveren.bunnylive.databinding.ItemTextImageBindingImpl;
import com.zalveren.bunnylive.databinding.ItemVoiceQueueBindingImpl;
import com.zalveren.bunnylive.databinding.ItemVoiceTalkControllerBindingImpl;
import com.zalveren.bunnylive.databinding.LayoutBannerInBindingImpl;
import com.zalveren.bunnylive.databinding.LoginModuleLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.MainFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.MeFansActivityBindingImpl;
import com.zalveren.bunnylive.databinding.MeFollowActivityBindingImpl;
import com.zalveren.bunnylive.databinding.MeFollowItemBindingImpl;
import com.zalveren.bunnylive.databinding.MeFollowListItemBindingImpl;
import com.zalveren.bunnylive.databinding.MedalGloryActivityBindingImpl;
import com.zalveren.bunnylive.databinding.MessageHomeFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.MessageHomeHeadViewBindingImpl;
import com.zalveren.bunnylive.databinding.MessageSystemMessageBindingImpl;
import com.zalveren.bunnylive.databinding.NearAnchorListItemBindingImpl;
import com.zalveren.bunnylive.databinding.NearFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.OptionPlayDfBindingImpl;
import com.zalveren.bunnylive.databinding.PermisssionDfBindingImpl;
import com.zalveren.bunnylive.databinding.PhoneBindFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.PkFollowAnchorItemLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.PkFollowAnchorLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.PkInviteBindingImpl;
import com.zalveren.bunnylive.databinding.PkRefuseBindingImpl;
import com.zalveren.bunnylive.databinding.PkSuccessBindingImpl;
import com.zalveren.bunnylive.databinding.PopVoiceControllerBindingImpl;
import com.zalveren.bunnylive.databinding.PublicAnchorPreviewViewBindingImpl;
import com.zalveren.bunnylive.databinding.RoomInputChatBindingImpl;
import com.zalveren.bunnylive.databinding.RvGuestLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.RvManagerLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.RvSmallGuestLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.SelectChatItemListBindingImpl;
import com.zalveren.bunnylive.databinding.SvgaAnimFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.TaskListItemBindingImpl;
import com.zalveren.bunnylive.databinding.UnlockSecretRoomDialogBindingImpl;
import com.zalveren.bunnylive.databinding.UserCardDfBindingImpl;
import com.zalveren.bunnylive.databinding.UserCenterActivityBindingImpl;
import com.zalveren.bunnylive.databinding.VideoFragmentBindingImpl;
import com.zalveren.bunnylive.databinding.ViewBannerVipItemBindingImpl;
import com.zalveren.bunnylive.databinding.ViewBlindboxBindingImpl;
import com.zalveren.bunnylive.databinding.ViewGiftBindingImpl;
import com.zalveren.bunnylive.databinding.ViewInputDfBindingImpl;
import com.zalveren.bunnylive.databinding.ViewModifySexInformationBindingImpl;
import com.zalveren.bunnylive.databinding.ViewMountsDfBindingImpl;
import com.zalveren.bunnylive.databinding.ViewPublicDfBindingImpl;
import com.zalveren.bunnylive.databinding.ViewPublicSearchBindingImpl;
import com.zalveren.bunnylive.databinding.ViewSuperPermissionDfBindingImpl;
import com.zalveren.bunnylive.databinding.ViewSupertubeKitBindingImpl;
import com.zalveren.bunnylive.databinding.ViewTab1BindingImpl;
import com.zalveren.bunnylive.databinding.ViewUpdateBindingImpl;
import com.zalveren.bunnylive.databinding.ViewVoiceGameBindingImpl;
import com.zalveren.bunnylive.databinding.ViplistItemBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceAnchorItemBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceEmptyBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceGameListItemBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceManagerBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceMoreFunctionBindingImpl;
import com.zalveren.bunnylive.databinding.VoicePartyLayoutBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceSmallTalkBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceTalkBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceTalkQueueBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceTopicBindingImpl;
import com.zalveren.bunnylive.databinding.WatchEndFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own; all tables are static, so every instance answers the
 * same way and creating several costs nothing beyond the object. The three
 * internalGetViewDataBinding helpers are private and are reached only through the single-view
 * getDataBinder, which decides which of them to call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the local ids 1 to 146 that the switch
   * statements use. The capacity equals the number of entries, so the static block never has to
   * grow the array. SparseIntArray.get returns 0 for a missing key and no entry uses 0, so a
   * result of 0 means this mapper does not bind that layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(146);

  static {
    // Local ids are handed out in the alphabetical order of the layout names, starting at 1, and
    // each case label in the helpers repeats the same number. Putting a new layout in the middle
    // of this list would shift every later id, and every later case label, along with it.
    // Appending after 146 changes nothing else. For example, activity_account gets 1 and is
    // therefore handled by case 1 of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_account, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_bind_phone, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_home, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_login, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_me_mounts, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_modify_pwd, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_mounts, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_mymounts, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_rank, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_recharge_new, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_room_edit, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_room_setting, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_search, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_tasks, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_vip_view, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activity_voice, 16);
    // activitys_layout comes after activity_voice because the underscore character sorts before
    // every lowercase letter. Keep that rule in mind when working out where a new name would fall
    // in the order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.activitys_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.anchor_detail_head_layout, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.anchor_room_item, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.beauty_layout, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.campaign_item_fragment, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.choose_lock_limit_gift_dialog, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.code_login_fragment, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.dialog_blind_box_gift, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.dialog_fragment_webview, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.dialog_mounts_buy, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.dialog_mounts_buy_success, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.dialog_play_mounts, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.dialog_reprot, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.dialog_room_wx_public_number, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.discover_fragment_home, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.discover_home_item, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.discovery_fragment, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.empty_info, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.find_rank_item, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.follow_anchor_fragment, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.follow_anchor_list_item, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.follow_fragment, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.forget_password_fragment, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_edit_hometown, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_edit_profile, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_end_live_new, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_glory_wall, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_live_preview, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_live_voice_preview, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_login_normal, 46);
    // fragment_me_new sorts before fragment_medal_wall because, after the shared "me", the
    // underscore ranks below the letter d. That is why they hold 47 and 48 in this order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_me_new, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_medal_wall, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_mounts, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_mounts_hint, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_search_city, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_search_user, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_split_room_task, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_voice_main, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.fragment_voice_talk, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.game_list_item, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.glory_list_item, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.home_activity, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.home_fragment, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.home_toolbar_layout, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.hot_anchor_fragment, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.hot_anchor_list_item, 62);
    // A name that is a prefix of another sorts first, so hot_anchor_list_item holds 62 and
    // hot_anchor_list_item_grid holds 63. The same rule puts item_search at 82 ahead of
    // item_search_anchor at 83.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.hot_anchor_list_item_grid, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.hot_list_advertisement, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.hot_tab_list_item, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.include_empty_view, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.include_user_info, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_blind_box_gift_item, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_blind_box_item, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_certified, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_discover_ad, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_drawer, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_friend, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_gift, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_gift_pager, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_gift_vp, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_list_roam, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_me_mounts, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_me_mounts_tip, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_mounts_item, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_red_packet_rank, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_search, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_search_anchor, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_setting_manager, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_text_image, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_voice_queue, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.item_voice_talk_controller, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.layout_banner_in, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.login_module_layout, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.main_fragment, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.me_fans_activity, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.me_follow_activity, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.me_follow_item, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.me_follow_list_item, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.medal_glory_activity, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.message_home_fragment, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.message_home_head_view, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.message_system_message, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.near_anchor_list_item, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.near_fragment, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.option_play_df, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.permisssion_df, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.phone_bind_fragment, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.pk_follow_anchor_item_layout, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.pk_follow_anchor_layout, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.pk_invite, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.pk_refuse, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.pk_success, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.pop_voice_controller, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.public_anchor_preview_view, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.room_input_chat, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.rv_guest_layout, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.rv_manager_layout, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.rv_small_guest_layout, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.select_chat_item_list, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.svga_anim_fragment, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.task_list_item, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.unlock_secret_room_dialog, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.user_card_df, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.user_center_activity, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.video_fragment, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_banner_vip_item, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_blindbox, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_gift, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_input_df, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_modify_sex_information, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_mounts_df, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_public_df, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_public_search, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_super_permission_df, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_supertube_kit, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_tab1, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_update, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.view_voice_game, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.viplist_item, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_anchor_item, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_empty, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_game_list_item, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_manager, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_more_function, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_party_layout, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_small_talk, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_talk, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_talk_queue, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.voice_topic, 145);
    // The last entry sets the top of the range at 146. (146 - 1) / 50 = 2 routes it to the third
    // helper. Any local id above 150 would give index 3, and the dispatcher has no case for that
    // index, so such a layout would get null from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.bunnylive.R.layout.watch_end_fragment, 146);
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with the one string that layout's root
   * is expected to carry and, on a match, constructs that layout's binding from the component and
   * view. On any other tag the case throws instead of returning, so no case falls through to the
   * next. Ids outside 1 to 50 match no case and reach the final null, but the dispatcher only
   * sends this method ids from the first block.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switching on the compact local id keeps the case labels fixed numbers from 1 to 146,
    // independent of whatever values the R.layout resource ids are given. That is why the id table
    // above must translate first.
    switch(localizedLayoutId) {
      // Worked trace: getDataBinder(component, view, R.layout.activity_account) looks up local id
      // 1 and computes (1 - 1) / 50 = 0, which leads here. A tag of "layout/activity_account_0"
      // returns a new ActivityAccountBindingImpl; any other non-null tag throws below.
      case 1: {
        // The literal is the receiver of equals, so a tag that is not a String compares unequal
        // rather than failing with a cast error. A null tag never reaches this line, because
        // getDataBinder rejects it first. Only the exact "_0" form of the tag is accepted, so a
        // different prefix or suffix on the same layout name also fails.
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        // The message names the layout the case expected and appends the tag actually received
        // through string concatenation, so the tag's toString appears in the log. The throw ends
        // the case, which is why no case in these helpers needs a break.
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      // Same pattern as case 1. The tag literal, the layout name in the message and the binding
      // class all derive from activity_home, so renaming that layout means changing all three
      // here, the id table entry, and the tag map entry together.
      case 3: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_me_mounts_0".equals(tag)) {
          return new ActivityMeMountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me_mounts is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_modify_pwd_0".equals(tag)) {
          return new ActivityModifyPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_mounts_0".equals(tag)) {
          return new ActivityMountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mounts is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_mymounts_0".equals(tag)) {
          return new ActivityMymountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mymounts is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_recharge_new_0".equals(tag)) {
          return new ActivityRechargeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_new is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_room_edit_0".equals(tag)) {
          return new ActivityRoomEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_edit is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_room_setting_0".equals(tag)) {
          return new ActivityRoomSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_tasks_0".equals(tag)) {
          return new ActivityTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tasks is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_vip_view_0".equals(tag)) {
          return new ActivityVipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_view is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_voice_0".equals(tag)) {
          return new ActivityVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activitys_layout_0".equals(tag)) {
          return new ActivitysLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitys_layout is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/anchor_detail_head_layout_0".equals(tag)) {
          return new AnchorDetailHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for anchor_detail_head_layout is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/anchor_room_item_0".equals(tag)) {
          return new AnchorRoomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for anchor_room_item is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/beauty_layout_0".equals(tag)) {
          return new BeautyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for beauty_layout is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/campaign_item_fragment_0".equals(tag)) {
          return new CampaignItemFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_item_fragment is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/choose_lock_limit_gift_dialog_0".equals(tag)) {
          return new ChooseLockLimitGiftDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_lock_limit_gift_dialog is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/code_login_fragment_0".equals(tag)) {
          return new CodeLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for code_login_fragment is invalid. Received: " + tag);
      }
      // dialog_blind_box_gift binds through case 24. The tag literal here must equal, character
      // for character, the key stored for it in InnerLayoutIdLookup, or getLayoutId and
      // getDataBinder would disagree about this layout.
      case 24: {
        if ("layout/dialog_blind_box_gift_0".equals(tag)) {
          return new DialogBlindBoxGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blind_box_gift is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_fragment_webview_0".equals(tag)) {
          return new DialogFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_webview is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_mounts_buy_0".equals(tag)) {
          return new DialogMountsBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mounts_buy is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_mounts_buy_success_0".equals(tag)) {
          return new DialogMountsBuySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mounts_buy_success is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_play_mounts_0".equals(tag)) {
          return new DialogPlayMountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_mounts is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_reprot_0".equals(tag)) {
          return new DialogReprotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reprot is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_room_wx_public_number_0".equals(tag)) {
          return new DialogRoomWxPublicNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_wx_public_number is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/discover_fragment_home_0".equals(tag)) {
          return new DiscoverFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_fragment_home is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/discover_home_item_0".equals(tag)) {
          return new DiscoverHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_home_item is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/discovery_fragment_0".equals(tag)) {
          return new DiscoveryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discovery_fragment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/empty_info_0".equals(tag)) {
          return new EmptyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_info is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/find_rank_item_0".equals(tag)) {
          return new FindRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for find_rank_item is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/follow_anchor_fragment_0".equals(tag)) {
          return new FollowAnchorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_anchor_fragment is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/follow_anchor_list_item_0".equals(tag)) {
          return new FollowAnchorListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_anchor_list_item is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/follow_fragment_0".equals(tag)) {
          return new FollowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/forget_password_fragment_0".equals(tag)) {
          return new ForgetPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forget_password_fragment is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_edit_hometown_0".equals(tag)) {
          return new FragmentEditHometownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_hometown is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_end_live_new_0".equals(tag)) {
          return new FragmentEndLiveNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_end_live_new is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_glory_wall_0".equals(tag)) {
          return new FragmentGloryWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_glory_wall is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_live_preview_0".equals(tag)) {
          return new FragmentLivePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_preview is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_live_voice_preview_0".equals(tag)) {
          return new FragmentLiveVoicePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_voice_preview is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_login_normal_0".equals(tag)) {
          return new FragmentLoginNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_normal is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_me_new_0".equals(tag)) {
          return new FragmentMeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_new is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_medal_wall_0".equals(tag)) {
          return new FragmentMedalWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_wall is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_mounts_0".equals(tag)) {
          return new FragmentMountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mounts is invalid. Received: " + tag);
      }
      // Case 50 closes the first block: (50 - 1) / 50 = 0, so it belongs in this helper. Id 51
      // gives (51 - 1) / 50 = 1 and is handled by the next helper. A case put in the wrong helper
      // would never be reached, and getDataBinder would return null for that layout instead of a
      // binding.
      case 50: {
        if ("layout/fragment_mounts_hint_0".equals(tag)) {
          return new FragmentMountsHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mounts_hint is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this helper. getDataBinder returns this null
    // unchanged to its caller.
    return null;
  }

  /**
   * Covers local ids 51 to 100, the second block. It uses the same tag check and the same throw on
   * mismatch as the first helper, and the dispatcher calls it for method index 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: R.layout.fragment_search_city maps to local id 51, and (51 - 1) / 50 = 1 sends it
      // here. The tag "layout/fragment_search_city_0" yields a FragmentSearchCityBindingImpl; any
      // other tag throws with that tag in the message.
      case 51: {
        if ("layout/fragment_search_city_0".equals(tag)) {
          return new FragmentSearchCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_city is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_split_room_task_0".equals(tag)) {
          return new FragmentSplitRoomTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_split_room_task is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_voice_main_0".equals(tag)) {
          return new FragmentVoiceMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_main is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_voice_talk_0".equals(tag)) {
          return new FragmentVoiceTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_talk is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/game_list_item_0".equals(tag)) {
          return new GameListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_list_item is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/glory_list_item_0".equals(tag)) {
          return new GloryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for glory_list_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/home_toolbar_layout_0".equals(tag)) {
          return new HomeToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_toolbar_layout is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/hot_anchor_fragment_0".equals(tag)) {
          return new HotAnchorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_anchor_fragment is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/hot_anchor_list_item_0".equals(tag)) {
          return new HotAnchorListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_anchor_list_item is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/hot_anchor_list_item_grid_0".equals(tag)) {
          return new HotAnchorListItemGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_anchor_list_item_grid is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/hot_list_advertisement_0".equals(tag)) {
          return new HotListAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_list_advertisement is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/hot_tab_list_item_0".equals(tag)) {
          return new HotTabListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_tab_list_item is invalid. Received: " + tag);
      }
      // include_empty_view is bound like any other layout in the table. It gets its binding here
      // only when the view handed to getDataBinder is its tagged root; a view carrying a different
      // layout's tag throws.
      case 66: {
        if ("layout/include_empty_view_0".equals(tag)) {
          return new IncludeEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_view is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/include_user_info_0".equals(tag)) {
          return new IncludeUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_user_info is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_blind_box_gift_item_0".equals(tag)) {
          return new ItemBlindBoxGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blind_box_gift_item is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_blind_box_item_0".equals(tag)) {
          return new ItemBlindBoxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blind_box_item is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_certified_0".equals(tag)) {
          return new ItemCertifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certified is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_discover_ad_0".equals(tag)) {
          return new ItemDiscoverAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_ad is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_drawer_0".equals(tag)) {
          return new ItemDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_friend_0".equals(tag)) {
          return new ItemFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_gift_pager_0".equals(tag)) {
          return new ItemGiftPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_pager is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_gift_vp_0".equals(tag)) {
          return new ItemGiftVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_vp is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_list_roam_0".equals(tag)) {
          return new ItemListRoamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_roam is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_me_mounts_0".equals(tag)) {
          return new ItemMeMountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_mounts is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_me_mounts_tip_0".equals(tag)) {
          return new ItemMeMountsTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_mounts_tip is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_mounts_item_0".equals(tag)) {
          return new ItemMountsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mounts_item is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_red_packet_rank_0".equals(tag)) {
          return new ItemRedPacketRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_rank is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_search_anchor_0".equals(tag)) {
          return new ItemSearchAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_anchor is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_setting_manager_0".equals(tag)) {
          return new ItemSettingManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_manager is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_text_image_0".equals(tag)) {
          return new ItemTextImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_image is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_voice_queue_0".equals(tag)) {
          return new ItemVoiceQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_queue is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_voice_talk_controller_0".equals(tag)) {
          return new ItemVoiceTalkControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_talk_controller is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/layout_banner_in_0".equals(tag)) {
          return new LayoutBannerInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_in is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/login_module_layout_0".equals(tag)) {
          return new LoginModuleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_module_layout is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/main_fragment_0".equals(tag)) {
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/me_fans_activity_0".equals(tag)) {
          return new MeFansActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_fans_activity is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/me_follow_activity_0".equals(tag)) {
          return new MeFollowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_follow_activity is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/me_follow_item_0".equals(tag)) {
          return new MeFollowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_follow_item is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/me_follow_list_item_0".equals(tag)) {
          return new MeFollowListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_follow_list_item is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/medal_glory_activity_0".equals(tag)) {
          return new MedalGloryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_glory_activity is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/message_home_fragment_0".equals(tag)) {
          return new MessageHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_home_fragment is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/message_home_head_view_0".equals(tag)) {
          return new MessageHomeHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_home_head_view is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/message_system_message_0".equals(tag)) {
          return new MessageSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_system_message is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/near_anchor_list_item_0".equals(tag)) {
          return new NearAnchorListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for near_anchor_list_item is invalid. Received: " + tag);
      }
      // Last id of the second block: (100 - 1) / 50 = 1, whereas 101 gives 2 and goes to
      // internalGetViewDataBinding2. This is the boundary to check when adding or moving a case
      // near id 100.
      case 100: {
        if ("layout/near_fragment_0".equals(tag)) {
          return new NearFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for near_fragment is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only ids outside 51 to 100 reach this line, and the dispatcher sends
    // none of those here.
    return null;
  }

  /**
   * Covers local ids 101 to 146. Index 2 spans up to id 150, so layouts 147 to 150 could be added
   * as cases in this helper without changing the dispatcher; 151 would need a fourth helper and a
   * matching dispatcher case.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: R.layout.option_play_df maps to 101, and (101 - 1) / 50 = 2 leads here, making this
      // the first case of the third block. The expected tag is "layout/option_play_df_0".
      case 101: {
        if ("layout/option_play_df_0".equals(tag)) {
          return new OptionPlayDfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_play_df is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/permisssion_df_0".equals(tag)) {
          return new PermisssionDfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permisssion_df is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/phone_bind_fragment_0".equals(tag)) {
          return new PhoneBindFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_bind_fragment is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/pk_follow_anchor_item_layout_0".equals(tag)) {
          return new PkFollowAnchorItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_follow_anchor_item_layout is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/pk_follow_anchor_layout_0".equals(tag)) {
          return new PkFollowAnchorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_follow_anchor_layout is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/pk_invite_0".equals(tag)) {
          return new PkInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_invite is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/pk_refuse_0".equals(tag)) {
          return new PkRefuseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_refuse is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/pk_success_0".equals(tag)) {
          return new PkSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_success is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/pop_voice_controller_0".equals(tag)) {
          return new PopVoiceControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_voice_controller is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/public_anchor_preview_view_0".equals(tag)) {
          return new PublicAnchorPreviewViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_anchor_preview_view is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/room_input_chat_0".equals(tag)) {
          return new RoomInputChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_input_chat is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/rv_guest_layout_0".equals(tag)) {
          return new RvGuestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_guest_layout is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/rv_manager_layout_0".equals(tag)) {
          return new RvManagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_manager_layout is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/rv_small_guest_layout_0".equals(tag)) {
          return new RvSmallGuestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_small_guest_layout is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/select_chat_item_list_0".equals(tag)) {
          return new SelectChatItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_chat_item_list is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/svga_anim_fragment_0".equals(tag)) {
          return new SvgaAnimFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for svga_anim_fragment is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/task_list_item_0".equals(tag)) {
          return new TaskListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_list_item is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/unlock_secret_room_dialog_0".equals(tag)) {
          return new UnlockSecretRoomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unlock_secret_room_dialog is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/user_card_df_0".equals(tag)) {
          return new UserCardDfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_card_df is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/user_center_activity_0".equals(tag)) {
          return new UserCenterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_center_activity is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/video_fragment_0".equals(tag)) {
          return new VideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/view_banner_vip_item_0".equals(tag)) {
          return new ViewBannerVipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner_vip_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/view_blindbox_0".equals(tag)) {
          return new ViewBlindboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blindbox is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/view_gift_0".equals(tag)) {
          return new ViewGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/view_input_df_0".equals(tag)) {
          return new ViewInputDfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_input_df is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/view_modify_sex_information_0".equals(tag)) {
          return new ViewModifySexInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_modify_sex_information is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/view_mounts_df_0".equals(tag)) {
          return new ViewMountsDfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mounts_df is invalid. Received: " + tag);
      }
      // Trace: R.layout.view_public_df maps to 128, and (128 - 1) / 50 = 2 lands in this helper.
      // The tag must be "layout/view_public_df_0" for a ViewPublicDfBindingImpl to be built.
      case 128: {
        if ("layout/view_public_df_0".equals(tag)) {
          return new ViewPublicDfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_public_df is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/view_public_search_0".equals(tag)) {
          return new ViewPublicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_public_search is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/view_super_permission_df_0".equals(tag)) {
          return new ViewSuperPermissionDfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_super_permission_df is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/view_supertube_kit_0".equals(tag)) {
          return new ViewSupertubeKitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_supertube_kit is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/view_tab1_0".equals(tag)) {
          return new ViewTab1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab1 is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/view_update_0".equals(tag)) {
          return new ViewUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_update is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/view_voice_game_0".equals(tag)) {
          return new ViewVoiceGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_voice_game is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/viplist_item_0".equals(tag)) {
          return new ViplistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viplist_item is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/voice_anchor_item_0".equals(tag)) {
          return new VoiceAnchorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_anchor_item is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/voice_empty_0".equals(tag)) {
          return new VoiceEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_empty is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/voice_game_list_item_0".equals(tag)) {
          return new VoiceGameListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_game_list_item is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/voice_manager_0".equals(tag)) {
          return new VoiceManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_manager is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/voice_more_function_0".equals(tag)) {
          return new VoiceMoreFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_more_function is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/voice_party_layout_0".equals(tag)) {
          return new VoicePartyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_party_layout is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/voice_small_talk_0".equals(tag)) {
          return new VoiceSmallTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_small_talk is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/voice_talk_0".equals(tag)) {
          return new VoiceTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_talk is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/voice_talk_queue_0".equals(tag)) {
          return new VoiceTalkQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_talk_queue is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/voice_topic_0".equals(tag)) {
          return new VoiceTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_topic is invalid. Received: " + tag);
      }
      // Highest local id in the table. Like every case, a tag other than
      // "layout/watch_end_fragment_0" still throws here rather than returning null.
      case 146: {
        if ("layout/watch_end_fragment_0".equals(tag)) {
          return new WatchEndFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watch_end_fragment is invalid. Received: " + tag);
      }
    }
    // Reached for ids above 146 or below 101. The current id table produces neither for this
    // helper.
    return null;
  }

  /**
   * Entry point for a single root view. It resolves the resource id to a local id, requires the
   * view to carry a tag, and hands off to the helper for that id's block. A layout this mapper
   * does not know returns null without reading the tag. A known layout either gets a new binding
   * or causes an exception, so callers can tell an unknown layout apart from a view whose tag is
   * wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0 from SparseIntArray.get, because that is its
    // default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check is > 0 because 0 is the miss value and local ids start at 1, so every layout in
    // the table passes and every other layout skips straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, so the case compares and reports the same
      // object that was checked for null here.
      final Object tag = view.getTag();
      // A missing tag fails here with a plain RuntimeException before any helper runs, which lets
      // the helpers treat the tag as non-null. A wrong non-null tag produces the helper's
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split across helper methods in blocks of 50 ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers for the index: local ids 1 and 50 give 0, 51 and 100 give 1, and 101 and
      // 146 give 2. Because the table stops at 146, no index above 2 is produced; one would match
      // no case and drop to the final return null.
      switch(methodIndex) {
        case 0: {
          // The local id, not the resource id, is passed on, because the helpers' case labels are
          // local ids.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a resource id outside the table, and for a known id whose method index has no
    // case in the switch above.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. For a layout in the table it only checks
   * that the first view has a tag, throwing if it does not. It calls none of the helpers, so every
   * path through it ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading element 0 of an empty
    // array would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form, with the same 0-means-unknown convention; an unknown
    // layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in the helpers: maps a root tag string such as
   * "layout/activity_home_0" to R.layout.activity_home. Both a null tag and an unknown tag give 0,
   * the same value that marks a miss in the id table.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, so the result would be 0 either way.
    // Returning early also means a null tag does not trigger initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The 146-entry
    // map is therefore built on the first call that reaches this line, not when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only after the null check, because unboxing a null Integer throws
    // NullPointerException. A tag that is not a key therefore yields 0 instead of an exception.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the field name for a BR id; for example, BR.click gives "click". An id missing from the
   * table makes SparseArray.get return null, and that null is passed back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, InnerBrLookup's table is built by its static block on the first read
    // of sKeys, so the first call pays that cost once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two other modules so the data binding library can consult them
   * alongside this one for layouts and BR ids this mapper does not hold. Each call builds a new
   * list with new mapper instances rather than reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper comes from the data binding library's own base adapters package, named here by
    // its full package path.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is named by its full class name in the com.chad.library package. Its
    // module must stay on the build path, since this line refers to the class directly.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class that delays building the tag-to-resource map until getLayoutId first reads sKeys.
   * The JVM runs its static block exactly once under class initialization, so callers that arrive
   * at the same time on first use all see the finished map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root tag strings and values are R.layout ids. With an initial capacity of 146,
     * HashMap rounds its table up to 256 buckets; at the 0.75 load factor the resize threshold is
     * 192, which is above 146, so the static block never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(146);

    static {
      // Each key must equal the literal that the matching case tests in the helpers. For
      // activity_account that is "layout/activity_account_0" in case 1, so getLayoutId of that tag
      // returns the same resource id that getDataBinder maps to local id 1.
      sKeys.put("layout/activity_account_0", com.zalveren.bunnylive.R.layout.activity_account);
      sKeys.put("layout/activity_bind_phone_0", com.zalveren.bunnylive.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_home_0", com.zalveren.bunnylive.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.zalveren.bunnylive.R.layout.activity_login);
      sKeys.put("layout/activity_me_mounts_0", com.zalveren.bunnylive.R.layout.activity_me_mounts);
      sKeys.put("layout/activity_modify_pwd_0", com.zalveren.bunnylive.R.layout.activity_modify_pwd);
      sKeys.put("layout/activity_mounts_0", com.zalveren.bunnylive.R.layout.activity_mounts);
      sKeys.put("layout/activity_mymounts_0", com.zalveren.bunnylive.R.layout.activity_mymounts);
      sKeys.put("layout/activity_rank_0", com.zalveren.bunnylive.R.layout.activity_rank);
      sKeys.put("layout/activity_recharge_new_0", com.zalveren.bunnylive.R.layout.activity_recharge_new);
      sKeys.put("layout/activity_room_edit_0", com.zalveren.bunnylive.R.layout.activity_room_edit);
      sKeys.put("layout/activity_room_setting_0", com.zalveren.bunnylive.R.layout.activity_room_setting);
      sKeys.put("layout/activity_search_0", com.zalveren.bunnylive.R.layout.activity_search);
      sKeys.put("layout/activity_tasks_0", com.zalveren.bunnylive.R.layout.activity_tasks);
      sKeys.put("layout/activity_vip_view_0", com.zalveren.bunnylive.R.layout.activity_vip_view);
      sKeys.put("layout/activity_voice_0", com.zalveren.bunnylive.R.layout.activity_voice);
      sKeys.put("layout/activitys_layout_0", com.zalveren.bunnylive.R.layout.activitys_layout);
      sKeys.put("layout/anchor_detail_head_layout_0", com.zalveren.bunnylive.R.layout.anchor_detail_head_layout);
      sKeys.put("layout/anchor_room_item_0", com.zalveren.bunnylive.R.layout.anchor_room_item);
      sKeys.put("layout/beauty_layout_0", com.zalveren.bunnylive.R.layout.beauty_layout);
      sKeys.put("layout/campaign_item_fragment_0", com.zalveren.bunnylive.R.layout.campaign_item_fragment);
      sKeys.put("layout/choose_lock_limit_gift_dialog_0", com.zalveren.bunnylive.R.layout.choose_lock_limit_gift_dialog);
      sKeys.put("layout/code_login_fragment_0", com.zalveren.bunnylive.R.layout.code_login_fragment);
      sKeys.put("layout/dialog_blind_box_gift_0", com.zalveren.bunnylive.R.layout.dialog_blind_box_gift);
      sKeys.put("layout/dialog_fragment_webview_0", com.zalveren.bunnylive.R.layout.dialog_fragment_webview);
      sKeys.put("layout/dialog_mounts_buy_0", com.zalveren.bunnylive.R.layout.dialog_mounts_buy);
      sKeys.put("layout/dialog_mounts_buy_success_0", com.zalveren.bunnylive.R.layout.dialog_mounts_buy_success);
      sKeys.put("layout/dialog_play_mounts_0", com.zalveren.bunnylive.R.layout.dialog_play_mounts);
      sKeys.put("layout/dialog_reprot_0", com.zalveren.bunnylive.R.layout.dialog_reprot);
      sKeys.put("layout/dialog_room_wx_public_number_0", com.zalveren.bunnylive.R.layout.dialog_room_wx_public_number);
      sKeys.put("layout/discover_fragment_home_0", com.zalveren.bunnylive.R.layout.discover_fragment_home);
      sKeys.put("layout/discover_home_item_0", com.zalveren.bunnylive.R.layout.discover_home_item);
      sKeys.put("layout/discovery_fragment_0", com.zalveren.bunnylive.R.layout.discovery_fragment);
      sKeys.put("layout/empty_info_0", com.zalveren.bunnylive.R.layout.empty_info);
      sKeys.put("layout/find_rank_item_0", com.zalveren.bunnylive.R.layout.find_rank_item);
      sKeys.put("layout/follow_anchor_fragment_0", com.zalveren.bunnylive.R.layout.follow_anchor_fragment);
      sKeys.put("layout/follow_anchor_list_item_0", com.zalveren.bunnylive.R.layout.follow_anchor_list_item);
      sKeys.put("layout/follow_fragment_0", com.zalveren.bunnylive.R.layout.follow_fragment);
      sKeys.put("layout/forget_password_fragment_0", com.zalveren.bunnylive.R.layout.forget_password_fragment);
      sKeys.put("layout/fragment_edit_hometown_0", com.zalveren.bunnylive.R.layout.fragment_edit_hometown);
      sKeys.put("layout/fragment_edit_profile_0", com.zalveren.bunnylive.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_end_live_new_0", com.zalveren.bunnylive.R.layout.fragment_end_live_new);
      sKeys.put("layout/fragment_glory_wall_0", com.zalveren.bunnylive.R.layout.fragment_glory_wall);
      sKeys.put("layout/fragment_live_preview_0", com.zalveren.bunnylive.R.layout.fragment_live_preview);
      sKeys.put("layout/fragment_live_voice_preview_0", com.zalveren.bunnylive.R.layout.fragment_live_voice_preview);
      sKeys.put("layout/fragment_login_normal_0", com.zalveren.bunnylive.R.layout.fragment_login_normal);
      sKeys.put("layout/fragment_me_new_0", com.zalveren.bunnylive.R.layout.fragment_me_new);
      sKeys.put("layout/fragment_medal_wall_0", com.zalveren.bunnylive.R.layout.fragment_medal_wall);
      sKeys.put("layout/fragment_mounts_0", com.zalveren.bunnylive.R.layout.fragment_mounts);
      sKeys.put("layout/fragment_mounts_hint_0", com.zalveren.bunnylive.R.layout.fragment_mounts_hint);
      // fragment_search_city is the first entry past local id 50 in the id table, but this map has
      // no blocks. All 146 tags sit in one HashMap and are found by hashing, so their order here
      // does not affect lookups.
      sKeys.put("layout/fragment_search_city_0", com.zalveren.bunnylive.R.layout.fragment_search_city);
      sKeys.put("layout/fragment_search_user_0", com.zalveren.bunnylive.R.layout.fragment_search_user);
      sKeys.put("layout/fragment_split_room_task_0", com.zalveren.bunnylive.R.layout.fragment_split_room_task);
      sKeys.put("layout/fragment_voice_main_0", com.zalveren.bunnylive.R.layout.fragment_voice_main);
      sKeys.put("layout/fragment_voice_talk_0", com.zalveren.bunnylive.R.layout.fragment_voice_talk);
      sKeys.put("layout/game_list_item_0", com.zalveren.bunnylive.R.layout.game_list_item);
      sKeys.put("layout/glory_list_item_0", com.zalveren.bunnylive.R.layout.glory_list_item);
      sKeys.put("layout/home_activity_0", com.zalveren.bunnylive.R.layout.home_activity);
      sKeys.put("layout/home_fragment_0", com.zalveren.bunnylive.R.layout.home_fragment);
      sKeys.put("layout/home_toolbar_layout_0", com.zalveren.bunnylive.R.layout.home_toolbar_layout);
      sKeys.put("layout/hot_anchor_fragment_0", com.zalveren.bunnylive.R.layout.hot_anchor_fragment);
      sKeys.put("layout/hot_anchor_list_item_0", com.zalveren.bunnylive.R.layout.hot_anchor_list_item);
      sKeys.put("layout/hot_anchor_list_item_grid_0", com.zalveren.bunnylive.R.layout.hot_anchor_list_item_grid);
      sKeys.put("layout/hot_list_advertisement_0", com.zalveren.bunnylive.R.layout.hot_list_advertisement);
      sKeys.put("layout/hot_tab_list_item_0", com.zalveren.bunnylive.R.layout.hot_tab_list_item);
      sKeys.put("layout/include_empty_view_0", com.zalveren.bunnylive.R.layout.include_empty_view);
      sKeys.put("layout/include_user_info_0", com.zalveren.bunnylive.R.layout.include_user_info);
      sKeys.put("layout/item_blind_box_gift_item_0", com.zalveren.bunnylive.R.layout.item_blind_box_gift_item);
      sKeys.put("layout/item_blind_box_item_0", com.zalveren.bunnylive.R.layout.item_blind_box_item);
      sKeys.put("layout/item_certified_0", com.zalveren.bunnylive.R.layout.item_certified);
      sKeys.put("layout/item_discover_ad_0", com.zalveren.bunnylive.R.layout.item_discover_ad);
      sKeys.put("layout/item_drawer_0", com.zalveren.bunnylive.R.layout.item_drawer);
      sKeys.put("layout/item_friend_0", com.zalveren.bunnylive.R.layout.item_friend);
      sKeys.put("layout/item_gift_0", com.zalveren.bunnylive.R.layout.item_gift);
      sKeys.put("layout/item_gift_pager_0", com.zalveren.bunnylive.R.layout.item_gift_pager);
      sKeys.put("layout/item_gift_vp_0", com.zalveren.bunnylive.R.layout.item_gift_vp);
      sKeys.put("layout/item_list_roam_0", com.zalveren.bunnylive.R.layout.item_list_roam);
      sKeys.put("layout/item_me_mounts_0", com.zalveren.bunnylive.R.layout.item_me_mounts);
      sKeys.put("layout/item_me_mounts_tip_0", com.zalveren.bunnylive.R.layout.item_me_mounts_tip);
      sKeys.put("layout/item_mounts_item_0", com.zalveren.bunnylive.R.layout.item_mounts_item);
      sKeys.put("layout/item_red_packet_rank_0", com.zalveren.bunnylive.R.layout.item_red_packet_rank);
      sKeys.put("layout/item_search_0", com.zalveren.bunnylive.R.layout.item_search);
      sKeys.put("layout/item_search_anchor_0", com.zalveren.bunnylive.R.layout.item_search_anchor);
      sKeys.put("layout/item_setting_manager_0", com.zalveren.bunnylive.R.layout.item_setting_manager);
      sKeys.put("layout/item_text_image_0", com.zalveren.bunnylive.R.layout.item_text_image);
      sKeys.put("layout/item_voice_queue_0", com.zalveren.bunnylive.R.layout.item_voice_queue);
      sKeys.put("layout/item_voice_talk_controller_0", com.zalveren.bunnylive.R.layout.item_voice_talk_controller);
      sKeys.put("layout/layout_banner_in_0", com.zalveren.bunnylive.R.layout.layout_banner_in);
      sKeys.put("layout/login_module_layout_0", com.zalveren.bunnylive.R.layout.login_module_layout);
      sKeys.put("layout/main_fragment_0", com.zalveren.bunnylive.R.layout.main_fragment);
      sKeys.put("layout/me_fans_activity_0", com.zalveren.bunnylive.R.layout.me_fans_activity);
      sKeys.put("layout/me_follow_activity_0", com.zalveren.bunnylive.R.layout.me_follow_activity);
      sKeys.put("layout/me_follow_item_0", com.zalveren.bunnylive.R.layout.me_follow_item);
      sKeys.put("layout/me_follow_list_item_0", com.zalveren.bunnylive.R.layout.me_follow_list_item);
      sKeys.put("layout/medal_glory_activity_0", com.zalveren.bunnylive.R.layout.medal_glory_activity);
      sKeys.put("layout/message_home_fragment_0", com.zalveren.bunnylive.R.layout.message_home_fragment);
      sKeys.put("layout/message_home_head_view_0", com.zalveren.bunnylive.R.layout.message_home_head_view);
      sKeys.put("layout/message_system_message_0", com.zalveren.bunnylive.R.layout.message_system_message);
      sKeys.put("layout/near_anchor_list_item_0", com.zalveren.bunnylive.R.layout.near_anchor_list_item);
      sKeys.put("layout/near_fragment_0", com.zalveren.bunnylive.R.layout.near_fragment);
      sKeys.put("layout/option_play_df_0", com.zalveren.bunnylive.R.layout.option_play_df);
      sKeys.put("layout/permisssion_df_0", com.zalveren.bunnylive.R.layout.permisssion_df);
      sKeys.put("layout/phone_bind_fragment_0", com.zalveren.bunnylive.R.layout.phone_bind_fragment);
      sKeys.put("layout/pk_follow_anchor_item_layout_0", com.zalveren.bunnylive.R.layout.pk_follow_anchor_item_layout);
      sKeys.put("layout/pk_follow_anchor_layout_0", com.zalveren.bunnylive.R.layout.pk_follow_anchor_layout);
      sKeys.put("layout/pk_invite_0", com.zalveren.bunnylive.R.layout.pk_invite);
      sKeys.put("layout/pk_refuse_0", com.zalveren.bunnylive.R.layout.pk_refuse);
      sKeys.put("layout/pk_success_0", com.zalveren.bunnylive.R.layout.pk_success);
      sKeys.put("layout/pop_voice_controller_0", com.zalveren.bunnylive.R.layout.pop_voice_controller);
      sKeys.put("layout/public_anchor_preview_view_0", com.zalveren.bunnylive.R.layout.public_anchor_preview_view);
      sKeys.put("layout/room_input_chat_0", com.zalveren.bunnylive.R.layout.room_input_chat);
      sKeys.put("layout/rv_guest_layout_0", com.zalveren.bunnylive.R.layout.rv_guest_layout);
      sKeys.put("layout/rv_manager_layout_0", com.zalveren.bunnylive.R.layout.rv_manager_layout);
      sKeys.put("layout/rv_small_guest_layout_0", com.zalveren.bunnylive.R.layout.rv_small_guest_layout);
      sKeys.put("layout/select_chat_item_list_0", com.zalveren.bunnylive.R.layout.select_chat_item_list);
      sKeys.put("layout/svga_anim_fragment_0", com.zalveren.bunnylive.R.layout.svga_anim_fragment);
      sKeys.put("layout/task_list_item_0", com.zalveren.bunnylive.R.layout.task_list_item);
      sKeys.put("layout/unlock_secret_room_dialog_0", com.zalveren.bunnylive.R.layout.unlock_secret_room_dialog);
      sKeys.put("layout/user_card_df_0", com.zalveren.bunnylive.R.layout.user_card_df);
      sKeys.put("layout/user_center_activity_0", com.zalveren.bunnylive.R.layout.user_center_activity);
      sKeys.put("layout/video_fragment_0", com.zalveren.bunnylive.R.layout.video_fragment);
      sKeys.put("layout/view_banner_vip_item_0", com.zalveren.bunnylive.R.layout.view_banner_vip_item);
      sKeys.put("layout/view_blindbox_0", com.zalveren.bunnylive.R.layout.view_blindbox);
      sKeys.put("layout/view_gift_0", com.zalveren.bunnylive.R.layout.view_gift);
      sKeys.put("layout/view_input_df_0", com.zalveren.bunnylive.R.layout.view_input_df);
      sKeys.put("layout/view_modify_sex_information_0", com.zalveren.bunnylive.R.layout.view_modify_sex_information);
      sKeys.put("layout/view_mounts_df_0", com.zalveren.bunnylive.R.layout.view_mounts_df);
      sKeys.put("layout/view_public_df_0", com.zalveren.bunnylive.R.layout.view_public_df);
      sKeys.put("layout/view_public_search_0", com.zalveren.bunnylive.R.layout.view_public_search);
      sKeys.put("layout/view_super_permission_df_0", com.zalveren.bunnylive.R.layout.view_super_permission_df);
      sKeys.put("layout/view_supertube_kit_0", com.zalveren.bunnylive.R.layout.view_supertube_kit);
      sKeys.put("layout/view_tab1_0", com.zalveren.bunnylive.R.layout.view_tab1);
      sKeys.put("layout/view_update_0", com.zalveren.bunnylive.R.layout.view_update);
      sKeys.put("layout/view_voice_game_0", com.zalveren.bunnylive.R.layout.view_voice_game);
      sKeys.put("layout/viplist_item_0", com.zalveren.bunnylive.R.layout.viplist_item);
      sKeys.put("layout/voice_anchor_item_0", com.zalveren.bunnylive.R.layout.voice_anchor_item);
      sKeys.put("layout/voice_empty_0", com.zalveren.bunnylive.R.layout.voice_empty);
      sKeys.put("layout/voice_game_list_item_0", com.zalveren.bunnylive.R.layout.voice_game_list_item);
      sKeys.put("layout/voice_manager_0", com.zalveren.bunnylive.R.layout.voice_manager);
      sKeys.put("layout/voice_more_function_0", com.zalveren.bunnylive.R.layout.voice_more_function);
      sKeys.put("layout/voice_party_layout_0", com.zalveren.bunnylive.R.layout.voice_party_layout);
      sKeys.put("layout/voice_small_talk_0", com.zalveren.bunnylive.R.layout.voice_small_talk);
      sKeys.put("layout/voice_talk_0", com.zalveren.bunnylive.R.layout.voice_talk);
      sKeys.put("layout/voice_talk_queue_0", com.zalveren.bunnylive.R.layout.voice_talk_queue);
      sKeys.put("layout/voice_topic_0", com.zalveren.bunnylive.R.layout.voice_topic);
      // This map and INTERNAL_LAYOUT_ID_LOOKUP list the same 146 layouts. A layout added to only
      // one of them makes getLayoutId and getDataBinder disagree about it: a tag could resolve to
      // a resource id that getDataBinder answers with null, or the other way round.
      sKeys.put("layout/watch_end_fragment_0", com.zalveren.bunnylive.R.layout.watch_end_fragment);
    }
  }

  /**
   * Holder for the BR-id-to-name table, built by its static block the first time
   * convertBrIdToString reads sKeys. It holds seven entries in all.
   */
  private static class InnerBrLookup {
    /**
     * A SparseArray is keyed by plain ints, so no Integer boxing is needed. The capacity of 7
     * matches the seven puts, so the array never grows during the static block.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

    static {
      // Each value is the exact name of the BR field it is keyed by, so BR._all pairs with "_all".
      // The order of the puts does not affect lookups, because SparseArray keeps its keys sorted
      // and finds them by binary search.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.click, "click");
      sKeys.put(BR.haveData, "haveData");
      sKeys.put(BR.isMaster, "isMaster");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.roomInfo, "roomInfo");
      // A bindable property that has no entry here makes convertBrIdToString return null for its
      // id. Adding a property therefore means adding a put with its BR field and its name.
      sKeys.put(BR.type, "type");
    }
  }
}
