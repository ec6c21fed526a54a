package com.solrolin.app.procurehq.ui;

import com.bririren.pst.entity.HqPoPoolLog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PROCUREHQ
        extends JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(); // APPLICATION HOME VARIABLE
    private  InvStoreAttrGetterThread invStoreAttrGetterThread = null; // STORE ATTRIBUTE GETTER THREAD

    private GeneralCollectorButton stkIdCollectorButton;
    private GeneralCollectorButton brandIdCollectorButton;
    private GeneralCollectorButton cat1IdCollectorButton;
    private GeneralCollectorButton cat2IdCollectorButton;
    private GeneralCollectorButton cat3IdCollectorButton;
    private GeneralCollectorButton cat4IdCollectorButton;
    private GeneralCollectorButton cat5IdCollectorButton;
    private GeneralCollectorButton cat6IdCollectorButton;
    private GeneralCollectorButton cat7IdCollectorButton;
    private GeneralCollectorButton cat8IdCollectorButton;

    /**
     * Builds the stock filter that doQueryButtonActionPerformed appends after the status clause.
     * Each non-empty part begins with " AND ", so the result is either empty or starts with " AND
     * ". For each field, a selection in its collector button takes precedence over the typed text,
     * and the typed text is ignored whenever the button has selected keys.
     */
    private String getStkClause() {
    	String stk_id_clause = stkIdCollectorButton.getSelectedKeysInClause();
    	String brand_id_clause = brandIdCollectorButton.getSelectedKeysInClause();
    	String cat1_id_clause = cat1IdCollectorButton.getSelectedKeysInClause();
    	String cat2_id_clause = cat2IdCollectorButton.getSelectedKeysInClause();
    	String cat3_id_clause = cat3IdCollectorButton.getSelectedKeysInClause();
    	String cat4_id_clause = cat4IdCollectorButton.getSelectedKeysInClause();
    	String cat5_id_clause = cat5IdCollectorButton.getSelectedKeysInClause();
    	String cat6_id_clause = cat6IdCollectorButton.getSelectedKeysInClause();
    	String cat7_id_clause = cat7IdCollectorButton.getSelectedKeysInClause();
    	String cat8_id_clause = cat8IdCollectorButton.getSelectedKeysInClause();
    	
    	String stk_clause = "";
    	String brand_clause = "";
    	String cat1_clause = "";
    	String cat2_clause = "";
    	String cat3_clause = "";
    	String cat4_clause = "";
    	String cat5_clause = "";
    	String cat6_clause = "";
    	String cat7_clause = "";
    	String cat8_clause = "";
    	
    	// STK ID
    	if (stk_id_clause != null && !stk_id_clause.isEmpty()) {
    		stk_clause = " AND " + stk_id_clause;
    	} else {
    	    if (stkIdTextField.getText() != null && stkIdTextField.getText().length() > 0) {
                // The combo box supplies the comparison operator and the text supplies the value,
                // with single quotes doubled. For example, an operator of ">=" and a value of O'B
                // produce " AND STK_ID >='O''B'". Both stock id bounds can be applied together to
                // form a range.
                stk_clause = " AND STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'" + stkIdTextField.getText().replace("'", "''") + "'";
            }

            if (stkId2TextField.getText() != null && stkId2TextField.getText().length() > 0) {
                stk_clause = stk_clause + " AND STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
            }
    	}
    	
    	// BRAND ID
    	if (brand_id_clause != null && !brand_id_clause.isEmpty()) {
    		brand_clause = brand_id_clause;
    	} else if (brandIdTextField.getText()!=null && brandIdTextField.getText().length()>0) {
            // Typed brand and category values are used as LIKE patterns exactly as entered, so the
            // user must supply any % wildcards.
            brand_clause = "BRAND_ID LIKE '" + brandIdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 1 ID
    	if (cat1_id_clause != null && !cat1_id_clause.isEmpty()) {
    		cat1_clause = cat1_id_clause;
    	} else if (cat1IdTextField.getText()!=null && cat1IdTextField.getText().length()>0) {
            cat1_clause = "CAT1_ID LIKE '" + cat1IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 2 ID
    	if (cat2_id_clause != null && !cat2_id_clause.isEmpty()) {
    		cat2_clause = cat2_id_clause;
    	} else if (cat2IdTextField.getText()!=null && cat2IdTextField.getText().length()>0) {
            cat2_clause = "CAT2_ID LIKE '" + cat2IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 3 ID
    	if (cat3_id_clause != null && !cat3_id_clause.isEmpty()) {
    		cat3_clause = cat3_id_clause;
    	} else if (cat3IdTextField.getText()!=null && cat3IdTextField.getText().length()>0) {
            cat3_clause = "CAT3_ID LIKE '" + cat3IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 4 ID
    	if (cat4_id_clause != null && !cat4_id_clause.isEmpty()) {
    		cat4_clause = cat4_id_clause;
    	} else if (cat4IdTextField.getText()!=null && cat4IdTextField.getText().length()>0) {
            cat4_clause = "CAT4_ID LIKE '" + cat4IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 5 ID
    	if (cat5_id_clause != null && !cat5_id_clause.isEmpty()) {
    		cat5_clause = cat5_id_clause;
    	} else if (cat5IdTextField.getText()!=null && cat5IdTextField.getText().length()>0) {
            cat5_clause = "CAT5_ID LIKE '" + cat5IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 6 ID
    	if (cat6_id_clause != null && !cat6_id_clause.isEmpty()) {
    		cat6_clause = cat6_id_clause;
    	} else if (cat6IdTextField.getText()!=null && cat6IdTextField.getText().length()>0) {
            cat6_clause = "CAT6_ID LIKE '" + cat6IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 7 ID
    	if (cat7_id_clause != null && !cat7_id_clause.isEmpty()) {
    		cat7_clause = cat7_id_clause;
    	} else if (cat7IdTextField.getText()!=null && cat7IdTextField.getText().length()>0) {
            cat7_clause = "CAT7_ID LIKE '" + cat7IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 8 ID
    	if (cat8_id_clause != null && !cat8_id_clause.isEmpty()) {
    		cat8_clause = cat8_id_clause;
    	} else if (cat8IdTextField.getText()!=null && cat8IdTextField.getText().length()>0) {
            cat8_clause = "CAT8_ID LIKE '" + cat8IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	
    	// REFINE
    	stk_clause = stk_clause
    		+ ((brand_clause==null||brand_clause.length()==0)?"":" AND " + brand_clause)
    		+ ((cat1_clause==null||cat1_clause.length()==0)?"":" AND " + cat1_clause)
    		+ ((cat2_clause==null||cat2_clause.length()==0)?"":" AND " + cat2_clause)
    		+ ((cat3_clause==null||cat3_clause.length()==0)?"":" AND " + cat3_clause)
    		+ ((cat4_clause==null||cat4_clause.length()==0)?"":" AND " + cat4_clause)
    		+ ((cat5_clause==null||cat5_clause.length()==0)?"":" AND " + cat5_clause)
    		+ ((cat6_clause==null||cat6_clause.length()==0)?"":" AND " + cat6_clause)
    		+ ((cat7_clause==null||cat7_clause.length()==0)?"":" AND " + cat7_clause)
    		+ ((cat8_clause==null||cat8_clause.length()==0)?"":" AND " + cat8_clause);

        return stk_clause;
    }

    // QUERY BUTTON ACTION PERFORMED
    private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
            // The previous result set is cleared before building the query, so the table is left
            // empty if the query fails.
            epbTableModel.cleanUp();

            String orgId = applicationHomeVariable.getHomeOrgId();
            // Restricts the query to items that have no organisation, belong to the home
            // organisation, or belong to that organisation's master organisation.
            String orgIdClause = "\b(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "'))";

            // STKMAS QUERY CLAUSE
            String val = searchTextField.getText();
            String val2 = getStkClause();

            String addClause = "";
            // The purchase item status is looked up with the home variables copied and the app
            // code changed to STKMAS. The copy leaves applicationHomeVariable unchanged for the
            // rest of this frame.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String purStatusClause = EpbCommonSysUtility.getPurItemStatus(modifiedApplicationHomeVariable);

            // A search value that is empty or just "%" is treated as no search, so only the status
            // and stock filters are applied. Any other value is used as a LIKE pattern against
            // STK_ID, NAME, MODEL and UOM_ID after its quotes are doubled.
            if (!(val == null || "".equals(val) || "%".equals(val))) {
                val = val.replace("'", "''");
                // When there is no status list, "1=1" keeps the clause valid, so the " AND ..."
                // text that follows always has something to attach to.
                addClause = "\b" + ((purStatusClause==null||"".equals(purStatusClause))?"1=1":"STATUS_FLG IN ("+purStatusClause+") ")
                		+ " AND (UPPER(STK_ID)  LIKE '" + val + "' "
                        + "OR UPPER(NAME) LIKE '" + val + "' "
                        + "OR UPPER(MODEL) LIKE '" + val + "' "
                        + "OR UPPER(UOM_ID) LIKE '" + val + "') "
                        + val2;
            } else {
            	addClause = "\b"
            			+ ((purStatusClause==null||"".equals(purStatusClause))?"1=1":"STATUS_FLG IN ("+purStatusClause+") ")
                		+ val2;
            }

            // The two where-clauses are passed as parallel arrays together with null operators and
            // null values. Results are sorted by STK_ID in ascending order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "STKMAS",
                    new String[]{
                        "STK_ID",
                        "NAME",
                        "MODEL",
                        "UOM_ID",
                        "BRAND_ID", 
                        "CAT1_ID",
                        "CAT2_ID",
                        "CAT3_ID",
                        "CAT4_ID",
                        "CAT5_ID",
                        "CAT6_ID",
                        "CAT7_ID",
                        "CAT8_ID",
                        "STATUS_FLG",
                        "TYPE",
                        "ABC_TYPE",
                        "COST_TYPE",
                        "DLY_TYPE",
                        "LIST_PRICE",
                        "DISC_CHR",
                        "DISC_NUM",
                        "NET_PRICE",
                        "MIN_PRICE",
                        "UNIT_WEIGHT",
                        "UNIT_WEIGHT_UOM",
                        "VOLUMN",
                        "UOM_CONT_FLG",
                        "STKATTR1_ID",
                        "STKATTR2_ID",
                        "STKATTR3_ID",
                        "STKATTR4_ID",
                        "STKATTR5_ID",
                        "STKMASPUR_ID",
                        "STKMASSALE_ID",
                        "SOURCE",
                        "STD_COST",
                        "ROUND_QTY",
                        "ORG_ID",
                        "BAR_CODE1",
                        "BAR_CODE2",
                        "BATCH1_CONT_FLG",
                        "BATCH2_CONT_FLG",
                        "BATCH3_CONT_FLG",
                        "BATCH4_CONT_FLG",
                        "CREATE_DATE",
                        "CREATE_USER_ID",
                        "HS_ID",
                        "IQC_ID",
                        "LASTUPDATE",
                        "LASTUPDATE_USER_ID",
                        "LEAD_TIME",
                        "NAME_LANG",
                        "PACK_QTY",
                        "PALLET_CTN",
                        "PALLET_H",
                        "PALLET_L",
                        "PALLET_QTY",
                        "REC_KEY",
                        "REF1",
                        "REF10",
                        "REF11",
                        "REF12",
                        "REF13",
                        "REF14",
                        "REF15",
                        "REF16",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REF5",
                        "REF6",
                        "REF7",
                        "REF8",
                        "REF9",
                        "REF_DATE1",
                        "REF_DATE2",
                        "REF_DATE3",
                        "REF_DATE4",
                        "REF_FLG1",
                        "REF_FLG2",
                        "REF_FLG3",
                        "REF_FLG4",
                        "REMARK",
                        "SRN_CONT_FLG",
                        "TIME_STAMP",
                        "URL_ADDR",
                        "VOL_H",
                        "VOL_L",
                        "VOL_W",
                        "WHPACKAGE_ID",
                        "RETAIL_LIST_PRICE",
                        "RETAIL_DISC_CHR",
                        "RETAIL_DISC_NUM",
                        "RETAIL_NET_PRICE",
                        "LINE_TYPE"
                    }, new String[]{orgIdClause, addClause}, new String[]{null, null}, new Object[]{null, null}, null, null, new String[]{"STK_ID"}, new boolean[]{true});

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTextField brandIdTextField;
    public JTextField cat1IdTextField;
    public JTextField cat2IdTextField;
    public JTextField cat3IdTextField;
    public JTextField cat4IdTextField;
    public JTextField cat5IdTextField;
    public JTextField cat6IdTextField;
    public JTextField cat7IdTextField;
    public JTextField cat8IdTextField;
    

    private final class JTableCacheDataCacheModelListener
            extends DataModelAdapter {

        // DATA MODEL WORK DONE
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                // Both listeners and the query handler always cast the table models to
                // EpbTableModel, so stkmasTable, invStoreAttrTable and jTableCache must be given
                // EpbTableModel instances before any data event fires.
                EpbTableModel invStoreAttrTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                EpbTableModel jTableCacheEpbTableModel = (EpbTableModel) jTableCache.getModel();
                EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();

                // Both listeners work from the stkmasTable row given by getModelIndex. -1 means no
                // usable row, and in that case nothing is copied or totalled.
                int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex==-1) return;
                Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);
                String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String) stkmasColumnToValueMapping.get("STK_ID");
                if(stkId==null) return;

                for (int i = 0; i < jTableCacheEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> jTableCacheColumnToValueMapping = jTableCacheEpbTableModel.getColumnToValueMapping(i);
                    String cacheStoreId = jTableCacheColumnToValueMapping.get("STORE_ID") == null ? "" : (String) jTableCacheColumnToValueMapping.get("STORE_ID");
                    String cacheStkId = jTableCacheColumnToValueMapping.get("STK_ID") == null ? "" : (String) jTableCacheColumnToValueMapping.get("STK_ID");
                    // The cache loop stops at the first row whose STK_ID differs from the selected
                    // stock item, instead of skipping that row. Rows for the selected item must
                    // therefore come first in jTableCache for any of them to be applied.
                    if (!cacheStkId.equals(stkId)){
                        return;
                    }

                    for (int j = 0; j < invStoreAttrTableModel.getRowCount(); j++) {
                        Map<String, Object> invStoreAttrColumnToValueMapping = invStoreAttrTableModel.getColumnToValueMapping(j);
                        String shopStoreId = invStoreAttrColumnToValueMapping.get("STORE_ID") == null ? "" : (String) invStoreAttrColumnToValueMapping.get("STORE_ID");
                        // A cache row is matched to a store row by STORE_ID. A missing STORE_ID is
                        // read as an empty string on both sides, so a cache row and a store row
                        // that both lack STORE_ID will also match.
                        if(cacheStoreId.equals(shopStoreId)){
                        	// The matching cache values are merged into the store row's map, and
                        	// the map is then written back through setRow so the table model sees
                        	// the change.
                        	tryToCopyColumnToValueMapping(jTableCacheEpbTableModel, jTableCacheColumnToValueMapping, invStoreAttrTableModel, invStoreAttrColumnToValueMapping);
                        	invStoreAttrTableModel.setRow(j, invStoreAttrColumnToValueMapping);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class InvStoreAttrTableDataModelListener
            extends DataModelAdapter {

        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                EpbTableModel invStoreAttrTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                // The return value of this call is not used.
                applicationHomeVariable.getHomeOrgId();
                EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();

                int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex!=-1) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                	String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                    if (stkId != null) {
                        BigDecimal total = new BigDecimal("0");
                        
                        // Show PO Total Quantity
                        List<HqPoPoolLog> hqPoPoolLogs = EpbApplicationUtility.getEntityBeanResultList(HqPoPoolLog.class, "SELECT * FROM HQ_PO_POOL_LOG WHERE STK_ID = ? ORDER BY STK_ID ASC", Arrays.asList(new Object[]{stkId}));
                        
                        if (hqPoPoolLogs != null) {
	                        for (HqPoPoolLog hqPoPoolLog : hqPoPoolLogs) {
	                        	// A log row with a null StkQty counts as zero, so it still
	                        	// overwrites ASSIGNED_QTY for its shop with 0.
	                        	BigDecimal comStkQty = hqPoPoolLog.getStkQty() == null ? new BigDecimal("0") : hqPoPoolLog.getStkQty();
	                        	
	                        	String toShopId = hqPoPoolLog.getShopId() == null ? "" : hqPoPoolLog.getShopId();
	                        	
	                        	// Quantity assign by shop id
                                for (int i = 0; i < invStoreAttrTableModel.getRowCount(); i++) {
                                	Map<String, Object> columnToValueMappingForInvStoreAttr = invStoreAttrTableModel.getColumnToValueMapping(i);
                                	String toShopIdForInvStoreAttr = columnToValueMappingForInvStoreAttr.get("SHOP_ID") == null ? "" : columnToValueMappingForInvStoreAttr.get("SHOP_ID").toString();
                                	
                                	// Log rows and store rows are matched by SHOP_ID, with null
                                	// read as empty. Each match replaces ASSIGNED_QTY, so if
                                	// several log rows share a shop, the store row keeps the last
                                	// value written. The total, however, adds every match. For
                                	// example, two log rows of 5 and 3 for the same shop leave
                                	// ASSIGNED_QTY at 3 and the total at 8. A log row whose shop
                                	// matches no store row adds nothing to the total.
                                	if (toShopId.equals(toShopIdForInvStoreAttr)) {
                                		columnToValueMappingForInvStoreAttr.put("ASSIGNED_QTY", comStkQty);
                                		invStoreAttrTableModel.setRow(i, columnToValueMappingForInvStoreAttr);
                                		total = total.add(comStkQty);
                                	}
                                }
	                        }
	                        
	                        // The total is shown only when the log query returns a list. If it
	                        // returns null, totalQtyTextField keeps whatever text it had before.
	                        String totalText = EpbSharedObjects.getQuantityFormat().format(total);
	                        totalQtyTextField.setText(totalText);
                        }
                    }
                }
                
                // Before a new InvStoreAttrGetterThread starts, the previous one is interrupted so
                // it does not keep running alongside the new one. interrupt only signals the
                // thread, so the old thread stops only if its own code checks for interruption.
                if (invStoreAttrGetterThread!=null) {
                    invStoreAttrGetterThread.interrupt();
                }

                invStoreAttrGetterThread = new InvStoreAttrGetterThread();
                invStoreAttrGetterThread.start();
                // ASSIGNED_QTY stays read-only while the model is loading: work started and work
                // cancelled both disable it. Editing is turned back on only here, after the
                // quantities have been filled in.
                enableEditing(true); // Enabled editing ASSIGNED_QTY column
                
                // The first store row is selected only when the table has rows. Calling
                // setSelectionInterval(0, 0) on an empty table would select a row that does not
                // exist.
                if (invStoreAttrTableModel.getRowCount()>0) {
                    invStoreAttrTable.getSelectionModel().setSelectionInterval(0, 0);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        // DATA MODEL WORK CANCELLED
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        // DATA MODEL WORK STARTED
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        // ENABLE EDITING
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                storesTableModel.setColumnEditable("ASSIGNED_QTY", enabled);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    public JComboBox stkId2ComboBox;
    public JTextField stkId2TextField;
    public JComboBox stkIdComboBox;
    public JTextField stkIdTextField;
    public JTable invStoreAttrTable;
    public JTable stkmasTable;
    public JTextField searchTextField;
    private final JTable jTableCache = new JTable(); // J TABLE CACHE
    public JTextField totalQtyTextField;
}
