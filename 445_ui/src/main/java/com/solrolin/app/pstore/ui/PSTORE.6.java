package com.solrolin.app.pstore.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PSTORE extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String newItemSetting = "Y";
    private GeneralCollectorButton cat1IdCollectorButton;
    public JTextField cat1IdTextField;
    private GeneralCollectorButton cat2IdCollectorButton;
    public JTextField cat2IdTextField;
    private GeneralCollectorButton cat3IdCollectorButton;
    public JTextField cat3IdTextField;
    private GeneralCollectorButton cat4IdCollectorButton;
    public JTextField cat4IdTextField;
    private GeneralCollectorButton cat5IdCollectorButton;
    public JTextField cat5IdTextField;
    private GeneralCollectorButton cat6IdCollectorButton;
    public JTextField cat6IdTextField;
    private GeneralCollectorButton cat7IdCollectorButton;
    public JTextField cat7IdTextField;
    private GeneralCollectorButton cat8IdCollectorButton;
    public JTextField cat8IdTextField;
    public JTextField procureIdTextField;
    public JTable prostorestkTable;
    public JComboBox stkId2ComboBox;
    public JTextField stkId2TextField;
    private GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public JTextField stkIdTextField;
    private GeneralCollectorButton suppIdCollectorButton;
    public JTextField suppIdTextField;
    public JRadioButton week1RadioButton;
    public JRadioButton week2RadioButton;
    public JRadioButton week3RadioButton;
    public JRadioButton week4RadioButton;
    public JRadioButton week5RadioButton;
    public JRadioButton week6RadioButton;
    public JRadioButton week7RadioButton;

    private GeneralCollectorButton brandIdCollectorButton;
    public JTextField brandIdTextField;

private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prostorestkTable.getModel();
            epbTableModel.cleanUp();
            setButtonEnable(false);
            //stkId
            String stkIdInClause = stkIdCollectorButton.getSelectedKeysInClause();
            //brandId
            String brandIdInClause = brandIdCollectorButton.getSelectedKeysInClause();
            // cat1Id
            String cat1IdInClause = cat1IdCollectorButton.getSelectedKeysInClause();
            //cat2Id
            String cat2IdInClause = cat2IdCollectorButton.getSelectedKeysInClause();
            //cat3Id
            String cat3IdInClause = cat3IdCollectorButton.getSelectedKeysInClause();
            String cat4IdInClause = cat4IdCollectorButton.getSelectedKeysInClause();
            String cat5IdInClause = cat5IdCollectorButton.getSelectedKeysInClause();
            String cat6IdInClause = cat6IdCollectorButton.getSelectedKeysInClause();
            String cat7IdInClause = cat7IdCollectorButton.getSelectedKeysInClause();
            String cat8IdInClause = cat8IdCollectorButton.getSelectedKeysInClause();            // supplierId
            String suppIdInClause = suppIdCollectorButton.getSelectedKeysInClause();            // orgId
            String orgId = applicationHomeVariable.getHomeOrgId();
            String procureId = procureIdTextField.getText();
            //status flg
            String statusFlg = "%";
            //weeek flags
            String repWeek1Flg = (week1RadioButton.isSelected() ? "Y" : "N");
            String repWeek2Flg = (this.week2RadioButton.isSelected() ? "Y" : "N");
            String repWeek3Flg = (this.week3RadioButton.isSelected() ? "Y" : "N");
            String repWeek4Flg = (this.week4RadioButton.isSelected() ? "Y" : "N");
            String repWeek5Flg = (this.week5RadioButton.isSelected() ? "Y" : "N");
            String repWeek6Flg = (this.week6RadioButton.isSelected() ? "Y" : "N");
            String repWeek7Flg = (this.week7RadioButton.isSelected() ? "Y" : "N");

            String statusClause = "";
            // handle the conditions, generate the related clauses
            String stkClause = "";
            String subStkClause = "";
            String brandClause = "";
            String cat1Clause = "";
            String cat2Clause = "";
            String cat3Clause = "";
            String cat4Clause = "";
            String cat5Clause = "";
            String cat6Clause = "";
            String cat7Clause = "";
            String cat8Clause = "";
            String suppClause = "";

            //stkId
            if(stkIdInClause != null && !stkIdInClause.isEmpty()) {
                stkClause = " AND A." + stkIdInClause;
                subStkClause =" AND " + stkIdInClause;
            } else {
                if(stkIdTextField.getText() != null && stkIdTextField.getText().length() > 0) {
                    stkClause = " AND A.STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'"+ stkIdTextField.getText().replace("'", "''") + "'";
                    subStkClause = " AND STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'"+ stkIdTextField.getText().replace("'", "''") + "'";
                }
                if((stkId2TextField.getText() != null) && (stkId2TextField.getText().length()>0)) {
                    stkClause += " AND A.STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
                    subStkClause += " AND STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
                }
            }

            // brandId
            if(brandIdInClause != null && !brandIdInClause.isEmpty() ) {
                brandClause = brandIdInClause;
            }
            else {
                if( brandIdTextField.getText() != null && brandIdTextField.getText().length() > 0) {
                    brandClause= "BRAND_ID LIKE '"+ brandIdTextField.getText().replace("'", "''") +"'";
                }
            }

            // cat1Id
            if(cat1IdInClause != null && !cat1IdInClause.isEmpty()) {
                cat1Clause = cat1IdInClause;
            }
            else {
                if(cat1IdTextField.getText() != null && cat1IdTextField.getText().length() > 0) {
                    cat1Clause = "CAT1_ID LIKE '"+ cat1IdTextField.getText().replace("'", "''") + "'";
                }
            }
