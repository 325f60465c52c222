package app.db.location;

import app.common.AttachmentDaoApi;

/**
 * Declares nothing itself; LocationDao2 implements it alongside StateQuery.
 */
public interface CountryQuery extends AttachmentDaoApi {}
