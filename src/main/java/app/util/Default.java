/*
 * Holds one shared INSTANCE of a stateless Value implementation.
 */
package app.util;

public final class Default implements Value {

    public static final Default INSTANCE = new Default();
}
