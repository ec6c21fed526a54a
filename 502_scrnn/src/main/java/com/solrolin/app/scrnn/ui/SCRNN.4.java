package com.solrolin.app.scrnn.ui;
import com.bririren.pst.entity.Stkmas;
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
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.swingx.JXDatePicker;

public class SCRNN extends JInternalFrame implements EpbApplication {

    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String plupriceSetId = "N";
    public GeneralSystemConstantComboBox crnTypeComboBox;
    public JXDatePicker docDateDatePicker;

    /*
     * Updates a document line when a column value changes, recalculating related
     * prices, quantities, totals and item attributes.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Works on a copy of the row so every derived value is built first and written back in
            // one setRow call. If any lookup throws, the catch below runs and the table row is
            // left exactly as it was.
            Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            // Lookup columns copy the edited value into the matching name column. No other field
            // on the row changes.
            if ( "ACC_ID".equals(columnName) ) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DEPT_ID".equals(columnName) ) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DISC_CHR".equals(columnName) ) {
                // Parses the discount text into a number first; the net price on the next step is
                // computed from that number.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                // Must run after DISC_NUM is stored, because the net price is read from the
                // updated mapping.
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DLYCODE_ID".equals(columnName) ) {
                columnToValueMapping.put("DLYCODE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DLYTYPE_ID".equals(columnName) ) {
                columnToValueMapping.put("DLYTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DLYZONE_ID".equals(columnName) ) {
                columnToValueMapping.put("DLYZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "HS_ID".equals(columnName) ) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "ASSORTMENT_ID".equals(columnName) ) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "LINE_TYPE".equals(columnName) ) {
                // Changing the line type discards the item: item ids and attributes are cleared,
                // quantities and ratio go back to 1, and weight and volume go back to 0.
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
                // Runs only after the stock, unit and price fields above are reset, so it sees the
                // blanked line and not the previous item's values.
                getRetailNetPrice(columnToValueMapping);
                // Totals are recalculated last because they read the quantities and prices that
                // were just reset.
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "LIST_PRICE".equals(columnName) ) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "NET_PRICE".equals(columnName) ) {
                // Runs the calculation in reverse: the discount is derived from the net price the
                // user typed, not the net price from the discount.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // Rebuilds the discount text from the number. For example, a discount of 12.5
                // becomes "12.5%". A null discount clears the text, so DISC_CHR and DISC_NUM stay
                // consistent.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "PROJ_ID".equals(columnName) ) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STK_ID".equals(columnName) ) {
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // Treats a null item or a blank stock id the same as an unknown item, and falls
                // through to the manual-line defaults below.
                if ( stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId()) ) {
                    // Line type, name and model come from the item master and replace whatever the
                    // user had on the row.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());

                    // Attribute texts are blanked here and filled by the getStkattrNName calls
                    // after the branch, which read the ids set just below.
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
                    // Unit weight is rounded through the shared line number format, then thousands
                    // separators are removed so BigDecimal can parse it. For example, if the
                    // format gives "1,234.57", the stored value is 1234.57. A missing weight is
                    // stored as 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    // Volume uses the same format-then-strip rounding as unit weight, and 0 when
                    // it is absent.
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    // When the item has a purchase unit, the line defaults to that unit. The ratio
                    // to the stock unit is looked up, and STK_QTY is recalculated from it.
                    if ( stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId()) ) {
                        columnToValueMapping.put("UOM", stkmas.getPuomId());
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String stkId = stkmas.getStkId();
                        String uomId = stkmas.getUomId();
                        String toUomId = stkmas.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        // UOM_RATIO must be stored before getStkQty, because the stock quantity is
                        // derived from the line quantity and this ratio.
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                    // Prices are fetched only after the unit, ratio and quantity are set, because
                    // the price lookup reads them from the mapping.
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    // Account and tax depend on the item, the document date and the selected type.
                    // A type with no selection is passed as null. If no info is found, all three
                    // fields are cleared.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate(), crnTypeComboBox.getSelectedItem() == null ? null : crnTypeComboBox.getSelectedItem().toString());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                } else {
                    // An unknown stock id turns the line into a manual line. Item-derived ids are
                    // blanked, and account, tax and price book fields are cleared.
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
                    columnToValueMapping.put("BRAND_ID", "");
                    columnToValueMapping.put("CAT1_ID", "");
                    columnToValueMapping.put("CAT2_ID", "");
                    columnToValueMapping.put("CAT3_ID", "");
                    columnToValueMapping.put("CAT4_ID", "");
                    columnToValueMapping.put("CAT5_ID", "");
                    columnToValueMapping.put("CAT6_ID", "");
                    columnToValueMapping.put("CAT7_ID", "");
                    columnToValueMapping.put("CAT8_ID", "");

                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                }
                // The attribute names are resolved from the attribute ids set in either branch
                // above, so these calls must stay after the branch.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                // The row is written before related information is loaded, so that step works from
                // the updated line.
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ( "NAME".equals(columnName) ) {
                // A missing stock id is treated as an empty string, so the check below also covers
                // null.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");

                if ( "".equals(stkId) ) {
                    // A line with no stock id becomes a manual line when its name is edited,
                    // unless its type is "T". A missing type is read as "S", which is therefore
                    // also switched to "M".
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();

                    if ( !"T".equals(lineType) ) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }

                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STK_QTY".equals(columnName) ) {
                // Editing the stock quantity recalculates the ratio instead of the stock quantity,
                // the inverse of the UOM_QTY and UOM_RATIO branches.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // When the QTYPRICE setting is "Y", prices depend on quantity, so they are fetched
                // again after the change. Any other value, including null, keeps the current
                // prices.
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ( "Y".equals(setting) ) {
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
            } else if ( "STORE_ID".equals(columnName) ) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ( "TAX_ID".equals(columnName) ) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "UOM".equals(columnName) ) {
                columnToValueMapping.put("UOM_NAME", value);
                // A unit change resets the ratio to that unit's default before recomputing the
                // stock quantity from it.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // Prices are fetched again for a new unit only when the item's unit flag is "Y".
                // Otherwise the existing prices are kept.
                if ( stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString()) ) {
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
            } else if ( "UOM_QTY".equals(columnName) ) {
                // Stock quantity follows the line quantity and the current ratio.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ( "Y".equals(setting) ) {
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
            } else if ( "UOM_RATIO".equals(columnName) ) {
                // A ratio edit keeps the line quantity and recomputes the stock quantity from it.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ( "Y".equals(setting) ) {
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
            } else if ( "PLU_ID".equals(columnName) ) {
                // A null PLU id is treated as empty. An empty or unmatched PLU leaves the row's
                // item fields unchanged, but the attribute names, retail price and totals below
                // still run.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if ( !"".equals(pluId) ) {
                    PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if ( pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId()) ) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // Stores the replacement PLU id when the lookup reports one. Otherwise it
                        // stores the looked-up PLU id, or an empty string when that is null.
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());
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
                        if ( pluBean.getPuomId() != null && !"".equals(pluBean.getPuomId()) ) {
                            columnToValueMapping.put("UOM", pluBean.getPuomId());
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String stkId = pluBean.getStkId();
                            String uomId = pluBean.getUomId();
                            String toUomId = pluBean.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);

                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }

                        // Account and tax are set before prices here, the reverse of the STK_ID
                        // branch. Both read only the stock id, unit and quantity that were already
                        // stored.
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDateDatePicker.getDate(), crnTypeComboBox.getSelectedItem() == null ? null : crnTypeComboBox.getSelectedItem().toString());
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
            } else if ( "STKATTR1".equals(columnName) ) {
                // Price lookup on an attribute change happens only when plupriceSetId is "Y". Its
                // initial value is "N".
                if ( "Y".equals(plupriceSetId) ) {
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
                // After an attribute changes, the PLU id is looked up again so it matches the new
                // attribute combination.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STKATTR2".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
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
            } else if ( "STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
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
            } else if ( "STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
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
            } else if ( "STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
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
        } catch ( Throwable ex ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
