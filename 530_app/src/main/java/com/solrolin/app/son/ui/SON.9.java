package com.solrolin.app.son.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Swing internal frame holding the sales order tables. Each builder below takes the row a new
 * record hangs under and returns that record's default column values. On any failure it returns an
 * empty map, never null.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * The builders read the home location from this holder to pick the default store for new
     * lines.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable solineBatchTable;
    public JTable solineKitTable;
    public JTable solineTable;
    public JTable sorefTable;

    /**
     * Defaults for a new line directly under the header. The reference map is the header row, so
     * both MAIN_REC_KEY and MAS_REC_KEY are taken from its REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSoline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // temporary negative key until the record is saved
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The next line number is worked out from solineTable, so it reflects the rows already
            // shown there.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(solineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            // Discount defaults come from the shared utility here, not from the DiscFormat check
            // that the kit and supplier builders use.
            String discChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            // The store name follows the store resolved for the home location, so the two always
            // describe the same store.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("PUR_STK_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_RATIO", new BigDecimal("1"));
            columnToValueMapping.put("PUR_DISC_CHR", discChr);
            columnToValueMapping.put("PUR_DISC_NUM", discNum);
            columnToValueMapping.put("PUR_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("PUR_NET_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("SALES_COST", BigDecimal.ZERO);
            columnToValueMapping.put("R_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_MARGIN", new BigDecimal("100"));
            columnToValueMapping.put("MARKUP", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST1", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST2", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST3", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST4", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST5", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST6", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST7", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST8", BigDecimal.ZERO);
            columnToValueMapping.put("STD_COST", BigDecimal.ZERO);
            // Flags go in as Character, not String, so equals matches them only against Character
            // values such as 'N'.
            columnToValueMapping.put("BO_FLG", new Character('N'));
            columnToValueMapping.put("PACKLIST_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("GR_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_FLG", new Character('N'));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user, and the method then returns an empty
            // map. This includes a ClassCastException from a reference value of the wrong type, or
            // a null reference map.
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a kit component under an existing line. The reference map is that line: its
     * MAIN_REC_KEY and MAS_REC_KEY are copied, and its own REC_KEY becomes REF_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
                String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // LINE_NO may arrive as display text with thousands separators, so commas are dropped
            // before parsing: "1,200" becomes 1200. A null stays null. Other non-numeric text
            // throws and ends in the empty map.
            BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));
            // This uses the same negative temporary key as the other builders: a clock of
            // 1234567890123 ms gives -1234567890123.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The parent's key and line number are passed with the kit table, so the new number is
            // worked out against that parent.
            BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(solineKitTable, "LINE_NO", refRecKey, itemLineNo);
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
        // discount format "B" stores the discount as the percentage paid
        if (null != setId && !"".equals(setId) && "B".equals(setId)) {
            discChr = "100%";
            discNum = new BigDecimal("100");
        } else {
            // Outside format B the discount is the share taken off, so 0% is the neutral default.
            // Both branches leave the net price unreduced.
            discChr = "0%";
            discNum = new BigDecimal("0");
        }
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REF_REC_KEY", refRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("PUR_STK_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_RATIO", new BigDecimal("1"));
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("SALES_COST", BigDecimal.ZERO);
            columnToValueMapping.put("R_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_MARGIN", new BigDecimal("100"));
            columnToValueMapping.put("MARKUP", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST1", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST2", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST3", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST4", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST5", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST6", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST7", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST8", BigDecimal.ZERO);
            columnToValueMapping.put("STD_COST", BigDecimal.ZERO);
            columnToValueMapping.put("BO_FLG", new Character('N'));
            columnToValueMapping.put("PACKLIST_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("GR_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_FLG", new Character('N'));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a supplier row under a line. MAIN_REC_KEY is carried over, while the line's own
     * REC_KEY becomes MAS_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineSupp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal purUomQty = new BigDecimal("1");
            BigDecimal purUomRatio = new BigDecimal("1");
            BigDecimal purStkQty = new BigDecimal("1");
            BigDecimal purPrice = new BigDecimal("0");
            BigDecimal purNetPrice = new BigDecimal("0");
            // A missing UOM_ID leaves both PUR_UOM_ID and PUR_UOM null. A non-String value throws
            // and ends in the empty map.
            String purUomId = (String) referenceColumnToValueMapping.get("UOM_ID");
            String purDiscChr ;
            BigDecimal purDiscNum ;
        // The same DiscFormat rule as the kit builder applies: "B" gives 100%, anything else gives
        // 0%.
        if (null != setId && !"".equals(setId) && "B".equals(setId)) {
            purDiscChr = "100%";
            purDiscNum = new BigDecimal("100");
        } else {
            purDiscChr = "0%";
            purDiscNum = new BigDecimal("0");
        }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("PUR_UOM_QTY", purUomQty);
            columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
            columnToValueMapping.put("PUR_STK_QTY", purStkQty);
            columnToValueMapping.put("PUR_PRICE", purPrice);
            columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
            columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
            columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
            columnToValueMapping.put("PUR_UOM_ID", purUomId);
            columnToValueMapping.put("PUR_UOM", purUomId);
            columnToValueMapping.put("SELECT_FLG", new Character('N'));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Builds the same purchase defaults as the supplier builder, with the same key rule: the
     * reference's REC_KEY becomes MAS_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineSuppKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal purUomQty = new BigDecimal("1");
            BigDecimal purUomRatio = new BigDecimal("1");
            BigDecimal purStkQty = new BigDecimal("1");
            BigDecimal purPrice = new BigDecimal("0");
            BigDecimal purNetPrice = new BigDecimal("0");
            String purUomId = (String) referenceColumnToValueMapping.get("UOM_ID");
            String purDiscChr ;
            BigDecimal purDiscNum ;
        if (null != setId && !"".equals(setId) && "B".equals(setId)) {
            purDiscChr = "100%";
            purDiscNum = new BigDecimal("100");
        } else {
            purDiscChr = "0%";
            purDiscNum = new BigDecimal("0");
        }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("PUR_UOM_QTY", purUomQty);
            columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
            columnToValueMapping.put("PUR_STK_QTY", purStkQty);
            columnToValueMapping.put("PUR_PRICE", purPrice);
            columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
            columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
            columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
            columnToValueMapping.put("PUR_UOM_ID", purUomId);
            columnToValueMapping.put("PUR_UOM", purUomId);
            columnToValueMapping.put("SELECT_FLG", new Character('N'));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a reference row under the header. As for lines, both parent keys are the
     * header's REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number comes from sorefTable, so reference rows are numbered independently
            // of sales lines.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(sorefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a batch row under a line. Quantities and units are copied from that line, so
     * the batch starts with the same amounts.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // Batch rows take their number from solineBatchTable, not from the parent line's
            // table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(solineBatchTable, "LINE_NO");
            String uom = referenceColumnToValueMapping.get("UOM") == null ? null : (String) referenceColumnToValueMapping.get("UOM");
            // Missing quantities and ratio default to zero here, unlike the fixed 1 used for new
            // lines. For example, a line with no UOM_RATIO gives a batch ratio of 0.
            BigDecimal uomQty = referenceColumnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("UOM_QTY");
            String uomId =referenceColumnToValueMapping.get("UOM_ID") == null ? null : (String) referenceColumnToValueMapping.get("UOM_ID");
            BigDecimal uomRatio =referenceColumnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ZERO:(BigDecimal)  referenceColumnToValueMapping.get("UOM_RATIO");
            BigDecimal stkQty =referenceColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal)  referenceColumnToValueMapping.get("STK_QTY");
            

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            // Names are looked up for both the UOM and UOM_ID codes as copied, so a null code is
            // passed through to getUomName.
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));
            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

 
}
