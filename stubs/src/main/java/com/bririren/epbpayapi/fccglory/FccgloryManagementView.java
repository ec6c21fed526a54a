// Stand-in for the Glory cash recycler management window (no machine here).
package com.bririren.epbpayapi.fccglory;

public class FccgloryManagementView {
}
