package com.bririren.app.zpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposDocumentUtility {
    
    private static final                    ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log                LOG = LogFactory.getLog(ZposDocumentUtility.class);
    private static final BigDecimal         ZERO = BigDecimal.ZERO;
    private static final BigDecimal         ONE = BigDecimal.ONE;
    
    /**
     * Builds a pending day-close (master, amount per payment method, link per open sale) and
     * returns the master key, or null when no connection is available or any step fails.
     * Synchronized so two day-ends cannot interleave on the same terminal.
     */
    public static synchronized BigDecimal preparePosdayendDocument() {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return null;
                } else {
                    adHocConnection.setAutoCommit(false);
                }
                // delete posday_close_mas when rec_key < 0. 只刪除 10 天前的資料
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.DAY_OF_MONTH, -10);
                // Only local day-close records older than ten days are purged; newer ones stay.
                // Children are deleted before the master, and any failed delete returns null
                // without a commit, so the catch-all rollback never runs and nothing is saved; the
                // connection is simply closed in finally.
                List<Object> deleteList = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND STATUS_FLG = 'A' AND REC_KEY < 0 AND DOC_DATE < ?", Arrays.asList(ZposGlobal.zposlogic.zposSetting.posNo, calendar.getTime()));
                if (deleteList != null && !deleteList.isEmpty()) {
                    for (Object obj : deleteList) {
                        BigDecimal delRecKey = ((PosDayCloseMas)obj).getRecKey();
                        boolean ok = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", Arrays.asList(delRecKey), adHocConnection);
                        if (!ok) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_DOC, delRecKey:" + delRecKey);
                            return null;
                        }
                        ok = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", Arrays.asList(delRecKey), adHocConnection);
                        if (!ok) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_AMT, delRecKey:" + delRecKey);
                            return null;
                        }
                        ok = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(delRecKey), adHocConnection);
                        if (!ok) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_MAS, delRecKey:" + delRecKey);
                            return null;
                        }
                    }
                }
                List<Object> srcEntities = new ArrayList<>();
                List<Object> posmasEntities = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B'", Arrays.asList(ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposSetting.posNo) );
                // For base-currency payments (rate 1) the net amount is receive minus change; for
                // foreign ones the stored money fields are used. MIN of the rate picks one rate
                // per method when several appear.
                List<Object> pospayEntities = LocalPersistence.getResultList(Pospay.class, 
                        "SELECT PM_ID, SUM(CASE WHEN PAY_CURR_RATE = 1 THEN PAY_RECEIVE - PAY_CHANGE ELSE PAY_MONEY END) PAY_MONEY, " +
                        "SUM(CASE WHEN PAY_CURR_RATE = 1 THEN PAY_RECEIVE - PAY_CHANGE ELSE PAY_CURR_MONEY END) PAY_CURR_MONEY, " +
                        "MIN(PAY_CURR_RATE) PAY_CURR_RATE " +
                        "FROM POSPAY WHERE DOC_ID IN " +
                        "(SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = ?) " + 
                        "GROUP BY PM_ID", 
                        new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposSetting.posNo, "B"} );

                PosDayCloseMas posDayCloseMas = new PosDayCloseMas();
                // Record keys are negative millisecond timestamps, so they never clash with
                // positive server-assigned keys; the cleanup above relies on REC_KEY < 0 to find
                // only these local day-close records. Each child key is initKey minus a running
                // seq, e.g. initKey -1700000000000 gives master -1700000000000 and first child
                // -1700000000001.
                long initKey = -1 * System.currentTimeMillis();
                int seq = 0;
                BigDecimal masRecKey = new BigDecimal(initKey - seq);
            
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HHmmss");
                // The master number is the current time as HHmmss, so two closes within the same
                // second share a number.
                String masNo = hhmmssSimpleDateFormat.format(new Date());
                posDayCloseMas.setRecKey(masRecKey);
                posDayCloseMas.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                posDayCloseMas.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                posDayCloseMas.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                posDayCloseMas.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                posDayCloseMas.setDocDate(ZposCommonUtility.getTruncDate(new Date()));
                posDayCloseMas.setMasNo(new BigDecimal(masNo));
                posDayCloseMas.setStatusFlg('A');
                posDayCloseMas.setCloseDate(new Date());
                posDayCloseMas.setCreateDate(new Date());
                posDayCloseMas.setCreateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                // Throws NumberFormatException if siteNum is not numeric, which the outer catch
                // turns into a null return.
                posDayCloseMas.setSiteNum(Integer.parseInt(ZposGlobal.zposlogic.zposSetting.siteNum));
                srcEntities.add(posDayCloseMas);

                Integer lineNo = 0;
                // The opening float gets its own line only when it is set and above zero; it
                // always occupies line 1, ahead of the payment methods.
                if (ZposGlobal.zposlogic.zposSetting.floatAmount != null && ZERO.compareTo(ZposGlobal.zposlogic.zposSetting.floatAmount) < 0) {
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(++lineNo));
                    posDayCloseAmt.setPmId("*FLOAT*");
                    posDayCloseAmt.setName(bundle.getString("STRING_OPEN_FLOAT"));
                    posDayCloseAmt.setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                    posDayCloseAmt.setSystemAmt(ZposGlobal.zposlogic.zposSetting.floatAmount);
                    posDayCloseAmt.setVerifyAmt(ZposGlobal.zposlogic.zposSetting.floatAmount);
                    posDayCloseAmt.setSystemAmtHome(ZposGlobal.zposlogic.zposSetting.floatAmount);
                    posDayCloseAmt.setSystemCurrRate(ONE);
                    posDayCloseAmt.setDiffAmt(ZERO);

                    srcEntities.add(posDayCloseAmt);
                }
                for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                    // When QR combine pay is on, the combined method is skipped here and replaced
                    // below by separate WeChat and Alipay lines, so its totals are never counted
                    // twice.
                    if (ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay && posPayMethod.getPmId().equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay)) {
                        continue;
                    }
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(++lineNo));
                    posDayCloseAmt.setPmId(posPayMethod.getPmId());
                    posDayCloseAmt.setName(posPayMethod.getName());
                    posDayCloseAmt.setCurrId((posPayMethod.getCurrId() != null && posPayMethod.getCurrId().length() != 0) ? posPayMethod.getCurrId() : ZposGlobal.zposlogic.zposSetting.currId);
                    BigDecimal systemAmt = ZERO;
                    BigDecimal systemAmtHome = ZERO;
                    BigDecimal systemCurrRate = ZERO;
                    // Methods with no payments this session keep zero system amount, zero home
                    // amount and a zero rate.
                    for (Object obj : pospayEntities) {
                        if (posPayMethod.getPmId().equals(((Pospay)obj).getPmId())) {
                            systemAmt = ((Pospay)obj).getPayCurrMoney();
                            systemAmtHome = ((Pospay)obj).getPayMoney();
                            systemCurrRate = ((Pospay)obj).getPayCurrRate();
                            break;
                        }
                    }
                    
                    posDayCloseAmt.setSystemAmt(systemAmt);
                    // Verified amount starts equal to the system amount, so the difference starts
                    // at zero until the user counts cash.
                    posDayCloseAmt.setVerifyAmt(systemAmt);
                    posDayCloseAmt.setSystemAmtHome(systemAmtHome);
                    posDayCloseAmt.setSystemCurrRate(systemCurrRate);
                    posDayCloseAmt.setDiffAmt(ZERO);

                    srcEntities.add(posDayCloseAmt);
                }
                if (ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay) {
                    // Index 0 is WeChat and 1 is Alipay; either is skipped when its method id is
                    // blank, which leaves no gap in line numbers because lineNo only increments
                    // for written lines.
                    for (int i = 0; i < 2; i++) {
                        String pmId = i == 0 ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat : ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay;
                        String pmName = i == 0 ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc : ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc;
                        if (pmId == null || pmId.length() == 0) {
                            continue;
                        }
                        PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                        posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                        posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                        posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                        posDayCloseAmt.setLineNo(new BigDecimal(++lineNo));
                        posDayCloseAmt.setPmId(pmId);
                        posDayCloseAmt.setName(pmName);
                        posDayCloseAmt.setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                        BigDecimal systemAmt = ZERO;
                        BigDecimal systemAmtHome = ZERO;
                        BigDecimal systemCurrRate = ZERO;
                        for (Object obj : pospayEntities) {
                            if (pmId.equals(((Pospay)obj).getPmId())) {
                                systemAmt = ((Pospay)obj).getPayCurrMoney();
                                systemAmtHome = ((Pospay)obj).getPayMoney();
                                systemCurrRate = ((Pospay)obj).getPayCurrRate();
                                break;
                            }
                        }

                        posDayCloseAmt.setSystemAmt(systemAmt);
                        posDayCloseAmt.setVerifyAmt(systemAmt);
                        posDayCloseAmt.setSystemAmtHome(systemAmtHome);

                        posDayCloseAmt.setSystemCurrRate(systemCurrRate);
                        posDayCloseAmt.setDiffAmt(ZERO);

                        srcEntities.add(posDayCloseAmt);
                    }
                }

                if (posmasEntities != null && posmasEntities.size() > 0) {
                    for (int i = 0; i < posmasEntities.size(); i ++) {
                        // seq keeps climbing from where the amount lines stopped, so document keys
                        // never repeat an amount line key under the same master.
                        seq++;
                        Posmas posmas = (Posmas)posmasEntities.get(i);
                        PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();
                        posDayCloseDoc.setMainRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setMasRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                        posDayCloseDoc.setPosDocId(posmas.getDocId());
                        posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                        posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                        posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());

                        srcEntities.add(posDayCloseDoc);
                    }
                }
                // The master, amount lines and document links are saved in one call on the same
                // uncommitted connection, so they commit together.
                boolean success = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(
                        srcEntities, adHocConnection);

                if (!success) {
                    return null;
                }
                
                // 重置 POSLINE_HOLD / POSMAS_HOLD
                EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_DATE < ?", Arrays.asList(BusinessUtility.today()), adHocConnection);
                EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_DATE < ?", Arrays.asList(BusinessUtility.today()), adHocConnection);

                adHocConnection.commit();

                return masRecKey;
            } catch (Throwable ex) {
                LOG.error(ex);
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                }

                return null;
            } finally {
                // Both resources are closed on every path, including the early null returns.
                new ZposDocumentUtility().release(preparedStatement);
                new ZposDocumentUtility().release(adHocConnection);
            }
        } catch (Throwable ex) {
            LOG.error(ex);

            return null;
        }
    }
    
    /**
     * Reloads the day-close saved under the given key with all its amount and document rows and
     * hands them on as one batch. Returns true when the loop completes, even if no master matched.
     */
    public static synchronized boolean addPosdayendDocument(BigDecimal masRecKeyTmp) {
        try {
            int c = 0;
            List<Object> srcEntities = new ArrayList<>();
            List<Object> masEntities = LocalPersistence.getResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", new Object[]{masRecKeyTmp});
            for (Object posDayCloseMas : masEntities) {
                // The list is rebuilt for every master so each batch holds exactly one master and
                // its own children.
                srcEntities.clear();
                srcEntities.add(posDayCloseMas);
                BigDecimal masRecKey = ((PosDayCloseMas)posDayCloseMas).getRecKey();

                List<Object> amtEntities = LocalPersistence.getResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                srcEntities.addAll(amtEntities);

                List<Object> docEntities = LocalPersistence.getResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                srcEntities.addAll(docEntities);

                // c counts batches from 1 and is passed along with each one.
                c++;
                new ZposDocumentUtility().addPosdayendDocument(srcEntities, c);
            }
            return true;
        } finally {
            // 重置 POSLINE_HOLD / POSMAS_HOLD
            EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD", Collections.EMPTY_LIST);
            EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD", Collections.EMPTY_LIST);
        }
    }

    /**
     * Closes a statement, result set or connection; null or any other type is ignored, and close
     * errors are only logged so cleanup never throws.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement)resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet)resource).close();
            } else if (resource instanceof Connection) {
                ((Connection)resource).close();
            }
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }
}
