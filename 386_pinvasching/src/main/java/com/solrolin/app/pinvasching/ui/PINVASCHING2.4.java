package com.solrolin.app.pinvasching.ui;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Internal frame for this application module. Several filter inputs pair a single-value id field
 * and LOV button with a collector button for multi-selection, and only one of the two can be used
 * at a time.
 */
public class PINVASCHING2 extends JInternalFrame implements EpbApplication {

    /**
     * The listener instances are created once per frame and shared. Each must be registered only
     * once, or its handler fires more than once per event.
     */
    private final InvStoreAttrViewTableListSelectionListener invStoreAttrViewTableListSelectionListener = new InvStoreAttrViewTableListSelectionListener();
    private final InvStoreAttrTableListSelectionListener invStoreAttrTableListSelectionListener = new InvStoreAttrTableListSelectionListener();
    private final InvStoreAttrTableCellEditorListener invStoreAttrTableCellEditorListener = new InvStoreAttrTableCellEditorListener();
    private final InvStoreAttrTableDataModelListener invStoreAttrTableDataModelListener = new InvStoreAttrTableDataModelListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    /**
     * These two worker threads are created with the frame but are started only in
     * setupListeners().
     */
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final StkMovementInfoFilteringThread stkMovementInfoFilteringThread = new StkMovementInfoFilteringThread();
    /**
     * This table is a holder for a data model that listeners watch. It is never added to the
     * visible layout here.
     */
    private final JTable jTableCache = new JTable();
    
    
    /**
     * Holds the stock ids chosen through the stock collector. The stock collector wrapper reads it
     * to decide whether the single-stock inputs are usable.
     */
    private final List<String> stkIdsFilterSelection = new ArrayList();
    public GeneralCollectorButton brandIdCollectorButton;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    public GeneralCollectorButton cat1IdCollectorButton;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public GeneralCollectorButton cat2IdCollectorButton;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public GeneralCollectorButton cat3IdCollectorButton;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public GeneralCollectorButton cat4IdCollectorButton;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public GeneralCollectorButton cat5IdCollectorButton;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public GeneralCollectorButton cat6IdCollectorButton;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public GeneralCollectorButton cat7IdCollectorButton;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public GeneralCollectorButton cat8IdCollectorButton;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    private GeneralCollectorButton docIdCollectorButton;
    public GeneralLovButton docIdLovButton;
    public JTextField docIdTextField;
    public GeneralCollectorButton fromStorecat1IdCollectorButton;
    public GeneralLovButton fromStorecat1IdLovButton;
    public JTextField fromStorecat1IdTextField;
    public JTextField fromStorecat1NameTextField;
    public GeneralCollectorButton fromStorecat2IdCollectorButton;
    public GeneralLovButton fromStorecat2IdLovButton;
    public JTextField fromStorecat2IdTextField;
    public JTextField fromStorecat2NameTextField;
    public GeneralCollectorButton fromStorecat3IdCollectorButton;
    public GeneralLovButton fromStorecat3IdLovButton;
    public JTextField fromStorecat3IdTextField;
    public JTextField fromStorecat3NameTextField;
    public JTable invStoreAttrTable;
    public JTable invStoreAttrViewTable;
    public JButton stkId2CollectorButton;
    public JComboBox stkId2ComboBox;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    public JComboBox stkIdComboBox;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    private GeneralCollectorButton storeId2CollectorButton;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
    private GeneralCollectorButton storeIdCollectorButton;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeName2TextField;
    public JTextField storeNameTextField;
    private GeneralCollectorButton storetypeId2CollectorButton;
    public GeneralLovButton storetypeId2LovButton;
    public JTextField storetypeId2TextField;
    private GeneralCollectorButton storetypeIdCollectorButton;
    public GeneralLovButton storetypeIdLovButton;
    public JTextField storetypeIdTextField;
    public JTextField storetypeName2TextField;
    public JTextField storetypeNameTextField;
    private GeneralCollectorButton toStorecat1IdCollectorButton;
    
