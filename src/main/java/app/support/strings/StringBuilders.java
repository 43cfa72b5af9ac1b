/*
 * Builds StringBuilders whose s arguments first pass through StringDecoder.decode; appendBoth
 * appends the value before the decoded s, and appendTo after it.
 */
package app.support.strings;

import app.main.StringDecoder;

public class StringBuilders {
  public static StringBuilder newBuilder(String s) {
    return new StringBuilder(StringDecoder.decode(s));
  }

  public static StringBuilder appendBoth(StringBuilder builder, String value, String s) {
    return builder.append(value).append(StringDecoder.decode(s));
  }

  public static StringBuilder appendTo(String s, StringBuilder builder, String value) {
    return builder.append(StringDecoder.decode(s)).append(value);
  }
}
