package app.db.location;



/**
 * Declares nothing itself; LocationDao implements it alongside StateQuery.
 */
public interface CountryQuery extends CityQuery {}
