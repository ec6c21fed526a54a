/*
 * Runs a document-entry frame for one Invinrmas header with two line tables (INVINRLINE and
 * INVINRREF), an assortment summary that settings can hide, and a side table filled after a
 * web-service call. The constructor runs preInit, initComponents and postInit in that order. The
 * home context therefore exists before the widgets and bindings are built around
 * componentBindingSource, and table models, renderers, editors, triggers and modules are attached
 * afterwards. setParameters then moves the header module into new, edit or view mode. Header
 * inputs reach the bean through beans bindings, while line edits arrive through the line cascading
 * module's columnUpdated callback, where dependent columns and prices are derived.
 */
package com.solrolin.app.invinrn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;

import com.solrolin.app.invinrn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invinrline;
import com.bririren.pst.entity.Invinrmas;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.util.Arrays;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Invinrref;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
/**
 * The overridden methods form the contract a host calls: a fixed app code, a way to replace the
 * home context, parameter input through setParameters, the frame itself as the view, and no
 * outputs. Widgets are public fields assigned once in initComponents. postInit and the later code
 * only configure them and never reassign them.
 */
public class INVINRN extends JInternalFrame implements EpbApplication {

    /**
     * Whitelist of accepted parameters together with their current values. preInit seeds REC_KEY,
     * REC_KEY_LIST and EDITABLE with null, and later code reads null as absent: postSetParameters
     * treats a null REC_KEY as a new document, a null EDITABLE as view mode and a null list as a
     * one-element list. Values stay in the map between calls, so a second setParameters that
     * supplies only EDITABLE reuses the REC_KEY from the first call.
     */
    private final Map<String, Object> parameterMap = new HashMap();
    /**
     * Frame-wide context holding org, location, charset, user, employee, department and app code,
     * read by many lookups here. The reference is final but its content changes: preInit fills it,
     * overWriteApplicationHomeVariable copies over it, and rollStateMachine replaces its location
     * id when a loaded header carries one. Renderers, editors and converters built in
     * initComponents and postInit receive this same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Keys for setParameters. postSetParameters casts REC_KEY to BigDecimal, REC_KEY_LIST to a
     * List of BigDecimal and EDITABLE to Boolean, so a caller must pass exactly those types. A
     * String key such as '42' raises ClassCastException there; the catch-all logs and shows it,
     * and the finally block still moves focus to the invmove id field.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    /**
     * Default message texts named by key. postSetParameters asks getMessage for the key 'MSG_ID_6'
     * under this class's simple name and passes the same 'Synch failed' text as the fallback, so
     * the literal here and the one in that call have to change together.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
  
    /**
     * Fixed code that preInit stamps into the home context. It matters beyond the title:
     * calculateTotals checks the RETAILPRICE privilege under the home app code, registerParameters
     * forwards it to the info model as APP_CODE, and InformationGetterThread sends it to the web
     * service.
     */
    @Override
    public String getAppCode() {
        return "INVINRN";
    }

    /**
     * Copies into the existing instance rather than swapping the reference, because bindings,
     * converters and renderers created earlier hold this instance. For example, the currency
     * combo's org binding reads ${applicationHomeVariable.homeOrgId} through
     * getApplicationHomeVariable. Unlike preInit, it does not restamp the app code, so the given
     * variable's home app code is kept as it is.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Every call ends in postSetParameters, so each call reopens the document in new, edit or view
     * mode according to the merged map. Because the map is merged rather than replaced, keys the
     * caller omits keep their earlier values instead of going back to null.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (final String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        postSetParameters();
    }

    /**
     * The frame is both the application and its view. As a JInternalFrame, it has to be added to a
     * desktop pane by the host before it appears.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

  
    /**
     * Returns null rather than an empty map, so a caller must null-check before reading any
     * output.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    /**
     * Runs first in the constructor, before any widget exists. Without a caller context, it builds
     * one from the shared session values (org, location, charset, user) plus this app code. With a
     * caller context, it copies that content and then overrides only the home app code, so lookups
     * keyed by app code use this frame's code even when the frame is launched from another
     * application.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Registering the three keys with null is what allows setParameters to accept them. Any
        // key added to the contract must be seeded here as well, or callers' values for it are
        // dropped.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
    }
    /**
     * One convertor instance serves every *_NAME column of both the line model and the assortment
     * model. cleanUp closes it on exit, so no model should render through it after the frame has
     * been closed.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Analysis ids 1 to 10, each a text field with a lov button, plus a name field declared
     * further down. postInit scopes every button to the home charset, location and org and puts
     * both field and button under componentEditable. initComponents binds field N to anaIdN on the
     * header bean and gives button N its GLANAID lov id.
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
     * Toolbar for the assortment table, registered with that table's model in postInit right after
     * the model is installed. It is created even when customizeUI later removes the assortment
     * tab.
     */
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    /**
     * Shared editability flag. initComponents binds its editable property to the navigation
     * toolbar's component availability, postInit adds the header inputs to it, and setupModules
     * passes it to the header module.
     */
    private BooleanBean componentEditable;
    public JTextField currRateTextField;
    /**
     * Currency picker bound both ways to the bean's currId, with its org taken from the home
     * context. setupTriggers listens for a new selection and refreshes currRateTextField.
     * getPrices reads the selection directly and falls back to the home currency when nothing is
     * selected.
     */
    public CurrencyComboBox currencyComboBox;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker dlyDateDatePicker;
    /**
     * Document date picker bound to docDate. getRetailNetPrice reads the picker's own date, while
     * getPrices and the currency listener read docDate from the bean; the two agree once the
     * binding has synced. rollStateMachine may make this picker read-only in edit mode.
     */
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JSplitPane innerSplitPane;
    /**
     * Line table. initComponents gives it an empty DefaultTableModel, and postInit swaps in an
     * offline EpbTableModel. Every later getModel() cast depends on that swap. The info model,
     * renderer, editors, cascading module and totals all hang off this model.
     */
    public JTable invinrlineTable;
    public JSplitPane invinrmasSplitPane;
    /**
     * Reference-line table. It also gets an offline EpbTableModel in postInit and is driven by the
     * INVINRREF cascading module.
     */
    public JTable invinrrefTable;
    public GeneralLovButton invmoveIdLovButton;
    public JTextField invmoveIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    /**
     * Side table whose model becomes an InfoTableModel built over the line model and keyed by
     * REC_KEY. The line renderer reads LINE_MSG from it at the line row's model index, and
     * InformationGetterThread fills it from TMP_QTYDTL.
     */
    public JTable stkInfoTable;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    /**
     * Holds all beans bindings of the frame. initComponents adds them and calls bind() once at its
     * end. setupTriggers and bringUpEmpInformation find individual bindings in it by target
     * component, and the header module receives it in setupModules.
     */
    private BindingGroup bindingGroup;

    // End of variables declaration

