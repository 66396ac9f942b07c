package com.zalveren.bunnylive;

/**
 * Ids of the data-binding variables of the app's layouts, numbered as the binding classes use them
 * (the data-binding compiler would write this class).
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int haveData = 3;

  public static final int isMaster = 4;

  public static final int position = 5;

  public static final int roomInfo = 7;

  public static final int type = 8;
}
