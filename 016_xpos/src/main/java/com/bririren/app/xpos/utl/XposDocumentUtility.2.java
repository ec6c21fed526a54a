package com.bririren.app.xpos.utl;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * POS单据处理工具
 */
public class XposDocumentUtility {
    
    private static final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    
    /**
     * Builds the temporary day-close documents for this terminal in one transaction and returns
     * the record key of the combined master. It returns null if no connection is available or if
     * any step fails. The method is synchronized, so two calls cannot interleave their cleanup
     * deletes and inserts. Both calls derive keys from the same clock, so running them in parallel
     * could also produce clashing keys.
     */
    public static synchronized BigDecimal preparePosdayendDocument() {
        try {
            
            Connection con = null;
            PreparedStatement ps = null;
	    try {
                con = Engine.getAdHocConnection();
                if (con == null) {
                    return null;
                }
                // Auto-commit is off so that the cleanup deletes, the inserts and the hold-table
                // deletes are committed together by the single commit below. The catch block rolls
                // back if anything throws. An early return of null skips the commit.
                con.setAutoCommit(false);
                
                // remove temporary day close records (negative rec keys) older than 10 days
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.add(Calendar.DAY_OF_MONTH, -10);
                // Only status 'A' masters with negative keys and a document date more than 10 days
                // back are selected. The same query is run for the cigarette terminal number when
                // one is configured. The two result lists are merged so a single loop can delete
                // them all.
                List<Object> currResultList = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND STATUS_FLG = 'A' AND REC_KEY < 0 AND DOC_DATE < ?", Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.posNo, cal.getTime()}));
                List<Object> tempResultList = XposGlobal.xposlogic.xposSetting.cigarettePosNo != null && XposGlobal.xposlogic.xposSetting.cigarettePosNo.length() != 0 ? EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND STATUS_FLG = 'A' AND REC_KEY < 0 AND DOC_DATE < ?", Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.cigarettePosNo, cal.getTime()})) : new ArrayList<Object>();
                if (tempResultList != null && !tempResultList.isEmpty()) {
                    currResultList.addAll(tempResultList);
                }
                if (currResultList != null && !currResultList.isEmpty()) {
                    for (Object currBean : currResultList) {
                        BigDecimal delRecKey = ((PosDayCloseMas) currBean).getRecKey();

                        // Detail rows in POS_DAY_CLOSE_DOC and POS_DAY_CLOSE_AMT are removed
                        // before their master row. If any delete reports failure, the method stops
                        // and returns null before reaching the commit.
                        boolean exec = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[] {delRecKey}), con);
                        if (!exec) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_DOC, delRecKey:" + delRecKey);
                            return null;
                        }
                        exec = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[] {delRecKey}), con);
                        if (!exec) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_AMT, delRecKey:" + delRecKey);
                            return null;
                        }
                        exec = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(new Object[] {delRecKey}), con);
                        if (!exec) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_MAS, delRecKey:" + delRecKey);
                            return null;
                        }
                    }
                }
                
                List<Object> posDayCloseAmtTmpList = new ArrayList<Object>();
                // Only status 'B' POS documents are gathered, first for the main shop. The online
                // shop is queried only when its id is set, and the cigarette terminal only when
                // its number is set. The cigarette query filters on terminal number alone, not on
                // shop.
                List<Object> posMasList = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B'",
                        Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.shopId,
                                                    XposGlobal.xposlogic.xposSetting.posNo}));
                List<Object> posMasList2 = XposGlobal.xposlogic.xposSetting.onlineShopId != null && XposGlobal.xposlogic.xposSetting.onlineShopId.length() != 0 ? EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B'",
                        Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.onlineShopId,
                                                    XposGlobal.xposlogic.xposSetting.posNo})) : new ArrayList<Object>();
                List<Object> posMasList3 = XposGlobal.xposlogic.xposSetting.cigarettePosNo != null && XposGlobal.xposlogic.xposSetting.cigarettePosNo.length() != 0 ? EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE POS_NO = ? AND STATUS_FLG = 'B'",
                        Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.cigarettePosNo})) : new ArrayList<Object>();
                // The main payment totals are grouped by PM_ID only, so each payment-method line
                // looks its amount up by id. The online and cigarette totals below are also
                // grouped by NAME, because their lines take the name straight from the query row.
                // Those two queries are skipped, leaving an empty list, when there are no matching
                // documents.
                List<Object> payList = LocalPersistence.getResultList(Pospay.class, "SELECT PM_ID, SUM(PAY_MONEY) PAY_MONEY FROM POSPAY WHERE DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = ?) GROUP BY PM_ID",
                        new Object[]{XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.posNo, "B"});
                List<Object> payList2 = posMasList2 != null && !posMasList2.isEmpty()? LocalPersistence.getResultList(Pospay.class, "SELECT PM_ID, NAME, SUM(PAY_MONEY) PAY_MONEY FROM POSPAY WHERE DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = ?) GROUP BY PM_ID, NAME",
                        new Object[]{XposGlobal.xposlogic.xposSetting.onlineShopId, XposGlobal.xposlogic.xposSetting.posNo, "B"}) : new ArrayList<Object>();
                List<Object> payList3 = posMasList3 != null && !posMasList3.isEmpty()? LocalPersistence.getResultList(Pospay.class, "SELECT PM_ID, NAME, SUM(PAY_MONEY) PAY_MONEY FROM POSPAY WHERE DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE POS_NO = ? AND STATUS_FLG = ?) GROUP BY PM_ID, NAME",
                        new Object[]{XposGlobal.xposlogic.xposSetting.cigarettePosNo, "B"}) : new ArrayList<Object>();
                
                PosDayCloseMas posDayCloseMas = new PosDayCloseMas();

                // Every record built in this call gets a negative key counting down from this
                // base. A negative key marks a temporary day-close record, which is what the
                // cleanup query above selects. For a base of -5000, the combined master gets -5000
                // and the three shop masters get -5001, -5002 and -5003. Each detail row then
                // takes the next value through seq, so no two rows written here share a key.
                long initKey = -1L * System.currentTimeMillis();
                int seq = 0;
                
                BigDecimal tmpMasRecKey = new BigDecimal(initKey);
                BigDecimal masRecKey = new BigDecimal(initKey - ++seq);
                BigDecimal masRecKey2 = new BigDecimal(initKey - ++seq);
                BigDecimal masRecKey3 = new BigDecimal(initKey - ++seq);
                
                SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
                // The master number is the current time formatted as HHmmss and converted to a
                // number. For example, 14:05:09 becomes 140509, and 09:05:09 becomes 90509 because
                // the leading zero is lost. All masters written in this call share this number.
                String masNo = sdf.format(new Date());
                
                posDayCloseMas.setRecKey(masRecKey);
                posDayCloseMas.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posDayCloseMas.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posDayCloseMas.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                posDayCloseMas.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posDayCloseMas.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                posDayCloseMas.setMasNo(new BigDecimal(masNo));
                posDayCloseMas.setStatusFlg('A');
                posDayCloseMas.setCloseDate(new Date());
                posDayCloseMas.setCreateDate(new Date());
                posDayCloseMas.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                // siteNum must be a numeric string. Otherwise parseInt throws, the catch block
                // rolls back, and the method returns null.
                posDayCloseMas.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                // Every master written here, including the combined one, sets its voucher key to
                // the combined master's key. This is what ties the per-shop masters to the
                // combined record that is returned.
                posDayCloseMas.setVouRecKey(tmpMasRecKey.toBigInteger());
                posDayCloseAmtTmpList.add(posDayCloseMas);
                
                Integer currLineNo = 0;
                
                // An opening-float line is added only when the float amount is set and greater
                // than zero. When present, it is always line 1.
                if (XposGlobal.xposlogic.xposSetting.floatAmount != null && ZERO.compareTo(XposGlobal.xposlogic.xposSetting.floatAmount)<0) {
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                    currLineNo++;
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmt.setPmId("*FLOAT*");
                    posDayCloseAmt.setName(bundle.getString("STRING_OPEN_FLOAT"));
                    posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    posDayCloseAmt.setSystemAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmt.setVerifyAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);
                    posDayCloseAmtTmpList.add(posDayCloseAmt);
                }
                
                // Lines follow the order of the configured payment methods. Line numbers count up
                // from the float line, or from 1 when there is no float line.
                for (PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                    // When combined QR payment is enabled, the combined QR method gets no line of
                    // its own. Separate WeChat and Alipay lines are added after the loop instead.
                    if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay && posPayMethod.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay)) {
                        continue;
                    }
                    currLineNo++;
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmt.setPmId(posPayMethod.getPmId());
                    posDayCloseAmt.setName(posPayMethod.getName());
                    posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    BigDecimal payAmt = BigDecimal.ZERO;
                    
                    // The first total whose id matches is used. A method with no sales keeps a
                    // system amount of zero, so it still gets a line.
                    for (Object bean : payList) {
                        if (posPayMethod.getPmId().equals(((Pospay)bean).getPmId())) {
                            payAmt = ((Pospay)bean).getPayMoney();
                            break;
                        }
                    }
                    
                    posDayCloseAmt.setSystemAmt(payAmt);
                    // The verified amount starts equal to the system amount and the difference
                    // starts at zero.
                    posDayCloseAmt.setVerifyAmt(payAmt);
                    posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                    posDayCloseAmtTmpList.add(posDayCloseAmt);
                }
                
                if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay) {
                    for (int tempInt = 0; tempInt < 2; tempInt++) {
                        // Pass 0 handles the WeChat setting and pass 1 handles the Alipay setting.
                        // A pass whose id is empty adds no line and uses no line number.
                        String currPmId = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay;
                        String currPmName = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc;
                        if (currPmId != null && currPmId.length() != 0) {
                            currLineNo++;
                            PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                            posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                            posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                            posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                            posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                            posDayCloseAmt.setPmId(currPmId);
                            posDayCloseAmt.setName(currPmName);
                            posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                            BigDecimal payAmt = BigDecimal.ZERO;

                            for (Object bean : payList) {
                                if (currPmId.equals(((Pospay)bean).getPmId())) {
                                    payAmt = ((Pospay)bean).getPayMoney();
                                    break;
                                }
                            }

                            posDayCloseAmt.setSystemAmt(payAmt);
                            posDayCloseAmt.setVerifyAmt(payAmt);
                            posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                            posDayCloseAmtTmpList.add(posDayCloseAmt);

                        }
                    }
                }

                // The prepaid-card line is added only when its payment id is configured. It takes
                // its amount from the main shop totals like the other lines.
                if (XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId != null && XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId.length() != 0) {
                    currLineNo++;
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmt.setPmId(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId);
                    posDayCloseAmt.setName(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmName);
                    posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    BigDecimal payAmt = BigDecimal.ZERO;

                    for (Object bean : payList) {
                        if (XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId.equals(((Pospay)bean).getPmId())) {
                            payAmt = ((Pospay)bean).getPayMoney();
                            break;
                        }
                    }

                    posDayCloseAmt.setSystemAmt(payAmt);
                    posDayCloseAmt.setVerifyAmt(payAmt);
                    posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                    posDayCloseAmtTmpList.add(posDayCloseAmt);
                }

                if (posMasList != null && posMasList.size() > 0) {
                    for (int i = 0; i < posMasList.size(); i++) {
                        // seq is advanced before use here, which gives the same next key as ++seq
                        // does elsewhere.
                        seq++;
                        Posmas posmas = (Posmas) posMasList.get(i);
                        PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();

                        posDayCloseDoc.setMainRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setMasRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                        posDayCloseDoc.setPosDocId(posmas.getDocId());
                        posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                        posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                        posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());
                        
                        posDayCloseAmtTmpList.add(posDayCloseDoc);
                    }
                }
                
                if (posMasList2 != null && !posMasList2.isEmpty()) {
                    // The online shop master uses the online organisation, location and shop ids
                    // but the main terminal number. Its lines come only from the online totals,
                    // not from the configured payment methods.
                    posDayCloseMas = new PosDayCloseMas();

                    posDayCloseMas.setRecKey(masRecKey2);
                    posDayCloseMas.setOrgId(XposGlobal.xposlogic.xposSetting.onlineOrgId);
                    posDayCloseMas.setLocId(XposGlobal.xposlogic.xposSetting.onlineLocId);
                    posDayCloseMas.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                    posDayCloseMas.setShopId(XposGlobal.xposlogic.xposSetting.onlineShopId);
                    posDayCloseMas.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                    posDayCloseMas.setMasNo(new BigDecimal(masNo));
                    posDayCloseMas.setStatusFlg('A');
                    posDayCloseMas.setCloseDate(new Date());
                    posDayCloseMas.setCreateDate(new Date());
                    posDayCloseMas.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                    posDayCloseMas.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                    posDayCloseMas.setVouRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmpList.add(posDayCloseMas);
                    // Line numbers restart at 1 for each master.
                    currLineNo = 0;
                    for (Object object : payList2) {
                        Pospay pospay = (Pospay) object;
                        currLineNo++;

                        PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                        posDayCloseAmt.setMainRecKey(masRecKey2.toBigInteger());
                        posDayCloseAmt.setMasRecKey(masRecKey2.toBigInteger());
                        posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                        posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                        posDayCloseAmt.setPmId(pospay.getPmId());
                        posDayCloseAmt.setName(pospay.getName());
                        posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);

                        BigDecimal payAmt = pospay.getPayMoney();

                        posDayCloseAmt.setSystemAmt(payAmt);
                        posDayCloseAmt.setVerifyAmt(payAmt);
                        posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                        posDayCloseAmtTmpList.add(posDayCloseAmt);
                    }
                    if (posMasList2.size() > 0) {
                        for (int i = 0; i < posMasList2.size(); i++) {
                            seq++;
                            Posmas posmas = (Posmas) posMasList2.get(i);
                            PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();

                            posDayCloseDoc.setMainRecKey(masRecKey2.toBigInteger());
                            posDayCloseDoc.setMasRecKey(masRecKey2.toBigInteger());
                            posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                            posDayCloseDoc.setPosDocId(posmas.getDocId());
                            posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                            posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                            posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());

                            posDayCloseAmtTmpList.add(posDayCloseDoc);
                        }
                    }
                }
                if (posMasList3 != null && !posMasList3.isEmpty()) {
                    posDayCloseMas = new PosDayCloseMas();

                    // The cigarette master uses the cigarette organisation, location, terminal and
                    // shop ids throughout.
                    posDayCloseMas.setRecKey(masRecKey3);
                    posDayCloseMas.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                    posDayCloseMas.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                    posDayCloseMas.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                    posDayCloseMas.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                    posDayCloseMas.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                    posDayCloseMas.setMasNo(new BigDecimal(masNo));
                    posDayCloseMas.setStatusFlg('A');
                    posDayCloseMas.setCloseDate(new Date());
                    posDayCloseMas.setCreateDate(new Date());
                    posDayCloseMas.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                    posDayCloseMas.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                    posDayCloseMas.setVouRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmpList.add(posDayCloseMas);
                    currLineNo = 0;
                    for (Object object : payList3) {
                        Pospay pospay = (Pospay) object;
                        currLineNo++;

                        PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                        posDayCloseAmt.setMainRecKey(masRecKey3.toBigInteger());
                        posDayCloseAmt.setMasRecKey(masRecKey3.toBigInteger());
                        posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                        posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                        posDayCloseAmt.setPmId(pospay.getPmId());
                        posDayCloseAmt.setName(pospay.getName());
                        posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);

                        BigDecimal payAmt = pospay.getPayMoney();

                        posDayCloseAmt.setSystemAmt(payAmt);
                        posDayCloseAmt.setVerifyAmt(payAmt);
                        posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                        posDayCloseAmtTmpList.add(posDayCloseAmt);
                    }
                    if (posMasList3.size() > 0) {
                        for (int i = 0; i < posMasList3.size(); i++) {
                            seq++;
                            Posmas posmas = (Posmas) posMasList3.get(i);
                            PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();

                            posDayCloseDoc.setMainRecKey(masRecKey3.toBigInteger());
                            posDayCloseDoc.setMasRecKey(masRecKey3.toBigInteger());
                            posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                            posDayCloseDoc.setPosDocId(posmas.getDocId());
                            posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                            posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                            posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());

                            posDayCloseAmtTmpList.add(posDayCloseDoc);
                        }
                    }
                }
                
                // This is the combined master, keyed by the base key itself. Its lines are rebuilt
                // from the main shop totals, and the online and cigarette totals are then merged
                // into them below.
                PosDayCloseMas posDayCloseMasTmp = new PosDayCloseMas();
                posDayCloseMasTmp.setRecKey(tmpMasRecKey);
                posDayCloseMasTmp.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posDayCloseMasTmp.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posDayCloseMasTmp.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                posDayCloseMasTmp.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posDayCloseMasTmp.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                posDayCloseMasTmp.setMasNo(new BigDecimal(masNo));
                posDayCloseMasTmp.setStatusFlg('A');
                posDayCloseMasTmp.setCloseDate(new Date());
                posDayCloseMasTmp.setCreateDate(new Date());
                posDayCloseMasTmp.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                posDayCloseMasTmp.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                posDayCloseMasTmp.setVouRecKey(tmpMasRecKey.toBigInteger());
                posDayCloseAmtTmpList.add(posDayCloseMasTmp);
                
                List<PosDayCloseAmt> posDayCloseAmtTmpList2 = new ArrayList<PosDayCloseAmt>();
                
                // The combined master gets the same line sequence as the main shop master: float
                // first, then payment methods, then the WeChat and Alipay lines.
                currLineNo = 0;
                if (XposGlobal.xposlogic.xposSetting.floatAmount != null && ZERO.compareTo(XposGlobal.xposlogic.xposSetting.floatAmount)<0) {
                    PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();
                    currLineNo++;
                    
                    posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmtTmp.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmtTmp.setPmId("*FLOAT*");
                    posDayCloseAmtTmp.setName(bundle.getString("STRING_OPEN_FLOAT"));
                    posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    posDayCloseAmtTmp.setSystemAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmtTmp.setVerifyAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);
                    posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);
                }
                
                for (PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                    if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay && posPayMethod.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay)) {
                        continue;
                    }
                    currLineNo++;
                    PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();

                    posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmtTmp.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmtTmp.setPmId(posPayMethod.getPmId());
                    posDayCloseAmtTmp.setName(posPayMethod.getName());
                    posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    BigDecimal payAmt = BigDecimal.ZERO;
                    
                    for (Object bean : payList) {
                        if (posPayMethod.getPmId().equals(((Pospay)bean).getPmId())) {
                            payAmt = ((Pospay)bean).getPayMoney();
                            break;
                        }
                    }
                    
                    posDayCloseAmtTmp.setSystemAmt(payAmt);
                    posDayCloseAmtTmp.setVerifyAmt(payAmt);
                    posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);

                    posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);
                }
                
                if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay) {
                    for (int tempInt = 0; tempInt < 2; tempInt++) {
                        String currPmId = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay;
                        String currPmName = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc;
                        if (currPmId != null && currPmId.length() != 0) {
                            currLineNo++;
                            PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();

                            posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                            posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                            posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                            posDayCloseAmtTmp.setLineNo(new BigDecimal(currLineNo));
                            posDayCloseAmtTmp.setPmId(currPmId);
                            posDayCloseAmtTmp.setName(currPmName);
                            posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                            BigDecimal payAmt = BigDecimal.ZERO;

                            for (Object bean : payList) {
                                if (currPmId.equals(((Pospay)bean).getPmId())) {
                                    payAmt = ((Pospay)bean).getPayMoney();
                                    break;
                                }
                            }

                            posDayCloseAmtTmp.setSystemAmt(payAmt);
                            posDayCloseAmtTmp.setVerifyAmt(payAmt);
                            posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);

                            posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);

                        }
                    }
                }
                
                // merge the online and cigarette payments into the combined temporary record
                for (int tempInt = 0; tempInt < 2; tempInt++) {
                    List<Object> payListTemp = tempInt == 0 ? payList2 : payList3;
                    if (payListTemp != null && !payListTemp.isEmpty()) {
                        
                        for (Object object : payListTemp) {
                            Pospay pospay = (Pospay) object;
                            boolean isFind = false;
                            for (PosDayCloseAmt currPosDayCloseAmt : posDayCloseAmtTmpList2) {
                                // A total whose payment id already has a line is added to that
                                // line's system amount. The loop stops at the first line with a
                                // matching id.
                                if (pospay.getPmId().equals(currPosDayCloseAmt.getPmId())) {
                                    currPosDayCloseAmt.setSystemAmt(currPosDayCloseAmt.getSystemAmt().add(pospay.getPayMoney()));
                                    isFind = true;
                                    break;
                                }
                            }

                            if (!isFind) {
                                PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();

                                posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                                posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                                posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                                // A payment id not seen before is appended with the next line
                                // number after the current last line. For example, with 4 lines
                                // the new line becomes line 5.
                                posDayCloseAmtTmp.setLineNo(new BigDecimal(posDayCloseAmtTmpList2.size() + 1));
                                posDayCloseAmtTmp.setPmId(pospay.getPmId());
                                posDayCloseAmtTmp.setName(pospay.getName());
                                posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);

                                BigDecimal payAmt = pospay.getPayMoney();

                                posDayCloseAmtTmp.setSystemAmt(payAmt);
                                posDayCloseAmtTmp.setVerifyAmt(payAmt);
                                posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);

                                posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);
                            }

                        }
                    }
                }
                
                // The combined master's lines are appended after it in the list. In the persisted
                // list, each master comes before its own lines.
                posDayCloseAmtTmpList.addAll(posDayCloseAmtTmpList2);
                
                boolean exec = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(posDayCloseAmtTmpList, con);
                if (!exec) {
                    return null;
                }

                // Held sale lines and held headers dated before today are cleared in the same
                // transaction as the day-close records.
                exec = EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_DATE < ?", Arrays.asList(new Object[] {BusinessUtility.today()}), con);
                exec = EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_DATE < ?", Arrays.asList(new Object[] {BusinessUtility.today()}), con);
                
                con.commit();
                // The caller receives the combined master's key. A null result always means
                // nothing from this call was committed through the commit here.
                return tmpMasRecKey;
                
            } catch (Throwable t) {
                    LOG.error(t);
                    if (con != null) {
                        con.rollback();
                    }
                    return null;
            } finally {
                    // The statement and connection are released on every path, including the early
                    // returns and the catch block.
                    new XposDocumentUtility().release(ps);
                    new XposDocumentUtility().release(con);
            }
            
        } catch (Throwable t) {
            LOG.error(t);
            return null;
        }
    }
    
}
