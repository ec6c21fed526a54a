package com.solrolin.app.stkqtyy.ui;
import com.solrolin.app.stkqtyy.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.VerticalLayout;

public class STKQTYY extends JInternalFrame implements EpbApplication{
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final InvStoreAttrSumTableSelectionListener invStoreAttrSumTableSelectionListener = new InvStoreAttrSumTableSelectionListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    private final InvStoreAttrSumTableMouseAdapter invStoreAttrSumTableMouseAdapter = new InvStoreAttrSumTableMouseAdapter();
    private final StkmasRetTableSelectionListener stkmasRetTableSelectionListener = new StkmasRetTableSelectionListener();
    private final StkmasAltTableSelectionListener stkmasAltTableSelectionListener = new StkmasAltTableSelectionListener();
    private final StkmasRetTableMouseAdapter stkmasRetTableMouseAdapter = new StkmasRetTableMouseAdapter();
    private final StkmasAltTableMouseAdapter stkmasAltTableMouseAdapter = new StkmasAltTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    private final FilteringThread filteringThread = new FilteringThread();
    private InvpostlineGetterThread invpostlineGetterThread = null;
    private final CustomRenderingConvertor customerRenderingConvertor = new CustomRenderingConvertor();
    private final JTable cachedJTable = new JTable();
    private int tabIndex = 0;
    boolean isReFreshStkqty = false;
    boolean isReFreshInvpostline = false;
    boolean isReFreshInvqty = false;
    boolean isReFreshStkqty2 = false;
    boolean isReFreshWhbin = false;
    private static String invattrSetId = "N";
    public javax.swing.JTextField atdQtyTextField;
    public javax.swing.JTextField atpQtyTextField;
    public javax.swing.JTable attachmentTable;
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer attributeTaskPaneContainer;
    public javax.swing.JTextField backorderQtyTextField;
    public javax.swing.JTextField grAllocateQtyTextField;
    public javax.swing.JSplitPane innerSplitPane;
    public javax.swing.JTable invStoreAttrSumTable;
    public javax.swing.JTable invpostlineTable;
    public javax.swing.JTable invqtyTable;
    public javax.swing.JTextField locatedQtyTextField;
    public javax.swing.JTextField onhandQtyTextField;
    public javax.swing.JTextField pickQtyTextField;
    public javax.swing.JLabel pictureLabel;
    public javax.swing.JTextField poQtyTextField;
    public javax.swing.JTextField prQtyTextField;
    public javax.swing.JTextField resQtyTextField;
    public javax.swing.JTextField resdoQtyTextField;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JTable stkmasAltTable;
    public javax.swing.JTable stkmasRetTable;
    public javax.swing.JTable stkmasTable;
    public javax.swing.JTable stkqty2Table;
    public javax.swing.JTable stkqtyTable;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JPanel totalPanel;
    public org.jdesktop.swingx.JXTaskPane totalTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer totalTaskPaneContainer;
    public javax.swing.JTextField trnQtyTextField;
    public javax.swing.JTable whbinTable;
    public javax.swing.JTextField wipQtyTextField;
    public javax.swing.JTextField woQtyTextField;


    
    /**
     * Reads the INVATTR setting as if running under the STKMAS app code, using a copy so the
     * frame's own applicationHomeVariable keeps its code for later queries. A missing setting
     * falls back to "N".
     */
    private void postSetParameters() {
        try{            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The copy must be made before setHomeAppCode, otherwise the shared variable would be
            // changed for every table that registers its parameters.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            invattrSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "INVATTR");
            if (invattrSetId == null) {invattrSetId = "N";}
     
            // A passed STK_ID is put into the search field, which fires the document listener and
            // so starts filtering for that item; a null or empty value leaves the field untouched.
            String stkId = (parameterMap.get("STK_ID")==null) ? null : parameterMap.get("STK_ID").toString();
            if (stkId != null && stkId.length() != 0) {
                searchTextField.setText(stkId);
            }
            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
       
    }
    
    /**
     * Task panes are assembled before their borders are trimmed, because removeEmptySpaces reads
     * the border that assembly sets up.
     */
    private void customizeUI() {
        EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(totalTaskPane, totalPanel);
        
        removeEmptySpaces(attributeTaskPane);
        removeEmptySpaces(totalTaskPane);
        attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
        totalTaskPaneContainer.setLayout(new VerticalLayout(4));
        
        EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        EpbApplicationUtility.customizeSplitPane(splitPane);
        
        // The attribute matrix is for display only in this enquiry screen.
        attributeMatrixPanel.setEditable(false);
    }

    private void setupListeners() {
        try{
            tabbedPane.addChangeListener(new ChangeListener(){
                public void stateChanged (ChangeEvent e){
                    doTabStateChange(e);
                }
            });
            
            pictureLabel.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    // Only a double click opens the full-size picture; single clicks are ignored.
                    if (e.getClickCount() < 2){
                        return;
                    }
                    
                    viewPictureInFullSize();
                }
            });
            
            stkqtyTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                // The table double-click handlers share one rule: ignore popup triggers and single
                // clicks, and act only when the clicked row is the selected row. This stops a
                // double click on empty space or on a row that selection has not reached yet from
                // opening the wrong source.
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (stkqtyTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        // rowAtPoint returns -1 below the last row, which never equals a valid
                        // selection, so such clicks are dropped.
                        if (stkqtyTable.rowAtPoint(e.getPoint()) != stkqtyTable.getSelectedRow()) {
                            return;
                        }
                        
                        viewSource(stkqtyTable);

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            invpostlineTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (invpostlineTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (invpostlineTable.rowAtPoint(e.getPoint()) != invpostlineTable.getSelectedRow()) {
                            return;
                        }
                        
                        invpostlineViewSource();

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            invqtyTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (invqtyTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (invqtyTable.rowAtPoint(e.getPoint()) != invqtyTable.getSelectedRow()) {
                            return;
                        }
                        
                        viewInvqtySource();

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            stkqty2Table.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (stkqty2Table.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (stkqty2Table.rowAtPoint(e.getPoint()) != stkqty2Table.getSelectedRow()) {
                            return;
                        }
                        
                        viewSource(stkqty2Table);

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            attachmentTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (attachmentTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (attachmentTable.rowAtPoint(e.getPoint()) != attachmentTable.getSelectedRow()) {
                            return;
                        }
                        
                        viewAttachment();

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
         
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            invStoreAttrSumTable.getSelectionModel().addListSelectionListener(invStoreAttrSumTableSelectionListener);
            invStoreAttrSumTable.addMouseListener(invStoreAttrSumTableMouseAdapter);
            ((EpbTableModel) cachedJTable.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            stkmasRetTable.getSelectionModel().addListSelectionListener(stkmasRetTableSelectionListener);
            stkmasRetTable.addMouseListener(stkmasRetTableMouseAdapter);
            stkmasAltTable.getSelectionModel().addListSelectionListener(stkmasAltTableSelectionListener);
            stkmasAltTable.addMouseListener(stkmasAltTableMouseAdapter);
            searchTextField.getDocument().addDocumentListener(new DocumentListener(){
                public void insertUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
                public void removeUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
                public void changedUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
            });
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);
            // The filtering thread is started once here and lives for the whole frame; the
            // document listener above only signals it, so typing never runs a query on the event
            // thread.
            filteringThread.start();
            
            
            // Totals follow the attribute summary table: a cancelled load clears the total fields
            // so they never show figures from an earlier item, and a finished load recomputes
            // them.
            DataModelListener dataModelListener = new DataModelAdapter(){
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent){
                    clearTotal();
                }
                public void dataModelWorkDone(DataModelEvent dataModelEvent){
                    calculateTotals();
                }
            };
            
            EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(dataModelListener);
            
            epbTableModel = (EpbTableModel) stkqty2Table.getModel();
            dataModel = epbTableModel.getDataModel();
            // The forecast balance is recalculated only after stkqty2 data has fully loaded, since
            // it depends on the rows in that table.
            dataModel.addDataModelListener(new DataModelAdapter() {
                
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    recalculateForecastBalQty();
                }
            });
            
            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void setupTriggers() {
    }
    
    /**
     * Registers the home context values every table query can bind by name; a failure is logged
     * and shown rather than thrown, so setup continues.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Replaces the inner border of the task pane content with a zero-width one while keeping the
     * outer border, removing padding. It assumes the content pane border is a CompoundBorder;
     * anything else raises a ClassCastException that is caught and reported.
     */
    private void removeEmptySpaces(JXTaskPane taskPane){
        try{
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));

            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The background work is stopped first: the renderer convertor is closed and a running
     * invpostline loader interrupted, so none of them touches a table model after cleanUp. dispose
     * comes last, after every model has released its resources.
     */
    private void doFormInternalFrameClosing() {
        customerRenderingConvertor.close();
        if (invpostlineGetterThread != null) {
            invpostlineGetterThread.interrupt();
        }
        
        ((EpbTableModel) cachedJTable.getModel()).cleanUp();
        ((EpbTableModel) stkqtyTable.getModel()).cleanUp();
        ((EpbTableModel) invqtyTable.getModel()).cleanUp();
        ((EpbTableModel) invpostlineTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasAltTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasRetTable.getModel()).cleanUp();
        ((EpbTableModel) stkqty2Table.getModel()).cleanUp();
        ((EpbTableModel) whbinTable.getModel()).cleanUp();
        ((EpbTableModel) attachmentTable.getModel()).cleanUp();
        
        ((EpbTableModel) invStoreAttrSumTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasTable.getModel()).cleanUp();
        this.dispose();
    }
    
    private void doTabStateChange(ChangeEvent e){
        JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
        
        // Each tab loads its data lazily the first time it is selected; the isReFresh flags keep
        // later visits from loading again, so a refresh method must set its flag or every tab
        // switch reloads.
        if (tabbedPane.getSelectedIndex() == 0){
            if (!isReFreshStkqty)refreshStkqty();
            tabIndex = 0;
        } else if (tabbedPane.getSelectedIndex() == 1){
            // Only one InvpostlineGetterThread may run: the old one is interrupted before a new
            // one replaces it, so a quick tab switch cannot leave two loaders writing to
            // invpostlineTable.
            if (!isReFreshInvpostline) {
                if (invpostlineGetterThread != null) {
                    invpostlineGetterThread.interrupt();
                }
                
                invpostlineGetterThread = new InvpostlineGetterThread();
                invpostlineGetterThread.start();
            }
            tabIndex = 1;
        } else if (tabbedPane.getSelectedIndex() == 2){
            if (!isReFreshInvqty) refreshOnhandqty();
            tabIndex = 2;
        } else if (tabbedPane.getSelectedIndex() == 3){
            // Tabs 3 and 4 only record the index; their content is filled by other paths, not by
            // selection.
            tabIndex = 3;
        } else if (tabbedPane.getSelectedIndex() == 4){
            tabIndex = 4;
        }  else if (tabbedPane.getSelectedIndex() == 5){
            if (!isReFreshStkqty2) refreshStkqty2();
            tabIndex = 5;
        } else if (tabbedPane.getSelectedIndex() == 6){
            if (!isReFreshWhbin) refreshWhbin();
            tabIndex = 6;
        }
    }
    
    /**
     * Setting text to null empties each field. Every total field is listed here; a new total field
     * must be added both here and where totals are calculated.
     */
    private void clearTotal(){
        try {
            onhandQtyTextField.setText(null);
            atpQtyTextField.setText(null);
            atdQtyTextField.setText(null);
            poQtyTextField.setText(null);
            prQtyTextField.setText(null);
            woQtyTextField.setText(null);
            trnQtyTextField.setText(null);
            resQtyTextField.setText(null);
            resdoQtyTextField.setText(null);
            locatedQtyTextField.setText(null);
            backorderQtyTextField.setText(null);
            wipQtyTextField.setText(null);
            pickQtyTextField.setText(null);
            grAllocateQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
}
