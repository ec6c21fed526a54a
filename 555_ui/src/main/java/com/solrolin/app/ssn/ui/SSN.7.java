package com.solrolin.app.ssn.ui;

import com.bririren.pst.entity.Ssline;
import com.bririren.pst.entity.Ssmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class SSN extends javax.swing.JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Ssmas componentBindingSource;
    public javax.swing.JTable sschgTable;
    public javax.swing.JTable sslineDistTable;
    public javax.swing.JTable sslineTable;


    private String[] doGetFactualEditableColumnsForSslinedist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only these four columns of a distribution row can be edited, whatever the reference
            // row holds.
            return new String[]{"LINE_NO", "STORE_ID", "DIST_QTY", "REMARK"};
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // If anything fails, the error is logged and shown, and an empty array is returned,
            // which leaves every column read-only.
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSsline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey;
            BigDecimal masRecKey;
            BigDecimal recKey;
            String lineType;
            BigDecimal lineNo;
            BigDecimal uomQty;
            BigDecimal uomRatio;
            BigDecimal stkQty;
            BigDecimal unitWeight;
            String unitWeightUom;
            BigDecimal volumn;
            BigDecimal listPrice;
            BigDecimal netPrice;
            String discChr;
            BigDecimal discNum;
            String storeId;

            // For a line added directly under the header, MAIN_REC_KEY and MAS_REC_KEY both take
            // the header's REC_KEY.
            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated current time in milliseconds, so a new row's key is
            // always negative and cannot equal a positive stored key. For example, 1700000000000
            // ms gives -1700000000000. Two rows created in the same millisecond get the same key.
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineType = "S";
            // The line number comes from the rows already in sslineTable, so the table must be
            // populated before this runs.
            lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(sslineTable, "LINE_NO");
            uomQty = new BigDecimal("1");
            uomRatio = new BigDecimal("1");
            stkQty = new BigDecimal("1");
            unitWeight = new BigDecimal("0");
            unitWeightUom = "Kg";
            volumn = new BigDecimal("0");
            listPrice = new BigDecimal("0");
            netPrice = new BigDecimal("0");
            // With the DiscFormat setting at "B", a new line starts at 100% and DISC_NUM 100. With
            // any other value, including null or empty, it starts at 0% and 0. DISC_CHR and
            // DISC_NUM must always agree.
            if (setId == null || "".equals(setId)) {
                discChr = "0%";
                discNum = new BigDecimal("0");
            } else {
                if ("B".equals(setId)) {
                    discChr = "100%";
                    discNum = new BigDecimal("100");
                } else {
                    discChr = "0%";
                    discNum = new BigDecimal("0");
                }
            }
            // The default store follows the home location. The display name is then looked up from
            // that store id, so the two always describe the same store.
            storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // If anything fails, an empty map is returned, so the new row gets no defaults at all
            // instead of a partial set.
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSschg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey;
            BigDecimal masRecKey;
            BigDecimal recKey;
            BigDecimal lineNo;
            String taxFlg;
            BigDecimal currAmt;
            BigDecimal homeAmt;
            String suppId;
            String suppName;
            String currId;
            BigDecimal currRate;
            String orgId;

            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(sschgTable, "LINE_NO");
            taxFlg = "N";
            currAmt = new BigDecimal("0");
            homeAmt = new BigDecimal("0");
            suppId = (String) referenceColumnToValueMapping.get("SUPP_ID");
            suppName = (String) referenceColumnToValueMapping.get("NAME");
            orgId = applicationHomeVariable.getHomeOrgId();
            currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            // When the header has no currency, the home currency of the home organisation is used.
            // The rate is resolved after this, so it is looked up for the currency actually
            // chosen.
            if (currId == null || currId.length() == 0) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            }
            // A header rate of zero is kept as it is. Only a missing rate triggers a purchase-rate
            // lookup for today's date.
            currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            if (currRate == null) {
                currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, new Date());
            }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("TAX_FLG", taxFlg);
            columnToValueMapping.put("CURR_AMT", currAmt);
            columnToValueMapping.put("HOME_AMT", homeAmt);
            columnToValueMapping.put("QTY", BigDecimal.ONE);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("SUPP_ID", suppId);
            columnToValueMapping.put("SUPP_NAME", suppName);
            // LINE_TYPE is stored here as a Character, while the sales line above uses a String.
            // Readers that call toString() handle both forms.
            columnToValueMapping.put("LINE_TYPE", new Character('P'));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSslineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey;
            BigDecimal masRecKey;
            BigDecimal recKey;
            BigDecimal lineNo;
            String storeId;

            // A distribution row sits one level lower: its MAS_REC_KEY is the parent line's
            // REC_KEY, and its MAIN_REC_KEY is carried down from that line, so it still points at
            // the header.
            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(sslineDistTable, "LINE_NO");
            storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            // A new distribution row starts with nothing allotted. Both quantities are zero until
            // the user enters DIST_QTY.
            columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * A new header starts with status 'A' and is stamped with the home organisation, location,
     * user, employee, department and the current time.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Ssmas ssmas = new Ssmas();
        ssmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ssmas.setLocId(applicationHomeVariable.getHomeLocId());
        ssmas.setStatusFlg(new Character('A'));
        ssmas.setUserId(applicationHomeVariable.getHomeUserId());
        ssmas.setDocDate(new Date(System.currentTimeMillis()));
        ssmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ssmas.setDeptId(applicationHomeVariable.getHomeDeptId());

        return ssmas;
    }

    /**
     * This method reconciles PLU_ID with the stock id and the five attributes. It changes PLU_ID
     * in the map in place.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // A missing value is read as an empty string, so the equals() calls below never see
            // null.
            String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
            final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
            String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");
            
            if(pluId != null && !"".equals(pluId)){
                String setFlg = "N";
                PluBean pluBean = com.solrolin.epbett.util.EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                 if(pluBean!=null && (pluBean.getStkId()==null || "".equals(pluBean.getStkId()))){
                    if(stkId.equals(pluBean.getStkId())) {
                        // An attribute of "*" is compared as empty, so a wildcard only matches a
                        // PLU whose attribute is blank.
                        if((stkattr1.equals("*") ? "" : stkattr1).equals(pluBean.getStkattr1())) {
                            if((stkattr2.equals("*") ? "" : stkattr2).equals(pluBean.getStkattr2())) {
                                if((stkattr3.equals("*") ? "" : stkattr3).equals(pluBean.getStkattr3())) {
                                    if((stkattr4.equals("*") ? "" : stkattr4).equals(pluBean.getStkattr4())) {
                                        if((stkattr5.equals("*") ? "" : stkattr5).equals(pluBean.getStkattr5())) {
                                            // When the PLU matches the row exactly, the row keeps
                                            // its PLU_ID. It only switches to the replacement id
                                            // when one exists and differs, and then the method
                                            // stops without the stock-based lookup.
                                            String finalPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();
                                            if(!finalPluId.equals(pluId)) {
                                                columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // Otherwise the PLU is derived from the stock id and attributes. A null, empty or
            // unchanged result leaves PLU_ID as it is.
            if(stkId != null && !"".equals(stkId)){
                String newPluId = com.solrolin.epbett.util.EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, pluId);
                if(newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)){
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            }else{
                // With no stock id, PLU_ID is cleared, even if the user had typed one.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Rows filled in back-end mode skip the lookup, so programmatic loads do not trigger it.
        if(epbTableModel.isBackEndMode()) {
            return;
        }
    
        // Prepare parameters
        BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = (columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = (columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = (columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME");
        // LINE_TYPE is read through toString() because it may hold either a Character or a String.
        String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "" : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = (columnToValueMapping.get("STORE_ID") == null) ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = (columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM ratio defaults to 1, which treats one unit as one stock unit.
        BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Check parameters
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }
    
        // Prepare the document line
        Ssline spline = new Ssline();
        spline.setRecKey(recKey);
        spline.setMasRecKey(masRecKey.toBigInteger());
        spline.setMainRecKey(mainRecKey.toBigInteger());
        spline.setStkId(stkId);
        spline.setName(name);
        // charAt(0) needs LINE_TYPE to be non-empty. An empty value would throw
        // StringIndexOutOfBoundsException here, and this overload has no catch block.
        spline.setLineType(lineType.charAt(0));
        spline.setStkattr1(stkattr1);
        spline.setStkattr2(stkattr2);
        spline.setStkattr3(stkattr3);
        spline.setStkattr4(stkattr4);
        spline.setStkattr5(stkattr5);
        spline.setStoreId(storeId);
        spline.setUomId(uomId);
        spline.setUom(uom);
        spline.setUomRatio(uomRatio);

        // Look up related information for the line
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, spline, this);
    }
    
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            // Here a null or empty PLU or store ends the method quietly instead of raising an
            // error.
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            
            // Check parameters
            if(pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            
            // Look up related information for the line
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
