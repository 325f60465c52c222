/*
 * Holds process-wide static state and helpers for logging and startup. createLogFile picks a
 * timestamped file under the app's files directory, and writeLog appends stamped lines to the
 * channel FileLogger holds. initLocation bridges from Java into a suspending location-data load,
 * and readAssetText loads an asset as UTF-8 text. The image-size and screen-width fields are
 * filled by WelcomeActivity and read statically elsewhere.
 */
package com.td.transdr.common;

import android.annotation.SuppressLint;
import android.content.Context;

import com.td.transdr.App;
import com.td.transdr.model.db.CommonDatabase;

import app.db.location.CountryQuery;
import app.db.location.LocationDao;
import app.db.location.StateQuery;

import com.google.gson.Gson;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import logging.FileLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

public abstract class AppHelper {

    public static int logVersion = 45;

    /**
     * When true, initLocation returns Unit at once without opening the database.
     */
    public static boolean dataInitialized = false;

    /**
     * Thumbnail sizes "WxH" in pixels for the "!t<size>.<ext>" image URLs, set by WelcomeActivity
     * from the screen: list cells, small avatars, large and medium pictures. Null until then.
     */
    public static String listImageSize;
    public static String smallImageSize;
    public static String largeImageSize;
    public static String mediumImageSize;

    /** Half the screen width less the margins, in pixels (WelcomeActivity). */
    public static int halfScreenWidth;

    public static String infoText;

    public static String detailText;

    public static int infoCode;

    public static String extraText;

    public static String extraDetail;

    /**
     * Builds a File for <filesDir>/tsLog/Log_<stamp>.log but does not create it; a call at
     * 14:05:09 gives a name ending in "_140509.log". Returns null for a null app or if any step
     * throws.
     */
    public static File createLogFile(App app) {
        File file;
        try {
            if (app != null) {
                File directory = new File(app.getFilesDir().getAbsolutePath() + "/tsLog");
                // The result is ignored: an existing directory is fine, and a failure only shows
                // up when the file is opened.
                directory.mkdirs();
                String fileTime = DateFormats.fileNameDateFormat.format(new Date());
                file = new File(directory, "Log_" + fileTime + ".log");
            } else {
                file = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Called as a Kotlin suspend function, with continuation resuming the caller if the load
     * suspends.
     */
    public static Object initLocation(App app, Continuation continuation) {
        FileLogger.debug((FileLogger) LazyLogger.loggerLazy.getValue(), "locationInit mDataInitialized = " + dataInitialized);
        if (dataInitialized) {
            return Unit.INSTANCE;
        }
        if (app != null) {
            Gson parser = new Gson();
            CommonDatabase database = CommonDatabase.Companion.getInstance(app);
            // All three location DAOs come from one database instance. Each is null if getInstance
            // returned null, and locationInit receives them as they are.
            StateQuery stateQuery = database != null ? database.syncDao() : null;
            LocationDao locationDao = database != null ? database.logDao() : null;
            CountryQuery countryQuery = database != null ? database.cacheDao() : null;
            Object result = DatabaseInit.locationInit(stateQuery, app, parser, database, locationDao, countryQuery, continuation);
            // Returning COROUTINE_SUSPENDED tells the coroutine machinery the result will arrive
            // through continuation. Any other result means the load finished, and it is replaced
            // by Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read. A missing asset or read
            // error is printed and yields null.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    public static void writeLog(String log) {
        // log must be non-null, since isEmpty on null throws; an empty string writes nothing.
        if (log.isEmpty()) {
            return;
        }
        // The lock keeps concurrent lines from interleaving in the channel. It also serializes
        // this method's use of the shared SimpleDateFormat, which is not thread-safe.
        synchronized (FileLogger.lock) {
            try {
                String str = String.format("[%s]%s\n",  DateFormats.dateTimeMillisFormat.format(Calendar.getInstance().getTime()), log);
                FileChannel fileChannel = FileLogger.fileChannel;
                // With no open channel, the line is dropped silently.
                if (fileChannel != null) {
                    ByteBuffer buffer = StandardCharsets.UTF_8.encode(str);
                    fileChannel.write(buffer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
