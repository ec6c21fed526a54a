package com.solrolin.app.fgrn.ui;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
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

public class FGRN
        extends JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);

    private String lineStkId = "";

    public JTable fgrexpTable;
    public JTable fgrlineBatchTable;
    public JTable fgrlineTable;
    public JTable fgrwipTable;
    public JTable fgrrefTable;
    public JTable qcmasTable;

    private void doFactualQueryForGrwip(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // REC_KEY must be a BigDecimal; any other type, a missing key or a null map counts as
            // no key, and the method returns before the table is cleared, so earlier rows stay on
            // screen.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) fgrwipTable.getModel();
            // The table is cleared before the SQL is built, so if assembly returns null the table
            // is left empty rather than showing the previous document's rows.
            epbTableModel.cleanUp();

            // Rows are filtered by MAS_REC_KEY equal to the header key and sorted by LINE_NO, then
            // REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRWIP", new String[]{"LINE_NO", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "STK_ID", "NAME", "MODEL", "WO_REC_KEY", "WO_DOC_ID"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            //Return if SQL request is NULL
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doFactualQueryForQcmas(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Unlike the other queries, there is no early return on a null key here, so a null
            // REC_KEY is passed on as the SRC_REC_KEY filter value and the table is still cleared
            // and queried.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            epbTableModel.cleanUp();

            // QC records are linked through SRC_REC_KEY rather than MAS_REC_KEY. The "X AS X_NAME"
            // entries read the same column a second time under a name-display alias.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("QCMAS", new String[]{"DOC_ID", "DOC_DATE", "STATUS_FLG", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "SUPP_ID", "SUPP_NAME", "SUPP_REF", "OUR_REF", "QC_ID", "QC_ID AS QC_NAME", "QC_STATUS", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM_ID", "UOM_RATIO", "STK_QTY", "UOM", "SAMPLE_QTY", "ACCEPT_UOM_QTY", "ACCEPT_STK_QTY", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "REMARK", "ORG_ID", "LOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "SRC_CODE AS SRC_CODE_NAME"}, new String[]{"SRC_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});

            //Return if SQL request is NULL
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doFactualQueryForFgrexp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // This uses the same key rule as the WIP query: a null, missing or non-BigDecimal
            // REC_KEY returns before the table is cleared.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) fgrexpTable.getModel();
            epbTableModel.cleanUp();

            // OPT_ID is read twice, the second time under OPT_NAME for display.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("FGREXP", new String[]{"LINE_NO", "OPT_ID", "OPT_ID AS OPT_NAME", "LB_COST", "FOH_COST", "VOH_COST", "OPT_COST", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            //Return if SQL request is NULL
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private String[] doGetFactualEditableColumnsForFgrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[]{
                "OPT_ID",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "LINE_NO",
                "LINE_REF",
                "LINE_TYPE",
                "STK_ID",
                "MODEL",
                "NAME",
                "PLU_ID",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "SRN_ID",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "STORE_ID",
                "UOM",
                "UOM_QTY",
                "FGR_TYPE",
                "COST_DIST"
            };
            // Setting value "Y" hides the ratio columns from editing; any other value, including
            // null, makes them editable.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
                return basic;
            } else {
                // UOM ratio and stock quantity are editable only when the ratio is not disabled
                String[] extended = Arrays.copyOf(basic, basic.length + 2);
                extended[extended.length - 2] = "UOM_RATIO";
                extended[extended.length - 1] = "STK_QTY";
                return extended;
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // This is reached only after an exception; the empty array makes every column read-only.
        return new String[]{};
    }

    private String[] doGetFactualEditableColumnsForFgrlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_QTY", "UOM", "UOM_QTY", "UOM_RATIO"};
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    private String[] doGetFactualEditableColumnsForGrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    private String[] doGetFactualEditableColumnsForGrwip(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // WIP rows are never editable.
            return new String[]{};
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    private String[] doGetFactualEditableColumnsForFgrexp(
            Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "OPT_ID", "LB_COST", "FOH_COST", "VOH_COST", "OPT_COST", "REF1", "REF2", "REF3", "REF4", "REMARK"
            };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForFgrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both the main and master keys come from the header's REC_KEY, so a line row points
            // to the document header twice. A missing header key leaves both null, and a key that
            // is not a BigDecimal throws ClassCastException, which the catch turns into an empty
            // map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Temporary key is the negated current time in milliseconds, so it is always negative;
            // for example 1700000000000 becomes -1700000000000. Two rows created in the same
            // millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            // New lines default to type "S" and receipt type "G", one unit at ratio 1 and a cost
            // distribution of 100.
            String lineType = "S";
            String fgrType = "G";
            // The line number comes from the shared helper over the LINE_NO column, not from the
            // row count that the other child tables use.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(fgrlineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");

            // The default store follows the home location; its display name is resolved at the
            // same time so that the row shows it without a refresh.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            BigDecimal costDist = new BigDecimal("100");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("COST_DIST", costDist);
            columnToValueMapping.put("FGR_TYPE", fgrType);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // After any failure the new row starts with no defaults at all, not even keys.
        return new HashMap<String, Object>();
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForFgrlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Unlike the other child rows, the batch row takes MAIN_REC_KEY from the parent line's
            // own MAIN_REC_KEY and MAS_REC_KEY from the parent line's REC_KEY, so it hangs under a
            // line rather than under the header.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            // Line numbers count existing rows plus one, so after rows are deleted a new number
            // can repeat an existing one; for example rows 1 and 3 left give 3 again.
            BigDecimal lineNo = new BigDecimal(fgrlineBatchTable.getRowCount() + 1);
            BigDecimal uomQty = new BigDecimal("1");
            String uom = (String) referenceColumnToValueMapping.get("UOM");
            String uomId = (String) referenceColumnToValueMapping.get("UOM_ID");
            BigDecimal uomRatio = (BigDecimal) referenceColumnToValueMapping.get("UOM_RATIO");
            // Stock quantity is the unit quantity times the parent line's ratio; with a ratio of
            // 12 one unit gives 12. A null UOM_RATIO on the parent line throws
            // NullPointerException here, and the row is then created from an empty map.
            BigDecimal stkQty = uomQty.multiply(uomRatio);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            // The name lookup is applied to both the UOM and UOM_ID codes.
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));
            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForGrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = new BigDecimal(fgrrefTable.getRowCount() + 1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForGrwip(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = new BigDecimal(fgrwipTable.getRowCount() + 1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForFgrexp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = new BigDecimal(fgrexpTable.getRowCount() + 1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    /**
     * A new header starts active with status 'A' and work order type 'M', is dated now, and takes
     * its organisation, location, user, employee, department and default store from the home
     * settings.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Fgrmas fgrmas = new Fgrmas();
        fgrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        fgrmas.setLocId(applicationHomeVariable.getHomeLocId());
        fgrmas.setStatusFlg(new Character('A'));
        fgrmas.setWoType(new Character('M'));
        fgrmas.setUserId(applicationHomeVariable.getHomeUserId());
        fgrmas.setDocDate(new Date(System.currentTimeMillis()));
        fgrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        fgrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        fgrmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        return fgrmas;
    }

    /**
     * This sets the lookup parameters of the attribute and option pickers for the current line; a
     * null map resets them all. It also records the line's stock id.
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            String stkId;
            String stkattr3Id;
            String stkattr4Id;
            String stkattr5Id;
            String woRecKey;
            if (columnToValueMapping == null) {
                this.stkattr1GeneralLovTextField.setParaId(null);
                this.stkattr2GeneralLovTextField.setParaId(null);
                this.stkattr3GeneralLovTextField.setParaId(null);
                this.stkattr4GeneralLovTextField.setParaId(null);
                this.stkattr5GeneralLovTextField.setParaId(null);
                this.optGeneralLovTextField.setParaId(null);
            } else {
                // A missing STK_ID is turned into "" so that the null and empty cases share one
                // branch; both end up as a null parameter.
                stkId = (columnToValueMapping.get("STK_ID") == null ? ""
                        : (String) columnToValueMapping.get("STK_ID"));
                // The stock id is kept even when it is empty, so it always matches the row last
                // passed in with a non-null map.
                lineStkId = stkId;
                if ("".equals(stkId)) {
                    // Attributes 1 and 2 are filtered by the stock id itself, while attributes 3
                    // to 5 use their own ids.
                    this.stkattr1GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr1GeneralLovTextField.setParaId(stkId);
                }
                if ("".equals(stkId)) {
                    this.stkattr2GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr2GeneralLovTextField.setParaId(stkId);
                }
                stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") == null ? ""
                        : (String) columnToValueMapping.get("STKATTR3_ID"));
                if ("".equals(stkattr3Id)) {
                    this.stkattr3GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr3GeneralLovTextField.setParaId(stkattr3Id);
                }
                stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") == null ? ""
                        : (String) columnToValueMapping.get("STKATTR4_ID"));
                if ("".equals(stkattr4Id)) {
                    this.stkattr4GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr4GeneralLovTextField.setParaId(stkattr4Id);
                }
                stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") == null ? ""
                        : (String) columnToValueMapping.get("STKATTR5_ID"));
                if ("".equals(stkattr5Id)) {
                    this.stkattr5GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr5GeneralLovTextField.setParaId(stkattr5Id);
                }
                // WO_REC_KEY may be numeric, so toString is used rather than a cast. An empty
                // string is passed on as it is, unlike the attribute ids.
                woRecKey = (columnToValueMapping.get("WO_REC_KEY") == null ? null
                        : columnToValueMapping.get("WO_REC_KEY").toString());
                if (woRecKey == null) {
                    this.optGeneralLovTextField.setParaId(null);
                } else {
                    this.optGeneralLovTextField.setParaId(woRecKey);
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
}
