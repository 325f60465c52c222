package app.db.location;



/**
 * Declares nothing itself; LocationDao implements it alongside CountryQuery.
 */
public interface StateQuery extends CityQuery {}
