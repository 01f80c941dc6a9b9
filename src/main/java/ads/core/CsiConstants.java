/*
 * Declares one CSI parameter and a one-element array holding it. Static initializers run in
 * textual order, so the field is already set when the block reads it.
 */
package ads.core;

import csi.CsiParam;

public final class CsiConstants {
    public static final CsiParam additionalVideoCsi = new CsiParam("additional_video_csi", 1L);

    public static final CsiParam[] allCsiConstants;

    static {

        CsiParam[] constants = new CsiParam[1];
        constants[0] = additionalVideoCsi;

        allCsiConstants = constants;
    }
}
