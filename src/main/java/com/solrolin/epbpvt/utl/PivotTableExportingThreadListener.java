/*
 * Callback through which an exporting thread notifies registered listeners such as the exporter.
 */
package com.solrolin.epbpvt.utl;

public interface PivotTableExportingThreadListener {
    public void exportingThreadEventReceived (PivotTableExportingThreadEvent exportingThreadEvent);
}
