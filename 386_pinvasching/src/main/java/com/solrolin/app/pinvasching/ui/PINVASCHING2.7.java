package com.solrolin.app.pinvasching.ui;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Map;

/**
 * Internal frame for inventory store attributes.
 * Builds the stock filter clause from the selector buttons and text fields,
 * the inventory item status list from application settings, and the assembled SQL
 * for the store attribute view.
 */
public class PINVASCHING2 extends javax.swing.JInternalFrame implements EpbApplication{
        
    /** The program configuration variables. */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    
    private String crossorgtrnSetting = "N";
    
    public GeneralCollectorButton brandIdCollectorButton;    
    public javax.swing.JTextField brandIdTextField;
    public GeneralCollectorButton cat1IdCollectorButton;    
    public javax.swing.JTextField cat1IdTextField;
    public GeneralCollectorButton cat2IdCollectorButton;    
    public javax.swing.JTextField cat2IdTextField;
    public GeneralCollectorButton cat3IdCollectorButton;    
    public javax.swing.JTextField cat3IdTextField;
    public GeneralCollectorButton cat4IdCollectorButton;    
    public javax.swing.JTextField cat4IdTextField;
    public GeneralCollectorButton cat5IdCollectorButton;    
    public javax.swing.JTextField cat5IdTextField;
    public GeneralCollectorButton cat6IdCollectorButton;    
    public javax.swing.JTextField cat6IdTextField;
    public GeneralCollectorButton cat7IdCollectorButton;    
    public javax.swing.JTextField cat7IdTextField;
    public GeneralCollectorButton cat8IdCollectorButton;    
    public javax.swing.JTextField cat8IdTextField;
   
    public javax.swing.JTable invStoreAttrViewTable;
    
    
    public javax.swing.JComboBox stkId2ComboBox;
    public javax.swing.JTextField stkId2TextField;
    
