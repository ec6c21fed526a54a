/*
 * Lets the user spread on-hand stock over open delivery pool lines. A query fills a hidden cache
 * table with pool lines, and the cache listener merges lines that share fifteen key columns into a
 * summary table. A separate thread then loads on-hand quantities for those rows into an info
 * table. Selecting one summary row fills the lower table with its pool lines, where COM_UOM_QTY is
 * edited and checked by AssignedQtyEditor. Every assignment lives in the list held by
 * assignedDialog, which the cell editor listener, auto-assign and the view dialog change in place
 * and which refreshUi and the selection listener read back. The isValueChange flag mutes the
 * selection listener while data loads, and construction must run preInit, initComponents and
 * postInit in that order.
 */
package com.solrolin.app.pdly.ui;

import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class PDLY2 extends JInternalFrame implements EpbApplication {

    /**
     * Line type for stock items. Only these are limited by on-hand quantity; other types count as
     * fully available.
     */
    private final static String STOCK_ITEM = "S";
    /**
     * Used with EMPTY as the replaceAll arguments that strip grouping commas from quantity text
     * before it is parsed with new BigDecimal. A comma has no special meaning in a regular
     * expression, so it is matched literally. Example: "1,250.5" becomes "1250.5".
     */
    private final static String COMMA = ",";
    private final static String EMPTY = "";

    /**
     * The fixed code returned here is what preInit stores as the home app code, and
     * registerParameters then passes it to every table model as APP_CODE.
     */
    public String getAppCode() {
        return "PDLY";
    }


    /**
     * The caller's entries are copied into this frame's own parameterMap instead of keeping the
     * caller's map. postSetParameters runs afterwards as the hook for acting on them, and its body
     * is empty.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }


    /**
     * Values are copied into the existing home-variable object because the field is final and is
     * read throughout the class. Parameters that postInit registered on the table models were read
     * from it earlier, so they keep the values they had at that time.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }


    /**
     * The frame itself is the view that the hosting application shows.
     */
    public Container getApplicationView() {
        return this;
    }


    /**
     * Returns the frame's own map rather than a copy, so the caller sees whatever is put into it
     * later.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }


    /**
     * Without a supplied home variable, the shared session values are used. The app code is always
     * "PDLY".
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // The four values are copied one by one into this frame's own object, so later changes
            // to the caller's object do not reach this frame.
            if (applicationHomeVariable == null) {
                this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            } else {
                this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
                this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
                this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
                this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
            }
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable t) {
            // A failure here is logged at the framework's configured level, shown to the user and
            // then swallowed, so construction goes on with whatever values were already set.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    private void postInit() {
        // Runs after initComponents, because every component it configures, including the LOV
        // buttons and the three tables, is created there.
        try {
            // Six formatter instances are created once and shared by every column that shows the
            // same kind of value in both tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);

            // The assignment list must exist before the dialog is initialised. It is shared with
            // the dialog and changed in place everywhere.
            assignedDialog.assignedColumnToValueMappings = new ArrayList<Map<String, Object>>();
            // The dialog is given the same home variable object that this frame uses, after its
            // assignment list has been created above.
            assignedDialog.initialize(applicationHomeVariable);

            // Setup LOV
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each LOV button is given the home location and organisation along with the charset.
            // The same three calls are repeated for the customer and sale-type buttons below.
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Setup LOV
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Setup LOV
            saletypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            saletypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            saletypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Setup EpbTableModel
            EpbTableModel.intrudeTableWithOnlineDataModel(dpPoolViewTable);
            // The toolbar is handed the new model, so this call must follow the one above; before
            // it, getModel still returns the placeholder.
            dpPoolViewEpbTableToolBar.registerEpbTableModel((EpbTableModel) dpPoolViewTable.getModel());
            EpbTableModel dpPoolViewEpbTableModel = (EpbTableModel) dpPoolViewTable.getModel();
            // LINE_TYPE values are rendered through the system constants of table DPLINE, column
            // LINE_TYPE. The remaining columns use the shared quantity and UOM-ratio formatters.
            dpPoolViewEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("DPLINE", "LINE_TYPE"));
            dpPoolViewEpbTableModel.registerRenderingConvertor("COM_UOM_QTY", quantityFormattingRenderingConvertor);
            dpPoolViewEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            dpPoolViewEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            dpPoolViewEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);

            // The lower table gets the same treatment with a wider set of convertors: dates, line
            // numbers, prices and currency rate, plus the two pool keys DP_MAS_REC_KEY and
            // DP_REC_KEY, which are shown with the line-number format.
            EpbTableModel.intrudeTableWithOnlineDataModel(dpPoolTable);
            dpPoolEpbTableToolBar.registerEpbTableModel((EpbTableModel) dpPoolTable.getModel());
            EpbTableModel dpPoolEpbTableModel = (EpbTableModel) dpPoolTable.getModel();
            dpPoolEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("DPLINE", "LINE_TYPE"));
            dpPoolEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("COM_UOM_QTY", quantityFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("SITE_NUM", lineNumberFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("DP_MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("DP_REC_KEY", lineNumberFormattingRenderingConvertor);
            dpPoolEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);

            // Setup InfoTableModel
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) dpPoolViewTable.getModel(), invStoreAttrInfoTable);

            // The cache table also gets an EpbTableModel. It is never added to any layout in this
            // class, so it holds the raw pool lines without being shown.
            EpbTableModel.intrudeTableWithOnlineDataModel(jTableCache);

            // Register parameters
            registerParameters((EpbTableModel) jTableCache.getModel());
            registerParameters(dpPoolViewEpbTableModel);
            registerParameters(dpPoolEpbTableModel);
            // The cast selects the InfoTableModel overload, because Java chooses an overload by
            // the static type of the argument.
            registerParameters((InfoTableModel) invStoreAttrInfoTable.getModel());

            // Setup renderer for dpPoolViewTable
            TableCellRenderer tableCellRendererForDpPoolView = new DpPoolViewTableCellRenderer(dpPoolViewEpbTableModel);
            dpPoolViewTable.setDefaultRenderer(Object.class, tableCellRendererForDpPoolView);
            dpPoolViewTable.setDefaultRenderer(String.class, tableCellRendererForDpPoolView);
            dpPoolViewTable.setDefaultRenderer(Number.class, tableCellRendererForDpPoolView);
            dpPoolViewTable.setDefaultRenderer(Boolean.class, tableCellRendererForDpPoolView);
            dpPoolViewTable.setDefaultRenderer(Character.class, tableCellRendererForDpPoolView);
            dpPoolViewTable.setDefaultRenderer(Date.class, tableCellRendererForDpPoolView);
            dpPoolViewTable.setDefaultRenderer(java.sql.Date.class, tableCellRendererForDpPoolView);

            // Setup keys of stocks store attributes table.
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("STORE_ID");
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("STK_ID");
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("STKATTR1");
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("STKATTR2");
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("STKATTR3");
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("STKATTR4");
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("STKATTR5");
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).addMappingKey("ORG_ID");

            // Setup editors for assigned qtys.
            dpPoolEpbTableModel.registerEditorComponent("COM_UOM_QTY", assignedQtyEditor);
            dpPoolEpbTableModel.setColumnEditable("COM_UOM_QTY", true);

            // Other Ui stuffs.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // setupListeners wraps the Object renderer installed above, so it has to run after
            // that renderer is set. If the order were swapped, the wrapper would be replaced and
            // column 0 would lose its yellow marking.
            setupListeners();
            setupTriggers();

            customizeUI();

            srcCodeSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Set after setupTriggers, so the item listener fires and sets the location and
            // document lookup.
            srcCodeSystemConstantComboBox.setSelectedItem("GRN");

            // The home location is written directly, so it does not depend on the item event above
            // having fired. A combo box fires item events only when the selection actually
            // changes.
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());
            
            // The document LOV is pointed at GRMAS after the item listener has run, so this value
            // replaces whatever that listener derived from the source code.
            docIdLovButton.setSpecifiedParaId("GRMAS");
            docIdLovButton.setOnline(true);

            // These empty queries set up both tables' columns before any data is fetched.
            doQueryHeaderNoData();
            doQueryItemNoData();

            // The query hotkey runs the same action as the query button.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                public void executeQuery() {
                    doQueryButtonActionPerformed();
                }
            });
            
            // LinkedHashMap keeps insertion order, so the toolbar receives the label and field
            // pairs in the order listed here.
            LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();
            conditionComponents.put(storeIdLabel, new JComponent[]{storeIdTextField});
            conditionComponents.put(custIdLabel, new JComponent[]{custIdTextField});
            conditionComponents.put(srcCodeLabel, new JComponent[]{srcCodeSystemConstantComboBox});
            conditionComponents.put(locIdLabel, new JComponent[]{locIdTextField});
            conditionComponents.put(docIdLabel, new JComponent[]{docIdTextField});
            dpPoolViewEpbTableToolBar.resetConditionComponents(conditionComponents);

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Hook called at the end of setParameters. Its body is empty, so the stored parameters are not
     * acted on.
     */
    private void postSetParameters() {
    }


    private void customizeUI() {
        try {
            // The three split panes share one try block, so a failure on one skips the ones after
            // it.
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);

            EpbApplicationUtility.customizeSplitPane(innerSplitPane);

            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    private void setupTriggers() {
        try {
            // Runs each time the selected source code changes. It keeps the document LOV in step
            // with the current location and with the master table for the chosen source.
            srcCodeSystemConstantComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent ie) {
                    // set LOC ID
                    String currLocId = locIdTextField.getText() == null || "".equals(locIdTextField.getText()) ? applicationHomeVariable.getHomeLocId() : locIdTextField.getText();
                    locIdTextField.setText(currLocId);
                    docIdLovButton.setSpecifiedLocId(currLocId);
                    // set DOC ID LOV
                    docIdLovButton.setSpecifiedParaId(EpbCommonSysUtility.getDocMasTabName(srcCodeSystemConstantComboBox.getSelectedItem() == null ? "GRN" : srcCodeSystemConstantComboBox.getSelectedItem().toString()));
                }
            });
            // JTextField fires an action event when Enter is pressed, so a typed location reaches
            // the document LOV only after Enter.
            locIdTextField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    String currLocId = locIdTextField.getText() == null || "".equals(locIdTextField.getText()) ? applicationHomeVariable.getHomeLocId() : locIdTextField.getText();
                    locIdTextField.setText(currLocId);
                    docIdLovButton.setSpecifiedLocId(currLocId);
                }
            });

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    private void setupListeners() {
        try {
            // The renderer set in postInit is wrapped here, so the column-0 colouring goes on top
            // of the stock-level colouring.
            TableCellRenderer customTableCellRenderer = (TableCellRenderer)dpPoolViewTable.getDefaultRenderer(Object.class);
            customTableCellRenderer = new CustomTableCellRenderer(customTableCellRenderer);
            // Only the Object entry is replaced. Columns whose class resolves to the Number,
            // Boolean, Date or other entries still use the unwrapped renderer, so the column-0
            // marking applies only when that column resolves to Object.
            dpPoolViewTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            // From here on, each selection change in the summary table may rebuild the lower
            // table, subject to the isValueChange flag.
            dpPoolViewTable.getSelectionModel().addListSelectionListener(dpPoolViewTableListSelectionListener);
            ((EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            // The listener casts the event source to EpbCellEditor, so this default editor must be
            // one.
            dpPoolTable.getDefaultEditor(Object.class).addCellEditorListener(dpPoolTableCellEditorListener);
            DataModelListener dataModelListener = new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel)dpPoolViewTable.getModel();
                        // The row count is read once before the sweep. The flag is cleared, so
                        // each setSelectionInterval below raises selection events that the
                        // listener ignores.
                        int maxIndex = epbTableModel.getRowCount();
                        isValueChange = false;
                        for (int i = 0; i < maxIndex; i++) {
                            dpPoolViewTable.getSelectionModel().setSelectionInterval(i, i);
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    } finally {
                        // Re-enabled in finally so that a failure while walking the rows cannot
                        // leave the selection listener muted. Selecting row 0 afterwards goes
                        // through the listener and rebuilds the lower table.
                        isValueChange = true;
                        EpbTableModel epbTableModel = (EpbTableModel)dpPoolViewTable.getModel();
                        if (epbTableModel.getRowCount() > 0) {
                            dpPoolViewTable.getSelectionModel().setSelectionInterval(0, 0);
                        }
                    }
                }
            };
            ((InfoTableModel)invStoreAttrInfoTable.getModel()).getDataModel().addDataModelListener(dataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Gives a table model the five session values under fixed parameter names. It is called once
     * per model in postInit, so later changes to the home variable are not passed on.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * The same five parameters for an InfoTableModel, which needs its own overload because it is
     * passed separately from the EpbTableModel version.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Releases every table model and stops the on-hand loader before disposing. The frame uses
     * DO_NOTHING_ON_CLOSE, so this is the only way it closes.
     */
    private void doFormWindowClosing() {
        // The assigned dialog's table model is released along with this frame's own models, since
        // the dialog is created by a field initialiser of this frame.
        try {
            ((EpbTableModel) assignedDialog.getAssignedTable().getModel()).cleanUp();
            ((EpbTableModel) jTableCache.getModel()).cleanUp();
            ((EpbTableModel) dpPoolTable.getModel()).cleanUp();
            ((EpbTableModel) dpPoolViewTable.getModel()).cleanUp();
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) invStoreAttrInfoTable.getModel()).cleanUp();

            // dispose is reached only if every cleanup step above succeeded. A failure jumps to
            // the catch block and the frame stays open.
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    private void doQueryHeaderNoData() {
        try {
            // The model is cleaned before the query, so the result replaces everything that was in
            // the summary table.
            EpbTableModel dpPoolViewTableModel = (EpbTableModel) dpPoolViewTable.getModel();
            dpPoolViewTableModel.cleanUp();
            // The "1=2" condition returns no rows, so this query only sets up the summary table's
            // columns, ordered by PLU_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ENQDP", new String[]{"STK_ID", "NAME", "UOM_QTY", "0.0 AS COM_UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "MODEL", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "LINE_TYPE", "PLU_ID", "ORG_ID", "STORE_ID", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME"}, new String[]{"\b1=2"}, new String[]{null}, new Object[]{null}, null, null, new String[]{"PLU_ID"}, new boolean[]{true});
            // The assembled statement is printed to standard output on every call.
            System.out.println("sql: " + sql);
            dpPoolViewTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    private void doQueryItemNoData() {
        try {
            // Cleaning first discards any rows from an earlier selection before the empty query
            // sets up the columns.
            EpbTableModel dpPoolTableModel = (EpbTableModel) dpPoolTable.getModel();
            dpPoolTableModel.cleanUp();
            // Same as above for the lower table's columns. The columns must include DP_MAS_REC_KEY
            // and DP_REC_KEY, which the assignment matching relies on.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ENQDP", new String[]{"LINE_NO", "STK_ID", "NAME", "UOM_QTY", "0.0 AS COM_UOM_QTY", "UOM", "UOM_RATIO", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "CURR_ID", "CURR_RATE", "STK_QTY", "UOM_ID", "CUST_ID", "CUST_NAME", "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3", "STKATTR3_ID", "STKATTR4", "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "LINE_TYPE", "PLU_ID", "STORE_ID", "DOC_DATE", "DOC_ID", "EMP_ID", "LOC_ID", "MODEL", "ORG_ID", "REC_KEY", "NULL AS SITE_NUM", "USER_ID", "NULL AS DP_MAS_REC_KEY", "NULL AS DP_REC_KEY", "SALETYPE_ID", "DLY_DATE"}, new String[]{"\b1=2"}, new String[]{null}, new Object[]{null}, null, null, new String[]{"PLU_ID"}, new boolean[]{true});
            System.out.println("sql: " + sql);
            dpPoolTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Gets sql string for fetching all pool data.
     */
    private String getSqlForFetchAllData() {
        try {
            String clause = "";
            // The master table name is resolved even when the document filter is not used. A null
            // source code falls back to GRN, as in the item listener.
            String tableName = EpbCommonSysUtility.getDocMasTabName(srcCodeSystemConstantComboBox.getSelectedItem() == null ? "GRN" : srcCodeSystemConstantComboBox.getSelectedItem().toString());
            // The document filter is applied only when both document and location are filled in;
            // otherwise the clause is "1=1", which filters nothing. Single quotes are doubled
            // because the values are built into the SQL.
            if (docIdTextField.getText() == null || "".equals(docIdTextField.getText()) || locIdTextField.getText() == null || "".equals(locIdTextField.getText())) {
                clause = "\b1=1";
            } else {
                // The line table's name comes from the master table's name by replacing the first
                // "MAS" with "LINE", so the names returned by getDocMasTabName must follow that
                // pattern.
                clause = "\bSTK_ID IN (SELECT B.STK_ID FROM " + tableName.replaceFirst("MAS", "LINE") + " B," + tableName + " A WHERE A.REC_KEY = B.MAS_REC_KEY AND A.LOC_ID = '" + locIdTextField.getText().replace("'", "''") + "' AND A.DOC_ID = '" + docIdTextField.getText().replace("'", "''") + "')";
            }
            // The user's category-control restriction, when there is one, is appended to the
            // document clause.
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatRefStkClause(applicationHomeVariable, "ENQDP");
            if (userControlCatClause != null && userControlCatClause.length() != 0) {
                clause += userControlCatClause;
            }
            // Conditions, operators and values are parallel arrays of nine entries. ORG_ID equals
            // the home organisation, CUST_ID and STORE_ID are compared with LIKE against their
            // fields, STATUS_FLG equals E, and SALETYPE_ID equals its field. The expected delivery
            // date, or the delivery date when that is null, lies between the two pickers. Then
            // come two whole clauses: STK_QTY above DO_QTY on an uncompleted line, and the
            // document clause above. LINE_REC_KEY comes back as both REC_KEY and DP_REC_KEY, and
            // the master REC_KEY as DP_MAS_REC_KEY; that pair identifies one pool line everywhere
            // else.
            String sqlForFetchAllData = EpbApplicationUtility.getAssembledSqlForOracle("ENQDP",
                    new String[]{"LINE_NO", "STK_ID", "NAME", "UOM_QTY",
                        "0.0 AS COM_UOM_QTY",
                        "UOM",
                        "UOM_RATIO",
                        "LIST_PRICE",
                        "LINE_DISC_CHR AS DISC_CHR", "LINE_DISC_NUM AS DISC_NUM",
                        "NET_PRICE",
                        "CURR_ID",
                        "CURR_RATE",
                        "STK_QTY",
                        "UOM_ID",
                        "CUST_ID",
                        "CUST_NAME",
                        "NVL(STKATTR1,'*') AS STKATTR1",
                        "STKATTR1_ID",
                        "NVL(STKATTR2,'*') AS STKATTR2",
                        "STKATTR2_ID",
                        "NVL(STKATTR3,'*') AS STKATTR3",
                        "STKATTR3_ID",
                        "NVL(STKATTR4,'*') AS STKATTR4",
                        "STKATTR4_ID",
                        "NVL(STKATTR5,'*') AS STKATTR5",
                        "STKATTR5_ID",
                        "LINE_TYPE",
                        "PLU_ID",
                        "STORE_ID",
                        "DOC_DATE",
                        "DOC_ID",
                        "EMP_ID",
                        "LOC_ID",
                        "MODEL",
                        "ORG_ID",
                        "LINE_REC_KEY AS REC_KEY",
                        "NULL AS SITE_NUM",
                        "USER_ID",
                        "REC_KEY AS DP_MAS_REC_KEY",
                        "LINE_REC_KEY AS DP_REC_KEY",
                        "DLY_DATE AS EXP_DLY_DATE",
                        "TAX_ID",
                        "TAX_RATE",
                        "TAX_FLG",
                        "KIT_QTY_FLG",
                        "KIT_PRICE_FLG",
                        "PROJ_ID",
                        "DEPT_ID",
                        "TERM_ID",
                        "NULL AS VALIDITY_ID",
                        "CAMPAIGN_ID",
                        "TRADE_ID",
                        "TRANSPORT_ID",
                        "ORI_REC_KEY",
                        "SALETYPE_ID",
                        "NVL(EXP_DLY_DATE, DLY_DATE) AS DLY_DATE"
                    },
                    new String[]{
                        "ORG_ID",
                        "CUST_ID",
                        "STORE_ID",
                        "STATUS_FLG",
                        "SALETYPE_ID",
                        "NVL(EXP_DLY_DATE, DLY_DATE)",
                        "NVL(EXP_DLY_DATE, DLY_DATE)",
                        "\bSTK_QTY - NVL(DO_QTY,0) > 0 AND NVL(COMPLETE_FLG,'N') = 'N'",
                        clause
                    },
                    new String[]{
                        "=",
                        "LIKE",
                        "LIKE",
                        "=",
                        "=",
                        ">=",
                        "<=",
                        null,
                        null
                    },
                    new Object[]{
                        applicationHomeVariable.getHomeOrgId(),
                        custIdTextField.getText(),
                        storeIdTextField.getText(),
                        "E",
                        saletypeIdTextField.getText(),
                        dlyDateFromDatePicker.getDate(),
                        dlyDateToDatePicker.getDate(),
                        null,
                        null
                    },
                    null,
                    null, new String[]{"STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "CUST_ID", "LINE_NO", "DOC_DATE"}, new boolean[]{true, true, true, true, true, true, true, true, true, true});
            System.out.println("sql: " + sqlForFetchAllData);
            return sqlForFetchAllData;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // On failure an empty string is returned, and that empty string is then used as the query.
        return "";
    }


    /**
     * Returns the cache lines whose fifteen key columns match the given summary row. It returns
     * null, not an empty list, when none match or on failure.
     */
    private List<Map<String, Object>> getColumnToValueMappings(Map<String, Object> columnToValueMapping) {
        try {
            List<Map<String, Object>> columnToValueMappings = new ArrayList<Map<String, Object>>();
            EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
            // Null values become empty strings on both sides, so a null and an empty value match
            // each other.
            String orgId = columnToValueMapping.get("ORG_ID") == null ? "" : columnToValueMapping.get("ORG_ID") + "";
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID") + "";
            // A missing summary LINE_TYPE counts as "S", while a missing cache LINE_TYPE counts as
            // empty. Summary rows built by the cache listener always store a LINE_TYPE, and that
            // listener also defaults it to "S".
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? STOCK_ITEM : (String) columnToValueMapping.get("LINE_TYPE");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID") + "";
            String name = columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME") + "";
            String model = columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL") + "";
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1") + "";
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2") + "";
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3") + "";
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4") + "";
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5") + "";
            String uom = columnToValueMapping.get("UOM") == null ? "" : columnToValueMapping.get("UOM") + "";
            String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID") + "";
            // The summary ratio is cast straight to BigDecimal, which holds because the cache
            // listener stores it that way. The cache side is parsed from text instead.
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
            String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID") + "";

            // Every cache row is scanned on each call, and auto-assign calls this once per summary
            // row, so the work grows with summary rows times cache rows.
            for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);
                String orgIdCache = columnToValueMappingCache.get("ORG_ID") == null ? "" : columnToValueMappingCache.get("ORG_ID") + "";
                String pluIdCache = columnToValueMappingCache.get("PLU_ID") == null ? "" : columnToValueMappingCache.get("PLU_ID") + "";
                String stkIdCache = columnToValueMappingCache.get("STK_ID") == null ? "" : columnToValueMappingCache.get("STK_ID") + "";
                String lineTypeCache = columnToValueMappingCache.get("LINE_TYPE") == null ? "" : columnToValueMappingCache.get("LINE_TYPE") + "";
                String nameCache = columnToValueMappingCache.get("NAME") == null ? "" : columnToValueMappingCache.get("NAME") + "";
                String modelCache = columnToValueMappingCache.get("MODEL") == null ? "" : columnToValueMappingCache.get("MODEL") + "";
                String stkattr1Cache = columnToValueMappingCache.get("STKATTR1") == null ? "" : columnToValueMappingCache.get("STKATTR1") + "";
                String stkattr2Cache = columnToValueMappingCache.get("STKATTR2") == null ? "" : columnToValueMappingCache.get("STKATTR2") + "";
                String stkattr3Cache = columnToValueMappingCache.get("STKATTR3") == null ? "" : columnToValueMappingCache.get("STKATTR3") + "";
                String stkattr4Cache = columnToValueMappingCache.get("STKATTR4") == null ? "" : columnToValueMappingCache.get("STKATTR4") + "";
                String stkattr5Cache = columnToValueMappingCache.get("STKATTR5") == null ? "" : columnToValueMappingCache.get("STKATTR5") + "";
                String uomCache = columnToValueMappingCache.get("UOM") == null ? "" : columnToValueMappingCache.get("UOM") + "";
                String uomIdCache = columnToValueMappingCache.get("UOM_ID") == null ? "" : columnToValueMappingCache.get("UOM_ID") + "";
                // Cache ratios may arrive as formatted text, so grouping commas are stripped
                // before parsing.
                BigDecimal uomRatioCache = columnToValueMappingCache.get("UOM_RATIO") == null ? new BigDecimal("1") : new BigDecimal(columnToValueMappingCache.get("UOM_RATIO").toString().replaceAll(COMMA, EMPTY));
                String storeIdCache = columnToValueMappingCache.get("STORE_ID") == null ? "" : columnToValueMappingCache.get("STORE_ID") + "";

                // The fifteen columns are the same key the cache listener uses to merge cache
                // lines into summary rows. UOM_RATIO is compared with compareTo, so 1 and 1.000
                // match.
                if (!orgId.equals(orgIdCache)
                        || !pluId.equals(pluIdCache)
                        || !stkId.equals(stkIdCache)
                        || !lineType.toString().equals(lineTypeCache)
                        || !name.equals(nameCache)
                        || !model.equals(modelCache)
                        || !stkattr1.equals(stkattr1Cache)
                        || !stkattr2.equals(stkattr2Cache)
                        || !stkattr3.equals(stkattr3Cache)
                        || !stkattr4.equals(stkattr4Cache)
                        || !stkattr5.equals(stkattr5Cache)
                        || !uom.equals(uomCache)
                        || uomRatio.compareTo(uomRatioCache) != 0
                        || !uomId.equals(uomIdCache)
                        || !storeId.equals(storeIdCache)
                        ) {
                    continue;
                }
                columnToValueMappings.add(columnToValueMappingCache);
            }
            // An empty result falls through to the null return below.
            if (columnToValueMappings.size() > 0) {
                return columnToValueMappings;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }


    /**
     * Splits the on-hand quantity over the pool lines in proportion to each line's STK_QTY and
     * returns a map from LINE_REC_KEY to whole assigned units. Lines whose STK_QTY is zero or less
     * get no entry. On any failure it returns null, and the caller then treats every line as
     * assigned zero.
     */
    private Map<BigDecimal, BigDecimal> refreshLineRecKeyToAssignedQtyMapping(BigDecimal sumStkQty, BigDecimal onhandQty, List<Map<String, Object>> columnToValueMappingCaches) {
        try {
            Map<BigDecimal, BigDecimal> lineRecKeyToAssignedQtyMapping = new HashMap<BigDecimal, BigDecimal>();
            Map<BigDecimal, BigDecimal> lineRecKeyToStkQtyMapping = new HashMap<BigDecimal, BigDecimal>();
            BigDecimal totalAssignedQty = new BigDecimal("0");
            for (Map<String, Object> columnToValueMappingCache : columnToValueMappingCaches) {
                // The key and quantities are cast straight to BigDecimal. A null STK_QTY makes
                // compareTo throw, and the method then returns null.
                BigDecimal lineRecKey = (BigDecimal) columnToValueMappingCache.get("DP_REC_KEY");
                BigDecimal stkQty = (BigDecimal) columnToValueMappingCache.get("STK_QTY");
                BigDecimal uomRatio = (BigDecimal) columnToValueMappingCache.get("UOM_RATIO");
                // Every line's STK_QTY is recorded, including zero and negative ones, for the
                // shortfall pass below.
                lineRecKeyToStkQtyMapping.put(lineRecKey, stkQty);

                // Only lines with a positive STK_QTY take part. A sumStkQty of zero makes divide
                // throw ArithmeticException, which ends in the null return below.
                if (stkQty.compareTo(new BigDecimal("0")) > 0) {
                    // Each share is stkQty / sumStkQty, cut to 9 decimal places rounding down,
                    // then multiplied by onhandQty and uomRatio. intValue() then drops the
                    // fraction. Example: sumStkQty 10, onhand 7, lines of 6 and 4 with ratio 1
                    // give 0.6 × 7 = 4.2 → 4 and 0.4 × 7 = 2.8 → 2, so 6 units in total.
                    BigDecimal assignedQty = new BigDecimal(stkQty.divide(sumStkQty, 9, BigDecimal.ROUND_DOWN).multiply(onhandQty).multiply(uomRatio).intValue());
                    // The running total holds whole units, since each share was cut with intValue.
                    totalAssignedQty = totalAssignedQty.add(assignedQty);
                    lineRecKeyToAssignedQtyMapping.put(lineRecKey, assignedQty);
                }
            }
            // The proportional total is compared with the on-hand quantity rounded down to a whole
            // number, so only whole units are ever handed out.
            if (totalAssignedQty.compareTo(onhandQty.setScale(0, BigDecimal.ROUND_DOWN)) > 0) {
                // 多的
                int diffQty = totalAssignedQty.subtract(onhandQty.setScale(0, BigDecimal.ROUND_DOWN)).intValue();
                for (BigDecimal key : lineRecKeyToAssignedQtyMapping.keySet()) {
                    if (diffQty <= 0) {
                        break;
                    }
                    BigDecimal assignedQtyMapping = lineRecKeyToAssignedQtyMapping.get(key);
                    if (assignedQtyMapping.compareTo(new BigDecimal("1")) >= 0) {
                        lineRecKeyToAssignedQtyMapping.put(key, assignedQtyMapping.subtract(new BigDecimal("1")));
                        diffQty--;
                    }
                }
            } else if (totalAssignedQty.compareTo(onhandQty.setScale(0, BigDecimal.ROUND_DOWN)) < 0) {
                // 少的
                int diffQty = onhandQty.setScale(0, BigDecimal.ROUND_DOWN).subtract(totalAssignedQty).intValue();
                for (BigDecimal key : lineRecKeyToAssignedQtyMapping.keySet()) {
                    if (diffQty <= 0) {
                        break;
                    }
                    BigDecimal assignedQtyMapping = lineRecKeyToAssignedQtyMapping.get(key);
                    BigDecimal stkQtyMapping = lineRecKeyToStkQtyMapping.get(key);
                    if (assignedQtyMapping.compareTo(stkQtyMapping) < 0) {
                        lineRecKeyToAssignedQtyMapping.put(key, assignedQtyMapping.add(new BigDecimal("1")));
                        diffQty--;
                    }
                }
            }

            return lineRecKeyToAssignedQtyMapping;

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }


    /**
     * The summary table is emptied before the cache query runs. The cache listener then rebuilds
     * the summary from the new rows.
     */
    private void doQueryButtonActionPerformed() {
        try {
            // The SQL is built first, from the current field values, before any table is cleaned.
            String sqlForFetchAllData = getSqlForFetchAllData();
            EpbTableModel epbTableModelJTableCache = (EpbTableModel) jTableCache.getModel();
            epbTableModelJTableCache.cleanUp();
            // The summary table is reset to its empty column layout, so no stale rows remain while
            // the cache loads.
            doQueryHeaderNoData();
            // The cache model's started event disables the buttons, editing and selection
            // handling. Its work-done event clears the assignments, rebuilds the summary and, when
            // rows arrived, re-enables editing.
            epbTableModelJTableCache.query(sqlForFetchAllData);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Auto-assign fills in COM_UOM_QTY for every pool line of every summary row. The dialog's
     * "Full" mode assigns whole line quantities only when stock covers the total. Any other mode
     * falls back to a proportional split when stock runs short.
     */
    private void doAutoAssignedButtonActionPerformed() {
        try {
            AutoAssignDialog autoAssignDialog = new AutoAssignDialog(applicationHomeVariable);
            autoAssignDialog.setLocationRelativeTo(null);
            autoAssignDialog.setVisible(true);
            // The dialog's result is read right after setVisible returns, which relies on the
            // dialog blocking until the user closes it.
            if (autoAssignDialog.isCancelled()) {
                return;
            }

            EpbTableModel epbTableModelForDpPoolView = (EpbTableModel) dpPoolViewTable.getModel();
            InfoTableModel infoTableModel = (InfoTableModel) invStoreAttrInfoTable.getModel();
            // Comparing against the constant first means a null distribute function is simply not
            // "Full" and takes the proportional branch.
            String distributeFunction = autoAssignDialog.getDistributeFunction();
            EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
            if ("Full".equals(distributeFunction)) {
                // Assigned table refresh handling.
                for (int i = 0; i < epbTableModelForDpPoolView.getRowCount(); i++) {
                    // Summary row i and info row i are read at the same index. The info row may be
                    // null, which the on-hand choice below handles as zero for stock lines.
                    Map<String, Object> columnToValueMapping = epbTableModelForDpPoolView.getColumnToValueMapping(i);
                    Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(i);
                    // The summed STK_QTY may come back formatted, so commas are stripped before
                    // parsing.
                    BigDecimal sumStkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(COMMA, EMPTY));
                    // Concatenation turns a null LINE_TYPE into "null", which is not "S", so such
                    // a row counts as fully available.
                    String lineType = columnToValueMapping.get("LINE_TYPE") + "";

                    BigDecimal totalAssignedQty = ZERO;
                    BigDecimal onhandQty;

                    // Lines other than "S" are treated as fully available, so their on-hand equals
                    // their summed STK_QTY. Stock lines with no info row count as zero on-hand.
                    if (!STOCK_ITEM.equals(lineType)) {
                        onhandQty = sumStkQty;
                    } else if (columnToValueMappingForInfo != null) {
                        onhandQty = columnToValueMappingForInfo.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMappingForInfo.get("STK_QTY").toString().replaceAll(COMMA, EMPTY));
                    } else {
                        onhandQty = ZERO;
                    }
                    List<Map<String, Object>> columnToValueMappings = getColumnToValueMappings(columnToValueMapping);

                    // "Full" mode assigns only when on-hand covers the whole summary row.
                    // Otherwise every existing assignment for the row's lines is removed.
                    if (onhandQty.compareTo(sumStkQty) >= 0) {
                        if (columnToValueMappings.isEmpty()) {
                            break;
                        } else {
                            // For each matching pool line, the assignment list is searched by the
                            // pair DP_MAS_REC_KEY and DP_REC_KEY. Both sides are rebuilt as
                            // BigDecimal from their text, so numbers of different classes or
                            // scales still compare equal through compareTo.
                            for (Map<String, Object> columnToValueMappingCache : columnToValueMappings) {
                                boolean isFind = false;
                                BigDecimal dpMasRecKey = columnToValueMappingCache.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_MAS_REC_KEY").toString());
                                BigDecimal dpRecKey = columnToValueMappingCache.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_REC_KEY").toString());
                                // The cache STK_QTY only decides whether the line is dropped. The
                                // quantity actually assigned is the line's UOM_QTY.
                                BigDecimal assignedQtyForStore = columnToValueMappingCache.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString());
                                BigDecimal uomQty = columnToValueMappingCache.get("UOM_QTY") == null ? ZERO : new BigDecimal(columnToValueMappingCache.get("UOM_QTY").toString());

                                // A line whose cached STK_QTY is zero or less is dropped from the
                                // assignments and not added again.
                                if (ZERO.compareTo(assignedQtyForStore) >= 0) {
                                    // remove is called inside the for-each loop and followed at
                                    // once by break. The loop's iterator is therefore not advanced
                                    // over the changed list, and no
                                    // ConcurrentModificationException is raised.
                                    for (Map<String, Object> columnToValueMappingAssigned : assignedDialog.assignedColumnToValueMappings) {
                                        BigDecimal evaluatingRecKey = columnToValueMappingAssigned.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingAssigned.get("DP_MAS_REC_KEY").toString());
                                        BigDecimal evaluatingLineRecKey = columnToValueMappingAssigned.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingAssigned.get("DP_REC_KEY").toString());
                                        if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                                && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                                            isFind = true;
                                            assignedDialog.assignedColumnToValueMappings.remove(columnToValueMappingAssigned);
                                            break;
                                        }
                                    }
                                } else {
                                    // An existing assignment for the same key pair is updated in
                                    // place; only the first match is changed.
                                    for (Map<String, Object> columnToValueMappingAssigned : assignedDialog.assignedColumnToValueMappings) {
                                        BigDecimal evaluatingRecKey = columnToValueMappingAssigned.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingAssigned.get("DP_MAS_REC_KEY").toString());
                                        BigDecimal evaluatingLineRecKey = columnToValueMappingAssigned.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingAssigned.get("DP_REC_KEY").toString());
                                        if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                                && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                                            isFind = true;
                                            // An existing assignment is overwritten with the
                                            // line's full UOM_QTY. Lines not yet assigned are
                                            // copied from the cache at 750.
                                            columnToValueMappingAssigned.put("COM_UOM_QTY", uomQty);
                                            totalAssignedQty = totalAssignedQty.add(uomQty);
                                            break;
                                        }
                                    }
                                    if (!isFind) {
                                        Map<String, Object> assignedColumnToValueMappingNew = new HashMap<String, Object>();
                                        // The new assignment copies every column of the cache
                                        // model from the cache line, and its COM_UOM_QTY is then
                                        // set to the full UOM_QTY.
                                        tryToCopyColumnToValueMapping(epbTableModelCache, columnToValueMappingCache, epbTableModelCache, assignedColumnToValueMappingNew);
                                        assignedColumnToValueMappingNew.put("COM_UOM_QTY", uomQty);
                                        assignedDialog.assignedColumnToValueMappings.add(assignedColumnToValueMappingNew);
                                        totalAssignedQty = totalAssignedQty.add(uomQty);
                                    }
                                }
                            }
                        }
                    } else {
                        // Stock does not cover the row, so every assignment for each of its pool
                        // lines is removed and totalAssignedQty stays zero.
                        for (Map<String, Object> columnToValueMappingCache : columnToValueMappings) {
                            BigDecimal dpMasRecKey = columnToValueMappingCache.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_MAS_REC_KEY").toString());
                            BigDecimal dpRecKey = columnToValueMappingCache.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_REC_KEY").toString());

                            // An explicit iterator is used here because every match is removed,
                            // not just the first; iterator.remove keeps the traversal valid.
                            Iterator iterator = assignedDialog.assignedColumnToValueMappings.iterator();
                            while (iterator.hasNext()) {
                                Map<String, Object> assignedColumnToValueMapping = (Map<String, Object>) iterator.next();
                                BigDecimal evaluatingRecKey = assignedColumnToValueMapping.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(assignedColumnToValueMapping.get("DP_MAS_REC_KEY").toString());
                                BigDecimal evaluatingLineRecKey = assignedColumnToValueMapping.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(assignedColumnToValueMapping.get("DP_REC_KEY").toString());
                                if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                        && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // The summary row shows the sum actually assigned across its lines.
                    columnToValueMapping.put("COM_UOM_QTY", totalAssignedQty);
                    // setRow writes the changed map back, so the table shows the new total and the
                    // column-0 renderer can mark the row.
                    epbTableModelForDpPoolView.setRow(i, columnToValueMapping);
                }
            } else {
                // Proportional mode uses the same on-hand choice as above. Lines get their full
                // UOM_QTY only when stock covers the row; otherwise each gets its share from the
                // split.
                for (int i = 0; i < epbTableModelForDpPoolView.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModelForDpPoolView.getColumnToValueMapping(i);
                    Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(i);

                    String lineType = columnToValueMapping.get("LINE_TYPE") + "";
                    BigDecimal sumStkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(COMMA, EMPTY));
                    BigDecimal totalAssignedQty = ZERO;
                    BigDecimal onhandQty;
                    if (!STOCK_ITEM.equals(lineType)) {
                        onhandQty = sumStkQty;
                    } else if (columnToValueMappingForInfo != null) {
                        onhandQty = columnToValueMappingForInfo.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMappingForInfo.get("STK_QTY").toString().replaceAll(COMMA, EMPTY));
                    } else {
                        onhandQty = ZERO;
                    }

                    List<Map<String, Object>> columnToValueMappings = getColumnToValueMappings(columnToValueMapping);
                    // The split is computed for every row, even when on-hand covers the sum and
                    // its result goes unused.
                    Map<BigDecimal, BigDecimal> lineRecKeyToAssignedMapping = refreshLineRecKeyToAssignedQtyMapping(sumStkQty, onhandQty, columnToValueMappings);
                    // With nothing on hand, every assignment for this row's lines is removed. With
                    // enough on hand, each line gets its full UOM_QTY; otherwise it gets its share
                    // from the proportional split.
                    if (onhandQty.compareTo(ZERO) > 0) {
                        for (Map<String, Object> columnToValueMappingCache : columnToValueMappings) {
                            BigDecimal dpMasRecKey = columnToValueMappingCache.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_MAS_REC_KEY").toString());
                            BigDecimal dpRecKey = columnToValueMappingCache.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_REC_KEY").toString());
                            BigDecimal uomQty = columnToValueMappingCache.get("UOM_QTY") == null ? ZERO : new BigDecimal(columnToValueMappingCache.get("UOM_QTY").toString());
                            boolean isFind = false;

                            BigDecimal assignedQty;
                            // Example: with a summed STK_QTY of 10 and 12 on hand, each line gets
                            // its whole UOM_QTY. With 7 on hand, each line gets its entry from the
                            // split map.
                            if (onhandQty.compareTo(sumStkQty) >= 0) {
                                assignedQty = uomQty;
                            } else {
                                // A line missing from the split map (for example with STK_QTY of
                                // zero or less) gets zero and is therefore removed.
                                assignedQty = lineRecKeyToAssignedMapping == null ? ZERO : lineRecKeyToAssignedMapping.containsKey(dpRecKey) ? lineRecKeyToAssignedMapping.get(dpRecKey) : ZERO;
                            }

                            // A zero or negative share removes the first assignment with the same
                            // key pair; iterator.remove followed by break keeps the traversal
                            // valid.
                            if (ZERO.compareTo(assignedQty) >= 0) {
                                Iterator iterator = assignedDialog.assignedColumnToValueMappings.iterator();
                                while (iterator.hasNext()) {
                                    Map<String, Object> assignedColumnToValueMapping = (Map<String, Object>) iterator.next();
                                    BigDecimal evaluatingRecKey = assignedColumnToValueMapping.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(assignedColumnToValueMapping.get("DP_MAS_REC_KEY").toString());
                                    BigDecimal evaluatingLineRecKey = assignedColumnToValueMapping.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(assignedColumnToValueMapping.get("DP_REC_KEY").toString());
                                    if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                            && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                                        isFind = true;
                                        iterator.remove();
                                        break;
                                    }
                                }
                            } else {
                                // A positive share updates the first matching assignment. If there
                                // is none, a new assignment is copied from the cache line, as in
                                // Full mode.
                                for (Map<String, Object> columnToValueMappingAssigned : assignedDialog.assignedColumnToValueMappings) {
                                    BigDecimal evaluatingRecKey = columnToValueMappingAssigned.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingAssigned.get("DP_MAS_REC_KEY").toString());
                                    BigDecimal evaluatingLineRecKey = columnToValueMappingAssigned.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingAssigned.get("DP_REC_KEY").toString());
                                    if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                            && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                                        isFind = true;
                                        columnToValueMappingAssigned.put("COM_UOM_QTY", assignedQty);
                                        totalAssignedQty = totalAssignedQty.add(assignedQty);
                                        break;
                                    }
                                }
                                if (!isFind) {
                                    Map<String, Object> assignedColumnToValueMappingNew = new HashMap<String, Object>();
                                    tryToCopyColumnToValueMapping(epbTableModelCache, columnToValueMappingCache, epbTableModelCache, assignedColumnToValueMappingNew);
                                    assignedColumnToValueMappingNew.put("COM_UOM_QTY", assignedQty);
                                    assignedDialog.assignedColumnToValueMappings.add(assignedColumnToValueMappingNew);
                                    totalAssignedQty = totalAssignedQty.add(assignedQty);
                                }
                            }
                        }
                    } else {
                        // With nothing on hand, every assignment for this row's pool lines is
                        // removed and the row total stays zero.
                        for (Map<String, Object> columnToValueMappingCache : columnToValueMappings) {
                            BigDecimal dpMasRecKey = columnToValueMappingCache.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_MAS_REC_KEY").toString());
                            BigDecimal dpRecKey = columnToValueMappingCache.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(columnToValueMappingCache.get("DP_REC_KEY").toString());

                            Iterator iterator = assignedDialog.assignedColumnToValueMappings.iterator();
                            while (iterator.hasNext()) {
                                Map<String, Object> assignedColumnToValueMapping = (Map<String, Object>) iterator.next();
                                BigDecimal evaluatingRecKey = assignedColumnToValueMapping.get("DP_MAS_REC_KEY") == null ? INVALID_KEY : new BigDecimal(assignedColumnToValueMapping.get("DP_MAS_REC_KEY").toString());
                                BigDecimal evaluatingLineRecKey = assignedColumnToValueMapping.get("DP_REC_KEY") == null ? INVALID_KEY : new BigDecimal(assignedColumnToValueMapping.get("DP_REC_KEY").toString());
                                if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                        && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    columnToValueMapping.put("COM_UOM_QTY", totalAssignedQty);
                    epbTableModelForDpPoolView.setRow(i, columnToValueMapping);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Recomputes each summary row's COM_UOM_QTY as the sum of matching assignments, using the same
     * fifteen-column match. An assignment with no COM_UOM_QTY counts as 1.
     */
    private void refreshUi() {
        try {
            EpbTableModel epbTableModelForDpPoolView = (EpbTableModel) dpPoolViewTable.getModel();
            // Each summary row is compared with every assignment, so the work grows with summary
            // rows times assignments.
            for (int i = 0; i < epbTableModelForDpPoolView.getRowCount(); i++) {
                BigDecimal totalComUomQty = new BigDecimal("0");
                Map<String, Object> columnToValueMapping = epbTableModelForDpPoolView.getColumnToValueMapping(i);
                for (Map<String, Object> assignedColumnToValueMapping : assignedDialog.assignedColumnToValueMappings) {
                    String orgId = assignedColumnToValueMapping.get("ORG_ID") == null ? "" : assignedColumnToValueMapping.get("ORG_ID") + "";
                    String pluId = assignedColumnToValueMapping.get("PLU_ID") == null ? "" : assignedColumnToValueMapping.get("PLU_ID") + "";
                    // Null key values on the assignment become empty strings, and a null LINE_TYPE
                    // becomes "S", the same rules used when matching cache lines.
                    String lineType = assignedColumnToValueMapping.get("LINE_TYPE") == null ? STOCK_ITEM : (String) assignedColumnToValueMapping.get("LINE_TYPE");
                    String stkId = assignedColumnToValueMapping.get("STK_ID") == null ? "" : assignedColumnToValueMapping.get("STK_ID") + "";
                    String name = assignedColumnToValueMapping.get("NAME") == null ? "" : assignedColumnToValueMapping.get("NAME") + "";
                    String model = assignedColumnToValueMapping.get("MODEL") == null ? "" : assignedColumnToValueMapping.get("MODEL") + "";
                    String stkattr1 = assignedColumnToValueMapping.get("STKATTR1") == null ? "" : assignedColumnToValueMapping.get("STKATTR1") + "";
                    String stkattr2 = assignedColumnToValueMapping.get("STKATTR2") == null ? "" : assignedColumnToValueMapping.get("STKATTR2") + "";
                    String stkattr3 = assignedColumnToValueMapping.get("STKATTR3") == null ? "" : assignedColumnToValueMapping.get("STKATTR3") + "";
                    String stkattr4 = assignedColumnToValueMapping.get("STKATTR4") == null ? "" : assignedColumnToValueMapping.get("STKATTR4") + "";
                    String stkattr5 = assignedColumnToValueMapping.get("STKATTR5") == null ? "" : assignedColumnToValueMapping.get("STKATTR5") + "";
                    String uom = assignedColumnToValueMapping.get("UOM") == null ? "" : assignedColumnToValueMapping.get("UOM") + "";
                    String uomId = assignedColumnToValueMapping.get("UOM_ID") == null ? "" : assignedColumnToValueMapping.get("UOM_ID") + "";
                    // The assignment's UOM_RATIO is cast straight to BigDecimal, as copied from
                    // the cache. The summary side is parsed from text with commas stripped.
                    BigDecimal uomRatio = assignedColumnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) assignedColumnToValueMapping.get("UOM_RATIO");
                    String storeId = assignedColumnToValueMapping.get("STORE_ID") == null ? "" : assignedColumnToValueMapping.get("STORE_ID") + "";
                    if (orgId.equals(columnToValueMapping.get("ORG_ID") == null ? "" : columnToValueMapping.get("ORG_ID") + "")
                            && pluId.equals(columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID") + "")
                            && stkId.equals(columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID") + "")
                            && lineType.toString().equals(columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE") + "")
                            && name.equals(columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME") + "")
                            && model.equals(columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL") + "")
                            && stkattr1.equals(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1") + "")
                            && stkattr2.equals(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2") + "")
                            && stkattr3.equals(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3") + "")
                            && stkattr4.equals(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4") + "")
                            && stkattr5.equals(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5") + "")
                            && uom.equals(columnToValueMapping.get("UOM") == null ? "" : columnToValueMapping.get("UOM") + "")
                            && uomRatio.compareTo(new BigDecimal(columnToValueMapping.get("UOM_RATIO") == null ? "1" : columnToValueMapping.get("UOM_RATIO").toString().replaceAll(COMMA, EMPTY))) == 0
                            && uomId.equals(columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID") + "")
                            && storeId.equals(columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID") + "")) {
                        BigDecimal comUomQty = assignedColumnToValueMapping.get("COM_UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) assignedColumnToValueMapping.get("COM_UOM_QTY");
                        totalComUomQty = totalComUomQty.add(comUomQty);
                    }
                }
                // The total is written even when it is zero, so rows whose assignments were all
                // removed go back to zero.
                columnToValueMapping.put("COM_UOM_QTY", totalComUomQty);
                epbTableModelForDpPoolView.setRow(i, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Returns the model index of the only selected row, or -1 when no row or several rows are
     * selected.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }

            int rowIndex = jTable.getSelectedRows()[0];
            // The view index is converted so the result stays correct when the table is sorted or
            // filtered.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return -1;
    }


    /**
     * Looks up the STKATTR1 name for the row's stock item. A blank stock or attribute, or '*',
     * gives an empty name, as does a missing record.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            // Values that are not String instances are treated as missing, which leads to an empty
            // name.
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1) || "*".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // The parameters follow the placeholder order: attribute value first, then stock id.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Same as getStkattr1Name, but for attribute 2, looked up in STKMAS_ATTR2 by the attribute
     * value and the stock id.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2) || "*".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * The attribute-3 detail is keyed by the stock master's STKATTR3_ID. With no stock master,
     * STKATTR3_NAME is left unset rather than emptied.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Each of the attribute 3, 4 and 5 lookups reads the stock master again, so a new
            // summary row costs three STKMAS queries on top of the detail lookups.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }
            // The detail table is keyed by the master's attribute id together with the row's
            // attribute value.
            String stkattr3Id = stkmas.getStkattr3Id();
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3) || "*".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Same as getStkattr3Name, but for attribute 4: STKATTR4_ID comes from the stock master and
     * the name from STKATTR4_DTL. With no master, the name is left unset.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }
            String stkattr4Id = stkmas.getStkattr4Id();
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4) || "*".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Same as getStkattr3Name, but for attribute 5: STKATTR5_ID comes from the stock master and
     * the name from STKATTR5_DTL. With no master, the name is left unset.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }
            String stkattr5Id = stkmas.getStkattr5Id();
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5) || "*".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Rebuilds the dialog's customer summary: one row per customer and currency pair, holding the
     * total assigned quantity and the total of quantity × NET_PRICE.
     */
    private void pushDataToAssignedDialogUi() {
        try {
            // The log table is emptied and is not refilled here.
            EpbTableModel epbTableModelForDpPoolLog = (EpbTableModel) assignedDialog.dpPoolLogTable.getModel();
            // Rows are removed from the last to the first, so the remaining indices stay valid
            // during removal.
            for (int i = epbTableModelForDpPoolLog.getRowCount() - 1; i >= 0; i--) {
                epbTableModelForDpPoolLog.removeRow(i);
            }
            EpbTableModel epbTableModel = (EpbTableModel) assignedDialog.customerTable.getModel();
            // The customer table is emptied the same way, from the last row down, before the
            // totals are rebuilt.
            for (int i = epbTableModel.getRowCount() - 1; i >= 0; i--) {
                epbTableModel.removeRow(i);
            }
            // No data.
            if (assignedDialog.assignedColumnToValueMappings.size() <= 0) {
                return;
            }
            // Each assignment is added to the customer row with the same customer and currency, or
            // starts a new one.
            for (Map<String, Object> assignedColumnToValueMapping : assignedDialog.assignedColumnToValueMappings) {
                boolean isFind = false;
                String custId = assignedColumnToValueMapping.get("CUST_ID") == null ? null : assignedColumnToValueMapping.get("CUST_ID") + "";
                String custName = assignedColumnToValueMapping.get("CUST_NAME") == null ? null : assignedColumnToValueMapping.get("CUST_NAME") + "";
                String currId = assignedColumnToValueMapping.get("CURR_ID") == null ? null : assignedColumnToValueMapping.get("CURR_ID") + "";
                // COM_UOM_QTY and NET_PRICE are cast straight to BigDecimal; missing values count
                // as zero.
                BigDecimal comUomQty = assignedColumnToValueMapping.get("COM_UOM_QTY") == null ? new BigDecimal("0") : (BigDecimal) assignedColumnToValueMapping.get("COM_UOM_QTY");
                BigDecimal netPrice = assignedColumnToValueMapping.get("NET_PRICE") == null ? new BigDecimal("0") : (BigDecimal) assignedColumnToValueMapping.get("NET_PRICE");

                // The customer rows are searched linearly, so the work grows with assignments
                // times customer rows.
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                    // Two null IDs match each other. Otherwise the IDs are compared as strings,
                    // where a null becomes "null".
                    if ((null == custId && null == columnToValueMapping.get("CUST_ID")
                            || (custId + "").equals(columnToValueMapping.get("CUST_ID") + ""))
                            && (null == currId && null == columnToValueMapping.get("CURR_ID")
                            || (currId + "").equals(columnToValueMapping.get("CURR_ID") + ""))) {
                        BigDecimal totalQty = columnToValueMapping.get("TOTAL_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("TOTAL_QTY").toString().replaceAll(COMMA, EMPTY));
                        BigDecimal totalNet = columnToValueMapping.get("TOTAL_NET") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("TOTAL_NET").toString().replaceAll(COMMA, EMPTY));

                        // Example: two assignments for one customer and currency, with 2 at 5.00
                        // and 3 at 4.00, give TOTAL_QTY 5 and TOTAL_NET 10.00 + 12.00 = 22.00.
                        columnToValueMapping.put("TOTAL_QTY", totalQty.add(comUomQty));
                        columnToValueMapping.put("TOTAL_NET", totalNet.add(comUomQty.multiply(netPrice)));
                        epbTableModel.setRow(i, columnToValueMapping);
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    // A new customer row takes its display NAME from the assignment's CUST_NAME.
                    Map<String, Object> columnToValueMappingNew = new HashMap<String, Object>();
                    columnToValueMappingNew.put("CUST_ID", custId);
                    columnToValueMappingNew.put("NAME", custName);
                    columnToValueMappingNew.put("CURR_ID", currId);
                    columnToValueMappingNew.put("TOTAL_QTY", comUomQty);
                    columnToValueMappingNew.put("TOTAL_NET", comUomQty.multiply(netPrice));
                    epbTableModel.addRow(columnToValueMappingNew);
                }
            }
            // The first customer row is selected whenever there is one.
            if(epbTableModel.getRowCount() > 0){
                assignedDialog.customerTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Copies only the columns of the first model, so keys missing from the source map are copied
     * as null.
     */
    private void tryToCopyColumnToValueMapping(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping, EpbTableModel epbTableModelTarge, Map<String, Object> columnToValueMappingTarge) {
        try {
            // The target gets exactly one entry per column of the source model, and any entries
            // already in the target under those names are overwritten.
            for (int j = 0; j < epbTableModel.getColumnCount(); j++) {
                String columnName = epbTableModel.getColumnName(j);
                columnToValueMappingTarge.put(columnName, columnToValueMapping.get(columnName));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Opens the assigned dialog. If the user changed anything, either everything is cleared or the
     * summary is recomputed.
     */
    private void doViewAssignedButtonActionPerformed() {
        try {
            // The dialog's tables are rebuilt from the assignment list before it is shown, so it
            // opens on the current totals.
            pushDataToAssignedDialogUi();
            // Pop up an assigned dialog
            assignedDialog.setLocationRelativeTo(null);
            assignedDialog.setVisible(true);
            // Process modification confirmed by user
            boolean contentModified = assignedDialog.isModified();
            if (!contentModified) {
                return;
            }
            // Assigned table refresh handling.
            boolean isClearNedded = assignedDialog.isClearNeeded();
            // A clear request also blanks the store filter and empties both tables. The cache and
            // the assignment list are left as they are.
            if (isClearNedded) {
                storeIdTextField.setText(null);
                EpbTableModel dpPoolEpbTableModel = (EpbTableModel) dpPoolTable.getModel();
                // restore with the current metadata and no rows empties the lower table but keeps
                // its columns. The summary table is emptied the same way below.
                dpPoolEpbTableModel.restore(dpPoolEpbTableModel.getDataModel().getMetaData(), null);
                // clear dpPoolViewTable
                EpbTableModel dpPoolViewEpbTableModel = (EpbTableModel) dpPoolViewTable.getModel();
                dpPoolViewEpbTableModel.restore(dpPoolViewEpbTableModel.getDataModel().getMetaData(), null);
                availableTextField.setText(null);
                totalTextField.setText(null);
            } else {
                // refreshUi recomputes every summary row's COM_UOM_QTY from the assignment list
                // the dialog may have changed.
                refreshUi();
                // Deselecting and reselecting the single selected row makes the listener rebuild
                // the lower table with the new quantities.
                if (dpPoolViewTable.getSelectedRows() != null && dpPoolViewTable.getSelectedRows().length == 1) {
                    int index = dpPoolViewTable.getSelectedRows()[0];
                    dpPoolViewTable.getSelectionModel().removeSelectionInterval(index, index);
                    dpPoolViewTable.getSelectionModel().addSelectionInterval(index, index);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Listener for dpPoolViewTable
     */
    private final class DpPoolViewTableListSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            try {
                // Events with getValueIsAdjusting set are skipped, so a drag selection rebuilds
                // the lower table once, at the end.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // While isValueChange is false, selection changes must not rebuild the lower
                // table. It is false during data loads (enableEditing) and during the row sweep in
                // the info listener.
                if (!isValueChange) {
                    return;
                }
                EpbTableModel epbTableModelForDpPoolView = (EpbTableModel) dpPoolViewTable.getModel();
                InfoTableModel infoTableModel = (InfoTableModel) invStoreAttrInfoTable.getModel();
                EpbTableModel epbTableModelForDpPool = (EpbTableModel) dpPoolTable.getModel();
                EpbTableModel epbTableModelForJTableCache = (EpbTableModel) jTableCache.getModel();
                // Restores the metadata with no rows, which empties the lower table before it is
                // refilled for the newly selected summary row.
                epbTableModelForDpPool.restore(epbTableModelForDpPool.getDataModel().getMetaData(), null);
                epbTableModelForDpPool.restore(epbTableModelForDpPool.getDataModel().getMetaData(), null);
                // The available and total fields are cleared up front, so they stay empty if no
                // single row is selected.
                availableTextField.setText(null);
                totalTextField.setText(null);
                // The sum of the assigned quantities shown in the lower table, written to the
                // total field at the end.
                BigDecimal totalAssignedQty = ZERO;

                // Exactly one selected row is required; getModelIndex returns -1 otherwise, and
                // the lower table then stays empty.
                int modelIndex = getModelIndex(dpPoolViewTable);
                if (modelIndex < 0 || modelIndex >= epbTableModelForDpPoolView.getRowCount()) {
                    return;
                }

                Map<String, Object> columnToValueMapping = epbTableModelForDpPoolView.getColumnToValueMapping(modelIndex);
                // Each cache line is tested against the selected summary row, and matching lines
                // become rows of the lower table.
                for (int i = 0; i < epbTableModelForJTableCache.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingJTableCache = epbTableModelForJTableCache.getColumnToValueMapping(i);
                    String orgId = columnToValueMappingJTableCache.get("ORG_ID") == null ? "" : columnToValueMappingJTableCache.get("ORG_ID") + "";
                    String pluId = columnToValueMappingJTableCache.get("PLU_ID") == null ? "" : columnToValueMappingJTableCache.get("PLU_ID") + "";
                    String lineType = columnToValueMappingJTableCache.get("LINE_TYPE") == null ? STOCK_ITEM : (String) columnToValueMappingJTableCache.get("LINE_TYPE");
                    String stkId = columnToValueMappingJTableCache.get("STK_ID") == null ? "" : columnToValueMappingJTableCache.get("STK_ID") + "";
                    String name = columnToValueMappingJTableCache.get("NAME") == null ? "" : columnToValueMappingJTableCache.get("NAME") + "";
                    String model = columnToValueMappingJTableCache.get("MODEL") == null ? "" : columnToValueMappingJTableCache.get("MODEL") + "";
                    String stkattr1 = columnToValueMappingJTableCache.get("STKATTR1") == null ? "" : columnToValueMappingJTableCache.get("STKATTR1") + "";
                    String stkattr2 = columnToValueMappingJTableCache.get("STKATTR2") == null ? "" : columnToValueMappingJTableCache.get("STKATTR2") + "";
                    String stkattr3 = columnToValueMappingJTableCache.get("STKATTR3") == null ? "" : columnToValueMappingJTableCache.get("STKATTR3") + "";
                    String stkattr4 = columnToValueMappingJTableCache.get("STKATTR4") == null ? "" : columnToValueMappingJTableCache.get("STKATTR4") + "";
                    String stkattr5 = columnToValueMappingJTableCache.get("STKATTR5") == null ? "" : columnToValueMappingJTableCache.get("STKATTR5") + "";
                    String uom = columnToValueMappingJTableCache.get("UOM") == null ? "" : columnToValueMappingJTableCache.get("UOM") + "";
                    String uomId = columnToValueMappingJTableCache.get("UOM_ID") == null ? "" : columnToValueMappingJTableCache.get("UOM_ID") + "";
                    // The cache UOM_RATIO is cast straight to BigDecimal. The summary side is
                    // parsed from text with commas stripped.
                    BigDecimal uomRatio = columnToValueMappingJTableCache.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMappingJTableCache.get("UOM_RATIO");
                    String storeId = columnToValueMappingJTableCache.get("STORE_ID") == null ? "" : columnToValueMappingJTableCache.get("STORE_ID") + "";
                    BigDecimal uomQtyCache = columnToValueMappingJTableCache.get("UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMappingJTableCache.get("UOM_QTY");
                    BigDecimal stkQtyCache = columnToValueMappingJTableCache.get("STK_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMappingJTableCache.get("STK_QTY");
                    BigDecimal comUomQtyCache = columnToValueMappingJTableCache.get("COM_UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMappingJTableCache.get("COM_UOM_QTY");
                    // A missing DP_REC_KEY becomes -1, which matches assignments that also lack
                    // one.
                    BigDecimal dpRecKeyCache = columnToValueMappingJTableCache.get("DP_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMappingJTableCache.get("DP_REC_KEY");

                    // A cache line belongs to the selected summary row only if all fifteen key
                    // columns are equal. Null values compare as empty, UOM_RATIO compares
                    // numerically after commas are stripped, and a null cache LINE_TYPE counts as
                    // "S".
                    if (orgId.equals(columnToValueMapping.get("ORG_ID") == null ? "" : columnToValueMapping.get("ORG_ID") + "")
                            && pluId.equals(columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID") + "")
                            && stkId.equals(columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID") + "")
                            && lineType.toString().equals(columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE") + "")
                            && name.equals(columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME") + "")
                            && model.equals(columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL") + "")
                            && stkattr1.equals(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1") + "")
                            && stkattr2.equals(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2") + "")
                            && stkattr3.equals(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3") + "")
                            && stkattr4.equals(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4") + "")
                            && stkattr5.equals(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5") + "")
                            && uom.equals(columnToValueMapping.get("UOM") == null ? "" : columnToValueMapping.get("UOM") + "")
                            && uomRatio.compareTo(new BigDecimal(columnToValueMapping.get("UOM_RATIO") == null ? "1" : columnToValueMapping.get("UOM_RATIO").toString().replaceAll(COMMA, EMPTY))) == 0
                            && uomId.equals(columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID") + "")
                            && storeId.equals(columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID") + "")) {
                        BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(COMMA, EMPTY));
                        BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(COMMA, EMPTY));
                        BigDecimal comUomQty = columnToValueMapping.get("COM_UOM_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("COM_UOM_QTY").toString().replaceAll(COMMA, EMPTY));
                        columnToValueMapping.put("STK_QTY", stkQty.add(stkQtyCache));
                        columnToValueMapping.put("UOM_QTY", uomQty.add(uomQtyCache));
                        columnToValueMapping.put("COM_UOM_QTY", comUomQty.add(comUomQtyCache));

                        Map<String, Object> columnToValueMappingNew = new HashMap<String, Object>();
                        // The new lower-table row copies every cache column from the cache line.
                        tryToCopyColumnToValueMapping(epbTableModelForJTableCache, columnToValueMappingJTableCache, epbTableModelForDpPool, columnToValueMappingNew);
                        for (Map<String, Object> columnToValueMappingAssigned : assignedDialog.assignedColumnToValueMappings) {
                            BigDecimal dpRecKeyAssigned = columnToValueMappingAssigned.get("DP_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMappingAssigned.get("DP_REC_KEY");
                            BigDecimal comUomQtyAssigned = columnToValueMappingAssigned.get("COM_UOM_QTY") == null ? ZERO : (BigDecimal) columnToValueMappingAssigned.get("COM_UOM_QTY");
                            // An existing assignment is matched to the cache line by DP_REC_KEY
                            // alone. Its COM_UOM_QTY replaces the cached value and is added to the
                            // displayed total.
                            if (dpRecKeyAssigned.compareTo(dpRecKeyCache) == 0) {
                                columnToValueMappingNew.put("COM_UOM_QTY", comUomQtyAssigned);
                                totalAssignedQty = totalAssignedQty.add(comUomQtyAssigned);
                            }
                        }
                        epbTableModelForDpPool.addRow(columnToValueMappingNew);
                    }
                }
                // enableEditing(true) also turns isValueChange back on and re-enables the buttons
                // and the COM_UOM_QTY column.
                jTableCacheTableDataModelListener.enableEditing(true);

                // Selecting the first lower row gives the editor a selected row, since
                // AssignedQtyEditor finds the edited row through that selection.
                if (epbTableModelForDpPool.getRowCount() > 0) {
                    dpPoolTable.getSelectionModel().setSelectionInterval(0, 0);
                }

                // The info row is read with the summary table's view index, not the model index
                // used above.
                int selectedRowViewIndex = dpPoolViewTable.getSelectedRow();
                Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(selectedRowViewIndex);
                if (columnToValueMappingForInfo == null) {
                    availableTextField.setText(null);
                } else {
                    // On-hand is shown with BigDecimal.toString, without formatting.
                    BigDecimal onhandQty = columnToValueMappingForInfo.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMappingForInfo.get("STK_QTY").toString());
                    availableTextField.setText(onhandQty.toString());
                }
                totalTextField.setText(totalAssignedQty.toString());
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Renderer for dpPoolViewTable
     */
    private final class DpPoolViewTableCellRenderer extends EpbTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base renderer runs first, so every early return below still yields a fully
            // prepared component.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Column 0 and selected cells keep their normal look. Other cells show green when
                // on-hand covers the row's STK_QTY, red when on-hand is zero, and yellow
                // otherwise.
                if (column == 0) {
                    return defaultComponent;
                }
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                // The row is converted to a model index and bounds-checked before the model is
                // read.
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                BigDecimal sumStkQty;
                try {
                    // A STK_QTY that is not a BigDecimal makes the cast throw, and the row then
                    // counts as needing zero stock.
                    sumStkQty = (BigDecimal) columnToValueMapping.get("STK_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                } catch (Throwable t) {
                    sumStkQty = ZERO;
                }

                BigDecimal onhandQty;
                try {
                    InfoTableModel infoTableModel = (InfoTableModel) invStoreAttrInfoTable.getModel();
                    // Until the on-hand load finishes, the info table is empty and every row
                    // counts as zero on hand.
                    if (infoTableModel.getRowCount() == 0) {
                        onhandQty = ZERO;
                    } else {
                        // The on-hand row is taken at the same index as the summary row, so the
                        // two tables must keep the same row order.
                        Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(row);
                        onhandQty = columnToValueMappingForInfo.get("STK_QTY") == null ? ZERO : (BigDecimal) columnToValueMappingForInfo.get("STK_QTY");
                    }
                } catch (Throwable t) {
                    onhandQty = ZERO;
                }

                // The order of the tests matters. Example: on-hand 10 with STK_QTY 8 is green,
                // on-hand 0 with 8 is red, and on-hand 5 with 8 is yellow. On-hand 0 with STK_QTY
                // 0 is green, because the first test already passes.
                if (onhandQty.compareTo(sumStkQty) >= 0) {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    // The base label's text, colours, border, font and alignment are copied onto
                    // the shared label, so only the background differs.
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                } else if (onhandQty.compareTo(ZERO) == 0) {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                } else {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(color);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            // Reached only after an exception, and returns the base component unchanged.
            return defaultComponent;
        }

        /**
         * One label is shared by all cells. That works because a renderer's component is painted
         * before the next call changes it.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color color = Color.YELLOW;
        private final Color colorRed = Color.RED;
        private final Color colorGreen = Color.GREEN;


        public DpPoolViewTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // JLabel is not opaque by default and would not paint its background colour without
            // this.
            coloredLabel.setOpaque(true);
        }
    }

    /**
     * Listener for jTableCache
     */
    private final class JTableCacheTableDataModelListener extends DataModelAdapter {

        /**
         * Rebuilds the summary table from the freshly loaded cache. All earlier assignments are
         * cleared first, because they refer to lines from the previous query.
         */
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                assignedDialog.assignedColumnToValueMappings.clear();
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                EpbTableModel epbTableModelForDpPoolView = (EpbTableModel) dpPoolViewTable.getModel();
                // With no cache rows there is nothing to summarise. Only the query button is
                // turned back on, so a new query can be made.
                if (epbTableModelCache.getRowCount() <= 0) {
                    queryButton.setEnabled(true);
                    return;
                }

                // Each cache line either adds to the summary row with the same fifteen key columns
                // or starts a new one. New rows are appended in the order their first line is met.
                for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);

                    // The cache values are cast straight to String and BigDecimal here, so these
                    // columns must arrive with those types from the query.
                    String orgId = columnToValueMappingCache.get("ORG_ID") == null ? "" : (String) columnToValueMappingCache.get("ORG_ID");
                    String pluId = columnToValueMappingCache.get("PLU_ID") == null ? "" : (String) columnToValueMappingCache.get("PLU_ID");
                    String lineType = columnToValueMappingCache.get("LINE_TYPE") == null ? STOCK_ITEM : (String) columnToValueMappingCache.get("LINE_TYPE");
                    String stkId = columnToValueMappingCache.get("STK_ID") == null ? "" : (String) columnToValueMappingCache.get("STK_ID");
                    String name = columnToValueMappingCache.get("NAME") == null ? "" : (String) columnToValueMappingCache.get("NAME");
                    String model = columnToValueMappingCache.get("MODEL") == null ? "" : (String) columnToValueMappingCache.get("MODEL");
                    String stkattr1 = columnToValueMappingCache.get("STKATTR1") == null ? "" : (String) columnToValueMappingCache.get("STKATTR1");
                    String stkattr2 = columnToValueMappingCache.get("STKATTR2") == null ? "" : (String) columnToValueMappingCache.get("STKATTR2");
                    String stkattr3 = columnToValueMappingCache.get("STKATTR3") == null ? "" : (String) columnToValueMappingCache.get("STKATTR3");
                    String stkattr4 = columnToValueMappingCache.get("STKATTR4") == null ? "" : (String) columnToValueMappingCache.get("STKATTR4");
                    String stkattr5 = columnToValueMappingCache.get("STKATTR5") == null ? "" : (String) columnToValueMappingCache.get("STKATTR5");
                    String uom = columnToValueMappingCache.get("UOM") == null ? "" : (String) columnToValueMappingCache.get("UOM");
                    String uomId = columnToValueMappingCache.get("UOM_ID") == null ? "" : (String) columnToValueMappingCache.get("UOM_ID");
                    BigDecimal uomRatio = columnToValueMappingCache.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMappingCache.get("UOM_RATIO");
                    String storeId = columnToValueMappingCache.get("STORE_ID") == null ? "" : (String) columnToValueMappingCache.get("STORE_ID");
                    BigDecimal stkQtyCache = columnToValueMappingCache.get("STK_QTY") == null ? null : (BigDecimal) columnToValueMappingCache.get("STK_QTY");
                    BigDecimal uomQtyCache = columnToValueMappingCache.get("UOM_QTY") == null ? null : (BigDecimal) columnToValueMappingCache.get("UOM_QTY");
                    BigDecimal comUomQtyCache = columnToValueMappingCache.get("COM_UOM_QTY") == null ? null : (BigDecimal) columnToValueMappingCache.get("COM_UOM_QTY");
                    // The new summary row holds only the fifteen key columns and three quantities.
                    // Its attribute names are added only if it is kept as a new row.
                    Map<String, Object> columnToValueMappingNew = new HashMap<String, Object>();
                    columnToValueMappingNew.put("ORG_ID", orgId);
                    columnToValueMappingNew.put("PLU_ID", pluId);
                    columnToValueMappingNew.put("STK_ID", stkId);
                    columnToValueMappingNew.put("LINE_TYPE", lineType);
                    columnToValueMappingNew.put("NAME", name);
                    columnToValueMappingNew.put("MODEL", model);
                    columnToValueMappingNew.put("STKATTR1", stkattr1);
                    columnToValueMappingNew.put("STKATTR2", stkattr2);
                    columnToValueMappingNew.put("STKATTR3", stkattr3);
                    columnToValueMappingNew.put("STKATTR4", stkattr4);
                    columnToValueMappingNew.put("STKATTR5", stkattr5);
                    columnToValueMappingNew.put("UOM", uom);
                    columnToValueMappingNew.put("UOM_RATIO", uomRatio);
                    columnToValueMappingNew.put("UOM_ID", uomId);
                    columnToValueMappingNew.put("STORE_ID", storeId);
                    columnToValueMappingNew.put("STK_QTY", stkQtyCache);
                    columnToValueMappingNew.put("UOM_QTY", uomQtyCache);
                    columnToValueMappingNew.put("COM_UOM_QTY", comUomQtyCache);
                    // The first cache line always starts a new summary row. COM_UOM_QTY starts at
                    // zero because nothing is assigned yet.
                    if (epbTableModelForDpPoolView.getRowCount() == 0) {
                        BigDecimal comUomQty = ZERO;
                        columnToValueMappingNew.put("COM_UOM_QTY", comUomQty);
                        getStkattr1Name(columnToValueMappingNew);
                        getStkattr2Name(columnToValueMappingNew);
                        getStkattr3Name(columnToValueMappingNew);
                        getStkattr4Name(columnToValueMappingNew);
                        getStkattr5Name(columnToValueMappingNew);
                        epbTableModelForDpPoolView.addRow(columnToValueMappingNew);
                    } else {
                        boolean isFind = false;
                        // The search does not break on a match. A row is only added when none
                        // matched, so each key combination appears once and at most one row is
                        // updated.
                        for (int k = 0; k < epbTableModelForDpPoolView.getRowCount(); k++) {
                            Map<String, Object> columnToValueMapping = epbTableModelForDpPoolView.getColumnToValueMapping(k);
                            // Cache lines with the same fifteen key columns are merged into one
                            // summary row, and their STK_QTY, UOM_QTY and COM_UOM_QTY are summed.
                            // A null cache quantity here would make add() throw.
                            if (orgId.equals(columnToValueMapping.get("ORG_ID") == null ? "" : columnToValueMapping.get("ORG_ID") + "")
                                    && pluId.equals(columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID") + "")
                                    && stkId.equals(columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID") + "")
                                    && lineType.toString().equals(columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE") + "")
                                    && name.equals(columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME") + "")
                                    && model.equals(columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL") + "")
                                    && stkattr1.equals(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1") + "")
                                    && stkattr2.equals(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2") + "")
                                    && stkattr3.equals(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3") + "")
                                    && stkattr4.equals(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4") + "")
                                    && stkattr5.equals(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5") + "")
                                    && uom.equals(columnToValueMapping.get("UOM") == null ? "" : columnToValueMapping.get("UOM") + "")
                                    && uomRatio.compareTo(new BigDecimal(columnToValueMapping.get("UOM_RATIO") == null ? "1" : columnToValueMapping.get("UOM_RATIO").toString().replaceAll(COMMA, EMPTY))) == 0
                                    && uomId.equals(columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID") + "")
                                    && storeId.equals(columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID") + "")) {
                                // The existing totals may come back as formatted text, so they are
                                // parsed with commas stripped.
                                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(COMMA, EMPTY));
                                BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(COMMA, EMPTY));
                                BigDecimal comUomQty = columnToValueMapping.get("COM_UOM_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("COM_UOM_QTY").toString().replaceAll(COMMA, EMPTY));
                                columnToValueMapping.put("STK_QTY", stkQty.add(stkQtyCache));
                                columnToValueMapping.put("UOM_QTY", uomQty.add(uomQtyCache));
                                columnToValueMapping.put("COM_UOM_QTY", comUomQty.add(comUomQtyCache));
                                epbTableModelForDpPoolView.setRow(k, columnToValueMapping);
                                isFind = true;
                            }
                        }
                        // A key combination not yet in the summary becomes a new row, with its
                        // attribute names looked up from the database.
                        if (!isFind) {
                            BigDecimal comUomQty = new BigDecimal("0");
                            columnToValueMappingNew.put("COM_UOM_QTY", comUomQty);
                            getStkattr1Name(columnToValueMappingNew);
                            getStkattr2Name(columnToValueMappingNew);
                            getStkattr3Name(columnToValueMappingNew);
                            getStkattr4Name(columnToValueMappingNew);
                            getStkattr5Name(columnToValueMappingNew);
                            epbTableModelForDpPoolView.addRow(columnToValueMappingNew);
                        }
                    }
                }
                // Editing, the buttons and selection handling come back on before the on-hand
                // loader starts.
                jTableCacheTableDataModelListener.enableEditing(true);
                if (informationGetterThread != null) {
                    informationGetterThread.interrupt();
                }
                // Any earlier on-hand loader is interrupted before a new one starts, so only the
                // loader for the latest result set fills the info table.
                informationGetterThread = new InformationGetterThread();
                informationGetterThread.start();
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }


        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            // A cancelled load leaves editing, the buttons and selection handling switched off;
            // only the work-done handler turns them on again.
            enableEditing(false);
        }


        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            // Disabled as soon as the cache query starts, before any rows arrive.
            enableEditing(false);
        }


        /**
         * Turned off while the cache is loading and back on when it is done. This blocks quantity
         * edits, querying, auto-assign, viewing assignments and selection-driven refreshes against
         * half-loaded data.
         */
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel storesTableModel = (EpbTableModel) dpPoolTable.getModel();
                // Only the COM_UOM_QTY column of the lower table is switched. The three buttons
                // and the selection flag follow the same value.
                storesTableModel.setColumnEditable("COM_UOM_QTY", enabled);
                queryButton.setEnabled(enabled);
                autoAssignButton.setEnabled(enabled);
                viewAssignedButton.setEnabled(enabled);
                // The same flag mutes the summary selection listener, so a load in progress cannot
                // rebuild the lower table.
                isValueChange = enabled;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Wraps the summary table's renderer and adds one rule: column 0 turns yellow when the row's
     * COM_UOM_QTY is above zero. The inner renderer returns column 0 uncoloured, so the two rules
     * do not overlap.
     */
    private final class CustomTableCellRenderer implements TableCellRenderer {

        /**
         * The renderer being wrapped; every call goes to it first.
         */
        private final TableCellRenderer delegate;


        private CustomTableCellRenderer(TableCellRenderer delegate) {
            this.delegate = delegate;
        }


        public Component getTableCellRendererComponent(
                final JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            try {
                Component defaultComponent = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // Wraps the renderer installed in postInit. setupListeners must therefore run
                // after that renderer is set, or the colouring below would be lost. Column 0 turns
                // yellow once any quantity has been assigned.
                if (column != 0) {
                    return defaultComponent;
                }

                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int modelIndex = table.convertRowIndexToModel(row);
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                // COM_UOM_QTY may be formatted text, so commas are stripped before parsing; a
                // missing value counts as zero.
                BigDecimal confirmUomQty = columnToValueMapping.get("COM_UOM_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("COM_UOM_QTY").toString().replaceAll(COMMA, EMPTY));
                if (confirmUomQty.compareTo(ZERO) <= 0) {
                    return defaultComponent;
                }

                // The cast needs the inner renderer to return a JLabel. If it does not, the
                // exception is caught and the delegate renders the cell again below.
                JLabel label = (JLabel) defaultComponent;
                label.setBackground(Color.YELLOW);

                return label;

            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            // Fallback after any failure: the delegate renders the cell again without the yellow
            // rule.
            return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        }
    }

    /**
     * Editor for dpPoolTable listener
     */
    private final class DpPoolTableCellEditorListener implements CellEditorListener {

        public void editingStopped(ChangeEvent e) {
            try {
                // The source is cast to EpbCellEditor, which is why the lower table's default
                // editor must be one.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel dpPoolTableModel = epbCellEditor.getEpbTableModel();
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                // This local table comes from the editor's model and hides the field of the same
                // name inside this method.
                JTable dpPoolTable = dpPoolTableModel.getTable();
                // The editing row is a view index and is converted before the model is read.
                int rowViewIndex = epbCellEditor.getEditingRow();
                int rowModelIndex = dpPoolTable.convertRowIndexToModel(rowViewIndex);
                Map<String, Object> columnToValueMapping = dpPoolTableModel.getColumnToValueMapping(rowModelIndex);
                // The committed value is read back from the model through its text form, so the
                // model may hold it as any number type.
                BigDecimal assignedQty = new BigDecimal(columnToValueMapping.get("COM_UOM_QTY").toString());
                // The two pool keys are cast straight to BigDecimal and identify the assignment to
                // change.
                BigDecimal dpMasRecKey = (BigDecimal) columnToValueMapping.get("DP_MAS_REC_KEY");
                BigDecimal dpRecKey = (BigDecimal) columnToValueMapping.get("DP_REC_KEY");

                BigDecimal total = ZERO;
                // The total covers every row of the lower table, including the value just
                // committed. A null COM_UOM_QTY here would make add() throw.
                for (int i = 0; i < dpPoolTableModel.getRowCount(); i++) {
                    Map<String, Object> storesTableRow = dpPoolTableModel.getColumnToValueMapping(i);
                    final BigDecimal qty = (BigDecimal) storesTableRow.get("COM_UOM_QTY");
                    total = total.add(qty);
                }
                // The total is formatted with the shared quantity format. Further down it is
                // parsed back to update the summary row.
                String totalText = EpbSharedObjects.getQuantityFormat().format(total);
                totalTextField.setText(totalText);


                // A zero quantity removes the matching line from the assigned list.
                if (ZERO.compareTo(assignedQty) >= 0) {
                    // Zero qty removes the line from the assigned list
                    boolean isFind = false;
                    // Only the first assignment with the same key pair is removed.
                    for (Map<String, Object> assignedColumnToValueMapping : assignedDialog.assignedColumnToValueMappings) {
                        BigDecimal evaluatingRecKey = assignedColumnToValueMapping.get("DP_MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) assignedColumnToValueMapping.get("DP_MAS_REC_KEY");
                        BigDecimal evaluatingLineRecKey = assignedColumnToValueMapping.get("DP_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) assignedColumnToValueMapping.get("DP_REC_KEY");
                        if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                            isFind = true;
                            assignedDialog.assignedColumnToValueMappings.remove(assignedColumnToValueMapping);
                            // The method returns straight after remove(), which keeps the for-each
                            // loop from going on over a list that was just changed.
                            return;
                        }
                    }
                    return;

                } else {
                    boolean isFind = false;
                    // A positive value replaces COM_UOM_QTY on the first assignment with the same
                    // key pair.
                    for (Map<String, Object> assignedColumnToValueMapping : assignedDialog.assignedColumnToValueMappings) {
                        BigDecimal evaluatingRecKey = assignedColumnToValueMapping.get("DP_MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) assignedColumnToValueMapping.get("DP_MAS_REC_KEY");
                        BigDecimal evaluatingLineRecKey = assignedColumnToValueMapping.get("DP_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) assignedColumnToValueMapping.get("DP_REC_KEY");
                        if (evaluatingRecKey.compareTo(dpMasRecKey) == 0
                                && evaluatingLineRecKey.compareTo(dpRecKey) == 0) {
                            isFind = true;
                            assignedColumnToValueMapping.put("COM_UOM_QTY", assignedQty);
                            break;
                        }
                    }
                    // With no assignment yet for this pool line, the cache line with the same
                    // DP_REC_KEY is copied in as a new assignment. Every cache row carrying that
                    // key is added.
                    if (!isFind) {
                        for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                            Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);
                            BigDecimal dpRecKeyCache = columnToValueMappingCache.get("DP_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMappingCache.get("DP_REC_KEY");
                            // BigDecimal.equals also compares scale, so a key of 5 does not equal
                            // 5.0 here, unlike the compareTo tests used for the assignment
                            // lookups.
                            if (dpRecKey.equals(dpRecKeyCache)) {
                                Map<String, Object> columnToValueMappingAssignedNew = new HashMap<String, Object>();
                                tryToCopyColumnToValueMapping(epbTableModelCache, columnToValueMappingCache, epbTableModelCache, columnToValueMappingAssignedNew);
                                columnToValueMappingAssignedNew.put("COM_UOM_QTY", assignedQty);
                                assignedDialog.assignedColumnToValueMappings.add(columnToValueMappingAssignedNew);
                            }
                        }
                    }

                    // The summary row updated is the single selected one; getModelIndex gives -1
                    // when the selection is not exactly one row.
                    int rowModelIndexForDpPoolView = getModelIndex(dpPoolViewTable);
                    EpbTableModel epbTableModelForDpPoolView = (EpbTableModel) dpPoolViewTable.getModel();
                    Map<String, Object> columnToValueMappingForDpPoolLog = epbTableModelForDpPoolView.getColumnToValueMapping(rowModelIndexForDpPoolView);
                    if (columnToValueMappingForDpPoolLog != null) {
                        // The summary row's COM_UOM_QTY is taken from the formatted total shown
                        // above. Grouping commas are stripped first so that BigDecimal can parse
                        // it.
                        BigDecimal comUomQty = totalTextField.getText() == null || "".equals(totalTextField.getText()) ? ZERO : new BigDecimal(totalTextField.getText().replaceAll(COMMA, EMPTY));
                        columnToValueMappingForDpPoolLog.put("COM_UOM_QTY", comUomQty);
                        epbTableModelForDpPoolView.setRow(rowModelIndexForDpPoolView, columnToValueMappingForDpPoolLog);
                        // Selecting the row again runs the selection listener, which rebuilds the
                        // lower table from the updated assignments.
                        dpPoolViewTable.getSelectionModel().setSelectionInterval(rowModelIndexForDpPoolView, rowModelIndexForDpPoolView);
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }

        }


        /**
         * Cancelling an edit changes neither the assignments nor the totals.
         */
        public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * Editor for confirmQty
     */
    private final class AssignedQtyEditor extends NumberTextField {

        /**
         * Accepts a quantity only if it parses, is not negative, and, for stock lines, is no more
         * than the line's UOM_QTY and keeps the lower table's total within the available quantity.
         * Example: available 10, other rows 3 and 4, entering 4 gives 11 and is rejected.
         */
        @Override
        public boolean selfValidate() {
            try {
                // The parent's check runs first, and only text it accepts is parsed and tested
                // further.
                boolean result = super.selfValidate();
                if (!result) {
                    return false;
                }

                BigDecimal assignedQty;
                String text = getText();

                try {
                    // Text that does not parse, and null text, are both rejected through the
                    // caught exception.
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable t) {
                    return false;
                }
                // Negative qty is not allowed.
                if (ZERO.compareTo(assignedQty) > 0) {
                    return false;
                }

                // The info row is taken at the summary table's selected view index, as in the
                // selection listener.
                int selectedRowViewIndexForDpPoolView = dpPoolViewTable.getSelectedRow();
                EpbTableModel dpPoolTableModel = (EpbTableModel) dpPoolTable.getModel();
                InfoTableModel infoTableModel = (InfoTableModel) invStoreAttrInfoTable.getModel();
                // The edited row is found through the lower table's selection, which the selection
                // listener sets to the first row after each rebuild.
                int modelIndexForDpPool = getModelIndex(dpPoolTable);
                Map<String, Object> columnToValueMapping = dpPoolTableModel.getColumnToValueMapping(modelIndexForDpPool);
                BigDecimal uomQty = (BigDecimal) columnToValueMapping.get("UOM_QTY");
                // A null LINE_TYPE becomes "null", which is not "S", so the value is accepted
                // without the stock checks.
                String lineType = columnToValueMapping.get("LINE_TYPE") + "";
                Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(selectedRowViewIndexForDpPoolView);
                BigDecimal available;
                if (columnToValueMappingForInfo == null) {
                    available = ZERO;
                } else {
                    available = columnToValueMappingForInfo.get("STK_QTY") == null ? ZERO : (BigDecimal) columnToValueMappingForInfo.get("STK_QTY");
                }
                // service item can not be controlled by local quantity.
                if (!STOCK_ITEM.equals(lineType)) {
                    return true;
                }
                // Example: with UOM_QTY 5, entering 6 is rejected here, before the total is
                // checked.
                if (uomQty.compareTo(assignedQty) < 0) {
                    return false;
                }
                // total should be no greater than local.
                BigDecimal total = ZERO;
                // The same index as modelIndexForDpPool above, since both come from the lower
                // table's selection.
                int editingRowModelIndex = getModelIndex(dpPoolTable);
                // The row being edited is skipped, so its old value is not counted twice; the new
                // value is added just below.
                for (int i = 0; i < dpPoolTableModel.getRowCount(); i++) {
                    if (i == editingRowModelIndex) {
                        continue;
                    }
                    Map<String, Object> storesTableRow = dpPoolTableModel.getColumnToValueMapping(i);
                    final BigDecimal qty = (BigDecimal) storesTableRow.get("COM_UOM_QTY");
                    total = total.add(qty);
                }
                total = total.add(assignedQty);

                if (total.compareTo(available) > 0) {
                    return false;
                }
                return true;

            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            // Any unexpected failure rejects the value.
            return false;
        }
    }

    /**
     * Getter thread which gets required information from server.
     */
    private final class InformationGetterThread extends Thread {

        /**
         * Runs the on-hand query off the event thread. The info table's work-done listener then
         * refreshes the selection.
         */
        public void run() {
            try {
                EpbTableModel epbTableModel = (EpbTableModel) dpPoolViewTable.getModel();
                // With no summary rows the loader returns at once and leaves the info table as it
                // was.
                if (epbTableModel.getRowCount() <= 0) {
                    return;
                }
                InfoTableModel storesInfoTableModel = (InfoTableModel) invStoreAttrInfoTable.getModel();
                // The info model is emptied before the query, so earlier on-hand rows are dropped
                // first.
                storesInfoTableModel.cleanUp();
                // The filter repeats the summary query's organisation, customer, store and status.
                // A blank customer or store becomes "%", and single quotes are doubled because the
                // values are built into the SQL. Null attributes compare as '*' on both sides.
                String sqlForStoresInfo = "SELECT STK_QTY,ATP_QTY,ATD_QTY,PO_QTY,PR_QTY,WO_QTY,TRN_QTY,RES_QTY,RESDO_QTY,LOCATE_QTY,BO_QTY,WS_RATIO,SELL_RATIO,FIRST_IN_DATE,FIRST_IN_QTY,LAST_IN_DATE,LAST_IN_QTY,TOTAL_IN_QTY,FIRST_SELL_DATE,FIRST_SELL_QTY,LAST_SELL_DATE,LAST_SELL_QTY,TOTAL_SELL_QTY,TOTAL_OTHERIN_QTY,TOTAL_OTHEROUT_QTY,ORG_ID,STORE_ID,STK_ID,STKATTR1,STKATTR2,STKATTR3,STKATTR4,STKATTR5 FROM INV_STORE_ATTR WHERE (ORG_ID,STORE_ID,STK_ID,NVL(STKATTR1,'*'),NVL(STKATTR2,'*'),NVL(STKATTR3,'*'),NVL(STKATTR4,'*'),NVL(STKATTR5,'*')) IN (SELECT DISTINCT ORG_ID,STORE_ID,STK_ID,NVL(STKATTR1,'*'),NVL(STKATTR2,'*'),NVL(STKATTR3,'*'),NVL(STKATTR4,'*'),NVL(STKATTR5,'*') FROM ENQDP WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND CUST_ID LIKE '" + (custIdTextField.getText() == null || "".equals(custIdTextField.getText())?"%" : custIdTextField.getText().replace("'", "''")) + "' AND STORE_ID LIKE '" + (storeIdTextField.getText() == null || "".equals(storeIdTextField.getText())?"%" : storeIdTextField.getText().replace("'", "''")) + "' AND STATUS_FLG = 'E')";
                System.out.println("sqlForStoresInfo: " + sqlForStoresInfo);
                // The query runs on this thread, not on the Swing event thread. The info model's
                // work-done event then triggers the selection sweep set up in setupListeners.
                storesInfoTableModel.query(sqlForStoresInfo);
            } catch (Throwable t) {
                // An interrupt comes from a newer loader or from closing the window. It is only
                // printed, not shown to the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                    return;
                }
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Shared zero constant used for all quantity comparisons and defaults in this class.
     */
    private static final BigDecimal ZERO =  BigDecimal.ZERO;
    /**
     * Stands in for a missing record key, so key comparisons never see null.
     */
    private static final BigDecimal INVALID_KEY = new BigDecimal("-1");
    /**
     * Field initialisers run before the constructor body, so the dialog, the home variable, the
     * maps, the listeners and the editor all exist when preInit and postInit use them. The dialog
     * is created once and reused, and its assignedColumnToValueMappings list is the one store of
     * assignments for this frame.
     */
    private final AssignedDialog assignedDialog = new AssignedDialog();
    /**
     * Final and filled in place by preInit and overWriteApplicationHomeVariable. The table models,
     * LOV buttons and SQL builders all read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds the parameters copied in by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * The map returned by getOutputs.
     */
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * Kept as fields so the same instances are registered in postInit and setupListeners and can
     * be reached from the inner classes, such as the cache handler calling enableEditing.
     */
    private final DpPoolViewTableListSelectionListener dpPoolViewTableListSelectionListener = new DpPoolViewTableListSelectionListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    private final DpPoolTableCellEditorListener dpPoolTableCellEditorListener = new DpPoolTableCellEditorListener();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * The on-hand loader currently running. It is replaced after each cache load.
     */
    private InformationGetterThread informationGetterThread =  null;
    /**
     * Hidden table holding the raw pool lines. The summary and lower tables are built from it.
     */
    private final JTable jTableCache = new JTable();
    /**
     * When false, selection changes do not rebuild the lower table.
     */
    private boolean isValueChange = true;

    /**
     * The form components are assigned in initComponents and stay null until the constructor
     * reaches that step.
     */
    public JLabel assignToStoreLabel;
    public JButton autoAssignButton;
    public JLabel availableLabel;
    public JTextField availableTextField;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custNameTextField;
    public JXDatePicker dlyDateFromDatePicker;
    public JLabel dlyDateFromLabel;
    public JXDatePicker dlyDateToDatePicker;
    public JLabel dlyDateToLabel;
    public JLabel docIdLabel;
    public GeneralLovButton docIdLovButton;
    public JTextField docIdTextField;
    public EpbTableToolBar dpPoolEpbTableToolBar;
    public JScrollPane dpPoolScrollPane;
    public JTable dpPoolTable;
    public EpbTableToolBar dpPoolViewEpbTableToolBar;
    public JScrollPane dpPoolViewScrollPane;
    public JTable dpPoolViewTable;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JSplitPane innerSplitPane;
    public JSplitPane innerVerticalSplitPane;
    public JScrollPane invStoreAttrInfoScrollPane;
    public JTable invStoreAttrInfoTable;
    public JLabel locIdLabel;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JTextField locNameTextField;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JPanel queryPanel;
    public JLabel saletypeIdLabel;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public JTextField saletypeNameTextField;
    public JLabel srcCodeLabel;
    public GeneralSystemConstantComboBox srcCodeSystemConstantComboBox;
    public JPanel stocksPanel;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JLabel totalLabel;
    public JTextField totalTextField;
    public JPanel upperPanel;
    public JSplitPane verticalSplitPane;
    public JButton viewAssignedButton;
    /**
     * Holds the id-to-name bindings made in initComponents. It is bound at the end of that method
     * and handed to script generation in postInit.
     */
    private BindingGroup bindingGroup;

    /**
     * Creates new form PDLY
     */
    public PDLY2() {
        // Passing null makes preInit take the organisation, location, charset and user from the
        // shared session values.
        this(null);
    }

    /**
     * preInit must run first, because initComponents and postInit read the home variable it fills.
     */
    public PDLY2(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        innerVerticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        storeNameTextField = new JTextField();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        queryButton = new JButton();
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        custNameTextField = new JTextField();
        custIdLovButton = new GeneralLovButton();
        docIdLovButton = new GeneralLovButton();
        docIdTextField = new JTextField();
        docIdLabel = new JLabel();
        locIdLovButton = new GeneralLovButton();
        locNameTextField = new JTextField();
        srcCodeLabel = new JLabel();
        srcCodeSystemConstantComboBox = new GeneralSystemConstantComboBox();
        locIdLabel = new JLabel();
        locIdTextField = new JTextField();
        saletypeIdLabel = new JLabel();
        saletypeIdTextField = new JTextField();
        saletypeNameTextField = new JTextField();
        saletypeIdLovButton = new GeneralLovButton();
        dlyDateToDatePicker = new JXDatePicker();
        dlyDateFromDatePicker = new JXDatePicker();
        dlyDateFromLabel = new JLabel();
        dlyDateToLabel = new JLabel();
        stocksPanel = new JPanel();
        dpPoolViewEpbTableToolBar = new EpbTableToolBar();
        innerSplitPane = new JSplitPane();
        dpPoolViewScrollPane = new JScrollPane();
        dpPoolViewTable = new JTable();
        invStoreAttrInfoScrollPane = new JScrollPane();
        invStoreAttrInfoTable = new JTable();
        lowerPanel = new JPanel();
        dualLabel3 = new JLabel();
        dpPoolScrollPane = new JScrollPane();
        dpPoolTable = new JTable();
        dualLabel4 = new JLabel();
        assignToStoreLabel = new JLabel();
        dpPoolEpbTableToolBar = new EpbTableToolBar();
        availableLabel = new JLabel();
        availableTextField = new JTextField();
        totalLabel = new JLabel();
        totalTextField = new JTextField();
        autoAssignButton = new JButton();
        viewAssignedButton = new JButton();

        setClosable(true);
        // Closing is handed to formInternalFrameClosing, which cleans up and disposes.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PDLY");
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event does anything; it runs the cleanup that ends in dispose.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        mainPanel.setPreferredSize(new Dimension(800, 650));

        verticalSplitPane.setBorder(null);
        // Divider positions are in pixels: 300 for the upper area, and 112 for the query panel
        // inside it.
        verticalSplitPane.setDividerLocation(300);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        innerVerticalSplitPane.setBorder(null);
        innerVerticalSplitPane.setDividerLocation(112);
        innerVerticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        queryJPanel.setPreferredSize(new Dimension(760, 50));

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));

        // READ_WRITE binding: the store name field is filled from the store id through the
        // store-name post-query converter.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        // The store id cannot be typed; it is set through the store LOV button, which writes into
        // this field.
        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new Font("SansSerif", 0, 12));

        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pdly/ui/resources/zoom.png")));
        storeIdLovButton.setFocusable(false);
        storeIdLovButton.setSpecifiedLovId("STOREVIEWINPUT");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pdly/ui/resources/query.gif")));
        queryButton.setFocusable(false);
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        custIdLabel.setFont(new Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        custIdLabel.setText("Customer:");

        // Like the store id, the customer id is set only through its LOV button.
        custIdTextField.setEditable(false);
        custIdTextField.setFont(new Font("SansSerif", 0, 12));

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter limits the customer-name lookup to the home organisation, read from the
        // home variable each time the where-clause pairs are refreshed.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pdly/ui/resources/zoom.png")));
        custIdLovButton.setFocusable(false);
        custIdLovButton.setSpecifiedLovId("CUSTOMER");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);

        docIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pdly/ui/resources/zoom.png")));
        docIdLovButton.setSpecifiedLovId("DOC");
        docIdLovButton.setTextFieldForValueAtPosition1(docIdTextField);

        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setMinimumSize(new Dimension(6, 23));
        docIdTextField.setName("accIdTextField");
        docIdTextField.setPreferredSize(new Dimension(6, 23));

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setName("docIdLabel");

        locIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pdly/ui/resources/zoom.png")));
        locIdLovButton.setSpecifiedLovId("LOCVIEW");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new Font("SansSerif", 0, 12));
        locNameTextField.setName("uomNameTextField");

        // READ binding from the location id to the location name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, locIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), locNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setName("srcCodeLabel");

        srcCodeSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12));
        // The source-code choices are the system constants for table PDLY, column SRC_CODE.
        srcCodeSystemConstantComboBox.setSpecifiedColName("SRC_CODE");
        srcCodeSystemConstantComboBox.setSpecifiedTableName("PDLY");

        locIdLabel.setFont(new Font("SansSerif", 1, 12));
        locIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new Dimension(120, 23));
        locIdLabel.setMinimumSize(new Dimension(120, 23));
        locIdLabel.setName("posTypeLabel");
        locIdLabel.setPreferredSize(new Dimension(120, 23));

        // The location field stays editable; pressing Enter in it runs the action listener added
        // in setupTriggers.
        locIdTextField.setFont(new Font("SansSerif", 0, 12));
        locIdTextField.setName("uomIdTextField");
        locIdTextField.setPreferredSize(new Dimension(80, 23));

        saletypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        saletypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype:");

        // Unlike the store and customer ids, the sale type id can be typed as well as picked from
        // its LOV.
        saletypeIdTextField.setFont(new Font("SansSerif", 0, 12));

        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, saletypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), saletypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Saletype_Name));
        bindingGroup.addBinding(binding);

        saletypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pdly/ui/resources/zoom.png")));
        saletypeIdLovButton.setFocusable(false);
        saletypeIdLovButton.setSpecifiedLovId("SALETYPE");
        saletypeIdLovButton.setTextFieldForValueAtPosition1(saletypeIdTextField);

        dlyDateToDatePicker.setName("dlyDateToDatePicker");

        dlyDateFromDatePicker.setName("dlyDateFromDatePicker");

        dlyDateFromLabel.setFont(new Font("SansSerif", 1, 12));
        dlyDateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDateFromLabel.setText("Dly Date From:");
        dlyDateFromLabel.setName("dlyDateFromLabel");

        dlyDateToLabel.setFont(new Font("SansSerif", 1, 12));
        dlyDateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDateToLabel.setText("Dly Date To:");
        dlyDateToLabel.setName("dlyDateToLabel");

        // Left column: the store row with the query button, the customer row and the two
        // delivery-date pickers. Right column: location, source code, document and sale type, with
        // every label 100 pixels wide.
        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(dlyDateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dlyDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(dlyDateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dlyDateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCodeSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(docIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(saletypeIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(saletypeIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(saletypeNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(saletypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(61, Short.MAX_VALUE))
        );
        // Four rows of 23-pixel controls, with the store and the source code on the first row.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dlyDateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dlyDateToLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dlyDateToDatePicker, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(saletypeIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(saletypeIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(saletypeNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(saletypeIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(5, 5, 5))
        );

        // The query panel sits in a scroll pane, so its controls stay reachable when the split
        // gives it less height than they need.
        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(queryJScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
        );

        // The query panel goes on top of the inner vertical split, and stocksPanel with the
        // summary and info tables goes below it.
        innerVerticalSplitPane.setLeftComponent(queryPanel);

        stocksPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        innerSplitPane.setBorder(null);
        // The summary table takes the left 600 pixels, and the info table sits to its right.
        innerSplitPane.setDividerLocation(600);

        // Empty placeholder model, replaced by an EpbTableModel in postInit.
        dpPoolViewTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        dpPoolViewScrollPane.setViewportView(dpPoolViewTable);

        innerSplitPane.setLeftComponent(dpPoolViewScrollPane);

        // Empty placeholder as well; postInit attaches an InfoTableModel to this table.
        invStoreAttrInfoTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrInfoScrollPane.setViewportView(invStoreAttrInfoTable);

        innerSplitPane.setRightComponent(invStoreAttrInfoScrollPane);

        GroupLayout stocksPanelLayout = new GroupLayout(stocksPanel);
        stocksPanel.setLayout(stocksPanelLayout);
        stocksPanelLayout.setHorizontalGroup(
            stocksPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stocksPanelLayout.createSequentialGroup()
                .addGroup(stocksPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dpPoolViewEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
                    .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stocksPanelLayout.setVerticalGroup(
            stocksPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stocksPanelLayout.createSequentialGroup()
                .addComponent(dpPoolViewEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        innerVerticalSplitPane.setBottomComponent(stocksPanel);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(innerVerticalSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(innerVerticalSplitPane)
        );

        verticalSplitPane.setLeftComponent(upperPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Placeholder for the lower table, replaced in postInit.
        dpPoolTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        dpPoolScrollPane.setViewportView(dpPoolTable);

        assignToStoreLabel.setFont(new Font("SansSerif", 1, 12));
        assignToStoreLabel.setText("Assign Delivery Qty");

        availableLabel.setFont(new Font("SansSerif", 1, 12));
        availableLabel.setText("Available:");

        // Available and total are read-only displays in green and yellow, filled by the selection
        // listener and the cell editor listener.
        availableTextField.setEditable(false);
        availableTextField.setBackground(new Color(51, 255, 0));
        availableTextField.setFont(new Font("SansSerif", 1, 12));
        availableTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalLabel.setFont(new Font("SansSerif", 1, 12));
        totalLabel.setText("Total:");

        totalTextField.setEditable(false);
        totalTextField.setBackground(new Color(255, 255, 0));
        totalTextField.setFont(new Font("SansSerif", 1, 12));
        totalTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        autoAssignButton.setFont(new Font("SansSerif", 1, 12));
        autoAssignButton.setText("Auto Assign");
        autoAssignButton.setFocusable(false);
        autoAssignButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoAssignButtonActionPerformed(evt);
            }
        });

        viewAssignedButton.setFont(new Font("SansSerif", 1, 12));
        viewAssignedButton.setText("View Assigned");
        viewAssignedButton.setFocusable(false);
        viewAssignedButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewAssignedButtonActionPerformed(evt);
            }
        });

        // The lower panel stacks the lower table's toolbar, the table itself, and a row holding
        // the available and total fields and the two action buttons.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(dpPoolScrollPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(lowerPanelLayout.createSequentialGroup()
                        .addComponent(availableLabel)
                        .addGap(2, 2, 2)
                        .addComponent(availableTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(totalLabel)
                        .addGap(2, 2, 2)
                        .addComponent(totalTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 249, Short.MAX_VALUE)
                        .addComponent(autoAssignButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(viewAssignedButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(lowerPanelLayout.createSequentialGroup()
                        .addComponent(assignToStoreLabel)
                        .addGap(18, 18, 18)
                        .addComponent(dpPoolEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE))))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(2, 2, 2)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dpPoolEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignToStoreLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dpPoolScrollPane, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(availableLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(availableTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewAssignedButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoAssignButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel4))
        );

        verticalSplitPane.setRightComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(verticalSplitPane)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
        );

        // bind runs after every binding has been added to the group, so each one starts active.
        bindingGroup.bind();

        pack();
    }

    /**
     * Handler for the frame's closing event, which hands over to the cleanup method.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormWindowClosing();
    }

    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }

    private void viewAssignedButtonActionPerformed(ActionEvent evt) {
        doViewAssignedButtonActionPerformed();
    }

    private void autoAssignButtonActionPerformed(ActionEvent evt) {
        doAutoAssignedButtonActionPerformed();
    }

}
