package com.solrolin.app.rfqn.ui;

import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for this document's editing. Holds the home variables used by every lookup, plus
 * the document date and supplier fields that line pricing and supplier codes depend on.
 */
public class RFQN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * "Y" makes attribute edits reprice the line. Any other value leaves prices alone.
     */
    private String plupriceSetId = "N";
    public JXDatePicker docDateDatePicker;
    public JTextField suppIdTextField;

    // Handles a single edited column in the document line table: updates related fields such as
    // item, pricing, tax, account and unit of measure, then refreshes the row.
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Work on a copy so the model's row stays as it was while derived fields are computed.
            // Each branch writes the finished map back with a single setRow, and if an exception
            // is thrown before that, the row is left unchanged.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // The discount number is parsed from the edited text before net price is computed,
                // because net price depends on DISC_NUM.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYCODE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYCODE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYTYPE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYZONE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A null line type is treated as "S".
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                // Text "T" and manual "M" lines keep their typed name. All other types lose it
                // along with the item identity.
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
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
                // On a line-type change, quantities and UOM ratio reset to 1 and weight and volume
                // reset to 0, so the line starts as one unit with no stock attached.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                columnToValueMapping.put("HS_ID", null);
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                // PB_CODE is reset to "" while PB_PRICE is reset to null. Keep this pairing,
                // because the stock-not-found path below follows the same pattern.
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("NET_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // The discount is derived back from the edited net price, and DISC_CHR is rebuilt
                // as a percent string. For example, a DISC_NUM of 12.5 gives "12.5%", and a null
                // discount clears DISC_CHR.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                String stkId;
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stkmas = getStkmas(stkId);
                // No usable stock record was found, or the ID is blank. The line becomes a manual
                // "M" line unless it is already a text "T" line, and every stock-derived field is
                // cleared. Attributes, categories and references are set to "", while account, tax
                // and price-book price are set to null.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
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
                    columnToValueMapping.put("REF_STK_ID", "");
                    columnToValueMapping.put("BRAND_ID", "");
                    columnToValueMapping.put("CAT1_ID", "");
                    columnToValueMapping.put("CAT2_ID", "");
                    columnToValueMapping.put("CAT3_ID", "");
                    columnToValueMapping.put("CAT4_ID", "");
                    columnToValueMapping.put("CAT5_ID", "");
                    columnToValueMapping.put("CAT6_ID", "");
                    columnToValueMapping.put("CAT7_ID", "");
                    columnToValueMapping.put("CAT8_ID", "");
                    columnToValueMapping.put("HS_ID", "");
                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                } else {
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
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
                    columnToValueMapping.put("BRAND_ID", stkmas.getBrandId());
                    columnToValueMapping.put("CAT1_ID", stkmas.getCat1Id());
                    columnToValueMapping.put("CAT2_ID", stkmas.getCat2Id());
                    columnToValueMapping.put("CAT3_ID", stkmas.getCat3Id());
                    columnToValueMapping.put("CAT4_ID", stkmas.getCat4Id());
                    columnToValueMapping.put("CAT5_ID", stkmas.getCat5Id());
                    columnToValueMapping.put("CAT6_ID", stkmas.getCat6Id());
                    columnToValueMapping.put("CAT7_ID", stkmas.getCat7Id());
                    columnToValueMapping.put("CAT8_ID", stkmas.getCat8Id());
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                    // Unit weight is rounded through the shared line number format, and the
                    // grouping commas are stripped so BigDecimal can parse it. For example, if
                    // that format shows two decimals, 1234.5678 becomes "1,234.57" and then
                    // 1234.57. A null weight becomes 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));

                    // When the stock has no purchase UOM, the stock UOM is used and UOM_RATIO
                    // keeps its current value. Otherwise the ratio is looked up from the stock UOM
                    // to the purchase UOM. It must be stored before getStkQty runs, because that
                    // call reads UOM_RATIO from this map.
                    if (stkmas.getPuomId() == null || "".equals(stkmas.getPuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getPuomId());
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String fromUomId = stkmas.getUomId();
                        String toUomId = stkmas.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, fromUomId, toUomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    }

                    // Account, tax code and tax rate come from the stock as of the document date.
                    // If no info bean is returned, all three are cleared to null.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());

                    // getPrices reads the map, so it must run after UOM, ratio, quantity and tax
                    // have been filled in above. The bean's discount, list, net and price-book
                    // values then replace the old ones together.
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());

                    // The supplier's own item code is the row with the highest REC_KEY for this
                    // stock, org and supplier. If none is found, REF_STK_ID is set to "".
                    String suppId = suppIdTextField.getText();
                    List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                            "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC",
                            Arrays.asList(new Object[]{stkmas.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId}));
                    if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                        StkmasSupp stkmasSupp = stkmasSupps.get(0);
                        String refStkId = stkmasSupp.getStkIdSupp();
                        columnToValueMapping.put("REF_STK_ID", refStkId);
                    } else {
                        columnToValueMapping.put("REF_STK_ID", "");
                    }
                    columnToValueMapping.put("HS_ID", stkmas.getHsId());
                    // PLU lookup runs last in this branch so it sees the attribute IDs just copied
                    // from the stock record.
                    bringUpPluId(columnToValueMapping);
                }
                // Attribute names are resolved on both the found and not-found paths. On the
                // not-found path they resolve from the emptied IDs.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // Order matters here: retail net price, then line totals, then setRow. Totals must
                // see the final prices before the row is written back.
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // Related information is brought up after the row has already been written, using
                // the finished map and the model.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);

            } else if ("NAME".equals(columnName)) {
                String stkId;
                // Editing the name of a line with no stock ID turns it into a manual "M" line,
                // unless it is a text "T" line. It also blanks PLU_ID.
                stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STK_QTY".equals(columnName)) {
                // When QTYPRICE is "Y", quantity changes reprice the line from getPrices.
                // Otherwise the existing prices are kept and only totals are recalculated.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);

            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A UOM change first takes the default ratio for the new UOM, then recomputes
                // stock quantity from it. The line is repriced only when the stock's UOM_CONT_FLG
                // is "Y".
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                String stkId;
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stkmas = getStkmas(stkId);
                // A missing stock record, or a null flag, skips repricing.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_QTY".equals(columnName)) {
                // UOM_QTY and UOM_RATIO edits both recompute STK_QTY first, so that any QTYPRICE
                // repricing sees the new quantity.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {

                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // A blank PLU is not looked up. The row is still refreshed below, with attribute
                // names and totals recalculated from the current values.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // The PLU must resolve to a non-blank stock ID to fill the line. A PLU that
                    // does not resolve leaves the item fields as entered.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        Stkmas stkmas = getStkmas(pluBean.getStkId());
                        // If the PLU's stock record cannot be loaded, the method returns before
                        // setRow, so the edit leaves the model row unchanged.
                        if (stkmas == null) {
                            return;
                        }
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-blank replacement PLU ID takes priority over the PLU's own ID. If
                        // both are missing, PLU_ID is stored as "".
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : (pluBean.getPluId() == null ? "" : pluBean.getPluId()));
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
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));

                        // This mirrors the STK_ID branch: the purchase UOM is preferred, and its
                        // ratio must be stored before STK_QTY is recomputed.
                        if (pluBean.getPuomId() == null || "".equals(pluBean.getPuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getPuomId());
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String stkId = pluBean.getStkId();
                            String fromUomId = pluBean.getUomId();
                            String toUomId = pluBean.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, fromUomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        }

                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDateDatePicker.getDate());
                        columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());

                        PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                        columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());

                        String suppId = suppIdTextField.getText();
                        List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{pluBean.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId}));
                        if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
                            String refStkId = stkmasSupp.getStkIdSupp();
                            columnToValueMapping.put("REF_STK_ID", refStkId);
                        } else {
                            columnToValueMapping.put("REF_STK_ID", "");
                        }
                        // HS_ID is taken from the stock master, not from the PLU bean.
                        columnToValueMapping.put("HS_ID", stkmas.getHsId());
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                // plupriceSetId starts as "N", so attribute edits reprice the line only once it
                // has been set to "Y". Attribute names and the PLU ID are refreshed either way.
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                // The PLU ID is looked up again after the attribute change, since a different
                // attribute combination can map to a different PLU.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
