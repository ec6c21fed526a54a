/*
 * Shows open ARAPDTL ledger items for the account ID typed in the query strip and lets the user
 * drill down from grouped totals to the individual items and their source documents. A query fills
 * a summary table grouped by year, period, currency and control account, limited to OPEN_FLG 'Y'
 * and ACC_TYPE 'S'. It also lists POMAS and GRMAS headers for the same ID with STATUS_FLG 'E', and
 * calls a web service whose results are read back from TMP_ARAP into the figure fields.
 * Construction runs preInit, initComponents and postInit in that order. The shared
 * applicationHomeVariable supplies the org, location, charset, user and app code used by every
 * query, lookup and launched application. Double clicks go from a summary row to its detail rows,
 * and from detail, PO or GR rows to the application that owns the document.
 */
package com.solrolin.app.apageenq.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.TmpArap;
import com.solrolin.app.apageenq.internal.ApapdtlSumRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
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
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Implements EpbApplication so a host can create the frame, hand it home variables and parameters,
 * embed its view and read its outputs. As an ActionListener it also receives the two command
 * strings below; the popup menus built in setupListeners are given this frame as an argument.
 */
public class APAGEENQ extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Command strings that actionPerformed compares against: an event with this command runs
     * viewDetail, and one with COMMAND_VIEW_SOURCE runs viewSource. Any other command is ignored
     * without a message.
     */
    static final String COMMAND_VIEW_DETAIL = "VIEW_DETAIL";
    static final String COMMAND_VIEW_SOURCE = "VIEW_SOURCE";
    // START OF MSG ID
    public static final String MSG_ID_1 = "Please specify supp ID";
    
    /**
     * Final, so preInit and overWriteApplicationHomeVariable copy values into this one instance
     * instead of replacing it. The PostQueryConverter overrides in initComponents read
     * getHomeOrgId() from it each time they refresh, so they pick up copied values. postInit reads
     * it once to register table parameters and to configure the lookup buttons.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Fixed code forced into the home variables by preInit. It is therefore the APP_CODE table
     * parameter registered in postInit and the application key used when refreshPo looks up its
     * message.
     */
    public String getAppCode() {
        return "APAGEENQ";
    }
    /**
     * Receives copies of the entries passed to setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Copies entries into the frame's own map instead of keeping the caller's map, then runs
        // the postSetParameters hook, whose body is empty.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies the host's values into the existing final instance, so every reader of
        // this.applicationHomeVariable, including the org filter in the lookup converters, sees
        // the new values on its next read.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    /**
     * Handed to the host by getOutputs as the same map instance, not a copy, so changes the caller
     * makes are made to this map.
     */
    private final Map<String, Object> outputMap = new HashMap<String, Object>();

    @Override
    public Container getApplicationView() {
        // The frame itself is the component the host places on screen.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Exceptions from either action are logged at the global logging level and shown to the
        // user, so they do not reach the event thread. Most methods below wrap their body in the
        // same way.
        try {
            if (COMMAND_VIEW_DETAIL.equals(e.getActionCommand())) {
                viewDetail();
            } else if (COMMAND_VIEW_SOURCE.equals(e.getActionCommand())) {
                viewSource();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs before initComponents, so the title it sets is overwritten by the literal setTitle
     * there and applied again at the end of postInit. With a null argument the home values come
     * from the shared session objects (org, location, charset, user) plus this frame's code;
     * otherwise the given values are copied.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(
                    this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(),
                    getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // Replaces whatever app code the caller passed with this frame's own code, so APP_CODE
            // registered on the table models is always this frame's code.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }

        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
    }

    /**
     * Must run after initComponents: the tables exist only then, and each starts with a plain
     * DefaultTableModel that must be replaced before the EpbTableModel casts below. Any exception
     * jumps straight to the catch, so the steps after the failing one, such as listeners and
     * triggers, are never set up.
     */
    private void postInit() {
        try {

            // One formatter of each kind is built here and shared by every column and table that
            // shows that kind of value.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);

            // Replaces each table's model with an EpbTableModel. Without this step the models are
            // still the DefaultTableModel instances set in initComponents, and the casts that
            // follow fail with ClassCastException.
            EpbTableModel.intrudeTableWithOnlineDataModel(arapdtlSumTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(arapdtlTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(poTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(grTable);

            EpbTableModel arapdtlSumEpbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
            arapdtlSumEpbTableToolBar.registerEpbTableModel(arapdtlSumEpbTableModel);
            arapdtlSumEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            arapdtlSumEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            arapdtlSumEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            arapdtlSumEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            arapdtlSumEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // ACC_NAME is selected in the summary query as a copy of ACC_ID, so this convertor
            // receives the account ID for display. The detail table's SRC_CODE_NAME and the
            // USER_NAME columns of the PO and GR tables are aliased the same way and use this same
            // instance.
            arapdtlSumEpbTableModel.registerRenderingConvertor("ACC_NAME", apapdtlSumRenderingConvertor);
            // Account type codes are displayed through the system constants registered for table
            // ARAPDTL, column ACC_TYPE.
            arapdtlSumEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("ARAPDTL", "ACC_TYPE"));
            arapdtlSumEpbTableModel.registerRenderingConvertor("FYEAR", lineNumberFormattingRenderingConvertor);
            arapdtlSumEpbTableModel.registerRenderingConvertor("FPERIOD", lineNumberFormattingRenderingConvertor);
            // Both open amounts are sums of signed values in the summary query, so negative
            // results are possible and are formatted as amounts.
            arapdtlSumEpbTableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
            arapdtlSumEpbTableModel.registerRenderingConvertor("OPEN_AMT", amountFormattingRenderingConvertor);

            // Column keys here match the aliases in viewDetail's SELECT list. REC_KEY is
            // SRC_REC_KEY aliased, and SRC_CODE_NAME is SRC_CODE aliased, so the raw SRC_CODE
            // stays in the row for viewSource while the alias column is rendered through the
            // shared convertor.
            EpbTableModel arapdtlTableEpbTableModel = (EpbTableModel) arapdtlTable.getModel();
            arapdtlEpbTableToolBar.registerEpbTableModel(arapdtlTableEpbTableModel);
            arapdtlTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("ARAPDTL", "STATUS_FLG"));
            arapdtlTableEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("ARAPDTL", "ACC_TYPE"));
            arapdtlTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", apapdtlSumRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("LAST_CLR_DATE", dateFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("FYEAR", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("FPERIOD", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("VOU_REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("OPEN_AMT", amountFormattingRenderingConvertor);
            // Currency rates use their own formatter, separate from amounts, here and in the PO
            // and GR tables.
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);       
            
            // The PO and GR models register the same column keys because refreshPo and refreshGr
            // select identical column lists. Only the system-constant table used for STATUS_FLG
            // differs: POMAS here, GRMAS for the GR model.
            EpbTableModel poTableEpbTableModel = (EpbTableModel) poTable.getModel();
            poEpbTableToolBar.registerEpbTableModel(poTableEpbTableModel);
            poTableEpbTableModel.registerRenderingConvertor("USER_NAME", apapdtlSumRenderingConvertor);
            poTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POMAS", "STATUS_FLG"));
            poTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            poTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            poTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            poTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            poTableEpbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
            poTableEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            poTableEpbTableModel.registerRenderingConvertor("TOTAL_TAX", amountFormattingRenderingConvertor);            
            poTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            
            EpbTableModel grTableEpbTableModel = (EpbTableModel) grTable.getModel();
            grEpbTableToolBar.registerEpbTableModel(grTableEpbTableModel);
            grTableEpbTableModel.registerRenderingConvertor("USER_NAME", apapdtlSumRenderingConvertor);
            grTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("GRMAS", "STATUS_FLG"));
            grTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            grTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            grTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            grTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            grTableEpbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
            grTableEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            grTableEpbTableModel.registerRenderingConvertor("TOTAL_TAX", amountFormattingRenderingConvertor);  
            grTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            
            // Puts CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID from the home variables into each
            // of the four models.
            registerParameters(arapdtlSumEpbTableModel);
            registerParameters(arapdtlTableEpbTableModel);    
            registerParameters(poTableEpbTableModel);
            registerParameters(grTableEpbTableModel);
            
            // Scopes the supplier lookup to the home charset, org and location; the
            // control-account lookup below gets the same three values.
            accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            controlAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            controlAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            controlAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // Applies the home title again, because initComponents replaced the one set in preInit
            // with the literal "APAGEENQ".
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // customizeUI has an empty body. setupListeners and setupTriggers attach to the
            // EpbTableModel instances installed above, and setupTriggers reads each model's
            // DataModel, so both must come after the model swap.
            customizeUI();
            setupListeners();
            setupTriggers();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupInputVerifiers();
            // Only the account label and field are handed to the summary toolbar as condition
            // components. LinkedHashMap keeps insertion order if more pairs are added.
            LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();
            conditionComponents.put(accIdLabel, new JComponent[]{accIdTextField});
            arapdtlSumEpbTableToolBar.resetConditionComponents(conditionComponents);
            // The query hot key runs only doQueryButtonActionPerformed. The TMP_ARAP figures are
            // filled by getArapInfo, which only the query button calls.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                @Override
                public void executeQuery() {
                    doQueryButtonActionPerformed();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Each call has its own try block, so a failure while registering on one model is reported and
     * postInit still goes on to the next model.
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
     * Pairs each ID field with its own lookup button: the account field with the supplier lookup
     * and the control-account field with the control-account lookup.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(controlAccIdTextField, controlAccIdLovButton);        
    }

    /**
     * Hook that setParameters calls after copying; its body is empty.
     */
    private void postSetParameters() {
    }

    private void customizeUI() {
    }
    /**
     * Double-click handler for the summary table, attached in setupListeners next to an anonymous
     * adapter on the same table.
     */
    private final ArapdtlTableMouseAdapter arapdtlTableMouseAdapter = new ArapdtlTableMouseAdapter();
    /**
     * A single instance is shared by four columns in four models: summary ACC_NAME, detail
     * SRC_CODE_NAME, and USER_NAME in the PO and GR tables. doFormInternalFrameClosing closes it.
     */
    private final ApapdtlSumRenderingConvertor apapdtlSumRenderingConvertor = new ApapdtlSumRenderingConvertor();

    private void setupListeners() {
        try {
            arapdtlSumTable.addMouseListener(arapdtlTableMouseAdapter);
            // Once a selection change on the summary table settles, the detail table is emptied,
            // so items of the previous group do not stay visible under a different selected row.
            // Adjusting events during a drag are skipped, so cleanUp runs once per change.
            arapdtlSumTable.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener() {
                        @Override
                        public void valueChanged(ListSelectionEvent e) {
                            if (e.getValueIsAdjusting()) {
                                return;
                            }
                            ((EpbTableModel) arapdtlTable.getModel()).cleanUp();
                        }
                    });
            arapdtlSumTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    // The popup trigger is checked on both press and release because Swing
                    // platforms differ on which of the two events reports it.
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e) {
                    // Acts only when the clicked row is the selected row. With nothing selected
                    // and a click below the last row, both values are -1 and viewDetail is called,
                    // but it returns at its own viewIndex check.
                    if (e.getClickCount() >= 2 && arapdtlSumTable.rowAtPoint(e.getPoint()) == arapdtlSumTable.getSelectedRow()) {
                        viewDetail();
                    }
                }

                // Selects the row under the pointer before showing the menu, so the menu's actions
                // apply to that row. A point outside every row gives -1 and no menu. A new menu is
                // built for each popup, with the home variables and this frame.
                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = arapdtlSumTable.rowAtPoint(point);
                    if (rowIndex == -1) {
                        return;
                    }
                    // Replaces any multi-row selection with the single row under the pointer.
                    arapdtlSumTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    ApapdtlSumTableMenu arapdtlTableMenu = new ApapdtlSumTableMenu(applicationHomeVariable, APAGEENQ.this);
                    arapdtlTableMenu.show(arapdtlSumTable, e.getX(), e.getY());
                }
            });

            arapdtlTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e) {
                    // Uses the same row test as the summary table; a double click on the selected
                    // detail row opens that item's source document.
                    if (e.getClickCount() >= 2 && arapdtlTable.rowAtPoint(e.getPoint()) == arapdtlTable.getSelectedRow()) {
                        viewSource();
                    }
                }

                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = arapdtlTable.rowAtPoint(point);
                    if (rowIndex == -1) {
                        return;
                    }
                    arapdtlTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    ApapdtlTableMenu clrdtlArapdtlTableMenu = new ApapdtlTableMenu(applicationHomeVariable, APAGEENQ.this);
                    clrdtlArapdtlTableMenu.show(arapdtlTable, e.getX(), e.getY());
                }
            });
            
            // The PO and GR tables have no popup menu; only a double click on the selected row
            // opens the document.
            poTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && poTable.rowAtPoint(e.getPoint()) == poTable.getSelectedRow()) {
                        viewPoSource();
                    }
                }            
            });
            
            grTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && grTable.rowAtPoint(e.getPoint()) == grTable.getSelectedRow()) {
                        viewGrSource();
                    }
                }            
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Listens on the DataModel behind the PO and GR table models. Each time a model reports its
     * work done, the totals are recomputed from whatever rows it then holds.
     */
    private void setupTriggers() {
        try {
            EpbTableModel poEpbTableModel = (EpbTableModel) poTable.getModel();
            DataModel poDataModel = poEpbTableModel.getDataModel();
            poDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculatePoTotal();
                }
            });
            
            EpbTableModel grEpbTableModel = (EpbTableModel) grTable.getModel();
            DataModel grDataModel = grEpbTableModel.getDataModel();
            grDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateGrTotal();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Double-click filter for the summary table. It ignores popup triggers, click counts other
     * than exactly 2 (a triple click reports 3), clicks on a row other than the selected one and
     * multi-row selections. It calls viewDetail only when the row's value map is non-null and
     * non-empty.
     */
    private final class ArapdtlTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }
                if (e.getClickCount() != 2) {
                    return;
                }
                if (arapdtlSumTable.rowAtPoint(e.getPoint()) != arapdtlSumTable.getSelectedRow()) {
                    return;                    
                }
                
                // With rows 2 and 5 selected, getSelectedRow returns 2, so clicking row 2 passes
                // the earlier row check. This count check rejects that case.
                if (arapdtlSumTable.getSelectedRowCount() != 1) {
                    return;
                }
                
                int viewIndex = arapdtlSumTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                // View and model indexes differ once the table is sorted or filtered; after a
                // sort, view row 0 may be model row 7. Row values must be read with the model
                // index.
                int modelIndex = arapdtlSumTable.convertRowIndexToModel(viewIndex);
                if (modelIndex < 0) {
                    return;
                }
                final EpbTableModel epbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                if (columnToValueMapping == null) {
                    return;
                }
                if (columnToValueMapping.isEmpty()) {
                    return;
                }   
                viewDetail();
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    /**
     * Reads the grouping keys of the selected summary row and queries ARAPDTL with the same org,
     * account, year, period, OPEN_FLG 'Y', ACC_TYPE 'S', control account and currency. The detail
     * table therefore lists the items whose signed amounts make up that summary row. A row without
     * an ACC_ID is ignored.
     */
    private void viewDetail() {
        try {
            final EpbTableModel arapdtlEpbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
            int viewIndex = arapdtlSumTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = arapdtlSumTable.convertRowIndexToModel(viewIndex);
            // The upper bound check makes sure getColumnToValueMapping is only asked for an index
            // the model holds.
            if (modelIndex < 0 || modelIndex >= arapdtlEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = arapdtlEpbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null) {
                return;
            }
            // Rejects a missing or empty account ID before the cast to String below.
            if (columnToValueMapping.get("ACC_ID") == null || columnToValueMapping.get("ACC_ID").toString().length() == 0) {
                return;
            }

            String accId = (String) columnToValueMapping.get("ACC_ID");
            // The casts expect year and period as BigDecimal; any other type throws
            // ClassCastException, which the catch reports without running a query.
            BigDecimal fyear = (BigDecimal) columnToValueMapping.get("FYEAR");
            BigDecimal fperiod = (BigDecimal) columnToValueMapping.get("FPERIOD");
            // CONT_ACC can be null for a group without a control account; the value is still
            // passed to the '=' condition list below as it is.
            String contAcc = columnToValueMapping.get("CONT_ACC") == null ? null : (String) columnToValueMapping.get("CONT_ACC");
            
            String currId = (String) columnToValueMapping.get("CURR_ID");
            
            final EpbTableModel epbTableModel = (EpbTableModel) arapdtlTable.getModel();
            // Clears earlier detail rows before the new query, so a failure while building the SQL
            // leaves the table empty rather than showing the previous group.
            epbTableModel.cleanUp();
            
            // Condition columns, operators and values are parallel arrays: the i-th entries belong
            // together, e.g. ACC_ID, "=", accId. The open amounts are signed: with CR 100 and DR
            // null, SIGN(100 - 0) is 1 and the amount stays positive; with CR null and DR 50,
            // SIGN(0 - 50) is -1 and it turns negative; equal CR and DR give 0. SRC_REC_KEY is
            // also returned under the alias REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "ARAPDTL",
                    new String[]{
                        "DOC_DATE","DOC_ID","SIGN(NVL(CR,0) - NVL(DR,0)) * OPEN_AMT AS OPEN_AMT","SIGN(NVL(CR,0) - NVL(DR,0)) * CURR_OPEN_AMT AS CURR_OPEN_AMT","ACC_ID","DESCRIPTION","ITEM_REF","CURR_ID","CURR_RATE","CURR_DR","CURR_CR","DR"
                        ,"CR","OPEN_FLG","DUE_DATE","BASELINE_DATE","TERM_ID","TERMS","STATUS_FLG","PAY_ID","PAY_REF","REMARK","CONT_ACC","FYEAR","FPERIOD","REF1"
                        ,"REF2","REF3","REF4","VOU_TYPE","ORG_ID","LOC_ID","SRC_REC_KEY AS REC_KEY","VOU_REC_KEY","SRC_FLG","SRC_CODE","SRC_LOC_ID"
                        ,"SRC_DOC_ID","SRC_REC_KEY","LAST_CLR_DATE","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","ACC_TYPE","SRC_CODE AS SRC_CODE_NAME"},
                    new String[]{"ORG_ID", "ACC_ID","FYEAR","FPERIOD","OPEN_FLG", "ACC_TYPE", "CONT_ACC", "CURR_ID"},
                    new String[]{"=", "=","=","=","=", "=", "=", "="},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), accId,fyear,fperiod,"Y","S",contAcc,currId},
                    null,
                    null,
                    new String[]{"DOC_DATE","REC_KEY"},
                    new boolean[]{false,true});
            // Writes the assembled statement to standard output before the query runs.
            System.out.println("sql:"+sql);
            ((EpbTableModel) arapdtlTable.getModel()).query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }
    
    /**
     * Loads POMAS headers for the home org whose SUPP_ID equals the account field and whose
     * STATUS_FLG is 'E' into the PO table. The data-model listener from setupTriggers then fills
     * the PO totals.
     */
    private void refreshPo() {
        try {
            String suppId = accIdTextField.getText();
            // With an empty field, a message is fetched with this frame's code, class name and
            // key, then shown, and nothing is queried. From doQueryButtonActionPerformed this
            // branch is not reached, because that method already returns on an empty field.
            if (suppId == null || "".equals(suppId)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                  applicationHomeVariable.getHomeCharset(),
                  getAppCode(),
                  this.getClass().getSimpleName(),
                  "MSG_ID_1",
                  "Please specify supp ID",
                  null);
                  EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) poTable.getModel();
            epbTableModel.cleanUp();
            // USER_ID is selected twice, once aliased as USER_NAME, so the raw ID stays in USER_ID
            // while the shared convertor renders the alias column. STATUS_FLG is matched against a
            // Character value, while the other two conditions use Strings.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POMAS",
                    new String[]{"DOC_DATE", "DOC_ID",
                "USER_ID", "USER_ID AS USER_NAME", "DLY_DATE", "CURR_ID",
                "CURR_RATE", "TOTAL_QTY", "TOTAL_NET", "TOTAL_TAX", "DISC_CHR",
                "DISC_NUM", "ORG_ID", "LOC_ID", "REC_KEY", "STATUS_FLG"},
                    new String[]{ "ORG_ID", "SUPP_ID", "STATUS_FLG"},
                    new String[]{"=", "=", "="},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), suppId, new Character('E')},
                    null,
                    null,
                    new String[]{"DOC_DATE", "REC_KEY"},
                    new boolean[]{false, true});
            System.out.println("sql:" + sql);
            epbTableModel.query(sql);    
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Same query shape as refreshPo but reads GRMAS into the GR table, and returns without any
     * message when the account field is empty.
     */
    private void refreshGr() {
        try {
            String suppId = accIdTextField.getText();
            if (suppId == null || "".equals(suppId)) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) grTable.getModel();
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("GRMAS",
                    new String[]{"DOC_DATE", "DOC_ID",
                "USER_ID", "USER_ID AS USER_NAME", "DLY_DATE", "CURR_ID",
                "CURR_RATE", "TOTAL_QTY", "TOTAL_NET", "TOTAL_TAX", "DISC_CHR",
                "DISC_NUM", "ORG_ID", "LOC_ID", "REC_KEY", "STATUS_FLG"},
                    new String[]{ "ORG_ID", "SUPP_ID", "STATUS_FLG"},
                    new String[]{"=", "=", "="},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), suppId, new Character('E')},
                    null,
                    null,
                    new String[]{"DOC_DATE", "REC_KEY"},
                    new boolean[]{false, true});
            System.out.println("sql:" + sql);
            epbTableModel.query(sql);    
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }        
    }
    
    
    /**
     * Opens the application named by the selected detail row's SRC_CODE and passes SRC_REC_KEY
     * under the key REC_KEY. The home variables are copied into a new object, so changing location
     * and app code for the launched application leaves this frame's own context unchanged.
     */
    private void viewSource() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) arapdtlTable.getModel();
            int viewIndex = arapdtlTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = arapdtlTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null) {
                return;
            }
            if (columnToValueMapping.get("SRC_REC_KEY") == null || columnToValueMapping.get("SRC_REC_KEY").toString().length() == 0) {
                return;
            }

            // Read from the SRC_REC_KEY column of viewDetail's select list, not from its REC_KEY
            // alias; both carry the same value.
            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("SRC_REC_KEY");
            String srcCode = (String) columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            // The launched application gets the row's SRC_LOC_ID as its location only when that
            // value is non-empty; otherwise it keeps this frame's home location.
            if (srcLocId != null && !"".equals(srcLocId)) {
                modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", srcRecKey);            
              
            // The same srcCode is both the launched application's home app code and the code that
            // chooses which application callEpbApplication opens.
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Does nothing when the account field is empty, so earlier results stay in all tables.
     * Otherwise it refreshes the PO and GR tabs first, then clears and reloads the summary table
     * with a hand-built grouped query.
     */
    private void doQueryButtonActionPerformed() {
        try {
            String controlAcc = controlAccIdTextField.getText();
            if (accIdTextField.getText() == null || "".equals(accIdTextField.getText())) {
                return;
            }
            refreshPo();
            refreshGr();
            final EpbTableModel epbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
            // The control-account condition is added only when the field is non-blank after
            // trimming: "   " adds nothing, while "C01" adds AND CONT_ACC = 'C01'. Each group's
            // OPEN_AMT is a sum of signed amounts. For example, one item with CR 100 and OPEN_AMT
            // 100 and one with DR 30 and OPEN_AMT 30 in the same period and currency give 100 - 30
            // = 70.
            epbTableModel.cleanUp();
            // single quotes are doubled so user input stays inside the SQL literals
            String sql = new StringBuilder()
                    .append("SELECT FYEAR,FPERIOD,SUM(SIGN(NVL(CR,0) - NVL(DR,0)) * OPEN_AMT) AS OPEN_AMT,CURR_ID,SUM(SIGN(NVL(CR,0) - NVL(DR,0)) * CURR_OPEN_AMT) AS CURR_OPEN_AMT,ACC_ID,ACC_ID AS ACC_NAME,ACC_TYPE, CONT_ACC ")
                    .append(" FROM ARAPDTL ")
                    .append(" WHERE ORG_ID = '").append(applicationHomeVariable.getHomeOrgId()).append("'")
                    .append(" AND ACC_ID = '").append(accIdTextField.getText().replace("'", "''")).append("'")
                    .append(" AND OPEN_FLG = 'Y'")
                    .append(" AND ACC_TYPE = 'S'")
                    .append(controlAcc != null && !"".equals(controlAcc.trim()) ? " AND CONT_ACC = '" + controlAcc.replace("'", "''") +"' " : "")
                    .append(" GROUP BY ORG_ID,ACC_ID,ACC_TYPE,CURR_ID,FYEAR,FPERIOD,CONT_ACC ")
                    .append(" ORDER BY FYEAR, FPERIOD").toString();
            // Writes the summary statement to standard output before it is run.
            System.out.println("arapdtlsum sql:" + sql);
            ((EpbTableModel) arapdtlSumTable.getModel()).query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs when the frame is closing. It empties the summary and detail models and closes the
     * convertor shared by four columns.
     */
    private void doFormInternalFrameClosing() {
        try {
            ((EpbTableModel) arapdtlSumTable.getModel()).cleanUp();
            ((EpbTableModel) arapdtlTable.getModel()).cleanUp();
            apapdtlSumRenderingConvertor.close();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Task key returned by the last successful aging service call; getArapInfo uses it to select
     * that run's rows from TMP_ARAP.
     */
    private BigInteger bigTaskKeyForTmpAraps = null;

    /**
     * Fills the aging figures on componentBindingSource. It resets them, calls the aging web
     * service for the account with type "S" and the control account, moves the results with
     * runTransferServiceChannel3, then reads the TMP_ARAP rows for the returned task key. Exactly
     * one row is expected; with zero or several rows the figures stay reset.
     */
    private void getArapInfo() {
        try {
            // An empty account field empties the summary and detail tables, nulls all five figures
            // and refreshes the bound fields. The PO and GR tables are not changed on this path.
            if (accIdTextField.getText() == null || "".equals(accIdTextField.getText())) {
                ((EpbTableModel) arapdtlSumTable.getModel()).cleanUp();
                ((EpbTableModel) arapdtlTable.getModel()).cleanUp();
                componentBindingSource.setTotalOpenAmt(null);
                componentBindingSource.setTotalCurrOpenAmt(null);
                componentBindingSource.setAvgDay(null);
                componentBindingSource.setMaxDay(null);
                componentBindingSource.setMinDay(null);
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                return;
            }
            TmpArap tmpAraps = new TmpArap();
            // Copies a newly built TmpArap over the binding source, going by the
            // source-then-target argument order used in preInit. This resets the figures before
            // the service call, so values from an earlier account are not left on screen if any
            // later step stops early.
            EpbBeansUtility.copyContent(tmpAraps, componentBindingSource);
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            // The control-account text is passed to the service as typed, without the blank check
            // used by the summary query.
            String contAccc = controlAccIdTextField.getText();
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetArApAgeInfo(
                    charset,
                    siteNum,
                    orgId,
                    accIdTextField.getText(),                    
                          "S",
                    contAccc);
            // A null result is reported as a web service error, and the figures stay reset.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            // Any message ID other than "OK" is shown in formatted form and stops the flow,
            // leaving the figures reset.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // RecKey text becomes the task key, and MasNo is parsed as the number of tasks for the
            // transfer. A non-numeric value in either throws a NumberFormatException, which the
            // catch reports.
            bigTaskKeyForTmpAraps = new BigInteger(returnValueManager.getRecKey());
            final int estimatedNumberOfTasks = Integer.parseInt(returnValueManager.getMasNo());                        
            // The transfer must report success before TMP_ARAP is read; a false result shows a
            // channel-3 error and stops.
            boolean rvc = EpbApplicationUtility.runTransferServiceChannel3(userId,                    
                    bigTaskKeyForTmpAraps.toString(),
                    estimatedNumberOfTasks);
            if (!rvc) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-3");
                return;
            }
            
            // The task key is bound as a query parameter, and rows come back ordered by REC_KEY
            // ascending.
            final List<TmpArap> tmpArapes = (List<TmpArap>) EpbApplicationUtility.getEntityBeanResultList(TmpArap.class, "SELECT * FROM TMP_ARAP WHERE BIG_TASK_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{bigTaskKeyForTmpAraps}));
            if (tmpArapes == null || tmpArapes.size() != 1) {
                return;
            }
            final TmpArap tmpArap = tmpArapes.get(0);
            // Copies the five figures from the single TMP_ARAP row into the bean, then
            // refreshBeansBindingTarget pushes them to the bound fields.
            componentBindingSource.setTotalOpenAmt(tmpArap.getTotalOpenAmt());
            componentBindingSource.setTotalCurrOpenAmt(tmpArap.getTotalCurrOpenAmt());
            componentBindingSource.setAvgDay(tmpArap.getAvgDay());
            componentBindingSource.setMaxDay(tmpArap.getMaxDay());
            componentBindingSource.setMinDay(tmpArap.getMinDay());
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Clears both PO total fields first, so a failure partway through leaves them empty rather
     * than showing old totals. It then sums TOTAL_QTY and TOTAL_NET over every model row and shows
     * the sums with the shared quantity and amount formats.
     */
    private void calculatePoTotal() {
        try {
            poTotalQtyTextField.setText(null);
            poTotalAmtTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) poTable.getModel();
            BigDecimal totalQty = BigDecimal.ZERO;
            BigDecimal totalNet = BigDecimal.ZERO;
            // Loops over model indexes, so sorting or filtering the view does not change the
            // totals.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Values are read through toString with commas removed, so BigDecimal values and
                // formatted text both parse; a null counts as zero. For example, "1,250.50" and
                // 49.50 give 1300.00. Text that is still not numeric throws NumberFormatException,
                // which leaves the fields empty.
                BigDecimal qty = columnToValueMapping.get("TOTAL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_QTY").toString().replaceAll(",", ""));
                BigDecimal net = columnToValueMapping.get("TOTAL_NET") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_NET").toString().replaceAll(",", ""));
                totalQty = totalQty.add(qty);
                totalNet = totalNet.add(net);
            }
            poTotalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
            poTotalAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalNet));
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Same computation as calculatePoTotal, over the GR table and its two total fields.
     */
    private void calculateGrTotal() {
        try {
            grTotalQtyTextField.setText(null);
            grTotalAmtTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) grTable.getModel();
            BigDecimal totalQty = BigDecimal.ZERO;
            BigDecimal totalNet = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal qty = columnToValueMapping.get("TOTAL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_QTY").toString().replaceAll(",", ""));
                BigDecimal net = columnToValueMapping.get("TOTAL_NET") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_NET").toString().replaceAll(",", ""));
                totalQty = totalQty.add(qty);
                totalNet = totalNet.add(net);
            }
            grTotalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
            grTotalAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalNet));
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    } 
    
    /**
     * Opens the PON application for the selected PO row, passing the row's REC_KEY. The home
     * variables are copied so that the location, taken from the row's LOC_ID when non-empty, and
     * the app code change only for the launched application.
     */
    private void viewPoSource() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) poTable.getModel();
            int viewIndex = poTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = poTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null) {
                return;
            }
            if (columnToValueMapping.get("REC_KEY") == null || columnToValueMapping.get("REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            String srcCode = "PON";
            String srcLocId = (String) columnToValueMapping.get("LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            if (srcLocId != null && !"".equals(srcLocId)) {
                modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", srcRecKey);            
            modifiedApplicationHomeVariable.setHomeAppCode("PON");
            // Adds the legacy entries for code PON and the record key to the same parameter map.
            // They must be in the map before callEpbApplication receives it.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication("PON", parameters, modifiedApplicationHomeVariable);           
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }        
    }
    
    /**
     * Same steps as viewPoSource for the selected GR row, launching GRN instead of PON.
     */
    private void viewGrSource() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) grTable.getModel(); 
            int viewIndex = grTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = grTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null) {
                return;
            }
            if (columnToValueMapping.get("REC_KEY") == null || columnToValueMapping.get("REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            String srcCode = "GRN";
            String srcLocId = (String) columnToValueMapping.get("LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            if (srcLocId != null && !"".equals(srcLocId)) {
                modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", srcRecKey);            
            modifiedApplicationHomeVariable.setHomeAppCode("GRN");
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, "GRN", srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication("GRN", parameters, modifiedApplicationHomeVariable);              
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }       
    }

    /**
     * Creates new form APAGEENQ
     */
    public APAGEENQ() {
        // Passing null makes preInit take home values from the shared session objects.
        this(null);
    }

    /** Creates new form APAGEENQ */
    public APAGEENQ(ApplicationHomeVariable applicationHomeVariable) {
        // The order is fixed: preInit fills the home variables, initComponents builds the widgets
        // and bindings, and postInit needs both to set up models, listeners and lookups.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Bindings added below only take effect when bindingGroup.bind() runs near the end of this
        // method. componentBindingSource is the TmpArap bean that getArapInfo writes and the
        // open-amount bindings read.
        bindingGroup = new BindingGroup();

        componentBindingSource = new TmpArap();
        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        dualLabel1 = new JLabel();
        queryButton = new JButton();
        accIdLabel = new JLabel();
        accIdTextField = new JTextField();
        accNameTextField = new JTextField();
        accIdLovButton = new GeneralLovButton();
        dualLabel2 = new JLabel();
        controlAccIdLabel = new JLabel();
        controlAccIdTextField = new JTextField();
        controlAccNameTextField = new JTextField();
        controlAccIdLovButton = new GeneralLovButton();
        upperSplitPane = new JSplitPane();
        leftPanel = new JPanel();
        arapdtlSumEpbTableToolBar = new EpbTableToolBar();
        arapdtlSumScrollPane = new JScrollPane();
        arapdtlSumTable = new JTable();
        totalOpenAmtLabel = new JLabel();
        totalOpenAmtTextField = new JTextField();
        totalCurrOpenAmtLabel = new JLabel();
        totalCurrOpenAmtTextField = new JTextField();
        rightPanel = new JPanel();
        rightTabbedPane = new JTabbedPane();
        arapdtlPanel = new JPanel();
        arapdtlEpbTableToolBar = new EpbTableToolBar();
        arapdtlScrollPane = new JScrollPane();
        arapdtlTable = new JTable();
        poPanel = new JPanel();
        poEpbTableToolBar = new EpbTableToolBar();
        poScrollPane = new JScrollPane();
        poTable = new JTable();
        grPanel = new JPanel();
        grEpbTableToolBar = new EpbTableToolBar();
        grScrollPane = new JScrollPane();
        grTable = new JTable();
        avgDayLabel = new JLabel();
        avgDayTextField = new JTextField();
        maxDayTextField = new JTextField();
        maxDayLabel = new JLabel();
        minDayLabel = new JLabel();
        minDayTextField = new JTextField();
        poTotalQtyLabel = new JLabel();
        poTotalQtyTextField = new JTextField();
        poTotalAmtLabel = new JLabel();
        poTotalAmtTextField = new JTextField();
        grTotalQtyLabel = new JLabel();
        grTotalQtyTextField = new JTextField();
        grTotalAmtLabel = new JLabel();
        grTotalAmtTextField = new JTextField();

        // Lets the user close, minimize, maximize and resize the frame inside the host desktop.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("APAGEENQ");
        setToolTipText("");
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event does any work: it releases the summary and detail data and the
        // shared convertor through formInternalFrameClosing.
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

        verticalSplitPane.setBorder(null);
        // A divider at 36 pixels matches the query scroll pane's default height of 36 set in
        // queryPanelLayout, so only the query row shows above the split.
        verticalSplitPane.setDividerLocation(36);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryJPanel.setPreferredSize(new Dimension(760, 50));

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/apageenq/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        // The button runs the table queries and then getArapInfo, through
        // queryButtonActionPerformed.
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        accIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        accIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accIdLabel.setText("Acc Id:");
        accIdLabel.setMaximumSize(new Dimension(120, 23));
        accIdLabel.setMinimumSize(new Dimension(120, 23));
        accIdLabel.setName("accIdLabel"); // NOI18N
        accIdLabel.setPreferredSize(new Dimension(80, 23));

        accIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        accIdTextField.setMinimumSize(new Dimension(6, 23));
        accIdTextField.setName("accIdTextField"); // NOI18N
        accIdTextField.setPreferredSize(new Dimension(6, 23));

        accNameTextField.setEditable(false);
        accNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        accNameTextField.setMinimumSize(new Dimension(6, 23));
        accNameTextField.setName("accIdTextField"); // NOI18N
        accNameTextField.setPreferredSize(new Dimension(6, 23));

        // The account ID text drives the read-only name field. The converter is given the Supplier
        // entity, key property suppId and display property name. Each refresh adds orgId as an
        // extra where-clause column, with the current home org as its value.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, accIdTextField, ELProperty.create("${text}"), accNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Supplier","suppId","name"){             	      
        	@Override					
               public void refreshAdditionalWhereClauseColumnPairs() {	            	
    					getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
    					getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
        	}                         
        });	               	      
        bindingGroup.addBinding(binding);

        accIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/apageenq/ui/resources/zoom.png"))); // NOI18N
        // The SUPPLIER lookup writes its chosen value into accIdTextField as value at position 1.
        accIdLovButton.setSpecifiedLovId("SUPPLIER");
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);

        dualLabel2.setName("dualLabel2"); // NOI18N

        controlAccIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        controlAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        controlAccIdLabel.setText("Control Acc:");
        controlAccIdLabel.setMaximumSize(new Dimension(120, 23));
        controlAccIdLabel.setMinimumSize(new Dimension(120, 23));
        controlAccIdLabel.setName("accIdLabel"); // NOI18N
        controlAccIdLabel.setPreferredSize(new Dimension(80, 23));

        controlAccIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        controlAccIdTextField.setMinimumSize(new Dimension(6, 23));
        controlAccIdTextField.setName("accIdTextField"); // NOI18N
        controlAccIdTextField.setPreferredSize(new Dimension(6, 23));

        controlAccNameTextField.setEditable(false);
        controlAccNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        controlAccNameTextField.setMinimumSize(new Dimension(6, 23));
        controlAccNameTextField.setName("accIdTextField"); // NOI18N
        controlAccNameTextField.setPreferredSize(new Dimension(6, 23));

        // Uses update strategy READ, where the account binding uses READ_WRITE. The converter uses
        // Accmas with key accId and display accName, also filtered by the home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, controlAccIdTextField, ELProperty.create("${text}"), controlAccNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas","accId","accName"){             	      
        	@Override					
               public void refreshAdditionalWhereClauseColumnPairs() {	            	
    					getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
    					getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
        	}                         
        });	               	      
        bindingGroup.addBinding(binding);

        controlAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/apageenq/ui/resources/zoom.png"))); // NOI18N
        // The ACCMASCONT lookup writes its chosen value into controlAccIdTextField.
        controlAccIdLovButton.setSpecifiedLovId("ACCMASCONT");
        controlAccIdLovButton.setTextFieldForValueAtPosition1(controlAccIdTextField);

        // Lays out one row: account label, ID, name, lookup and query button, an 18-pixel gap,
        // then the control-account label, ID, name and lookup. dualLabel1 and dualLabel2 span the
        // full width above and below the row.
        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(accNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(controlAccIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(controlAccIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(controlAccNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(controlAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(100, Short.MAX_VALUE))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
        );
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 36, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        upperSplitPane.setBorder(null);
        // The summary panel gets the left 300 pixels; the tabbed detail, PO and GR tables take the
        // rest.
        upperSplitPane.setDividerLocation(300);
        upperSplitPane.setDividerSize(4);

        leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        leftPanel.setName("leftPanel"); // NOI18N

        // Placeholder model with no rows or columns; postInit replaces it before any query can
        // run. The other three tables start the same way.
        arapdtlSumTable.setModel(new DefaultTableModel(new Object [][] {} , new String [] {}));
        arapdtlSumScrollPane.setViewportView(arapdtlSumTable);

        totalOpenAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalOpenAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalOpenAmtLabel.setText("Open Amt:");

        // Yellow, non-editable, right-aligned fields show computed figures. The two open-amount
        // fields are bound READ to componentBindingSource and formatted as amounts by
        // NumberToStringConvertor.
        totalOpenAmtTextField.setBackground(new Color(255, 255, 0));
        totalOpenAmtTextField.setEditable(false);
        totalOpenAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalOpenAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${totalOpenAmt}"), totalOpenAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalOpenAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        totalCurrOpenAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCurrOpenAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCurrOpenAmtLabel.setText("Curr Open Amt:");

        totalCurrOpenAmtTextField.setBackground(new Color(255, 255, 0));
        totalCurrOpenAmtTextField.setEditable(false);
        totalCurrOpenAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCurrOpenAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${totalCurrOpenAmt}"), totalCurrOpenAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalCurrOpenAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(arapdtlSumScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
                    .addComponent(arapdtlSumEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)))
            .addGroup(GroupLayout.Alignment.TRAILING, leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(arapdtlSumEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(arapdtlSumScrollPane, GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(totalCurrOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        upperSplitPane.setLeftComponent(leftPanel);

        rightPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        rightPanel.setName("leftPanel"); // NOI18N

        rightTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rightTabbedPane.setName("rightTabbedPane"); // NOI18N

        arapdtlPanel.setPreferredSize(new Dimension(477, 559));

        arapdtlTable.setModel(new DefaultTableModel(new Object [][] {} , new String [] {}));
        arapdtlScrollPane.setViewportView(arapdtlTable);

        GroupLayout arapdtlPanelLayout = new GroupLayout(arapdtlPanel);
        arapdtlPanel.setLayout(arapdtlPanelLayout);
        arapdtlPanelLayout.setHorizontalGroup(
            arapdtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(arapdtlEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
            .addComponent(arapdtlScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
        );
        arapdtlPanelLayout.setVerticalGroup(
            arapdtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(arapdtlPanelLayout.createSequentialGroup()
                .addComponent(arapdtlEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(arapdtlScrollPane, GroupLayout.DEFAULT_SIZE, 436, Short.MAX_VALUE))
        );

        // Tab contents come from viewDetail for Detail, refreshPo for Outstanding PO and refreshGr
        // for Outstanding GR.
        rightTabbedPane.addTab("Detail", arapdtlPanel);

        poTable.setModel(new DefaultTableModel(new Object [][] {} , new String [] {}));
        poScrollPane.setViewportView(poTable);

        GroupLayout poPanelLayout = new GroupLayout(poPanel);
        poPanel.setLayout(poPanelLayout);
        poPanelLayout.setHorizontalGroup(
            poPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
            .addComponent(poScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
        );
        poPanelLayout.setVerticalGroup(
            poPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(poPanelLayout.createSequentialGroup()
                .addComponent(poEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(poScrollPane, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE))
        );

        rightTabbedPane.addTab("Outstanding PO", poPanel);

        grTable.setModel(new DefaultTableModel(new Object [][] {} , new String [] {}));
        grScrollPane.setViewportView(grTable);

        GroupLayout grPanelLayout = new GroupLayout(grPanel);
        grPanel.setLayout(grPanelLayout);
        grPanelLayout.setHorizontalGroup(
            grPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(grEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
            .addComponent(grScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
        );
        grPanelLayout.setVerticalGroup(
            grPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grPanelLayout.createSequentialGroup()
                .addComponent(grEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(grScrollPane, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE))
        );

        rightTabbedPane.addTab("Outstanding GR", grPanel);

        avgDayLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        avgDayLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        avgDayLabel.setText("Avg Day:");

        // The day-figure fields use the same yellow read-only style as the open-amount fields.
        avgDayTextField.setBackground(new Color(255, 255, 0));
        avgDayTextField.setEditable(false);
        avgDayTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        avgDayTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        maxDayTextField.setBackground(new Color(255, 255, 0));
        maxDayTextField.setEditable(false);
        maxDayTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        maxDayTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        maxDayLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        maxDayLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        maxDayLabel.setText("Max Day:");

        minDayLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        minDayLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        minDayLabel.setText("Min Day:");

        minDayTextField.setBackground(new Color(255, 255, 0));
        minDayTextField.setEditable(false);
        minDayTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        minDayTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        poTotalQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poTotalQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poTotalQtyLabel.setText("PO Qty:");
        poTotalQtyLabel.setToolTipText("Outstanding PO Total Qty");

        // The PO and GR total fields are written directly with setText by calculatePoTotal and
        // calculateGrTotal, not through bindings.
        poTotalQtyTextField.setBackground(new Color(255, 255, 0));
        poTotalQtyTextField.setEditable(false);
        poTotalQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poTotalQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        poTotalAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poTotalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poTotalAmtLabel.setText("PO Net Amt:");
        poTotalAmtLabel.setToolTipText("Outstanding PO Total Net");

        poTotalAmtTextField.setBackground(new Color(255, 255, 0));
        poTotalAmtTextField.setEditable(false);
        poTotalAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poTotalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        grTotalQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grTotalQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grTotalQtyLabel.setText("GR Qty:");
        grTotalQtyLabel.setToolTipText("Outstanding GR Total Qty");

        grTotalQtyTextField.setBackground(new Color(255, 255, 0));
        grTotalQtyTextField.setEditable(false);
        grTotalQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grTotalQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        grTotalAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grTotalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grTotalAmtLabel.setText("GR Net Amt:");
        grTotalAmtLabel.setToolTipText("Outstanding GR Total Net");

        grTotalAmtTextField.setBackground(new Color(255, 255, 0));
        grTotalAmtTextField.setEditable(false);
        grTotalAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grTotalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        // Under the tabs sit three rows: day figures, PO totals and GR totals. Each row's last
        // text field shares one column with the other rows, and minDayLabel and minDayTextField
        // follow at the end.
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addContainerGap(16, Short.MAX_VALUE)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                        .addComponent(avgDayLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(avgDayTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(maxDayLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                        .addComponent(poTotalQtyLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(poTotalQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(poTotalAmtLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                        .addComponent(grTotalQtyLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(grTotalQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(grTotalAmtLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(grTotalAmtTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poTotalAmtTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxDayTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(minDayLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(minDayTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
            .addComponent(rightTabbedPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 486, Short.MAX_VALUE)
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                .addComponent(rightTabbedPane, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(maxDayLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(avgDayTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(minDayLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxDayTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(avgDayLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(minDayTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(poTotalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poTotalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poTotalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poTotalQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(grTotalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grTotalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grTotalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grTotalQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        upperSplitPane.setRightComponent(rightPanel);

        verticalSplitPane.setBottomComponent(upperSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates every binding added above. From here the name fields follow the ID fields, and
        // the open-amount fields follow componentBindingSource.
        bindingGroup.bind();

        // Sizes the frame from its preferred size of 800 by 650 set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each call checks the account field for itself. With an empty field the first call changes
     * nothing, while getArapInfo empties the summary and detail tables and resets the figures.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
        getArapInfo();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        // Delegates so the cleanup steps are in one method with its own error handling.
        doFormInternalFrameClosing();
    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * Created in initComponents, so it is null before that method runs. getArapInfo writes it, and
     * the bindings read it.
     */
    private TmpArap componentBindingSource;
    /**
     * Besides holding the bindings, it is passed to provideScriptGenerationFunctionFor and to
     * refreshBeansBindingTarget.
     */
    private BindingGroup bindingGroup;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel accIdLabel;
    public GeneralLovButton accIdLovButton;
    /**
     * The account ID that every query depends on. The summary and aging calls treat it as ACC_ID,
     * and the PO and GR queries treat it as SUPP_ID.
     */
    public JTextField accIdTextField;
    public JTextField accNameTextField;
    public EpbTableToolBar arapdtlEpbTableToolBar;
    public JPanel arapdtlPanel;
    public JScrollPane arapdtlScrollPane;
    public EpbTableToolBar arapdtlSumEpbTableToolBar;
    public JScrollPane arapdtlSumScrollPane;
    /**
     * Grouped summary table; its selected row feeds viewDetail, and each settled selection change
     * empties arapdtlTable.
     */
    public JTable arapdtlSumTable;
    /**
     * Detail items of one summary group, filled only by viewDetail; its selected row feeds
     * viewSource.
     */
    public JTable arapdtlTable;
    public JLabel avgDayLabel;
    public JTextField avgDayTextField;
    public JLabel controlAccIdLabel;
    public GeneralLovButton controlAccIdLovButton;
    /**
     * Optional filter. The summary query ignores it when blank, getArapInfo passes its text as
     * typed, and viewDetail uses the CONT_ACC of the chosen summary row instead.
     */
    public JTextField controlAccIdTextField;
    public JTextField controlAccNameTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public EpbTableToolBar grEpbTableToolBar;
    public JPanel grPanel;
    public JScrollPane grScrollPane;
    /**
     * Rows from refreshGr; every finished load recomputes the GR totals through the trigger set up
     * in setupTriggers.
     */
    public JTable grTable;
    public JLabel grTotalAmtLabel;
    public JTextField grTotalAmtTextField;
    public JLabel grTotalQtyLabel;
    public JTextField grTotalQtyTextField;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JLabel maxDayLabel;
    public JTextField maxDayTextField;
    public JLabel minDayLabel;
    public JTextField minDayTextField;
    public EpbTableToolBar poEpbTableToolBar;
    public JPanel poPanel;
    public JScrollPane poScrollPane;
    /**
     * Rows from refreshPo; every finished load recomputes the PO totals through the trigger set up
     * in setupTriggers.
     */
    public JTable poTable;
    public JLabel poTotalAmtLabel;
    public JTextField poTotalAmtTextField;
    public JLabel poTotalQtyLabel;
    public JTextField poTotalQtyTextField;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JPanel queryPanel;
    public JPanel rightPanel;
    public JTabbedPane rightTabbedPane;
    public JLabel totalCurrOpenAmtLabel;
    public JTextField totalCurrOpenAmtTextField;
    public JLabel totalOpenAmtLabel;
    public JTextField totalOpenAmtTextField;
    public JSplitPane upperSplitPane;
    public JSplitPane verticalSplitPane;
    // End of variables declaration//GEN-END:variables
}
