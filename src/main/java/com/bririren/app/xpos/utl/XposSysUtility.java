/*
 * Static pass-throughs to the POSN operating-system and check utilities, adding no logic or state
 * of their own. Results and exceptions come straight from the delegated calls.
 */
package com.bririren.app.xpos.utl;

import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosCommonUtility;

/**
 * Operating-system helpers of the XPOS screens: those of the POS screens
 * ({@link EpbPosCommonUtility}, {@link EpbPosCheckUtility}) under the XPOS name.
 */
public class XposSysUtility {

    /**
     * The constructor is protected rather than private, so subclasses can still be declared.
     */
    protected XposSysUtility() {
    }

    /**
     * 0 for Windows and any unknown system, 1 for Mac OS X, 2 for Linux.
     */
    public static int getOsType() {
        return EpbPosCommonUtility.getOsType();
    }

    /**
     * Starts the command without waiting for it.
     */
    public static void runAppNoWait(String command) throws Exception {
        // Any exception thrown while starting the command propagates unchanged to the caller.
        EpbPosCommonUtility.runAppNoWait(command);
    }

    /**
     * True when the printer port is an IP address (a network printer) rather than a device name.
     */
    public static boolean isNetPort(String ip) {
        // The decision is made entirely by EpbPosCheckUtility.isNetPort, with the argument passed
        // through as given.
        return EpbPosCheckUtility.isNetPort(ip);
    }
}
