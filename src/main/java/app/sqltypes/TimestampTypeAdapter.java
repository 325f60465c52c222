/*
 * Reads and writes java.sql.Timestamp by reusing a Date adapter, so the JSON format is whatever
 * the delegate uses.
 */
package app.sqltypes;

import app.json.adapters.AdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
  public static final AdapterFactory FACTORY = new AdapterFactory(5);

  public final TypeAdapter<Date> delegate;

  public TimestampTypeAdapter(TypeAdapter<Date> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Timestamp read(JsonReader reader) throws IOException {
    Date date = delegate.read(reader);
    // JSON null stays null; otherwise the Timestamp gets the Date's milliseconds and nothing
    // finer.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(JsonWriter writer, Timestamp timestamp) throws IOException {
    // A Timestamp is a Date, so it passes straight through, and the delegate decides how null is
    // written.
    delegate.write(writer, timestamp);
  }
}
