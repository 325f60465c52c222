package app.sqltypes;

import app.json.adapters.AdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds the factories for the java.sql date, time and timestamp adapters; they are null when
 * the java.sql classes are not available.
 */
public abstract class SqlTypeAdapters {
  public static final boolean SQL_DATE_SUPPORTED;

  public static AdapterFactory DATE_FACTORY;
  public static AdapterFactory TIME_FACTORY;
  public static AdapterFactory TIMESTAMP_FACTORY;

  static {
    // A final static field can be assigned only once, so the probe result goes through a local
    // first.
    boolean supported;
    try {
      // Looked up by name, so a missing class is caught instead of failing when this class loads.
      Class.forName("java.sql.Date");
      supported = true;
    }
    catch (ClassNotFoundException e) {
      supported = false;
    }
    SQL_DATE_SUPPORTED = supported;

    if (SQL_DATE_SUPPORTED) {
      // Built only for what the constructor does; the instances are not kept.
      new TypeRegistration(Date.class, 0);
      new TypeRegistration(Timestamp.class, 1);

      DATE_FACTORY = DateTypeAdapter.FACTORY;
      TIME_FACTORY = TimeTypeAdapter.FACTORY;
      TIMESTAMP_FACTORY = TimestampTypeAdapter.FACTORY;
    }
    else {
      DATE_FACTORY = null;
      TIME_FACTORY = null;
      TIMESTAMP_FACTORY = null;
    }
  }
}
