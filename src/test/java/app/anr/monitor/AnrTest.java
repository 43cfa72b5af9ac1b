/*
 * Tests the ANR path. The file observer should forward only trace files, and the reader returns
 * the first or a named process from a dump. The monitor saves a record only when this app is the
 * dump's first process.
 */
package app.anr.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.crashreport.crash.anr.b;
import com.tencent.bugly.proguard.n;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.sopcast.android.SopCast;

@RunWith(RobolectricTestRunner.class)
public class AnrTest {
  private static final String APP = "com.rmdigital.tvs62";

  // Two processes: pid 42 with thread main, then pid 43 with main and worker.
  private static String trace(String first, String second) throws Exception {
    File file = File.createTempFile("traces", ".txt");
    file.deleteOnExit();
    // Each block opens with a pid line and a Cmd line, lists threads with stacks that end at a
    // blank line, and closes with an end line.
    Files.writeString(file.toPath(), "----- pid 42 at 2026-12-01 10:00:00 -----\nCmd line: " + first
      + "\n\"main\" prio=5 tid=1 Blocked\n  at A.b\n\n----- end 42 -----\n----- pid 43 at 2026-12-01 10:00:01 -----\n"
      + "Cmd line: " + second + "\n\"main\" tid=1 Waiting\n  at C.d\n  at E.f\n\n\"worker\" tid=7 Runnable\n\n----- end 43 -----\n");
    return file.getPath();
  }

  @Test
  public void observerHandsOnlyTraceFilesToMonitor() {
    List<String> handed = new ArrayList<>();
    AnrFileObserver observer = new AnrFileObserver(new b(null, null) {
      @Override
      public void a(String path) {
        handed.add(path);
      }
    }, "/data/anr/", AnrFileObserver.CLOSE_WRITE);
    // 8 is FileObserver's close-write event; only traces.txt should come through, joined to the
    // watched directory.
    observer.onEvent(8, "traces.txt");
    observer.onEvent(8, "dropbox.txt");
    observer.onEvent(8, null);
    assertEquals(List.of("/data/anr/traces.txt"), handed);
  }

  @Test
  public void firstDumpStopsAtFirstProcessEnd() throws Exception {
    String path = trace("com.first", "com.second");
    TraceFileHelper.a info = TraceFileHelper.readFirstDumpInfo(path, true);
    assertEquals("42 com.first", info.a + " " + info.b);
    assertEquals(1, info.d.size());
    // Entries hold state, stack and thread id; stack lines keep their indent and newline.
    assertArrayEquals(new String[] { "Blocked", "  at A.b\n", "1" }, info.d.get("main"));
    assertNull(TraceFileHelper.readFirstDumpInfo(path, false).d);
    assertNull(TraceFileHelper.readFirstDumpInfo(path + ".missing", true));
  }

  @Test
  public void targetDumpSkipsOtherProcesses() throws Exception {
    String path = trace("com.first", "com.second");
    TraceFileHelper.a info = TraceFileHelper.readTargetDumpInfo("com.second", path, true);
    assertEquals(43, info.a);
    // Times are epoch milliseconds, so the one-second gap between the pid lines gives 1000.
    assertEquals(1000, info.c - TraceFileHelper.readFirstDumpInfo(path, false).c);
    assertEquals("Waiting", info.d.get("main")[0]);
    assertEquals("7", info.d.get("worker")[2]);
    assertNull(TraceFileHelper.readTargetDumpInfo("com.absent", path, true));
  }

  @Test
  public void appAnrIsSavedAsCrashRecord() throws Exception {
    b monitor = Robolectric.buildActivity(SopCast.class).setup().get().anrMonitor;
    // Here this app is only the second process, so nothing is saved; the nonexistent path is
    // skipped too.
    monitor.a(trace("com.first", APP));
    monitor.a("/data/anr/missing.txt");
    assertNull(monitor.anrInfo);
    assertNull(n.a(monitor.store, b.TYPE_ANR));

    // With this app first, one record keyed by its process name is saved, and only that process's
    // main thread is read.
    monitor.a(trace(APP, "com.second"));
    assertEquals(1, monitor.anrInfo.d.size());
    assertEquals(APP, n.a(monitor.store, b.TYPE_ANR).get(0).b);
  }
}
