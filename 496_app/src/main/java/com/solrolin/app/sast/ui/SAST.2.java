package com.solrolin.app.sast.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;

/**
 * Stock enquiry internal frame. It joins tables, task panes and split panes, and keeps three
 * background filtering threads in step with a shared search field.
 */
public class SAST extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final EpCartTableSelectionListener selectedLineBeanTableSelectionListener = new EpCartTableSelectionListener();
    private final InvStoreAttrTableSelectionListener invStoreAttrTableSelectionListener = new InvStoreAttrTableSelectionListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    private final StkmasTableMouseAdapter stkmasTableMouseAdapter = new StkmasTableMouseAdapter();
    private final SellingPriceBeanTableMouseAdapter sellingPriceBeanTableMouseAdapter = new SellingPriceBeanTableMouseAdapter();
    private final InvStoreAttrSumTableMouseAdapter invStoreAttrTableMouseAdapter = new InvStoreAttrSumTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    /**
     * Starts at 10, but customizeUI replaces it with null when the MAXHISTORY setting is missing,
     * empty or not a number, so code reading this field must accept null as well as a number.
     */
    private BigDecimal maxHistory = new BigDecimal("10");
    private final FilteringThread filteringThread = new FilteringThread();
    private final NoCodeFilteringThread noCodeFilteringThread = new NoCodeFilteringThread();
    private final SalesHistoryFilteringThread salesHistoryFilteringThread = new SalesHistoryFilteringThread();
    private final JTable jTableCache = new JTable();
    public JPanel attributePanel;
    public JXTaskPane attributeTaskPane;
    public JXTaskPaneContainer attributeTaskPaneContainer;
    public JTable crnTable;
    public JTable doTable;
    public JTable drnTable;
    public JPanel epCartPanel;
    public JTable epCartTable;
    public JXTaskPane epCartTaskPane;
    public JXTaskPaneContainer epCartTaskPaneContainer;
    public JTable historyLineBeanTable;
    public JSplitPane innerVerticalSplitPane;
    public JTable invStoreAttrSumTable;
    public JTable invTable;
    public JTable quotTable;
    public JTable rncTable;
    public JTabbedPane salesHistoryNoCodetabbedPane;
    public JTabbedPane salesHistorytabbedPane;
    public JTextField searchTextField;
    public JTable sellingPriceBeanTable;
    public JSplitPane splitPane;
    public JXTaskPaneContainer stkmasAltTaskPaneContainer;
    public JTable stkmasTable;
    public JTable stkqtyTable;
    public JPanel storeAttrPanel;
    public JXTaskPane storeAttrTaskPane;
    public JSplitPane verticalSplitPane;


    private void postSetParameters(){
    }
    
    private void customizeUI(){
        // All steps share one try block, so a failure in any step skips every step after it,
        // including reading MAXHISTORY, and maxHistory then keeps its value of 10.
        try {
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(epCartTaskPane, epCartPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(storeAttrTaskPane, storeAttrPanel);
            // Runs after each pane is assembled with its panel, so the border change applies to
            // the content pane in its final state.
            removeEmptySpaces(attributeTaskPane);
            removeEmptySpaces(epCartTaskPane);
            removeEmptySpaces(storeAttrTaskPane);
            // A vertical layout with a 4-pixel gap between task panes.
            attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
            epCartTaskPaneContainer.setLayout(new VerticalLayout(4));
            stkmasAltTaskPaneContainer.setLayout(new VerticalLayout(4));
            EpbApplicationUtility.customizeSplitPane(splitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);

            //Customize MAXHISTORY
            String maxHistorySetting = EpbCommonQueryUtility.getSetting("MAXHISTORY");
            try {
                // A null or zero-length setting gives null rather than keeping the default of 10.
                // For example, "25" gives 25, while "" gives null.
                maxHistory = (maxHistorySetting == null || maxHistorySetting.length() == 0) ? null : new BigDecimal(maxHistorySetting);
            } catch (Throwable t) {
                maxHistory = null;
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Gives the table model the five home values (charset, organisation, location, app code and
     * user) as named parameters. A failure stops at the first parameter that throws, so the ones
     * after it stay unregistered.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try {
            epbTableModel.registerParameter("CHARSET",this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID",this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID",this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE",this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID",this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void removeEmptySpaces(JXTaskPane taskPane){
        try {
            // Assumes the task pane content has a CompoundBorder. Any other border, or none,
            // throws an exception that is caught below and shown to the user, and the border stays
            // as it was.
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            // Keeps the outer border and replaces the inner one with a zero-width empty border, so
            // only the inner padding is removed.
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Attaches all table, tab and search listeners, then starts the filtering threads. It must run
     * only once per frame because the threads cannot be restarted.
     */
    private void setupListeners(){
        try {
            historyLineBeanTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        // All seven history-table handlers use the same guards: ignore popup
                        // triggers and single clicks, need a selected row, and need the click to
                        // be on that same row. A double click on empty space below the rows gives
                        // rowAtPoint -1, which never matches a real selection, so nothing opens.
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (historyLineBeanTable.getSelectedRow() == -1) {
                            return ;
                        } else if (historyLineBeanTable.rowAtPoint(e.getPoint()) != historyLineBeanTable.getSelectedRow()) {
                            return ;
                        } else {

                            // Opens the source document with the code that belongs to this table.
                            // The other tables pass QUOTN, DNN, INVN, RNCN, CRNN and DRNN in the
                            // same way.
                            viewHistorySource("SON");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            quotTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (quotTable.getSelectedRow() == -1) {
                            return ;
                        } else if (quotTable.rowAtPoint(e.getPoint()) != quotTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("QUOTN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            doTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (doTable.getSelectedRow() == -1) {
                            return ;
                        } else if (doTable.rowAtPoint(e.getPoint()) != doTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("DNN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            invTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (invTable.getSelectedRow() == -1) {
                            return ;
                        } else if (invTable.rowAtPoint(e.getPoint()) != invTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("INVN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            rncTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (rncTable.getSelectedRow() == -1) {
                            return ;
                        } else if (rncTable.rowAtPoint(e.getPoint()) != rncTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("RNCN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            crnTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (crnTable.getSelectedRow() == -1) {
                            return ;
                        } else if (crnTable.rowAtPoint(e.getPoint()) != crnTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("CRNN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            drnTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (drnTable.getSelectedRow() == -1) {
                            return ;
                        } else if (drnTable.rowAtPoint(e.getPoint()) != drnTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("DRNN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            stkqtyTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (stkqtyTable.getSelectedRow() == -1) {
                            return ;
                        } else if (stkqtyTable.rowAtPoint(e.getPoint()) != stkqtyTable.getSelectedRow()) {
                            return ;
                        } else {

                            // The stock quantity table opens its source through viewSource instead
                            // of a history code.
                            viewSource();

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            //Filtering
            salesHistorytabbedPane.addChangeListener(new ChangeListener(){
                // Switching the coded sales history tab runs that tab's own handler, and the
                // no-code pane below has a separate one.
                public void stateChanged(ChangeEvent e) {
                    doSalesTabStateChange(e);
                }
            });
            salesHistoryNoCodetabbedPane.addChangeListener(new ChangeListener(){
                public void stateChanged(ChangeEvent e) {
                    doSalesNoCodeTabStateChange(e);
                }
            });
            // Every insert, remove or attribute change in the search text calls both triggers, so
            // one keystroke asks both the coded and the no-code filtering to run again.
            searchTextField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    triggerFiltering();
                    noCodeTriggerFiltering();
                }
                public void removeUpdate(DocumentEvent e) {
                    triggerFiltering();
                    noCodeTriggerFiltering();
                }
                public void changedUpdate(DocumentEvent e) {
                    triggerFiltering();
                    noCodeTriggerFiltering();
                }
            });

            // Selection listeners go on the selection models, so they fire for keyboard changes as
            // well as mouse changes.
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            epCartTable.getSelectionModel().addListSelectionListener(selectedLineBeanTableSelectionListener);
            invStoreAttrSumTable.getSelectionModel().addListSelectionListener(invStoreAttrTableSelectionListener);
            stkmasTable.addMouseListener(stkmasTableMouseAdapter);
            sellingPriceBeanTable.addMouseListener(sellingPriceBeanTableMouseAdapter);
            invStoreAttrSumTable.addMouseListener(invStoreAttrTableMouseAdapter);
            ((EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);

            //Filtering
            filteringThread.start();
            noCodeFilteringThread.start();
            salesHistoryFilteringThread.start();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
