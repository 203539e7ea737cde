package com.telnovo.ontrack.map2;

import androidx.annotation.Keep;

/**
 * Defines the type of maps available
 */
@Keep
public class MapTypes {
    /**
     * This constant can be used as a parameter to indicate that there should be
     * no map.
     */
    public static final byte NONE = 0;
    /**
     * Basic Map
     */
    public static final byte NORMAL = 1;
    /**
     * Hybrid Map
     */
    public static final byte HYBRID = 2;
    /**
     * Satellite Map
     */
    public static final byte SATELLITE = 3;
    /**
     * Terrain Map
     */
    public static final byte TERRAIN = 4;
}
