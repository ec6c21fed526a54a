/*
 * Lets the user search hand held sale headers in HH_SALE_MAS by doc id, document date range and
 * user, lists the HH_SALE_DTL lines of the one header selected, and, on a successful OK check,
 * hands those lines and the header's customer id to the caller through public fields. The
 * constructor fills the home values, builds the Swing components, and then postInit installs
 * EpbTableModel models, column renderers, triggers, listeners and query parameters, in that order.
 * The query button cleans both tables and runs the header query. A settled single-row selection in
 * the header table cleans the line table and runs a line query keyed by that header's REC_KEY.
 * doCheckForOK copies the selected header's customer id and every loaded line into custId and
 * hhSaleDtlList, and refuses while the lines are still loading; closing the window closes the
 * shared line renderer and cleans both table models.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Implementing EpbApplication lets the hosting framework treat the dialog as an application: the
 * app code, home variables, parameters, view and outputs are exposed through the overrides
 * directly below, and the view is the dialog itself.
 */
public class PosCopyHHDialog extends PosDialog implements EpbApplication {

    /**
     * The returned code also becomes the home app code in preInit, and through it the APP_CODE
     * parameter that registerParameters gives to both table models.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * The values are copied into the dialog's own final home variable object. registerParameters
     * is called only from postInit during construction, so nothing shown here registers the table
     * parameters again after this copy.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The caller's map is copied into the dialog's own parameterMap first, so the post-step that
     * follows already sees the caller's values.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        this.postSetParameters();
    }

    /**
     * The dialog is its own container, so the host shows this window directly rather than some
     * inner panel.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is returned. Results are exposed through the public fields hhSaleDtlList
        // and custId instead.
        return null;
    }

    /**
     * Order matters here: preInit fills the home charset, organisation, location and user that
     * postInit reads for the user lookup button and the table parameters, and initComponents must
     * create every component before postInit installs models and listeners on them.
     */
    public PosCopyHHDialog() {
        super("Hand Held");
        this.preInit(null);
        this.initComponents();
        // This overrides the DISPOSE_ON_CLOSE set inside initComponents, so it must stay after
        // that call. Closing then goes only through the windowClosing listener and the exit
        // trigger, and the dialog is never disposed implicitly.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Passing null centres the window on the screen, and this runs after the pack at the end
        // of initComponents, so the centring uses the packed size.
        this.setLocationRelativeTo(null);
        this.postInit();
    }

