package com.solrolin.app.pinvasching.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Internal frame for this application. It queries the INV_STORE_ATTR_VIEW grid from the store,
 * category and stock attribute filters entered on the form.
 */
public class PINVASCHING2
extends JInternalFrame
implements EpbApplication
{

    /**
     * The home variables
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filtering threads owned by this frame. They are stopped in doFormWindowClosing, so any new
     * thread field must be stopped there as well.
     */
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final StkMovementInfoFilteringThread stkMovementInfoFilteringThread = new StkMovementInfoFilteringThread();
    
    /**
     * This is set on every query run and decides which SQL builder that run uses.
     */
    private boolean isSrcDocControl = false;
    private GeneralCollectorButton docIdCollectorButton;
    public JTextField docIdTextField;
    public GeneralCollectorButton fromStorecat1IdCollectorButton;
    public JTextField fromStorecat1IdTextField;
    public GeneralCollectorButton fromStorecat2IdCollectorButton;
    public JTextField fromStorecat2IdTextField;
    public GeneralCollectorButton fromStorecat3IdCollectorButton;
    public JTextField fromStorecat3IdTextField;
    public JTable invStoreAttrTable;
    public JTable invStoreAttrViewTable;
    public JTextField locIdTextField;
    public JRadioButton notEqualZoreRadioButton;
    public JTextField stkattr1TextField;
    public JTextField stkattr2TextField;
    public JTextField stkattr3TextField;
    public JTextField stkattr4TextField;
    public JTextField stkattr5TextField;
    private GeneralCollectorButton storeIdCollectorButton;
    public JTextField storeIdTextField;
    private GeneralCollectorButton storetypeIdCollectorButton;
    public JTextField storetypeIdTextField;
    
    /**
     * Binds the home charset, organisation, location, application and user to the model's named
     * parameters. A failure is logged and shown to the user rather than thrown, so the model may
     * be left with only some parameters registered.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases both table models before stopping the threads and disposing the frame. If any step
     * throws, the later steps are skipped, including dispose.
     */
    private void doFormWindowClosing() {
        try {
            ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
            ((EpbTableModel) invStoreAttrViewTable.getModel()).cleanUp();
            historyFilteringThread.scheduleStop();
            stkMovementInfoFilteringThread.scheduleStop();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //CUSTOM IMPORT
    private void doSpecialImport() {
        
		// The grid is queried again only when the import was not cancelled.
		CustomViewImportDialog importDialog = new CustomViewImportDialog(applicationHomeVariable);
		importDialog.setLocationRelativeTo(null);
		importDialog.setVisible(true);
		
        if (importDialog.isCancelled()){
         
            return;
            
        }else{
            doQueryButtonActionPerformed();
        }
        
    }
    
    /**
     * Clears the result model, then runs one of two queries. Errors are logged and shown, and the
     * grid stays empty.
     */
    private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
            stocksTableModel.cleanUp();
            String docId = docIdTextField.getText();
            String docIdInClause = docIdCollectorButton.getSelectedKeysInClause();
            // a document filter together with a location switches to the source document query
            if (((docIdInClause != null && docIdInClause.length() != 0) || (docId != null && !"".equals(docId))) && locIdTextField.getText() != null && !"".equals(locIdTextField.getText())) {
                    isSrcDocControl = true;
            } else {
                isSrcDocControl = false;
            }

            String sql;
            if (isSrcDocControl) {
                sql = getHeadSrcDocSql();
            } else {
                sql = getHeadInvStoreAttrSql();
            }
            // Prints every generated statement to standard output.
            System.out.println("SQL:" + sql);
            stocksTableModel.query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Builds the store-attribute query from the form filters. It returns an empty string if
     * anything throws.
     */
    private String getHeadInvStoreAttrSql() {

        try {
            String storeIdInClause = storeIdCollectorButton.getSelectedKeysInClause();
            String storetypeId = storetypeIdTextField.getText() == null ? "" : storetypeIdTextField.getText();
            String storetypeIdInClause = storetypeIdCollectorButton.getSelectedKeysInClause();
            String fromStorecat1Id = fromStorecat1IdTextField.getText() == null ? "" : fromStorecat1IdTextField.getText();
            String fromStorecat1IdInClause = fromStorecat1IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat2Id = fromStorecat2IdTextField.getText() == null ? "" : fromStorecat2IdTextField.getText();
            String fromStorecat2IdInClause = fromStorecat2IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat3Id = fromStorecat3IdTextField.getText() == null ? "" : fromStorecat3IdTextField.getText();
            String fromStorecat3IdInClause = fromStorecat3IdCollectorButton.getSelectedKeysInClause();
            String storetypeIdCondition = "";
            String fromStorecat1IdCondition = "";
            String fromStorecat2IdCondition = "";
            String fromStorecat3IdCondition = "";
            // A selected in-clause from the collector takes precedence over the typed id. The
            // typed id is used only when the collector selection is empty or null.
            if (storetypeIdInClause == null || storetypeIdInClause.length() == 0) {
                // "".contains(x) is true only for an empty x, so this branch runs only when the
                // typed id is non-empty. Single quotes are doubled before the id goes into the
                // literal, so O'K becomes O''K.
                if (storetypeId != null && !"".contains(storetypeId)) {
                    storetypeIdCondition = "STORETYPE_ID = '" + storetypeId.replace("'", "''") + "'";
                }
            } else {
                storetypeIdCondition = storetypeIdInClause;
            }
            // The same precedence applies here as for the store type: a selected in-clause wins,
            // and the typed category id is used only when nothing is selected.
            if (fromStorecat1IdInClause == null || fromStorecat1IdInClause.length() == 0) {
                if (fromStorecat1Id != null && !"".contains(fromStorecat1Id)) {
                    fromStorecat1IdCondition = "STORECAT1_ID = '" + fromStorecat1Id.replace("'", "''") + "'";
                }
            } else {
                fromStorecat1IdCondition = fromStorecat1IdInClause;
            }

            if (fromStorecat2IdInClause == null || fromStorecat2IdInClause.length() == 0) {
                if (fromStorecat2Id != null && !"".contains(fromStorecat2Id)) {
                    fromStorecat2IdCondition = "STORECAT2_ID = '" + fromStorecat2Id.replace("'", "''") + "'";
                }
            } else {
                fromStorecat2IdCondition = fromStorecat2IdInClause;
            }

            if (fromStorecat3IdInClause == null || fromStorecat3IdInClause.length() == 0) {
                if (fromStorecat3Id != null && !"".contains(fromStorecat3Id)) {
                    fromStorecat3IdCondition = "STORECAT3_ID = '" + fromStorecat3Id.replace("'", "''") + "'";
                }
            } else {
                fromStorecat3IdCondition = fromStorecat3IdInClause;
            }

            // This status list is inserted unchanged inside IN (...), so it must already be a
            // quoted, comma-separated list.
            String statusClause = getInvItemStatus();

            // non-admin users are further limited to the stores of their location or their own stores
            String storeIdCondition;
            if(EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId()))
                storeIdCondition = "\b" + "STORE_ID IN "
                        + "(SELECT STORE_ID FROM STOREMAS "
                        + "WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId().replace("'", "''") 
                        + "' AND STATUS_FLG = 'A' "
                        + (storetypeIdCondition.equals("") ? "" : "AND "+storetypeIdCondition+" ") 
                        + (fromStorecat1IdCondition.equals("") ? "" : "AND "+fromStorecat1IdCondition+" ")
                        + (fromStorecat2IdCondition.equals("") ? "" : "AND "+fromStorecat2IdCondition+" ")
                        + (fromStorecat3IdCondition.equals("") ? "" : "AND "+fromStorecat3IdCondition+" ")
                        + "AND STORE_TYPE NOT IN ('W','I')) "  
                        + "AND STATUS_FLG IN ("+statusClause+") "
                        + "AND STORE_ID" + " LIKE '" + ("".equals(storeIdTextField.getText()) || storeIdTextField.getText() == null ? "%" : storeIdTextField.getText().replace("'", "''")) + "'" 
                        ;
            else
                storeIdCondition = "\b" + "STORE_ID IN "
                        + "(SELECT STORE_ID FROM STOREMAS "
                        + "WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId().replace("'", "''") 
                        + "' AND STATUS_FLG = 'A' "
                        + (storetypeIdCondition.equals("") ? "" : "AND "+storetypeIdCondition+" ") 
                        + (fromStorecat1IdCondition.equals("") ? "" : "AND "+fromStorecat1IdCondition+" ")
                        + (fromStorecat2IdCondition.equals("") ? "" : "AND "+fromStorecat2IdCondition+" ")
                        + (fromStorecat3IdCondition.equals("") ? "" : "AND "+fromStorecat3IdCondition+" ")
                        + "AND STORE_TYPE NOT IN ('W','I')) "  
                        + "AND STATUS_FLG IN ("+statusClause+") "
                        + "AND STORE_ID" + " LIKE '" + ("".equals(storeIdTextField.getText()) || storeIdTextField.getText() == null ? "%" : storeIdTextField.getText().replace("'", "''")) + "'" 
                        + " AND (("
                        + "STORE_ID IN "
                        + "(SELECT STORE_ID "
                        + "FROM STOREMAS_LOC "
                        + "WHERE LOC_ID = '" + applicationHomeVariable.getHomeLocId().replace("'", "''").replace("\\", "\\\\") + "')) "
                        + "OR (STORE_ID IN "
                        + "(SELECT STORE_ID "
                        + "FROM EP_USER_STORE "
                        + "WHERE USER_ID = '" + applicationHomeVariable.getHomeUserId().replace("'", "''").replace("\\", "\\\\") + "'))) ";


            // If there is no stock clause, 1=1 fills the slot, so the condition array keeps the
            // same length and position.
            String stkClause = getStkInfoClause("INV_STORE_ATTR_VIEW");
            stkClause = "".equals(stkClause) ? "\b" + "1=1" : "\b" + stkClause;
            
            // The condition, operator and value arrays are read by position, and each has 10
            // entries. Entries starting with "\b" are paired with a null operator and a null
            // value. Entries 3 to 7 compare STKATTR1 to STKATTR5 with "=" against the text fields.
            // Any new condition must be added at the same index in all three arrays. Also, the
            // store condition is used only when no store in-clause is selected. Otherwise the
            // selected in-clause replaces it in the last slot, and 1=1 takes the store condition's
            // place. The last two arrays give seven ordering columns, each with its own flag, and
            // they must stay the same length.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR_VIEW",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_ID",
                        "NAME", "MODEL", "UOM_ID",
                        "DECODE(STK_QTY, NULL, 0, TO_NUMBER(STK_QTY)) AS STK_QTY", "ATP_QTY", "ATD_QTY",
                        "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2", "STKATTR2 AS STKATTR2_NAME", "PO_QTY", "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY", "RESDO_QTY", "LOCATE_QTY", "BO_QTY",
                        "FIRST_IN_DATE", "FIRST_IN_QTY", "LAST_IN_DATE", "LAST_IN_QTY", "TOTAL_IN_QTY",
                        "FIRST_SELL_DATE", "FIRST_SELL_QTY", "LAST_SELL_DATE", "LAST_SELL_QTY", "TOTAL_SELL_QTY", "TOTAL_OTHERIN_QTY","TOTAL_OTHEROUT_QTY",
                        "WS_RATIO", "SELL_RATIO",
                        "STKATTR3", "STKATTR4", "STKATTR5",
                        "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID",
                        "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME",                        
                        "BRAND_ID AS BRAND_NAME", "CAT1_ID AS CAT1_NAME", "CAT2_ID AS CAT2_NAME", "CAT3_ID AS CAT3_NAME", "CAT4_ID AS CAT4_NAME",
                        "CAT5_ID AS CAT5_NAME", "CAT6_ID AS CAT6_NAME", "CAT7_ID AS CAT7_NAME", "CAT8_ID AS CAT8_NAME","REC_KEY", "ORG_ID", "0.0 AS LIST_PRICE", "0.0 AS NET_PRICE", "0.0 AS RETAIL_LIST_PRICE", "0.0 AS RETAIL_NET_PRICE", "0.00 AS TOTAL_ASSIGNED", "REF1 AS STK_REF1", "REF2 AS STK_REF2", "REF3 AS STK_REF3", "REF4 AS STK_REF4", "REF5 AS STK_REF5", "REF6 AS STK_REF6", "REF7 AS STK_REF7", "REF8 AS STK_REF8", "REF9 AS STK_REF9", "REF10 AS STK_REF10", "REF11 AS STK_REF11", "REF12 AS STK_REF12", "REF13 AS STK_REF13", "REF14 AS STK_REF14", "REF15 AS STK_REF15", "REF16 AS STK_REF16", "REF17 AS STK_REF17", "REF18 AS STK_REF18", "REF19 AS STK_REF19", "REF20 AS STK_REF20", "REF21 AS STK_REF21", "REF22 AS STK_REF22", "REF23 AS STK_REF23", "REF24 AS STK_REF24", "REF25 AS STK_REF25", "REF26 AS STK_REF26", "REF27 AS STK_REF27", "REF28 AS STK_REF28", "REF29 AS STK_REF29", "REF30 AS STK_REF30", "REF31 AS STK_REF31", "REF32 AS STK_REF32"},
                    new String[]{"ORG_ID",
                        (storeIdInClause == null || storeIdInClause.length() == 0) ? storeIdCondition : "\b1=1",
                        stkClause,
                        "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                        notEqualZoreRadioButton.isSelected() ? "\b" + "STK_QTY != 0" : "\b" + "1=1",
                        (storeIdInClause == null || storeIdInClause.length() == 0) ? "\b1=1" : "\b" + storeIdInClause},
                    new String[]{"=", null, null, "=", "=", "=", "=", "=",
                        null, null},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), null, null, stkattr1TextField.getText(), stkattr2TextField.getText(), stkattr3TextField.getText(), stkattr4TextField.getText(), stkattr5TextField.getText(),
                        null, null},
                    null, null,
                    new String[]{"STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"},
                    new boolean[]{true, true, true, true, true, true, true});
            // The assembled SQL is returned as is. The caller runs it without further changes.
            return sql;


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // This is reached only after an exception has already been reported. The caller then
        // queries with an empty statement.
        return "";
    }

    

}
