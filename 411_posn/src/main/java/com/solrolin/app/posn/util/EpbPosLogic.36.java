package com.solrolin.app.posn.util;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds the POS setting, master, current line and line list that the audit writer reads from.
 * getPosLine(n) is expected to load entry n of epbPosLineList into epbPosLine before that line's
 * fields are read.
 */
public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;

    /**
     * Writes POSAUDIT rows for price changes, plus one transfer-queue master with a data row and a
     * detail row per audit row, all on one connection and one commit. When allOrOne is true every
     * line in epbPosLineList is written and i is ignored. Otherwise only line i is written. Any
     * error is logged, shown to the user and rolled back; nothing is thrown to the caller.
     */
    private void recordAuditTrackForChangePrice(Boolean allOrOne, int i, String empId) {
        try {
            List<String> sqlString = null;
            Map<String, Object> objectValues = null;
            List<List<Object>> sqlParams = new ArrayList<List<Object>>();
            Connection conn = null;
            PreparedStatement ps = null;
            // The inner try owns the connection. Its catch rolls back, and its finally always
            // releases the statement and connection. The outer catch only reports errors raised
            // while doing that.
            try {
                sqlString = new ArrayList<String>();
                objectValues = new HashMap<String, Object>();
                conn = Engine.getAdHocConnection();
                // With no ad hoc connection the method returns silently: no message is shown and
                // nothing is written.
                if (conn == null) {
                    return;
                }
                // Auto-commit is off so the queue entities and the audit inserts commit together
                // at the end. Each early return below skips the commit, so nothing from that run
                // is kept.
                conn.setAutoCommit(false);
                // Keys are negative millisecond times. For example, a clock of 1700000000000 gives
                // "-1700000000000". The queue master reuses this value as its old record key.
                String recKey = String.valueOf(-1L * System.currentTimeMillis());
                String masRecKey = recKey;
                // each audit line takes the next lower key below recKey
                BigDecimal recAddNum = BigDecimal.ZERO;
                Date today = new Date();
                Date docDate = today;

                // The adjust flag is read through the shared EpbPosGloabl instance, but adjustDate
                // comes from this instance's setting. When the flag is "Y", the document and every
                // audit row are dated with adjustDate instead of today.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.adjustStatus.equals("Y")) {
                    docDate = epbPosSetting.adjustDate;
                }
                // A new document id is generated on each call, and the master fields are updated
                // in place. Callers see the new docId and docDate afterwards.
                epbPosMas.docId = EpbPosLogicEx.getDocIdForNewDocument(docDate, epbPosSetting.masNo);
                epbPosMas.docDate = docDate;
                epbPosMas.masNo = epbPosSetting.masNo;
                epbPosMas.userId = epbPosSetting.userId;

                SysTransQueueMas stqMas = new SysTransQueueMas();
                stqMas.setCharset(EpbSharedObjects.getCharset());
                stqMas.setAppCode("POSN");
                // The queue master's create time is the real clock time. The data rows use
                // docDate, which may be the adjust date.
                stqMas.setCreateTime(new Date());
                stqMas.setLocId(epbPosSetting.locId);
                stqMas.setOrgId(epbPosSetting.orgId);
                stqMas.setRecKeyOld(new BigInteger(masRecKey));
                stqMas.setRecTable("POSAUDIT");
                stqMas.setStatus('A');
                stqMas.setUserId(epbPosSetting.userId);
                stqMas.setShopId(epbPosSetting.shopId);
                stqMas.setPosNo(epbPosSetting.posNo);
                List<SysTransQueueData> stqDataList = new ArrayList<SysTransQueueData>();
                List<SysTransQueueDtl> stqDtlList = new ArrayList<SysTransQueueDtl>();
                BigDecimal recKey1 = BigDecimal.ZERO;
                if (allOrOne) {
                    for (int j = 0; j < epbPosLineList.size(); j++) {
                        // The map is reused across lines. It is cleared first so no column from
                        // the previous line carries over.
                        objectValues.clear();
                        getPosLine(j);
                        objectValues.put("BATCH_ID1", "");
                        objectValues.put("BATCH_ID2", "");
                        objectValues.put("BATCH_ID3", "");
                        objectValues.put("BATCH_ID4", "");
                        objectValues.put("CASH_CARRY_FLG", epbPosLine.structEpbPosLine.cashCarryFlg);
                        objectValues.put("CAM_PRICE", epbPosLine.structEpbPosLine.camPrice);
                        objectValues.put("CREATE_DATE", docDate);
                        objectValues.put("CREATE_USER_ID", epbPosSetting.userId);
                        objectValues.put("CURR_ID", epbPosSetting.currId);
                        objectValues.put("CURR_RATE", epbPosSetting.currRate);
                        objectValues.put("DEPOSIT", epbPosLine.structEpbPosLine.deposit);
                        objectValues.put("DEPOSIT_TYPE", epbPosLine.structEpbPosLine.depositType);
                        objectValues.put("DEPOSIT_REF", epbPosLine.structEpbPosLine.depositRef);
                        objectValues.put("DISC_CHR", epbPosLine.structEpbPosLine.discChr);
                        objectValues.put("DISC_NUM", epbPosLine.structEpbPosLine.discNum);
                        objectValues.put("DISC_TYPE", epbPosLine.structEpbPosLine.discType);
                        objectValues.put("DISC_ID", epbPosLine.structEpbPosLine.discId);
                        objectValues.put("DISC_NAME", epbPosLine.structEpbPosLine.discName);
                        objectValues.put("DOC_DATE", docDate);
                        objectValues.put("DOC_ID", epbPosMas.docId);
                        objectValues.put("EMP_ID1", empId);
                        objectValues.put("EMP_ID2", epbPosMas.empId2);
                        objectValues.put("HEAD_FLG", epbPosLine.structEpbPosLine.headFlg);
                        // LINE_NO is one-based: list index 0 is stored as line 1.
                        objectValues.put("LINE_NO", new BigDecimal(j).add(BigDecimal.ONE));
                        objectValues.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax);
                        objectValues.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal);
                        objectValues.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        objectValues.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet);
                        // LINE_TYPE and TRANS_TYPE are stored as their first character. An empty
                        // or null string throws here, and that throw ends in the rollback path.
                        objectValues.put("LINE_TYPE", epbPosLine.structEpbPosLine.lineType.charAt(0));
                        objectValues.put("LIST_PRICE", epbPosLine.structEpbPosLine.listPrice);
                        objectValues.put("LOC_ID", epbPosSetting.locId);
                        objectValues.put("MC_ID", epbPosLine.structEpbPosLine.mcId);
                        objectValues.put("MIN_PRICE", epbPosLine.structEpbPosLine.minPrice);
                        objectValues.put("MODEL", epbPosLine.structEpbPosLine.model);
                        objectValues.put("NET_PRICE", epbPosLine.structEpbPosLine.netPrice);
                        objectValues.put("NAME", epbPosLine.structEpbPosLine.name);
                        objectValues.put("ORG_ID", epbPosSetting.orgId);
                        objectValues.put("ORI_REC_KEY", epbPosLine.structEpbPosLine.oriRecKey);
                        objectValues.put("PLU_ID", epbPosLine.structEpbPosLine.pluId);
                        objectValues.put("POS_NO", epbPosSetting.posNo);
                        objectValues.put("PTS", epbPosLine.structEpbPosLine.pts);
                        // The key is computed before recAddNum is bumped, so each row takes the
                        // current offset and the next row takes one lower.
                        recKey1 = new BigDecimal(recKey).subtract(recAddNum);
                        recAddNum = recAddNum.add(BigDecimal.ONE);
                        objectValues.put("REC_KEY", recKey1);
                        objectValues.put("REF1", epbPosLine.structEpbPosLine.ref1);
                        objectValues.put("REF2", epbPosLine.structEpbPosLine.ref2);
                        objectValues.put("REF3", epbPosLine.structEpbPosLine.ref3);
                        objectValues.put("REF4", epbPosLine.structEpbPosLine.ref4);
                        objectValues.put("REF_NO", epbPosMas.refNo);
                        objectValues.put("REMARK", epbPosLine.structEpbPosLine.remark);
                        objectValues.put("SHOP_ID", epbPosSetting.shopId);
                        objectValues.put("SRC_CODE", epbPosLine.structEpbPosLine.srcCode);
                        objectValues.put("SRC_LOC_ID", epbPosLine.structEpbPosLine.srcLocId);
                        objectValues.put("SRC_REC_KEY", epbPosLine.structEpbPosLine.srcRecKey);
                        objectValues.put("SRC_LINE_REC_KEY", epbPosLine.structEpbPosLine.srcLineRecKey);
                        objectValues.put("SRC_DOC_ID", epbPosLine.structEpbPosLine.srcDocId);
                        objectValues.put("SRN_ID", epbPosLine.structEpbPosLine.srnId);
                        objectValues.put("STK_ID", epbPosLine.structEpbPosLine.stkId);
                        // For transaction types "E" and "J", stock quantity is stored negated,
                        // except on lines of type "X". In this branch the line totals and tax are
                        // stored unchanged.
                        if ((epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            objectValues.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1")));
                        } else {
                            objectValues.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty);
                        }
                        objectValues.put("STK_ID", epbPosLine.structEpbPosLine.stkId);
                        objectValues.put("STKATTR1", epbPosLine.structEpbPosLine.stkattr1);
                        objectValues.put("STKATTR1_ID", epbPosLine.structEpbPosLine.stkattr1);
                        objectValues.put("STKATTR2", epbPosLine.structEpbPosLine.stkattr2);
                        objectValues.put("STKATTR2_ID", epbPosLine.structEpbPosLine.stkattr2);
                        objectValues.put("STKATTR3", epbPosLine.structEpbPosLine.stkattr3);
                        objectValues.put("STKATTR3_ID", epbPosLine.structEpbPosLine.stkattr3);
                        objectValues.put("STKATTR4", epbPosLine.structEpbPosLine.stkattr4);
                        objectValues.put("STKATTR4_ID", epbPosLine.structEpbPosLine.stkattr4);
                        objectValues.put("STKATTR5", epbPosLine.structEpbPosLine.stkattr5);
                        objectValues.put("STKATTR5_ID", epbPosLine.structEpbPosLine.stkattr5);
                        objectValues.put("STORE_ID", epbPosSetting.storeId);
                        objectValues.put("SUB_MC_ID", epbPosLine.structEpbPosLine.subMcId);
                        objectValues.put("SUB_MC_REMARK", epbPosLine.structEpbPosLine.subMcRemark);
                        objectValues.put("TAX_FLG", epbPosSetting.taxFlg);
                        objectValues.put("TAX_ID", epbPosSetting.taxId);
                        objectValues.put("TAX_INV_NO", epbPosMas.taxInvNo);
                        objectValues.put("TAX_RATE", epbPosSetting.taxRate);
                        objectValues.put("TAX_REF_NO", epbPosMas.taxRefNo);
                        objectValues.put("TRACE_REC_KEY", epbPosLine.structEpbPosLine.traceRecKey);
                        objectValues.put("TRANS_TYPE", epbPosLine.structEpbPosLine.transType.charAt(0));
                        objectValues.put("TYPE", 'D');
                        objectValues.put("UOM_ID", epbPosLine.structEpbPosLine.uomId);
                        objectValues.put("VIP_ID", epbPosMas.vipID);
                        // With redeem calculation "B", lines of type "X" take the default discount
                        // number instead of the master's VIP discount.
                        if (epbPosSetting.appSettingRedeemCal.equals("B") && (epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X"))) {
                            objectValues.put("VIP_DISC", EpbCommonSysUtility.getDefDiscNum());
                        } else {
                            objectValues.put("VIP_DISC", epbPosMas.vipDisc);
                        }
                        List<Object> params = new ArrayList<Object>();
                        // Each row gets its own params list. sqlString and sqlParams stay
                        // index-aligned so that statement k executes with params k.
                        sqlString.add(buildInsertSql("POSAUDIT", objectValues, params));
                        sqlParams.add(params);
                        SysTransQueueDtl stqDtl = new SysTransQueueDtl();
                        // Detail and data rows point at the same master object and carry this
                        // row's key as their old key. This links each queue entry to exactly one
                        // audit row.
                        stqDtl.setMasRecKey(stqMas);
                        stqDtl.setRecTable("POSAUDIT");
                        stqDtl.setRecKeyOld(recKey1.toBigInteger());
                        stqDtlList.add(stqDtl);
                        SysTransQueueData stqData = new SysTransQueueData();
                        stqData.setCreateTime(docDate);
                        stqData.setMainFlg('N');
                        stqData.setMasRecKey(stqMas);
                        stqData.setRecKeyOld(recKey1.toBigInteger());
                        stqData.setRecTable("POSAUDIT");
                        stqDataList.add(stqData);
                    }
                } else {
                    // Single-line mode writes only line i. Its LINE_NO and key follow the same
                    // rules as the loop, with recAddNum at zero, so the row key equals recKey.
                    getPosLine(i);

                    objectValues.put("BATCH_ID1", "");
                    objectValues.put("BATCH_ID2", "");
                    objectValues.put("BATCH_ID3", "");
                    objectValues.put("BATCH_ID4", "");
                    objectValues.put("CASH_CARRY_FLG", epbPosLine.structEpbPosLine.cashCarryFlg);
                    objectValues.put("CAM_PRICE", epbPosLine.structEpbPosLine.camPrice);
                    objectValues.put("CREATE_DATE", docDate);
                    objectValues.put("CREATE_USER_ID", epbPosSetting.userId);
                    objectValues.put("CURR_ID", epbPosSetting.currId);
                    objectValues.put("CURR_RATE", epbPosSetting.currRate);
                    objectValues.put("DEPOSIT", epbPosLine.structEpbPosLine.deposit);
                    objectValues.put("DEPOSIT_TYPE", epbPosLine.structEpbPosLine.depositType);
                    objectValues.put("DEPOSIT_REF", epbPosLine.structEpbPosLine.depositRef);
                    objectValues.put("DISC_CHR", epbPosLine.structEpbPosLine.discChr);
                    objectValues.put("DISC_NUM", epbPosLine.structEpbPosLine.discNum);
                    objectValues.put("DISC_TYPE", epbPosLine.structEpbPosLine.discType);
                    objectValues.put("DISC_ID", epbPosLine.structEpbPosLine.discId);
                    objectValues.put("DISC_NAME", epbPosLine.structEpbPosLine.discName);
                    objectValues.put("DOC_DATE", docDate);
                    objectValues.put("DOC_ID", epbPosMas.docId);
                    objectValues.put("EMP_ID1", empId);
                    objectValues.put("EMP_ID2", epbPosMas.empId2);
                    objectValues.put("HEAD_FLG", epbPosLine.structEpbPosLine.headFlg);
                    objectValues.put("LINE_NO", new BigDecimal(i).add(BigDecimal.ONE));
                     // In single-line mode, for transaction types "E" and "J", tax, all three line
                     // totals and stock quantity are negated, except on lines of type "X".
                     if ((epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        objectValues.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax.multiply(new BigDecimal("-1")));
                    } else {
                        objectValues.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax);
                    }
                    if ((epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        objectValues.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal.multiply(new BigDecimal("-1")));
                    } else {
                        objectValues.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal);
                    }

                    if ((epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        objectValues.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(new BigDecimal("-1")));
                    } else {
                        objectValues.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    }
                    
                    if ((epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        objectValues.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet.multiply(new BigDecimal("-1")));
                    } else {
                        objectValues.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet);
                    }
                    objectValues.put("LINE_TYPE", epbPosLine.structEpbPosLine.lineType.charAt(0));
                    objectValues.put("LIST_PRICE", epbPosLine.structEpbPosLine.listPrice);
                    objectValues.put("LOC_ID", epbPosSetting.locId);
                    objectValues.put("MC_ID", epbPosLine.structEpbPosLine.mcId);
                    objectValues.put("MIN_PRICE", epbPosLine.structEpbPosLine.minPrice);
                    objectValues.put("MODEL", epbPosLine.structEpbPosLine.model);
                    objectValues.put("NET_PRICE", epbPosLine.structEpbPosLine.netPrice);
                    objectValues.put("NAME", epbPosLine.structEpbPosLine.name);
                    objectValues.put("ORG_ID", epbPosSetting.orgId);
                    objectValues.put("ORI_REC_KEY", epbPosLine.structEpbPosLine.oriRecKey);
                    objectValues.put("PLU_ID", epbPosLine.structEpbPosLine.pluId);
                    objectValues.put("POS_NO", epbPosSetting.posNo);
                    objectValues.put("PTS", epbPosLine.structEpbPosLine.pts);
                    recKey1 = new BigDecimal(recKey).subtract(recAddNum);
                    recAddNum = recAddNum.add(BigDecimal.ONE);
                    objectValues.put("REC_KEY", recKey1);
                    objectValues.put("REF1", epbPosLine.structEpbPosLine.ref1);
                    objectValues.put("REF2", epbPosLine.structEpbPosLine.ref2);
                    objectValues.put("REF3", epbPosLine.structEpbPosLine.ref3);
                    objectValues.put("REF4", epbPosLine.structEpbPosLine.ref4);
                    objectValues.put("REF_NO", epbPosMas.refNo);
                    objectValues.put("REMARK", epbPosLine.structEpbPosLine.remark);
                    objectValues.put("SHOP_ID", epbPosSetting.shopId);
                    objectValues.put("SRC_CODE", epbPosLine.structEpbPosLine.srcCode);
                    objectValues.put("SRC_LOC_ID", epbPosLine.structEpbPosLine.srcLocId);
                    objectValues.put("SRC_REC_KEY", epbPosLine.structEpbPosLine.srcRecKey);
                    objectValues.put("SRC_LINE_REC_KEY", epbPosLine.structEpbPosLine.srcLineRecKey);
                    objectValues.put("SRC_DOC_ID", epbPosLine.structEpbPosLine.srcDocId);
                    objectValues.put("SRN_ID", epbPosLine.structEpbPosLine.srnId);
                    objectValues.put("STK_ID", epbPosLine.structEpbPosLine.stkId);
                    if ((epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        objectValues.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1")));
                    } else {
                        objectValues.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty);
                    }
                    objectValues.put("STK_ID", epbPosLine.structEpbPosLine.stkId);
                    objectValues.put("STKATTR1", epbPosLine.structEpbPosLine.stkattr1);
                    objectValues.put("STKATTR1_ID", epbPosLine.structEpbPosLine.stkattr1);
                    objectValues.put("STKATTR2", epbPosLine.structEpbPosLine.stkattr2);
                    objectValues.put("STKATTR2_ID", epbPosLine.structEpbPosLine.stkattr2);
                    objectValues.put("STKATTR3", epbPosLine.structEpbPosLine.stkattr3);
                    objectValues.put("STKATTR3_ID", epbPosLine.structEpbPosLine.stkattr3);
                    objectValues.put("STKATTR4", epbPosLine.structEpbPosLine.stkattr4);
                    objectValues.put("STKATTR4_ID", epbPosLine.structEpbPosLine.stkattr4);
                    objectValues.put("STKATTR5", epbPosLine.structEpbPosLine.stkattr5);
                    objectValues.put("STKATTR5_ID", epbPosLine.structEpbPosLine.stkattr5);
                    objectValues.put("STORE_ID", epbPosSetting.storeId);
                    objectValues.put("SUB_MC_ID", epbPosLine.structEpbPosLine.subMcId);
                    objectValues.put("SUB_MC_REMARK", epbPosLine.structEpbPosLine.subMcRemark);
                    objectValues.put("TAX_FLG", epbPosSetting.taxFlg);
                    objectValues.put("TAX_ID", epbPosSetting.taxId);
                    objectValues.put("TAX_INV_NO", epbPosMas.taxInvNo);
                    // In single-line mode TAX_RATE is taken from the line. The all-lines branch
                    // takes it from the setting.
                    objectValues.put("TAX_RATE", epbPosLine.structEpbPosLine.taxRate);
                    objectValues.put("TAX_REF_NO", epbPosMas.taxRefNo);
                    objectValues.put("TRACE_REC_KEY", epbPosLine.structEpbPosLine.traceRecKey);
                    objectValues.put("TRANS_TYPE", epbPosLine.structEpbPosLine.transType.charAt(0));
                    objectValues.put("TYPE", 'D');
                    objectValues.put("UOM_ID", epbPosLine.structEpbPosLine.uomId);
                    objectValues.put("VIP_ID", epbPosMas.vipID);
                    if (epbPosSetting.appSettingRedeemCal.equals("B") && (epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X"))) {
                        objectValues.put("VIP_DISC", EpbCommonSysUtility.getDefDiscNum());
                    } else {
                        objectValues.put("VIP_DISC", epbPosMas.vipDisc);
                    }
                    List<Object> params = new ArrayList<Object>();
                    sqlString.add(buildInsertSql("POSAUDIT", objectValues, params));
                    sqlParams.add(params);
                    SysTransQueueDtl stqDtl = new SysTransQueueDtl();
                    stqDtl.setMasRecKey(stqMas);
                    stqDtl.setRecTable("POSAUDIT");
                    stqDtl.setRecKeyOld(recKey1.toBigInteger());
                    stqDtlList.add(stqDtl);
                    SysTransQueueData stqData = new SysTransQueueData();
                    stqData.setCreateTime(docDate);
                    stqData.setMainFlg('N');
                    stqData.setMasRecKey(stqMas);
                    stqData.setRecKeyOld(recKey1.toBigInteger());
                    stqData.setRecTable("POSAUDIT");
                    stqDataList.add(stqData);
                }
                // The master is placed first, ahead of its data and detail rows, so it is
                // persisted before the rows that refer to it.
                List entityBeans = new ArrayList();
                entityBeans.add(stqMas);
                entityBeans.addAll(stqDataList);
                entityBeans.addAll(stqDtlList);
                // Queue entities are saved before any audit insert runs. A failure returns before
                // the commit.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityBeans,
                        conn)) {
                    return;
                }
                // Inserts run in line order. The first failure stops the run, and no commit
                // happens.
                for (int k = 0; k < sqlString.size(); k++) {
                    if (!EpbApplicationUtility.execute(sqlString.get(k), sqlParams.get(k),
                            conn)) {
                        return;
                    }
                }
                conn.commit();
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Record audit track failed!");
                // Rolls back everything from this call, both the queue entities and any audit rows
                // already inserted.
                conn.rollback();
            } finally {
                release(ps);
                release(conn);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Record audit track failed!");
        }
    }

    /**
     * Builds a parameterised INSERT from a column-to-value map and appends the bound values to
     * params. Columns and values come out of the same iteration, so they stay paired whatever
     * order the map yields. An empty map produces empty column and value lists.
     */
    private static String buildInsertSql(String tableName, Map<String, Object> values, List<Object> params) {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (columns.length() > 0) {
                columns.append(", ");
                marks.append(", ");
            }
            columns.append(entry.getKey());
            marks.append("?");
            Object value = entry.getValue();
            // Plain Dates are widened to Timestamp so the time of day is kept when bound. Values
            // that are already Timestamps are left as they are.
            if (value instanceof Date && !(value instanceof java.sql.Timestamp)) {
                value = new java.sql.Timestamp(((Date) value).getTime());
            } else if (value instanceof Character) {
                value = String.valueOf(value);
            }
            params.add(value);
        }
        // The table and column names are concatenated into the SQL text directly. Only the values
        // go through placeholders.
        return "INSERT INTO " + tableName + " (" + columns + ") VALUES (" + marks + ")";
    }

}
