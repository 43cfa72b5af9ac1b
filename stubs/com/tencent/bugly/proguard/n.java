// Stand-in for the crash-report SDK's crash record store, kept in the app's private storage.
package com.tencent.bugly.proguard;

import android.content.Context;
import android.os.Process;

import app.crash.save.CrashRecordSaver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class n {
  public static int a = Process.myPid();
  public String key;
  private final File dir;
  private final Map<Integer, Map<String, m>> records = new HashMap<>();

  public n(Context context) {
    key = context.getApplicationInfo().processName;
    dir = context.getDir("crash_record", Context.MODE_PRIVATE);
  }

  public static String a(n store) {
    return store.key;
  }

  public static Map<Integer, Map<String, m>> b(n store) {
    return store.records;
  }

  @SuppressWarnings("unchecked")
  public static List<m> a(n store, int type) {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(store.dir, "" + type)))) {
      return (List<m>) in.readObject();
    } catch (Exception e) {
      return null; // none saved
    }
  }

  public static void a(n store, int type, List<m> list) {
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(store.dir, "" + type)))) {
      out.writeObject(list);
    } catch (Exception e) {
      x.e("write crash records failed %s", e);
    }
  }

  public void a(int type, int count) {
    new CrashRecordSaver(this, type, count).run();
  }
}
