/*
 * Reuses the copy-from-PO action of the ss package, passing "SPN" and "sp" to select the document
 * type it creates.
 */
package com.solrolin.app.sp;

import com.bririren.framework.View;

import java.util.Properties;

/**
 * Copies an active purchase order (PON) with its lines into a new SPN document.
 */
public class CopyFromPoAction extends com.solrolin.app.ss.CopyFromPoAction {

    public CopyFromPoAction(final View clientEnquiryView, final Properties clientConfig) {
        super(clientEnquiryView, clientConfig, "SPN", "sp");
    }
}
