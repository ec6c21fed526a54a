/*
 * Runs a Swing editor for one document made of a header bound to an entity bean and four tables
 * (detail, line, other, tax) whose rows are queried by MAS_REC_KEY. The constructor calls preInit,
 * initComponents and postInit in that order: it settles the home context, builds components and
 * bindings, then wires lookups, renderers, triggers, modules and editors. setParameters passes a
 * record key to the document header module, which drives query, new, edit and save and reaches the
 * other tables through the detail table's cascading module. Cell edits return through the
 * doColumnUpdatedFor methods, which recompute derived columns on a row copy; listeners refresh the
 * totals.
 */
package com.solrolin.app.appaybhn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;
import com.solrolin.app.appaybhn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.Defacc;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbpqr.renderer.PostQueryRenderer;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import java.awt.Component;
import java.math.BigInteger;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Implements the contract a host uses to open this screen. getAppCode names the screen.
 * overWriteApplicationHomeVariable and setParameters feed it context and a record key.
 * getApplicationView returns the frame itself for placing in a desktop. The class is both view and
 * controller: most fields are public components created in initComponents, and most private
 * methods are callbacks that postInit wires to modules, bindings and table models.
 */
public class APPAYBHN extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Holds the caller's parameters. preInit seeds REC_KEY, REC_KEY_LIST and EDITABLE with null so
     * each key is present. setParameters copies the caller's entries over them, and
     * postSetParameters reads them once to choose between new, view and edit. postSetParameters
     * casts each non-null value, so REC_KEY must hold a BigDecimal, EDITABLE a Boolean and
     * REC_KEY_LIST a List of BigDecimal.
     */
    private final java.util.Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    /**
     * Home context (org, location, charset, user, employee, department, app code) that lookups,
     * LOVs, convertors and table-model parameters are built from. The field is final and new
     * content is copied into it, so modules and editors that were handed this instance in postInit
     * keep pointing at the same object. rollStateMachine in the header module replaces its
     * location id with the loaded document's location.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    /**
     * Keys of parameterMap. postSetParameters reads the same three keys through matching string
     * literals rather than these constants, so renaming a constant does not change which key is
     * read.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    
    /**
     * Default message texts. The lookups in postSetParameters and setupListeners pass the ids
     * MSG_ID_6 and MSG_ID_7 together with the same texts.
     */
    public static final String MSG_ID_1 = "No data found"; //No data found
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "View source";


    /**
     * Fixed application code. preInit stores it as the home app code. The frame title and message
     * lookups read that home value, and registerParameters passes it to each table model as
     * APP_CODE.
     */
    public String getAppCode() {
        return "APPAYBHN";
    }

    /**
     * Copies the caller's context into the existing home variable instead of replacing it. The
     * field is final, and the modules, convertors and LOV editors built in postInit hold
     * references to this instance.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Used after construction: copies the caller's parameters into parameterMap, then lets
     * postSetParameters load or create the document. It depends on setupModules having built
     * onlineDocumentHeaderModule while the constructor ran.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        this.postSetParameters();
    }

    /**
     * Returns the frame itself, since the class is its own view container.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Runs before initComponents so the home context is complete when the bindings are created;
     * the currency combo's org binding reads applicationHomeVariable.homeOrgId from this object
     * when bindingGroup.bind() runs. A null argument builds the context from the shared session
     * objects with this screen's app code. Otherwise the caller's context is copied and only the
     * app code is replaced.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // Set after copying, so the home app code is APPAYBHN whatever code the caller's
            // context held.
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        }
        
        
        // Each key is stored with null so later reads find it present. postSetParameters reads a
        // null REC_KEY as "start a new document", a null EDITABLE as false and a null REC_KEY_LIST
        // as an empty list.
        this.parameterMap.put(APPAYBHN.PARAMETER_REC_KEY, null);
        
        
        this.parameterMap.put(APPAYBHN.PARAMETER_REC_KEY_LIST, null);
        this.parameterMap.put(APPAYBHN.PARAMETER_EDITABLE, null);
    }


    /**
     * Renderer shared by the name columns of the detail, line and other tables. The queries select
     * each id column a second time under its name alias (for example PROJ_ID AS PROJ_NAME), so the
     * cell value this convertor receives is the id. cleanUp closes it when the frame exits.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();

    /**
     * Renderer for DR_ACC_NAME in the detail table and ACC_NAME in the line table; it picks the
     * lookup table from the header's Dr Acc Type combo. Field initializers run before the
     * constructor body, so its statements are prepared on the shared connection before preInit
     * runs.
     */
    private final CustomRenderingConvertorRefAcc customRenderingConvertorRefAcc = new CustomRenderingConvertorRefAcc();


    /**
     * The public component fields are created in initComponents. postInit dereferences them
     * without null checks, so it has to run after initComponents.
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
    /**
     * Vertical split: the scrolling header panels sit above and the tabbed line tables below.
     */
    public JSplitPane appaybhSplitPane;
    /**
     * The four tables start with empty DefaultTableModels and get EpbTableModels in postInit. The
     * casts of getModel() to EpbTableModel in the rest of the class rely on that replacement.
     */
    public JTable appaydtlTable;
    public JTable appaylineTable;
    public JTable appayotherTable;
    public JTable appaytaxTable;
    /**
     * Starts doAssignNoButtonActionPerformed. It is registered with componentEditable, so it takes
     * part in the header's edit-mode handling like the input fields.
     */
    public JButton assignNoButton;
    /**
     * Bank currency and rate. The bank currency trigger rewrites the rate text, and
     * calculateAppaydtlBankHomeAmt parses that text to derive BANK_HOME_AMT.
     */
    public CurrencyComboBox bankCurrIdComboBox;
    public JTextField bankCurrRateTextField;
    public GeneralLovButton bankIdLovButton;
    public JTextField bankIdTextField;
    public JXDatePicker chkDateDatePicker;
    /**
     * Collects the header components that take part in edit mode. The same bean is passed to the
     * document header module, and initComponents binds its editable property to the navigation
     * toolbar's component availability. typeAutoControl adds the account fields back to it after
     * locking one pair.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton crAccIdLovButton;
    public JTextField crAccIdTextField;
    /**
     * Header currency. Its trigger writes the rate for the selected currency at the bean's
     * document date into currRateTextField, whose text calculateAppaydtlHomeAmt and getSrcClrAmt
     * parse.
     */
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextArea descriptionTextArea;
    /**
     * Bound to the bean's docDate. getTaxRate and getCurrRate read the picker's date, while the
     * currency triggers and the tax-table lookups read the bean's docDate.
     */
    public JXDatePicker docDateDatePicker;
    /**
     * Header account type. defaultDrAccIdLov uses its value to choose the DR_ACC_ID editor, and
     * CustomRenderingConvertorRefAcc uses it to choose the table the account names are read from.
     */
    public GeneralSystemConstantComboBox drAccTypeComboBox;
    public GeneralLovButton drGlAccIdLovButton;
    public JTextField drGlAccIdTextField;
    public JXDatePicker dueDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton payIdLovButton;
    public JTextField payIdTextField;
    /**
     * Pay mode. Its trigger runs bringUpAcc, which fills or clears the Dr Gl account according to
     * the pay mode.
     */
    public GeneralSystemConstantComboBox payModeComboBox;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton supplierCatIdLovButton;
    public JTextField suppliercatIdTextField;
    public GeneralLovButton suppliergroupIdLovButton;
    public JTextField suppliergroupIdTextField;
    /**
     * Document type. Types E and F make bringUpType fill a default account and make
     * typeAutoControl lock one of the account pairs.
     */
    public GeneralSystemConstantComboBox typeComboBox;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    /**
     * Holds every Beans Binding created in initComponents. It is bound once at the end of
     * initComponents, and setupTriggers finds its bindings in it and switches the group's UI
     * triggers off and on around the writes the triggers make.
     */
    private BindingGroup bindingGroup;


    // Binds LOV buttons and combo boxes to the home context, registers editable components,
    // attaches rendering convertors to the table models and then runs the remaining setup steps.
    private void postInit() {
        // All setup runs inside one try. A failure is logged and shown, and every later step is
        // skipped, so an early problem leaves the triggers, modules and editors unset.
        try {
            // Each LOV button gets the home charset, location and org, so the lists it opens are
            // scoped to the document's context. The same three calls repeat for every header LOV
            // button that follows.
            this.anaId10LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId10LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId10LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId3LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId3LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId3LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId4LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId4LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId4LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId5LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId5LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId5LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId6LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId6LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId6LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId7LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId7LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId7LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId8LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId8LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId8LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId9LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId9LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId9LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.crAccIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.crAccIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.crAccIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.deptIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.deptIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.deptIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.drGlAccIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.drGlAccIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.drGlAccIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.empIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.projIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.projIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.projIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.vouTypeLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.vouTypeLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.vouTypeLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.supplierCatIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.supplierCatIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.supplierCatIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.suppliergroupIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.suppliergroupIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.suppliergroupIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.payIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.payIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.payIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.bankIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.bankIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.bankIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            // The system-constant combos take only a charset here; initComponents set their table
            // and column names.
            this.payModeComboBox.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.typeComboBox.setCharset(this.applicationHomeVariable.getHomeCharset());
            
            // Registers the header inputs that take part in edit mode. The document id, status,
            // user, name and log fields are not registered. The supplier group, supplier category
            // and pay id fields start non-editable in initComponents but are registered here
            // together with their LOV buttons.
            this.componentEditable.addComponent(this.anaId10LovButton);
            this.componentEditable.addComponent(this.anaId10TextField);
            this.componentEditable.addComponent(this.anaId1LovButton);
            this.componentEditable.addComponent(this.anaId1TextField);
            this.componentEditable.addComponent(this.anaId2LovButton);
            this.componentEditable.addComponent(this.anaId2TextField);
            this.componentEditable.addComponent(this.anaId3LovButton);
            this.componentEditable.addComponent(this.anaId3TextField);
            this.componentEditable.addComponent(this.anaId4LovButton);
            this.componentEditable.addComponent(this.anaId4TextField);
            this.componentEditable.addComponent(this.anaId5LovButton);
            this.componentEditable.addComponent(this.anaId5TextField);
            this.componentEditable.addComponent(this.anaId6LovButton);
            this.componentEditable.addComponent(this.anaId6TextField);
            this.componentEditable.addComponent(this.anaId7LovButton);
            this.componentEditable.addComponent(this.anaId7TextField);
            this.componentEditable.addComponent(this.anaId8LovButton);
            this.componentEditable.addComponent(this.anaId8TextField);
            this.componentEditable.addComponent(this.anaId9LovButton);
            this.componentEditable.addComponent(this.anaId9TextField);
            this.componentEditable.addComponent(this.crAccIdLovButton);
            this.componentEditable.addComponent(this.crAccIdTextField);
            this.componentEditable.addComponent(this.currIdComboBox);
            this.componentEditable.addComponent(this.currRateTextField);
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.descriptionTextArea);
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.drAccTypeComboBox);
            this.componentEditable.addComponent(this.drGlAccIdLovButton);
            this.componentEditable.addComponent(this.drGlAccIdTextField);
            this.componentEditable.addComponent(this.dueDateDatePicker);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.payModeComboBox);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.typeComboBox);
            this.componentEditable.addComponent(this.vouTypeTextField);
            this.componentEditable.addComponent(this.bankCurrIdComboBox);
            this.componentEditable.addComponent(this.bankCurrRateTextField);
            this.componentEditable.addComponent(this.payIdLovButton);
            this.componentEditable.addComponent(this.payIdTextField);
            this.componentEditable.addComponent(this.supplierCatIdLovButton);
            this.componentEditable.addComponent(this.suppliercatIdTextField);
            this.componentEditable.addComponent(this.suppliergroupIdLovButton);
            this.componentEditable.addComponent(this.suppliergroupIdTextField);
            this.componentEditable.addComponent(this.assignNoButton);
            this.componentEditable.addComponent(this.bankIdLovButton);
            this.componentEditable.addComponent(this.bankIdTextField);
            this.componentEditable.addComponent(this.chkDateDatePicker);
            // Replaces each table's placeholder model with an EpbTableModel. The casts directly
            // below, and in the rest of the class, depend on this replacement having happened.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appaydtlTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appaylineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appayotherTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appaytaxTable);
            // One formatter instance per format type is shared by every column and table that uses
            // it.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            final FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            // Wraps the amount formatter and takes the home context and the key SALEPRICE. The
            // detail and tax amount columns use this wrapper, while the line and other amount
            // columns use the plain amount formatter.
            final ConcealedRenderingConvertor amountConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "SALEPRICE", amountFormattingRenderingConvertor);

            {
                // Detail table renderers. DR_ACC_NAME uses the account-type-aware convertor, which
                // reads DR_ACC_ID from the row. The bank, sub-bank, project and department name
                // columns go through the shared convertor with the id as their cell value, because
                // the query selects each id again under its name alias.
                final EpbTableModel appaydtlEpbTableModel = (EpbTableModel) this.appaydtlTable.getModel();
                appaydtlEpbTableModel.registerRenderingConvertor("DR_ACC_NAME", this.customRenderingConvertorRefAcc);
                appaydtlEpbTableModel.registerRenderingConvertor("CHK_BANK_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("SUB_BANK_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("DUE_DATE", dateTimeFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("CHK_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("CURR_AMT", amountConcealedRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("HOME_AMT", amountConcealedRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("BANK_CURR_AMT", amountConcealedRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("BANK_HOME_AMT", amountConcealedRenderingConvertor);
                // Gives the model the home charset, org, location, app code and user as named
                // parameters. The same call ends each of the four blocks.
                this.registerParameters(appaydtlEpbTableModel);
            }

            {
                // Line table renderers. ACC_NAME uses the account-type-aware convertor, which
                // looks up the row's ACC_ID in the table chosen by the header's Dr Acc Type rather
                // than by a type column of the line. Key columns render as line numbers and amount
                // columns with the plain amount format.
                final EpbTableModel epbTableModel = (EpbTableModel) this.appaylineTable.getModel();
                epbTableModel.registerRenderingConvertor("ACC_NAME", this.customRenderingConvertorRefAcc);
                epbTableModel.registerRenderingConvertor("CONT_ACC_NAME", this.customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", this.customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DTL_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CLR_CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CLR_CURR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CLR_CURR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CLR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("GAINLOSS_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                this.registerParameters(epbTableModel);
            }

            {
                // Other table renderers. ACC_TYPE shows the NPOUTOTHER/ACC_TYPE system constant
                // for the stored code. ACC_NAME goes through the shared convertor rather than the
                // account-type-aware one, unlike the line table.
                final EpbTableModel appayotherEpbTableModel = (EpbTableModel) this.appayotherTable.getModel();
                appayotherEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("NPOUTOTHER", "ACC_TYPE"));
                appayotherEpbTableModel.registerRenderingConvertor("ACC_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("TERM_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("PAY_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CONT_ACC_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("EMP_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_SRC_AMT", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("SRC_AMT", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                this.registerParameters(appayotherEpbTableModel);
            }

            {
                // Tax table renderers. ACC_NAME has no convertor because the tax query selects a
                // stored ACC_NAME column, and getAccName fills it when ACC_ID changes.
                final EpbTableModel appaytaxEpbTableModel = (EpbTableModel) this.appaytaxTable.getModel();
                appaytaxEpbTableModel.registerRenderingConvertor("REF_DATE", dateFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("OINV_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("CURR_AMT", amountConcealedRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("AMT", amountConcealedRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("SRC_CURR_AMT", amountConcealedRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("SCR_AMT", amountConcealedRenderingConvertor);
                this.registerParameters(appaytaxEpbTableModel);
            }

            // Title and script generation, then the setup steps. Their order matters.
            // setupTriggers finds bindings that initComponents already bound. setupModules needs
            // the table models and toolbars prepared above. setupEditors calls defaultDrAccIdLov.
            // customizeUI reads the DOCDATE setting that rollStateMachine checks on later state
            // changes.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            this.setupTriggers();
            this.setupListeners();
            this.setupModules();
            this.setupEditors();
            // Per-user UI properties are applied before customizeUI, so the menu and toolbar
            // visibility set in customizeUI is applied after them.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            this.customizeUI();
            this.setupInputVerifiers();
            // Splitter styling comes last, once all panels exist.
            EpbApplicationUtility.customizeSplitPane(APPAYBHN.this.appaybhSplitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Cached DOCDATE system setting, read in customizeUI, with a null setting stored as N. When it
     * is Y, rollStateMachine makes the document date read-only while a document that already has a
     * document id is being edited. Until customizeUI runs, the value is N.
     */
    private String docdateSysSetting="N";

    //Cascading module
    private OnlineCascadingModule appaydtlOnlineCascadingModule;
    /**
     * One cascading module per table, created in setupModules. The detail module is the one handed
     * to the header module, and the line, other and tax modules are added to it as audience.
     */
    private OnlineCascadingModule appaylineOnlineCascadingModule;
    private OnlineCascadingModule appayotherOnlineCascadingModule;
    private OnlineCascadingModule appaytaxOnlineCascadingModule;
    //Document header module
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    //Menu module
    private FunctionModule functionModule;
    /**
     * These modules connect the function menu and the general function menu to the document header
     * module. Both are created at the end of setupModules.
     */
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Toolbars above each table; each is passed to its table's cascading module.
     */
    public EpbTableToolBar appaydtlEpbTableToolBar;
    public EpbTableToolBar appaylineEpbTableToolBar;
    public EpbTableToolBar appayotherEpbTableToolBar;
    public EpbTableToolBar appaytaxEpbTableToolBar;
    /**
     * Entity bean that every header binding targets. It is passed to the header module, which
     * loads and saves the document through it. Several methods read it directly: the currency
     * triggers and tax lookups take its docDate, AccNameTableCellRenderer its drAccType,
     * rollStateMachine its locId, and the Assign No dialog receives the bean itself.
     */
    private Appaybh componentBindingSource;
    /**
     * Read-only document id. rollStateMachine reads its text to decide whether the document date
     * may still be changed while editing.
     */
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    /**
     * Record navigation toolbar. Its component availability and document status flag are bound to
     * componentEditable and to the bean's statusFlg.
     */
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    /**
     * Turns the parameters into the header module's first state. Example: REC_KEY 100 with no list
     * and no EDITABLE gives the list [100], a synch of "100" and view mode. A missing REC_KEY
     * gives the list [null] and a new document. This method calls typeAutoControl and
     * defaultDrAccIdLov only on the view and edit paths, after the document has loaded.
     */
    private void postSetParameters() {
        // A non-null REC_KEY must be a BigDecimal; other numeric types fail the cast.
        BigDecimal recKey =(parameterMap.get("REC_KEY")==null)?null:(BigDecimal) parameterMap.get("REC_KEY");
        boolean editable =(parameterMap.get("EDITABLE")==null)?false:(Boolean) parameterMap.get("EDITABLE");
        List<BigDecimal> recKeyList =(parameterMap.get("REC_KEY_LIST")==null)?new ArrayList<BigDecimal>(): (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
        // With no list given, the list holds just the single key, which is null when no key was
        // passed.
        if (recKeyList.isEmpty()){
            recKeyList.add(recKey);
        }
        //Fill the rec-key list, even though it may only hold the single element added above.
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
        if (recKey==null){
            //No record is ready, doing new.
            onlineDocumentHeaderModule.doNew();
        }else{
            //Try to synch, if fail then doing new.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            // A failed synch shows the MSG_ID_6 message before a new document replaces the
            // requested one, so the user learns that the record was not opened.
            if (!synched){
                //Cannot synch, doing new.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBHN.class.getSimpleName(), "MSG_ID_6", "Synch failed",null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
            }else{
                // EDITABLE matters only after a successful synch. With no key, or after a failed
                // synch, a new document is started regardless of its value.
                if (editable){
                    //Synched and edit
                    onlineDocumentHeaderModule.doEdit();
                }else{
                    //Synched and view
                    onlineDocumentHeaderModule.doView();
                }
                // After loading, the combos hold the document's type and Dr Acc Type, so the
                // account locks and the DR_ACC_ID editor are set from the loaded values.
                typeAutoControl();
                defaultDrAccIdLov();
            }
        }
    }

    /**
     * Shows the post, undo post, cancel, undo cancel, purge and resequence menu items and the
     * first, last, next, previous and position controls of the toolbar. It hides the stock voucher
     * item, shows voucher preview, then caches the DOCDATE setting for rollStateMachine.
     */
    private void customizeUI() {
        //Show function menu items
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        //Show position navigation buttons
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        //Hide stock-related button on general function menu
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.previewVouMenuItem.setVisible(true);
        //Check doc-date setting
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // A missing DOCDATE setting counts as N, which skips the document-date lock in
        // rollStateMachine.
        docdateSysSetting = (docdateSysSetting==null)?"N":docdateSysSetting;
    }

    /**
     * Creates the four cascading modules, the document header module and the two menu modules.
     * Each cascading module gets its table model, toolbar, the home context and its table name.
     * Its four overrides forward to this class's per-table methods: doFactualQueryFor to load
     * rows, doGetFactualNewColumnToValueMappingFor for new-row defaults,
     * doGetFactualEditableColumnsFor for editable columns, and doColumnUpdatedFor after a cell
     * changes. A failure is logged and shown and leaves the later modules unset.
     */
    private void setupModules() {
        try {
            // Detail module on APPAYDTL; its overrides lead to the detail query, the new-row
            // defaults, the editable column list and the column-update handler.
            appaydtlOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appaydtlTable.getModel(), appaydtlEpbTableToolBar, applicationHomeVariable, "APPAYDTL") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppaydtl(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppaydtl(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppaydtl(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppaydtl(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Line module on APPAYLINE, wired to the line methods in the same pattern.
            appaylineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appaylineTable.getModel(), appaylineEpbTableToolBar, applicationHomeVariable, "APPAYLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppayline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppayline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppayline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppayline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Other module on APPAYOTHER, wired to the other-table methods in the same pattern.
            appayotherOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appayotherTable.getModel(), appayotherEpbTableToolBar, applicationHomeVariable, "APPAYOTHER") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppayother(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppayother(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppayother(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppayother(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Tax module on APPAYTAX, wired to the tax methods in the same pattern.
            appaytaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appaytaxTable.getModel(), appaytaxEpbTableToolBar, applicationHomeVariable, "APPAYTAX") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppaytax(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppaytax(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppaytax(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppaytax(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The line, other and tax modules become audience of the detail module. Only the
            // detail module is passed to the header module below, so the header reaches the other
            // three tables through it.
            appaydtlOnlineCascadingModule.addAudience(appaylineOnlineCascadingModule);
            appaydtlOnlineCascadingModule.addAudience(appayotherOnlineCascadingModule);
            appaydtlOnlineCascadingModule.addAudience(appaytaxOnlineCascadingModule);
            // Header module. It receives the navigation toolbar, the detail module, the bound
            // bean, the editable bean, the binding group and the home context. The overrides below
            // supply new entities, exit handling, line-item entities, state handling, save and
            // edit.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{appaydtlOnlineCascadingModule}, componentBindingSource,componentEditable,bindingGroup, applicationHomeVariable) {
                // New documents start from the defaults built in
                // doGetFactualNewEntityInstanceForDocumentHeaderModule.
                public Object getFactualNewEntityInstance() {
                    return APPAYBHN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Exit releases the convertor and table models before disposing the frame. The
                // frame's own close operation does nothing, so this override is where the frame is
                // disposed.
                public void exitUI() {
                    APPAYBHN.this.cleanUp();
                    APPAYBHN.this.dispose();
                }

                // The detail table's rows are the document's line items, typed as Appaydtl.
                public Class getFactualDocumentLineItemEntityClass() {
                    return Appaydtl.class;
                }

                // Builds Appaydtl instances from the detail model's raw data vector, matching
                // values to properties through the metadata of the model's last query.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) APPAYBHN.this.appaydtlTable.getModel();
                    java.sql.ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Appaydtl.class, metaData, dataVector);
                    return entityInstanceList;
                }

                // Transfer type reported to the header module: WO.
                public TransferType getFactualTransferType() {
                    return TransferType.WO;
                }

                // Two adjustments follow the base class's state change. With DOCDATE set to Y,
                // entering EDITING for a document that already has a non-blank id locks the
                // document date picker. Then, for any state, a non-empty location id on the bound
                // bean becomes the home location and the title is rebuilt, so the frame shows the
                // document's location rather than the login location.
                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    if (APPAYBHN.this.docdateSysSetting.equals("Y")){
                        if (State.EDITING.equals(state)){
                            //When editing mode, controller the docdate non-editable
                            String docId = APPAYBHN.this.docIdTextField.getText();
                            if (docId!=null && docId.trim().length()>0){
                                APPAYBHN.this.docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    if (APPAYBHN.this.componentBindingSource.getLocId() != null && !"".equals(APPAYBHN.this.componentBindingSource.getLocId()) ){
                        APPAYBHN.this.applicationHomeVariable.setHomeLocId(APPAYBHN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(APPAYBHN.this, APPAYBHN.this.applicationHomeVariable);
                    }
                }

                // Save and edit let the base class act first and then reapply typeAutoControl, so
                // the E/F account locks are set after the base class has changed the components'
                // editability.
                @Override
                public boolean doSave() {
                    boolean isSuccess = super.doSave();
                    APPAYBHN.this.typeAutoControl();
                    return isSuccess;
                }

                @Override
                public boolean doEdit() {
                    boolean isSuccess = super.doEdit();
                    APPAYBHN.this.typeAutoControl();
                    return isSuccess;
                } 
            };
            // The menu modules are built last because they need the finished header module.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Builds a new header bean. Fixed defaults come first: status A, type A, pay mode A, Dr Acc
     * Type S, the current date and time, home currency at rate 1 for both the document and the
     * bank, the home employee and department, and the default voucher type. App settings then
     * override some of them. A failure returns a blank Appaybh, so the header module still
     * receives an instance.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Appaybh appaybh = new Appaybh();
            appaybh.setOrgId(applicationHomeVariable.getHomeOrgId());
            appaybh.setLocId(applicationHomeVariable.getHomeLocId());
            appaybh.setStatusFlg(new Character('A'));
            appaybh.setType(String.valueOf(new Character('A')));
            appaybh.setPayMode(new Character('A'));
            appaybh.setDrAccType(new Character('S'));
            appaybh.setUserId(applicationHomeVariable.getHomeUserId());
            appaybh.setDocDate(new Date(System.currentTimeMillis()));
            
            appaybh.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            appaybh.setCurrRate(new BigDecimal("1"));
            appaybh.setEmpId(applicationHomeVariable.getHomeEmpId());
            appaybh.setDeptId(applicationHomeVariable.getHomeDeptId());

            /*Default the bank currency to the home currency*/
            appaybh.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            appaybh.setBankCurrRate(new BigDecimal("1"));
            appaybh.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
            // Looks up the DEFACC row PAYMENTBANK for the home org as the credit account. The
            // DEFCRACC setting applied further down takes precedence over this value.
            Defacc defacc =(Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,"SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ",
                                        Arrays.asList(new Object[]{"PAYMENTBANK",applicationHomeVariable.getHomeOrgId()}));
            if (defacc!=null && defacc.getAccId() !=null && !"".equals(defacc.getAccId())){
                appaybh.setCrAccId(defacc.getAccId());
            }
            String defTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFTYPE");
            String defPayModeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFPAYMODE");
             // Type and pay mode are replaced by the first character of the DEFTYPE and DEFPAYMODE
             // settings, or by null when a setting is missing or empty. Example: a DEFTYPE of E
             // gives type E instead of the A set above, and an empty DEFPAYMODE gives pay mode
             // null.
             appaybh.setType((defTypeSetId !=null && !"".equals(defTypeSetId))? (defTypeSetId.substring(0, 1)):null);
             appaybh.setPayMode((defPayModeSetId !=null && !"".equals(defPayModeSetId))? (Character.valueOf(defPayModeSetId.charAt(0))):null);
             /*set default DrGlAcc, CrAcc, Bank for appaybh*/
            String defDrGlAccSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFDRGLACC");
            String defCrAccSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFCRACC");
            String defBankSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFBANKID");
             // The default Dr Gl account, credit account and bank come from their settings. A
             // missing or empty setting sets the field to null.
             appaybh.setDrGlAccId((defDrGlAccSetId !=null && !"".equals(defDrGlAccSetId))? defDrGlAccSetId: null);
             appaybh.setCrAccId((defCrAccSetId !=null && !"".equals(defCrAccSetId))? defCrAccSetId: null);
             appaybh.setBankId((defBankSetId !=null && !"".equals(defBankSetId))? defBankSetId: null);
             // The credit account balance starts at zero; crAccBalTextField shows it read-only.
             appaybh.setCrAccBal(new BigDecimal("0"));
            return appaybh;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Appaybh();
        }
    }
    /**
     * Popup for right-clicks on the line table. setupListeners adds the View source item to it.
     */
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem viewSourceMenu;

    /**
     * Wires the header triggers, the other-table selection listener and the data-model listeners
     * that refresh totals. Binding listeners fire when the bound component changes. The ones that
     * write other fields switch the group's UI triggers off first and back on afterwards, so their
     * own writes do not set off further triggers. The combo item listeners act only on SELECTED
     * events, because a change also delivers a DESELECTED event for the old item.
     */
    private void setupTriggers() {
        try {
        drAccTypeComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Changing Dr Acc Type replaces the DR_ACC_ID editor. DR_ACC_ID values already in
                // the rows are not cleared.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    defaultDrAccIdLov();
                }
            }
        });

        // Currency change: writes the rate for the new currency at the bean's document date into
        // the rate field.
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                        // perform the task
                        currRateTextField.setText(getCurrencyRate().toString());
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        EpbApplicationUtility.findBinding(currRateTextField, bindingGroup)
				.addBindingListener(new UiTriggerBindingListener() {

					@Override
					public void targetChanged(Binding binding,
							PropertyStateEvent event) {
						// disable all bindings
						Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility
								.turnOffUiTriggers(bindingGroup,
										currRateTextField);
						// re-enable all bindings
						EpbApplicationUtility
								.turnOnUiTriggers(bindingToListenersMapping);
					}
				});

        // Bank currency change: the same pattern, writing the bank rate field.
        EpbApplicationUtility.findBinding(bankCurrIdComboBox, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, bankCurrIdComboBox);
                        // perform the task
                        bankCurrRateTextField.setText(getBankCurrencyRate().toString());
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        EpbApplicationUtility.findBinding(bankCurrRateTextField, bindingGroup)
				.addBindingListener(new UiTriggerBindingListener() {

					@Override
					public void targetChanged(Binding binding,
							PropertyStateEvent event) {
						// disable all bindings
						Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility
								.turnOffUiTriggers(bindingGroup,
										bankCurrRateTextField);
						// re-enable all bindings
						EpbApplicationUtility
								.turnOnUiTriggers(bindingToListenersMapping);
					}
				});

        // Credit account change: bringUpRelatedBankAccInfomation copies the account's currency
        // into the bank currency and sets its rate.
        EpbApplicationUtility.findBinding(crAccIdTextField, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, crAccIdTextField);
                        // perform the task
                        bringUpRelatedBankAccInfomation();
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        // Pay mode change: bringUpAcc fills or clears the Dr Gl account.
        EpbApplicationUtility.findBinding(payModeComboBox, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, payModeComboBox);
                        // perform the task
                        bringUpAcc();
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        // Employee change: only an id that the EMP list accepts brings up the employee's
        // department. This listener does not switch triggers off itself, because
        // bringUpEmpInformation does so.
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        if (empIdLovButton.
                                getLov().
                                validateFromResultList(empIdTextField.getText())) {
                                bringUpEmpInformation();
                        }
                    }
                });

        // Type change: bringUpType fills the default account before typeAutoControl locks it, so
        // the locked field already holds the default.
        typeComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // perform the task
                    bringUpType();
                    typeAutoControl();
                }
            }
        });
        
        // Selecting exactly one row in the other table rebuilds its ACC_ID editor from that row's
        // ACC_TYPE. While the selection is still adjusting, or when several rows are selected, the
        // editor stays as it was. The view index is converted to a model index so a sorted table
        // does not pick the wrong row.
        appayotherTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                if (appayotherTable.getSelectedRows() != null && appayotherTable.getSelectedRows().length == 1) {
                    EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
                    int viewIndex = appayotherTable.getSelectedRows()[0];
                    int modelIndex = appayotherTable.convertRowIndexToModel(viewIndex);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    setupEditorsForAppayother(columnToValueMapping);
                }
            }
        });

        // Each time the detail data model reports its work done, the detail totals are recomputed.
        // The line and other tables below get the same treatment for their totals; the tax table
        // has none.
        EpbTableModel dtlEpbTableModel = (EpbTableModel) appaydtlTable.getModel();
        DataModel dtlDataModel = dtlEpbTableModel.getDataModel();
        dtlDataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateDtlTotals();
            }
        });

        EpbTableModel lineEpbTableModel = (EpbTableModel) appaylineTable.getModel();
        DataModel lineDataModel = lineEpbTableModel.getDataModel();
        lineDataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateLineTotals();
            }
        });

        EpbTableModel otherEpbTableModel = (EpbTableModel) appayotherTable.getModel();
        DataModel otherDataModel = otherEpbTableModel.getDataModel();
        otherDataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateOtherTotals();
            }
        });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Rate of the header currency on the bean's document date for the home org. The currency
     * trigger calls toString on the result.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    /**
     * The same lookup for the bank currency combo.
     */
    private BigDecimal getBankCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) bankCurrIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    /**
     * Fills the bank currency and rate from the credit account. An empty id, an id without an
     * ACCMAS row in the home org, or an account without a currency leaves both fields unchanged.
     */
    private void bringUpRelatedBankAccInfomation() {
        try {
            String accId = crAccIdTextField.getText();
            //return to initial state
            if (accId == null || "".equals(accId)) {
                return;
            }

            //validate account no.
            Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Accmas.class,
                    "SELECT * FROM ACCMAS " +
                    "WHERE ACC_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{accId, applicationHomeVariable.getHomeOrgId()}));

            //1. retrieve account currency id
            if (accmas != null) {
                // The account's currency is selected in the bank combo before the rate is read,
                // because getBankCurrencyRate takes the currency from the combo's selection. The
                // rate is written here as well, since this runs inside the credit account trigger
                // while the UI triggers are switched off.
                String currId = accmas.getCurrId();

                if (currId == null || "".equals(currId)) {
                    return;
                }

                //2. set bank currency id combo box
                bankCurrIdComboBox.setSelectedItem(currId);

                //3. retrieve bank currency rate
                BigDecimal currRate = getBankCurrencyRate();

                //4. set bank currency rate text field
                bankCurrRateTextField.setText(currRate.toString());
            } else {
                return;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * For type E or F, fetches the DEFACC row NPCONTACC for the home org and writes its account
     * into one header field. E fills the credit account and F fills the Dr Gl account; with no
     * row, that field is cleared. Any other type, or no selection, leaves both fields untouched.
     */
    private void bringUpType() {
        try {
 			String type = typeComboBox.getSelectedItem() == null ? null :typeComboBox.getSelectedItem().toString();
			if (type != null && (type.equals("E") || type.equals("F"))) {
				Defacc defacc = (Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,
						"SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ",
						Arrays.asList(new Object[] { "NPCONTACC",applicationHomeVariable.getHomeOrgId() }));
				if (type != null && type.equals("E")) {
					if (defacc != null) {
						crAccIdTextField.setText(defacc.getAccId());
					} else {
						crAccIdTextField.setText(null);
					}
				}else if (type != null && type.equals("F")) {
					if (defacc != null) {
						drGlAccIdTextField.setText(defacc.getAccId());
					} else {
						drGlAccIdTextField.setText(null);
					}
				} 
			} 
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Locks one account pair by type. E makes the credit account field read-only and disables its
     * button, and adds the Dr Gl pair back to componentEditable. F does the reverse. Any other
     * type, or none, adds both pairs back. doEdit and doSave call this after the base class has
     * acted, so these locks are applied last.
     */
    private void typeAutoControl() {
		String type = typeComboBox.getSelectedItem() == null ? null : typeComboBox.getSelectedItem().toString();
		if (type != null && (type.equals("E") || type.equals("F"))) {
			if (type != null && type.equals("E")) {
				crAccIdTextField.setEditable(false);
				crAccIdLovButton.setEnabled(false);
				componentEditable.addComponent(drGlAccIdTextField);
				componentEditable.addComponent(drGlAccIdLovButton);			
			} else if (type != null && type.equals("F")) {
				drGlAccIdTextField.setEditable(false);
				drGlAccIdLovButton.setEnabled(false);
				componentEditable.addComponent(crAccIdTextField);
				componentEditable.addComponent(crAccIdLovButton);
			}
        } else {
        	componentEditable.addComponent(crAccIdTextField);
        	componentEditable.addComponent(crAccIdLovButton);
        	componentEditable.addComponent(drGlAccIdTextField);
        	componentEditable.addComponent(drGlAccIdLovButton);
        }
    }
    
    
    /**
     * Chooses the detail table's DR_ACC_ID editor from the header's Dr Acc Type: G opens the
     * ACCMAS list, S SUPPLIER, C CUSTOMER and E EMP. An empty choice or any other code keeps the
     * editor already registered. It is called from setupEditors, postSetParameters and the Dr Acc
     * Type item listener.
     */
    private void defaultDrAccIdLov() {
        try {
            EpbTableModel appaydtlEpbTableModel = (EpbTableModel) appaydtlTable.getModel();

            // Nothing is chosen before a document is loaded (the binding clears the choice).
            String accType = drAccTypeComboBox.getSelectedItem() == null ? null : drAccTypeComboBox.getSelectedItem().toString();

            if (accType != null && !"".equals(accType)) {
                if ("G".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                } else if ("S".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
                } else if ("C".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
                } else if ("E".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Copies the employee's department into the header. Triggers are switched off first and
     * restored in finally, so the early returns for an empty id or an unknown employee still
     * switch them back on. An employee without a department leaves the department field as it was.
     */
    private void bringUpEmpInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            //check if the input text field is empty
            if (empId == null || empId.length() == 0) {
                return;
            }

            //look up the employee
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class,
                    "SELECT * FROM EP_EMP " +
                    "WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));

            //check if the emp id is valid
            if (epEmp == null) {
                return;
            }

            // Writing deptIdTextField also refreshes the department name through the READ binding
            // on its text.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                // finally, re-enable all bindings
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    /**
     * Sets the Dr Gl account from the pay mode unless the type is F, whose Dr Gl account comes
     * from bringUpType. Pay mode B takes the account of the DEFACC row APPREPAY for the home org,
     * or clears the field when the row is missing or its account is empty. Pay mode C clears the
     * field. Other pay modes leave it unchanged.
     */
    private void bringUpAcc() {
        try {
			String type = typeComboBox.getSelectedItem() == null ? null : typeComboBox.getSelectedItem().toString();
			if (type != null && type.equals("F")) {
				return;
			}else {
		        // The pay mode combo needs a selection here; a null selection fails on toString
		        // and the catch reports it.
		        if ("B".equals(payModeComboBox.getSelectedItem().toString())) {
		        	Defacc defacc = (Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,
							"SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ",
							Arrays.asList(new Object[] { "APPREPAY",applicationHomeVariable.getHomeOrgId() }));
					if (defacc!=null) {
						if (defacc.getAccId()!=null && !"".equals(defacc.getAccId())) {
								drGlAccIdTextField.setText(defacc.getAccId());
							}else {
								drGlAccIdTextField.setText(null);
							}
					}else {
						drGlAccIdTextField.setText(null);
					}					
		        }else if ("C".equals(payModeComboBox.getSelectedItem().toString())) {
		        	drGlAccIdTextField.setText(null);
		        }	
			} 
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
		}
	}

    /**
     * Builds the View source menu item with its text from message MSG_ID_7 and shows it on
     * right-clicks in the line table.
     */
    private void setupListeners() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    APPAYBHN.class.getSimpleName(), "MSG_ID_7",
                    "View source",
                    null);
            // The constructor's text is replaced straight away by the looked-up message text.
            viewSourceMenu = new JMenuItem("View Source");
            viewSourceMenu.setText(epMsg.getMsg());
            viewSourceMenu.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doViewSource(e);
                }
            });
            rightClickMenu.add(viewSourceMenu);

            //Action when right click in appaylineTable
            appaylineTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                // Shows the popup only for a right-button click while the line table has a
                // selected row and a selected column. The popup acts on the current selection,
                // which doViewSource reads again, and that may not be the row under the pointer.
                private void action(MouseEvent e) {
                    try {
                        int mods = e.getModifiers();
                        // BUTTON3_MASK in the modifiers marks the right button; any other click
                        // returns at once.
                        if ((mods & MouseEvent.BUTTON3_MASK) == 0) {
                            //Non-right-mouse-button clicked, do nothing
                            return;
                        }

                        int viewIndex = appaylineTable.getSelectedRow();
                        if (viewIndex < 0) {
                            //Nothing is selected, do nothing
                            return;
                        }

                        int modelIndex = appaylineTable.convertRowIndexToModel(viewIndex);
                        if (modelIndex < 0 || modelIndex >= appaylineTable.getRowCount()) {
                            //Invalid selection, do nothing
                            return;
                        }

                        int columnIndex = appaylineTable.getSelectedColumn();
                        if (columnIndex >= 0) {
                            //Show popup menu
                            rightClickMenu.show(appaylineTable, e.getX(), e.getY());
                        }

                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });



        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each of the twenty header id fields listed, including the ten analysis ids, is validated
     * against the list of its LOV button.
     */
    private void setupInputVerifiers() {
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(crAccIdTextField, crAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(drGlAccIdTextField, drGlAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vouTypeTextField, vouTypeLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppliergroupIdTextField, suppliergroupIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppliercatIdTextField, supplierCatIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(payIdTextField, payIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(bankIdTextField, bankIdLovButton);
    }

    /**
     * Opens the source document of the selected line row in that document's own application. The
     * row needs SRC_CODE, SRC_REC_KEY and SRC_LOC_ID, and a missing or empty one ends the method
     * without a message. The call receives a copy of the home context with the source location and
     * app code, and REC_KEY as its only parameter.
     */
    private void doViewSource(ActionEvent evt) {
        try {
            EpbTableModel npoutlineEpbTableModel = (EpbTableModel) appaylineTable.getModel();
            int viewIndex = appaylineTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = appaylineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= appaylineTable.getRowCount()) {
                return;
            }
            int columnIndex = appaylineTable.getSelectedColumn();
            if (columnIndex < 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = npoutlineEpbTableModel.getColumnToValueMapping(modelIndex);
            // A row without SRC_REC_KEY, or with an empty one, has no source to open.
            if (columnToValueMapping == null || columnToValueMapping.get("SRC_REC_KEY") == null || columnToValueMapping.get("SRC_REC_KEY").toString().length() == 0) {
                return;
            }
            String appCode = columnToValueMapping.get("SRC_CODE") == null ? null : (String) columnToValueMapping.get("SRC_CODE");
            // SRC_REC_KEY can arrive as BigInteger or BigDecimal. A BigInteger 57 becomes
            // BigDecimal 57; any other non-null type must already be a BigDecimal.
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : (columnToValueMapping.get("SRC_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_REC_KEY"));
            String locId = columnToValueMapping.get("SRC_LOC_ID") == null ? null : (String) columnToValueMapping.get("SRC_LOC_ID");
            if (appCode == null || recKey == null || locId == null || appCode.length() == 0 || locId.length() == 0) {
                return;
            }
            // A separate context is built so the opened application gets the source location
            // without changing this frame's own home context.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            if (locId != null && !"".equals(locId)) {
                modifiedApplicationHomeVariable.setHomeLocId(locId);
            }
            columnToValueMapping.put("REC_KEY", recKey);
            modifiedApplicationHomeVariable.setHomeAppCode(appCode);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            // The source application opens with that context and key, and this frame stays open as
            // it is.
            EpbApplicationUtility.callEpbApplication(appCode, parameters, modifiedApplicationHomeVariable);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Renders an account name looked up according to the account type (G, C, S or E)
    private final class AccNameTableCellRenderer extends DefaultTableCellRenderer {

        /**
         * When true, the account type comes from the header bean's drAccType. When false, it comes
         * from ACC_TYPE of the first selected row of the line table, which is the same for every
         * cell painted.
         */
        private final boolean takeHeaderForReference;
        /**
         * Each lookup renderer maps an entity's id property to its name property and limits the
         * query to the home org. The employee renderer also requires statusFlg A.
         */
        private final PostQueryRenderer accmasNamePostQueryRenderer = new PostQueryRenderer("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        private final PostQueryRenderer customerNamePostQueryRenderer = new PostQueryRenderer("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        private final PostQueryRenderer supplierNamePostQueryRenderer = new PostQueryRenderer("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        private final PostQueryRenderer empNamePostQueryRenderer = new PostQueryRenderer("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId", "statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(), new Character('A')});
            }
        };

        /**
         * Delegates to one of the four lookup renderers by account type: G uses Accmas, C
         * Customer, S Supplier and E EpEmp. Any other value, null included, uses the plain
         * renderer. A failure, such as reading the line table with nothing selected, is logged and
         * shown, and the plain renderer is used.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                Character drAccType;
                if (takeHeaderForReference) {
                    drAccType = componentBindingSource.getDrAccType();
                } else {
                    EpbTableModel epbTableModel = (EpbTableModel) appaylineTable.getModel();
                    int viewIndex = appaylineTable.getSelectedRows()[0];
                    int modelIndex = appaylineTable.convertRowIndexToModel(viewIndex);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    drAccType = columnToValueMapping.get("ACC_TYPE") == null ? null : (Character) columnToValueMapping.get("ACC_TYPE");
                }
                if (new Character('G').equals(drAccType)) {
                    return accmasNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else if (new Character('C').equals(drAccType)) {
                    return customerNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else if (new Character('S').equals(drAccType)) {
                    return supplierNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else if (new Character('E').equals(drAccType)) {
                    return empNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else {
                    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }

        public AccNameTableCellRenderer(boolean takeHeaderForReference) {
            this.takeHeaderForReference = takeHeaderForReference;
        }
    }

    /**
     * Registers five named parameters (CHARSET, ORG_ID, LOC_ID, APP_CODE, USER_ID) with the values
     * the home context holds at the time of the call. postInit calls it once per table.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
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
     * Registers the cell editors. The detail table gets LOVs for project, CHK_BANK_ID, sub-bank,
     * department and both currencies, plus a flag combo. The other table gets the ACC_TYPE
     * constant combo, LOVs for terms, pay type, project, contra account, department, employee, tax
     * and currency, a date picker and ten analysis LOVs. The tax table gets a sign combo and LOVs
     * for account, input tax and currency.
     */
    private void setupEditors() {
        try {
            EpbTableModel appaydtlEpbTableModel = (EpbTableModel) appaydtlTable.getModel();
            // Runs first. While the Dr Acc Type combo has no selection it registers nothing, and
            // the DR_ACC_ID editor then comes later from postSetParameters or the item listener.
            defaultDrAccIdLov();
            appaydtlEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("CHK_BANK_ID", new GeneralLovTextField("BANKMAS", applicationHomeVariable));
            // The sub-bank LOV is given the column name CHK_BANK_ID, which ties its list to the
            // CHK_BANK_ID value of the row being edited.
            appaydtlEpbTableModel.registerEditorComponent("SUB_BANK_ID", new TableModelRowParameterLovTextField("BANKMASSUB", applicationHomeVariable, "CHK_BANK_ID"));
            appaydtlEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("BLOCK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("BANK_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

            EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
            epbTableModel.registerEditorComponent("ACC_TYPE", new GeneralSystemConstantComboBox("NPOUTOTHER", "ACC_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));

            // One date picker serves both DUE_DATE and BASELINE_DATE; a JTable edits one cell at a
            // time, so the two columns can share the component.
            JXDatePicker dateJXDatePicker = new JXDatePicker();
            epbTableModel.registerEditorComponent("DUE_DATE", dateJXDatePicker);
            epbTableModel.registerEditorComponent("BASELINE_DATE", dateJXDatePicker);
            epbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("TAX", applicationHomeVariable));
            epbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

            EpbTableModel appaytaxEpbTableModel = (EpbTableModel) appaytaxTable.getModel();
            // TAX_SIGN is chosen from + and -; new tax rows start with the Character '+'.
            JComboBox taxSignJComboBox = new JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");
            appaytaxEpbTableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            appaytaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            appaytaxEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            appaytaxEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Chooses the other table's ACC_ID editor from a row's ACC_TYPE, using the same codes as
     * defaultDrAccIdLov: G ACCMAS, S SUPPLIER, C CUSTOMER, E EMP. The editor is registered per
     * column, so the choice made for one row applies to ACC_ID in every row until another single
     * row is selected. Null, empty or other types keep the current editor. ACC_TYPE must be a
     * String here.
     */
    private void setupEditorsForAppayother(Map<String, Object> columnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
            String accType = (columnToValueMapping.get("ACC_TYPE") == null) ? null : (String) columnToValueMapping.get("ACC_TYPE");
            if (accType == null || "".equals(accType)) {
            } else if ("G".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            } else if ("S".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            } else if ("C".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            } else if ("E".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Releases resources before dispose: closes the shared name convertor, then cleans the tax,
     * other and line table models.
     */
    private void cleanUp() {
        try {
            this.customRenderingConvertor.close();
            ((EpbTableModel) this.appaytaxTable.getModel()).cleanUp();
            ((EpbTableModel) this.appayotherTable.getModel()).cleanUp();
            ((EpbTableModel) this.appaylineTable.getModel()).cleanUp();
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reacts to one changed detail cell. The row mapping is copied so the module's own mapping
     * stays untouched, then the copy is adjusted and written back with setRow. For an id column,
     * the id is copied into its name column, which the name convertor renders. CURR_AMT recomputes
     * HOME_AMT from the header rate, and BANK_CURR_AMT recomputes BANK_HOME_AMT from the bank
     * rate, each followed by fresh totals. Example: CURR_AMT 100 at header rate 7.8 gives HOME_AMT
     * 780 after home rounding.
     */
    private void doColumnUpdatedForAppaydtl(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel dtlEpbTableModel = (EpbTableModel) this.appaydtlTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("DR_ACC_ID".equals(columnName)) {
                columnToValueMapping.put("DR_ACC_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("CHK_BANK_ID".equals(columnName)) {
                columnToValueMapping.put("CHK_BANK_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("SUB_BANK_ID".equals(columnName)) {
                columnToValueMapping.put("SUB_BANK_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                this.calculateAppaydtlHomeAmt(columnToValueMapping);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
                calculateDtlTotals();
            } else if ("BANK_CURR_AMT".equals(columnName)) {
                this.calculateAppaydtlBankHomeAmt(columnToValueMapping);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
                calculateDtlTotals();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }



    /**
     * Handles ACC_ID, whose id is copied into ACC_NAME for the renderer, and CLR_CURR_OPEN_AMT,
     * the only amount column users can edit in this table. For the amount, CLR_OPEN_AMT,
     * SRC_CLR_CURR_AMT and SRC_CLR_AMT are stored in the copy before calculateGainlossAmt reads
     * them. The row is then written back and the line totals refreshed.
     */
    private void doColumnUpdatedForAppayline(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaylineTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CLR_CURR_OPEN_AMT".equals(columnName)) {
                // Example: CURR_OPEN_AMT 100, OPEN_AMT 780, CURR_RATE 7.8, header rate 7.9, DR 0,
                // CR 780, and 40 entered. CLR_OPEN_AMT is 40 × 7.8 = 312 and SRC_CLR_CURR_AMT is
                // 40. SRC_CLR_AMT is 40 × 7.9 = 316 because CR exceeds DR. GAINLOSS_AMT is 312 −
                // 316 = −4. Home rounding applies to the products.
                BigDecimal clrOpenAmt = getClrOpenAmt(columnToValueMapping);
                columnToValueMapping.put("CLR_OPEN_AMT", clrOpenAmt);                
                // SRC_CLR_CURR_AMT takes the cleared amount itself, re-parsed without commas; a
                // null cleared amount makes it null.
                BigDecimal clr_curr_open_quantity = columnToValueMapping.get("CLR_CURR_OPEN_AMT")==null ? null : new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", ""));
                columnToValueMapping.put("SRC_CLR_CURR_AMT", clr_curr_open_quantity);
                BigDecimal srcClrAmt = getSrcClrAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_CLR_AMT", srcClrAmt);
                calculateGainlossAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateLineTotals();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Reacts to one changed other-table cell on a copy of the row. Id columns copy the id into
     * their name column, and TAX_ID looks up TAX_RATE at the document date. The currency, rate and
     * amount columns keep DR and CR in step with CURR_DR, CURR_CR and CURR_RATE, then refresh the
     * other totals.
     */
    private void doColumnUpdatedForAppayother(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping
    ) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.appayotherTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CONT_ACC".equals(columnName)) {
                columnToValueMapping.put("CONT_ACC_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_ID".equals(columnName)) {
                columnToValueMapping.put("PAY_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TERM_ID".equals(columnName)) {
                columnToValueMapping.put("TERM_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ACC_TYPE".equals(columnName)) {
                // Changing the account type voids the chosen account, so its id and name are
                // cleared and the editors are rebuilt for the new type.
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("ACC_NAME", null);
                setupEditorsForAppayother(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                // The rate for the new TAX_ID is read at the date in the document date picker; a
                // failed lookup stores null.
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("CURR_ID".equals(columnName)) {
                // A new currency looks up its rate at the picker's document date and converts both
                // sides again. A side whose currency amount is empty keeps its DR or CR unchanged.
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                calculateCr(columnToValueMapping);
                calculateDr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }else if ("CURR_RATE".equals(columnName)) {
                // A null rate counts as zero. A zero rate clears all four amounts, and any other
                // rate recomputes both sides. Example: rate 7.8 with CURR_DR 50 gives DR 390.
                final BigDecimal currRate = columnToValueMapping.get("CURR_RATE")==null ? new BigDecimal("0") :
                    (BigDecimal)columnToValueMapping.get("CURR_RATE");
                if(currRate.compareTo(new BigDecimal("0"))==0){
                    columnToValueMapping.put("CURR_DR", null);
                    columnToValueMapping.put("CURR_CR", null);
                    columnToValueMapping.put("DR", null);
                    columnToValueMapping.put("CR", null);
                }else{
                    calculateCr(columnToValueMapping);
                    calculateDr(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }else if ("CURR_CR".equals(columnName)) {
                // Entering a credit amount clears the debit side first, so a row carries a debit
                // or a credit but not both; the CURR_DR branch below mirrors this. Example:
                // CURR_CR 20 at rate 7.8 sets CR 156 and makes CURR_DR and DR null.
                columnToValueMapping.put("CURR_DR", null);
                columnToValueMapping.put("DR", null);
                calculateCr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }else if ("CURR_DR".equals(columnName)) {
                columnToValueMapping.put("CURR_CR", null);
                columnToValueMapping.put("CR", null);
                calculateDr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reacts to one changed tax cell on a copy of the row. ACC_ID fetches ACC_NAME from ACCMAS and
     * TAX_ID looks up TAX_RATE. CURR_ID, CURR_RATE, CURR_AMT and SRC_CURR_AMT recompute the home
     * amounts AMT and SRC_AMT. Tax rows have no totals to refresh.
     */
    private void doColumnUpdatedForAppaytax(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaytaxTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                getAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getAppaytaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // The new rate goes into the copy before AMT and SRC_AMT are computed, since both
                // read CURR_RATE from it. Example: CURR_AMT 50 at rate 7.8 gives AMT 390, and an
                // empty SRC_CURR_AMT makes SRC_AMT null.
                BigDecimal currRate = getAppaytaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);

                BigDecimal amt = getAppaytaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);

                BigDecimal srcAmt = getAppaytaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                BigDecimal amt = getAppaytaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);

                BigDecimal srcAmt = getAppaytaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                BigDecimal amt = getAppaytaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                BigDecimal srcAmt = getAppaytaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the detail rows whose MAS_REC_KEY equals the reference REC_KEY, sorted on REC_KEY.
     * Each id column is selected a second time under its name alias (DR_ACC_ID AS DR_ACC_NAME and
     * so on), which the name convertors then render. A reference without a BigDecimal REC_KEY
     * returns before cleanUp, so the rows already in the table stay.
     */
    private void doFactualQueryForAppaydtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaydtlTable.getModel();
            // The model is emptied before querying so rows of the previous document do not remain.
            epbTableModel.cleanUp();//clear table model first
            final String appaydtl_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYDTL",
                    new String[]{
                        "LINE_NO", "DR_ACC_ID","DR_ACC_ID AS DR_ACC_NAME","CURR_ID", "CURR_AMT", "HOME_AMT", "BANK_CURR_ID", "BANK_CURR_AMT", "BANK_HOME_AMT", "CHK_ID",
                        "CHK_BANK_ACC", "CHK_TITLE","CHK_BANK_ID","CHK_BANK_ID AS CHK_BANK_NAME", "DUE_DATE", "PROJ_ID","PROJ_ID AS PROJ_NAME", "DEPT_ID","DEPT_ID AS DEPT_NAME", 
                        "BLOCK_FLG", "AMT_SPELL", "REMARK","MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "CHK_REC_KEY", "SUB_BANK_ID", "SUB_BANK_ID AS SUB_BANK_NAME"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"REC_KEY"}, new boolean[]{true});

            // A null SQL from the assembler ends the method with the table already emptied.
            if (appaydtl_sql == null) {
                return;
            }

            epbTableModel.query(appaydtl_sql);
            
            System.out.println("appaydtl sql:" + appaydtl_sql);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the line rows for the reference REC_KEY, sorted on LINE_NO then REC_KEY. ACC_ID,
     * CONT_ACC and SRC_CODE are duplicated under name aliases, and the SRC_ columns supply
     * doViewSource.
     */
    private void doFactualQueryForAppayline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaylineTable.getModel();
            epbTableModel.cleanUp();//clear table model first
            final String appayline_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYLINE",
                    new String[]{
                        "LINE_NO", "ITEM_DATE", "ACC_ID", "ACC_ID AS ACC_NAME","DESCRIPTION", "ITEM_REF", "CURR_ID",
                        "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "CURR_OPEN_AMT", "OPEN_AMT", "CLR_CURR_OPEN_AMT", "CLR_OPEN_AMT",
                        "SRC_CLR_CURR_AMT", "SRC_CLR_AMT", "GAINLOSS_AMT", "REMARK", "REF_ID", "CONT_ACC","CONT_ACC AS CONT_ACC_NAME", "REF1", "REF2", "REF3", "REF4", "SRC_CODE","SRC_CODE AS SRC_CODE_NAME", 
                        "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "DTL_REC_KEY", "REC_KEY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            if (appayline_sql == null) {
                return;
            }

            epbTableModel.query(appayline_sql);
            System.out.println("appayline sql:" + appayline_sql);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the other rows for the reference key, sorted on LINE_NO then REC_KEY. It brings name
     * aliases for account, terms, pay type, contra account, employee, project and department, plus
     * the ten analysis ids and the audit columns.
     */
    private void doFactualQueryForAppayother(Map<String, Object> referenceColumnToValueMapping
    ) {
        try {
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appayotherTable.getModel();
            epbTableModel.cleanUp();//clear table model first
            final String appayother_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYOTHER",
                    new String[]{
                        "LINE_NO", "ACC_TYPE", "ACC_ID","ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "REMARK", "BASELINE_DATE", "TERM_ID","TERM_ID AS TERM_NAME", "TERMS", "DUE_DATE", "PAY_ID","PAY_ID AS PAY_NAME", "PAY_REF", 
                        "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC","CONT_ACC AS CONT_ACC_NAME", "REF_ID", "EMP_ID","EMP_ID AS EMP_NAME", "PROJ_ID","PROJ_ID AS PROJ_NAME", "DEPT_ID","DEPT_ID AS DEPT_NAME", 
                        "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", 
                        "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            if (appayother_sql == null) {
                return;
            }

            epbTableModel.query(appayother_sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the tax rows for the reference key, sorted on REC_KEY. ACC_NAME here is a real column,
     * not an alias, which is why getAccName fills it when ACC_ID changes.
     */
    private void doFactualQueryForAppaytax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaytaxTable.getModel();
            epbTableModel.cleanUp();//clear table model first
            final String appaytax_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYTAX",
                    new String[]{
                        "ACC_ID","ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "AMT", 
                        "SRC_CURR_AMT", "SRC_AMT", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4", "REMARK", "OINV_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"REC_KEY"}, new boolean[]{true});

            if (appaytax_sql == null) {
                return;
            }

            epbTableModel.query(appaytax_sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    //</editor-fold>

   
   
    private String[] doGetFactualEditableColumnsForAppaydtl(Map<String, Object> referenceColumnToValueMapping) {
        // Editable detail columns. HOME_AMT, BANK_HOME_AMT, the name aliases and the key columns
        // are left out, so their values come only from queries, new-row defaults and
        // doColumnUpdatedForAppaydtl.
        try {
            String[] factualEditableColumns = new String[]{"LINE_NO", "DR_ACC_ID", "CURR_ID", "CURR_AMT", "BANK_CURR_ID", "BANK_CURR_AMT", "CHK_ID", "CHK_BANK_ACC", "CHK_TITLE", "CHK_BANK_ID", "DUE_DATE", "PROJ_ID", "DEPT_ID", "BLOCK_FLG", "AMT_SPELL", "SUB_BANK_ID","REMARK"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }
    

    /**
     * Of the line amounts only CLR_CURR_OPEN_AMT is editable, and it is the one amount column
     * doColumnUpdatedForAppayline reacts to; open amounts, rates, DR and CR come from the query.
     */
    private String[] doGetFactualEditableColumnsForAppayline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{"LINE_NO", "DESCRIPTION", "ITEM_REF", "CLR_CURR_OPEN_AMT", "REMARK", "REF_ID", "REF1", "REF2", "REF3", "REF4"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }
    

    /**
     * DR and CR are not in the list: users enter CURR_DR, CURR_CR and CURR_RATE, and
     * doColumnUpdatedForAppayother derives the home amounts.
     */
    private String[] doGetFactualEditableColumnsForAppayother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{"LINE_NO", "ACC_TYPE", "ACC_ID", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "REMARK", "BASELINE_DATE", "TERM_ID", "TERMS", "DUE_DATE", "PAY_ID", "PAY_REF", "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC", "REF_ID", "EMP_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }
    

    /**
     * AMT and SRC_AMT are derived and left out. ACC_NAME is editable, although an ACC_ID change
     * overwrites it.
     */
    private String[] doGetFactualEditableColumnsForAppaytax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{"ACC_ID", "ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "SRC_CURR_AMT", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4","REMARK"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }
    


    /**
     * Defaults for a new detail row. MAIN_REC_KEY and MAS_REC_KEY both take the reference's
     * REC_KEY, and REC_KEY is the negated current time in milliseconds as a temporary key. LINE_NO
     * is the row count plus one, so a table with 3 rows gives 4. The currencies come from the
     * header combos, all four amounts start at zero and BLOCK_FLG at N. If either combo has no
     * selection, toString fails and the catch returns an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppaydtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = new BigDecimal(appaydtlTable.getRowCount() + 1);                
            String currId = currIdComboBox.getSelectedItem().toString();
            String bankcurrId = bankCurrIdComboBox.getSelectedItem().toString();
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("HOME_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("BANK_CURR_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("BANK_HOME_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("BANK_CURR_ID", bankcurrId);
            columnToValueMapping.put("BLOCK_FLG",  new Character('N')); 

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Defaults for a new line row: MAIN_REC_KEY from the reference's MAIN_REC_KEY, MAS_REC_KEY
     * from its REC_KEY, a negated-time REC_KEY, LINE_NO from getAppLineNo over the LINE_NO column,
     * and the home currency at rate 1.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppayline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
             BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(appaylineTable,"LINE_NO");
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");

            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);  

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Defaults for a new other row: keys as for line rows, LINE_NO as row count plus one, home
     * currency at rate 1, and ACC_TYPE G, so selecting the row gives ACC_ID the ACCMAS list. The
     * header description is copied as the line description.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppayother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = new BigDecimal(appayotherTable.getRowCount() + 1);                
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            String accType = "G";
            String description = descriptionTextArea.getText();
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate); 
            columnToValueMapping.put("ACC_TYPE", "G");
            columnToValueMapping.put("DESCRIPTION", description);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    

    /**
     * Defaults for a new tax row. Currency and rate come from the reference when present;
     * otherwise the home currency and its rate on the current date, not the document date, are
     * used. CURR_AMT is taken from the reference. AMT equals it only when the currency is the home
     * currency and both rate and amount exist. Example: home currency with CURR_AMT 200 gives AMT
     * 200, while a foreign currency leaves AMT unset. TAX_SIGN starts at + and REF_DATE at the
     * current time.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppaytax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            {
                if (currId == null || currId.length() == 0) {
                    currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                }
            }
            BigDecimal currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            {
                if (currRate == null) {
                currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, new Date());
                }
            }
            BigDecimal currAmt = (BigDecimal) referenceColumnToValueMapping.get("CURR_AMT");
            Character taxSign = new Character('+');
            if (currRate != null && currAmt != null) {
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    columnToValueMapping.put("AMT", currAmt);
                }
            }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("CURR_AMT", currAmt);
            columnToValueMapping.put("TAX_SIGN", taxSign);
            columnToValueMapping.put("REF_DATE", new Date());
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Home value of the cleared amount. Amounts count only when the mapping holds BigDecimal
     * values; the rate may be any non-empty value whose text parses. When the cleared currency
     * amount equals the open currency amount, the stored OPEN_AMT is returned as is, so a full
     * clearance matches the home open amount exactly. Otherwise the result is CLR_CURR_OPEN_AMT ×
     * CURR_RATE with home rounding, or null if either is missing. Example: open 100, cleared 100,
     * OPEN_AMT 779.99 returns 779.99; cleared 40 at 7.8 returns 312.
     */
    private BigDecimal getClrOpenAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currOpenAmt = ((columnToValueMapping.get("CURR_OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("CURR_OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            BigDecimal openAmt = ((columnToValueMapping.get("OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            BigDecimal clrCurrOpenAmt = ((columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("CLR_CURR_OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") != null && !(columnToValueMapping.get("CURR_RATE")).toString().equals("")
                    ? new BigDecimal(((columnToValueMapping.get("CURR_RATE")).toString()).replaceAll(",", "")) : null);         
            if (currOpenAmt != null && clrCurrOpenAmt != null) {
                if (currOpenAmt.compareTo(clrCurrOpenAmt) == 0) {
                    return openAmt;
                }
            } 
            BigDecimal clrOpenAmt = (clrCurrOpenAmt != null && currRate != null
                    ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrCurrOpenAmt.multiply(currRate))
                    : null);
            return clrOpenAmt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Home value of the cleared amount at a rate chosen by the line's side. When DR exceeds CR,
     * the line's own CURR_RATE is used; otherwise the header rate from currRateTextField is used.
     * A null DR or CR counts as zero. Example with cleared 40, line rate 7.8 and header rate 7.9:
     * a line with DR 780 and CR 0 gives 312, and a line with CR 780 gives 316.
     */
    private BigDecimal getSrcClrAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal clrCurrOpenAmt = ((columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("CLR_CURR_OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            BigDecimal cr;
            {
                if (columnToValueMapping.get("CR") == null) {
                    cr = BigDecimal.ZERO;
                } else{
                    cr = (BigDecimal)columnToValueMapping.get("CR");
                }
            }
            BigDecimal dr;
            {
                if (columnToValueMapping.get("DR") == null) {
                    dr = BigDecimal.ZERO;
                } else{
                    dr = (BigDecimal)columnToValueMapping.get("DR");
                }
            }
            String currRateStr = currRateTextField.getText();
            BigDecimal currRate = (currRateStr != null && !currRateStr.equals("")
                    ? new BigDecimal((currRateStr.toString()).replaceAll(",", "")) : null);
            BigDecimal lineCurrRate = (columnToValueMapping.get("CURR_RATE") != null && !(columnToValueMapping.get("CURR_RATE")).toString().equals("")
                    ? new BigDecimal(((columnToValueMapping.get("CURR_RATE")).toString()).replaceAll(",", "")) : null);     
            BigDecimal srcClrAmt;            
            if(dr.subtract(cr).compareTo(BigDecimal.ZERO)>0){
                srcClrAmt = (clrCurrOpenAmt != null && currRate != null
                    ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrCurrOpenAmt.multiply(lineCurrRate))
                    : null);
            } else{
                srcClrAmt = (clrCurrOpenAmt != null && currRate != null
                    ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrCurrOpenAmt.multiply(currRate))
                    : null);
            }
            return srcClrAmt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Tax rate of the row's TAX_ID for the home org at the date in the document date picker; a
     * non-String TAX_ID is passed on as null.
     */
    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String
                    ? (String) columnToValueMapping.get("TAX_ID") : null);
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Rate of the row's CURR_ID for the home org at the picker's document date; a non-String
     * CURR_ID is passed on as null.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String
                    ? (String) columnToValueMapping.get("CURR_ID") : null);
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * HOME_AMT = CURR_AMT × header rate, with home rounding. A CURR_AMT that is not a BigDecimal
     * counts as zero, and an empty rate text counts as zero. Commas are stripped from the text, so
     * "1,234.5" reads as 1234.5. Example: 250 at 7.8 gives 1950.
     */
    private void calculateAppaydtlHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currAmt = ((columnToValueMapping.get("CURR_AMT") instanceof BigDecimal) ? new BigDecimal((columnToValueMapping.get("CURR_AMT").toString()).replaceAll(",", "")) : BigDecimal.ZERO);
            BigDecimal currRate = ((currRateTextField.getText().equals("") ? BigDecimal.ZERO : new BigDecimal((currRateTextField.getText()).replaceAll(",", ""))));

            if (currAmt != null && currRate != null) { 
                BigDecimal tempHomeAmt = currAmt.multiply(currRate);
                BigDecimal homeAmt = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), tempHomeAmt);               
                columnToValueMapping.put("HOME_AMT", homeAmt);
            }   
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
 
    
    /**
     * BANK_HOME_AMT = BANK_CURR_AMT × bank rate text, with the same zero defaults and comma
     * handling as calculateAppaydtlHomeAmt.
     */
    private void calculateAppaydtlBankHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currAmt = ((columnToValueMapping.get("BANK_CURR_AMT") instanceof BigDecimal) ? new BigDecimal((columnToValueMapping.get("BANK_CURR_AMT").toString()).replaceAll(",", "")) : BigDecimal.ZERO);
            BigDecimal bankCurrRate = ((bankCurrRateTextField.getText().equals("") ? BigDecimal.ZERO : new BigDecimal((bankCurrRateTextField.getText()).replaceAll(",", ""))));

            if (currAmt != null && bankCurrRate != null) { 
                BigDecimal tempHomeAmt = currAmt.multiply(bankCurrRate);
                BigDecimal bankHomeAmt = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), tempHomeAmt);               
                columnToValueMapping.put("BANK_HOME_AMT", bankHomeAmt);
            }   
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Plain read-only total fields filled by the calculate...Totals methods; they are not bound to
     * the bean.
     */
    public JTextField totalAmtTextField;
    public JTextField totalBankCurrAmtTextField;
    public JTextField totalBankHomeAmtTextField;
    public JTextField totalCrTextField;
    public JTextField totalCurrAmtDtlTextField;
    public JTextField totalCurrAmtTextField;
    public JTextField totalDrTextField;
    public JTextField totalHomeAmtTextField;
    public JTextField totalSubstractTextField;

    /**
     * CR = CURR_CR × CURR_RATE with home rounding, for example 20 × 7.8 = 156. When either input
     * is missing, CR keeps its value, so callers that need it cleared put null themselves, as the
     * CURR_DR branch and the zero-rate branch do.
     */
    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currCr != null && currRate != null) {
                BigDecimal cr = currCr.multiply(currRate);
                BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
                columnToValueMapping.put("CR", crRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Debit counterpart of calculateCr: DR = CURR_DR × CURR_RATE, rounded, and left unchanged when
     * either input is missing.
     */
    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currDr != null && currRate != null) {
                BigDecimal dr = currDr.multiply(currRate);
                BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
                columnToValueMapping.put("DR", drRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Gain or loss of a line. It is zero when DR exceeds CR. Otherwise it is CLR_OPEN_AMT −
     * SRC_CLR_AMT when both are present, for example 312 − 316 = −4. If either is missing,
     * GAINLOSS_AMT keeps its value.
     */
    private void calculateGainlossAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal clrOpenAmt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal srcClrAmt = columnToValueMapping.get("SRC_CLR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("SRC_CLR_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal cr = columnToValueMapping.get("CR") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("CR");
            BigDecimal dr = columnToValueMapping.get("DR") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("DR");
            
            if (dr.subtract(cr).compareTo(BigDecimal.ZERO) > 0) {   
                columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
            } else {
                if (clrOpenAmt != null && srcClrAmt != null) {
                    BigDecimal gainlossAmt = clrOpenAmt.subtract(srcClrAmt);
                    columnToValueMapping.put("GAINLOSS_AMT", gainlossAmt);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums CURR_AMT, HOME_AMT, BANK_CURR_AMT and BANK_HOME_AMT over all detail rows, counting
     * non-BigDecimal cells as zero. It rounds the two home totals and writes all four in the
     * shared amount format. The fields are cleared first, so a failure part way leaves them blank.
     * Example: rows of 100 and 50 show 150 as the currency total.
     */
    private void calculateDtlTotals() {
        try {
            clearDtlTotals();
            EpbTableModel epbTableModel = (EpbTableModel) appaydtlTable.getModel();
            BigDecimal totalCurrAmt = BigDecimal.ZERO;
            BigDecimal totalHomeAmt = BigDecimal.ZERO;
            BigDecimal totalBankCurrAmt = BigDecimal.ZERO;
            BigDecimal totalBankHomeAmt = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal homeAmt = columnToValueMapping.get("HOME_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("HOME_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal bankCurrAmt = columnToValueMapping.get("BANK_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("BANK_CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal bankHomeAmt = columnToValueMapping.get("BANK_HOME_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("BANK_HOME_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalHomeAmt = totalHomeAmt.add(homeAmt);
                totalBankCurrAmt = totalBankCurrAmt.add(bankCurrAmt);
                totalBankHomeAmt = totalBankHomeAmt.add(bankHomeAmt);
            }
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            String totalHomeAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalHomeAmt));
            String totalBankCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalBankCurrAmt);
            String totalBankHomeAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalBankHomeAmt));
            totalCurrAmtDtlTextField.setText(totalCurrAmtString);
            totalHomeAmtTextField.setText(totalHomeAmtString);
            totalBankCurrAmtTextField.setText(totalBankCurrAmtString);
            totalBankHomeAmtTextField.setText(totalBankHomeAmtString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private void clearDtlTotals() {
        try {
            totalCurrAmtDtlTextField.setText(null);
            totalHomeAmtTextField.setText(null);
            totalBankCurrAmtTextField.setText(null);
            totalBankHomeAmtTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Signed totals of the cleared amounts over the line rows. Example: a credit row clearing 100
     * and a debit row clearing 40 give 60. A row whose DR and CR are equal, both zero included,
     * counts as adding.
     */
    private void calculateLineTotals() {
        try {
            clearLineTotals();
            EpbTableModel epbTableModel = (EpbTableModel) appaylineTable.getModel();
            BigDecimal totalCurrAmt = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // Rechecked on every pass. A busy data model, or fewer rows than the index, ends
                // the method and leaves the cleared fields blank.
                if (((EpbTableModel) appaylineTable.getModel()).getDataModel().isWorking() || ((EpbTableModel) appaylineTable.getModel()).getRowCount() <= i || ((EpbTableModel) appaylineTable.getModel()).getRowCount() == 0) {
                    return;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal dr = columnToValueMapping.get("DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = columnToValueMapping.get("CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                // credit lines add to the totals, debit lines subtract
                BigDecimal sign;
                if (cr.subtract(dr).compareTo(new BigDecimal("0")) >= 0) {
                    sign = new BigDecimal("1");
                } else {
                    sign = new BigDecimal("-1");
                }
                totalCurrAmt = totalCurrAmt.add(currAmt.multiply(sign));
                totalAmt = totalAmt.add(amt.multiply(sign));
            }
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalAmt));
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLineTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums DR and CR over the other rows and shows both plus DR − CR, each with home rounding.
     * Example: DR 390 and CR 156 show 390, 156 and 234. The same busy or shrinking-model check as
     * calculateLineTotals ends the loop early with blank fields.
     */
    private void calculateOtherTotals() {
        try {
            clearOtherTotals();
            EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
            BigDecimal totalDr = BigDecimal.ZERO;
            BigDecimal totalCr = BigDecimal.ZERO;
            BigDecimal totalDrSubCr = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                if (((EpbTableModel) appayotherTable.getModel()).getDataModel().isWorking() || ((EpbTableModel) appayotherTable.getModel()).getRowCount() <= i || ((EpbTableModel) appayotherTable.getModel()).getRowCount() == 0) {
                    return;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal dr = columnToValueMapping.get("DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = columnToValueMapping.get("CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalDr = totalDr.add(dr);
                totalCr = totalCr.add(cr);
            }
            totalDrSubCr = totalDr.subtract(totalCr);
            String totalDrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDr));
            String totalCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalCr));
            String totalDrSubCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDrSubCr));
            totalDrTextField.setText(totalDrString);
            totalCrTextField.setText(totalCrString);
            totalSubstractTextField.setText(totalDrSubCrString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearOtherTotals() {
        try {
            totalDrTextField.setText(null);
            totalCrTextField.setText(null);
            totalSubstractTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Tax rate for the tax table: TAX_ID at the bean's document date, or at the current date when
     * the bean has none. Returns null when the org or the tax id is missing or when the lookup
     * fails.
     */
    private BigDecimal getAppaytaxTaxRate(Map<String, Object> columnToValueMapping) {
        BigDecimal taxRate = null;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = (String) columnToValueMapping.get("TAX_ID");
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            if (orgId != null && taxId != null && date != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return taxRate;
    }

    /**
     * Currency rate for the tax table: the row's CURR_ID, or the header bean's currency when the
     * cell holds no String, at the bean's document date or the current date. Returns null when
     * inputs are missing or the lookup fails.
     */
    private BigDecimal getAppaytaxCurrRate(Map<String, Object> columnToValueMapping) {
        BigDecimal currRate = null;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId();
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            if (orgId != null && currId != null && date != null) {
                currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return currRate;
    }

    /**
     * AMT = CURR_AMT × CURR_RATE with home rounding, or null when either is missing. The callers
     * store that null, so clearing CURR_AMT clears AMT too. Example: 50 × 7.8 = 390.
     */
    private BigDecimal getAppaytaxAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal amt = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : null;
            amt = (currRate == null || currAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmt.multiply(currRate));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return amt;
    }

    /**
     * SRC_AMT = SRC_CURR_AMT × CURR_RATE with home rounding, or null when either is missing.
     */
    private BigDecimal getAppaytaxSrcAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal srcAmt = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal srcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("SRC_CURR_AMT").toString().replaceAll(",", "")) : null;
            srcAmt = (currRate == null || srcCurrAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcCurrAmt.multiply(currRate));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return srcAmt;
    }

    /**
     * Writes ACC_NAME into the mapping from ACCMAS by ACC_ID and home org. An empty id or org, or
     * an id with no matching account, stores an empty string.
     */
    private void getAccName(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String accId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            if (orgId == null || "".equals(orgId) || accId == null || "".equals(accId)) {
                columnToValueMapping.put("ACC_NAME", "");
            }else{
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class, "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{accId, orgId}));
                if (accmas != null) {
                    columnToValueMapping.put("ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("ACC_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Name lookup for DR_ACC_NAME in the detail table and ACC_NAME in the line table. The lookup
     * table follows the header's Dr Acc Type combo at render time: G ACCMAS, C CUSTOMER, S
     * SUPPLIER, E EP_EMP. Results are cached per type in id-to-name maps, and four prepared
     * statements on the shared connection stay open until close.
     */
    private final class CustomRenderingConvertorRefAcc implements RenderingConvertor {
        public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Returns the name for the id held in the row, not for the cell value: DR_ACC_NAME reads
         * DR_ACC_ID and ACC_NAME reads ACC_ID. The cell value decides only the empty case, and
         * columns other than these two render as null.
         */
        public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
            ResultSet rs = null;
            try {
                if (value == null || value.toString().length() == 0) {
                    return "";
                } else {
                    String smoothedResult = "";
                    String manipulatedId = null;
                    String manipulatedOrgId = null;
                    Map<String, String> manipulatedMapping = null;
                    PreparedStatement manipulatedStatement = null;
                    String accId = (String) columnToValueMapping.get("DR_ACC_ID");
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    // The type comes from the header combo, not from the row, so every row is
                    // named from the same table. The combo needs a selection, or toString fails
                    // and the catch returns null.
                    String accType = drAccTypeComboBox.getSelectedItem().toString();
                    String accId2 = (String) columnToValueMapping.get("ACC_ID");
                    if ("DR_ACC_NAME".equals(column)) {
                        if ("G".equals(accType)) {
                            manipulatedMapping = accIdToAccNameMapping;
                            manipulatedStatement = accNameStatement;
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        } else if ("C".equals(accType)) {
                            manipulatedMapping = custIdToCustNameMapping;
                            manipulatedStatement = custNameStatement;
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        } else if ("S".equals(accType)) {
                            manipulatedMapping = suppIdToSuppNameMapping;
                            manipulatedStatement = suppNameStatement;
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        } else if ("E".equals(accType)) {
                            manipulatedMapping = empIdToEmpNameMapping;
                            manipulatedStatement = empNameStatement;
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        }
                    } else if ("ACC_NAME".equals(column)) {
                        if ("G".equals(accType)) {
                            manipulatedMapping = accIdToAccNameMapping;
                            manipulatedStatement = accNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        } else if ("C".equals(accType)) {
                            manipulatedMapping = custIdToCustNameMapping;
                            manipulatedStatement = custNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        } else if ("S".equals(accType)) {
                            manipulatedMapping = suppIdToSuppNameMapping;
                            manipulatedStatement = suppNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        } else if ("E".equals(accType)) {
                            manipulatedMapping = empIdToEmpNameMapping;
                            manipulatedStatement = empNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        }
                    } else {
                        return null;
                    }
                    // Cache check. A miss is cached as the empty string, so the first lookup of an
                    // unknown id returns null and later lookups return the cached empty string
                    // without querying.
                    if (manipulatedMapping.get(manipulatedId) != null) {
                        smoothedResult = manipulatedMapping.get(manipulatedId);
                        return smoothedResult;
                    }
                    // The statement is reused across calls: parameter 1 is the id and parameter 2
                    // the home org.
                    manipulatedStatement.setString(1, manipulatedId);
                    if (manipulatedOrgId != null) {
                        manipulatedStatement.setString(2, manipulatedOrgId);
                    }
                    // A false result from execute means there is no result set, so the id is
                    // cached as a miss.
                    if (!manipulatedStatement.execute()) {
                        manipulatedMapping.put(manipulatedId, smoothedResult);
                        return null;
                    }
                    rs = manipulatedStatement.getResultSet();
                    if (rs == null || !rs.next()) {
                        manipulatedMapping.put(manipulatedId, smoothedResult);
                        return null;
                    }
                    // The first column holds the name; a null name is cached and returned as an
                    // empty string.
                    String newCatId = rs.getString(1);
                    smoothedResult = newCatId == null ? "" : newCatId;
                    manipulatedMapping.put(manipulatedId, smoothedResult);
                    return smoothedResult;
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // Only the result set is closed here; the statements stay open for reuse until
                // close().
                try {
                    if (rs != null) {
                        rs.close();
                        rs = null;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Statements prepared once in the constructor; a statement stays null if preparing it
         * fails.
         */
        private PreparedStatement accNameStatement = null;
        private PreparedStatement custNameStatement = null;
        private PreparedStatement suppNameStatement = null;
        private PreparedStatement empNameStatement = null;
        /**
         * Every prepared statement, so close() can release them together.
         */
        private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
        /**
         * Per-type caches keyed by id, so the same id under different types is looked up
         * separately. Nothing in the class clears them, so a name keeps its cached value for the
         * life of the convertor.
         */
        private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
        private final Map<String, String> custIdToCustNameMapping = new HashMap<String, String>();
        private final Map<String, String> suppIdToSuppNameMapping = new HashMap<String, String>();
        private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();

        /**
         * Closes the statements in order. An exception stops the loop and is printed, and any
         * later statements stay open.
         */
        public void close() {
            try {
                for (PreparedStatement ps : preparedStatements) {
                    ps.close();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }

        /**
         * Prepares the four name queries on the engine's shared connection. A failure is printed
         * and leaves the unprepared statements null.
         */
        private CustomRenderingConvertorRefAcc() {
            try {
                Connection con = Engine.getSharedConnection();
                accNameStatement = con.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
                custNameStatement = con.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
                suppNameStatement = con.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
                empNameStatement = con.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
                preparedStatements.add(accNameStatement);
                preparedStatements.add(custNameStatement);
                preparedStatements.add(suppNameStatement);
                preparedStatements.add(empNameStatement);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        /**
         * Closes the statements when the convertor is garbage-collected.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            close();
        }
    }
    /** This is the default constructor */
    public APPAYBHN() {
        this(null);
    }

    /**
     * The three steps must stay in this order: preInit fills the context the bindings read, and
     * initComponents creates what postInit configures.
     */
    public APPAYBHN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Getter read by the binding that feeds applicationHomeVariable.homeOrgId into the currency
     * combo's specifiedOrgId.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Model index of the single selected row, or −1 when zero or several rows are selected or the
     * conversion fails.
     */
    private int getModelIndex(JTable table){
            try {
            if ((table.getSelectedRowCount() != 1)) {
                return -1;
            }
            final int selectedRowIndex = table.getSelectedRows()[0];
            final int modelIndex = table.convertRowIndexToModel(selectedRowIndex);
            return modelIndex;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }
  /**
   * Assign No runs only in EDITING state. Unsaved changes are saved first, and a failed save stops
   * here, so the dialog works on stored data. The dialog receives the header bean as APPAYBH and
   * an Appaydtl built from the selected detail row. After a confirmed dialog, the header module is
   * refreshed and the document marked modified.
   */
  private void doAssignNoButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            final EpbTableModel epbTableModel = (EpbTableModel) appaydtlTable.getModel();
            // An empty detail table gives the dialog no row to work on, so nothing opens.
            if (epbTableModel.getRowCount() <= 0) {
                return;
            }
            // Example: with rows 0 to 4 and row 3 selected the dialog gets row 3; with no row or
            // two rows selected it gets row 0.
            int selection =  getModelIndex(appaydtlTable)== -1 ? 0 : getModelIndex(appaydtlTable);
            final Map<String, Object> toFill = epbTableModel.getColumnToValueMapping(selection);
            final Appaydtl appaydtl = (Appaydtl) EpbBeansUtility.buildEntityInstance(Appaydtl.class, toFill);
            final Map<String, Object> parametersMap = new HashMap<String, Object>();
            parametersMap.put("APPAYBH", componentBindingSource);
            parametersMap.put("APPAYDTL", appaydtl);
            final APPAYBHgetChkNoDialog dialog = new APPAYBHgetChkNoDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Labels, name fields, panels and scroll panes created in initComponents and placed in its
     * layouts.
     */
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
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public JPanel appaydtlPanel;
    public JScrollPane appaydtlScrollPane;
    public JPanel appaylinePanel;
    public JScrollPane appaylineScrollPane;
    public JPanel appayotherPanel;
    public JScrollPane appayotherScrollPane;
    public JScrollPane appaytaxScrollPane;
    public JPanel apppaytaxPanel;
    public JLabel bankCurrIdLabel;
    public JLabel bankIdLabel;
    public JTextField bankNameTextField;
    public JPanel basicInformationPanel;
    public JLabel chkDateLabel;
    public JLabel crAccBalLabel;
    public JTextField crAccBalTextField;
    public JLabel crAccIdLabel;
    public JTextField crAccNameTextField;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel currIdLabel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JScrollPane descriptionScrollPane;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel drAccTypeLabel;
    public JLabel drGlAccIdLabel;
    public JTextField drGlAccNameTextField;
    public JLabel dueDateLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JButton getLineTotalButton;
    public JButton getTotalButton;
    public JLabel jLabel2;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel payIdLabel;
    public JLabel payModeLabel;
    public JTextField payNameTextField;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel suppliercatIdLabel;
    public JTextField suppliercatNameTextField;
    public JLabel suppliergroupIdLabel;
    public JTextField suppliergroupNameTextField;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JLabel totalBankCurrAmtLabel;
    public JLabel totalBankHomeAmtLabel;
    public JLabel totalCrLabel;
    public JLabel totalCurrAmtDtlLabel;
    public JLabel totalCurrAmtLabel;
    public JLabel totalDrLabel;
    public JLabel totalHomeAmtLabel;
    public JLabel totalSubstractLabel;
    public JLabel typeLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JTextField vouNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel vouTypeLabel;

    /**
     * Creates every component and sets its look. It then wires the Beans Binding links to the bean
     * and between fields, lays out the panels with GroupLayout, and binds the group at the end.
     * READ_WRITE bindings join input fields to bean properties. READ bindings with a post-query
     * converter fill the name field beside an id field from the id's text.
     */
    private void initComponents() {
        // The group, the editable bean and the bound bean are created first because the bindings
        // below refer to them.
        bindingGroup = new BindingGroup();

        componentEditable = new BooleanBean();
        componentBindingSource = new Appaybh();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        appaybhSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        vouTypeLabel = new JLabel();
        vouTypeTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        typeLabel = new JLabel();
        payModeLabel = new JLabel();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        crAccIdLabel = new JLabel();
        crAccIdTextField = new JTextField();
        crAccNameTextField = new JTextField();
        crAccIdLovButton = new GeneralLovButton();
        drAccTypeLabel = new JLabel();
        drGlAccIdLabel = new JLabel();
        drGlAccIdTextField = new JTextField();
        drGlAccNameTextField = new JTextField();
        drGlAccIdLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        dueDateLabel = new JLabel();
        dueDateDatePicker = new JXDatePicker();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        typeComboBox = new GeneralSystemConstantComboBox();
        payModeComboBox = new GeneralSystemConstantComboBox();
        drAccTypeComboBox = new GeneralSystemConstantComboBox();
        vouNameTextField = new JTextField();
        vouTypeLovButton = new GeneralLovButton();
        bankCurrIdLabel = new JLabel();
        bankCurrIdComboBox = new CurrencyComboBox();
        bankCurrRateTextField = new JTextField();
        suppliergroupIdLabel = new JLabel();
        suppliercatIdLabel = new JLabel();
        suppliercatIdTextField = new JTextField();
        suppliergroupIdTextField = new JTextField();
        suppliergroupNameTextField = new JTextField();
        suppliercatNameTextField = new JTextField();
        suppliergroupIdLovButton = new GeneralLovButton();
        supplierCatIdLovButton = new GeneralLovButton();
        payIdLabel = new JLabel();
        payIdTextField = new JTextField();
        payNameTextField = new JTextField();
        payIdLovButton = new GeneralLovButton();
        chkDateDatePicker = new JXDatePicker();
        chkDateLabel = new JLabel();
        bankIdLabel = new JLabel();
        bankIdTextField = new JTextField();
        bankNameTextField = new JTextField();
        bankIdLovButton = new GeneralLovButton();
        crAccBalLabel = new JLabel();
        crAccBalTextField = new JTextField();
        analysisInformationPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId1TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaId2Label = new JLabel();
        anaId2TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaId3Label = new JLabel();
        anaId3TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaId4Label = new JLabel();
        anaId4TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaId5Label = new JLabel();
        anaId5TextField = new JTextField();
        anaName5TextField = new JTextField();
        anaId6Label = new JLabel();
        anaId6TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaId7Label = new JLabel();
        anaId7TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaId8Label = new JLabel();
        anaId8TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaId9Label = new JLabel();
        anaId9TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaId10Label = new JLabel();
        anaId10TextField = new JTextField();
        anaName10TextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId6LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        createDateDatePicker = new JXDatePicker();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        vouPostKeyLabel = new JLabel();
        vouPostKeyTextField = new JTextField();
        jLabel2 = new JLabel();
        tabbedPane = new JTabbedPane();
        appaydtlPanel = new JPanel();
        appaydtlEpbTableToolBar = new EpbTableToolBar();
        appaydtlScrollPane = new JScrollPane();
        appaydtlTable = new JTable();
        totalHomeAmtLabel = new JLabel();
        totalHomeAmtTextField = new JTextField();
        totalBankCurrAmtLabel = new JLabel();
        totalBankCurrAmtTextField = new JTextField();
        totalBankHomeAmtLabel = new JLabel();
        totalBankHomeAmtTextField = new JTextField();
        totalCurrAmtDtlTextField = new JTextField();
        totalCurrAmtDtlLabel = new JLabel();
        assignNoButton = new JButton();
        appaylinePanel = new JPanel();
        appaylineEpbTableToolBar = new EpbTableToolBar();
        appaylineScrollPane = new JScrollPane();
        appaylineTable = new JTable();
        totalCurrAmtLabel = new JLabel();
        totalCurrAmtTextField = new JTextField();
        totalAmtLabel = new JLabel();
        totalAmtTextField = new JTextField();
        getLineTotalButton = new JButton();
        appayotherPanel = new JPanel();
        appayotherEpbTableToolBar = new EpbTableToolBar();
        appayotherScrollPane = new JScrollPane();
        appayotherTable = new JTable();
        totalSubstractLabel = new JLabel();
        totalSubstractTextField = new JTextField();
        totalCrLabel = new JLabel();
        totalCrTextField = new JTextField();
        getTotalButton = new JButton();
        totalDrLabel = new JLabel();
        totalDrTextField = new JTextField();
        apppaytaxPanel = new JPanel();
        appaytaxEpbTableToolBar = new EpbTableToolBar();
        appaytaxScrollPane = new JScrollPane();
        appaytaxTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        // The frame's own close operation does nothing. internalFrameClosing hands the request to
        // the header module, and disposal happens in its exitUI override.
        setClosable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("APPAYBHN");
        setName("JInternalFrame");
        // Only the closing event is acted on; the other frame events have empty handlers.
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

        // Edit mode flows from componentEditable's editable property into the toolbar's
        // specifiedComponentAvailability.
        Binding binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The document status flag goes to the toolbar; the function menu receives the same flag
        // near the end of this method.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        appaybhSplitPane.setBorder(null);
        appaybhSplitPane.setDividerLocation(281);
        appaybhSplitPane.setDividerSize(4);
        appaybhSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        lowerPanel.setName("lowerPanel");

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id is read-only and bound to docId, so loading a document fills it.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        // The picker's date is bound to docDate. getTaxRate and getCurrRate read the picker, while
        // the currency triggers and the tax lookups read the bean.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        vouTypeLabel.setFont(new Font("SansSerif", 1, 12));
        vouTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vouTypeLabel.setText("Vou Type:");
        vouTypeLabel.setMaximumSize(new Dimension(120, 23));
        vouTypeLabel.setMinimumSize(new Dimension(120, 23));
        vouTypeLabel.setName("vslIdLabel");
        vouTypeLabel.setPreferredSize(new Dimension(120, 23));

        vouTypeTextField.setFont(new Font("SansSerif", 0, 12));
        vouTypeTextField.setName("vslIdTextField");
        vouTypeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vouType}"), vouTypeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        // Status is shown through the NPOUTMAS/STATUS_FLG system constants with a one-way READ
        // binding, so the text field cannot change the flag.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("NPOUTMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new Dimension(120, 23));
        descriptionLabel.setMinimumSize(new Dimension(120, 23));
        descriptionLabel.setName("descriptionLabel");
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionScrollPane.setName("remarkScrollPane");

        descriptionTextArea.setColumns(16);
        descriptionTextArea.setFont(new Font("SansSerif", 0, 12));
        descriptionTextArea.setRows(3);
        descriptionTextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The description area copies the voucher type field's background, keeping the two the
        // same colour.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vouTypeTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        typeLabel.setFont(new Font("SansSerif", 1, 12));
        typeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        typeLabel.setText("Type:");
        typeLabel.setName("typeLabel");
        typeLabel.setPreferredSize(new Dimension(120, 23));

        payModeLabel.setFont(new Font("SansSerif", 1, 12));
        payModeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payModeLabel.setText("Pay Mode:");
        payModeLabel.setMaximumSize(new Dimension(120, 23));
        payModeLabel.setMinimumSize(new Dimension(120, 23));
        payModeLabel.setName("taxIdLabel");
        payModeLabel.setPreferredSize(new Dimension(120, 23));

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        // The user id is read-only. The user name field below is filled from its text by the
        // EpUser_Name post-query.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        // Employee id bound to empId; the employee trigger in setupTriggers brings up the
        // department from it.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");
        // Name field filled by querying the EpEmp name by empId, limited to the home org.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        // LOV button pattern, repeated for every header lookup: the zoom icon, the list id, and
        // the text field that receives the chosen value at position 1.
        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        crAccIdLabel.setFont(new Font("SansSerif", 1, 12));
        crAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        crAccIdLabel.setText("Cr Acc Id:");
        crAccIdLabel.setMaximumSize(new Dimension(120, 23));
        crAccIdLabel.setMinimumSize(new Dimension(120, 23));
        crAccIdLabel.setName("vslIdLabel");
        crAccIdLabel.setPreferredSize(new Dimension(120, 23));

        crAccIdTextField.setFont(new Font("SansSerif", 0, 12));
        crAccIdTextField.setName("deptIdTextField");
        // Credit account id; its trigger fills the bank currency and rate from the account.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${crAccId}"), crAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        crAccNameTextField.setEditable(false);
        crAccNameTextField.setFont(new Font("SansSerif", 0, 12));
        crAccNameTextField.setName("deptNameTextField");
        crAccNameTextField.setPreferredSize(new Dimension(150, 23));
        // Credit account name from the Accmas accName by accId and home org.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccIdTextField, ELProperty.create("${text}"), crAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        crAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        // The credit account list uses LOV id ACCMASBANK2, while the Dr Gl account below uses
        // ACCMAS.
        crAccIdLovButton.setSpecifiedLovId("ACCMASBANK2");
        crAccIdLovButton.setTextFieldForValueAtPosition1(crAccIdTextField);

        drAccTypeLabel.setFont(new Font("SansSerif", 1, 12));
        drAccTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        drAccTypeLabel.setText("Dr Acc Type:");
        drAccTypeLabel.setName("permitNoLabel");
        drAccTypeLabel.setPreferredSize(new Dimension(120, 23));

        drGlAccIdLabel.setFont(new Font("SansSerif", 1, 12));
        drGlAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        drGlAccIdLabel.setText("Dr Gl Acc Id:");
        drGlAccIdLabel.setName("permitNoLabel");
        drGlAccIdLabel.setPreferredSize(new Dimension(120, 23));

        drGlAccIdTextField.setFont(new Font("SansSerif", 0, 12));
        drGlAccIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${drGlAccId}"), drGlAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        drGlAccNameTextField.setEditable(false);
        drGlAccNameTextField.setFont(new Font("SansSerif", 0, 12));
        drGlAccNameTextField.setName("deptNameTextField");
        drGlAccNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drGlAccIdTextField, ELProperty.create("${text}"), drGlAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        drGlAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        drGlAccIdLovButton.setSpecifiedLovId("ACCMAS");
        drGlAccIdLovButton.setTextFieldForValueAtPosition1(drGlAccIdTextField);

        currIdLabel.setFont(new Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new Font("SansSerif", 0, 12));
        // Currency selection bound to currId; the next binding gives the combo the home org as its
        // specifiedOrgId.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The rate is formatted as a currency rate. calculateAppaydtlHomeAmt and getSrcClrAmt
        // parse this text with its commas removed.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        dueDateLabel.setFont(new Font("SansSerif", 1, 12));
        dueDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dueDateLabel.setText("Due Date:");
        dueDateLabel.setMaximumSize(new Dimension(120, 23));
        dueDateLabel.setMinimumSize(new Dimension(120, 23));
        dueDateLabel.setName("currIdLabel");
        dueDateLabel.setPreferredSize(new Dimension(120, 23));

        dueDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        dueDateDatePicker.setName("docDateDatePicker");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dueDate}"), dueDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area takes the background of the ninth analysis id field.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        typeComboBox.setFont(new Font("SansSerif", 0, 12));
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("NPOUTMAS");
        // Type choices come from the NPOUTMAS/TYPE system constants, and the selection is bound to
        // the bean's type string.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${type}"), typeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        payModeComboBox.setFont(new Font("SansSerif", 0, 12));
        payModeComboBox.setSpecifiedColName("PAY_MODE");
        payModeComboBox.setSpecifiedTableName("NPOUTMAS");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${payMode}"), payModeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        drAccTypeComboBox.setFont(new Font("SansSerif", 0, 12));
        drAccTypeComboBox.setSpecifiedColName("DR_ACC_TYPE");
        drAccTypeComboBox.setSpecifiedTableName("NPOUTMAS");
        // Dr Acc Type choices come from NPOUTMAS/DR_ACC_TYPE; the selection drives the DR_ACC_ID
        // editor and the account name lookups.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${drAccType}"), drAccTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        vouNameTextField.setEditable(false);
        vouNameTextField.setFont(new Font("SansSerif", 0, 12));
        vouNameTextField.setName("vouNameTextField");
        // Voucher type name from Voutype by vouType and home org.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vouTypeTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vouNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Voutype", "vouType", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        vouTypeLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        vouTypeLovButton.setSpecifiedLovId("VOUTYPE");
        vouTypeLovButton.setTextFieldForValueAtPosition1(vouTypeTextField);

        bankCurrIdLabel.setFont(new Font("SansSerif", 1, 12));
        bankCurrIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        bankCurrIdLabel.setText("Bank Curr Id:");
        bankCurrIdLabel.setMaximumSize(new Dimension(120, 23));
        bankCurrIdLabel.setMinimumSize(new Dimension(120, 23));
        bankCurrIdLabel.setName("currIdLabel");
        bankCurrIdLabel.setPreferredSize(new Dimension(120, 23));

        bankCurrIdComboBox.setFont(new Font("SansSerif", 0, 12));
        // Bank currency selection bound to bankCurrId.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${bankCurrId}"), bankCurrIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        bankCurrRateTextField.setFont(new Font("SansSerif", 0, 12));
        bankCurrRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        bankCurrRateTextField.setName("docIdTextField");
        bankCurrRateTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${bankCurrRate}"), bankCurrRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        suppliergroupIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppliergroupIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppliergroupIdLabel.setText("Supplier Group Id:");
        suppliergroupIdLabel.setMaximumSize(new Dimension(120, 23));
        suppliergroupIdLabel.setMinimumSize(new Dimension(120, 23));
        suppliergroupIdLabel.setName("suppliergroupIdLabel");
        suppliergroupIdLabel.setPreferredSize(new Dimension(120, 23));

        suppliercatIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppliercatIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppliercatIdLabel.setText("Supplier Cat Id:");
        suppliercatIdLabel.setMaximumSize(new Dimension(120, 23));
        suppliercatIdLabel.setMinimumSize(new Dimension(120, 23));
        suppliercatIdLabel.setName("suppliercatIdLabel");
        suppliercatIdLabel.setPreferredSize(new Dimension(120, 23));

        // The supplier category, supplier group and pay id fields start non-editable, and postInit
        // registers them with componentEditable together with their LOV buttons.
        suppliercatIdTextField.setEditable(false);
        suppliercatIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppliercatIdTextField.setName("suppliercatIdTextField");
        suppliercatIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppliercatId}"), suppliercatIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppliergroupIdTextField.setEditable(false);
        suppliergroupIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppliergroupIdTextField.setName("suppliergroupIdTextField");
        suppliergroupIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppliergroupId}"), suppliergroupIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppliergroupNameTextField.setEditable(false);
        suppliergroupNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppliergroupNameTextField.setMinimumSize(new Dimension(6, 23));
        suppliergroupNameTextField.setName("suppliergroupNameTextField");
        // Supplier group name through the factory's Suppliergroup_Name post-query.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppliergroupIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppliergroupNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Suppliergroup_Name));
        bindingGroup.addBinding(binding);

        suppliercatNameTextField.setEditable(false);
        suppliercatNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppliercatNameTextField.setName("suppliercatNameTextField");
        suppliercatNameTextField.setPreferredSize(new Dimension(72, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppliercatIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppliercatNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Supplier category name from Suppliercat by suppliercatId and home org.
        binding.setConverter(new PostQueryConverter("Suppliercat", "suppliercatId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        suppliergroupIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        suppliergroupIdLovButton.setPreferredSize(new Dimension(23, 23));
        suppliergroupIdLovButton.setSpecifiedLovId("SUPPLIERGROUP");
        suppliergroupIdLovButton.setTextFieldForValueAtPosition1(suppliergroupIdTextField);

        supplierCatIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        supplierCatIdLovButton.setPreferredSize(new Dimension(23, 23));
        supplierCatIdLovButton.setSpecifiedLovId("SUPPLIERCAT");
        supplierCatIdLovButton.setTextFieldForValueAtPosition1(suppliercatIdTextField);

        payIdLabel.setFont(new Font("SansSerif", 1, 12));
        payIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payIdLabel.setText("Pay Id:");
        payIdLabel.setMaximumSize(new Dimension(120, 23));
        payIdLabel.setMinimumSize(new Dimension(120, 23));
        payIdLabel.setName("suppliercatIdLabel");
        payIdLabel.setPreferredSize(new Dimension(120, 23));

        payIdTextField.setEditable(false);
        payIdTextField.setFont(new Font("SansSerif", 0, 12));
        payIdTextField.setName("suppliercatIdTextField");
        payIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${payId}"), payIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payNameTextField.setEditable(false);
        payNameTextField.setFont(new Font("SansSerif", 0, 12));
        payNameTextField.setName("suppliercatNameTextField");
        payNameTextField.setPreferredSize(new Dimension(72, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, payIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), payNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Pay type name through the Paytype_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Paytype_Name));
        bindingGroup.addBinding(binding);

        payIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        payIdLovButton.setPreferredSize(new Dimension(23, 23));
        payIdLovButton.setSpecifiedLovId("PAYTYPE");
        payIdLovButton.setTextFieldForValueAtPosition1(payIdTextField);

        chkDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        chkDateDatePicker.setName("docDateDatePicker");
        // Cheque date bound to the bean's chkDate.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${chkDate}"), chkDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        chkDateLabel.setFont(new Font("SansSerif", 1, 12));
        chkDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        chkDateLabel.setText("Chk Date:");
        chkDateLabel.setMaximumSize(new Dimension(120, 23));
        chkDateLabel.setMinimumSize(new Dimension(120, 23));
        chkDateLabel.setName("currIdLabel");
        chkDateLabel.setPreferredSize(new Dimension(120, 23));

        bankIdLabel.setFont(new Font("SansSerif", 1, 12));
        bankIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        bankIdLabel.setText("Bank Id:");
        bankIdLabel.setName("permitNoLabel");
        bankIdLabel.setPreferredSize(new Dimension(120, 23));

        bankIdTextField.setFont(new Font("SansSerif", 0, 12));
        bankIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${bankId}"), bankIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        bankNameTextField.setEditable(false);
        bankNameTextField.setFont(new Font("SansSerif", 0, 12));
        bankNameTextField.setName("deptNameTextField");
        bankNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, bankIdTextField, ELProperty.create("${text}"), bankNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Bank name through the Bankmas_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Bankmas_Name));
        bindingGroup.addBinding(binding);

        bankIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        bankIdLovButton.setSpecifiedLovId("BANKMAS");
        bankIdLovButton.setTextFieldForValueAtPosition1(bankIdTextField);

        crAccBalLabel.setFont(new Font("SansSerif", 1, 12));
        crAccBalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        crAccBalLabel.setText("Cr Acc Bal:");
        crAccBalLabel.setMaximumSize(new Dimension(120, 23));
        crAccBalLabel.setMinimumSize(new Dimension(120, 23));
        crAccBalLabel.setName("vslIdLabel");
        crAccBalLabel.setPreferredSize(new Dimension(120, 23));

        // Credit account balance, yellow and read-only and formatted as an amount; a new document
        // sets it to zero.
        crAccBalTextField.setBackground(new Color(255, 255, 0));
        crAccBalTextField.setEditable(false);
        crAccBalTextField.setFont(new Font("SansSerif", 0, 12));
        crAccBalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        crAccBalTextField.setName("docIdTextField");
        crAccBalTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${crAccBal}"), crAccBalTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(crAccBalTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        // Basic panel layout. Labels are 120 wide, id fields 80, name fields grow from about 151
        // and LOV buttons are 23, with 2-pixel gaps, and two label-and-field columns sit side by
        // side.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(chkDateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(chkDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(drAccTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(vouTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(drGlAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(payIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(drAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 631, Short.MAX_VALUE)
                .addGap(25, 25, 25))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addComponent(descriptionScrollPane, 0, 0, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(vouTypeTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(vouNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)))
                .addGap(0, 0, 0)
                .addComponent(vouTypeLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(drGlAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(drGlAccNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(drGlAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addComponent(dueDateDatePicker, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(payIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(payNameTextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(payIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(suppliercatIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(suppliercatIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(suppliercatNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(supplierCatIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(bankIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(bankIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(bankNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(bankIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(bankCurrIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(bankCurrIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(bankCurrRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(payModeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(crAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                .addComponent(payModeComboBox, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addComponent(typeComboBox, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(crAccNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)))
                .addComponent(crAccIdTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(crAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(suppliergroupIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(suppliergroupIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(suppliergroupNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(suppliergroupIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))))))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(crAccBalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(crAccBalTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertical order, row by row: document id and date; voucher type and status; type, pay
        // mode, user, Dr Acc Type and employee beside the description; credit and Dr Gl accounts;
        // currency and bank; due date and bank currency; cheque date and supplier group; pay id
        // and supplier category; credit balance; remarks. Rows are 23 high with 2-pixel gaps.
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(vouTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vouTypeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vouNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vouTypeLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(payModeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(payModeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(drAccTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(drAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(crAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(crAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(crAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(crAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(drGlAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(drGlAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(drGlAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(drGlAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bankIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bankIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bankNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(bankIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bankCurrIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bankCurrIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bankCurrRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(chkDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(chkDateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(suppliergroupIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(suppliergroupIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(suppliergroupNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(suppliergroupIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(payIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(payIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(payNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(payIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(suppliercatIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(suppliercatIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(suppliercatNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(supplierCatIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(crAccBalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(crAccBalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // Analysis panel: ten analysis ids with names and LOV buttons, plus department and
        // project, in two columns.
        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel");

        anaId1Label.setFont(new Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label");

        anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField");
        // Analysis id pattern, repeated for ids 1 to 10. The id is bound READ_WRITE to anaIdN, and
        // the name field beside it reads the id text through an AnalysisPostQueryConverter tied to
        // that id's LOV button.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter is given its LOV button, so the name lookup uses the analysis code set on
        // that button.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label");

        anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label");

        anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label");

        anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label");

        anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label");
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label");
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label");
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label");
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label");
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        // Each analysis button gets its code, GLANAID01 to GLANAID10, and the text field it fills;
        // the same codes are used by the other table's ANA_ID editors.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Department name from EpDept by deptId and home org. bringUpEmpInformation writes
        // deptIdTextField, which refreshes this name.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Project name through the Projmas_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/appaybhn/ui/resources/zoom.png")));
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Left column: analysis ids 1 to 5 and department; right column: project and analysis ids
        // 6 to 10.
        analysisInformationPanelLayout.setHorizontalGroup(
                analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
        );
        // Rows: department with project, then 1 with 6, 2 with 7, and 3 to 5 beside 8 to 10.
        analysisInformationPanelLayout.setVerticalGroup(
                analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0))
        );

        // Read-only audit panel: record key, time stamp, creation and update date and user, and
        // voucher post key.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker");
        createDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel");
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField");
        createUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new Font("SansSerif", 1, 12));
        vouPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("recKeyLabel");

        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setName("recKeyTextField");
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vouPostKey}"), vouPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // A label without text, placed between the two columns of the log panel.
        jLabel2.setFont(new Font("SansSerif", 1, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setMaximumSize(new Dimension(120, 23));
        jLabel2.setMinimumSize(new Dimension(120, 23));
        jLabel2.setName("srcLocIdLabel");
        jLabel2.setPreferredSize(new Dimension(120, 23));

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(vouPostKeyTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The three panels stack vertically at their preferred height with 2-pixel gaps and
        // stretch to the full width.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
                lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 784, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))
                )
        );
        lowerPanelLayout.setVerticalGroup(
                lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 633, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
                )
        );

        // The stacked panels scroll in the top part of the split pane; the tabs fill the bottom
        // part.
        scrollPane.setViewportView(lowerPanel);

        appaybhSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");

        // Placeholder model; postInit replaces it with an EpbTableModel.
        appaydtlTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        appaydtlScrollPane.setViewportView(appaydtlTable);

        totalHomeAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalHomeAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalHomeAmtLabel.setText("Home Amt:");

        // Total fields are yellow, bold and read-only; calculateDtlTotals fills the four beneath
        // the detail table.
        totalHomeAmtTextField.setBackground(new Color(255, 255, 0));
        totalHomeAmtTextField.setEditable(false);
        totalHomeAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalHomeAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalBankCurrAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalBankCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalBankCurrAmtLabel.setText("Bank Curr Amt:");

        totalBankCurrAmtTextField.setBackground(new Color(255, 255, 0));
        totalBankCurrAmtTextField.setEditable(false);
        totalBankCurrAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalBankCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalBankHomeAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalBankHomeAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalBankHomeAmtLabel.setText("Bank Home Amt:");

        totalBankHomeAmtTextField.setBackground(new Color(255, 255, 0));
        totalBankHomeAmtTextField.setEditable(false);
        totalBankHomeAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalBankHomeAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCurrAmtDtlTextField.setBackground(new Color(255, 255, 0));
        totalCurrAmtDtlTextField.setEditable(false);
        totalCurrAmtDtlTextField.setFont(new Font("SansSerif", 1, 12));
        totalCurrAmtDtlTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCurrAmtDtlLabel.setFont(new Font("SansSerif", 1, 12));
        totalCurrAmtDtlLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCurrAmtDtlLabel.setText("Curr Amt:");

        // Assign No button; its action runs through assignNoButtonActionPerformed to
        // doAssignNoButtonActionPerformed.
        assignNoButton.setFont(new Font("SansSerif", 1, 12));
        assignNoButton.setText("Assign No");
        assignNoButton.setToolTipText("Assign Chk No");
        assignNoButton.setMaximumSize(new Dimension(100, 23));
        assignNoButton.setMinimumSize(new Dimension(100, 23));
        assignNoButton.setPreferredSize(new Dimension(100, 23));
        assignNoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignNoButtonActionPerformed(evt);
            }
        });

        GroupLayout appaydtlPanelLayout = new GroupLayout(appaydtlPanel);
        appaydtlPanel.setLayout(appaydtlPanelLayout);
        // Detail tab layout: toolbar with the Assign No button, the table, and the four totals
        // right-aligned beneath it.
        appaydtlPanelLayout.setHorizontalGroup(
                appaydtlPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(appaydtlScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 802, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, appaydtlPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalCurrAmtDtlLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalCurrAmtDtlTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalHomeAmtLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalBankCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalBankCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalBankHomeAmtLabel, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalBankHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGroup(appaydtlPanelLayout.createSequentialGroup()
                .addComponent(appaydtlEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(assignNoButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        appaydtlPanelLayout.setVerticalGroup(
                appaydtlPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(appaydtlPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(appaydtlPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(assignNoButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(appaydtlEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(appaydtlScrollPane, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(appaydtlPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(totalBankCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalBankCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalBankHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalBankHomeAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalHomeAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalCurrAmtDtlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalCurrAmtDtlLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // Tabs in order: Detail, Line, Other, Tax.
        tabbedPane.addTab("Detail", appaydtlPanel);

        appaylinePanel.setName("appaylinePanel");
        appaylinePanel.setPreferredSize(new Dimension(761, 400));
        appaylinePanel.setRequestFocusEnabled(false);

        appaylineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        appaylineScrollPane.setViewportView(appaylineTable);

        totalCurrAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // The line totals show cleared amounts in currency and home terms, signed by side as
        // calculateLineTotals computes them.
        totalCurrAmtLabel.setText("Total Clr Curr Open Amt:");

        totalCurrAmtTextField.setBackground(new Color(255, 255, 0));
        totalCurrAmtTextField.setEditable(false);
        totalCurrAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Clr Open Amt:");

        totalAmtTextField.setBackground(new Color(255, 255, 0));
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        getLineTotalButton.setFont(new Font("Arial", 1, 12));
        // This Σ button recomputes the line totals on demand through
        // getLineTotalButtonActionPerformed.
        getLineTotalButton.setText("Σ");
        getLineTotalButton.setAutoscrolls(true);
        getLineTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getLineTotalButton.setMaximumSize(new Dimension(23, 23));
        getLineTotalButton.setMinimumSize(new Dimension(23, 23));
        getLineTotalButton.setName("queryButton");
        getLineTotalButton.setPreferredSize(new Dimension(23, 23));
        getLineTotalButton.setToolTipText("Total");
        getLineTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getLineTotalButtonActionPerformed(evt);
            }
        });

        GroupLayout appaylinePanelLayout = new GroupLayout(appaylinePanel);
        appaylinePanel.setLayout(appaylinePanelLayout);
        appaylinePanelLayout.setHorizontalGroup(
                appaylinePanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, appaylinePanelLayout.createSequentialGroup()
                .addGroup(appaylinePanelLayout.createParallelGroup(Alignment.TRAILING)
                .addGroup(appaylinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(appaylineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE))
                .addGroup(appaylinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(getLineTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addComponent(appaylineScrollPane, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        appaylinePanelLayout.setVerticalGroup(
                appaylinePanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(appaylinePanelLayout.createSequentialGroup()
                .addComponent(appaylineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(appaylineScrollPane, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(appaylinePanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(getLineTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        tabbedPane.addTab("Line", appaylinePanel);

        appayotherTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        appayotherScrollPane.setViewportView(appayotherTable);

        totalSubstractLabel.setFont(new Font("SansSerif", 1, 12));
        totalSubstractLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // Total(Dr-Cr) shows DR minus CR from calculateOtherTotals.
        totalSubstractLabel.setText("Total(Dr-Cr):");

        totalSubstractTextField.setBackground(new Color(255, 255, 0));
        totalSubstractTextField.setEditable(false);
        totalSubstractTextField.setFont(new Font("SansSerif", 1, 12));
        totalSubstractTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCrLabel.setFont(new Font("SansSerif", 1, 12));
        totalCrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCrLabel.setText("Total Cr:");

        totalCrTextField.setBackground(new Color(255, 255, 0));
        totalCrTextField.setEditable(false);
        totalCrTextField.setFont(new Font("SansSerif", 1, 12));
        totalCrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        getTotalButton.setFont(new Font("Arial", 1, 12));
        // This Σ button for the Other tab calls calculateOtherTotals.
        getTotalButton.setText("Σ");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new Dimension(23, 23));
        getTotalButton.setMinimumSize(new Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        totalDrLabel.setFont(new Font("SansSerif", 1, 12));
        totalDrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDrLabel.setText("Total Dr:");

        totalDrTextField.setBackground(new Color(255, 255, 0));
        totalDrTextField.setEditable(false);
        totalDrTextField.setFont(new Font("SansSerif", 1, 12));
        totalDrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout appayotherPanelLayout = new GroupLayout(appayotherPanel);
        appayotherPanel.setLayout(appayotherPanelLayout);
        appayotherPanelLayout.setHorizontalGroup(
                appayotherPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(appayotherEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                .addComponent(appayotherScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, appayotherPanelLayout.createSequentialGroup()
                .addContainerGap(150, Short.MAX_VALUE)
                .addComponent(totalDrLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalDrTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalCrLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalCrTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalSubstractLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalSubstractTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        appayotherPanelLayout.setVerticalGroup(
                appayotherPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(appayotherPanelLayout.createSequentialGroup()
                .addComponent(appayotherEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(appayotherScrollPane, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(appayotherPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(totalCrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalCrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalSubstractTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalSubstractLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalDrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalDrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8))
        );

        tabbedPane.addTab("Other", appayotherPanel);

        appaytaxTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        appaytaxScrollPane.setViewportView(appaytaxTable);

        GroupLayout apppaytaxPanelLayout = new GroupLayout(apppaytaxPanel);
        apppaytaxPanel.setLayout(apppaytaxPanelLayout);
        apppaytaxPanelLayout.setHorizontalGroup(
                apppaytaxPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(appaytaxEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                .addComponent(appaytaxScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
        );
        apppaytaxPanelLayout.setVerticalGroup(
                apppaytaxPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(apppaytaxPanelLayout.createSequentialGroup()
                .addComponent(appaytaxEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(appaytaxScrollPane, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                .addGap(8, 8, 8))
        );

        // The Tax tab has a toolbar and a table but no totals.
        tabbedPane.addTab("Tax", apppaytaxPanel);

        appaybhSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar");
        // The function menu receives the status flag, as the toolbar does.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        // Content pane: the navigation toolbar on top and the split pane filling the rest.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(appaybhSplitPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(appaybhSplitPane, GroupLayout.DEFAULT_SIZE, 605, Short.MAX_VALUE))
        );

        // Binds the whole group once. The bean's initial values flow to the components, and
        // setupTriggers can then find each binding with findBinding.
        bindingGroup.bind();
    }

    /**
     * Close requests go to the header module's doExit; the frame is disposed in its exitUI
     * override.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Σ on the Other tab.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateOtherTotals();
    }

    /**
     * Σ on the Line tab.
     */
    private void getLineTotalButtonActionPerformed(ActionEvent evt) {
        calculateLineTotals();
    }

    /**
     * Forwards the Assign No click to doAssignNoButtonActionPerformed.
     */
    private void assignNoButtonActionPerformed(ActionEvent evt) {
        doAssignNoButtonActionPerformed();
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
