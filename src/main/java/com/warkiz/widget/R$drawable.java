/*
 * Holds int resource identifiers for two drawables with rounded and square corners.
 */
package com.warkiz.widget;

public final class R$drawable {
  public static final int indicator_rounded_corners = 0x7f08037b;
  public static final int indicator_square_corners = 0x7f08037c;

  private R$drawable() {}
}
