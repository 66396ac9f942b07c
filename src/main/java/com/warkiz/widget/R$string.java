/*
 * Holds int resource identifiers for two string resources, app_name and indicator.
 */
package com.warkiz.widget;

public final class R$string {
  public static final int app_name = 0x7f12006f;
  public static final int indicator = 0x7f120227;

  private R$string() {}
}
