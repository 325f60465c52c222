/*
 * Declares a readiness check and a provide call taking a LifeStyleFragment.
 */
package app.util;

public interface Provider {
    boolean isReady();
    ProvidedValue provide(LifeStyleFragment fragment);
}