    /**
     * Wires table, editor and data-model listeners, starts the two filtering threads, and wraps
     * each collector button. The wrappers enable the matching single-value inputs only while no
     * multi-selection is active. Call this once, after the components and table models exist.
     */
    private void setupListeners() {

        try {

            // Selection listeners are added to the selection models, not the tables. Replacing a
            // table's selection model drops these listeners.
            invStoreAttrViewTable.getSelectionModel().addListSelectionListener(invStoreAttrViewTableListSelectionListener);
            invStoreAttrTable.getSelectionModel().addListSelectionListener(invStoreAttrTableListSelectionListener);
            // This listener goes on the table's default editor for Object.class, so columns served
            // by other editors do not notify it.
            invStoreAttrTable.getDefaultEditor(Object.class).addCellEditorListener(invStoreAttrTableCellEditorListener);
            ((EpbTableModel) invStoreAttrTable.getModel()).getDataModel().addDataModelListener(invStoreAttrTableDataModelListener);
            ((EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            // Both filtering threads are started once here. Calling setupListeners() a second time
            // would call start() again on the same Thread objects, which Thread rejects with
            // IllegalThreadStateException.
            historyFilteringThread.start();
            
            stkMovementInfoFilteringThread.start();

            // Wrap each collector button's original listener so that the single-value
            // inputs beside it are disabled while a multi-selection is in effect.
            final ActionListener storeIdCollectorButtonActionListener = storeIdCollectorButton.getActionListeners()[0];
            storeIdCollectorButton.removeActionListener(storeIdCollectorButtonActionListener);
            // The wrapped listener runs first, so getSelectedRecords() reflects the choice just
            // made. A null or empty selection re-enables the single-value inputs; any selected
            // record disables them so one code and a list cannot be used together.
            storeIdCollectorButton.addActionListener((ActionEvent e) -> {
                storeIdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = storeIdCollectorButton.getSelectedRecords()==null || storeIdCollectorButton.getSelectedRecords().isEmpty();
                storeIdTextField.setEnabled(boo);
                storeNameTextField.setEnabled(boo);
                storeIdLovButton.setEnabled(boo);
                });

            final ActionListener storeId2CollectorButtonActionListener = storeId2CollectorButton.getActionListeners()[0];
            storeId2CollectorButton.removeActionListener(storeId2CollectorButtonActionListener);
            storeId2CollectorButton.addActionListener((ActionEvent e) -> {
                storeId2CollectorButtonActionListener.actionPerformed(e);   
                // Same rule as the store block above, applied to the second store range.
                boolean boo = storeId2CollectorButton.getSelectedRecords()==null || storeId2CollectorButton.getSelectedRecords().isEmpty();
                storeId2TextField.setEnabled(boo);
                storeName2TextField.setEnabled(boo);
                storeId2LovButton.setEnabled(boo);
                });

            // Store type range start, following the same enable rule.
            final ActionListener storetypeIdCollectorButtonActionListener = storetypeIdCollectorButton.getActionListeners()[0];
            storetypeIdCollectorButton.removeActionListener(storetypeIdCollectorButtonActionListener);
            storetypeIdCollectorButton.addActionListener((ActionEvent e) -> {
                storetypeIdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = storetypeIdCollectorButton.getSelectedRecords()==null || storetypeIdCollectorButton.getSelectedRecords().isEmpty();
                storetypeIdTextField.setEnabled(boo);
                storetypeNameTextField.setEnabled(boo);
                storetypeIdLovButton.setEnabled(boo);
                });

            // Store type range end, following the same enable rule.
            final ActionListener storetypeId2CollectorButtonActionListener = storetypeId2CollectorButton.getActionListeners()[0];
            storetypeId2CollectorButton.removeActionListener(storetypeId2CollectorButtonActionListener);
            storetypeId2CollectorButton.addActionListener((ActionEvent e) -> {
                storetypeId2CollectorButtonActionListener.actionPerformed(e);
                boolean boo = storetypeId2CollectorButton.getSelectedRecords()==null || storetypeId2CollectorButton.getSelectedRecords().isEmpty();
                storetypeId2TextField.setEnabled(boo);
                storetypeName2TextField.setEnabled(boo);
                storetypeId2LovButton.setEnabled(boo);
                });

            // From-store categories 1 to 3 each have their own id field, name field and LOV button
            // that are locked independently.
            final ActionListener fromStorecat1IdCollectorButtonActionListener = fromStorecat1IdCollectorButton.getActionListeners()[0];
            fromStorecat1IdCollectorButton.removeActionListener(fromStorecat1IdCollectorButtonActionListener);
            fromStorecat1IdCollectorButton.addActionListener((ActionEvent e) -> {
                fromStorecat1IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = fromStorecat1IdCollectorButton.getSelectedRecords()==null || fromStorecat1IdCollectorButton.getSelectedRecords().isEmpty();
                fromStorecat1IdTextField.setEnabled(boo);
                fromStorecat1NameTextField.setEnabled(boo);
                fromStorecat1IdLovButton.setEnabled(boo);
                });

            final ActionListener fromStorecat2IdCollectorButtonActionListener = fromStorecat2IdCollectorButton.getActionListeners()[0];
            fromStorecat2IdCollectorButton.removeActionListener(fromStorecat2IdCollectorButtonActionListener);
            fromStorecat2IdCollectorButton.addActionListener((ActionEvent e) -> {
                fromStorecat2IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = fromStorecat2IdCollectorButton.getSelectedRecords()==null || fromStorecat2IdCollectorButton.getSelectedRecords().isEmpty();
                fromStorecat2IdTextField.setEnabled(boo);
                fromStorecat2NameTextField.setEnabled(boo);
                fromStorecat2IdLovButton.setEnabled(boo);
                });

            final ActionListener fromStorecat3IdCollectorButtonActionListener = fromStorecat3IdCollectorButton.getActionListeners()[0];
            fromStorecat3IdCollectorButton.removeActionListener(fromStorecat3IdCollectorButtonActionListener);
            fromStorecat3IdCollectorButton.addActionListener((ActionEvent e) -> {
                fromStorecat3IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = fromStorecat3IdCollectorButton.getSelectedRecords()==null || fromStorecat3IdCollectorButton.getSelectedRecords().isEmpty();
                fromStorecat3IdTextField.setEnabled(boo);
                fromStorecat3NameTextField.setEnabled(boo);
                fromStorecat3IdLovButton.setEnabled(boo);
                });

            // To-store categories 1 to 3 follow the same pattern as the from-store categories.
            final ActionListener toStorecat1IdCollectorButtonActionListener = toStorecat1IdCollectorButton.getActionListeners()[0];
            toStorecat1IdCollectorButton.removeActionListener(toStorecat1IdCollectorButtonActionListener);
            toStorecat1IdCollectorButton.addActionListener((ActionEvent e) -> {
                toStorecat1IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = toStorecat1IdCollectorButton.getSelectedRecords()==null || toStorecat1IdCollectorButton.getSelectedRecords().isEmpty();
                toStorecat1IdTextField.setEnabled(boo);
                toStorecat1NameTextField.setEnabled(boo);
                toStorecat1IdLovButton.setEnabled(boo);
                });

            final ActionListener toStorecat2IdCollectorButtonActionListener = toStorecat2IdCollectorButton.getActionListeners()[0];
            toStorecat2IdCollectorButton.removeActionListener(toStorecat2IdCollectorButtonActionListener);
            toStorecat2IdCollectorButton.addActionListener((ActionEvent e) -> {
                toStorecat2IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = toStorecat2IdCollectorButton.getSelectedRecords()==null || toStorecat2IdCollectorButton.getSelectedRecords().isEmpty();
                toStorecat2IdTextField.setEnabled(boo);
                toStorecat2NameTextField.setEnabled(boo);
                toStorecat2IdLovButton.setEnabled(boo);
                });

            final ActionListener toStorecat3IdCollectorButtonActionListener = toStorecat3IdCollectorButton.getActionListeners()[0];
            toStorecat3IdCollectorButton.removeActionListener(toStorecat3IdCollectorButtonActionListener);
            toStorecat3IdCollectorButton.addActionListener((ActionEvent e) -> {
                toStorecat3IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = toStorecat3IdCollectorButton.getSelectedRecords()==null || toStorecat3IdCollectorButton.getSelectedRecords().isEmpty();
                toStorecat3IdTextField.setEnabled(boo);
                toStorecat3NameTextField.setEnabled(boo);
                toStorecat3IdLovButton.setEnabled(boo);
                });

            // The document id has no name field, so only the id field and its LOV button follow
            // the selection state.
            final ActionListener docIdCollectorButtonActionListener = docIdCollectorButton.getActionListeners()[0];
            docIdCollectorButton.removeActionListener(docIdCollectorButtonActionListener);
            docIdCollectorButton.addActionListener((ActionEvent e) -> {
                docIdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = docIdCollectorButton.getSelectedRecords()==null || docIdCollectorButton.getSelectedRecords().isEmpty();
                docIdTextField.setEnabled(boo);
                docIdLovButton.setEnabled(boo);
                });

            // Replaces the stock collector's first listener with a wrapper that calls it first and
            // then locks or unlocks both stock code ranges: the combo boxes, id and name fields
            // and both LOV buttons. When the filter list is non-empty, all eight controls are
            // disabled.
            final ActionListener stkCollectorButtonActionListener = stkId2CollectorButton.getActionListeners()[0];
            stkId2CollectorButton.removeActionListener(stkCollectorButtonActionListener);
            stkId2CollectorButton.addActionListener((ActionEvent e) -> {
                stkCollectorButtonActionListener.actionPerformed(e);
                // This wrapper reads the shared stkIdsFilterSelection list rather than the
                // button's own selected records, so the enable state follows whatever the original
                // listener left in that list. A null or empty list re-enables both stock ranges.
                boolean boo = stkIdsFilterSelection==null || stkIdsFilterSelection.isEmpty();
                stkIdComboBox.setEnabled(boo);
                stkId2ComboBox.setEnabled(boo);
                stkIdTextField.setEnabled(boo);
                stkId2TextField.setEnabled(boo);
                stkNameTextField.setEnabled(boo);
                stkName2TextField.setEnabled(boo);
                stkIdLovButton.setEnabled(boo);
                stkId2LovButton.setEnabled(boo);
                // The icon shows whether a multi-selection is active: empty.png when the filter
                // list is null or empty, filled.png otherwise. The image is reloaded from the
                // classpath on every click.
                if (boo) {
                    stkId2CollectorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/empty.png")));
                } else {
                    stkId2CollectorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/filled.png")));
                }
                });

            // The brand inputs and stock categories 1 to 8 below follow the same rule: the id
            // field, name field and LOV button are enabled only when the collector's selection is
            // null or empty.
            final ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener((ActionEvent e) -> {
                brandIdCollectorButtonActionListener.actionPerformed(e);   
                boolean boo = brandIdCollectorButton.getSelectedRecords()==null || brandIdCollectorButton.getSelectedRecords().isEmpty();
                brandIdTextField.setEnabled(boo);
                brandNameTextField.setEnabled(boo);
                brandIdLovButton.setEnabled(boo);
                });

            final ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat1IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat1IdCollectorButton.getSelectedRecords()==null || cat1IdCollectorButton.getSelectedRecords().isEmpty();
                cat1IdTextField.setEnabled(boo);
                cat1NameTextField.setEnabled(boo);
                cat1IdLovButton.setEnabled(boo);
                });

            final ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat2IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat2IdCollectorButton.getSelectedRecords()==null || cat2IdCollectorButton.getSelectedRecords().isEmpty();
                cat2IdTextField.setEnabled(boo);
                cat2NameTextField.setEnabled(boo);
                cat2IdLovButton.setEnabled(boo);
                });

