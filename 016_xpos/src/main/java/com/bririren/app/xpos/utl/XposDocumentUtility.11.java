package com.bririren.app.xpos.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosSeqNo;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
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
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposDocumentUtility {

    /**
     * Closes the day for the first PosDayCloseMas in srcEntities. It marks that close's documents,
     * uploads the close records and sequence number, advances the day close sequence, stamps the
     * close document id onto open POSMAS and POSAUDIT rows, commits, then prints. Returns false if
     * there is no master, no POS_REG_MAS row for its POS number, or any step fails.
     */
    private boolean addPosdayendDocument(List<Object> srcEntities, int dayendppt_option) {
        try {
            BigInteger masRecKey; // select mas rec_key
            String posNo = null;
            String shopId = null;
            masRecKey = null;
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateTimeString = dateTimeFormat.format(new Date());
            // The master number is the current timestamp followed by the option digits, e.g.
            // 20240105143000 with option 2 gives 202401051430002. It must stay numeric, since it
            // is parsed into a BigDecimal.
            String tmpMasNo = dateTimeString + dayendppt_option;
            // only the first day close master is handled
            for (Object bean : srcEntities) {
                if (bean instanceof PosDayCloseMas) {
                    masRecKey = ((PosDayCloseMas) bean).getRecKey().toBigInteger();
                    posNo = ((PosDayCloseMas) bean).getPosNo();
                    shopId = ((PosDayCloseMas) bean).getShopId();
                    ((PosDayCloseMas) bean).setMasNo(new BigDecimal(tmpMasNo));
                    break;
                }
            }
            if (masRecKey == null) {
                return false;
            }

            // select from pos reg mas
            List<Object> entities = LocalPersistence.getResultList(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?", new Object[]{posNo});
            if (entities == null || entities.isEmpty()) {
                return false;
            }
            PosRegMas posRegMas = (PosRegMas) entities.get(0);
            entities.clear();

            // select from pos_seq_no
            entities = LocalPersistence.getResultList(PosSeqNo.class, "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?", new Object[]{posNo});
            PosSeqNo posSeqNoForMerge = (entities == null || entities.isEmpty())? null:(PosSeqNo) entities.get(0);
            // With no POS_SEQ_NO row the sequence starts at 1. Otherwise it is the stored value
            // plus one, e.g. 41 becomes 42.
            int daycloseSeqNo = (posSeqNoForMerge == null) ? 1 : (posSeqNoForMerge.getDaycloseSeqNo().intValue() + 1);
            // The document id is the POS number, the same timestamp as the master number, and the
            // sequence formatted with the width argument 6.
            String docId = posNo + dateTimeString + XposStringParser.setNoFormat(daycloseSeqNo, new BigInteger("6"));
            // When no sequence row exists yet, the register's rec key is uploaded instead. This
            // matches the rec key given to the new PosSeqNo created below.
            BigDecimal seqNoRecKey = (entities != null && !entities.isEmpty()) ? ((PosSeqNo) entities.get(0)).getRecKey() : posRegMas.getRecKey();

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            boolean rollbackFlag = false;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                // Autocommit is off, so every update below, up to the explicit commit, succeeds or
                // fails as one unit on this single connection.
                adHocConnection.setAutoCommit(false);

                // collect rec keys for upload
                BigDecimal prepareUploadMasRecKey = null;
                List<BigDecimal> prepareUploadDocRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareUploadAmtRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareUploadDtlRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareUploadSeqRecKeyList = new ArrayList<BigDecimal>();

                // mas rec key
                prepareUploadMasRecKey = new BigDecimal(masRecKey);

                // amt rec key
                for (Object bean : srcEntities) {
                    if (bean instanceof PosDayCloseAmt) {
                        PosDayCloseAmt posDayCloseAmt = (PosDayCloseAmt) bean;
                        prepareUploadAmtRecKeyList.add(posDayCloseAmt.getRecKey());
                    }
                }

                // doc rec key
                for (Object bean : srcEntities) {
                    if (bean instanceof PosDayCloseDoc) {
                        PosDayCloseDoc posDayCloseDoc = (PosDayCloseDoc) bean;
                        prepareUploadDocRecKeyList.add(posDayCloseDoc.getRecKey());
                    }
                }

                // mark the documents of this day close
                if (!EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'D', LASTUPDATE_USER_ID = ? "
                        + "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? )", Arrays.asList(new Object[]{XposGlobal.xposlogic.xposSetting.userId, masRecKey}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                prepareUploadSeqRecKeyList.add(seqNoRecKey);

                // Uploads run inside the open transaction and before the local sequence and master
                // updates. An upload failure therefore leaves the sequence and master unchanged.
                boolean result = PosUploadDataToServer.uploadPosDayEndDocument(adHocConnection, prepareUploadMasRecKey, prepareUploadDocRecKeyList, prepareUploadAmtRecKeyList, prepareUploadDtlRecKeyList);
                if (!result) {
                    rollbackFlag = true;
                    return false;
                }
                result = PosUploadDataToServer.uploadPosSeqNo(adHocConnection, prepareUploadSeqRecKeyList);
                if (!result) {
                    rollbackFlag = true;
                    return false;
                }

                // update seq no
                if (posSeqNoForMerge == null) {
                    posSeqNoForMerge = new PosSeqNo();
                    posSeqNoForMerge.setPosNo(posRegMas.getPosNo());
                    posSeqNoForMerge.setRecKey(posRegMas.getRecKey());
                    posSeqNoForMerge.setCreateDate(new Date());
                    posSeqNoForMerge.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                    posSeqNoForMerge.setDaycloseSeqNo(daycloseSeqNo);
                    List<Object> entitiesForPersist = new ArrayList<Object>();
                    entitiesForPersist.add(posSeqNoForMerge);
                    if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesForPersist, adHocConnection)) {
                        rollbackFlag = true;
                        return false;
                    }
                } else {
                    if (!EpbApplicationUtility.execute("UPDATE POS_SEQ_NO SET DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " "
                            + "WHERE POS_NO = ?", Arrays.asList(new Object[]{posNo}), adHocConnection)) {
                        rollbackFlag = true;
                        return false;
                    }
                }

                // update day close master
                if (!EpbApplicationUtility.execute("UPDATE POS_DAY_CLOSE_MAS SET STATUS_FLG = 'I', DOC_ID = ?,"
                        + "DAYCLOSE_SEQ_NO = " + daycloseSeqNo + "," + "VOU_REC_KEY = NULL "
                        + "WHERE REC_KEY = ?", Arrays.asList(new Object[]{docId, masRecKey}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                // update posmas
                if (!EpbApplicationUtility.execute("UPDATE POSMAS SET CLOSE_DOC_ID = ?, CLOSE_DATE = ?  WHERE STATUS_FLG = 'A' AND SHOP_ID = ? AND POS_NO = ? AND (CLOSE_DOC_ID IS NULL OR CLOSE_DOC_ID = '')", Arrays.asList(new Object[]{docId, new Date(), shopId, posNo}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                // update posaudit
                if (!EpbApplicationUtility.execute("UPDATE POSAUDIT SET REMARK = ?  WHERE SHOP_ID = ? AND POS_NO = ? AND (REMARK IS NULL OR REMARK = '')", Arrays.asList(new Object[]{docId, shopId, posNo}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                // commit
                adHocConnection.commit();

                // audit trail
                XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.DAYEND, "");
                
                // day end print
                try {
                    ApplicationHome applicationHome = new ApplicationHome("XPOS", EpbSharedObjects.getCharset(), XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.userId);
                    XposdayendPrint.print(applicationHome, new BigDecimal(masRecKey));
                } catch (Throwable th) {
                    LOG.error("error printing day close print", th);
                }
            } catch (Throwable th) {
                LOG.error("Insert day close failed!", th);
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                    rollbackFlag = false;
                }
                return false;
            } finally {
                new XposDocumentUtility().release(preparedStatement);
                if (adHocConnection != null) {
                    // rollbackFlag is set only by the early returns that follow a failed
                    // statement. Rolling back here undoes the POSMAS status change and any
                    // sequence update already made on this connection before it is released.
                    if (rollbackFlag) {
                        adHocConnection.rollback();
                    }
                    new XposDocumentUtility().release(adHocConnection);
                }
            }
            return true;
        } catch (Throwable th) {
            LOG.error("Insert day close failed!", th);
        }
        return false;
    }

    private final static ResourceBundle bundle = java.util.ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());                  // NOI18N
    private final static Log LOG = LogFactory.getLog(XposDocumentUtility.class);
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String OK = "OK";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal MINUSONE = new BigDecimal(-1);
    private static final Character CHARACTER_YES = new Character('Y');
    private static final Character CHARACTER_NO = new Character('N');
    private final static String XPOS = "XPOS";
    private final static String POSMAS = "POSMAS";
    private final static String POSLINE = "POSLINE";
    private final static String POSPAY = "POSPAY";
    private static final String DISTRIBUTE_VIPDISC = "A";
    private static final String DISTRIBUTE_HEADDISC = "B";
    private static final String DISTRIBUTE_SALECHARGE = "C";
}
