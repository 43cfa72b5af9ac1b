package app.main.text;

public class StringTable {
  private static final String[] TABLE = {
    "",
    "%s/%s (Linux; Android %s; %s)" // User-Agent: app name, version name, release, model
  };

  /**
   * Index 1 is the User-Agent format. An index outside the table throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String get(int index) {
    return TABLE[index];
  }
}
