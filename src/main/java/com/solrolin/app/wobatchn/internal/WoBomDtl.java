package com.solrolin.app.wobatchn.internal;

import java.math.BigDecimal;

/**
 * One node of the exploded bill of materials of a work order batch line: the work order's bill of
 * materials node plus its shrink rate and fix flag.
 */
public class WoBomDtl extends com.solrolin.app.won.internal.WoBomDtl {

    private BigDecimal shrinkRate;
    private Character fixFlg;

    public BigDecimal getShrinkRate() {
        return shrinkRate;
    }

    public void setShrinkRate(final BigDecimal shrinkRate) {
        this.shrinkRate = shrinkRate;
    }

    public Character getFixFlg() {
        return fixFlg;
    }

    public void setFixFlg(final Character fixFlg) {
        this.fixFlg = fixFlg;
    }
}
