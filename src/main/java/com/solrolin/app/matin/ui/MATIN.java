/*
 * Edits one Matimas header document in an internal frame, with three child grids (lines, batch
 * sub-lines of the selected line, references) and a side grid of quantity figures per line. The
 * constructor runs preInit, initComponents and postInit in that order: home variables and accepted
 * parameter keys first, then widgets and the bindingGroup tied to componentBindingSource, then
 * table models, renderers, modules, editors and triggers. setParameters then drives
 * onlineDocumentHeaderModule into new, edit or view. Grid edits return through anonymous
 * OnlineCascadingModule subclasses to doColumnUpdated and its lookup helpers, and every header
 * state change restarts an InformationGetterThread that refills the quantity grid.
 */
package com.solrolin.app.matin.ui;

import com.solrolin.app.matin.internal.MatilineBatchRenderingConvertor;
import com.solrolin.app.matin.internal.MatilineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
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

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.MatilineBatch;
import com.bririren.pst.entity.Matimas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlupurutl;
import java.util.Arrays;
import com.bririren.pst.entity.SupplierAddr;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasWh;
import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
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
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
/**
 * Acts as an EpbApplication. A launcher can hand it home variables and parameters, embed the frame
 * itself as the view, and gets no outputs back. All widget fields are public. The state that
 * drives behaviour is in the private fields, the bound componentBindingSource and the modules
 * built in setupModules.
 */
public class MATIN extends JInternalFrame implements EpbApplication {

