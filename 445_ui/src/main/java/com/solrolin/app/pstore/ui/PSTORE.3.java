package com.solrolin.app.pstore.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PSTORE extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ProstorestkTableListSelectionListener prostorestkTableListSelectionListener = new ProstorestkTableListSelectionListener();
    private final ProstoreStoreTableCellEditorListener prostoreStoreTableCellEditorListener = new ProstoreStoreTableCellEditorListener();
    private final ProstoreStoreTableDataModelListener prostoreStoreTableDataModelListener = new ProstoreStoreTableDataModelListener();
    private final ProstorestkTableDataModelListener prostorestkTableDataModelListener = new ProstorestkTableDataModelListener();
    private String newItemSetting = "Y";
    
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
    public JTable historyTable;
    private JPanel infoStoreJPanel;
    public JSplitPane innerVerticalSplitPane;
    private JSplitPane lowerSplitPane;
    public JLabel pictureLabel;
    public JTable prostoreStoreTable;
    public JTable prostorestkTable;
    public JTable qtyTable;
    public JComboBox stkId2ComboBox;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    private GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    private GeneralCollectorButton suppIdCollectorButton;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JSplitPane verticalSplitPane;
    public JButton viewPlanButton;

    private void postSetParameters() {
       
    }
    
    private void customizeUI() {
        try {
            Map<Component, Component> mapping;
            
            mapping = EpbApplicationUtility.customizeSplitPane(lowerSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(infoStoreJPanel)).shrink();
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            
            // The NEWITEM app setting replaces the default; a missing setting comes back as null
            // and falls back to "Y", keeping the field's initial value.
            newItemSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "NEWITEM");
            newItemSetting = newItemSetting == null ? "Y" : newItemSetting;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void setupTriggers() {

    }
    
    /**
     * Registers the table listeners and wraps each collector button's action
     * so that the matching single-value fields are disabled while records are selected.
     */
    private void setupListeners() {
        // Any failure here is logged and shown, and all registrations after the failing one are
        // left undone.
        try {
            // Listeners are registered on the selection model and on the underlying data models
            // rather than the JTables, so they react to data reloads as well as user actions.
            prostorestkTable.getSelectionModel().addListSelectionListener(prostorestkTableListSelectionListener);
            // The cell editor listener is attached to the editor shared by all Object-typed
            // columns, so it fires for any cell edited through that default editor.
            prostoreStoreTable.getDefaultEditor(Object.class).addCellEditorListener(prostoreStoreTableCellEditorListener);
            ((EpbTableModel) prostorestkTable.getModel()).getDataModel().addDataModelListener(prostorestkTableDataModelListener);
            ((EpbTableModel) prostoreStoreTable.getModel()).getDataModel().addDataModelListener(prostoreStoreTableDataModelListener);

            // The collector button's first registered listener is taken out and re-run inside a
            // wrapper, so the field toggling always happens after the collector has updated its
            // selected records; this assumes the button has at least one listener, otherwise the
            // array access throws and the outer catch skips every later button.
            final ActionListener stkIdCollectorButtonActionListener = stkIdCollectorButton.getActionListeners()[0];
            stkIdCollectorButton.removeActionListener(stkIdCollectorButtonActionListener);
            stkIdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    stkIdCollectorButtonActionListener.actionPerformed(e);
                    // A null selection and an empty selection both count as no records chosen, so
                    // the single-value stock fields stay enabled in either case.
                    boolean selectedRecordsEmpty = stkIdCollectorButton.getSelectedRecords() == null || stkIdCollectorButton.getSelectedRecords().isEmpty();
                    // Both the first and second stock code fields are disabled together, because a
                    // collected set of stock records takes the place of either single stock entry.
                    stkIdComboBox.setEnabled(selectedRecordsEmpty);
                    stkId2ComboBox.setEnabled(selectedRecordsEmpty);
                    stkIdTextField.setEnabled(selectedRecordsEmpty);
                    stkNameTextField.setEnabled(selectedRecordsEmpty);
                    stkIdLovButton.setEnabled(selectedRecordsEmpty);
                    stkId2TextField.setEnabled(selectedRecordsEmpty);
                    stkName2TextField.setEnabled(selectedRecordsEmpty);
                    stkId2LovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            // The same wrap-and-rerun pattern as the stock button: the original listener must run
            // first so getSelectedRecords reflects the new choice.
            final ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    brandIdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = brandIdCollectorButton.getSelectedRecords() == null || brandIdCollectorButton.getSelectedRecords().isEmpty();
                    brandIdTextField.setEnabled(selectedRecordsEmpty);
                    brandNameTextField.setEnabled(selectedRecordsEmpty);
                    brandIdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            // Each category level from 1 to 8 repeats this pattern independently; a selection at
            // one level disables only that level's code, name and LOV button.
            final ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat1IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat1IdCollectorButton.getSelectedRecords() == null || cat1IdCollectorButton.getSelectedRecords().isEmpty();
                    cat1IdTextField.setEnabled(selectedRecordsEmpty);
                    cat1NameTextField.setEnabled(selectedRecordsEmpty);
                    cat1IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat2IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat2IdCollectorButton.getSelectedRecords() == null || cat2IdCollectorButton.getSelectedRecords().isEmpty();
                    cat2IdTextField.setEnabled(selectedRecordsEmpty);
                    cat2NameTextField.setEnabled(selectedRecordsEmpty);
                    cat2IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat3IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat3IdCollectorButton.getSelectedRecords() == null || cat3IdCollectorButton.getSelectedRecords().isEmpty();
                    cat3IdTextField.setEnabled(selectedRecordsEmpty);
                    cat3NameTextField.setEnabled(selectedRecordsEmpty);
                    cat3IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat4IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat4IdCollectorButton.getSelectedRecords() == null || cat4IdCollectorButton.getSelectedRecords().isEmpty();
                    cat4IdTextField.setEnabled(selectedRecordsEmpty);
                    cat4NameTextField.setEnabled(selectedRecordsEmpty);
                    cat4IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat5IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat5IdCollectorButton.getSelectedRecords() == null || cat5IdCollectorButton.getSelectedRecords().isEmpty();
                    cat5IdTextField.setEnabled(selectedRecordsEmpty);
                    cat5NameTextField.setEnabled(selectedRecordsEmpty);
                    cat5IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat6IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat6IdCollectorButton.getSelectedRecords() == null || cat6IdCollectorButton.getSelectedRecords().isEmpty();
                    cat6IdTextField.setEnabled(selectedRecordsEmpty);
                    cat6NameTextField.setEnabled(selectedRecordsEmpty);
                    cat6IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat7IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat7IdCollectorButton.getSelectedRecords() == null || cat7IdCollectorButton.getSelectedRecords().isEmpty();
                    cat7IdTextField.setEnabled(selectedRecordsEmpty);
                    cat7NameTextField.setEnabled(selectedRecordsEmpty);
                    cat7IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat8IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat8IdCollectorButton.getSelectedRecords() == null || cat8IdCollectorButton.getSelectedRecords().isEmpty();
                    cat8IdTextField.setEnabled(selectedRecordsEmpty);
                    cat8NameTextField.setEnabled(selectedRecordsEmpty);
                    cat8IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            // The supplier collector follows the same rule: while any supplier records are
            // collected, the single supplier code, name and LOV lookup are disabled.
            final ActionListener suppIdCollectorButtonActionListener = suppIdCollectorButton.getActionListeners()[0];
            suppIdCollectorButton.removeActionListener(suppIdCollectorButtonActionListener);
            suppIdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    suppIdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = suppIdCollectorButton.getSelectedRecords() == null || suppIdCollectorButton.getSelectedRecords().isEmpty();
                    suppIdTextField.setEnabled(selectedRecordsEmpty);
                    suppNameTextField.setEnabled(selectedRecordsEmpty);
                    suppIdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * register relative parameters for dataModel
     * @param epbTableModel DataSource for JTables
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        // Registers the home charset, organisation, location, app code and user as named
        // parameters on the given table model.
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each table model is cleaned up before the frame is disposed; if any cleanup throws, the
     * remaining models are left and dispose is not reached.
     */
    private void doFormWindowClosing() {
        try {
            ((EpbTableModel)this.historyTable.getModel()).cleanUp();
            ((EpbTableModel)this.qtyTable.getModel()).cleanUp();
            ((EpbTableModel)this.prostoreStoreTable.getModel()).cleanUp();
            ((EpbTableModel)this.prostorestkTable.getModel()).cleanUp();
            
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private int getModelIndex(JTable jTable){
        try {
            // Returns -1 unless exactly one row is selected, so callers get no index when the
            // selection is empty or spans several rows.
            if(jTable.getSelectedRowCount() != 1){
                return -1;
            }else{
                int rowIndex = jTable.getSelectedRows()[0];
                // The view index is converted to the model index so that a sorted or filtered
                // table still maps to the right data row.
                return jTable.convertRowIndexToModel(rowIndex);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Errors also yield -1, so callers treat a failure the same as having no single
            // selection.
            return -1;
        }
    }

    /**
     * The stock image is scaled to fit pictureLabel, so the label should already be sized when
     * this is called.
     */
    private void loadPicture(String stkId) {
        Icon stkImage = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(stkImage);
    }

    /**
     * Only the view plan button follows this flag.
     */
    private void setButtonEnable(boolean bool){
        viewPlanButton.setEnabled(bool);
    }
}
