// Stand-in for the crash-report SDK's app info.
package com.tencent.bugly.crashreport.common.info;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {
  private static a instance;
  public String j; // versionName

  private a(Context context) {
    try {
      j = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
  }

  public static synchronized a a(Context context) {
    if (instance == null)
      instance = new a(context);
    return instance;
  }

  public static synchronized a b() {
    return instance;
  }
}
