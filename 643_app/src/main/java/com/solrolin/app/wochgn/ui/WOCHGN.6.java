package com.solrolin.app.wochgn.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame for the WOCHGN screen; each detail grid below is filled and edited through these
 * per-table helpers, all keyed on the selected header's REC_KEY.
 */
public class WOCHGN extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Created once per frame; supplies the home location and organisation used for default store
     * and currency on new rows.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public JTable wochgmatTable;
    public JTable wochgoptTable;
    public JTable wochgfgrTable;
    public JTable wochgrefTable;
    public JTable wochgfgAttrTable;


    private void doFactualQueryForWochgopt(Map<String, Object> referenceColumnToValueMapping) {

        try {
            // Only a BigDecimal REC_KEY is accepted; a missing map, a missing key or a value of
            // another type all leave the grid untouched.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgoptTable.getModel();

            // The grid is cleared only after a usable key is found, so a bad reference keeps the
            // previous rows on screen.
            epbTableModel.cleanUp();

            // Columns aliased with AS repeat an id column under a _NAME label for display. Rows
            // are limited to MAS_REC_KEY equal to the header key and sorted by OPT_NO, then
            // REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGOPT", new String[]{"OPT_NO",

                        "PRE_OPT_NO",

                        "OPT_ID",

                        "OPT_ID AS OPT_NAME",

                        "OPT_TYPE",

                        "DESCRIPTION",

                        "START_DATE",

                        "END_DATE",

                        "DURATION",

                        "OPEN_QTY",

                        "COMP_QTY",

                        "HOLD_QTY",

                        "BAD_QTY",

                        "REWORK_QTY",

                        "TRN_QTY",

                        "SUPP_ID",

                        "SUPP_NAME",

                        "CONVERT_RATE",

                        "CURR_ID",

                        "PRICE",

                        "UOM_ID",

                        "UOM_ID AS UOM_NAME",

                        "REF1",

                        "REF2",

                        "REF3",

                        "REF4",

                        "REMARK",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "MPS_REC_KEY",

                        "REC_KEY",

                        "WPO_LOC_ID",

                        "WPO_REC_KEY",

                        "WPO_DOC_ID",

                        "WPO_DOC_DATE",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_REC_KEY",

                        "SRC_LINE_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"OPT_NO", "REC_KEY"}, new boolean[]{true, true});
            // A null statement leaves the grid cleared and empty.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            // Any failure, including errors, is logged at the global level and shown to the user
            // instead of propagating out of the UI call.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }

    private void doFactualQueryForWochgfgr(Map<String, Object> referenceColumnToValueMapping) {

        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgrTable.getModel();

            epbTableModel.cleanUp();

            // Rows are sorted by LINE_NO, then REC_KEY. The store id is selected twice so the
            // second copy can be shown as STORE_NAME.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGFGR", new String[]{"LINE_NO",

                        "STK_ID",

                        "NAME",

                        "MODEL",

                        "STKATTR1_ID",

                        "STKATTR1",

                        "STKATTR2_ID",

                        "STKATTR2",

                        "STKATTR3_ID",

                        "STKATTR3",

                        "STKATTR4_ID",

                        "STKATTR4",

                        "STKATTR5_ID",

                        "STKATTR5",

                        "FGRTYPE_ID",

                        "FGRTYPE_ID AS FGRTYPE_NAME",

                        "UOM_QTY",

                        "UOM",

                        "UOM_RATIO",

                        "STK_QTY",

                        "UOM_ID",

                        "FINISH_QTY",

                        "BAD_QTY",

                        "COST_DIST",

                        "STORE_ID",

                        "STORE_ID AS STORE_NAME",

                        "REMARK",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "REC_KEY",

                        "CREATE_DATE",

                        "CREATE_USER_ID",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_REC_KEY",

                        "SRC_LINE_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }

    private void doFactualQueryForWochgref(Map<String, Object> referenceColumnToValueMapping) {

        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgrefTable.getModel();

            epbTableModel.cleanUp();

            // Same master-key filter and ordering as the other detail grids.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGREF", new String[]{"LINE_NO",

                        "LINE_REF",

                        "REF1",

                        "REF2",

                        "REF3",

                        "REF4",

                        "REMARK",

                        "CREATE_DATE",

                        "CREATE_USER_ID",

                        "LASTUPDATE",

                        "LASTUPDATE_USER_ID",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "REC_KEY",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_LINE_REC_KEY",

                        "SRC_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }

    private void doFactualQueryForWochgfgAttr(Map<String, Object> referenceColumnToValueMapping) {

        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgAttrTable.getModel();

            epbTableModel.cleanUp();

            // Each attribute column is selected twice; the aliased copy is shown as the
            // attribute's _NAME column.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGFG_ATTR", new String[]{"LINE_NO",

                        "STKATTR1",

                        "STKATTR1 AS STKATTR1_NAME",

                        "STKATTR2",

                        "STKATTR2 AS STKATTR2_NAME",

                        "STKATTR3",

                        "STKATTR3 AS STKATTR3_NAME",

                        "STKATTR4",

                        "STKATTR4 AS STKATTR4_NAME",

                        "STKATTR5",

                        "STKATTR5 AS STKATTR5_NAME",

                        "PLAN_QTY",

                        "REF1",

                        "REF2",

                        "REF3",

                        "REF4",

                        "REMARK",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "REC_KEY",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_LINE_REC_KEY",

                        "SRC_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }

    /**
     * Fixed list of MAT columns the user may edit; the reference row is not consulted.
     */
    private String[] doGetFactualEditableColumnsForWochgmat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{

                "STK_ID_MAT",
                "MAT_QTY",
                "SHRINK_QTY",
                "DUE_DATE",
                "STORE_ID",
                "LINE_TYPE",
                "CHK_FLG",
                "OVER_ISSUE_RATE",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "OPT_ID",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "SRN_ID",
                "MODEL",
                "NAME",
                "UOM_ID",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    /**
     * Fixed list of editable operation columns. OPT_TYPE and the key columns are left out, so they
     * keep their defaults.
     */
    private String[] doGetFactualEditableColumnsForWochgopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{

                "OPT_NO",
                "PRE_OPT_NO",
                "OPT_ID",
                "DESCRIPTION",
                "START_DATE",
                "END_DATE",
                "DURATION",
                "OPEN_QTY",
                "COMP_QTY",
                "HOLD_QTY",
                "BAD_QTY",
                "REWORK_QTY",
                "TRN_QTY",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "SUPP_ID",
                "SUPP_NAME",
                "CONVERT_RATE",
                "CURR_ID",
                "PRICE",
                "UOM_ID"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    private String[] doGetFactualEditableColumnsForWochgfgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The last entry is an aliased select expression rather than a plain column name, kept
            // as written.
            String[] fld = {

                "LINE_NO",
                "STK_ID",
                "NAME",
                "MODEL",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "FGRTYPE_ID",
                "UOM_QTY",
                "UOM",
                "UOM_RATIO",
                "STK_QTY",
                "COST_DIST",
                "STORE_ID",
                "REMARK",
                "STORE_ID AS STORE_NAME"
            };
            // The setting is compared against "Y" exactly. Any other value, null included, appends
            // UOM_RATIO and STK_QTY after the base list, so those two names then appear twice in
            // the result.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
                return fld;
            }
            // copyOf keeps the base entries in order and adds two empty slots at the end, which
            // are filled next.
            String[] temp = Arrays.copyOf(fld, fld.length + 2);
            temp[temp.length - 2] = "UOM_RATIO";
            temp[temp.length - 1] = "STK_QTY";
            return temp;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }

    }

    /**
     * Only the line number, reference text and remark fields are editable.
     */
    private String[] doGetFactualEditableColumnsForWochgref(Map<String, Object> referenceColumnToValueMapping) {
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
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    /**
     * Attribute values, planned quantity and free-text fields are editable; the key columns are
     * not.
     */
    private String[] doGetFactualEditableColumnsForWochgfgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{

                "LINE_NO",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "PLAN_QTY",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgmat(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // Both the main and master keys are taken from the reference row's REC_KEY. A null
            // reference map throws here and ends in the catch, which returns an empty map. A
            // REC_KEY of another type fails the cast the same way.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The new key is the current time in milliseconds, negated, so it is below zero and
            // cannot equal any positive key. Two rows created in the same millisecond get the same
            // value.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String LINE_TYPE = "S";
            // An empty or missing DEFINTERVAL falls back to 1. A non-numeric value makes
            // Integer.parseInt throw, and the catch below then returns an empty map.
            String  DefInterVal = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFINTERVAL");
            if(DefInterVal ==null || "".equals(DefInterVal)){
                DefInterVal ="1";
            }
            

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            // Starting at zero means an empty grid gives a first MAT_NO equal to the interval
            // alone. With rows 10 and 20 and an interval of 10, the new row gets 30. intValue()
            // drops any fraction, so 20.7 plus 10 gives 30.
            BigDecimal maxLineNo = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> currColumnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // MAT_NO may come back as formatted text with thousands separators, so commas are
                // stripped before parsing; "1,020" becomes 1020. A null MAT_NO counts as zero.
                BigDecimal lineNo = currColumnToValueMapping.get("MAT_NO") == null ? BigDecimal.ZERO : new BigDecimal(currColumnToValueMapping.get("MAT_NO").toString().replaceAll(",",""));
                if (maxLineNo.compareTo(lineNo) < 0) {
                    maxLineNo = lineNo;
                }
            }
            // next material number: the highest existing one plus the configured interval
            BigDecimal matno = new BigDecimal(maxLineNo.intValue() + Integer.parseInt(DefInterVal));
            
            BigDecimal matqty = new BigDecimal("0");
            BigDecimal shrinkqty = new BigDecimal("0");
            BigDecimal adjqty = new BigDecimal("0");
            BigDecimal issueqty = new BigDecimal("0");
            BigDecimal returnqty = new BigDecimal("0");
            BigDecimal overissuerate = new BigDecimal("0");
            BigDecimal orimatqty = new BigDecimal("0");
            BigDecimal orishrinkqty = new BigDecimal("0");
            BigDecimal orioverissuerate = new BigDecimal("0");
            String storeid = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            // New material lines default to type "S".
            columnToValueMapping.put("LINE_TYPE", LINE_TYPE);
            columnToValueMapping.put("MAT_NO", matno);
            columnToValueMapping.put("MAT_QTY", matqty);
            columnToValueMapping.put("SHRINK_QTY", shrinkqty);
            columnToValueMapping.put("ADJ_QTY", adjqty);
            columnToValueMapping.put("ISSUE_QTY", issueqty);
            columnToValueMapping.put("RETURN_QTY", returnqty);
            columnToValueMapping.put("OVER_ISSUE_RATE", overissuerate);
            columnToValueMapping.put("STORE_ID", storeid);
            // The store name is looked up from the default store so the grid shows both together;
            // this runs even when no default store exists.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeid));
            // The ORI_ quantities start at zero alongside the working quantities.
            columnToValueMapping.put("ORI_MAT_QTY", orimatqty);
            columnToValueMapping.put("ORI_SHRINK_QTY", orishrinkqty);
            columnToValueMapping.put("ORI_OVER_ISSUE_RATE", orioverissuerate);
            // BULK_FLG is stored as a Character, not a String, so code reading it must expect that
            // type.
            columnToValueMapping.put("BULK_FLG", new Character('N'));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }

    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgopt(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // New operations default to type "I" with every quantity at zero.
            String opttype = "I";
            BigDecimal openqty = new BigDecimal("0");
            BigDecimal compqty = new BigDecimal("0");
            BigDecimal holdqty = new BigDecimal("0");
            BigDecimal badqty = new BigDecimal("0");
            BigDecimal trnqty = new BigDecimal("0");
            BigDecimal reworkqty = new BigDecimal("0");
            // The conversion rate starts at 1 and the currency is the home organisation's
            // currency, so a new price is read in home currency until changed.
            BigDecimal convertrate = new BigDecimal("1");
            BigDecimal price = new BigDecimal("0");
            String currid = EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("OPT_TYPE", opttype);
            columnToValueMapping.put("OPEN_QTY", openqty);
            columnToValueMapping.put("COMP_QTY", compqty);
            columnToValueMapping.put("HOLD_QTY", holdqty);
            columnToValueMapping.put("BAD_QTY", badqty);
            columnToValueMapping.put("TRN_QTY", trnqty);
            columnToValueMapping.put("REWORK_QTY", reworkqty);
            columnToValueMapping.put("CONVERT_RATE", convertrate);
            columnToValueMapping.put("PRICE", price);
            columnToValueMapping.put("CURR_ID", currid);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }

    }


    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgfgr(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The next line number comes from the current rows of the FGR grid, so it depends on
            // what is loaded there.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.wochgfgrTable, "LINE_NO");
            BigDecimal uomQty = BigDecimal.ZERO;
            // A ratio of 1 with both quantities at zero keeps STK_QTY consistent with UOM_QTY from
            // the start.
            BigDecimal uomRatio = BigDecimal.ONE;
            BigDecimal stkQty = BigDecimal.ZERO;
            // COST_DIST defaults to 100 for the new line.
            BigDecimal costdist = new BigDecimal("100");
            String storeid = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());


            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("COST_DIST", costdist);
            columnToValueMapping.put("STORE_ID", storeid);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeid));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }

    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgref(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number is taken from the REF grid's existing rows.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.wochgrefTable, "LINE_NO");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }

    }
}
