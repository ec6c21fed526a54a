package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

/**
 * Internal frame for the PRNN document that also receives UI actions; each line edit is handled by
 * doColumnUpdated.
 */
public class PRNN extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Defaults to "N", so editing a stock attribute column refreshes only the attribute name and
     * the PLU id, not the prices.
     */
    private String plupriceSetId = "N";

    /**
     * Supplier lookup on an item change runs when either this or pbSuppIdSetting is "Y"; both
     * start as "Y".
     */
    private String suppIdSetting= "Y";
    private String pbSuppIdSetting= "Y";

    /**
     * Reacts to an edit in the line table: recomputes the values that depend on the
     * changed column (discounts, prices, stock details, totals) and writes the row back.
     */
    private void doColumnUpdated(int row, String columnName, Object newValue, Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Works on a copy so the caller's map is never changed directly; the table row changes
            // only through setRow.
            columnToValueMapping = new HashMap<String, Object>(columnToValueMapping);

            if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // Turns the discount text into a number first, because the net price is computed
                // from DISC_NUM.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                // The row is written, totals are recalculated, and then the same map is written
                // again.
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A new line type invalidates the chosen item, so item fields are cleared and
                // quantities and ratio are reset to 1, weight and volume to 0.
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                columnToValueMapping.put("NAME", null);
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("UNIT_WEIGHT_UOM", null);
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
                columnToValueMapping.put("LEAD_TIME", null);
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));

                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("NET_PRICE".equals(columnName)) {
                // Works backwards: the discount is derived from the edited net price, so both
                // discount columns follow the net price.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // Rebuilds the display text from the number, for example 12.5 becomes "12.5%"; a
                // null discount clears the text.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SUPP_ID".equals(columnName)) {
                getSuppName(columnToValueMapping);
                // A new supplier replaces all price and discount columns with that supplier's
                // prices.
                PurchasePriceBean ppb = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // The rate is stored before prices are fetched, since the price lookup reads the
                // line's currency values.
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                PurchasePriceBean ppb = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stk = getStkmas(stkId);
                if (stk != null && stk.getStkId() != null && !"".equals(stk.getStkId())) {
                    columnToValueMapping.put("LINE_TYPE", stk.getLineType().toString());
                    columnToValueMapping.put("NAME", stk.getName());
                    columnToValueMapping.put("MODEL", stk.getModel());
                    columnToValueMapping.put("PLU_ID", stk.getStkId());
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", stk.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stk.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stk.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stk.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stk.getStkattr5Id());
                    columnToValueMapping.put("BRAND_ID", stk.getBrandId());
                    columnToValueMapping.put("CAT1_ID", stk.getCat1Id());
                    columnToValueMapping.put("CAT2_ID", stk.getCat2Id());
                    columnToValueMapping.put("CAT3_ID", stk.getCat3Id());
                    columnToValueMapping.put("CAT4_ID", stk.getCat4Id());
                    columnToValueMapping.put("CAT5_ID", stk.getCat5Id());
                    columnToValueMapping.put("CAT6_ID", stk.getCat6Id());
                    columnToValueMapping.put("CAT7_ID", stk.getCat7Id());
                    columnToValueMapping.put("CAT8_ID", stk.getCat8Id());
                    columnToValueMapping.put("LEAD_TIME", stk.getLeadTime());
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stk.getStkId()));
                    // Formats with the shared line number format and strips grouping commas so
                    // BigDecimal can parse it; the stored weight is rounded to what that format
                    // shows. With three decimals, 1234.56789 becomes "1,234.568" and then
                    // 1234.568.
                    columnToValueMapping.put("UNIT_WEIGHT", stk.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stk.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stk.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stk.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stk.getUomId()));
                    columnToValueMapping.put("VOLUMN", stk.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stk.getVolumn()).replaceAll(",", "")));
                    // With a purchase UOM the line uses it and derives the ratio and stock
                    // quantity from it; without one the stock UOM is used and UOM_RATIO and
                    // STK_QTY stay as they were.
                    if (stk.getPuomId() != null && !"".equals(stk.getPuomId())) {
                        columnToValueMapping.put("UOM", stk.getPuomId());
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String skuId = stk.getUomId();
                        String uomId = stk.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stk.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, skuId, uomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        // Must run after UOM_RATIO is stored, because the stock quantity is
                        // derived from the ratio now in the map.
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stk.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stk.getUomId()));
                    }
                    //SUPPLIER PRICE BEAN

                    if(suppIdSetting.equals("Y") || pbSuppIdSetting.equals("Y")){
                        SuppInfoBean sib = getSuppInfo(columnToValueMapping);

                        if (sib != null) {
                            columnToValueMapping.put("DISC_CHR", sib.getDiscChr());
                            columnToValueMapping.put("DISC_NUM", sib.getDiscNum());
                            columnToValueMapping.put("LIST_PRICE", sib.getListPrice());
                            columnToValueMapping.put("NET_PRICE", sib.getNetPrice());
                            columnToValueMapping.put("PB_CODE", sib.getPbCode());
                            columnToValueMapping.put("PB_PRICE", sib.getPbPrice());
                            // SUPP_ID is replaced even when the bean carries no supplier id, but
                            // the name is looked up only for a non-empty id.
                            columnToValueMapping.put("SUPP_ID", sib.getSuppId());

                            if (sib.getSuppId() != null && !"".equals(sib.getSuppId())) {
                                getSuppName(columnToValueMapping);
                            }

                            // The currency and its rate change only when the supplier bean names a
                            // currency; otherwise the line keeps its current currency.
                            if (sib.getCurrId() != null && !"".equals(sib.getCurrId())) {
                                columnToValueMapping.put("CURR_ID", sib.getCurrId());
                                BigDecimal currRate = getCurrRate(columnToValueMapping);
                                columnToValueMapping.put("CURR_RATE", currRate);
                            }
                        }
                    }
                    bringUpPluId(columnToValueMapping);

                } else {
                    // No stock master was found, so the line becomes type "M" and the item fields
                    // are blanked. Price columns other than PB_CODE and PB_PRICE keep their
                    // earlier values.
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("NAME", "");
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
                    columnToValueMapping.put("LEAD_TIME", "");

                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);

                }
                // Attribute names are resolved after both branches so they match whatever
                // attribute ids the line now holds.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // Retail net price and line totals come after the item fields and any supplier
                // prices are set, since they read those values.
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(columnToValueMapping);
                // The row is written before the related information is loaded, and totals are
                // recalculated last so they include this line.
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                calculateTotals();
            } else if ("NAME".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                // Only a line with no stock id is turned into a free-text line; an item line keeps
                // its type and PLU id when its name is edited.
                if ("".equals(stkId)) {
                    // A missing line type counts as "S", so it is switched to "M" like any other
                    // type except "T".
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_QTY".equals(columnName)) {
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // With the QTYPRICE setting "Y" the price depends on quantity, so every quantity
                // edit fetches prices again; with any other value the prices stay.
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(qtyPrice)) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                // Weight changes affect only document totals; the row itself is not rewritten.
                calculateTotals();
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                calculateTotals();
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
                // Loads store-dependent line information after the row is written.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", newValue);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // Depends on the default ratio just stored above.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stk = getStkmas(stkId);

                // Prices are fetched again only when the stock master's UomContFlg is "Y";
                // otherwise a UOM change keeps the current prices.
                if (stk != null && stk.getUomContFlg() != null && "Y".equals(stk.getUomContFlg().toString())) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_QTY".equals(columnName)) {
                // UOM_QTY and UOM_RATIO both feed STK_QTY, so an edit to either recalculates it
                // before prices and totals.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(qtyPrice)) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(qtyPrice)) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                // An empty PLU id changes no item fields; names, retail price and totals are still
                // recalculated.
                if (!"".equals(pluId)) {
                    PluBean plupurutl = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (plupurutl != null
                            && plupurutl.getStkId() != null
                            && !"".equals(plupurutl.getStkId())) {
                        // The stock master is read only to confirm the item exists; the line
                        // fields below come from the PLU bean.
                        Stkmas stk = getStkmas(plupurutl.getStkId());

                        if (stk == null) {
                            // Returns before any setRow or totals call, so the row keeps its state
                            // from before this edit.
                            return;
                        }
                        columnToValueMapping.put("LINE_TYPE", plupurutl.getLineType().toString());
                        columnToValueMapping.put("MODEL", plupurutl.getModel());
                        columnToValueMapping.put("STK_ID", plupurutl.getStkId());
                        columnToValueMapping.put("NAME", plupurutl.getName());
                        columnToValueMapping.put("STKATTR1", plupurutl.getStkattr1());
                        columnToValueMapping.put("STKATTR2", plupurutl.getStkattr2());
                        columnToValueMapping.put("STKATTR3", plupurutl.getStkattr3());
                        columnToValueMapping.put("STKATTR4", plupurutl.getStkattr4());
                        columnToValueMapping.put("STKATTR5", plupurutl.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", plupurutl.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", plupurutl.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", plupurutl.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", plupurutl.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", plupurutl.getStkattr5Id());
                        columnToValueMapping.put("LEAD_TIME", plupurutl.getLeadTime());
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, plupurutl.getStkId()));
                        columnToValueMapping.put("UNIT_WEIGHT", plupurutl.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plupurutl.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", plupurutl.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", plupurutl.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(plupurutl.getUomId()));
                        columnToValueMapping.put("VOLUMN", plupurutl.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plupurutl.getVolumn()).replaceAll(",", "")));
                        if (plupurutl.getPuomId() != null && !"".equals(plupurutl.getPuomId())) {
                            columnToValueMapping.put("UOM", plupurutl.getPuomId());
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String skuId = plupurutl.getStkId();
                            String uomId = plupurutl.getUomId();
                            String uomId2 = plupurutl.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(plupurutl.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, skuId, uomId, uomId2);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", plupurutl.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(plupurutl.getUomId()));
                        }

                        if(suppIdSetting.equals("Y") || pbSuppIdSetting.equals("Y")){
                            SuppInfoBean sib = getSuppInfo(columnToValueMapping);

                            if (sib != null) {
                                columnToValueMapping.put("DISC_CHR", sib.getDiscChr());
                                columnToValueMapping.put("DISC_NUM", sib.getDiscNum());
                                columnToValueMapping.put("LIST_PRICE", sib.getListPrice());
                                columnToValueMapping.put("NET_PRICE", sib.getNetPrice());
                                columnToValueMapping.put("PB_CODE", sib.getPbCode());
                                columnToValueMapping.put("PB_PRICE", sib.getPbPrice());
                                columnToValueMapping.put("SUPP_ID", sib.getSuppId());

                                if (sib.getSuppId() != null && !"".equals(sib.getSuppId())) {
                                    getSuppName(columnToValueMapping);
                                }

                                if (sib.getCurrId() != null && !"".equals(sib.getCurrId())) {
                                    columnToValueMapping.put("CURR_ID", sib.getCurrId());
                                    BigDecimal currRate = getCurrRate(columnToValueMapping);
                                    columnToValueMapping.put("CURR_RATE", currRate);
                                }


                            }
                        }
                    }

                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                calculateTotals();
            } else if ("STKATTR1".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    // Prices can depend on the attribute combination, so with the setting "Y" they
                    // are fetched again before the retail net price.
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                // The PLU id is looked up again because it depends on the stock item together with
                // its attributes.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
