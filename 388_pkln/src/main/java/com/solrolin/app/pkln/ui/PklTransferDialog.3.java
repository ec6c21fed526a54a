package com.solrolin.app.pkln.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class PklTransferDialog extends JDialog implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private BigDecimal pklHeaderRecKey = null;

    /**
     * Builds the SQL text that selects the open source lines of the given source
     * application, filtered by the dialog's search fields.
     */
    private String getSql(String srcAppCode) {

        try {
            
            String dateFrom = dateFromDatePicker.getDate() == null ? "1900-01-01" : (new SimpleDateFormat("yyyy-MM-dd")).format(dateFromDatePicker.getDate());
            String dateTo = dateToDatePicker.getDate() == null ? "2100-12-31" : (new SimpleDateFormat("yyyy-MM-dd")).format(dateToDatePicker.getDate());

            String sql = "";
            String dateFromPart = dateFromDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') >= '" + dateFrom + "'";
            String dateToPart = dateToDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') <= '" + dateTo + "'";
            String docIdFromPart = docIdFromTextField.getText() == null || "".equals(docIdFromTextField.getText()) ? "" : (docIdComboBox.getSelectedItem().toString().equals("LIKE") ? " AND UPPER(B.DOC_ID) " + docIdComboBox.getSelectedItem().toString() + " '%" + docIdFromTextField.getText().toUpperCase().replace("'", "''") + "%'" : " AND B.DOC_ID " + docIdComboBox.getSelectedItem().toString() + " '" + docIdFromTextField.getText().replace("'", "''") + "'");
            String docIdToPart = docIdToTextField.getText() == null || "".equals(docIdToTextField.getText()) ? "" : " AND B.DOC_ID " + docId2ComboBox.getSelectedItem().toString() + " '" + docIdToTextField.getText().replace("'", "''") + "'";
            String stkIdFromPart = stkIdFromTextField.getText() == null || "".equals(stkIdFromTextField.getText()) ? "" : " AND A.STK_ID >= '" + stkIdFromTextField.getText().replace("'", "''") + "'";
            String stkIdToPart = stkIdToTextField.getText() == null || "".equals(stkIdToTextField.getText()) ? "" : " AND A.STK_ID <= '" + stkIdToTextField.getText().replace("'", "''") + "'";
            String orgIdPart = " AND B.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'";
            String locIdPart = locIdTextField.getText() == null || "".equals(locIdTextField.getText()) ? "" : " AND B.LOC_ID = '" + locIdTextField.getText().replace("'", "''") + "'";
            String custIdPart = custIdTextField.getText() == null || "".equals(custIdTextField.getText()) ? "" : " AND B.CUST_ID = '" + custIdTextField.getText().replace("'", "''") + "'";
            String statusFlg = statusConstantComboBox.getSelectedItem() == null ? "" : " AND B.STATUS_FLG LIKE '" + statusConstantComboBox.getSelectedItem().toString().replace("'", "''") + "'";
            String deptIdA = deptIdTextField.getText() == null || "".equals(deptIdTextField.getText()) ? "" : " AND NVL(NVL(A.DEPT_ID,B.DEPT_ID),'zxc') LIKE '" + deptIdTextField.getText().replace("'", "''") + "'";
            String projIdA = projIdTextField.getText() == null || "".equals(projIdTextField.getText()) ? "" : " AND NVL(NVL(A.PROJ_ID,B.PROJ_ID),'zxc') LIKE '" + projIdTextField.getText().replace("'", "''") + "'";
            String storeId = storeIdTextField.getText() == null || "".equals(storeIdTextField.getText()) ? "" : " AND A.STORE_ID LIKE '" + storeIdTextField.getText().replace("'", "''") + "'";
            String deptId = deptIdTextField.getText() == null || "".equals(deptIdTextField.getText()) ? "" : " AND NVL(A.DEPT_ID, 'zxc') LIKE '" + deptIdTextField.getText().replace("'", "''") + "'";
            String projId = projIdTextField.getText() == null || "".equals(projIdTextField.getText()) ? "" : " AND NVL(A.PROJ_ID, 'zxc') LIKE '" + projIdTextField.getText().replace("'", "''") + "'";
            String storeId1 = storeIdTextField.getText() == null || "".equals(storeIdTextField.getText()) ? "" : " AND B.STORE_ID1 LIKE '" + storeIdTextField.getText().replace("'", "''") + "'";
            String suffix = " ORDER BY A.PLU_ID ASC";
                   
            if ("SO".equals(srcAppCode) || "SON".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.PLU_ID AS PLU_ID,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,NULL AS DIFF_QTY, A.LINE_TYPE AS LINE_TYPE,A.STK_ID AS STK_ID,A.NAME AS NAME,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,"
                        + "A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,"
                        + "A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,"
                        + "A.STKATTR3 AS STKATTR3,A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,"
                        + "A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM SOLINE A, SOMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("SON sql:" + sql);
            } else if ("DP".equals(srcAppCode) || "DPN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM DPLINE A, DPMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("DPN sql:" + sql);
            } else if ("DN".equals(srcAppCode) || "DNN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM DOLINE A, DOMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("DNN sql:" + sql);
            } else if ("PICKLIST".equals(srcAppCode) || "PICKLISTN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "B.DLY_DATE AS DUE_DATE,NULL AS LIST_PRICE,NULL AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,NULL AS DISC_CHR,NULL AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM PICKLINE A, PICKMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptId + projId + storeId + suffix;
                System.out.println("Pick List sql:" + sql);
            } else if ("INVOUT".equals(srcAppCode) || "INVOUTN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVOUTLINE A, INVOUTMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("INVOUTN sql:" + sql);
            } else if ("INVOUTR".equals(srcAppCode) || "INVOUTRN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVOUTRLINE A, INVOUTRMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("INVOUTRN sql:" + sql);
            } else if ("INVTRNI".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID1 AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVTRNILINE A, INVTRNIMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptIdA + projIdA + storeId1 + suffix;
                System.out.println("INVTRNIN sql:" + sql);
            } else if ("INVTRNP".equals(srcAppCode) || "INVTRNPN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID1 AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVTRNPLINE A, INVTRNPMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptIdA + projIdA + storeId1 + suffix;
                System.out.println("INVTRNPN sql:" + sql);
            } else if ("INVTRNR".equals(srcAppCode) || "INVTRNRN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID1 AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVTRNRLINE A, INVTRNRMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptIdA + projIdA + storeId1 + suffix;
                System.out.println("INVTRNRN sql:" + sql);
            } else if ("SAMPLER".equals(srcAppCode) || "SAMPLERN".equals(srcAppCode)) {
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.PLU_ID AS PLU_ID,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,NULL AS DIFF_QTY, A.LINE_TYPE AS LINE_TYPE,A.STK_ID AS STK_ID,A.NAME AS NAME,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NVL(A.DLY_DATE, B.DUE_DATE) AS DUE_DATE,"
                        + "A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,"
                        + "A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,"
                        + "A.STKATTR3 AS STKATTR3,A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,"
                        + "A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM SAMPLERLINE A, SAMPLERMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("SAMPLERN sql:" + sql);
            } 

            return sql;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
        return "";
    }

    public JTextField custIdTextField;
    public JXDatePicker dateFromDatePicker;
    public JXDatePicker dateToDatePicker;
    public JTextField deptIdTextField;
    public JComboBox docId2ComboBox;
    public JComboBox docIdComboBox;
    public JTextField docIdFromTextField;
    public JTextField docIdToTextField;
    public JTextField locIdTextField;
    public JTextField projIdTextField;
    public GeneralSystemConstantComboBox statusConstantComboBox;
    public JTextField stkIdFromTextField;
    public JTextField stkIdToTextField;
    public JTextField storeIdTextField;
  
}
