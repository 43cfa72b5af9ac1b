// Stand-in for the crash-report SDK's logger.
package com.tencent.bugly.proguard;

import android.util.Log;

public class x {
  private static final String TAG = "CrashReport";

  public static void c(String format, Object... args) {
    Log.d(TAG, String.format(format, args));
  }

  public static void d(String format, Object... args) {
    Log.w(TAG, String.format(format, args));
  }

  public static void e(String format, Object... args) {
    Log.e(TAG, String.format(format, args));
  }
}
