/*
 * Tests CrashRecordSaver against a store in the app's private storage. It should add or update
 * this run's record, drop stale records, and save nothing without a process key.
 */
package app.crash.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.tencent.bugly.crashreport.common.info.a;
import com.tencent.bugly.proguard.m;
import com.tencent.bugly.proguard.n;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashRecordSaverTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private n store;

  @Before
  public void setUp() {
    a.a(context);
    store = new n(context);
  }

  private m record(int runId, String sdkVersion, String appVersion, int count) {
    m record = new m();
    record.b = n.a(store);
    record.g = runId;
    record.e = sdkVersion;
    record.f = appVersion;
    record.d = count;
    return record;
  }

  @Test
  public void addsThisRunsRecordThenUpdatesItsCount() {
    // Two runs in one process: the second should set the count to 5 rather than add a record, so
    // one record remains.
    new CrashRecordSaver(store, 3, 1).run();
    new CrashRecordSaver(store, 3, 5).run();
    List<m> saved = n.a(store, 3);
    m record = saved.get(0);
    // Joining size, type, count, versions and key lets one assertion check them all.
    assertEquals("1: 3 5 2.8.6 1.0 " + n.a(store), saved.size() + ": " + record.a + " " + record.d + " " + record.e + " " + record.f + " " + record.b);
  }

  @Test
  public void dropsRecordsOfOtherVersionsAndSpentCounts() {
    List<m> list = new ArrayList<>();
    // Only this record matches both versions and has count left; the next three differ in SDK
    // version or app version, or have count 0, and should be dropped.
    list.add(record(n.a + 1, "2.8.6", "1.0", 2));
    list.add(record(n.a + 2, "1.0.0", "1.0", 2));
    list.add(record(n.a + 3, "2.8.6", "0.9", 2));
    list.add(record(n.a + 4, "2.8.6", "1.0", 0));
    n.a(store, 3, list);
    new CrashRecordSaver(store, 3, 1).run();
    List<m> saved = n.a(store, 3);
    assertEquals(2, saved.size());
    // The kept record comes first, followed by this run's new one with run id n.a.
    assertEquals(n.a + 1, saved.get(0).g);
    assertEquals(n.a, saved.get(1).g);
  }

  @Test
  public void savesNothingWithoutKey() {
    store.key = "";
    new CrashRecordSaver(store, 3, 1).run();
    assertNull(n.a(store, 3));
  }
}
