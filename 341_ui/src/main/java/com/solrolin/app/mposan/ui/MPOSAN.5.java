package com.solrolin.app.mposan.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class MPOSAN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * "Y" makes attribute edits re-price the line. The default is "N".
     */
    private String plupriceSetId="N";
    /**
     * Compared against "Y" when deciding which line columns are editable.
     */
    private String priceEditSetting="N";
    public JTable mposlineTable;
    public JTable mpospayTable;
    
    
    /**
     * Builds the default values for a new sales line. The line has type "S", quantity 1, zero list
     * and net price, the default discount, and the default store of the home location. On any
     * failure the error is shown and an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMposline(Map<String, Object> referenceColumnToValueMapping) {
        
        
        try {
            EpbCommonQueryUtility.getSetting("DiscFormat");
            
            final Map<String, Object> columnToValueMapping = new HashMap<>();
            
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // temporary negative key for a line not yet saved
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String lineType = "S";
            // The line number comes from the LINE_NO values already in the line table.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mposlineTable, "LINE_NO");
            final BigDecimal stkQty = new BigDecimal("1");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            final String discChr = EpbCommonSysUtility.getDefDiscChr();
            final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            
            
            
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", "S");
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STK_QTY", stkQty);
            
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            // The store name is looked up from the store id chosen above, so the two stay
            // consistent.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));            

            
            return columnToValueMapping;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            // The empty map is returned after the error has been shown, so callers get no defaults
            // rather than an exception.
            return new HashMap<>();
        }
    }


    /**
     * Returns the line columns the user may edit. On failure the result is an empty array, which
     * leaves no column editable.
     */
    private String[] doGetFactualEditableColumnsForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String[] basic = {"LINE_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL","STK_QTY","STORE_ID","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","REF1","REF2","REF3","REF4","REMARK"};
            // With priceEditSetting "Y" only the basic columns are editable. Any other value,
            // including the default "N", adds LIST_PRICE, DISC_CHR and NET_PRICE at the end,
            // giving 26 columns instead of 23.
            if ("Y".equals(priceEditSetting)) {
                return basic;
            } else {
                String[] editableColumns = Arrays.copyOf(basic, basic.length);
                // The array is grown by three, and the three price columns fill the last three
                // slots.
                editableColumns = Arrays.copyOf(basic, basic.length + 3);
                editableColumns[editableColumns.length - 3] = "LIST_PRICE";
                editableColumns[editableColumns.length - 2] = "DISC_CHR";
                editableColumns[editableColumns.length - 1] = "NET_PRICE";
                return editableColumns;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new String[]{};
        }
    }
    
    /**
     * Sends line-table edits to the shared handler, with the line table's model as the target.
     */
    private void doColumnUpdatedForMposline(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, ((EpbTableModel) mposlineTable.getModel()));
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Recomputes the dependent fields of a row after one column changes, then writes the whole row
     * back. Columns not listed here are ignored. Exceptions are logged and shown instead of being
     * thrown.
     */
    private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping,final EpbTableModel epbTableModel) {
    
        try {
            // The handlers work on a copy of the row map, so the caller's map is never modified.
            // Changes take effect only through setRow.
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
            // For account and store columns, the edited value is copied into the matching name
            // column.
            columnToValueMapping.put("ACC_NAME", value);
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // A change to the discount string or the list price re-derives the discount number
                // first. The net price is then computed from it, so the net price reflects the new
                // discount.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                
                // Line totals are computed into the map before setRow. The document totals are
                // recalculated only after the row holds the new values.
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("LINE_TYPE".equals(columnName)) {
                String lineType = "";
                // A missing line type is treated as "S".
                if (columnToValueMapping.get("LINE_TYPE") == null) {
                    lineType = "S";
                } else {
                    lineType = columnToValueMapping.get("LINE_TYPE").toString();
                }
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                // "T" and "M" lines keep their NAME, because on those lines the name is typed by
                // hand. Other types lose it along with the stock fields.
                if(!("T".equals(lineType) || "M".equals(lineType))){
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);
                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);
                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);
                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);
                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);
                // After a type change the quantity goes back to 1. The totals are then recomputed
                // from the cleared row.
                columnToValueMapping.put("STK_QTY", BigDecimal.ONE);
                
                getLineTotals(columnToValueMapping);
            
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("NET_PRICE".equals(columnName)) {
                
                // A typed net price is turned back into a discount. The discount string is then
                // rebuilt as the number plus "%", e.g. 15 becomes "15%", so DISC_CHR and DISC_NUM
                // agree. A null discount clears DISC_CHR as well.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // A null discount clears DISC_CHR rather than writing "null%".
                String discChr = (discNum==null?null:(discNum.toString()+"%"));
                columnToValueMapping.put("DISC_CHR", discChr);

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STK_ID".equals(columnName)) {
                final Stkmas stkmas = getStkmas(columnToValueMapping);
                // A null result, or one with a null or empty stock id, counts as "no such stock".
                // The line is then kept as free text and its attribute fields are blanked.
                if ((stkmas == null) || (stkmas.getStkId() == null) || "".equals(stkmas.getStkId())) {
                    
                    String lineType = "";
                    if (columnToValueMapping.get("LINE_TYPE") == null) {
                        lineType = "S";
                    } else {
                        lineType = columnToValueMapping.get("LINE_TYPE").toString();
                    }
                    // A "T" line keeps its type. Any other line without a stock record becomes
                    // "M".
                    if(!("T".equals(lineType))){
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");
                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");
                } else {

                    columnToValueMapping.put("NAME", stkmas.getName());
                    // Type, name, model, price and the attribute ids come from the stock record.
                    // The attribute values are reset to "" so that old selections do not carry
                    // over to the new item.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("LIST_PRICE", stkmas.getListPrice());
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    // The store default depends on the stock id, not only on the home location.
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // The PLU id is derived after the attribute names are resolved, because it depends
                // on the chosen attributes.
                bringUpPluId(columnToValueMapping);
                
                // Price lookup runs after the stock and PLU fields are set, so it sees the new
                // item. The line totals then use that price.
                bringUpPrice(columnToValueMapping);
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("NAME".equals(columnName)) {
                String stkId = "";
                if (columnToValueMapping.get("STK_ID") == null) {
                    stkId = "";
                } else {
                    stkId = (String) columnToValueMapping.get("STK_ID");                    
                }
                // A NAME typed on a line with no stock id makes the line "M", unless it is "T". A
                // null STK_ID is treated as empty.
                if("".equals(stkId)){
                    String lineType = "";
                    if (columnToValueMapping.get("LINE_TYPE") == null) {
                        lineType = "S";
                    } else {
                        lineType = columnToValueMapping.get("LINE_TYPE").toString();
                    }
                    if(!("T".equals(lineType))){
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
                
            }  else if ("STK_QTY".equals(columnName)) {
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = "";
                if (columnToValueMapping.get("PLU_ID") == null) {
                    pluId = "";
                } else {
                    pluId = (String) columnToValueMapping.get("PLU_ID");                    
                }
                // An empty or null PLU id skips the lookup. The row is then re-priced with its
                // current fields.
                if(!"".equals(pluId)){
                    PluBean pluBean = EpPlusaleutl.getPlusalecustutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId,"Y");
                    // The line is filled only when the lookup returns a non-empty stock id. An
                    // unknown PLU leaves the row's other fields as they were, but attribute names
                    // and price are still refreshed below.
                    if ((pluBean != null) && (pluBean.getStkId() != null) && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty new PLU id from the lookup replaces the typed one. Otherwise
                        // the bean's own PLU id is used, and a null id becomes "".
                        columnToValueMapping.put("PLU_ID", (pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()))?pluBean.getNewPluId():((pluBean.getPluId()==null)?"":pluBean.getPluId()));
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());

                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                        
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        
                    }
                }
                

                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);

                
                bringUpPrice(columnToValueMapping);
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STKATTR1".equals(columnName)) {
                
                // Attribute changes re-price the line only when the PLU price setting is "Y".
                // Otherwise just the attribute name and PLU id are refreshed.
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    // calculateAmtTotals runs here before setRow writes the new row into the
                    // model, so the order of these calls matters.
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
            
                
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName)||"STKATTR3_ID".equals(columnName)) {
                
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
            
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName)||"STKATTR4_ID".equals(columnName)) {
                
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
            
                
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName)||"STKATTR5_ID".equals(columnName)) {
                
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                                
                epbTableModel.setRow(row, columnToValueMapping);
            } 

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    /**
     * Handles edits on the payment table. A change of payment method refreshes its name. A change
     * of currency fetches its rate, and any change of currency, rate or amount recomputes the
     * payment money. Other columns are ignored.
     */
    private void doColumnUpdatedForMpospay(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = ((EpbTableModel) mpospayTable.getModel());
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            if ("PM_ID".equals(columnName)) {
            getPmName(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_ID".equals(columnName)) {
            // The rate is written to the row before calculatePayMoney runs, so the amount uses the
            // new currency's rate.
            BigDecimal currRate = getPayCurrRate(columnToValueMapping);
            columnToValueMapping.put("PAY_CURR_RATE", currRate);
                    
            calculatePayMoney(columnToValueMapping);    
                    
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_RATE".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_MONEY".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
