/*
 * Provides shared date patterns as static SimpleDateFormat fields, plus two helpers. One formats
 * epoch milliseconds with a chosen pattern; the other parses a "yyyy-MM-dd HH:mm:ss" string, read
 * in a given time zone, into epoch milliseconds.
 */
package com.td.transdr.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatConfig {


    // yyyy-MM-dd HH:mm:ss
    public static SimpleDateFormat SDF_YMDHMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    // yyyy-MM-dd HH:mm
    public static SimpleDateFormat SDF_YMDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    // mm:ss
    public static SimpleDateFormat SDF_MS = new SimpleDateFormat("mm:ss", Locale.CHINESE);
    // yyyy年MM月dd日
    public static SimpleDateFormat SDF_MDD_CHINESE = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);

    // dd MMM yyyy,HH:mm:ss
    public static SimpleDateFormat SDF_YMDHMS_EN = new SimpleDateFormat("dd MMM yyyy,HH:mm:ss", Locale.ENGLISH);

    // hh:mm aa
    public static SimpleDateFormat SDF_HM_EN = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
    // dd MMM
    public static SimpleDateFormat SDF_MD_EN = new SimpleDateFormat("dd MMM", Locale.ENGLISH);

    // dd MMM, yyyy
    public static SimpleDateFormat SDF_BIRTHDAY_EN = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);

    // yyyy-MM-dd
    public static SimpleDateFormat SDF_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    // yyyy-MM
    public static SimpleDateFormat SDF_YM = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);

    // yyyyMMddHHmmss
    public static SimpleDateFormat SDF_YMDHMS_FILE_NAME = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);

    /**
     * 将毫秒数转换成时间字符串
     */
    public static String toDateTimeString(long ts, SimpleDateFormat dateFormat) {
        String dateTimeString = "";
        // Zero and negative stamps yield an empty string instead of formatting the epoch start.
        if (ts > 0) {
            dateTimeString = dateFormat.format(new Date(ts));
        }
        return dateTimeString;
    }


    /**
     * Returns 0 both when Tool.isEmpty reports the string empty and when parsing throws.
     */
    public static long timeTransfer(String dateString, String preTimeZone, String aftTimeZone) {

        long resultStamp = 0;
        try {
            if (!Tool.isEmpty(dateString)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The text carries no zone, so this zone decides the instant. The same text read
                // in a zone 8 hours ahead of UTC gives a stamp 8 hours smaller than when read in
                // UTC. An unknown ID falls back to GMT.
                sdf.setTimeZone(TimeZone.getTimeZone(preTimeZone));
                Date aDate  = sdf.parse(dateString);
                sdf.setTimeZone(TimeZone.getTimeZone(aftTimeZone));
                resultStamp = aDate.getTime();
            }
        } catch (Exception e) {
            // Any parse error is printed and swallowed, which leaves resultStamp at 0.
            e.printStackTrace();
        }
        return resultStamp;
    }
}
