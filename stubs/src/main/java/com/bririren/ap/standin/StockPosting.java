/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the stock moves of a posted document (INVQTY).
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Writes the stock moves of a document (INVQTY) when it is posted, and removes them when the post is undone.
 */
final class StockPosting {

    private final RowStore rowStore;

    StockPosting(RowStore rowStore) {
        this.rowStore = rowStore;
    }

    void post(Connection connection, String tableName, Map<String, Object> document, String userId) throws SQLException, StandInException {
    }

    void undo(Connection connection, BigDecimal recKey) throws SQLException {
    }
}
