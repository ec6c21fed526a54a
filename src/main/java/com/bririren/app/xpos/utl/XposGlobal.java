/*
 * Holds the one static XposLogic instance that XposLogic and XposArith methods read.
 */
package com.bririren.app.xpos.utl;

public class XposGlobal {
    public static final int DEF_DIV_SCALE = 10; 
    public static XposLogic xposlogic;
}
