/*
 * Media type choices and the pager index of the apps page.
 */
package app.main;

public class AppConfig {
  public enum MediaType { TS, M3U8 }

  public static int appsPageIndex = 2;
}
