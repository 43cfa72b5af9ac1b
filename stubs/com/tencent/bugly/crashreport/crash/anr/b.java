// Stand-in for the crash-report SDK's ANR monitor: saves a crash record for this app's ANR traces.
package com.tencent.bugly.crashreport.crash.anr;

import android.content.Context;

import app.anr.monitor.AnrFileObserver;

import com.tencent.bugly.crashreport.common.info.a;
import com.tencent.bugly.proguard.n;
import com.tencent.bugly.proguard.x;

public class b {
  public static final int TYPE_ANR = 3;
  public final Context context;
  public final n store;
  public AnrFileObserver observer;
  public TraceFileHelper.a anrInfo; // this app's last ANR dump

  public b(Context context, n store) {
    this.context = context;
    this.store = store;
  }

  public void startWatching() {
    a.a(context);
    observer = new AnrFileObserver(this, "/data/anr/", AnrFileObserver.CLOSE_WRITE);
    observer.startWatching();
  }

  public void a(String path) {
    TraceFileHelper.a first = TraceFileHelper.readFirstDumpInfo(path, false);
    if (first == null) {
      x.e("no dump read from %s", path);
      return;
    }
    String processName = n.a(store);
    if (!first.b.equals(processName)) {
      x.d("anr of another process %s", first.b);
      return;
    }
    anrInfo = TraceFileHelper.readTargetDumpInfo(processName, path, true);
    x.c("anr of %s at %d", processName, anrInfo.c);
    store.a(TYPE_ANR, 1);
  }
}
