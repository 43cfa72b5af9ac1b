/*
 * Holds the application context set by init and reads or writes ints in the private preferences
 * file named after the package; getMacAddress formats wlan0's address.
 */
package app.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.NetworkInterface;
import java.net.SocketException;

public class SystemUtils {
  public static Context context;

  public static void init(Context context) {
    // The application context outlives any activity; getInt and putInt throw NullPointerException
    // before init runs.
    SystemUtils.context = context.getApplicationContext();
  }

  static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
  }

  public static int getInt(String key, int defaultValue) {
    return prefs(context).getInt(key, defaultValue);
  }

  public static void putInt(String key, int value) {
    prefs(context).edit().putInt(key, value).apply();
  }

  // wlan0's hardware address as aa:bb:cc:dd:ee:ff, "" when there is none.
  public static String getMacAddress() {
    try {
      NetworkInterface wlan = NetworkInterface.getByName("wlan0");
      byte[] a = wlan == null ? null : wlan.getHardwareAddress();
      // %x adds 256 to a negative byte, so each byte prints as two hex digits.
      return a == null ? "" : String.format("%02x:%02x:%02x:%02x:%02x:%02x", a[0], a[1], a[2], a[3], a[4], a[5]);
    } catch (SocketException e) {
      return "";
    }
  }
}
