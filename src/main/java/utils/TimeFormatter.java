package utils;

import java.text.NumberFormat;

public class TimeFormatter {

  /**
   * Formats a time as minutes:seconds, with hours in front only when there are some. The flag
   * says that the value is in milliseconds rather than seconds.
   */
  public static String format(Long time, NumberFormat numberFormat, boolean inMilliseconds) {
    long seconds = inMilliseconds ? time / 1000 : time;
    String minutesAndSeconds = numberFormat.format(seconds / 60 % 60) + ":" + numberFormat.format(seconds % 60);
    return seconds >= 3600 ? numberFormat.format(seconds / 3600) + ":" + minutesAndSeconds : minutesAndSeconds;
  }
}
