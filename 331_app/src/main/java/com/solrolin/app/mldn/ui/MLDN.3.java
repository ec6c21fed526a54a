package com.solrolin.app.mldn.ui;

import com.bririren.pst.entity.Mlowner;
import com.solrolin.app.mldn.internal.MldchgRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Swing frame for one MLDN document: a header with consignee and shipper address blocks, plus
 * three child grids (MLDLINE lines, MLDCHG charges, MLDDTL details) loaded by the header's
 * REC_KEY.
 */
public class MLDN extends javax.swing.JInternalFrame implements EpbApplication {

    // <editor-fold defaultstate="collapsed" desc="Fields">
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MldchgRenderingConvertor mldchgRenderingConvertor = new MldchgRenderingConvertor();
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Inner Utilities">

    private void brindUpCons() {
        try {
            String id = consIdTextField.getText();

            // An empty or null id does nothing, so the existing address fields are not cleared.
            if (id == null || "".equals(id)) {
                return;
            }

            // The consignee is looked up by the typed id in MLOWNER. When no record is found, the
            // fields keep their previous values.
            Mlowner record = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{id}));

            if (record != null) {
                consNameTextField.setText(record.getName());
                consAddress1TextField.setText(record.getAddress1());
                consAddress2TextField.setText(record.getAddress2());
                consAddress3TextField.setText(record.getAddress3());
                consAddress4TextField.setText(record.getAddress4());
                consCountryIdTextField.setText(record.getCountryId());
                consStateIdTextField.setText(record.getStateId());
                consCityIdTextField.setText(record.getCityId());
                consEmailAddrTextField.setText(record.getEmailAddr());
                consFaxTextField.setText(record.getFax());
                consStateIdTextField.setText(record.getStateId());
                consPhoneTextField.setText(record.getPhone());
                consPostalCodeTextField.setText(record.getPostalcode());
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * This mirrors brindUpCons for the shipper fields and uses the same MLOWNER lookup.
     */
    private void brindUpShip() {
        try {
            String id = shipIdTextField.getText();

            if (id == null || "".equals(id)) {
                return;
            }

            // When no owner matches the typed shipper id, the shipper fields keep their previous
            // values.
            Mlowner record = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{id}));

            if (record != null) {
                shipNameTextField.setText(record.getName());
                shipAddress1TextField.setText(record.getAddress1());
                shipAddress2TextField.setText(record.getAddress2());
                shipAddress3TextField.setText(record.getAddress3());
                shipAddress4TextField.setText(record.getAddress4());
                shipCountryIdTextField.setText(record.getCountryId());
                shipStateIdTextField.setText(record.getStateId());
                shipCityIdTextField.setText(record.getCityId());
                shipEmailAddrTextField.setText(record.getEmailAddr());
                shipFaxTextField.setText(record.getFax());
                shipStateIdTextField.setText(record.getStateId());
                shipPhoneTextField.setText(record.getPhone());
                shipPostalCodeTextField.setText(record.getPostalcode());
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void calculateTotals() {
        try {
            EpbTableModel tableModel = (EpbTableModel) mldlineTable.getModel();

            // The totals are cleared first so that a parse failure leaves them empty instead of
            // showing stale sums.
            totalPkgNumTextField.setText(null);
            totalPkgWtTextField.setText(null);
            totalShipAmtTextField.setText(null);

            BigDecimal totalPkgNum = BigDecimal.ZERO;
            BigDecimal totalPkgWt = BigDecimal.ZERO;
            BigDecimal totalShipAmt = BigDecimal.ZERO;

            for (int i = 0; i < tableModel.getRowCount(); i++) {
                Map<String, Object> dataMap = tableModel.getColumnToValueMapping(i);
                // Grouping commas are removed before parsing, so "1,250.5" becomes 1250.5. Any
                // other non-numeric text throws, and the totals stay blank because they were
                // cleared above.
                BigDecimal pkgNum = dataMap.get("PKG_NUM") == null ? BigDecimal.ZERO : new BigDecimal(dataMap.get("PKG_NUM").toString().replaceAll(",", ""));
                BigDecimal pkgWt = dataMap.get("PKG_WT") == null ? BigDecimal.ZERO : new BigDecimal(dataMap.get("PKG_WT").toString().replaceAll(",", ""));
                BigDecimal shipAmt = dataMap.get("SHIP_AMT") == null ? BigDecimal.ZERO : new BigDecimal(dataMap.get("SHIP_AMT").toString().replaceAll(",", ""));

                totalPkgNum = totalPkgNum.add(pkgNum);
                totalPkgWt = totalPkgWt.add(pkgWt);
                totalShipAmt = totalShipAmt.add(shipAmt);
            }

            // Package count and weight use the line-number format and the ship amount uses the
            // amount format, so the three totals can show different decimals.
            totalPkgNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(totalPkgNum));
            totalPkgWtTextField.setText(EpbSharedObjects.getLineNumberFormat().format(totalPkgWt));
            totalShipAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalShipAmt));


        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * This releases the rendering convertor first and then clears all three grid models. Any
     * failure is logged and shown to the user, not rethrown.
     */
    private void cleanUp() {
        try {
            mldchgRenderingConvertor.close();
            ((EpbTableModel) mldchgTable.getModel()).cleanUp();
            ((EpbTableModel) mldlineTable.getModel()).cleanUp();
            ((EpbTableModel) mlddtlTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdatedForMldline(int rowNum, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            // This passes the event on with the lines model, so the line grid uses the same column
            // rules as the charge grid.
            this.doColumnUpdated(rowNum, columnName, newColumnValue, currentColumnToValueMapping, (EpbTableModel) mldlineTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdatedForMldchg(int rowNum, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            // This passes the event on with the charges model. A SHIP_AMT or PKG_ change here
            // would still total the lines grid.
            this.doColumnUpdated(rowNum, columnName, newColumnValue, currentColumnToValueMapping, (EpbTableModel) mldchgTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdated(int rowNum, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping, EpbTableModel tableModel) {
        try {
            // The row map is copied so the caller's map is not changed before setRow replaces the
            // row.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            // The CHG_ID, CUST_ID and SUPP_ID branches copy the raw id into the matching _NAME
            // column. The query also selects the id "AS" the name, so the renderer can show a name
            // for both new and loaded rows.
            if ("CHG_ID".equals(columnName)) {

                columnToValueMapping.put("CHG_NAME", newColumnValue);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("CUST_ID".equals(columnName)) {

                columnToValueMapping.put("CUST_NAME", newColumnValue);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("SUPP_ID".equals(columnName)) {

                columnToValueMapping.put("SUPP_NAME", newColumnValue);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("CURR_ID_P".equals(columnName)) {

                // Changing the purchase currency refetches its rate from the updated row map and
                // writes the row back.
                BigDecimal purCurrRate = this.getCurrRateP(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE_P", purCurrRate);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("SHIP_AMT".equals(columnName)) {

                this.calculateTotals();
            } else if ("PKG_NUM".equals(columnName)) {

                this.calculateTotals();
            } else if ("PKG_WT".equals(columnName)) {

                this.calculateTotals();
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doFactualQueryForMldline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The parent key is used only when REC_KEY is a BigDecimal. A null map, a missing key
            // or another type skips the query and leaves the grid as it was.
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (masRecKey == null) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) mldlineTable.getModel();
            // The grid is emptied before the SQL is built, so if assembly returns null the grid
            // stays empty.
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MLDLINE", new String[]{
            "ITEM_NO",
            "SHIP_AMT",
            "ITEM_REF",
            "REMARK",
            "SUPP_ID",
            "SUPP_NAME",
            "PKG_NUM",
            "PKG_UOM",
            "PKG_WT",
            "ARR_COL_FLG",
            "ARR_COL_BY",
            "TRANSPORT_ID",
            "AWB_NO",
            "PERMIT_NO",
            "DESCRIPTION",
            "LANDED_ITEM",
            "MLLOC_ID",
            "STOCK_DATE",
            "SRC_LOC_ID",
            "SRC_DOC_ID",
            "SRC_DOC_DATE",
            "SRC_REC_KEY",
            "MAIN_REC_KEY",
            "MAS_REC_KEY",
            "REC_KEY",
            "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null, new String[]{"ITEM_NO", "REC_KEY"}, new boolean[]{true, true});

            if (sql == null) {
                return;
            }

            tableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }

    }

    private void doFactualQueryForMldchg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (masRecKey == null) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) mldchgTable.getModel();
            // The charges grid is emptied before the query so charges from another header do not
            // remain in it.
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MLDCHG", new String[]{
            "CHG_NO",
            "CHG_FLG",
            "CHG_ID",
            "CHG_ID AS CHG_NAME",
            "CHG_DESC",
            "CURR_ID_P",
            "CURR_RATE_P",
            "CHG_AMT_P",
            "SUPP_ID",
            "SUPP_ID AS SUPP_NAME",
            "CHG_AMT_S",
            "CUST_ID",
            "CUST_ID AS CUST_NAME",
            "ITEM_REF",
            "REMARK",
            "MAIN_REC_KEY",
            "MAS_REC_KEY",
            "REC_KEY",
            "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null, new String[]{"CHG_NO", "REC_KEY"}, new boolean[]{true, true});

            if (sql == null) {
                return;
            }

            tableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doFactualQueryForMlddtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (masRecKey == null) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) mlddtlTable.getModel();
            // The details grid is emptied before the query, and its rows are ordered only by
            // REC_KEY.
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MLDDTL", new String[]{
            "CARRIER",
            "DESTINATION",
            "ETA",
            "ETD",
            "ORIGIN",
            "REMARK",
            "MAIN_REC_KEY",
            "MAS_REC_KEY",
            "REC_KEY",
            "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null, new String[]{"REC_KEY"}, new boolean[]{true});

            if (sql == null) {
                return;
            }

            tableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }

    }

    /**
     * These are the MLDLINE columns a user may edit. The key and source columns are kept out, so
     * they stay read-only.
     */
    private String[] doGetFactualEditableColumnsForMldline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "ITEM_NO",
                        "SHIP_AMT",
                        "ITEM_REF",
                        "REMARK",
                        "SUPP_ID",
                        "SUPP_NAME",
                        "PKG_NUM",
                        "PKG_UOM",
                        "PKG_WT",
                        "ARR_COL_FLG",
                        "ARR_COL_BY",
                        "TRANSPORT_ID",
                        "AWB_NO",
                        "PERMIT_NO",
                        "DESCRIPTION",
                        "LANDED_ITEM",
                        "MLLOC_ID",
                        "STOCK_DATE"
                    };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // This is reached only if building the array throws, and it then reports no editable
        // columns.
        return new String[]{};
    }

    /**
     * These are the editable charge columns. The _NAME aliases and the key columns are left out.
     */
    private String[] doGetFactualEditableColumnsForMldchg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "CHG_NO",
                        "CHG_FLG",
                        "CHG_ID",
                        "CHG_DESC",
                        "CURR_ID_P",
                        "CURR_RATE_P",
                        "CHG_AMT_P",
                        "SUPP_ID",
                        "CHG_AMT_S",
                        "CUST_ID",
                        "ITEM_REF",
                        "REMARK"
                    };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    /**
     * These are the editable detail columns. The key columns and TIME_STAMP are left out.
     */
    private String[] doGetFactualEditableColumnsForMlddtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "CARRIER",
                        "DESTINATION",
                        "ETA",
                        "ETD",
                        "ORIGIN",
                        "REMARK"
                    };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForMldline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY. A null reference map
            // throws here and the method returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated current time in milliseconds, so it is negative and
            // cannot match a positive stored key. Two rows added within the same millisecond get
            // the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The item number is the current row count plus one, e.g. 3 rows give ITEM_NO 4. After
            // a row is deleted this can repeat an existing number.
            BigDecimal itemNo = new BigDecimal(mldlineTable.getRowCount() + 1);
            BigDecimal shitAmt = new BigDecimal("0");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ITEM_NO", itemNo);
            columnToValueMapping.put("SHIP_AMT", shitAmt);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // On failure the new row starts with no default values.
        return new HashMap<>();
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForMldchg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // This uses the same negative-millisecond temporary key as new lines, with the same
            // risk of a duplicate within one millisecond.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The charge number is the row count plus one, e.g. 2 charges give CHG_NO 3.
            BigDecimal chgNo = new BigDecimal(mldchgTable.getRowCount() + 1);
            // A new charge defaults to the home currency of the home org at rate 1, so CHG_AMT_P
            // and CHG_AMT_S start out in step at zero.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRateP = new BigDecimal("1");
            BigDecimal chgAmtS = new BigDecimal("0");
            BigDecimal chgAmtP = new BigDecimal("0");


            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("CHG_NO", chgNo);
            columnToValueMapping.put("CURR_ID_P", currId);
            columnToValueMapping.put("CURR_RATE_P", currRateP);
            columnToValueMapping.put("CHG_AMT_P", chgAmtP);
            columnToValueMapping.put("CHG_AMT_S", chgAmtS);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<>();
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="gen/GeneratedCode">
    public javax.swing.JTextField consAddress1TextField;
    public javax.swing.JTextField consAddress2TextField;
    public javax.swing.JTextField consAddress3TextField;
    public javax.swing.JTextField consAddress4TextField;
    public javax.swing.JTextField consCityIdTextField;
    public javax.swing.JTextField consCountryIdTextField;
    public javax.swing.JTextField consEmailAddrTextField;
    public javax.swing.JTextField consFaxTextField;
    public javax.swing.JTextField consIdTextField;
    public javax.swing.JTextField consNameTextField;
    public javax.swing.JTextField consPhoneTextField;
    public javax.swing.JTextField consPostalCodeTextField;
    public javax.swing.JTextField consStateIdTextField;
    public javax.swing.JTable mldchgTable;
    public javax.swing.JTable mlddtlTable;
    public javax.swing.JTable mldlineTable;
    public javax.swing.JTextField shipAddress1TextField;
    public javax.swing.JTextField shipAddress2TextField;
    public javax.swing.JTextField shipAddress3TextField;
    public javax.swing.JTextField shipAddress4TextField;
    public javax.swing.JTextField shipCityIdTextField;
    public javax.swing.JTextField shipCountryIdTextField;
    public javax.swing.JTextField shipEmailAddrTextField;
    public javax.swing.JTextField shipFaxTextField;
    public javax.swing.JTextField shipIdTextField;
    public javax.swing.JTextField shipNameTextField;
    public javax.swing.JTextField shipPhoneTextField;
    public javax.swing.JTextField shipPostalCodeTextField;
    public javax.swing.JTextField shipStateIdTextField;
    public javax.swing.JTextField totalPkgNumTextField;
    public javax.swing.JTextField totalPkgWtTextField;
    public javax.swing.JTextField totalShipAmtTextField;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>
}
