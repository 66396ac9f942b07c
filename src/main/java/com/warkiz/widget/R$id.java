/*
 * Holds int resource identifiers, one constant per named id, for look-up through the Android
 * resource system; the class cannot be instantiated.
 */
package com.warkiz.widget;

public final class R$id {
  public static final int continuous = 0x7f090166;
  public static final int continuous_texts_ends = 0x7f090167;
  public static final int custom = 0x7f090178;
  public static final int discrete_ticks = 0x7f090199;
  public static final int discrete_ticks_texts = 0x7f09019a;
  public static final int discrete_ticks_texts_ends = 0x7f09019b;
  public static final int indicator_arrow = 0x7f0902ab;
  public static final int indicator_container = 0x7f0902ac;
  /**
   * This id has a different value from the attribute of the same name in R$attr, so the two
   * constants are not interchangeable.
   */
  public static final int isb_progress = 0x7f0902b6;
  public static final int none = 0x7f0904b1;
  public static final int oval = 0x7f0904cc;
  public static final int rec = 0x7f090530;
  public static final int rounded_corners = 0x7f0905a5;
  public static final int square_corners = 0x7f090632;

  private R$id() {}
}
