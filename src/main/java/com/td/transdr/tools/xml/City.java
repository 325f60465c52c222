package com.td.transdr.tools.xml;

/**
 * Declares no fields or methods; it holds no data here.
 */
public class City {
}
