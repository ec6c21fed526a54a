package com.solrolin.app.procurehq.ui;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Internal frame for this application's screen. It wires collector buttons, table listeners and
 * price/currency triggers onto components and a binding group that must already be populated
 * before these setup methods run.
 */
public class PROCUREHQ extends javax.swing.JInternalFrame
        implements com.solrolin.epbfrw.EpbApplication {

    /**
     * Home variables supply the home organisation id that every currency, rate and supplier lookup
     * on this screen is scoped to.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    // Listener members
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final HqPoPoolLogTableSelectionListener hqPoPoolLogTableSelectionListener = new HqPoPoolLogTableSelectionListener();
    private final JTableCacheDataCacheModelListener jTableCacheDataCacheModelListener = new JTableCacheDataCacheModelListener();
    private final InvStoreAttrTableDataModelListener invStoreAttrTableDataModelListener = new InvStoreAttrTableDataModelListener();
    private final InvStoreAttrTableCellEditorListener invStoreAttrTableCellEditorListener = new InvStoreAttrTableCellEditorListener();
    /**
     * Off-screen table whose model is cast to EpbTableModel in setupListeners. Its data-model
     * listener only attaches if that cast succeeds; otherwise the whole listener setup stops at
     * that point.
     */
    private final JTable jTableCache = new JTable();
    private GeneralCollectorButton brandIdCollectorButton;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    private GeneralCollectorButton cat1IdCollectorButton;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    private GeneralCollectorButton cat2IdCollectorButton;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    private GeneralCollectorButton cat3IdCollectorButton;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    private GeneralCollectorButton cat4IdCollectorButton;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    private GeneralCollectorButton cat5IdCollectorButton;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    private GeneralCollectorButton cat6IdCollectorButton;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    private GeneralCollectorButton cat7IdCollectorButton;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    private GeneralCollectorButton cat8IdCollectorButton;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField discChrTextField;
    public JTable hqPoPoolLogTable;
    public JSplitPane innerVerticalSplitPane;
    public JTable invStoreAttrTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JComboBox stkId2ComboBox;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    private GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public JTable stkmasTable;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JSplitPane verticalSplitPane;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
    }

    /**
     * Defaults the currency to the organisation's home currency with a rate of "1". Any failure is
     * logged and shown to the user, not rethrown, so the screen still opens with whatever defaults
     * were already applied.
     */
    private void customizeUI() {
        try {
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            currIdComboBox.setSelectedItem(currId);
            currRateTextField.setText("1");
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Order matters here. Each collector button must already have at least one action listener,
     * because getActionListeners()[0] throws on an empty array. That exception would skip every
     * later registration in this method, including the table listeners.
     */
    private void setupListeners() {
        try {
            // Each collector button keeps its original action; the single-value fields are disabled while records are collected
            final java.awt.event.ActionListener stkIdCollectorButtonActionListener = stkIdCollectorButton.getActionListeners()[0];
            stkIdCollectorButton.removeActionListener(stkIdCollectorButtonActionListener);
            stkIdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            stkIdCollectorButtonActionListener.actionPerformed(e);


                            // Null and an empty list are treated the same. The single-value stock
                            // fields are re-enabled only when nothing is collected, so a user
                            // cannot enter both a single id and a collected set.
                            boolean empty = stkIdCollectorButton.getSelectedRecords() == null || stkIdCollectorButton.getSelectedRecords().isEmpty();

                            // Both stock id sets, the primary and the second, are locked together
                            // by the one stock collector.
                            stkIdComboBox.setEnabled(empty);
                            stkId2ComboBox.setEnabled(empty);
                            stkIdTextField.setEnabled(empty);
                            stkNameTextField.setEnabled(empty);
                            stkIdLovButton.setEnabled(empty);
                            stkId2TextField.setEnabled(empty);
                            stkName2TextField.setEnabled(empty);
                            stkId2LovButton.setEnabled(empty);


                        }
                    });
            // The same wrapping pattern repeats for brand and for category levels 1 to 8. Each
            // collector only toggles its own id, name and LOV controls.
            final java.awt.event.ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            brandIdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = brandIdCollectorButton.getSelectedRecords() == null || brandIdCollectorButton.getSelectedRecords().isEmpty();

                            brandIdTextField.setEnabled(empty);
                            brandNameTextField.setEnabled(empty);
                            brandIdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat1IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat1IdCollectorButton.getSelectedRecords() == null || cat1IdCollectorButton.getSelectedRecords().isEmpty();

                            cat1IdTextField.setEnabled(empty);
                            cat1NameTextField.setEnabled(empty);
                            cat1IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat2IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat2IdCollectorButton.getSelectedRecords() == null || cat2IdCollectorButton.getSelectedRecords().isEmpty();

                            cat2IdTextField.setEnabled(empty);
                            cat2NameTextField.setEnabled(empty);
                            cat2IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat3IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat3IdCollectorButton.getSelectedRecords() == null || cat3IdCollectorButton.getSelectedRecords().isEmpty();

                            cat3IdTextField.setEnabled(empty);
                            cat3NameTextField.setEnabled(empty);
                            cat3IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat4IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat4IdCollectorButton.getSelectedRecords() == null || cat4IdCollectorButton.getSelectedRecords().isEmpty();

                            cat4IdTextField.setEnabled(empty);
                            cat4NameTextField.setEnabled(empty);
                            cat4IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat5IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat5IdCollectorButton.getSelectedRecords() == null || cat5IdCollectorButton.getSelectedRecords().isEmpty();

                            cat5IdTextField.setEnabled(empty);
                            cat5NameTextField.setEnabled(empty);
                            cat5IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat6IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat6IdCollectorButton.getSelectedRecords() == null || cat6IdCollectorButton.getSelectedRecords().isEmpty();

                            cat6IdTextField.setEnabled(empty);
                            cat6NameTextField.setEnabled(empty);
                            cat6IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat7IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat7IdCollectorButton.getSelectedRecords() == null || cat7IdCollectorButton.getSelectedRecords().isEmpty();

                            cat7IdTextField.setEnabled(empty);
                            cat7NameTextField.setEnabled(empty);
                            cat7IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat8IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat8IdCollectorButton.getSelectedRecords() == null || cat8IdCollectorButton.getSelectedRecords().isEmpty();

                            cat8IdTextField.setEnabled(empty);
                            cat8NameTextField.setEnabled(empty);
                            cat8IdLovButton.setEnabled(empty);


                        }
                    });
            // The default editor is shared by every Object-typed column, so this listener fires on
            // edits in all such columns of the table.
            invStoreAttrTable.getDefaultEditor(Object.class).addCellEditorListener(invStoreAttrTableCellEditorListener);
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            hqPoPoolLogTable.getSelectionModel().addListSelectionListener(hqPoPoolLogTableSelectionListener);
            ((com.solrolin.epbdtm.controller.EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheDataCacheModelListener);
            ((com.solrolin.epbdtm.controller.EpbTableModel) invStoreAttrTable.getModel()).getDataModel().addDataModelListener(invStoreAttrTableDataModelListener);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each trigger finds the binding for its component. findBinding returning null would throw on
     * addBindingListener and skip all the triggers registered after it.
     */
    private void setupTriggers() {
        try {
            org.jdesktop.beansbinding.Binding binding = null;
            binding = EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Triggers are switched off around the recalculation so that writing the net
                    // price does not fire the net-price trigger, which would recalculate the
                    // discount and loop back. The same pairing of off and on appears in every
                    // trigger below.
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            binding = EpbApplicationUtility.findBinding(discChrTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    // A discount change recalculates the net price, in the same way as a list
                    // price change.
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            binding = EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    // This is the reverse direction: editing the net price derives the discount
                    // rather than the net price.
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            // A currency change reloads the rate for today's date. If getCurrRate returns null,
            // rate.toString() throws before turnOnUiTriggers runs, and the triggers stay off.
            binding = EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    java.util.Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String currId = (String) currIdComboBox.getSelectedItem();
                    // The rate is always taken as of the current system time, not a document date.
                    java.util.Date dt = new java.util.Date(System.currentTimeMillis());
                    java.math.BigDecimal rate = EpbCommonQueryUtility.getCurrRate(orgId, currId, dt);
                    currRateTextField.setText(rate.toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            binding = EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // This is initialised to null so the finally block re-enables triggers only if
                    // they were actually turned off. An early return from the LOV validation
                    // leaves nothing to restore.
                    java.util.Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = null;
                    try {

                        // Text that is not in the LOV result list is ignored. The supplier name
                        // and currency are then left as they were.
                        if (!suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                            return;
                        }
                        bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
                        String suppId = suppIdTextField.getText();
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        // An empty supplier id returns here, after the triggers were turned off;
                        // the finally block switches them back on.
                        if (suppId == null || suppId.length() == 0) {
                            return;
                        }
                        // The supplier is looked up by id within the home organisation only.
                        Supplier sName = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", java.util.Arrays.asList(new Object[]{suppId, orgId}));
                        if (sName != null) {
                            suppNameTextField.setText(sName.getName());
                            // Switch to the supplier's currency and refresh the rate when it differs
                            if (sName.getCurrId() != null && sName.getCurrId().length() != 0 &&
                                    !sName.getCurrId().equals(currIdComboBox.getSelectedItem() + "")) {
                                // This setSelectedItem call may fire the currency-box trigger,
                                // depending on whether turnOffUiTriggers covered it. The rate is
                                // refreshed here directly either way.
                                currIdComboBox.setSelectedItem(sName.getCurrId());

                                String currId = (String) currIdComboBox.getSelectedItem();
                                java.util.Date dt = new java.util.Date(System.currentTimeMillis());
                                java.math.BigDecimal rate = EpbCommonQueryUtility.getCurrRate(orgId, currId, dt);
                                currRateTextField.setText(rate.toString()); 
                            }
                        } else {
                            // An unknown supplier leaves the name, currency and rate unchanged.
                            return;
                        }

                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    } finally {
                        // The finally block restores triggers on every path that disabled them,
                        // including after an exception that was logged and shown to the user.
                        if (bindingToListenersMapping != null) {
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    }
                    
                }
            });


        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }


    }


}
