package com.solrolin.app.invtrntn.ui;

import com.bririren.pst.entity.Invtrntmas;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class INVTRNTN extends JInternalFrame implements EpbApplication {

    public JTable invtrntlineTable;
    public JTable invtrntrefTable;
    public JTable qcmasTable;
    public JTable invtrntlineBatchTable;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetId = "Y";
    public JTable assortmentTable;

    private void doFactualQueryForInvtrntref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // REC_KEY counts only when it is a BigDecimal. A missing map, a missing key or any
            // other type leaves both this table and the assortment table untouched.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            // The assortment summary is refreshed first, using the same header map, so it reloads
            // even if the reference SQL below comes back null.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel epbTableModel = (EpbTableModel) this.invtrntrefTable.getModel();
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTRNTREF", new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The field starts as "Y", so this summary is built unless the field has been set to
            // "N".
            if (assortmentSetId.equals("N")) {
                return;
            }
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) this.assortmentTable.getModel();
            epbTableModel.cleanUp();
            // Only lines with a non-empty ASSORTMENT_ID that matches an ASSORTMENT row are summed.
            // Lines that share every grouped column become one row. DECODE turns a null or zero
            // TOTAL_QTY into 1, so PACK_QTY never divides by zero. For example, STK_QTY sums of 24
            // with TOTAL_QTY 12 give PACK_QTY 2, while TOTAL_QTY 0 gives PACK_QTY 24.
            String sql = new StringBuilder()
                    .append("SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,")
                    .append("SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, ")
                    .append("A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.MAIN_REC_KEY AS MAIN_REC_KEY ")
                    .append("FROM INVTRNTLINE A, ASSORTMENT B ")
                    .append("WHERE A.MAIN_REC_KEY = ").append(recKey).append(" ")
                    .append("AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) ")
                    .append("AND A.ASSORTMENT_ID = B.ASSORTMENT_ID ")
                    .append("GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, ")
                    .append("A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, ")
                    .append("A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE ").toString();
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForQcmas(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Unlike the other loaders, there is no early return when REC_KEY is absent or not a
            // BigDecimal. The QC query is still assembled, with a null compared against
            // SRC_REC_KEY.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            EpbTableModel epbTableModel = (EpbTableModel) this.qcmasTable.getModel();
            epbTableModel.cleanUp();
            // QC rows are matched by SRC_REC_KEY, not MAS_REC_KEY. Several columns are selected
            // twice under *_NAME aliases, so each name column starts out holding the raw id.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("QCMAS", new String[]{"DOC_ID", "DOC_DATE", "STATUS_FLG", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "SUPP_ID", "SUPP_NAME", "SUPP_REF", "OUR_REF", "QC_ID", "QC_ID AS QC_NAME", "QC_STATUS", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM_ID", "UOM_RATIO", "STK_QTY", "UOM", "SAMPLE_QTY", "ACCEPT_UOM_QTY", "ACCEPT_STK_QTY", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "REMARK", "ORG_ID", "LOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "SRC_CODE AS SRC_CODE_NAME"}, new String[]{"SRC_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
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
     * The editable set depends on two settings: ILISTPRICE, read under the STKMAS app code, and
     * the global DISABLEUOMRATIO.
     */
    private String[] doGetFactualEditableColumnsForInvtrntline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = {"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "ASSORTMENT_ID", "REMARK"};
            // The home variables are copied so that switching the app code to STKMAS does not
            // change this window's own applicationHomeVariable.
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode("STKMAS");
            String listpricechg = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "ILISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // The bare basic list is returned only when both settings have exactly these values.
            if ("Y".equals(disableUomRatio) && "N".equals(listpricechg)) {
                return basic;
            }
            // A null or unrecognised setting falls through to here and adds nothing for that
            // setting.
            String[] extended = Arrays.copyOf(basic, basic.length);
            // UOM ratio columns are added only for an exact "N". A null DISABLEUOMRATIO keeps them
            // read-only here, unlike the batch table.
            if ("N".equals(disableUomRatio)) {
                extended = Arrays.copyOf(basic, basic.length + 2);
                extended[extended.length - 2] = "UOM_RATIO";
                extended[extended.length - 1] = "STK_QTY";
            }
            // LIST_PRICE always comes after the UOM columns. With DISABLEUOMRATIO "N" and
            // ILISTPRICE "Y", the 43 basic columns grow to 46.
            if ("Y".equals(listpricechg)) {
                extended = Arrays.copyOf(extended, extended.length + 1);
                extended[extended.length - 1] = "LIST_PRICE";
            }
            return extended;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, an empty array is returned, so no column is editable.
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForInvtrntlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = {"LINE_NO", "UOM_QTY", "UOM", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Any value other than exactly "Y", null included, makes UOM_RATIO and STK_QTY
            // editable for batch rows, giving 15 columns instead of 13.
            if ("Y".equals(disableUomRatio)) {
                return basic;
            }
            String[] extended = Arrays.copyOf(basic, basic.length + 2);
            extended[extended.length - 2] = "UOM_RATIO";
            extended[extended.length - 1] = "STK_QTY";
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForInvtrntref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] editableColumns = {"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            return editableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrntline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // DiscFormat decides the default discount for a new line.
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY. A non-BigDecimal value throws
            // ClassCastException, and the caller then gets an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // temporary negative key for a row not saved yet
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String lineType = "S";
            // The line number is worked out from the rows already in the line table, so it must be
            // read from the table this row will join.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtrntlineTable, "LINE_NO");
            // A new line starts at one unit with ratio 1, so STK_QTY = UOM_QTY × UOM_RATIO = 1
            // holds from the start.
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
            // Only "B" gives the 100% default. Every other value, null included, gives 0%.
            // DISC_CHR and DISC_NUM must stay in step, for example "100%" with 100.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }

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
            // Both costs start at zero so the new row never carries null prices.
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrntlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // A batch row sits under a line. MAIN_REC_KEY is passed down from the line, while
            // MAS_REC_KEY is the line's own REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // This is the same negative time-based placeholder used for unsaved line rows.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtrntlineBatchTable, "LINE_NO");

            // The batch row inherits the parent line's unit details. Missing quantities and ratio
            // default to zero, while missing unit strings stay null.
            String uom = referenceColumnToValueMapping.get("UOM")==null?null:(String) referenceColumnToValueMapping.get("UOM");
            BigDecimal uomQty = referenceColumnToValueMapping.get("UOM_QTY")==null?BigDecimal.ZERO:(BigDecimal) referenceColumnToValueMapping.get("UOM_QTY");
            String uomId = referenceColumnToValueMapping.get("UOM_ID")==null?null:(String) referenceColumnToValueMapping.get("UOM_ID");
            BigDecimal uomRatio = referenceColumnToValueMapping.get("UOM_RATIO")==null?BigDecimal.ZERO:(BigDecimal) referenceColumnToValueMapping.get("UOM_RATIO");
            BigDecimal stkQty = referenceColumnToValueMapping.get("STK_QTY")==null?BigDecimal.ZERO:(BigDecimal) referenceColumnToValueMapping.get("STK_QTY");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM", uom);
            columnToValueMapping.put("UOM_ID", uomId);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrntref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Reference rows hang directly off the header, so both keys take the header's REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtrntrefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * There is no try block here, unlike the other builders, so a failure in the default store
     * lookup reaches the caller.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Invtrntmas invtrntmas = new Invtrntmas();
        invtrntmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invtrntmas.setLocId(applicationHomeVariable.getHomeLocId());
        // A new header starts with status 'A', and its document date is the current time.
        invtrntmas.setStatusFlg(new Character('A'));
        invtrntmas.setUserId(applicationHomeVariable.getHomeUserId());
        invtrntmas.setDocDate(new Date(System.currentTimeMillis()));
        // The default store is looked up from the home location, so it follows the location set on
        // the line above.
        invtrntmas.setStoreId2(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        invtrntmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invtrntmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        invtrntmas.setInvtrnFlg(new Character('A'));
        return invtrntmas;
    }
}
