package app.crash.save;

import android.text.TextUtils;

import com.tencent.bugly.proguard.m;
import com.tencent.bugly.proguard.n;
import com.tencent.bugly.proguard.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CrashRecordSaver
  implements Runnable
{
  public n store;
  public int type;
  public int flags;
  
  public CrashRecordSaver(n store, int type, int flags) {
    this.store = store;
    this.type = type;
    this.flags = flags;
  }

  @Override
  public final void run() {
    try {
      if (TextUtils.isEmpty(n.a(this.store))) {
        return;
      }
      List<m> list = n.a(this.store, this.type);
      if (list == null) {
        list = new ArrayList<>();
      }
      m crashRecord;
      boolean found;
      if (n.b(this.store).get(this.type) == null) {
        n.b(this.store).put(this.type, new HashMap<>());
      }
      if (n.b(this.store).get(this.type).get(n.a(this.store)) == null) {
        crashRecord = new m();
        crashRecord.a = this.type;
        crashRecord.g = n.a;
        crashRecord.b = n.a(this.store);
        crashRecord.f = com.tencent.bugly.crashreport.common.info.a.b().j;
        crashRecord.e = "2.8.6";
        crashRecord.c = System.currentTimeMillis();
        crashRecord.d = this.flags;
        n.b(this.store).get(this.type).put(n.a(this.store), crashRecord);
      } else {
        crashRecord = n.b(this.store).get(this.type).get(n.a(this.store));
        crashRecord.d = this.flags;
      }
      found = false;
      List<m> toRemove = new ArrayList<>();
      Iterator<m> iterator = list.iterator();
      while (iterator.hasNext()) {
        m record = iterator.next();
        if ((record.g == crashRecord.g) && (record.b != null) && (record.b.equalsIgnoreCase(crashRecord.b))) {
          found = true;
          record.d = crashRecord.d;
        }
        // Drop records of other versions and those whose count has run out
        if ((record.e != null) && (!record.e.equalsIgnoreCase(crashRecord.e)) || ((record.f != null) && (!record.f.equalsIgnoreCase(crashRecord.f)) || (record.d <= 0))) {
          toRemove.add(record);
        }
      }
      list.removeAll(toRemove);
      if (!found) {
        list.add(crashRecord);
      }
      n.a(this.store, this.type, list);
    } catch (Exception e) {
      x.e("saveCrashRecord failed");
    }
  }
}
