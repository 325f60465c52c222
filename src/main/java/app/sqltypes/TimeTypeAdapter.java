/*
 * Converts java.sql.Time to and from 12-hour JSON strings in the form hh:mm:ss a, and maps JSON
 * null to null. read and write share one SimpleDateFormat, which is not thread-safe, so each use
 * holds the adapter's lock.
 */
package app.sqltypes;

import app.json.adapters.AdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter<Time> {
  public static final AdapterFactory FACTORY = new AdapterFactory(4);

  /**
   * hh together with the a marker means hours 01 to 12 plus an AM or PM text taken from the
   * default locale.
   */
  public final SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public Time read(JsonReader reader) throws IOException {
    final Time ret;
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      ret = null;
    }
    else {
      String s = reader.nextString();
      try {
        synchronized(this) {
          Date date = formatter.parse(s);
          // Only the time fields are parsed, so the date part of the result is the epoch day in
          // the default time zone.
          ret = new Time(date.getTime());
        }
      }
      catch (ParseException e) {
        throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + reader.getPreviousPath(), e);
      }
    }
    return ret;
  }

  @Override
  public void write(JsonWriter writer, Time time) throws IOException {
    if (time == null) {
      writer.nullValue();
    }
    else {
      final String s;
      synchronized(this) {
        s = formatter.format(time);
      }
      writer.value(s);
    }
  }
}
