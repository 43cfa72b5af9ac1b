package app.anr.monitor;

import android.os.FileObserver;

import com.tencent.bugly.crashreport.crash.anr.b;
import com.tencent.bugly.proguard.x;

public final class AnrFileObserver extends FileObserver
{
  public b listener;
  
  public AnrFileObserver(b listener, String path, int mask) {
    super(path, CLOSE_WRITE);
    this.listener = listener;
  }

  @Override
  public final void onEvent(int event, String path) {
    if (path == null)
      return;
    path = "/data/anr/" + path;
    if (!path.contains("trace")) {
      x.d("not anr file %s", path);
      return;
    }
    this.listener.a(path);
  }
}
