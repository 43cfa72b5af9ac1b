// Stand-in for the crash-report SDK's reader of /data/anr trace files.
package com.tencent.bugly.crashreport.crash.anr;

import app.anr.monitor.TargetProcessTraceListener;
import app.anr.monitor.ThreadTraceListener;

import com.tencent.bugly.proguard.x;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TraceFileHelper {
  private static final Pattern PROCESS_START = Pattern.compile("^----- pid (\\d+) at (.+) -----$");
  private static final Pattern THREAD = Pattern.compile("^\"(.*)\".* tid=(\\d+) (\\w+)");
  private static final String CMD_LINE = "Cmd line: ";

  public static class a {
    public long a;                  // process id
    public String b;                // process name
    public long c;                  // dump time
    public Map<String, String[]> d; // thread name to {state, stack, thread id}
  }

  public interface b {
    boolean a(String threadName, int threadId, String state, String stack);

    boolean a(long pid, long time, String processName);

    boolean a(long time);
  }

  public static a readFirstDumpInfo(String path, boolean withThreads) {
    a info = new a();
    readTraceFile(path, new ThreadTraceListener(info, withThreads));
    return found(info);
  }

  public static a readTargetDumpInfo(String processName, String path, boolean withThreads) {
    a info = new a();
    readTraceFile(path, new TargetProcessTraceListener(info, processName, withThreads));
    return found(info);
  }

  private static a found(a info) {
    return info.a > 0 && info.c > 0 && info.b != null ? info : null;
  }

  // Hands the file's processes and threads to the listener until it says stop.
  private static void readTraceFile(String path, b listener) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
      long time = 0;
      for (String line; (line = reader.readLine()) != null; ) {
        Matcher start = PROCESS_START.matcher(line);
        Matcher thread = THREAD.matcher(line);
        if (start.matches()) {
          time = format.parse(start.group(2)).getTime();
          while ((line = reader.readLine()) != null && !line.startsWith(CMD_LINE)) {
          }
          if (line == null || !listener.a(Long.parseLong(start.group(1)), time, line.substring(CMD_LINE.length()).trim()))
            return;
        } else if (thread.find()) {
          StringBuilder stack = new StringBuilder();
          while ((line = reader.readLine()) != null && !line.trim().isEmpty())
            stack.append(line).append('\n');
          if (!listener.a(thread.group(1), Integer.parseInt(thread.group(2)), thread.group(3), stack.toString()))
            return;
        } else if (line.startsWith("----- end ") && !listener.a(time)) {
          return;
        }
      }
    } catch (IOException | ParseException e) {
      x.e("read trace file %s failed: %s", path, e);
    }
  }
}
