/*
 * Builds Posaudit rows from the running document held in EpbPosGlobal.epbPoslogic, which must be
 * set before any method here is called. newAudit fills the header fields, and recordLines copies
 * each chosen sale line into a row. save then persists the rows and queues them through
 * PosUploadDataToServer on one connection, committing both or rolling back both. The public
 * methods are synchronized on the class, so batches never interleave. Failures are logged, and no
 * result is returned to callers.
 */
package com.bririren.app.xpos.util;

import com.bririren.pst.entity.Posaudit;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Audit rows (POSAUDIT) of the XPOS document screens: deleted lines, changed prices, prices
 * approved below the minimum price and till operations. Each batch is stored under temporary
 * (negative) keys and queued for upload in one transaction.
 */
public class EpbPosAuditTrack {

    /**
     * These type codes go into Posaudit.type. OPERATION is also written as the lineType of
     * till-operation rows.
     */
    public static final Character DELETE_LINE = 'A';
    public static final Character DELETE_ALL = 'B';
    public static final Character APPROVE_PRICE = 'C';
    public static final Character CHANGE_PRICE = 'D';
    public static final Character OPERATION = 'M';
    /**
     * Operation name of a printed discount voucher.
     */
    public static final String PRINT_VOUCHER = "Print discount voucher";

    private static final Log LOG = LogFactory.getLog(EpbPosAuditTrack.class);

    /**
     * Only static methods exist, so instances are never created.
     */
    private EpbPosAuditTrack() {
    }

    /**
     * Records the line at index (or every line) as deleted.
     */
    public static synchronized void recordAuditTrack(boolean all, int index) {
        // With all true the index is ignored and every line is recorded as DELETE_ALL. Otherwise
        // only the line at index is recorded, as DELETE_LINE.
        recordLines(all ? DELETE_ALL : DELETE_LINE, all, index, null);
    }

    /**
     * When approvedEmpId is non-empty it replaces the line remark in the row.
     */
    public static synchronized void recordAuditTrackForChangePrice(boolean all, int index, String approvedEmpId) {
        recordLines(CHANGE_PRICE, all, index, approvedEmpId);
    }

    public static synchronized void recordAuditTrackForMinPrice(boolean all, int index, String approvedEmpId) {
        recordLines(APPROVE_PRICE, all, index, approvedEmpId);
    }

    /**
     * Records a till operation (its description and the approving employee).
     */
    public static synchronized void recordAuditTrackForOperation(String operation, String empId) {
        // A till operation is a single row with no sale-line fields. Its key is the negated
        // current time in milliseconds.
        Posaudit posaudit = newAudit(-1L * System.currentTimeMillis(), OPERATION);
        posaudit.setLineType(OPERATION);
        posaudit.setName(operation);
        // For operation "Print discount voucher" and empId "E01" the remark becomes "Print
        // discount voucher (E01)". A null or empty empId leaves just the operation name.
        posaudit.setRemark(empId == null || empId.isEmpty() ? operation : operation + " (" + empId + ")");
        List<Object> entities = new ArrayList<Object>();
        entities.add(posaudit);
        save(entities);
    }

