/*
 * Writes POSAUDIT rows for till events on the running ZPOS document. Price-change and
 * minimum-price records walk zposlineList, make each chosen line current through getZposline,
 * snapshot it as a Posline, and copy that into an audit row. Delete records take Posline snapshots
 * the caller made before the lines vanished. Till-operation records build one row with no line.
 * Every public method is synchronized on the class. Each batch goes through addPosaudit, which
 * stores the rows and queues their keys for upload on one connection, committing both or neither.
 */
package com.bririren.app.zpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.Posaudit;
import com.bririren.pst.entity.Posline;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Audit rows (POSAUDIT) of the ZPOS screens: price changes, price approvals below the minimum
 * price, deleted lines and till operations. Each batch is stored under temporary (negative) keys
 * and queued for upload in one transaction.
 */
public class ZposAuditTrack {

    /**
     * Single-character codes stored in the Posaudit type column; readers of POSAUDIT depend on
     * these exact values.
     */
    public static final Character DELETE_LINE = 'A';
    public static final Character DELETE_ALL = 'B';
    public static final Character APPROVE_PRICE = 'C';
    public static final Character CHANGE_RPICE = 'D';
    public static final Character DAYEND = 'E';
    public static final Character OPEN_CASH_DRAWER = 'F';
    public static final Character HOLD = 'G';
    public static final Character UNDO_HOLD = 'H';
    public static final Character REPRINT_RECEIPT = 'I';

    private static final Log LOG = LogFactory.getLog(ZposAuditTrack.class);
    private static final String YES = "Y";
    /**
     * Line type given to operation rows so they can be told apart from rows copied from sale
     * lines.
     */
    private static final Character OPERATION_LINE_TYPE = 'M';

    private ZposAuditTrack() {
    }

    /**
     * Records the line at index (or every line) as a changed price.
     */
    public static synchronized void recordAuditTrackForChangePrice(Boolean all, int index, String approvedEmpId) {
        recordLines(CHANGE_RPICE, all, index);
    }

    /**
     * Records the line at index (or every line) as a price approved below the minimum price.
     */
    public static synchronized void recordAuditTrackForMinPrice(Boolean all, int index, String approvedEmpId) {
        recordLines(APPROVE_PRICE, all, index);
    }

    /**
     * Records deleted lines (snapshots taken with the convert methods before the delete).
     */
    public static synchronized void recordAuditTrackForDel(Boolean all, List<Posline> poslineList) {
        // Temporary keys start at minus the current time in milliseconds and count up by one per
        // row. A batch of three at millis 1000 gets -1000, -999 and -998. Two batches within the
        // same few milliseconds can therefore produce overlapping keys.
        long key = -1L * System.currentTimeMillis();
        List<Object> entities = new ArrayList<Object>();
        List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
        for (Posline posline : poslineList) {
            // The all flag only chooses the code, DELETE_ALL versus DELETE_LINE; every Posline in
            // the list is recorded either way, and an empty list writes nothing.
            Posaudit posaudit = newAudit(key++, Boolean.TRUE.equals(all) ? DELETE_ALL : DELETE_LINE, recKeys);
            copyLine(posline, posaudit);
            entities.add(posaudit);
        }
        addPosaudit(entities, recKeys);
    }

    /**
     * Records a till operation that has no sale line (reprint, cash drawer, hold, unhold, day end).
     */
    public static synchronized void recordAuditTrackForOperation(Character action, String empId) {
        ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
        // newAudit adds the key to this throwaway list, so the key is added again to the upload
        // list below.
        Posaudit posaudit = newAudit(-1L * System.currentTimeMillis(), action, new ArrayList<BigDecimal>());
        posaudit.setLineType(OPERATION_LINE_TYPE);
        // Any action outside the five listed gets the literal name "unknown action" rather than a
        // bundle lookup.
        String name = REPRINT_RECEIPT.equals(action) ? bundle.getString("STRING_REPRINTED")
                : OPEN_CASH_DRAWER.equals(action) ? bundle.getString("STRING_SRSSET_MSG_1")
                : HOLD.equals(action) ? bundle.getString("STRING_SRSSET_MSG_6")
                : UNDO_HOLD.equals(action) ? bundle.getString("STRING_SRSSET_MSG_7")
                : DAYEND.equals(action) ? bundle.getString("LABEL_DAY_CLOSE_TAB_TITLE") : "unknown action";
        posaudit.setName(name);
        // Only cash-drawer and hold rows keep the terminal masNo set by newAudit; every other
        // operation row is stored with a null masNo.
        if (!OPEN_CASH_DRAWER.equals(action) && !HOLD.equals(action)) {
            posaudit.setMasNo(null);
        }
        List<Object> entities = new ArrayList<Object>();
        entities.add(posaudit);
        List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
        recKeys.add(posaudit.getRecKey());
        addPosaudit(entities, recKeys);
    }

