// Stand-in for the crash-report SDK's app info.
package com.tencent.bugly.crashreport.common.info;

import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {
  private static a_2 instance;
  public String j; // versionName

  private a_2(Context context) {
    try {
      j = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
  }

  public static synchronized a_2 a(Context context) {
    if (instance == null)
      instance = new a_2(context);
    return instance;
  }

  public static synchronized a_2 b() {
    return instance;
  }
}
