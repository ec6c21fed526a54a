package com.solrolin.app.son.ui;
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
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

/**
 * Internal frame whose detail table is edited row by row. Field changes are routed through
 * doColumnUpdatedForLine.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Source of the home organisation and location ids used by every lookup below.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Only "Y" makes attribute edits reprice the line; the initial "N" leaves prices alone.
     */
    private String plupriceSetId = "N";

    /**
     * Applies the side effects of one edited cell to its row. All work is done on a copy of the
     * row, and each branch writes it back with a single setRow, so the model sees either the whole
     * recalculated row or nothing. Columns not listed here pass through without any update.
     */
    private void doColumnUpdatedForLine(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Copy the row so half-finished changes never reach the model. If a lookup throws
            // before setRow, the row stays exactly as it was.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                // The value passed in is stored as the display name; the ID itself is already in
                // the copied row.
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // DISC_NUM is stored before the net price is worked out, and both before the
                // totals, so each step sees the value derived just above it.
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                this.getLineTotals(epbTableModel, columnToValueMapping);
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
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A null LINE_TYPE is treated as "S".
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                // Lines of type T and M keep their NAME, since it is free text there. Every other
                // type loses it together with the stock identity.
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
                // Quantities and ratio reset to 1 and weight and volume to 0, so the totals below
                // are computed on neutral values, not on the previous item's.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));

                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));

                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                // Price-book code and remark are reset to "" while the price-book price becomes
                // null.
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                columnToValueMapping.put("PB_REMARK", "");
                // Retail net price and totals run after the reset so they reflect the cleared
                // line.
                this.getRetailNetPrice(columnToValueMapping);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LIST_PRICE".equals(columnName)) {
                // Same sequence as a DISC_CHR edit: discount, then net price, then totals.
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("NET_PRICE".equals(columnName)) {
                // The reverse of DISC_CHR: the discount is derived from the typed net price. The
                // text form is the number plus "%", for example 12.5 gives "12.5%". A null
                // discount leaves DISC_CHR null.
                BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // Looks up the stock master from the STK_ID already in the row. A null result
                // means an unknown or empty code and takes the free-text path below.
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    // The stock master's line type overrides whatever type the row had.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // In this path PLU_ID is set to the stock id itself; bringUpPluId below runs
                    // once attributes are known.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    // Attribute texts are cleared while their IDs come from the stock master. The
                    // names are refreshed after both outcomes.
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
                    // Rounds the weight through the shared line number format and strips grouping
                    // commas so BigDecimal can parse it. For example, a formatted "1,234.5"
                    // becomes 1234.5. A null weight becomes 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    // Volume follows the same rounding and comma stripping as unit weight; null
                    // becomes 0.
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    // A non-empty selling UOM replaces the stock UOM. The ratio is looked up from
                    // the stock UOM to the selling UOM, and STK_QTY is recomputed only after
                    // UOM_RATIO is stored.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getSuomId());
                        String orgId = this.applicationHomeVariable.getHomeOrgId();
                        String stkId = stkmas.getStkId();
                        String uomId = stkmas.getUomId();
                        String toUomId = stkmas.getSuomId();
                        columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getSuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        columnToValueMapping.put("STK_QTY", this.getStkQty(columnToValueMapping));
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getUomId()));
                    }
                    // Account and tax depend on the document date. A null bean clears all three
                    // fields rather than keeping the previous item's values.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(this.applicationHomeVariable, stkmas.getStkId(), this.docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    // Pricing runs only after UOM, UOM_RATIO, STK_QTY and the tax fields are set,
                    // so the selling price is computed against the unit and quantity just chosen.
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    // The default store depends on the stock item and the customer id currently
                    // typed in the header.
                    String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable, stkmas.getStkId(), this.custIdTextField.getText());
                    columnToValueMapping.put("STORE_ID", defStoreId);
                    columnToValueMapping.put("STORE_NAME", this.getStoreName(defStoreId));
                    // The purchase UOM starts as the stock UOM, whatever selling UOM was chosen
                    // above.
                    columnToValueMapping.put("PUR_UOM", stkmas.getUomId());
                    columnToValueMapping.put("PUR_UOM_NAME", this.getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("PUR_UOM_ID", stkmas.getUomId());
                    this.getPurchaseInfo(columnToValueMapping);

                    String custId = this.custIdTextField.getText();
                    // Takes the customer's own code for this stock item. With several matches, the
                    // highest REC_KEY comes first and is the one used.
                    List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                            StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(new Object[]{stkmas.getStkId(), this.applicationHomeVariable.getHomeOrgId(), custId}));
                    if (stkmasCusts == null || stkmasCusts.isEmpty()) {
                        columnToValueMapping.put("REF_STK_ID", "");
                    } else {
                        StkmasCust stkmasCust = stkmasCusts.get(0);
                        String refStkId = stkmasCust.getStkIdCust();
                        columnToValueMapping.put("REF_STK_ID", refStkId);
                    }
                    this.bringUpPluId(columnToValueMapping);
                } else {
                    // No stock match: any line type other than T becomes M. Stock attributes,
                    // reference, account, tax and price-book fields are then cleared.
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
                    columnToValueMapping.put("REF_STK_ID", "");
                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                    columnToValueMapping.put("PB_REMARK", "");
                }
                // Attribute names are refreshed in both outcomes, so they match the IDs just set
                // or cleared.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // Called after setRow, so the model already holds the updated row.
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // Editing NAME only turns the line into free text when no STK_ID is set. A stocked
                // line keeps its type and PLU.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");

                    // The purchase quantities mirror UOM_QTY with a ratio of 1. A missing UOM_QTY
                    // counts as 1.
                    BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_QTY");
                    columnToValueMapping.put("PUR_UOM_QTY", uomQty);
                    columnToValueMapping.put("PUR_STK_QTY", uomQty);
                    columnToValueMapping.put("PUR_UOM_RATIO", new BigDecimal("1"));
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = this.getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A new UOM means a new default ratio, and STK_QTY is recomputed from it.
                BigDecimal uomRatio = this.getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                // prices depend on the UOM only for stock items flagged for it
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // The stock quantity is also copied to the purchase stock quantity before
                // PUR_UOM_QTY is derived from it.
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                columnToValueMapping.put("PUR_STK_QTY", stkQty);

                BigDecimal purUomQty = this.getPurUomQty(columnToValueMapping);
                columnToValueMapping.put("PUR_UOM_QTY", purUomQty);

                // Repricing on a quantity change happens only when the QTYPRICE setting is exactly
                // "Y".
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                // Same sequence as a UOM_QTY edit: stock quantity, purchase quantity, then
                // optional repricing.
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                columnToValueMapping.put("PUR_STK_QTY", stkQty);

                BigDecimal purUomQty = this.getPurUomQty(columnToValueMapping);
                columnToValueMapping.put("PUR_UOM_QTY", purUomQty);

                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_QTY".equals(columnName)) {
                // Here the quantity is the input, so the ratio is derived from it, not the other
                // way round as for UOM_QTY and UOM_RATIO.
                BigDecimal uomRatio = this.getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // Only a BigDecimal value is accepted. Anything else, including null or a String,
                // makes the purchase stock quantity fall back to 1.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("1");
                columnToValueMapping.put("PUR_STK_QTY", stkQty);

                BigDecimal purUomQty = this.getPurUomQty(columnToValueMapping);
                columnToValueMapping.put("PUR_UOM_QTY", purUomQty);

                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // A null PLU_ID counts as empty.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlusaleutl.getPlusalecustutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // Only a bean with a non-empty stock id counts as a match. An unknown PLU
                    // leaves the row's stock, unit and price fields as they were, apart from the
                    // attribute names and totals refreshed below.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        String stkId = pluBean.getStkId();
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty replacement code from the bean wins over the entered PLU.
                        // Otherwise the bean's own PLU is used, or "" when that is null.
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId())
                                ? pluBean.getNewPluId()
                                : (pluBean.getPluId() == null
                                ? ""
                                : pluBean.getPluId()));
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

                        // The default store depends on the stock item and the customer id
                        // currently typed in the header.
                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable, pluBean.getStkId(), this.custIdTextField.getText());
                        columnToValueMapping.put("STORE_ID", defStoreId);
                        columnToValueMapping.put("STORE_NAME", this.getStoreName(defStoreId));

                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));

                        // Same UOM rule as the STK_ID path: a non-empty selling UOM wins, and
                        // STK_QTY is recomputed after UOM_RATIO is stored.
                        if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getSuomId());
                            String orgId = this.applicationHomeVariable.getHomeOrgId();
                            String uomId = pluBean.getUomId();
                            String toUomId = pluBean.getSuomId();
                            columnToValueMapping.put("UOM_NAME", this.getUomName(pluBean.getSuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            columnToValueMapping.put("STK_QTY", this.getStkQty(columnToValueMapping));
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", this.getUomName(pluBean.getUomId()));
                        }
                        // Account and tax depend on the document date. A null bean clears the
                        // three fields.
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(this.applicationHomeVariable, pluBean.getStkId(), this.docDateDatePicker.getDate());
                        columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                        SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                        columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                        columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());


                        // The purchase UOM starts as the stock UOM.
                        columnToValueMapping.put("PUR_UOM", pluBean.getUomId());
                        columnToValueMapping.put("PUR_UOM_NAME", this.getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("PUR_UOM_ID", pluBean.getUomId());
                        this.getPurchaseInfo(columnToValueMapping);

                        String custId = this.custIdTextField.getText();
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                                StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(new Object[]{stkId, this.applicationHomeVariable.getHomeOrgId(), custId}));
                        // REF_STK_ID is only overwritten when a customer reference exists. Without
                        // one the previous value is kept; the STK_ID branch clears it to ""
                        // instead.
                        if (stkmasCusts != null && !stkmasCusts.isEmpty()) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            String refStkId = stkmasCust.getStkIdCust();
                            columnToValueMapping.put("REF_STK_ID", refStkId);
                        }
                    }
                } else {
                    // An empty PLU turns the line into free text: type M unless it is T, with
                    // stock id and attributes cleared.
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("STK_ID", "");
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
                    columnToValueMapping.put("REF_STK_ID", "");
                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                    columnToValueMapping.put("PB_REMARK", null);
                }
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("PUR_ACC_ID".equals(columnName)) {
                // Order matters here: supplier data first, then the currency rate, then the
                // purchase prices that depend on that rate.
                this.getPurAcc(columnToValueMapping);
                BigDecimal purCurrRate = this.getPurCurrRate(columnToValueMapping);
                columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
                this.getPurPrices(columnToValueMapping, epbTableModel);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_CURR_ID".equals(columnName)) {
                // A currency change needs a new rate before the purchase prices are recomputed.
                BigDecimal purCurrRate = this.getPurCurrRate(columnToValueMapping);
                columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
                this.getPurPrices(columnToValueMapping, epbTableModel);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_UOM".equals(columnName)) {
                columnToValueMapping.put("PUR_UOM_NAME", value);
                // A new purchase UOM gives a new default ratio, and the purchase stock quantity is
                // recomputed after the ratio is stored.
                BigDecimal purUomRatio = this.getDefaultPurUomRatio(columnToValueMapping, epbTableModel);
                columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
                BigDecimal purStkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("PUR_STK_QTY", purStkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_PRICE".equals(columnName)) {
                // A non-String or blank purchase discount gets the default discount text. A
                // missing rate becomes 1 in the home currency, so the net price and total below
                // always have a rate to work with.
                String purDiscChr = columnToValueMapping.get("PUR_DISC_CHR") instanceof String ? (String) columnToValueMapping.get("PUR_DISC_CHR") : null;
                BigDecimal purCurrRate = columnToValueMapping.get("PUR_CURR_RATE") == null ? null : new BigDecimal(columnToValueMapping.get("PUR_CURR_RATE").toString().replaceAll(",", ""));
                if (purDiscChr == null || "".equals(purDiscChr.trim())) {
                    columnToValueMapping.put("PUR_DISC_CHR", EpbCommonSysUtility.getDefDiscChr());
                }
                if (purCurrRate == null) {
                    columnToValueMapping.put("PUR_CURR_RATE", BigDecimal.ONE);
                    columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()));
                }
                // Discount first, then net price, then line total, each built on the value stored
                // just before it.
                BigDecimal purDiscNum = this.getPurDiscNum(columnToValueMapping);
                columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
                BigDecimal purNetPrice = this.getPurNetPrice(columnToValueMapping);
                columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
                BigDecimal linePurTotal = this.getLinePurTotal(columnToValueMapping);
                columnToValueMapping.put("LINE_PUR_TOTAL", linePurTotal);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_NET_PRICE".equals(columnName)) {
                // The purchase discount is derived from the typed net price, with text such as
                // "12.5%". A null discount leaves PUR_DISC_CHR null.
                BigDecimal purDiscNum = this.getDiscFromPurNetPrice(columnToValueMapping);
                columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
                String purDiscChr = purDiscNum == null ? null : purDiscNum.toString() + "%";
                columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_UOM_QTY".equals(columnName)) {
                // Quantity or ratio changes only affect the purchase stock quantity; purchase
                // prices are not recalculated.
                BigDecimal purStkQty = this.getPurStkQty(columnToValueMapping, epbTableModel);
                columnToValueMapping.put("PUR_STK_QTY", purStkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_UOM_RATIO".equals(columnName)) {
                BigDecimal purStkQty = this.getPurStkQty(columnToValueMapping, epbTableModel);
                columnToValueMapping.put("PUR_STK_QTY", purStkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_DISC_CHR".equals(columnName)) {
                // Discount text gives the number, and the number gives the net price.
                // LINE_PUR_TOTAL is only refreshed on a PUR_PRICE edit.
                BigDecimal purDiscNum = this.getPurDiscNum(columnToValueMapping);
                columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
                BigDecimal purNetPrice = this.getPurNetPrice(columnToValueMapping);
                columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)) {
                // Attribute edits reprice only when plupriceSetId is "Y". MIN_PRICE is not
                // reassigned in these branches.
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr1Name(columnToValueMapping);
                // The PLU is resolved again after the attribute changes, since the matching PLU
                // may depend on the attributes.
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr2Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr3Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr4Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr5Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * The customer id is read from this field at edit time, so changing the customer does not
     * update lines already entered.
     */
    public javax.swing.JTextField custIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;

}
