/*
 * Declares one int resource identifier per custom XML attribute of the seek bar widget, for
 * look-up through the Android resource system; the private constructor keeps the holder from being
 * instantiated.
 */
package com.warkiz.widget;

public final class R$attr {
  /**
   * The 34 values run consecutively from 0x7f0402bc to 0x7f0402dd, one per attribute in
   * alphabetical order. The same values appear in the same order in R$styleable.IndicatorSeekBar,
   * so renaming, adding or removing an attribute must be kept in step there.
   */
  public static final int isb_clear_default_padding = 0x7f0402bc;
  public static final int isb_indicator_color = 0x7f0402bd;
  public static final int isb_indicator_custom_layout = 0x7f0402be;
  public static final int isb_indicator_custom_top_content_layout = 0x7f0402bf;
  public static final int isb_indicator_text_color = 0x7f0402c0;
  public static final int isb_indicator_text_size = 0x7f0402c1;
  public static final int isb_indicator_type = 0x7f0402c2;
  public static final int isb_max = 0x7f0402c3;
  public static final int isb_min = 0x7f0402c4;
  public static final int isb_progress = 0x7f0402c5;
  public static final int isb_progress_value_float = 0x7f0402c6;
  public static final int isb_seek_bar_type = 0x7f0402c7;
  public static final int isb_show_indicator = 0x7f0402c8;
  public static final int isb_text_array = 0x7f0402c9;
  public static final int isb_text_color = 0x7f0402ca;
  public static final int isb_text_left_end = 0x7f0402cb;
  public static final int isb_text_right_end = 0x7f0402cc;
  public static final int isb_text_size = 0x7f0402cd;
  public static final int isb_thumb_color = 0x7f0402ce;
  public static final int isb_thumb_drawable = 0x7f0402cf;
  public static final int isb_thumb_progress_stay = 0x7f0402d0;
  public static final int isb_thumb_width = 0x7f0402d1;
  public static final int isb_tick_both_end_hide = 0x7f0402d2;
  public static final int isb_tick_color = 0x7f0402d3;
  public static final int isb_tick_drawable = 0x7f0402d4;
  public static final int isb_tick_num = 0x7f0402d5;
  public static final int isb_tick_on_thumb_left_hide = 0x7f0402d6;
  public static final int isb_tick_size = 0x7f0402d7;
  public static final int isb_tick_type = 0x7f0402d8;
  public static final int isb_track_background_bar_color = 0x7f0402d9;
  public static final int isb_track_background_bar_size = 0x7f0402da;
  public static final int isb_track_progress_bar_color = 0x7f0402db;
  public static final int isb_track_progress_bar_size = 0x7f0402dc;
  public static final int isb_track_rounded_corners = 0x7f0402dd;

  /**
   * The empty private constructor only blocks instantiation; the class holds constants alone.
   */
  private R$attr() {}
}
