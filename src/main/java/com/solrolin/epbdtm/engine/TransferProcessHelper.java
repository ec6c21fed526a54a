package com.solrolin.epbdtm.engine;

import com.solrolin.epbglb.EpbGlobalSetting;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Logger;

/**
 * Helpers for the transfer (upload) process.
 */
public final class TransferProcessHelper {

    /**
     * Sequence that numbers the rows of the transfer queue (SYS_TRANS_QUEUE_*).
     */
    private static final String NEXT_SEQ_TRN_KEY_SQL = "SELECT NEXTVAL('SEQ_TRN_KEY')";

    private TransferProcessHelper() {
    }

    /**
     * Draws the next transfer key on the given connection, so that it belongs to the caller's
     * transaction. Null when the sequence cannot be read.
     */
    public static BigInteger getNextSeqTrnKey(Connection connection) {
        if (connection == null) {
            return null;
        }
        try (PreparedStatement preparedStatement = connection.prepareStatement(NEXT_SEQ_TRN_KEY_SQL);
                ResultSet resultSet = preparedStatement.executeQuery()) {
            if (!resultSet.next()) {
                return null;
            }
            Object value = resultSet.getObject(1);
            if (value == null) {
                return null;
            } else if (value instanceof BigDecimal) {
                return ((BigDecimal) value).toBigInteger();
            } else if (value instanceof BigInteger) {
                return (BigInteger) value;
            } else {
                return new BigInteger(value.toString());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(TransferProcessHelper.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return null;
        }
    }
}
