package com.solrolin.app.valueadjn.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

// Handlers that build, query and update the line and store tables for inventory value adjustments.
public class VALUEADJN extends JInternalFrame implements EpbApplication {
    private final com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable = new com.solrolin.epbbns.bean.ApplicationHomeVariable();
    public javax.swing.JTable invvaluelineStoreTable;
    public javax.swing.JTable invvaluemasStoreTable;
    public javax.swing.JTable invvaluelineTable;
    
    /**
     * Passes edits from the line table into the shared handler with that table's model.
     */
    private void doColumnUpdatedForInvvalueline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (com.solrolin.epbdtm.controller.EpbTableModel) invvaluelineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            BigDecimal verifyingValue ;
            // Work on a copy so the caller's row map is not changed; the table only sees the edits
            // through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("PLU_ID".equals(columnName)) {
                // When the PLU field is entered, fill in the item details from the PLU
                String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // Item fields are filled in only when the lookup gives a non-empty stock id.
                    // An unknown PLU leaves the earlier MODEL, NAME and UOM values in place.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        // UOM_ID and UOM both start from the item's base unit, so RATIO is left to
                        // the UOM handler.
                        columnToValueMapping.put("UOM", pluBean.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        // NEW_VALUE defaults to zero only when it is null or blank, so a value
                        // already keyed in survives a change of item.
                        if (columnToValueMapping.get("NEW_VALUE") == null || "".equals(columnToValueMapping.get("NEW_VALUE").toString())) {
                            columnToValueMapping.put("NEW_VALUE", BigDecimal.ZERO);
                        }
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ADJ_VALUE".equals(columnName)) {
                // Commas are stripped before parsing so grouped input such as "1,234.50" gives
                // 1234.50. Text that still does not parse throws NumberFormatException, which is
                // caught below, so the row is not written back and totals are not recalculated.
                verifyingValue = (columnToValueMapping.get("ADJ_VALUE") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("ADJ_VALUE").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    bringUpAdjValueInformation(columnToValueMapping);
                }
                // The row is written back even when ADJ_VALUE is null, so the copied map always
                // replaces the row.
                epbTableModel.setRow(row, columnToValueMapping);
                // Totals are recalculated only after setRow, so they include the value just
                // entered.
                calculateTotals();
            } else if ("NEW_UNIT_COST".equals(columnName)) {
                verifyingValue = (columnToValueMapping.get("NEW_UNIT_COST") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("NEW_UNIT_COST").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    bringUpNewUnitCostInformation(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_ID".equals(columnName)) {
                // When the stock id field is entered, fill in the item details from the stock master
                Stkmas stkmas= getStkmas(columnToValueMapping);
                if (stkmas!= null && (stkmas.getStkId()!= null) && !"".equals(stkmas.getStkId())){
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // PLU_ID is set to the stock id itself, not to a looked-up PLU code.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    if (columnToValueMapping.get("NEW_VALUE") == null || "".equals(columnToValueMapping.get("NEW_VALUE").toString())) {
                        columnToValueMapping.put("NEW_VALUE", BigDecimal.ZERO);
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                // When the uom field is entered, update uom name and ratio
                Object uomName = value;
                columnToValueMapping.put("UOM_NAME", uomName);
                // The ratio is read after UOM_NAME is set, from the updated map, so it goes with
                // the unit just chosen.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TRN_ADJ_VALUE".equals(columnName)) {
                // The TRN_ columns run through the same parse-then-derive steps as ADJ_VALUE and
                // NEW_UNIT_COST, but they do not call calculateTotals.
                verifyingValue = (columnToValueMapping.get("TRN_ADJ_VALUE") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("TRN_ADJ_VALUE").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    bringUpTrnAdjValueInformation(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TRN_NEW_UNIT_COST".equals(columnName)) {
                verifyingValue = (columnToValueMapping.get("TRN_NEW_UNIT_COST") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("TRN_NEW_UNIT_COST").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    bringUpTrnNewUnitCostInformation(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY is accepted; a null map, a missing key or any other type
            // means no query runs and the table keeps its old rows.
            BigDecimal recKey=((referenceColumnToValueMapping==null)?null:(referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal)?(BigDecimal) referenceColumnToValueMapping.get("REC_KEY"):null);
            if (recKey==null) {
                return;
            }

            EpbTableModel epbTableModel=(EpbTableModel) invvaluelineTable.getModel();
            // The old rows are cleared before the SQL is built, so if the SQL comes back null the
            // grid stays empty and does not show the previous header's lines.
            epbTableModel.cleanUp();

            // UOM and UOM_ID are selected a second time under the aliases UOM_NAME and
            // UOM_ID_NAME, so the name columns first hold the raw ids. Rows are sorted by LINE_NO
            // and then REC_KEY, which gives a fixed order when line numbers repeat.
            String sql=EpbApplicationUtility.getAssembledSqlForOracle("INVVALUELINE", new String[]{"LINE_NO" , "STK_ID" , "NAME" , "UOM_ID" , "STK_QTY" , "STK_VALUE" , "ADJ_VALUE" , "NEW_VALUE" , "STD_COST" , "NEW_UNIT_COST" , "OLD_UNIT_COST" , "BATCH_ID1" , "BATCH_ID2" , "BATCH_ID3" , "BATCH_ID4" , "SRN_ID" , "UOM" , "LINE_REF" , "PLU_ID" , "MODEL" , "REF1" , "REF2" , "REF3" , "REF4" , "REMARK" , "MAIN_REC_KEY" , "MAS_REC_KEY" , "REC_KEY" , "TIME_STAMP" , "UOM AS UOM_NAME" , "UOM_ID AS UOM_ID_NAME" , "TRN_STK_VALUE" , "TRN_ADJ_VALUE" , "TRN_NEW_VALUE" , "TRN_OLD_UNIT_COST" , "TRN_NEW_UNIT_COST" }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql==null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private String[] doGetFactualEditableColumnsForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            // A null STATUS_FLG counts as empty and so gets the full column list.
            String statusFlg = (referenceColumnToValueMapping.get("STATUS_FLG") == null) ? "" : referenceColumnToValueMapping.get("STATUS_FLG").toString();
            // Under status "L" the item identity columns (PLU_ID, STK_ID, NAME, MODEL, UOM, batch
            // and serial) are locked. Only values, costs, references and remarks stay editable.
            if (statusFlg.equals("L")) {
                return new String[]{"LINE_NO", "LINE_REF", "ADJ_VALUE", "NEW_UNIT_COST", "REF1", "REF2", "REF3", "REF4", "TRN_ADJ_VALUE", "TRN_NEW_UNIT_COST", "REMARK"};
            } else {
                return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_NO", "LINE_REF", "MODEL", "NAME", "ADJ_VALUE", "NEW_UNIT_COST", "PLU_ID", "REF1", "REF2", "REF3", "REF4", "STK_ID", "UOM", "TRN_ADJ_VALUE", "TRN_NEW_UNIT_COST", "REMARK"};
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            // An empty array is returned on failure, so no column is editable.
            return new String[0];
        }
    }
    
    /**
     * The same list as the non-"L" case in the editable-columns method, without the status check.
     */
    private String[] doGetFactualFullEditableColumnsForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_NO", "LINE_REF", "MODEL", "NAME", "ADJ_VALUE", "NEW_UNIT_COST", "PLU_ID", "REF1", "REF2", "REF3", "REF4", "STK_ID", "UOM", "TRN_ADJ_VALUE", "TRN_NEW_UNIT_COST", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
    
    private Map<String,Object> doGetFactualNewColumnToValueMappingForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            Map<String,Object> columnToValueMapping=new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY take the parent's REC_KEY, so a line points at the
            // header on both links. A missing or non-BigDecimal REC_KEY leaves them null or throws
            // ClassCastException, which lands in the catch and returns an empty map.
            BigDecimal mainRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Temporary key for an unsaved row: negated current millis, so it is always negative
            // and cannot collide with positive stored keys. Two rows created within the same
            // millisecond get the same key.
            BigDecimal recKey=new BigDecimal(System.currentTimeMillis()* -1);
            // LINE_NO is worked out from the rows already in the line table, so it must be read
            // before the new row is added.
            BigDecimal lineNo=com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(invvaluelineTable, "LINE_NO");
            // New lines start with zero quantity, value and cost, so the value calculations get
            // numbers to work with, not nulls.
            BigDecimal stkQty = BigDecimal.ZERO;
            BigDecimal stkValue = BigDecimal.ZERO;
            BigDecimal adjValue = BigDecimal.ZERO;

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STK_VALUE", stkValue);
            columnToValueMapping.put("ADJ_VALUE", adjValue);
            columnToValueMapping.put("STD_COST", BigDecimal.ZERO);
            columnToValueMapping.put("OLD_UNIT_COST", BigDecimal.ZERO);
            columnToValueMapping.put("NEW_UNIT_COST", BigDecimal.ZERO);

            columnToValueMapping.put("TRN_STK_VALUE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_ADJ_VALUE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_NEW_VALUE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_OLD_UNIT_COST", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_NEW_UNIT_COST", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * Loads the header-level store (valuation area) rows for the given header key.
     */
    private void doFactualQueryForInvvaluemasStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey=((referenceColumnToValueMapping==null)?null:(referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal)?(BigDecimal) referenceColumnToValueMapping.get("REC_KEY"):null);
            if (recKey==null) {
                return;
            }

            EpbTableModel epbTableModel=(EpbTableModel) invvaluemasStoreTable.getModel();
            epbTableModel.cleanUp();

            // VALAREA_ID is also selected as VALAREA_NAME, so the name column starts out holding
            // the id. Rows are ordered by REC_KEY only.
            String sql=EpbApplicationUtility.getAssembledSqlForOracle("INVVALUEMAS_STORE", new String[]{"LINE_NO","VALAREA_ID","VALAREA_ID AS VALAREA_NAME","REMARK","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null,null,new String[]{"REC_KEY"},new boolean[]{true});
            if (sql==null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private String[] doGetFactualEditableColumnsForInvvaluemasStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "VALAREA_ID", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
    
    private void doColumnUpdatedForInvvaluemasStoreOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel=(EpbTableModel) invvaluemasStoreTable.getModel();
            Map<String, Object> columnToValueMapping=new HashMap<String, Object>(currentColumnToValueMapping);

            // Only a VALAREA_ID edit is handled; edits to other columns are not written back here.
            if ("VALAREA_ID".equals(columnName)) {
                // The edited value goes into VALAREA_NAME as it stands, the same way as the UOM
                // handler.
                Object valareaName=value;
                columnToValueMapping.put("VALAREA_NAME", valareaName);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private Map<String,Object> doGetFactualNewColumnToValueMappingForInvvaluemasStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            Map<String,Object> columnToValueMapping=new HashMap<String, Object>();
            // The store row links to the header through both key columns, the same way as the line
            // rows.
            BigDecimal mainRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey=new BigDecimal(System.currentTimeMillis()* -1);
            BigDecimal lineNo=com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(invvaluemasStoreTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * Loads the line-level store rows into the line store table, keyed on MAS_REC_KEY.
     */
    private void doFactualQueryForStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey=((referenceColumnToValueMapping==null)?null:(referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal)?(BigDecimal) referenceColumnToValueMapping.get("REC_KEY"):null);
            if (recKey==null) {
                return;
            }

            EpbTableModel epbTableModel=(EpbTableModel) invvaluelineStoreTable.getModel();
            epbTableModel.cleanUp();

            // Includes ADJ_VALUE and TRN_ADJ_VALUE for each valuation area, and orders rows by
            // REC_KEY.
            String sql=EpbApplicationUtility.getAssembledSqlForOracle("INVVALUELINE_STORE", new String[]{"LINE_NO","VALAREA_ID", "VALAREA_ID AS VALAREA_NAME", "ADJ_VALUE", "REMARK" , "MAIN_REC_KEY" , "MAS_REC_KEY" , "REC_KEY" , "TRN_ADJ_VALUE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null,null,new String[]{"REC_KEY"},new boolean[]{true});
            if (sql==null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
