package com.solrolin.app.invtrnpn.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

// This file is an excerpt of the INVTRNPN class. It holds the column-update handling
// for the document line table: when a cell changes, it recalculates dependent fields
// such as prices, discounts, quantities and stock attributes, then refreshes the row.
// Members used here but declared elsewhere in the class:
//   private void bringUpPluId(Map<String, Object> columnToValueMapping)
//   private void calculateTotals(Boolean showTotalDialog)
//   private void getRetailNetPrice(Map<String, Object> columnToValueMapping)
//   private BigDecimal getStkQty(Map<String, Object> columnToValueMapping)
//   private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping)
//   private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping)
//   private SellingPriceBean getPrices(Map<String, Object> columnToValueMapping)
//   private void getStkattr1Name(Map<String, Object> columnToValueMapping)
//   private void getStkattr2Name(Map<String, Object> columnToValueMapping)
//   getStkattr3Name, getStkattr4Name, getStkattr5Name, bringUpRelatedInformationForDocumentLine,
//   getStkmas, getUomName, getDefaultUomRatio, getDiscFromNetPrice, getUomRatio
public class INVTRNPN extends javax.swing.JInternalFrame implements EpbApplication {
    
    /**
     * Supplies the home organisation and location used for PLU lookups and for reading the
     * QTYPRICE setting.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Set to "Y" to reprice the line when a stock attribute is edited.
     */
    private String plupriceSetId = "N";
    
        
    /**
     * Reacts to an edit of one cell in the document line table. It works out the columns that
     * depend on the edited one, writes the whole row back, and for most columns recalculates the
     * document totals. Column names are matched exactly, so a column with no branch here is left
     * as it is.
     */
    private void doColumnUpdated(int currRow, String columnName, Object newValue, Map<String, Object> existingColumnToValueMapping, EpbTableModel tableModel) {
        try {
            // All changes are made on a copy of the row, so the caller's map is never changed.
            // Nothing reaches the table until setRow is called with the complete copy.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(existingColumnToValueMapping);
            if ("PROJ_ID".equals(columnName)) {
                // The new id value is copied into the name column as it is.
                columnToValueMapping.put("PROJ_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // The discount number is recalculated from the edited discount text before the net
                // price, because getNetPrice reads DISC_NUM.
                BigDecimal newDiscNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A missing line type counts as "S".
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                
                // Line types "T" and "M" keep the name the user typed. Every other type has its
                // name cleared together with the item.
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }                                 
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("UNIT_WEIGHT_UOM", null);
                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);
                columnToValueMapping.put("STKATTR1_NAME", null);
                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);
                columnToValueMapping.put("STKATTR2_NAME", null);
                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);
                columnToValueMapping.put("STKATTR3_NAME", null);
                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);
                columnToValueMapping.put("STKATTR4_NAME", null);
                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);
                columnToValueMapping.put("STKATTR5_NAME", null);
                // Quantities and the ratio reset to 1 and the weight and volume to 0, so the
                // totals never run on values left from the previous item.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                
                // Prices are read after the item fields have been cleared, so the price lookup
                // sees a line with no stock.
                SellingPriceBean price = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                columnToValueMapping.put("PB_CODE", price.getPbCode());
                columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                getRetailNetPrice(columnToValueMapping);
                
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("LIST_PRICE".equals(columnName)) {
                // A change in list price keeps the discount rate and recalculates the net price
                // from it.
                BigDecimal newDiscNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("NET_PRICE".equals(columnName)) {
                // Editing the net price works the discount out backwards and shows it as a percent
                // string; for example, a result of 12.5 is stored as "12.5%". If no discount can
                // be derived (null), both discount columns become null.
                BigDecimal newDiscNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                String newDiscChr = newDiscNum == null ? null : newDiscNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", newDiscChr);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                // The stock record counts only when it exists and has a non-empty id. Otherwise
                // the line is handled as a line with no stock item.
                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId())) {                  
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // PLU_ID starts as the stock id. bringUpPluId, called at the end of this
                    // branch, may replace it once the attributes are set.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    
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
                 
                    // The weight is rounded through the line number format first. Grouping commas
                    // are then removed so that BigDecimal can parse the text; for example,
                    // "1,234.50" becomes 1234.50. A missing weight is stored as 0 rather than
                    // null.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getUomId()));
                    // A ratio of 1 is passed through the UOM rate format so it has the same scale
                    // as ratios written by other paths.
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                    // Prices are looked up only after the stock, UOM and attribute fields are
                    // filled in, because getPrices reads them from this same map.
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    
                    bringUpPluId(columnToValueMapping);
                } else {
                    
                    // When no stock record matches, any line that is not "T" becomes "M". The
                    // stock-derived attribute and price-book fields are blanked with "", except
                    // PB_PRICE, which becomes null.
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();                                                                
                    if (!"T".equals(lineType)) {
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
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                }
                // Attribute names are refreshed on both paths, so names left from an earlier item
                // are cleared or replaced.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // Retail net price is recalculated after prices are set, because it depends on
                // them.
                getRetailNetPrice(columnToValueMapping);  
                // The row is written before bringUpRelatedInformationForDocumentLine runs, because
                // that method receives the table model.
                tableModel.setRow(currRow, columnToValueMapping);
                // Totals are recalculated last, once the row holds every value derived from it.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, tableModel);                
                calculateTotals(Boolean.FALSE);
            } else if ("NAME".equals(columnName)) {
                // The NAME edit touches other columns only when the line has no stock id.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                // Typing a name on a line with no stock makes it an "M" line, unless it is "T",
                // and blanks PLU_ID.
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();                                                                
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }                
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                // The edited UOM value is copied straight into UOM_NAME.
                columnToValueMapping.put("UOM_NAME", newValue);
                // The ratio must be set before STK_QTY is calculated, because getStkQty reads
                // UOM_RATIO from this map.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                // The line is repriced for a new UOM only when the stock record's UomContFlg is
                // "Y". Otherwise the existing prices stay.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                }            

                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                // The QTYPRICE setting is read on every quantity edit. Only "Y" reprices the line
                // from the new quantity; any other value or a missing one keeps the current
                // prices.
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if("Y".equals(qtyPrice)){
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                }
                
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("UOM_RATIO".equals(columnName)) {                                
                // A ratio edit updates STK_QTY in the same way a UOM_QTY edit does.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if("Y".equals(qtyPrice)){
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                }
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("STK_QTY".equals(columnName)) {
                // An edit of STK_QTY derives the ratio back from the quantities and leaves UOM_QTY
                // as it is.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("VOLUMN".equals(columnName)) {
                calculateTotals(Boolean.FALSE);
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                calculateTotals(Boolean.FALSE);
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                calculateTotals(Boolean.FALSE);
            } else if ("PLU_ID".equals(columnName)) {
                
                // A null or empty PLU_ID skips the lookup, but the attribute names, retail price,
                // row and totals below are still refreshed.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String)columnToValueMapping.get("PLU_ID");                                
                
                if (!"".equals(pluId)) {
                    PluBean plu = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");                                                                                       
                    // The PLU result is used only when it points to a non-empty stock id.
                    // Otherwise the row keeps what the user entered.
                    if (plu != null && plu.getStkId() != null && !"".equals(plu.getStkId())) {                        
                        columnToValueMapping.put("LINE_TYPE", plu.getLineType());
                        columnToValueMapping.put("MODEL", plu.getModel());
                        // A non-empty new PLU id takes the place of the entered one. Without it
                        // the PLU's own id is used, and "" if that is null.
                        columnToValueMapping.put("PLU_ID", plu.getNewPluId() == null || "".equals(plu.getNewPluId()) ? (plu.getPluId() == null ? "" : plu.getPluId()) : plu.getNewPluId());                            
                        columnToValueMapping.put("STK_ID", plu.getStkId());
                        columnToValueMapping.put("NAME", plu.getName());
                        columnToValueMapping.put("STKATTR1", plu.getStkattr1());
                        columnToValueMapping.put("STKATTR2", plu.getStkattr2());
                        columnToValueMapping.put("STKATTR3", plu.getStkattr3());
                        columnToValueMapping.put("STKATTR4", plu.getStkattr4());
                        columnToValueMapping.put("STKATTR5", plu.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", plu.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", plu.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", plu.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", plu.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", plu.getStkattr5Id());
                        columnToValueMapping.put("UNIT_WEIGHT", plu.getUnitWeight()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plu.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", plu.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", plu.getUomId());
                        columnToValueMapping.put("UOM", plu.getUomId());     
                        columnToValueMapping.put("UOM_NAME", this.getUomName(plu.getUomId()));
                        columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                        columnToValueMapping.put("VOLUMN", plu.getVolumn()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plu.getVolumn()).replaceAll(",", "")));
                        // Prices are taken after the UOM and attributes from the PLU are in place,
                        // because getPrices reads them.
                        SellingPriceBean price = getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                        columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                        columnToValueMapping.put("PB_CODE", price.getPbCode());
                        columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    }                    
                }                
                // These refreshes run whether or not a PLU was found.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, tableModel);
                calculateTotals(Boolean.FALSE);                
            } else if ("STKATTR1".equals(columnName)) {
                // An attribute edit reprices the line only when plupriceSetId is "Y". The field
                // starts as "N".
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                // The PLU id is looked up again after each attribute change, because the matching
                // PLU can depend on the attributes.
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            }            
        } catch (Throwable ex) {
            // Any Throwable is logged and then shown to the user. If it is thrown before setRow,
            // the row keeps its old values. If it is thrown after setRow but before
            // calculateTotals, the row is updated but the totals are not.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }        
    }
    
    
}
