package com.melrolia.library.fontawesomepro;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontAwesomeProCache {

    /**
     * Each typeface lives for the process, keyed by asset file name, so each font is loaded only
     * once.
     */
    private static final Map<String, Typeface> fontCache = new HashMap<>();

    /**
     * Loads a font from the assets once and keeps it by its asset file name
     */
    public static Typeface get(Context context, String assetName) {
        // Locks the map, because HashMap is not thread-safe and two callers could otherwise load
        // the same font twice.
        synchronized (fontCache) {
            Typeface typeface = fontCache.get(assetName);
            if (typeface == null) {
                // createFromAsset throws for a missing asset, and nothing is cached in that case.
                typeface = Typeface.createFromAsset(context.getAssets(), assetName);
                fontCache.put(assetName, typeface);
            }
            return typeface;
        }
    }
}
