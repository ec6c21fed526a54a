/*
 * Keeps structZpospay on the same object as structXpospay, so writes through either name reach one
 * struct. The constructor and initZpospay set the alias after the superclass has built or reset
 * its struct.
 */
package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.Xpospay;

/**
 * A payment of the running ZPOS document: the POS payment record ({@link Xpospay}); its struct is
 * reached under the ZPOS name as well.
 */
public class Zpospay extends Xpospay {

    /**
     * The same struct as {@code structXpospay}.
     */
    public StructXpospay structZpospay;

    public Zpospay() {
        super();
        structZpospay = structXpospay;
    }

    /**
     * Resets the payment (a new struct under both names).
     */
    public void initZpospay() {
        initXpospay();
        // Must follow initXpospay. If that call assigns a new struct, the alias would otherwise
        // still point at the old object.
        structZpospay = structXpospay;
    }
}