//cat2Id
            if(cat2IdInClause != null && !cat2IdInClause.isEmpty()) {
                cat2Clause = cat2IdInClause;
            }
            else {
                if(cat2IdTextField.getText() != null && cat2IdTextField.getText().length() > 0) {
                    cat2Clause = "CAT2_ID LIKE '"+ cat2IdTextField.getText().replace("'", "''") + "'";
                }
            }
//cat3Id
            if(cat3IdInClause != null && !cat3IdInClause.isEmpty()) {
                cat3Clause = cat3IdInClause;
            }
            else {
                if(cat3IdTextField.getText() != null && cat3IdTextField.getText().length() > 0) {
                    cat3Clause = "CAT3_ID LIKE '"+ cat3IdTextField.getText().replace("'", "''") + "'";
                }
            }
            //cat4id
            if(cat4IdInClause != null && !cat4IdInClause.isEmpty()) {
                cat4Clause = cat4IdInClause;
            }
            else {
                if(cat4IdTextField.getText() != null && cat4IdTextField.getText().length() > 0) {
                    cat4Clause = "CAT4_ID LIKE '"+ cat4IdTextField.getText().replace("'", "''") + "'";
                }
            }
            //cat5id
            if(cat5IdInClause != null && !cat5IdInClause.isEmpty()) {
                cat5Clause = cat5IdInClause;
            } else {
                if(cat5IdTextField.getText() != null && cat5IdTextField.getText().length() > 0) {
                    cat5Clause = "CAT5_ID LIKE '"+ cat5IdTextField.getText().replace("'", "''") + "'";
                }
            }
            //cat6id
            if(cat6IdInClause != null && !cat6IdInClause.isEmpty()) {
                cat6Clause = cat6IdInClause;
            } else {
                if(cat6IdTextField.getText() != null && cat6IdTextField.getText().length() > 0) {
                    cat6Clause = "CAT6_ID LIKE '"+ cat6IdTextField.getText().replace("'", "''") + "'";
                }

            }            //cat7id
            if(cat7IdInClause != null && !cat7IdInClause.isEmpty()) {
                cat7Clause = cat7IdInClause;
            } else {
                if(cat7IdTextField.getText() != null && cat7IdTextField.getText().length() > 0) {
                    cat7Clause = "CAT7_ID LIKE '"+ cat7IdTextField.getText().replace("'", "''") + "'";
                }

            }
            //cat8id
            if(cat8IdInClause != null && !cat8IdInClause.isEmpty()) {
                cat8Clause = cat8IdInClause;
            } else {
                if(cat8IdTextField.getText() != null && cat8IdTextField.getText().length() > 0) {
                    cat8Clause = "CAT8_ID LIKE '"+ cat8IdTextField.getText().replace("'", "''") + "'";
                }

            }
