package com.solrolin.app.ginputx.ui;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

public class GINPUTX extends JDialog implements EpbApplication {

    private String listPriceControlLable = "LISTPRICE";
    private String netPriceControlLable = "SALEPRICE";
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable selectedLineBeanTable;
    public JTextField stkattr1NameTextField;
    public JTextField stkattr1TextField;
    public JTable stkmasTable;

    private Stkmas getStkmas(String stkId) {
        try {
            // Matches the stock id for items with no organisation, the home organisation, or that
            // organisation's master organisation. The home org id is bound twice, once for each
            // placeholder.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "" +
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
                    " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))"
                    , Arrays.asList(stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()));
            if (stkmas != null) {
                return stkmas;
            }
            return null;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private void setStkattr1Name() {
        try {
            String stkattr1 = "";
            if (stkattr1TextField.getText() == null) {
                stkattr1 = "";
            } else {
                stkattr1 = stkattr1TextField.getText();
            }
            int stkModelIndex = getModelIndex(stkmasTable);
            int lineModelIndex = getModelIndex(selectedLineBeanTable);
            String stkId = "";
            // An empty attribute only clears the name here. The lookup below still runs with an
            // empty STKATTR1 and sets the name again from its result.
            if (stkattr1.equals("")) {
                stkattr1NameTextField.setText("");
            }
            // A selected row in the line table takes precedence over one in the stock table. With
            // neither selected, stkId stays empty and the lookup runs with an empty stock id.
            if (lineModelIndex >= 0) {
                EpbTableModel lineEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
                Map<String, Object> columnToValueMapping = lineEpbTableModel.getColumnToValueMapping(lineModelIndex);
                stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                //select line table
            } else if (stkModelIndex >= 0) {
                EpbTableModel stkEpbTableModel = (EpbTableModel) stkmasTable.getModel();
                Map<String, Object> columnToValueMapping = stkEpbTableModel.getColumnToValueMapping(stkModelIndex);
                stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                //select stk table
            }

            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", Arrays.asList(stkId, stkattr1));
            if (stkmasAttr1 != null) {
                stkattr1NameTextField.setText(stkmasAttr1.getName());
            } else {
                stkattr1NameTextField.setText("");
            }
        } catch (Throwable th) {
        }
    }

    private void getPriceControlLable(String appCode) {
        try {//POSN did not need "N"
            // Maps an application code to the one whose privileges are checked: "PRNN" maps to
            // "PR", "POSN" stays as is, and any other code drops its last character, so "SOXN"
            // becomes "SOX". A code shorter than one character throws, and the catch falls back to
            // the defaults.
            String targeAppCode = appCode.equals("PRNN") ? "PR" : appCode.equals("POSN") ? "POSN" : appCode.substring(0, appCode.length() - 1);
            EpAppPrivilege epAppPrivilege = (EpAppPrivilege) EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class,
                    "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ?", Arrays.asList(targeAppCode, "LISTPRICE"));
            // Checks "LISTPRICE" first. "PURPRICE" is consulted only when no "LISTPRICE" row
            // exists, and when neither exists the sales defaults apply.
            if (epAppPrivilege == null) {//no "LISTPRICE" privilege, check "PURPRICE"
                EpAppPrivilege purEpAppPrivilege = (EpAppPrivilege) EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class,
                        "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ?", Arrays.asList(targeAppCode, "PURPRICE"));
                if (purEpAppPrivilege == null) {
                    listPriceControlLable = "LISTPRICE";
                    netPriceControlLable = "SALEPRICE";
                } else {
                    listPriceControlLable = "PURPRICE";
                    netPriceControlLable = "PURPRICE";
                }
            } else {//"LISTPRICE" privilege is set
                listPriceControlLable = "LISTPRICE";
                netPriceControlLable = "SALEPRICE";
            }
        } catch (Throwable throwable) {
            listPriceControlLable = "LISTPRICE";
            netPriceControlLable = "SALEPRICE";
            return;
        }
    }

    private String getSqlForFetchNoData() {
        try {
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "ATP_QTY", "ATD_QTY", "PO_QTY", "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY",
                        "RESDO_QTY", "LOCATE_QTY", "BO_QTY", "TOTAL_IN_QTY", "TOTAL_SELL_QTY", "TOTAL_OTHERIN_QTY", "TOTAL_OTHEROUT_QTY", "STK_ID"},
                    new String[]{"\b1=2"},
                    new String[]{null},
                    new Object[]{null},
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }

    }

    private String getSqlForFetchPriceNoData() {
        // Builds an empty price result with the column names and types of the price grid. "WHERE 1
        // = 2" makes EP_ORG supply no rows, and CREATE_DATE only supplies date-typed columns.
        String sql = "SELECT 0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,NULL AS DISC_CHR,0 AS DISC_NUM,"
                + "CREATE_DATE AS PRICE_BOOK_START_DATE, CREATE_DATE AS PRICE_BOOK_END_DATE,"
                + " 0 AS LIST_PRICE, 0 AS MIN_PRICE,NULL AS PRICE_BOOK_APP_CODE, NULL AS PRICE_BOOK_DOC_ID, 0 AS PRICE_BOOK_REC_KEY, NULL AS PB_CODE, NULL AS PB_PRICE,"
                + " CREATE_DATE AS EFFECTIVE_DATE FROM EP_ORG WHERE 1 = 2";
        sql = "SELECT 0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,NULL AS DISC_CHR,0 AS DISC_NUM,"
                + "CREATE_DATE AS PRICE_BOOK_START_DATE, CREATE_DATE AS PRICE_BOOK_END_DATE,"
                + " 0 AS LIST_PRICE, 0 AS MIN_PRICE,NULL AS PRICE_BOOK_APP_CODE, NULL AS PRICE_BOOK_DOC_ID, 0 AS PRICE_BOOK_REC_KEY, NULL AS PB_CODE, NULL AS PB_PRICE,"
                + " CREATE_DATE AS EFFECTIVE_DATE FROM EP_ORG WHERE 1 = 2";
        return sql;
    }

    /**
     * Doubles single quotes so that the value can sit inside a quoted SQL literal, for example
     * O'Neil becomes O''Neil. Null is returned as null and would be concatenated as the text
     * "null".
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private String getSqlForFetchAllData(String orgId, String locId, String userId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {

        try {
            String conditionStr = "";

            // Admin users see every non-W/I store of the organisation or shared with others. Other
            // users are further limited by location or by their own store assignments.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                conditionStr = "\b" +
                        "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + escapeSqlLiteral(orgId) + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))";
            } else {
                // AND binds tighter than OR, so the user-store branch is OR-ed with the whole
                // store-and-location condition instead of only the location part.
                conditionStr = "\b" +
                        "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + escapeSqlLiteral(orgId) + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I')) "
                        + "AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC "
                        + "WHERE LOC_ID = '" + escapeSqlLiteral(locId) + "')) "
                        + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE "
                        + "WHERE USER_ID = '" + escapeSqlLiteral(userId) + "')) ";

            }
            // Keeps a row only when at least one quantity column is non-zero, with NVL treating
            // null as zero, so stores with no stock activity are left out.
            String filterStr = "\b"
                    + "NVL(STK_QTY, 0) != 0 OR NVL(ATP_QTY, 0) != 0 OR NVL(ATD_QTY, 0) != 0 OR "
                    + "NVL(FIRST_IN_QTY,0) != 0 OR NVL(LAST_IN_QTY,0) != 0 OR NVL(TOTAL_IN_QTY,0) != 0 OR "
                    + "NVL(FIRST_SELL_QTY,0) != 0 OR NVL(LAST_SELL_QTY,0) != 0 OR NVL(TOTAL_SELL_QTY,0) != 0 OR "
                    + "NVL(TOTAL_OTHERIN_QTY,0) != 0 OR NVL(TOTAL_OTHEROUT_QTY,0) != 0 OR "
                    + "NVL(PO_QTY,0) != 0 OR NVL(PR_QTY,0) != 0 OR NVL(WO_QTY,0) != 0 OR "
                    + "NVL(TRN_QTY,0) != 0 OR NVL(RES_QTY,0) != 0 OR NVL(RESDO_QTY,0) != 0 OR "
                    + "NVL(LOCATE_QTY,0) != 0 OR NVL(BO_QTY,0) != 0 OR NVL(IQC_QTY,0) != 0";
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "ATP_QTY", "ATD_QTY", "PO_QTY", "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY",
                        "RESDO_QTY", "LOCATE_QTY", "BO_QTY", "FIRST_IN_DATE", "FIRST_IN_QTY", "LAST_IN_DATE", "LAST_IN_QTY",
                        "TOTAL_IN_QTY", "FIRST_SELL_DATE", "FIRST_SELL_QTY", "LAST_SELL_DATE", "LAST_SELL_QTY", "TOTAL_SELL_QTY",
                        "TOTAL_OTHERIN_QTY", "TOTAL_OTHEROUT_QTY", "WS_RATIO", "SELL_RATIO", "STATUS_FLG", "REC_KEY", "ORG_ID",
                        "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"
                    },
                    new String[]{"STK_ID", conditionStr, filterStr},
                    new String[]{"=", null, null},
                    new Object[]{stkId, null, null},
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }

    }

}
