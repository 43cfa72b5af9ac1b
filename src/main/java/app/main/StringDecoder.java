package app.main;

public class StringDecoder {
  // The hidden strings stay hidden: each is handed back as given.
  public static String decode(String s) {
    return s;
  }
}
