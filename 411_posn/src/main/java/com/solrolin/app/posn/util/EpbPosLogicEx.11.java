package com.solrolin.app.posn.util;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.pst.entity.PosTaxinvLine;
import com.bririren.pst.entity.PosTaxinvMas;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.ui.PosRegInvoiceDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    /**
     * This opens its own connection with autocommit off, shows the registration dialog, and
     * commits only when the dialog succeeded and the invoice rows were saved.
     */
    private void doRegisterInv() {
        try {
            Connection con = null;
            PreparedStatement ps = null;
            try {
                con = Engine.getAdHocConnection();
                if (con == null) {
                    return;
                }
                con.setAutoCommit(false);
                PosRegInvoiceDialog posRegInvoiceDialog = new PosRegInvoiceDialog();
                posRegInvoiceDialog.setVisible(true);

                if (posRegInvoiceDialog.success) {
                    // When doRegisterInvoice returns false, neither commit nor rollback runs here,
                    // and the pending work is left to release of the connection.
                    if (doRegisterInvoice(con, posRegInvoiceDialog.recKey, posRegInvoiceDialog.prefix, posRegInvoiceDialog.startNo, posRegInvoiceDialog.stopNo, posRegInvoiceDialog.length)) {
                        con.commit();
                        EpbSimpleMessenger.showSimpleMessage("Register invoice successfully!");
                    }
                } else {
                    con.rollback();
                }
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Register invoice failed!");
                // If the connection could not be obtained, con is null here and this throws, which
                // lands in the outer catch.
                con.rollback();
            } finally {
                release(ps);
                release(con);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Register invoice failed!");
        }
    }

    /**
     * This builds the new POS_TAXINV_MAS row and one line per number, closes the current book, and
     * saves everything together with transfer queue records when the remote push is not confirmed.
     * It returns false on any failure after showing the error.
     */
    private Boolean doRegisterInvoice(Connection conn, String masKey, String prefix,
            BigInteger startNo, BigInteger stopNo, BigInteger lth) {
        List actionList = new ArrayList();
        String msg = null;
        try {

            // Negative time-based base for temporary line keys, used only when no real keys can be
            // fetched.
            long longKey = -1L * System.currentTimeMillis();
            String recKey = masKey;
            BigDecimal recKeyStep = BigDecimal.ZERO;
            Date timestamp = new Date();
            SysTransQueueMas mas = new SysTransQueueMas();
            mas.setCharset(EpbSharedObjects.getCharset());
            mas.setAppCode("POSN");
            mas.setCreateTime(timestamp);
            mas.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            mas.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            mas.setRecKeyOld(new BigInteger(recKey));
            mas.setRecTable("POS_TAXINV_MAS");
            mas.setStatus('A');
            mas.setUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            mas.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
            mas.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
            List<SysTransQueueData> datList = new ArrayList();
            // add master data
            SysTransQueueData data = new SysTransQueueData();
            data.setCreateTime(timestamp);
            // The master table entry is queued with MainFlg 'N' and the line table with 'Y', both
            // keyed by the OINVMAS key.
            data.setMainFlg('N');
            data.setMasRecKey(mas);
            data.setRecKeyOld(new BigInteger(recKey));
            data.setRecTable("POS_TAXINV_MAS");
            datList.add(data);
            data = new SysTransQueueData();
            data.setCreateTime(timestamp);
            data.setMainFlg('Y');
            data.setMasRecKey(mas);
            data.setRecKeyOld(new BigInteger(recKey));
            data.setRecTable("POS_TAXINV_LINE");
            datList.add(data);

            List<SysTransQueueDtl> dtlList = new ArrayList();
            SysTransQueueDtl dtl = new SysTransQueueDtl();
            dtl.setMasRecKey(mas);
            dtl.setRecTable("POS_TAXINV_MAS");
            dtl.setRecKeyOld(new BigInteger(recKey));
            dtlList.add(dtl);

            // The master's date range is copied from OINVMAS. If no row matches, oim is null and
            // the getDateFrom calls below throw, which the outer catch turns into a false result.
            Oinvmas oim = (Oinvmas) EpbApplicationUtility.getSingleEntityBeanResult(Oinvmas.class, "SELECT * FROM OINVMAS WHERE REC_KEY = ? ", Arrays.asList(new Object[]{new BigDecimal(recKey)}));

            PosTaxinvMas status = new PosTaxinvMas();
            status.setCreateDate(timestamp);
            status.setCreateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            status.setDateFrom(oim.getDateFrom());
            status.setDateTo(oim.getDateTo());
            status.setGrantTotal(BigDecimal.ZERO);
            status.setLastupdate(timestamp);
            status.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            status.setLth(lth.shortValue());
            status.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            status.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            status.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
            status.setPrefix(prefix);
            status.setRecKey(new BigDecimal(recKey));
            // The step is bumped here so the first fallback line key is offset by one from longKey
            // rather than equal to it.
            recKeyStep = recKeyStep.add(BigDecimal.ONE);
            status.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
            status.setStartNo(startNo);
            status.setStatusFlg('A');
            status.setStopNo(stopNo);
            status.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            status.setTotalNet(BigDecimal.ZERO);
            // TotalNo counts both ends of the range, e.g. 101 to 150 gives 50.
            status.setTotalNo(stopNo.subtract(startNo).add(BigInteger.ONE));
            status.setTotalTax(BigDecimal.ZERO);

            actionList.add(status);

            BigDecimal lastRecKey = BigDecimal.ZERO;
            // recKeyCount uses int values of startNo and stopNo, while TotalNo above uses
            // BigInteger, so the two agree only when both numbers fit in an int. With startNo 1
            // and stopNo 50 both give 50 lines.
            int recKeyCount = stopNo.intValue() - startNo.intValue() + 1;
            int j = 0;
            
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            ahv.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            ahv.setHomeUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            List<String> recKeyList = EpbCommonQueryUtility.getManyRecKey(ahv, recKeyCount, false);
            boolean useGetManyRecKey = true;
            if (recKeyList == null || recKeyList.isEmpty()) {
                useGetManyRecKey = false;
            }
            // One PosTaxinvLine is made per number in startNo..stopNo inclusive. When stopNo is
            // below startNo no lines are made, though the master row is still queued.
            for (int idx = startNo.intValue(); idx <= stopNo.intValue(); idx++) {
                PosTaxinvLine line = new PosTaxinvLine();
                line.setCreateDate(timestamp);
                line.setCreateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                line.setDateFrom(oim.getDateFrom());
                line.setDateTo(oim.getDateTo());
                line.setDocId("");
                line.setGrantTotal(BigDecimal.ZERO);
                // The invoice number is the running index rendered by setNoFormat with the chosen
                // length, so lth governs the stored INV_NO text.
                line.setInvNo(EpbPosStringParser.setNoFormat(idx, lth));
                line.setLastupdate(timestamp);
                line.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                line.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
                line.setMainRecKey(new BigInteger(recKey));
                line.setMasRecKey(new BigInteger(recKey));
                line.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
                line.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
                line.setPrefix(prefix);
                // fall back to negative temporary keys when no rec keys could be fetched
                if (useGetManyRecKey) {
                    // j walks recKeyList in step with the loop. This assumes getManyRecKey
                    // returned at least recKeyCount keys whenever it returned any.
                    lastRecKey = new BigDecimal(recKeyList.get(j++));
                } else {
                    // The fallback keys count down from the negated current time. recKeyStep is 1
                    // after the master row, so with longKey -1000 the lines get -1001, -1002 and
                    // so on, distinct within this call.
                    lastRecKey = new BigDecimal(longKey).subtract(recKeyStep);
                }
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                line.setRecKey(lastRecKey);
                line.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
                line.setStatusFlg('A');
                line.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                line.setTotalNet(BigDecimal.ZERO);
                line.setTotalTax(BigDecimal.ZERO);

                actionList.add(line);
                
                dtl = new SysTransQueueDtl();
                dtl.setMasRecKey(mas);
                dtl.setMainRecKeyOld(new BigInteger(recKey));
                dtl.setMasRecKeyOld(new BigInteger(recKey));
                dtl.setRecTable("POS_TAXINV_LINE");
                dtl.setRecKeyOld(lastRecKey.toBigInteger());
                dtlList.add(dtl);
            }
            // This refreshes epbStructInvoice, which the block below reads to close the book
            // currently in use.
            doGetCurrentInvocie(conn);

            // Only when a current invoice book exists: its unused numbers are voided, its totals
            // are recomputed and the book is marked 'I'.
            if (EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey != null) {
                BigInteger lastNo = EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo;
                // This selects lines numbered after lastNo in the current book. The comparison is
                // on the formatted INV_NO text, so it depends on equal-length zero-padded numbers
                // from setNoFormat.
                List posTaxinvLinelist = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class,
                        "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO > ?",
                        Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey,
                        EpbPosStringParser.setNoFormat(lastNo.intValue(),
                        EpbPosGloabl.epbPoslogic.epbStructInvoice.length)}));

                PosTaxinvLine line;

                if ((posTaxinvLinelist != null) && (posTaxinvLinelist.size() > 0)) {
                    for (int i = 0; i < posTaxinvLinelist.size(); i++) {
                        line = new PosTaxinvLine();
                        line = (PosTaxinvLine) posTaxinvLinelist.get(i);
                        // Unused lines of the old book are flagged 'F' with zero amounts, so they
                        // drop out of the 'A'-only sums below.
                        line.setStatusFlg('F');
                        line.setDocId("");
                        line.setDocDate(timestamp);
                        line.setGrantTotal(BigDecimal.ZERO);
                        line.setLastupdate(timestamp);
                        line.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                        line.setTotalNet(BigDecimal.ZERO);
                        line.setTotalTax(BigDecimal.ZERO);
                        actionList.add(line);
                        
                        data = new SysTransQueueData();
                        data.setCreateTime(timestamp);
                        data.setMainFlg('N');
                        data.setMasRecKey(mas);
                        data.setRecKeyOld(line.getRecKey().toBigInteger());
                        data.setRecTable("POS_TAXINV_LINE");
                        datList.add(data);

                        dtl = new SysTransQueueDtl();
                        dtl.setMasRecKey(mas);
                        dtl.setMainRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                        dtl.setMasRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                        dtl.setRecTable("POS_TAXINV_LINE");
                        dtl.setRecKeyOld(line.getRecKey().toBigInteger());
                        dtlList.add(dtl);
                    }
                }

                BigDecimal totalTax;
                BigDecimal totalNet;
                BigDecimal grandTotal;

                // Each sum covers only 'A' lines. Any failure or empty result counts as zero
                // rather than aborting the registration.
                try {
                    Vector result = EpbApplicationUtility.getSingleResult(
                            "SELECT SUM(TOTAL_NET) FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND STATUS_FLG = 'A'",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey}));
                    if (result == null) {
                        totalNet = BigDecimal.ZERO;
                    } else {
                        totalNet = (result.get(0) == null ? BigDecimal.ZERO : (BigDecimal) result.get(0));
                    }
                } catch (Exception ex) {
                    totalNet = BigDecimal.ZERO;
                }

                try {
                    Vector result = EpbApplicationUtility.getSingleResult(
                            "SELECT SUM(TOTAL_TAX) FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND STATUS_FLG = 'A'",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey}));
                    if (result == null) {
                        totalTax = BigDecimal.ZERO;
                    } else {
                        totalTax = (result.get(0) == null ? BigDecimal.ZERO : (BigDecimal) result.get(0));
                    }
                } catch (Exception ex) {
                    totalTax = BigDecimal.ZERO;
                }

                try {
                    Vector result = EpbApplicationUtility.getSingleResult(
                            "SELECT SUM(GRANT_TOTAL) FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND STATUS_FLG = 'A'",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey}));
                    if (result == null) {
                        grandTotal = BigDecimal.ZERO;
                    } else {
                        grandTotal = (result.get(0) == null ? BigDecimal.ZERO : (BigDecimal) result.get(0));
                    }
                } catch (Exception ex) {
                    grandTotal = BigDecimal.ZERO;
                }

                // pt is used without a null check. If the book is not found for this POS number,
                // the outer catch returns false.
                PosTaxinvMas pt = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class,
                        "SELECT * FROM POS_TAXINV_MAS WHERE REC_KEY = ? AND POS_NO = ? ",
                        Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey,
                    EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
                pt.setStatusFlg('I');
                pt.setTotalNet(totalNet == null ? BigDecimal.ZERO : totalNet);
                pt.setTotalTax(totalTax == null ? BigDecimal.ZERO : totalTax);
                pt.setGrantTotal(grandTotal == null ? BigDecimal.ZERO : grandTotal);
                pt.setLastupdate(timestamp);
                pt.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                actionList.add(pt);
                
                data = new SysTransQueueData();
                data.setCreateTime(timestamp);
                data.setMainFlg('N');
                data.setMasRecKey(mas);
                data.setRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                // For the existing book the new key equals the old one, since its record key does
                // not change.
                data.setRecKeyNew(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                data.setRecTable("POS_TAXINV_MAS");
                datList.add(data);
            }
            // mergeList starts with the business rows only. Queue records are appended below when
            // the remote push fails.
            List<Object> mergeList = new ArrayList<>();
            mergeList.addAll(actionList);
            
            boolean isMerged = false;
            // The remote push is tried only with server-issued keys, because negative temporary
            // keys must still be remapped through the transfer queue.
            if (useGetManyRecKey) {
                try {
                    Properties prop = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "POSN",
                            EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                            EpbPosGloabl.epbPoslogic.epbPosSetting.userId, mergeList, new String[]{"POSLINE.ACC_REC_KEY",
                            "POSLINE.STK_REC_KEY", "POSLINE.RTN_QTY", "POSLINE.COST_PRICE"});
                    // Merged only when the remote side both answered and answered positively. Any
                    // exception is swallowed and leaves isMerged false.
                    isMerged = EPBRemoteFunctionCall.isResponsive(prop, false) &&
                        EPBRemoteFunctionCall.isPositiveResponse(prop, false);
                } catch (Throwable thr) {
                    // Do nothing
                }
            }
            // when the push did not succeed, the transfer queue records are saved as well
            if (!isMerged) {
                mergeList.add(mas);
                mergeList.addAll(datList);
                mergeList.addAll(dtlList);
            }
            // This is saved on the caller's connection, which has autocommit off, so nothing is
            // final until the caller commits.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(mergeList, conn)) {
                return false;
            }
            // The OINVMAS status is updated only after the local save succeeds.
            updateOinvmasStatus(oim);
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), (String) null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

}