    /**
     * Keys accepted by setParameters. postSetParameters reads them by their literal strings, so a
     * rename here must be repeated there. REC_KEY must hold a BigDecimal, EDITABLE a Boolean and
     * REC_KEY_LIST a List of BigDecimal; any other type fails its cast, and the exception is
     * logged and shown.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Launch parameters. preInit seeds every accepted key with null, and setParameters copies only
     * keys already present, so the seeded key set works as the list of allowed keys.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * The frame's own home variables. The field is final and is created before any constructor
     * code runs, so LOV fields, convertors and modules all receive this one object. preInit and
     * overWriteApplicationHomeVariable fill it by copying values into it. rollStateMachine can
     * replace its location id with the loaded document's.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Renders the name columns of the line grid (option, store, attributes, units) from the id
     * values the query copies into them. One instance serves all those columns, and cleanUp closes
     * it.
     */
    private final MatilineRenderingConvertor matilineRenderingConvertor = new MatilineRenderingConvertor();
    /**
     * Renders the unit name columns of the batch grid. cleanUp closes it together with the line
     * convertor.
     */
    private final MatilineBatchRenderingConvertor matilineBatchRenderingConvertor = new MatilineBatchRenderingConvertor();
    /**
     * Set in postInit from the map that customizeSplitPane returns for matilineSplitPane. It
     * stands in for the batch tab pane: shrink collapses the tab and unshrink reopens it, as
     * postInit and doTransferBatchButtonActionPerformed do.
     */
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    /**
     * Editability holder created in initComponents. postInit registers the editable header widgets
     * with it, a binding ties its editable property to the navigation toolbar, and the header
     * module receives it. One flag therefore switches all registered widgets together.
     */
    private BooleanBean componentEditable;
    /**
     * Header widgets created in initComponents. postInit scopes their LOV buttons to the home org
     * and location and registers most of them with componentEditable.
     */
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JTextField dfaxTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JSplitPane innerSplitPane;
    public JTabbedPane matilineBatchTabbedPane;
    public JTable matilineBatchTable;
    public JTable matilineInfoTable;
    public JSplitPane matilineSplitPane;
    public JTable matilineTable;
    public JSplitPane matimasSplitPane;
    public JTable matirefTable;
    public GeneralLovButton matouttypeIdLovButton;
    public JTextField matouttypeIdTextField;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    /**
     * Owns every binding created in initComponents. Nothing syncs until bind() runs at the end of
     * initComponents. setupTriggers and the bringUp methods look bindings up here to attach
     * listeners or to switch triggers off and on.
     */
    private BindingGroup bindingGroup;
    /**
     * Default texts for message ids. MSG_ID_5, MSG_ID_6 and MSG_ID_7 are looked up by id through
     * EpbCommonQueryUtility.getMessage, with the same text passed in the same call.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Synch failed";
    public static final String MSG_ID_6 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    @Override
    public String getAppCode() {
        // Identifies this application. preInit stores it as the home app code, and message lookups
        // and the APP_CODE table parameter read it from there.
        return "MATIN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies field by field into the existing object instead of replacing it. The final field
        // is already shared with LOV fields, convertors and modules that hold this reference.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Takes only keys that preInit seeded. For example, {REC_KEY=5, FOO=1} stores REC_KEY and
        // drops FOO. Keys absent from the argument keep their earlier value, which is null unless
        // a previous call set them.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Every call reloads. postSetParameters reads the merged map and moves the header module
        // into new, edit or view.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the view that the launcher places.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no output map to its caller.
        return null;
    }

    /**
     * Runs first in the constructor, before any widget exists. With a null argument, the home
     * variables are built from EpbSharedObjects with this app code. Otherwise the caller's content
     * is copied and the home app code is forced to this app's, so the caller's own code is not
     * kept. Failures are logged and shown, and construction continues with initComponents.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Seeding the three keys with null is what lets setParameters accept them; without
            // these puts every parameter would be dropped.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }

    }

    /**
     * Runs after initComponents, once every widget, the bindingGroup and componentBindingSource
     * exist. Order matters. Tables get their EpbTableModel before renderers, editors, triggers and
     * modules are attached, because those steps cast getModel() to EpbTableModel. setupTriggers
     * needs the line data model and the bindings. UI properties are applied after menus and
     * editors are set up. Any exception stops the remaining steps and is logged and shown.
     */
    private void postInit() {
        try {
            // Each LOV button is scoped to the home charset, location and organisation read from
            // the home variables at this moment.
            supplierAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            supplierAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            supplierAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dcityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dcountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dstateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dstateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dstateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dzoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dzoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dzoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            matouttypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            matouttypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            matouttypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            woDocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            woDocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            woDocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            // Widgets registered here follow componentEditable's flag. docIdTextField,
            // statusFlgTextField and the read-only name fields are not registered and keep the
            // editability initComponents gave them.
            componentEditable.addComponent(descriptionTextField);
            componentEditable.addComponent(supplierAddrLovButton);
            componentEditable.addComponent(daddrNameTextField);
            componentEditable.addComponent(daddress1TextField);
            componentEditable.addComponent(daddress2TextField);
            componentEditable.addComponent(daddress3TextField);
            componentEditable.addComponent(daddress4TextField);
            componentEditable.addComponent(dcityIdLovButton);
            componentEditable.addComponent(dcityIdTextField);
            componentEditable.addComponent(dcountryIdLovButton);
            componentEditable.addComponent(dcountryIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(dfaxTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(matouttypeIdLovButton);
            componentEditable.addComponent(matouttypeIdTextField);
            componentEditable.addComponent(optIdLovButton);
            componentEditable.addComponent(optIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            componentEditable.addComponent(woDocIdTextField);
            componentEditable.addComponent(wotypeIdLovButton);
            componentEditable.addComponent(wotypeIdTextField);
            // Replaces the empty DefaultTableModel from initComponents with an EpbTableModel
            // backed by an offline data model. Every later (EpbTableModel) cast of these tables'
            // models depends on this step running first.
            EpbTableModel.intrudeTableWithOfflineDataModel(matilineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(matilineBatchTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(matirefTable);
            // Gives the info table an InfoTableModel linked to the line grid's model. Its rows are
            // matched to line rows through the REC_KEY mapping key, and the eight quantity columns
            // appear in the registered order.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) matilineTable.getModel(), matilineInfoTable);
            ((InfoTableModel) matilineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) matilineInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "DOC_RESERVED_QTY", "DOC_LOCATED_QTY", "DOC_BACKORDER_QTY", "INQC_QTY"});
            // One formatter per kind, shared by every column registered with it below in all three
            // grids; changing a formatter here changes every such column.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // TRN_COST_PRICE is shown through this convertor. It receives the home variables and
            // the key TRNCOSTPRICE and hands the actual number formatting to the unit-cost
            // formatter.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();
            // LINE_TYPE codes are rendered through the MATILINE/LINE_TYPE system constants, the
            // same pair the LINE_TYPE combo box editor uses in setupEditors.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MATILINE", "LINE_TYPE"));
            // The *_NAME columns come from the query as copies of their id columns (for example
            // STORE_ID AS STORE_NAME), and this convertor renders them as names. doColumnUpdated
            // keeps the pattern by putting the raw id into STORE_NAME or UOM_NAME.
            epbTableModel.registerRenderingConvertor("OPT_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", matilineRenderingConvertor);
            // Key and line-number columns share the line-number formatter, including keys copied
            // from work orders and source documents.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);
            // Both quantity columns use the quantity formatter, COST_PRICE uses the unit-cost
            // formatter and UOM_RATIO the rate formatter.
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            // Registers the home charset, org, location, app code and user id as parameters of the
            // line model.
            registerParameters(epbTableModel);
            // The batch grid formats only its unit, key and quantity columns; its unit name
            // columns go to the batch convertor.
            EpbTableModel matilineBatchEpbTableModel = (EpbTableModel) matilineBatchTable.getModel();
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", matilineBatchRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", matilineBatchRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(matilineBatchEpbTableModel);
            // The reference grid formats its two audit dates with the date-time formatter and its
            // keys with the line-number formatter.
            EpbTableModel matirefEpbTableModel = (EpbTableModel) matirefTable.getModel();
            matirefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(matirefEpbTableModel);
            // The InfoTableModel overload registers the same five home values on the info grid's
            // model.
            registerParameters((InfoTableModel) matilineInfoTable.getModel());
            // The title is set from the home variables here and set again in rollStateMachine,
            // because the home location can change there.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // setupTriggers attaches listeners, customizeUI shows and hides menu items and reads
            // DOCDATE, setupModules builds the modules that the menus and toolbars work through,
            // and setupEditors registers the cell editors.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // Puts the work order LOV button in online mode; none of the other LOV buttons is set
            // this way here.
            woDocIdLovButton.setOnline(true);
            // customizeSplitPane is applied to all three split panes. Only the map returned for
            // matilineSplitPane is kept, because it holds the replacing panel of the batch tab.
            EpbApplicationUtility.customizeSplitPane(matimasSplitPane);
            // the batch tab starts collapsed
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(matilineSplitPane);
            // The cast and shrink expect the map to hold an entry for matilineBatchTabbedPane.
            // Without one, shrink throws, the catch reports it, and innerSplitPane is not
            // customized.
            splitPaneComponentReplacingPanel = (SplitPaneComponentReplacingPanel) mapping.get(matilineBatchTabbedPane);
            splitPaneComponentReplacingPanel.shrink();
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    /**
     * These LOV editors are fields, not locals, because setPara retargets their para ids whenever
     * a line's item changes. Field initializers run before the constructor body, so they receive
     * the home variable object while it is still empty; preInit fills that same object afterwards.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    /**
     * Option LOV editor of the OPT_ID column. setPara filters it by the line's WO_REC_KEY.
     */
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    /**
     * Value of the DOCDATE setting, read in customizeUI, with null stored as N. Only the value Y
     * changes behaviour, in rollStateMachine.
     */
    private String docdateSysSetting = "N";
    /**
     * Cascading modules of the three grids, created in setupModules. The batch module is added as
     * an audience of the line module.
     */
    private OnlineCascadingModule matilineOnlineCascadingModule;
    private OnlineCascadingModule matilineBatchOnlineCascadingModule;
    private OnlineCascadingModule matirefOnlineCascadingModule;
    /**
     * Drives the header record: navigation, new, edit, view, save, exit, and the state changes
     * that rollStateMachine reacts to. The function modules act through it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    /**
     * The info fetch started last. rollStateMachine interrupts it before starting another, and
     * cleanUp interrupts it on exit.
     */
    private InformationGetterThread informationGetterThread = null;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * The one Matimas instance that every header binding reads and writes. The header module
     * receives it in setupModules, and code here reads keys, status and work order data from it.
     */
    private Matimas componentBindingSource;
    /**
     * Document number field. rollStateMachine reads its text to decide whether the date picker is
     * locked.
     */
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar matilineBatchEpbTableToolBar;
    public EpbTableToolBar matilineEpbTableToolBar;
    public EpbTableToolBar matirefEpbTableToolBar;

    /**
     * Turns the merged parameters into a header state. Example: REC_KEY=100, EDITABLE=true and no
     * list give the list [100], then checkAndSynch("100"). Success leads to doEdit; failure shows
     * MSG_ID_5 and runs doNew. With no REC_KEY the list is [null] and doNew runs.
     */
    private void postSetParameters() {
        try {
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal)parameterMap.get("REC_KEY");
            // A missing EDITABLE means the document opens for viewing only.
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean)parameterMap.get("EDITABLE");
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>)parameterMap.get("REC_KEY_LIST");
            // An empty or missing list is given the single recKey, possibly null, so the
            // navigation toolbar receives at least one entry. A caller's non-empty list is passed
            // on as it is and may contain keys other than REC_KEY.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // checkAndSynch receives the key as a string. A false result falls back to a blank
                // new document rather than leaving the frame with no record.
                final boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }
            }            
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Shows the post, undo-post, cancel, undo-cancel, purge and resequence items and all record
     * navigation buttons. Hides general input, cart and the account voucher item, and shows the
     * batch-id assignment item. It also reads DOCDATE, so it has to run before any state change
     * reaches rollStateMachine; otherwise the default N would apply.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            generalFunctionMenu.viewWipMenuItem.setVisible(true);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            batchFunctionMenu.batchAssignBatchIdMenuItem.setVisible(true);
            // A null setting becomes N, so the equals call in rollStateMachine is never made on
            // null. If the lookup throws, the field keeps its initial N.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null?"N":docdateSysSetting;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Builds one OnlineCascadingModule per grid. Each binds a table model and toolbar to a table
     * name and sends queries, new-row defaults, editable columns and cell edits back to this
     * frame. The header module gets the line and reference modules; the batch module is reached
     * only as the line module's audience. The three function modules wrap the menus around the
     * header module.
     */
    private void setupModules() {
        try {
            // Line grid module for MATILINE. Its four hooks forward to the *ForMatiline methods of
            // this frame.
            matilineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)matilineTable.getModel(), matilineEpbTableToolBar, applicationHomeVariable, "MATILINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIN.this.doFactualQueryForMatiline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualNewColumnToValueMappingForMatiline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualEditableColumnsForMatiline(referenceColumnToValueMapping);
                }

                // Each cell edit in the line grid arrives here with the row, the column name, the
                // new value and the row's current column map.
                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MATIN.this.doColumnUpdatedForMatiline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Batch grid module for MATILINE_BATCH. Its reference map carries line columns, from
            // which the new-row defaults read UOM, ratio and stock quantity.
            matilineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)matilineBatchTable.getModel(), matilineBatchEpbTableToolBar, applicationHomeVariable, "MATILINE_BATCH") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIN.this.doFactualQueryForMatilineBatch(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualNewColumnToValueMappingForMatilineBatch(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualEditableColumnsForMatilineBatch(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MATIN.this.doColumnUpdatedForMatilineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Reference grid module for MATIREF. It overrides no columnUpdated hook, so edits in
            // that grid derive no other values in this frame.
            matirefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)matirefTable.getModel(), matirefEpbTableToolBar, applicationHomeVariable, "MATIREF") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIN.this.doFactualQueryForGrref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualNewColumnToValueMappingForGrref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualEditableColumnsForGrref(referenceColumnToValueMapping);
                }
            };
            // Makes the batch module follow the line module, so the batch grid is driven by the
            // selected line row rather than by the header.
            matilineOnlineCascadingModule.addAudience(matilineBatchOnlineCascadingModule);
            
            // Header module over componentBindingSource. It receives only the line and reference
            // modules, plus componentEditable and bindingGroup so it can switch editability and
            // reach the bindings.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar,
                    new OnlineCascadingModule[] {matilineOnlineCascadingModule, matirefOnlineCascadingModule},
                    componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return MATIN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    MATIN.this.cleanUp();
                    MATIN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Matiline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    final EpbTableModel epbTableModel = (EpbTableModel)matilineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Matiline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.INVENTORY;
                }

                @Override
                public boolean doTransfer() {
                    MATIN.this.doTransferWo();
                    return true;
                }
                
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    // an already numbered document keeps its date when DOCDATE is set
                    if (MATIN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        // An id of only spaces counts as blank because of trim, so an unnumbered
                        // document keeps an editable date.
                        final String docId = MATIN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0)
                            MATIN.this.docDateDatePicker.setEditable(false);
                    }
                    // A non-blank location on the loaded document replaces the home location and
                    // retitles the frame. Later lookups that read the home location, such as
                    // default stores and new-line defaults, then use the document's. A null or
                    // empty location leaves the home location unchanged.
                    if (MATIN.this.componentBindingSource.getLocId() != null && !"".equals(MATIN.this.componentBindingSource.getLocId())) {
                        MATIN.this.applicationHomeVariable.setHomeLocId(MATIN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MATIN.this, MATIN.this.applicationHomeVariable);
                    }
                    try {
                        // Only the newest fetch should feed the info grid, so the previous thread
                        // is interrupted and the grid cleared before a new thread starts for the
                        // current header.
                        if (MATIN.this.informationGetterThread != null) {
                            MATIN.this.informationGetterThread.interrupt();
                        }
                        final InfoTableModel infoTableModel = (InfoTableModel)MATIN.this.matilineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        MATIN.this.informationGetterThread = new InformationGetterThread();
                        MATIN.this.informationGetterThread.start();
                    } catch (Throwable th) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
            };
            // FunctionModule and GeneralFunctionModule act on the header module through their
            // menus; customizeUI decided which of their items are visible.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The batch function module starts with an empty list and asks for its targets at run
            // time through getFactualTargetEntityInstanceList.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    // Targets are the line grid rows turned into Matiline beans. On failure the
                    // error is shown and null is returned.
                    try {
                        final EpbTableModel epbTableModel = (EpbTableModel)matilineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Matiline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable th) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                        return null;
                    }
                }

                @Override
                public Class getFactualDocumentSubLineEntityClass() {
                    return MatilineBatch.class;
                }
            };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * The five home values become named parameters of the model. Their values are read at call
     * time, which is in postInit.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Registers the same five home values on the info grid's model.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Cell editors for line columns: LOV text fields for the ids, and a system constant combo for
     * LINE_TYPE. UOM and UOM_ID get separate instances of the STKUOM LOV. In the batch grid only
     * UOM gets an editor.
     */
    private void setupEditors() {
        try {
            final EpbTableModel lineEpbTableModel = (EpbTableModel)matilineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE",  new GeneralSystemConstantComboBox("MATILINE", "LINE_TYPE", applicationHomeVariable));
            // The shared field is used rather than a new instance, so setPara can change the para
            // id this editor filters by.
            lineEpbTableModel.registerEditorComponent("OPT_ID", optGeneralLovTextField);
            // PLU_ID uses the PLU variant of the LOV. Choosing a PLU fills the row through the
            // PLU_ID branch of doColumnUpdated.
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            // STORE_ID uses the location store LOV. Editing it fills STORE_NAME and refreshes
            // related information.
            lineEpbTableModel.registerEditorComponent("STORE_ID",new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            final EpbTableModel matilineBatchEpbTableModel = (EpbTableModel)matilineBatchTable.getModel();
            matilineBatchEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Releases what the frame holds before dispose: closes both convertors, empties the three grid
     * models, interrupts the info thread and clears the info model. exitUI calls it. A failure in
     * one step skips the steps after it.
     */
    private void cleanUp() {
        try {
            matilineRenderingConvertor.close();
            matilineBatchRenderingConvertor.close();
            ((EpbTableModel)matirefTable.getModel()).cleanUp();
            ((EpbTableModel)matilineBatchTable.getModel()).cleanUp();
            ((EpbTableModel)matilineTable.getModel()).cleanUp();
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel)matilineInfoTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Line edits go to the shared doColumnUpdated together with the line model.
     */
    private void doColumnUpdatedForMatiline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel)matilineTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Keeps a batch row's quantities consistent. An edited STK_QTY recomputes UOM_RATIO. An edited
     * UOM sets UOM_NAME, takes the default ratio from UOM_ID to UOM and recomputes STK_QTY. An
     * edited UOM_QTY or UOM_RATIO recomputes STK_QTY. Other columns are left as they are. Batch
     * rows carry no STK_ID, so the helpers use lineStkId from the last line passed to setPara.
     */
    private void doColumnUpdatedForMatilineBatch(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
    try {
        final EpbTableModel epbTableModel = (EpbTableModel) matilineBatchTable.getModel();
        // Changes go into a copy, and the whole copy is handed to setRow; the module's map is left
        // untouched.
        final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

        if ("STK_QTY".equals(columnName)) {
            final BigDecimal uomRatio = getMatilineBatchUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM".equals(columnName)) {        
            columnToValueMapping.put("UOM_NAME", value);
            // The ratio is computed before STK_QTY because getMatilineBatchStkQty reads UOM_RATIO
            // from this same map.
            final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            final BigDecimal stkQty = getMatilineBatchStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_QTY".equals(columnName)) {
            final BigDecimal stkQty = getMatilineBatchStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_RATIO".equals(columnName)) {
            final BigDecimal stkQty = getMatilineBatchStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        }
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Recomputes dependent columns of a line row after one column changes, choosing the branch by
 * column name. Columns not listed change nothing. The STK_ID and PLU_ID branches also retarget the
 * LOV editors through setPara and pass the row to bringUpRelatedInformationForDocumentLine; the
 * STORE_ID branch does only the latter.
 */
private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping, final EpbTableModel epbTableModel) {
    try {
        final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

        // OPT_NAME is set to the option's description within the home org, or blank.
        if ("OPT_ID".equals(columnName)) {
            getOptName(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("LINE_TYPE".equals(columnName)) {
            //clean the column value related to line
            columnToValueMapping.put("PLU_ID", null);
            columnToValueMapping.put("STK_ID", null);
            columnToValueMapping.put("MODEL", null);
            columnToValueMapping.put("NAME", null);
            columnToValueMapping.put("UOM", null);
            columnToValueMapping.put("UOM_ID", null);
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
            // Quantities restart at one of each, so UOM_QTY 1 with UOM_RATIO 1 and STK_QTY 1 until
            // an item is chosen.
            columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
            columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
            columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
            epbTableModel.setRow(row, columnToValueMapping);
            // null clears the para ids of all six LOV editors, since the row no longer has an
            // item.
            setPara(null);
        } else if ("STK_ID".equals(columnName)) {
            // A blank, missing or unknown STK_ID gives null, and the row becomes a free-text line
            // of type M.
            final Stkmas stkmas = getStkmas(columnToValueMapping);

            if (stkmas != null) {
                // With a stock record, the line type, name, model and attribute ids come from it,
                // and PLU_ID is set to the stock id. Attribute values are blanked so the user
                // picks them again. UOM and UOM_ID both start at the item's base unit, so UOM_NAME
                // and UOM_ID_NAME get the same looked-up name.
                columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                columnToValueMapping.put("NAME", stkmas.getName());
                columnToValueMapping.put("MODEL", stkmas.getModel());
                columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                //set default value for all STKATTR_NAME
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");
                //set STKATTR_ID                
                columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                //UOM
                columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                // getDefaultStoreId resolves the store from warehouse, brand, header and location
                // settings for this item.
                columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                columnToValueMapping.put("UOM", stkmas.getUomId());
                columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
            } else {
                // Without a stock record: line type M, and blank name, PLU, attribute values and
                // attribute ids. UOM, MODEL and STORE_ID keep what the row had.
                columnToValueMapping.put("LINE_TYPE", "M");
                columnToValueMapping.put("NAME", "");
                columnToValueMapping.put("PLU_ID", "");
                //set default value for all STKATTR_NAME
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");
                //set default value for STKATTR_ID 
                columnToValueMapping.put("STKATTR1_ID", "");
                columnToValueMapping.put("STKATTR2_ID", "");
                columnToValueMapping.put("STKATTR3_ID", "");
                columnToValueMapping.put("STKATTR4_ID", "");
                columnToValueMapping.put("STKATTR5_ID", "");
            }
            // Names are resolved after the values above are set. With the blanked attributes, each
            // name comes out blank.
            getStkattr1Name(columnToValueMapping);
            getStkattr2Name(columnToValueMapping);
            getStkattr3Name(columnToValueMapping);
            getStkattr4Name(columnToValueMapping);
            getStkattr5Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
            // setPara runs after setRow with the updated map. The attribute editors then filter by
            // the new item and its attribute ids, and lineStkId follows it for later batch edits.
            setPara(columnToValueMapping);
            bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
        } else if ("NAME".equals(columnName)) {
            // A missing STK_ID counts as blank.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            //reset PLU_ID and LINE_TYPE for a free-text item 
            if ("".equals(stkId)) {
                columnToValueMapping.put("LINE_TYPE", "M");
                columnToValueMapping.put("PLU_ID", "");
            }
            epbTableModel.setRow(row, columnToValueMapping);
            //the column value "NAME" are mannual key-in by user, it means the user would like to reset all value of para
            if ("".equals(stkId)) {
                setPara(null);
            }
        } else if ("STK_QTY".equals(columnName)) {
            // Editing STK_QTY keeps UOM_QTY and derives the ratio from the two quantities through
            // Calculator.
            final BigDecimal uomRatio = getUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STORE_ID".equals(columnName)) {
            // STORE_NAME gets the raw id, as the query's STORE_ID AS STORE_NAME does, and the
            // convertor renders the name. A new store also triggers a related-information lookup.
            columnToValueMapping.put("STORE_NAME", value);
            epbTableModel.setRow(row, columnToValueMapping);
            bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
        } else if ("UOM".equals(columnName)) {
            // Switching the unit: UOM_NAME takes the raw unit id, the default ratio from UOM_ID to
            // the new UOM replaces any manual ratio, and STK_QTY is recomputed from UOM_QTY and
            // that ratio. The ratio is put first because getStkQty reads UOM_RATIO from the same
            // map.
            columnToValueMapping.put("UOM_NAME", value);
            final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            final BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_QTY".equals(columnName)) {
            // Changing UOM_QTY or UOM_RATIO keeps the other value and recomputes STK_QTY. A null
            // from the helper is written as null.
            final BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_RATIO".equals(columnName)) {
            final BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("PLU_ID".equals(columnName)) {
            // The PLU lookup uses the home org and location. Only a result with a non-blank stock
            // id fills the row. A blank or unknown PLU leaves the row values as they were, but
            // names, setPara and related information still run on it.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            if (!"".equals(pluId)) {
                PluBean pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                    // Unlike the STK_ID branch, attribute values arrive filled from the PLU
                    // record, so their names resolve straight away.
                    columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                    columnToValueMapping.put("MODEL", pluBean.getModel());
                    columnToValueMapping.put("STK_ID", pluBean.getStkId());
                    columnToValueMapping.put("NAME", pluBean.getName());
                    columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                    columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                    columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                    columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                    columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                    //set STKATTR_ID
                    columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                    //UOM    
                    columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                    columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                    columnToValueMapping.put("UOM", pluBean.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));    
                }
            }
            getStkattr1Name(columnToValueMapping);
            getStkattr2Name(columnToValueMapping);
            getStkattr3Name(columnToValueMapping);
            getStkattr4Name(columnToValueMapping);
            getStkattr5Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
            setPara(columnToValueMapping);
            bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
        } else if ("STKATTR1".equals(columnName)) {
            getStkattr1Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR2".equals(columnName)) {
            getStkattr2Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
            getStkattr3Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
            getStkattr4Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
            getStkattr5Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        }
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Reloads the line grid for the header in the reference map. A missing or non-BigDecimal REC_KEY
 * returns before cleanUp, so the grid keeps its old rows. Once cleanUp has run, a null SQL leaves
 * the grid empty.
 */
private void doFactualQueryForMatiline(Map<String, Object> referenceColumnToValueMapping) {
    try {
        final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

        if (recKey == null) {
            return;
        }

        final EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();

        epbTableModel.cleanUp();
        // Selects line columns with MAS_REC_KEY equal to recKey, ordered by LINE_NO then REC_KEY.
        // The AS aliases copy id columns into *_NAME columns, which the rendering convertors turn
        // into names.
        final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATILINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "COST_PRICE", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "STORE_ID", "OPT_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "WO_DOC_ID", "WO_REC_KEY", "WOMAT_MAT_NO", "WOMAT_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "STORE_ID AS STORE_NAME", "OPT_ID AS OPT_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ORI_REC_KEY", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "TRN_COST_PRICE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

        if (sql == null) {
            return;
        }

        epbTableModel.query(sql);
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

private void doFactualQueryForMatilineBatch(Map<String, Object> referenceColumnToValueMapping) {
    try {
        // Same pattern for batch rows. Here REC_KEY in the reference map is the line's key and is
        // matched against MATILINE_BATCH.MAS_REC_KEY.
        final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

        if (recKey == null) {
            return;
        }

        final EpbTableModel epbTableModel = (EpbTableModel) matilineBatchTable.getModel();

        epbTableModel.cleanUp();
        final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATILINE_BATCH", new String[]{"LINE_NO", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

        if (sql == null) {
            return;
        }

        epbTableModel.query(sql);
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

private void doFactualQueryForGrref(Map<String, Object> referenceColumnToValueMapping) {
    try {
        // Same pattern for the header's MATIREF rows, with no name aliases.
        final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

        if (recKey == null) {
            return;
        }

        final EpbTableModel epbTableModel = (EpbTableModel) matirefTable.getModel();

        epbTableModel.cleanUp();
        final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATIREF", new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

        if (sql == null) {
            return;
        }

        epbTableModel.query(sql);
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Editable line columns are 26 basic ones, plus UOM_RATIO and STK_QTY unless the DISABLEUOMRATIO
 * setting is Y. For example, with the setting N the result has 28 entries ending in UOM_RATIO,
 * STK_QTY. On failure no column is editable.
 */
private String[] doGetFactualEditableColumnsForMatiline(Map<String, Object> referenceColumnToValueMapping) {
    try {
        final String[] basic = new String[]{"OPT_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "LINE_REF", "LINE_TYPE", "STK_ID", "MODEL", "NAME", "PLU_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STORE_ID", "UOM", "UOM_QTY"};
        final String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");

        if ("Y".equals(disableUomRatio)) {
            return basic;
        } else {
            // copyOf pads the array with two nulls, which the next two lines replace.
            final String[] extended = Arrays.copyOf(basic, basic.length + 2);            
            extended[extended.length - 2] = "UOM_RATIO";
            extended[extended.length - 1] = "STK_QTY";
            return extended;
        }
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return new String[0];
    }
}

/**
 * Batch rows have a fixed set of 15 editable columns, ratio and stock quantity included, whatever
 * DISABLEUOMRATIO says.
 */
private String[] doGetFactualEditableColumnsForMatilineBatch(Map<String, Object> referenceColumnToValueMapping) {
    try {
        return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_QTY", "UOM", "UOM_QTY", "UOM_RATIO"};
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return new String[0];
    }
}

/**
 * Reference rows allow the line number, line reference, the four REF columns and REMARK.
 */
private String[] doGetFactualEditableColumnsForGrref(Map<String, Object> referenceColumnToValueMapping) {
    try {
        return new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return new String[0];
    }
}
    
    /**
     * Item id of the last row passed to setPara with a map; empty when that row had no STK_ID.
     * setPara(null) leaves it unchanged. The batch helpers use it as the item for unit conversion,
     * because batch rows carry no STK_ID.
     */
    private String lineStkId = "";

    /**
     * Defaults for a new line. The reference map is the header row: its REC_KEY goes into both
     * parent key columns, and its WO_REC_KEY, which must be a BigInteger or null, is copied.
     * Quantities start at 1, costs at zero and the type at S, and the store is the location's
     * default with its name. On failure an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatiline(final Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping = null;
        try {
            columnToValueMapping = new HashMap();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

            // Temporary key is the negated clock in milliseconds; a clock of 1000 gives -1000. Two
            // rows created within the same millisecond get the same key.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            final String lineType = "S";
            // The next line number comes from EpbCommonSysUtility.getAppLineNo over the LINE_NO
            // column of the line grid.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(matilineTable, "LINE_NO");
            final BigDecimal uomQty = new BigDecimal("1");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("1");
            
            final BigDecimal costPrice = new BigDecimal("0");
            
            // The store default does not depend on an item, because none is chosen yet. The STK_ID
            // and PLU_ID branches of doColumnUpdated replace it once an item is set.
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            final BigInteger woRecKey = (BigInteger)referenceColumnToValueMapping.get("WO_REC_KEY") ;

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("WO_REC_KEY", woRecKey);
            
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping = new HashMap();
        }
        return columnToValueMapping;
    }

    /**
     * Defaults for a new batch row under the selected line. MAIN_REC_KEY is copied from the line,
     * MAS_REC_KEY is the line's REC_KEY, and UOM, UOM_ID, UOM_RATIO and STK_QTY come from the line
     * while UOM_QTY starts at 1. Example: a line with STK_QTY 12 gives a first batch row with
     * UOM_QTY 1 and STK_QTY 12 until it is edited.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatilineBatch(final Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping = null;
        try {
            columnToValueMapping = new HashMap();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number is the batch grid's current row count plus one, so two rows give 3.
            // After a deletion a number already in use can be given again.
            final BigDecimal lineNo = new BigDecimal(matilineBatchTable.getRowCount() + 1);

            final BigDecimal uomQty = new BigDecimal("1");
            
            final String uom = (String)referenceColumnToValueMapping.get("UOM");
            final String uomId = (String)referenceColumnToValueMapping.get("UOM_ID");
            final BigDecimal uomRatio = (BigDecimal)referenceColumnToValueMapping.get("UOM_RATIO");
            final BigDecimal stkQty = (BigDecimal)referenceColumnToValueMapping.get("STK_QTY");

            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            
            // Both unit names are looked up by id; a blank or unknown unit gives an empty name.
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));

        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping = new HashMap();
        }
        return columnToValueMapping;
    }

    /**
     * Reference rows hang under the header: both parent keys come from its REC_KEY, the key is the
     * negated clock, and the line number is the row count plus one, so an empty grid gives 1.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForGrref(final Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping = null;
        try {
            columnToValueMapping = new HashMap();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            final BigDecimal lineNo = new BigDecimal(matirefTable.getRowCount() + 1);

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping = new HashMap();
        }
        return columnToValueMapping;
    }

    /**
     * New header: home org, location, user, employee and department, status A, type M, the current
     * time as document date, and the location's default store. Exceptions are not caught here.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        final Matimas matimas = new Matimas();
        matimas.setOrgId(applicationHomeVariable.getHomeOrgId());
        matimas.setLocId(applicationHomeVariable.getHomeLocId());
        matimas.setStatusFlg('A');
        matimas.setWoType('M');
        matimas.setUserId(applicationHomeVariable.getHomeUserId());
        matimas.setDocDate(new Date(System.currentTimeMillis()));
        matimas.setEmpId(applicationHomeVariable.getHomeEmpId());
        matimas.setDeptId(applicationHomeVariable.getHomeDeptId());
        matimas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return matimas;

    }

    /**
     * Points the LOV editors at the current line. null clears all six para ids. Otherwise
     * attributes 1 and 2 filter by STK_ID, 3 to 5 by their own _ID columns, and the option editor
     * by WO_REC_KEY as text. Example: STK_ID "A1", blank STKATTR3_ID and WO_REC_KEY 7 give "A1",
     * "A1", null for attribute 3, and "7".
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            if (columnToValueMapping == null) { 
                stkattr1GeneralLovTextField.setParaId(null);
                stkattr2GeneralLovTextField.setParaId(null);
                stkattr3GeneralLovTextField.setParaId(null);
                stkattr4GeneralLovTextField.setParaId(null);
                stkattr5GeneralLovTextField.setParaId(null);
                optGeneralLovTextField.setParaId(null);                
            } else {
              
                
                final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                // lineStkId changes only on this branch, so batch edits after setPara(null) still
                // use the previous item.
                lineStkId = stkId;
                if ("".equals(stkId)) {
                    stkattr1GeneralLovTextField.setParaId(null);
                } else {
                    stkattr1GeneralLovTextField.setParaId(stkId);
                }
                if ("".equals(stkId)) {
                    stkattr2GeneralLovTextField.setParaId(null);
                } else {
                    stkattr2GeneralLovTextField.setParaId(stkId);
                }
                
                
                final String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : (String)columnToValueMapping.get("STKATTR3_ID");
                if ("".equals(stkattr3Id)) {
                    stkattr3GeneralLovTextField.setParaId(null);
                } else {
                    stkattr3GeneralLovTextField.setParaId(stkattr3Id);
                }
                final String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : (String)columnToValueMapping.get("STKATTR4_ID");
                if ("".equals(stkattr4Id)) {
                    stkattr4GeneralLovTextField.setParaId(null);
                } else {
                    stkattr4GeneralLovTextField.setParaId(stkattr4Id);
                }
                final String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : (String)columnToValueMapping.get("STKATTR5_ID");
                if ("".equals(stkattr5Id)) {
                    stkattr5GeneralLovTextField.setParaId(null);
                } else {
                    stkattr5GeneralLovTextField.setParaId(stkattr5Id);
                }
                
                
                // A WO_REC_KEY of any type other than BigInteger fails the cast and lands in the
                // catch. The attribute editors set above keep their new para ids.
                final BigInteger woRecKey = (BigInteger) columnToValueMapping.get("WO_REC_KEY") == null ? null : (BigInteger)columnToValueMapping.get("WO_REC_KEY");
                if (woRecKey == null) {
                    optGeneralLovTextField.setParaId(null);
                } else {
                    optGeneralLovTextField.setParaId(woRecKey.toString());
                }

            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
        
    }




    /**
     * Builds a Matiline from a grid row and asks EpbApplicationUtility for related information
     * about it, passing the header and this frame. It does nothing while the model is in back-end
     * mode, or when PLU_ID or STORE_ID is blank. Missing keys default to -1, strings to empty, and
     * the ratio to 1.
     */
    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        final BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        final BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        final BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        final String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        final String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        final String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        final String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        final String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        final String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        final String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        final String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        final String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        
        final String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        final String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        {
            final Matiline matiline = new Matiline();

            matiline.setRecKey(recKey);
            // The parent keys are narrowed with toBigInteger, so any fractional part is dropped.
            matiline.setMasRecKey(masRecKey.toBigInteger());
            matiline.setMainRecKey(mainRecKey.toBigInteger());
            matiline.setStkId(stkId);
            matiline.setName(name);
            // An empty LINE_TYPE makes charAt throw. There is no catch in this method, so
            // doColumnUpdated's catch reports it.
            matiline.setLineType(lineType.charAt(0));            

            matiline.setStkattr1(stkattr1);
            matiline.setStkattr2(stkattr2);
            matiline.setStkattr3(stkattr3);
            matiline.setStkattr4(stkattr4);
            matiline.setStkattr5(stkattr5);
            
            
            matiline.setStoreId(storeId);
            
            matiline.setUomId(uomId);
            matiline.setUom(uom);
            matiline.setUomRatio(uomRatio);
            
            
            
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, matiline, this);
        }
    }

    /**
     * Variant taking only a map. After the same PLU and store check, it passes
     * componentBindingSource as both the header and the line argument, and shows any error itself.
     */
    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping) {

        try {

        final String pluId = (String) columnToValueMapping.get("PLU_ID");
        final String storeId = (String) columnToValueMapping.get("STORE_ID");

        if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
            return;
        }
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        }catch (Throwable t) {
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
         EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Shows the header's work order key. Its text is also bound to optIdLovButton's para id, so
     * the header option LOV filters by it.
     */
    public JTextField woRecKeyTextField;





    /**
     * Attaches behaviour that bindings alone do not give. Supplier, employee and work order
     * changes fill dependent header fields; the supplier address LOV copies the chosen address
     * into the delivery fields; and each line data model event recomputes the total. It needs
     * bindingGroup and the line EpbTableModel, so postInit calls it after the models are
     * installed.
     */
    private void setupTriggers() {
        try {
        
        EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {


            public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                // Fires when the supplier field's binding target changes. Only a supplier id found
                // in the LOV's result list loads supplier details; other text is left alone.
                if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                    bringUpSupplierInformation();
                }

            }
        });
        
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {


            public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                // Same rule for the employee field: only a listed id goes on to fill the
                // department.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }

            }
        });

        // wrap the address lov's own listener so the chosen address is copied into the delivery fields
        final ActionListener customerAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
        // Removing the listener and re-adding it inside a wrapper keeps the order: the LOV's own
        // action runs first, then the copy step reads its selection.
        supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
        supplierAddrLovButton.addActionListener(new ActionListener() {


            public void actionPerformed(final ActionEvent e) {
                customerAddrLovButtonActionListener.actionPerformed(e);
                final Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                // With no selected record, for example after a cancelled LOV, the delivery fields
                // stay unchanged.
                if (vector == null) {
                    return;
                }
                // The last element of the selected record is read as the address REC_KEY in string
                // form; "123" gives 123.
                final BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                final SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, Arrays.asList(new Object[]{recKey}));
                // The fields are set as text, so their bindings write the address into
                // componentBindingSource.
                daddrNameTextField.setText(supplierAddr.getName());
                daddress1TextField.setText(supplierAddr.getAddress1());
                daddress2TextField.setText(supplierAddr.getAddress2());
                daddress3TextField.setText(supplierAddr.getAddress3());
                daddress4TextField.setText(supplierAddr.getAddress4());
                dcityIdTextField.setText(supplierAddr.getCityId());
                dstateIdTextField.setText(supplierAddr.getStateId());
                dcountryIdTextField.setText(supplierAddr.getCountryId());
                dzoneIdTextField.setText(supplierAddr.getZoneId());
                dpostalcodeTextField.setText(supplierAddr.getPostalcode());
                dphoneTextField.setText(supplierAddr.getPhone());
                dfaxTextField.setText(supplierAddr.getFax());
            }
        });

        EpbApplicationUtility.findBinding(woDocIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {


            public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                // A listed work order id loads that work order into the header.
                if (woDocIdLovButton.getLov().validateFromResultList(woDocIdTextField.getText())) {
                    bringUpWorkOrderInformation();

                }

                // Clearing the field drops the stored key, the key text and the option id.
                // Triggers are off around the clearing so these setText calls do not fire
                // listeners again.
                if (woDocIdTextField.getText() == null || woDocIdTextField.getText().length() == 0) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
                    componentBindingSource.setWoRecKey(null);
                    woRecKeyTextField.setText(null);
                    optIdTextField.setText(null);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            }
        });


        //calculate total;
        final EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();
        // Each work-done event of the line data model recomputes the displayed total through
        // calculateTotals.
        final DataModel dataModel = epbTableModel.getDataModel();
        dataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });
        
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }
	/**
	 * Header fields that bringUpWorkOrderInformation fills from the work order and clears when the
	 * work order is removed or invalid.
	 */
	public JTextField mpsDocIdTextField;
	public JTextField mpsItemRecKeyTextField;
	public JTextField mpsRecKeyTextField;
	public JTextField planQtyTextField;
	public JTextField projIdTextField;
	public JTextField srcAppCodeTextField;
	public JTextField srcCustIdTextField;
	public JTextField srcDocIdTextField;
	public JTextField srcItemRecKeyTextField;
	public JTextField srcRecKeyTextField;
	public JTextField stkIdProdTextField;
	public JTextField stkIdTextField;
	public JTextField storeIdTextField;
	public GeneralSystemConstantComboBox woTypeComboBox;

	/**
	 * Each id field is checked against its LOV's list, so typed values must match a listed entry.
	 * optIdTextField is checked against the option list, which its binding filters by the work
	 * order key.
	 */
	private void setupInputVerifiers() {
		EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(matouttypeIdTextField,
				matouttypeIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(woDocIdTextField, woDocIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
	}

	/**
	 * Fills the department from the chosen employee. Triggers of empIdTextField are off while it
	 * runs and are switched back on in finally, also on the early returns for a blank id or
	 * unknown employee. An employee with a blank department leaves the department field unchanged.
	 */
	private void bringUpEmpInformation() {
		Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
		try {
			bindingToListenersMapping =
					EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
			String empId = empIdTextField.getText();
			String orgId = applicationHomeVariable.getHomeOrgId();
			if (empId == null || empId.length() == 0) {
				return;
			}
			EpEmp epEmp =
					(EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
							"SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
							Arrays.asList(new Object[]{empId, orgId}));
			if (epEmp == null) {
				return;
			}
			if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
				deptIdTextField.setText(epEmp.getDeptId());
			}
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		} finally {
			if (bindingToListenersMapping != null) {
				EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
			}
		}
	}

	/**
	 * Fills header fields after a listed supplier id. Employee and department come from the
	 * supplier's default manager for the document date, or from the home values when there is
	 * none. The option id comes from EpbCommonQueryUtility.getCustomerTermId, and the delivery
	 * address from the location. Triggers of suppIdTextField stay off throughout and are restored
	 * in finally.
	 */
	private void bringUpSupplierInformation() {
		Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
		try {
			bindingToListenersMapping =
					EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
			String suppId = suppIdTextField.getText();
			String orgId = applicationHomeVariable.getHomeOrgId();
			String locId = applicationHomeVariable.getHomeLocId();
			if (suppId == null || suppId.length() == 0) {
				return;
			}
			Supplier supplier =
					(Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
							"SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
							Arrays.asList(new Object[]{suppId, orgId}));
			if (supplier == null) {
				return;
			}
			
			SupplierMgr supplierMgr = 
					EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, componentBindingSource.getDocDate());
			// A manager whose employee record is not found sets the employee id but leaves the
			// department as it was.
			if (supplierMgr != null) {
				empIdTextField.setText(supplierMgr.getEmpId());
				EpEmp epEmp =
						(EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
								"SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",
								Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
				if (epEmp != null) {
					deptIdTextField.setText(epEmp.getDeptId());
				}
			} else {
				empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
				deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
			}
			
			Date docDate = componentBindingSource.getDocDate();
			optIdTextField.setText(
					EpbCommonQueryUtility.getCustomerTermId(suppId, orgId, docDate));
			
			// The delivery address is chosen by home location, not by supplier, and its fields
			// overwrite whatever the delivery fields held.
			SupplierAddr deliveryAddress =
					EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
			daddrNameTextField.setText(deliveryAddress.getName());
			daddress1TextField.setText(deliveryAddress.getAddress1());
			daddress2TextField.setText(deliveryAddress.getAddress2());
			daddress3TextField.setText(deliveryAddress.getAddress3());
			daddress4TextField.setText(deliveryAddress.getAddress4());
			dcityIdTextField.setText(deliveryAddress.getCityId());
			dstateIdTextField.setText(deliveryAddress.getStateId());
			dcountryIdTextField.setText(deliveryAddress.getCountryId());
			dzoneIdTextField.setText(deliveryAddress.getZoneId());
			dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
			dphoneTextField.setText(deliveryAddress.getPhone());
			dfaxTextField.setText(deliveryAddress.getFax());
			// The para ids are also set directly: country for the state LOV, state for the city
			// LOV, so later picks are limited to the loaded address.
			dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
			dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		} finally {
			if (bindingToListenersMapping != null) {
				EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
			}
		}
	}

	/**
	 * Copies work order data into the header. A blank id clears the work order and source fields;
	 * an id not in the LOV list clears the same set plus the option id. A listed id loads WOMAS by
	 * document id and home location and copies keys, source references, supplier, people, store,
	 * project, items, type, delivery address and remark.
	 */
	private void bringUpWorkOrderInformation() {
		Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
		try {
			String woDocId = woDocIdTextField.getText();
			if (woDocId == null || woDocId.length() == 0) {
				componentBindingSource.setWoRecKey(null);
				woRecKeyTextField.setText(null);
				componentBindingSource.setSrcDocId(null);
				componentBindingSource.setMpsDocId(null);
				srcDocIdTextField.setText(null);
				mpsDocIdTextField.setText(null);
				planQtyTextField.setText(null);
				srcAppCodeTextField.setText(null);
				srcRecKeyTextField.setText(null);
				srcItemRecKeyTextField.setText(null);
				srcCustIdTextField.setText(null);
				mpsRecKeyTextField.setText(null);
				mpsItemRecKeyTextField.setText(null);
				componentBindingSource.setSrcAppCode(null);
				stkIdProdTextField.setText(null);
				return;
			}
			if (!woDocIdLovButton.getLov().validateFromResultList(woDocId))
			{
				componentBindingSource.setWoRecKey(null);
				woRecKeyTextField.setText(null);
				optIdTextField.setText(null);
				componentBindingSource.setSrcDocId(null);
				componentBindingSource.setMpsDocId(null);
				srcDocIdTextField.setText(null);
				mpsDocIdTextField.setText(null);
				planQtyTextField.setText(null);
				srcAppCodeTextField.setText(null);
				srcRecKeyTextField.setText(null);
				srcItemRecKeyTextField.setText(null);
				srcCustIdTextField.setText(null);
				mpsRecKeyTextField.setText(null);
				mpsItemRecKeyTextField.setText(null);
				componentBindingSource.setSrcAppCode(null);
				stkIdProdTextField.setText(null);
				return; 
			}
			// Triggers are switched off only after the two clearing branches, so those branches
			// run with listeners active.
			bindingToListenersMapping =
					EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
			Womas womas =
					(Womas) EpbApplicationUtility.getSingleEntityBeanResult(Womas.class,
							"SELECT * FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ? ",
							Arrays.asList(new Object[]{woDocId, applicationHomeVariable.getHomeLocId()}));
			// A listed id with no WOMAS row at the home location changes nothing.
			if (womas == null) {
				return;
			}
			// The work order key is kept as a BigInteger on the header and as text in the key
			// field, which the option LOV filters by.
			componentBindingSource.setWoRecKey(womas.getRecKey().toBigInteger());
			woRecKeyTextField.setText(womas.getRecKey().toString());
			componentBindingSource.setSrcDocId(womas.getSrcDocId());
			srcDocIdTextField.setText(womas.getSrcDocId());
			componentBindingSource.setMpsDocId(womas.getMpsDocId());
			mpsDocIdTextField.setText(womas.getMpsDocId());
			planQtyTextField.setText(womas.getPlanQty().toString());
			componentBindingSource.setSrcAppCode(womas.getSrcAppCode());
			srcAppCodeTextField.setText(womas.getSrcAppCode());
			componentBindingSource.setSrcRecKey(womas.getSrcRecKey());
			srcRecKeyTextField.setText(womas.getSrcRecKey() == null ? "" : womas.getSrcRecKey()
					.toString());
			componentBindingSource.setSrcItemRecKey(womas.getSrcItemRecKey());
			srcItemRecKeyTextField.setText(womas.getSrcItemRecKey() == null ? "" : womas
					.getSrcItemRecKey().toString());
			srcCustIdTextField.setText(womas.getSrcCustId());
			componentBindingSource.setMpsRecKey(womas.getMpsRecKey());
			mpsRecKeyTextField.setText(womas.getMpsRecKey() == null ? "" : womas.getMpsRecKey()
					.toString());
			componentBindingSource.setMpsItemRecKey(womas.getMpsItemRecKey());
			mpsItemRecKeyTextField.setText(womas.getMpsItemRecKey() == null ? null : womas
					.getMpsItemRecKey().toString());
			suppIdTextField.setText(womas.getSuppId());
			suppNameTextField.setText(womas.getSuppName());
			descriptionTextField.setText(womas.getDescription());
			empIdTextField.setText(womas.getEmpId());
			deptIdTextField.setText(womas.getDeptId());
			storeIdTextField.setText(womas.getStoreId());
			projIdTextField.setText(womas.getProjId());
			stkIdTextField.setText(womas.getStkId());
			// The disabled type combo receives the work order type here, and its binding writes it
			// to the header.
			woTypeComboBox.setSelectedItem(womas.getWoType());
			stkIdProdTextField.setText(womas.getStkIdProd());
			daddrNameTextField.setText(womas.getDaddrName());
			daddress1TextField.setText(womas.getDaddress1());
			daddress2TextField.setText(womas.getDaddress2());
			daddress3TextField.setText(womas.getDaddress3());
			daddress4TextField.setText(womas.getDaddress4());
			dcityIdTextField.setText(womas.getDcityId());
			dstateIdTextField.setText(womas.getDstateId());
			dcountryIdTextField.setText(womas.getDcountryId());
			dzoneIdTextField.setText(womas.getDzoneId());
			dpostalcodeTextField.setText(womas.getDpostalcode());
			dphoneTextField.setText(womas.getDphone());
			dfaxTextField.setText(womas.getDfax());
			remarkTextArea.setText(womas.getRemark());
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		} finally {
			if (bindingToListenersMapping != null) {
				EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
			}
		}
	}

	/**
	 * Stock quantity from UOM_QTY and UOM_RATIO through Calculator.getStkQty, with the row's item.
	 * A value that is not a BigDecimal, such as null or a String, counts as missing and gives
	 * null. Any exception also gives null after being shown.
	 */
	private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
		try {
			String stkId =
					columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping
							.get("STK_ID") : null;
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
			BigDecimal stkQty =
					uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty,
							uomRatio, stkId);
			return stkQty;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Batch version of getStkQty: same inputs, but the item is lineStkId, because batch rows have
	 * no STK_ID.
	 */
	private BigDecimal getMatilineBatchStkQty(Map<String, Object> columnToValueMapping) {
		try {
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
			BigDecimal stkQty =
					uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty,
							uomRatio, lineStkId);
			return stkQty;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Default ratio from the base unit UOM_ID to the chosen UOM for the item, looked up in the
	 * home org. When the row has no string STK_ID, as batch rows don't, lineStkId stands in.
	 * Failure gives null and shows the error.
	 */
	private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
		try {
			String orgId = applicationHomeVariable.getHomeOrgId();
			String stkId =
					columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping
							.get("STK_ID") : null;
			stkId = stkId == null ? lineStkId : stkId;
			String uomId =
					columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping
							.get("UOM_ID") : null;
			String toUomId =
					columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping
							.get("UOM") : null;
			BigDecimal uomRatio =
					EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
			return uomRatio;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Ratio from the two quantities through Calculator.getUomRatio, with the row's item. A missing
	 * or non-BigDecimal quantity gives null.
	 */
	private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
		try {
			String stkId =
					columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping
							.get("STK_ID") : null;
			BigDecimal stkQty =
					columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty,
							stkQty, stkId);
			return uomRatio;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Batch version of getUomRatio, using lineStkId as the item.
	 */
	private BigDecimal getMatilineBatchUomRatio(Map<String, Object> columnToValueMapping) {
		try {
			BigDecimal stkQty =
					columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty,
							stkQty, lineStkId);
			return uomRatio;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Unit name by id. Blank ids, unknown ids and failing lookups all give an empty string, and
	 * errors are swallowed without a message.
	 */
	private String getUomName(String uom) {
		try {
			if (uom == null || "".equals(uom)) {
				return "";
			}
			Stkuom stkuom =
					(Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
							"SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
			if (stkuom == null) {
				return "";
			}
			return stkuom.getName();
		} catch (Throwable throwable) {
			return "";
		}
	}

	/**
	 * Store name by id, with the same empty-string rule; the query filters only by store id.
	 */
	private String getStoreName(String storeId) {
		try {
			if (storeId == null || "".equals(storeId)) {
				return "";
			}
			Storemas storemas =
					(Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
							"SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
			if (storemas == null) {
				return "";
			}
			return storemas.getName();
		} catch (Throwable throwable) {
			return "";
		}
	}
    /**
     * Shows the sum from calculateTotals. initComponents makes it read-only with a yellow
     * background.
     */
    public JTextField totalStkQtyTextField;

    /**
     * Stock record looked up by STK_ID alone. Blank ids and misses give null; failures are shown,
     * then give null.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            if (stkId == null || "".equals(stkId)) {
                return null;
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(stkId));

            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Writes OPT_NAME into the given map: the option's description within the home org, or blank
     * when the id is blank or unknown. If the lookup throws, the map keeps its old OPT_NAME.
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (optId == null || "".equals(optId)) {
                columnToValueMapping.put("OPT_NAME", "");
                return;
            }

            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                    "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ",
                    Arrays.asList(orgId, optId));

            if (optmas != null) {
                columnToValueMapping.put("OPT_NAME", optmas.getDescription());
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes STKATTR1_NAME from STKMAS_ATTR1 for the pair of attribute value and item; a blank
     * value or item gives a blank name. Example: STK_ID "A1" with STKATTR1 "RED" looks up "RED"
     * for "A1".
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }

            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                    Arrays.asList(stkattr1, stkId));

            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same lookup for attribute 2, in STKMAS_ATTR2.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }

            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                    Arrays.asList(stkattr2, stkId));

            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attribute 3 is looked up in STKATTR3_DTL by value and attribute id, not by item. A blank in
     * either gives a blank name.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }

            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                    Arrays.asList(stkattr3, stkattr3Id));

            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rule as attribute 3, in STKATTR4_DTL.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }

            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                    "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                    Arrays.asList(stkattr4, stkattr4Id));

            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rule as attribute 3, in STKATTR5_DTL.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }

            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                    "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                    Arrays.asList(stkattr5, stkattr5Id));

            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Default store for an item; the first match wins: the item's STKMAS_WH default in the home
     * org, then its brand's default in the home org, then the header store field, then the home
     * location's store. A blank item skips the first two. Example: no warehouse row and a brand
     * with a store default give that store; with neither and an empty header store, the location's
     * store is returned, or null if the location is missing.
     */
    private String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        try {
            if ("".equals(stkId) || stkId == null) {
                // check for storeIdTextField
                if (storeIdTextField.getText() == null || "".equals(storeIdTextField.getText())) {
                    EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                            "SELECT * FROM EP_LOC WHERE LOC_ID = ? ",
                            Arrays.asList(applicationHomeVariable.getHomeLocId()));
                    return epLoc == null ? null : epLoc.getStoreId();
                } else {
                    return storeIdTextField.getText();
                }
            }

            // check in STKMAS_WH
            StkmasWh stkmasWh = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class,
                    "SELECT * FROM STKMAS_WH WHERE ORG_ID = ? AND STK_ID = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeOrgId(), stkId));

            // A warehouse row whose default store is null or empty falls through to the brand
            // check.
            if (stkmasWh != null && !"".equals(stkmasWh.getDefStoreId()) && stkmasWh.getDefStoreId() != null) {
                return stkmasWh.getDefStoreId();
            }

            // there is no record in STKMAS_WH or default store id is null or empty
            // check in STKBRAND_ORG
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId));

            if (stkmas != null && !"".equals(stkmas.getBrandId()) && stkmas.getBrandId() != null) {
                // the stock item has a brand
                StkbrandOrg stkbrandOrg = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class,
                        "SELECT * FROM STKBRAND_ORG WHERE ORG_ID = ? AND BRAND_ID = ? ",
                        Arrays.asList(applicationHomeVariable.getHomeOrgId(), stkmas.getBrandId()));

                if (stkbrandOrg != null && !"".equals(stkbrandOrg.getDefStoreId()) && stkbrandOrg.getDefStoreId() != null) {
                    return stkbrandOrg.getDefStoreId();
                }
            }
            // check for storeIdTextField
            if (storeIdTextField.getText() == null || "".equals(storeIdTextField.getText())) {
                EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                        "SELECT * FROM EP_LOC WHERE LOC_ID = ? ",
                        Arrays.asList(applicationHomeVariable.getHomeLocId()));
                return epLoc == null ? null : epLoc.getStoreId();
            } else {
                return storeIdTextField.getText();
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Model index of the single selected row, converted from view order so sorting does not
     * mislead it. Zero or several selected rows, or any exception, give -1.
     */
    private int getModelIndex(JTable jTable) {

        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);

            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * Opens TRANSBATCH for the selected line, then refreshes. Guards run in order: unsaved changes
     * show MSG_ID_6; a status other than A shows MSG_ID_7; a state other than EDITING, or not
     * exactly one selected line, returns silently. Requiring a saved document lets the line be
     * re-read from storage by its REC_KEY.
     */
    private void doTransferBatchButtonActionPerformed() {
        try {
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                EpMsg ms = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIN.class.getSimpleName(), "MSG_ID_6", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(ms.getMsg(), ms.getMsgTitle());
                return;
            }
            // block edit if the document is not active
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {

                EpMsg ms = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIN.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(ms.getMsg(), ms.getMsgTitle());
                return;
            }
            if (!onlineDocumentHeaderModule.getCurrentState().equals(com.solrolin.epbtls.module.OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Get Selected Doline REC_KEY
            EpbTableModel epbTableModelForDoline = (EpbTableModel) matilineTable.getModel();
            int modelIndex = getModelIndex(matilineTable);
            BigDecimal recKey;
            // Without exactly one selected line the method stops here and calls nothing.
            if (matilineTable.getSelectedRows() == null || matilineTable.getSelectedRows().length != 1 || modelIndex == -1) {
                recKey = new BigDecimal(-1);
                return;
            } else {
                Map<String, Object> columnToValueMappingForDoline = epbTableModelForDoline.getColumnToValueMapping(modelIndex);
                recKey = new BigDecimal(columnToValueMappingForDoline.get("REC_KEY").toString());
            }
            // The line is read again from storage, so TRANSBATCH gets the saved entity rather than
            // the grid row.
            Matiline matiline = (Matiline) EpbApplicationUtility.findEntityBeanWithRecKey(Matiline.class, recKey);

            EpbTableModel epbTableModel = (EpbTableModel) matilineBatchTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            // The batch rows now in the grid are passed as beans, together with their class.
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(MatilineBatch.class,
                    metaData, dataVector);
            Map<String, Object> parameters = new HashMap<>();
            // bind 1 master entity instance 
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // bind 1 line entity instance                 
            parameters.put("LINE_ENTITY_INSTANCE", matiline);


            parameters.put("DETAIL_ENTITY_INSTANCE_LIST", entityInstanceList);
            parameters.put("DETAIL_ENTITY_CLASS", MatilineBatch.class);

            // The batch tab is collapsed before the call. It is reopened below only when stored
            // batches exist for the line.
            if (splitPaneComponentReplacingPanel != null) {
                splitPaneComponentReplacingPanel.shrink();
            }
            EpbApplicationUtility.callEpbApplication("TRANSBATCH", parameters, false, applicationHomeVariable);

            // After TRANSBATCH returns, the header is refreshed and marked as modified.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

            if (splitPaneComponentReplacingPanel == null) {
                return;
            }

            // Refresh Doline Batch Table Only
            List<MatilineBatch> matilineBatchs = EpbApplicationUtility.getEntityBeanResultList(MatilineBatch.class,
                    "SELECT * FROM MATILINE_BATCH WHERE MAS_REC_KEY = ? ",
                    Arrays.asList(recKey));
            if (matilineBatchs == null || matilineBatchs.size() == 0) {
                return;
            }
            // To trigger the selection listener
            matilineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);

            // The line is selected again at its view position so the batch grid shows the new
            // batches, then the tab is reopened.
            int viewRowIndex = matilineTable.convertRowIndexToView(modelIndex);
            matilineTable.getSelectionModel().setSelectionInterval(viewRowIndex, viewRowIndex);
            splitPaneComponentReplacingPanel.unshrink();

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens WOMATI for the header's work order, then refreshes and marks the document modified. It
     * requires a work order key and the EDITING state. Unsaved changes are saved first, and a
     * failed save stops it.
     */
    private void doTransferWo() {
        try {
            if (componentBindingSource.getWoRecKey() == null) {
                return;
            }

            if (!onlineDocumentHeaderModule.getCurrentState().equals(com.solrolin.epbtls.module.OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }

            Map<String, Object> parameters = new HashMap<>();
            // bind 1 master entity instance
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);

            parameters.put("LINE_ENTITY_CLASS", Matiline.class);
            EpbApplicationUtility.callEpbApplication("WOMATI", parameters, false, applicationHomeVariable);

            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums STK_QTY over the line rows into the total field, counting null as zero. Example: 2,
     * null and 3.5 total 5.5, shown with the shared amount format. An empty grid returns early and
     * leaves the previous total on display.
     */
    private void calculateTotals() {
        try {
            // Table Empty?
            if (matilineTable.getRowCount() == 0) {
                return;
            }

            BigDecimal totalStkQty = BigDecimal.ZERO;

            EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();

            // Each index from 0 up to the table's row count is passed to the model as a row index.
            for (int i = 0; i < matilineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                totalStkQty = totalStkQty.add(stkQty);
            }

            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Background fetch of quantity details for the header. It sends the home charset, site number,
     * user, app code and the header key to consumeTraceQtyDtl. Only a reply whose message id is OK
     * reloads the info grid from the TMP_QTYDTL rows of this user and site; any other reply
     * changes nothing.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                String homeCharset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String homeUserId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal matiRecKey = componentBindingSource.getRecKey();
                // A header with no key yet sends an empty string.
                String matiRecKeyString = (matiRecKey == null ? "" : matiRecKey.toString());

                ReturnValueManager returnValue = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharset, siteNum, homeUserId, appCode, matiRecKeyString);

                // match the outcome
                if (returnValue == null) {
                    return;
                } else if (!"OK".equals(returnValue.getMsgID())) {
                    return;
                }

                InfoTableModel model = (InfoTableModel) matilineInfoTable.getModel();
                // The info model is cleared right before the query, so only this fetch's rows
                // remain.
                model.cleanUp();
                model.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP FROM TMP_QTYDTL WHERE USER_ID = '" + homeUserId + "' AND SITE_NUM = '" + siteNum + "'");
            } catch (Throwable ex) {
                // An InterruptedException is printed and not shown; anything else is logged and
                // shown.
                if (ex instanceof InterruptedException) {
                    System.err.println(ex);
                    return;
                }
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }

    /**
     * Widgets created and laid out in initComponents. The labels and read-only name fields here
     * are filled by bindings and post-query converters, not by code.
     */
    public JPanel basicInformationPanel;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
    public JLabel daddrNameLabel;
    public JLabel daddress1Label;
    public JLabel daddress2Label;
    public JLabel daddress3Label;
    public JLabel daddress4Label;
    public JLabel dcityIdLabel;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JLabel dfaxLabel;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel dphoneLabel;
    public JLabel dpostalcodeLabel;
    public JLabel dstateIdLabel;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public JTextField invPostKeyuTextField;
    public JLabel invPostkeyLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel matilineBatchPanel;
    public JScrollPane matilineBatchScrollPane;
    public JScrollPane matilineInfoScrollPane;
    public JPanel matilinePanel;
    public JPanel matilinePanel2;
    public JScrollPane matilineScrollPane;
    public JPanel matirefPanel;
    public JScrollPane matirefScrollPane;
    public JLabel matouttypeIdLabel;
    public JTextField matouttypeNameTextField;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JLabel mpsItemRecKeyLabel;
    public JLabel mpsRecKeyLabel;
    public JButton mpsViewSourceButton;
    public JLabel optIdLabel;
    public JTextField optNameTextField;
    public JLabel planQtyLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel srcAppCodeLabel;
    public JLabel srcCustIdLabel;
    public JTextField srcCustNameTextField;
    public JLabel srcDocIdLabel;
    public JLabel srcItemRecKeyLabel;
    public JLabel srcRecKeyLabel;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdLabel;
    public JLabel stkIdProdLabel;
    public JTextField stkIdProdNameTextField;
    public JTextField stkNameTextField;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane1;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalStkQtyLabel;
    public JButton transferButton;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JButton viewSourceButton;
    public JLabel woDocIdLabel;
    public JLabel woRecKeyLabel;
    public JLabel woTypeLabel;
    public JButton woViewSourceButton;
    public JLabel wotypeIdLabel;
    public JTextField wotypeNameTextField;

    /**
     * No-argument form: preInit builds the home variables from EpbSharedObjects.
     */
    public MATIN(){
        this(null);
    }
    /** Creates new form MATIN */
    public MATIN(ApplicationHomeVariable ahv) {
        // preInit must come first, because the widgets and postInit read the home variables.
        // initComponents creates every widget that postInit touches.
        preInit(ahv);
        // standard components initialization
        initComponents();
        postInit();
    }

    /**
     * Returns the live object, not a copy, so a caller's changes affect this frame.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Opens the application named by SRC_APP_CODE in view mode for SRC_REC_KEY, converted to
     * BigDecimal for the REC_KEY parameter. A blank app code or a missing key does nothing.
     */
    private void doViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode())) {
                return;
            } else if (componentBindingSource.getSrcRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameters.put("EDITABLE", false);

            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens MPSN read-only for the header's MPS key. Without a key nothing happens.
     */
    private void doMpsViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getMpsRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
            parameters.put("EDITABLE", false);

            EpbApplicationUtility.callEpbApplication("MPSN", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens WON read-only for the header's work order key. Without a key nothing happens.
     */
    private void doWoViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getWoRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getWoRecKey()));
            parameters.put("EDITABLE", false);

            EpbApplicationUtility.callEpbApplication("WON", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    // Builds the form: components, bindings and layouts.
    private void initComponents() {
        // The binding group, the editability holder and the bound Matimas are created before any
        // widget, because the bindings below refer to them. componentBindingSource starts as an
        // empty Matimas.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Matimas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        matimasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        woDocIdLabel = new JLabel();
        woDocIdTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        optIdLabel = new JLabel();
        optIdTextField = new JTextField();
        optNameTextField = new JTextField();
        optIdLovButton = new GeneralLovButton();
        statusFlgTextField = new JTextField();
        woTypeLabel = new JLabel();
        woTypeComboBox = new GeneralSystemConstantComboBox();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        matouttypeIdLabel = new JLabel();
        matouttypeIdTextField = new JTextField();
        matouttypeNameTextField = new JTextField();
        matouttypeIdLovButton = new GeneralLovButton();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        woDocIdLovButton = new GeneralLovButton();
        planQtyLabel = new JLabel();
        planQtyTextField = new JTextField();
        stkIdProdLabel = new JLabel();
        stkIdProdTextField = new JTextField();
        stkIdProdNameTextField = new JTextField();
        wotypeIdLabel = new JLabel();
        wotypeIdTextField = new JTextField();
        wotypeNameTextField = new JTextField();
        wotypeIdLovButton = new GeneralLovButton();
        delAddrInformationPanel = new JPanel();
        daddrNameLabel = new JLabel();
        daddrNameTextField = new JTextField();
        dcityIdLabel = new JLabel();
        daddress1Label = new JLabel();
        daddress1TextField = new JTextField();
        dstateIdLabel = new JLabel();
        daddress2Label = new JLabel();
        daddress2TextField = new JTextField();
        dcountryIdLabel = new JLabel();
        daddress3Label = new JLabel();
        daddress3TextField = new JTextField();
        dzoneIdLabel = new JLabel();
        daddress4Label = new JLabel();
        dpostalcodeTextField = new JTextField();
        dpostalcodeLabel = new JLabel();
        daddress4TextField = new JTextField();
        dfaxLabel = new JLabel();
        dfaxTextField = new JTextField();
        dphoneLabel = new JLabel();
        dphoneTextField = new JTextField();
        dcityNameTextField = new JTextField();
        dcityIdTextField = new JTextField();
        dcityIdLovButton = new GeneralLovButton();
        dstateIdTextField = new JTextField();
        dstateNameTextField = new JTextField();
        dstateIdLovButton = new GeneralLovButton();
        dcountryIdTextField = new JTextField();
        dcountryNameTextField = new JTextField();
        dcountryIdLovButton = new GeneralLovButton();
        dzoneIdTextField = new JTextField();
        dzoneNameTextField = new JTextField();
        dzoneIdLovButton = new GeneralLovButton();
        supplierAddrLovButton = new GeneralLovButton();
        referenceInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        systemReferencePanel = new JPanel();
        invPostkeyLabel = new JLabel();
        invPostKeyuTextField = new JTextField();
        mpsRecKeyLabel = new JLabel();
        mpsRecKeyTextField = new JTextField();
        woRecKeyLabel = new JLabel();
        woRecKeyTextField = new JTextField();
        mpsItemRecKeyLabel = new JLabel();
        mpsItemRecKeyTextField = new JTextField();
        srcAppCodeLabel = new JLabel();
        srcAppCodeTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcItemRecKeyLabel = new JLabel();
        srcItemRecKeyTextField = new JTextField();
        srcCustIdLabel = new JLabel();
        srcCustIdTextField = new JTextField();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        viewSourceButton = new JButton();
        srcCustNameTextField = new JTextField();
        woViewSourceButton = new JButton();
        mpsDocIdLabel = new JLabel();
        mpsDocIdTextField = new JTextField();
        mpsViewSourceButton = new JButton();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        tabbedPane1 = new JTabbedPane();
        matilinePanel = new JPanel();
        matilineSplitPane = new JSplitPane();
        matilinePanel2 = new JPanel();
        matilineEpbTableToolBar = new EpbTableToolBar();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        getTotalButton = new JButton();
        transferButton = new JButton();
        innerSplitPane = new JSplitPane();
        matilineScrollPane = new JScrollPane();
        matilineTable = new JTable();
        matilineInfoScrollPane = new JScrollPane();
        matilineInfoTable = new JTable();
        matilineBatchTabbedPane = new JTabbedPane();
        matilineBatchPanel = new JPanel();
        matilineBatchEpbTableToolBar = new EpbTableToolBar();
        matilineBatchScrollPane = new JScrollPane();
        matilineBatchTable = new JTable();
        matirefPanel = new JPanel();
        matirefEpbTableToolBar = new EpbTableToolBar();
        matirefScrollPane = new JScrollPane();
        matirefTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();

        // Frame decorations and size. Closing requests go to formInternalFrameClosing through the
        // listener below.
        setClosable(true);
        setDefaultCloseOperation(0);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MATIN");
        setName("JInternalFrame");
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event is handled; it passes control to the header module's doExit.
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

        // The toolbar's component availability follows componentEditable, and its document status
        // follows the header's statusFlg.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        matimasSplitPane.setBorder(null);
        matimasSplitPane.setDividerLocation(231);
        matimasSplitPane.setDividerSize(4);
        matimasSplitPane.setOrientation(0);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(22);

        headerPanel.setName("headerPanel");
        headerPanel.setPreferredSize(new Dimension(768, 664));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        basicInformationPanel.setName("basicInformationPanel");

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(11);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        // The document id is read-only and bound both ways to the header; rollStateMachine reads
        // its text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(11);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(11);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        // The date picker writes docDate into the header; rollStateMachine can make it read-only.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woDocIdLabel.setHorizontalAlignment(11);
        woDocIdLabel.setText("WO Doc Id:");
        woDocIdLabel.setName("woDocIdLabel");
        woDocIdLabel.setPreferredSize(new Dimension(120, 23));

        woDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        woDocIdTextField.setName("docIdTextField");
        woDocIdTextField.setPreferredSize(new Dimension(120, 23));
        // setupTriggers attaches the work order listener to this binding, so edits here load or
        // clear the work order.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woDocId}"), woDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(11);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setEditable(false);
        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        // Name fields bind one way from the id field's text, not from the header, and a post-query
        // converter turns the id into a name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(11);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(11);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel");
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(11);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // The department name lookup adds the home org id as an extra orgId condition, so the name
        // is taken from this org's department.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        // The DEPT LOV writes its first value into the department field.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(11);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(11);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        // The supplier id is bound to the header, and setupTriggers listens on this binding to
        // load supplier details.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField");
        // Unlike most name fields, the supplier name is bound to the header's suppName and filled
        // from the SUPPLIER LOV's fourth value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        optIdLabel.setFont(new Font("SansSerif", 1, 12));
        optIdLabel.setHorizontalAlignment(11);
        optIdLabel.setText("Opt Id:");
        optIdLabel.setMaximumSize(new Dimension(120, 23));
        optIdLabel.setMinimumSize(new Dimension(120, 23));
        optIdLabel.setName("vslIdLabel");
        optIdLabel.setPreferredSize(new Dimension(120, 23));

        optIdTextField.setFont(new Font("SansSerif", 0, 12));
        optIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${optId}"), optIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", 0, 12));
        optNameTextField.setName("deptNameTextField");
        optNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, optIdTextField, ELProperty.create("${text}"), optNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        optIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        optIdLovButton.setSpecifiedLovId("WOOPT2");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);
        // The option LOV's para id follows the work order key field, so the header option list is
        // limited to the current work order.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, woRecKeyTextField, ELProperty.create("${text}"), optIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        // Status is shown through the MATIMAS/STATUS_FLG system constants; the binding only reads.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("MATIMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12));
        woTypeLabel.setHorizontalAlignment(11);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel");
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The work order type combo is disabled, uses the MATIMAS/WO_TYPE constants and is bound
        // to the header's woType.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("MATIMAS");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woType}"), woTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(11);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        // The header store is read-only here. getDefaultStoreId falls back to its text for line
        // defaults.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(11);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel");
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        matouttypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        matouttypeIdLabel.setHorizontalAlignment(11);
        matouttypeIdLabel.setText("Type Id:");
        matouttypeIdLabel.setMaximumSize(new Dimension(120, 23));
        matouttypeIdLabel.setMinimumSize(new Dimension(120, 23));
        matouttypeIdLabel.setName("vslIdLabel");
        matouttypeIdLabel.setPreferredSize(new Dimension(120, 23));

        matouttypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        matouttypeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${matouttypeId}"), matouttypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        matouttypeNameTextField.setEditable(false);
        matouttypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        matouttypeNameTextField.setName("deptNameTextField");
        matouttypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, matouttypeIdTextField, ELProperty.create("${text}"), matouttypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Matouttype_Description));
        bindingGroup.addBinding(binding);

        matouttypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        matouttypeIdLovButton.setSpecifiedLovId("MATOUTTYPE");
        matouttypeIdLovButton.setTextFieldForValueAtPosition1(matouttypeIdTextField);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(11);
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area's background follows the stock id field's background.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        woDocIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        // The WOMAS LOV fills the work order id field; postInit puts this button online.
        woDocIdLovButton.setSpecifiedLovId("WOMAS");
        woDocIdLovButton.setTextFieldForValueAtPosition1(woDocIdTextField);

        planQtyLabel.setFont(new Font("SansSerif", 1, 12));
        planQtyLabel.setHorizontalAlignment(11);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new Dimension(120, 23));
        planQtyLabel.setMinimumSize(new Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel");
        planQtyLabel.setPreferredSize(new Dimension(120, 23));

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new Font("SansSerif", 0, 12));
        planQtyTextField.setHorizontalAlignment(11);
        planQtyTextField.setName("nameLangTextField");
        planQtyTextField.setPreferredSize(new Dimension(150, 23));
        // Plan quantity is shown in the quantity format through NumberToStringConvertor.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${planQty}"), planQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkIdProdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdProdLabel.setHorizontalAlignment(11);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel");
        stkIdProdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdTextField.setName("deptIdTextField");
        // The product stock id is read-only and filled from the work order; its name comes from
        // the stock name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkIdProd}"), stkIdProdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdNameTextField.setName("deptNameTextField");
        stkIdProdNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, ELProperty.create("${text}"), stkIdProdNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        wotypeIdLabel.setHorizontalAlignment(11);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel");
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${wotypeId}"), wotypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeNameTextField.setName("deptNameTextField");
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, ELProperty.create("${text}"), wotypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        // Left and right label-and-field columns separated by a gap of 18, with fields followed by
        // their LOV buttons after a gap of 2. The remark pane spans below both, with a right
        // margin of 25.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, -2, 120, -2).addComponent(matouttypeIdLabel, -2, 120, -2)
                .addComponent(woTypeLabel, -2, 120, -2).addComponent(stkIdLabel, -2, 120, -2)
                .addComponent(docIdLabel, -2, 120, -2).addComponent(descriptionLabel, -2, 120, -2)
                .addComponent(suppIdLabel, -2, 120, -2).addComponent(woDocIdLabel, -2, 120, -2)
                .addComponent(projIdLabel, -2, 120, -2).addComponent(wotypeIdLabel, -2, 120, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(projIdTextField, -2, 80, -2).addComponent(woTypeComboBox, -2, 150, -2)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(woDocIdTextField, -1, 184, 32767).addGap(2, 2, 2)
                .addComponent(woDocIdLovButton, -2, 23, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(wotypeIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(wotypeNameTextField, -1, 102, 32767))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(matouttypeIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(matouttypeNameTextField, -1, 102, 32767))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(stkIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(stkNameTextField, -1, 102, 32767))
                .addComponent(descriptionTextField, GroupLayout.Alignment.LEADING, -1, 184, 32767)
                .addComponent(docIdTextField, GroupLayout.Alignment.LEADING, -2, 150, -2)
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(suppIdTextField, -2, 80, -2)
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(projNameTextField, -1, 102, 32767).addComponent(suppNameTextField, -1, 102, 32767))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matouttypeIdLovButton, -2, 23, -2).addComponent(suppIdLovButton, -2, 23, -2))
                .addComponent(wotypeIdLovButton, -2, 23, -2)))).addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(statusFlgLabel, -2, 120, -2).addComponent(storeIdLabel, -2, 120, -2)
                .addComponent(userIdLabel, -2, 120, -2).addComponent(docDateLabel, -2, 120, -2)
                .addComponent(deptIdLabel, -2, 120, -2).addComponent(empIdLabel, -2, 120, -2)
                .addComponent(optIdLabel, -2, 120, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(storeIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(storeNameTextField, -1, 98, 32767))
                .addComponent(deptIdTextField, -2, 80, -2).addComponent(docDateDatePicker, -2, 150, -2)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(userIdTextField, -2, 80, -2).addComponent(empIdTextField, -2, 80, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(empNameTextField, -1, 98, 32767).addComponent(userNameTextField, -1, 98, 32767)
                .addComponent(deptNameTextField, -1, 98, 32767)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(optIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(optNameTextField, -1, 98, 32767))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(deptIdLovButton, -2, 23, -2).addComponent(empIdLovButton, -2, 23, -2)
                .addComponent(optIdLovButton, -2, 23, -2))).addComponent(statusFlgTextField, -2, 150, -2)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(planQtyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(planQtyTextField, -2, 150, -2)
                .addContainerGap())
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(stkIdProdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(stkIdProdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(stkIdProdNameTextField, -1, 98, 32767).addGap(25, 25, 25))))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkScrollPane, -1, 531, 32767).addGap(25, 25, 25)))));
        // Rows are 23 high with gaps of 2. The right column's status and user rows begin 25 down,
        // beside the work order and supplier rows.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdLabel, -2, 23, -2).addComponent(docIdTextField, -2, 23, -2)
                .addComponent(docDateLabel, -2, 23, -2).addComponent(docDateDatePicker, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(woDocIdLabel, -2, 23, -2).addComponent(woDocIdTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(suppIdLabel, -2, 23, -2).addComponent(suppIdTextField, -2, 23, -2)
                .addComponent(suppNameTextField, -2, 23, -2).addComponent(suppIdLovButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(projIdLabel, -2, 23, -2).addComponent(projIdTextField, -2, 23, -2)
                .addComponent(projNameTextField, -2, 23, -2).addComponent(empIdLabel, -2, 23, -2)
                .addComponent(empIdTextField, -2, 23, -2).addComponent(empNameTextField, -2, 23, -2)
                .addComponent(empIdLovButton, -2, 23, -2)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addGap(25, 25, 25)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(statusFlgLabel, -2, 23, -2).addComponent(statusFlgTextField, -2, 23, -2)
                .addComponent(woDocIdLovButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(userIdLabel, -2, 23, -2).addComponent(userIdTextField, -2, 23, -2)
                .addComponent(userNameTextField, -2, 23, -2)))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(storeIdTextField, -2, 23, -2).addComponent(storeNameTextField, -2, 23, -2)
                .addComponent(storeIdLabel, -2, 23, -2))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(woTypeLabel, -2, 23, -2).addComponent(woTypeComboBox, -2, 23, -2))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(optIdLabel, -2, 23, -2).addComponent(optIdTextField, -2, 23, -2)
                .addComponent(optNameTextField, -2, 23, -2).addComponent(optIdLovButton, -2, 23, -2)
                .addComponent(stkNameTextField, -2, 23, -2).addComponent(stkIdTextField, -2, 23, -2)
                .addComponent(stkIdLabel, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(deptIdLabel, -2, 23, -2).addComponent(deptIdTextField, -2, 23, -2)
                .addComponent(deptNameTextField, -2, 23, -2).addComponent(deptIdLovButton, -2, 23, -2)
                .addComponent(matouttypeIdLabel, -2, 23, -2).addComponent(matouttypeIdTextField, -2, 23, -2)
                .addComponent(matouttypeNameTextField, -2, 23, -2).addComponent(matouttypeIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(descriptionLabel, -2, 23, -2).addComponent(descriptionTextField, -2, 23, -2)
                .addComponent(planQtyLabel, -2, 23, -2).addComponent(planQtyTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(stkIdProdLabel, -2, 23, -2).addComponent(wotypeIdLabel, -2, 23, -2))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(stkIdProdNameTextField, -2, 23, -2).addComponent(stkIdProdTextField, -2, 23, -2))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(wotypeIdTextField, -2, 23, -2).addComponent(wotypeNameTextField, -2, 23, -2)
                .addComponent(wotypeIdLovButton, -2, 23, -2))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, -2, 23, -2).addComponent(remarkScrollPane, -2, 69, -2))));

        // Delivery address panel: free-text fields on the left, and city, state, country and zone
        // id/name pairs with LOVs on the right.
        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        delAddrInformationPanel.setName("delAddrInformationPanel");

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(11);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12));
        daddrNameTextField.setName("shipIdTextField");
        // Each delivery field is bound to its header property, so the setText calls from the
        // address and work order copies reach componentBindingSource.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(11);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");

        daddress1Label.setFont(new Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(11);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setFont(new Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(11);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(11);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setFont(new Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(11);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(11);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setFont(new Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(11);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(11);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(11);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setFont(new Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(11);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setFont(new Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(11);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setFont(new Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dcityIdLovButton.setSpecifiedLovId("CITY");
        // Choosing a city also fills the state and country fields from the LOV's second and third
        // values.
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The state field's text is the city LOV's para, and the country field's text is the state
        // LOV's para, so lists narrow from country to state to city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        // The COUNTRY LOV fills only the country field.
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier id is the address LOV's para, so only that supplier's addresses are listed;
        // the wrapper from setupTriggers copies the chosen one.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, ELProperty.create("${text}"), supplierAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        // Labels and free-text fields, then a second label column with the address LOV button
        // beside the city label, then the id/name pairs and their LOV buttons.
        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneLabel, -2, 120, -2).addComponent(daddress4Label, -2, 120, -2)
                .addComponent(daddress3Label, -2, 120, -2).addComponent(daddress2Label, -2, 120, -2)
                .addComponent(daddress1Label, -2, 120, -2).addComponent(daddrNameLabel, -2, 120, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addGroup(GroupLayout.Alignment.TRAILING,
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(supplierAddrLovButton, -2, 23, -2)
                .addGap(18, 18, 18).addComponent(dcityIdLabel, -2, 120, -2))).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dzoneIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dzoneNameTextField, -1, 144, 32767))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcountryIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dcountryNameTextField, -1, 144, 32767))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dstateIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dstateNameTextField, -1, 144, 32767))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcityIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dcityNameTextField, -1, 144, 32767))
                .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, -1, 226, 32767)
                .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, -1, 226, 32767)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(dcityIdLovButton, -2, 23, -2).addComponent(dstateIdLovButton, -2, 23, -2)
                .addComponent(dcountryIdLovButton, -2, 23, -2).addComponent(dzoneIdLovButton, -2, 23, -2))));
        delAddrInformationPanelLayout.setVerticalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddrNameLabel, -2, 23, -2).addComponent(daddrNameTextField, -2, 23, -2)
                .addComponent(dcityIdLabel, -2, 23, -2).addComponent(dcityIdTextField, -2, 23, -2)
                .addComponent(dcityNameTextField, -2, 23, -2).addComponent(dcityIdLovButton, -2, 23, -2)
                .addComponent(supplierAddrLovButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress1Label, -2, 23, -2).addComponent(daddress1TextField, -2, 23, -2)
                .addComponent(dstateIdLabel, -2, 23, -2).addComponent(dstateIdTextField, -2, 23, -2)
                .addComponent(dstateNameTextField, -2, 23, -2).addComponent(dstateIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress2Label, -2, 23, -2).addComponent(daddress2TextField, -2, 23, -2)
                .addComponent(dcountryIdLabel, -2, 23, -2).addComponent(dcountryIdTextField, -2, 23, -2)
                .addComponent(dcountryNameTextField, -2, 23, -2).addComponent(dcountryIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress3Label, -2, 23, -2).addComponent(daddress3TextField, -2, 23, -2)
                .addComponent(dzoneIdLabel, -2, 23, -2).addComponent(dzoneIdTextField, -2, 23, -2)
                .addComponent(dzoneNameTextField, -2, 23, -2).addComponent(dzoneIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress4Label, -2, 23, -2).addComponent(daddress4TextField, -2, 23, -2)
                .addComponent(dpostalcodeLabel, -2, 23, -2).addComponent(dpostalcodeTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dphoneLabel, -2, 23, -2).addComponent(dphoneTextField, -2, 23, -2)
                .addComponent(dfaxLabel, -2, 23, -2).addComponent(dfaxTextField, -2, 23, -2))));

        // Reference panel: REF1 to REF4 bound to the header in a two-by-two grid.
        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        referenceInformationPanel.setName("referenceInformationPanel");

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(11);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(11);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(11);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(11);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1Label, -2, 120, -2).addComponent(ref2Label, -2, 120, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1TextField, -1, 224, 32767).addComponent(ref2TextField, -1, 224, 32767))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4Label, -2, 145, -2).addComponent(ref3Label, -2, 145, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4TextField, -1, 224, 32767).addComponent(ref3TextField, -1, 224, 32767))
                .addGap(25, 25, 25)));
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref1Label, -2, 23, -2).addComponent(ref1TextField, -2, 23, -2)
                .addComponent(ref3Label, -2, 23, -2).addComponent(ref3TextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref2Label, -2, 23, -2).addComponent(ref2TextField, -2, 23, -2)
                .addComponent(ref4Label, -2, 23, -2).addComponent(ref4TextField, -2, 23, -2))));

        // System reference panel: read-only keys of the source, work order and MPS documents, each
        // group with its view button.
        systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(0));
        systemReferencePanel.setName("systemReferencePanel");

        invPostkeyLabel.setFont(new Font("SansSerif", 1, 12));
        invPostkeyLabel.setHorizontalAlignment(11);
        invPostkeyLabel.setText("Inv Post Key:");
        invPostkeyLabel.setMaximumSize(new Dimension(120, 23));
        invPostkeyLabel.setMinimumSize(new Dimension(120, 23));
        invPostkeyLabel.setName("invPostkeyLabel");
        invPostkeyLabel.setPreferredSize(new Dimension(120, 23));

        invPostKeyuTextField.setEditable(false);
        invPostKeyuTextField.setFont(new Font("SansSerif", 0, 12));
        invPostKeyuTextField.setName("invPostKeyuTextField");
        invPostKeyuTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${invPostKey}"), invPostKeyuTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsRecKeyLabel.setHorizontalAlignment(11);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel");
        mpsRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsRecKeyTextField.setName("mpsRecKeyTextField");
        mpsRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        woRecKeyLabel.setHorizontalAlignment(11);
        woRecKeyLabel.setText("Wo Rec Key:");
        woRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        woRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        woRecKeyLabel.setName("woRecKeyLabel");
        woRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        woRecKeyTextField.setEditable(false);
        woRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        woRecKeyTextField.setName("woRecKeyTextField");
        woRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        // Bound to the header's woRecKey as well as feeding the option LOV's para id, so loading
        // or clearing a work order updates both.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woRecKey}"), woRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsItemRecKeyLabel.setHorizontalAlignment(11);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel");
        mpsItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField");
        mpsItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(11);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel");
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcAppCodeTextField.setName("woRecKeyTextField");
        srcAppCodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcAppCode}"), srcAppCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(11);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel");
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("woRecKeyTextField");
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcItemRecKeyLabel.setHorizontalAlignment(11);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel");
        srcItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcItemRecKeyTextField.setName("mpsRecKeyTextField");
        srcItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcCustIdLabel.setHorizontalAlignment(11);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel");
        srcCustIdLabel.setPreferredSize(new Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustIdTextField.setName("mpsRecKeyTextField");
        srcCustIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCustId}"), srcCustIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(11);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel");
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("woRecKeyTextField");
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new Font("SansSerif", 1, 12));
        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        viewSourceButton.setToolTipText("View Source");
        viewSourceButton.setMaximumSize(new Dimension(80, 23));
        viewSourceButton.setMinimumSize(new Dimension(80, 23));
        viewSourceButton.setPreferredSize(new Dimension(80, 23));
        // Opens the source document through doViewSourceButtonActionPerformed.
        viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustNameTextField.setName("mpsRecKeyTextField");
        srcCustNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, srcCustIdTextField, ELProperty.create("${text}"), srcCustNameTextField, BeanProperty.create("text"));
        // The source customer's name comes from a Customer post-query limited to the home org.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        woViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        woViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        woViewSourceButton.setToolTipText("View Source");
        woViewSourceButton.setMaximumSize(new Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new Dimension(80, 23));
        woViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        mpsDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        mpsDocIdLabel.setHorizontalAlignment(11);
        mpsDocIdLabel.setText("Mps Doc Id:");
        mpsDocIdLabel.setMaximumSize(new Dimension(120, 23));
        mpsDocIdLabel.setMinimumSize(new Dimension(120, 23));
        mpsDocIdLabel.setName("mpsRecKeyLabel");
        mpsDocIdLabel.setPreferredSize(new Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        mpsDocIdTextField.setName("mpsRecKeyTextField");
        mpsDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsDocId}"), mpsDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        mpsViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.setMaximumSize(new Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new Dimension(80, 23));
        mpsViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        // Left half: source customer, document, app code and keys, with the view button. Right
        // half: MPS, work order and posting keys, with two view buttons.
        systemReferencePanelLayout.setHorizontalGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcCustIdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(srcCustIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(srcCustNameTextField, -1, 143, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcDocIdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(srcDocIdTextField, -1, 225, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcAppCodeLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(srcAppCodeTextField, -1, 225, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcRecKeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(srcRecKeyTextField, -1, 225, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addComponent(srcItemRecKeyLabel, -2, 120, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(srcItemRecKeyTextField, -1, 225, 32767))).addGap(2, 2, 2)
                .addComponent(viewSourceButton, -2, 23, -2).addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addComponent(mpsItemRecKeyLabel, -2, 120, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mpsItemRecKeyTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(woRecKeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(woRecKeyTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(invPostkeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invPostKeyuTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(mpsDocIdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(mpsDocIdTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(mpsRecKeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mpsRecKeyTextField, -1, 223, 32767))).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(woViewSourceButton, -2, 23, -2).addComponent(mpsViewSourceButton, -2, 23, -2))));
        systemReferencePanelLayout.setVerticalGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcDocIdLabel, -2, 23, -2).addComponent(srcDocIdTextField, -2, 23, -2)
                .addComponent(viewSourceButton, -2, 23, -2).addComponent(invPostkeyLabel, -2, 23, -2)
                .addComponent(invPostKeyuTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcAppCodeLabel, -2, 23, -2).addComponent(srcAppCodeTextField, -2, 23, -2)
                .addComponent(woRecKeyLabel, -2, 23, -2).addComponent(woRecKeyTextField, -2, 23, -2)
                .addComponent(woViewSourceButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcRecKeyLabel, -2, 23, -2).addComponent(srcRecKeyTextField, -2, 23, -2)
                .addComponent(mpsDocIdLabel, -2, 23, -2).addComponent(mpsDocIdTextField, -2, 23, -2)
                .addComponent(mpsViewSourceButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcItemRecKeyLabel, -2, 23, -2).addComponent(srcItemRecKeyTextField, -2, 23, -2)
                .addComponent(mpsRecKeyLabel, -2, 23, -2).addComponent(mpsRecKeyTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcCustIdLabel, -2, 23, -2).addComponent(srcCustIdTextField, -2, 23, -2)
                .addComponent(srcCustNameTextField, -2, 23, -2).addComponent(mpsItemRecKeyLabel, -2, 23, -2)
                .addComponent(mpsItemRecKeyTextField, -2, 23, -2))));

        // Audit panel: read-only creation and last-update dates and users, the record key and the
        // time stamp.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        logInformationPanel.setName("logInformationPanel");

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(11);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(11);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(11);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(11);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(11);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(11);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(createDateLabel, -2, 120, -2).addComponent(lastupdateLabel, -2, 120, -2)
                .addComponent(recKeyLabel, -2, 120, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, -1, 227, 32767).addComponent(creatDateDatePicker, -1, 227, 32767)
                .addComponent(recKeyTextField, -1, 227, 32767)).addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(creatUserIdLabel, -2, 145, -2).addComponent(lastupdateUserIdLabel, -2, 145, -2)
                .addComponent(timeStampLabel, -2, 145, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(creatUserIdTextField, -1, 221, 32767)
                .addComponent(lastupdateUserIdTextField, -1, 221, 32767)
                .addComponent(timeStampTextField, -1, 221, 32767)).addGap(25, 25, 25)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                logInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(recKeyLabel, -2, 23, -2).addComponent(recKeyTextField, -2, 23, -2)
                .addComponent(timeStampLabel, -2, 23, -2).addComponent(timeStampTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(createDateLabel, -2, 23, -2).addComponent(creatDateDatePicker, -2, 23, -2)
                .addComponent(creatUserIdLabel, -2, 23, -2).addComponent(creatUserIdTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, -2, 23, -2).addComponent(lastupdateDatePicker, -2, 23, -2)
                .addComponent(lastupdateUserIdLabel, -2, 23, -2).addComponent(lastupdateUserIdTextField, -2, 23, -2))));

        // The five panels stack at full width, each at its preferred height, and the header panel
        // then goes into a scroll pane on top of matimasSplitPane.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 768, 32767)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, -1, -1, 32767).addComponent(delAddrInformationPanel, -1, -1, 32767)
                .addComponent(referenceInformationPanel, -1, -1, 32767)
                .addComponent(systemReferencePanel, -1, -1, 32767).addComponent(logInformationPanel, -1, -1, 32767))
                .addGap(0, 0, 0))));
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 714, 32767)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(basicInformationPanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(systemReferencePanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(logInformationPanel, -2, -1, -2).addGap(0, 0, 0))));

        scrollPane.setViewportView(headerPanel);

        matimasSplitPane.setTopComponent(scrollPane);

        tabbedPane1.setFont(new Font("SansSerif", 1, 12));
        tabbedPane1.setName("tabbedPane");

        // Line tab: the line grid with its toolbar, total and transfer controls, above the
        // collapsible batch tab.
        matilinePanel.setName("taxDetailPanel");
        matilinePanel.setPreferredSize(new Dimension(761, 400));
        matilinePanel.setRequestFocusEnabled(false);

        matilineSplitPane.setBorder(null);
        matilineSplitPane.setDividerLocation(180);
        matilineSplitPane.setDividerSize(4);
        matilineSplitPane.setOrientation(0);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(11);
        totalStkQtyLabel.setText("Qty:");

        // The total field is read-only, bold and yellow; calculateTotals writes to it.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(11);

        // The sigma button recomputes the total on demand.
        getTotalButton.setFont(new Font("Arial", 1, 12));
        getTotalButton.setText("\u03a3");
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

        // Transfer Batch opens the batch transfer for the selected line.
        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer Batch");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        // Lines on the left, per-line quantity info on the right.
        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(600);

        // Empty placeholder model; postInit replaces it with an EpbTableModel before any use.
        matilineTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matilineScrollPane.setViewportView(matilineTable);

        innerSplitPane.setLeftComponent(matilineScrollPane);

        matilineInfoTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matilineInfoScrollPane.setViewportView(matilineInfoTable);

        innerSplitPane.setRightComponent(matilineInfoScrollPane);

        GroupLayout matilinePanel2Layout = new GroupLayout(matilinePanel2);
        matilinePanel2.setLayout(matilinePanel2Layout);
        // Toolbar on top, the inner split pane filling the middle, and a bottom row with the
        // transfer button on the left and the total label, field and button on the right.
        matilinePanel2Layout.setHorizontalGroup(matilinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineEpbTableToolBar, -1, 779, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                matilinePanel2Layout.createSequentialGroup().addComponent(transferButton, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 470, 32767)
                .addComponent(totalStkQtyLabel, -2, 60, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, -2, 100, -2).addGap(2, 2, 2)
                .addComponent(getTotalButton, -2, 23, -2))
                .addGroup(matilinePanel2Layout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(innerSplitPane, -1, 779, 32767).addGap(0, 0, 0)));
        matilinePanel2Layout.setVerticalGroup(matilinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                matilinePanel2Layout.createSequentialGroup().addComponent(matilineEpbTableToolBar, -2, -1, -2)
                .addGap(0, 0, 0).addComponent(innerSplitPane, -1, 130, 32767).addGap(2, 2, 2)
                .addGroup(matilinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalStkQtyLabel, -2, 23, -2).addComponent(totalStkQtyTextField, -2, 23, -2)
                .addComponent(getTotalButton, -2, 23, -2).addComponent(transferButton, -2, 23, -2))));

        matilineSplitPane.setLeftComponent(matilinePanel2);

        matilineBatchTabbedPane.setFont(new Font("SansSerif", 1, 12));

        matilineBatchPanel.setFont(new Font("SansSerif", 1, 12));
        matilineBatchPanel.setName("taxDetailPanel");
        matilineBatchPanel.setPreferredSize(new Dimension(761, 240));

        matilineBatchTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matilineBatchScrollPane.setViewportView(matilineBatchTable);

        GroupLayout matilineBatchPanelLayout = new GroupLayout(matilineBatchPanel);
        matilineBatchPanel.setLayout(matilineBatchPanelLayout);
        matilineBatchPanelLayout.setHorizontalGroup(matilineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineBatchEpbTableToolBar, -1, 774, 32767)
                .addComponent(matilineBatchScrollPane, -1, 774, 32767));
        matilineBatchPanelLayout.setVerticalGroup(matilineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(matilineBatchPanelLayout.createSequentialGroup()
                .addComponent(matilineBatchEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0)
                .addComponent(matilineBatchScrollPane, -1, 65, 32767)));

        // The batch grid sits in a single Batch tab, which the replacing panel can collapse.
        matilineBatchTabbedPane.addTab("Batch", matilineBatchPanel);

        matilineSplitPane.setRightComponent(matilineBatchTabbedPane);

        GroupLayout matilinePanelLayout = new GroupLayout(matilinePanel);
        matilinePanel.setLayout(matilinePanelLayout);
        matilinePanelLayout.setHorizontalGroup(matilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineSplitPane, -1, 779, 32767));
        matilinePanelLayout.setVerticalGroup(matilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineSplitPane, -1, 306, 32767));

        // The main tabs under the header are Line and Ref.
        tabbedPane1.addTab("Line", matilinePanel);

        matirefTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matirefScrollPane.setViewportView(matirefTable);

        GroupLayout matirefPanelLayout = new GroupLayout(matirefPanel);
        matirefPanel.setLayout(matirefPanelLayout);
        matirefPanelLayout.setHorizontalGroup(matirefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matirefEpbTableToolBar, -1, 779, 32767)
                .addComponent(matirefScrollPane, GroupLayout.Alignment.TRAILING, -1, 779, 32767));
        matirefPanelLayout.setVerticalGroup(matirefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(matirefPanelLayout.createSequentialGroup().addComponent(matirefEpbTableToolBar, -2, -1, -2)
                .addGap(0, 0, 0).addComponent(matirefScrollPane, -1, 281, 32767)));

        tabbedPane1.addTab("Ref", matirefPanel);

        matimasSplitPane.setRightComponent(tabbedPane1);

        menuBar.setName("menuBar");

        // The function menu and the batch function menu get the header's statusFlg, like the
        // toolbar.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);

        setJMenuBar(menuBar);

        // Content pane: the navigation toolbar above the header-and-lines split pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, -1, 784, 32767)
                .addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(matimasSplitPane, -1, 784, 32767)))
                .addGap(0, 0, 0)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, -2, -1, -2)
                .addGap(0, 0, 0).addComponent(matimasSplitPane, -1, 573, 32767).addGap(0, 0, 0)));

        // Activates all bindings at once after every widget exists. Values then flow from
        // componentBindingSource to the widgets and, for read-write bindings, back again.
        bindingGroup.bind();
    }

    /**
     * Closing asks the header module to exit; its exitUI override cleans up and disposes.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    private void getTotalButtonActionPerformed(ActionEvent evt) {
        // Same computation the line data model listener triggers.
        calculateTotals();
    }

    private void transferButtonActionPerformed(ActionEvent evt) {
        // Thin handlers keep the listeners in initComponents apart from the logic methods.
        doTransferBatchButtonActionPerformed();
    }

    private void viewSourceButtonActionPerformed(ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void woViewSourceButtonActionPerformed(ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }

    private void mpsViewSourceButtonActionPerformed(ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }
}
