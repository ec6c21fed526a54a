// Stand-in for JACOB's ComThread (COM apartment set-up of a thread; Windows COM). There is no COM
// here, so there is nothing to set up or release.
package com.jacob.com;

public final class ComThread {

    public static void InitSTA() {
    }

    public static void Release() {
    }

    private ComThread() {
    }
}