    /**
     * This is called with null from the constructor, so only the first branch runs there.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Without a caller-supplied home variable, the organisation and location come from the
        // global POS settings, and the charset and user come from the shared session objects.
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // The app code is always set to this dialog's own code, whichever branch ran above.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Any throwable raised in this setup skips the remaining steps and is logged and shown by the
     * catch at the end, so the constructor still completes with whatever was configured before the
     * failure.
     */
    private void postInit() {
        try {
            // The user lookup button is scoped to the same charset, organisation and location as
            // the dialog's home values.
            userIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            userIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            userIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            // Each formatter kind gets a single instance, and that instance is shared by every
            // column it is registered for below, across both tables; the line number formatter,
            // for example, serves REC_KEY and SRC_REC_KEY in the header table and four columns in
            // the detail table.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor dateFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            // After the last formatter, both tables are passed to intrudeTableWithOnlineDataModel,
            // linked to their toolbars and given per-column renderers; every later cast of
            // getModel() to EpbTableModel in this class depends on those intrude calls having
            // replaced the empty DefaultTableModel set in initComponents.
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);

            // master table
            EpbTableModel.intrudeTableWithOnlineDataModel(hhSaleMasTable);
            //link to table
            hhSaleMasEpbTableToolBar.registerEpbTableModel((EpbTableModel) hhSaleMasTable.getModel());
            ((EpbTableModel) hhSaleMasTable.getModel()).registerRenderingConvertor("STATUS", new SystemConstantRenderingConvertor("HH_SALE_MAS", "STATUS"));
            ((EpbTableModel) hhSaleMasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleMasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleMasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleMasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleMasTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);

            // detail table
            EpbTableModel.intrudeTableWithOnlineDataModel(hhSaleDtlTable);
            //link to table
            hhSaleDtlEpbTableToolBar.registerEpbTableModel((EpbTableModel) hhSaleDtlTable.getModel());
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("STKMAS", "LINE_TYPE"));

            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
            //Formatting
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) hhSaleDtlTable.getModel()).registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);

            // These three steps run only after both tables hold EpbTableModel models, because the
            // listeners and triggers they install cast the table models to EpbTableModel when
            // events arrive.
            this.customizeUI();
            this.setupTriggers();
            this.setupListeners();

            // Both models receive the same home parameters, which are registered after the models
            // are installed above.
            this.registerParameters((EpbTableModel) hhSaleMasTable.getModel());
            this.registerParameters((EpbTableModel) hhSaleDtlTable.getModel());

            // The UI properties are looked up for the home user filled by preInit, and this runs
            // after every component has been built and configured.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // The From date defaults to today. The To date starts empty.
            dateFromDatePicker.setDate(new Date());
        } catch (Throwable t) {
            // Each catch in this class follows the same pattern: it logs at the global logging
            // level with the exception attached and then shows the error to the user; none of them
            // rethrows, so callers never receive an exception from these methods.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The OK and Exit buttons and the keyboard handling on focusable components are all set up
     * through the base dialog's helpers, which run after initComponents has created the buttons
     * they receive.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    private void postSetParameters() {
    }

    private void customizeUI() {
    }

    /**
     * Parameter names here must match those the table models expect. A failure is reported and
     * does not stop the rest of setup.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            // APP_CODE is always "POSN" here, because preInit sets the home app code from
            // getAppCode no matter which branch it takes.
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only the header table gets listeners: one on its selection model that reloads the lines, and
     * one mouse listener for double clicks. If adding the first one throws, the catch below
     * reports it and the second is never added.
     */
    private void setupListeners() {
        try {

            hhSaleMasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Selection fires several adjusting events while the user drags or clicks.
                        // Skipping them keeps the detail query to a single run per final
                        // selection.
                        if (e.getValueIsAdjusting()) {
                            return; // Once only 
                        }
                        ((EpbTableModel) hhSaleDtlTable.getModel()).cleanUp();
                        // The line table was cleaned just before this call, so a selection that
                        // ends with zero rows or with several rows leaves the line table empty,
                        // because refreshPosline then returns without querying.
                        refreshPosline();
                    } catch (Throwable t) {
                        // Inside an anonymous listener, this.getClass() is the listener's own
                        // class, so these messages are logged under a different logger name from
                        // the dialog's other messages.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            // One adapter instance receives clicked, pressed and released events and passes each
            // of them to action. Its lastModelIndex stays for the life of the listener, and
            // nothing here resets it when the header table is re-queried or its selection is
            // cleared.
            hhSaleMasTable.addMouseListener(new MouseAdapter() {

                // The value -1 means no row has been handled yet, so the first valid row always
                // passes the check below.
                private int lastModelIndex = -1;

                @Override
                public void mouseClicked(final MouseEvent mouseEvent) {
                    action(mouseEvent);
                }

                @Override
                public void mousePressed(final MouseEvent mouseEvent) {
                    action(mouseEvent);
                }

                @Override
                public void mouseReleased(final MouseEvent mouseEvent) {
                    action(mouseEvent);
                }

                // A chain of early returns filters the event. A call that passes every guard only
                // records the model index of the row that was double clicked.
                private void action(final MouseEvent mouseEvent) {
                    try {
                        // This reacts only to a non-popup double click. Because click, press and
                        // release all call it, one double click can arrive up to three times with
                        // a click count of 2.
                        if (mouseEvent.isPopupTrigger() || mouseEvent.getClickCount() != 2) {
                            return;
                        }
                        // The click must land on the single selected row. A double click on
                        // another row while a different row is selected is ignored.
                        if (hhSaleMasTable.getSelectedRows() == null || hhSaleMasTable.getSelectedRows().length != 1
                                || hhSaleMasTable.rowAtPoint(mouseEvent.getPoint()) != hhSaleMasTable.getSelectedRow()) {
                            return;
                        }
                        int viewIndex = hhSaleMasTable.getSelectedRows()[0];
                        // View and model indexes differ once the table is sorted or filtered; the
                        // model index is the one that addresses the row's data in the model.
                        int modelIndex = hhSaleMasTable.convertRowIndexToModel(viewIndex);
                        // Both indexes must fall inside the current view and model row counts; an
                        // index outside them makes the call return without any message.
                        if (viewIndex < 0 || viewIndex >= hhSaleMasTable.getRowCount()) {
                            return;
                        }
                        if (modelIndex < 0 || modelIndex >= hhSaleMasTable.getModel().getRowCount()) {
                            return;
                        }
                        // Repeat calls for the same model row are dropped. That suppresses the
                        // extra press, release and click of one double click, and any later double
                        // click on the same row.
                        if (modelIndex == lastModelIndex) {
                            return;
                        }
                        lastModelIndex = modelIndex;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds and runs the line query for the single selected header row. The selection listener
     * cleans the line table first, and this method fills it again when exactly one header row is
     * selected.
     */
    private void refreshPosline() {
        try {

            // Detail lines are shown only for a single selected master row.
            if (hhSaleMasTable.getSelectedRows() == null || hhSaleMasTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = hhSaleMasTable.getSelectedRows()[0];
            // The row is read by its model index, so sorting the header view still reads the
            // header the user actually selected.
            int modelIndex = hhSaleMasTable.convertRowIndexToModel(viewIndex);

            // The mapping is looked up by column name, and here it is REC_KEY that is read from
            // the header row's values.
            Map<String, Object> columnToValueMapping = ((EpbTableModel) hhSaleMasTable.getModel()).getColumnToValueMapping(modelIndex);

            // REC_KEY is parsed from its text form. A null REC_KEY throws here, and the error is
            // reported through the catch below.
            BigDecimal recKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());

            // This loads only the lines whose MAS_REC_KEY equals the selected master's REC_KEY,
            // ordered by LINE_NO.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "HH_SALE_DTL",
                    new String[]{"LINE_NO", "PLU_ID", "STK_ID", "NAME", "MODEL", "STK_QTY",
                        "UOM_ID", "UOM_RATIO", "UOM", "UOM_QTY", "LIST_PRICE", "DISC_CHR",
                        "DISC_NUM", "NET_PRICE", "LINE_TOTAL_NET", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID",
                        "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5",
                        "PICK_FLG", "REMARK", "MODIFY_DATE", "LINE_TYPE", "CREATE_DATE", "MAS_REC_KEY", "REC_KEY"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null, null, new String[]{"LINE_NO"}, new boolean[]{true});

            EpbTableModel epbTableModel = (EpbTableModel) hhSaleDtlTable.getModel();
            // Every line query writes its assembled statement to standard output, in addition to
            // anything the logger records.
            System.out.println("HH_SALE_DTL sql:" + sql);

            // doCheckForOK refuses OK for as long as this detail model reports that it is still
            // working, so the lines loaded by this query are taken only once loading has finished.
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Both models are cleaned before the new header query is built, so lines that belonged to a
     * header from an earlier result do not stay on screen under the new result.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try {
            ((EpbTableModel) hhSaleMasTable.getModel()).cleanUp();
            ((EpbTableModel) hhSaleDtlTable.getModel()).cleanUp();

            Date toDate = dateToDatePicker.getDate();
            // Stays null when the To date picker is empty, and in that case the upper date bound
            // passed below is null as well.
            Date nextDayOfToDate = null;

            // The upper date bound is exclusive and uses the day after the chosen To date. For
            // example, a To date of the 10th becomes "< the 11th", so rows stamped at any time on
            // the 10th are still included.
            if (toDate != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(toDate);
                // Calendar.DATE adds one calendar day and rolls the month and year over as needed,
                // so the 31st of a 31-day month becomes the 1st of the next month, and the 31st of
                // December becomes the 1st of January.
                cal.add(Calendar.DATE, 1);
                nextDayOfToDate = cal.getTime();
            }

            // The criterion arrays line up by index, seven entries each. Entry 0 is a raw
            // condition with a null operator and a null value. Entries 1 and 2 take their
            // operators from the two combo boxes and their values from the two typed doc ids.
            // Entries 3 and 4 give DOC_DATE at or after the From date and before the day after the
            // To date; with From set to the 1st and To set to the 10th, that covers the 1st up to
            // but not including the 11th. Entry 5 fixes HH_TYPE to "HHSALE", and entry 6 matches
            // the typed user id.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("HH_SALE_MAS",
                    new String[]{"DOC_ID", "DOC_DATE", "USER_ID", "USER_NAME", "LOC_ID",
                        "REMARK", "STATUS", "CREATE_DATE", "REC_KEY", "HH_TYPE", "ORG_ID",
                        "CUST_ID", "CUST_NAME", "SUPP_ID", "SUPP_NAME"},
                    new String[]{"\bSTATUS NOT IN ('A', 'E')",
                        "DOC_ID",
                        "DOC_ID",
                        "DOC_DATE",
                        "DOC_DATE",
                        "HH_TYPE",
                        "USER_ID"},
                    new String[]{
                        null,
                        docIdComboBox.getSelectedItem().toString(),
                        docId2ComboBox.getSelectedItem().toString(),
                        ">=",
                        "<",
                        "=",
                        "="},
                    new Object[]{
                        null,
                        docIdTextField.getText(),
                        docId2TextField.getText(),
                        dateFromDatePicker.getDate(),
                        dateToDatePicker.getDate() == null ? null : nextDayOfToDate,
                        "HHSALE",
                        userIdTextField.getText()
                    },
                    null, null, null, null);

            // The ORDER BY is appended after assembly so it applies to the whole statement, not to
            // one criterion.
            sql += " ORDER BY DOC_ID ASC";

            System.out.println("HH_SALE_MAS sql:" + sql);
            ((EpbTableModel) hhSaleMasTable.getModel()).query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each guard that returns false runs before hhSaleDtlList or custId is touched, and true is
     * returned only after both have been filled from the selected header and the loaded lines.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            EpbTableModel hhSaleMasEpbTableModel = (EpbTableModel) hhSaleMasTable.getModel();
            EpbTableModel hhSaleDtlEpbTableModel = (EpbTableModel) hhSaleDtlTable.getModel();

            // This is refused only when there is no selected master row and the detail table is
            // empty as well.
            if (hhSaleMasTable.getSelectedRowCount() == 0 && hhSaleDtlEpbTableModel.getRowCount() == 0) {
                // Nothing is shown to the user when this refusal happens; the method simply
                // returns false.
                return false;
            }

            // While the detail model is still loading, OK is refused so a partly loaded line set
            // is never taken.
            if (hhSaleDtlEpbTableModel.getDataModel().isWorking()) {
                return false;
            }

            // With no selected row this index access throws. The catch then reports it and returns
            // false.
            int viewIndex = hhSaleMasTable.getSelectedRows()[0];
            int modelIndex = hhSaleMasTable.convertRowIndexToModel(viewIndex);

            // These bounds checks match the ones in the double-click handler, and an index that
            // fails them refuses OK without showing a message.
            if (viewIndex < 0 || viewIndex >= hhSaleMasTable.getRowCount()) {
                return false;
            }
            if (modelIndex < 0 || modelIndex >= hhSaleMasTable.getModel().getRowCount()) {
                return false;
            }

            Map<String, Object> masColumnToValueMapping = hhSaleMasEpbTableModel.getColumnToValueMapping(modelIndex);
            //hhSaleDtlList
            for (int i = 0; i < hhSaleDtlEpbTableModel.getRowCount(); i++) {
                // Rows are read by model index from 0 up to getRowCount() minus one, so sorting
                // the detail view does not change the order in which they are appended. With three
                // lines, the maps for indexes 0, 1 and 2 are added in that order.
                Map<String, Object> columnToValueMapping = hhSaleDtlEpbTableModel.getColumnToValueMapping(i);
                hhSaleDtlList.add(columnToValueMapping);
            }

            // Concatenating with "" means a null CUST_ID becomes the text "null" rather than a
            // null reference.
            custId = masColumnToValueMapping.get("CUST_ID") + "";

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // An exception refuses OK only after the error has been logged and shown to the user.
            return false;
        }

        return true;
    }

    /**
     * This releases the rendering convertor and both table models when the window closes. Any
     * failure is logged and shown instead of propagating.
     */
    private void doFormWindowClosing() {
        try {
            // The line convertor is closed before the table models are cleaned up, when the window
            // closes.
            poslineRenderingConvertor.close();
            ((EpbTableModel) hhSaleMasTable.getModel()).cleanUp();
            ((EpbTableModel) hhSaleDtlTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * preInit fills this object in the constructor, and postInit and registerParameters read from
     * it. Because the field is final, overWriteApplicationHomeVariable changes its contents rather
     * than replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * setParameters fills this map through copyParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    /**
     * A single instance renders seven detail columns, namely the five attribute names plus the
     * organisation and location names, and doFormWindowClosing closes it before the table models
     * are cleaned.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    /**
     * Returns the dialog's own instance rather than a copy, so any change a caller makes to it
     * also changes the dialog's home values.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    /**
     * Starts empty, and doCheckForOK appends one column-to-value map to it for each loaded detail
     * row.
     */
    public List<Map<String, Object>> hhSaleDtlList = new ArrayList<Map<String, Object>>();
    /**
     * A null value means doCheckForOK has not completed successfully; after it has, the field
     * always holds a non-null String.
     */
    public String custId = null;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    /**
     * postInit leaves this picker empty, and an empty picker leaves the upper DOC_DATE bound of
     * the header query null.
     */
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    /**
     * Supplies the operator for the second doc id criterion of the header query. Its items come
     * from initComponents, and because the combo box is not editable its selection is always one
     * of those three items.
     */
    public JComboBox docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    public JComboBox docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public EpbTableToolBar hhSaleDtlEpbTableToolBar;
    public JPanel hhSaleDtlPanel;
    public JScrollPane hhSaleDtlScrollPane;
    public JTable hhSaleDtlTable;
    public EpbTableToolBar hhSaleMasEpbTableToolBar;
    public JScrollPane hhSaleMasScrollPane;
    public JTable hhSaleMasTable;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton queryButton;
    public JSplitPane splitPane;
    public JTabbedPane tabbedPane;
    public JPanel upperPanel;
    public JLabel userIdLabel;
    public GeneralLovButton userIdLovButton;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    /**
     * Holds the binding from the user id field to the user name field; bind() is called on it
     * once, at the end of initComponents.
     */
    private BindingGroup bindingGroup;

    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents
        // The group is created before any binding is added to it, and it is bound only at the end
        // of this method, after every component exists.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        upperPanel = new JPanel();
        dualLabel3 = new JLabel();
        dualLabel4 = new JLabel();
        docIdLabel = new JLabel();
        docId2Label = new JLabel();
        docIdComboBox = new JComboBox<String>();
        docId2ComboBox = new JComboBox<String>();
        docIdTextField = new JTextField();
        docId2TextField = new JTextField();
        queryButton = new JButton();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        userIdLovButton = new GeneralLovButton();
        splitPane = new JSplitPane();
        lowerPanel = new JPanel();
        hhSaleMasEpbTableToolBar = new EpbTableToolBar();
        hhSaleMasScrollPane = new JScrollPane();
        hhSaleMasTable = new JTable();
        tabbedPane = new JTabbedPane();
        hhSaleDtlPanel = new JPanel();
        hhSaleDtlEpbTableToolBar = new EpbTableToolBar();
        hhSaleDtlScrollPane = new JScrollPane();
        hhSaleDtlTable = new JTable();
        okButton = new JButton();
        exitButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // windowClosing events are delivered whatever the default close operation is, so
        // doFormWindowClosing runs on every close request, including repeated ones while the
        // dialog stays open.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The content pane layout uses the main panel's preferred height, so the pack at the end
        // of this method sizes the dialog from this preferred size.
        mainPanel.setPreferredSize(new Dimension(800, 550));

        upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new Dimension(784, 62));

        // Neither dual label is given any text; in the vertical layout one sits above the criteria
        // rows and the other sits below the user row.
        dualLabel3.setName("dualLabel1"); // NOI18N

        dualLabel4.setName("dualLabel2"); // NOI18N

        // Font style 1 is Font.BOLD, and 0, which is used for the text fields, is Font.PLAIN.
        docIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docId2Label.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        docId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        docId2Label.setText("Doc ID:");
        docId2Label.setMaximumSize(new Dimension(120, 23));
        docId2Label.setMinimumSize(new Dimension(120, 23));
        docId2Label.setName("docId2Label"); // NOI18N
        docId2Label.setPreferredSize(new Dimension(120, 23));

        // The two combo boxes default to "=" and "<=" respectively, because the first item is
        // selected initially.
        docIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"=", ">=", "<="}));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        docId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"<=", "=", ">="}));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        docIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        docIdTextField.setMinimumSize(new Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); // NOI18N
        // The width of 6 set here is not what appears on screen, because the group layout below
        // fixes this field at 150 pixels wide and 25 high.
        docIdTextField.setPreferredSize(new Dimension(6, 23));

        docId2TextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        docId2TextField.setMinimumSize(new Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new Dimension(6, 23));

        queryButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        // The path starts with a slash, so the icon is resolved from the classpath root and not
        // from this class's package.
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The generated handler only forwards the event to doQueryButtonActionPerformed,
                // which holds the actual query logic.
                queryButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateToLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateFromDatePicker.setFont(new Font("Tahoma", 0, 13)); // NOI18N
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToDatePicker.setFont(new Font("Tahoma", 0, 13)); // NOI18N
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setMinimumSize(new Dimension(6, 23));
        // Both user fields reuse the component name "docId2TextField". Name-based lookups
        // therefore cannot tell them apart from the second doc id field.
        userIdTextField.setName("docId2TextField"); // NOI18N
        userIdTextField.setPreferredSize(new Dimension(6, 23));

        // Users cannot type in this field; its text is filled by the user id binding set up below.
        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setMinimumSize(new Dimension(6, 23));
        userNameTextField.setName("docId2TextField"); // NOI18N
        userNameTextField.setPreferredSize(new Dimension(6, 23));

        // This binding fills the read-only name field from the typed user id, using a post-query
        // converter that looks up the user name.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"), "");
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        // The binding is added to the group here but only takes effect once bindingGroup.bind()
        // runs at the end of this method.
        bindingGroup.addBinding(binding);

        userIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        userIdLovButton.setSpecifiedLovId("USER");
        // The lookup button writes the chosen user id into userIdTextField, which in turn drives
        // the name binding above.
        userIdLovButton.setTextFieldForValueAtPosition1(userIdTextField);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // Horizontally, the doc id labels, operator combo boxes and fields come first, followed by
        // the query button, and then the date labels and pickers; the user row runs beneath them,
        // and the two dual labels span the full width.
        upperPanelLayout.setHorizontalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGap(339, 339, 339)
                                .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE))
                        .addGroup(upperPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(docId2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                                .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                                .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(2, 2, 2)
                                                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(userIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        // Vertically, the rows stack as follows: the first dual label, the two doc id rows beside
        // the two date rows, the user row, and then the second dual label.
        upperPanelLayout.setVerticalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel3)
                                .addGap(4, 4, 4)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(5, 5, 5)
                                .addComponent(dualLabel4))
        );

        splitPane.setBorder(null);
        // The master table gets the top 300 pixels and the detail tabs get the rest.
        splitPane.setDividerLocation(300);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setPreferredSize(new Dimension(800, 455));

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lowerPanel.setName("lowerPanel"); // NOI18N

        // The table starts with no rows or columns. postInit passes it to
        // intrudeTableWithOnlineDataModel, and after that the rest of the class casts its model to
        // EpbTableModel.
        hhSaleMasTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        hhSaleMasScrollPane.setViewportView(hhSaleMasTable);

        // The toolbar sits directly above the scroll pane with no gap between them, and both
        // stretch to the panel's full width.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(hhSaleMasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                        .addComponent(hhSaleMasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(lowerPanelLayout.createSequentialGroup()
                                .addComponent(hhSaleMasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(hhSaleMasScrollPane, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE))
        );

        // In a vertical split the left component is the top pane, so the header table appears
        // above the line tabs.
        splitPane.setLeftComponent(lowerPanel);

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        hhSaleDtlPanel.setPreferredSize(new Dimension(14, 100));

        hhSaleDtlTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        hhSaleDtlScrollPane.setViewportView(hhSaleDtlTable);

        GroupLayout hhSaleDtlPanelLayout = new GroupLayout(hhSaleDtlPanel);
        hhSaleDtlPanel.setLayout(hhSaleDtlPanelLayout);
        hhSaleDtlPanelLayout.setHorizontalGroup(
                hhSaleDtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(hhSaleDtlScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
                        .addComponent(hhSaleDtlEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        hhSaleDtlPanelLayout.setVerticalGroup(
                hhSaleDtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(hhSaleDtlPanelLayout.createSequentialGroup()
                                .addComponent(hhSaleDtlEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(hhSaleDtlScrollPane, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Line Details", hhSaleDtlPanel);

        // In a vertical split the right component is the bottom pane, which here is the tab
        // holding the line table.
        splitPane.setRightComponent(tabbedPane);

        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The leading container gap can grow up to Short.MAX_VALUE, so it pushes the OK and Exit
        // buttons against the right edge.
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                        .addComponent(upperPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                        .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The upper panel is fixed at 90 pixels high and the button row at 25, while the split
        // pane, whose maximum is Short.MAX_VALUE, takes any extra height.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                .addComponent(upperPanel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                                .addGap(4, 4, 4)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                .addGap(4, 4, 4))
        );

        // The main panel stretches across the full width but keeps its preferred height, which is
        // the 800 by 550 size set earlier in this method.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // From this point, text entered in the user id field, whether typed or set by the lookup
        // button, flows through the post-query converter into the name field.
        bindingGroup.bind();

        // Sizes the dialog to its components' preferred sizes; the constructor then centres it and
        // runs postInit.
        pack();
    }//GEN-END:initComponents

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        // All of the query logic lives in doQueryButtonActionPerformed, so this handler only
        // passes the event on.
        doQueryButtonActionPerformed(evt);
    }//GEN-LAST:event_queryButtonActionPerformed

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // The cleanup lives in doFormWindowClosing, so this handler only calls it.
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing
}
