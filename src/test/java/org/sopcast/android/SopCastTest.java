/*
 * Starts the manifest's launcher activity under Robolectric. It checks the layout, the values
 * DeviceConfig fills in at start, and how the media type follows the saved setting and the
 * manufacturer. It also checks how focus on the apps tab drives the tab's background and the
 * pager.
 */
package org.sopcast.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import app.main.AppConfig.MediaType;
import app.main.AppConfig;
import app.main.DeviceConfig;
import app.main.util.DeviceUuid;
import app.main.util.SystemUtils;

import com.rmdigital.tvs62.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SopCastTest {
  private final Context context = RuntimeEnvironment.getApplication();

  // Starts the launcher activity that the manifest names, as the system would.
  private SopCast start() throws Exception {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // Class.forName plus asSubclass fails unless the launcher class is SopCast or a subclass of
    // it.
    Class<?> activity = Class.forName(launch.getComponent().getClassName());
    return Robolectric.buildActivity(activity.asSubclass(SopCast.class), launch).setup().get();
  }

  private void assertTab(SopCast sopCast, int background, int page) {
    // Compares the resource id the drawable was created from, which tells the on image from the
    // off image.
    assertEquals(background, shadowOf(sopCast.appsTabView.getBackground()).getCreatedFromResId());
    assertEquals(page, sopCast.viewPager.getCurrentItem());
  }

  @Test
  public void startsAndShowsAppsTabAndPager() throws Exception {
    SopCast sopCast = start();
    assertTrue(sopCast.appsTabView.isShown() && sopCast.viewPager.isShown());
    assertTab(sopCast, R.mipmap.apps_off_bg, 0);
  }

  @Test
  public void configuresDeviceAtStart() throws Exception {
    WifiInfo wifi = ShadowWifiInfo.newInstance();
    shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
    shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    start();
    String uuid = DeviceUuid.uuid;
    // A second start should reuse the saved UUID rather than make a new one.
    start();

    assertEquals(Locale.getDefault().getLanguage() + Locale.getDefault().getCountry(), DeviceConfig.language + DeviceConfig.country);
    // One assertion checks both that the UUID is unchanged and that it has the 36 characters of a
    // UUID string.
    assertEquals(uuid + 36, DeviceUuid.uuid + uuid.length());
    assertEquals("com.rmdigital.tvs62 1.0 1 TVS62",
      DeviceConfig.packageName + " " + DeviceConfig.appVersionName + " " + DeviceConfig.appVersionCode + " " + DeviceConfig.appName);
    // The user agent is app name/version, followed by the Android release and model in
    // parentheses.
    assertEquals("TVS62/1.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")", DeviceConfig.userAgent);
    DisplayMetrics screen = SopCast.displayMetrics;
    assertEquals(screen.widthPixels + "x" + screen.heightPixels + "@" + screen.density,
      DeviceConfig.screenWidth + "x" + DeviceConfig.screenHeight + "@" + DeviceConfig.screenDensity);
    boolean arm = System.getProperty("os.arch").equals("aarch64");
    // CpuFeatures reads the host's /proc/cpuinfo, which on aarch64 reports architecture 8 and
    // asimd; other hosts lack the field, giving -1 and false.
    assertEquals((arm ? 8 : -1) + " " + arm, DeviceConfig.armArchitecture + " " + DeviceConfig.hasNeon);
    assertEquals(Build.VERSION.RELEASE + Build.VERSION.SDK_INT, DeviceConfig.sysVersion + DeviceConfig.sysVersionCode);
    assertEquals(1500000 * Runtime.getRuntime().availableProcessors(), DeviceConfig.maxCpuFrequency);
    // Expects the MAC set on the Wi-Fi manager above, upper-cased with the colons removed.
    assertEquals("0A1B2C3D4E5F", DeviceConfig.macAddress);
  }

  @Test
  public void mediaTypeFollowsManufacturerAndSavedValue() throws Exception {
    SystemUtils.init(context);
    // The int saved under this key picks the media type: 0 gives M3U8 and 1 gives TS.
    SystemUtils.putInt("", 0);
    start();
    assertEquals(MediaType.M3U8, DeviceConfig.mediaType);
    SystemUtils.putInt("", 1);
    start();
    assertEquals(MediaType.TS, DeviceConfig.mediaType);

    SystemUtils.putInt("", 0);
    // This manufacturer forces TS even with 0 saved.
    ShadowBuild.setManufacturer("HUAWEI");
    start();
    assertEquals(MediaType.TS, DeviceConfig.mediaType);
  }

  @Test
  public void appsTabFocusShowsAppsPage() throws Exception {
    SopCast sopCast = start();
    // Focusing the tab switches it to the on background and shows the apps page. Moving focus to
    // the pager restores the off background but keeps the page.
    assertTrue(sopCast.appsTabView.requestFocus());
    assertTab(sopCast, R.mipmap.apps_on_bg, AppConfig.appsPageIndex);
    assertTrue(sopCast.viewPager.requestFocus());
    assertTab(sopCast, R.mipmap.apps_off_bg, AppConfig.appsPageIndex);
  }
}
