/*
 * Declares a single callback method, so a lambda can receive each RowSet.
 */
package com.bririren.rfc.event;

import javax.sql.RowSet;

/**
 * Receives the row sets of a pulled server stream, one call per row set, in stream order.
 */
public interface PullRowSetListener {

    void rowSetPulled(RowSet pulledRowSet);
}
