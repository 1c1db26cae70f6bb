/*
 * Strips leading and trailing commas from two strings and joins what remains with one comma, so a
 * value that is empty after stripping drops out instead of leaving a stray separator.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

final class II extends FI {
  private static String a(String value) {
    if (TextUtils.isEmpty(value)) {
      return value;
    }
    int rightLength = value.length();
    int leftWidth = 0;
    while (leftWidth < value.length() && value.charAt(leftWidth) == ',') {
      leftWidth += 1;
    }
    // Stops at leftWidth, so an all-comma input such as ",,," ends as substring(3, 3), the empty
    // string.
    while (rightLength > leftWidth && value.charAt(rightLength - 1) == ',') {
      rightLength -= 1;
    }
    return (leftWidth == 0 && rightLength == value.length()) ? value : value.substring(leftWidth, rightLength);
  }
  
  @Override
  public final String a(String str, String str2) {
    String trimmedStr = a(str);
    String trimmedStr2 = a(str2);
    // Example: ",a," and "b,," strip to "a" and "b" and join as "a,b"; "," and "b" give just "b".
    if (TextUtils.isEmpty(trimmedStr)) {
      return trimmedStr2;
    }
    if (TextUtils.isEmpty(trimmedStr2)) {
      return trimmedStr;
    }
    int initialSize = String.valueOf(trimmedStr).length();
    StringBuilder result = new StringBuilder(String.valueOf(trimmedStr2).length() + (1 + initialSize));
    result.append(trimmedStr).append(",").append(trimmedStr2);
    return result.toString();
  }
}
