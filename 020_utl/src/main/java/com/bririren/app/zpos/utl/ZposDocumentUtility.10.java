package com.bririren.app.zpos.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosSeqNo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposDocumentUtility {
    
    /**
     * Closes a POS day end on one ad hoc connection: marks the day's sales, uploads the day close
     * records and sequence row, advances the day close sequence, stamps document ids, then commits
     * before printing. Returns true only after the commit; any failed step returns false and the
     * finally block rolls back.
     */
    private boolean addPosdayendDocument(java.util.List<Object> dataEntityBeanList, int posdayEndSerialNo){
        try {
            SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(new Date());
            
            String dayClosePosNo = null;
            String dayCloseShopId = null;
            java.math.BigInteger masRecKey = null;
            java.util.Date dayCloseDate = null;
            java.math.BigDecimal dayCloseMasNo = null;
            // only the first day close master in the list is used
            for (java.util.Iterator<Object> it = dataEntityBeanList.iterator(); it.hasNext();) {
                Object bean = it.next();
                if (bean instanceof PosDayCloseMas) {
                    masRecKey = ((PosDayCloseMas)bean).getRecKey().toBigInteger();
                    dayClosePosNo = ((PosDayCloseMas)bean).getPosNo();
                    dayCloseShopId = ((PosDayCloseMas)bean).getShopId();
                    ((PosDayCloseMas)bean).setMasNo(new java.math.BigDecimal(yyyyMMddHHmmssDateString + posdayEndSerialNo));
                    dayCloseDate = ((PosDayCloseMas)bean).getCloseDate();
                    dayCloseMasNo = ((PosDayCloseMas)bean).getMasNo();
                    break;
                }
            }
            // Without a PosDayCloseMas in the list there is nothing to close, so nothing is
            // touched.
            if (masRecKey == null) {
                return false;
            }
            java.util.List<Object> posRegMasBeanList = LocalPersistence.getResultList(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?", new Object[]{dayClosePosNo});
            if (posRegMasBeanList == null || posRegMasBeanList.isEmpty()) {
                return  false;
            }
            PosRegMas posRegMas = (PosRegMas)posRegMasBeanList.get(0);
            // Only the first register row is kept; the list is emptied once it has been read.
            posRegMasBeanList.clear();
            java.util.List<Object> posSeqNoBeanList = LocalPersistence.getResultList(PosSeqNo.class, "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?", new Object[]{dayClosePosNo});
            PosSeqNo posSeqNoForMerge = posSeqNoBeanList == null || posSeqNoBeanList.isEmpty() ? null : (PosSeqNo)posSeqNoBeanList.get(0);
            // A register with no POS_SEQ_NO row starts at 1; otherwise the stored value plus one
            // is used.
            int daycloseSeqNo = posSeqNoForMerge == null ? 1 : posSeqNoForMerge.getDaycloseSeqNo() + 1;
            // The document id is the POS number, the same timestamp, then the sequence padded
            // through setNoFormat with 6 as its second argument.
            String docId = dayClosePosNo + yyyyMMddHHmmssDateString + ZposStringParser.setNoFormat(daycloseSeqNo, new java.math.BigInteger("6"));
            // When no sequence row exists, the register's rec key is uploaded and later reused as
            // the new sequence row's key, so both paths refer to the same key.
            java.math.BigDecimal seqNoRecKey = posSeqNoBeanList == null || posSeqNoBeanList.isEmpty() ? posRegMas.getRecKey() : ((PosSeqNo)posSeqNoBeanList.get(0)).getRecKey();
            
            
            java.sql.Connection adHocConnection = null;
            java.sql.PreparedStatement preparedStatement = null;
            boolean success = true;
            
            try {
                adHocConnection = com.solrolin.epbdtm.engine.Engine.getAdHocConnection();
                if (adHocConnection != null) {
                    // Manual commit keeps every update below in one transaction, so an early
                    // return leaves nothing half applied once the finally block rolls back.
                    adHocConnection.setAutoCommit(false);
                    java.math.BigDecimal prepareUploadMasRecKey = null;
                    java.util.List<java.math.BigDecimal> prepareUploadDocRecKeyList = new ArrayList<java.math.BigDecimal>();
                    java.util.List<java.math.BigDecimal> prepareUploadAmtRecKeyList = new ArrayList<java.math.BigDecimal>();
                    java.util.List<java.math.BigDecimal> prepareUploadDtlRecKeyList = new ArrayList<java.math.BigDecimal>();
                    java.util.List<java.math.BigDecimal> prepareUploadSeqRecKeyList = new ArrayList<java.math.BigDecimal>();
                    prepareUploadMasRecKey = new java.math.BigDecimal(masRecKey);
                    for (Object bean : dataEntityBeanList) {
                        if (bean instanceof PosDayCloseAmt) {
                            PosDayCloseAmt posDayCloseAmt = (PosDayCloseAmt)bean;
                            prepareUploadAmtRecKeyList.add(posDayCloseAmt.getRecKey());
                        }
                    }
                    for (Object bean : dataEntityBeanList) {
                        if (bean instanceof PosDayCloseDoc) {
                            PosDayCloseDoc posDayCloseDoc = (PosDayCloseDoc)bean;
                            prepareUploadDocRecKeyList.add(posDayCloseDoc.getRecKey());
                        }
                    }
                    
                    //update posmas status_flg = 'D'
                    
                    success = EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'D', LASTUPDATE_USER_ID = ? "
                            + "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? )", Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposSetting.userId, masRecKey}), adHocConnection);
                    // Each early return leaves success false, which the finally block uses to roll
                    // back before releasing the connection.
                    if (!success) {
                        return false;
                    }
                    // Only one sequence key is ever uploaded; the detail key list stays empty.
                    prepareUploadSeqRecKeyList.add(seqNoRecKey);
                    success = PosUploadDataToServer.uploadPosDayEndDocument(adHocConnection, prepareUploadMasRecKey, prepareUploadDocRecKeyList, prepareUploadAmtRecKeyList, prepareUploadDtlRecKeyList);
                    if (!success) {
                        return false;
                    }
                    success = PosUploadDataToServer.uploadPosSeqNo(adHocConnection, prepareUploadSeqRecKeyList);
                    if (!success) {
                        return false;
                    }
                    
                    // The new sequence row gets the register's POS number and rec key so the next
                    // day close finds it by POS_NO.
                    if (posSeqNoForMerge == null) {
                        posSeqNoForMerge = new PosSeqNo();
                        posSeqNoForMerge.setPosNo(posRegMas.getPosNo());
                        posSeqNoForMerge.setRecKey(posRegMas.getRecKey());
                        posSeqNoForMerge.setCreateDate(new java.util.Date());
                        posSeqNoForMerge.setCreateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                        posSeqNoForMerge.setDaycloseSeqNo(daycloseSeqNo);
                        List<Object> entitiesForPersist = new ArrayList<Object>();
                        entitiesForPersist.add(posSeqNoForMerge);
                        success = EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesForPersist, adHocConnection);
                        if (!success) {
                            return false;
                        }
                    } else {
                        // The sequence is concatenated as an int, so no text from the data reaches
                        // the statement text here.
                        success = EpbApplicationUtility.execute("UPDATE POS_SEQ_NO SET DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " "
                                + "WHERE POS_NO = ?", Arrays.asList(new Object[]{dayClosePosNo}), adHocConnection);
                        if (!success) {
                            return false;
                        }
                    }
                    
                    //update pos_day_close_mas
                   
                    success = EpbApplicationUtility.execute("UPDATE POS_DAY_CLOSE_MAS SET STATUS_FLG = 'I', DOC_ID = ?," +
                            "DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " WHERE REC_KEY = ?",
                            Arrays.asList(new Object[]{docId, masRecKey}), adHocConnection);
                    if (!success) {
                        return false;
                    }
                    
                    // Only active sales of this shop and POS that carry no close id yet are
                    // stamped, so sales closed before keep their earlier id.
                    success = EpbApplicationUtility.execute("UPDATE POSMAS SET CLOSE_DOC_ID = ?, CLOSE_DATE = ?  WHERE STATUS_FLG = 'A' AND SHOP_ID = ? AND POS_NO = ? AND (CLOSE_DOC_ID IS NULL OR CLOSE_DOC_ID = '')", 
                            Arrays.asList(new Object[]{
                                docId, new java.util.Date(), dayCloseShopId, dayClosePosNo
                            }), adHocConnection);
                    if (!success) {
                        return false;
                    }
                    // Audit rows are linked by writing the document id into REMARK, and only where
                    // REMARK is empty.
                    success = EpbApplicationUtility.execute("UPDATE POSAUDIT SET REMARK = ?  WHERE SHOP_ID = ? AND POS_NO = ? AND (REMARK IS NULL OR REMARK = '')", 
                            Arrays.asList(new Object[]{
                                docId, dayCloseShopId, dayClosePosNo
                            }), adHocConnection);
                    if (!success) {
                        return false;
                    }
                    
                    //Day Close print
                    //Calculate day close totals
                    ZposdayendPrint.calculateTotal(adHocConnection, new java.math.BigDecimal(masRecKey), ZposGlobal.zposlogic.zposSetting.orgId);
                    // The audit record and the print below run only after the commit; a printing
                    // error is logged and still returns true.
                    adHocConnection.commit();
                    //add Audittrail 
                    ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.DAYEND, "");
                    try {
                        ApplicationHome applicationHome = new ApplicationHome("XPOS", EpbSharedObjects.getCharset(), ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.userId);
                        ZposdayendPrint.print(applicationHome, dayClosePosNo, dayCloseDate, dayCloseMasNo);
                    } catch (Throwable ex) {
                        LOG.error("error printing day close print", ex);
                    }
                    
                    return true;
                }
            } catch (Throwable ex) {
                LOG.error("Insert day close failed!", ex);
                if (adHocConnection != null) {
                    // After this rollback success may still be true, so the finally block does not
                    // roll back again; the method then returns false.
                    adHocConnection.rollback();
                }
            } finally {
                // preparedStatement is never assigned here, so this release always receives null.
                new ZposDocumentUtility().release(preparedStatement);
                if (adHocConnection != null) {
                    if (!success) {
                        adHocConnection.rollback();
                    }
                    new ZposDocumentUtility().release(adHocConnection);
                }
            }
                    
                    // Reached when no ad hoc connection was obtained, or after an exception was
                    // caught and rolled back.
                    return false;     
        } catch (Throwable ex) {
            LOG.error("Insert day close failed!", ex);
        }
        return false;
    }
    
    private static final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposDocumentUtility.class);
        
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String OK = "OK";
    
    private static final java.math.BigDecimal ZERO = java.math.BigDecimal.ZERO;
    private static final java.math.BigDecimal ONE = java.math.BigDecimal.ONE;
    
    private static final java.math.BigDecimal MINUSONE = new java.math.BigDecimal(-1);
    
    private static final Character CHARACTER_YES = new Character('Y');
    private static final Character CHARACTER_NO = new Character('N');
    
    private static final String XPOS = "XPOS";
    
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    
    private static final String DISTRIBUTE_VIPDISC = "A";
    private static final String DISTRIBUTE_HEADDISC = "B";
    private static final String DISTRIBUTE_SALECHARGE = "C";
}
