/*
 * Holds int resource identifiers for four dimension values, read through the Android resource
 * system.
 */
package com.warkiz.widget;

public final class R$dimen {
  public static final int indicator_text_size = 0x7f0700c2;
  public static final int padding_min_width = 0x7f070189;
  public static final int padding_start_end = 0x7f07018a;
  public static final int padding_top_bottom = 0x7f07018b;

  private R$dimen() {}
}
