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

public class EpbPosLogic {
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;

    /**
     * Writes POSAUDIT rows for all lines (or only the line at index), queues them
     * with their transaction records, and persists them in a single database transaction.
     */
    private void recordAuditTrack(Boolean all, int index) {
        try {
            List dmlSqlList = null;
            List<List<Object>> dmlParamsList = null;
            Map<String, Object> titleToContentLineMapping = null;
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                dmlSqlList = new ArrayList();
                dmlParamsList = new ArrayList<List<Object>>();
                titleToContentLineMapping = new HashMap<String, Object>();
                adHocConnection = Engine.getAdHocConnection();
                adHocConnection.setAutoCommit(false);

                // generate a time fingerprint!
                String recKey = (-1L * System.currentTimeMillis()) + "";
                String masRecKey = recKey;

                BigDecimal recKeyStep = BigDecimal.ZERO;

                Date date = new Date();
                // This reads the setting through EpbPosGloabl.epbPoslogic rather than this
                // instance's own epbPosSetting, so both must be populated. The adjust date
                // replaces today's date for DOC_DATE, CREATE_DATE and the document id, but the
                // queue master's create time always uses the real current time.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.adjustStatus.equals("Y")) {
                    date = epbPosSetting.adjustDate;
                }
                // The document id is generated once per call and shared by every audit row written
                // here.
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
                sysTransQueueMas.setRecKeyOld(new BigInteger(masRecKey));
                sysTransQueueMas.setRecTable("POSAUDIT");
                sysTransQueueMas.setStatus('A');
                sysTransQueueMas.setUserId(epbPosSetting.userId);
                sysTransQueueMas.setShopId(epbPosSetting.shopId);
                sysTransQueueMas.setPosNo(epbPosSetting.posNo);

                List<SysTransQueueData> sysTransQueueDatas = new ArrayList();
                List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList();

                BigDecimal lineRecKey = BigDecimal.ZERO;
                // When all is true, index is ignored. When it is false, only the line at index is
                // written. It still counts as line number index+1, but it always takes the master
                // key as its rec key.
                if (all) {
                    for (int i = 0; i < epbPosLineList.size(); i++) {
                        // The map is reused across lines, so it must be cleared first. Otherwise a
                        // column put for one line could leak into the next.
                        titleToContentLineMapping.clear();
                        // getPosLine loads the line into epbPosLine, and every structEpbPosLine
                        // read below depends on that call coming first.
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
                        titleToContentLineMapping.put("EMP_ID1", epbPosMas.empId1);
                        titleToContentLineMapping.put("EMP_ID2", epbPosMas.empId2);
                        titleToContentLineMapping.put("HEAD_FLG", epbPosLine.structEpbPosLine.headFlg);
                        titleToContentLineMapping.put("LINE_NO", new BigDecimal(i).add(BigDecimal.ONE));
                        titleToContentLineMapping.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax);
                        titleToContentLineMapping.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal);
                        titleToContentLineMapping.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        titleToContentLineMapping.put("LINE_TOTAL_NET", epbPosLine.structEpbPosLine.lineTotalNet);
                        // charAt(0) requires lineType to be non-empty. A null here throws before
                        // the null check further down can run.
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

                        // each line gets its own key, counting down from the master key
                        lineRecKey = (new BigDecimal(recKey)).subtract(recKeyStep);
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
                        // For E and J transactions the stock quantity is sign-flipped except on
                        // lines of type X. In the all-lines branch only STK_QTY is flipped, while
                        // the single-line branch also flips the tax and total columns. This branch
                        // also takes TAX_RATE from the setting rather than from the line, so the
                        // two branches do not write identical values.
                        if ((epbPosMas.transType.equals("E")
                                || epbPosMas.transType.equals("J"))
                                && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1")));
                        } else {
                            titleToContentLineMapping.put("STK_QTY", epbPosLine.structEpbPosLine.stkQty);
                        }

                        // STK_ID is put a second time with the same value, so the map keeps a
                        // single entry.
                        titleToContentLineMapping.put("STK_ID", epbPosLine.structEpbPosLine.stkId);
                        titleToContentLineMapping.put("STKATTR1", epbPosLine.structEpbPosLine.stkattr1);
                        // Each attribute id column is filled with the same value as its attribute
                        // column.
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
                        // Rows written for all lines are marked 'B', and the single-line row is
                        // marked 'A'.
                        titleToContentLineMapping.put("TYPE", 'B');
                        titleToContentLineMapping.put("UOM_ID", epbPosLine.structEpbPosLine.uomId);
                        titleToContentLineMapping.put("VIP_ID", epbPosMas.vipID);
                        // special lines take the default discount instead of the vip discount
                        if (epbPosSetting.appSettingRedeemCal.equals("B") && epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            titleToContentLineMapping.put("VIP_DISC", EpbCommonSysUtility.getDefDiscNum());
                        } else {
                            titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);
                        }