    /**
     * Every line of the running document as POSLINE rows (for recording before a delete).
     */
    public static synchronized List<Posline> auditTrackAllConvertToPosline() {
        List<Posline> poslines = new ArrayList<Posline>();
        ZposLogic logic = ZposGlobal.zposlogic;
        // getZposline(i) makes line i current in logic.zposline, which auditTrackConvertToPosline
        // reads. After the loop, the last line is left as the current one.
        for (int i = 0; i < logic.zposlineList.size(); i++) {
            logic.getZposline(i);
            poslines.add(auditTrackConvertToPosline());
        }
        return poslines;
    }

    /**
     * The current line of the running document as a POSLINE row.
     */
    public static synchronized Posline auditTrackConvertToPosline() {
        ZposLogic logic = ZposGlobal.zposlogic;
        // Converts whichever line getZposline last made current, so callers must select the line
        // first.
        Zposline.StructZposline line = logic.zposline.structZposline;
        Posline posline = new Posline();
        posline.setLineNo(new BigDecimal(line.lineNo));
        // The document's transType must be non-empty, since only its first character is kept.
        posline.setTransType(logic.zposmas.transType.charAt(0));
        posline.setRefNo(line.refNo);
        // Blank or null string flags become null Characters; otherwise only the first character is
        // kept, and the same applies to discType and headFlg below.
        posline.setLineType(line.lineType == null || line.lineType.isEmpty() ? null : line.lineType.charAt(0));
        posline.setPluId(line.pluId);
        posline.setStkId(line.stkId);
        posline.setName(line.name);
        posline.setModel(line.model);
        posline.setStkQty(line.stkQty);
        posline.setUomId(line.uomId);
        posline.setListPrice(line.listPrice);
        posline.setDiscChr(line.discChr);
        posline.setDiscNum(line.discNum);
        posline.setDiscType(line.discType == null || line.discType.isEmpty() ? null : line.discType.charAt(0));
        posline.setDiscId(line.discId);
        posline.setDiscName(line.discName);
        posline.setNetPrice(line.netPrice);
        posline.setMinPrice(line.minPrice);
        posline.setMcId(line.mcId);
        posline.setSubMcId(line.subMcId);
        posline.setSubMcRemark(line.subMcRemark);
        posline.setVipId(line.vipId);
        posline.setVipDisc(line.vipDisc);
        posline.setCashCarryFlg(line.cashCarryFlg);
        posline.setHeadFlg(line.headFlg == null || line.headFlg.isEmpty() ? null : line.headFlg.charAt(0));
        posline.setPts(line.pts);
        posline.setRemark(line.remark);
        posline.setSrcCode(line.srcCode);
        posline.setSrcLocId(line.srcLocId);
        posline.setSrcRecKey(line.srcRecKey);
        posline.setSrcLineRecKey(line.srcLineRecKey);
        posline.setSrcDocId(line.srcDocId);
        posline.setOriRecKey(line.oriRecKey);
        posline.setTraceRecKey(line.traceRecKey);
        // The create date is the moment of the snapshot, not the audit row's time; the audit row
        // gets its own date in newAudit.
        posline.setCreateDate(new Date());
        posline.setCreateUserId(logic.zposSetting.userId);
        return posline;
    }

    private static void recordLines(Character type, Boolean all, int index) {
        long key = -1L * System.currentTimeMillis();
        List<Object> entities = new ArrayList<Object>();
        List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
        ZposLogic logic = ZposGlobal.zposlogic;
        for (int i = 0; i < logic.zposlineList.size(); i++) {
            // An index outside the list with all false matches no line, leaving an empty batch
            // that addPosaudit treats as success without touching the database.
            if (Boolean.TRUE.equals(all) || i == index) {
                logic.getZposline(i);
                Posaudit posaudit = newAudit(key++, type, recKeys);
                // The current line changes as a side effect, ending on the last recorded line.
                copyLine(auditTrackConvertToPosline(), posaudit);
                entities.add(posaudit);
            }
        }
        addPosaudit(entities, recKeys);
    }

