/*
 * Holds the C2D_MESSAGE permission name as a constant.
 */
package com.zalnolio.sdk;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.turbo.ridge.racing.permission.C2D_MESSAGE";
    }
}
