// Stand-in for the Glory cash recycler payment window (no machine here: nothing is paid).
package com.bririren.epbpayapi.fccglory;

public class FccgloryPayView {
}
