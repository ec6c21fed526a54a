package com.solrolin.app.mldn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mlchg;
import com.bririren.pst.entity.Mldchg;
import com.bririren.pst.entity.Mldmas;
import com.solrolin.app.mldn.internal.MldchgRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class MLDN
        extends javax.swing.JInternalFrame
        implements EpbApplication {

    private final MldchgRenderingConvertor mldchgRenderingConvertor = new MldchgRenderingConvertor();
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem viewSourceItemMenu;
    private String docdateSysSetting = "N";

    /**
     * Builds the key columns for a new detail row under the selected line; the line's REC_KEY
     * becomes the detail's master key. On any failure an empty map is returned after the error is
     * shown.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMlddtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negative rec key from the clock marks the detail row as new, so it cannot collide
            // with the positive keys of saved rows; two calls in the same millisecond get the same
            // key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }
    private final Map<String, Object> parameterMap = new HashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineCascadingModule mldlineOnlineCascadingModule;
    private OnlineCascadingModule mldchgOnlineCascadingModule;
    private OnlineCascadingModule mlddtlOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Defaults for a new header: home org, location and user, status 'A', today's date, and home
     * currency for both the document and shipping currency, so the rate starts at 1.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Mldmas mldmas = new Mldmas();
        mldmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        mldmas.setLocId(applicationHomeVariable.getHomeLocId());
        mldmas.setStatusFlg(new Character('A'));
        mldmas.setUserId(applicationHomeVariable.getHomeUserId());
        mldmas.setDocDate(new Date(System.currentTimeMillis()));
        mldmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        mldmas.setShipCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        mldmas.setCurrRate(new BigDecimal("1"));
        return mldmas;
    }

    /**
     * Each listener turns the UI triggers off while it writes dependent fields and turns them back
     * on afterwards, so its own writes do not fire listeners again and loop.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currencyComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currencyComboBox);
                    // The rate is looked up for the newly picked currency on the header's document
                    // date.
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(vslIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, vslIdTextField);
                    // The vessel details are brought in only when the typed id matches an entry in
                    // the lookup list; a typed value that does not match leaves the other fields
                    // as they are.
                    if (vslIdLovButton.getLov().validateFromResultList(vslIdTextField.getText())) {
                        brindUpVsl();
                    }
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(mlownerIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent pse) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, mlownerIdTextField);
                            // Clearing the owner id also clears the owner name, so a stale name
                            // does not stay behind; a non-empty id that does not match the lookup
                            // leaves the name unchanged.
                            if (mlownerIdTextField.getText() == null || "".equals(mlownerIdTextField.getText())) {
                                mlownerNameTextField.setText(null);
                            } else {
                                if (mlownerIdLovButton.getLov().validateFromResultList(mlownerIdTextField.getText())) {
                                    brindUpMlowner();
                                }
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
            EpbApplicationUtility.findBinding(consIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent pse) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, consIdTextField);
                            if (consIdLovButton.getLov().validateFromResultList(consIdTextField.getText())) {
                                brindUpCons();
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
            EpbApplicationUtility.findBinding(shipIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent pse) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, shipIdTextField);
                            if (shipIdLovButton.getLov().validateFromResultList(shipIdTextField.getText())) {
                                brindUpShip();
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets up the line table's right-click View Source item and recalculates the totals each time
     * the line data model finishes loading or changing.
     */
    private void setupListeners() {
        try {
            //put View Source item in Context Popup menu
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MLDN.class.getSimpleName(),
                    "MSG_ID_7", "View Source", null);
            viewSourceItemMenu = new JMenuItem("View Source");
            // The caption comes from the message table, with "View Source" as the fallback text.
            viewSourceItemMenu.setText(epMsg.getMsg());
            viewSourceItemMenu.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    doViewSource();
                }
            });
            rightClickMenu.add(viewSourceItemMenu);
            mldlineTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(final MouseEvent e) {
                    action(e);
                }

                private void action(final MouseEvent e) {

                    try {
                        int mods = e.getModifiers();
                        // Only a right-button click opens the menu; other clicks pass through to
                        // the table.
                        if ((mods & InputEvent.BUTTON3_MASK) != 0) {
                            rightClickMenu.show(mldlineTable, e.getX(), e.getY());
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            EpbTableModel epbTableModel = (EpbTableModel) (mldlineTable.getModel());
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Uses the bound header's document date, not the date picker's text, so the rate follows the
     * value that will be saved.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currencyComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(mlownerIdTextField, mlownerIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consIdTextField, consIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipIdTextField, shipIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custCityIdTextField, custCityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custCountryIdTextField, custCountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custStateIdTextField, custStateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consCityIdTextField, consCityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consCountryIdTextField, consCountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consStateIdTextField, consStateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipCityIdTextField, shipCityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipCountryIdTextField, shipCountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipStateIdTextField, shipStateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(mllocIdTextField, mlLocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
    }

    /**
     * A missing or non-string CURR_ID_P is passed on as null. Returns null when the lookup throws,
     * so callers must handle a null rate.
     */
    private BigDecimal getCurrRateP(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String purCurrId = (columnToValueMapping.get("CURR_ID_P") instanceof String)
                    ? (String) columnToValueMapping.get("CURR_ID_P")
                    : null;
            // The purchase rate is taken on the date shown in the picker.
            BigDecimal PurCurrRate = EpbCommonQueryUtility.getCurrRate(orgId, purCurrId, docDateDatePicker.getDate());
            return PurCurrRate;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private void setupCharge(java.math.BigDecimal recKey) {
        try {
            // Only charges flagged 'E' are copied in, in charge number order, so the rows come out
            // in a fixed order.
            List<Mlchg> mlchgs = EpbApplicationUtility.getEntityBeanResultList(Mlchg.class, "SELECT * FROM MLCHG WHERE CHG_FLG = 'E' ORDER BY CHG_NO ASC", java.util.Collections.EMPTY_LIST);
            // With no charge templates nothing is persisted and the header is neither refreshed
            // nor marked modified.
            if (mlchgs == null || mlchgs.isEmpty()) {
                return;
            }
            List entitiesToPersist = new ArrayList();
            // Read once before the loop so each charge row gets the next key in sequence instead
            // of another clock reading that might repeat.
            long recKeyInit = System.currentTimeMillis();
            for (Mlchg mlchg : mlchgs) {
                Mldchg mldchg = new Mldchg();
                // The header rec key serves as both main and master key, because charge rows hang
                // directly off the header; a null header key leaves both null.
                mldchg.setMainRecKey((recKey == null) ? null
                        : recKey.toBigInteger());
                mldchg.setMasRecKey((recKey == null) ? null
                        : recKey.toBigInteger());
                // Keys count up from one clock reading and are negated, so rows in one batch never
                // share a key: a reading of 1000 gives -1001, -1002 and so on.
                mldchg.setRecKey(new BigDecimal(++recKeyInit * -1));
                mldchg.setChgNo(mlchg.getChgNo());
                mldchg.setChgId(mlchg.getChgId());
                mldchg.setChgFlg(mlchg.getChgFlg());
                // Each charge starts in home currency at rate 1 with zero amounts, so the amounts
                // are filled in later on the detail rows.
                mldchg.setChgDesc(mlchg.getName());
                mldchg.setCurrIdP(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                mldchg.setCurrRateP(BigDecimal.ONE);
                mldchg.setChgAmtP(BigDecimal.ZERO);
                mldchg.setChgAmtS(BigDecimal.ZERO);
                entitiesToPersist.add(mldchg);
            }
            if (!entitiesToPersist.isEmpty()) {
                // The header is refreshed and flagged modified only when the persist reports
                // success; a failed persist leaves the screen as it was.
                if (EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                    onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    onlineDocumentHeaderModule.setDocumentModified(true);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the source document of the selected line in the MLN application, with the home
     * location switched to the line's source location. It does nothing if no row or cell is
     * selected, or if the source location or key is missing.
     */
    private void doViewSource() {
        try {
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            int viewIndex = mldlineTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldlineTable.convertRowIndexToModel(viewIndex);
            // The bound is checked against the view row count, not the model's, so with a filtered
            // table a valid model index past the visible count is rejected.
            if (modelIndex < 0 || modelIndex >= mldlineTable.getRowCount()) {
                return;
            }
            int columnIndex = mldlineTable.getSelectedColumn();
            if (columnIndex < 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldlineEpbTableModel.getColumnToValueMapping(modelIndex);
            String srcLocId = columnToValueMapping.get("SRC_LOC_ID") == null
                    ? null
                    : (String) columnToValueMapping.get("SRC_LOC_ID");
            // Grouping commas are stripped before parsing because the cell may hold a formatted
            // number such as "1,234", which BigDecimal would reject.
            java.math.BigDecimal srcRecKey = columnToValueMapping.get("SRC_REC_KEY") == null
                    ? null
                    : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
            if (srcLocId == null || srcRecKey == null) {
                return;
            }
            // A copy is changed so this screen's own home location stays as it is.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            // This overwrites REC_KEY in the row's mapping with the source key.
            columnToValueMapping.put("REC_KEY", srcRecKey);
            EpbApplicationUtility.callEpbApplication("MLN", parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Transfer works only while a document is being edited. Unsaved changes are saved first, and
     * if the save fails the transfer is abandoned, so the dialog always works on a saved header.
     */
    private void doTransferMl() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MLDMAS", componentBindingSource);
            TransferMlDialog transferMlDialog = new TransferMlDialog(applicationHomeVariable, parameters);
            transferMlDialog.setLocationRelativeTo(null);
            transferMlDialog.setVisible(true);
            // A cancelled dialog leaves the header untouched; otherwise it is reloaded to show the
            // transferred lines.
            if (transferMlDialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Variables declaration - do not modify
    public JTextField abwNoTextField;
    public javax.swing.JLabel awbNoLabel;
    public javax.swing.JLabel billIdLabel;
    public GeneralLovButton billIdLovButton;
    public JTextField billIdTextField;
    public JTextField billNameTextField;
    private BindingGroup bindingGroup;
    private Mldmas componentBindingSource;
    public BooleanBean componentEditable;
    public JPanel consAddrInformationPanel;
    public GeneralLovButton consCityIdLovButton;
    public JTextField consCityIdTextField;
    public GeneralLovButton consCountryIdLovButton;
    public JTextField consCountryIdTextField;
    public GeneralLovButton consIdLovButton;
    public JTextField consIdTextField;
    public GeneralLovButton consStateIdLovButton;
    public JTextField consStateIdTextField;
    public JTextField currRateTextField;
    public CurrencyComboBox currencyComboBox;
    public GeneralLovButton custCityIdLovButton;
    public JTextField custCityIdTextField;
    public GeneralLovButton custCountryIdLovButton;
    public JTextField custCountryIdTextField;
    public GeneralLovButton custStateIdLovButton;
    public JTextField custStateIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public GeneralLovButton mlLocIdLovButton;
    public JTable mldlineTable;
    public JTextField mllocIdTextField;
    public GeneralLovButton mlownerIdLovButton;
    public JTextField mlownerIdTextField;
    public JTextField mlownerNameTextField;
    public GeneralLovButton shipCityIdLovButton;
    public JTextField shipCityIdTextField;
    public GeneralLovButton shipCountryIdLovButton;
    public JTextField shipCountryIdTextField;
    public GeneralLovButton shipIdLovButton;
    public JTextField shipIdTextField;
    public GeneralLovButton shipStateIdLovButton;
    public JTextField shipStateIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel consAddress1Label;
    // End of variables declaration
}
