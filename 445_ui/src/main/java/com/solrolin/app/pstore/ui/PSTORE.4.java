package com.solrolin.app.pstore.ui;

import com.bririren.beans.ProstoreStore;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.ProstoreLog;
import com.bririren.pst.entity.ProstoreTrnLog;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class PSTORE extends javax.swing.JInternalFrame implements EpbApplication {

    private boolean autoCreateLogAfterQuery() {
        try {
            String autoGenContSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOGENCONT");
            String defStoreIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFSTOREID");
            String orgId = applicationHomeVariable.getHomeOrgId();
            String procureId = procureIdTextField.getText();
            
            String statusFlg = "%";
            
            // Get criteria values
            String stkIdInClause = stkIdCollectorButton.getSelectedKeysInClause();
            String brandIdInClause = brandIdCollectorButton.getSelectedKeysInClause();
            String cat1IdInClause = cat1IdCollectorButton.getSelectedKeysInClause();
            String cat2IdInClause = cat2IdCollectorButton.getSelectedKeysInClause();
            String cat3IdInClause = cat3IdCollectorButton.getSelectedKeysInClause();
            String cat4IdInClause = cat4IdCollectorButton.getSelectedKeysInClause();
            String cat5IdInClause = cat5IdCollectorButton.getSelectedKeysInClause();
            String cat6IdInClause = cat6IdCollectorButton.getSelectedKeysInClause();
            String cat7IdInClause = cat7IdCollectorButton.getSelectedKeysInClause();
            String cat8IdInClause = cat8IdCollectorButton.getSelectedKeysInClause();
            String suppIdInClause = suppIdCollectorButton.getSelectedKeysInClause();
            String repWeek1Flg = week1RadioButton.isSelected() ? "Y" : "N";
            String repWeek2Flg = week2RadioButton.isSelected() ? "Y" : "N";
            String repWeek3Flg = week3RadioButton.isSelected() ? "Y" : "N";
            String repWeek4Flg = week4RadioButton.isSelected() ? "Y" : "N";
            String repWeek5Flg = week5RadioButton.isSelected() ? "Y" : "N";
            String repWeek6Flg = week6RadioButton.isSelected() ? "Y" : "N";
            String repWeek7Flg = week7RadioButton.isSelected() ? "Y" : "N";

            String stkClause = "";
            String brandClause = "";
            String cat1Clause = "";
            String cat2Clause = "";
            String cat3Clause = "";
            String cat4Clause = "";
            String cat5Clause = "";
            String cat6Clause = "";
            String cat7Clause = "";
            String cat8Clause = "";
            String suppClause = "";

            if (stkIdInClause != null && !stkIdInClause.isEmpty()) {
                stkClause = " AND " + stkIdInClause;
            } else {

                if (stkIdTextField.getText() != null && stkIdTextField.getText().length() > 0) {
                    stkClause = " AND STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'" + stkIdTextField.getText().replace("'", "''") + "'";
                }

                if (stkId2TextField.getText() != null && stkId2TextField.getText().length() > 0) {
                    stkClause = stkClause + " AND STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
                }
            }


            if (brandIdInClause != null && !brandIdInClause.isEmpty()) {
                brandClause = brandIdInClause;
            } else if (brandIdTextField.getText() != null && brandIdTextField.getText().length() > 0) {
                brandClause = " AND BRAND_ID LIKE '" + brandIdTextField.getText().replace("'", "''") + "'";
            }

            if (cat1IdInClause != null && !cat1IdInClause.isEmpty()) {
                cat1Clause = cat1IdInClause;
            } else if (cat1IdTextField.getText() != null && cat1IdTextField.getText().length() > 0) {
                cat1Clause = " AND CAT1_ID LIKE '" + cat1IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat2IdInClause != null && !cat2IdInClause.isEmpty()) {
                cat2Clause = cat2IdInClause;
            } else if (cat2IdTextField.getText() != null && cat2IdTextField.getText().length() > 0) {
                cat2Clause = " AND CAT2_ID LIKE '" + cat2IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat3IdInClause != null && !cat3IdInClause.isEmpty()) {
                cat3Clause = cat3IdInClause;
            } else if (cat3IdTextField.getText() != null && cat3IdTextField.getText().length() > 0) {
                cat3Clause = " AND CAT3_ID LIKE '" + cat3IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat4IdInClause != null && !cat4IdInClause.isEmpty()) {
                cat4Clause = cat4IdInClause;
            } else if (cat4IdTextField.getText() != null && cat4IdTextField.getText().length() > 0) {
                cat4Clause = " AND CAT4_ID LIKE '" + cat4IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat5IdInClause != null && !cat5IdInClause.isEmpty()) {
                cat5Clause = cat5IdInClause;
            } else if (cat5IdTextField.getText() != null && cat5IdTextField.getText().length() > 0) {
                cat5Clause = " AND CAT5_ID LIKE '" + cat5IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat6IdInClause != null && !cat6IdInClause.isEmpty()) {
                cat6Clause = cat6IdInClause;
            } else if (cat6IdTextField.getText() != null && cat6IdTextField.getText().length() > 0) {
                cat6Clause = " AND CAT6_ID LIKE '" + cat6IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat7IdInClause != null && !cat7IdInClause.isEmpty()) {
                cat7Clause = cat7IdInClause;
            } else if (cat7IdTextField.getText() != null && cat7IdTextField.getText().length() > 0) {
                cat7Clause = " AND CAT7_ID LIKE '" + cat7IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat8IdInClause != null && !cat8IdInClause.isEmpty()) {
                cat8Clause = cat8IdInClause;
            } else if (cat8IdTextField.getText() != null && cat8IdTextField.getText().length() > 0) {
                cat8Clause = " AND CAT8_ID LIKE '" + cat8IdTextField.getText().replace("'", "''") + "'";
            }

            if (suppIdInClause != null && !suppIdInClause.isEmpty()) {
                
                suppClause = " AND STK_ID IN " +
                        "(SELECT STK_ID FROM SUPPLIER_STKMAS_SUPP " +
                        "WHERE " + suppIdInClause +
                        " AND ORG_ID = '" + orgId + "' " +
                        ("Y".equals(repWeek2Flg) ? " AND REP_WEEK2_FLG = 'Y'" :
                            "Y".equals(repWeek3Flg) ? " AND REP_WEEK3_FLG = 'Y'" :
                                "Y".equals(repWeek4Flg) ? " AND REP_WEEK4_FLG = 'Y'" :
                                    "Y".equals(repWeek5Flg) ? " AND REP_WEEK5_FLG = 'Y'" :
                                        "Y".equals(repWeek6Flg) ? " AND REP_WEEK6_FLG = 'Y'" :
                                            "Y".equals(repWeek7Flg) ? " AND REP_WEEK7_FLG = 'Y'"
                        : " AND REP_WEEK1_FLG = 'Y'"
                        ) +
                        ")";
            } else if (suppIdTextField.getText() != null && suppIdTextField.getText().length() > 0) {
                
                suppClause = " AND STK_ID IN " +
                        "(SELECT STK_ID FROM SUPPLIER_STKMAS_SUPP " +
                        "WHERE SUPP_ID = '" + suppIdTextField.getText().replace("'", "''") + "' " +
                        "AND ORG_ID = '" + orgId + "' " +
                        ("Y".equals(repWeek2Flg) ? " AND REP_WEEK2_FLG = 'Y'" :
                            "Y".equals(repWeek3Flg) ? " AND REP_WEEK3_FLG = 'Y'" :
                                "Y".equals(repWeek4Flg) ? " AND REP_WEEK4_FLG = 'Y'" :
                                    "Y".equals(repWeek5Flg) ? " AND REP_WEEK5_FLG = 'Y'" :
                                        "Y".equals(repWeek6Flg) ? " AND REP_WEEK6_FLG = 'Y'" :
                                            "Y".equals(repWeek7Flg) ? " AND REP_WEEK7_FLG = 'Y'"
                        : " AND REP_WEEK1_FLG = 'Y'"
                        ) +
                        ")";
            }
            
            if (procureId == null || procureId.length() == 0) {
                return false;
            }
            
            // Create transfer logs between the stores and the default store
            if(defStoreIdSetting != null && defStoreIdSetting.trim().length() != 0){
                List<ProstoreStore> prostoreStoreTrns = new ArrayList<>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM PROSTORE_STORE "
                        + "WHERE PROCURE_ID = '" + procureId.replace("'", "''") + "' "
                        + "AND ORG_ID = '" + orgId + "' "
                        + "AND (NVL(SUGGEST_TRN_IN_QTY, 0) > 0 OR NVL(SUGGEST_TRN_OUT_QTY, 0) > 0) "
                        + "AND STK_ID IN (SELECT STK_ID FROM STKMAS "
                        + "WHERE (ORG_ID IS NULL OR ORG_ID = '" + orgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) AND STATUS_FLG LIKE '" + statusFlg +"' "
                                + stkClause + brandClause + cat1Clause + cat2Clause + cat3Clause + cat4Clause
                                + cat5Clause + cat6Clause + cat7Clause + cat8Clause + suppClause
                        + ")", ProstoreStore.class);

                if (!entities.isEmpty()) {
                    for (Object object : entities) {
                        prostoreStoreTrns.add((ProstoreStore) object);
                    }
                    entities.clear();

                    List toPerisistList = new ArrayList<>();

                    long recKeyInit = System.currentTimeMillis() * -1L;

                    EpbApplicationUtility.execute(
                            "DELETE FROM PROSTORE_TRN_LOG WHERE SITE_NUM = ?",
                             Arrays.asList(new Object[]{
                                EpbSharedObjects.getSiteNum()
                    }));

                    for (ProstoreStore prostoreStore : prostoreStoreTrns) {
                        if(prostoreStore.getSuggestTrnOutQty().compareTo(BigDecimal.ZERO) > 0){

                            ProstoreTrnLog newProstoreTrnLog = new ProstoreTrnLog();
                            EpbBeansUtility.tryToCopyContent(prostoreStore, newProstoreTrnLog);
                            newProstoreTrnLog.setRecKey(BigDecimal.valueOf(recKeyInit--));
                            newProstoreTrnLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                            newProstoreTrnLog.setStoreId1(prostoreStore.getStoreId());
                            newProstoreTrnLog.setStoreId2(defStoreIdSetting);
                            newProstoreTrnLog.setSuggestTrnQty(prostoreStore.getSuggestTrnOutQty());

                            toPerisistList.add(newProstoreTrnLog);
                        }

                        if(prostoreStore.getSuggestTrnInQty().compareTo(BigDecimal.ZERO) > 0){

                            ProstoreTrnLog newProstoreTrnLog = new ProstoreTrnLog();
                            EpbBeansUtility.tryToCopyContent(prostoreStore, newProstoreTrnLog);
                            newProstoreTrnLog.setRecKey(BigDecimal.valueOf(recKeyInit--));
                            newProstoreTrnLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                            newProstoreTrnLog.setStoreId1(defStoreIdSetting);
                            newProstoreTrnLog.setStoreId2(prostoreStore.getStoreId());
                            newProstoreTrnLog.setSuggestTrnQty(prostoreStore.getSuggestTrnInQty());

                            toPerisistList.add(newProstoreTrnLog);
                        }
                    }

                    if(!toPerisistList.isEmpty()){
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toPerisistList);
                    }
                }
            }
            
            // Create order logs for the suggested order quantities
            if (autoGenContSetting != null && "Y".equals(autoGenContSetting)) {

                if (procureId == null || procureId.length() == 0) {
                    return false;
                }

                List<ProstoreStore> prostoreStores = new ArrayList<>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM PROSTORE_STORE "
                        + "WHERE PROCURE_ID = '" + procureId.replace("'", "''") + "' "
                        + "AND ORG_ID = '" + orgId + "' "
                        + "AND NVL(SUGGEST_ORDER_QTY, 0) > 0 "
                        + "AND STK_ID IN (SELECT STK_ID FROM STKMAS "
                        + "WHERE (ORG_ID IS NULL OR ORG_ID = '" + orgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) AND STATUS_FLG LIKE '" + statusFlg +"' "
                                + stkClause + brandClause + cat1Clause + cat2Clause + cat3Clause + cat4Clause
                                + cat5Clause + cat6Clause + cat7Clause + cat8Clause + suppClause
                        + ")", ProstoreStore.class);

                if (!entities.isEmpty()) {
                    for (Object object : entities) {
                        prostoreStores.add((ProstoreStore) object);
                    }
                    entities.clear();
                }

                if (prostoreStores.isEmpty()) {
                    return false;
                }

                List toPerisistList = new ArrayList<>();
                for (ProstoreStore prostoreStore : prostoreStores) {

                    String suppFilterClause = "";
                    if (suppIdInClause != null && !suppIdInClause.isEmpty()) {
                        suppFilterClause = " AND " + suppIdInClause;
                    } else if (suppIdTextField.getText() != null && suppIdTextField.getText().length() > 0) {
                        suppFilterClause = " AND SUPP_ID = '" + suppIdTextField.getText().replace("'", "''") + "'";
                    }

                    String stkmasSuppSql = "SELECT * FROM STKMAS_SUPP "
                            + "WHERE STK_ID = ? "
                            + "AND ORG_ID = ? "
                            + suppFilterClause + " ORDER BY SORT_NUM, SUPP_ID ASC";

                    List<Object> stkmasSupps = LocalPersistence.getResultList(StkmasSupp.class, stkmasSuppSql, new Object[]{prostoreStore.getStkId(), orgId});

                    if (stkmasSupps.isEmpty()) {
                        continue;
                    }

                    // only take first item
                    for (Iterator stkmasSuppIterator = stkmasSupps.iterator(); stkmasSuppIterator.hasNext();) {

                        Object object = stkmasSuppIterator.next();
                        StkmasSupp stkmasSupp = (StkmasSupp) object;

                        // To check if log already exists or not
                        ProstoreLog prostoreLog = (ProstoreLog) EpbApplicationUtility.findEntityBeanWithRecKey(ProstoreLog.class, prostoreStore.getRecKey());

                        // If a log with the same rec key already exists, do not create new log
                        if (prostoreLog == null) {
                            ProstoreLog newProstoreLog = new ProstoreLog();
                            EpbBeansUtility.tryToCopyContent(prostoreStore, newProstoreLog);
                            newProstoreLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                            newProstoreLog.setOrderQty(prostoreStore.getSuggestOrderQty());
                            newProstoreLog.setSuggestOrderQty(prostoreStore.getSuggestOrderQty());
                            newProstoreLog.setSuppId(stkmasSupp.getSuppId());
                            newProstoreLog.setCurrId(stkmasSupp.getCurrId());
                            newProstoreLog.setNetPrice(stkmasSupp.getNetPrice());

                            // delete everything inside prostore_log with the same STK_ID, before merge new set of records
                            String stkattr1 = prostoreStore.getStkattr1();
                            String stkattr2 = prostoreStore.getStkattr2();
                            boolean hasStkattr1 = stkattr1 != null && !stkattr1.isEmpty();
                            boolean hasStkattr2 = stkattr2 != null && !stkattr2.isEmpty();
                            List<Object> deleteParams = new ArrayList<>();
                            deleteParams.add(prostoreStore.getStkId());
                            deleteParams.add(procureId);
                            deleteParams.add(orgId);
                            if (hasStkattr1) {
                                deleteParams.add(stkattr1);
                            }
                            if (hasStkattr2) {
                                deleteParams.add(stkattr2);
                            }
                            deleteParams.add(newProstoreLog.getRecKey());
                            EpbApplicationUtility.execute(
                                    "DELETE FROM PROSTORE_LOG WHERE STK_ID = ? AND PROCURE_ID = ? AND ORG_ID = ? " + (hasStkattr1 ? "AND STKATTR1 = ? " : "") + (hasStkattr2 ? "AND STKATTR2 = ? " + " AND REC_KEY != ?" : ""),
                                    deleteParams);

                            toPerisistList.add(newProstoreLog);
                        }
                        break; // as the query is already ordered by SORT_NUM ASC, ignore the rest of stkmas_supp.
                    }

                    stkmasSupps.clear();
                }

                if (toPerisistList.isEmpty()) {
                    return false;
                }

                return EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toPerisistList);
            }


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    private final com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable = new com.solrolin.epbbns.bean.ApplicationHomeVariable();
    private com.solrolin.epblovext.ui.GeneralCollectorButton brandIdCollectorButton;
    public javax.swing.JTextField brandIdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat1IdCollectorButton;
    public javax.swing.JTextField cat1IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat2IdCollectorButton;
    public javax.swing.JTextField cat2IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat3IdCollectorButton;
    public javax.swing.JTextField cat3IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat4IdCollectorButton;
    public javax.swing.JTextField cat4IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat5IdCollectorButton;
    public javax.swing.JTextField cat5IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat6IdCollectorButton;
    public javax.swing.JTextField cat6IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat7IdCollectorButton;
    public javax.swing.JTextField cat7IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cat8IdCollectorButton;
    public javax.swing.JTextField cat8IdTextField;
    public javax.swing.JTextField procureIdTextField;
    public javax.swing.JComboBox stkId2ComboBox;
    public javax.swing.JTextField stkId2TextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton stkIdCollectorButton;
    public javax.swing.JComboBox stkIdComboBox;
    public javax.swing.JTextField stkIdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton suppIdCollectorButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JRadioButton week1RadioButton;
    public javax.swing.JRadioButton week2RadioButton;
    public javax.swing.JRadioButton week3RadioButton;
    public javax.swing.JRadioButton week4RadioButton;
    public javax.swing.JRadioButton week5RadioButton;
    public javax.swing.JRadioButton week6RadioButton;
    public javax.swing.JRadioButton week7RadioButton;
}
