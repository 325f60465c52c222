package com.td.transdr.tools.xml;

/**
 * Declares no fields or methods; it parses nothing here.
 */
public class XmlAnalysisHelper {
}
