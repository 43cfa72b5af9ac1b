package app.anr.monitor;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.x;

import java.util.HashMap;

public final class ThreadTraceListener
  implements TraceFileHelper.b
{
  public TraceFileHelper.a state;
  public boolean matchRequired;
  
  public ThreadTraceListener(TraceFileHelper.a state, boolean matchRequired) {
    this.state = state;
    this.matchRequired = matchRequired;
  }
  
  public final boolean a(String threadName, int threadId, String threadState, String stackTrace) {
    x.c("new thread %s", threadName);
    if (this.state.d == null) {
      this.state.d = new HashMap<>();
    }
    this.state.d.put(threadName, new String[] { threadState, stackTrace, threadId + "" });
    return true;
  }
  
  public final boolean a(long pid, long time, String processName) {
    x.c("new process %s", processName);
    this.state.a = pid;
    this.state.b = processName;
    this.state.c = time;
    if (!this.matchRequired) {
      return false;
    }
    return true;
  }

  public final boolean a(long time) {
    x.c("process end %d", time);
    return false;
  }
}
