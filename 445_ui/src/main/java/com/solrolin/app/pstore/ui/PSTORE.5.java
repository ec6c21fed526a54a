package com.solrolin.app.pstore.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class PSTORE extends JInternalFrame implements EpbApplication {

    public JTable historyTable;
    public JTable prostorestkTable;
    public JTable qtyTable;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private void refreshHistory() {
        try {
            EpbTableModel stkTableModel = (EpbTableModel) prostorestkTable.getModel();
            EpbTableModel historyTableModel = (EpbTableModel) historyTable.getModel();
            // The detail table is emptied before the selection check, so it is left blank rather
            // than stale when no valid row is selected.
            historyTableModel.cleanUp();

            int modelIndex = getModelIndex(prostorestkTable);
            // This rejects both "no selection" (negative) and an index past the current row count,
            // which would make the value lookup fail.
            if (modelIndex < 0 || modelIndex >= stkTableModel.getRowCount()) {
                return;
            }

            Map<String, Object> columnToValueMapping = stkTableModel.getColumnToValueMapping(modelIndex);

            String orgId = applicationHomeVariable.getHomeOrgId();
            // A null cell becomes an empty string, so each "=" condition below still receives a
            // value.
            String suppId = (columnToValueMapping.get("SUPP_ID") == null ? "" : columnToValueMapping.get("SUPP_ID").toString());
            String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString());
            String stkattr1 = (columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
            String stkattr2 = (columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
            String stkattr3 = (columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
            String stkattr4 = (columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
            String stkattr5 = (columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());

            // The column, operator and value arrays are matched by position. The entry starting
            // with "\b" is passed with a null operator and a null value, so adding or removing a
            // condition means editing all three arrays at the same index.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "ENQPO",
                    new String[]{"DOC_DATE", "DOC_ID", "LINE_NO", "STK_ID", "NAME",
                        "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE",
                        "DISC_CHR", "DISC_NUM", "NET_PRICE", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME",
                        "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                        "REC_KEY", "LINE_REC_KEY", "LOC_ID", "ORG_ID"},
                    new String[]{"ORG_ID", "SUPP_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "\bSTATUS_FLG IN ('E', 'F')"},
                    new String[]{"=", "=", "=", "=", "=", "=", "=", "=", null},
                    new Object[]{orgId, suppId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null},
                    null,
                    null,
                    new String[]{"DOC_DATE", "DOC_ID"},
                    new boolean[]{false, true});

            historyTableModel.query(sql);

        } catch (Throwable throwable) {
            // Any failure, including a failed query, is logged and then shown to the user instead
            // of escaping the Swing handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void refreshQty() {
        try {
            EpbTableModel stkTableModel = (EpbTableModel) prostorestkTable.getModel();
            EpbTableModel qtyTableModel = (EpbTableModel) qtyTable.getModel();
            // This is cleared first for the same reason as the history table: no selection leaves
            // it empty.
            qtyTableModel.cleanUp();

            int modelIndex = getModelIndex(prostorestkTable);
            if (modelIndex < 0 || modelIndex >= stkTableModel.getRowCount()) {
                return;
            }

            Map<String, Object> columnToValueMapping = stkTableModel.getColumnToValueMapping(modelIndex);

            String orgId = applicationHomeVariable.getHomeOrgId();
            // Only PROCURE_ID is placed inside the hand-built subquery below. The other values go
            // through the value array.
            String procureId = (columnToValueMapping.get("PROCURE_ID") == null ? "" : columnToValueMapping.get("PROCURE_ID").toString());
            String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString());
            String stkattr1 = (columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
            String stkattr2 = (columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
            String stkattr3 = (columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
            String stkattr4 = (columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
            String stkattr5 = (columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());

            // quotes are doubled so the id cannot break out of the SQL literal
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_ID", "STK_ID AS STK_NAME", "STK_QTY", "ATP_QTY", "ATD_QTY", "RES_QTY", "RESDO_QTY", "PO_QTY", "PO_ALLOCATE_QTY",
                        "TRN_QTY", "BO_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "ORG_ID"},
                    new String[]{"ORG_ID", "STK_ID", "NVL(STKATTR1, '*')", "NVL(STKATTR2, '*')", "NVL(STKATTR3, '*')", "NVL(STKATTR4, '*')", "NVL(STKATTR5, '*')",
                        "\bSTORE_ID IN (SELECT STORE_ID FROM PROSTOREMAS_STORE WHERE PROCURE_ID = '" + procureId.replace("'", "''") + "' AND ORG_ID = '" + orgId + "')"},
                    new String[]{"=", "=", "=", "=", "=", "=", "=", null},
                    new Object[]{orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null},
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});

            qtyTableModel.query(sql);

        } catch (Throwable throwable) {
            // This uses the same log-then-show handling as refreshHistory.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
