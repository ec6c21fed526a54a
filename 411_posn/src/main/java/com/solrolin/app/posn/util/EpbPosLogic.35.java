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
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public  class EpbPosLogic  {

    public EpbPosLine epbPosLine;
    public EpbPosMas epbPosMas;

    public EpbPosSetting epbPosSetting;
    public List<EpbPosLine> epbPosLineList;

    /**
     * Writes min-price audit rows to POSAUDIT and queues them for transfer, all on one ad-hoc
     * connection. When all is true every line in epbPosLineList is written and index is ignored.
     * Otherwise only the line at index is written. empId goes into EMP_ID1 of each row. Errors are
     * logged and shown to the user, never thrown.
     */
    private void recordAuditTrackForMinPrice(Boolean all, int index, String empId) {

        try {
            List dmlSqlList = null;
            Map<String, Object> titleToContentLineMapping = null;
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                dmlSqlList = new ArrayList<>();
                titleToContentLineMapping = new HashMap<>();

                adHocConnection = Engine.getAdHocConnection();
                // With no connection the method returns quietly and nothing is recorded.
                if (adHocConnection == null) return;

                // Auto-commit is off so the queue entities and the audit inserts commit together
                // at 417. Any early return before that commits nothing.
                adHocConnection.setAutoCommit(false);

                // temporary negative record keys, counting down per line
                String recKey = (-1) * System.currentTimeMillis() + "";
                String masRecKey = recKey;
                BigDecimal recKeyStep = BigDecimal.ZERO;

                Date date = new Date();

                // When adjustment is on, the adjust date replaces today for the doc id, DOC_DATE,
                // CREATE_DATE and the queue data create time. The queue master create time at 68
                // still uses the current time.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.adjustStatus.equals("Y"))
                    date = epbPosSetting.adjustDate;

                // These fields on the shared epbPosMas are set before any database write. They
                // keep their new values even if recording fails later.
                epbPosMas.docId = EpbPosLogicEx.getDocIdForNewDocument(date, epbPosSetting.masNo);
                epbPosMas.docDate = date;
                epbPosMas.masNo = epbPosSetting.masNo;
                epbPosMas.userId = epbPosSetting.userId;

                SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                sysTransQueueMas.setAppCode("POSN");
                sysTransQueueMas.setCreateTime(new Date());
                sysTransQueueMas.setLocId(epbPosSetting.locId);
                sysTransQueueMas.setOrgId(epbPosSetting.orgId);
                // The master's old rec key is the negative timestamp key, parsed as an integer.
                sysTransQueueMas.setRecKeyOld(new BigInteger(masRecKey));
                sysTransQueueMas.setRecTable("POSAUDIT");
                sysTransQueueMas.setStatus('A');
                sysTransQueueMas.setUserId(epbPosSetting.userId);
                sysTransQueueMas.setShopId(epbPosSetting.shopId);
                sysTransQueueMas.setPosNo(epbPosSetting.posNo);

                List<SysTransQueueData> sysTransQueueDatas = new ArrayList<>();
                List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<>();
                final String tablePosAudit = "POSAUDIT";
                BigDecimal lineRecKey = BigDecimal.ZERO;

                // The two branches build the same columns, but the single-line branch below
                // negates the line totals and tax for E and J and takes TAX_RATE from the line.
                // The bulk branch stores the totals as they are and takes TAX_RATE from the
                // settings.
                if (all) {
                    for (int i = 0; i < epbPosLineList.size(); i++) {

                        // The map is reused across lines, so it is cleared first to keep one
                        // line's columns out of the next.
                        titleToContentLineMapping.clear();

                        // The puts below read epbPosLine after this call for line i.
                        getPosLine(i);

                        titleToContentLineMapping.put("BATCH_ID1", "");
                        titleToContentLineMapping.put("BATCH_ID2", "");

                        titleToContentLineMapping.put("BATCH_ID3", "");
                        titleToContentLineMapping.put("BATCH_ID4", "");

                        titleToContentLineMapping.put("CASH_CARRY_FLG", epbPosLine.structEpbPosLine.cashCarryFlg);
                        titleToContentLineMapping.put("CAM_PRICE", epbPosLine.structEpbPosLine.camPrice);
                        titleToContentLineMapping.put("CREATE_DATE", date);
                        titleToContentLineMapping.put("CREATE_USER_ID", epbPosSetting.userId);
                        titleToContentLineMapping.put("CURR_ID", epbPosSetting.currId);
                        titleToContentLineMapping.put("CURR_RATE", epbPosSetting.currRate);
                        titleToContentLineMapping.put("DEPOSIT", epbPosLine.structEpbPosLine.deposit);
                        titleToContentLineMapping.put("DEPOSIT_TYPE", epbPosLine.structEpbPosLine.depositType);
                        titleToContentLineMapping.put("DEPOSIT_REF", epbPosLine.structEpbPosLine.depositRef);
                        titleToContentLineMapping.put("DISC_CHR", epbPosLine.structEpbPosLine.discChr);
                        titleToContentLineMapping.put("DISC_NUM", epbPosLine.structEpbPosLine.discNum);
                        titleToContentLineMapping.put("DISC_TYPE", epbPosLine.structEpbPosLine.discType);
                        titleToContentLineMapping.put("DISC_ID", epbPosLine.structEpbPosLine.discId);
                        titleToContentLineMapping.put("DISC_NAME", epbPosLine.structEpbPosLine.discName);
                        titleToContentLineMapping.put("DOC_DATE", date);
                        titleToContentLineMapping.put("DOC_ID", epbPosMas.docId);
                        titleToContentLineMapping.put("EMP_ID1", empId);
                        titleToContentLineMapping.put("EMP_ID2", epbPosMas.empId2);
                        titleToContentLineMapping.put("HEAD_FLG", epbPosLine.structEpbPosLine.headFlg);
                        // LINE_NO is one-based: list index 0 becomes line 1.
                        titleToContentLineMapping.put("LINE_NO", new BigDecimal(i).add(BigDecimal.ONE));
                        titleToContentLineMapping.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax);
                        titleToContentLineMapping.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal);
                        titleToContentLineMapping.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        titleToContentLineMapping.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet);
                        // Only the first character of the line type is stored.
                        titleToContentLineMapping.put("LINE_TYPE", epbPosLine.structEpbPosLine.lineType.charAt(0));
                        titleToContentLineMapping.put("LIST_PRICE", epbPosLine.structEpbPosLine.listPrice);
                        titleToContentLineMapping.put("LOC_ID", epbPosSetting.locId);
                        titleToContentLineMapping.put("MC_ID", epbPosLine.structEpbPosLine.mcId);
                        titleToContentLineMapping.put("MIN_PRICE", epbPosLine.structEpbPosLine.minPrice);
                        titleToContentLineMapping.put("MODEL", epbPosLine.structEpbPosLine.model);
                        titleToContentLineMapping.put("NET_PRICE", epbPosLine.structEpbPosLine.netPrice);
                        titleToContentLineMapping.put("NAME", epbPosLine.structEpbPosLine.name);
                        titleToContentLineMapping.put("ORG_ID", epbPosSetting.orgId);

                        titleToContentLineMapping.put("ORI_REC_KEY", epbPosLine.structEpbPosLine.oriRecKey);
                        titleToContentLineMapping.put("PLU_ID", epbPosLine.structEpbPosLine.pluId);
                        titleToContentLineMapping.put("POS_NO", epbPosSetting.posNo);
                        titleToContentLineMapping.put("PTS", epbPosLine.structEpbPosLine.pts);

                        // Each line key counts down from recKey. With recKey -1700000000000, the
                        // first line gets -1700000000000, the second -1700000000001, and so on.
                        // The first line key equals masRecKey because the step starts at zero.
                        lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);

                        titleToContentLineMapping.put("REC_KEY", lineRecKey);
                        titleToContentLineMapping.put("REF1", epbPosLine.structEpbPosLine.ref1);
                        titleToContentLineMapping.put("REF2", epbPosLine.structEpbPosLine.ref2);
                        titleToContentLineMapping.put("REF3", epbPosLine.structEpbPosLine.ref3);
                        titleToContentLineMapping.put("REF4", epbPosLine.structEpbPosLine.ref4);
                        titleToContentLineMapping.put("REF_NO", epbPosMas.refNo);
                        titleToContentLineMapping.put("REMARK", epbPosLine.structEpbPosLine.remark);
                        titleToContentLineMapping.put("SHOP_ID", epbPosSetting.shopId);
                        titleToContentLineMapping.put("SRC_CODE", epbPosLine.structEpbPosLine.srcCode);
                        titleToContentLineMapping.put("SRC_LOC_ID", epbPosLine.structEpbPosLine.srcLocId);
                        titleToContentLineMapping.put("SRC_REC_KEY", epbPosLine.structEpbPosLine.srcRecKey);
                        titleToContentLineMapping.put("SRC_LINE_REC_KEY", epbPosLine.structEpbPosLine.srcLineRecKey);
                        titleToContentLineMapping.put("SRC_DOC_ID", epbPosLine.structEpbPosLine.srcDocId);
                        titleToContentLineMapping.put("SRN_ID", epbPosLine.structEpbPosLine.srnId);
                        titleToContentLineMapping.put("STK_ID", epbPosLine.structEpbPosLine.stkId);

                        // For transaction types E and J, stock quantity is negated except on X
                        // lines. Every other transaction type stores it unchanged.
                        if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                            if (epbPosLine.structEpbPosLine.lineType.equals("X"))
                                titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty);
                            else
                                titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1")));
                        } else {
                            titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty);
                        }

                        // STK_ID was already put above with the same value. The map keeps a single
                        // entry.
                        titleToContentLineMapping.put("STK_ID", epbPosLine.structEpbPosLine.stkId);
                        titleToContentLineMapping.put("STKATTR1", epbPosLine.structEpbPosLine.stkattr1);
                        // Each STKATTRn_ID column gets the same value as its STKATTRn column.
                        titleToContentLineMapping.put("STKATTR1_ID", epbPosLine.structEpbPosLine.stkattr1);
                        titleToContentLineMapping.put("STKATTR2", epbPosLine.structEpbPosLine.stkattr2);
                        titleToContentLineMapping.put("STKATTR2_ID", epbPosLine.structEpbPosLine.stkattr2);
                        titleToContentLineMapping.put("STKATTR3", epbPosLine.structEpbPosLine.stkattr3);
                        titleToContentLineMapping.put("STKATTR3_ID", epbPosLine.structEpbPosLine.stkattr3);
                        titleToContentLineMapping.put("STKATTR4", epbPosLine.structEpbPosLine.stkattr4);
                        titleToContentLineMapping.put("STKATTR4_ID", epbPosLine.structEpbPosLine.stkattr4);
                        titleToContentLineMapping.put("STKATTR5", epbPosLine.structEpbPosLine.stkattr5);
                        titleToContentLineMapping.put("STKATTR5_ID", epbPosLine.structEpbPosLine.stkattr5);
                        titleToContentLineMapping.put("STORE_ID", epbPosSetting.storeId);
                        titleToContentLineMapping.put("SUB_MC_ID", epbPosLine.structEpbPosLine.subMcId);
                        titleToContentLineMapping.put("SUB_MC_REMARK", epbPosLine.structEpbPosLine.subMcRemark);
                        titleToContentLineMapping.put("TAX_FLG", epbPosSetting.taxFlg);
                        titleToContentLineMapping.put("TAX_ID", epbPosSetting.taxId);
                        titleToContentLineMapping.put("TAX_INV_NO", epbPosMas.taxInvNo);
                        titleToContentLineMapping.put("TAX_RATE", epbPosSetting.taxRate);
                        titleToContentLineMapping.put("TAX_REF_NO", epbPosMas.taxRefNo);
                        titleToContentLineMapping.put("TRACE_REC_KEY", epbPosLine.structEpbPosLine.traceRecKey);
                        titleToContentLineMapping.put("TRANS_TYPE", epbPosLine.structEpbPosLine.transType.charAt(0));
                        // Every audit row written here has TYPE 'C'.
                        titleToContentLineMapping.put("TYPE", 'C');


                        titleToContentLineMapping.put("UOM_ID", epbPosLine.structEpbPosLine.uomId);

                        titleToContentLineMapping.put("VIP_ID", epbPosMas.vipID);

                        // With redeem calculation "B", X lines get the default discount number as
                        // VIP_DISC. A null line type and all other lines get the master's vipDisc.
                        // Any other setting always uses vipDisc.
                        if (epbPosSetting.appSettingRedeemCal.equals("B")) {

                            if (epbPosLine.structEpbPosLine.lineType == null) {
                                titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);
                            }

                            if (epbPosLine.structEpbPosLine.lineType != null) {

                                if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                                    titleToContentLineMapping.put("VIP_DISC", EpbCommonSysUtility.getDefDiscNum());
                                } else
                                    titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);
                            }

                        } else
                            titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);

                        // The statement is built from the map as it stands now, before the next
                        // iteration clears it.
                        dmlSqlList.add(buildInsertStatement(tablePosAudit, titleToContentLineMapping));
                        SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();

                        // The queue detail and data records point at the shared master object and
                        // carry the same key as the audit row just built. This lets each row be
                        // matched to its queue entry.
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setRecTable(tablePosAudit);
                        sysTransQueueDtl.setRecKeyOld(lineRecKey.toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);

                        SysTransQueueData sysTransQueueData = new SysTransQueueData();

                        sysTransQueueData.setCreateTime(date);
                        // Audit rows are queued with main flag 'N'.
                        sysTransQueueData.setMainFlg('N');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(lineRecKey.toBigInteger());
                        sysTransQueueData.setRecTable(tablePosAudit);
                        sysTransQueueDatas.add(sysTransQueueData);

                    }

                } else {

                    // Only the line at index is written. Its LINE_NO is index + 1.
                    getPosLine(index);
                    titleToContentLineMapping.put("BATCH_ID1", "");
                    titleToContentLineMapping.put("BATCH_ID2", "");

                    titleToContentLineMapping.put("BATCH_ID3", "");
                    titleToContentLineMapping.put("BATCH_ID4", "");

                    titleToContentLineMapping.put("CASH_CARRY_FLG", epbPosLine.structEpbPosLine.cashCarryFlg);
                    titleToContentLineMapping.put("CAM_PRICE", epbPosLine.structEpbPosLine.camPrice);
                    titleToContentLineMapping.put("CREATE_DATE", date);
                    titleToContentLineMapping.put("CREATE_USER_ID", epbPosSetting.userId);
                    titleToContentLineMapping.put("CURR_ID", epbPosSetting.currId);
                    titleToContentLineMapping.put("CURR_RATE", epbPosSetting.currRate);
                    titleToContentLineMapping.put("DEPOSIT", epbPosLine.structEpbPosLine.deposit);
                    titleToContentLineMapping.put("DEPOSIT_TYPE", epbPosLine.structEpbPosLine.depositType);
                    titleToContentLineMapping.put("DEPOSIT_REF", epbPosLine.structEpbPosLine.depositRef);
                    titleToContentLineMapping.put("DISC_CHR", epbPosLine.structEpbPosLine.discChr);
                    titleToContentLineMapping.put("DISC_NUM", epbPosLine.structEpbPosLine.discNum);
                    titleToContentLineMapping.put("DISC_TYPE", epbPosLine.structEpbPosLine.discType);
                    titleToContentLineMapping.put("DISC_ID", epbPosLine.structEpbPosLine.discId);
                    titleToContentLineMapping.put("DISC_NAME", epbPosLine.structEpbPosLine.discName);
                    titleToContentLineMapping.put("DOC_DATE", date);
                    titleToContentLineMapping.put("DOC_ID", epbPosMas.docId);
                    titleToContentLineMapping.put("EMP_ID1", empId);
                    titleToContentLineMapping.put("EMP_ID2", epbPosMas.empId2);
                    titleToContentLineMapping.put("HEAD_FLG", epbPosLine.structEpbPosLine.headFlg);
                    titleToContentLineMapping.put("LINE_NO", new BigDecimal(index).add(BigDecimal.ONE));
                    // E and J transactions store non-X lines with negated amounts
                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine.lineType.equals("X"))
                            titleToContentLineMapping.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax);
                        else
                            titleToContentLineMapping.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax);
                    }

                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine.lineType.equals("X"))
                            titleToContentLineMapping.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal);
                        else
                            titleToContentLineMapping.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal);
                    }


                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine.lineType.equals("X"))
                            titleToContentLineMapping.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        else
                            titleToContentLineMapping.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    }

                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine.lineType.equals("X"))
                            titleToContentLineMapping.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet);
                        else
                            titleToContentLineMapping.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet);
                    }

                    titleToContentLineMapping.put("LINE_TYPE", epbPosLine.structEpbPosLine.lineType.charAt(0));
                    titleToContentLineMapping.put("LIST_PRICE", epbPosLine.structEpbPosLine.listPrice);
                    titleToContentLineMapping.put("LOC_ID", epbPosSetting.locId);
                    titleToContentLineMapping.put("MC_ID", epbPosLine.structEpbPosLine.mcId);
                    titleToContentLineMapping.put("MIN_PRICE", epbPosLine.structEpbPosLine.minPrice);
                    titleToContentLineMapping.put("MODEL", epbPosLine.structEpbPosLine.model);
                    titleToContentLineMapping.put("NET_PRICE", epbPosLine.structEpbPosLine.netPrice);
                    titleToContentLineMapping.put("NAME", epbPosLine.structEpbPosLine.name);
                    titleToContentLineMapping.put("ORG_ID", epbPosSetting.orgId);

                    titleToContentLineMapping.put("ORI_REC_KEY", epbPosLine.structEpbPosLine.oriRecKey);
                    titleToContentLineMapping.put("PLU_ID", epbPosLine.structEpbPosLine.pluId);
                    titleToContentLineMapping.put("POS_NO", epbPosSetting.posNo);
                    titleToContentLineMapping.put("PTS", epbPosLine.structEpbPosLine.pts);

                    // A single line uses step zero, so its key equals recKey and masRecKey.
                    lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);

                    titleToContentLineMapping.put("REC_KEY", lineRecKey);
                    titleToContentLineMapping.put("REF1", epbPosLine.structEpbPosLine.ref1);
                    titleToContentLineMapping.put("REF2", epbPosLine.structEpbPosLine.ref2);
                    titleToContentLineMapping.put("REF3", epbPosLine.structEpbPosLine.ref3);
                    titleToContentLineMapping.put("REF4", epbPosLine.structEpbPosLine.ref4);
                    titleToContentLineMapping.put("REF_NO", epbPosMas.refNo);
                    titleToContentLineMapping.put("REMARK", epbPosLine.structEpbPosLine.remark);
                    titleToContentLineMapping.put("SHOP_ID", epbPosSetting.shopId);
                    titleToContentLineMapping.put("SRC_CODE", epbPosLine.structEpbPosLine.srcCode);
                    titleToContentLineMapping.put("SRC_LOC_ID", epbPosLine.structEpbPosLine.srcLocId);
                    titleToContentLineMapping.put("SRC_REC_KEY", epbPosLine.structEpbPosLine.srcRecKey);
                    titleToContentLineMapping.put("SRC_LINE_REC_KEY", epbPosLine.structEpbPosLine.srcLineRecKey);
                    titleToContentLineMapping.put("SRC_DOC_ID", epbPosLine.structEpbPosLine.srcDocId);
                    titleToContentLineMapping.put("SRN_ID", epbPosLine.structEpbPosLine.srnId);
                    titleToContentLineMapping.put("STK_ID", epbPosLine.structEpbPosLine.stkId);

                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine.lineType.equals("X"))
                            titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty);
                        else
                            titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty);
                    }

                    titleToContentLineMapping.put("STK_ID", epbPosLine.structEpbPosLine.stkId);
                    titleToContentLineMapping.put("STKATTR1", epbPosLine.structEpbPosLine.stkattr1);
                    titleToContentLineMapping.put("STKATTR1_ID", epbPosLine.structEpbPosLine.stkattr1);
                    titleToContentLineMapping.put("STKATTR2", epbPosLine.structEpbPosLine.stkattr2);
                    titleToContentLineMapping.put("STKATTR2_ID", epbPosLine.structEpbPosLine.stkattr2);
                    titleToContentLineMapping.put("STKATTR3", epbPosLine.structEpbPosLine.stkattr3);
                    titleToContentLineMapping.put("STKATTR3_ID", epbPosLine.structEpbPosLine.stkattr3);
                    titleToContentLineMapping.put("STKATTR4", epbPosLine.structEpbPosLine.stkattr4);
                    titleToContentLineMapping.put("STKATTR4_ID", epbPosLine.structEpbPosLine.stkattr4);
                    titleToContentLineMapping.put("STKATTR5", epbPosLine.structEpbPosLine.stkattr5);
                    titleToContentLineMapping.put("STKATTR5_ID", epbPosLine.structEpbPosLine.stkattr5);
                    titleToContentLineMapping.put("STORE_ID", epbPosSetting.storeId);
                    titleToContentLineMapping.put("SUB_MC_ID", epbPosLine.structEpbPosLine.subMcId);
                    titleToContentLineMapping.put("SUB_MC_REMARK", epbPosLine.structEpbPosLine.subMcRemark);
                    titleToContentLineMapping.put("TAX_FLG", epbPosSetting.taxFlg);
                    titleToContentLineMapping.put("TAX_ID", epbPosSetting.taxId);
                    titleToContentLineMapping.put("TAX_INV_NO", epbPosMas.taxInvNo);
                    // This branch takes the tax rate from the line, not from the settings.
                    titleToContentLineMapping.put("TAX_RATE", epbPosLine.structEpbPosLine.taxRate);
                    titleToContentLineMapping.put("TAX_REF_NO", epbPosMas.taxRefNo);
                    titleToContentLineMapping.put("TRACE_REC_KEY", epbPosLine.structEpbPosLine.traceRecKey);
                    titleToContentLineMapping.put("TRANS_TYPE", epbPosLine.structEpbPosLine.transType.charAt(0));
                    titleToContentLineMapping.put("TYPE", 'C');


                    titleToContentLineMapping.put("UOM_ID", epbPosLine.structEpbPosLine.uomId);

                    titleToContentLineMapping.put("VIP_ID", epbPosMas.vipID);

                    if (epbPosSetting.appSettingRedeemCal.equals("B")) {
                        if (epbPosLine.structEpbPosLine.lineType == null) {
                            titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);
                        }

                        if (epbPosLine.structEpbPosLine.lineType != null) {

                            if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                                titleToContentLineMapping.put("VIP_DISC", EpbCommonSysUtility.getDefDiscNum());
                            } else
                                titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);
                        }
                    } else
                        titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);

                    dmlSqlList.add(buildInsertStatement(tablePosAudit, titleToContentLineMapping));
                    SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();

                    sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                    sysTransQueueDtl.setRecTable(tablePosAudit);
                    sysTransQueueDtl.setRecKeyOld(lineRecKey.toBigInteger());
                    sysTransQueueDtls.add(sysTransQueueDtl);

                    SysTransQueueData sysTransQueueData = new SysTransQueueData();

                    sysTransQueueData.setCreateTime(date);
                    sysTransQueueData.setMainFlg('N');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(lineRecKey.toBigInteger());
                    sysTransQueueData.setRecTable(tablePosAudit);
                    sysTransQueueDatas.add(sysTransQueueData);

                }
                // The master goes first, followed by the data and detail records that reference
                // it.
                List<Object> entitiesToMerge = new ArrayList<>();


                entitiesToMerge.add(sysTransQueueMas);
                entitiesToMerge.addAll(sysTransQueueDatas);
                entitiesToMerge.addAll(sysTransQueueDtls);

                // The queue entities are saved before the audit inserts. If saving fails, nothing
                // is committed and the connection is released in finally.
                if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection) == false) {

                    return;
                }

                // Statements run in line order. The first failure stops the loop and leaves the
                // whole batch uncommitted.
                for (Object dmlSql : dmlSqlList) {
                    Object[] statement = (Object[]) dmlSql;
                    @SuppressWarnings("unchecked")
                    List<Object> params = (List<Object>) statement[1];
                    if (EpbApplicationUtility.execute((String) statement[0], params, adHocConnection) == false) return;
                }

                // The queue entries and the audit rows become visible together, only after every
                // step above has succeeded.
                adHocConnection.commit();

            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Record audit track failed!");
                // Rolls back any entity saves or inserts that ran before the exception.
                adHocConnection.rollback();

            } finally {
                // Both resources are released on every path, including the early returns. The
                // prepared statement is never assigned here, so it stays null.
                release(preparedStatement);
                release(adHocConnection);

            }


        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Record audit track failed!");

        }
    }

    /**
     * Builds a parameterized INSERT for table from values, returned as {sql, params}. The loop at
     * 410 reads it back in that shape. Column order follows the map's iteration order. Columns and
     * params are appended in the same pass, so each placeholder matches its value. Values are
     * copied into a new list, so clearing the map later leaves earlier statements intact. An empty
     * map gives "INSERT INTO T () VALUES ()".
     */
    private static Object[] buildInsertStatement(String table, Map<String, Object> values) {
        StringBuilder columns = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        List<Object> params = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // The separator check uses the params size rather than the values, so a null value
            // still counts as a column already written.
            if (!params.isEmpty()) {
                columns.append(", ");
                placeholders.append(", ");
            }
            columns.append(entry.getKey());
            placeholders.append("?");
            params.add(entry.getValue());
        }
        return new Object[] {"INSERT INTO " + table + " (" + columns + ") VALUES (" + placeholders + ")", params};
    }

}
