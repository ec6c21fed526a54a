/*
 * Static forwarders to EpbPosCommonUtility with no logic of their own. The private constructor
 * prevents instances.
 */
package com.bririren.app.xpos.util;

import com.solrolin.app.posn.util.EpbPosCommonUtility;

/**
 * Terminal helpers of the XPOS screens: those of the POS screens ({@link EpbPosCommonUtility}).
 */
public class EpbPosCommFunction {

    private EpbPosCommFunction() {
    }

    /**
     * The number of this terminal (its registration).
     */
    public static String getPosNo() {
        return EpbPosCommonUtility.getPosNo();
    }

    /**
     * 0 for Windows and any unknown system, 1 for Mac OS X, 2 for Linux.
     */
    public static int getOsType() {
        return EpbPosCommonUtility.getOsType();
    }

    /**
     * Forwards the command unchanged, and any exception from the underlying call reaches the
     * caller.
     */
    public static void runAppNoWait(String command) throws Exception {
        EpbPosCommonUtility.runAppNoWait(command);
    }
}