    public javax.swing.JComboBox stkIdComboBox;
    public javax.swing.JTextField stkIdTextField;
    
    

    
     @SuppressWarnings({"rawtypes", "unchecked"})
    private String getStkInfoClause(String alias) {
        String tempResult = "";
        String tempClause = "";
        
        String tempStkIdMultiSelectClause = getMultiSelectStkIdClause();
        String tempBrandIdMultiSelectClause = brandIdCollectorButton.getSelectedKeysInClause();
        String tempCat1IdMultiSelectClause = cat1IdCollectorButton.getSelectedKeysInClause();
        String tempCat2IdMultiSelectClause = cat2IdCollectorButton.getSelectedKeysInClause();
        String tempCat3IdMultiSelectClause = cat3IdCollectorButton.getSelectedKeysInClause();
        String tempCat4IdMultiSelectClause = cat4IdCollectorButton.getSelectedKeysInClause();
        String tempCat5IdMultiSelectClause = cat5IdCollectorButton.getSelectedKeysInClause();
        String tempCat6IdMultiSelectClause = cat6IdCollectorButton.getSelectedKeysInClause();
        String tempCat7IdMultiSelectClause = cat7IdCollectorButton.getSelectedKeysInClause();
        String tempCat8IdMultiSelectClause = cat8IdCollectorButton.getSelectedKeysInClause();
        
        // typed values go into quoted SQL literals, so single quotes are doubled
        String tempStkId = (stkIdTextField.getText()==null ? "" : stkIdTextField.getText().replace("'", "''"));
        String tempStkId2 = (stkId2TextField.getText()==null ? "" : stkId2TextField.getText().replace("'", "''"));
        String tempBrandId = (brandIdTextField.getText()==null ? "" : brandIdTextField.getText().replace("'", "''"));
        String tempCat1Id = (cat1IdTextField.getText()==null ? "" : cat1IdTextField.getText().replace("'", "''"));
        String tempCat2Id = (cat2IdTextField.getText()==null ? "" : cat2IdTextField.getText().replace("'", "''"));
        String tempCat3Id = (cat3IdTextField.getText()==null ? "" : cat3IdTextField.getText().replace("'", "''"));
        String tempCat4Id = (cat4IdTextField.getText()==null ? "" : cat4IdTextField.getText().replace("'", "''"));
        String tempCat5Id = (cat5IdTextField.getText()==null ? "" : cat5IdTextField.getText().replace("'", "''"));
        String tempCat6Id = (cat6IdTextField.getText()==null ? "" : cat6IdTextField.getText().replace("'", "''"));
        String tempCat7Id = (cat7IdTextField.getText()==null ? "" : cat7IdTextField.getText().replace("'", "''"));
        String tempCat8Id = (cat8IdTextField.getText()==null ? "" : cat8IdTextField.getText().replace("'", "''"));

        
        if(tempStkIdMultiSelectClause == null || tempStkIdMultiSelectClause.length() == 0){
            
            if(tempStkId != null && !tempStkId.equals("") && !tempStkId.equals("%")) {
                tempResult = alias + ".STK_ID" + " " + stkIdComboBox.getSelectedItem().toString() + " '" + tempStkId + "'";
            }

            if(tempStkId2 != null && !tempStkId2.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".STK_ID" + " " + stkId2ComboBox.getSelectedItem().toString() + " '" + tempStkId2 + "'";
                } else {
                    tempClause = " AND " + alias + ".STK_ID" + " " + stkId2ComboBox.getSelectedItem().toString() + " '" + tempStkId2 + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            tempResult = alias + "." + tempStkIdMultiSelectClause;
        }
        
        
        //BRAND
        if(tempBrandIdMultiSelectClause == null || tempBrandIdMultiSelectClause.isEmpty()){
            if(tempBrandId != null && !tempBrandId.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".BRAND_ID LIKE '" + tempBrandId + "'";
                } else {
                    tempClause = " AND " + alias + ".BRAND_ID LIKE '" + tempBrandId + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempBrandIdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempBrandIdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT1
        if(tempCat1IdMultiSelectClause == null || tempCat1IdMultiSelectClause.isEmpty()){
            if(tempCat1Id != null && !tempCat1Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT1_ID LIKE '" + tempCat1Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT1_ID LIKE '" + tempCat1Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat1IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat1IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT2
        if(tempCat2IdMultiSelectClause == null || tempCat2IdMultiSelectClause.isEmpty()){
            if(tempCat2Id != null && !tempCat2Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT2_ID LIKE '" + tempCat2Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT2_ID LIKE '" + tempCat2Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat2IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat2IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT3
        if(tempCat3IdMultiSelectClause == null || tempCat3IdMultiSelectClause.isEmpty()){
            if(tempCat3Id != null && !tempCat3Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT3_ID LIKE '" + tempCat3Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT3_ID LIKE '" + tempCat3Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat3IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat3IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT4
        if(tempCat4IdMultiSelectClause == null || tempCat4IdMultiSelectClause.isEmpty()){
            if(tempCat4Id != null && !tempCat4Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT4_ID LIKE '" + tempCat4Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT4_ID LIKE '" + tempCat4Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat4IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat4IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT5
        if(tempCat5IdMultiSelectClause == null || tempCat5IdMultiSelectClause.isEmpty()){
            if(tempCat4Id != null && !tempCat5Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT5_ID LIKE '" + tempCat5Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT5_ID LIKE '" + tempCat5Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat5IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat5IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT6
        if(tempCat6IdMultiSelectClause == null || tempCat6IdMultiSelectClause.isEmpty()){
            if(tempCat6Id != null && !tempCat6Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT6_ID LIKE '" + tempCat6Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT6_ID LIKE '" + tempCat6Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat6IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat6IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT7
        if(tempCat7IdMultiSelectClause == null || tempCat7IdMultiSelectClause.isEmpty()){
            if(tempCat7Id != null && !tempCat7Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT7_ID LIKE '" + tempCat7Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT7_ID LIKE '" + tempCat7Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat7IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat7IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT8
        if(tempCat8IdMultiSelectClause == null || tempCat8IdMultiSelectClause.isEmpty()){
            if(tempCat8Id != null && !tempCat8Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT8_ID LIKE '" + tempCat8Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT8_ID LIKE '" + tempCat8Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat8IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat8IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
           
        return tempResult;
    }
   
    
    private String getInvItemStatus() {
        StringBuilder tempResultStringBuilder = new StringBuilder();
        String tempInvASetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVA");
        String tempInvISetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVI");
        String tempInvPSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVP");
        String tempInvRSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVR");
        String tempInvNSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVN");
        String tempInvSSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVS");
        
        
        if ("N".equals(tempInvASetting) && "N".equals(tempInvISetting) && "N".equals(tempInvPSetting) && "N".equals(tempInvRSetting) && "N".equals(tempInvNSetting) && "N".equals(tempInvSSetting)){
            tempResultStringBuilder.append("'A'");
        }
        else{
            if(!"N".equals(tempInvASetting)){
                tempResultStringBuilder.append("'A'");
            }
            
            if(!"N".equals(tempInvISetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'I'");
                }
                else{
                    tempResultStringBuilder.append(",'I'");
                }                    
            }
            
            if(!"N".equals(tempInvPSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'P'");
                }
                else{
                    tempResultStringBuilder.append(",'P'");
                }                    
            }
            
            if(!"N".equals(tempInvRSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'R'");
                }
                else{
                    tempResultStringBuilder.append(",'R'");
                }                    
            }
            
            if(!"N".equals(tempInvNSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'N'");
                }
                else{
                    tempResultStringBuilder.append(",'N'");
                }                    
            }
            
            if(!"N".equals(tempInvSSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'S'");
                }
                else{
                    tempResultStringBuilder.append(",'S'");
                }                    
            }
        }
        
        
        return tempResultStringBuilder.toString(); 
        
    }
    
    private String getSqlForInvStoreAttr() {
        try{

            EpbTableModel tableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
            Map<String, Object> row;
            int rowIndex = getModelIndex(invStoreAttrViewTable);
            if (rowIndex == -1) {
                return "";
            }
            row = tableModel.getColumnToValueMapping(rowIndex);


            String tempHomeOrgId = applicationHomeVariable.getHomeOrgId();
            String tempPStoreId = ((row.get("STORE_ID") == null) ? "" : row.get("STORE_ID").toString());
            String tempPStkId = ((row.get("STK_ID") == null) ? "" : row.get("STK_ID").toString());
            String tempPStkAttr1 = ((row.get("STKATTR1") == null) ? "" : row.get("STKATTR1").toString());
            String tempPStkAttr2 = ((row.get("STKATTR2") == null) ? "" : row.get("STKATTR2").toString());
            String tempPStkAttr3 = ((row.get("STKATTR3") == null) ? "" : row.get("STKATTR3").toString());
            String tempPStkAttr4 = ((row.get("STKATTR4") == null) ? "" : row.get("STKATTR4").toString());
            String tempPStkAttr5 = ((row.get("STKATTR5") == null) ? "" : row.get("STKATTR5").toString());
            String tempPUserId = applicationHomeVariable.getHomeUserId();
           
            String tempFilterBuilder = "";
            String tempFilterBuilder3 = "";
            Boolean isAdmin = EpbCommonQueryUtility.isAdmin(tempPUserId);
            
            if ("Y".equals(crossorgtrnSetting)) {
                tempFilterBuilder = "\b" + "1=1";
                if (isAdmin) {
                    tempFilterBuilder3 =  "\b" + "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + tempHomeOrgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A'";
                    
                } else {
                    tempFilterBuilder3 =  "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + tempHomeOrgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A' " + 
                        " AND (STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC " +
                            "WHERE EP_USER_LOC.USER_ID = '" + tempPUserId + "' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) " + 
                            "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE " + "WHERE USER_ID = '" + tempPUserId + "'))";
                }
                
           } else {
                tempFilterBuilder =  "\b" + "ORG_ID = '" + tempHomeOrgId + "'" ;  
                
                if (isAdmin) {
                    tempFilterBuilder3 =  "\b" + "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '" + tempHomeOrgId + "' AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A'";
                    
                } else {
                    tempFilterBuilder3 =  "\b" + "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '" + tempHomeOrgId + "' AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A' " + 
                       " AND (STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC " +
                           "WHERE EP_USER_LOC.USER_ID = '" + tempPUserId + "' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) " + 
                           "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE " + "WHERE USER_ID = '" + tempPUserId + "'))";
                    
               }
           }    
                 
            
            
            String tempAssembledSql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "0.0 AS ASSIGNED_QTY", "STK_QTY", "ATP_QTY", "ATD_QTY", "PO_QTY",
                    "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY", "RESDO_QTY", "LOCATE_QTY", "BO_QTY",
                    "FIRST_IN_DATE", "FIRST_IN_QTY", "LAST_IN_DATE", "LAST_IN_QTY", "TOTAL_IN_QTY",
                    "FIRST_SELL_DATE", "FIRST_SELL_QTY", "LAST_SELL_DATE", "LAST_SELL_QTY", "TOTAL_SELL_QTY",
                    "TOTAL_OTHERIN_QTY", "TOTAL_OTHEROUT_QTY", "WS_RATIO", "SELL_RATIO", "REC_KEY", "ORG_ID"

                    },
                    new String[]{tempFilterBuilder, "STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", tempFilterBuilder3},
                    new String[]{null, "!=", "=", "=", "=", "=", "=", "=", null},
                    new Object[]{null, tempPStoreId, tempPStkId, tempPStkAttr1, tempPStkAttr2, tempPStkAttr3, tempPStkAttr4, tempPStkAttr5, null},
                    null,
                    null,
                    new String[]{"STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"},
                    new boolean[]{true, true, true, true, true, true, true});
            return tempAssembledSql;
        }catch(Throwable th){
           
        }
        return "";
    }
    
   
}
