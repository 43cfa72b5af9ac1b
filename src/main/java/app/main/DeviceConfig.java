package app.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.Log;

import app.main.text.StringTable;
import app.main.util.CpuFeatures;
import app.main.util.DeviceUuid;
import app.main.util.SystemUtils;
import app.support.strings.StringBuilders;

import com.rmdigital.tvs62.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.sopcast.android.SopCast;

public class DeviceConfig {
  public Context context;
  public static int screenWidth;              
  public static int screenHeight;             
  public static float screenDensity;          
  public static String appName;               
  public static String userAgent;             
  public static final String SHORT_CONSTANT = "TyjRtKmojjjSwGtKZPEm";
  public static final String LONG_CONSTANT = "jSAbzegpHdtKjjLREmEmAbMKzyTatKZPEmErRVDrzyzyZtcptzYxABrjABjRZtABrjABjRfVZtjSZPtSmoJwTatSZtABrjABjRfVZtABrjABjRcptzvv";
  public static String language = ""; 
  public static String country = ""; 
  
  static {
    StringDecoder.decode("");
  }
  public static String packageName = "org.sopcast.android"; 
  static {
    StringDecoder.decode("");
  }
  public static String sysVersion = ""; 
  public static int sysVersionCode = 0; 
  public static int appVersionCode = 1; 
  public static int maxCpuFrequency = 1500000; 
  public static String appVersionName = ""; 
  public static String macAddress = ""; 
  public static boolean hasNeon = false; 
  public static int armArchitecture = -1; 

  public static AppConfig.MediaType mediaType = AppConfig.MediaType.TS; 

  public DeviceConfig(Context context) {
    this.context = context;

    Log.d("BSCf", "##### LOG_DEBUG：false");
    Log.d("BSCf", "##### BuildConfig.FLAVOR：P2Camera");

    Locale locale = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      locale = LocaleList.getDefault().get(0);
    } else {
      locale = Locale.getDefault();
    }

    language = locale.getLanguage();
    country = locale.getCountry();
    String tag = StringDecoder.decode("");
    StringBuilder languageLine = new StringBuilder();
    languageLine.append("##### language：");
    StringBuilders.appendBoth(languageLine, language, "Og==");
    Log.d(tag, languageLine.append(country).toString());

    StringDecoder.decode("");
    StringBuilder modelLine = new StringBuilder();
    modelLine.append("Build.MODEL：");
    StringBuilders.appendBoth(modelLine, Build.MODEL, "RSMXCAldTSF2I2R2jI2r");
    modelLine.append(Build.BOARD).toString();

    packageName = context.getPackageName();
    StringBuilders.newBuilder("JzIhBw==").append("packageName=" + packageName).toString();

    new DeviceUuid(context);
    StringDecoder.decode("");
    String uuidLine = "uuid=" + DeviceUuid.uuid.toString();

    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      appVersionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    StringBuilders.newBuilder("JzIhBw==").append("app_versionName=" + appVersionName).toString();

    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      appVersionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    StringBuilders.newBuilder("JzIhBw==").append("app_versionCode=" + appVersionCode).toString();

    appName = context.getString(R.string.app_name);
    userAgent = String.format(StringTable.get(1), appName, appVersionName, Build.VERSION.RELEASE, Build.MODEL);

    DisplayMetrics dm = SopCast.displayMetrics;
    screenWidth = dm.widthPixels;
    screenHeight = dm.heightPixels;
    screenDensity = dm.density;

    StringBuilders.newBuilder("JzIhBw==").append("width=" + screenWidth).toString();
    StringDecoder.decode("");
    String heightLine = "height=" + screenHeight;
    StringDecoder.decode("");
    String densityLine = "density=" + screenDensity;

    if (Locale.getDefault().getLanguage().indexOf("zh") != -1)
    {
      StringDecoder.decode("");
    }

    new CpuFeatures();
    armArchitecture = CpuFeatures.getArmArchitecture();
    hasNeon = CpuFeatures.hasNeon;

    StringBuilders.newBuilder("JzIhBw==").append("sysArmArchitecture=" + armArchitecture).toString();
    StringDecoder.decode("");
    String neonLine = "sysHasNeon=" + hasNeon;

    sysVersion = Build.VERSION.RELEASE;
    StringBuilders.newBuilder("JzIhBw==").append("sysVersion=" + sysVersion).toString();

    sysVersionCode = Build.VERSION.SDK_INT;
    StringBuilders.newBuilder("JzIhBw==").append("sysVerCode=" + sysVersionCode).toString();

    String result = "";
    InputStream inputStream = null;
    Process process = null;
    try {
      String[] args = {
        "/system/bin/cat",
        "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
      };
      ProcessBuilder processBuilder = new ProcessBuilder(args);
      process = processBuilder.start();
      inputStream = process.getInputStream();
      byte[] re = new byte[24];
      while (inputStream.read(re) != -1) {
        result = result + (new String(re));
      }
      inputStream.close();
    } catch (IOException ex) {
      ex.printStackTrace();
      result = "N/A";
    } finally {
      if (process != null) {
        process.destroy();
      }
    }

    int freq = 0;
    try {
      freq = Integer.parseInt(result.trim());
    } catch (NumberFormatException ignored) {
    }
    if (freq > 0) {
      maxCpuFrequency = freq * Runtime.getRuntime().availableProcessors();
    } else {
      maxCpuFrequency = 1500000 * Runtime.getRuntime().availableProcessors();
    }

    StringBuilders.newBuilder("JzIhBw==").append("maxCF=" + maxCpuFrequency).toString();

    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    WifiInfo winfo = wm.getConnectionInfo();
    String strMAC = "";
    if (winfo != null && winfo.getMacAddress() != null) {
      strMAC = winfo.getMacAddress();

      StringBuilders.appendTo("EggECEVUAgADQg==", StringBuilders.newBuilder("JzIhBw=="), strMAC);

    } else {
      strMAC = SystemUtils.getMacAddress();

      StringBuilders.appendTo("ABUKUUVUAgADQg==", StringBuilders.newBuilder("JzIhBw=="), strMAC);
    }

    StringBuilders.newBuilder("JzIhBw==").append("strMAC: " + strMAC).toString();
    if (!strMAC.equals("") && strMAC.length() == 17) {
      macAddress = strMAC.substring(0, 2) + strMAC.substring(3, 5) + strMAC.substring(6, 8)
        + strMAC.substring(9, 11) + strMAC.substring(12, 14) + strMAC.substring(15, 17);
      macAddress = macAddress.toUpperCase();
      StringBuilders.newBuilder("JzIhBw==").append("macAddress: " + macAddress).toString();
    }

    String manufacturer = Build.MANUFACTURER;
    Log.d(StringDecoder.decode(""), "manufacturer: " + manufacturer);
    int mediaTypeInSP = SystemUtils.getInt("VOD_MEDIA_TYPE", -1);

    if (manufacturer.toLowerCase().equals("huawei")
      || manufacturer.toLowerCase().equals("google")) {

      if (mediaTypeInSP == -1) {
        SystemUtils.putInt(StringDecoder.decode(""), 1);
        Log.d(StringDecoder.decode(""), "set SP_MEDIA_TYPE: 1...");
      }
    }

    int mediatyp = SystemUtils.getInt(StringDecoder.decode(""), -1);
    if (mediatyp == 1) {

      mediaType = AppConfig.MediaType.TS;
      StringDecoder.decode("");
      StringDecoder.decode("");
    } else if (mediatyp == 0) {

      mediaType = AppConfig.MediaType.M3U8;
      StringDecoder.decode("");
      StringDecoder.decode("");
    }
  }
}
