package app.db.location;

import app.common.AttachmentDaoApi;

/**
 * Declares nothing itself; LocationDao2 implements it alongside CountryQuery.
 */
public interface StateQuery extends AttachmentDaoApi {}