    private static void recordLines(Character type, boolean all, int index, String empId) {
        EpbPosLogic logic = EpbPosGlobal.epbPoslogic;
        // Keys are the negated time in milliseconds, counting up by one for each recorded line. A
        // clock value of 1700 gives keys -1700, -1699, -1698.
        long key = -1L * System.currentTimeMillis();
        List<Object> entities = new ArrayList<Object>();
        for (int i = 0; i < logic.epbPosLineList.size(); i++) {
            // An index outside the list matches no line. The batch is then empty, and save returns
            // without touching the database.
            if (!all && i != index) {
                continue;
            }
            EpbPosLine.StructEpbPosLine line = logic.epbPosLineList.get(i).structEpbPosLine;
            Posaudit posaudit = newAudit(key++, type);
            posaudit.setLineNo(new BigDecimal(line.lineNo));
            // Single-letter codes held as Strings are reduced to their first character by
            // character().
            posaudit.setTransType(character(logic.epbPosMas.transType));
            posaudit.setRefNo(line.refNo);
            posaudit.setLineType(character(line.lineType));
            posaudit.setPluId(line.pluId);
            posaudit.setStkId(line.stkId);
            posaudit.setName(line.name);
            posaudit.setModel(line.model);
            posaudit.setStkQty(line.stkQty);
            posaudit.setUomId(line.uomId);
            posaudit.setListPrice(line.listPrice);
            posaudit.setDiscChr(line.discChr);
            posaudit.setDiscNum(line.discNum);
            posaudit.setDiscType(character(line.discType));
            posaudit.setDiscId(line.discId);
            posaudit.setDiscName(line.discName);
            posaudit.setNetPrice(line.netPrice);
            posaudit.setMinPrice(line.minPrice);
            posaudit.setMcId(line.mcId);
            posaudit.setSubMcId(line.subMcId);
            posaudit.setSubMcRemark(line.subMcRemark);
            posaudit.setVipId(line.vipId);
            posaudit.setVipDisc(line.vipDisc);
            posaudit.setCashCarryFlg(line.cashCarryFlg);
            posaudit.setHeadFlg(character(line.headFlg));
            posaudit.setPts(line.pts);
            // The approving employee, when given, takes the place of the line's own remark.
            posaudit.setRemark(empId == null || empId.isEmpty() ? line.remark : empId);
            posaudit.setSrcCode(line.srcCode);
            posaudit.setSrcLocId(line.srcLocId);
            posaudit.setSrcDocId(line.srcDocId);
            entities.add(posaudit);
        }
        save(entities);
    }

    private static Posaudit newAudit(long recKey, Character type) {
        EpbPosLogic logic = EpbPosGlobal.epbPoslogic;
        EpbPosSetting setting = logic.epbPosSetting;
        // The document date is the adjusted date when adjustStatus is "Y" and an adjustDate is
        // set, otherwise today. It goes through getTruncDate before storing.
        Date date = "Y".equals(setting.adjustStatus) && setting.adjustDate != null ? setting.adjustDate : new Date();
        Posaudit posaudit = new Posaudit();
        posaudit.setRecKey(new BigDecimal(recKey));
        posaudit.setType(type);
        posaudit.setOrgId(setting.orgId);
        posaudit.setLocId(setting.locId);
        posaudit.setDocDate(EpbPosLogicEx.getTruncDate(date));
        posaudit.setDocId(logic.epbPosMas.docId);
        posaudit.setMasNo(new BigDecimal(setting.masNo));
        posaudit.setShopId(setting.shopId);
        posaudit.setPosNo(setting.posNo);
        // The create date is always the real current time, even when the document date is
        // adjusted.
        posaudit.setCreateDate(new Date());
        posaudit.setCreateUserId(setting.userId);
        return posaudit;
    }

    private static Character character(String value) {
        // Null or empty text gives null. Longer text keeps only its first character, so "YES"
        // becomes 'Y'.
        return value == null || value.isEmpty() ? null : Character.valueOf(value.charAt(0));
    }

    /**
     * Stores the rows and queues them for upload in one transaction.
     */
    private static boolean save(List<Object> entities) {
        // An empty batch counts as success without opening a connection.
        if (entities.isEmpty()) {
            return true;
        }
        // The keys are collected before persisting so that the upload step is given exactly this
        // batch's rows.
        List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
        for (Object entity : entities) {
            recKeys.add(((Posaudit) entity).getRecKey());
        }
        Connection connection = null;
        try {
            connection = Engine.getAdHocConnection();
            // With auto-commit off, the persist and the upload queueing either commit together or
            // are rolled back together.
            connection.setAutoCommit(false);
            // The || short-circuits, so the upload is not attempted when the persist fails. Either
            // failure rolls back the whole batch.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, connection)
                    || !PosUploadDataToServer.uploadPosaudit(connection, recKeys)) {
                connection.rollback();
                return false;
            }
            connection.commit();
            return true;
        } catch (Throwable ex) {
            try {
                if (connection != null) {
                    connection.rollback();
                }
            } catch (Throwable ignored) {
                LOG.debug("rollback failed", ignored);
            }
            LOG.error("Record audit track failed!", ex);
            return false;
        } finally {
            // The connection is closed on every path. A failure while closing is only logged at
            // debug level.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Throwable ignored) {
                LOG.debug("close failed", ignored);
            }
        }
    }
}
