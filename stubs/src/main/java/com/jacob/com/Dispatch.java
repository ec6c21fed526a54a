// Stand-in for JACOB's Dispatch (a COM IDispatch reference; Windows COM automation). There is no
// COM here: every call fails with ComFailException.
package com.jacob.com;

public class Dispatch {

    protected Dispatch() {
    }

    public static Variant call(Dispatch dispatchTarget, String name, Object... attributes) {
        throw new ComFailException("COM automation is not available here: " + name);
    }
}
