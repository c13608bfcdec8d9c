/*
 * Maps a stream level onto 0 to 1: e.g. current 12 of max 15 gives 0.8.
 */
package app.ads.measurement.sdk.core.volume;

/**
 * Turns the current and maximum stream levels into a volume between 0 and 1.
 */
public final class VolumeCalculator {

    public float calculateVolume(int current, int max) {
        // A non-positive max or current gives 0, which also rules out dividing by zero. Values
        // above max are capped, so 20 of 15 gives 1.
        if (max <= 0 || current <= 0) return 0f;
        return Math.min(1f, (float) current / max);
    }
}
