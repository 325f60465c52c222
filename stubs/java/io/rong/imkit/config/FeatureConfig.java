/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.config;

import io.rong.imkit.KitImageEngine;

/**
 * Feature switches of the kit: message references, the image engine.
 */
public class FeatureConfig {
    private boolean referenceEnabled = true;
    private KitImageEngine kitImageEngine;

    public void enableReference(boolean enable) {
        this.referenceEnabled = enable;
    }

    public void setKitImageEngine(KitImageEngine engine) {
        this.kitImageEngine = engine;
    }

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }
}