    private void postInit() {
        try {
            // Each lov button is pointed at the home charset, location and org so its lists match
            // the session. custIdLovButton and suppIdLovButton get the same three values further
            // down. The values are passed here once, so a later home-location change in
            // rollStateMachine is not passed on to the buttons by this code.
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            invmoveIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            invmoveIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            invmoveIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Puts every editable header input and its lov button under the shared editability
            // flag. Read-only widgets are left out, so they keep the editable state initComponents
            // gave them. These include docIdTextField, userIdTextField, statusFlgTextField, the
            // audit fields and the name fields.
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
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(currencyComboBox);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(dlyDateDatePicker);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(invmoveIdLovButton);
            componentEditable.addComponent(invmoveIdTextField);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(vslIdLovButton);

            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppIdLovButton);

            // Swaps out the empty models. The line and ref tables get offline models and the
            // assortment table an online one. This must come before any of the casts below.
            EpbTableModel.intrudeTableWithOfflineDataModel(invinrlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invinrrefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            // Registered only now, because until the line above the table still holds the
            // DefaultTableModel from initComponents, and this cast would throw ClassCastException.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel)assortmentTable.getModel());
            // Formatter convertors are made once and shared by all three models.
            // lineNumberFormattingRenderingConvertor, for instance, renders the key columns,
            // LINE_NO, UNIT_WEIGHT and VOLUMN, and it is also wrapped for DISC_NUM.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            // Concealed convertors wrap a formatter and are keyed by the home context and a name.
            // LISTPRICE covers LIST_PRICE and PB_PRICE; NETPRICE covers NET_PRICE, DISC_NUM and
            // DISC_CHR; RETAILPRICE covers RETAIL_NET_PRICE. The LISTPRICE and RETAILPRICE names
            // match the privileges calculateTotals checks before it shows the money totals.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            // Convertors are looked up by column name, so they must match the names the line query
            // produces, including aliases such as STORE_ID AS STORE_NAME and UOM AS UOM_NAME.
            EpbTableModel epbTableModel = (EpbTableModel)invinrlineTable.getModel();
            // LINE_TYPE and UNIT_WEIGHT_UOM render through the INVINRLINE system constants.
            // setupEditors uses the same table and column pairs for their combo-box editors, so
            // display and editing share one code list.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVINRLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVINRLINE", "UNIT_WEIGHT_UOM"));
            // The *_NAME columns hold raw ids. The query selects, for example, PROJ_ID AS
            // PROJ_NAME, and doColumnUpdated copies a new PROJ_ID into PROJ_NAME, so
            // customRenderingConvertor receives an id in a name column.
            epbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            // Record keys, source keys and LINE_NO share the line-number formatter. EXP_DLY_DATE
            // and ORI_IN_DATE use the date formatter, and CREATE_DATE and LASTUPDATE use the
            // date-time formatter.
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_IN_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // The quantities UOM_QTY, STK_QTY, INVIN_QTY and COMPLETE_QTY use the quantity
            // formatter; UOM_RATIO uses the rate formatter.
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // Price columns go through the concealed convertors, which wrap the unit-price
            // formatter. DISC_NUM and DISC_CHR use the NETPRICE key with the line-number formatter
            // instead.
            epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INVIN_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COMPLETE_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // The ref query selects no prices or names, so its model needs only key, LINE_NO and
            // audit-date formatting.
            EpbTableModel invrrefTableEpbTableModel = (EpbTableModel)invinrrefTable.getModel();
            invrrefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // Assortment registrations follow the aliases of the assortment SQL. TOTAL_UOM_QTY,
            // TOTAL_STK_QTY, ASSORTMENT_TOTAL_QTY and PACK_QTY exist only in that query's result.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel)assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVINRLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            // Builds the info model over the line model and installs it in stkInfoTable. The next
            // lines make REC_KEY the matching key and fix the column order, ending in LINE_MSG.
            // registerParameters follows so the info model holds the session values.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel)invinrlineTable.getModel(), stkInfoTable);
            ((InfoTableModel)stkInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel)stkInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "INQC_QTY", "LINE_MSG"});
            registerParameters((InfoTableModel)stkInfoTable.getModel());
            // One renderer instance is installed for Object, String, Number, Boolean, Character
            // and both Date classes. JTable picks a default renderer by column class and ships its
            // own defaults for several of these, so a class left out would let its columns skip
            // the LINE_MSG highlighting.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel)invinrlineTable.getModel());
            invinrlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Sets the title from the home context now. rollStateMachine sets it again when a
            // loaded header changes the home location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // setupTriggers runs before customizeUI and setupModules. customizeUI loads the five
            // settings (ASSORTMENT, PLUPRICE, DOCDATE, STDCOST, SUPPPB) that later callbacks
            // depend on; until it runs, those fields hold their initialiser values.
            setupTriggers();
            customizeUI();
            setupModules();
            // Editors go onto the line model after the modules exist. applyUiProperties then
            // applies the user's stored UI properties, and the input verifiers are attached after
            // that.
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            EpbApplicationUtility.customizeSplitPane(invinrmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);

        } catch (Throwable t) {
            // Errors are logged at the global logging level and shown to the user. The constructor
            // still returns normally, with a frame whose remaining setup steps were skipped.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Latest background fetch for the side table. rollStateMachine interrupts the previous fetch
     * and starts a new one on each state change, and cleanUp interrupts it on exit. The reference
     * is replaced without waiting for the old thread to end.
     */
    private InformationGetterThread informationGetterThread = null;
    /**
     * Settings with initial values that customizeUI overwrites. Its fallbacks differ from these
     * initialisers: assortmentSetId starts as Y, but a missing ASSORTMENT setting becomes N. A
     * missing STDCOST or SUPPPB becomes Y, and a missing PLUPRICE or DOCDATE becomes N.
     */
    private String assortmentSetId = "Y";
    /**
     * When Y, getPrices calls the price overloads that take the five attributes, and edits of
     * STKATTR1 to STKATTR5 reprice the line in doColumnUpdated. It is read as the PLUPRICE app
     * setting of STKMAS, not of this app.
     */
    private String plupriceSetId = "N";
    /**
     * When Y, rollStateMachine locks the document date while the user edits a document whose id
     * field is not blank.
     */
    private String docdateSysSetting = "N";
    /**
     * When Y and no supplier price applies, getPrices asks the sales price utility. When N in that
     * case, getPrices returns an empty SellingPriceBean and the line gets no prices from it.
     */
    private String stdcostAppSetting = "Y";
    /**
     * When Y, a supplier id in suppIdTextField that exists in the home org makes getPrices use the
     * purchase price utility ahead of every other source.
     */
    private String supppbAppSetting = "Y";

    /**
     * Cascading modules that tie each line model to its toolbar. Their anonymous subclasses in
     * setupModules forward every callback to the private doFactual and doGetFactual methods of
     * this frame.
     */
    private OnlineCascadingModule invinrlineOnlineCascadingModule;
    private OnlineCascadingModule invinrrefOnlineCascadingModule;
    
    /**
     * Header module, created in setupModules and used by postSetParameters and
     * formInternalFrameClosing. The function, general and batch menu modules are built on top of
     * it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * The single Invinrmas bean that all header bindings target; initComponents creates it and
     * setupModules hands it to the header module. Code here reads it for docDate, currId, storeId,
     * locId and recKey, so those reads see whatever the bindings last synced.
     */
    private Invinrmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar invinrlineEpbTableToolBar;
    public EpbTableToolBar invinrrefEpbTableToolBar;
    public JTabbedPane tabbedPane;

    /**
     * Turns the merged parameters into a mode. No REC_KEY opens a new document. A key whose
     * checkAndSynch fails shows the sync-failed message and opens a new document. Otherwise,
     * EDITABLE true enters edit mode and anything else view mode. The header module receives the
     * record-key list before any of these branches runs.
     */
    private void postSetParameters() {
        try {
            // A missing EDITABLE means false, that is, view mode. The casts expect exactly
            // BigDecimal and Boolean.
            BigDecimal recKey = parameterMap.get("REC_KEY")==null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE")==null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            // A missing or empty list becomes a list holding only recKey, which can be null. An
            // empty list passed in by the caller is filled in place, so the caller's own list
            // gains that element.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST")==null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The list goes to the header module before doNew, so even a new document gets a list:
            // [null] when the frame was opened without parameters.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey==null) {
                onlineDocumentHeaderModule.doNew();
                return;
            } //if
            // checkAndSynch receives the key as text; for example, BigDecimal 1024 becomes '1024'.
            // A false result shows the message and falls back to a new document instead of
            // displaying the record that failed to sync.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                // The message is looked up by charset, app code, class simple name and key, with
                // the constant's text as fallback. Only its text and title are displayed.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVINRN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            } //if
        } catch (Throwable throwable) {
            //handle exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The finally block runs after every branch, including both early returns and the
            // catch, so the invmove id field receives focus with its text selected whichever mode
            // was chosen.
            invmoveIdTextField.requestFocus();
            invmoveIdTextField.selectAll();
        }
    }

    /**
     * Shows the life-cycle menu items and navigation controls this app supports, hides the voucher
     * menu items, and loads settings. ASSORTMENT and DOCDATE are read as general settings, STDCOST
     * and SUPPPB as app settings under this frame's context, and PLUPRICE as an app setting of
     * STKMAS. Each missing value is replaced by a fallback, so none of the five fields is null
     * afterwards.
     */
    private void customizeUI() {
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        functionMenu.completeMenuItem.setVisible(true);
        functionMenu.undoCompleteMenuItem.setVisible(true);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.separator2.setVisible(false);
        generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
        batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
        batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);
        assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
        assortmentSetId = assortmentSetId==null ? "N" : assortmentSetId;
        // With assortment set to N, the tab is removed here and doFactualQueryForAssortment
        // returns at once, so the assortment model is not queried. The table, its model and its
        // toolbar still exist.
        if ("N".equals(assortmentSetId)) {
            tabbedPane.remove(assortmentPanel);
        }
        // Uses a copy of the context with app code STKMAS, so the PLUPRICE lookup targets STKMAS
        // without changing this frame's own app code. doGetFactualEditableColumnsForInvinrline
        // builds the same kind of copy, but with copyContent.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
        plupriceSetId = plupriceSetId==null ? "N" : plupriceSetId;
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        docdateSysSetting = docdateSysSetting==null ? "N" : docdateSysSetting;
        // STDCOST and SUPPPB fall back to Y. On a system where neither setting exists, getPrices
        // therefore prefers supplier prices and otherwise uses sales prices.
        stdcostAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STDCOST");
        stdcostAppSetting = stdcostAppSetting==null ? "Y" : stdcostAppSetting;
        supppbAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SUPPPB");
        supppbAppSetting = supppbAppSetting==null ? "Y" : supppbAppSetting;
    }

    /**
     * Builds the two cascading modules, then the header module that takes both, then the three
     * menu modules that take the header module. The anonymous subclasses only forward to private
     * methods of this frame. A failure is logged and shown, and any module not yet built stays
     * null.
     */
    private void setupModules() {
        try {
            // Line module. Besides querying, new-row defaults and editable columns, it passes each
            // column edit to doColumnUpdatedForInvinrline and recalculates the totals after a row
            // is added or deleted or rows are imported.
            invinrlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invinrlineTable.getModel(), invinrlineEpbTableToolBar, applicationHomeVariable, "INVINRLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVINRN.this.doFactualQueryForInvinrline(referenceColumnToValueMapping);
                }
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualNewColumnToValueMappingForInvinrline(referenceColumnToValueMapping);
                }
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualEditableColumnsForInvinrline(referenceColumnToValueMapping);
                }
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVINRN.this.doColumnUpdatedForInvinrline(row, columnName, value, currentColumnToValueMapping);
                }
                public void rowAdded() {
                    INVINRN.this.calculateTotals();
                }
                public void rowDeleted() {
                    INVINRN.this.calculateTotals();
                }
                public void rowsImported() {
                    INVINRN.this.calculateTotals();
                }
            };
            // Ref module, which overrides only the query, defaults and editable-column callbacks.
            // Its query callback also refreshes the assortment table, because
            // doFactualQueryForInvinrref calls doFactualQueryForAssortment before loading the
            // refs.
            invinrrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invinrrefTable.getModel(), invinrrefEpbTableToolBar, applicationHomeVariable, "INVINRREF") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVINRN.this.doFactualQueryForInvinrref(referenceColumnToValueMapping);
                }
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualNewColumnToValueMappingForInvinrref(referenceColumnToValueMapping);
                }
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualEditableColumnsForInvinrref(referenceColumnToValueMapping);
                }
            };
            // Header module. It receives the navigation toolbar, both cascading modules in
            // line-then-ref order, the bound header bean, the editability flag, the binding group
            // and the context. Its callbacks supply new-header defaults, the exit path, the line
            // entity class and instances, the general input type and extra state handling.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{invinrlineOnlineCascadingModule, invinrrefOnlineCascadingModule},
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return INVINRN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                // Exit path: cleanUp runs first, while the models and the thread reference still
                // exist, and only then is the frame disposed.
                public void exitUI() {
                    INVINRN.this.cleanUp();
                    INVINRN.this.dispose();
                }
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invinrline.class;
                }
                // Builds Invinrline instances from the line model's result-set metadata and data
                // vector, that is, from the rows the model currently holds. The batch module below
                // performs the same conversion.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invinrline.class, metaData, dataVector);
                    return entityInstanceList;
                }
                // Declares the general input type as INVENTORY for the header module.
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }
                // Lets the base class change state first, then adds three steps: the optional
                // document-date lock, adopting the loaded header's location, and restarting the
                // side-table fetch. Because this runs on every state change, each change clears
                // the info model and starts a fresh background thread.
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // docdateSysSetting cannot be null here, since both its initialiser and
                    // customizeUI fall back to N. The lock applies only in EDITING and only when
                    // docIdTextField has non-blank text; for example, '  ' does not lock but
                    // 'D001' does.
                    if (docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = docIdTextField.getText();
                            if (docId!=null && docId.trim().length()>0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // the frame's own binding source and home variable, not the module's
                    if (INVINRN.this.componentBindingSource.getLocId()!=null && !"".equals(INVINRN.this.componentBindingSource.getLocId())) {
                        INVINRN.this.applicationHomeVariable.setHomeLocId(INVINRN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(INVINRN.this, INVINRN.this.applicationHomeVariable);
                    }
                    try {
                        // interrupt() only sets the old thread's interrupt flag; run() in
                        // InformationGetterThread does not test that flag itself.
                        if (informationGetterThread!=null) {
                            informationGetterThread.interrupt();
                        }
                        // The info model is cleared before the new thread starts, so the side
                        // table stays empty until the new fetch's query completes.
                        InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable throwable) {
                        //handle exception
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            // Built after onlineDocumentHeaderModule because each menu module takes it as a
            // constructor argument.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // Batch module. It starts with an empty list and supplies its targets on request from
            // the line model, using the same conversion as the header module. A failure shows the
            // error and returns null.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invinrline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        //handle exception
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            //handle exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Pairs each of the nineteen lov-backed header fields with its lov button through
     * provideValidateFromListFunctionFor. The fields are the ten analysis ids plus department,
     * employee, project, invmove, store, vessel, marking, customer and supplier.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(invmoveIdTextField, invmoveIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custIdTextField, custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
    }
    
    /**
     * Adds three reactions: a different currency refreshes the rate, a valid employee id may fill
     * the department, and work reported by the line data model recalculates the totals.
     */
    private void setupTriggers() {
        currencyComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Only SELECTED events pass, so the DESELECTED event fired for the previous item
                // never triggers a lookup.
                if (e.getStateChange()==ItemEvent.SELECTED) {
                    Object selectedCurrId = e.getItem();
                    Object currIdInEntity = componentBindingSource.getCurrId();
                    // Skips the lookup when the selection equals the bean's currId (compared as
                    // strings) or both are null. For example, selecting 'EUR' while the bean's
                    // currId is already 'EUR' returns here and keeps the current rate.
                    if (selectedCurrId==null && currIdInEntity==null || (selectedCurrId!=null && currIdInEntity!=null && selectedCurrId.toString().equals(currIdInEntity.toString()))) {
                        return;
                    }
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String currId = (String) selectedCurrId;
                    java.util.Date date = componentBindingSource.getDocDate();
                    // Looks up the rate for the home org, the picked currency and the bean's
                    // docDate. It then writes the rate as text, so the currRate binding and its
                    // converter carry it into the bean.
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                    currRateTextField.setText(currRate.toString());
                }
            }
        });
        // Finds the binding whose target is empIdTextField and listens for target changes. The
        // department lookup runs only when the employee lov accepts the typed text from its result
        // list.
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }
            }
        });
        // Listens on the line data model rather than the table. Each dataModelWorkDone event
        // recalculates the totals, in addition to the explicit calculateTotals calls in
        // doColumnUpdated and in the row callbacks.
        EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
        DataModel dataModel = epbTableModel.getDataModel();
        dataModel.addDataModelListener(new DataModelAdapter() {
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });
    }

    /**
     * New-header defaults: org, location and user from the context, status 'A', today's date, the
     * home currency at rate 1, the context's employee and department, and the location's default
     * store. Because the location comes from the context, a header created after rollStateMachine
     * adopted another location uses that location.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Invinrmas invinrmas = new Invinrmas();
        invinrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invinrmas.setLocId(applicationHomeVariable.getHomeLocId());
        invinrmas.setStatusFlg(new Character('A'));
        invinrmas.setUserId(applicationHomeVariable.getHomeUserId());
        invinrmas.setDocDate(new Date(System.currentTimeMillis()));
        invinrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Rate 1 matches the home currency set just above. Picking another currency later triggers
        // the combo listener, which fetches that currency's rate.
        invinrmas.setCurrRate(new BigDecimal("1"));
        invinrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invinrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The default store is looked up for the home location at creation time.
        invinrmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return invinrmas;
    }

    /**
     * 获取雇员信息
     */
    private void bringUpEmpInformation() {
        // Triggers on empIdTextField are turned off during the lookup and restored in finally. The
        // restore runs only if turning them off returned a mapping, so a failure inside
        // turnOffUiTriggers leaves nothing to restore.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty id ends the lookup; the finally block still restores the triggers.
            if (empId == null || empId.length() == 0) {
                return;
            }
            // Reads the employee by id and home org. No row, or a row with a null or empty
            // DEPT_ID, leaves deptIdTextField as it was. Otherwise the text is replaced, and its
            // binding carries the new id into the bean.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) { //查询不到员工记录
                return;
            }
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * 设置编辑组件
     */
    private void setupEditors() {
        try {
            // Editors are registered by line column name. TableModelRowParameterLovTextField takes
            // a row column as its parameter: the UOM, STKATTR1 and STKATTR2 lists use the row's
            // STK_ID, STKATTR3 to STKATTR5 use STKATTR3_ID to STKATTR5_ID, and ASSORTMENT_ID uses
            // STKATTR2_ID.
            EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();

            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVINRLINE", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("INVINRLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            // PLU_ID and STK_ID get lov text fields with ids PLUMASINV and STKMASINVINPUT. Edits
            // of these two columns are the ones doColumnUpdated uses to refill a whole line.
            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            // EXP_DLY_DATE gets its own new JXDatePicker, separate from the header's dly date
            // picker, so the line editor and the header field do not share state.
            JXDatePicker expDlyDateJXDatePicker = new JXDatePicker();
            epbTableModel.registerEditorComponent("EXP_DLY_DATE", expDlyDateJXDatePicker);
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            // Analysis columns ANA_ID1 to ANA_ID10 use lovs GLANAID01 to GLANAID10, the same ids
            // as the header's analysis buttons.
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
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 注册参数到信息表的模型。
     * <p>
     * 此方法负责将应用程序的各种参数，如字符集、组织ID、位置ID、应用程序代码和用户ID注册到信息表的模型中。
     * </p>
     *
     * @param infoTableModel 要注册参数的信息表模型。
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            // Values are passed as strings at call time, so LOC_ID is the home location as it
            // stood during postInit, even if rollStateMachine changes the home location later.
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 执行清理操作。这包括关闭渲染转换器、清理表格模型以及中断信息获取线程。如果发生异常，将记录并显示异常消息。
     */
    private void cleanUp() {
        try {
            // All steps share one try, so a failure stops the rest. For example, an exception from
            // closing the convertor leaves both table models uncleaned and the thread not
            // interrupted; the error is logged and shown.
            customRenderingConvertor.close();
            ((EpbTableModel) invinrlineTable.getModel()).cleanUp();
            ((EpbTableModel) invinrrefTable.getModel()).cleanUp();
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) stkInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 获取产品ID等相关信息
     *
     * @param columnToValueMapping 当前行的列到值的映射，PLU_ID 会写回其中
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Null cells become empty strings, so the equals calls below never get a null receiver
            // from this side.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            // An existing PLU_ID is checked first, with set flag 'N' for the home org and
            // location. An attribute value of '*' is compared as empty.
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                if (pluBean != null && (null == pluBean.getStkId() || "".equals(pluBean.getStkId())) //PLU_ID存在
                        && stkId.equals(pluBean.getStkId()) && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1()) && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2()) && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3()) && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4()) && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    // A non-null new id from the bean that differs from the current one replaces
                    // PLU_ID; for example, current 'A1' with new id 'A2' gives 'A2'. A null new id
                    // counts as no change. The method returns here in either case.
                    if (!(pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId()).equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            // Otherwise the id is derived from STK_ID, the five attributes and the old PLU_ID, and
            // a non-empty result that differs from the old id replaces it. With no STK_ID, PLU_ID
            // is set to null.
            if (stkId != null && !"".equals(stkId)) {
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 对于 INVINRLINE 表的列更新执行处理。
     *
     * @param row                        更新发生的行号。
     * @param columnName                 更新发生的列名。
     * @param value                      更新后的值。
     * @param currentColumnToValueMapping 当前列到值的映射。
     */
    private void doColumnUpdatedForInvinrline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Passes the line model explicitly, so doColumnUpdated writes the row back into the
            // same model that raised the edit.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) invinrlineTable.getModel());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Reacts to an edited column of a document line: works on a copy of the row, refreshes
    // the dependent fields and prices, writes the row back and recalculates the totals.
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel iptTableModel) {
        try {
            // Derived values go into this copy, and only setRow stores them. The VOLUMN,
            // UNIT_WEIGHT and UNIT_WEIGHT_UOM branches call no setRow and only recalculate the
            // totals; a column not listed below does nothing at all.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            // PROJ_ID, DEPT_ID and ASSORTMENT_ID copy the new id into their *_NAME column for the
            // custom renderer. STORE_ID does the same and then refreshes the line's related
            // information after setRow.
            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, iptTableModel);
            } else if ("DISC_CHR".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString());
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);

                if (!("T".equals(lineType) || "M".equals(lineType))) {
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("UNIT_WEIGHT_UOM", null);
                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);
                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);
                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);
                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);
                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                // PB_CODE becomes an empty string while PB_PRICE becomes null.
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                // The retail price is recomputed on the cleared row before setRow. The stored row
                // therefore already carries a RETAIL_NET_PRICE for no item, or 0 if the lookup
                // fails.
                getRetailNetPrice(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("NET_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = (discNum == null ? null : discNum.toString() + "%");
                columnToValueMapping.put("DISC_CHR", discChr);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_ID".equals(columnName)) {
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (null != stkmas && null != stkmas.getStkId() && !"".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // PLU_ID starts as the stock id, with all five attributes empty. bringUpPluId
                    // below may then replace it with an id derived from STK_ID and those
                    // attributes.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    // default store
                    columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable,stkmas.getStkId()));
                    // Weight and volume pass through the line-number format and back with commas
                    // stripped, so they are stored at that format's precision. For example, with
                    // two decimals, 1234.567 would print as '1,234.57' and be stored as 1234.57. A
                    // null becomes 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    // UOM is set to the base UOM_ID and the ratio to 1 through the rate format, so
                    // a newly chosen item starts in its base unit.
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                    bringUpPluId(columnToValueMapping);

                    // Prices come last because getPrices reads LINE_TYPE, STK_ID, the attributes
                    // and the quantities written just above.
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                } else {
                    // No match: the line becomes a manual one, type M unless it is already T.
                    // PLU_ID, the attributes, the attribute ids and the price-book values are
                    // cleared, while the typed STK_ID stays.
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString());
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                }
                // Names are refreshed on both paths; with empty attributes, each helper writes an
                // empty name without querying. The retail price follows, still before setRow.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);

                // Related information is fetched after setRow from the stored map. It returns
                // early when there is no PLU_ID or store, or in back-end mode.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, iptTableModel);
                calculateTotals();
            } else if ("NAME".equals(columnName)) {
                String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
                if ("".equals(stkId)) {
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString());
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_QTY".equals(columnName)) {
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                iptTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("VOLUMN".equals(columnName)) {
                calculateTotals();
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                calculateTotals();
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                calculateTotals();
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = (columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
                if (!"".equals(pluId)) {
                    // Resolves through getPluInvutl with flag 'Y' for the home org and location,
                    // whereas bringUpPluId uses getPluallutl with 'N'.
                    PluBean pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (null != pluBean && null != pluBean.getStkId() && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        columnToValueMapping.put("PLU_ID", (pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId()));
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                        // default store
                        columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable,pluBean.getStkId()));
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM", pluBean.getUomId());

                        // As in the STK_ID branch, the line starts in the base unit at ratio 1,
                        // and prices are fetched only after every column they read has been set.
                        columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));

                        SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    }
                }
                // These refreshes run whether or not the PLU_ID matched an item.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);

                iptTableModel.setRow(row, columnToValueMapping);
                // Related information and totals follow setRow, as in the STK_ID branch.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, iptTableModel);
                calculateTotals();

            } else if ("STKATTR1".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);

            }  else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                iptTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            // Any failure is logged and shown. A setRow that already ran in the branch stays
            // applied.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reloads the line table for the header whose REC_KEY the module passes. A null map, a missing
     * key, or a key that is not a BigDecimal returns before anything changes.
     */
    private void doFactualQueryForInvinrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The nested conditional yields null both for a null map and for a REC_KEY of any
            // other type.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            if (recKey == null) {
                return;
            }
            // The model is cleaned before the SQL is built, so if assembly yields null the table
            // stays empty rather than keeping the previous header's lines.
            EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
            epbTableModel.cleanUp();

            // Selects the line columns plus display aliases (STORE_NAME, PROJ_NAME, DEPT_NAME,
            // STKATTR1_NAME to STKATTR5_NAME, UOM_NAME, ASSORTMENT_NAME, SRC_CODE_NAME) for rows
            // whose MAS_REC_KEY equals the key, ordered by LINE_NO then REC_KEY. The aliases are
            // the names the rendering convertors in postInit are registered under, and
            // RETAIL_NET_PRICE is loaded so calculateTotals can sum it.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVINRLINE",
                    new String[]{
                        "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "STORE_ID", "STORE_ID AS STORE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3", "STKATTR3_ID", "STKATTR4", "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "COMPLETE_QTY", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "INVIN_QTY", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "TIME_STAMP", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "ORI_REC_KEY", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "SRC_CODE AS SRC_CODE_NAME", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            // The assembled SQL goes to the model's query; the model was cleaned just before.
            epbTableModel.query(sql);
            System.out.println("invinrline sql:"+sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Refreshes the assortment summary first, then reloads the ref lines for the same key. A key
     * that is missing or not a BigDecimal skips both.
     */
    private void doFactualQueryForInvinrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            if (recKey == null) {
                return;
            }
            // The assortment refresh is triggered here, tied to the ref module's query callback,
            // because the assortment table has no cascading module of its own.
            doFactualQueryForAssortment(referenceColumnToValueMapping);

            EpbTableModel epbTableModel = (EpbTableModel) invinrrefTable.getModel();
            epbTableModel.cleanUp();

            // Ref lines are selected by MAS_REC_KEY and ordered by LINE_NO then REC_KEY, like the
            // line query.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVINRREF",
                    new String[]{
                        "LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "REC_KEY", "MAS_REC_KEY", "MAIN_REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Rebuilds the assortment summary for the header key, unless the ASSORTMENT setting is N or
     * the key is missing.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // assortmentSetId comes from customizeUI. With 'N', the tab has already been removed
            // and the query is skipped.
            if (assortmentSetId.equals("N"))
                return;
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            // The query joins the header's lines (matched on MAIN_REC_KEY) that carry an
            // ASSORTMENT_ID with the ASSORTMENT rows. It groups them by item, attributes other
            // than STKATTR2, unit, price and store, summing UOM_QTY and STK_QTY.
            // ASSORTMENT_TOTAL_QTY is TOTAL_QTY with null or 0 read as 1, and PACK_QTY is the
            // summed STK_QTY divided by it. For example, 48 units of a 12-piece assortment give 4,
            // while a TOTAL_QTY of 0 gives 48.
            epbTableModel.cleanUp();

            //### create dynamic SQL to fetch all assortment ID Group from Invinrline joins with Assortment table
            String sql ="SELECT " +
                       "A.STK_ID AS STK_ID, "+
                       "A.NAME AS NAME, "+
                       "A.LINE_TYPE AS LINE_TYPE, "+
                       "A.MODEL AS MODEL, "+
                       "A.ASSORTMENT_ID AS ASSORTMENT_ID, "+
                       "A.ASSORTMENT_ID AS ASSORTMENT_NAME, "+
                       "A.STKATTR1 AS STKATTR1,"+
                       "A.STKATTR3 AS STKATTR3,"+
                       "A.STKATTR4 AS STKATTR4,"+
                       "A.STKATTR5 AS STKATTR5,"+
                       "SUM(A.UOM_QTY) TOTAL_UOM_QTY, "+
                       "A.UOM AS UOM, " +
                       "A.UOM_RATIO AS UOM_RATIO, " +
                       "SUM(A.STK_QTY) AS TOTAL_STK_QTY, " +
                       "DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY," +
                       "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, " +
                       "A.UOM_ID AS UOM_ID, "+
                       "A.LIST_PRICE AS LIST_PRICE, " +
                       "A.DISC_CHR AS DISC_CHR, "+
                       "A.DISC_NUM AS DISC_NUM, "+
                       "A.NET_PRICE AS NET_PRICE, "+
                       "A.STORE_ID AS STORE_ID, "+
                       "A.STORE_ID AS STORE_NAME, "+
                       "A.MAIN_REC_KEY AS MAIN_REC_KEY FROM "+
                       "INVINRLINE A, "+
                       "ASSORTMENT B "+
                       "WHERE A.MAIN_REC_KEY = "+ recKey+ " "+
                       "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "+
                       "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "+
                       "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "+
                       "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "+
                       "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";

            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the base list, plus UOM_RATIO and STK_QTY when DISABLEUOMRATIO is 'N', and
     * LIST_PRICE when the STKMAS app setting ILISTPRICE is 'Y'. Other or missing values add
     * nothing; for example, a missing DISABLEUOMRATIO with ILISTPRICE 'Y' yields the base plus
     * LIST_PRICE. A failure returns an empty array.
     */
    private String[] doGetFactualEditableColumnsForInvinrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE",
                        "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "DISC_CHR", 
                        "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN",
                        "EXP_DLY_DATE", "STORE_ID", "STKATTR1_ID", "STKATTR1", "STKATTR2",
                        "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2",
                        "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1",
                        "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7",
                        "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4",
                        "ASSORTMENT_ID", "REMARK"};
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode("STKMAS");

            // ILISTPRICE is read under app code STKMAS through a copy of the context, which leaves
            // this frame's app code unchanged.
            String listpricechg = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "ILISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Only the exact pair DISABLEUOMRATIO 'Y' with ILISTPRICE 'N' takes this shortcut and
            // returns the base list itself.
            if ("Y".equals(disableUomRatio) && "N".equals(listpricechg)) {
                return basic;
            } else {
                String[] extended = Arrays.copyOf(basic, basic.length);
                if ("N".equals(disableUomRatio)) {
                    extended = Arrays.copyOf(basic, basic.length + 2);
                    extended[extended.length - 2] = "UOM_RATIO";
                    extended[extended.length - 1] = "STK_QTY";
                }
                // LIST_PRICE is appended after the optional ratio columns. With both settings
                // enabling extras, the array ends UOM_RATIO, STK_QTY, LIST_PRICE.
                if ("Y".equals(listpricechg)) {
                    extended = Arrays.copyOf(extended, extended.length + 1);
                    extended[extended.length - 1] = "LIST_PRICE";
                }
                return extended;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after a failure, in which case callers get an empty array.
        return new String[]{};
    }

    /**
     * Ref lines expose only the line number, line ref, the four refs and the remark for editing.
     */
    private String[] doGetFactualEditableColumnsForInvinrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new String[]{};
    }

    /**
     * Defaults for a new line under the header passed as reference. MAIN_REC_KEY and MAS_REC_KEY
     * both take the header's REC_KEY; the type is S, quantities and ratio are 1, weight and volume
     * are 0 with unit Kg, and prices are 0. The discount depends on the DiscFormat setting. On
     * failure, an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvinrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary key from the negated clock; for example, a clock reading of 5000 ms
            // gives -5000, so a new line's REC_KEY is negative.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // LINE_NO comes from getAppLineNo over the table's LINE_NO column.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invinrlineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice= new BigDecimal("0");
            BigDecimal netPrice= new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            // DiscFormat 'B' starts the discount at '100%' and 100; any other value starts it at
            // '0%' and 0. Text and number are set as a pair, so DISC_CHR and DISC_NUM agree from
            // the start.
            if( setId!=null && !"".equals(setId) && "B".equals(setId)){
                discChr = "100%";
                discNum = new BigDecimal("100");
            }else{
                discChr = "0%";
                discNum = new BigDecimal("0");
            }//end if

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", "S");

            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", "Kg");
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a new ref line: both master keys come from the header's REC_KEY, REC_KEY is a
     * negative clock-based key as for lines, and LINE_NO is the next number from the ref table.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvinrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invinrrefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);

            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Builds a minimal Invinrline from the row and passes it, with the header bean and this frame,
     * to getRelatedInformationForDocumentLine. Nothing happens in back-end mode, without a PLU_ID,
     * or when neither the row nor the header has a store; a missing STORE_ID falls back to the
     * header's store.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Back-end mode returns before any column is read.
        if (epbTableModel.isBackEndMode()) {
            return;
        }

        // Missing keys become -1, a missing ratio becomes 1, and empty text cells become empty
        // strings.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? componentBindingSource.getStoreId() : (String) columnToValueMapping.get("STORE_ID");
        // Without a PLU_ID, or without a store at row or header level, there is nothing to look
        // up.
        if (pluId.equals("") || storeId==null || "".equals(storeId)) {
            return;
        }
        Invinrline invinrline = new Invinrline();
        invinrline.setRecKey(recKey);
        // Master keys are passed as BigInteger, so any fraction in the BigDecimal is dropped.
        invinrline.setMasRecKey(masRecKey.toBigInteger());
        invinrline.setMainRecKey(mainRecKey.toBigInteger());
        invinrline.setStkId(stkId);
        invinrline.setName(name);
        invinrline.setLineType(lineType.charAt(0));
        invinrline.setStkattr1(stkattr1);
        invinrline.setStkattr2(stkattr2);
        invinrline.setStkattr3(stkattr3);
        invinrline.setStkattr4(stkattr4);
        invinrline.setStkattr5(stkattr5);
        invinrline.setUomId(uomId);
        invinrline.setUom(uom);
        invinrline.setUomRatio(uomRatio);
        invinrline.setStoreId(storeId);
        // Passes the home context, the header bean, the line just built and the frame itself.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(
                applicationHomeVariable,
                componentBindingSource,
                invinrline,
                this);
    }
    /**
     * Total fields below the line table, written only by calculateTotals.
     */
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JTextField totalRetailNetTextField;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JTextField totalVolumnTextField;
    public javax.swing.JTextField totalWeightTextField;

    /**
     * Sums over every line row: STK_QTY, weight in kilograms, STK_QTY times VOLUMN, STK_QTY times
     * NET_PRICE, and STK_QTY times RETAIL_NET_PRICE. The two money totals are rounded to the home
     * currency's round point and shown only with the matching privilege. An empty table clears all
     * five fields and returns before any lookup.
     */
    private void calculateTotals() {
        try {
            EpbTableModel invinrlineTableModel = (EpbTableModel) this.invinrlineTable.getModel();
            // With no rows, setText(null) clears every total, so totals from the previous document
            // do not linger.
            if (invinrlineTableModel.getRowCount() == 0) {
                this.totalAmtTextField.setText(null);
                this.totalStkQtyTextField.setText(null);
                this.totalWeightTextField.setText(null);
                this.totalVolumnTextField.setText(null);
                this.totalRetailNetTextField.setText(null);
                return;
            }

            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            priceFormatSetting = priceFormatSetting == null ? "B" : priceFormatSetting;

            // Accumulators start at zero. All arithmetic is BigDecimal, so the sums are exact
            // apart from the gram division below.
            BigDecimal totalWeight = new BigDecimal("0");
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalVolumn = new BigDecimal("0");
            BigDecimal totalNet = new BigDecimal("0");
            BigDecimal totalRetaiNetPrice = BigDecimal.ZERO;

            // Rows are read by model index through getColumnToValueMapping, so table sorting does
            // not affect the sums.
            for (int i = 0; i < invinrlineTableModel.getRowCount(); i++) {
                Map<String, Object> column2ValueMapping = invinrlineTableModel.getColumnToValueMapping(i);

                // Numbers are reparsed from their text with commas removed. A cell that is not a
                // BigDecimal, including null, counts as 0.
                BigDecimal stkQty = column2ValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal uomQty = column2ValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "STK_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal netPrice = column2ValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
                // A null RETAIL_NET_PRICE counts as 0.
                BigDecimal retailNetPrice = column2ValueMapping.get("RETAIL_NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) column2ValueMapping.get("RETAIL_NET_PRICE");
                BigDecimal lineRetialNetPrice = uomQty.multiply(retailNetPrice);
                BigDecimal volumn = column2ValueMapping.get("VOLUMN") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("VOLUMN").toString().replaceAll(",", "")) : new BigDecimal("0");

                // UNIT_WEIGHT is parsed from the text of any non-null value. A null unit becomes
                // an empty string, which falls to the final branch and is added as is.
                String unitWeightUom = column2ValueMapping.get("UNIT_WEIGHT_UOM") == null ? "" : (String) column2ValueMapping.get("UNIT_WEIGHT_UOM");
                BigDecimal unitWeight = column2ValueMapping.get("UNIT_WEIGHT") == null ? new BigDecimal("0") : new BigDecimal(column2ValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", ""));

                // weights are totalled in kilograms
                if ("g".equals(unitWeightUom)) {
                    // Grams are divided by 1000 to 6 decimals, rounded down, before multiplying;
                    // for example, 250 g times 4 adds 1.000000. Tons are multiplied by 1000; for
                    // example, 0.5 Ton times 2 adds 1000. Any other unit is added unchanged.
                    totalWeight = totalWeight.add(unitWeight.divide(new BigDecimal("1000"), 6, BigDecimal.ROUND_DOWN).multiply(stkQty));
                } else if ("Ton".equals(unitWeightUom)) {
                    totalWeight = totalWeight.add(unitWeight.multiply(new BigDecimal("1000")).multiply(stkQty));
                } else {
                    totalWeight = totalWeight.add(unitWeight.multiply(stkQty));
                }

                // Volume and both money totals scale with STK_QTY per row; for example, VOLUMN 0.2
                // on 5 units adds 1.0.
                totalStkQty = totalStkQty.add(stkQty);
                totalVolumn = totalVolumn.add(stkQty.multiply(volumn));
                totalNet = totalNet.add(uomQty.multiply(netPrice));
                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);
            }

            // PRIVILEGE Check
            // LIST_PRICE Privilege
            boolean listPri = CommonQueryUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), "INVINR", "LISTPRICE");
            //Retail_Price Privilege
            boolean retailPricePri = CommonQueryUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "RETAILPRICE");
            String concealedText = "******";

            // Rounding uses the home currency of the home org, looked up on each call. No row, or
            // no round point, gives 2.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()), this.applicationHomeVariable.getHomeOrgId()));
            int groundRound = 2;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String volumnString = EpbSharedObjects.getLineNumberFormat().format(totalVolumn);
            String weightString = EpbSharedObjects.getLineNumberFormat().format(totalWeight);
            // For example, 12.345 with round point 2 becomes 12.35 (half up) before formatting.
            // Without the privilege, the field shows six asterisks instead.
            String totalNetString = listPri ? EpbSharedObjects.getLineTotalFormat().format(totalNet.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            String totalRetailNetString = retailPricePri ? EpbSharedObjects.getLineTotalFormat().format(totalRetaiNetPrice.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            this.totalAmtTextField.setText(totalNetString);
            this.totalStkQtyTextField.setText(totalStkQtyString);
            this.totalWeightTextField.setText(weightString);
            this.totalVolumnTextField.setText(volumnString);
            this.totalRetailNetTextField.setText(totalRetailNetString);

        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

    /**
     * Writes RETAIL_NET_PRICE for one unit (quantity BigDecimal.ONE) of the row's PLU_ID, STK_ID
     * and attributes, priced at docDateDatePicker's date. A null price or any failure writes 0, so
     * the key is set after every call.
     */
    private void getRetailNetPrice(Map<String, Object> column2ValueMapping) {
        try {
            String pluId = column2ValueMapping.get("PLU_ID") instanceof String ? (String) column2ValueMapping.get("PLU_ID") : null;
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String stkattr1 = column2ValueMapping.get("STKATTR1") instanceof String ? (String) column2ValueMapping.get("STKATTR1") : null;
            String stkattr2 = column2ValueMapping.get("STKATTR2") instanceof String ? (String) column2ValueMapping.get("STKATTR2") : null;
            String stkattr3 = column2ValueMapping.get("STKATTR3") instanceof String ? (String) column2ValueMapping.get("STKATTR3") : null;
            String stkattr4 = column2ValueMapping.get("STKATTR4") instanceof String ? (String) column2ValueMapping.get("STKATTR4") : null;
            String stkattr5 = column2ValueMapping.get("STKATTR5") instanceof String ? (String) column2ValueMapping.get("STKATTR5") : null;
            // Passes null for the two arguments after the context and quantity 1, so the result is
            // a unit price; calculateTotals applies the row's quantity later.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(this.applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, this.docDateDatePicker.getDate());
            column2ValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());


        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            column2ValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Reparses UOM_QTY and UOM_RATIO from text without commas and hands them, with STK_ID, to
     * Calculator.getStkQty. A missing or non-BigDecimal factor, or any failure, gives null.
     */
    private BigDecimal getStkQty(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = column2ValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = column2ValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Asks for the ratio from the base UOM_ID to the chosen UOM for the item in the home org. If
     * any of the four inputs is null, it returns null without querying.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> column2ValueMapping) {
        try {
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String uomId = column2ValueMapping.get("UOM_ID") instanceof String ? (String) column2ValueMapping.get("UOM_ID") : null;
            String toUomId = column2ValueMapping.get("UOM") instanceof String ? (String) column2ValueMapping.get("UOM") : null;
            BigDecimal uomRatio = orgId == null || stkId == null || uomId == null || toUomId == null ? null : EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Counterpart of getStkQty: with both quantities present, Calculator.getUomRatio derives the
     * ratio from UOM_QTY and STK_QTY; otherwise the result is null.
     */
    private BigDecimal getUomRatio(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = column2ValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = column2ValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty, stkQty, stkId);
            return uomRatio;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Needs both LIST_PRICE and DISC_NUM as BigDecimals. If either is missing, it returns null,
     * which callers store as NET_PRICE.
     */
    private BigDecimal getNetPrice(Map<String, Object> column2ValueMapping) {
        try {
            BigDecimal listPrice = column2ValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = column2ValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = listPrice == null || discNum == null ? null : Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Parses the DISC_CHR text through Calculator.getNetDiscount. A missing or non-String value
     * gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> column2ValueMapping) {
        try {
            String discChr = column2ValueMapping.get("DISC_CHR") instanceof String ? (String) column2ValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Rebuilds the discount text from the parsed number plus '%'; for example, if getNetDiscount
     * returns 15 for the text, the result is '15%'. Returns null when there is no text to parse.
     */
    private String getDiscChr(Map<String, Object> column2ValueMapping) {
        try {
            BigDecimal discNum = this.getDiscNum(column2ValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Unlike the other helpers, it passes null prices on to Calculator.getDiscNum instead of
     * returning null itself. Any exception gives null.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> column2ValueMapping) {
        try {
            BigDecimal listPrice = column2ValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = column2ValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Returns the STKUOM name for the unit id, or an empty string for an empty id, no row, or any
     * error. Errors here are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(uom));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable uncaughtError) {
            return "";
        }
    }

    /**
     * Returns a bean in every case: no id, no row and failures all give a new empty Stkmas, so
     * callers test getStkId() instead of testing for null.
     */
    private Stkmas getStkmas(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return new Stkmas();
        }
    }

    /**
     * Writes STKATTR1_NAME: the STKMAS_ATTR1 name for the attribute and STK_ID pair, or an empty
     * string if either is empty or no row matches. On failure, the existing name is left in place.
     */
    private void getStkattr1Name(Map<String, Object> column2ValueMapping) {
        try {

            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String stkattr1 = column2ValueMapping.get("STKATTR1") instanceof String ? (String) column2ValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                column2ValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
            if (stkmasAttr1 != null) {
                column2ValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                column2ValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

    /**
     * Same rule as getStkattr1Name, for STKATTR2 and the STKMAS_ATTR2 table.
     */
    private void getStkattr2Name(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String stkattr2 = column2ValueMapping.get("STKATTR2") instanceof String ? (String) column2ValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                column2ValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
            if (stkmasAttr2 != null) {
                column2ValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                column2ValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

    /**
     * Looks the name up in STKATTR3_DTL by attribute and STKATTR3_ID rather than by STK_ID; if
     * either is empty, it writes an empty string.
     */
    private void getStkattr3Name(Map<String, Object> column2ValueMapping) {
        try {
            String stkattr3Id = column2ValueMapping.get("STKATTR3_ID") instanceof String ? (String) column2ValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = column2ValueMapping.get("STKATTR3") instanceof String ? (String) column2ValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                column2ValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                column2ValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                column2ValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

    /**
     * Same rule as getStkattr3Name, for attribute 4 and STKATTR4_DTL.
     */
    private void getStkattr4Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if(stkattr4Id==null||"".equals(stkattr4Id)||stkattr4==null||"".equals(stkattr4)){
                columnToValueMapping.put("STKATTR4_NAME","");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if(stkattr4Dtl!=null){
                columnToValueMapping.put("STKATTR4_NAME",stkattr4Dtl.getName());
            }else{
                columnToValueMapping.put("STKATTR4_NAME","");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Same rule as getStkattr3Name, for attribute 5 and STKATTR5_DTL.
     */
    private void getStkattr5Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if(stkattr5Id==null||"".equals(stkattr5Id)||stkattr5==null||"".equals(stkattr5)){
                columnToValueMapping.put("STKATTR5_NAME","");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if(stkattr5Dtl!=null){
                columnToValueMapping.put("STKATTR5_NAME",stkattr5Dtl.getName());
            }else{
                columnToValueMapping.put("STKATTR5_NAME","");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Chooses a price source. A supplier id in suppIdTextField that exists in the home org, with
     * SUPPPB 'Y', uses the purchase price utility. Otherwise, STDCOST 'Y' uses the sales price
     * utility; otherwise the result is an empty bean. PLUPRICE 'Y' picks the overloads that take
     * the five attributes. Every path, failures included, returns a non-null SellingPriceBean.
     */
    private SellingPriceBean getPrices(Map <String, Object> columnToValueMapping) {
        try {
            String lineType = columnToValueMapping.get("LINE_TYPE") instanceof String ? (String) columnToValueMapping.get("LINE_TYPE") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ?  new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ?  new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ?  new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")) : null;
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            Date docDate = this.componentBindingSource.getDocDate();
            String suppId = suppIdTextField.getText();
            // The currency is the combo's selection, or the home currency when nothing is
            // selected.
            String currId = currencyComboBox.getSelectedItem() ==null ? "" : currencyComboBox.getSelectedItem().toString();
            currId = currId == null || currId.isEmpty() ?  EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
            Supplier supplier = null;
            // An empty supplier field skips the query, leaving supplier null and ruling out the
            // purchase path.
            if(suppId!=null && suppId.length()!=0){
                supplier = (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{suppId,orgId}));
            }
            SellingPriceBean sellingPriceBean = null;
            if(supplier!=null && "Y".equals(this.supppbAppSetting)){
                PurchasePriceBean purchasePriceBean = null;
                if ("Y".equals(plupriceSetId)) {
                    purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId,
                            suppId, docDate, currId, lineType, stkId,
                            stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                            uomQty, uomRatio, stkQty, true);
                } else {
                    purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId,
                            suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
                }
                // A null purchase price is replaced by an empty bean. Its values are then copied
                // into a SellingPriceBean, so callers handle a single type.
                purchasePriceBean = purchasePriceBean ==null ? new PurchasePriceBean() : purchasePriceBean;
                sellingPriceBean = new SellingPriceBean();
                sellingPriceBean.setListPrice(purchasePriceBean.getListPrice());
                sellingPriceBean.setNetPrice(purchasePriceBean.getNetPrice());
                sellingPriceBean.setDiscChr(purchasePriceBean.getDiscChr());
                sellingPriceBean.setDiscChar(purchasePriceBean.getDiscChar());
                sellingPriceBean.setDiscNum(purchasePriceBean.getDiscNum());
            } else if ("Y".equals(this.stdcostAppSetting)) {
                if ("Y".equals(plupriceSetId)) {
                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(this.applicationHomeVariable,
                            docDate, null, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                } else {
                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(this.applicationHomeVariable,
                            docDate, null, lineType, stkId, uomQty, uomRatio, stkQty, true);
                }
            }
            return sellingPriceBean == null ? new SellingPriceBean() : sellingPriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SellingPriceBean();
        }
    }

    /**
     * Renderer installed on the line table for every common value class. It delegates to the base
     * renderer and changes only first-column cells.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        // Highlights the first column in yellow, with the message as tooltip, for lines that carry a LINE_MSG
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base component is produced first, so every early return, and the catch, hands
            // back a normally rendered cell.
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only column 0 of unselected rows, when rendered as a JLabel, is highlighted;
                // selected rows keep their selection colours.
                if (column != 0) {
                    return defaultComponent;
                }
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // Converts the view row to a model row so sorting does not mismatch rows. The same
                // index is then used on the info model, so the code relies on that model keeping
                // the line model's row order.
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0) {
                    return defaultComponent;
                }
                if (rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                // The range checks above keep this call inside the line model, and a null mapping
                // returns the plain cell.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                Map<String, Object> infoColumnToValueMapping = infoTableModel.getColumnToValueMapping(rowModelIndex);
                String lineMsg = infoColumnToValueMapping.get("LINE_MSG") == null ? null : infoColumnToValueMapping.get("LINE_MSG").toString();
                JLabel defaultLabel = (JLabel) defaultComponent;
                // With no message, null or empty, the cell stays as the base renderer made it.
                if(lineMsg == null || "".equals(lineMsg)){
                    return defaultComponent;
                }
                final JLabel label = (JLabel) defaultComponent;
                label.setBackground(Color.YELLOW);
                label.setToolTipText(lineMsg);
                return label;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
        private final JLabel coloredLabel = new JLabel();

        /**
         * Hands the line model to the base renderer.
         */
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);


        }
    }

    // Fills the stock information table with quantity details traced by the web service
    private final class InformationGetterThread extends Thread {

        /**
         * Runs off the event thread. It calls consumeTraceQtyDtl with charset, site number, user,
         * app code and the header REC_KEY as text (an empty string for an unsaved header). Only a
         * reply whose msg id is 'OK' clears the info model and queries TMP_QTYDTL rows for this
         * user and site. A null or other reply leaves the model as rollStateMachine cleared it.
         */
        @Override
        public void run() {
            try {
                String homeCharset = applicationHomeVariable.getHomeCharset();
                String unitNum = EpbSharedObjects.getSiteNum();
                String homeUserId = applicationHomeVariable.getHomeUserId();
                String homeAppCode = applicationHomeVariable.getHomeAppCode();
                // The header key is read from the bean when the run begins, so each thread reports
                // on the header shown at that moment.
                BigDecimal masRecKey = componentBindingSource.getRecKey();
                String stkQtySp = masRecKey == null ? "" : masRecKey.toString();
                ReturnValueManager rvm = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharset, unitNum, homeUserId, homeAppCode, stkQtySp);
                if (rvm == null) {
                    return;
                }
                if (!"OK".equals(rvm.getMsgID())) {
                    return;
                }
                // Clearing again right before the query means its result replaces whatever the
                // model holds at this point.
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                infoTableModel.cleanUp();
                String query = "SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + homeUserId + "' AND SITE_NUM = '" + unitNum + "'";
                infoTableModel.query(query);
            } catch (Throwable throwable) {
                // An InterruptedException is printed to standard error and ends the run; any other
                // failure is logged and shown.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    /**
     * Read-only name fields beside the id fields, filled through READ bindings with post-query
     * converters from the id field next to each.
     */
    public JTextField ana10NameTextField;
    public JTextField ana1NameTextField;
    public JTextField ana2NameTextField;
    public JTextField ana3NameTextField;
    public JTextField ana4NameTextField;
    public JTextField ana5NameTextField;
    public JTextField ana6NameTextField;
    public JTextField ana7NameTextField;
    public JTextField ana8NameTextField;
    public JTextField ana9NameTextField;
    public JPanel analysisPanel;
    public JScrollPane assortmentScrollPane;
    public JPanel basicInformationPanel;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel currIdLabel;
    public JLabel custIdLabel;
    public JTextField custNameTextField;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel dlyDateLabel;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    /**
     * Totals button; its action recalculates the totals on demand.
     */
    public JButton getTotalButton;
    public JLabel glana10FlgLabel;
    public JLabel glana1FlgLabe;
    public JLabel glana2FlgLabel;
    public JLabel glana3FlgLabel;
    public JLabel glana4FlgLabel;
    public JLabel glana5FlgLabel;
    public JLabel glana6FlgLabel;
    public JLabel glana7FlgLabel;
    public JLabel glana8FlgLabel;
    public JLabel glana9FlgLabel;
    /**
     * Observable line and ref lists created in initComponents; at design time they are empty
     * immutable lists.
     */
    private List<Invinrline> invinrlineList;
    public JPanel invinrlinePanel;
    public JScrollPane invinrlineScrollPane;
    private List<Invinrref> invinrrefList;
    public JPanel invinrrefPanel;
    public JScrollPane invinrrefScrollPane;
    public JLabel invmoveIdLabel;
    public JTextField invmoveNameTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JLabel markingLabel;
    public JTextField markingNameTextField;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JTextField porjNameTextField;
    public JLabel projIdLabel;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JPanel referencePanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JScrollPane stkInfoScrollPane;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public JTextField suppNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JLabel totalRetailNetLabel;
    public JLabel totalStkQtyLabel;
    public JLabel totalVolumnLabel;
    public JLabel totalWeightLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vslIdLabel;
    public JTextField vslNameTextField;
    /**
     * Getter that the currency combo's org binding reads through
     * ${applicationHomeVariable.homeOrgId}; the binding needs it to resolve that path.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Passes null, so preInit builds the context from the shared session values.
     */
    public INVINRN() {
        this(null);
    }
    /**
     * The order is fixed. preInit fills the context that converters and bindings created in
     * initComponents receive, and postInit configures widgets that exist only after
     * initComponents.
     */
    public INVINRN(ApplicationHomeVariable applicationHomeVariable) {
        this.preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /** Creates the form's components, their bindings and layouts. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group gathers every binding made below and is bound once, at the very end of this
        // method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // This exact instance is the source of every header binding and is later handed to the
        // header module. Replacing the field would detach it from the widgets.
        componentBindingSource = new Invinrmas();
        // Design time gets immutable empty lists; run time gets observable ArrayLists.
        invinrlineList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.ArrayList<Invinrline>());
        invinrrefList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.ArrayList<Invinrref>());
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        invinrmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        lowerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        invmoveIdLabel = new javax.swing.JLabel();
        invmoveIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dlyDateLabel = new javax.swing.JLabel();
        vslIdLabel = new javax.swing.JLabel();
        dlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        deptIdLabel = new javax.swing.JLabel();
        projIdLabel = new javax.swing.JLabel();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        invmoveIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        currIdLabel = new javax.swing.JLabel();
        currencyComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        empIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        deptIdTextField = new javax.swing.JTextField();
        empIdTextField = new javax.swing.JTextField();
        vslIdTextField = new javax.swing.JTextField();
        markingLabel = new javax.swing.JLabel();
        markingTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        porjNameTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslNameTextField = new javax.swing.JTextField();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingNameTextField = new javax.swing.JTextField();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        invmoveNameTextField = new javax.swing.JTextField();
        currRateTextField = new javax.swing.JTextField();
        statusFlgTextField = new javax.swing.JTextField();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        custIdLabel = new javax.swing.JLabel();
        custNameTextField = new javax.swing.JTextField();
        custIdTextField = new javax.swing.JTextField();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        analysisPanel = new javax.swing.JPanel();
        glana1FlgLabe = new javax.swing.JLabel();
        glana6FlgLabel = new javax.swing.JLabel();
        glana2FlgLabel = new javax.swing.JLabel();
        glana4FlgLabel = new javax.swing.JLabel();
        glana7FlgLabel = new javax.swing.JLabel();
        glana3FlgLabel = new javax.swing.JLabel();
        glana8FlgLabel = new javax.swing.JLabel();
        glana9FlgLabel = new javax.swing.JLabel();
        glana5FlgLabel = new javax.swing.JLabel();
        glana10FlgLabel = new javax.swing.JLabel();
        anaId1TextField = new javax.swing.JTextField();
        anaId2TextField = new javax.swing.JTextField();
        anaId3TextField = new javax.swing.JTextField();
        anaId4TextField = new javax.swing.JTextField();
        anaId5TextField = new javax.swing.JTextField();
        anaId6TextField = new javax.swing.JTextField();
        anaId7TextField = new javax.swing.JTextField();
        anaId8TextField = new javax.swing.JTextField();
        anaId9TextField = new javax.swing.JTextField();
        anaId10TextField = new javax.swing.JTextField();
        anaId1LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana1NameTextField = new javax.swing.JTextField();
        anaId2LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana2NameTextField = new javax.swing.JTextField();
        anaId3LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana3NameTextField = new javax.swing.JTextField();
        anaId4LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana4NameTextField = new javax.swing.JTextField();
        anaId5LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana5NameTextField = new javax.swing.JTextField();
        anaId6LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana6NameTextField = new javax.swing.JTextField();
        anaId7LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana7NameTextField = new javax.swing.JTextField();
        anaId8LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana8NameTextField = new javax.swing.JTextField();
        anaId9LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana9NameTextField = new javax.swing.JTextField();
        anaId10LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana10NameTextField = new javax.swing.JTextField();
        referencePanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        creatDateLabel = new javax.swing.JLabel();
        creatDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel = new javax.swing.JLabel();
        creatUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        tabbedPane = new javax.swing.JTabbedPane();
        invinrlinePanel = new javax.swing.JPanel();
        totalVolumnTextField = new javax.swing.JTextField();
        totalAmtTextField = new javax.swing.JTextField();
        totalWeightLabel = new javax.swing.JLabel();
        totalVolumnLabel = new javax.swing.JLabel();
        getTotalButton = new javax.swing.JButton();
        invinrlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        totalWeightTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        innerSplitPane = new javax.swing.JSplitPane();
        invinrlineScrollPane = new javax.swing.JScrollPane();
        invinrlineTable = new javax.swing.JTable();
        stkInfoScrollPane = new javax.swing.JScrollPane();
        stkInfoTable = new javax.swing.JTable();
        totalRetailNetLabel = new javax.swing.JLabel();
        totalRetailNetTextField = new javax.swing.JTextField();
        invinrrefPanel = new javax.swing.JPanel();
        invinrrefEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        invinrrefScrollPane = new javax.swing.JScrollPane();
        invinrrefTable = new javax.swing.JTable();
        assortmentPanel = new javax.swing.JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();
        batchFunctionMenu = new com.solrolin.epbtls.internal.BatchFunctionMenu();

        // Closing is handled manually. DO_NOTHING_ON_CLOSE stops Swing from disposing the frame,
        // and the closing listener hands the close to the header module; dispose is called from
        // the exitUI callback after cleanUp.
        setClosable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("INVINRN");
        setName("JInternalFrame"); // NOI18N
        // Only internalFrameClosing is acted on; the other events are ignored.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // The toolbar's component availability follows componentEditable's editable property. The
        // next binding feeds the toolbar the header's statusFlg.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"),
                headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource,
                org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        // Vertical split with the header panels on top and the tabs below; the divider starts at
        // 206 px.
        invinrmasSplitPane.setBorder(null);
        invinrmasSplitPane.setDividerLocation(206);
        invinrmasSplitPane.setDividerSize(4);
        invinrmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The header scroll pane always shows a vertical scrollbar and prefers 850 by 400 px.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(600, 508));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document id is read-only; rollStateMachine tests its text to decide the date lock.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Header fields bind READ_WRITE to properties of componentBindingSource, here
        // docIdTextField.text to docId, so edits flow into the bean and loaded values flow back
        // into the field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invmoveIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        invmoveIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invmoveIdLabel.setText("Inv move:");
        invmoveIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        invmoveIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        invmoveIdLabel.setName("invmoveIdLabel"); // NOI18N
        invmoveIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invmoveIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        invmoveIdTextField.setName("invmoveIdTextField"); // NOI18N
        invmoveIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invmoveId}"), invmoveIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Dly date:");
        dlyDateLabel.setName("dlyDateLabel"); // NOI18N

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel:");
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dlyDate}"), dlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Reference:");
        ourRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setName("ourRefLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ourRefTextField.setName("ourRefTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Lov buttons take a lov id and the text field that receives value position 1; here
        // INVMOVEIN fills invmoveIdTextField.
        invmoveIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        invmoveIdLovButton.setSpecifiedLovId("INVMOVEIN");
        invmoveIdLovButton.setTextFieldForValueAtPosition1(invmoveIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        // The user id is read-only and comes from the bean; the new-header defaults set it to the
        // home user.
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        // READ binding from the user id text to the user name through a post-query converter. It
        // updates when the id text changes and never writes back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currencyComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Combo bound to currId. A null currId shows whichever item was selected when this line
        // ran.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currencyComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        binding.setSourceNullValue(currencyComboBox.getSelectedItem());
        bindingGroup.addBinding(binding);
        // The combo's org follows the home org through getApplicationHomeVariable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currencyComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies ourRefTextField's background through a binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ourRefTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee:");
        empIdLabel.setName("startDateLabel"); // NOI18N

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("campaignIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("campaignIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("campaignIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslIdTextField.setName("campaignIdTextField"); // NOI18N
        vslIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("campaignIdLabel"); // NOI18N
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingTextField.setName("campaignIdTextField"); // NOI18N
        markingTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        porjNameTextField.setEditable(false);
        porjNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        porjNameTextField.setName("campaignIdTextField"); // NOI18N
        porjNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), porjNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name is looked up in EpDept by deptId, with orgId added to the where
        // clause. The org value is read from the context each time
        // refreshAdditionalWhereClauseColumnPairs is called, not when the converter is built.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Employee name lookup in EpEmp, restricted to the home org in the same way as the
        // department lookup.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslNameTextField.setName("campaignIdTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("campaignIdTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Marking name lookup, restricted to the home org in the same way.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        invmoveNameTextField.setEditable(false);
        invmoveNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        invmoveNameTextField.setName("campaignIdTextField"); // NOI18N
        invmoveNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, invmoveIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), invmoveNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Invmove_Name));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName(""); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(68, 23));
        // currRate binding: a null or unreadable rate shows '1', and the converter formats the
        // value with the currency-rate format. The currency listener's setText travels this
        // binding back into the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // The status is shown read-only, translated through the INVINRMAS STATUS_FLG system
        // constants.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("INVINRMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setName("redKeyLabe"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeIdTextField.setName("redKeyTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeNameTextField.setName("redKeyTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The store name follows the store id through the Storemas name converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // Store lov STOREMASLOC, the same lov id the line STORE_ID editor uses.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Customer Id:");
        custIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setName("vslIdLabel"); // NOI18N
        custIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custNameTextField.setName("vslIdNameTextField"); // NOI18N
        // Customer name lookup in Customer by custId, restricted to the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("vslIdTextField"); // NOI18N
        custIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custId}"), custIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // Customer lov CUSTOMEREDIT fills custIdTextField.
        custIdLovButton.setSpecifiedLovId("CUSTOMEREDIT");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N
        // Supplier name lookup, restricted to the home org. getPrices separately queries SUPPLIER
        // by the id text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // Supplier lov SUPPLIER. A supplier chosen here changes the price source getPrices uses
        // for later line edits.
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        // Header panel layout: fixed 120 px labels and 80 px id fields next to stretchable name
        // fields and 23 px lov buttons, arranged in two column groups, with the remark area
        // spanning beneath.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(custNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vslNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(ourRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(invmoveIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(invmoveNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addComponent(invmoveIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(markingNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(currencyComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(25, 25, 25))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(porjNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Rows are 23 px high with 2 px gaps. Customer and supplier share the row above the remark
        // area, which is 69 px tall.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invmoveIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(currencyComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(porjNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Panel holding the ten analysis ids.
        analysisPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel"); // NOI18N

        glana1FlgLabe.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana1FlgLabe.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana1FlgLabe.setText("Aanlysis Id1:");
        glana1FlgLabe.setMaximumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setMinimumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setName("glana1FlgLabe"); // NOI18N
        glana1FlgLabe.setPreferredSize(new java.awt.Dimension(120, 23));

        glana6FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana6FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana6FlgLabel.setText("Aanlysis Id6:");
        glana6FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setName("glana6FlgLabel"); // NOI18N
        glana6FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana2FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana2FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana2FlgLabel.setText("Aanlysis Id2:");
        glana2FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setName("glana2FlgLabel"); // NOI18N
        glana2FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setRequestFocusEnabled(false);

        glana4FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana4FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana4FlgLabel.setText("Aanlysis Id4:");
        glana4FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setName("glana4FlgLabel"); // NOI18N
        glana4FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setRequestFocusEnabled(false);

        glana7FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana7FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana7FlgLabel.setText("Aanlysis Id7:");
        glana7FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setName("glana7FlgLabel"); // NOI18N
        glana7FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana3FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana3FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana3FlgLabel.setText("Aanlysis Id3:");
        glana3FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setName("glana3FlgLabel"); // NOI18N
        glana3FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setRequestFocusEnabled(false);

        glana8FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana8FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana8FlgLabel.setText("Aanlysis Id8:");
        glana8FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setName("glana8FlgLabel"); // NOI18N
        glana8FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana9FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana9FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana9FlgLabel.setText("Aanlysis Id9:");
        glana9FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setName("glana9FlgLabel"); // NOI18N
        glana9FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana5FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana5FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana5FlgLabel.setText("Aanlysis Id5:");
        glana5FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setName("glana5FlgLabel"); // NOI18N
        glana5FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setRequestFocusEnabled(false);

        glana10FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana10FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana10FlgLabel.setText("Aanlysis Id10:");
        glana10FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setName("glana10FlgLabel"); // NOI18N
        glana10FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("accNameTextField"); // NOI18N
        anaId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("accNameTextField"); // NOI18N
        anaId3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("accNameTextField"); // NOI18N
        anaId4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("accNameTextField"); // NOI18N
        anaId5TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("accNameTextField"); // NOI18N
        anaId6TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("accNameTextField"); // NOI18N
        anaId7TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("accNameTextField"); // NOI18N
        anaId8TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("accNameTextField"); // NOI18N
        anaId9TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("accNameTextField"); // NOI18N
        anaId10TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Analysis button N gets lov id GLANAID0N (GLANAID10 for the tenth) and fills anaIdN. The
        // name field beside it uses an AnalysisPostQueryConverter that returns that same button.
        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        ana1NameTextField.setEditable(false);
        ana1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana1NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        // The name field for analysis id 1 is a READ binding from the id text through the
        // converter below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        ana2NameTextField.setEditable(false);
        ana2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana2NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        ana3NameTextField.setEditable(false);
        ana3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana3NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        ana5NameTextField.setEditable(false);
        ana5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana5NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        ana6NameTextField.setEditable(false);
        ana6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana6NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        ana7NameTextField.setEditable(false);
        ana7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana7NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        ana8NameTextField.setEditable(false);
        ana8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana8NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        ana9NameTextField.setEditable(false);
        ana9NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana9NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana9NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // Two column groups, ids 1 to 5 on the left and 6 to 10 on the right, paired row by row
        // from 1 with 6 through 5 with 10.
        javax.swing.GroupLayout analysisPanelLayout = new javax.swing.GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        analysisPanelLayout.setHorizontalGroup(
            analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(glana2FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana3FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana4FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana5FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana1FlgLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(anaId5TextField, 0, 0, Short.MAX_VALUE)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ana1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana3NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana4NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana5NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(glana9FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana8FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana10FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana7FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana6FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(anaId10TextField, 0, 0, Short.MAX_VALUE)
                    .addComponent(anaId6TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId8TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId9TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ana6NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana7NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana8NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana9NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana10NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        analysisPanelLayout.setVerticalGroup(
            analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana6FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana1FlgLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana2FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana7FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana3FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana8FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana4FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana9FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana9NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana5FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana10FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana10NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Reference panel with ref1 to ref4 bound to the header bean.
        referencePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Ref1 and ref3 share the first row, ref2 and ref4 the second.
        javax.swing.GroupLayout referencePanelLayout = new javax.swing.GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Audit panel with create and update dates and users, the record key and the time stamp,
        // each non-editable.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The audit date pickers are non-editable but still bound READ_WRITE to the bean.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        // recKeyTextField shows the bean's recKey, the same value InformationGetterThread sends to
        // the web service.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The analysis, reference and log panels are placed after a fixed 275 px gap in a parallel
        // branch rather than after the basic panel, so their position does not follow the basic
        // panel's actual height.
        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(analysisPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(275, 275, 275)
                    .addComponent(analysisPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header panels scroll inside the split pane's top half.
        scrollPane.setViewportView(lowerPanel);

        invinrmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        invinrlinePanel.setName("invinrlinePanel"); // NOI18N
        invinrlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invinrlinePanel.setRequestFocusEnabled(false);

        // Total fields are yellow, bold, right-aligned and read-only.
        totalVolumnTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalVolumnTextField.setEditable(false);
        totalVolumnTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalVolumnTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalWeightLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalWeightLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalWeightLabel.setText("Weight:");

        totalVolumnLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalVolumnLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalVolumnLabel.setText("Volumn:");

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12));
        getTotalButton.setText("\u03a3");
        getTotalButton.setToolTipText("Total");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        totalWeightTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalWeightTextField.setEditable(false);
        totalWeightTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalWeightTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // Inner split with the lines on the left and the info table on the right; the divider
        // starts at 600 px.
        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(600);

        // Empty DefaultTableModel that postInit replaces with an offline EpbTableModel.
        invinrlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invinrlineScrollPane.setViewportView(invinrlineTable);

        innerSplitPane.setLeftComponent(invinrlineScrollPane);

        // Empty model for stkInfoTable; postInit installs an InfoTableModel in its place.
        stkInfoTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkInfoScrollPane.setViewportView(stkInfoTable);

        innerSplitPane.setRightComponent(stkInfoScrollPane);

        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        // Retail total field, placed on its own row below the other totals.
        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        javax.swing.GroupLayout invinrlinePanelLayout = new javax.swing.GroupLayout(invinrlinePanel);
        invinrlinePanel.setLayout(invinrlinePanelLayout);
        invinrlinePanelLayout.setHorizontalGroup(
            invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, invinrlinePanelLayout.createSequentialGroup()
                .addGroup(invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(invinrlinePanelLayout.createSequentialGroup()
                        .addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(invinrlinePanelLayout.createSequentialGroup()
                        .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalVolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalVolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, invinrlinePanelLayout.createSequentialGroup()
                .addComponent(invinrlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                .addContainerGap())
        );
        invinrlinePanelLayout.setVerticalGroup(
            invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invinrlinePanelLayout.createSequentialGroup()
                .addComponent(invinrlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalVolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalVolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Tabs in the order Line, Ref, Assortment; customizeUI may remove Assortment.
        tabbedPane.addTab("Line", invinrlinePanel);

        // Empty model for the ref table, replaced in postInit.
        invinrrefTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invinrrefScrollPane.setViewportView(invinrrefTable);

        javax.swing.GroupLayout invinrrefPanelLayout = new javax.swing.GroupLayout(invinrrefPanel);
        invinrrefPanel.setLayout(invinrrefPanelLayout);
        invinrrefPanelLayout.setHorizontalGroup(
            invinrrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invinrrefEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addComponent(invinrrefScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        invinrrefPanelLayout.setVerticalGroup(
            invinrrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invinrrefPanelLayout.createSequentialGroup()
                .addComponent(invinrrefEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invinrrefScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", invinrrefPanel);

        // Empty model for the assortment table, replaced by an online model in postInit.
        assortmentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assortmentScrollPane.setViewportView(assortmentTable);

        javax.swing.GroupLayout assortmentPanelLayout = new javax.swing.GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
            assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        // The tabs fill the split pane's bottom half.
        invinrmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function and batch menus receive the header's statusFlg, like the navigation
        // toolbar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), batchFunctionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);

        setJMenuBar(menuBar);

        // Content pane: navigation toolbar on top, with the split pane filling the rest.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(invinrmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        // Vertically, the toolbar keeps its preferred height and the split pane takes the
        // remaining space.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invinrmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 574, Short.MAX_VALUE))
        );

        // Activates every binding at once. The bean is still empty here, so the fields start
        // blank, except currRate, which shows '1' through its null value.
        bindingGroup.bind();

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hands the close to the header module instead of disposing here; exitUI performs cleanUp and
     * dispose.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        onlineDocumentHeaderModule.doExit();

    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * Uses the same calculateTotals that runs after edits and data-model events.
     */
    private void getTotalButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_getTotalButtonActionPerformed
        calculateTotals();
    }
}
