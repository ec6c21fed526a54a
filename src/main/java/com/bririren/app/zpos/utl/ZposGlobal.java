/*
 * Holds process-wide ZPOS state: the division scale and the running sale, whose settings and VIP
 * ids ZposPlu reads.
 */
package com.bririren.app.zpos.utl;

/**
 * Process-wide state of the ZPOS screens.
 */
public class ZposGlobal {

    /**
     * Scale of BigDecimal divisions, as in ZposArith.
     */
    public static final int DEF_DIV_SCALE = 10;

    /**
     * The running sale; set when the ZPOS screen starts.
     */
    public static ZposLogic zposlogic;

    private ZposGlobal() {
    }
}
