/*
 * Factory for the TmpQtydtl transform-support pool bean, keyed on recKey and backed by
 * TmpQtydtlDBT.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.beans.TmpQtydtl;
import com.bririren.framework.TransformSupportPoolBean;

public final class TransformSupportPoolBeanMarks {

    /**
     * Exposes the ten listed fields; these include colorMap and lineMsg, which the indication
     * switch reads.
     */
    public static synchronized TransformSupportPoolBean TmpQtydtl() {
        return TmpQtydtl(new String[]{
            "atdQty",
            "atpQty",
            "colorMap",
            "docBackorderQty",
            "docLocatedQty",
            "docReservedQty",
            "incomingQty",
            "inqcQty",
            "lineMsg",
            "onhandQty"
        });
    }

    public static synchronized TransformSupportPoolBean TmpQtydtl(String... accessibleFieldNames) {
        // Each call builds a new switch, so its colour and support caches are not shared between
        // pool beans.
        return new TransformSupportPoolBean(
                "recKey",
                "recKey",
                com.bririren.beans.TmpQtydtl.class,
                com.solrolin.epbtls.framework.pool.TmpQtydtlDBT.class,
                accessibleFieldNames,
                new com.solrolin.epbtls.framework.pool.TmpQtydtlIndicationSwitch()
        );
    }
}