    /**
     * An audit row of the running terminal and document, dated on the adjusted date when the
     * terminal works on one.
     */
    private static Posaudit newAudit(long recKey, Character type, List<BigDecimal> recKeys) {
        ZposLogic logic = ZposGlobal.zposlogic;
        ZposSetting setting = logic.zposSetting;
        // The adjusted date is used only when adjustStatus is exactly "Y" and a date is present;
        // otherwise the row is dated today.
        Date date = YES.equals(setting.adjustStatus) && setting.adjustDate != null ? setting.adjustDate : new Date();
        Posaudit posaudit = new Posaudit();
        posaudit.setRecKey(new BigDecimal(recKey));
        // The key is registered in the caller's upload list here, so every row built through this
        // method is queued without a separate add.
        recKeys.add(posaudit.getRecKey());
        posaudit.setType(type);
        posaudit.setOrgId(setting.orgId);
        posaudit.setLocId(setting.locId);
        // The document date is truncated through ZposCommonUtility, while createDate below keeps
        // the full timestamp.
        posaudit.setDocDate(ZposCommonUtility.getTruncDate(date));
        posaudit.setDocId(logic.zposmas.docId);
        posaudit.setMasNo(new BigDecimal(setting.masNo));
        posaudit.setShopId(setting.shopId);
        posaudit.setPosNo(setting.posNo);
        posaudit.setCreateDate(new Date());
        posaudit.setCreateUserId(setting.userId);
        return posaudit;
    }

    /**
     * Copies every line field, including name; operation rows skip this step and set their own
     * name.
     */
    private static void copyLine(Posline posline, Posaudit posaudit) {
        posaudit.setLineNo(posline.getLineNo());
        posaudit.setTransType(posline.getTransType());
        posaudit.setRefNo(posline.getRefNo());
        posaudit.setLineType(posline.getLineType());
        posaudit.setPluId(posline.getPluId());
        posaudit.setStkId(posline.getStkId());
        posaudit.setName(posline.getName());
        posaudit.setModel(posline.getModel());
        posaudit.setStkQty(posline.getStkQty());
        posaudit.setUomId(posline.getUomId());
        posaudit.setListPrice(posline.getListPrice());
        posaudit.setDiscChr(posline.getDiscChr());
        posaudit.setDiscNum(posline.getDiscNum());
        posaudit.setDiscType(posline.getDiscType());
        posaudit.setDiscId(posline.getDiscId());
        posaudit.setDiscName(posline.getDiscName());
        posaudit.setNetPrice(posline.getNetPrice());
        posaudit.setMinPrice(posline.getMinPrice());
        posaudit.setMcId(posline.getMcId());
        posaudit.setSubMcId(posline.getSubMcId());
        posaudit.setSubMcRemark(posline.getSubMcRemark());
        posaudit.setVipId(posline.getVipId());
        posaudit.setVipDisc(posline.getVipDisc());
        posaudit.setCashCarryFlg(posline.getCashCarryFlg());
        posaudit.setHeadFlg(posline.getHeadFlg());
        posaudit.setPts(posline.getPts());
        posaudit.setRemark(posline.getRemark());
        posaudit.setSrcCode(posline.getSrcCode());
        posaudit.setSrcLocId(posline.getSrcLocId());
        posaudit.setSrcRecKey(posline.getSrcRecKey());
        posaudit.setSrcLineRecKey(posline.getSrcLineRecKey());
        posaudit.setSrcDocId(posline.getSrcDocId());
        posaudit.setOriRecKey(posline.getOriRecKey());
        posaudit.setTraceRecKey(posline.getTraceRecKey());
    }

    /**
     * Stores the rows and queues them for upload in one transaction; false (rolled back) when
     * either step fails.
     */
    private static boolean addPosaudit(List<Object> entities, List<BigDecimal> recKeys) {
        // An empty batch is reported as stored with no connection opened.
        if (entities.isEmpty()) {
            return true;
        }
        Connection connection = null;
        try {
            connection = Engine.getAdHocConnection();
            // Autocommit is off, so the persist and the upload queue share one transaction.
            connection.setAutoCommit(false);
            // The short-circuit means the upload step is never tried when the persist fails;
            // either failure rolls both back.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, connection)
                    || !PosUploadDataToServer.uploadPosaudit(connection, recKeys)) {
                connection.rollback();
                return false;
            }
            connection.commit();
            return true;
        } catch (Throwable throwable) {
            try {
                if (connection != null) {
                    connection.rollback();
                }
            } catch (Throwable ignored) {
                LOG.debug("rollback failed", ignored);
            }
            LOG.error("Record audit track failed!", throwable);
            return false;
        } finally {
            try {
                if (connection != null) {
                    // The connection is closed on every path, and a failure to close is only
                    // logged at debug level.
                    connection.close();
                }
            } catch (Throwable ignored) {
                LOG.debug("close failed", ignored);
            }
        }
    }
}
