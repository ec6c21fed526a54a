package com.solrolin.app.mposn.ui;
import com.bririren.pst.entity.PosShopMas;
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
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class MPOSN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String plupriceSetId = "N";
    private String priceEditSetting = "N";

    /**
     * Checks every line for STK_ID, then STKATTR1, then STKATTR2, and stops at the first failure.
     * An empty table passes. An exception counts as a failure after it is logged and shown.
     */
    private boolean checkItemsPassed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                boolean isPassed = doValidationPassed("STK_ID", columnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR1", columnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR2", columnToValueMapping);
                if (!isPassed) {
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    private void doFactualQueryForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Takes REC_KEY only when it is a BigDecimal. A null mapping, a missing key or any
            // other type means no query, and the table keeps its current rows.
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            // The table is cleared only once a usable key exists, so a header with no key does not
            // empty the lines shown.
            epbTableModel.cleanUp();
            // Loads the lines whose MAS_REC_KEY matches the header key, sorted by LINE_NO and then
            // REC_KEY, both ascending. The "X AS X_NAME" columns start with the raw id, and a
            // display name replaces it later.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MPOSLINE",
                    new String[]{"LINE_NO", "STK_ID", "STKATTR1", "STKATTR2", "STK_QTY", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "LINE_TOTAL", "LINE_TYPE", "PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "DISC_NUM", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_TOTAL_NET", "LINE_TAX", "REF1", "REF2", "REF3", "REF4", "REMARK", "ORI_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            // A null SQL ends the query after the table has already been cleared, so the grid is
            // left empty.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the defaults for a new line under the given header. MAIN_REC_KEY and MAS_REC_KEY both
     * take the header REC_KEY. The default store is replaced by the shop's own store when the shop
     * record gives a non-empty one. On any exception the result is an empty map, so the new row
     * gets no defaults.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // A missing or non-BigDecimal REC_KEY in the header fails here, or gives null keys.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // negative key derived from the current time
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1l);
            String lineType = "S";
            // Line number comes from the LINE_NO values already in the table, so it must be read
            // before the new row is added.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mposlineTable, "LINE_NO");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            String shopId = shopIdTextField.getText();
            // A shop id with no matching POS_SHOP_MAS row makes posShopMas null, and the next line
            // throws. The catch then returns an empty map.
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            if (posShopMas.getStoreId() != null && !"".equals(posShopMas.getStoreId())) {
                storeId = posShopMas.getStoreId();
            }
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
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * When priceEditSetting is "Y", only the basic columns are editable. Otherwise LIST_PRICE,
     * DISC_CHR and NET_PRICE are appended to them. For example, 22 basic columns become 25.
     */
    private String[] doGetFactualEditableColumnsForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = {"LINE_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "STK_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            if ("Y".equals(priceEditSetting)) {
                return basic;
            } else {
                String[] extended = Arrays.copyOf(basic, basic.length);
                // copyOf with a greater length pads with nulls, and the three trailing slots are
                // filled right after.
                extended = Arrays.copyOf(basic, basic.length + 3);
                extended[extended.length - 3] = "LIST_PRICE";
                extended[extended.length - 2] = "DISC_CHR";
                extended[extended.length - 1] = "NET_PRICE";
                return extended;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    private void doColumnUpdatedForMposline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) mposlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Central handler for a cell edit on a line row. Works on a copy of the row so that derived
     * columns are filled before one setRow call writes them back. Columns with no branch here are
     * left as edited. Any failure is logged and shown, and the row keeps its edited value.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("LINE_TYPE".equals(columnName)) {
                // A null LINE_TYPE counts as "S". Types "T" and "M" keep the typed NAME, and every
                // other type clears it with the stock fields.
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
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
                // Changing the type resets the quantity to 1, so the totals below are based on one
                // unit.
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
                // Works backwards from the price the user typed to a discount, and writes it as a
                // percent string. For example, a DISC_NUM of 10 becomes "10%". A null discount
                // clears DISC_CHR.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STK_ID".equals(columnName)) {
                // A stock item found with a non-empty id fills the line from the stock master. The
                // attribute values are blanked because the new item's attribute ids may differ.
                // With no match, the line becomes a manual "M" line, unless it is "T", and all PLU
                // and attribute fields are cleared.
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    // getLineType() must be non-null here, or this throws and the whole edit is
                    // dropped.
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
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                } else {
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
                }
                // These run for both outcomes. A stock line gets its attribute names, its PLU and
                // its price, and the totals then follow the new price.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                bringUpPrice(columnToValueMapping);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("NAME".equals(columnName)) {
                // A name typed without a stock id turns the line into a manual "M" line. A "T"
                // line keeps its type.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_QTY".equals(columnName)) {
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STORE_ID".equals(columnName)) {
                // The edited id is copied into STORE_NAME as well, in the same way ACC_ID is
                // copied into ACC_NAME.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // An empty PLU id skips the lookup, but names, price and totals are still
                // refreshed from the row as it stands.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlusaleutl.getPlusalecustutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty new PLU id from the lookup replaces the typed one. Otherwise
                        // the bean's own PLU id is used, and null becomes "".
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : pluBean.getPluId() == null ? "" : pluBean.getPluId());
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
                        // The store is looked up from the matched stock id, so it can overwrite a
                        // store chosen earlier on this line.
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
                // Attributes change the price only when plupriceSetId is "Y". Price and totals are
                // recalculated before the attribute name and PLU id are refreshed. The PLU id is
                // refreshed in every case, because it depends on the attribute combination.
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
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

    public JTable mposlineTable;
    public JTextField shopIdTextField;

}
