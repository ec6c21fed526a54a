/*
 * Writes one batch of the transfer queue. master must run first: it draws the batch key from the
 * transfer sequence and inserts the SYS_TRANS_QUEUE_MAS row that every later data and detail row
 * points at through MAS_REC_KEY. Each data or detail call draws its own key from the same sequence
 * and inserts one row. All rows use the connection given at construction and the creation time
 * fixed then. No method throws for a missing key: each returns false when no key is drawn or when
 * the insert reports failure.
 */
package com.bririren.posutl;

import com.solrolin.epbdtm.engine.TransferProcessHelper;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Date;

/**
 * One batch of the queue that the background transfer sends to the server: a
 * SYS_TRANS_QUEUE_MAS row (the terminal that wrote the rows), SYS_TRANS_QUEUE_DATA rows (a table
 * or record to send; main flag 'Y' means "all rows of this table under the master record") and
 * SYS_TRANS_QUEUE_DTL rows (a record with its temporary local key, whose server key is assigned
 * on transfer). Keys come from the transfer sequence. Rows are written on the given connection
 * and are committed with the caller's transaction.
 */
public final class PosTransferQueue {

    /**
     * Values for the mainFlg argument of data: MAIN sends all rows of the table under the master
     * record, NOT_MAIN a single record.
     */
    public static final Character MAIN = 'Y';
    public static final Character NOT_MAIN = 'N';
    private static final Character STATUS_ACTIVE = 'A';

    private static final String MAS_SQL = "INSERT INTO SYS_TRANS_QUEUE_MAS"
            + "(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) "
            + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String DTL_SQL = "INSERT INTO SYS_TRANS_QUEUE_DTL"
            + "(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) "
            + "VALUES(?, ?, ?, ?, ?, ?)";
    private static final String DATA_SQL = "INSERT INTO SYS_TRANS_QUEUE_DATA"
            + "(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) "
            + "VALUES(?, ?, ?, ?, ?, ?)";

    private final Connection connection;
    private final String appCode;
    private final String orgId;
    private final String locId;
    private final String shopId;
    private final String posNo;
    private final String userId;
    /**
     * Fixed once at construction, so every row of the batch carries the same create time.
     */
    private final Date now = new Date();
    /**
     * Stays null until master draws a key, and data and detail refuse to write while it is null.
     */
    private BigInteger masRecKey;

    public PosTransferQueue(Connection connection, String appCode, String orgId, String locId, String shopId, String posNo, String userId) {
        this.connection = connection;
        this.appCode = appCode;
        // A null org, location or user falls back to the shared session value, while shop and POS
        // number stay null when they are not given.
        this.orgId = orgId == null ? EpbSharedObjects.getOrgId() : orgId;
        this.locId = locId == null ? EpbSharedObjects.getLocId() : locId;
        this.shopId = shopId;
        this.posNo = posNo;
        this.userId = userId == null ? EpbSharedObjects.getUserId() : userId;
    }

    /** Starts the batch with its master row, for the record (or first record) it sends. */
    public boolean master(BigDecimal recKeyOld, String recTable) {
        // Calling master again draws a new key and inserts another master row, and later data and
        // detail rows attach to that newer row.
        masRecKey = TransferProcessHelper.getNextSeqTrnKey(connection);
        if (masRecKey == null) {
            return false;
        }
        return EpbApplicationUtility.execute(MAS_SQL, Arrays.asList(
                masRecKey, EpbSharedObjects.getCharset(), appCode, now, locId, orgId,
                recKeyOld, recTable, STATUS_ACTIVE, userId, shopId, posNo), connection);
    }

    /** A table or record to send. */
    public boolean data(BigDecimal recKeyOld, String recTable, Character mainFlg) {
        // Without a master key there is nothing for the row to point at, so the method writes
        // nothing and returns false.
        if (masRecKey == null) {
            return false;
        }
        BigInteger recKey = TransferProcessHelper.getNextSeqTrnKey(connection);
        // The && short-circuits, so a null sequence key skips the insert and returns false.
        return recKey != null && EpbApplicationUtility.execute(DATA_SQL,
                Arrays.asList(masRecKey, recKey, recKeyOld, recTable, mainFlg, now), connection);
    }

    /** A record with its local key, and the local keys of its master records (or null). */
    public boolean detail(BigDecimal recKeyOld, String recTable, BigDecimal mainRecKeyOld, BigDecimal masRecKeyOld) {
        if (masRecKey == null) {
            return false;
        }
        BigInteger recKey = TransferProcessHelper.getNextSeqTrnKey(connection);
        return recKey != null && EpbApplicationUtility.execute(DTL_SQL,
                Arrays.asList(masRecKey, recKey, recKeyOld, recTable, mainRecKeyOld, masRecKeyOld), connection);
    }

    public BigInteger getMasRecKey() {
        // Null until master has drawn a key; it stays set even when the master insert then fails.
        return masRecKey;
    }
}
