package com.solrolin.app.sast.ui;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

public class SAST extends JInternalFrame implements EpbApplication {
    /**
     * Supplies the home organisation, location, charset and app code used by every lookup in this
     * class.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public AttributeMatrixPanel attributeMatrixPanel;
    private EpCart componentBindingSourceEpCart;
    public CurrencyComboBox currIdComboBox;
    public JTextField custsuppIdTextField;
    public JTextField custsuppNameTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JTextField stkQtyTextField;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    private BindingGroup bindingGroup;

    /**
     * Validate input
     */
    private boolean validateInput(Map<String, Object> columnToValueMapping) {
        // Checks run in a fixed order and stop at the first failure, which also decides which
        // field receives focus. Any unexpected exception is logged, shown, and counts as invalid.
        try {
            {
                String uom = componentBindingSourceEpCart.getUom();
                if (uom == null || uom.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_1", "Please input uom", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomComboBox.requestFocusInWindow();
                    return false;
                }

                String uomId = componentBindingSourceEpCart.getUomId();
                if (uomId == null || uomId.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_2", "Please input uom id", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomIdTextField.requestFocusInWindow();
                    return false;
                }

                if (componentBindingSourceEpCart.getListPrice() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_3", "Please input list price", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    listPriceTextField.requestFocusInWindow();
                    return false;
                }

                String discChr = componentBindingSourceEpCart.getDiscChr();
                if (discChr == null || discChr.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_4", "Please input disc chr", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    discChrTextField.requestFocusInWindow();
                    return false;
                }

                if (componentBindingSourceEpCart.getDiscNum() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_5", "Please input disc num", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    discNumTextField.requestFocusInWindow();
                    return false;
                }

                if (componentBindingSourceEpCart.getNetPrice() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_6", "Uom ratio is not valid", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    netPriceTextField.requestFocusInWindow();
                    return false;
                }


                // With attributes, quantities come from the attribute matrix, so the quantity
                // fields are not checked. Instead, at least one satisfied matrix entry and an
                // integer ratio are required.
                if (isAttributeApplicable(columnToValueMapping)) {
                    if (attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans().isEmpty()) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        attributeMatrixPanel.requestFocusInWindow();
                        return false;
                    }

                    String uomRatio = uomRatioTextField.getText();
                    if (uomRatio == null || uomRatio.length() == 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        uomRatioTextField.requestFocusInWindow();
                        return false;
                    } else {
                        try {
                            // The ratio text must parse as a whole number. For example, "2"
                            // passes, while "2.5" or "1,000" fails and shows MSG_ID_9.
                            Integer integer = new Integer(uomRatio);
                            return true;
                        } catch (Throwable throwable) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_9", "Uom ratio is not valid", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            uomRatioTextField.requestFocusInWindow();
                            return false;
                        }
                    }
                } else {
                    // Without attributes, the bound entity must carry uom qty, stk qty and uom
                    // ratio.
                    if (componentBindingSourceEpCart.getUomQty() == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        uomQtyTextField.requestFocusInWindow();
                        return false;
                    }

                    if (componentBindingSourceEpCart.getStkQty() == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_10", "Please input stk qty", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        stkQtyTextField.requestFocusInWindow();
                        return false;
                    }

                    if (componentBindingSourceEpCart.getUomRatio() == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        uomRatioTextField.requestFocusInWindow();
                        return false;
                    }
                }

            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Check whether the attributes are applied
     */
    private boolean isAttributeApplicable(Map<String, Object> columnToValueMapping) {
        try {
            // A missing key is treated the same as an empty value.
            String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString();
            String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString();

            // Attributes apply when either attribute id is non-empty.
            return (stkattr1Id != null && stkattr1Id.length() != 0) || (stkattr2Id != null && stkattr2Id.length() != 0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Calculate stock quantity
     */
    private void calculateStkQty() {
        // The field is cleared before parsing, so it is left blank, not stale, whenever either
        // input fails to parse.
        stkQtyTextField.setText(null);

        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = componentBindingSourceEpCart.getStkId();
        try {
            // Commas are stripped before parsing, so "1,200" is read as 1200. Empty or non-numeric
            // text ends the method with only a console line.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateStkQty: " + throwable);
            return;
        }

        BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(uomQty, uomRatio, stkId);
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * Calculate UOM ratio
     */
    private void calculateUomRatio() {
        // The field is cleared first, so it stays blank when either quantity fails to parse.
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = componentBindingSourceEpCart.getStkId();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateUomRatio: " + throwable);
            return;
        }

        BigDecimal uomRatio = com.solrolin.epbtls.maths.Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Calculate net price
     */
    private void calculateNetPrice() {
        // The field is cleared first, so a failed parse leaves no net price from an earlier
        // calculation.
        netPriceTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // The discount number comes from the discount text, not from the discount number
            // field. That field is then overwritten to match at the end.
            discNum = com.solrolin.epbtls.maths.Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        BigDecimal netPrice = com.solrolin.epbtls.maths.Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Calculate discount
     */
    private void calculateDiscount() {
        // All three discount outputs are cleared, including the bound entity value, so a parse
        // failure never leaves an old discount behind.
        discChrTextField.setText(null);
        discNumTextField.setText(null);
        componentBindingSourceEpCart.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        BigDecimal discNum = com.solrolin.epbtls.maths.Calculator.getDiscNum(listPrice, netPrice);
        componentBindingSourceEpCart.setDiscNum(discNum);
        // The same value is shown twice: as a percentage string in the text field and as a plain
        // number. For example, 10 becomes "10%" and "10".
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Bring up prices
     */
    private void bringUpPrices(JComponent sourceComponent) {
        // Stays null if turning off triggers throws, so the finally block re-enables triggers only
        // when they were actually turned off.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // Triggers are turned off so that writing the four price fields below does not fire
            // their own recalculation listeners. The finally block turns them back on on every
            // exit, including the early return on a parse failure.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

            String lineType = null;
            String stkId = null;
            BigDecimal uomQty = null;
            BigDecimal uomRatio = null;
            BigDecimal stkQty = null;
            try {
                // Prices are always looked up with line type "S" in this method.
                lineType = "S";
                stkId = componentBindingSourceEpCart.getStkId();
                uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                // All three quantities must parse. If any one is blank or invalid, no price lookup
                // is made and the price fields keep their current text.
                stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("bringUpPrices: " + throwable);
                return;
            }

            String custId = componentBindingSourceEpCart.getCustsuppId();
            // The price and the currency rate are both taken for the current moment, not for any
            // stored document date.
            Date docDate = new Date();
            String currId = componentBindingSourceEpCart.getCurrId();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, docDate);
            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), null, custId, docDate, null, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, true);
            String discChr = sellingPriceBean.getDiscChr();
            BigDecimal discNum = sellingPriceBean.getDiscNum();
            BigDecimal listPrice = sellingPriceBean.getListPrice();
            BigDecimal netPrice = sellingPriceBean.getNetPrice();
            discChrTextField.setText(discChr);
            // A null result from the price lookup clears that field instead of showing "null".
            discNumTextField.setText(discNum == null ? null : discNum.toString());
            listPriceTextField.setText(listPrice == null ? null : listPrice.toString());
            netPriceTextField.setText(netPrice == null ? null : netPrice.toString());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Get store name by store Id
     */
    private String getStoreName(String storeId) {
        try {
            // Returns null both when no store matches the id and when the query fails.
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return null;
            }

            return storemas.getName();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Bring up customer information
     */
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers bound to the customer id field are suspended, so setting the name and
            // currency below does not trigger further lookups. The finally block always restores
            // them.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custsuppIdTextField);

            String custId = custsuppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty id clears the name but leaves the currency as it was.
            if (custId == null || custId.length() == 0) {
                custsuppNameTextField.setText(null);
                return;
            }

            // The customer is matched on both id and the home organisation, so an id from another
            // organisation finds nothing and clears the name.
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                custsuppNameTextField.setText(null);
                return;
            }

            custsuppNameTextField.setText(customer.getName());
            // The currency follows the customer each time a customer is found.
            currIdComboBox.setSelectedItem(customer.getCurrId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Get model index
     */
    private int getModelIndex(JTable jTable) {
        try {
            // Returns -1 unless exactly one row is selected, so multi-selection and no selection
            // are treated alike.
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            // The view index is converted so that sorting or filtering of the table does not point
            // at the wrong model row.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            // Any failure is reported as -1, the same as having no single selection.
            return -1;
        }
    }

    /**
     * Get column name
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            // Returns null for -1 or an index past the last column. Other negative indexes reach
            // the model and fall into the catch.
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            // Names are trimmed and upper-cased so comparisons ignore case and padding, and a null
            // name becomes "".
            String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
            return smoothedColumnName;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
