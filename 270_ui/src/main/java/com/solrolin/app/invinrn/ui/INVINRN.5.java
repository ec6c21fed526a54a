package com.solrolin.app.invinrn.ui;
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

/**
 * Swing internal frame for an inventory document; doColumnUpdated keeps each document line's
 * dependent columns, prices and totals in step after a single column edit.
 */
public class INVINRN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Only "Y" makes attribute edits (STKATTR1 to STKATTR5) re-fetch prices; any other value,
     * including the initial "N", leaves prices untouched on those edits.
     */
    private String plupriceSetId = "N";

    // Reacts to an edited column of a document line: works on a copy of the row, refreshes
    // the dependent fields and prices, writes the row back and recalculates the totals.
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel iptTableModel) {
        try {
            // Every branch edits this copy, never the caller's map, and publishes it with setRow;
            // a branch that returns early without setRow leaves the table row unchanged.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
                // Runs after setRow so the related-information lookup sees the row with the new
                // store already stored in the table.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, iptTableModel);
            } else if ("DISC_CHR".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A missing line type counts as "S" here and in the other branches below, so a
                // null never reaches the string comparisons.
                String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString());
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);

                // For "T" and "M" lines the typed NAME is kept because these lines have no stock
                // item to supply one; any other type clears it with the item fields.
                if (!("T".equals(lineType) || "M".equals(lineType))) {
                    columnToValueMapping.put("NAME", null);
                }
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
                // Changing line type resets the row to one unit at a ratio of one, with no weight
                // or volume, so quantities from the previous item are not carried over.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                // Must run before setRow so the retail net price is derived from the cleared row
                // rather than the old item.
                getRetailNetPrice(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("NET_PRICE".equals(columnName)) {
                // Editing the net price works backwards to the discount; DISC_CHR is rebuilt as
                // the number plus "%", e.g. 15 becomes "15%", or null when no discount can be
                // derived.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = (discNum == null ? null : discNum.toString() + "%");
                columnToValueMapping.put("DISC_CHR", discChr);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_ID".equals(columnName)) {
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // A stock record only counts as found when it has a non-empty id; otherwise the
                // else branch turns the line into a manual one.
                if (null != stkmas && null != stkmas.getStkId() && !"".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    // getLineType() is dereferenced without a null check, so a stock record with
                    // no line type raises an exception that the catch below reports.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // PLU_ID starts as the stock id and may then be replaced by bringUpPluId,
                    // which runs after the attribute ids are set so it can use them.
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
                    // default store
                    columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable,stkmas.getStkId()));
                    // The weight is rounded through the line number format, and the grouping
                    // commas are stripped so the text parses as a BigDecimal; e.g. 1234.5
                    // formatted as "1,234.50" is stored as 1234.50. VOLUMN below is handled the
                    // same way.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    // The ratio is 1 passed through the UOM rate format, so it carries that
                    // format's scale rather than the bare BigDecimal 1.
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                    bringUpPluId(columnToValueMapping);

                    // Prices are looked up only after the UOM, attribute ids and PLU are in place,
                    // since the lookup reads them from the row.
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                } else {
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString());
                    // A stock id that matches no record turns the line into a manual "M" line
                    // unless it is a "T" line; the attribute and price-book fields are blanked so
                    // nothing stale from the old item remains.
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
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                }
                // Attribute names are refreshed in both outcomes, from the new ids or from the
                // blanked ones.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);

                // Related information and totals run after setRow, once the table holds the
                // finished line.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, iptTableModel);
                calculateTotals();
            } else if ("NAME".equals(columnName)) {
                String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
                // Typing a name with no stock id makes the line manual, with the same "T"
                // exception as above; a line that has a stock item keeps its type and PLU.
                if ("".equals(stkId)) {
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString());
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A unit change resets the ratio to that unit's default before STK_QTY is
                // recomputed, because the stock quantity depends on the new ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // Prices are re-fetched on a unit change only when the item's UOM_CONT_FLG is "Y";
                // otherwise the existing prices stay even though the unit changed.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY works the other way and derives UOM_RATIO from it, so UOM_QTY is
                // left as the user entered it.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("VOLUMN".equals(columnName)) {
                // These columns are not copied back here; the totals are recalculated from the
                // table row, which already holds the edited value.
                calculateTotals();
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                calculateTotals();
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                calculateTotals();
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = (columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
                // An empty PLU id skips the lookup, but the attribute names, retail price, related
                // information and totals below still run.
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (null != pluBean && null != pluBean.getStkId() && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // When the PLU has a replacement id, the row shows that newer id;
                        // otherwise it shows the looked-up id, or "" when that id is null.
                        columnToValueMapping.put("PLU_ID", (pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId()));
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
                        // default store
                        columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable,pluBean.getStkId()));
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM", pluBean.getUomId());

                        columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));

                        SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);

                iptTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, iptTableModel);
                calculateTotals();

            } else if ("STKATTR1".equals(columnName)) {
                // The branches for attributes 1 and 2 react only to the name columns, while those
                // for 3 to 5 also react to the id columns.
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    // The retail net price is refreshed only together with the re-fetched prices,
                    // not on every attribute edit.
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                // Re-resolves the PLU so that it matches the new attribute combination.
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);

            }  else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
