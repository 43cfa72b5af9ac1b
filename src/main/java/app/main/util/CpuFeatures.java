/*
 * Reads /proc/cpuinfo fields: the constructor sets the static hasNeon flag, and getArmArchitecture
 * parses the architecture number on each call.
 */
package app.main.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CpuFeatures {
  public static boolean hasNeon;

  public CpuFeatures() {
    String features = field("Features");
    // Padding with spaces lets neon or asimd match as whole words even at either end of the list,
    // so "asimdhp" alone gives false.
    hasNeon = features != null && (" " + features + " ").matches(".*\\s(neon|asimd)\\s.*");
  }

  public static int getArmArchitecture() {
    try {
      return Integer.parseInt(field("CPU architecture"));
    } catch (NumberFormatException e) {
      // A missing field gives null, and parseInt(null) also throws, so a missing field gives -1
      // too.
      return -1;
    }
  }

  // The value of the first /proc/cpuinfo line that names the field, or null.
  private static String field(String name) {
    try {
      for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo")))
        if (line.split(":")[0].trim().equals(name))
          return line.substring(line.indexOf(':') + 1).trim();
    } catch (IOException ignored) {
    }
    return null;
  }
}
