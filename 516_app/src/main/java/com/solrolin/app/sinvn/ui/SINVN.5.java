package com.solrolin.app.sinvn.ui;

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
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.swingx.JXDatePicker;

public class SINVN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
 

    private String plupriceSetId = "N";

    public JXDatePicker docDateDatePicker;

    
    /**
     * Handles a single cell edit on line row `row`. It rebuilds that row's values and writes them
     * back with one `setRow` call. Each column branch returns as soon as it is done, so exactly
     * one branch runs per edit. Column names with no branch fall through and change nothing.
     */
    private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping, final EpbTableModel epbTableModel) {
        try {
            // Works on a copy so the caller's map is never modified. The table only sees the new
            // values when `setRow` is called. If a branch returns or throws before that call, the
            // row keeps its previous contents.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DISC_CHR".equals(columnName)) {
                // `DISC_NUM` must be derived from the new discount text before `NET_PRICE` is
                // computed, because the net price reads `DISC_NUM`. The line totals come last,
                // because they read the net price.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DLYCODE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYCODE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DLYTYPE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DLYZONE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("LINE_TYPE".equals(columnName)) {
                // A missing line type is treated as "S". Types "T" and "M" keep the typed `NAME`;
                // every other type has its name cleared along with the stock identity.
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : (columnToValueMapping.get("LINE_TYPE")).toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("MODEL", null);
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
                // Quantities and the UOM ratio reset to 1 and the weight and volume to 0. This
                // leaves the line consistent after the item is cleared, so the totals computed
                // below start from one unit and no stale measures.
                columnToValueMapping.put("UOM_QTY", BigDecimal.ONE);
                columnToValueMapping.put("STK_QTY", BigDecimal.ONE);
                columnToValueMapping.put("UOM_RATIO", BigDecimal.ONE);
                columnToValueMapping.put("UNIT_WEIGHT", BigDecimal.ZERO);
                columnToValueMapping.put("VOLUMN", BigDecimal.ZERO);
                columnToValueMapping.put("HS_ID", "");
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                // The retail net price and totals are recomputed after the reset so they reflect
                // the cleared stock and tax fields rather than the previous item.
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("LIST_PRICE".equals(columnName)) {
                // Changing the list price keeps the existing discount text. The discount number is
                // re-read, then the net price is recomputed from the list price and discount.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("NET_PRICE".equals(columnName)) {
                // This runs in reverse: the discount is worked out from the entered net price, and
                // `DISC_CHR` is rebuilt as a percentage string. For example, a `discNum` of 10
                // gives "10%". A null result clears both discount columns.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STK_ID".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) (columnToValueMapping.get("STK_ID"));
                Stkmas stkmas = getStkmas(stkId);
                // If the stock code does not resolve to a master record with a non-empty id, the
                // line becomes a manual line ("M"), except that a "T" line stays "T". All
                // item-derived fields are then blanked, and the account, tax and pricebook values
                // are cleared.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : (columnToValueMapping.get("LINE_TYPE")).toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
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
                    columnToValueMapping.put("HS_ID", "");
                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                } else {
                    // A known stock item overwrites the line type with the type from the master
                    // record. The attribute display names are emptied here and refilled from the
                    // attribute ids by the `getStkattrNName` calls after this if/else.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId()); // Default PluId = StkId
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
                    // The weight is passed through the shared line number format and the grouping
                    // commas are stripped before parsing. The stored value therefore carries the
                    // display precision; for example, a formatted "1,234.50" becomes 1234.50. A
                    // null weight becomes 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", ""))));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", ""))));
                    // When the item has a purchase UOM, that unit is used for the line.
                    // `UOM_RATIO` is looked up from stock UOM to purchase UOM, and `STK_QTY` is
                    // recomputed from it. Without a purchase UOM, the stock UOM is used and the
                    // ratio and quantity are left unchanged.
                    if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) { //Default Uom = Pur-uom
                        columnToValueMapping.put("UOM", stkmas.getPuomId()); // puom replace with uom
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String uomId = stkmas.getUomId();
                        String toUomId = stkmas.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else { //Default Uom = stk-uom
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                    // bringUp Pricebook
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    // bringUp related info to document Line
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    columnToValueMapping.put("HS_ID", stkmas.getHsId());
                }
                // These calls run for both the found and the not-found case, so the attribute
                // display names always match the attribute ids set above.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                // The row is written before `bringUpRelatedInformationForDocumentLine` runs, so
                // that call works against a table that already holds the new item values.
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                return;
            }
            if ("NAME".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) (columnToValueMapping.get("STK_ID"));
                // Typing a name only turns the line into a manual line when no stock code is set.
                // Lines with a stock code keep their type. A "T" line is never changed.
                if ("".equals(stkId)) {// only update lineType while stkId =''
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : (columnToValueMapping.get("LINE_TYPE")).toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STK_QTY".equals(columnName)) {
                // Editing the stock quantity derives a new UOM ratio; the quantity itself is kept.
                // The `QTYPRICE` app setting decides whether the price is looked up again for the
                // new quantity.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                // Repricing happens only when `QTYPRICE` is "Y". Otherwise the existing prices
                // stay and only the totals change.
                if ("Y".equals(setting)) { // need to bringUp price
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
                return;
            }
            if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                // Unlike the `STK_ID` and `PLU_ID` branches, this calls the single-argument
                // overload without the table model, after the row has already been written.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
                return;
            }
            if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("UOM".equals(columnName)) {
                // The edited value is stored as the UOM display name. The ratio is reset to the
                // default for the chosen unit, and the stock quantity is recomputed from it.
                columnToValueMapping.put("UOM_NAME", value);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) (columnToValueMapping.get("STK_ID"));
                Stkmas stkmas = getStkmas(stkId);
                // Prices are looked up again only when the item's UOM control flag is "Y". A
                // missing stock record or a null flag keeps the current prices.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) { // need to bringUp price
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
                return;
            }
            if ("UOM_QTY".equals(columnName)) {
                // The UOM quantity is the user's input, so only `STK_QTY` is derived from it.
                // Repricing again depends on `QTYPRICE` being "Y".
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) { // need to bringUp price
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
                return;
            }
            if ("UOM_RATIO".equals(columnName)) {
                // Same rule as the UOM quantity: the stock quantity follows the new ratio, and
                // prices are refreshed only under `QTYPRICE` = "Y".
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) { // need to bringUp price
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
                return;
            }
            if ("PLU_ID".equals(columnName)) {
                //bring up related information to document Line
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) (columnToValueMapping.get("PLU_ID"));
                // An empty PLU skips the lookup but still falls through to the attribute-name,
                // retail-price and total recalculation below.
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        Stkmas stkmas = getStkmas(pluBean.getStkId());
                        // If the PLU points to a stock id with no master record, the method
                        // returns before `setRow`. The edit therefore leaves the row exactly as it
                        // was.
                        if (stkmas == null) {
                            return;
                        }
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty new PLU id takes precedence over the looked-up PLU id. A
                        // null PLU id is stored as an empty string.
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
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", ""))));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", ""))));
                        if (pluBean.getPuomId() != null && !"".equals(pluBean.getPuomId())) {//Default Uom = Pur-uom
                            columnToValueMapping.put("UOM", pluBean.getPuomId()); // puom replace with uom
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String stkId = pluBean.getStkId();
                            String uomId = pluBean.getUomId();
                            String toUomId = pluBean.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else { //Default Uom = stk-uom
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }
                        // bringUp related info to document Line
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
                return;
            }
            if ("STKATTR1".equals(columnName)) {
                // Attribute edits refresh prices only when `plupriceSetId` is "Y"; its initial
                // value is "N". `bringUpPluId` runs after the attribute name is set, so the PLU is
                // matched against the new attribute.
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
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STKATTR2".equals(columnName)) {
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
                return;
            }
            // The third to fifth attributes react to an edit of either the display column or the
            // id column. The first and second attributes react only to their display column.
            if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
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
                return;
            }
            if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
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
                return;
            }
            if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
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
                return;
            }
        } catch (Throwable throwable) {
            // Any error, including an `Error`, is logged and shown to the user, and then
            // swallowed. If it occurs before `setRow`, the row keeps its old values. If it occurs
            // in the follow-up lookup after `setRow`, the row keeps the new values.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        }
    }
}
