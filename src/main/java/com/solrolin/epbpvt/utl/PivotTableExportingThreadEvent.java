/*
 * Event whose only content is its source, the exporting thread.
 */
package com.solrolin.epbpvt.utl;

import java.util.EventObject;

public class PivotTableExportingThreadEvent extends EventObject {
    public PivotTableExportingThreadEvent (Object source) {
        super (source);
    }
}
