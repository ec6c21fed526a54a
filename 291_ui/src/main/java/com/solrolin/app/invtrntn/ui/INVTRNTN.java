package com.solrolin.app.invtrntn.ui;

import com.solrolin.app.invtrntn.internal.CustomRenderingConvertor;
import com.solrolin.app.invtrntn.internal.QcmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Application frame for the INVTRNTN document screen. It holds the header fields, the line, batch
 * and reference tables, the QC and assortment tables, and the home variable that scopes lookups
 * and privilege checks.
 */
public class INVTRNTN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();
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
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralSystemConstantComboBox invtrnFlgConstantComboBox;
    public JTabbedPane invtrntlineBatchTabbedPane;
    public JTable invtrntlineBatchTable;
    public JSplitPane invtrntlineSplitPane;
    public JTable invtrntlineTable;
    public JSplitPane invtrntmasSplitPane;
    public JTable invtrntrefTable;
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public EpbTableToolBar qcmasEpbTableToolBar;
    public JTable qcmasTable;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton storeId1LovButton;
    public JTextField storeId1TextField;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";

    public String getAppCode() {
        return "INVTRNTN";
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable appHomeVar) {
        EpbApplicationUtility.copyApplicationHomeVariable(appHomeVar, this.applicationHomeVariable);
    }

    /**
     * Only keys that preInit already put into parameterMap are copied, so unknown keys from the
     * caller are silently dropped. Calling this before preInit would drop every key.
     * postSetParameters runs even when nothing was copied.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        // The loop walks the caller's key set, so the caller's map must not be null. A key mapped
        // to null overwrites any earlier value with null.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Sets up the home variable and the accepted parameter keys. It must run before setParameters,
     * because only the keys put here are ever accepted.
     */
    private void preInit(ApplicationHomeVariable appHomeVar) {
        // With no home variable given, the org, location, charset and user come from the shared
        // session objects. Otherwise the given variable is copied and only the app code is
        // replaced, so a caller's home code never leaks into this screen.
        if (appHomeVar == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(appHomeVar, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // These puts register REC_KEY, REC_KEY_LIST and EDITABLE as the only keys setParameters
        // will accept. The null value means "not supplied yet", not a real record key.
        this.parameterMap.put(PARAMETER_REC_KEY, null);
        this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        this.parameterMap.put(PARAMETER_EDITABLE, null);
    }

    /**
     * Wires every component after the generated UI exists. The calls run in order, and any
     * Throwable is logged and shown instead of thrown. A failure part way through leaves the
     * screen half configured but still open.
     */
    private void postInit() {
        try {
            // Each lookup button gets the home charset, location and org, so its list of values is
            // scoped to the same org and location as the document. A new lookup button needs the
            // same three calls.
            this.anaId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId10LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId10LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId10LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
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
            this.deptIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.deptIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.deptIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.empIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.markingLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.markingLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.markingLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.projIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.projIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.projIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storeId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeId1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeId1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storeId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.vslIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.vslIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.vslIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.invtrntypeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.invtrntypeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.invtrntypeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            // Components added to componentEditable have their editable state switched together by
            // that bean. A field left out of this list keeps its own state when the document locks
            // or unlocks.
            this.componentEditable.addComponent(this.anaId10TextField);
            this.componentEditable.addComponent(this.anaId1TextField);
            this.componentEditable.addComponent(this.anaId2TextField);
            this.componentEditable.addComponent(this.anaId3TextField);
            this.componentEditable.addComponent(this.anaId4TextField);
            this.componentEditable.addComponent(this.anaId5TextField);
            this.componentEditable.addComponent(this.anaId6TextField);
            this.componentEditable.addComponent(this.anaId7TextField);
            this.componentEditable.addComponent(this.anaId8TextField);
            this.componentEditable.addComponent(this.anaId9TextField);
            this.componentEditable.addComponent(this.anaId1LovButton);
            this.componentEditable.addComponent(this.anaId10LovButton);
            this.componentEditable.addComponent(this.anaId2LovButton);
            this.componentEditable.addComponent(this.anaId3LovButton);
            this.componentEditable.addComponent(this.anaId4LovButton);
            this.componentEditable.addComponent(this.anaId5LovButton);
            this.componentEditable.addComponent(this.anaId6LovButton);
            this.componentEditable.addComponent(this.anaId7LovButton);
            this.componentEditable.addComponent(this.anaId8LovButton);
            this.componentEditable.addComponent(this.anaId9LovButton);
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.markingLovButton);
            this.componentEditable.addComponent(this.markingTextField);
            this.componentEditable.addComponent(this.ourRefTextField);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.ref1TextField);
            this.componentEditable.addComponent(this.ref2TextField);
            this.componentEditable.addComponent(this.ref3TextField);
            this.componentEditable.addComponent(this.ref4TextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.storeId1LovButton);
            this.componentEditable.addComponent(this.storeId1TextField);
            this.componentEditable.addComponent(this.storeId2LovButton);
            this.componentEditable.addComponent(this.storeId2TextField);
            this.componentEditable.addComponent(this.vslIdLovButton);
            this.componentEditable.addComponent(this.vslIdTextField);
            this.componentEditable.addComponent(this.invtrntypeIdLovButton);
            this.componentEditable.addComponent(this.invtrntypeIdTextField);
            // The flag combo box joins the editable group only when the user holds the
            // EDITINVTRNFLG privilege under the INVTRNT code. Without it the combo is never
            // switched by componentEditable. The check uses the INVTRNT code, not this app's
            // INVTRNTN code.
            if (EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), "INVTRNT", "EDITINVTRNFLG")) {
                this.componentEditable.addComponent(this.invtrnFlgConstantComboBox);
            }
            // The line, batch and reference tables get offline data models, while the QC and
            // assortment tables get online models. The toolbars are registered only against the
            // two online models.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invtrntlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invtrntlineBatchTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invtrntrefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.qcmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.assortmentTable);
            // The cast depends on the intrude call above having replaced the table's model with an
            // EpbTableModel. Moving this above the intrude call would make the cast fail.
            this.assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) this.assortmentTable.getModel());
            // One instance of each formatter type is shared by many columns across all five
            // tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor costPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // Each concealed convertor pairs a price key with a formatter. The key is checked
            // against the home variable to decide whether the value is shown or hidden, and the
            // wrapped formatter formats it when shown.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "TRNCOSTPRICE", costPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "COSTPRICE", costPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            // The discount column is gated by the same NETPRICE key as the net price, but
            // formatted as a plain line number rather than a unit price.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            // This cast, like the later getModel casts, is valid only because the table was
            // intruded with an EpbTableModel earlier in this method.
            EpbTableModel invtrntlineTableEpbTableModel = (EpbTableModel) this.invtrntlineTable.getModel();
            // Constant columns show the description for the stored code. The two arguments name
            // the table and column the constant is defined under.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNTLINE", "LINE_TYPE"));
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVTRNTLINE", "UNIT_WEIGHT_UOM"));
            // Name columns share one CustomRenderingConvertor, which resolves each display name
            // from its column key.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UOM_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", this.customRenderingConvertor);
            // Record keys and other numeric identifiers use the line-number formatter, so they are
            // shown without quantity or price formatting.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("COMPLETE_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("INVTRNT_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            // TRN_PRICE reuses the TRNCOSTPRICE gate, and PB_PRICE below reuses the LISTPRICE
            // gate. Hiding a gated price also hides the column that shares its key.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("TRN_PRICE", trncostPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // Parameters are registered after the convertors on each offline model. The assortment
            // model never gets this call.
            registerParameters(invtrntlineTableEpbTableModel);
            EpbTableModel invBatchTableEpbTableModel = (EpbTableModel) this.invtrntlineBatchTable.getModel();
            invBatchTableEpbTableModel.registerRenderingConvertor("UOM_NAME", this.customRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            registerParameters(invBatchTableEpbTableModel);
            EpbTableModel invrrefTableEpbTableModel = (EpbTableModel) this.invtrntrefTable.getModel();
            invrrefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            registerParameters(invrrefTableEpbTableModel);
            // The QC model is registered with its toolbar before its convertors are added, and the
            // toolbar keeps acting on the same model instance.
            EpbTableModel qcmasBatchEpbTableModel = (EpbTableModel) this.qcmasTable.getModel();
            this.qcmasEpbTableToolBar.registerEpbTableModel(qcmasBatchEpbTableModel);
            qcmasBatchEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("QCMAS", "STATUS_FLG"));
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_STATUS", new SystemConstantRenderingConvertor("QCMAS", "QC_STATUS"));
            // Most QC name columns use the QC-specific convertor. SRC_CODE_NAME instead uses the
            // shared custom convertor, so its text matches the line table.
            qcmasBatchEpbTableModel.registerRenderingConvertor("USER_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("EMP_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", this.customRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // Sample and accepted quantities use the line-number formatter, not the quantity
            // formatter used for UOM_QTY and STK_QTY.
            qcmasBatchEpbTableModel.registerRenderingConvertor("SAMPLE_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("ACCEPT_UOM_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("ACCEPT_STK_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(qcmasBatchEpbTableModel);
            // The assortment model gets rendering convertors only. No registerParameters call is
            // made for it here.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) this.assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNTLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            // DISC_CHR uses the same concealed discount convertor as DISC_NUM, so both are hidden
            // together.
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            // One renderer built on the line model covers every common column class, including
            // both java.util.Date and java.sql.Date. JTable looks renderers up by column class, so
            // a class missing here would fall back to the default look.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) this.invtrntlineTable.getModel());
            this.invtrntlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The title is set from the home variable, so it reflects whichever org, location or
            // home code preInit chose.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            // Script generation is bound to the binding group, so any bindings added later are not
            // covered by this call.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            // These setup steps run only after every model and convertor above is in place, since
            // triggers, listeners and editors may reach the intruded models.
            setupTriggers();
            customizeUI();
            setupListeners();
            setupModules();
            setupEditors();
            // UI properties saved for the user are applied after customizeUI, so a saved setting
            // overrides the code's defaults. Input verifiers are added after that.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            EpbApplicationUtility.customizeSplitPane(this.invtrntmasSplitPane);
            // customizeSplitPane returns a map from each original child to its replacement panel.
            // The batch tab pane's replacement is cast and shrunk, so the batch area starts
            // collapsed. A missing map entry ends in the catch below.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(this.invtrntlineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(this.invtrntlineBatchTabbedPane)).shrink();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
