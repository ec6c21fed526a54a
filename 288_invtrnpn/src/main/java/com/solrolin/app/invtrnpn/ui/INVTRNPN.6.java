package com.solrolin.app.invtrnpn.ui;
import com.bririren.pst.entity.Invtrnpline;
import com.bririren.pst.entity.Invtrnpmas;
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

public class INVTRNPN extends JInternalFrame implements EpbApplication {
    private Invtrnpmas componentBindingSource;
    public JTable invtrnprefTable; // document reference
    public JTable invtrnplineTable;
    public JTable assortmentTable;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetId = "Y";

    private void doFactualQueryForInvtrnpline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // REC_KEY is used only when it is a BigDecimal. A null map, a missing key or any other
            // type counts as no header, and the method returns before the table is cleared.
            BigDecimal myRecKey = referenceColumnToValueMapping==null?null:referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (myRecKey == null) return;

            EpbTableModel identifiedTableModel = (EpbTableModel) this.invtrnplineTable.getModel();
            // The table is cleared before the SQL is built. If assembly yields null below, the
            // table stays empty.
            identifiedTableModel.cleanUp();
            String sqlStatement = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTRNPLINE",
                    new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL"
                        , "UOM_QTY", "UOM", "UOM AS UOM_NAME", "UOM_RATIO", "STK_QTY", "UOM_ID"
                        , "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "COST_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN"
                        , "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2_ID", "STKATTR2"
                        , "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME"
                        , "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME"
                        , "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME"
                        , "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4"
                        , "SRN_ID", "DLY_DATE", "COMPLETE_FLG", "COMPLETE_QTY", "ASSORTMENT_ID"
                        , "ASSORTMENT_ID AS ASSORTMENT_NAME", "INVTRNI_QTY", "INVTRNT_QTY"
                        , "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME"
                        , "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5"
                        , "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10"
                        , "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID"
                        , "ORI_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY"
                        , "REC_KEY", "TIME_STAMP", "TRN_COST_PRICE", "TRN_PRICE", "SRC_CODE AS SRC_CODE_NAME"
                        , "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "PACKLIST_QTY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{myRecKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sqlStatement == null) return;
            identifiedTableModel.query(sqlStatement);
            // The SQL is printed only after the query has run. It is not printed when assembly
            // returns null.
            System.out.println("invtrnpline sql:" + sqlStatement);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForInvtrnpref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Get Referenced Instance From Host Module
            BigDecimal myRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (myRecKey == null)
                return;

            // Query Factual DBMS
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel isp = (EpbTableModel) this.invtrnprefTable.getModel();
            isp.cleanUp();
            String sqlStatement = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTRNPREF",
                    new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"
                            , "MAIN_REC_KEY", "MAS_REC_KEY"
                            , "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"
                            , "REC_KEY", "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{myRecKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sqlStatement == null)
                return;
            isp.query(sqlStatement);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // When assortmentSetId is "N", the assortment table is not touched and keeps its
            // previous rows.
            if (assortmentSetId.equals("N")) return;

            // Get Referenced Instance From Host Module
            BigDecimal myRecKey = referenceColumnToValueMapping==null?null:referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            // Without a BigDecimal header key the query is skipped and nothing is cleared.
            if (myRecKey == null) return;

