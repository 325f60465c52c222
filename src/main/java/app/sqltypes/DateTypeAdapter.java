/*
 * Converts java.sql.Date to and from JSON strings in the pattern MMM d, yyyy, and maps JSON null
 * to null in both directions. read and write share one SimpleDateFormat, so both lock on the
 * adapter.
 */
package app.sqltypes;

import app.json.adapters.AdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateTypeAdapter extends TypeAdapter<Date> {
  public static final AdapterFactory FACTORY = new AdapterFactory(3);

  /**
   * Built with the default locale, so the month abbreviations follow the device's language.
   */
  public final SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy");

  @Override
  public Date read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    String s = reader.nextString();
    try {
      synchronized(this) {
        java.util.Date date = formatter.parse(s);
        // Keeps the parsed instant, which is local midnight of that day.
        return new Date(date.getTime());
      }
    }
    catch (ParseException e) {
      // Wraps the parse error together with the text that failed and its JSON path.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPreviousPath(), e);
    }
  }

  @Override
  public void write(JsonWriter writer, Date date) throws IOException {
    if (date == null) {
      writer.nullValue();
      return;
    }
    String s;
    synchronized(this) {
      s = formatter.format(date);
    }
    writer.value(s);
  }
}
