package com.solrolin.app.wochgn.ui;

import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * This is an internal frame holding the material, option, finished-goods and attribute tables.
 * Each table has its own column-update handler, and these handlers keep derived columns in line
 * with the edited cell.
 */
public class WOCHGN  extends JInternalFrame implements EpbApplication, ActionListener {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable wochgfgAttrTable;
    public JTable wochgfgrTable;
    public JTable wochgmatTable;
    public JTable wochgoptTable;

    /**
     * This method handles a single edited cell of a material line and fills in the columns that
     * depend on it. Column names not listed here are left as they are. Any Throwable is logged and
     * shown to the user, and it is not rethrown.
     */
    private void doColumnUpdatedForWochgmat(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            // Changes are made on a copy of the row's values and only take effect through setRow.
            // This means a failure part-way leaves the model row as it was.
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("STK_ID_MAT".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID_MAT") == null ? "": columnToValueMapping.get("STK_ID_MAT").toString();
                // NAME takes the edited value first, but both branches below overwrite it with the
                // item's name or an empty string.
                columnToValueMapping.put("NAME", value);
                Stkmas stkmas = this.getStkmas(stkId);
                // An item that is not found, or has a null or empty id, clears every descriptive
                // and attribute column. LINE_TYPE falls back to "M". STORE_ID and BULK_FLG keep
                // their previous values in that case.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("STK_NAME_MAT", "");
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("MODEL", "");
                    columnToValueMapping.put("UOM_ID", "");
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
                }else{
                    columnToValueMapping.put("STK_NAME_MAT", stkmas.getName());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    // getLineType and getBulkFlg are dereferenced without a null check, so an item
                    // with no line type or bulk flag raises an exception. The catch below reports
                    // that exception, and the row is left unchanged.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // The attribute values are blanked while the attribute ids are copied from the
                    // item master, so the user picks values that match the new item's attribute
                    // ids.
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
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable,stkId));
                    // BULK_FLG becomes 'Y' only when the item's flag equals 'Y', and 'N' for any
                    // other value.
                    columnToValueMapping.put("BULK_FLG", stkmas.getBulkFlg().equals(new Character('Y')) ? new Character('Y'): new Character('N'));
                }
                // The name lookups run after both branches, so the STKATTRn_NAME columns always
                // reflect the attribute values just written, including the blanks.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                // The row is written to the model before setPara, so the table shows the new item
                // even if setPara fails.
                epbTableModel.setRow(row, columnToValueMapping);
                this.setPara(columnToValueMapping,stkId);
            } else if("LINE_TYPE".equals(columnName)){
                // Changing the line type detaches the row from any stock item, so every
                // item-derived column is nulled. STORE_ID, OPT_ID and the quantities are not
                // touched.
                columnToValueMapping.put("STK_ID_MAT", null);
                columnToValueMapping.put("STK_NAME_MAT", null);
                columnToValueMapping.put("NAME", null);
                columnToValueMapping.put("MODEL", null);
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
                epbTableModel.setRow(row, columnToValueMapping);
                // A null map with an empty id is passed so that setPara sees no current item.
                this.setPara(null,"");
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("UOM_ID".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("OPT_ID".equals(columnName)) {
                // A null or blank OPT_ID, or an option that cannot be found, clears OPT_NAME
                // instead of keeping the old description.
                String optId = columnToValueMapping.get("OPT_ID") == null ? "": columnToValueMapping.get("OPT_ID").toString();
                if("".equals(optId)){
                    columnToValueMapping.put("OPT_NAME", "");
                }else{
                    Optmas optmas = getOptmas(optId);
                    if (optmas == null) {
                        columnToValueMapping.put("OPT_NAME", "");
                    }else{
                        columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)){
                this.getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)){
                this.getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)){
                this.getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)){
                this.getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)){
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method handles one edited cell of an option line. Changing the option, the supplier or
     * the currency all lead to the purchase price being looked up again.
     */
    private void doColumnUpdatedForWochgopt(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgoptTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                String optId = columnToValueMapping.get("OPT_ID") == null ? "": columnToValueMapping.get("OPT_ID").toString();
                if("".equals(optId)){
                    columnToValueMapping.put("OPT_NAME", "");
                    // When no option is found, OPT_TYPE defaults to "I" so that the price lookup
                    // below still has a type to work with.
                    columnToValueMapping.put("OPT_TYPE", "I");
                }else{
                    Optmas optmas = getOptmas(optId);
                    if (optmas == null) {
                        columnToValueMapping.put("OPT_NAME", "");
                        columnToValueMapping.put("OPT_TYPE", "I");
                    }else{
                        columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                        // getOptType is dereferenced without a null check, so an option with no
                        // type raises an exception and leaves the row unchanged.
                        columnToValueMapping.put("OPT_TYPE", optmas.getOptType().toString());
                    }
                }
                // Prices are looked up from the map after OPT_NAME and OPT_TYPE have been updated.
                // The lookup therefore sees the new option together with the current SUPP_ID and
                // CURR_ID. The four price columns are always replaced together from one bean.
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SUPP_ID".equals(columnName)) {

                // A blank or unknown supplier clears SUPP_NAME, but prices are still looked up
                // again with the blank id.
                String suppid = columnToValueMapping.get("SUPP_ID") == null ? "": columnToValueMapping.get("SUPP_ID").toString();
                if("".equals(suppid)){
                    columnToValueMapping.put("SUPP_NAME", "");
                }else{
                    Supplier supplier = getSuppName(suppid);
                    if (supplier == null) {
                        columnToValueMapping.put("SUPP_NAME", "");
                    }else{
                        columnToValueMapping.put("SUPP_NAME", supplier.getName());
                    }
                }
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_ID".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("CURR_ID".equals(columnName)) {
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method handles one edited cell of a finished-goods line. UOM, UOM_QTY, UOM_RATIO and
     * STK_QTY depend on each other, and each edit recalculates only the columns that depend on the
     * edited one.
     */
    private void doColumnUpdatedForWochgfgr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgrTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("STK_ID".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "": columnToValueMapping.get("STK_ID").toString();
                columnToValueMapping.put("NAME", value);
                Stkmas stkmas = this.getStkmas(stkId);
                // Unlike material lines, a missing item here keeps MODEL, the unit columns and
                // STORE_ID from before.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("NAME", "");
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
                }else{
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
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
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    // A newly chosen stock item starts in its own base unit, so UOM and UOM_ID are
                    // the same and the ratio is exactly 1.
                    columnToValueMapping.put("UOM_RATIO", BigDecimal.ONE);
                    columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable,stkId));
                }
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.setPara(columnToValueMapping,stkId);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A change of unit first resets UOM_RATIO to that unit's default ratio. STK_QTY is
                // then recalculated from the new ratio, so the ratio must be stored before
                // getStkQty reads the map.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("UOM_QTY".equals(columnName)) {
                // Only STK_QTY is recalculated here, and the stored UOM_RATIO is kept.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("STK_QTY".equals(columnName)) {
                // When STK_QTY is edited directly, the ratio is recalculated from the quantities
                // rather than kept, so UOM_RATIO follows the new stock quantity.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                // PUR_STK_QTY is rebuilt from the text of STK_QTY with any commas removed, so a
                // value of 1,250.5 becomes 1250.5. When STK_QTY is not a BigDecimal, including
                // when it is null, PUR_STK_QTY falls back to 1.
                BigDecimal pur_stk_qty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal( columnToValueMapping.get("STK_QTY").toString().replaceAll(",",""))  :  new BigDecimal("1");
                columnToValueMapping.put("PUR_STK_QTY",pur_stk_qty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("FGRTYPE_ID".equals(columnName)) {
                columnToValueMapping.put("FGRTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForWochgref(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method handles an edited attribute cell of a finished-goods attribute line. Names are
     * resolved through the Wofg lookups rather than the ones used for material lines.
     */
    private void doColumnUpdatedForWochgfgAttr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgAttrTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("STKATTR1".equals(columnName)){
                this.getWofgStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)){
                this.getWofgStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)){
                this.getWofgStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)){
                this.getWofgStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)){
                this.getWofgStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method reloads the material lines for the order whose REC_KEY is in the given map. It
     * does nothing when the map is null or REC_KEY is not a BigDecimal, and in that case the
     * current rows are kept.
     */
    private void doFactualQueryForWochgmat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal orderRecKey = referenceColumnToValueMapping == null ? null: (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY"): null);
            if (orderRecKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            // The table is emptied before the SQL is built, so a null SQL below leaves the table
            // empty rather than showing the previous order's lines.
            epbTableModel.cleanUp();
            // Each lookup column is selected twice, for example "STORE_ID AS STORE_NAME", so the
            // name column starts out holding the id. The lines are ordered by MAT_NO and then
            // REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGMAT", new String[]
                {"MAT_NO",
                    "STK_ID_MAT",
                    "STK_ID_MAT AS STK_NAME_MAT",
                    "LINE_TYPE",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "STKATTR5 AS STKATTR5_NAME",
                    "CHK_FLG",
                    "MAT_QTY",
                    "SHRINK_QTY",
                    "ADJ_QTY",
                    "ISSUE_QTY",
                    "OVER_ISSUE_RATE",
                    "RETURN_QTY",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "DUE_DATE",
                    "OPT_ID",
                    "OPT_ID AS OPT_NAME",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "MAT_REC_KEY",
                    "REC_KEY",
                    "SRC_CODE",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_LINE_REC_KEY",
                    "SRC_DOC_ID",
                    "MODEL",
                    "ORI_MAT_QTY",
                    "ORI_SHRINK_QTY",
                    "ORI_OVER_ISSUE_RATE",
                    "ORI_STORE_ID",
                    "ORI_STORE_ID AS ORI_STORE_NAME",
                    "ORI_DUE_DATE",
                    "BULK_FLG",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "UOM_ID",
                    "UOM_ID AS UOM_NAME",
                    "NAME",
                }, new String[]
                {"MAS_REC_KEY"}, new String[]
                {"="}, new Object[]
                {orderRecKey}, null, null, new String[]
                {"MAT_NO","REC_KEY"}, new boolean[]
                {true,true});
            System.out.println("---------------womat sql:" + sql);
            // When no SQL could be assembled, no query runs.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