            // Query Factual DBMS
            EpbTableModel isp = (EpbTableModel) this.assortmentTable.getModel();
            isp.cleanUp();
            String sqlStatement = "SELECT A.STK_ID AS STK_ID"
                    + ", A.NAME AS NAME"
                    + ", A.LINE_TYPE AS LINE_TYPE"
                    + ", A.MODEL AS MODEL"
                    + ", A.ASSORTMENT_ID AS ASSORTMENT_ID"
                    + ", A.ASSORTMENT_ID AS ASSORTMENT_NAME"
                    + ", A.STKATTR1 AS STKATTR1"
                    + ",A.STKATTR3 AS STKATTR3"
                    + ",A.STKATTR4 AS STKATTR4"
                    + ",A.STKATTR5 AS STKATTR5"
                    + ",SUM(A.UOM_QTY) TOTAL_UOM_QTY"
                    + ", A.UOM AS UOM"
                    + ", A.UOM_RATIO AS UOM_RATIO"
                    + ", SUM(A.STK_QTY) AS TOTAL_STK_QTY"
                    + ", DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY"
                    + ",SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY"
                    + ", A.UOM_ID AS UOM_ID"
                    + ", A.LIST_PRICE AS LIST_PRICE"
                    + ", A.DISC_CHR AS DISC_CHR"
                    + ", A.DISC_NUM AS DISC_NUM"
                    + ", A.NET_PRICE AS NET_PRICE"
                    + ", A.COST_PRICE AS COST_PRICE"
                    + ", A.MAIN_REC_KEY AS MAIN_REC_KEY"
                    + " FROM INVTRNPLINE A, ASSORTMENT B"
                    + " WHERE A.MAIN_REC_KEY = " + myRecKey
                    + " AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
                    + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
                    + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
                    + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
                    + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.COST_PRICE "
                    + "";
            // The statement is built by concatenation, so this check never returns early here.
            if (sqlStatement == null) return;
            isp.query(sqlStatement);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private String[] doGetFactualEditableColumnsForInvtrnpline(Map<String, Object> factualColumnToValueMapping) {
        try {
            String[] basic;
            basic = new String[]{"LINE_NO", "LINE_REF"
                    , "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL"
                    , "UOM_QTY", "UOM"
                    , "DISC_CHR", "NET_PRICE"
                    , "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4"
                    , "SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4"
                    , "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4"
                    , "ASSORTMENT_ID", "REMARK"};

            // list price editability follows the STKMAS application setting
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            // The home variables are copied first, so switching the app code to STKMAS does not
            // change this frame's own applicationHomeVariable.
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            ahv.setHomeAppCode("STKMAS");
            String listpricechg = EpbCommonQueryUtility.getAppSetting(ahv, "ILISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Both settings are checked before anything is added. With DISABLEUOMRATIO "Y" and
            // ILISTPRICE "N", only the basic columns are editable.
            if ("Y".equals(disableUomRatio) && "N".equals(listpricechg)) return basic;
            String[] niu = Arrays.copyOf(basic, basic.length);
            // UOM_RATIO and STK_QTY become editable only when DISABLEUOMRATIO is exactly "N". A
            // null or other value leaves them read-only.
            if ("N".equals(disableUomRatio)) {
                niu = Arrays.copyOf(basic, basic.length + 2);
                niu[niu.length - 2] = "UOM_RATIO";
                niu[niu.length - 1] = "STK_QTY";
            }
            // For example, DISABLEUOMRATIO "N" and ILISTPRICE "Y" give the basic columns plus
            // UOM_RATIO, STK_QTY and LIST_PRICE, three more in total.
            if ("Y".equals(listpricechg)) {
                niu = Arrays.copyOf(niu, niu.length + 1);
                niu[niu.length - 1] = "LIST_PRICE";
            }
            return niu;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure no column is editable.
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForInvtrnpref(Map<String, Object> factualColumnToValueMapping) {
        try {
            // Only the line number, references and remark can be edited on a document reference
            // row. The keys and audit columns cannot.
            return new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrnpline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // discount display format
            String setid = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> factualColumnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY, so a new line hangs
            // directly under the header. A null mapping throws here, and the catch returns an
            // empty map with no defaults.
            BigDecimal myMainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal myMasRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary REC_KEY is the current time in milliseconds, negated. For example,
            // 1700000000000 ms gives -1700000000000. A new line therefore always gets a negative
            // key.
            BigDecimal myRecKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The next line number comes from the rows already in the line table, so the table
            // must be filled before a new row is requested.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invtrnplineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            String completeFlg = "N";
            BigDecimal volumn = new BigDecimal("1");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            BigDecimal costPrice = new BigDecimal("0");
            BigDecimal invtrniQty = new BigDecimal("0");
            // A new line starts at one unit with ratio 1, so UOM_QTY × UOM_RATIO = STK_QTY = 1.
            // Prices, weight and the INVTRNI/INVTRNT quantities start at zero, and COMPLETE_FLG
            // starts at "N".
            BigDecimal invtrntQty = new BigDecimal("0");

            // default discount depends on the discount display format
            String discChr;
            BigDecimal discNum;

            // Discount format "B" defaults a new line to "100%" (DISC_NUM 100). Any other format,
            // including an empty or missing setting, defaults it to "0%".
            if (setid != null && !"".equals(setid) && "B".equals(setid)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }

            factualColumnToValueMapping.put("MAIN_REC_KEY", myMainRecKey);
            factualColumnToValueMapping.put("MAS_REC_KEY", myMasRecKey);
            factualColumnToValueMapping.put("REC_KEY", myRecKey);
            factualColumnToValueMapping.put("LINE_TYPE", lineType);
            factualColumnToValueMapping.put("LINE_NO", lineNo);
            factualColumnToValueMapping.put("UOM_QTY", uomQty);
            factualColumnToValueMapping.put("UOM_RATIO", uomRatio);
            factualColumnToValueMapping.put("STK_QTY", stkQty);
            factualColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            factualColumnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            factualColumnToValueMapping.put("VOLUMN", volumn);
            factualColumnToValueMapping.put("COMPLETE_FLG", completeFlg);
            factualColumnToValueMapping.put("LIST_PRICE", listPrice);
            factualColumnToValueMapping.put("NET_PRICE", netPrice);
            factualColumnToValueMapping.put("COST_PRICE", costPrice);
            factualColumnToValueMapping.put("DISC_CHR", discChr);
            factualColumnToValueMapping.put("DISC_NUM", discNum);
            factualColumnToValueMapping.put("INVTRNI_QTY", invtrniQty);
            factualColumnToValueMapping.put("INVTRNT_QTY", invtrntQty);
            factualColumnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            factualColumnToValueMapping.put("PACKLIST_QTY", BigDecimal.ZERO);
            return factualColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrnpref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualColumnToValueMapping = new HashMap<String, Object>();
            // A new reference row is linked to the header through both MAIN_REC_KEY and
            // MAS_REC_KEY.
            BigDecimal myMainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal myMasRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // This uses the same negative-time temporary key as new document lines.
            BigDecimal myRecKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invtrnprefTable, "LINE_NO");
            factualColumnToValueMapping.put("MAIN_REC_KEY", myMainRecKey);
            factualColumnToValueMapping.put("MAS_REC_KEY", myMasRecKey);
            factualColumnToValueMapping.put("REC_KEY", myRecKey);
            factualColumnToValueMapping.put("LINE_NO", lineNo);
            return factualColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // A new header defaults to the home organisation, location, user, employee and department.
        // It starts with status 'A', today's document and delivery dates, and the location's
        // default store as STORE_ID2.
        Invtrnpmas __entity = new Invtrnpmas();
        __entity.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        __entity.setLocId(this.applicationHomeVariable.getHomeLocId());
        __entity.setStatusFlg(new Character('A'));
        __entity.setUserId(applicationHomeVariable.getHomeUserId());
        __entity.setDocDate(new Date(System.currentTimeMillis()));
        __entity.setStoreId2(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        __entity.setRefLocId(applicationHomeVariable.getHomeLocId());
        __entity.setEmpId(applicationHomeVariable.getHomeEmpId());
        __entity.setDeptId(applicationHomeVariable.getHomeDeptId());
        __entity.setDlyDate(new Date());
        return __entity;
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> rowData, EpbTableModel epbTableModel) {
        // do not dry factual columns
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // prepare
        BigDecimal recKey = rowData.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) rowData.get("REC_KEY");
        BigDecimal masRecKey = rowData.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) rowData.get("MAS_REC_KEY");
        BigDecimal mainRecKey = rowData.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) rowData.get("MAIN_REC_KEY");
        String pluId = rowData.get("PLU_ID") == null ? "" : (String) rowData.get("PLU_ID");
        String stkId = rowData.get("STK_ID") == null ? "" : (String) rowData.get("STK_ID");
        String name = rowData.get("NAME") == null ? "" : (String) rowData.get("NAME");
        String lineType = rowData.get("LINE_TYPE") == null ? "" : (String) rowData.get("LINE_TYPE");
        String stkattr1 = rowData.get("STKATTR1") == null ? "" : (String) rowData.get("STKATTR1");
        String stkattr2 = rowData.get("STKATTR2") == null ? "" : (String) rowData.get("STKATTR2");
        String stkattr3 = rowData.get("STKATTR3") == null ? "" : (String) rowData.get("STKATTR3");
        String stkattr4 = rowData.get("STKATTR4") == null ? "" : (String) rowData.get("STKATTR4");
        String stkattr5 = rowData.get("STKATTR5") == null ? "" : (String) rowData.get("STKATTR5");
        String uomId = rowData.get("UOM_ID") == null ? "" : (String) rowData.get("UOM_ID");
        String uom = rowData.get("UOM") == null ? "" : (String) rowData.get("UOM");
        BigDecimal uomRatio = rowData.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) rowData.get("UOM_RATIO");
        // do not dry factual columns if no PLU_ID value
        if (pluId.equals("")) {
            return;
        }
        // dry factual columns
        Invtrnpline rowEntity = new Invtrnpline();
        rowEntity.setRecKey(recKey);
        // The master and main keys are stored as BigInteger on the entity, so any fractional part
        // is dropped. The temporary negative keys are whole numbers and are unaffected.
        rowEntity.setMasRecKey(masRecKey.toBigInteger());
        rowEntity.setMainRecKey(mainRecKey.toBigInteger());
        rowEntity.setStkId(stkId);
        rowEntity.setName(name);
        // Only the first character of LINE_TYPE is kept. For example, "S" becomes 'S'.
        rowEntity.setLineType(lineType.charAt(0));
        rowEntity.setStkattr1(stkattr1);
        rowEntity.setStkattr2(stkattr2);
        rowEntity.setStkattr3(stkattr3);
        rowEntity.setStkattr4(stkattr4);
        rowEntity.setStkattr5(stkattr5);
        rowEntity.setUomId(uomId);
        rowEntity.setUom(uom);
        rowEntity.setUomRatio(uomRatio);
        // The lookup receives the current header (componentBindingSource) and this frame, so any
        // values it fills in are tied to the document being edited.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, rowEntity, this);
    }

}
