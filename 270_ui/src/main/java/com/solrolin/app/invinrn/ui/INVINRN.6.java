package com.solrolin.app.invinrn.ui;
import com.bririren.pst.entity.Invinrline;
import com.bririren.pst.entity.Invinrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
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

/**
 * This screen shows a master document with its detail lines, reference lines and a grouped
 * assortment summary. Each table is reloaded from the master's REC_KEY.
 */
public class INVINRN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This switch controls whether the assortment summary is loaded at all.
     */
    private String assortmentSetId = "Y";

    public JTable assortmentTable;
    private Invinrmas componentBindingSource;
    public JTable invinrlineTable;
    public JTable invinrrefTable;

    private void doFactualQueryForInvinrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null map, a missing REC_KEY or a REC_KEY that is not a BigDecimal all give null
            // here. The method then returns before the table is cleared, so the rows already shown
            // stay in place.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
            // The table is cleared before the SQL is built. If no SQL comes back, the table stays
            // empty instead of showing another master's lines.
            epbTableModel.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVINRLINE",
                    new String[]{
                        "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "STORE_ID", "STORE_ID AS STORE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3", "STKATTR3_ID", "STKATTR4", "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "COMPLETE_QTY", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "INVIN_QTY", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "TIME_STAMP", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "ORI_REC_KEY", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "SRC_CODE AS SRC_CODE_NAME", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
            System.out.println("invinrline sql:"+sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForInvinrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            if (recKey == null) {
                return;
            }
            // The assortment summary is refreshed on every reference query and before the
            // reference rows are cleared. If the master key is missing, neither table is touched.
            doFactualQueryForAssortment(referenceColumnToValueMapping);

            EpbTableModel epbTableModel = (EpbTableModel) invinrrefTable.getModel();
            epbTableModel.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVINRREF",
                    new String[]{
                        "LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "REC_KEY", "MAS_REC_KEY", "MAIN_REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A value of "N" switches the assortment summary off completely. The field starts as
            // "Y".
            if (assortmentSetId.equals("N"))
                return;
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            // The old summary rows are removed before the grouped query runs, so rows from a
            // previous master never mix with the new ones.
            epbTableModel.cleanUp();

            //### create dynamic SQL to fetch all assortment ID Group from Invinrline joins with Assortment table
            String sql ="SELECT " +
                       "A.STK_ID AS STK_ID, "+
                       "A.NAME AS NAME, "+
                       "A.LINE_TYPE AS LINE_TYPE, "+
                       "A.MODEL AS MODEL, "+
                       "A.ASSORTMENT_ID AS ASSORTMENT_ID, "+
                       "A.ASSORTMENT_ID AS ASSORTMENT_NAME, "+
                       "A.STKATTR1 AS STKATTR1,"+
                       "A.STKATTR3 AS STKATTR3,"+
                       "A.STKATTR4 AS STKATTR4,"+
                       "A.STKATTR5 AS STKATTR5,"+
                       "SUM(A.UOM_QTY) TOTAL_UOM_QTY, "+
                       "A.UOM AS UOM, " +
                       "A.UOM_RATIO AS UOM_RATIO, " +
                       "SUM(A.STK_QTY) AS TOTAL_STK_QTY, " +
                       "DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY," +
                       "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, " +
                       "A.UOM_ID AS UOM_ID, "+
                       "A.LIST_PRICE AS LIST_PRICE, " +
                       "A.DISC_CHR AS DISC_CHR, "+
                       "A.DISC_NUM AS DISC_NUM, "+
                       "A.NET_PRICE AS NET_PRICE, "+
                       "A.STORE_ID AS STORE_ID, "+
                       "A.STORE_ID AS STORE_NAME, "+
                       "A.MAIN_REC_KEY AS MAIN_REC_KEY FROM "+
                       "INVINRLINE A, "+
                       "ASSORTMENT B "+
                       "WHERE A.MAIN_REC_KEY = "+ recKey+ " "+
                       "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "+
                       "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "+
                       "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "+
                       "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "+
                       "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";

            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The editable detail columns depend on two settings: DISABLEUOMRATIO, and ILISTPRICE read
     * under the STKMAS application code.
     */
    private String[] doGetFactualEditableColumnsForInvinrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE",
                        "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "DISC_CHR", 
                        "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN",
                        "EXP_DLY_DATE", "STORE_ID", "STKATTR1_ID", "STKATTR1", "STKATTR2",
                        "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2",
                        "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1",
                        "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7",
                        "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4",
                        "ASSORTMENT_ID", "REMARK"};
            // The ILISTPRICE setting is read under the STKMAS application code. Working on a copy
            // keeps this frame's own home variable set to its own application code.
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode("STKMAS");

            String listpricechg = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "ILISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // The plain list is returned only when DISABLEUOMRATIO is "Y" and ILISTPRICE is "N".
            // Otherwise each extra column is added only on an exact match, so a missing setting
            // adds nothing.
            if ("Y".equals(disableUomRatio) && "N".equals(listpricechg)) {
                return basic;
            } else {
                String[] extended = Arrays.copyOf(basic, basic.length);
                if ("N".equals(disableUomRatio)) {
                    // The base list has 45 columns. With DISABLEUOMRATIO "N" and ILISTPRICE "Y"
                    // the result has 48: UOM_RATIO and STK_QTY come after the base list, then
                    // LIST_PRICE.
                    extended = Arrays.copyOf(basic, basic.length + 2);
                    extended[extended.length - 2] = "UOM_RATIO";
                    extended[extended.length - 1] = "STK_QTY";
                }
                if ("Y".equals(listpricechg)) {
                    extended = Arrays.copyOf(extended, extended.length + 1);
                    extended[extended.length - 1] = "LIST_PRICE";
                }
                return extended;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // After a failure the caller gets an empty array, which leaves no column editable.
        return new String[]{};
    }

    private String[] doGetFactualEditableColumnsForInvinrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new String[]{};
    }

    /**
     * These are the default values for a new detail line linked to the current master.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvinrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY come from the master's REC_KEY, so a new line
            // points to the same master through both keys. A null reference map throws, and the
            // caller then receives an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the current time in milliseconds, negated. Two rows created
            // within the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The next line number is taken from the rows already in the line table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invinrlineTable, "LINE_NO");
            // Quantity, ratio and stock quantity all start at 1, so a fresh line equals one stock
            // unit.
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice= new BigDecimal("0");
            BigDecimal netPrice= new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            // Only the "B" format starts a new line at a 100% discount. Any other value, including
            // an empty or missing setting, starts it at 0%.
            if( setId!=null && !"".equals(setId) && "B".equals(setId)){
                discChr = "100%";
                discNum = new BigDecimal("100");
            }else{
                discChr = "0%";
                discNum = new BigDecimal("0");
            }//end if

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", "S");

            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", "Kg");
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // After a failure the caller gets an empty map, so the new row gets no defaults.
        return new HashMap<String, Object>();
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvinrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys are taken from the master's REC_KEY, the same way as for new detail lines.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // This is the same time-based negative key as for detail lines, with the same
            // same-millisecond collision.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invinrrefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);

            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * This fills a detail line with related information once a PLU and a store are known.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Nothing is looked up while the model runs in back-end mode.
        if (epbTableModel.isBackEndMode()) {
            return;
        }

        // Missing keys default to -1 so the conversions to BigInteger below always have a value.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM_RATIO counts as 1, meaning one unit equals one stock unit.
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        // A line without its own store uses the master's store.
        String storeId = columnToValueMapping.get("STORE_ID") == null ? componentBindingSource.getStoreId() : (String) columnToValueMapping.get("STORE_ID");
        // Without a PLU or a store there is nothing to look up, so the line is left unchanged.
        if (pluId.equals("") || storeId==null || "".equals(storeId)) {
            return;
        }
        // This line object is built only to carry the current row's values into the lookup. It is
        // not saved here.
        Invinrline invinrline = new Invinrline();
        invinrline.setRecKey(recKey);
        invinrline.setMasRecKey(masRecKey.toBigInteger());
        invinrline.setMainRecKey(mainRecKey.toBigInteger());
        invinrline.setStkId(stkId);
        invinrline.setName(name);
        invinrline.setLineType(lineType.charAt(0));
        invinrline.setStkattr1(stkattr1);
        invinrline.setStkattr2(stkattr2);
        invinrline.setStkattr3(stkattr3);
        invinrline.setStkattr4(stkattr4);
        invinrline.setStkattr5(stkattr5);
        invinrline.setUomId(uomId);
        invinrline.setUom(uom);
        invinrline.setUomRatio(uomRatio);
        invinrline.setStoreId(storeId);
        // The lookup is given the master record and this frame together with the line built above.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(
                applicationHomeVariable,
                componentBindingSource,
                invinrline,
                this);
    }
}
