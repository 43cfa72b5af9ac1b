/*
 * Loads the device UUID from the app's preferences into the static uuid field, and creates and
 * saves a random one when none is stored.
 */
package app.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUuid {
  public static String uuid;

  public DeviceUuid(Context context) {
    SharedPreferences prefs = SystemUtils.prefs(context);
    uuid = prefs.getString("uuid", null);
    if (uuid == null) {
      uuid = UUID.randomUUID().toString();
      prefs.edit().putString("uuid", uuid).apply();
    }
  }
}
