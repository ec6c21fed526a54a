package com.solrolin.app.ssn.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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

public class SSN extends JInternalFrame implements EpbApplication {

    //<editor-fold defaultstate="collapsed" desc=" Declaration ">
    private String assortmentSetId = "Y";
    //<editor-fold defaultstate="collapsed" desc=" Component Declaration ">
    public JTable sslineDistTable;
    public JTable sslineTable;
    public JTable sschgTable;
    public JTable assortmentTable;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;

    //</editor-fold>

    private void doColumnUpdatedForSslineDist(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            EpbTableModel model = (EpbTableModel) sslineDistTable.getModel();
            // Only STORE_ID edits are handled. STORE_NAME receives the same raw value as the id.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", newValue);
                model.setRow(row, columnToValueMapping);
            }
//</editor-fold>
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user, and the row is left unchanged.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSschg(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            EpbTableModel model = (EpbTableModel) sschgTable.getModel();
            // The values are copied so that the caller's map is left unchanged. The table sees the
            // edits only through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("SUPP_ID".equals(columnName)) {
                getSuppName(columnToValueMapping);
                // CURR_RATE is placed in the map before getHomeAmt runs on the same map, so the
                // home amount uses the new rate.
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                getHomeAmt(columnToValueMapping);
                model.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                model.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                getHomeAmt(columnToValueMapping);
                model.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                // A null rate is treated as zero. A zero rate clears HOME_AMT instead of
                // recomputing it.
                BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") == null) ? (new BigDecimal("0")) : (BigDecimal) columnToValueMapping.get("CURR_RATE");
                if (currRate.compareTo(new BigDecimal("0")) == 0) {
                    columnToValueMapping.put("HOME_AMT", null);
                } else {
                    getHomeAmt(columnToValueMapping);
                }
                model.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                getHomeAmt(columnToValueMapping);
                model.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A null LINE_TYPE counts as "S". Changing the type clears stock, model and unit.
                // NAME is kept only for types "T" and "M".
                String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if ("T".equals(lineType) || "M".equals(lineType)){
                }else{
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("UOM_ID", null);
                model.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                String stkId = (columnToValueMapping.get("STK_ID") == null) ? null : columnToValueMapping.get("STK_ID").toString();
                Stkmas stkmas = getStkmas(stkId);
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    // If the stock id is not found, a null LINE_TYPE defaults to "P" here, where
                    // the LINE_TYPE branch uses "S". Any type other than "T" becomes "M", and tax
                    // id and rate are cleared.
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "P" : columnToValueMapping.get("LINE_TYPE").toString();
                    if ("T".equals(lineType)) {
                    } else {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                } else {
                    // For a known item, the line type, name, model and unit are copied from the
                    // stock master. getLineType must not be null, or toString throws and the catch
                    // below reports it.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                }
                model.setRow(row, columnToValueMapping);
            } else if ("NAME".equals(columnName)){
                // If STK_ID holds a non-String value, this cast throws.
                String stkId = (columnToValueMapping.get("STK_ID")== null) ? "" : (String)columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)){
                    // Editing the name of a line with no stock id turns it into "M" unless it is
                    // "T". The row is written back only when it changes.
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if ("T".equals(lineType)){
                    } else {
                        columnToValueMapping.put("LINE_TYPE", "M");
                        model.setRow(row, columnToValueMapping);
                    }
                }
            }
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSsline(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            // A missing or non-BigDecimal REC_KEY returns before cleanUp, so the table keeps its
            // old rows.
            if (recKey == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) sslineTable.getModel();
            model.cleanUp();
            // The second where entry is a raw expression with no operator or value, so lines that
            // have a REF_REC_KEY are excluded. Rows are ordered by LINE_NO, then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    // Table Name
                    "SSLINE",
                    new String[]{
                        "LINE_NO", "LINE_REF", "CONTAINER_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM AS UOM_NAME",
                        "UOM_RATIO", "STK_QTY", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "LIST_PRICE",
                        "DISC_CHR", "DISC_NUM", "NET_PRICE",
                        "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME",
                        "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME",
                        "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME",
                        "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME",
                        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "QC_QTY", "GR_QTY", "SINV_QTY", "RNS_QTY", "SCRN_QTY", "IN3PL_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "ORI_REC_KEY", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "STK_ID AS BRAND_ID", "STK_ID AS CAT1_ID", "STK_ID AS CAT2_ID", "STK_ID AS CAT3_ID", "STK_ID AS CAT4_ID", "STK_ID AS CAT5_ID", "STK_ID AS CAT6_ID", "STK_ID AS CAT7_ID", "STK_ID AS CAT8_ID", "PB_CODE", "PB_PRICE","STK_ID AS LIFECYCLE_START","RETAIL_NET_PRICE"
                    },
                    // Where Expressions
                    new String[]{"MAS_REC_KEY", "\bREF_REC_KEY IS NULL"},
                    // <, <=, =, >, >=, LIKE, IN, IS, IS NOT
                    new String[]{"=", null},
                    // Where Values
                    new Object[]{recKey, null},
                    // Prefix Qualifers Expressions
                    null,
                    // Prefix Logical Operators Expressions
                    null,
                    // Order Expressions
                    new String[]{"LINE_NO", "REC_KEY"},
                    // Order Direction
                    new boolean[]{true, true});
            // The table has already been cleared, so a null sql leaves it empty.
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSslineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            stkIdTextField.setText((referenceColumnToValueMapping == null) ? (null) : ((String) referenceColumnToValueMapping.get("STK_ID")));
            stkNameTextField.setText((referenceColumnToValueMapping == null) ? (null) : ((String) referenceColumnToValueMapping.get("NAME")));
            // Moving the caret to 0 shows the start of long text.
            stkIdTextField.setCaretPosition(0);
            stkNameTextField.setCaretPosition(0);
            // Distribution rows are matched on MAS_REC_KEY with this line's REC_KEY and ordered by
            // REC_KEY.
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            if (recKey == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) sslineDistTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    // Table Name
                    "SSLINE_DIST",
                    new String[]{
                        "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "DIST_QTY", "REMARK", "ORI_REC_KEY", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DIST_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    // Where Expressions
                    new String[]{"MAS_REC_KEY"},
                    // <, <=, =, >, >=, LIKE, IN, IS, IS NOT
                    new String[]{"="},
                    // Where Values
                    new Object[]{recKey},
                    // Prefix Qualifers Expressions
                    null,
                    // Prefix Logical Operators Expressions
                    null,
                    // Order Expressions
                    new String[]{"REC_KEY"},
                    // Order Direction
                    new boolean[]{true});
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSschg(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            // Without a REC_KEY, neither the assortment table nor the charge table is touched.
            if (recKey == null) {
                return;
            }
            // The assortment table is refreshed before the charge lines, and only when a REC_KEY
            // is present.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel model = (EpbTableModel) sschgTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    // Table Name
                    "SSCHG",
                    new String[]{
                        "LINE_NO", "SUPP_ID", "SUPP_NAME", "CURR_ID", "CURR_RATE", "TAX_FLG", "TAX_ID", "TAX_RATE", "LINE_TYPE", "STK_ID", "NAME", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "QTY", "CURR_AMT", "HOME_AMT", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    // Where Expressions
                    new String[]{"MAS_REC_KEY"},
                    // <, <=, =, >, >=, LIKE, IN, IS, IS NOT
                    new String[]{"="},
                    // Where Values
                    new Object[]{recKey},
                    // Prefix Qualifers Expressions
                    null,
                    // Prefix Logical Operators Expressions
                    null,
                    // Order Expressions
                    new String[]{"LINE_NO", "REC_KEY"},
                    // Order Direction
                    new boolean[]{true, true});
            // The table has already been cleared, so a null sql leaves it empty.
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            if (assortmentSetId.equals("N")) {
                return;
            }
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            if (recKey == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) assortmentTable.getModel();
            model.cleanUp();
            // PACK_QTY is the summed stock quantity divided by the assortment's TOTAL_QTY. DECODE
            // turns a null or zero total into 1, so the division never hits zero. For example, 24
            // units with a total of 12 give 2 packs, and 24 units with a total of 0 give 24.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, " +
                         "A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, " +
                         "A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1," +
                         "A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5," +
                         "SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, " +
                         "SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) " +
                         "AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID," +
                         " A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, " +
                         "A.STORE_ID AS STORE_ID, A.STORE_ID AS STORE_NAME, A.MAIN_REC_KEY AS MAIN_REC_KEY " +
                         "FROM SSLINE A, ASSORTMENT B " +
                         "WHERE A.MAIN_REC_KEY = " + recKey + " " +
                         "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) " +
                         "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID " +
                         "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, " +
                         "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, " +
                         "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";

            // sql is built from literals here, so this check never returns.
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the columns the user may edit on a line. UOM_RATIO and STK_QTY are appended at the
     * end.
     */
    private String[] doGetFactualEditableColumnsForSsline(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            String[] originalColumns = new String[]{"LINE_NO", "LINE_REF", "CONTAINER_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "REF_STK_ID", "STORE_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "ASSORTMENT_ID", "TAX_ID", "ACC_ID", "HS_ID", "DLYTYPE_ID", "DLYCODE_ID", "DLY_DESC", "DLYZONE_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            // UOM ratio and stock quantity are editable unless the setting disables them
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Only the exact value "Y" disables the extra columns. A null or any other setting
            // keeps them editable.
            if ("Y".equals(disableUomRatio)) {
                return originalColumns;
            }
            String[] extraEditableColumns = new String[]{"UOM_RATIO", "STK_QTY"};
            // Copy into a larger array so the original one stays unchanged.
            String[] completedColumns = Arrays.copyOf(originalColumns, originalColumns.length + extraEditableColumns.length);
            // The padded tail is filled with "null" by copyOf, so fill it with the extra columns.
            System.arraycopy(extraEditableColumns, 0, completedColumns, completedColumns.length - extraEditableColumns.length, extraEditableColumns.length);
            // With the setting off, two more names are returned than in originalColumns.
            return completedColumns;
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    /**
     * Returns a fixed list of editable charge columns. TAX_RATE and HOME_AMT are left out because
     * edits elsewhere derive them.
     */
    private String[] doGetFactualEditableColumnsForSschg(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            return new String[]{"LINE_NO", "SUPP_ID", "SUPP_NAME", "CURR_ID", "CURR_RATE", "TAX_FLG", "TAX_ID", "STK_ID", "NAME", "UOM_ID", "CURR_AMT", "REMARK"};
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    //</editor-fold>

}