//suppid
            if(suppIdInClause != null && !suppIdInClause.isEmpty() ) {
                suppClause = suppIdInClause;
            } else {
                if(suppIdTextField.getText() != null && suppIdTextField.getText().length() > 0) {
                    suppClause = "SUPP_ID = '" + suppIdTextField.getText().replace("'", "''") + "'";
                }
            }

            if(procureId == null || procureId.length() == 0) {
                return;
            }
            procureId = procureId.replace("'", "''");

            String sql = null;
            String newStkSql = null;
            String subSql = null;
            if("Y".equals(this.newItemSetting)) {
                newStkSql =
                    "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, 0.0 AS ORDER_QTY, A.UOM_ID AS UOM_ID, "
                            + "(EP_MISC.get_onhand_qty_pro('" + orgId + "', '" + procureId + "', A.STK_ID, '*', '*', '*', '*', '*')) AS STK_QTY, " + 
                        "0.0 AS ATP_QTY, " +
                        "0.0 AS ATD_QTY, " +
                        "0.0 AS RES_QTY, " +
                        "0.0 AS RESDO_QTY, " +
                        "0.0 AS PO_QTY, " +
                        "0.0 AS PO_ALLOCATE_QTY, " +
                        "0.0 AS LOCATE_QTY, " +
                        "0.0 AS TRN_QTY, " +
                        "0.0 AS BO_QTY, " +
                        "0.0 AS DAY30_SOLD_QTY, " +
                        "0.0 AS DAY60_SOLD_QTY, " +
                        "0.0 AS DAY90_SOLD_QTY, " +
                        "0.0 AS DAY120_SOLD_QTY, " +
                        "0.0 AS DAY180_SOLD_QTY, " +
                        "NULL AS STKATTR1, " +
                        "NULL AS STKATTR1_NAME, " +
                        "NULL AS STKATTR2, " +
                        "NULL AS STKATTR2_NAME, " +
                        "NULL AS STKATTR3, " +
                        "NULL AS STKATTR3_NAME, " +
                        "NULL AS STKATTR4, " +
                        "NULL AS STKATTR4_NAME, " +
                        "NULL AS STKATTR5, " +
                        "NULL AS STKATTR5_NAME, " +
                        "B.SUPP_ID AS SUPP_ID, " + 
                        "B.SUPP_ID AS SUPP_NAME, " +
                        "B.CURR_ID AS CURR_ID, " +
                        "B.NET_PRICE AS NET_PRICE, " +
                        "A.BRAND_ID AS BRAND_ID, " + 
                        "A.BRAND_ID AS BRAND_NAME, " +
                        "A.CAT1_ID AS CAT1_ID, " + 
                        "A.CAT1_ID AS CAT1_NAME," +
                        "A.CAT2_ID AS CAT2_ID, " +
                        "A.CAT2_ID AS CAT2_NAME, " +
                        "A.CAT3_ID AS CAT3_ID, " +
                        "A.CAT3_ID AS CAT3_NAME, " +
                        "A.CAT4_ID AS CAT4_ID, " +
                        "A.CAT4_ID AS CAT4_NAME, " +
                        "A.CAT5_ID AS CAT5_ID, " +
                        "A.CAT5_ID AS CAT5_NAME, " +
                        "A.CAT6_ID AS CAT6_ID, " +
                        "A.CAT6_ID AS CAT6_NAME, " +
                        "A.CAT7_ID AS CAT7_ID, " +
                        "A.CAT7_ID AS CAT7_NAME," +
                        "A.CAT8_ID AS CAT8_ID, " +
                        "A.CAT8_ID AS CAT8_NAME, " +
                        "A.STKATTR1_ID AS STKATTR1_ID, " +
                        "A.STKATTR2_ID AS STKATTR2_ID, " +
                        "A.STKATTR3_ID AS STKATTR3_ID, " +
                        "A.STKATTR4_ID AS STKATTR4_ID, " +
                        "A.STKATTR5_ID AS STKATTR5_ID, " +
                        "'" + procureId + "' AS PROCURE_ID, " + 
                        "'" + orgId + "' AS ORG_ID, " + 
                        "0.0 AS AVG_SOLD_MTH, " +
                        "0.0 AS MTH_TO_CLEAR, " +
                        "0.0 AS MOQ, " +
                        "'STKMAS_SUPP' AS DATA_SOURCE, " + 
                        "A.STATUS_FLG, " +  
                        "A.RETAIL_NET_PRICE, " +
                        "0.0 AS SUGGEST_ORDER_QTY, " +
                        "0.0 AS AVG_SOLD_DAY, " +
                        "0.0 AS DAY_TO_CLEAR, " +
                        "0.0 AS MIN_LEVEL, " +
                        "0.0 AS SUGGEST_TRN_IN_QTY, " +
                        "0.0 AS SUGGEST_TRN_OUT_QTY, " +
                        "0.0 AS UNDELIVER_PO_QTY," +
                        "B.REP_WEEK1_FLG, " +
                        "B.REP_WEEK2_FLG, " +
                        "B.REP_WEEK3_FLG, " +
                        "B.REP_WEEK4_FLG, " +
                        "B.REP_WEEK5_FLG, " +
                        "B.REP_WEEK6_FLG, " +
                        "B.REP_WEEK7_FLG " +
                    "FROM STKMAS A, " +
                    "SUPPLIER_STKMAS_SUPP B " +
                    "WHERE A.STK_ID = B.STK_ID " +
                    "AND B.ORG_ID = '" + orgId + "' " +
                    "AND A.LINE_TYPE = 'S' " +
                    "AND  A.STATUS_FLG <> 'I' "+
                    "AND A.STATUS_FLG LIKE '" + statusFlg + "' " +
                    ("" != null && !"".isEmpty() ? "AND A.STATUS_FLG IN ()" : "") +
                    stkClause +
                    (brandClause != null && brandClause.length() != 0 ? " AND A."+ brandClause : "") +
                    (cat1Clause != null && cat1Clause.length() != 0 ? " AND A."+ cat1Clause : "" ) +
                    (cat2Clause != null && cat2Clause.length() != 0 ? " AND A."+ cat2Clause : "" ) +
                    (cat3Clause != null && cat3Clause.length() != 0 ? " AND A."+ cat3Clause : "" ) +
                    (cat4Clause != null && cat4Clause.length() != 0 ? " AND A."+ cat4Clause : "" ) +
                    (cat5Clause != null && cat5Clause.length() != 0 ? " AND A."+ cat5Clause : "" ) +
                    (cat6Clause != null && cat6Clause.length() != 0 ? " AND A."+ cat6Clause : "" ) +
                    (cat7Clause != null && cat7Clause.length() != 0 ? " AND A."+ cat7Clause : "" ) +
                    (cat8Clause != null && cat8Clause.length() != 0 ? " AND A."+ cat8Clause : "" ) +
                    (suppClause != null && suppClause.length() != 0 ? " AND B."+ suppClause : "") +
                    ("Y".equals(repWeek2Flg) ? " AND B.REP_WEEK2_FLG = 'Y'" :
                     ("Y".equals(repWeek3Flg) ? " AND B.REP_WEEK3_FLG = 'Y'" :
                      ("Y".equals(repWeek4Flg) ? " AND B.REP_WEEK4_FLG = 'Y'" :
                       ("Y".equals(repWeek5Flg) ? " AND B.REP_WEEK5_FLG = 'Y'" :
                        ("Y".equals(repWeek6Flg) ? " AND B.REP_WEEK6_FLG = 'Y'" :
                         ("Y".equals(repWeek7Flg) ? " AND B.REP_WEEK7_FLG = 'Y'" :
                          " AND B.REP_WEEK1_FLG = 'Y'")))))) + // repWeekFlg

                    " AND A.STK_ID NOT IN (SELECT STK_ID FROM PROSTORESTK " +
                    "WHERE PROCURE_ID = '" + procureId + "' " +
                    "AND ORG_ID = '" + orgId + "'" +
                    subStkClause +
                    (brandClause != null && brandClause.length() != 0 ? " AND "+ brandClause : "") +
                    (cat1Clause != null && cat1Clause.length() != 0 ? " AND "+ cat1Clause : "" ) +
                    (cat2Clause != null && cat2Clause.length() != 0 ? " AND "+ cat2Clause : "" ) +
                    (cat3Clause != null && cat3Clause.length() != 0 ? " AND "+ cat3Clause : "" ) +
                    (cat4Clause != null && cat4Clause.length() != 0 ? " AND "+ cat4Clause : "" ) +
                    (cat5Clause != null && cat5Clause.length() != 0 ? " AND "+ cat5Clause : "" ) +
                    (cat6Clause != null && cat6Clause.length() != 0 ? " AND "+ cat6Clause : "" ) +
                    (cat7Clause != null && cat7Clause.length() != 0 ? " AND "+ cat7Clause : "" ) +
                    (cat8Clause != null && cat8Clause.length() != 0 ? " AND "+ cat8Clause : "" )

                    +")"
                ;
                subSql =
                    "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, 0.0 AS ORDER_QTY, A.UOM_ID AS UOM_ID, "
                            + "(EP_MISC.get_onhand_qty_pro('" + orgId + "', '" + procureId + "', A.STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5)) AS STK_QTY, " +
                        "A.ATP_QTY AS ATP_QTY, " + 
                        "A.ATD_QTY AS ATD_QTY, " + 
                        "A.RES_QTY AS RES_QTY, " + 
                        "A.RESDO_QTY AS RESDO_QTY, " + 
                        "A.PO_QTY AS PO_QTY, " + 
                        "A.PO_ALLOCATE_QTY AS PO_ALLOCATE_QTY, " + 
                        "A.LOCATE_QTY AS LOCATE_QTY, " + 
                        "A.TRN_QTY AS TRN_QTY, " + 
                        "A.BO_QTY AS BO_QTY, " + 
                        "A.DAY30_SOLD_QTY AS DAY30_SOLD_QTY, " + 
                        "A.DAY60_SOLD_QTY AS DAY60_SOLD_QTY, " + 
                        "A.DAY90_SOLD_QTY AS DAY90_SOLD_QTY, " + 
                        "A.DAY120_SOLD_QTY AS DAY120_SOLD_QTY, " + 
                        "A.DAY180_SOLD_QTY AS DAY180_SOLD_QTY, " + 
                        "A.STKATTR1 AS STKATTR1, " + 
                        "A.STKATTR1 AS STKATTR1_NAME, " + 
                        "A.STKATTR2 AS STKATTR2, " + 
                        "A.STKATTR2 AS STKATTR2_NAME, " + 
                        "A.STKATTR3 AS STKATTR3, " + 
                        "A.STKATTR3 AS STKATTR3_NAME, " + 
                        "A.STKATTR4 AS STKATTR4, " + 
                        "A.STKATTR4 AS STKATTR4_NAME, " + 
                        "A.STKATTR5 AS STKATTR5, " + 
                        "A.STKATTR5 AS STKATTR5_NAME, " + 
                        "B.SUPP_ID AS SUPP_ID, " + 
                        "B.SUPP_ID AS SUPP_NAME, " +
                        "B.CURR_ID AS CURR_ID, " +
                        "B.NET_PRICE AS NET_PRICE, " +
                        "A.BRAND_ID AS BRAND_ID, " + 
                        "A.BRAND_ID AS BRAND_NAME, " +
                        "A.CAT1_ID AS CAT1_ID, " + 
                        "A.CAT1_ID AS CAT1_NAME, " +
                        "A.CAT2_ID AS CAT2_ID, " +
                        "A.CAT2_ID AS CAT2_NAME, " +
                        "A.CAT3_ID AS CAT3_ID, " +
                        "A.CAT3_ID AS CAT3_NAME, " +
                        "A.CAT4_ID AS CAT4_ID, " +
                        "A.CAT4_ID AS CAT4_NAME, " +
                        "A.CAT5_ID AS CAT5_ID, " +
                        "A.CAT5_ID AS CAT5_NAME, " +
                        "A.CAT6_ID AS CAT6_ID, " +
                        "A.CAT6_ID AS CAT6_NAME, " +
                        "A.CAT7_ID AS CAT7_ID, " +
                        "A.CAT7_ID AS CAT7_NAME, " +
                        "A.CAT8_ID AS CAT8_ID, " +
                        "A.CAT8_ID AS CAT8_NAME, " +
                        "A.STKATTR1_ID AS STKATTR1_ID, " +
                        "A.STKATTR2_ID AS STKATTR2_ID, " +
                        "A.STKATTR3_ID AS STKATTR3_ID, " +
                        "A.STKATTR4_ID AS STKATTR4_ID, " +
                        "A.STKATTR5_ID AS STKATTR5_ID, " +
                        "A.PROCURE_ID AS PROCURE_ID, " +
                        "A.ORG_ID AS ORG_ID, " +
                        "A.AVG_SOLD_MTH AS AVG_SOLD_MTH, " +
                        "A.MTH_TO_CLEAR AS MTH_TO_CLEAR, " +
                        "A.MOQ AS MOQ, " +
                        "'PROSTORESTK' AS DATA_SOURCE, " + 
                        "A.STATUS_FLG, " +  
                        "A.RETAIL_NET_PRICE, " +
                        "A.SUGGEST_ORDER_QTY, " +
                        "A.AVG_SOLD_DAY, " +
                        "A.DAY_TO_CLEAR, " +
                        "A.MIN_LEVEL, " +
                        "A.SUGGEST_TRN_IN_QTY, " +
                        "A.SUGGEST_TRN_OUT_QTY, " +
                        "A.UNDELIVER_PO_QTY," +
                        "B.REP_WEEK1_FLG, " + 
                        "B.REP_WEEK2_FLG, " + 
                        "B.REP_WEEK3_FLG, " + 
                        "B.REP_WEEK4_FLG, " + 
                        "B.REP_WEEK5_FLG, " + 
                        "B.REP_WEEK6_FLG, " + 
                        "B.REP_WEEK7_FLG  " +
                        "FROM PROSTORESTK A, " +
                        "SUPPLIER_STKMAS_SUPP B  " +
                        "WHERE A.STK_ID = B.STK_ID " +
                        "AND A.PROCURE_ID = '" + procureId + "' "  +
                        "AND A.ORG_ID = '" + orgId + "' " +
                        "AND  A.STATUS_FLG <> 'I' " +
                        "AND B.ORG_ID = '" + orgId + "' " +
                        "AND A.STATUS_FLG LIKE '" + statusFlg + "' " +
                        ("" != null && !"".isEmpty() ? "AND A.STATUS_FLG IN () " : "") +
                        stkClause +
                        (brandClause != null && brandClause.length() != 0 ? " AND A."+ brandClause : "") +
                        (cat1Clause != null && cat1Clause.length() != 0 ? " AND A."+ cat1Clause : "" ) +
                        (cat2Clause != null && cat2Clause.length() != 0 ? " AND A."+ cat2Clause : "" ) +
                        (cat3Clause != null && cat3Clause.length() != 0 ? " AND A."+ cat3Clause : "" ) +
                        (cat4Clause != null && cat4Clause.length() != 0 ? " AND A."+ cat4Clause : "" ) +
                        (cat5Clause != null && cat5Clause.length() != 0 ? " AND A."+ cat5Clause : "" ) +
                        (cat6Clause != null && cat6Clause.length() != 0 ? " AND A."+ cat6Clause : "" ) +
                        (cat7Clause != null && cat7Clause.length() != 0 ? " AND A."+ cat7Clause : "" ) +
                        (cat8Clause != null && cat8Clause.length() != 0 ? " AND A."+ cat8Clause : "" ) +
                        (suppClause != null && suppClause.length() != 0 ? " AND B."+ suppClause : "") +
                        ("Y".equals(repWeek2Flg) ? " AND B.REP_WEEK2_FLG = 'Y'" :
                         ("Y".equals(repWeek3Flg) ? " AND B.REP_WEEK3_FLG = 'Y'" :
                          ("Y".equals(repWeek4Flg) ? " AND B.REP_WEEK4_FLG = 'Y'" :
                           ("Y".equals(repWeek5Flg) ? " AND B.REP_WEEK5_FLG = 'Y'" :
                            ("Y".equals(repWeek6Flg) ? " AND B.REP_WEEK6_FLG = 'Y'" :
                             ("Y".equals(repWeek7Flg) ? " AND B.REP_WEEK7_FLG = 'Y'" :
                              " AND B.REP_WEEK1_FLG = 'Y'")))))) // repWeekFlg
                    ;
                        sql =
                                "SELECT STK_ID, NAME, MODEL, ORDER_QTY, UOM_ID, STK_QTY, ATP_QTY, ATD_QTY, RES_QTY, " + 
                                "RESDO_QTY, PO_QTY, PO_ALLOCATE_QTY, LOCATE_QTY, TRN_QTY, BO_QTY, DAY30_SOLD_QTY, " + 
                                "DAY60_SOLD_QTY, DAY90_SOLD_QTY, DAY120_SOLD_QTY, DAY180_SOLD_QTY, STKATTR1, " + 
                                "STKATTR1 AS STKATTR1_NAME, STKATTR2, STKATTR2 AS STKATTR2_NAME, STKATTR3, " + 
                                "STKATTR3 AS STKATTR3_NAME, STKATTR4, STKATTR4 AS STKATTR4_NAME, STKATTR5, " + 
                                "STKATTR5 AS STKATTR5_NAME, SUPP_ID, SUPP_ID AS SUPP_NAME, CURR_ID, NET_PRICE, " + 
                                "BRAND_ID, BRAND_ID AS BRAND_NAME, CAT1_ID, CAT1_ID AS CAT1_NAME, CAT2_ID, " + 
                                "CAT2_ID AS CAT2_NAME, CAT3_ID, CAT3_ID AS CAT3_NAME, CAT4_ID, CAT4_ID AS CAT4_NAME, " + 
                                "CAT5_ID, CAT5_ID AS CAT5_NAME, CAT6_ID, CAT6_ID AS CAT6_NAME, CAT7_ID, CAT7_ID AS CAT7_NAME, " + 
                                "CAT8_ID, CAT8_ID AS CAT8_NAME, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, " + 
                                "STKATTR5_ID, PROCURE_ID, ORG_ID, AVG_SOLD_MTH, MTH_TO_CLEAR, MOQ, DATA_SOURCE, " + 
                                "STATUS_FLG, RETAIL_NET_PRICE, SUGGEST_ORDER_QTY, AVG_SOLD_DAY, DAY_TO_CLEAR, " + 
                                "MIN_LEVEL, SUGGEST_TRN_IN_QTY, SUGGEST_TRN_OUT_QTY, UNDELIVER_PO_QTY, " + 
                                "REP_WEEK1_FLG, REP_WEEK2_FLG, REP_WEEK3_FLG, REP_WEEK4_FLG, REP_WEEK5_FLG, " + 
                                "REP_WEEK6_FLG, REP_WEEK7_FLG  " + 
                                        "FROM (" + newStkSql + " UNION ALL " + subSql + ") ORDER BY STK_ID ASC";
            } else {
                    sql =
                        "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, 0.0 AS ORDER_QTY, A.UOM_ID AS UOM_ID, "
                              + "(EP_MISC.get_onhand_qty_pro('" + orgId + "', '" + procureId + "', A.STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5)) AS STK_QTY, " + 
                            "A.ATP_QTY AS ATP_QTY, " + 
                            "A.ATD_QTY AS ATD_QTY, " + 
                            "A.RES_QTY AS RES_QTY, " + 
                            "A.RESDO_QTY AS RESDO_QTY, " + 
                            "A.PO_QTY AS PO_QTY, " + 
                            "A.PO_ALLOCATE_QTY AS PO_ALLOCATE_QTY, " + 
                            "A.LOCATE_QTY AS LOCATE_QTY, " + 
                            "A.TRN_QTY AS TRN_QTY, " + 
                            "A.BO_QTY AS BO_QTY, " + 
                            "A.DAY30_SOLD_QTY AS DAY30_SOLD_QTY, " + 
                            "A.DAY60_SOLD_QTY AS DAY60_SOLD_QTY, " + 
                            "A.DAY90_SOLD_QTY AS DAY90_SOLD_QTY, " + 
                            "A.DAY120_SOLD_QTY AS DAY120_SOLD_QTY, " + 
                            "A.DAY180_SOLD_QTY AS DAY180_SOLD_QTY, " + 
                            "A.STKATTR1 AS STKATTR1, " + 
                            "A.STKATTR1 AS STKATTR1_NAME, " + 
                            "A.STKATTR2 AS STKATTR2, " + 
                            "A.STKATTR2 AS STKATTR2_NAME, " + 
                            "A.STKATTR3 AS STKATTR3, " + 
                            "A.STKATTR3 AS STKATTR3_NAME, " + 
                            "A.STKATTR4 AS STKATTR4, " + 
                            "A.STKATTR4 AS STKATTR4_NAME, " + 
                            "A.STKATTR5 AS STKATTR5, " + 
                            "A.STKATTR5 AS STKATTR5_NAME, " + 
                            "B.SUPP_ID AS SUPP_ID, " + 
                            "B.SUPP_ID AS SUPP_NAME, " +
                            "B.CURR_ID AS CURR_ID, " +
                            "B.NET_PRICE AS NET_PRICE, " +
                            "A.BRAND_ID AS BRAND_ID, " + 
                            "A.BRAND_ID AS BRAND_NAME, " +
                            "A.CAT1_ID AS CAT1_ID, " + 
                            "A.CAT1_ID AS CAT1_NAME, " +
                            "A.CAT2_ID AS CAT2_ID, " +
                            "A.CAT2_ID AS CAT2_NAME, " +
                            "A.CAT3_ID AS CAT3_ID, " +
                            "A.CAT3_ID AS CAT3_NAME, " +
                            "A.CAT4_ID AS CAT4_ID, " +
                            "A.CAT4_ID AS CAT4_NAME, " +
                            "A.CAT5_ID AS CAT5_ID, " +
                            "A.CAT5_ID AS CAT5_NAME, " +
                            "A.CAT6_ID AS CAT6_ID, " +
                            "A.CAT6_ID AS CAT6_NAME, " +
                            "A.CAT7_ID AS CAT7_ID, " +
                            "A.CAT7_ID AS CAT7_NAME, " +
                            "A.CAT8_ID AS CAT8_ID, " +
                            "A.CAT8_ID AS CAT8_NAME, " +
                            "A.STKATTR1_ID AS STKATTR1_ID, " +
                            "A.STKATTR2_ID AS STKATTR2_ID, " +
                            "A.STKATTR3_ID AS STKATTR3_ID, " +
                            "A.STKATTR4_ID AS STKATTR4_ID, " +
                            "A.STKATTR5_ID AS STKATTR5_ID, " +
                            "A.PROCURE_ID AS PROCURE_ID, " +
                            "A.ORG_ID AS ORG_ID, " +
                            "A.AVG_SOLD_MTH AS AVG_SOLD_MTH, " +
                            "A.MTH_TO_CLEAR AS MTH_TO_CLEAR, " +
                            "A.MOQ AS MOQ, " +
                            "'PROSTORESTK' AS DATA_SOURCE, " + 
                            "A.STATUS_FLG, " +  
                            "A.RETAIL_NET_PRICE, " +
                            "A.SUGGEST_ORDER_QTY, " +
                            "A.AVG_SOLD_DAY, " +
                            "A.DAY_TO_CLEAR, " +
                            "A.MIN_LEVEL, " +
                            "A.SUGGEST_TRN_IN_QTY, " +
                            "A.SUGGEST_TRN_OUT_QTY, " +
                            "A.UNDELIVER_PO_QTY, " +
                            "B.REP_WEEK1_FLG, " + 
                            "B.REP_WEEK2_FLG, " + 
                            "B.REP_WEEK3_FLG, " + 
                            "B.REP_WEEK4_FLG, " + 
                            "B.REP_WEEK5_FLG, " + 
                            "B.REP_WEEK6_FLG, " + 
                            "B.REP_WEEK7_FLG  " + 
                            "FROM PROSTORESTK A, " +
                            "SUPPLIER_STKMAS_SUPP B  " +
                            "WHERE A.STK_ID = B.STK_ID " +
                            "AND A.PROCURE_ID = '" + procureId + "' " +
                            "AND A.ORG_ID = '" + orgId + "' " +
                            "AND B.ORG_ID = '" + orgId + "' " +
                            "AND  A.STATUS_FLG <> 'I' " +
                            "AND A.STATUS_FLG LIKE '" + statusFlg + "' " +
                            ("" != null && !"".isEmpty() ? "AND A.STATUS_FLG IN () " : "") +
                            stkClause +
                            (brandClause != null && brandClause.length() != 0 ? " AND A."+ brandClause : "") +
                            (cat1Clause != null && cat1Clause.length() != 0 ? " AND A."+ cat1Clause : "" ) +
                            (cat2Clause != null && cat2Clause.length() != 0 ? " AND A."+ cat2Clause : "" ) +
                            (cat3Clause != null && cat3Clause.length() != 0 ? " AND A."+ cat3Clause : "" ) +
                            (cat4Clause != null && cat4Clause.length() != 0 ? " AND A."+ cat4Clause : "" ) +
                            (cat5Clause != null && cat5Clause.length() != 0 ? " AND A."+ cat5Clause : "" ) +
                            (cat6Clause != null && cat6Clause.length() != 0 ? " AND A."+ cat6Clause : "" ) +
                            (cat7Clause != null && cat7Clause.length() != 0 ? " AND A."+ cat7Clause : "" ) +
                            (cat8Clause != null && cat8Clause.length() != 0 ? " AND A."+ cat8Clause : "" ) +
                            (suppClause != null && suppClause.length() != 0 ? " AND B."+ suppClause : "") +
                            ("Y".equals(repWeek2Flg) ? " AND B.REP_WEEK2_FLG = 'Y'" :
                             ("Y".equals(repWeek3Flg) ? " AND B.REP_WEEK3_FLG = 'Y'" :
                              ("Y".equals(repWeek4Flg) ? " AND B.REP_WEEK4_FLG = 'Y'" :
                               ("Y".equals(repWeek5Flg) ? " AND B.REP_WEEK5_FLG = 'Y'" :
                                ("Y".equals(repWeek6Flg) ? " AND B.REP_WEEK6_FLG = 'Y'" :
                                 ("Y".equals(repWeek7Flg) ? " AND B.REP_WEEK7_FLG = 'Y'" :
                                  " AND B.REP_WEEK1_FLG = 'Y'")))))) + // repWeekFlg
                            " ORDER BY A.STK_ID ASC";
            }
            System.out.println("----sql:" + sql);
            autoCreateLogAfterQuery();
            epbTableModel.query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
