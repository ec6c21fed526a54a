/*
 * Static factories for the pool bean that shows TmpQtydtl rows keyed by recKey, loads them through
 * TmpQtydtlDBT and decorates them with TmpQtydtlIndicationSwitch inside a stock image switch. Each
 * call builds a new bean.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.beans.TmpQtydtl;
import com.bririren.framework.TransformSupportPoolBean;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;

public final class TransformSupportPoolBeanMarks {

    public static synchronized TransformSupportPoolBean TmpQtydtl() {
        // The default field list includes colorMap and lineMsg, the fields the indication switch
        // looks up.
        return TmpQtydtl(new String[]{"atdQty", "atpQty", "colorMap", "docBackorderQty", "docLocatedQty", "docReservedQty", "incomingQty", "inqcQty", "lineMsg", "onhandQty", "balQty"});
    }

    public static synchronized TransformSupportPoolBean TmpQtydtl(String[] accessibleFieldNames) {
        return new TransformSupportPoolBean("recKey", "recKey", TmpQtydtl.class, TmpQtydtlDBT.class, accessibleFieldNames, new StockImageIndicationSwitch(new TmpQtydtlIndicationSwitch()));
    }
}
