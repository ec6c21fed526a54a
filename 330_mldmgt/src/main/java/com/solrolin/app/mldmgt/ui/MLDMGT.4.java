package com.solrolin.app.mldmgt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class MLDMGT extends JInternalFrame implements EpbApplication, ActionListener {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private BigDecimal modifiedMlRecKey;
    private BigDecimal modifiedMldRecKey;

    public JTextField awbNoTextField;
    public JTextField docIdTextField;
    public JTable epAttachTable;
    public JTable mlbillmasTable;
    public JTable mldchgTable;
    public JTable mldlineTable;
    public JTable mldmasTable;
    public JTable mlmaschgTable;
    public JTextField mlownerIdTextField;
    public JTable mlsinvmasTable;
    public JTextField permitNoTextField;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JTextField vslIdTextField;
    

    /**
     * Reloads the charge table for the selected master row. It quietly does nothing when there is
     * no selection, the row is out of range, or REC_KEY is missing or empty.
     */
    private void refreshMldchg(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            // The selection is given in view order; it is converted so a sorted or filtered table
            // still reads the right model row.
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            // REC_KEY was checked as non-null just above, so the null branch never runs. Parsing
            // its text gives a BigDecimal whatever numeric type the model holds.
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));
            // The key is remembered even when the query that follows fails.
            modifiedMldRecKey = key;

            EpbTableModel detm = (EpbTableModel) mldchgTable.getModel();
            // Old rows are cleared before the query, so after a failure the table is left empty
            // rather than showing rows from a different master.
            detm.cleanUp();
            
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDCHG", 
                    new String[]{"CHG_NO",
"CHG_FLG",
"CHG_ID",
"CHG_ID AS CHG_NAME",
"CHG_DESC",
"CURR_ID_P",
"CURR_RATE_P",
"CHG_AMT_P",
"SUPP_ID",
"SUPP_ID AS SUPP_NAME",
"CHG_AMT_S",
"CUST_ID",
"CUST_ID AS CUST_NAME",
"ITEM_REF",
"REMARK",
"MAIN_REC_KEY",
"MAS_REC_KEY",
"REC_KEY",
"TIME_STAMP"
                    }, //selectedCollName
                    new String[]{"MAS_REC_KEY"}, //filterName
                    new String[]{"="}, //operator
                    new Object[]{key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"CHG_NO", "REC_KEY"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Unlike the other refreshes, this one follows the selected line and takes its SRC_REC_KEY,
     * not REC_KEY, as the parent of MLMASCHG.
     */
    private void refreshMlmaschg(){
        try{
            EpbTableModel etm = (EpbTableModel) mldlineTable.getModel();
            int index = mldlineTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldlineTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("SRC_REC_KEY") == null || ctvm.get("SRC_REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("SRC_REC_KEY") == null ? null : new BigDecimal(ctvm.get("SRC_REC_KEY").toString()));
            // SRC_REC_KEY is stored as the ML key, not the line's own REC_KEY.
            modifiedMlRecKey = key;

            EpbTableModel detm = (EpbTableModel) mlmaschgTable.getModel();
            detm.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLMASCHG", 
                    new String[]{"CHG_NO",
"CHG_FLG",
"CHG_ID",
"CHG_DESC",
"CHG_AMT_P",
"CHG_AMT_S",
"CMLOWNER_ID",
"CURR_ID_P",
"CURR_RATE_P",
"ITEM_REF",
"SMLOWNER_ID",
"REMARK",
"MAIN_REC_KEY",
"MAS_REC_KEY",
"REC_KEY",
"TIME_STAMP",
"CREATE_DATE",
"CREATE_USER_ID",
"LASTUPDATE",
"LASTUPDATE_USER_ID",
"CMLOWNER_ID AS CMLOWNER_NAME",
"SMLOWNER_ID AS SMLOWNER_NAME",
                    }, //selectedCollName
                    new String[]{"MAS_REC_KEY"}, //filterName
                    new String[]{"="}, //operator
                    new Object[]{key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"CHG_NO", "REC_KEY"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Only attachments whose source app code is MLDN are listed, the same code viewSourceMld
     * opens.
     */
    private void refreshEpAttach(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));

            EpbTableModel detm = (EpbTableModel) epAttachTable.getModel();
            detm.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "EP_ATTACH", 
                    new String[]{
                        "NAME",
"FILE_NAME",
"FILE_ID",
"SRC_DOC_ID",
"SRC_ORG_ID",
"SRC_LOC_ID",
"REC_KEY",
"TIME_STAMP",
"SRC_APP_CODE",
"SRC_REC_KEY",
"DOCTYPE_ID",
"ACC_ID",
"ACC_NAME",
"STK_ID",
"PROJ_ID",
"WF_ID",
"NODE_ID",
"TASK_ID",
"FTP_FILE_NAME",
"CREATE_DATE",
"CREATE_USER_ID",
"CREATE_USER_ID AS CREATE_USER_NAME",
"LASTUPDATE",
"LASTUPDATE_USER_ID",
                    }, //selectedCollName
                    new String[]{"\bSRC_APP_CODE = 'MLDN'", "SRC_REC_KEY"}, //filterName
                    new String[]{null, "="}, //operator
                    new Object[]{null, key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"REC_KEY"}, //sortCollName
                    new boolean[]{true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Bills are matched through REF_REC_KEY. INV_DOC_DATE and INV_DOC_ID come from scalar
     * subqueries on INVMAS and are null when INV_REC_KEY has no match.
     */
    private void refreshMlbillmas(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));

            EpbTableModel detm = (EpbTableModel) mlbillmasTable.getModel();
            detm.cleanUp();
            
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLBILLMAS", 
                    new String[]{
                        "DOC_ID",
    "DOC_DATE",
    "USER_ID",
    "STATUS_FLG",
    "ACC_ID",
    "ACC_NAME",
    "VSL_ID",
    "ADDR_NAME",
    "ADDRESS1",
    "ADDRESS2",
    "ADDRESS3",
    "ADDRESS4",
    "CITY_ID",
    "STATE_ID",
    "COUNTRY_ID",
    "POSTALCODE",
    "PHONE",
    "FAX",
    "ZONE_ID",
    "CURR_ID",
    "CURR_RATE",
    "CUST_REF",
    "OUR_REF",
    "REF_REC_KEY",
    "INV_REC_KEY",
    "REMARK",
    "CREATE_DATE",
    "CREATE_USER_ID",
    "LASTUPDATE",
    "LASTUPDATE_USER_ID",
    "REC_KEY",
    "TIME_STAMP",
    "ORG_ID",
    "LOC_ID",
    "(SELECT DOC_DATE FROM INVMAS WHERE REC_KEY = MLBILLMAS.INV_REC_KEY) AS INV_DOC_DATE",
    "(SELECT DOC_ID FROM INVMAS WHERE REC_KEY = MLBILLMAS.INV_REC_KEY) AS INV_DOC_ID",
                    }, //selectedCollName
                    new String[]{"REF_REC_KEY"}, //filterName
                    new String[]{"="}, //operator
                    new Object[]{key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"DOC_DATE", "DOC_ID"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void refreshMlsinvmas(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));

            EpbTableModel detm = (EpbTableModel) mlsinvmasTable.getModel();
            detm.cleanUp();
            // The key is concatenated into the clause text, not bound as a filter value, so it
            // must stay a BigDecimal parsed from REC_KEY. The clause covers invoices tied to the
            // master and invoices tied to any of its lines through MLDLINE.SRC_REC_KEY.
            String addClause = "\bREF_REC_KEY = " + key + " OR REF_REC_KEY IN (SELECT SRC_REC_KEY FROM MLDLINE WHERE MAS_REC_KEY = " + key + ")";
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLSINVMAS", 
                    new String[]{
                        "DOC_ID",
    "DOC_DATE",
    "USER_ID",
    "STATUS_FLG",
    "ACC_ID",
    "ACC_NAME",
    "VSL_ID",
    "ADDR_NAME",
    "ADDRESS1",
    "ADDRESS2",
    "ADDRESS3",
    "ADDRESS4",
    "CITY_ID",
    "STATE_ID",
    "COUNTRY_ID",
    "POSTALCODE",
    "PHONE",
    "FAX",
    "ZONE_ID",
    "CURR_ID",
    "CURR_RATE",
    "CUST_REF",
    "OUR_REF",
    "REF_REC_KEY",
    "REF_REC_KEY1",
    "INV_REC_KEY",
    "ML_GEN_FLG",
    "REMARK",
    "CREATE_DATE",
    "CREATE_USER_ID",
    "LASTUPDATE",
    "LASTUPDATE_USER_ID",
    "REC_KEY",
    "TIME_STAMP",
    "ORG_ID",
    "LOC_ID",                        
                    }, //selectedCollName
                    new String[]{addClause}, //filterName
                    new String[]{null}, //operator
                    new Object[]{null}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"DOC_DATE", "DOC_ID"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * The master list is cleared and both modified keys are reset before the query, so no detail
     * refresh acts on a row from the previous result.
     */
    private void doQueryButtonActionPerformed() {                                          
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            etm.cleanUp();
            
            modifiedMldRecKey = null;
            resetModifiedMl(false);
            // The order here is kept as is; the two reset calls come after the MLD key is set to
            // null.
            resetModifiedMld(false);
            
            String tmpStrForComboBox = null;
            // A null selection or "%" means any status, but the query then only matches E and F,
            // not every status value.
            if(statusFlgSystemConstantComboBox.getSelectedItem() == null || statusFlgSystemConstantComboBox.getSelectedItem().toString().equals("%")){
                // The clause text starts with a backspace character, the same marker used for the
                // other raw filter clauses here, with null as its operator and value.
                tmpStrForComboBox = "\bSTATUS_FLG IN ('E', 'F')";
            }else{
                // The selected item's text is put into the SQL between quotes, so the combo box
                // must only offer status codes that contain no quote.
                tmpStrForComboBox = "\bSTATUS_FLG = '" + statusFlgSystemConstantComboBox.getSelectedItem().toString() + "'";
            }
            
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDMAS", 
                    new String[]{
                        "DOC_ID",
"DOC_DATE",
"VSL_ID",
"VSL_ID AS VSL_NAME",
"STATUS_FLG",
"AWB_NO",
"BILL_ID",
"CONS_ADDRESS1",
"CONS_ADDRESS2",
"CONS_ADDRESS3",
"CONS_ADDRESS4",
"CONS_CITY_ID",
"CONS_COUNTRY_ID",
"CONS_EMAIL_ADDR",
"CONS_FAX",
"CONS_ID",
"CONS_NAME",
"CONS_PHONE",
"CONS_POSTALCODE",
"CONS_STATE_ID",
"CREATE_DATE",
"CREATE_USER_ID",
"CURR_ID",
"CURR_RATE",
"CUST_ADDRESS1",
"CUST_ADDRESS2",
"CUST_ADDRESS3",
"CUST_ADDRESS4",
"CUST_CITY_ID",
"CUST_COUNTRY_ID",
"CUST_EMAIL_ADDR",
"CUST_FAX",
"CUST_ID",
"CUST_NAME",
"CUST_PHONE",
"CUST_POSTALCODE",
"CUST_STATE_ID",
"ITEM_REF",
"LASTUPDATE",
"LASTUPDATE_USER_ID",
"MLLOC_ID",
"PACK_AS",
"PERMIT_NO",
"REC_KEY",
"REMARK",
"SHIP_ADDRESS1",
"SHIP_ADDRESS2",
"SHIP_ADDRESS3",
"SHIP_ADDRESS4",
"SHIP_CITY_ID",
"SHIP_COUNTRY_ID",
"SHIP_CURR_ID",
"SHIP_EMAIL_ADDR",
"SHIP_FAX",
"SHIP_ID",
"SHIP_NAME",
"SHIP_PHONE",
"SHIP_POSTALCODE",
"SHIP_STATE_ID",
"TIME_STAMP",
"TRANSPORT_ID",
"USER_ID",
"ORG_ID",
"LOC_ID",
"MLLOC_ID AS MLLOC_NAME",
"USER_ID AS USER_NAME",
"MARKING",
"MARKING AS MARKING_NAME"                    
                    }, //selectedCollName
                    new String[]{"ORG_ID", "DOC_ID", tmpStrForComboBox, "VSL_ID", "CUST_ID", "AWB_NO", "PERMIT_NO"}, //filterName
                    new String[]{"=", "LIKE", null, "LIKE", "LIKE", "LIKE", "LIKE"}, //operator
                    new Object[]{applicationHomeVariable.getHomeOrgId(), docIdTextField.getText(), null, vslIdTextField.getText(), mlownerIdTextField.getText(), awbNoTextField.getText(), permitNoTextField.getText()}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"DOC_ID"}, //sortCollName
                    new boolean[]{true} //isAsc
            );
            System.out.println("sql:" + sql);
            etm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }                                         
    
    /**
     * Returns -1 unless exactly one row is selected, so a multiple selection counts as no
     * selection. Otherwise it returns the model index, which stays correct under sorting.
     */
    private int getModelIndex(JTable table){
        if(table.getSelectedRowCount() != 1){
            return -1;
        }
        final int selectedRow = table.getSelectedRow();
        final int modelIndex = table.convertRowIndexToModel(selectedRow);
        return modelIndex;
    }
    
    private void viewSourceMld(){
         try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            
            // This cast expects REC_KEY already held as a BigDecimal; the refresh methods instead
            // parse it from its text form.
            final BigDecimal srcRecKey = (BigDecimal) ctvm.get("REC_KEY");
            final String srcAppId = "MLDN";
            final String srcLocId = (String) ctvm.get("LOC_ID");
            
            // Only the copy gets the row's LOC_ID, so this frame's home location is left as it was
            // when the document opens.
            ApplicationHomeVariable modifiedAHV = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedAHV);
            modifiedAHV.setHomeLocId(srcLocId);

            Map<String, Object> parameters = new HashMap<>();
            parameters.put("REC_KEY", srcRecKey);
            // The same key object is written back, so the row mapping's REC_KEY stays unchanged.
            ctvm.put("REC_KEY", srcRecKey);
            
            // The key goes in twice: once in the map and once as text through the legacy
            // parameters.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcAppId, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcAppId, parameters, modifiedAHV);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
