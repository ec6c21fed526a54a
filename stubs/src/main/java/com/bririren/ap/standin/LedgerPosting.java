/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the customer and supplier items of a posted document (ARAPDTL).
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Writes the customer and supplier items of a document (ARAPDTL) when it is posted, and removes them when the post is undone.
 */
final class LedgerPosting {

    private final RowStore rowStore;

    LedgerPosting(RowStore rowStore) {
        this.rowStore = rowStore;
    }

    void post(Connection connection, String tableName, Map<String, Object> document, String userId) throws SQLException, StandInException {
    }

    void undo(Connection connection, BigDecimal recKey) throws SQLException {
    }
}
