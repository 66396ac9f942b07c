/*
 * Pairs an attribute array with index constants for reading the seek bar's styled attributes.
 * IndicatorSeekBar lists the R$attr identifiers in ascending order, and each IndicatorSeekBar_*
 * constant is the position of that attribute within the array. With the Android API, the array is
 * passed to obtainStyledAttributes and the returned TypedArray is then read at these indices.
 */
package com.warkiz.widget;

public final class R$styleable {
  /**
   * Indices run 0 to 33 without gaps and follow the array order. For example,
   * IndicatorSeekBar_isb_max is 7, and IndicatorSeekBar[7] is 0x7f0402c3, which equals
   * R$attr.isb_max.
   */
  public static final int IndicatorSeekBar_isb_clear_default_padding = 0;
  public static final int IndicatorSeekBar_isb_indicator_color = 1;
  public static final int IndicatorSeekBar_isb_indicator_custom_layout = 2;
  public static final int IndicatorSeekBar_isb_indicator_custom_top_content_layout = 3;
  public static final int IndicatorSeekBar_isb_indicator_text_color = 4;
  public static final int IndicatorSeekBar_isb_indicator_text_size = 5;
  public static final int IndicatorSeekBar_isb_indicator_type = 6;
  public static final int IndicatorSeekBar_isb_max = 7;
  public static final int IndicatorSeekBar_isb_min = 8;
  public static final int IndicatorSeekBar_isb_progress = 9;
  public static final int IndicatorSeekBar_isb_progress_value_float = 10;
  public static final int IndicatorSeekBar_isb_seek_bar_type = 11;
  public static final int IndicatorSeekBar_isb_show_indicator = 12;
  public static final int IndicatorSeekBar_isb_text_array = 13;
  public static final int IndicatorSeekBar_isb_text_color = 14;
  public static final int IndicatorSeekBar_isb_text_left_end = 15;
  public static final int IndicatorSeekBar_isb_text_right_end = 16;
  public static final int IndicatorSeekBar_isb_text_size = 17;
  public static final int IndicatorSeekBar_isb_thumb_color = 18;
  public static final int IndicatorSeekBar_isb_thumb_drawable = 19;
  public static final int IndicatorSeekBar_isb_thumb_progress_stay = 20;
  public static final int IndicatorSeekBar_isb_thumb_width = 21;
  public static final int IndicatorSeekBar_isb_tick_both_end_hide = 22;
  public static final int IndicatorSeekBar_isb_tick_color = 23;
  public static final int IndicatorSeekBar_isb_tick_drawable = 24;
  public static final int IndicatorSeekBar_isb_tick_num = 25;
  public static final int IndicatorSeekBar_isb_tick_on_thumb_left_hide = 26;
  public static final int IndicatorSeekBar_isb_tick_size = 27;
  public static final int IndicatorSeekBar_isb_tick_type = 28;
  public static final int IndicatorSeekBar_isb_track_background_bar_color = 29;
  public static final int IndicatorSeekBar_isb_track_background_bar_size = 30;
  public static final int IndicatorSeekBar_isb_track_progress_bar_color = 31;
  public static final int IndicatorSeekBar_isb_track_progress_bar_size = 32;
  public static final int IndicatorSeekBar_isb_track_rounded_corners = 33;

  /**
   * Element i must be the attribute named by the index constant whose value is i. Reordering this
   * array without renumbering those constants would read the wrong attribute, and a length below
   * 34 would let index 33 fall outside it.
   */
  public static final int[] IndicatorSeekBar = {
    0x7f0402bc, 0x7f0402bd, 0x7f0402be, 0x7f0402bf, 0x7f0402c0,
    0x7f0402c1, 0x7f0402c2, 0x7f0402c3, 0x7f0402c4, 0x7f0402c5,
    0x7f0402c6, 0x7f0402c7, 0x7f0402c8, 0x7f0402c9, 0x7f0402ca,
    0x7f0402cb, 0x7f0402cc, 0x7f0402cd, 0x7f0402ce, 0x7f0402cf,
    0x7f0402d0, 0x7f0402d1, 0x7f0402d2, 0x7f0402d3, 0x7f0402d4,
    0x7f0402d5, 0x7f0402d6, 0x7f0402d7, 0x7f0402d8, 0x7f0402d9,
    0x7f0402da, 0x7f0402db, 0x7f0402dc, 0x7f0402dd
  };

  /**
   * The private constructor leaves the class usable only through its static members.
   */
  private R$styleable() {}
}
