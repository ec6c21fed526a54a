/*
 * Edits a single voucher document in an internal frame. A header bean is bound field by field to
 * the form, and four detail tables hold lines, per-line analysis, tax and offset entries.
 * Construction runs preInit, initComponents and postInit in that order, after which setParameters
 * opens a given record or a new one through the document header module. The header module
 * coordinates the line, tax and offset cascading modules, while the analysis module follows the
 * line module, so analysis rows are queried and created against the selected line. Each module
 * hands queries, row defaults, editable columns and cell edits back to private methods here, which
 * recompute home-currency amounts, tax amounts and the debit, credit and offset totals.
 */
package com.solrolin.app.voun.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.voun.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbrui.AllTaxComboBox;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.maths.Calculator;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import javax.swing.JComboBox;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.Deptdistmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Voulineana;
import com.solrolin.epbdtm.engine.Engine;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import javax.swing.JLabel;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Implements the application contract, so a host can pass parameters and a home variable and then
 * embed the frame it gets back from getApplicationView. getOutputs returns null, so a caller
 * receives no result map from this screen. All work happens on instance state built by the
 * constructors at the end of the class, and the host is expected to call setParameters after
 * construction to choose the record to open.
 */
public class VOUN
    extends javax.swing.JInternalFrame
    implements EpbApplication {

    /**
     * Holds the values copied in by setParameters. preInit seeds REC_KEY, REC_KEY_LIST and
     * EDITABLE with null, so the keys exist before any caller sets them. postSetParameters reads
     * them back under the same literal names to decide which record to open and in which mode.
     * Only this private copy is read; the caller's map is not consulted again after the copy.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    /**
     * Final, so every change arrives by copying content into this one instance rather than by
     * replacing it. LOV buttons, cell editors, converters, queries and message lookups all read
     * charset, org, location and user from here. rollStateMachine later overwrites the location id
     * with the location of the loaded document, and the window title is refreshed to match.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * The fixed code also serves as the home application code set in preInit, and it is the
     * application code that the reverse and distribute handlers pass to message lookups.
     */
    public String getAppCode() {
        return "VOUN";
    }

    /**
     * Copies into the private map first and only then opens the record, because postSetParameters
     * reads nothing but that map. It depends on setupModules having created the header module
     * during construction; called any earlier, postSetParameters would fail on the missing module,
     * and that error is logged and shown rather than thrown.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Copies into the existing home variable instead of assigning a new one. The field is final,
     * and the same object was already passed to the modules, LOV editors and converters built
     * during construction, so copying is how new values reach them.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The frame itself is the view, so the host adds this JInternalFrame directly to its desktop.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * No outputs are produced; a host that asks for results gets null and must handle that.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Runs before initComponents, so the home variable already holds the session values when
     * converters, editors and modules are created with it. Any failure is logged and shown, and
     * construction carries on with whatever was filled in by then.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            //store the home variable
            if (applicationHomeVariable == null) {
                // With no caller-supplied variable, the org, location, charset and user come from
                // the shared session objects, and the app code from getAppCode.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copied variable may carry the caller's application code. Forcing it back to
                // this screen's code keeps message and setting lookups, which pass getHomeAppCode,
                // keyed to this screen.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            //assign the default parameters
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);

        } catch (Throwable t) {
            // Every method here follows the same failure pattern: catch any Throwable, log it with
            // its stack trace at the globally configured level, and show it to the user in a
            // dialog. No exception escapes to the Swing event thread, and the method simply ends
            // at the point of failure.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Parameter keys the host uses with setParameters. postSetParameters looks them up with string
     * literals of the same value, so renaming one of these constants alone changes nothing there.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default English texts for the message ids. Each lookup passes the id as a string such as
     * "MSG_ID_6" together with the same text as fallback, so the message table can supply a
     * translated version, and the text here is shown when no entry exists.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "COPY";
    public static final String MSG_ID_8 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_9 = "Do you want to reverse this document?";
    public static final String MSG_ID_10 = "Dept id is null.";
    public static final String MSG_ID_11 = "Project id is null.";
    public static final String MSG_ID_12 = "Ana id1 is null.";
    public static final String MSG_ID_13 = "Ana id2 is null.";
    public static final String MSG_ID_14 = "Ana id3 is null.";
    public static final String MSG_ID_15 = "Ana id4 is null.";
    public static final String MSG_ID_16 = "Ana id5 is null.";
    public static final String MSG_ID_17 = "Ana id6 is null.";
    public static final String MSG_ID_18 = "Ana id7 is null.";
    public static final String MSG_ID_19 = "Ana id8 is null.";
    public static final String MSG_ID_20 = "Ana id9 is null.";
    public static final String MSG_ID_21 = "Ana id10 is null.";
    public static final String MSG_ID_22 = "Control account must have customer or supplier.";
    public static final String MSG_ID_23 = "Unknown error";
    public static final String MSG_ID_24 = "Please select a record";
    public static final String MSG_ID_25 = "Do you want to redistribute the selected item?";
    public static final String MSG_ID_26 = "Not null if A/C is tax account.Double click->auto calculate";
    public static final String MSG_ID_27 = "Emp Id is null.";
    public static final String MSG_ID_28 = "C/S ID is null.";
    /**
     * One convertor instance serves every name column of the line, analysis, tax and offset
     * tables. The queries fill those columns by aliasing the id column, and the column update
     * handlers copy a new id into the matching name column, so the convertor always renders from
     * the id. It is closed in cleanUp.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Holds a single item, added in postInit, that derives the tax base for the selected line. The
     * mouse listener from setupListeners shows it only while the document is being edited.
     */
    private JPopupMenu rightClickMenu = new javax.swing.JPopupMenu("Operations");
    private JMenuItem menuCalculateValue;
    /**
     * Each analysis text field has a LOV button; postInit scopes the button to the home context
     * and registers both as editable, setupInputVerifiers ties the field to the button's list, and
     * initComponents points the button at its GL analysis list and at the field it fills.
     */
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField attaPcsTextField;
    /**
     * Collects the header fields and buttons registered in postInit. It is handed to the header
     * module and bound to the navigation toolbar's component availability, so one editable flag
     * switches all of them together.
     */
    public BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JButton pbDistributeButton;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    /**
     * The four detail tables get offline EpbTableModels in postInit; every later cast of getModel
     * to EpbTableModel depends on that replacement of the placeholder model set in initComponents.
     */
    public JTable vouclrTable;
    public GeneralLovButton voudescmasLovButton;
    public JSplitPane voulineSplitPane;
    public JTable voulineTable;
    public JTabbedPane voulineanaTabbedPane;
    public JTable voulineanaTable;
    public JSplitPane voumasSplitPane;
    public JTable voutaxTable;
    /**
     * Created first in initComponents and bound at its end. setupTriggers and
     * bringUpDocDateInformation look bindings up in it by target component, and the header module
     * and the script generation function receive it too.
     */
    private BindingGroup bindingGroup;

    /**
     * Initializes the application.
     */
    private void postInit() {
        // The steps run in a fixed order. LOV buttons get the home charset, location and org;
        // editable components are registered; each table receives an offline data model, which the
        // later casts to EpbTableModel need because initComponents installed a plain
        // DefaultTableModel; display convertors are attached; and the modules and editors are
        // built before the host can call setParameters. A failure at any step skips the remaining
        // steps, and the error is logged and shown.
        try {
            //setup lov button
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vouTypeLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vouTypeLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vouTypeLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            voudescmasLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            voudescmasLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            voudescmasLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            //setup editable component
            componentEditable.addComponent(anaId10TextField);
            componentEditable.addComponent(anaId1TextField);
            componentEditable.addComponent(anaId2TextField);
            componentEditable.addComponent(anaId3TextField);
            componentEditable.addComponent(anaId4TextField);
            componentEditable.addComponent(anaId5TextField);
            componentEditable.addComponent(anaId6TextField);
            componentEditable.addComponent(anaId7TextField);
            componentEditable.addComponent(anaId8TextField);
            componentEditable.addComponent(anaId9TextField);
            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId10LovButton);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(descriptionTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(vouTypeLovButton);
            componentEditable.addComponent(vouTypeTextField);
            componentEditable.addComponent(voudescmasLovButton);
            componentEditable.addComponent(attaPcsTextField);
            componentEditable.addComponent(pbDistributeButton);
            //install offline data models on the tables
            EpbTableModel.intrudeTableWithOfflineDataModel(voulineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(voulineanaTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(voutaxTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(vouclrTable);
            //create formatting rendering convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            //register rending convertors to display value
            EpbTableModel voulineEpbTableModel = (EpbTableModel) voulineTable.getModel();
            // ACC_TYPE holds a system constant code that is displayed through the VOULINE ACC_TYPE
            // constant set. The name columns registered next use the shared custom convertor,
            // since their cells hold ids.
            voulineEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("VOULINE", "ACC_TYPE"));
            voulineEpbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CS_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME1", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME2", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME3", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME4", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME5", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME6", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME7", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME8", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME9", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME10", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TERM_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("PAY_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TAX_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CONT_ACC_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("COST_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("STK_NAME", customRenderingConvertor);
            // Key columns such as REC_KEY, REF_REC_KEY, MAS_REC_KEY and MAIN_REC_KEY use the line
            // number formatter, the same one as LINE_NO and TERMS.
            voulineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CHK_DATE", dateTimeFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            // Currency amounts CURR_DR and CURR_CR and home amounts DR and CR share the amount
            // formatter, so both sides of a line and both currencies look alike.
            voulineEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CURR_SRC_AMT", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("SRC_AMT", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TERMS", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("UNIT_PRICE", unitPriceFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("LAST_PRICE", unitPriceFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("REF_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME1", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME2", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME3", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME4", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME5", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME6", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME7", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME8", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME9", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME10", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("COST_NAME", customRenderingConvertor);
            ((EpbTableModel) voutaxTable.getModel()).registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("VOUTAX", "ACC_TYPE"));
            ((EpbTableModel) voutaxTable.getModel()).registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            // The offset model gets convertors for its dates, keys and the four clear and offset
            // amount columns, matching the columns its query selects.
            EpbTableModel vouclrEpbTableModel = (EpbTableModel) vouclrTable.getModel();
            vouclrEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("VOULINE", "ACC_TYPE"));
            vouclrEpbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CLR_DATE", dateFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CLR_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("OFF_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("OFF_CURR_AMT", amountFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("OFF_AMT", amountFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CLR_CURR_AMT", amountFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CLR_AMT", amountFormattingRenderingConvertor);
            //register parameters
            registerParameters(vouclrEpbTableModel);
            //set title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            //setup script generation
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Triggers go in before customizeUI, which reads the DOCDATE setting that
            // rollStateMachine consults later, when the document enters edit mode.
            setupTriggers();
            customizeUI();

            //right-click menu item that calculates the source amount for tax accounts
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_26", "Not null if A/C is tax account.Double click->auto calculate", null);
            menuCalculateValue = new JMenuItem(epMsg.getMsg());
            menuCalculateValue.setText(epMsg.getMsg());
            // The action derives the selected line's source amount from its tax amount.
            // taxAccIdBringupSrcAmt checks the selection itself and returns when no single row is
            // selected.
            menuCalculateValue.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    taxAccIdBringupSrcAmt();
                }
            });
            rightClickMenu.add(menuCalculateValue);

            // The same renderer instance is installed for Object and the usual value classes, so
            // every cell of the line table passes through it. It only alters column 0 of rows that
            // fail checkAppRow.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel)voulineTable.getModel());
            voulineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(java.util.Date.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);


            // setupModules must have run before the host calls setParameters, since
            // postSetParameters drives the header module it creates. setupEditors and the per-user
            // UI properties follow once the modules own the tables.
            setupListeners();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            //customize and align ui component
            EpbApplicationUtility.customizeSplitPane(voumasSplitPane);
            // customizeSplitPane returns a map from each original split pane component to the
            // panel that replaces it, which is how the analysis tab pane's replacement panel is
            // found and shrunk.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(voulineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(voulineanaTabbedPane)).shrink();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Starts as "N" and is replaced by customizeUI with the DOCDATE setting, where null also
     * becomes "N". When it is "Y", rollStateMachine locks the document date of an already numbered
     * document on entering edit mode.
     */
    private String docdateSysSetting = "N";
    /**
     * Modules for the line, analysis, tax and offset tables, created in setupModules. The analysis
     * module is an audience of the line module, while the other three are passed to the header
     * module.
     */
    private OnlineCascadingModule voulineOnlineCascadingModule;
    private OnlineCascadingModule voulineanaOnlineCascadingModule;
    private OnlineCascadingModule voutaxOnlineCascadingModule;
    private OnlineCascadingModule vouclrOnlineCascadingModule;
    /**
     * Drives record navigation, new, edit, view, save and exit for the header. Most action
     * handlers check its current state before changing anything.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    /**
     * The bean behind every header binding. It is created in initComponents, handed to the header
     * module, and read by postSetParameters, rollStateMachine, the column handlers and the action
     * handlers for status, source and date values.
     */
    private Voumas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JButton pbReverseButton;
    public EpbTableToolBar vouclrEpbTableToolBar;
    public EpbTableToolBar voulineEpbTableToolBar;
    public EpbTableToolBar voulineanaEpbTableToolBar;
    public EpbTableToolBar voutaxEpbTableToolBar;

    /** Opens the record given in the parameters, or a new one,
     *  in view or edit mode.
     */
    private void postSetParameters() {
        // Resolves the target record and mode from the parameter map, then lets the header module
        // load or create it. A REC_KEY that is not a BigDecimal, or an EDITABLE that is not a
        // Boolean, fails its cast and ends in the catch block with the error shown.
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // A supplied key list is used as given for navigation; when it is absent it starts
            // empty and is filled below.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");

            // With no list, the navigation set holds only the requested key. When the key is null
            // as well, the list holds one null entry and the header module starts a new document.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            // The header module receives the navigation list before any record is opened, so the
            // toolbar can move between the keys it holds.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // checkAndSynch receives the key as a string. When it reports failure, the user
                // sees MSG_ID_6 and a blank new document opens instead of the requested one.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());

                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        // A document with srcFlg 'Y' is marked as referenced by a source document,
                        // so an edit request shows MSG_ID_2 and falls back to view mode. Any other
                        // flag, including null, allows editing.
                        Character srcFlg = componentBindingSource.getSrcFlg();

                        if (srcFlg != null && srcFlg.equals('Y')) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_2", "You can not edit this document because it is referenced by another source document", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            onlineDocumentHeaderModule.doView();
                        } else {
                            onlineDocumentHeaderModule.doEdit();
                        }
                    } else {
                        // Without an edit request the document always opens in view mode.
                        onlineDocumentHeaderModule.doView();
                    }

                    // Re-evaluated after the mode is set, because the doEdit override enables the
                    // reverse button whenever editing succeeds. Here the button stays enabled only
                    // for status 'A' in EDITING state, so editing a document with another status
                    // ends with the button disabled.
                    if (new Character('A').equals(componentBindingSource.getStatusFlg()) && onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                        pbReverseButton.setEnabled(true);
                    } else {
                        pbReverseButton.setEnabled(false);
                    }
                }
            }


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Sets the visibility of menu items and navigation buttons
     *  and reads the DOCDATE setting.
     */
    private void customizeUI() {
        // Shows the full set of document function items and navigation controls, hides the voucher
        // view and trace items together with their separator, and keeps the recurring item
        // visible.
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.checkMenuItem.setVisible(true);
            functionMenu.undoCheckMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.traceMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.recurringMenuItem.setVisible(true);
            // Read once at startup. A null result is treated as "N", so the date lock in
            // rollStateMachine is off unless the setting is exactly "Y".
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = (docdateSysSetting == null) ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        
    }

    /** Sets up the triggers on the header fields and the line totals.
     */
    private void setupTriggers() {
        // Attaches listeners that keep derived header and total fields current. The document date
        // trigger fills the financial period and year, and the data model listeners recompute
        // totals whenever a table's data model finishes work, such as loading rows for a newly
        // navigated document.
        try {
            // findBinding locates the binding whose target is the date picker. Its listener reacts
            // when the picker's value changes, and bringUpDocDateInformation switches these
            // triggers off around its own writes.
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    bringUpDocDateInformation();
                }
            });

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    }
                }
            });

            // Listening on the data model rather than on the table catches bulk loads as well as
            // single edits, so the debit, credit and balance fields follow every requery of the
            // lines.
            EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();

            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
                });
            
            // The offset totals follow their table in the same way, through calculateVouclrTotals.
            EpbTableModel vouclrEpbTableModel = (EpbTableModel) vouclrTable.getModel();
            DataModel vouclrDataModel = vouclrEpbTableModel.getDataModel();
            
            vouclrDataModel.addDataModelListener(new DataModelAdapter(){
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateVouclrTotals();
                }
            
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Shows the right-click menu on the voucher lines while editing.
     */
    private void setupListeners() {
        // Installs the popup trigger on the line table. mouseClicked only acts with exactly one
        // selected row that maps to a model row and while the header module is EDITING, so a
        // document in view mode never shows the menu.
        try {
            voulineTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    if (voulineTable.getSelectedRowCount() != 1) {
                        return;
                    }

                    // The selected index is in view order; converting it to the model index
                    // accounts for any sorting of the table.
                    int rowIndex = voulineTable.getSelectedRow();
                    int modelIndex = voulineTable.convertRowIndexToModel(rowIndex);

                    if (modelIndex != -1) {
                        if (onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                            action(e);
                        }
                    }
                }

                private void action(MouseEvent e) {
                    try {
                        int mods = e.getModifiers();

                        // BUTTON3_MASK in the event modifiers marks a right-button click. The menu
                        // then opens at the click point relative to the table, and a left click
                        // does nothing here.
                        if ((mods & InputEvent.BUTTON3_MASK) != 0) {
                            rightClickMenu.show(voulineTable, e.getX(), e.getY());
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Validates typed values against the lists of the LOV buttons.
     */
    private void setupInputVerifiers() {
        // Binds fourteen text fields to their LOV buttons, so typed values are checked against the
        // same lists the buttons open. The voucher description LOV has no field entry here.
        try {
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(vouTypeTextField, vouTypeLovButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Creates the cascading line modules, the document header module
     *  and the function modules.
     */
    private void setupModules() {
        try {
            // Each anonymous module forwards its hooks to a private method of this frame, which
            // keeps the table-specific rules in one class. The line module also recomputes the
            // totals after rows are added, deleted or imported, so the total fields follow row
            // count changes as well as cell edits.
            voulineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) voulineTable.getModel(), voulineEpbTableToolBar, applicationHomeVariable, "VOULINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVoulineOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVoulineOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVoulineOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVoulineOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }

                public void rowAdded() {
                    VOUN.this.calculateTotals();
                }
                
                public void rowDeleted() {
                    VOUN.this.calculateTotals();
                }
                
                public void rowsImported(){
                    VOUN.this.calculateTotals();
                }
            };
            // The analysis module's reference mapping is a line row, because this module is made
            // an audience of the line module below rather than of the header. Its query and
            // new-row methods read the line's REC_KEY and MAIN_REC_KEY.
            voulineanaOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) voulineanaTable.getModel(), voulineanaEpbTableToolBar, applicationHomeVariable, "VOULINEANA") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVoulineanaOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVoulineanaOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVoulineanaOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVoulineanaOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The tax module's reference is the header row, so tax rows hang directly off the
            // voucher through both keys.
            voutaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) voutaxTable.getModel(), voutaxEpbTableToolBar, applicationHomeVariable, "VOUTAX") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVoutaxOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVoutaxOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVoutaxOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVoutaxOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The offset module lets only CLR_CURR_AMT be edited, and an edit there refreshes the
            // offset totals shown below the table.
            vouclrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) vouclrTable.getModel(), vouclrEpbTableToolBar, applicationHomeVariable, "VOUCLR") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVouclr(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVouclr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVouclr(referenceColumnToValueMapping);
                } 

                public void columnUpdated(int row,String columnName,Object value,Map<String,Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVouclr(row,columnName,value,currentColumnToValueMapping);
                }
            };
            // Hiding the add button leaves the toolbar without a way to add offset rows, while
            // existing rows stay editable in their one editable column.
            vouclrOnlineCascadingModule.getAddButton().setVisible(false);
            // The analysis module follows the selected line. It is left out of the array given to
            // the header module, which manages the line, tax and offset modules directly.
            voulineOnlineCascadingModule.addAudience(voulineanaOnlineCascadingModule);
            // The header module receives the navigation toolbar, its three child modules, the
            // bound bean, the editable flag, the binding group and the home variable. The
            // overrides below adjust the reverse button, the date lock and the location after its
            // own state handling.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{voulineOnlineCascadingModule, voutaxOnlineCascadingModule, vouclrOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    return VOUN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // exitUI is the module's hook for leaving the screen. cleanUp runs before dispose,
                // so the convertor and table models are released while the frame still exists.
                public void exitUI() {
                    VOUN.this.cleanUp();
                    VOUN.this.dispose();
                }

                // The module receives the constant "1" as this screen's document type.
                public String getDocType() {
                    return "1";
                }

                @Override
                public boolean doEdit() {
                    // Edit mode enables the reverse button on success; postSetParameters
                    // reconsiders it afterwards using the document status.
                    boolean canEdit = super.doEdit();

                    if (canEdit) {
                        VOUN.this.pbReverseButton.setEnabled(true);
                    }

                    return canEdit;
                }

                @Override
                public boolean doNew() {
                    // A new document also enables the reverse button. The reverse handler still
                    // checks status 'A' and EDITING state itself before swapping anything.
                    boolean canNew = super.doNew();

                    if (canNew) {
                        VOUN.this.pbReverseButton.setEnabled(true);
                    }

                    return canNew;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state change runs first; the extras below only add to it.
                    super.rollStateMachine(state);

                    // With DOCDATE "Y", entering EDITING on a document whose id is already filled
                    // makes the date picker read-only, so a numbered voucher keeps its date, while
                    // a new document with an empty id keeps an editable date. This override only
                    // turns editing off.
                    if (VOUN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = VOUN.this.docIdTextField.getText();

                        if (docId != null && docId.trim().length() > 0) {
                            VOUN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    // A loaded document with a non-empty location id replaces the home location,
                    // and the title is refreshed to match. Later queries and messages that read
                    // the home variable then use the document's location.
                    if (VOUN.this.componentBindingSource.getLocId()!=null&&!"".equals(VOUN.this.componentBindingSource.getLocId())) {
                        VOUN.this.applicationHomeVariable.setHomeLocId(VOUN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(VOUN.this, VOUN.this.applicationHomeVariable);
                    }
                }

                // Transfer opens the prepayment dialog and reports success whatever the dialog's
                // outcome.
                public boolean doTransfer() {
                    VOUN.this.doTransferPrePayment();
                    return true;
                }
            };
            // Function menus act through the header module, so their actions follow its current
            // document and state.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    public JTextField balanceTextField;
    public JTextField fperiodTextField;
    public JTextField fyearTextField;
    public JTextField totalCrTextField;
    public JTextField totalDrTextField;

    /**
     * Makes the home charset, org, location, app code and user available to the model under fixed
     * names. postInit calls it for the offset model only.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void setupEditors() {
        // Registers the cell editors by column name. A column without an entry here uses the
        // table's default editing, and only columns in the module's editable list can be edited at
        // all.
        try {
            EpbTableModel voulineEpbTableModel = (EpbTableModel) voulineTable.getModel();
            // Currency is chosen from a combo box scoped by the home variable, and a new choice
            // reaches the CURR_ID branch of the line handler, which fetches the rate.
            voulineEpbTableModel.registerEditorComponent("CURR_ID", new CurrencyComboBox(applicationHomeVariable));
            {
                // Two app settings decide which account kinds the line ACC_ID list offers. A null
                // value or "N" counts as off, and any other value as on.
                String accIdCustSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ACCIDCUST");
                String accIdSuppSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ACCIDSUPP");
                // account LOV filter depends on whether customer and/or supplier accounts are allowed
                String paraId;
                // Both settings on give an empty para id, customer only gives "GC", supplier only
                // gives "GS", and neither gives "G". For example ACCIDCUST "Y" with ACCIDSUPP null
                // selects "GC".
                if (accIdCustSetId != null && !"N".equals(accIdCustSetId) && accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) {
                    paraId = "";
                } else if (accIdCustSetId != null && !"N".equals(accIdCustSetId)) {
                    paraId = "GC";
                } else if (accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) {
                    paraId = "GS";
                } else {
                    paraId = "G";
                }
                GeneralLovTextField accCustSuppLov = new GeneralLovTextField("ACCCUSTSUPP", applicationHomeVariable);
                accCustSuppLov.setParaId(paraId);
                voulineEpbTableModel.registerEditorComponent("ACC_ID", accCustSuppLov);
            }
            // Each id column gets a LOV field over its list, while the matching name column is
            // filled by the line column handler once the id changes.
            voulineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("TAX_ID", new AllTaxComboBox(applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("CS_ID", new GeneralLovTextField("CSMAS", applicationHomeVariable));
            // Analysis ids use the GL analysis lists GLANAID01 to GLANAID10, the same ids set on
            // the header analysis LOV buttons in initComponents.
            voulineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("COST_ID", new GeneralLovTextField("COSTMAS", applicationHomeVariable));
            // The block flag editor offers the strings "N" and "Y".
            voulineEpbTableModel.registerEditorComponent("BLOCK_FLG", new JComboBox<>(new Object[]{"N", "Y"}));
            
            // The analysis table uses the same department, employee, project, cost and analysis
            // lists as the line table.
            EpbTableModel voulineanaEpbTableModel = (EpbTableModel) voulineanaTable.getModel();
            voulineanaEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("COST_ID", new GeneralLovTextField("COSTMAS", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            
            EpbTableModel voutaxEpbTableModel = (EpbTableModel) voutaxTable.getModel();
            // Tax rows pick tax codes and currencies from combo boxes and a sign from "+" and "-".
            // The account comes from the ACCCUSTSUPP list without the para id filter applied on
            // the line table.
            voutaxEpbTableModel.registerEditorComponent("TAX_ID", new AllTaxComboBox(applicationHomeVariable));
            voutaxEpbTableModel.registerEditorComponent("CURR_ID", new CurrencyComboBox(applicationHomeVariable));
            voutaxEpbTableModel.registerEditorComponent("TAX_SIGN", new JComboBox<>(new Object[]{"+", "-"}));
            voutaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCCUSTSUPP", applicationHomeVariable));
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    private void cleanUp() {
        // Releases the shared name convertor and clears the line, analysis and tax table models.
        // It is called from the header module's exitUI hook just before the frame is disposed.
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) voulineTable.getModel()).cleanUp();
            ((EpbTableModel) voulineanaTable.getModel()).cleanUp();
            ((EpbTableModel) voutaxTable.getModel()).cleanUp();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void bringUpDocDateInformation() {
        // Declared outside the try, so the finally block can restore exactly the listeners that
        // were removed; it stays null when switching them off failed, and then nothing is
        // restored.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Switches off the UI triggers tied to the date picker and keeps the removed
            // listeners. The finally block turns them back on even after the early return for an
            // empty date, or after a failure.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
            
            // A cleared date blanks the period and year fields.
            if (docDateDatePicker.getDate() == null) {
                fperiodTextField.setText(null);
                fyearTextField.setText(null);
                return;
            }
            
            Date today = docDateDatePicker.getDate();
            // START_DATE and END_DATE are turned into the same zero-padded year/month/day text in
            // SQL, so plain string comparison orders them like the dates themselves, and the
            // period whose range contains the picked date is selected.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String todayString = yyyyMMddSimpleDateFormat.format(today);

            Fperiod fperiod = (Fperiod) EpbApplicationUtility.getSingleEntityBeanResult(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ", Arrays.asList(new Object[] {applicationHomeVariable.getHomeOrgId(), todayString, todayString}));
            
            
            // With no matching period the fields keep their previous values rather than being
            // cleared.
            if (fperiod != null) {
                fperiodTextField.setText(fperiod.getFperiod().toString());
                fyearTextField.setText(fperiod.getFyear().toString());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Sums the home-currency CR and DR columns over every line and shows total debit, total credit
     * and balance. A cell that is null or not a BigDecimal counts as zero. Balance is debit minus
     * credit: lines with DR 100, CR 40 and CR 60 give totals of 100 each and a balance of 0, while
     * dropping the credit of 60 would show a balance of 60.
     */
    private void calculateTotals() {
        try {
            BigDecimal totalCr = BigDecimal.ZERO;
            BigDecimal totalDr = BigDecimal.ZERO;
            BigDecimal balance = BigDecimal.ZERO;
            
            EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal cr = columnToValueMapping.get("CR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CR") : BigDecimal.ZERO;
                BigDecimal dr = columnToValueMapping.get("DR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("DR") : BigDecimal.ZERO;
                totalCr = totalCr.add(cr);
                totalDr = totalDr.add(dr);
            }
            balance = totalDr.subtract(totalCr);
            
            // All three figures use the shared line-total format; the format only affects the text
            // shown, and the sums are not stored anywhere else.
            String totalCrString = EpbSharedObjects.getLineTotalFormat().format(totalCr);
            String totalDrString = EpbSharedObjects.getLineTotalFormat().format(totalDr);
            String balanceString = EpbSharedObjects.getLineTotalFormat().format(balance);
            
            totalCrTextField.setText(totalCrString);
            totalDrTextField.setText(totalDrString);
            balanceTextField.setText(balanceString);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Home credit is CURR_CR times CURR_RATE, rounded by the org's home rounding rule. It is null
     * when either input is missing or not a BigDecimal. For example a currency credit of 50 at
     * rate 7.8 gives 390 before rounding.
     */
    private BigDecimal getCr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_CR") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            BigDecimal cr = currCr != null && currRate != null ? currCr.multiply(currRate) : null;
            BigDecimal roundedCr = cr == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
            return roundedCr;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Mirror of getCr for the debit side: CURR_DR times CURR_RATE, home-rounded, or null when
     * either is missing. A debit of 120 at rate 0.5 gives 60.
     */
    private BigDecimal getDr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_DR") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            BigDecimal dr = currDr != null && currRate != null ? currDr.multiply(currRate) : null;
            BigDecimal roundedDr = dr == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
            return roundedDr;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Home source amount for a line: CURR_SRC_AMT times CURR_RATE, home-rounded, or null when
     * either input is absent.
     */
    private BigDecimal getSrcAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currSrcAmt = columnToValueMapping.get("CURR_SRC_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_SRC_AMT") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            BigDecimal srcAmt = currSrcAmt != null && currRate != null ? currSrcAmt.multiply(currRate) : null;
            BigDecimal roundedSrcAmt = srcAmt == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcAmt);
            return roundedSrcAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Tax-row variant of getSrcAmt that reads SRC_CURR_AMT, the column name the tax table uses for
     * the currency source amount; the same null rule applies.
     */
    private BigDecimal getSrcAmtTax(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal srcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("SRC_CURR_AMT") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            BigDecimal srcAmt = srcCurrAmt != null && currRate != null ? srcCurrAmt.multiply(currRate) : null;
            BigDecimal roundedSrcAmt = srcAmt == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcAmt);
            return roundedSrcAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Home amount of a tax row: CURR_AMT times CURR_RATE, home-rounded. The tax handler calls it
     * only after CURR_AMT and CURR_RATE in the same map have been brought up to date.
     */
    private BigDecimal getAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_AMT") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            BigDecimal srcAmt = currAmt != null && currRate != null ? currAmt.multiply(currRate) : null;
            BigDecimal roundedSrcAmt = srcAmt == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcAmt);
            return roundedSrcAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    /**
     * Currency tax amount: SRC_CURR_AMT times TAX_RATE divided by 100, kept to six decimals with
     * half-up rounding and not currency-rounded. A source of 200 at 5 percent gives 10.000000, and
     * 333 at 7.5 gives 24.975000. It is null when either input is missing.
     */
    private BigDecimal getCurrAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal srcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("SRC_CURR_AMT") : null;
            BigDecimal taxRate = columnToValueMapping.get("TAX_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TAX_RATE") : null;
            BigDecimal currAmt = srcCurrAmt != null && taxRate != null ? srcCurrAmt.multiply(taxRate).divide(new BigDecimal(100), 6, RoundingMode.HALF_UP) : null;
            return currAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    /**
     * Looks up the rate for the row's CURR_ID on the header's document date, or on the current
     * date when docDate is unset. A missing or non-string currency id gives null without a query.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = EpbBeansUtility.parse(componentBindingSource, "docDate") instanceof Date ? (Date) EpbBeansUtility.parse(componentBindingSource, "docDate") : new Date();
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : null;
            BigDecimal currRate = currId == null ? null : EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    /**
     * Same lookup pattern for the tax rate of TAX_ID, dated by the document date with today as
     * fallback, and null when no tax id is set.
     */
    private java.math.BigDecimal getTaxRate(java.util.Map<String,Object> columnToValueMapping) {
        
        
        try {
            
            final String orgId;
            final java.util.Date date;
            final String taxId;
            java.math.BigDecimal result;
            
            orgId = applicationHomeVariable.getHomeOrgId();
            // falls back to today when the document date is not set
            date = (EpbBeansUtility.parse(componentBindingSource, "docDate") instanceof java.util.Date) ? ((java.util.Date)EpbBeansUtility.parse(componentBindingSource, "docDate")) : new java.util.Date();
            taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? ((String)columnToValueMapping.get("TAX_ID")) : null;
            result = (taxId == null) ? null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            
            
            return result;
            
            
        } catch (Throwable t) {
            
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
            
            
        }
        
        
    }
    
    /**
     * Returns account name, currency, control account and account type, or an array of nulls when not found.
     */
    private String[] getAccountInformation(java.util.Map<String,Object> columnToValueMapping) {
        
        
        // Declared outside the try, so the finally block can release whatever was opened before a
        // failure.
        java.sql.PreparedStatement preparedStatement;
        java.sql.ResultSet resultSet;
        
        
        preparedStatement = null;
        resultSet = null;
        
        
        try {
            
            
            String accId;
            String orgId;
            java.sql.Connection sharedConnection;
            String sql;
            String[] accountInformation;
            
            
            // A non-string ACC_ID fails this cast and ends in the catch block, which returns four
            // nulls. Every path returns an array of length four, so callers index positions 0 to 3
            // without a length check.
            accId = (String)columnToValueMapping.get("ACC_ID");
            orgId = applicationHomeVariable.getHomeOrgId();
            // The shared connection is only borrowed: the statement and result set are released
            // below, but the connection itself is not closed here.
            sharedConnection = com.solrolin.epbdtm.engine.Engine.getSharedConnection();
            sql = "SELECT ACC_NAME, CURR_ID, CONT_ACC, ACC_TYPE FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?";
            // A forward-only, read-only cursor is enough because at most the first row is read.
            preparedStatement = sharedConnection.prepareStatement(sql, java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setString(1, accId);
            preparedStatement.setString(2, orgId);
            resultSet = preparedStatement.executeQuery();
            
            
            // Only the first matching row is used. Positions are name, currency, control account
            // and type, in the order of the SELECT list.
            if (resultSet != null && resultSet.next()) {
                
                
                String accName;
                String currId;
                String contAcc;
                String accType;
                
                accName = resultSet.getString(1);
                currId = resultSet.getString(2);
                contAcc = resultSet.getString(3);
                accType = resultSet.getString(4);
                
                accountInformation = new String[] { accName, currId, contAcc, accType };
                
                
            } else {
                
                
                // For an unknown account, four nulls lead the line handler to set a null name and
                // a null ACC_TYPE while leaving the currency and control account unchanged.
                accountInformation = new String[4];
                
                
            }
            
            
            return accountInformation;
            
            
        } catch (Throwable t) {
            
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[4];
            
            
        } finally {
            
            
            // The result set is closed before the statement that produced it. Either argument may
            // be null, because release ignores null.
            release(resultSet);
            release(preparedStatement);
            
            
        }
        
        
    }
    
    /**
     * Closes a ResultSet, a Statement or a Connection and ignores any other value, including null. A failure
     * while closing is logged and shown to the user, but it is not rethrown, so cleanup in a
     * finally block never replaces the original outcome.
     */
    private void release(Object resource) {
        
        
        try {
            
            
            if (resource instanceof java.sql.ResultSet) {
                
                
                ((java.sql.ResultSet)resource).close();
                
                
            } else if (resource instanceof java.sql.Statement) {
                
                
                ((java.sql.Statement)resource).close();
                
                
            } else if (resource instanceof java.sql.Connection) {
                
                
                ((java.sql.Connection)resource).close();
                
                
            }
            
            
        } catch (Throwable t) {
            
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            
            
        }
        
        
    }
    
    /**
     * Loads the lines of the header given in the reference mapping. Nothing happens when the
     * mapping is null or its REC_KEY is not a BigDecimal, so the previous rows stay in place in
     * that case.
     */
    private void doFactualQueryForVoulineOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
                // cleanUp clears the previous document's rows before the new query, so when SQL
                // assembly yields null the table is left empty rather than stale.
                epbTableModel.cleanUp();
                // Each name column is the id column under an alias, for example "ACC_ID AS
                // ACC_NAME", so the row keeps the raw ids while the registered convertors show
                // names. Rows belong to the header through MAS_REC_KEY equal to its REC_KEY and
                // are ordered by LINE_NO.
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOULINE",new String[]{"LINE_NO","ACC_TYPE","ACC_ID","ACC_ID AS ACC_NAME","DESCRIPTION","ITEM_REF","CURR_ID","CURR_RATE","CURR_DR","DR","CURR_CR","CR","REMARK","BASELINE_DATE","TERM_ID","TERM_ID AS TERM_NAME","TERMS","DUE_DATE","PAY_ID","PAY_ID AS PAY_NAME","PAY_REF","TAX_ID","TAX_ID AS TAX_NAME","TAX_RATE","CURR_SRC_AMT","SRC_AMT","CONT_ACC","CONT_ACC AS CONT_ACC_NAME","REF_ID","REF_SRC","REF_REC_KEY","EMP_ID","EMP_ID AS EMP_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","DEPT_ID","DEPT_ID AS DEPT_NAME","CS_ID","CS_ID AS CS_NAME","ANA_ID1","ANA_ID1 AS ANA_NAME1","ANA_ID2","ANA_ID2 AS ANA_NAME2","ANA_ID3","ANA_ID3 AS ANA_NAME3","ANA_ID4","ANA_ID4 AS ANA_NAME4","ANA_ID5","ANA_ID5 AS ANA_NAME5","ANA_ID6","ANA_ID6 AS ANA_NAME6","ANA_ID7","ANA_ID7 AS ANA_NAME7","ANA_ID8","ANA_ID8 AS ANA_NAME8","ANA_ID9","ANA_ID9 AS ANA_NAME9","ANA_ID10","ANA_ID10 AS ANA_NAME10","REF1","REF2","REF3","REF4","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","BLOCK_FLG","CHK_DATE","COST_ID","COST_ID AS COST_NAME","ITEM_DATE","UOM_QTY","UOM_ID","UOM_ID AS UOM_NAME ","UNIT_PRICE","LAST_PRICE","LINE_TOTAL","STK_ID","STK_ID AS STK_NAME","REF_DATE"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"LINE_NO"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                epbTableModel.query(sql);
            }
            
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);

            
            EpbExceptionMessenger.showExceptionMessage(t);
            
        }
        
    }
    
    /**
     * The reference here is a line row, so analysis rows are fetched by MAS_REC_KEY equal to the
     * selected line's REC_KEY.
     */
    private void doFactualQueryForVoulineanaOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) voulineanaTable.getModel();
                epbTableModel.cleanUp();
                // Ordered by REC_KEY, so rows appear in key order; names again come from aliased
                // id columns.
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOULINEANA",new String[]{"ANA_ID1","ANA_ID1 AS ANA_NAME1","ANA_ID2","ANA_ID2 AS ANA_NAME2","ANA_ID3","ANA_ID3 AS ANA_NAME3","ANA_ID4","ANA_ID4 AS ANA_NAME4","ANA_ID5","ANA_ID5 AS ANA_NAME5","ANA_ID6","ANA_ID6 AS ANA_NAME6","ANA_ID7","ANA_ID7 AS ANA_NAME7","ANA_ID8","ANA_ID8 AS ANA_NAME8","ANA_ID9","ANA_ID9 AS ANA_NAME9","ANA_ID10","ANA_ID10 AS ANA_NAME10","AMT","CURR_AMT","DEPT_ID","DEPT_ID AS DEPT_NAME","EMP_ID","EMP_ID AS EMP_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","COST_ID","COST_ID AS COST_NAME"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"REC_KEY"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                
                epbTableModel.query(sql);
            }
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }
    
    /**
     * Tax rows are keyed to the header. Unlike the line table, ACC_NAME is read as a real column
     * of VOUTAX rather than an alias of ACC_ID.
     */
    private void doFactualQueryForVoutaxOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) voutaxTable.getModel();
                epbTableModel.cleanUp();
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOUTAX",new String[]{"ACC_ID","ACC_NAME","ACC_TYPE","TAX_ID","TAX_RATE","CURR_ID","CURR_RATE","CURR_AMT","AMT","DESCRIPTION","REF_DATE","SRC_CURR_AMT","SRC_AMT","TAX_INV_NO","TAX_SIGN","TAX_REF","TAX_REF1","TAX_REF2","TAX_REF3","TAX_REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"REC_KEY"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                
                epbTableModel.query(sql);
            }
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }
    
    /**
     * Offset rows are keyed to the header in the same way and ordered by REC_KEY; only ACC_NAME is
     * aliased from ACC_ID.
     */
    private void doFactualQueryForVouclr(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) vouclrTable.getModel();
                epbTableModel.cleanUp();
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOUCLR",new String[]{"ACC_ID","ACC_ID AS ACC_NAME","ACC_TYPE","CLR_CONT_ACC","CLR_CURR_ID","CLR_CURR_AMT","CLR_AMT","CLR_DATE","CLR_REC_KEY","DRCR_SIGN","OFF_CONT_ACC","OFF_CURR_ID","OFF_CURR_AMT","OFF_AMT","OFF_REC_KEY","ORG_ID","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"REC_KEY"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                
                epbTableModel.query(sql);
            }
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }

    /**
     * Defaults for a new line: main and master keys both set to the header key, a temporary
     * negative key from the clock, general account type 'G', block flag 'N', home currency at rate
     * 1, the next line number, the header description and a quantity of 1.
     */
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVoulineOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<>();
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Negating the millisecond clock gives a temporary key below zero; a clock reading of
            // 1234 gives -1234.
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            Character accType = new Character('G');
            Character blockFlg = new Character('N');
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            java.math.BigDecimal currRate = java.math.BigDecimal.ONE;
            // getAppLineNo derives the next LINE_NO from the values already in the table.
            java.math.BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(voulineTable, "LINE_NO");
            String description = (String)EpbBeansUtility.parse(componentBindingSource, "description");
            
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ACC_TYPE", accType);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("DESCRIPTION", description);
            columnToValueMapping.put("BLOCK_FLG", blockFlg);
            columnToValueMapping.put("UOM_QTY", java.math.BigDecimal.ONE);
            
            
            // pre-fill the new line with the amount that balances existing debits and credits
            final EpbTableModel epbTableModel;
            java.util.Map<String,Object> currColumnToValueMapping;
            java.math.BigDecimal cr;
            java.math.BigDecimal dr;
            java.math.BigDecimal totalCr;
            java.math.BigDecimal totalDr;
            boolean isFind;
            
            
            epbTableModel = (EpbTableModel)voulineTable.getModel();
            totalCr = java.math.BigDecimal.ZERO;
            totalDr = java.math.BigDecimal.ZERO;
            isFind = false;
            
            
            // Every existing line is summed through its text form with commas removed, so both
            // numbers and formatted strings such as "1,250.00" parse; a null cell counts as zero.
            for (int rowIndex = 0; rowIndex < epbTableModel.getRowCount(); rowIndex ++) {
                currColumnToValueMapping = epbTableModel.getColumnToValueMapping(rowIndex);
                cr = currColumnToValueMapping.get("CR") == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(currColumnToValueMapping.get("CR").toString().replaceAll(",", ""));
                dr = currColumnToValueMapping.get("DR") == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(currColumnToValueMapping.get("DR").toString().replaceAll(",", ""));
                totalCr = totalCr.add(cr);
                totalDr = totalDr.add(dr);
                isFind = true;
            }
            
            // The new line receives the balancing amount on the lighter side, in both home and
            // currency columns, which agree because the default currency is the home currency at
            // rate 1. Debits of 300 and credits of 120 give a new credit of 180; equal sides or an
            // empty table leave both sides empty.
            if (isFind) {
                if (totalDr.compareTo(totalCr) > 0) {
                    columnToValueMapping.put("CR", totalDr.subtract(totalCr));
                    columnToValueMapping.put("CURR_CR", totalDr.subtract(totalCr));
                } else if (totalCr.compareTo(totalDr) > 0) {
                    columnToValueMapping.put("DR", totalCr.subtract(totalDr));
                    columnToValueMapping.put("CURR_DR", totalCr.subtract(totalDr));
                }
            }
            
            
            
            return columnToValueMapping;
            
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure the module receives an empty mapping, so the row starts with no defaults
            // at all.
            return new java.util.HashMap<>();
            
        }
        
    }
    
    /**
     * The reference is the selected line row, so the new analysis row takes that line's
     * MAIN_REC_KEY as its main key and the line's REC_KEY as its master key.
     */
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVoulineanaOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<String, Object>();
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            
            return columnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new java.util.HashMap<String, Object>();
        }
        
    }
    
    /**
     * New tax rows default to account type 'G', home currency at rate 1, today's reference date
     * and a "+" sign; both keys point at the header.
     */
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVoutaxOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<String, Object>();
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            Character accType = new Character('G');
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            java.math.BigDecimal currRate = new java.math.BigDecimal("1");
            java.util.Date refDate = new java.util.Date();
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ACC_TYPE", accType);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("REF_DATE", refDate);
            columnToValueMapping.put("TAX_SIGN", "+");
            
            return columnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new java.util.HashMap<String, Object>();
        }
        
    }
    
    /**
     * Offset rows receive only their keys; every other column starts empty.
     */
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVouclr(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<String, Object>();
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            
            return columnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new java.util.HashMap<String, Object>();
        }
        
    }

    /**
     * Columns users may edit on a line. Derived columns such as CR, DR, SRC_AMT, TAX_RATE,
     * ACC_TYPE and every name column are left out and are filled by the line column handler
     * instead.
     */
    private String[] doGetFactualEditableColumnsForVoulineOnlineCascadingModule(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "ACC_ID",
                        "ANA_ID1",
                        "ANA_ID2",
                        "ANA_ID3",
                        "ANA_ID4",
                        "ANA_ID5",
                        "ANA_ID6",
                        "ANA_ID7",
                        "ANA_ID8",
                        "ANA_ID9",
                        "ANA_ID10",
                        "BASELINE_DATE",
                        "CONT_ACC",
                        "CS_ID",
                        "CURR_CR",
                        "CURR_DR",
                        "CURR_ID",
                        "CURR_RATE",
                        "CURR_SRC_AMT",
                        "DEPT_ID",
                        "DESCRIPTION",
                        "DUE_DATE",
                        "EMP_ID",
                        "ITEM_REF",
                        "LINE_NO",
                        "PAY_ID",
                        "PAY_REF",
                        "PROJ_ID",
                        "REF_ID",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK ",
                        "TAX_ID",
                        "TERM_ID",
                        "BLOCK_FLG",
                        "CHK_DATE",
                        "COST_ID",
                        "ITEM_DATE",
                        "UOM_QTY",
                        "UOM_ID",
                        "UNIT_PRICE",
                        "LAST_PRICE",
                        "TERMS"
                    };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * Analysis rows allow edits to the ten analysis ids, CURR_AMT and the department, employee,
     * cost and project ids.
     */
    private String[] doGetFactualEditableColumnsForVoulineanaOnlineCascadingModule(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "ANA_ID1",
                        "ANA_ID2",
                        "ANA_ID3",
                        "ANA_ID4",
                        "ANA_ID5",
                        "ANA_ID6",
                        "ANA_ID7",
                        "ANA_ID8",
                        "ANA_ID9",
                        "ANA_ID10",
                        "CURR_AMT",
                        "DEPT_ID",
                        "EMP_ID",
                        "COST_ID",
                        "PROJ_ID"
                    };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * Tax rows also expose ACC_NAME as editable, next to the account, tax code, currency, amounts
     * and tax references.
     */
    private String[] doGetFactualEditableColumnsForVoutaxOnlineCascadingModule(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "ACC_ID",
                        "ACC_NAME",
                        "CURR_AMT",
                        "CURR_ID",
                        "CURR_RATE",
                        "DESCRIPTION",
                        "REF_DATE",
                        "REMARK",
                        "SRC_CURR_AMT",
                        "TAX_ID",
                        "TAX_INV_NO",
                        "TAX_REF",
                        "TAX_REF1",
                        "TAX_REF2",
                        "TAX_REF3",
                        "TAX_REF4",
                        "TAX_SIGN"
                    };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * Only the currency amount of an offset row can be edited; the handler then recomputes the
     * offset totals.
     */
    private String[] doGetFactualEditableColumnsForVouclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "CLR_CURR_AMT"
                    };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * Handles one edited cell of a line. It works on a copy of the row, adds the values derived
     * from the change, and writes the row back with setRow; a column without a branch here is kept
     * as typed.
     */
    private void doColumnUpdatedForVoulineOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) voulineTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                // The account lookup fills the name. When the account carries a currency, it also
                // sets CURR_ID, fetches the rate for the document date and recomputes CR, DR and
                // SRC_AMT from the currency amounts already on the row.
                String[] accountInformation = getAccountInformation(columnToValueMapping);
                String accName = accountInformation[0];
                columnToValueMapping.put("ACC_NAME", accName);
                String currId = accountInformation[1];
                if (!(currId == null || currId.length() == 0)) {
                    columnToValueMapping.put("CURR_ID", currId);
                    BigDecimal currRate = getCurrRate(columnToValueMapping);
                    columnToValueMapping.put("CURR_RATE", currRate);
                    BigDecimal cr = getCr(columnToValueMapping);
                    columnToValueMapping.put("CR", cr);
                    BigDecimal dr = getDr(columnToValueMapping);
                    columnToValueMapping.put("DR", dr);
                    BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                    columnToValueMapping.put("SRC_AMT", srcAmt);
                    calculateTotals();
                }
                // A control account is copied only when present, so an account without one keeps
                // the row's previous CONT_ACC. ACC_TYPE is overwritten in every case, with null
                // for an unknown account.
                String contAcc = accountInformation[2];
                if (!(contAcc == null || contAcc.length() == 0)) {
                    columnToValueMapping.put("CONT_ACC", contAcc);
                    columnToValueMapping.put("CONT_ACC_NAME", contAcc);
                }
                String accType = accountInformation[3];
                columnToValueMapping.put("ACC_TYPE", accType);
                // The row is written back once, after all account-derived columns are set.
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TERM_ID".equals(columnName)) {
                // Name columns receive the new id itself; the shared rendering convertor turns it
                // into the displayed name.
                columnToValueMapping.put("TERM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_ID".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_ID".equals(columnName)) {
                columnToValueMapping.put("PAY_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("COST_ID".equals(columnName)) {
                columnToValueMapping.put("COST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                columnToValueMapping.put("TAX_NAME", value);
                // A tax code change also refreshes TAX_RATE, dated by the document date.
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CONT_ACC".equals(columnName)) {
                columnToValueMapping.put("CONT_ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CS_ID".equals(columnName)) {
                columnToValueMapping.put("CS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID1".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME1", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID2".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME2", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID3".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME3", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID4".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME4", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID5".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME5", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID6".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME6", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID7".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME7", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID8".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME8", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID9".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME9", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID10".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME10", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                BigDecimal cr = getCr(columnToValueMapping);
                columnToValueMapping.put("CR", cr);
                BigDecimal dr = getDr(columnToValueMapping);
                columnToValueMapping.put("DR", dr);
                BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_CR".equals(columnName)) {
                // The edited currency credit is parsed from its text with commas removed, so
                // formatted input is accepted here.
                BigDecimal currCr = columnToValueMapping.get("CURR_CR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", ""));
                BigDecimal cr = getCr(columnToValueMapping);
                columnToValueMapping.put("CR", cr);
                // A line keeps one side only. A non-zero currency credit empties both debit
                // columns, while a zero credit on a line that still has a non-zero currency debit
                // empties both credit columns instead. Entering 50 as credit on a debit line of 20
                // leaves only the credit; entering 0 leaves the debit of 20.
                if (currCr != null && currCr.compareTo(BigDecimal.ZERO) != 0) {
                    columnToValueMapping.put("DR", null);
                    columnToValueMapping.put("CURR_DR", null);
                } else if (currCr != null && currCr.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal currDr = columnToValueMapping.get("CURR_DR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", ""));
                    if (currDr != null && currDr.compareTo(BigDecimal.ZERO) != 0) {
                        columnToValueMapping.put("CR", null);
                        columnToValueMapping.put("CURR_CR", null);
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_DR".equals(columnName)) {
                // Mirror of the credit branch: a non-zero currency debit empties the credit
                // columns, and a zero debit against an existing non-zero credit empties the debit
                // columns.
                BigDecimal currDr = columnToValueMapping.get("CURR_DR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", ""));
                BigDecimal dr = getDr(columnToValueMapping);
                columnToValueMapping.put("DR", dr);
                if (currDr != null && currDr.compareTo(BigDecimal.ZERO) != 0) {
                    columnToValueMapping.put("CR", null);
                    columnToValueMapping.put("CURR_CR", null);
                } else if (currDr != null && currDr.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal currCr = columnToValueMapping.get("CURR_CR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", ""));
                    if (currCr != null && currCr.compareTo(BigDecimal.ZERO) != 0) {
                        columnToValueMapping.put("DR", null);
                        columnToValueMapping.put("CURR_DR", null);
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_ID".equals(columnName)) {
                // A currency change fetches the rate for the document date first, because CR, DR
                // and SRC_AMT are then all computed from the new rate.
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal cr = getCr(columnToValueMapping);
                columnToValueMapping.put("CR", cr);
                BigDecimal dr = getDr(columnToValueMapping);
                columnToValueMapping.put("DR", dr);
                BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_SRC_AMT".equals(columnName)) {
                // A source amount change only refreshes SRC_AMT; the debit and credit totals do
                // not depend on it, so no recount follows.
                BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Analysis edits only mirror changed ids into their name columns; amounts are stored as
     * entered.
     */
    private void doColumnUpdatedForVoulineanaOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) voulineanaTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("COST_ID".equals(columnName)) {
                columnToValueMapping.put("COST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID1".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME1", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID2".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME2", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID3".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME3", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID4".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME4", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID5".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME5", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID6".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME6", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID7".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME7", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID8".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME8", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID9".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME9", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID10".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME10", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Tax edits chain their derived values in one map, each step reading what the step before put:
     * TAX_RATE, then CURR_AMT from SRC_CURR_AMT and the rate, then AMT from CURR_AMT and
     * CURR_RATE. A source of 200 at 5 percent and rate 7.8 gives CURR_AMT 10 and AMT 78.
     */
    private void doColumnUpdatedForVoutaxOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) voutaxTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                // A new tax account copies its id into ACC_NAME, so the convertor can render it.
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                BigDecimal currAmt = getCurrAmt(columnToValueMapping);
                columnToValueMapping.put("CURR_AMT", currAmt);
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal srcAmt = getSrcAmtTax(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                BigDecimal srcAmt = getSrcAmtTax(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                BigDecimal currAmt = getCurrAmt(columnToValueMapping);
                columnToValueMapping.put("CURR_AMT", currAmt);
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Offset edits change no other column; an edited CLR_CURR_AMT only refreshes the totals below
     * the table.
     */
    private void doColumnUpdatedForVouclr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) vouclrTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("CLR_CURR_AMT".equals(columnName)) {
                calculateVouclrTotals();
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Builds the bean for a new header: home org, location, user and employee, status 'A', source
     * flag 'N', the current time as document date and zero attachments. The financial period and
     * year come from the period that contains today.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Voumas newEntityInstance = new Voumas();

            newEntityInstance.setOrgId(applicationHomeVariable.getHomeOrgId());
            newEntityInstance.setLocId(applicationHomeVariable.getHomeLocId());

            newEntityInstance.setStatusFlg(new Character('A'));
            newEntityInstance.setUserId(applicationHomeVariable.getHomeUserId());
            newEntityInstance.setDocDate(new Date(System.currentTimeMillis()));
            newEntityInstance.setSrcFlg(new Character('N'));
            newEntityInstance.setEmpId(applicationHomeVariable.getHomeEmpId());
            newEntityInstance.setAttaPcs(new Integer("0"));

            Date currentDate = new Date();
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String currentDateString = yyyyMMddSimpleDateFormat.format(currentDate);
            Fperiod fperiod = (Fperiod) EpbApplicationUtility.getSingleEntityBeanResult(Fperiod.class,
                    "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ",
                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), currentDateString, currentDateString}));
            // Without a matching period the bean is returned as built so far, which also skips the
            // default voucher type below.
            if (fperiod == null) {
                return newEntityInstance;
            }
            newEntityInstance.setFperiod(fperiod.getFperiod());
            newEntityInstance.setFyear(fperiod.getFyear());
                    
            // The default voucher type is looked up with the home variable.
            newEntityInstance.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));

            return newEntityInstance;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure a blank bean is returned, so the header module still gets an instance.
            return new Voumas();
        }
    }
    
    /**
     * Clears the offset totals first, so an empty table or a failure part way leaves the fields
     * blank rather than showing old figures. CLR_CURR_AMT and CLR_AMT are then summed over every
     * row.
     */
    private void calculateVouclrTotals() {
        try {
            // clears previous totals
            clearVouclrTotals();
            // prepares models
            EpbTableModel epbTableModel = (EpbTableModel) vouclrTable.getModel();
            // stops if no entries
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            // scans vouclr table
            int groundRound = 2;
            int lineCount = 0;
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                // Cells that are not a BigDecimal count as zero; BigDecimal cells are reparsed
                // from their text with commas removed.
                BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("CLR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");

                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalAmt = totalAmt.add(amt);
            }
            // gets decimal place
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // prepares values
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalAmt);
            // binds values
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Blanks both offset total fields; calculateVouclrTotals calls it before every recount.
     */
    private void clearVouclrTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doViewSourceButtonActionPerformed() {
        // Opens the document this voucher was created from. srcRecKey, srcCode and srcLocId must
        // all be set; if any is missing nothing happens.
        try {
            BigInteger srcRecKey = EpbBeansUtility.parse(componentBindingSource, "srcRecKey", false) == null ? null : (BigInteger) EpbBeansUtility.parse(componentBindingSource, "srcRecKey", false);
            String srcCode = EpbBeansUtility.parse(componentBindingSource, "srcCode", false) == null ? null : (String) EpbBeansUtility.parse(componentBindingSource, "srcCode", false);
            String srcLocId = EpbBeansUtility.parse(componentBindingSource, "srcLocId", false) == null ? null : (String) EpbBeansUtility.parse(componentBindingSource, "srcLocId", false);
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            if (srcRecKey == null || srcCode == null || srcLocId == null) {
                return;
            }
            
            // clone the application home variable accessible by this application
            // and override the location id according to source location id
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            Map parameterRuntime = new HashMap();
            // The source key travels as a BigDecimal, the type that this screen's own
            // postSetParameters expects for REC_KEY.
            parameterRuntime.put("REC_KEY", new BigDecimal(srcRecKey));
            // srcCode names the application to start; it opens with the copied home variable
            // pointing at the source location, while this screen's own variable is left unchanged.
            EpbApplicationUtility.callEpbApplication(srcCode, parameterRuntime, modifiedApplicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Swaps debit and credit on every line of the document being edited. Only status 'A' documents
     * in EDITING state qualify, and the user must confirm first. A line with DR 100 and no credit
     * becomes CR 100 with no debit, and the currency columns swap the same way.
     */
    private void doPbReverseButtonActionPerformed() {
        try {
            // A non-active status shows MSG_ID_8 and stops; a document not being edited stops
            // silently.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        VOUN.class.getSimpleName(), "MSG_ID_8", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
            if (epbTableModel.getRowCount() < 0) {
                return;
            }
            EpMsg confirmMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Do you want to reverse this document?", null);
            // A no or a closed dialog leaves the lines untouched.
            int confirm = EpbSimpleMessenger.showSimpleConfirmation(this, confirmMsg.getMsg(), confirmMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (confirm != JOptionPane.YES_OPTION) {
                return;
            }
            for (int i=0; i<epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // prepares values
                BigDecimal cr = (columnToValueMapping.get("CR") == null ? null : (BigDecimal) columnToValueMapping.get("CR"));
                BigDecimal dr = (columnToValueMapping.get("DR") == null ? null : (BigDecimal) columnToValueMapping.get("DR"));
                BigDecimal currCr = (columnToValueMapping.get("CURR_CR") == null ? null : (BigDecimal) columnToValueMapping.get("CURR_CR"));
                BigDecimal currDr = (columnToValueMapping.get("CURR_DR") == null ? null : (BigDecimal) columnToValueMapping.get("CURR_DR"));
                // binds values
                columnToValueMapping.put("CR", dr);
                columnToValueMapping.put("DR", cr);
                columnToValueMapping.put("CURR_CR", currDr);
                columnToValueMapping.put("CURR_DR", currCr);
                epbTableModel.setRow(i, columnToValueMapping);
            }
            // Marking the document modified makes the header module treat the swap as unsaved, and
            // the totals are recomputed from the swapped rows.
            onlineDocumentHeaderModule.setDocumentModified(true);
            calculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Spreads the selected line's amount over the department distribution rules of its account and
     * stores the results as the line's analysis rows, replacing any existing ones.
     */
    private void doPbDistributeButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            final EpbTableModel voulineEpbTableModel = (EpbTableModel) voulineTable.getModel();
            // getModelIndex shows MSG_ID_24 and returns -1 unless exactly one line is selected.
            final int modelIndex = getModelIndex(voulineTable);
            if (modelIndex < 0) {
                return;
            }
            // save latest data
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                boolean saveSuccessful = onlineDocumentHeaderModule.doSave();
                if (!saveSuccessful) {
                    return;
                }
            }
            // asks for confirmation
            EpMsg confirmMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    getAppCode(), getClass().getSimpleName(), "MSG_ID_25", "Do you want to redistribute the selected item?", null);
            int confirm = EpbSimpleMessenger.showSimpleConfirmation(this, confirmMsg.getMsg(), confirmMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (confirm != JOptionPane.YES_OPTION) {
                return;
            }
            // reads values from the selected line
            Map<String, Object> columnToValueMapping = voulineEpbTableModel.getColumnToValueMapping(modelIndex);
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            final String accId = columnToValueMapping.get("ACC_ID") == null ? "" : (String) columnToValueMapping.get("ACC_ID");
            final String currId = columnToValueMapping.get("CURR_ID") == null ? "" : (String) columnToValueMapping.get("CURR_ID");
            // Each value is read tolerant of type: null becomes a default, a BigInteger is
            // widened, and anything else is parsed from its text with commas removed, so
            // "1,000.50" reads as 1000.50. A missing rate defaults to 1 and a missing key to 1.
            final BigDecimal currRate = columnToValueMapping.get("CURR_RATE") == null ? BigDecimal.ONE : columnToValueMapping.get("CURR_RATE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CURR_RATE")) : new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", ""));
            final BigDecimal currCr = columnToValueMapping.get("CURR_CR") == null ? BigDecimal.ZERO : columnToValueMapping.get("CURR_CR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CURR_CR")) : new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", ""));
            final BigDecimal currDr = columnToValueMapping.get("CURR_DR") == null ? BigDecimal.ZERO : columnToValueMapping.get("CURR_DR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CURR_DR")) : new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", ""));
            final BigDecimal cr = columnToValueMapping.get("CR") == null ? BigDecimal.ZERO : columnToValueMapping.get("CR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CR")) : new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", ""));
            final BigDecimal dr = columnToValueMapping.get("DR") == null ? BigDecimal.ZERO : columnToValueMapping.get("DR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("DR")) : new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", ""));
            final BigDecimal lineRecKey = columnToValueMapping.get("REC_KEY") == null ? BigDecimal.ONE : columnToValueMapping.get("REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            // prepares variables to store amount
            BigDecimal lineCurrAmt = currCr.add(currDr);
            BigDecimal lineAmt = cr.add(dr);
            BigDecimal calculatedCurrAmt = BigDecimal.ZERO;
            BigDecimal calculatedAmt = BigDecimal.ZERO;
            BigDecimal totalDist = BigDecimal.ZERO;
            BigDecimal calculatedTotalDist = BigDecimal.ZERO;
            // pulls data from deptdistmas
            List<Deptdistmas> deptdistmases = EpbApplicationUtility.getEntityBeanResultList(Deptdistmas.class,
                    "SELECT * FROM DEPTDISTMAS WHERE ORG_ID = ? AND ACC_ID = ? ORDER BY REC_KEY ASC",
                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), accId}));
            // Rules arrive in REC_KEY order, which also decides which rule absorbs the rounding
            // remainder. Rules with a null, zero or negative rate are skipped in both passes, so
            // only positive rates take part.
            for (Deptdistmas deptdistmas : deptdistmases) {
                BigDecimal distRate = deptdistmas.getDistRate() == null ? BigDecimal.ZERO : deptdistmas.getDistRate();
                if (distRate.compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }
                totalDist = totalDist.add(distRate);
            }
            // No positive rate means nothing to distribute, and the method returns without a
            // message.
            if (totalDist.compareTo(BigDecimal.ZERO) <= 0) {
                return;
            }
            // prepares entities to persist
            List<Voulineana> voulineanas = new ArrayList<>();
            // Temporary keys for the new rows count down from the negated clock, so rows of one
            // run get distinct keys, such as -1000, -1001, -1002.
            long initRecKey = System.currentTimeMillis() * -1;
            for (Deptdistmas deptdistmas : deptdistmases) {
                BigDecimal distRate = deptdistmas.getDistRate() == null ? BigDecimal.ZERO : deptdistmas.getDistRate();
                if (distRate.compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }
                calculatedTotalDist = calculatedTotalDist.add(distRate);
                // prepares values; the last line takes the remainder
                BigDecimal currAmt;
                BigDecimal amt;
                // The last positive rule takes the remainder, so the shares add up exactly to the
                // line. With a line of 100.00 and three rules of rate 1, each earlier share is 100
                // divided by 3, cut to 33.333333333 and, with two-decimal rounding, 33.33; the
                // last is 100 minus 66.66, that is 33.34.
                if (calculatedTotalDist.compareTo(totalDist)==0) {
                    currAmt = lineCurrAmt.subtract(calculatedCurrAmt);
                    amt = lineAmt.subtract(calculatedAmt);
                } else {
                    // The share is cut down at nine decimals before currency rounding. A
                    // home-currency line copies the currency amount, and any other currency is
                    // multiplied by the line rate and home-rounded.
                    currAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, distRate.multiply(lineCurrAmt).divide(totalDist, 9, BigDecimal.ROUND_DOWN));
                    if (currId.equals(homeCurrId)) {
                        amt = currAmt;
                    } else {
                        amt = Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate));
                    }
                }
                // prepares voulineana
                Voulineana voulineana = new Voulineana();
                // The analysis row hangs off the header through MAIN_REC_KEY and off the line
                // through MAS_REC_KEY, matching the keys used when analysis rows are queried and
                // created.
                voulineana.setMainRecKey(componentBindingSource.getRecKey().toBigInteger());
                voulineana.setMasRecKey(lineRecKey.toBigInteger());
                voulineana.setRecKey(new BigDecimal(initRecKey--));
                // binds values
                voulineana.setDeptId(deptdistmas.getDeptId());
                voulineana.setProjId(deptdistmas.getProjId());
                voulineana.setAnaId1(deptdistmas.getAnaId1());
                voulineana.setAnaId2(deptdistmas.getAnaId2());
                voulineana.setAnaId3(deptdistmas.getAnaId3());
                voulineana.setAnaId4(deptdistmas.getAnaId4());
                voulineana.setAnaId5(deptdistmas.getAnaId5());
                voulineana.setAnaId6(deptdistmas.getAnaId6());
                voulineana.setAnaId7(deptdistmas.getAnaId7());
                voulineana.setAnaId8(deptdistmas.getAnaId8());
                voulineana.setAnaId9(deptdistmas.getAnaId9());
                voulineana.setAnaId10(deptdistmas.getAnaId10());
                voulineana.setCurrAmt(currAmt);
                voulineana.setAmt(amt);
                
                voulineanas.add(voulineana);
                calculatedCurrAmt = calculatedCurrAmt.add(currAmt);
                calculatedAmt = calculatedAmt.add(amt);
            }
            // persists entities
            List<Object> entitysToMerge = new ArrayList();
            entitysToMerge.addAll(voulineanas);
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // A separate ad hoc connection with auto-commit off makes the delete of the old
                // analysis rows and the merge of the new ones one transaction; a missing
                // connection ends the method with nothing changed.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                // Old rows for the line are removed first, so the new set replaces them rather
                // than adding to them.
                EpbApplicationUtility.execute("DELETE FROM VOULINEANA WHERE MAS_REC_KEY = ?",
                        Arrays.asList(new Object[]{lineRecKey}), adHocConnection);
                EpbApplicationUtility.mergeEntityBeanWithRecKey(entitysToMerge, adHocConnection);
                // After the commit the header is refreshed, so the tables show the stored rows;
                // the document is flagged modified, and the selection is restored to the
                // distributed line by converting its model index back to a view index.
                adHocConnection.commit();
                // refresh display
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
                voulineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                int viewRowIndex = voulineTable.convertRowIndexToView(modelIndex);
                voulineTable.getSelectionModel().setSelectionInterval(viewRowIndex, viewRowIndex);
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // On failure the transaction is rolled back, so neither the delete nor the merge
                // is kept.
                adHocConnection.rollback();
                return;
            } finally {
                // The connection is closed through release, since it belongs to this method; the
                // statement variable stays null and is ignored.
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Returns the model index of the single selected row, or -1 after showing MSG_ID_24 when zero
     * or several rows are selected.
     */
    private int getModelIndex(JTable jTable) {
        if (jTable.getSelectedRowCount()!=1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        VOUN.class.getSimpleName(), "MSG_ID_24", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }
        int rowIndex = jTable.getSelectedRow();
        int modelIndex = jTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }
    
    public JTextField totalAmtTextField;
    public JTextField totalCurrAmtTextField;

    /*
     * Highlights the first column of rows that fail the account validation,
     * showing the error text as a tooltip.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        /**
         * The highlight label is made opaque and yellow once. It is already set here because field
         * initializers, coloredLabel's included, run right after the super constructor returns.
         */
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(
                final JTable jTable,
                final Object cellValue,
                final boolean isSelected,
                final boolean hasFocus,
                final int row,
                final int column) {
            // When the data model has no metadata or no rows, no component is returned.
            ResultSetMetaData resultSetMetaData = ((EpbTableModel) jTable.getModel()).getDataModel().getMetaData();
            Vector<Vector> vectorVector = ((EpbTableModel) jTable.getModel()).getDataModel().getDataVector();
            if (resultSetMetaData == null ||
                    vectorVector == null ||
                    vectorVector.isEmpty()) {
                return null;
            }
            final Component rendererComponent =

                    super.getTableCellRendererComponent(jTable, cellValue, isSelected, hasFocus, row, column);
            try {
                // Only unselected column 0 cells rendered as a JLabel are candidates; other cells
                // keep the default look, and selection colouring is left alone.
                if (column != 0 ||
                        isSelected ||
                        !(rendererComponent instanceof JLabel)) {
                    return rendererComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) jTable.getModel();
                // The painted row is a view index, while checkAppRow needs the model row; an index
                // out of range falls back to the default component.
                final int modelRowIndex = jTable.convertRowIndexToModel(row);
                if (modelRowIndex < 0 ||
                        modelRowIndex >= epbTableModel.getRowCount()) {
                    return rendererComponent;
                }
                int colCount = epbTableModel.getColumnCount();
                if (column >= colCount) {
                    return rendererComponent;
                }
                Map<String, Object> rowMap = epbTableModel.getColumnToValueMapping(modelRowIndex);


                if (rowMap == null) {
                    return rendererComponent;
                }
                final JLabel defaultLabel = ((JLabel) rendererComponent);
                // checkAppRow queries ACCMAS for the row's account each time the cell is painted;
                // an empty result means the row passes.
                String error = checkAppRow(rowMap);
                if (error == null ||
                        "".equals(error)) {
                    return rendererComponent;
                }
                // The shared label copies the default label's colours, border, font, text and
                // alignment, so only the yellow background and the error tooltip differ. One label
                // serves every highlighted cell, as is usual for Swing renderers, since each is
                // painted before the next is prepared.
                coloredLabel.setForeground(defaultLabel.getForeground());
                coloredLabel.setBorder(defaultLabel.getBorder());
                coloredLabel.setFont(defaultLabel.getFont());
                coloredLabel.setText(defaultLabel.getText());
                coloredLabel.setToolTipText(error);
                coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return coloredLabel;
            } catch (Throwable ex) {
                final Logger logger = Logger.getLogger(this.getClass().getName());
                logger.log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return rendererComponent;
            }
        }
        /**
         * A single label reused for each highlighted cell.
         */
        private final JLabel coloredLabel = new JLabel();
    }

    // Derives the source amount of the current line from its tax amount and the tax rate of its tax account.
    private void taxAccIdBringupSrcAmt() {
        try {

            EpbTableModel voulineEpbTableModel = (EpbTableModel) this.voulineTable.getModel();

            // getModelIndex gives the model row, or -1 when no single row is selected.
            final int selectedViewRow = getModelIndex(this.voulineTable);
            if (selectedViewRow == -1) {
                return;
              }
            Map<String, Object> profile = voulineEpbTableModel.getColumnToValueMapping(selectedViewRow);
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            String taxAccId = profile.get("ACC_ID") == null ? null : (String) profile.get("ACC_ID");

            String currId = profile.get("CURR_ID") == null ? null : (String) profile.get("CURR_ID");
            // Amounts are parsed from their text with commas removed; a missing rate counts as 1.
            BigDecimal currRate = profile.get("CURR_RATE") == null ? BigDecimal.ONE : new BigDecimal(profile.get("CURR_RATE").toString().replaceAll(",", ""));
            BigDecimal currDr = profile.get("CURR_DR") == null ? null : new BigDecimal(profile.get("CURR_DR").toString().replaceAll(",", ""));
            BigDecimal currCr = profile.get("CURR_CR") == null ? null : new BigDecimal(profile.get("CURR_CR").toString().replaceAll(",", ""));




            // The line needs an account, a currency and at least one currency amount before a tax
            // base can be derived.
            if (taxAccId == null || "".equals(taxAccId) || currId == null || "".equals(currId) || (currDr == null && currCr == null)) {
                return;
            }

            // The first EP_TAX entry for the account, by REC_KEY, supplies the tax code; an
            // account with no entry ends the method unchanged.
            List<EpTax> taxList = EpbApplicationUtility.getEntityBeanResultList(EpTax.class, "SELECT * FROM EP_TAX WHERE ACC_ID = ? AND ORG_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(taxAccId, homeOrgId));
            if (taxList == null || taxList.isEmpty()) {
                return;
            }
            EpTax entityBean = taxList.get(0);

            java.math.BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(homeOrgId, entityBean.getTaxId(), this.componentBindingSource.getDocDate());

            // The debit is used when present, otherwise the credit, as the tax amount whose base
            // is wanted.
            BigDecimal currSrcAmt = currDr != null ? currDr : currCr;

            // Base equals tax amount times 100 divided by the tax rate, kept to six decimals
            // half-up, then currency-rounded. A tax of 10 at 5 percent gives 200, and with a line
            // rate of 7.8 SRC_AMT becomes 1560 before home rounding. A zero rate fails the
            // division and the error is shown.
            currSrcAmt = currSrcAmt.multiply(new BigDecimal( "100" ));

            currSrcAmt = currSrcAmt.divide(taxRate, 6, BigDecimal.ROUND_HALF_UP);



            currSrcAmt = EpbCommonQueryUtility.getCurrencyRound(homeOrgId,
                    currId,
                    currSrcAmt);
            java.math.BigDecimal srcAmt = Calculator.getHomeRoundedValue(homeOrgId, currSrcAmt.multiply(currRate));
            profile.put("CURR_SRC_AMT", currSrcAmt );
            profile.put("SRC_AMT", srcAmt );
            // The updated row is written back at the same model index.
            voulineEpbTableModel.setRow(selectedViewRow, profile);
        } catch (final Throwable ex) {
            final Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Builds the validation text for one line, used by the renderer. A line whose account is not
     * found in ACCMAS passes with an empty string.
     */
    private String checkAppRow(Map<String, Object> currentColumnToValueMapping) {
        try {
            String errMsg = "";

            String accId = currentColumnToValueMapping.get("ACC_ID") == null ? "" : (String) currentColumnToValueMapping.get("ACC_ID");
            Accmas acc = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class, "SELECT * FROM ACCMAS WHERE ORG_ID = ? AND ACC_ID = ?", Arrays.asList(applicationHomeVariable.getHomeOrgId(), accId));
            if (acc != null) {

                String deptId = currentColumnToValueMapping.get("DEPT_ID") == null ? "" : (String) currentColumnToValueMapping.get("DEPT_ID");
                String prjId = currentColumnToValueMapping.get("PROJ_ID") == null ? "" : (String) currentColumnToValueMapping.get("PROJ_ID");
                String anaId1 = currentColumnToValueMapping.get("ANA_ID1") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID1");
                String anaId2 = currentColumnToValueMapping.get("ANA_ID2") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID2");
                String anaId3 = currentColumnToValueMapping.get("ANA_ID3") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID3");
                String anaId4 = currentColumnToValueMapping.get("ANA_ID4") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID4");
                String anaId5 = currentColumnToValueMapping.get("ANA_ID5") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID5");
                String anaId6 = currentColumnToValueMapping.get("ANA_ID6") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID6");
                String anaId7 = currentColumnToValueMapping.get("ANA_ID7") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID7");
                String anaId8 = currentColumnToValueMapping.get("ANA_ID8") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID8");
                String anaId9 = currentColumnToValueMapping.get("ANA_ID9") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID9");
                String anaId10 = currentColumnToValueMapping.get("ANA_ID10") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID10");
                String custId = currentColumnToValueMapping.get("CS_ID") == null ? "" : (String) currentColumnToValueMapping.get("CS_ID");
                String empId = currentColumnToValueMapping.get("EMP_ID") == null ? "" : (String) currentColumnToValueMapping.get("EMP_ID");


                // Department, project and employee requirements are met by either the line's value
                // or the header's; the analysis ids must be on the line itself.
                if (acc.getDeptFlg() != null && acc.getDeptFlg().equals(new Character('Y'))) {
                    if (deptId.trim().equals("") &&
                            (componentBindingSource.getDeptId() == null ||
                             "".equals(componentBindingSource.getDeptId()))) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_10", "Dept id is null.", null);
                        // Each failure appends its message with two leading spaces, so two
                        // failures read for example "  Dept id is null.  Ana id1 is null." with
                        // the default texts.
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getProjFlg() != null && acc.getProjFlg().equals(new Character('Y'))) {
                    if (prjId.trim().equals("") &&
                            (componentBindingSource.getProjId() == null ||
                             "".equals(componentBindingSource.getProjId()))) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_11", "Project id is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana1Flg() != null && acc.getGlana1Flg().equals(new Character('Y'))) {
                    if (anaId1.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_12", "Ana id1 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana2Flg() != null && acc.getGlana2Flg().equals(new Character('Y'))) {
                    if (anaId2.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_13", "Ana id2 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana3Flg() != null && acc.getGlana3Flg().equals(new Character('Y'))) {
                    if (anaId3.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_14", "Ana id3 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana4Flg() != null && acc.getGlana4Flg().equals(new Character('Y'))) {
                    if (anaId4.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_15", "Ana id4 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana5Flg() != null && acc.getGlana5Flg().equals(new Character('Y'))) {
                    if (anaId5.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_16", "Ana id5 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana6Flg() != null && acc.getGlana6Flg().equals(new Character('Y'))) {
                    if (anaId6.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_17", "Ana id6 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana7Flg() != null && acc.getGlana7Flg().equals(new Character('Y'))) {
                    if (anaId7.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_18", "Ana id7 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana8Flg() != null && acc.getGlana8Flg().equals(new Character('Y'))) {
                    if (anaId8.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_19", "Ana id8 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana9Flg() != null && acc.getGlana9Flg().equals(new Character('Y'))) {
                    if (anaId9.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_20", "Ana id9 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana10Flg() != null && acc.getGlana10Flg().equals(new Character('Y'))) {
                    if (anaId10.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_21", "Ana id10 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }





                // A control account needs CS_ID only when the CONTACC app setting is "Y", with
                // null treated as "N"; the separate CS flag below requires CS_ID regardless of
                // that setting.
                if (acc.getCtlAccFlg() != null && acc.getCtlAccFlg().equals(new Character('Y'))) {
                    String conAcc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CONTACC");
                    conAcc = conAcc == null ? "N" : conAcc;
                    if (custId.trim().equals("") && conAcc.equals("Y")) {
                        {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_22", "Control account must have customer or supplier.", null);
                            errMsg += "  " + msg.getMsg();
                        }
                    }
                }
                if (acc.getEmpFlg() != null && acc.getEmpFlg().equals(new Character('Y'))) {
                    if (empId.trim().equals("") &&
                            (componentBindingSource.getEmpId() == null ||
                             "".equals(componentBindingSource.getEmpId()))) {
                        {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_27", "Emp Id is null.", null);
                            errMsg += "  " + msg.getMsg();
                        }
                    }
                }
                if (acc.getCsFlg() != null && acc.getCsFlg().equals(new Character('Y'))) {
                    if (custId.trim().equals("")) {
                        {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_28", "C/S ID is null.", null);
                            errMsg += "  " + msg.getMsg();
                        }
                    }
                }
            }

            // An empty result means no highlight.
            return errMsg;
        } catch (Throwable e) {
            final Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_23", "Unknown error", null);
            // A failure returns the MSG_ID_23 text, a colon and the exception message, which is
            // non-empty, so the row is highlighted with that tooltip.
            return msg.getMsg() + ":" + e.getMessage();

        }
    }

    /**
     * Opens the prepayment transfer dialog for the document being edited. Unsaved changes are
     * saved first and a failed save stops here, so the dialog sees the stored voucher.
     */
    private void doTransferPrePayment() {
        try {
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (this.onlineDocumentHeaderModule.isDocumentModified() && this.onlineDocumentHeaderModule.doSave() == false) {
                return;
            }
            

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            // The dialog receives the header bean under "VOUMAS".
            parameterMap.put("VOUMAS", this.componentBindingSource);
            VOUNTransferPrePayDialog vounTransferPrePayDialog = new VOUNTransferPrePayDialog(applicationHomeVariable, parameterMap);
            vounTransferPrePayDialog.setLocationRelativeTo(null);
            vounTransferPrePayDialog.setVisible(true);
            // The cancelled flag is read once setVisible returns; a cancelled dialog leaves the
            // screen as it was, otherwise the header is refreshed and flagged modified.
            if (vounTransferPrePayDialog.isCancelled()) {
                return;
            }
            this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            this.onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable e) {
            final Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    public JLabel anaId10Label;

    public JLabel anaId1Label;

    public JLabel anaId2Label;

    public JLabel anaId3Label;

    public JLabel anaId4Label;

    public JLabel anaId5Label;

    public JLabel anaId6Label;

    public JLabel anaId7Label;

    public JLabel anaId8Label;

    public JLabel anaId9Label;

    public JTextField anaName10TextField;

    /**
     * No-argument constructor; preInit then falls back to the shared session values for the home
     * variable.
     */
    public VOUN() {
        this(null);
    }
    
    /**
     * preInit must fill the home variable before initComponents, whose converters read it, and
     * postInit needs the components that initComponents creates.
     */
    public VOUN(ApplicationHomeVariable ahv) {
        preInit(ahv);
        initComponents();
        postInit();
    }

    /**
     * Returns the live instance rather than a copy, so changes made by the caller affect this
     * screen.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // Components declaration start

    public javax.swing.JTextField anaName1TextField;
    public javax.swing.JTextField anaName2TextField;
    public javax.swing.JTextField anaName3TextField;
    public javax.swing.JTextField anaName4TextField;
    public javax.swing.JTextField anaName5TextField;
    public javax.swing.JTextField anaName6TextField;
    public javax.swing.JTextField anaName7TextField;
    public javax.swing.JTextField anaName8TextField;
    public javax.swing.JTextField anaName9TextField;
    public javax.swing.JLabel balanceLabel;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel checkUserIdLabel;
    public javax.swing.JTextField checkUserIdTextField;
    public javax.swing.JTextField checkUserNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JLabel fperiodLabel;
    public javax.swing.JLabel fyearLabel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JPanel morePanel;
    public javax.swing.JLabel posUserIdLabel;
    public javax.swing.JTextField posUserNameTextField;
    public javax.swing.JTextField postUserIdTextField;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JTextField seqIdTextField;
    public javax.swing.JLabel srcCodeLabel;
    public javax.swing.JTextField srcCodeTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    public javax.swing.JLabel srcFlgLabel;
    public javax.swing.JTextField srcFlgTextField;
    public javax.swing.JLabel srcLocIdLabel;
    public javax.swing.JTextField srcLocIdTextField;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JTextField srcRecKeyTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JPanel systemReferencePanel;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JLabel totalCurrAmtLabel;
    public javax.swing.JLabel totalLabel;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JButton viewSourceButton;
    public javax.swing.JTextField vouNameTextField;
    public javax.swing.JLabel vouTypeLabel;
    public javax.swing.JPanel vouclrPanel;
    public javax.swing.JScrollPane vouclrScrollPane;
    public javax.swing.JPanel voulinePanel;
    public javax.swing.JPanel voulinePanel2;
    public javax.swing.JScrollPane voulineScrollPane;
    public javax.swing.JPanel voulineanaPanel;
    public javax.swing.JScrollPane voulineanaScrollPane;
    public javax.swing.JPanel voutaxPanel;
    public javax.swing.JScrollPane voutaxScrollPane;

    /**
     * Creates every component, binds the header bean's properties to the form through the binding
     * group, lays the panels out, and binds the group last, so no binding is active until the
     * whole form exists.
     */
    private void initComponents() {
        // The binding group, editable flag and bean are created first because nearly every binding
        // below references them.
        this.bindingGroup = new BindingGroup();
        this.componentEditable = new BooleanBean();
        this.componentBindingSource = new Voumas();
        this.headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        this.voumasSplitPane = new JSplitPane();
        this.scrollPane = new JScrollPane();
        this.lowerPanel = new JPanel();
        this.basicInformationPanel = new JPanel();
        this.docIdLabel = new JLabel();
        this.docIdTextField = new JTextField();
        this.seqIdTextField = new JTextField();
        this.statusFlgLabel = new JLabel();
        this.projIdLabel = new JLabel();
        this.projIdTextField = new JTextField();
        this.deptIdLabel = new JLabel();
        this.deptIdTextField = new JTextField();
        this.descriptionLabel = new JLabel();
        this.vouTypeLabel = new JLabel();
        this.vouTypeTextField = new JTextField();
        this.vouNameTextField = new JTextField();
        this.projNameTextField = new JTextField();
        this.deptNameTextField = new JTextField();
        this.docDateLabel = new JLabel();
        this.docDateDatePicker = new JXDatePicker();
        this.userIdLabel = new JLabel();
        this.userIdTextField = new JTextField();
        this.userNameTextField = new JTextField();
        this.empIdLabel = new JLabel();
        this.empIdTextField = new JTextField();
        this.empNameTextField = new JTextField();
        this.remarkScrollPane = new JScrollPane();
        this.remarkTextArea = new JTextArea();
        this.remarkLabel = new JLabel();
        this.vouTypeLovButton = new GeneralLovButton();
        this.empIdLovButton = new GeneralLovButton();
        this.projIdLovButton = new GeneralLovButton();
        this.deptIdLovButton = new GeneralLovButton();
        this.statusFlgTextField = new JTextField();
        this.fyearLabel = new JLabel();
        this.fperiodLabel = new JLabel();
        this.fperiodTextField = new JTextField();
        this.fyearTextField = new JTextField();
        this.voudescmasLovButton = new GeneralLovButton();
        this.checkUserIdLabel = new JLabel();
        this.checkUserIdTextField = new JTextField();
        this.posUserIdLabel = new JLabel();
        this.postUserIdTextField = new JTextField();
        this.posUserNameTextField = new JTextField();
        this.checkUserNameTextField = new JTextField();
        this.attaPcsTextField = new JTextField();
        this.descriptionTextField = new JTextField();
        this.morePanel = new JPanel();
        this.anaId1Label = new JLabel();
        this.anaId1TextField = new JTextField();
        this.anaName1TextField = new JTextField();
        this.anaId2Label = new JLabel();
        this.anaId2TextField = new JTextField();
        this.anaName2TextField = new JTextField();
        this.anaId3Label = new JLabel();
        this.anaId3TextField = new JTextField();
        this.anaName3TextField = new JTextField();
        this.anaId4Label = new JLabel();
        this.anaId4TextField = new JTextField();
        this.anaName4TextField = new JTextField();
        this.anaId5Label = new JLabel();
        this.anaId5TextField = new JTextField();
        this.anaName5TextField = new JTextField();
        this.anaId6Label = new JLabel();
        this.anaId6TextField = new JTextField();
        this.anaName6TextField = new JTextField();
        this.anaId7Label = new JLabel();
        this.anaId7TextField = new JTextField();
        this.anaName7TextField = new JTextField();
        this.anaId8Label = new JLabel();
        this.anaId8TextField = new JTextField();
        this.anaName8TextField = new JTextField();
        this.anaId9Label = new JLabel();
        this.anaId9TextField = new JTextField();
        this.anaName9TextField = new JTextField();
        this.anaId10Label = new JLabel();
        this.anaId10TextField = new JTextField();
        this.anaName10TextField = new JTextField();
        this.anaId1LovButton = new AnalysisLovButton();
        this.anaId3LovButton = new AnalysisLovButton();
        this.anaId5LovButton = new AnalysisLovButton();
        this.anaId7LovButton = new AnalysisLovButton();
        this.anaId9LovButton = new AnalysisLovButton();
        this.anaId2LovButton = new AnalysisLovButton();
        this.anaId4LovButton = new AnalysisLovButton();
        this.anaId6LovButton = new AnalysisLovButton();
        this.anaId8LovButton = new AnalysisLovButton();
        this.anaId10LovButton = new AnalysisLovButton();
        this.systemReferencePanel = new JPanel();
        this.srcFlgLabel = new JLabel();
        this.srcFlgTextField = new JTextField();
        this.srcLocIdLabel = new JLabel();
        this.srcLocIdTextField = new JTextField();
        this.srcCodeLabel = new JLabel();
        this.srcCodeTextField = new JTextField();
        this.srcRecKeyLabel = new JLabel();
        this.srcRecKeyTextField = new JTextField();
        this.srcDocIdLabel = new JLabel();
        this.srcDocIdTextField = new JTextField();
        this.viewSourceButton = new JButton();
        this.logInformationPanel = new JPanel();
        this.creatDateLabel = new JLabel();
        this.creatDateDatePicker = new JXDatePicker();
        this.creatUserIdLabel = new JLabel();
        this.creatUserIdTextField = new JTextField();
        this.lastupdateLabel = new JLabel();
        this.lastupdateDatePicker = new JXDatePicker();
        this.lastupdateUserIdLabel = new JLabel();
        this.lastupdateUserIdTextField = new JTextField();
        this.recKeyLabel = new JLabel();
        this.recKeyTextField = new JTextField();
        this.timeStampLabel = new JLabel();
        this.timeStampTextField = new JTextField();
        this.tabbedPane = new JTabbedPane();
        this.voulinePanel = new JPanel();
        this.voulineSplitPane = new JSplitPane();
        this.voulinePanel2 = new JPanel();
        this.voulineEpbTableToolBar = new EpbTableToolBar();
        this.voulineScrollPane = new JScrollPane();
        this.voulineTable = new JTable();
        this.totalLabel = new JLabel();
        this.totalDrTextField = new JTextField();
        this.totalCrTextField = new JTextField();
        this.pbReverseButton = new JButton();
        this.balanceLabel = new JLabel();
        this.balanceTextField = new JTextField();
        this.voulineanaTabbedPane = new JTabbedPane();
        this.voulineanaPanel = new JPanel();
        this.voulineanaEpbTableToolBar = new EpbTableToolBar();
        this.voulineanaScrollPane = new JScrollPane();
        this.voulineanaTable = new JTable();
        this.pbDistributeButton = new JButton();
        this.voutaxPanel = new JPanel();
        this.voutaxEpbTableToolBar = new EpbTableToolBar();
        this.voutaxScrollPane = new JScrollPane();
        this.voutaxTable = new JTable();
        this.vouclrPanel = new JPanel();
        this.vouclrEpbTableToolBar = new EpbTableToolBar();
        this.vouclrScrollPane = new JScrollPane();
        this.vouclrTable = new JTable();
        this.totalCurrAmtLabel = new JLabel();
        this.totalCurrAmtTextField = new JTextField();
        this.totalAmtLabel = new JLabel();
        this.totalAmtTextField = new JTextField();
        this.menuBar = new JMenuBar();
        this.functionMenu = new FunctionMenu();
        this.generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing is not automatic: the close button calls formInternalFrameClosing, which hands
        // the decision to the header module's doExit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("VOUN");
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(final InternalFrameEvent evt) {
            }

            public void internalFrameClosed(final InternalFrameEvent evt) {
            }

            public void internalFrameClosing(final InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(final InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(final InternalFrameEvent evt) {
            }

            public void internalFrameIconified(final InternalFrameEvent evt) {
            }

            public void internalFrameOpened(final InternalFrameEvent evt) {
            }
        });

        // The editable flag drives the navigation toolbar's component availability, and the status
        // flag its document status, so toolbar buttons follow the document.
        Binding binding = Bindings
            .createAutoBinding(UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        this.voumasSplitPane.setBorder(null);
        this.voumasSplitPane.setDividerLocation(207);
        this.voumasSplitPane.setDividerSize(4);
        this.voumasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        this.scrollPane.setBorder(null);
        this.scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        this.scrollPane.setPreferredSize(new Dimension(850, 400));

        this.lowerPanel.setName("lowerPanel");
        this.lowerPanel.setPreferredSize(new Dimension(600, 489));

        this.basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.basicInformationPanel.setName("basicInformationPanel");

        this.docIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docIdLabel.setText("Document ID:");
        this.docIdLabel.setMaximumSize(new Dimension(120, 23));
        this.docIdLabel.setMinimumSize(new Dimension(120, 23));
        this.docIdLabel.setName("docIdLabel");
        this.docIdLabel.setPreferredSize(new Dimension(120, 23));

        this.docIdTextField.setEditable(false);
        this.docIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.docIdTextField.setName("docIdTextField");
        this.docIdTextField.setPreferredSize(new Dimension(120, 23));

        // Header fields use READ_WRITE bindings: the field shows the bean property, and typed
        // changes flow back into the bean.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.seqIdTextField.setEditable(false);
        this.seqIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.seqIdTextField.setToolTipText("Sequence Id");
        this.seqIdTextField.setName("docIdTextField");
        this.seqIdTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${seqId}"), seqIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        this.statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.statusFlgLabel.setText("Status:");
        this.statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.statusFlgLabel.setName("statusFlgLabel");
        this.statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        this.projIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.projIdLabel.setText("Proj Id:");
        this.projIdLabel.setMaximumSize(new Dimension(120, 23));
        this.projIdLabel.setMinimumSize(new Dimension(120, 23));
        this.projIdLabel.setName("projIdLabel");
        this.projIdLabel.setPreferredSize(new Dimension(120, 23));

        this.projIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.projIdTextField.setName("projIdTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.deptIdLabel.setText("Dept Id:");
        this.deptIdLabel.setMaximumSize(new Dimension(120, 23));
        this.deptIdLabel.setMinimumSize(new Dimension(120, 23));
        this.deptIdLabel.setName("deptIdLabel");
        this.deptIdLabel.setPreferredSize(new Dimension(120, 23));
        this.deptIdLabel.setRequestFocusEnabled(false);

        this.deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.deptIdTextField.setName("deptIdTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        this.descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.descriptionLabel.setText("Description:");
        this.descriptionLabel.setMaximumSize(new Dimension(120, 23));
        this.descriptionLabel.setMinimumSize(new Dimension(120, 23));
        this.descriptionLabel.setName("descriptionLabel");
        this.descriptionLabel.setPreferredSize(new Dimension(120, 23));

        this.vouTypeLabel.setFont(new Font("SansSerif", 1, 12));
        this.vouTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.vouTypeLabel.setText("Vou type:");
        this.vouTypeLabel.setMaximumSize(new Dimension(120, 23));
        this.vouTypeLabel.setMinimumSize(new Dimension(120, 23));
        this.vouTypeLabel.setName("vouTypeLabel");
        this.vouTypeLabel.setPreferredSize(new Dimension(120, 23));

        this.vouTypeTextField.setFont(new Font("SansSerif", 0, 12));
        this.vouTypeTextField.setName("vouTypeTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vouType}"), vouTypeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.vouNameTextField.setEditable(false);
        this.vouNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.vouNameTextField.setName("vouNameTextField");

        // Name fields use READ bindings from the id field's text, with a converter that looks up
        // the name; the voucher type name is limited to the home org through the additional where
        // clause.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, vouTypeTextField, ELProperty.create("${text}"), vouNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Voutype", "vouType", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        this.projNameTextField.setEditable(false);
        this.projNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.projNameTextField.setName("projNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        // Project names use a prebuilt converter from the factory.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        this.deptNameTextField.setEditable(false);
        this.deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.deptNameTextField.setName("deptNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        this.docDateLabel.setFont(new Font("SansSerif", 1, 12));
        this.docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docDateLabel.setText("Document date:");
        this.docDateLabel.setMaximumSize(new Dimension(120, 23));
        this.docDateLabel.setMinimumSize(new Dimension(120, 23));
        this.docDateLabel.setName("docDateLabel");
        this.docDateLabel.setPreferredSize(new Dimension(120, 23));

        this.docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        this.docDateDatePicker.setName("docDateDatePicker");

        // setupTriggers finds this binding for the date picker, so picking a date fills the period
        // and year.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.userIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.userIdLabel.setText("User:");
        this.userIdLabel.setMaximumSize(new Dimension(120, 23));
        this.userIdLabel.setMinimumSize(new Dimension(120, 23));
        this.userIdLabel.setName("userIdLabel");
        this.userIdLabel.setPreferredSize(new Dimension(120, 23));

        this.userIdTextField.setEditable(false);
        this.userIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.userIdTextField.setName("userIdTextField");
        this.userIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.userNameTextField.setEditable(false);
        this.userNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.userNameTextField.setName("userNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        this.empIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.empIdLabel.setText("Employee Id:");
        this.empIdLabel.setMaximumSize(new Dimension(120, 23));
        this.empIdLabel.setMinimumSize(new Dimension(120, 23));
        this.empIdLabel.setName("empIdLabel");
        this.empIdLabel.setPreferredSize(new Dimension(120, 23));

        this.empIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.empIdTextField.setName("empIdTextField");
        this.empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.empNameTextField.setEditable(false);
        this.empNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.empNameTextField.setName("empNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        this.remarkScrollPane.setName("remarkScrollPane");

        this.remarkTextArea.setColumns(20);
        this.remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        this.remarkTextArea.setRows(3);
        this.remarkTextArea.setName("remarkTextArea");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area takes the department field's background, so both share one background
        // colour.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        this.remarkScrollPane.setViewportView(this.remarkTextArea);

        this.remarkLabel.setFont(new Font("SansSerif", 1, 12));
        this.remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.remarkLabel.setText("Remarks:");
        this.remarkLabel.setMaximumSize(new Dimension(120, 23));
        this.remarkLabel.setMinimumSize(new Dimension(120, 23));
        this.remarkLabel.setName("remarkLabel");
        this.remarkLabel.setPreferredSize(new Dimension(120, 23));

        this.vouTypeLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        // setSpecifiedLovId selects the list, and the chosen entry's first value is written into
        // the voucher type field.
        this.vouTypeLovButton.setSpecifiedLovId("VOUTYPE");
        this.vouTypeLovButton.setTextFieldForValueAtPosition1(this.vouTypeTextField);

        this.empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.empIdLovButton.setSpecifiedLovId("EMP");
        this.empIdLovButton.setTextFieldForValueAtPosition1(this.empIdTextField);

        this.projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.projIdLovButton.setSpecifiedLovId("PROJMAS");
        this.projIdLovButton.setTextFieldForValueAtPosition1(this.projIdTextField);

        this.deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.deptIdLovButton.setSpecifiedLovId("DEPT");
        this.deptIdLovButton.setTextFieldForValueAtPosition1(this.deptIdTextField);

        this.statusFlgTextField.setEditable(false);
        this.statusFlgTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        // The status is shown through the VOUMAS STATUS_FLG constant set rather than as its raw
        // code.
        binding.setConverter(new SystemConstantConverter("VOUMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        this.fyearLabel.setFont(new Font("SansSerif", 1, 12));
        this.fyearLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fyearLabel.setText("Fyear:");
        this.fyearLabel.setMaximumSize(new Dimension(120, 23));
        this.fyearLabel.setMinimumSize(new Dimension(120, 23));
        this.fyearLabel.setName("vslIdLabel");
        this.fyearLabel.setPreferredSize(new Dimension(120, 23));

        this.fperiodLabel.setFont(new Font("SansSerif", 1, 12));
        this.fperiodLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fperiodLabel.setText("Atta Pcs:");
        this.fperiodLabel.setMaximumSize(new Dimension(120, 23));
        this.fperiodLabel.setMinimumSize(new Dimension(120, 23));
        this.fperiodLabel.setName("vslIdLabel");
        this.fperiodLabel.setPreferredSize(new Dimension(120, 23));

        this.fperiodTextField.setEditable(false);
        this.fperiodTextField.setFont(new Font("SansSerif", 0, 12));
        this.fperiodTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fperiodTextField.setToolTipText("Fperiod");
        this.fperiodTextField.setName("docIdTextField");
        this.fperiodTextField.setPreferredSize(new Dimension(120, 23));

        // The period and year fields are bound to the bean, so text written by
        // bringUpDocDateInformation reaches fperiod and fyear.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fperiod}"), fperiodTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.fyearTextField.setEditable(false);
        this.fyearTextField.setFont(new Font("SansSerif", 0, 12));
        this.fyearTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fyearTextField.setName("docIdTextField");
        this.fyearTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fyear}"), fyearTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.voudescmasLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.voudescmasLovButton.setSpecifiedLovId("VOUDESCMAS");
        this.voudescmasLovButton.setTextFieldForValueAtPosition1(this.descriptionTextField);
        // Choosing a standard description fills the description from value 1 and the voucher type
        // from value 4 of the selected entry.
        this.voudescmasLovButton.setTextFieldForValueAtPosition4(this.vouTypeTextField);

        this.checkUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.checkUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.checkUserIdLabel.setText("Check User:");
        this.checkUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.checkUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.checkUserIdLabel.setName("userIdLabel");
        this.checkUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.checkUserIdTextField.setEditable(false);
        this.checkUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.checkUserIdTextField.setName("userIdTextField");
        this.checkUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${checkUserId}"), checkUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.posUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.posUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.posUserIdLabel.setText("Post User:");
        this.posUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.posUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.posUserIdLabel.setName("userIdLabel");
        this.posUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.postUserIdTextField.setEditable(false);
        this.postUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.postUserIdTextField.setName("userIdTextField");
        this.postUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postUserId}"), postUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.posUserNameTextField.setEditable(false);
        this.posUserNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.posUserNameTextField.setName("userNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, postUserIdTextField, ELProperty.create("${text}"), posUserNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        this.checkUserNameTextField.setEditable(false);
        this.checkUserNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.checkUserNameTextField.setName("userNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, checkUserIdTextField, ELProperty.create("${text}"), checkUserNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        this.attaPcsTextField.setFont(new Font("SansSerif", 0, 12));
        this.attaPcsTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.attaPcsTextField.setName("docIdTextField");
        this.attaPcsTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attaPcs}"), attaPcsTextField, BeanProperty.create("text"));
        // The attachment count is shown and parsed through the line-number format.
        binding.setConverter(new NumberToStringConvertor(attaPcsTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        this.descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        this.descriptionTextField.setName("empIdTextField");
        this.descriptionTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(this.basicInformationPanel);
        this.basicInformationPanel.setLayout(basicInformationPanelLayout);
        // In these GroupLayout calls -2 is GroupLayout.PREFERRED_SIZE, -1 is DEFAULT_SIZE and
        // 32767 is Short.MAX_VALUE, so a triple such as (-1, 140, 32767) means a default minimum,
        // a preferred width of 140 and unlimited growth.
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addContainerGap().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.remarkLabel, Alignment.TRAILING, -2, -1, -2).addComponent(this.docIdLabel, Alignment.TRAILING, -2, -1, -2).addComponent(this.vouTypeLabel, Alignment.TRAILING, -2, 120, -2).addComponent(this.fyearLabel, Alignment.TRAILING, -2, 120, -2).addComponent(this.fperiodLabel, Alignment.TRAILING, -2, 120, -2).addComponent(this.descriptionLabel, Alignment.TRAILING, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.docIdTextField, -2, 150, -2).addGap(2, 2, 2).addComponent(this.seqIdTextField, -2, 95, -2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.vouTypeTextField, -2, 80, -2).addComponent(this.fyearTextField, -2, 80, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.fperiodTextField, -2, 68, -2).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.vouNameTextField, -1, 140, 32767).addGap(2, 2, 2).addComponent(this.vouTypeLovButton, -2, 23, -2)))).addComponent(this.attaPcsTextField, -2, 150, -2).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.remarkScrollPane, Alignment.LEADING, -1, 222, 32767).addComponent(this.descriptionTextField, -1, 222, 32767)).addGap(2, 2, 2).addComponent(this.voudescmasLovButton, -2, 23, -2))).addGap(18, 18, 18).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.userIdLabel, -2, 120, -2).addComponent(this.statusFlgLabel, -2, 120, -2).addComponent(this.docDateLabel, -2, 120, -2).addComponent(this.checkUserIdLabel, -2, 120, -2).addComponent(this.deptIdLabel, -2, 120, -2).addComponent(this.posUserIdLabel, -2, 120, -2).addComponent(this.projIdLabel, -2, 120, -2).addComponent(this.empIdLabel, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.docDateDatePicker, -2, 150, -2).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.userIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.checkUserIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.postUserIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.empIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.projIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addComponent(this.deptIdTextField, -2, 80, -2).addGap(2, 2, 2)))).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.projNameTextField, -1, 139, 32767).addGap(2, 2, 2).addComponent(this.projIdLovButton, -2, 23, -2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.deptNameTextField, -1, 139, 32767).addGap(2, 2, 2).addComponent(this.deptIdLovButton, -2, 23, -2)).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.userNameTextField, Alignment.LEADING, -1, 139, 32767).addComponent(this.checkUserNameTextField, Alignment.LEADING, -1, 139, 32767).addComponent(this.posUserNameTextField, Alignment.LEADING, -1, 139, 32767).addComponent(this.empNameTextField, -1, 139, 32767)).addGap(2, 2, 2).addComponent(this.empIdLovButton, -2, 23, -2)))).addComponent(this.statusFlgTextField, -2, 150, -2))));
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.docIdLabel, -2, -1, -2).addComponent(this.docIdTextField, -2, 23, -2).addComponent(this.docDateLabel, -2, 23, -2).addComponent(this.docDateDatePicker, -2, 23, -2).addComponent(this.seqIdTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.vouTypeLabel, -2, 23, -2).addComponent(this.vouTypeTextField, -2, 23, -2).addComponent(this.vouNameTextField, -2, 23, -2).addComponent(this.vouTypeLovButton, -2, 23, -2).addComponent(this.statusFlgLabel, -2, 23, -2).addComponent(this.statusFlgTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.fyearLabel, -2, 23, -2).addComponent(this.fyearTextField, -2, 23, -2).addComponent(this.userIdLabel, -2, 23, -2).addComponent(this.userIdTextField, -2, 23, -2).addComponent(this.userNameTextField, -2, 23, -2).addComponent(this.fperiodTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.fperiodLabel, -2, 23, -2).addComponent(this.attaPcsTextField, -2, 23, -2)).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.checkUserIdLabel, -2, 23, -2).addComponent(this.checkUserIdTextField, -2, 23, -2).addComponent(this.checkUserNameTextField, -2, 23, -2))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.descriptionTextField, -2, 23, -2).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.posUserIdLabel, -2, 23, -2).addComponent(this.postUserIdTextField, -2, 23, -2).addComponent(this.posUserNameTextField, -2, 23, -2)).addComponent(this.voudescmasLovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.empIdTextField, -2, 23, -2).addComponent(this.empIdLabel, -2, 23, -2).addComponent(this.empNameTextField, -2, 23, -2).addComponent(this.empIdLovButton, -2, 23, -2)))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.projIdTextField, -2, 23, -2).addComponent(this.projIdLabel, -2, 23, -2).addComponent(this.projNameTextField, -2, 23, -2).addComponent(this.projIdLovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.deptIdTextField, -2, 23, -2).addComponent(this.deptIdLabel, -2, 23, -2).addComponent(this.deptNameTextField, -2, 23, -2).addComponent(this.deptIdLovButton, -2, 23, -2))).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.descriptionLabel, -2, 23, -2).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.remarkScrollPane, -2, 73, -2).addComponent(this.remarkLabel, -2, -1, -2))))));

        this.morePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.morePanel.setName("morePanel");

        this.anaId1Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId1Label.setText("Ana Id1:");
        this.anaId1Label.setName("anaId1Label");

        this.anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId1TextField.setName("anaId1TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName1TextField.setEditable(false);
        this.anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName1TextField.setName("anaName1TextField");

        // Each analysis name is derived from its id field through a converter that asks the
        // matching analysis LOV button for the name.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId2Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId2Label.setText("Ana Id2:");
        this.anaId2Label.setName("anaId2Label");

        this.anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId2TextField.setName("anaId2TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName2TextField.setEditable(false);
        this.anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName2TextField.setName("anaName2TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId3Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId3Label.setText("Ana Id3:");
        this.anaId3Label.setName("anaId3Label");

        this.anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId3TextField.setName("anaId3TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName3TextField.setEditable(false);
        this.anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName3TextField.setName("anaName3TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId4Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId4Label.setText("Ana Id4:");
        this.anaId4Label.setName("anaId4Label");

        this.anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId4TextField.setName("anaId4TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName4TextField.setEditable(false);
        this.anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName4TextField.setName("anaName4TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId5Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId5Label.setText("Ana Id5:");
        this.anaId5Label.setName("anaId5Label");

        this.anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId5TextField.setName("anaId5TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName5TextField.setEditable(false);
        this.anaName5TextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId6Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId6Label.setText("Ana Id6:");
        this.anaId6Label.setName("anaId6Label");

        this.anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId6TextField.setName("anaId6TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName6TextField.setEditable(false);
        this.anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName6TextField.setName("anaName6TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId7Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId7Label.setText("Ana Id7:");
        this.anaId7Label.setName("anaId7Label");

        this.anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId7TextField.setName("anaId7TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName7TextField.setEditable(false);
        this.anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName7TextField.setName("anaName7TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId8Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId8Label.setText("Ana Id8:");
        this.anaId8Label.setName("anaId8Label");

        this.anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId8TextField.setName("anaId8TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName8TextField.setEditable(false);
        this.anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName8TextField.setName("anaName8TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId9Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId9Label.setText("Ana Id9:");
        this.anaId9Label.setName("anaId9Label");

        this.anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId9TextField.setName("anaId9TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName9TextField.setEditable(false);
        this.anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName9TextField.setName("anaName9TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId10Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId10Label.setText("Ana Id10:");
        this.anaId10Label.setName("anaId10Label");

        this.anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId10TextField.setName("anaId10TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName10TextField.setEditable(false);
        this.anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName10TextField.setName("anaName10TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        // setSpecifiedGlanaId picks GL analysis list 01 for this button; buttons 1 to 10 use lists
        // 01 to 10.
        this.anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        this.anaId1LovButton.setTextFieldForValueAtPosition1(this.anaId1TextField);

        this.anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        this.anaId3LovButton.setTextFieldForValueAtPosition1(this.anaId3TextField);

        this.anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        this.anaId5LovButton.setTextFieldForValueAtPosition1(this.anaId5TextField);

        this.anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        this.anaId7LovButton.setTextFieldForValueAtPosition1(this.anaId7TextField);

        this.anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        this.anaId9LovButton.setTextFieldForValueAtPosition1(this.anaId9TextField);

        this.anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        this.anaId2LovButton.setTextFieldForValueAtPosition1(this.anaId2TextField);

        this.anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        this.anaId4LovButton.setTextFieldForValueAtPosition1(this.anaId4TextField);

        this.anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        this.anaId6LovButton.setTextFieldForValueAtPosition1(this.anaId6TextField);

        this.anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        this.anaId8LovButton.setTextFieldForValueAtPosition1(this.anaId8TextField);

        this.anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        this.anaId10LovButton.setTextFieldForValueAtPosition1(this.anaId10TextField);

        GroupLayout morePanelLayout = new GroupLayout(this.morePanel);
        this.morePanel.setLayout(morePanelLayout);
        morePanelLayout.setHorizontalGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId5Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId5TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId7Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId7TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId3Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId3TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId9Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId9TextField, -2, 80, -2))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaName3TextField, -1, 145, 32767).addComponent(this.anaName5TextField, -1, 145, 32767).addComponent(this.anaName7TextField, -1, 145, 32767).addComponent(this.anaName9TextField, -1, 145, 32767))).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId1Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId1TextField, -2, 80, -2).addGap(2, 2, 2).addComponent(this.anaName1TextField, -1, 145, 32767))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.anaId1LovButton, -2, 23, -2).addComponent(this.anaId3LovButton, -2, 23, -2)).addComponent(this.anaId5LovButton, -2, 23, -2).addComponent(this.anaId7LovButton, -2, 23, -2).addComponent(this.anaId9LovButton, -2, 23, -2)).addGap(18, 18, 18).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId2Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId2TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId4Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId4TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaId6Label, -2, 120, -2).addComponent(this.anaId8Label, -2, 120, -2).addComponent(this.anaId10Label, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaId10TextField, -2, 80, -2).addComponent(this.anaId6TextField, -2, 80, -2).addComponent(this.anaId8TextField, -2, 80, -2)))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaName10TextField, -1, 144, 32767).addComponent(this.anaName8TextField, -1, 144, 32767).addComponent(this.anaName6TextField, -1, 144, 32767).addComponent(this.anaName4TextField, -1, 144, 32767).addComponent(this.anaName2TextField, Alignment.TRAILING, -1, 144, 32767)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.anaId2LovButton, -2, 23, -2).addComponent(this.anaId4LovButton, -2, 23, -2).addComponent(this.anaId6LovButton, -2, 23, -2).addComponent(this.anaId8LovButton, -2, 23, -2).addComponent(this.anaId10LovButton, -2, 23, -2))));
        morePanelLayout.setVerticalGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId1Label, -2, 23, -2).addComponent(this.anaId1TextField, -2, 23, -2).addComponent(this.anaName1TextField, -2, 23, -2).addComponent(this.anaId2Label, -2, 23, -2).addComponent(this.anaId2TextField, -2, 23, -2).addComponent(this.anaName2TextField, -2, 23, -2).addComponent(this.anaId1LovButton, -2, 23, -2).addComponent(this.anaId2LovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId3Label, -2, 23, -2).addComponent(this.anaId3TextField, -2, 23, -2).addComponent(this.anaName3TextField, -2, 23, -2).addComponent(this.anaId4Label, -2, 23, -2).addComponent(this.anaId4TextField, -2, 23, -2).addComponent(this.anaName4TextField, -2, 23, -2).addComponent(this.anaId3LovButton, -2, 23, -2).addComponent(this.anaId4LovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId5Label, -2, 23, -2).addComponent(this.anaId5TextField, -2, 23, -2).addComponent(this.anaName5TextField, -2, 23, -2).addComponent(this.anaId5LovButton, -2, 23, -2)).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId6Label, -2, 23, -2).addComponent(this.anaId6TextField, -2, 23, -2).addComponent(this.anaName6TextField, -2, 23, -2).addComponent(this.anaId6LovButton, -2, 23, -2))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId8TextField, -2, 23, -2).addComponent(this.anaName8TextField, -2, 23, -2).addComponent(this.anaId8Label, -2, 23, -2).addComponent(this.anaName7TextField, -2, 23, -2).addComponent(this.anaId7TextField, -2, 23, -2).addComponent(this.anaId7Label, -2, 23, -2).addComponent(this.anaId7LovButton, -2, 23, -2).addComponent(this.anaId8LovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId10TextField, -2, 23, -2).addComponent(this.anaId10Label, -2, 23, -2).addComponent(this.anaName9TextField, -2, 23, -2).addComponent(this.anaId9TextField, -2, 23, -2).addComponent(this.anaId9Label, -2, 23, -2).addComponent(this.anaName10TextField, -2, 23, -2).addComponent(this.anaId9LovButton, -2, 23, -2).addComponent(this.anaId10LovButton, -2, 23, -2))));

        this.systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.systemReferencePanel.setName("systemReferencePanel");

        this.srcFlgLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcFlgLabel.setText("Src Flg:");
        this.srcFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.srcFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.srcFlgLabel.setName("srcFlgLabel");
        this.srcFlgLabel.setPreferredSize(new Dimension(120, 23));

        this.srcFlgTextField.setEditable(false);
        this.srcFlgTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcFlgTextField.setName("srcFlgTextField");
        this.srcFlgTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcFlg}"), srcFlgTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcLocIdLabel.setText("Src Loc Id:");
        this.srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.srcLocIdLabel.setName("srcLocIdLabel");
        this.srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        this.srcLocIdTextField.setEditable(false);
        this.srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcLocIdTextField.setName("srcLocIdTextField");
        this.srcLocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcCodeLabel.setText("Src Code:");
        this.srcCodeLabel.setMaximumSize(new Dimension(120, 23));
        this.srcCodeLabel.setMinimumSize(new Dimension(120, 23));
        this.srcCodeLabel.setName("srcCodeLabel");
        this.srcCodeLabel.setPreferredSize(new Dimension(120, 23));

        this.srcCodeTextField.setEditable(false);
        this.srcCodeTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcCodeTextField.setName("srcCodeTextField");
        this.srcCodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCode}"), srcCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcRecKeyLabel.setText("Src Rec Key:");
        this.srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.srcRecKeyLabel.setName("srcRecKeyLabel");
        this.srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.srcRecKeyTextField.setEditable(false);
        this.srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcRecKeyTextField.setName("srcRecKeyTextField");
        this.srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcDocIdLabel.setText("Src Doc Id:");
        this.srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.srcDocIdLabel.setName("srcDocIdLabel");
        this.srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        this.srcDocIdTextField.setEditable(false);
        this.srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcDocIdTextField.setName("srcDocIdTextField");
        this.srcDocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.viewSourceButton.setToolTipText("View Source");
        this.viewSourceButton.setPreferredSize(new Dimension(23, 23));
        this.viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        GroupLayout systemReferencePanelLayout = new GroupLayout(this.systemReferencePanel);
        this.systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcRecKeyLabel, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcRecKeyTextField, -1, 228, 32767)).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcFlgLabel, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcFlgTextField, -1, 228, 32767)).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcCodeLabel, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcCodeTextField, -1, 228, 32767))).addGap(18, 18, 18).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcLocIdLabel, -2, 145, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcLocIdTextField, -1, 225, 32767)).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcDocIdLabel, -2, 145, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcDocIdTextField, -1, 225, 32767))).addGap(2, 2, 2).addComponent(this.viewSourceButton, -2, 23, -2).addGap(0, 0, 0)));
        systemReferencePanelLayout.setVerticalGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcFlgLabel, -2, 23, -2).addComponent(this.srcFlgTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcCodeLabel, -2, 23, -2).addComponent(this.srcCodeTextField, -2, 23, -2))).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcLocIdLabel, -2, 23, -2).addComponent(this.srcLocIdTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcDocIdLabel, -2, 23, -2).addComponent(this.srcDocIdTextField, -2, 23, -2).addComponent(this.viewSourceButton, -2, 23, -2)))).addGap(2, 2, 2).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcRecKeyLabel, -2, 23, -2).addComponent(this.srcRecKeyTextField, -2, 23, -2))));

        this.logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.logInformationPanel.setName("logInformationPanel");

        this.creatDateLabel.setFont(new Font("SansSerif", 1, 12));
        this.creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatDateLabel.setText("   Create date:");
        this.creatDateLabel.setMaximumSize(new Dimension(120, 23));
        this.creatDateLabel.setMinimumSize(new Dimension(120, 23));
        this.creatDateLabel.setName("creatDateLabel");
        this.creatDateLabel.setPreferredSize(new Dimension(120, 23));

        this.creatDateDatePicker.setEditable(false);
        this.creatDateDatePicker.setName("creatDateDatePicker");
        this.creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatUserIdLabel.setText("Creator:");
        this.creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setName("creatUserIdLabel");
        this.creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.creatUserIdTextField.setEditable(false);
        this.creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.creatUserIdTextField.setName("creatUserIdTextField");
        this.creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        this.lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateLabel.setText("    Last update date:");
        this.lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateLabel.setName("lastupdateLabel");
        this.lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateDatePicker.setEditable(false);
        this.lastupdateDatePicker.setName("lastupdateDatePicker");
        this.lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateUserIdLabel.setText("Last update by:");
        this.lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        this.lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateUserIdTextField.setEditable(false);
        this.lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        this.lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.recKeyLabel.setText("Rec Key:");
        this.recKeyLabel.setName("recKeyLabel");

        this.recKeyTextField.setEditable(false);
        this.recKeyTextField.setName("recKeyTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        this.timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.timeStampLabel.setText("Time Stamp:");
        this.timeStampLabel.setName("timeStampLabel");

        this.timeStampTextField.setEditable(false);
        this.timeStampTextField.setName("timeStampTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(this.logInformationPanel);
        this.logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatDateLabel, -2, 120, -2).addComponent(this.lastupdateLabel, -2, 120, -2).addComponent(this.recKeyLabel, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatDateDatePicker, -1, 212, 32767).addComponent(this.lastupdateDatePicker, -1, 212, 32767).addComponent(this.recKeyTextField, -1, 212, 32767)).addGap(18, 18, 18).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatUserIdLabel, -2, 145, -2).addComponent(this.timeStampLabel, -2, 145, -2).addComponent(this.lastupdateUserIdLabel, -2, 145, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatUserIdTextField, -1, 208, 32767).addComponent(this.lastupdateUserIdTextField, -1, 208, 32767).addComponent(this.timeStampTextField, -1, 208, 32767)).addGap(58, 58, 58)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.recKeyLabel, -2, 23, -2).addComponent(this.recKeyTextField, -2, 23, -2).addComponent(this.timeStampLabel, -2, 23, -2).addComponent(this.timeStampTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.creatDateLabel, -2, 23, -2).addComponent(this.creatDateDatePicker, -2, 23, -2).addComponent(this.creatUserIdLabel, -2, 23, -2).addComponent(this.creatUserIdTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.lastupdateLabel, -2, 23, -2).addComponent(this.lastupdateDatePicker, -2, 23, -2).addComponent(this.lastupdateUserIdLabel, -2, 23, -2).addComponent(this.lastupdateUserIdTextField, -2, 23, -2))));

        GroupLayout lowerPanelLayout = new GroupLayout(this.lowerPanel);
        this.lowerPanel.setLayout(lowerPanelLayout);
        // The four panels stack vertically inside the scrollable top half of the header split
        // pane.
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.logInformationPanel, 0, -1, 32767).addComponent(this.systemReferencePanel, 0, -1, 32767).addComponent(this.morePanel, -1, -1, 32767).addComponent(this.basicInformationPanel, -1, -1, 32767));
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addComponent(this.basicInformationPanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.morePanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.systemReferencePanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.logInformationPanel, -2, -1, -2)));

        this.scrollPane.setViewportView(this.lowerPanel);

        this.voumasSplitPane.setTopComponent(this.scrollPane);

        this.tabbedPane.setFont(new Font("SansSerif", 1, 12));
        this.tabbedPane.setName("tabbedPane");

        this.voulinePanel.setName("taxDetailPanel");
        this.voulinePanel.setPreferredSize(new Dimension(761, 400));
        this.voulinePanel.setRequestFocusEnabled(false);

        this.voulineSplitPane.setBorder(null);
        this.voulineSplitPane.setDividerLocation(180);
        this.voulineSplitPane.setDividerSize(4);
        this.voulineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Placeholder model; postInit replaces it with an offline EpbTableModel before any cast.
        this.voulineTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.voulineScrollPane.setViewportView(this.voulineTable);

        this.totalLabel.setFont(new Font("SansSerif", 1, 12));
        this.totalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLabel.setText("Total:");
        this.totalLabel.setMaximumSize(new Dimension(80, 23));
        this.totalLabel.setMinimumSize(new Dimension(80, 23));
        this.totalLabel.setPreferredSize(new Dimension(80, 23));

        this.totalDrTextField.setBackground(new Color(255, 255, 0));
        this.totalDrTextField.setEditable(false);
        this.totalDrTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalDrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalDrTextField.setToolTipText("Total Dr");
        this.totalDrTextField.setMaximumSize(new Dimension(80, 23));
        this.totalDrTextField.setMinimumSize(new Dimension(80, 23));
        this.totalDrTextField.setPreferredSize(new Dimension(80, 23));

        this.totalCrTextField.setBackground(new Color(255, 255, 0));
        this.totalCrTextField.setEditable(false);
        this.totalCrTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalCrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalCrTextField.setToolTipText("Total Cr");
        this.totalCrTextField.setMaximumSize(new Dimension(80, 23));
        this.totalCrTextField.setMinimumSize(new Dimension(80, 23));
        this.totalCrTextField.setPreferredSize(new Dimension(80, 23));

        this.pbReverseButton.setFont(new Font("SansSerif", 1, 12));
        this.pbReverseButton.setText("Reverse");
        this.pbReverseButton.setMaximumSize(new Dimension(100, 23));
        this.pbReverseButton.setMinimumSize(new Dimension(100, 23));
        this.pbReverseButton.setPreferredSize(new Dimension(100, 23));
        // The listener forwards to doPbReverseButtonActionPerformed through a thin wrapper.
        this.pbReverseButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                pbReverseButtonActionPerformed(evt);
            }
        });

        this.balanceLabel.setFont(new Font("SansSerif", 1, 12));
        this.balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.balanceLabel.setText("Balance:");
        this.balanceLabel.setMaximumSize(new Dimension(80, 23));
        this.balanceLabel.setMinimumSize(new Dimension(80, 23));
        this.balanceLabel.setPreferredSize(new Dimension(80, 23));

        this.balanceTextField.setBackground(new Color(255, 255, 0));
        this.balanceTextField.setEditable(false);
        this.balanceTextField.setFont(new Font("SansSerif", 1, 12));
        this.balanceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.balanceTextField.setToolTipText("");
        this.balanceTextField.setMaximumSize(new Dimension(80, 23));
        this.balanceTextField.setMinimumSize(new Dimension(80, 23));
        this.balanceTextField.setPreferredSize(new Dimension(80, 23));

        GroupLayout voulinePanel2Layout = new GroupLayout(this.voulinePanel2);
        this.voulinePanel2.setLayout(voulinePanel2Layout);
        voulinePanel2Layout.setHorizontalGroup(voulinePanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(voulinePanel2Layout.createSequentialGroup().addComponent(this.pbReverseButton, -2, 100, -2).addPreferredGap(ComponentPlacement.RELATED, 271, 32767).addComponent(this.balanceLabel, -2, 80, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.balanceTextField, -2, 80, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalLabel, -2, 80, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalDrTextField, -2, 80, -2).addGap(2, 2, 2).addComponent(this.totalCrTextField, -2, 80, -2)).addComponent(this.voulineEpbTableToolBar, -1, 785, 32767).addComponent(this.voulineScrollPane, Alignment.TRAILING, -1, 785, 32767));
        voulinePanel2Layout.setVerticalGroup(voulinePanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup().addComponent(this.voulineEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.voulineScrollPane, -1, 130, 32767).addGap(2, 2, 2).addGroup(voulinePanel2Layout.createParallelGroup(Alignment.CENTER).addComponent(this.pbReverseButton, -2, 23, -2).addComponent(this.totalLabel, -2, 23, -2).addComponent(this.totalDrTextField, -2, 23, -2).addComponent(this.totalCrTextField, -2, 23, -2).addComponent(this.balanceLabel, -2, 23, -2).addComponent(this.balanceTextField, -2, 23, -2))));

        this.voulineSplitPane.setLeftComponent(this.voulinePanel2);

        this.voulineanaTabbedPane.setFont(new Font("SansSerif", 1, 12));

        this.voulineanaPanel.setFont(new Font("SansSerif", 1, 12));
        this.voulineanaPanel.setName("taxDetailPanel");
        this.voulineanaPanel.setPreferredSize(new Dimension(761, 240));

        this.voulineanaTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.voulineanaScrollPane.setViewportView(this.voulineanaTable);

        this.pbDistributeButton.setFont(new Font("SansSerif", 1, 12));
        this.pbDistributeButton.setText("Distribute");
        this.pbDistributeButton.setMaximumSize(new Dimension(100, 23));
        this.pbDistributeButton.setMinimumSize(new Dimension(100, 23));
        this.pbDistributeButton.setPreferredSize(new Dimension(100, 23));
        this.pbDistributeButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                pbDistributeButtonActionPerformed(evt);
            }
        });

        GroupLayout voulineanaPanelLayout = new GroupLayout(this.voulineanaPanel);
        this.voulineanaPanel.setLayout(voulineanaPanelLayout);
        voulineanaPanelLayout.setHorizontalGroup(voulineanaPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(voulineanaPanelLayout.createSequentialGroup().addComponent(this.voulineanaEpbTableToolBar, -1, 672, 32767).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.pbDistributeButton, -2, 100, -2).addGap(2, 2, 2)).addComponent(this.voulineanaScrollPane, -1, 780, 32767));
        voulineanaPanelLayout.setVerticalGroup(voulineanaPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(voulineanaPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(voulineanaPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.pbDistributeButton, -2, 23, -2).addComponent(this.voulineanaEpbTableToolBar, -2, -1, -2)).addGap(2, 2, 2).addComponent(this.voulineanaScrollPane, -1, 150, 32767)));

        // The analysis table sits in its own tab below the line table inside the line split pane;
        // postInit later shrinks this pane.
        this.voulineanaTabbedPane.addTab("Analysis", this.voulineanaPanel);

        this.voulineSplitPane.setRightComponent(this.voulineanaTabbedPane);

        GroupLayout voulinePanelLayout = new GroupLayout(this.voulinePanel);
        this.voulinePanel.setLayout(voulinePanelLayout);
        voulinePanelLayout.setHorizontalGroup(voulinePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.voulineSplitPane, -1, 785, 32767));
        voulinePanelLayout.setVerticalGroup(voulinePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.voulineSplitPane, -1, 393, 32767));

        // The bottom half of the main split pane holds the Line, Tax and Offset tabs.
        this.tabbedPane.addTab("Line", this.voulinePanel);

        this.voutaxTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.voutaxScrollPane.setViewportView(this.voutaxTable);

        GroupLayout voutaxPanelLayout = new GroupLayout(this.voutaxPanel);
        this.voutaxPanel.setLayout(voutaxPanelLayout);
        voutaxPanelLayout.setHorizontalGroup(voutaxPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.voutaxEpbTableToolBar, -1, 785, 32767).addComponent(this.voutaxScrollPane, Alignment.TRAILING, -1, 785, 32767));
        voutaxPanelLayout.setVerticalGroup(voutaxPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(voutaxPanelLayout.createSequentialGroup().addComponent(this.voutaxEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.voutaxScrollPane, -1, 368, 32767)));

        this.tabbedPane.addTab("Tax", this.voutaxPanel);

        this.vouclrTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.vouclrScrollPane.setViewportView(this.vouclrTable);

        this.totalCurrAmtLabel.setFont(new Font("SansSerif", 1, 12));
        this.totalCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalCurrAmtLabel.setText("Total Clr Curr Amt:");

        this.totalCurrAmtTextField.setBackground(new Color(255, 255, 0));
        this.totalCurrAmtTextField.setEditable(false);
        this.totalCurrAmtTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalAmtLabel.setFont(new Font("SansSerif", 1, 12));
        this.totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalAmtLabel.setText("Total Clr  Amt:");

        this.totalAmtTextField.setBackground(new Color(255, 255, 0));
        this.totalAmtTextField.setEditable(false);
        this.totalAmtTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout vouclrPanelLayout = new GroupLayout(this.vouclrPanel);
        this.vouclrPanel.setLayout(vouclrPanelLayout);
        vouclrPanelLayout.setHorizontalGroup(vouclrPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.vouclrEpbTableToolBar, -1, 785, 32767).addComponent(this.vouclrScrollPane, Alignment.TRAILING, -1, 785, 32767).addGroup(Alignment.TRAILING, vouclrPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.totalCurrAmtLabel, -2, 140, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalCurrAmtTextField, -2, 100, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalAmtLabel, -2, 130, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalAmtTextField, -2, 100, -2)));
        vouclrPanelLayout.setVerticalGroup(vouclrPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(vouclrPanelLayout.createSequentialGroup().addComponent(this.vouclrEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.vouclrScrollPane, -1, 335, 32767).addGap(2, 2, 2).addGroup(vouclrPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.totalCurrAmtTextField, -2, 23, -2).addComponent(this.totalCurrAmtLabel, -2, 23, -2).addComponent(this.totalAmtTextField, -2, 23, -2).addComponent(this.totalAmtLabel, -2, 23, -2)).addGap(8, 8, 8)));

        this.tabbedPane.addTab("Offset", this.vouclrPanel);

        this.voumasSplitPane.setRightComponent(this.tabbedPane);

        this.menuBar.setPreferredSize(new Dimension(47, 23));

        // The function menu follows the document status through its own binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), this.functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        this.menuBar.add(this.functionMenu);
        this.menuBar.add(this.generalFunctionMenu);

        setJMenuBar(this.menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.headerRecordNavigationToolBar, -1, 790, 32767).addComponent(this.voumasSplitPane, -1, 790, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.headerRecordNavigationToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.voumasSplitPane, -1, 636, 32767)));

        // Binding the group pushes the bean's current values into every target at once.
        this.bindingGroup.bind();
    }

    /**
     * Hands closing to the header module, which decides whether to exit.
     */
    private void formInternalFrameClosing(final InternalFrameEvent evt) {
        this.onlineDocumentHeaderModule.doExit();
    }

    /**
     * Thin wrappers that drop the event and call the handler bodies.
     */
    private void viewSourceButtonActionPerformed(final ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void pbReverseButtonActionPerformed(final ActionEvent evt) {
        doPbReverseButtonActionPerformed();
    }

    private void pbDistributeButtonActionPerformed(final ActionEvent evt) {
        doPbDistributeButtonActionPerformed();
    }
}
