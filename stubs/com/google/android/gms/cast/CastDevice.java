package com.google.android.gms.cast;

import android.os.Bundle;

/**
 * Stands in for Play services' CastDevice (not served): no cast device is ever found, so
 * getFromBundle answers null.
 */
public final class CastDevice {
    private CastDevice() {
    }

    public static CastDevice getFromBundle(Bundle extras) {
        return null;
    }
}
