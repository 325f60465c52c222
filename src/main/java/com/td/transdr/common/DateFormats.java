package com.td.transdr.common;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {

    /**
     * Locale.US keeps the digits and separators in every stamp ASCII, whatever the device locale.
     */
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Date-time with milliseconds for log lines */
    public static final SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
    /** Filename-safe stamp for log file names */
    public static final SimpleDateFormat fileNameDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    /** Date-time stamp */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** Two-day window in ms */
    public static final long twoDaysMillis = 48 * 60 * 60 * 1000;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 stays under Integer.MAX_VALUE, so the int product is
     * exact before it is widened to long.
     */
    public static final long oneWeekMillis = 7 * 24 * 60 * 60 * 1000;
}
