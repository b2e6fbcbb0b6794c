/*
 * Stand-in for the libpag SDK (org.libpag): a PAG composition. The real one is rendered by native
 * code; this one keeps its bytes, path and duration so a PAGView can play it.
 */
package org.libpag;

public class PAGComposition {
    /** Nominal playing time in microseconds; the stand-in does not decode the file's own timeline. */
    static final long DEFAULT_DURATION_US = 1_000_000L;

    private long durationUs = DEFAULT_DURATION_US;

    /** Duration in microseconds. */
    public long duration() {
        return durationUs;
    }

    void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }
}
