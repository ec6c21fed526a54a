package com.solrolin.app.rncn.ui;

import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlusaleutl;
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
 * Internal frame for the application, holding line-edit logic that keeps derived columns of a
 * document line consistent.
 */
public class RNCN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * "Y" enables re-pricing when stock attributes change. Its initial value is "N".
     */
    private String plupriceSetId = "N";

    /**
     * The customer id and document date in these header fields feed the default store, customer
     * reference, and account and tax lookups for each line.
     */
    public JTextField custIdTextField;
    public JXDatePicker docDateDatePicker;

    // Reacts to a changed cell in the document line table: recalculates dependent values such as
    // discounts, net prices and totals, and refreshes product, stock attribute and store details.
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // The handler works on a copy of the row's values, and each branch writes the whole
            // copy back with setRow. If an exception is thrown before setRow, the table row keeps
            // its previous values.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Lookup columns such as account, department, delivery, HS, employee, assortment and
            // project copy the edited value into the matching name column and store the row
            // unchanged otherwise.
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // The discount number is derived from the text first, because the net price is
                // computed from it and the totals from the net price.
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
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // Changing the line type drops every item-specific value. Quantities and ratio go
                // back to 1, and weight and volume go back to 0, so the totals recalculated below
                // use neutral values.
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
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                // The retail net price is derived after the reset and before the totals, so the
                // totals use it.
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
                // This is the reverse of the LIST_PRICE and DISC_CHR path. The net price is taken
                // as typed, and the discount is derived back from it.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // The discount text is rebuilt from the derived number as a percentage. For
                // example, 12.5 becomes "12.5%". A null discount clears the text instead of
                // producing "null%".
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // The typed value is kept as the name, so it stays visible until a stock master is
                // found, which then overwrites it.
                columnToValueMapping.put("NAME", value);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());

                    // Attribute values are cleared because they belonged to the previous item. The
                    // ids come from the stock master and the names are filled in after the branch.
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

                    // The default store depends on both the stock and the customer id typed in the
                    // header field.
                    String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId(), custIdTextField.getText());
                    columnToValueMapping.put("STORE_ID", defStoreId);
                    columnToValueMapping.put("STORE_NAME", getStoreName(defStoreId));

                    // The weight is formatted with the shared line number format, and grouping
                    // commas are stripped so BigDecimal can parse it. For example, if the format
                    // gives two decimals, 1234.5678 becomes "1,234.57" and is stored as 1234.57. A
                    // missing weight is stored as 0 rather than null.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    // When the stock has a secondary UOM, the line uses it. UOM_RATIO is put into
                    // the map before getStkQty is called, so the stock quantity is derived from
                    // the new ratio and not from the ratio left by the previous item.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getSuomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getSuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                    // Account and tax depend on the document date in the header. A null result
                    // leaves ACC_ID, TAX_ID and TAX_RATE null.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    // Prices are fetched only after UOM, ratio, quantity, store and tax have been
                    // written, so the price lookup reads the values for the new item. MIN_PRICE,
                    // PB_CODE and PB_PRICE come from the same bean as the list and net prices.
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                } else {
                    // When no stock master matches the entered STK_ID, the line becomes a manual
                    // line "M". Attribute ids, codes and names are cleared to empty strings, and
                    // account, tax and price book values are reset. NAME keeps the typed value
                    // only until it is blanked here.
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

                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");

                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);

                }
                // 添加顯示單身對應的名稱
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);

            } else if ("NAME".equals(columnName)) {
                // Line type and PLU are touched only when the line has no stock id. A null line
                // type counts as "S", so it is switched to "M". A "T" line keeps its type.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                    BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_QTY");
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY directly derives the ratio back from the quantities instead of
                // recalculating STK_QTY.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // When the QTYPRICE application setting is "Y", a quantity change re-runs the
                // price lookup so quantity-based prices apply. With any other value, the existing
                // prices are kept and only totals change.
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);


            } else if ("STORE_ID".equals(columnName)) {
                // Store changes refresh related line information using the stored row.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                // The tax rate follows the chosen tax id, and totals are recalculated with the new
                // rate.
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A new UOM takes its default ratio, and STK_QTY is recomputed from that ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // A UOM change re-prices the line only when the stock's UomContFlg is "Y".
                // Otherwise only the ratio, quantity and totals change.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // A change to UOM_QTY or UOM_RATIO recomputes STK_QTY from both before any
                // re-pricing.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // 如果選擇的不是銷貨條碼， 則不該系統的STK_ID
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    // An empty PLU_ID skips the lookup. The attribute names, retail price, totals
                    // and setRow still run, so the row is refreshed with its current values.
                    PluBean pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // The PLU is applied only when it resolves to a non-empty stock id. Otherwise
                    // the typed PLU_ID stays and no item fields are filled.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty new PLU id is preferred over the looked-up PLU id, and a
                        // null PLU id is stored as "". For example, PLU "A" with new PLU "B" is
                        // stored as "B".
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : (pluBean.getPluId() == null ? "" : pluBean.getPluId()));
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        //增加明细资料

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

                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId(), custIdTextField.getText());
                        columnToValueMapping.put("STORE_ID", defStoreId);
                        columnToValueMapping.put("STORE_NAME", getStoreName(defStoreId));

                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
                        if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getSuomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getSuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), pluBean.getStkId(), pluBean.getUomId(), pluBean.getSuomId());
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDateDatePicker.getDate());
                        columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                        SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                        columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                        //带出商品对应的客户的条码
                        String stkId = pluBean.getStkId();
                        String custId = custIdTextField.getText();
                        // Only the customer reference for this stock, organisation and typed
                        // customer is used, taking the row with the highest REC_KEY. If none
                        // exists, REF_STK_ID keeps whatever value the row already had.
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), custId}));
                        if (stkmasCusts != null && !stkmasCusts.isEmpty()) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            String refStkId = stkmasCust.getStkIdCust();
                            columnToValueMapping.put("REF_STK_ID", refStkId);
                        }
                    }
                }
                // 添加顯示單身對應的名稱
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                // 添加對保留屬性的處理
            } else if ("STKATTR1".equals(columnName)) {
                // Attribute changes re-price the line only when plupriceSetId is "Y". It starts as
                // "N". Unlike the item and quantity paths, these branches do not update MIN_PRICE
                // and do not recalculate totals.
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr1Name(columnToValueMapping);
                // After an attribute changes, the PLU is brought up again from the updated
                // attribute values before the row is stored.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            // Any failure, including an Error, is logged and shown to the user instead of
            // propagating to the table listener.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
