package com.solrolin.app.ginputx.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class GINPUTX extends javax.swing.JDialog implements EpbApplication {

    //DO NOT MODIFY VAR.
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();



    private void loadAlternativeAndRelated(String stkId) {
        try {
            if (stkId == null) {
                EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                stkmasAltEpbTableModel.cleanUp();

                EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                stkmasRetEpbTableModel.cleanUp();
                return;
            }

            // quotes doubled so the stock id stays a literal inside the statement
            String escapedStkId = stkId.replace("'", "''");

            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            stkmasAltEpbTableModel.cleanUp();
            String sql = "SELECT A.STK_ID_ALT AS STK_ID_ALT, A.REMARK AS REMARK, A.STK_ID AS STK_ID, A.ORG_ID AS ORG_ID, A.REC_KEY AS REC_KEY, A.TIME_STAMP AS TIME_STAMP, A.CREATE_DATE AS CREATE_DATE, A.CREATE_USER_ID AS CREATE_USER_ID, A.LASTUPDATE AS LASTUPDATE, A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, B.NAME AS NAME, B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, B.LIST_PRICE AS LIST_PRICE, B.NET_PRICE AS NET_PRICE FROM STKMAS_ALT A, STKMAS B WHERE A.STK_ID = '" + escapedStkId + "' " + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' " + "AND A.STK_ID_ALT = B.STK_ID " + "ORDER BY A.STK_ID_ALT ASC";
            stkmasAltEpbTableModel.query(sql);

            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            stkmasRetEpbTableModel.cleanUp();
            String sqlForRet = "SELECT A.STK_ID_RET AS STK_ID_RET, A.REMARK AS REMARK, A.STK_ID AS STK_ID, A.ORG_ID AS ORG_ID, A.REC_KEY AS REC_KEY, A.TIME_STAMP AS TIME_STAMP, A.CREATE_DATE AS CREATE_DATE, A.CREATE_USER_ID AS CREATE_USER_ID, A.LASTUPDATE AS LASTUPDATE, A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, B.NAME AS NAME, B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, B.LIST_PRICE AS LIST_PRICE, B.NET_PRICE AS NET_PRICE FROM STKMAS_RET A, STKMAS B WHERE A.STK_ID = '" + escapedStkId + "' " + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' " + "AND A.STK_ID_RET = B.STK_ID " + "ORDER BY A.STK_ID_RET ASC";
            stkmasRetEpbTableModel.query(sqlForRet);
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private boolean validateInput(Map<String, Object> columnToValueMapping) {
        try {
            //MASTER-UOM
            String uom = componentBindingSourceLineBean.getUom();
            if (uom == null || uom.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_1", "Please input uom", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                uomComboBox.requestFocusInWindow();
                return false;
            }
            //MASTER-UOM_ID
            String uomId = componentBindingSourceLineBean.getUomId();
            if (uomId == null || uomId.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_2", "Please input uom id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                uomIdTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-LIST_PRICE
            if (componentBindingSourceLineBean.getListPrice() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_3", "Please input list price", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                listPriceTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-DISC_CHR
            String discChr = componentBindingSourceLineBean.getDiscChr();
            if (discChr == null || discChr.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_4", "Please input disc chr", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                discChrTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-DISC_NUM
            if (componentBindingSourceLineBean.getDiscNum() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_5", "Please input disc num", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                discNumTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-NET_PRICE
            if (componentBindingSourceLineBean.getNetPrice() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_6", "Please input net price", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                netPriceTextField.requestFocusInWindow();
                return false;
            }
            if (isAttributeApplicable(columnToValueMapping)) {//attribute applicable
                if (attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans().isEmpty()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    attributeMatrixPanel.requestFocusInWindow();
                    return false;
                }
                String uomRatio = uomRatioTextField.getText();
                if (uomRatio == null || uomRatio.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomRatioTextField.requestFocusInWindow();
                    return false;
                }

                try {
                    BigDecimal uomRatioBigDecimal = new BigDecimal(uomRatio);
                } catch (Throwable e) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_9", "Uom ratio is not valid", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomRatioTextField.requestFocusInWindow();
                    return false;
                }
            } else {//attribute not applicable
                if (componentBindingSourceLineBean.getUomQty() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomQtyTextField.requestFocusInWindow();
                    return false;
                }
                //MASTER-STK_QTY
                if (componentBindingSourceLineBean.getStkQty() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_10", "Please input stk qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    stkQtyTextField.requestFocusInWindow();
                    return false;
                }
                //MASTER-UOM_RATIO
                if (componentBindingSourceLineBean.getUomRatio() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomRatioTextField.requestFocusInWindow();
                    return false;
                }
            }

            return true;
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return false;
        }
    }

    private boolean isAttributeApplicable(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString();
            String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString();
            return ((stkattr1Id != null && stkattr1Id.length() != 0) || (stkattr2Id != null && stkattr2Id.length() != 0));
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return false;
        }
    }

    private void calculateStkQty() {
        stkQtyTextField.setText(null);
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = componentBindingSourceLineBean.getStkId();
        try {
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateStkQty: " + e);
            return;
        }

        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

        stkQtyTextField.setText(stkQty.toString());
    }

    private void calculateUomRatio() {
        uomRatioTextField.setText(null);
        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = componentBindingSourceLineBean.getStkId();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateUomRatio: " + e);
            return;
        }

        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);

        uomRatioTextField.setText(uomRatio.toString());
    }

    private void calculateNetPrice() {
        netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateNetPrice: " + e);
            return;
        }

        isManualInputPrice = true;

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);

        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    private void calculateDiscount() {
        discChrTextField.setText(null);
        discNumTextField.setText(null);
        componentBindingSourceLineBean.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateDiscount: " + e);
            return;
        }

        isManualInputPrice = true;

        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        componentBindingSourceLineBean.setDiscNum(discNum);
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    //DO NOT MODIFY VAR.
    private boolean isManualInputPrice = false;
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    private com.solrolin.app.ginputx.internal.LineBean componentBindingSourceLineBean;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNumTextField;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JTextField stkQtyTextField;
    public javax.swing.JTable stkmasAltTable;
    public javax.swing.JTable stkmasRetTable;
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JTextField uomQtyTextField;
    public javax.swing.JTextField uomRatioTextField;

}
