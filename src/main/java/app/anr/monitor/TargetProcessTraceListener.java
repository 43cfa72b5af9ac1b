package app.anr.monitor;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.x;

import java.util.HashMap;

public final class TargetProcessTraceListener
  implements TraceFileHelper.b
{
  public TraceFileHelper.a state;
  public String targetProcess;
  public boolean matchRequired;
  
  public TargetProcessTraceListener(TraceFileHelper.a state, String targetProcess, boolean matchRequired) {
    this.state = state;
    this.targetProcess = targetProcess;
    this.matchRequired = matchRequired;
  }
  
  // Threads are only collected once the target process has been recorded.
  public final boolean a(String threadName, int threadId, String threadState, String stackTrace) {
    x.c("new thread %s", threadName);
    if (this.state.a > 0L && this.state.c > 0L && this.state.b != null) {
      if (this.state.d == null)
        this.state.d = new HashMap<>();
      this.state.d.put(threadName, new String[] { threadState, stackTrace, threadId + "" });
    }
    return true;
  }
  
  public final boolean a(long pid, long time, String processName)
  {
    x.c("new process %s", processName);
    if (!processName.equals(this.targetProcess)) {
      return true;
    }
    this.state.a = pid;
    this.state.b = processName;
    this.state.c = time;
    if (!this.matchRequired) {
      return false;
    }
    return true;
  }

  // Keeps parsing until the target process has been recorded.
  public final boolean a(long time) {
    x.c("process end %d", time);
    if ((this.state.a > 0L) && (this.state.c > 0L) && (this.state.b != null)) {
      return false;
    }
    return true;
  }
}
