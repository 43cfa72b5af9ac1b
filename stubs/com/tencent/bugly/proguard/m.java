// Stand-in for the crash-report SDK's crash record.
package com.tencent.bugly.proguard;

import java.io.Serializable;

public class m implements Serializable {
  public int a;     // type
  public String b;  // process key
  public long c;    // time
  public int d;     // count
  public String e;  // SDK version
  public String f;  // app version
  public int g;     // run id, as n.a
}
