/*
 * Small helpers for the album package: disposing RxJava subscriptions, reading the screen width,
 * formatting the current time with a pattern, and showing toasts.
 */
package com.zalveren.album;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

class Util
{
  /**
   * Skips null entries and ones already disposed, so it can be called more than once on the same
   * subscription.
   */
  static void dispose(Disposable... disposables)
  {
    if (disposables == null || disposables.length == 0)
    {
      return;
    }

    for (Disposable disposable : disposables)
    {
      if (disposable != null && !disposable.isDisposed())
      {
        disposable.dispose();
      }
    }
  }

  static int getScreenWidth(Context context)
  {
    Resources resources = context.getResources();
    return resources.getDisplayMetrics().widthPixels;
  }

  static SimpleDateFormat getSimpleDateFormat(String pattern)
  {
    // A new formatter is made on each call with the default locale, so no formatter state is
    // shared between callers.
    return new SimpleDateFormat(pattern);
  }

  static String getTodayTime(String pattern)
  {
    return getSimpleDateFormat(pattern).format(new Date());
  }

  static void showShortTip(Context context, CharSequence text)
  {
    showTip(context, text, false);
  }

  static void showTip(Context context, CharSequence text, boolean longTime)
  {
    int duration = longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    Toast.makeText(context, text, duration).show();
  }
}
