package com.solrolin.app.sast.ui;

import com.bririren.pst.entity.EpCart;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.Icon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Internal frame that edits one EpCart line (stock, UOM, quantity, prices, customer, currency) and
 * shows related stock, stock quantity, price and sales-history tables, filled by background
 * filtering threads.
 */
public class SAST extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final FilteringThread filteringThread = new FilteringThread();
    private final NoCodeFilteringThread noCodeFilteringThread = new NoCodeFilteringThread();
    /**
     * Only this thread is created on demand, so it can still be null when the frame closes and is
     * checked before interrupting.
     */
    private InvStoreAttrSumGetterThread invStoreAttrSumGetterThread = null;
    private final SalesHistoryFilteringThread salesHistoryFilteringThread = new SalesHistoryFilteringThread();
    private EpCart componentBindingSourceEpCart;
    public JTable crnNoCodeTable;
    public JTable crnTable;
    public CurrencyComboBox currIdComboBox;
    public GeneralLovButton custIdLovButton;
    public JTextField custsuppIdTextField;
    public JTextField custsuppNameTextField;
    public JTextField discChrTextField;
    public JTable doNoCodeTable;
    public JTable doTable;
    public JTable drnNoCodeTable;
    public JTable drnTable;
    public JTable epCartTable;
    public JTable historyLineBeanTable;
    public JTable historyNoCodeTable;
    public JTable invNoCodeTable;
    public JTable invStoreAttrSumTable;
    public JTable invTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JTable quotNoCodeTable;
    public JTable quotTable;
    public JTable retailSellingPriceBeanTable;
    public JTable rncNoCodeTable;
    public JTable rncTable;
    public JTable sellingPriceBeanTable;
    public JTextField stkQtyTextField;
    public JTable stkmasAltTable;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public JTable stkqtyTable;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;

    /**
     * Attaches the field-to-field recalculation triggers; any failure while registering them is
     * logged and shown rather than stopping the frame.
     */
    private void setupTriggers() {
        try {
            // Each listener turns off the UI triggers first and turns them back on afterwards, so
            // values it writes into other bound fields do not fire their own listeners and start a
            // loop between quantity, ratio and price fields.
            EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The ratio is looked up from the stock's current UOM to the newly selected
                    // UOM, then stock quantity is recalculated from it.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String stkId = componentBindingSourceEpCart.getStkId();
                    String uomId = uomIdTextField.getText();
                    String toUomId = (String) uomComboBox.getSelectedItem();
                    BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                    // getUomRatio's result is dereferenced directly, so a null ratio would throw
                    // here and skip turnOnUiTriggers, leaving the triggers off.
                    uomRatioTextField.setText(uomRatio.toString());
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Changing the UOM quantity recalculates stock quantity.
            EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    // Prices are brought up after triggers are back on, so price changes made by
                    // bringUpPrices can fire the price listeners and recalculate net price or
                    // discount.
                    bringUpPrices(uomQtyTextField);
                }
            });
            // A ratio change takes the same path as a quantity change: stock quantity is
            // recalculated, then prices are refreshed.
            EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    bringUpPrices(uomRatioTextField);
                }
            });
            // Editing stock quantity runs the reverse calculation, deriving the UOM ratio instead
            // of overwriting the typed stock quantity.
            EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                    calculateUomRatio();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    bringUpPrices(stkQtyTextField);
                }
            });
            // List price and discount both feed net price; net price in turn feeds discount, and
            // the triggers being off stops these three from bouncing between each other.
            EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // A customer id accepted by the LOV fills the customer details and refreshes sales
            // history; a blank id clears the name and the cart's customer. Any other unrecognised
            // text leaves the cart and history unchanged.
            EpbApplicationUtility.findBinding(custsuppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custsuppIdTextField);
                    if (custIdLovButton.getLov().validateFromResultList(custsuppIdTextField.getText())) {
                        bringUpCustomerInformation();
                        componentBindingSourceEpCart.setCustsuppId(custsuppIdTextField.getText());
                        salesHistoryTriggerFiltering();
                    } else if (custsuppIdTextField.getText() == null || custsuppIdTextField.getText().trim().length() == 0) {
                        custsuppNameTextField.setText(null);
                        componentBindingSourceEpCart.setCustsuppId(null);
                        salesHistoryTriggerFiltering();
                    }
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // getSelectedItem() is dereferenced, so this listener assumes a currency is
                    // always selected.
                    componentBindingSourceEpCart.setCurrId(currIdComboBox.getSelectedItem().toString());
                    salesHistoryTriggerFiltering();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Frees every table model before the worker threads are told to stop and the frame is
     * disposed.
     */
    private void doFormInternalFrameClosing() {
        ((EpbTableModel) stkmasTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasRetTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasAltTable.getModel()).cleanUp();
        ((EpbTableModel) epCartTable.getModel()).cleanUp();
        ((EpbTableModel) stkqtyTable.getModel()).cleanUp();
        ((EpbTableModel) historyLineBeanTable.getModel()).cleanUp();
        ((EpbTableModel) quotTable.getModel()).cleanUp();
        ((EpbTableModel) doTable.getModel()).cleanUp();
        ((EpbTableModel) invTable.getModel()).cleanUp();
        ((EpbTableModel) rncTable.getModel()).cleanUp();
        ((EpbTableModel) crnTable.getModel()).cleanUp();
        ((EpbTableModel) drnTable.getModel()).cleanUp();
        ((EpbTableModel) historyNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) quotNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) doNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) invNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) rncNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) crnNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) drnNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) sellingPriceBeanTable.getModel()).cleanUp();
        ((EpbTableModel) retailSellingPriceBeanTable.getModel()).cleanUp();

        // scheduleStop asks the filtering threads to finish rather than waiting for them, so
        // closing does not block the UI.
        filteringThread.scheduleStop();
        noCodeFilteringThread.scheduleStop();
        salesHistoryFilteringThread.scheduleStop();
        if (invStoreAttrSumGetterThread != null) {
            // The attribute-sum thread is interrupted instead, and its table is cleaned only after
            // that.
            invStoreAttrSumGetterThread.interrupt();
        }
        ((EpbTableModel) invStoreAttrSumTable.getModel()).cleanUp();

        dispose();
    }

    /**
     * Scales the stock image to the label before showing it.
     */
    private void loadPicture(String stkId) {
        Icon stkImage = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(stkImage);
    }

    /**
     * Reloads the alternative and related stock tables for one stock id; a null id only empties
     * both tables.
     */
    private void loadAlternativeAndRelated(String stkId) {
        try {
            if (stkId == null) {
                EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                stkmasAltEpbTableModel.cleanUp();
                EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                stkmasRetEpbTableModel.cleanUp();
                return;
            }
            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            stkmasAltEpbTableModel.cleanUp();
            // Selects STKMAS_ALT rows where ORG_ID equals the home org and STK_ID equals stkId,
            // sorted by STK_ID_ALT with the flag true.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKMAS_ALT", new String[]{"STK_ID_ALT", "REMARK", "STK_ID", "ORG_ID","REC_KEY","TIME_STAMP","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID"}, new String[]{"ORG_ID", "STK_ID"}, new String[]{"=", "="}, new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}, null, null, new String[]{"STK_ID_ALT"}, new boolean[]{true});
            stkmasAltEpbTableModel.query(sql);
            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            stkmasRetEpbTableModel.cleanUp();
            // Same query shape against STKMAS_RET, sorted by STK_ID_RET. The alternative table is
            // already loaded if this part fails.
            String sqlForRet = EpbApplicationUtility.getAssembledSqlForOracle("STKMAS_RET", new String[]{"STK_ID_RET", "REMARK", "STK_ID", "ORG_ID","REC_KEY","TIME_STAMP","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID"}, new String[]{"ORG_ID", "STK_ID"}, new String[]{"=", "="}, new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}, null, null, new String[]{"STK_ID_RET"}, new boolean[]{true});
            stkmasRetEpbTableModel.query(sqlForRet);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private BindingGroup bindingGroup;
}