                        // prepare the dml
                        List<Object> lineParams = new ArrayList<Object>();
                        // The SQL text and its parameter list are added at the same position in
                        // two parallel lists. The execute loop below relies on them staying in
                        // step.
                        dmlSqlList.add(buildAuditInsertSql("POSAUDIT", titleToContentLineMapping, lineParams));
                        dmlParamsList.add(lineParams);

                        // prepare sys_trans_queue
                        SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();

                        // Every detail and data record points to the single queue master created
                        // above, so all of them belong to one queue entry.
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setRecTable("POSAUDIT");
                        sysTransQueueDtl.setRecKeyOld(lineRecKey.toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);

                        SysTransQueueData sysTransQueueData = new SysTransQueueData();
                        sysTransQueueData.setCreateTime(date);
                        sysTransQueueData.setMainFlg('N');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(lineRecKey.toBigInteger());
                        sysTransQueueData.setRecTable("POSAUDIT");
                        sysTransQueueDatas.add(sysTransQueueData);
                    }
                } else {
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
                    titleToContentLineMapping.put("EMP_ID1", epbPosMas.empId1);
                    titleToContentLineMapping.put("EMP_ID2", epbPosMas.empId2);
                    titleToContentLineMapping.put("HEAD_FLG", epbPosLine.structEpbPosLine.headFlg);
                    titleToContentLineMapping.put("LINE_NO", new BigDecimal(index).add(BigDecimal.ONE));

                    if ((epbPosMas.transType.equals("E")
                            || epbPosMas.transType.equals("J"))
                            && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        titleToContentLineMapping.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("LINE_TAX", epbPosLine.structEpbPosLine.lineTotalTax);
                    }

                    if ((epbPosMas.transType.equals("E")
                            || epbPosMas.transType.equals("J"))
                            && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        titleToContentLineMapping.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("LINE_TOTAL", epbPosLine.structEpbPosLine.lineTotal);
                    }

                    if ((epbPosMas.transType.equals("E")
                            || epbPosMas.transType.equals("J"))
                            && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        titleToContentLineMapping.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(new BigDecimal("-1")));
                    } else {
                        titleToContentLineMapping.put("LINE_TOTAL_AFTDISC", epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    }

                    if ((epbPosMas.transType.equals("E")
                            || epbPosMas.transType.equals("J"))
                            && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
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

                    lineRecKey = (new BigDecimal(recKey)).subtract(recKeyStep);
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

                    if ((epbPosMas.transType.equals("E")
                            || epbPosMas.transType.equals("J"))
                            && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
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
                    titleToContentLineMapping.put("TAX_RATE", epbPosLine.structEpbPosLine.taxRate);
                    titleToContentLineMapping.put("TAX_REF_NO", epbPosMas.taxRefNo);
                    titleToContentLineMapping.put("TRACE_REC_KEY", epbPosLine.structEpbPosLine.traceRecKey);
                    titleToContentLineMapping.put("TRANS_TYPE", epbPosLine.structEpbPosLine.transType.charAt(0));
                    titleToContentLineMapping.put("TYPE", 'A');
                    titleToContentLineMapping.put("UOM_ID", epbPosLine.structEpbPosLine.uomId);
                    titleToContentLineMapping.put("VIP_ID", epbPosMas.vipID);
                    // special lines take the default discount instead of the vip discount
                    if (epbPosSetting.appSettingRedeemCal.equals("B") && epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        titleToContentLineMapping.put("VIP_DISC", EpbCommonSysUtility.getDefDiscNum());
                    } else {
                        titleToContentLineMapping.put("VIP_DISC", epbPosMas.vipDisc);
                    }

                    // prepare the dml
                    List<Object> lineParams = new ArrayList<Object>();
                    dmlSqlList.add(buildAuditInsertSql("POSAUDIT", titleToContentLineMapping, lineParams));
                    dmlParamsList.add(lineParams);

                    // prepare sys_trans_queue
                    SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();

                    sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                    sysTransQueueDtl.setRecTable("POSAUDIT");
                    sysTransQueueDtl.setRecKeyOld(lineRecKey.toBigInteger());
                    sysTransQueueDtls.add(sysTransQueueDtl);

                    SysTransQueueData sysTransQueueData = new SysTransQueueData();
                    sysTransQueueData.setCreateTime(date);
                    sysTransQueueData.setMainFlg('N');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(lineRecKey.toBigInteger());
                    sysTransQueueData.setRecTable("POSAUDIT");
                    sysTransQueueDatas.add(sysTransQueueData);
                }

                // get the entities
                List<Object> entitiesToMerge = new ArrayList<Object>();
                entitiesToMerge.add(sysTransQueueMas);
                entitiesToMerge.addAll(sysTransQueueDatas);
                entitiesToMerge.addAll(sysTransQueueDtls);

                // The queue entities are saved before the audit rows, on the same connection with
                // auto-commit off. A false result returns without committing, and the finally
                // block then releases the connection with the work uncommitted. No rollback is
                // called on that path, and no message is shown.
                if (!(EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection))) {
                    return;
                }

                // update the table
                for (int i = 0; i < dmlSqlList.size(); i++) {
                    // The statements run in the order the lines were built. The first failure
                    // stops the loop without committing.
                    if (!(EpbApplicationUtility.execute(dmlSqlList.get(i).toString(), dmlParamsList.get(i), adHocConnection))) {
                        return;
                    }
                }

                // Committing only here makes the queue entries and all audit rows persist together
                // or not at all.
                adHocConnection.commit();
                return;

            } catch (Throwable th) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, th);
                EpbExceptionMessenger.showExceptionMessage(th);
                EpbSimpleMessenger.showSimpleMessage("Record audit track failed!");
                // If getAdHocConnection threw, adHocConnection is still null here, and this line
                // throws. That exception is then caught by the outer handler, which shows the
                // failure message a second time.
                adHocConnection.rollback();
            } finally {
                // preparedStatement is never assigned, so it is always null here. The release
                // helper is therefore handed null.
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable th) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, th);
            EpbExceptionMessenger.showExceptionMessage(th);
            EpbSimpleMessenger.showSimpleMessage("Record audit track failed!");
        }
    }

    /**
     * Builds a parameterised INSERT from the map and appends the bound values to the caller's list
     * in the same order as the placeholders. Column names and the table name are concatenated into
     * the SQL text, so they must come from code, never from input; only values go through "?"
     * bindings. Iteration follows HashMap order, which is arbitrary but consistent between the
     * column list and the values within one call.
     */
    private static String buildAuditInsertSql(String tableName, Map<String, Object> columnToValueMapping, List<Object> values) {
        StringBuilder columns = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        for (Map.Entry<String, Object> entry : columnToValueMapping.entrySet()) {
            Object value = entry.getValue();
            // Null values are dropped entirely rather than bound as NULL, so the column is omitted
            // and takes its database default. If every value were null the result would be "INSERT
            // INTO T () VALUES ()", which the database will reject.
            if (value == null) {
                continue;
            }
            if (columns.length() > 0) {
                columns.append(", ");
                placeholders.append(", ");
            }
            columns.append(entry.getKey());
            placeholders.append("?");
            // Only an exact java.util.Date is converted, so a value that is already a
            // java.sql.Timestamp or java.sql.Date passes through unchanged. The conversion keeps
            // the time of day, which a plain java.sql.Date would drop.
            if (value.getClass() == Date.class) {
                value = new java.sql.Timestamp(((Date) value).getTime());
            } else if (value instanceof Character) {
                value = value.toString();
            }
            values.add(value);
        }
        // Example: a map holding only DOC_ID and LINE_NO gives "INSERT INTO POSAUDIT (DOC_ID,
        // LINE_NO) VALUES (?, ?)", or the same with the two columns swapped, with the values list
        // kept in matching order.
        return "INSERT INTO " + tableName + " (" + columns + ") VALUES (" + placeholders + ")";
    }
}
