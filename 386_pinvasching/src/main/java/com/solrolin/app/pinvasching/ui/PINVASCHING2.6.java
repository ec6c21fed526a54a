package com.solrolin.app.pinvasching.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

public class PINVASCHING2 extends JInternalFrame implements EpbApplication{
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(); 
    
    
    private GeneralCollectorButton docIdCollectorButton;
    private GeneralCollectorButton storeIdCollectorButton;
    private GeneralCollectorButton storetypeIdCollectorButton;
   
    public JTextField docIdTextField;
    public JTextField locIdTextField;
    public JTextField stkattr1TextField;
    public JTextField stkattr2TextField;
    public JTextField stkattr3TextField;
    public JTextField stkattr4TextField;
    public JTextField stkattr5TextField;
    public JTextField storeIdTextField;
    public JTextField storetypeIdTextField;
    public JTextField fromStorecat1IdTextField;
    public JTextField fromStorecat2IdTextField;
    public JTextField fromStorecat3IdTextField;
    public GeneralCollectorButton fromStorecat1IdCollectorButton;
    public GeneralCollectorButton fromStorecat2IdCollectorButton;
    public GeneralCollectorButton fromStorecat3IdCollectorButton;
    public GeneralSystemConstantComboBox srcCodeSystemConstantComboBox;
   
    
    /**
     * Builds the Oracle query that lists source-document lines with stock and store-attribute
     * figures, filtered by the screen's fields. On any Throwable it logs the error, shows it to
     * the user and returns an empty string, so callers must treat "" as a failure and not as a
     * query.
     */
    private String getHeadSrcDocSql() {
        
        try {
            
            String headSrcDocSql = "";
            
            // With no source code chosen, "GRN" is used. The detail table name is later derived
            // from this master name by replacing its first "MAS" with "LINE", so the master table
            // name must contain "MAS".
            String mainTabName = EpbCommonSysUtility.getDocMasTabName(srcCodeSystemConstantComboBox.getSelectedItem()==null?"GRN":srcCodeSystemConstantComboBox.getSelectedItem().toString());
            
            // Keys picked in a collector take precedence over typed text for the same field. An
            // empty or null in-clause means nothing was picked.
            String storeIdInClause = storeIdCollectorButton.getSelectedKeysInClause();
            String storetypeId = storetypeIdTextField.getText()==null?"":storetypeIdTextField.getText();
            String storetypeIdInClause = storetypeIdCollectorButton.getSelectedKeysInClause();
            String fromStorecat1Id = fromStorecat1IdTextField.getText()==null?"":fromStorecat1IdTextField.getText();
            String fromStorecat1IdInClause = fromStorecat1IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat2Id = fromStorecat2IdTextField.getText()==null?"":fromStorecat2IdTextField.getText();
            String fromStorecat2IdInClause = fromStorecat2IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat3Id = fromStorecat3IdTextField.getText()==null?"":fromStorecat3IdTextField.getText();
            String fromStorecat3IdInClause = fromStorecat3IdCollectorButton.getSelectedKeysInClause();
            
            // An empty final clause means no condition on that column; the query builder below
            // adds no AND for it.
            String finalStoretypeIdInClause = "";
            String finalFromStorecat1IdInClause = "";
            String finalFromStorecat2IdInClause = "";
            String finalFromStorecat3IdInClause = "";
            
            // "".contains(x) holds only for an empty x, so these branches take non-empty typed values
            if(storetypeIdInClause != null && storetypeIdInClause.length() != 0){            
                finalStoretypeIdInClause = storetypeIdInClause;
            }else if (storetypeId != null && !"".contains(storetypeId)){
                // Single quotes are doubled so the typed value stays inside the SQL string
                // literal.
                finalStoretypeIdInClause = "STORETYPE_ID = '"+storetypeId.replace("'","''")+"'";
            }
            
            if(fromStorecat1IdInClause != null && fromStorecat1IdInClause.length() != 0){            
                finalFromStorecat1IdInClause = fromStorecat1IdInClause;
            }else if (fromStorecat1Id != null && !"".contains(fromStorecat1Id)){
                finalFromStorecat1IdInClause = "STORECAT1_ID = '"+fromStorecat1Id.replace("'","''")+"'";
            }
            
            if(fromStorecat2IdInClause != null && fromStorecat2IdInClause.length() != 0){            
                finalFromStorecat2IdInClause = fromStorecat2IdInClause;
            }else if (fromStorecat2Id != null && !"".contains(fromStorecat2Id)){
                finalFromStorecat2IdInClause =  "STORECAT2_ID = '"+fromStorecat2Id.replace("'","''")+"'";
            }
            
            if(fromStorecat3IdInClause != null && fromStorecat3IdInClause.length() != 0){
                finalFromStorecat3IdInClause = fromStorecat3IdInClause;
            }else if (fromStorecat3Id != null && !"".contains(fromStorecat3Id)){
                finalFromStorecat3IdInClause = "STORECAT3_ID = '"+fromStorecat3Id.replace("'","''")+"'";
            }
            
            String sqlStringForStType = "";
            
            // Administrators see every active store of the home organisation. Other users are
            // further limited to stores linked to the home location or assigned to the user.
            if(EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())){
                sqlStringForStType = 
                    "B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '"+String.valueOf(applicationHomeVariable.getHomeOrgId()).replace("'","''")+"' AND STATUS_FLG = 'A' "+
                    (finalStoretypeIdInClause.equals("") ? "" : ("AND " + finalStoretypeIdInClause + " "))+
                    (finalFromStorecat1IdInClause.equals("") ? "" : ("AND " + finalFromStorecat1IdInClause + " "))+
                    (finalFromStorecat2IdInClause.equals("") ? "" : ("AND " + finalFromStorecat2IdInClause + " "))+
                    (finalFromStorecat3IdInClause.equals("") ? "" : ("AND " + finalFromStorecat3IdInClause + " "))+
                    "AND STORE_TYPE NOT IN ('W','I')) "+ 
                    "AND B.STORE_ID LIKE '"+("".equals(storeIdTextField.getText())||storeIdTextField.getText()==null?"%":storeIdTextField.getText().replace("'","''"))+"'";
            }else{
                sqlStringForStType = 
                    "B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '"+String.valueOf(applicationHomeVariable.getHomeOrgId()).replace("'","''")+"' AND STATUS_FLG = 'A' "+
                    (finalStoretypeIdInClause.equals("") ? "" : ("AND " + finalStoretypeIdInClause + " "))+
                    (finalFromStorecat1IdInClause.equals("") ? "" : ("AND " + finalFromStorecat1IdInClause + " "))+
                    (finalFromStorecat2IdInClause.equals("") ? "" : ("AND " + finalFromStorecat2IdInClause + " "))+
                    (finalFromStorecat3IdInClause.equals("") ? "" : ("AND " + finalFromStorecat3IdInClause + " "))+
                    "AND STORE_TYPE NOT IN ('W','I')) "+  
                    "AND B.STORE_ID LIKE '"+("".equals(storeIdTextField.getText())||storeIdTextField.getText()==null?"%":storeIdTextField.getText().replace("'","''"))+"' "+
                    "AND ((B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC "+
                    "WHERE LOC_ID = '"+applicationHomeVariable.getHomeLocId().replace("'","''").replace("\\","\\\\")+"')) "+
                    "OR (B.STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE "+
                    "WHERE USER_ID = '"+applicationHomeVariable.getHomeUserId().replace("'","''").replace("\\","\\\\")+"'))) ";   
            }
            
            // A null field text becomes "" so the equals checks below cannot throw.
            String stkattr1 = stkattr1TextField.getText()==null?"":stkattr1TextField.getText();
            String stkattr2 = stkattr2TextField.getText()==null?"":stkattr2TextField.getText();
            String stkattr3 = stkattr3TextField.getText()==null?"":stkattr3TextField.getText();
            String stkattr4 = stkattr4TextField.getText()==null?"":stkattr4TextField.getText();
            String stkattr5 = stkattr5TextField.getText()==null?"":stkattr5TextField.getText();
            
            // For each stock attribute, "", "%" and "*" all mean no filter. Any other value is
            // matched with LIKE, so typed % and _ act as wildcards. The stock-info clause for
            // alias C is added only when it is non-empty.
            String sqlStringForStkClause = 
                     (getStkInfoClause("C") != null && !"".equals(getStkInfoClause("C")) ? " AND "+getStkInfoClause("C") : "") +
                     (!stkattr1.equals("") && !stkattr1.equals("%") && !stkattr1.equals("*")? " AND B.STKATTR1 LIKE '"+stkattr1.replace("'","''")+"'" : "") +
                     (!stkattr2.equals("") && !stkattr2.equals("%") && !stkattr2.equals("*")? " AND B.STKATTR2 LIKE '"+stkattr2.replace("'","''")+"'" : "") +
                     (!stkattr3.equals("") && !stkattr3.equals("%") && !stkattr3.equals("*")? " AND B.STKATTR3 LIKE '"+stkattr3.replace("'","''")+"'" : "") +
                     (!stkattr4.equals("") && !stkattr4.equals("%") && !stkattr4.equals("*")? " AND B.STKATTR4 LIKE '"+stkattr4.replace("'","''")+"'" : "") +
                     (!stkattr5.equals("") && !stkattr5.equals("%") && !stkattr5.equals("*")? " AND B.STKATTR5 LIKE '"+stkattr5.replace("'","''")+"'" : "");
            
            String docId = docIdTextField.getText();
            String docIdInClause = docIdCollectorButton.getSelectedKeysInClause();
            
            String finalDocIdInClause = "";
            
            if(docIdInClause != null && docIdInClause.length() != 0){
                // The collector clause starts with the bare column name. Replacing its first
                // DOC_ID both qualifies it with the master alias A and supplies the leading AND.
                finalDocIdInClause = docIdInClause.replaceFirst("DOC_ID", " AND A.DOC_ID");
            }else if((docId != null && !"".equals(docId))&&(docId != null && !"".equals(docId))){
                finalDocIdInClause = " AND A.DOC_ID = '"+docId.replace("'","''")+"'"; 
            } else {
                finalDocIdInClause = "";
            }
            
                    
            // The *_NAME columns repeat the id columns, and TOTAL_ASSIGNED is a constant 0.00.
            // Callers that depend on these aliases will break if columns are renamed or removed.
            headSrcDocSql += 
                    "SELECT B.STORE_ID AS STORE_ID,"+
                    "B.STORE_ID AS STORE_NAME,"+
                    "B.STK_ID AS STK_ID,"+
                    "B.NAME AS NAME,"+
                    "B.MODEL AS MODEL,"+
                    "B.UOM_ID AS UOM_ID,"+
                    "B.STK_QTY AS STK_QTY,"+
                    "D.ATP_QTY AS ATP_QTY,"+
                    "D.ATD_QTY AS ATD_QTY,"+
                    "B.STKATTR1 AS STKATTR1, "+
                    "B.STKATTR1 AS STKATTR1_NAME, "+
                    "B.STKATTR2 AS STKATTR2, "+
                    "B.STKATTR2 AS STKATTR2_NAME, "+
                    "D.PO_QTY AS PO_QTY, "+
                    "D.PR_QTY AS PR_QTY, "+
                    "D.WO_QTY AS WO_QTY, "+
                    "D.TRN_QTY AS TRN_QTY, "+
                    "D.RES_QTY AS RES_QTY, "+
                    "D.RESDO_QTY AS RESDO_QTY, "+
                    "D.LOCATE_QTY AS LOCATE_QTY, "+
                    "D.BO_QTY AS BO_QTY,"+
                    "D.FIRST_IN_DATE AS FIRST_IN_DATE, "+
                    "D.FIRST_IN_QTY AS FIRST_IN_QTY, "+
                    "D.LAST_IN_DATE AS LAST_IN_DATE, "+
                    "D.LAST_IN_QTY AS LAST_IN_QTY, "+
                    "D.TOTAL_IN_QTY AS TOTAL_IN_QTY, "+
                    "D.FIRST_SELL_DATE AS FIRST_SELL_DATE, "+
                    "D.FIRST_SELL_QTY AS FIRST_SELL_QTY, "+
                    "D.LAST_SELL_DATE AS LAST_SELL_DATE, "+
                    "D.LAST_SELL_QTY AS LAST_SELL_QTY, "+
                    "D.TOTAL_SELL_QTY AS TOTAL_SELL_QTY, "+
                    "D.TOTAL_OTHERIN_QTY AS TOTAL_OTHERIN_QTY, "+
                    "D.TOTAL_OTHEROUT_QTY AS TOTAL_OTHEROUT_QTY, "+
                    "D.WS_RATIO AS WS_RATIO, "+
                    "D.SELL_RATIO AS SELL_RATIO, "+
                    "B.STKATTR3 AS STKATTR3, "+
                    "B.STKATTR4 AS STKATTR4, "+
                    "B.STKATTR5 AS STKATTR5, "+
                    "C.BRAND_ID AS BRAND_ID, "+
                    "C.CAT1_ID AS  CAT1_ID, "+
                    "C.CAT2_ID AS CAT2_ID, "+
                    "C.CAT3_ID AS CAT3_ID, "+
                    "C.CAT4_ID AS CAT4_ID, "+
                    "C.CAT5_ID AS CAT5_ID, "+
                    "C.CAT6_ID AS CAT6_ID, "+
                    "C.CAT7_ID AS CAT7_ID, "+
                    "C.CAT8_ID AS CAT8_ID, "+
                    "B.STKATTR3 AS STKATTR3_NAME, "+
                    "B.STKATTR4 AS STKATTR4_NAME, "+
                    "B.STKATTR5 AS STKATTR5_NAME, "+
                    "C.BRAND_ID AS BRAND_NAME, "+
                    "C.CAT1_ID AS CAT1_NAME, "+
                    "C.CAT2_ID AS CAT2_NAME, "+
                    "C.CAT3_ID AS CAT3_NAME, "+
                    "C.CAT4_ID AS CAT4_NAME, "+
                    "C.CAT5_ID AS CAT5_NAME, "+
                    "C.CAT6_ID AS CAT6_NAME, "+
                    "C.CAT7_ID AS CAT7_NAME, "+
                    "C.CAT8_ID AS CAT8_NAME, "+
                    "A.REC_KEY AS REC_KEY, "+
                    "A.ORG_ID AS ORG_ID, "+
                    "C.LIST_PRICE AS LIST_PRICE, "+
                    "C.NET_PRICE AS NET_PRICE, "+
                    "C.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, "+
                    "C.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, "+
                    "0.00 AS TOTAL_ASSIGNED, "+
                    "C.REF1 AS STK_REF1, "+
                    "C.REF2 AS STK_REF2, "+
                    "C.REF3 AS STK_REF3, "+
                    "C.REF4 AS STK_REF4, "+
                    "C.REF5 AS STK_REF5, "+
                    "C.REF6 AS STK_REF6, "+
                    "C.REF7 AS STK_REF7, "+
                    "C.REF8 AS STK_REF8, "+
                    "C.REF9 AS STK_REF9, "+
                    "C.REF10 AS STK_REF10, "+
                    "C.REF11 AS STK_REF11, "+
                    "C.REF12 AS STK_REF12, "+
                    "C.REF13 AS STK_REF13, "+
                    "C.REF14 AS STK_REF14, "+
                    "C.REF15 AS STK_REF15, "+
                    "C.REF16 AS STK_REF16, "+
                    "C.REF17 AS STK_REF17, "+
                    "C.REF18 AS STK_REF18, "+
                    "C.REF19 AS STK_REF19, "+
                    "C.REF20 AS STK_REF20, "+
                    "C.REF21 AS STK_REF21, "+
                    "C.REF22 AS STK_REF22, "+
                    "C.REF23 AS STK_REF23, "+
                    "C.REF24 AS STK_REF24, "+
                    "C.REF25 AS STK_REF25, "+
                    "C.REF26 AS STK_REF26, "+
                    "C.REF27 AS STK_REF27, "+
                    "C.REF28 AS STK_REF28, "+
                    "C.REF29 AS STK_REF29, "+
                    "C.REF30 AS STK_REF30, "+
                    "C.REF31 AS STK_REF31, "+
                    "C.REF32 AS STK_REF32 "+
                    "FROM "+
                    mainTabName.replaceFirst("MAS", "LINE") + " B,"+
                    mainTabName + " A, "+ 
                    "STKMAS C, "+
                    "INV_STORE_ATTR D "+
                          "WHERE A.REC_KEY = B.MAS_REC_KEY AND A.LOC_ID = '"+String.valueOf(locIdTextField.getText()).replace("'","''")+"' "+
                          finalDocIdInClause + " AND "+
                          sqlStringForStType +
                          (storeIdInClause != null && !storeIdInClause.isEmpty() ? " AND "+storeIdInClause.replaceFirst("STORE_ID ", "B.STORE_ID") : "")+
                          sqlStringForStkClause+" "+
                          "AND C.STK_ID = B.STK_ID "+
                          "AND B.STORE_ID = D.STORE_ID(+) "+
                          "AND B.STK_ID = D.STK_ID(+) "+
                          "AND NVL(B.STKATTR1,'*') = D.STKATTR1(+) "+
                          "AND NVL(B.STKATTR2,'*') = D.STKATTR2(+) "+
                          "AND NVL(B.STKATTR3,'*') = D.STKATTR3(+) "+
                          "AND NVL(B.STKATTR4,'*') = D.STKATTR4(+) "+
                          "AND NVL(B.STKATTR5,'*') = D.STKATTR5(+) "+
                          " ORDER BY B.STORE_ID, B.STK_ID, B.STKATTR1, B.STKATTR2, B.STKATTR3, B.STKATTR4, B.STKATTR5 ASC";
            
            return headSrcDocSql;
        } catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return "";
        }
            
        
    }
}
