/*
 * Holds the int resource identifier of a single layout named indicator.
 */
package com.warkiz.widget;

public final class R$layout {
  public static final int indicator = 0x7f0c00cd;

  private R$layout() {}
}
