/*
 * Reuses the batch scanning of ScanSslineBatchAction for quotation lines by passing it the
 * QuotlineBatch entity, its buffering thread QuotlineBatchDBT, the Quotmas header type and the
 * "QUOTMAS" key, while the scanning itself stays in the superclass.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.pst.entity.QuotlineBatch;
import com.bririren.pst.entity.Quotmas;
import com.solrolin.app.ssn.ScanSslineBatchAction;

import java.util.Properties;

/**
 * Scans batch rows for the selected sales order line, as the shipment does for its lines.
 */
public class ScanQuotlineBatchAction extends ScanSslineBatchAction {

    public ScanQuotlineBatchAction(final View documentView, final Block lineBlock, final Block batchBlock, final Properties appConfig) {
        super(documentView, lineBlock, batchBlock, appConfig, QuotlineBatch.class, QuotlineBatchDBT.class, Quotmas.class, "QUOTMAS");
    }
}