            final ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat3IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat3IdCollectorButton.getSelectedRecords()==null || cat3IdCollectorButton.getSelectedRecords().isEmpty();
                cat3IdTextField.setEnabled(boo);
                cat3NameTextField.setEnabled(boo);
                cat3IdLovButton.setEnabled(boo);
                });

            final ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat4IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat4IdCollectorButton.getSelectedRecords()==null || cat4IdCollectorButton.getSelectedRecords().isEmpty();
                cat4IdTextField.setEnabled(boo);
                cat4NameTextField.setEnabled(boo);
                cat4IdLovButton.setEnabled(boo);
                });

            final ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat5IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat5IdCollectorButton.getSelectedRecords()==null || cat5IdCollectorButton.getSelectedRecords().isEmpty();
                cat5IdTextField.setEnabled(boo);
                cat5NameTextField.setEnabled(boo);
                cat5IdLovButton.setEnabled(boo);
                });

            final ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat6IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat6IdCollectorButton.getSelectedRecords()==null || cat6IdCollectorButton.getSelectedRecords().isEmpty();
                cat6IdTextField.setEnabled(boo);
                cat6NameTextField.setEnabled(boo);
                cat6IdLovButton.setEnabled(boo);
                });

            final ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat7IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat7IdCollectorButton.getSelectedRecords()==null || cat7IdCollectorButton.getSelectedRecords().isEmpty();
                cat7IdTextField.setEnabled(boo);
                cat7NameTextField.setEnabled(boo);
                cat7IdLovButton.setEnabled(boo);
                });

            final ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat8IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat8IdCollectorButton.getSelectedRecords()==null || cat8IdCollectorButton.getSelectedRecords().isEmpty();
                cat8IdTextField.setEnabled(boo);
                cat8NameTextField.setEnabled(boo);
                cat8IdLovButton.setEnabled(boo);
                });

        } catch (Throwable ex) {
            // The logger is looked up by the runtime class name, so a subclass logs under its own
            // name.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
    }
    
}
