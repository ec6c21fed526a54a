/*
 * Runs an inventory transaction document screen: one header record, bound field by field to a
 * single Invtrnpmas bean, plus a line table, a reference table and an optional assortment summary
 * tab. The constructor calls preInit, initComponents and postInit in that order, so the home
 * variable and accepted parameter keys exist before widgets and bindings are built, and widgets
 * exist before renderers, triggers, modules, editors and verifiers are attached to them.
 * setParameters passes the accepted keys to postSetParameters, which opens a stored record or
 * starts a new one through the document header module. Line edits come back through the line
 * cascading module's columnUpdated callback into doColumnUpdated, which fills derived columns from
 * stock, PLU and price lookups, writes the row back and recalculates the totals. Each header state
 * change restarts a background thread that reloads the quantity info table shown beside the lines.
 */
package com.solrolin.app.invtrnpn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;

import com.solrolin.app.invtrnpn.internal.CustomRenderingConvertor;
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
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtrnpline;
import com.bririren.pst.entity.Invtrnpmas;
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
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbtls.module.AcknowledgementModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
/**
 * The frame is both the application object and its own view, so getApplicationView returns this.
 * The default close operation is set to 0 in initComponents, which is the Swing "do nothing"
 * value, so closing goes through formInternalFrameClosing and the header module instead of
 * disposing directly.
 */
@SuppressWarnings("serial")
public class INVTRNPN extends JInternalFrame implements EpbApplication {

    /**
     * Accepted parameter keys and their values. preInit registers each key with a null value;
     * setParameters only overwrites keys already present here, and postSetParameters reads them
     * back by the literal key strings.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Shared by every lookup, query parameter, LOV button, editor and convertor in the class. The
     * field is final, so updates are written into this same object:
     * overWriteApplicationHomeVariable copies into it and rollStateMachine replaces its home
     * location id with the document's location.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Keys a caller may pass to setParameters; any other key in the caller's map is dropped
     * without notice. postSetParameters expects REC_KEY as a BigDecimal, REC_KEY_LIST as a List of
     * BigDecimal and EDITABLE as a Boolean, and a value of another type raises a
     * ClassCastException that its catch block reports.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    /**
     * Default message texts keyed by id. postSetParameters asks the message table for id
     * "MSG_ID_6" with "Synch failed" as the fallback text, so editing the wording here alone does
     * not change that dialog.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    @Override
    public String getAppCode() {
        // The same code becomes the home app code in preInit, so setting lookups, the APP_CODE
        // table parameter and the RETAILPRICE privilege check all run under it.
        return "INVTRNPN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the existing object rather than replacing the field, which is final. Values
        // that postInit already copied onto LOV buttons, and parameters already registered on
        // table models, keep the values they were given at that time.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Unknown keys are skipped, so a caller cannot add new parameters; a known key passed
            // with null resets that parameter to null.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs on every call, even when no key matched; with all values still null,
        // postSetParameters starts a new document.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns null, so callers receive no output map from this application and must handle
        // that.
        return null;
    }

    /**
     * Must run first in the constructor: the home variable it fills is handed to converters and
     * combo boxes built in initComponents. With no argument the variable is initialised from the
     * shared session values (org, location, charset, user) and this app code; otherwise the
     * caller's content is copied in.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // The copied variable may carry the caller's app code; overwriting it makes settings,
            // privileges and table parameters use this application's code.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Registering the keys with null values is what makes setParameters accept them.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
    }
    /**
     * One convertor instance is shared by every *_NAME column of the line table and by
     * ASSORTMENT_NAME of the assortment table; cleanUp closes it when the frame exits.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Analysis LOV buttons and their text fields 1 to 10. initComponents pairs each button with
     * the same-numbered text field and analysis code GLANAID01 to GLANAID10, and postInit gives
     * each button the home charset, location and org.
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
     * Toolbar for the assortment table; postInit registers the assortment model with it directly,
     * while the line and reference toolbars are handed to the cascading modules instead.
     */
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    /**
     * Single editability flag for the header widgets. postInit registers the header fields and LOV
     * buttons with it, initComponents binds its editable property to the navigation toolbar, and
     * the document header module receives it in setupModules.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    /**
     * Both pickers are bound to the header bean. getRetailNetPrice reads the date from
     * docDateDatePicker rather than from the bean, and rollStateMachine may make that picker
     * read-only.
     */
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    /**
     * innerSplitPane holds the line table on the left and the quantity info table on the right;
     * invtrnpmasSplitPane holds the header scroll pane above the tabbed tables.
     */
    public JSplitPane innerSplitPane;
    /**
     * Info table shown beside the lines. Its rows are read by the custom renderer at the same
     * model index as the line table row, and it is filled only by InformationGetterThread.
     */
    public JTable invtrnplineInfoTable;
    public JTable invtrnplineTable;
    public JSplitPane invtrnpmasSplitPane;
    public JTable invtrnprefTable;
    /**
     * Transaction type id field. It receives focus after parameters are applied, and its text is
     * pushed into the specifiedParaId of both store LOV buttons through bindings built in
     * initComponents.
     */
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    /**
     * Reference location field, set from the EP_LOC record of the chosen store by
     * bringUpLocIdInformation and defaulted to the home location for a new header.
     */
    public GeneralLovButton refLocIdLovButton;
    public JTextField refLocIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton storeId1LovButton;
    /**
     * storeId2TextField carries a UI trigger from setupTriggers: a value that passes the LOV list
     * check fills refLocIdTextField.
     */
    public JTextField storeId1TextField;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    /**
     * Created at the start of initComponents and bound as its last step. setupTriggers and the
     * bring-up methods find individual bindings in it to attach or suspend listeners, and the
     * header module and script generation also receive it.
     */
    private BindingGroup bindingGroup;

    /**
     * Everything sits in one try block, so any failure skips every later step and leaves the frame
     * partly wired; the throwable is logged and shown. Table models are intruded before they are
     * cast to EpbTableModel, customizeUI reads settings before modules use them, and setupModules
     * must finish before postSetParameters can reach onlineDocumentHeaderModule.
     */
    private void postInit() {
        try {
            // LOV buttons get charset, location and org copied once here; a later change to the
            // home location in rollStateMachine does not reach them.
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
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            invtrntypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            invtrntypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            invtrntypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            refLocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            refLocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            refLocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Only editable header inputs and their LOV buttons join the editability flag.
            // Read-only fields such as document id, status, user and the log fields are left out
            // and keep the state initComponents gave them.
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
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(storeId1LovButton);
            componentEditable.addComponent(storeId1TextField);
            componentEditable.addComponent(storeId2LovButton);
            componentEditable.addComponent(storeId2TextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(invtrntypeIdLovButton);
            componentEditable.addComponent(invtrntypeIdTextField);
            componentEditable.addComponent(refLocIdLovButton);
            componentEditable.addComponent(refLocIdTextField);
            componentEditable.addComponent(dlyDateDatePicker);
            // Replaces the empty DefaultTableModel set in initComponents; the EpbTableModel casts
            // below depend on this running first. The line and reference tables get the offline
            // data model, the assortment table the online one.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtrnplineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtrnprefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());
            // Ties the info table to the line table model. REC_KEY is the mapping key and the
            // registered sequence fixes column order; LINE_MSG in that list is the value the
            // custom renderer turns into a yellow cell and tooltip.
            InfoTableModel.intrudeTableWithOnlineDataModel(
                    (EpbTableModel) invtrnplineTable.getModel(), invtrnplineInfoTable);
            ((InfoTableModel) this.invtrnplineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) this.invtrnplineInfoTable.getModel()).registerColumnSequence(new String[] {
                "ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "DOC_RESERVED_QTY", "DOC_LOCATED_QTY",
                "DOC_BACKORDER_QTY", "INQC_QTY", "LINE_MSG"
            });
            // Formatting convertors are built once and shared between columns and tables; each one
            // is selected by its formatter type.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor costPriceFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // Each concealed convertor takes the home variable, a key string and the formatter
            // used for the value. The discount convertor uses the NETPRICE key with the
            // line-number formatter, and the transaction cost convertor uses TRNCOSTPRICE with the
            // unit-cost formatter.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", costPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", costPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            // The *_NAME columns are filled by the line query with the code itself under an alias,
            // for example UOM AS UOM_NAME, and doColumnUpdated copies codes into PROJ_NAME,
            // DEPT_NAME, ASSORTMENT_NAME and UOM_NAME; the shared custom convertor is registered
            // on these columns to render them.
            EpbTableModel invtrnplineTableEpbTableModel = (EpbTableModel) invtrnplineTable.getModel();
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNPLINE", "LINE_TYPE"));
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVTRNPLINE", "UNIT_WEIGHT_UOM"));
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            // Keys, line numbers, weight and volume use the line-number formatter; quantities use
            // the quantity formatter; dates and timestamps use the date and date-time formatters.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("PACKLIST_QTY", quantityFormattingRenderingConvertor);
            // Price columns go through concealed convertors. LIST_PRICE and PB_PRICE share the
            // LISTPRICE one, COST_PRICE uses COSTPRICE, and TRN_COST_PRICE and TRN_PRICE share
            // TRNCOSTPRICE.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("COMPLETE_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("INVTRNI_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("INVTRNT_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("TRN_PRICE", trncostPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // Table parameters take the home variable's values at this moment; a later change to
            // the home location is not re-registered.
            registerParameters(invtrnplineTableEpbTableModel);
            EpbTableModel invtrnprefTableEpbTableModel = (EpbTableModel) invtrnprefTable.getModel();
            invtrnprefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            registerParameters(invtrnprefTableEpbTableModel);
            // Convertors match the column aliases produced by the assortment SQL in
            // doFactualQueryForAssortment, such as TOTAL_UOM_QTY, TOTAL_STK_QTY,
            // ASSORTMENT_TOTAL_QTY and PACK_QTY.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNPLINE", "LINE_TYPE"));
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
            assortmentTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            registerParameters((InfoTableModel) invtrnplineInfoTable.getModel());
            // One renderer instance is installed for every common column class so each line table
            // cell passes through it; it only alters column 0 and otherwise returns the base
            // renderer's component.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) invtrnplineTable.getModel());
            invtrnplineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Title, script generation, triggers, UI settings, modules, editors, user UI
            // properties, verifiers and split panes follow in this order. customizeUI must run
            // before any state change so rollStateMachine sees the real DOCDATE setting, and
            // triggers need the bindings created in initComponents.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            EpbApplicationUtility.customizeSplitPane(invtrnpmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (final Throwable throwable) {
            Logger.getLogger(getClass().getName())
                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * At most one info thread is referenced at a time: rollStateMachine interrupts the previous
     * one before starting a new one, and cleanUp interrupts the last one.
     */
    private InformationGetterThread informationGetterThread = null;
    /**
     * Starts as "Y" but customizeUI replaces it with the ASSORTMENT setting, or "N" when the
     * setting is missing. With "N" the Assortment tab is removed and the assortment query returns
     * at once.
     */
    private String assortmentSetId = "Y";
    /**
     * PLUPRICE setting read under the STKMAS app code, "N" when missing. "Y" selects the
     * attribute-aware price lookup in getPrices and makes edits of STKATTR1 to STKATTR5 reprice
     * the line.
     */
    private String plupriceSetId = "N";
    /**
     * DOCDATE system setting, "N" when missing. With "Y", rollStateMachine makes the document date
     * read-only while editing a header that already has a document id.
     */
    private String docdateSysSetting = "N";

    /**
     * Cascading module for the line table; its overrides send queries, new-row defaults, editable
     * columns and column updates to this class's Invtrnpline methods and recalculate totals after
     * add, delete and import.
     */
    private OnlineCascadingModule onlineInvtrnplineCascadingModule;

    /**
     * Cascading module for the reference table; it overrides only the query, new-row and
     * editable-column callbacks, so reference edits trigger no totals.
     */
    private OnlineCascadingModule onlineInvtrnprefCascadingModule;

    /**
     * Owns the header record life cycle: new, view, edit, synch, navigation and exit. It holds
     * both cascading modules and, through the rollStateMachine override, restarts the info thread
     * on each state change.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    /**
     * Menu modules each take their menu and the header module; the batch module is also given the
     * current lines as its targets.
     */
    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;

    public BatchFunctionMenu batchFunctionMenu;

    /**
     * The single header bean that initComponents binds to the header widgets. getPrices,
     * rollStateMachine, bringUpRelatedInformationForDocumentLine and InformationGetterThread read
     * its values, and the header module receives the same instance.
     */
    private Invtrnpmas componentBindingSource;

    public JTextField docIdTextField;

    public FunctionMenu functionMenu;

    public GeneralFunctionMenu generalFunctionMenu;

    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    public EpbTableToolBar invtrnplineEpbTableToolBar;

    public EpbTableToolBar invtrnprefEpbTableToolBar;

    public JTabbedPane tabbedPane;

    /**
     * Applies the parameters set on this frame.
     */
    @SuppressWarnings("unchecked")
    private void postSetParameters() {
        try {
            //
            // PARAMETERS:
            //
            // REC_KEY : java.math.BigDecimal : OPTIONAL
            // EDITABLE : java.lang.Boolean : OPTIONAL
            // REC_KEY_LIST : java.util.List : OPTIONAL
            //
            BigDecimal recKey = this.parameterMap.get("REC_KEY") == null ? null : (BigDecimal) this.parameterMap.get("REC_KEY");
            // Missing EDITABLE means a loaded record opens in view mode.
            boolean editable = this.parameterMap.get("EDITABLE") == null ? false : ((Boolean) this.parameterMap.get("EDITABLE")).booleanValue();

            // When a list is passed it is used as is; when it is empty, recKey is appended, which
            // also changes the caller's list. With neither value given, the header module receives
            // a one-entry list holding null.
            List<BigDecimal> recKeyList = this.parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) this.parameterMap.get("REC_KEY_LIST");

            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The navigation list is filled before the new-or-load decision, so it is set even
            // when a new document is started.
            this.onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // No record key means a blank document; the early return still runs the finally block.
            if (recKey == null) {
                this.onlineDocumentHeaderModule.doNew();
                return;
            }

            // The header module checks the record by its key text. When that fails, the user sees
            // the synch message and a new document is started instead of the requested one.
            boolean synched = this.onlineDocumentHeaderModule.checkAndSynch(recKey.toString());


            if (!synched) {
                // Message lookup uses the home charset, app code, class simple name and id, with
                // the literal text as fallback.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTRNPN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                this.onlineDocumentHeaderModule.doNew();
                return;
            }

            // Edit or view mode is chosen only after a successful synch.
            if (editable) {
                this.onlineDocumentHeaderModule.doEdit();
            } else {
                this.onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Runs after every path, including failures, so the type id field ends with focus and
            // its text selected.
            this.invtrntypeIdTextField.requestFocus();
            this.invtrntypeIdTextField.selectAll();
        }
    }

    /**
     * Sets which menu and toolbar items show and reads the three settings that steer later
     * behaviour. It runs once from postInit, so a setting changed while the frame is open has no
     * effect until it is reopened.
     */
    private void customizeUI() {

        this.functionMenu.postMenuItem.setVisible(true);
        this.functionMenu.undoPostMenuItem.setVisible(true);
        this.functionMenu.cancelMenuItem.setVisible(true);
        this.functionMenu.undoCancelMenuItem.setVisible(true);
        this.functionMenu.purgeMenuItem.setVisible(true);
        this.functionMenu.resequenceMenuItem.setVisible(true);
        this.functionMenu.completeMenuItem.setVisible(true);
        this.functionMenu.undoCompleteMenuItem.setVisible(true);

        this.headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

        // The voucher menu items and the separator next to them are hidden; enquiry navigation
        // stays visible.
        this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.separator2.setVisible(false);
        this.generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);

        this.batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);

        // Missing setting means "N", which removes the Assortment tab; doFactualQueryForAssortment
        // checks the same field and skips its query.
        this.assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
        this.assortmentSetId = (assortmentSetId == null ? "N" : assortmentSetId);
        if ("N".equals(assortmentSetId)) {
            this.tabbedPane.remove(assortmentPanel);
        }

        // A copy with app code STKMAS reads that application's PLUPRICE setting without touching
        // the home variable used everywhere else.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        this.plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
        this.plupriceSetId = (plupriceSetId == null ? "N" : plupriceSetId);

        this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        this.docdateSysSetting = (this.docdateSysSetting == null ? "N" : this.docdateSysSetting);

    }

    /**
     * Builds the two cascading modules, then the header module that receives both in an array,
     * then the menu modules that depend on the header module. Any failure is logged and shown,
     * leaving later modules null, so calls such as postSetParameters would then fail on a null
     * module.
     */
    private void setupModules() {
        try {
            // Line module wired to the line table model and its toolbar under table name
            // INVTRNPLINE; each override forwards to a method of this class.
            this.onlineInvtrnplineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.invtrnplineTable.getModel(), this.invtrnplineEpbTableToolBar, this.applicationHomeVariable, "INVTRNPLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTRNPN.this.doFactualQueryForInvtrnpline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualNewColumnToValueMappingForInvtrnpline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualEditableColumnsForInvtrnpline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    // Every committed cell edit on the line table enters doColumnUpdated through
                    // this callback.
                    INVTRNPN.this.doColumnUpdatedForInvtrnpline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void rowAdded() {
                    // Adding, deleting or importing rows changes the totals, so each of these
                    // recalculates them.
                    INVTRNPN.this.calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    INVTRNPN.this.calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    INVTRNPN.this.calculateTotals(false);
                }
            };

            // Reference module wired to the reference table model and toolbar under table name
            // INVTRNPREF.
            this.onlineInvtrnprefCascadingModule = new OnlineCascadingModule((EpbTableModel) this.invtrnprefTable.getModel(), this.invtrnprefEpbTableToolBar, this.applicationHomeVariable, "INVTRNPREF") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTRNPN.this.doFactualQueryForInvtrnpref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualNewColumnToValueMappingForInvtrnpref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualEditableColumnsForInvtrnpref(referenceColumnToValueMapping);
                }
            };

            // Header module built over the navigation toolbar, both cascading modules, the bound
            // header bean, the editability flag, the binding group and the home variable.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, new OnlineCascadingModule[]{this.onlineInvtrnplineCascadingModule,
                        this.onlineInvtrnprefCascadingModule}, this.componentBindingSource, this.componentEditable, this.bindingGroup, this.applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    // New headers come from doGetFactualNewEntityInstanceForDocumentHeaderModule,
                    // which fills org, location, status, dates, store, employee and department
                    // defaults.
                    return INVTRNPN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // cleanUp runs before dispose so table models are released and the info thread
                    // is interrupted while the components still exist.
                    INVTRNPN.this.cleanUp();
                    INVTRNPN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invtrnpline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line entities are built from the table's current data vector and metadata,
                    // so they include edits that have not been saved.
                    EpbTableModel epbTableModel = (EpbTableModel) INVTRNPN.this.invtrnplineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtrnpline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    // Tells the header module to use the inventory kind of general input.
                    return GeneralInputType.INVENTORY;
                }

                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first; the adjustments below then override what
                    // it set. Example: with DOCDATE "Y", entering EDITING on a header with
                    // document id "D001" leaves the date picker read-only, while a new header with
                    // a blank id keeps it editable.
                    super.rollStateMachine(state);
                    if (INVTRNPN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = INVTRNPN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            INVTRNPN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    // use the document's location as home location and refresh the title
                    if ((INVTRNPN.this.componentBindingSource.getLocId() != null) && (!"".equals(INVTRNPN.this.componentBindingSource.getLocId()))) {
                        // Replaces the home location with the document's own location whenever it
                        // is set, and retitles the frame; later lookups and pricing then use that
                        // location.
                        INVTRNPN.this.applicationHomeVariable.setHomeLocId(INVTRNPN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(INVTRNPN.this, INVTRNPN.this.applicationHomeVariable);
                    }
                    try {
                        // Each state change discards the previous info thread and info rows and
                        // starts a fresh load for the current header; a failure here is reported
                        // without undoing the state change.
                        if (INVTRNPN.this.informationGetterThread != null) {
                            INVTRNPN.this.informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) INVTRNPN.this.invtrnplineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        INVTRNPN.this.informationGetterThread = new InformationGetterThread();
                        INVTRNPN.this.informationGetterThread.start();
                    } catch (Throwable ex) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                    }
                }
            };

            this.functionModule = new FunctionModule(this.functionMenu, this.onlineDocumentHeaderModule);
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, this.onlineDocumentHeaderModule);
            // Batch functions work on the current line rows; if building them fails the error is
            // shown and null is returned as the target list.
            this.batchFunctionModule = new BatchFunctionModule(this.batchFunctionMenu, this.onlineDocumentHeaderModule, new ArrayList<>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) INVTRNPN.this.invtrnplineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtrnpline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable ex) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return null;
                    }
                }
            };

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Installs the line selection listener, the two header field triggers and the totals listener;
     * a failure stops any later listeners from being installed.
     */
    private void setupTriggers() {
        try {
            // listens to invtrnplineTable's selection changes
            this.invtrnplineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Adjusting events are skipped, and only a single selected row continues; the
                    // view index is converted so a sorted table still reads the right model row.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (INVTRNPN.this.invtrnplineTable.getSelectedRows() == null || INVTRNPN.this.invtrnplineTable.getSelectedRows().length != 1) {
                        return;
                    }
                    EpbTableModel epbTableModel = (EpbTableModel) INVTRNPN.this.invtrnplineTable.getModel();
                    int viewIndex = INVTRNPN.this.invtrnplineTable.getSelectedRows()[0];
                    int modelIndex = INVTRNPN.this.invtrnplineTable.convertRowIndexToModel(viewIndex);
                    epbTableModel.getColumnToValueMapping(modelIndex);
                }
            });

            // listens to storeId2TextField's changes
            EpbApplicationUtility.findBinding(this.storeId2TextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The text must match an entry in the store LOV's result list before the
                    // location lookup runs, so partial or unknown text changes nothing.
                    if (INVTRNPN.this.storeId2LovButton.getLov().validateFromResultList(INVTRNPN.this.storeId2TextField.getText())) {
                        INVTRNPN.this.bringUpLocIdInformation();
                    }
                }
            });

            // listens to empIdTextField's changes
            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Same pattern for the employee: only a value found in the employee LOV list
                    // fills the department.
                    if (INVTRNPN.this.empIdLovButton.getLov().validateFromResultList(INVTRNPN.this.empIdTextField.getText())) {
                        INVTRNPN.this.bringUpEmpInformation();
                    }
                }
            });

            EpbTableModel epbTableModel = (EpbTableModel) this.invtrnplineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Recalculates totals after each data model work cycle, such as a query load, so
            // totals also follow rows that did not pass through doColumnUpdated.
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    INVTRNPN.this.calculateTotals(false);
                }
            });
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Triggers on the employee field are switched off for the duration and switched back on in
     * finally, even on the early returns. A non-blank department of the employee overwrites
     * deptIdTextField; a blank one leaves the current department as it is.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);

            String empId = this.empIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();

            if (empId == null || empId.length() == 0) {
                return;
            }

            // Employee lookup is limited to the home org, so an id from another org finds nothing
            // and nothing changes.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }

            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                this.deptIdTextField.setText(epEmp.getDeptId());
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

    /*
     * Fills the reference location from the selected store.
     */
    private void bringUpLocIdInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the store field are suspended while the reference location is written,
            // and restored in finally. An unknown store clears the reference location; a found
            // store writes its location id.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.storeId2TextField);
            String storeId = this.storeId2TextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            if (storeId == null || storeId.length() == 0) {
                return;
            }
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                    "SELECT * FROM EP_LOC WHERE  STORE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{storeId, orgId}));
            if (epLoc == null) {
                this.refLocIdTextField.setText("");
                this.refLocIdTextField.setText("");
                return;
            }

            this.refLocIdTextField.setText(epLoc.getLocId());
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
     * Each header code field is checked against the list of its paired LOV button, including the
     * ten analysis fields, department, employee, project, both stores, vessel, marking, type and
     * reference location.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId1TextField, this.anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId2TextField, this.anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId3TextField, this.anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId4TextField, this.anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId5TextField, this.anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId6TextField, this.anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId7TextField, this.anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId8TextField, this.anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId9TextField, this.anaId9LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId10TextField, this.anaId10LovButton);
        

        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.storeId1TextField, this.storeId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.storeId2TextField, this.storeId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.vslIdTextField, this.vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.markingTextField, this.markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.invtrntypeIdTextField, this.invtrntypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.refLocIdTextField, this.refLocIdLovButton);

    }

    /**
     * Registers charset, org, location, app code and user with the table model, using the home
     * variable's values at call time. A failure is logged and shown and the caller carries on.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same five parameters for the info table model, which needs its own overload.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Registers cell editors by column name. The row-parameter editors read another column of the
     * same row as their parameter: UOM, STKATTR1 and STKATTR2 use STK_ID, STKATTR3 to STKATTR5 use
     * their matching *_ID column, and ASSORTMENT_ID uses STKATTR2_ID.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtrnplineTable.getModel();
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVTRNPLINE", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("INVTRNPLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));

            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));



            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));

            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));

            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));


            epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));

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


        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Called from exitUI before dispose. The shared convertor is closed, both line and reference
     * models are cleaned, the info thread is interrupted, and the info model is cleaned last. The
     * assortment model is not cleaned here. One failure skips the remaining steps.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) invtrnplineTable.getModel()).cleanUp();
            ((EpbTableModel) invtrnprefTable.getModel()).cleanUp();
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) invtrnplineInfoTable.getModel()).cleanUp();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

        }
    }

    /**
     * Keeps PLU_ID consistent with the stock and attributes on the row. A filled PLU that still
     * resolves to the same stock and attributes is kept, or replaced by the lookup's new PLU id.
     * Otherwise, with a stock id, a PLU is derived from stock and attributes and written when it
     * differs; with no stock id PLU_ID becomes null.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Nulls become empty strings so the equals comparisons below cannot throw.
            String currentPluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String currentStkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String currentSing1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String currentSing2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String currentSing3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String currentSing4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String currentSing5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            if (currentPluId != null && !"".equals(currentPluId)) {
                String bsp = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), currentPluId, bsp);

                // keep the entered PLU when it still matches the stock and its attributes
                if (pluBean != null
                        && !(pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                        && currentStkId.equals(pluBean.getStkId())
                        && (currentSing1.equals("*") ? "" : currentSing1).equals(pluBean.getStkattr1())
                        && (currentSing2.equals("*") ? "" : currentSing2).equals(pluBean.getStkattr2())
                        && (currentSing3.equals("*") ? "" : currentSing3).equals(pluBean.getStkattr3())
                        && (currentSing4.equals("*") ? "" : currentSing4).equals(pluBean.getStkattr4())
                        && (currentSing5.equals("*") ? "" : currentSing5).equals(pluBean.getStkattr5())) {
                    // A null new PLU id compares as the current value, so nothing is written; a
                    // different new id replaces the entered one.
                    if (!(pluBean.getNewPluId() == null ? currentPluId : pluBean.getNewPluId()).equals(currentPluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }

            if (currentStkId != null && !"".equals(currentStkId)) {
                // The derived PLU is written only when it is non-empty and differs from the
                // current one; an empty result leaves the old PLU in place.
                String bsp = EpPluallutl.getPluId(applicationHomeVariable, currentStkId, currentSing1, currentSing2, currentSing3, currentSing4, currentSing5, currentPluId);
                if (bsp != null && !bsp.equals("") && !bsp.equals(currentPluId)) {
                    columnToValueMapping.put("PLU_ID", bsp);
                }

            } else {
                // With no stock on the row there is nothing to derive a PLU from, so it is
                // cleared.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doColumnUpdatedForInvtrnpline(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Line edits are applied against the line table model; any failure is logged and
            // shown.
            doColumnUpdated(row, columnName, newValue, currentColumnToValueMapping, (EpbTableModel) (invtrnplineTable.getModel()));
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
        
    /**
     * Works on a copy of the row's values, fills the columns that depend on the edited one, writes
     * the whole row back with setRow and, where quantities or prices change, recalculates totals.
     * Columns with no branch are left as the user entered them. A failure stops before setRow, so
     * the table keeps its values from before the derived columns were filled.
     */
    private void doColumnUpdated(int currRow, String columnName, Object newValue, Map<String, Object> existingColumnToValueMapping, EpbTableModel tableModel) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(existingColumnToValueMapping);
            if ("PROJ_ID".equals(columnName)) {
                // The name column receives the code; the custom rendering convertor registered on
                // PROJ_NAME renders it.
                columnToValueMapping.put("PROJ_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // A discount text edit is parsed into DISC_NUM, then NET_PRICE is recomputed from
                // LIST_PRICE and that number; either becomes null when its inputs are missing.
                BigDecimal newDiscNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A blank line type is treated as "S". Changing the type clears item, UOM and
                // attribute columns, keeps NAME only for types T and M, and resets quantities and
                // ratio to 1 and weight and volume to 0.
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }                                 
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("UNIT_WEIGHT_UOM", null);
                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);
                columnToValueMapping.put("STKATTR1_NAME", null);
                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);
                columnToValueMapping.put("STKATTR2_NAME", null);
                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);
                columnToValueMapping.put("STKATTR3_NAME", null);
                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);
                columnToValueMapping.put("STKATTR4_NAME", null);
                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);
                columnToValueMapping.put("STKATTR5_NAME", null);
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                
                // With STK_ID just cleared, getPrices returns an empty price bean, so the price
                // columns receive that bean's values; the retail price lookup also runs without a
                // stock.
                SellingPriceBean price = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                columnToValueMapping.put("PB_CODE", price.getPbCode());
                columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                getRetailNetPrice(columnToValueMapping);
                
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("LIST_PRICE".equals(columnName)) {
                // A list price edit keeps the discount text and recomputes DISC_NUM and NET_PRICE
                // from it.
                BigDecimal newDiscNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("NET_PRICE".equals(columnName)) {
                // A net price edit recomputes the discount from list and net price and rebuilds
                // the text. Example: a computed discount of 12.50 becomes DISC_CHR "12.50%"; a
                // null discount leaves both columns null.
                BigDecimal newDiscNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                String newDiscChr = newDiscNum == null ? null : newDiscNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", newDiscChr);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", newValue);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // A stock found in STKMAS fills name, line type, model, base UOM, weight and
                // volume, resets attributes to blank with the stock's attribute ids, sets PLU_ID
                // to the stock id and ratio to 1, prices the line, then lets bringUpPluId replace
                // the PLU.
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId())) {                  
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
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
                 
                    // Weight passes through the line-number format and back, with thousands
                    // separators removed, so it is stored at that format's precision; a null
                    // weight becomes 0. Example: if the format shows two decimals, 1234.5678
                    // becomes "1,234.57" and then 1234.57.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getUomId()));
                    // The ratio 1 goes through the UOM-rate format so it is stored with that
                    // format's scale.
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    
                    bringUpPluId(columnToValueMapping);
                } else {
                    
                    // Unknown or blank stock: the line becomes type M unless it is T, and PLU,
                    // attributes, attribute ids and names and the price-book code are blanked with
                    // PB_PRICE set to null.
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();                                                                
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
                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                }
                // Names, the retail price, the row write, related information and totals are
                // recomputed whether or not the stock was found.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);  
                tableModel.setRow(currRow, columnToValueMapping);
                // Runs after setRow so the related lookup sees the row as written; it returns at
                // once when PLU_ID is blank.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, tableModel);                
                calculateTotals(Boolean.FALSE);
            } else if ("NAME".equals(columnName)) {
                // Free text typed as the name of a line with no stock turns it into type M, unless
                // it is T, and clears PLU_ID.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();                                                                
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }                
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                // The UOM code is copied into UOM_NAME. The ratio from the stock's base UOM to the
                // chosen UOM is stored first, because getStkQty reads that ratio to recompute
                // STK_QTY. The line is repriced only when the stock's UOM_CONT_FLG is "Y".
                columnToValueMapping.put("UOM_NAME", newValue);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                }            

                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("UOM_QTY".equals(columnName)) {
                // Stock quantity follows the new UOM quantity; the line is repriced only when the
                // QTYPRICE application setting is "Y", read again on every edit.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if("Y".equals(qtyPrice)){
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                }
                
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("UOM_RATIO".equals(columnName)) {                                
                // Same as a UOM quantity edit: stock quantity is recomputed from the new ratio,
                // with repricing only under QTYPRICE "Y".
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if("Y".equals(qtyPrice)){
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                }
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("STK_QTY".equals(columnName)) {
                // Editing stock quantity derives the ratio from stock and UOM quantities instead
                // of changing UOM_QTY.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                tableModel.setRow(currRow, columnToValueMapping);
                calculateTotals(Boolean.FALSE);
            } else if ("VOLUMN".equals(columnName)) {
                // Volume and weight edits already sit in the model, so only the totals are
                // recalculated.
                calculateTotals(Boolean.FALSE);
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                calculateTotals(Boolean.FALSE);
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                calculateTotals(Boolean.FALSE);
            } else if ("PLU_ID".equals(columnName)) {
                
                // A PLU found through the inventory PLU lookup fills the whole item: line type,
                // model, stock, name, attributes and ids, weight, volume, base UOM and ratio 1,
                // then prices the line. PLU_ID becomes the new PLU id when one is given, else the
                // looked-up PLU id, else "". An unknown PLU leaves the row's other columns as they
                // were.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String)columnToValueMapping.get("PLU_ID");                                
                
                if (!"".equals(pluId)) {
                    PluBean plu = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");                                                                                       
                    if (plu != null && plu.getStkId() != null && !"".equals(plu.getStkId())) {                        
                        columnToValueMapping.put("LINE_TYPE", plu.getLineType());
                        columnToValueMapping.put("MODEL", plu.getModel());
                        columnToValueMapping.put("PLU_ID", plu.getNewPluId() == null || "".equals(plu.getNewPluId()) ? (plu.getPluId() == null ? "" : plu.getPluId()) : plu.getNewPluId());                            
                        columnToValueMapping.put("STK_ID", plu.getStkId());
                        columnToValueMapping.put("NAME", plu.getName());
                        columnToValueMapping.put("STKATTR1", plu.getStkattr1());
                        columnToValueMapping.put("STKATTR2", plu.getStkattr2());
                        columnToValueMapping.put("STKATTR3", plu.getStkattr3());
                        columnToValueMapping.put("STKATTR4", plu.getStkattr4());
                        columnToValueMapping.put("STKATTR5", plu.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", plu.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", plu.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", plu.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", plu.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", plu.getStkattr5Id());
                        columnToValueMapping.put("UNIT_WEIGHT", plu.getUnitWeight()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plu.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", plu.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", plu.getUomId());
                        columnToValueMapping.put("UOM", plu.getUomId());     
                        columnToValueMapping.put("UOM_NAME", this.getUomName(plu.getUomId()));
                        columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                        columnToValueMapping.put("VOLUMN", plu.getVolumn()==null?new BigDecimal("0"):new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plu.getVolumn()).replaceAll(",", "")));
                        SellingPriceBean price = getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                        columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                        columnToValueMapping.put("PB_CODE", price.getPbCode());
                        columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    }                    
                }                
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, tableModel);
                calculateTotals(Boolean.FALSE);                
            } else if ("STKATTR1".equals(columnName)) {
                // An attribute edit reprices only when PLUPRICE is "Y"; it then refreshes the
                // attribute name and lets bringUpPluId pick the PLU for the new attribute
                // combination.
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean price = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", price.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", price.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", price.getListPrice());
                    columnToValueMapping.put("NET_PRICE", price.getNetPrice());
                    columnToValueMapping.put("PB_CODE", price.getPbCode());
                    columnToValueMapping.put("PB_PRICE", price.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                tableModel.setRow(currRow, columnToValueMapping);
            }            
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }        
    }

    /**
     * Reloads the line table for a header. A missing map or a REC_KEY that is not a BigDecimal
     * returns before the model is cleaned, so the old rows stay. Rows are selected by MAS_REC_KEY
     * and sorted by LINE_NO then REC_KEY. Name columns are selected as aliases of their codes.
     */
    private void doFactualQueryForInvtrnpline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal myRecKey = referenceColumnToValueMapping==null?null:referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (myRecKey == null) return;

            EpbTableModel identifiedTableModel = (EpbTableModel) this.invtrnplineTable.getModel();
            identifiedTableModel.cleanUp();
            String sqlStatement = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTRNPLINE",
                    new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL"
                        , "UOM_QTY", "UOM", "UOM AS UOM_NAME", "UOM_RATIO", "STK_QTY", "UOM_ID"
                        , "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "COST_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN"
                        , "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2_ID", "STKATTR2"
                        , "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME"
                        , "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME"
                        , "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME"
                        , "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4"
                        , "SRN_ID", "DLY_DATE", "COMPLETE_FLG", "COMPLETE_QTY", "ASSORTMENT_ID"
                        , "ASSORTMENT_ID AS ASSORTMENT_NAME", "INVTRNI_QTY", "INVTRNT_QTY"
                        , "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME"
                        , "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5"
                        , "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10"
                        , "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID"
                        , "ORI_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY"
                        , "REC_KEY", "TIME_STAMP", "TRN_COST_PRICE", "TRN_PRICE", "SRC_CODE AS SRC_CODE_NAME"
                        , "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "PACKLIST_QTY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{myRecKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            // The query runs only when SQL was assembled.
            if (sqlStatement == null) return;
            identifiedTableModel.query(sqlStatement);
            System.out.println("invtrnpline sql:" + sqlStatement);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The reference tab reload also reloads the assortment table first, so that table is refreshed
     * together with the reference rows.
     */
    private void doFactualQueryForInvtrnpref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Get Referenced Instance From Host Module
            BigDecimal myRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (myRecKey == null)
                return;

            // Query Factual DBMS
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel isp = (EpbTableModel) this.invtrnprefTable.getModel();
            isp.cleanUp();
            String sqlStatement = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTRNPREF",
                    new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"
                            , "MAIN_REC_KEY", "MAS_REC_KEY"
                            , "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"
                            , "REC_KEY", "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{myRecKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sqlStatement == null)
                return;
            isp.query(sqlStatement);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the assortment summary from the header's lines: lines with a non-empty assortment id
     * are joined to ASSORTMENT and grouped by item, attributes, UOM and price columns. DECODE
     * turns a null or zero TOTAL_QTY into 1, so PACK_QTY never divides by zero. Example: 24 units
     * with TOTAL_QTY 12 give PACK_QTY 2; with TOTAL_QTY 0 they give 24.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            if (assortmentSetId.equals("N")) return;

            // Get Referenced Instance From Host Module
            BigDecimal myRecKey = referenceColumnToValueMapping==null?null:referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (myRecKey == null) return;

            // Query Factual DBMS
            EpbTableModel isp = (EpbTableModel) this.assortmentTable.getModel();
            isp.cleanUp();
            // The header key is placed into the SQL as its decimal text and matched against
            // MAIN_REC_KEY, not MAS_REC_KEY.
            String sqlStatement = "SELECT A.STK_ID AS STK_ID"
                    + ", A.NAME AS NAME"
                    + ", A.LINE_TYPE AS LINE_TYPE"
                    + ", A.MODEL AS MODEL"
                    + ", A.ASSORTMENT_ID AS ASSORTMENT_ID"
                    + ", A.ASSORTMENT_ID AS ASSORTMENT_NAME"
                    + ", A.STKATTR1 AS STKATTR1"
                    + ",A.STKATTR3 AS STKATTR3"
                    + ",A.STKATTR4 AS STKATTR4"
                    + ",A.STKATTR5 AS STKATTR5"
                    + ",SUM(A.UOM_QTY) TOTAL_UOM_QTY"
                    + ", A.UOM AS UOM"
                    + ", A.UOM_RATIO AS UOM_RATIO"
                    + ", SUM(A.STK_QTY) AS TOTAL_STK_QTY"
                    + ", DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY"
                    + ",SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY"
                    + ", A.UOM_ID AS UOM_ID"
                    + ", A.LIST_PRICE AS LIST_PRICE"
                    + ", A.DISC_CHR AS DISC_CHR"
                    + ", A.DISC_NUM AS DISC_NUM"
                    + ", A.NET_PRICE AS NET_PRICE"
                    + ", A.COST_PRICE AS COST_PRICE"
                    + ", A.MAIN_REC_KEY AS MAIN_REC_KEY"
                    + " FROM INVTRNPLINE A, ASSORTMENT B"
                    + " WHERE A.MAIN_REC_KEY = " + myRecKey
                    + " AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
                    + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
                    + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
                    + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
                    + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.COST_PRICE "
                    + "";
            if (sqlStatement == null) return;
            isp.query(sqlStatement);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the columns a user may edit on a line. The basic list is extended by settings:
     * DISABLEUOMRATIO "N" adds UOM_RATIO and STK_QTY, and ILISTPRICE under STKMAS "Y" adds
     * LIST_PRICE. Example: with both settings missing the basic list is returned unchanged; with
     * "N" and "Y" it gains all three. On failure nothing is editable.
     */
    private String[] doGetFactualEditableColumnsForInvtrnpline(Map<String, Object> factualColumnToValueMapping) {
        try {
            String[] basic;
            basic = new String[]{"LINE_NO", "LINE_REF"
                    , "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL"
                    , "UOM_QTY", "UOM"
                    , "DISC_CHR", "NET_PRICE"
                    , "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4"
                    , "SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4"
                    , "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4"
                    , "ASSORTMENT_ID", "REMARK"};

            // list price editability follows the STKMAS application setting
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            ahv.setHomeAppCode("STKMAS");
            String listpricechg = EpbCommonQueryUtility.getAppSetting(ahv, "ILISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Short cut for the one combination that adds nothing.
            if ("Y".equals(disableUomRatio) && "N".equals(listpricechg)) return basic;
            String[] niu = Arrays.copyOf(basic, basic.length);
            if ("N".equals(disableUomRatio)) {
                niu = Arrays.copyOf(basic, basic.length + 2);
                niu[niu.length - 2] = "UOM_RATIO";
                niu[niu.length - 1] = "STK_QTY";
            }
            if ("Y".equals(listpricechg)) {
                niu = Arrays.copyOf(niu, niu.length + 1);
                niu[niu.length - 1] = "LIST_PRICE";
            }
            return niu;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForInvtrnpref(Map<String, Object> factualColumnToValueMapping) {
        try {
            // Reference rows allow only their line number, line reference, the four references and
            // the remark to be edited.
            return new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Default values for a new line. Both MAIN_REC_KEY and MAS_REC_KEY come from the header's
     * REC_KEY, and a missing or non-BigDecimal header key makes the cast fail, which returns an
     * empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrnpline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // discount display format
            String setid = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> factualColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal myMainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal myMasRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary key from the clock, negated. Example: at 5000 ms the key is -5000.
            BigDecimal myRecKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The next line number is worked out from the LINE_NO values already in the line
            // table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invtrnplineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            // "Kg" falls into the unscaled branch of calculateTotals; only "g" and "Ton" are
            // converted there.
            String unitWeightUom = "Kg";
            String completeFlg = "N";
            // A new line starts with volume 1, so with stock quantity 1 it adds 1 to the volume
            // total until changed.
            BigDecimal volumn = new BigDecimal("1");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            BigDecimal costPrice = new BigDecimal("0");
            BigDecimal invtrniQty = new BigDecimal("0");
            BigDecimal invtrntQty = new BigDecimal("0");

            // default discount depends on the discount display format
            String discChr;
            BigDecimal discNum;

            if (setid != null && !"".equals(setid) && "B".equals(setid)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }

            factualColumnToValueMapping.put("MAIN_REC_KEY", myMainRecKey);
            factualColumnToValueMapping.put("MAS_REC_KEY", myMasRecKey);
            factualColumnToValueMapping.put("REC_KEY", myRecKey);
            factualColumnToValueMapping.put("LINE_TYPE", lineType);
            factualColumnToValueMapping.put("LINE_NO", lineNo);
            factualColumnToValueMapping.put("UOM_QTY", uomQty);
            factualColumnToValueMapping.put("UOM_RATIO", uomRatio);
            factualColumnToValueMapping.put("STK_QTY", stkQty);
            factualColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            factualColumnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            factualColumnToValueMapping.put("VOLUMN", volumn);
            factualColumnToValueMapping.put("COMPLETE_FLG", completeFlg);
            factualColumnToValueMapping.put("LIST_PRICE", listPrice);
            factualColumnToValueMapping.put("NET_PRICE", netPrice);
            factualColumnToValueMapping.put("COST_PRICE", costPrice);
            factualColumnToValueMapping.put("DISC_CHR", discChr);
            factualColumnToValueMapping.put("DISC_NUM", discNum);
            factualColumnToValueMapping.put("INVTRNI_QTY", invtrniQty);
            factualColumnToValueMapping.put("INVTRNT_QTY", invtrntQty);
            factualColumnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            factualColumnToValueMapping.put("PACKLIST_QTY", BigDecimal.ZERO);
            return factualColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrnpref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal myMainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal myMasRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal myRecKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(invtrnprefTable, "LINE_NO");
            factualColumnToValueMapping.put("MAIN_REC_KEY", myMainRecKey);
            factualColumnToValueMapping.put("MAS_REC_KEY", myMasRecKey);
            factualColumnToValueMapping.put("REC_KEY", myRecKey);
            factualColumnToValueMapping.put("LINE_NO", lineNo);
            return factualColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * New header defaults: home org and location, status 'A', current user, today's document and
     * delivery dates, the default store of the home location as store 2, the home location as
     * reference location, and the home employee and department.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Invtrnpmas __entity = new Invtrnpmas();
        __entity.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        __entity.setLocId(this.applicationHomeVariable.getHomeLocId());
        __entity.setStatusFlg(new Character('A'));
        __entity.setUserId(applicationHomeVariable.getHomeUserId());
        __entity.setDocDate(new Date(System.currentTimeMillis()));
        __entity.setStoreId2(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        __entity.setRefLocId(applicationHomeVariable.getHomeLocId());
        __entity.setEmpId(applicationHomeVariable.getHomeEmpId());
        __entity.setDeptId(applicationHomeVariable.getHomeDeptId());
        __entity.setDlyDate(new Date());
        return __entity;
    }

    /**
     * Passes one line's item details to the shared related-information lookup together with the
     * header bean and this frame. Nothing happens in back-end mode or when the line has no PLU_ID.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> rowData, EpbTableModel epbTableModel) {
        // do not dry factual columns
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // prepare
        BigDecimal recKey = rowData.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) rowData.get("REC_KEY");
        BigDecimal masRecKey = rowData.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) rowData.get("MAS_REC_KEY");
        BigDecimal mainRecKey = rowData.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) rowData.get("MAIN_REC_KEY");
        String pluId = rowData.get("PLU_ID") == null ? "" : (String) rowData.get("PLU_ID");
        String stkId = rowData.get("STK_ID") == null ? "" : (String) rowData.get("STK_ID");
        String name = rowData.get("NAME") == null ? "" : (String) rowData.get("NAME");
        String lineType = rowData.get("LINE_TYPE") == null ? "" : (String) rowData.get("LINE_TYPE");
        String stkattr1 = rowData.get("STKATTR1") == null ? "" : (String) rowData.get("STKATTR1");
        String stkattr2 = rowData.get("STKATTR2") == null ? "" : (String) rowData.get("STKATTR2");
        String stkattr3 = rowData.get("STKATTR3") == null ? "" : (String) rowData.get("STKATTR3");
        String stkattr4 = rowData.get("STKATTR4") == null ? "" : (String) rowData.get("STKATTR4");
        String stkattr5 = rowData.get("STKATTR5") == null ? "" : (String) rowData.get("STKATTR5");
        String uomId = rowData.get("UOM_ID") == null ? "" : (String) rowData.get("UOM_ID");
        String uom = rowData.get("UOM") == null ? "" : (String) rowData.get("UOM");
        BigDecimal uomRatio = rowData.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) rowData.get("UOM_RATIO");
        // do not dry factual columns if no PLU_ID value
        if (pluId.equals("")) {
            return;
        }
        // dry factual columns
        Invtrnpline rowEntity = new Invtrnpline();
        rowEntity.setRecKey(recKey);
        rowEntity.setMasRecKey(masRecKey.toBigInteger());
        rowEntity.setMainRecKey(mainRecKey.toBigInteger());
        rowEntity.setStkId(stkId);
        rowEntity.setName(name);
        rowEntity.setLineType(lineType.charAt(0));
        rowEntity.setStkattr1(stkattr1);
        rowEntity.setStkattr2(stkattr2);
        rowEntity.setStkattr3(stkattr3);
        rowEntity.setStkattr4(stkattr4);
        rowEntity.setStkattr5(stkattr5);
        rowEntity.setUomId(uomId);
        rowEntity.setUom(uom);
        rowEntity.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, rowEntity, this);
    }
    public JTextField totalAmtTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;
    public JTextField totalVolumnTextField;
    public JTextField totalWeightTextField;

    /**
     * Sums the line table into the five total fields. An empty table clears them all. Amount uses
     * STK_QTY under PriceFormat "B" or when that setting is missing, otherwise UOM_QTY, times
     * NET_PRICE. Example: STK_QTY 3 at net 2.50 adds 7.50. Weight is converted per line by
     * UNIT_WEIGHT_UOM, and volume and retail net are multiplied by STK_QTY.
     */
    private void calculateTotals(Boolean showTotalDialog){
        try{
            EpbTableModel epbTableModel = (EpbTableModel)invtrnplineTable.getModel();
            
            if (epbTableModel.getRowCount()==0){
                totalAmtTextField.setText(null);
                totalStkQtyTextField.setText(null);
                totalWeightTextField.setText(null);
                totalVolumnTextField.setText(null);
                totalRetailNetTextField.setText(null);
   
                return;
            }
            
            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            priceFormatSetting = priceFormatSetting==null?"B":priceFormatSetting;
            BigDecimal totalWeight = new BigDecimal("0");
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalVolumn = new BigDecimal("0");
            BigDecimal totalNet = new BigDecimal("0");
            BigDecimal totalRetaiNetPrice=BigDecimal.ZERO;
            for (int i=0;i<epbTableModel.getRowCount();i++){
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A value that is not a BigDecimal counts as zero; a BigDecimal is reparsed from
                // its text with commas removed.
                BigDecimal uomQty = columnToValueMapping.get("B".equals(priceFormatSetting)?"STK_QTY":"UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("B".equals(priceFormatSetting)?"STK_QTY":"UOM_QTY").toString().replaceAll(",","")):BigDecimal.ZERO;

                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")):new BigDecimal("0");
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",","")):new BigDecimal("0");
                BigDecimal retailNetPrice=columnToValueMapping.get("RETAIL_NET_PRICE")==null?BigDecimal.ZERO:(BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE");
                BigDecimal lineRetialNetPrice=stkQty.multiply(retailNetPrice);
                BigDecimal volumn = columnToValueMapping.get("VOLUMN") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",","")):new BigDecimal("0");
                String unitWeightUom = columnToValueMapping.get("UNIT_WEIGHT_UOM")==null?"":(String)columnToValueMapping.get("UNIT_WEIGHT_UOM");
                BigDecimal unitWeight = columnToValueMapping.get("UNIT_WEIGHT")==null?new BigDecimal("0"):new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",",""));
                // Grams are divided by 1000 at six decimals, rounding down, then multiplied by
                // quantity; tons are multiplied by 1000. Example: 250 g times 4 gives 0.250000
                // times 4, that is 1.000000; 1.5 Ton times 2 gives 3000.
                if ("g".equals(unitWeightUom)){
                    totalWeight = totalWeight.add(unitWeight.divide(new BigDecimal("1000"),6,BigDecimal.ROUND_DOWN).multiply(stkQty));
                }else if ("Ton".equals(unitWeightUom)){
                    totalWeight = totalWeight.add(unitWeight.multiply(new BigDecimal("1000")).multiply(stkQty));
                }else{
                    totalWeight = totalWeight.add(unitWeight.multiply(stkQty));
                }
                
                totalStkQty = totalStkQty.add(stkQty);
                totalVolumn = totalVolumn.add(stkQty.multiply(volumn));
                totalNet = totalNet.add(uomQty.multiply(netPrice));
                totalRetaiNetPrice=totalRetaiNetPrice.add(lineRetialNetPrice);
            }
            // The amount privilege is checked under the fixed code "INVTRNP", the retail privilege
            // under the home app code; without a privilege the field shows asterisks instead of
            // the sum.
            boolean listPri=CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "INVTRNP", "LISTPRICE");
            boolean retailPricePri=CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "RETAILPRICE");
            final String concealedText="******";
            // Money totals are rounded half up to the home currency's round point, or to 2 when
            // the currency or its round point is missing. Example: 123.455 at 2 places shows as
            // 123.46.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            int groundRound;
            if (epCurr==null){
                groundRound = 2;
            }else{
                groundRound = epCurr.getRoundPoint()==null?2:epCurr.getRoundPoint().intValue();
            }
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String volumnString = EpbSharedObjects.getLineNumberFormat().format(totalVolumn);
            String weightString = EpbSharedObjects.getLineNumberFormat().format(totalWeight);
            String totalNetString = listPri?EpbSharedObjects.getLineTotalFormat().format(totalNet.setScale(groundRound, BigDecimal.ROUND_HALF_UP)):concealedText;//Priviledge control
            String totalRetailNetString=retailPricePri?EpbSharedObjects.getLineTotalFormat().format(totalRetaiNetPrice.setScale(groundRound, BigDecimal.ROUND_HALF_UP)):concealedText;//Priviledge control
            totalAmtTextField.setText(totalNetString);
            totalStkQtyTextField.setText(totalStkQtyString);
            totalWeightTextField.setText(weightString);
            totalVolumnTextField.setText(volumnString);
            totalRetailNetTextField.setText(totalRetailNetString);
        }catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Looks up the retail net price for one unit on the document date shown in the picker and
     * stores it in RETAIL_NET_PRICE; calculateTotals multiplies it by STK_QTY. A null result and a
     * failed lookup both store zero.
     */
    private void getRetailNetPrice(Map<String,Object> columnToValueMapping){
        try{
            String pluId = columnToValueMapping.get("PLU_ID") instanceof String?(String)columnToValueMapping.get("PLU_ID"):null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String)columnToValueMapping.get("STK_ID"):null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String?(String) columnToValueMapping.get("STKATTR1"):null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String?(String) columnToValueMapping.get("STKATTR2"):null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String?(String) columnToValueMapping.get("STKATTR3"):null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String?(String) columnToValueMapping.get("STKATTR4"):null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String?(String) columnToValueMapping.get("STKATTR5"):null;
            SellingPriceBean sellingPriceBean=EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable,null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDateDatePicker.getDate());
            
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice()==null?BigDecimal.ZERO:sellingPriceBean.getNetPrice());
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }
    /**
     * Needs stock id, UOM quantity and ratio; if any is missing or not of the expected type it
     * returns null, which is then written into STK_QTY.
     */
    private BigDecimal getStkQty(Map<String,Object> columnToValueMapping){
        try{
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")):null;
            BigDecimal stkQty = stkId == null || uomQty == null || uomRatio == null?null:Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Ratio from the stock's base UOM (UOM_ID) to the chosen UOM (UOM), looked up in the home org;
     * any missing value gives null.
     */
    private BigDecimal getDefaultUomRatio(Map<String,Object> columnToValueMapping){
        try{
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String?(String) columnToValueMapping.get("UOM_ID"):null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String?(String) columnToValueMapping.get("UOM"):null;
            BigDecimal uomRatio = orgId==null || stkId == null || uomId == null || toUomId == null?null:EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Reverse of getStkQty: derives the ratio from stock and UOM quantities; any missing input
     * gives null.
     */
    private BigDecimal getUomRatio(Map<String,Object> columnToValueMapping){
        try{
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomRatio = stkId == null || stkQty == null || uomQty == null?null:Calculator.getUomRatio(uomQty, stkQty, stkId);
            return uomRatio;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Net price from list price and discount number; either one missing gives null.
     */
    private BigDecimal getNetPrice(Map<String,Object> columnToValueMapping){
        try{
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",","")):null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",","")):null;
            BigDecimal netPrice = listPrice == null || discNum == null?null:Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Parses the discount text, such as "10%", into a number; non-text values give null.
     */
    private BigDecimal getDiscNum(Map<String,Object> columnToValueMapping){
        try{
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String?(String) columnToValueMapping.get("DISC_CHR"):null;
            BigDecimal discNum = discChr==null?null:Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Never returns null: missing line type, stock or quantities, a null lookup result and any
     * failure all give an empty bean, so callers can read its getters directly. PLUPRICE "Y" uses
     * the lookup that also takes the five attributes. Both lookups take date, reference location
     * and the two stores from the header bean.
     */
    private SellingPriceBean getPrices(Map<String,Object> columnToValueMapping){
        try{
            String lineType = columnToValueMapping.get("LINE_TYPE") instanceof String?(String) columnToValueMapping.get("LINE_TYPE"):null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String?(String) columnToValueMapping.get("STKATTR1"):null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String?(String) columnToValueMapping.get("STKATTR2"):null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String?(String) columnToValueMapping.get("STKATTR3"):null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String?(String) columnToValueMapping.get("STKATTR4"):null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String?(String) columnToValueMapping.get("STKATTR5"):null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")):null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")):null;
            Date docDate = componentBindingSource.getDocDate();
            String refLocId = componentBindingSource.getRefLocId();
            String storeId = componentBindingSource.getStoreId1();
            String storeId2 = componentBindingSource.getStoreId2();
            SellingPriceBean sellingPriceBean;
            
            if("Y".equals(plupriceSetId)){
                sellingPriceBean = lineType==null || stkId == null || uomQty == null || uomRatio == null || stkQty == null?new SellingPriceBean():EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, storeId,storeId2,true);
            }else{
                sellingPriceBean = lineType==null || stkId == null || uomQty == null || uomRatio == null || stkQty == null?new SellingPriceBean():EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, uomQty, uomRatio, stkQty, storeId,storeId2,true);
            }
            return sellingPriceBean==null?new SellingPriceBean():sellingPriceBean;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SellingPriceBean();
        }
    }
    private BigDecimal getDiscFromNetPrice(Map<String,Object> columnToValueMapping){
        try{
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",","")):null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",","")):null;
            // List and net prices are passed on even when null; the calculator decides the result
            // for missing values.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * UOM name lookup that returns "" for a blank code, an unknown code or any failure, without
     * logging.
     */
    private String getUomName(String uom){
        try{
            if(uom == null || "".equals(uom)){
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(new Object[]{uom}));
            if(stkuom == null){
                return "";
            }
            return stkuom.getName();
        } catch (Throwable throwable){
            return "";
        }
    }
    /**
     * STKMAS record for the row's stock id, or null for a blank id, an unknown id or a failure.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
        
    }
    /**
     * Attribute 1 and 2 names are looked up per stock in STKMAS_ATTR1 and STKMAS_ATTR2; a blank
     * stock or attribute, or no match, gives "". A failure leaves the previous name in place.
     */
    private void getStkattr1Name(Map<String,Object> columnToValueMapping){
        try{
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            final String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String?(String) columnToValueMapping.get("STKATTR1"):null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)){
                columnToValueMapping.put("STKATTR1_NAME", "");
            }else{
                final StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null){
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                }else{
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stk_ID = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stk_ID != null && !"".equals(stk_ID) && stkattr2 != null && !"".equals(stkattr2)) {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stk_ID}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Attribute 3 to 5 names come from the STKATTRn_DTL tables keyed by the attribute id column
     * instead of the stock, which is why edits of those id columns also refresh the name.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3_id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3_id != null && !"".equals(stkattr3_id) && stkattr3 != null && !"".equals(stkattr3)) {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3_id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4_id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4_id != null && !"".equals(stkattr4_id) && stkattr4 != null && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(new Object[]{stkattr4, stkattr4_id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5_id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5_id != null && !"".equals(stkattr5_id) && stkattr5 != null && !"".equals(stkattr5)) {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5_id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    private AcknowledgementModule AcknowledgementModule;


    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the live object, so a caller's changes affect this frame's later lookups.
        return applicationHomeVariable;
    }

    // highlights the first column of lines whose quantity info carries a line message
    private final class TableCellRenderer extends EpbTableCellRenderer {

        /**
         * Label prepared with an opaque yellow background; the colouring below is applied to the
         * component from the base renderer instead.
         */
        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Only unselected cells of column 0 can change. The row is converted to a model index,
            // and the info row at that same index is read, so lines and info rows are matched by
            // position rather than by key. A non-empty LINE_MSG turns the cell yellow with the
            // message as tooltip.
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (column != 0) {
                    return c;
                }
                if (isSelected) {
                    return c;
                }
                if (!(c instanceof JLabel)) {
                    return c;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowIndex = table.convertRowIndexToModel(row);
                if (rowIndex < 0 || rowIndex >= epbTableModel.getRowCount()) {
                    return c;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return c;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowIndex);
                if (columnToValueMapping == null) {
                    return c;
                }
                InfoTableModel infoTableModel = (InfoTableModel) invtrnplineInfoTable.getModel();
                // Stops when the info thread has not yet loaded as many rows as the line table
                // has.
                if (rowIndex >= infoTableModel.getRowCount()) {
                    return c;
                }
                Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowIndex);
                if (columnToValueMappingForInfo == null) {
                    return c;
                }
                String lineMsg = columnToValueMappingForInfo.get("LINE_MSG") == null ? null : columnToValueMappingForInfo.get("LINE_MSG").toString();
                JLabel l = (JLabel) c;
                // With no message the base component is returned as the base renderer prepared it.
                if (lineMsg == null || "".equals(lineMsg)) {
                    return c;
                } else {
                    l.setBackground(Color.YELLOW);
                    l.setToolTipText(lineMsg);
                    return l;
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                        t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return c;
            }
        }
    }

    // asks the trace service for quantity details and reloads the info table from TMP_QTYDTL
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                // Values are read when the thread runs, not when it is created, so a header change
                // before it starts is what gets queried; a header without a key sends an empty
                // key.
                String home_charset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String homeUserId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal recKey = componentBindingSource.getRecKey();
                String rec_key = recKey == null ? "" : recKey.toString();
                EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeTraceQtyDtl(home_charset, siteNum, homeUserId, appCode, rec_key);
                // A null reply or any message id other than "OK" ends the thread without touching
                // the info table.
                if (returnValueManager == null) {
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }
                // Single quotes are doubled before the values are placed inside the SQL literals.
                // Example: user O'Neil becomes O''Neil.
                String quotedUserId = homeUserId == null ? null : homeUserId.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) invtrnplineInfoTable.getModel();
                infoTableModel.cleanUp();
                // Rows for the current user and site are read from TMP_QTYDTL, on this background
                // thread rather than the Swing event thread.
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + quotedUserId + "' AND SITE_NUM = '" + quotedSiteNum + "'");
            } catch (Throwable t) {
                // interrupt from rollStateMachine or cleanUp only ends the thread quietly when a
                // blocking call throws InterruptedException; otherwise the thread runs on to its
                // query.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    // </editor-fold>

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
    public JPanel analysisPanel;
    public JScrollPane assortmentScrollPane;
    public JPanel basicInformationPanel;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel dlyDateLabel;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public JScrollPane invtrnplineInfoScrollPane;
    public JPanel invtrnplinePanel;
    public JScrollPane invtrnplineScrollPane;
    public JScrollPane invtrnprefScrollPane;
    public JPanel invtrnprefrefPanel;
    public JLabel invtrntypeIdLabel;
    public JTextField invtrntypeNameTextField;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JLabel jLabel4;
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
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JLabel refLocIdLabel;
    public JTextField refLocNameTextField;
    public JPanel referencePanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTextField store1NameTextField;
    public JTextField store2NameTextField;
    public JLabel storeId1Label;
    public JLabel storeId2Label;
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

    public INVTRNPN() {
        // With no argument, preInit builds the home variable from the shared session values.
        this(null);
    }

    public INVTRNPN(ApplicationHomeVariable applicationHomeVariable) {
        // Order matters: parameter keys and the home variable first, components and bindings next,
        // then the wiring that needs both.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }


    
    /**
     * Creates every widget, sets fixed sizes and texts, builds the bindings between the header
     * bean and the widgets, lays out the panels and installs the menus. All bindings are collected
     * in bindingGroup and only take effect when it is bound at the end.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Invtrnpmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        invtrnpmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        storeId1Label = new JLabel();
        storeId1TextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        vslIdLabel = new JLabel();
        deptIdLabel = new JLabel();
        projIdLabel = new JLabel();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        storeId1LovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        projIdTextField = new JTextField();
        deptIdTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        vslIdTextField = new JTextField();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        projNameTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
        store1NameTextField = new JTextField();
        storeId2Label = new JLabel();
        storeId2TextField = new JTextField();
        store2NameTextField = new JTextField();
        storeId2LovButton = new GeneralLovButton();
        invtrntypeIdLabel = new JLabel();
        invtrntypeIdTextField = new JTextField();
        invtrntypeNameTextField = new JTextField();
        invtrntypeIdLovButton = new GeneralLovButton();
        refLocIdLabel = new JLabel();
        refLocIdTextField = new JTextField();
        refLocNameTextField = new JTextField();
        refLocIdLovButton = new GeneralLovButton();
        dlyDateLabel = new JLabel();
        dlyDateDatePicker = new JXDatePicker();
        analysisPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId2Label = new JLabel();
        anaId3Label = new JLabel();
        anaId4Label = new JLabel();
        anaId5Label = new JLabel();
        anaId6Label = new JLabel();
        anaId7Label = new JLabel();
        anaId8Label = new JLabel();
        anaId9Label = new JLabel();
        anaId10Label = new JLabel();
        anaId1TextField = new JTextField();
        anaId2TextField = new JTextField();
        anaId3TextField = new JTextField();
        anaId4TextField = new JTextField();
        anaId5TextField = new JTextField();
        anaId6TextField = new JTextField();
        anaId7TextField = new JTextField();
        anaId8TextField = new JTextField();
        anaId9TextField = new JTextField();
        anaId10TextField = new JTextField();
        ana3NameTextField = new JTextField();
        ana4NameTextField = new JTextField();
        ana2NameTextField = new JTextField();
        ana5NameTextField = new JTextField();
        ana1NameTextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        ana10NameTextField = new JTextField();
        ana9NameTextField = new JTextField();
        ana8NameTextField = new JTextField();
        ana7NameTextField = new JTextField();
        ana6NameTextField = new JTextField();
        anaId6LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        referencePanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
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
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        invPostKeyLabel = new JLabel();
        invPostKeyTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        invtrnplinePanel = new JPanel();
        totalVolumnLabel = new JLabel();
        invtrnplineEpbTableToolBar = new EpbTableToolBar();
        totalVolumnTextField = new JTextField();
        totalStkQtyLabel = new JLabel();
        totalAmtLabel = new JLabel();
        totalAmtTextField = new JTextField();
        totalStkQtyTextField = new JTextField();
        totalWeightLabel = new JLabel();
        totalWeightTextField = new JTextField();
        innerSplitPane = new JSplitPane();
        invtrnplineScrollPane = new JScrollPane();
        invtrnplineTable = new JTable();
        invtrnplineInfoScrollPane = new JScrollPane();
        invtrnplineInfoTable = new JTable();
        totalRetailNetLabel = new JLabel();
        totalRetailNetTextField = new JTextField();
        invtrnprefrefPanel = new JPanel();
        invtrnprefEpbTableToolBar = new EpbTableToolBar();
        invtrnprefScrollPane = new JScrollPane();
        invtrnprefTable = new JTable();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();

        setClosable(true);
        // Zero is the Swing "do nothing" close value, so the close box only fires
        // internalFrameClosing, which the listener forwards to the header module.
        setDefaultCloseOperation(0);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("INVTRNPN");
        setName("JInternalFrame"); // NOI18N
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

        // The toolbar follows the editability flag and the header status, so its buttons can react
        // to both.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        invtrnpmasSplitPane.setBorder(null);
        invtrnpmasSplitPane.setDividerLocation(206);
        invtrnpmasSplitPane.setDividerSize(4);
        invtrnpmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new Dimension(600, 485));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("docIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new Dimension(120, 23));
        // Status is shown through a system-constant converter for INVTRNPMAS STATUS_FLG rather
        // than as the raw flag.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("INVTRNPMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        storeId1Label.setFont(new Font("SansSerif", 1, 12));
        storeId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        storeId1Label.setText("Store ID1:");
        storeId1Label.setMaximumSize(new Dimension(120, 23));
        storeId1Label.setMinimumSize(new Dimension(120, 23));
        storeId1Label.setName("storeId1Label"); // NOI18N
        storeId1Label.setPreferredSize(new Dimension(120, 23));

        storeId1TextField.setFont(new Font("SansSerif", 0, 12));
        storeId1TextField.setName("storeId1TextField"); // NOI18N
        storeId1TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId1}"), storeId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel:");
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        ourRefLabel.setFont(new Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Reference:");
        ourRefLabel.setMaximumSize(new Dimension(120, 23));
        ourRefLabel.setMinimumSize(new Dimension(120, 23));
        ourRefLabel.setName("ourRefLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new Dimension(120, 23));

        ourRefTextField.setFont(new Font("SansSerif", 0, 12));
        ourRefTextField.setName("ourRefTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        storeId1LovButton.setSpecifiedLovId("STOREVIEWINPUT");
        storeId1LovButton.setTextFieldForValueAtPosition1(storeId1TextField);
        // The transaction type id text is pushed into storeId1LovButton's specifiedParaId whenever
        // it changes; the store 2 button gets the same binding further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, invtrntypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeId1LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        // READ-only name fields show the result of a post-query on the code field, here the user
        // name for the user id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        // The remark area's background is bound to ref4TextField's background, so a background
        // change on that text field also appears on the remark area.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        
        remarkScrollPane.setViewportView(remarkTextArea);

        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("campaignIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("campaignIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee:");
        empIdLabel.setName("startDateLabel"); // NOI18N

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("campaignIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslIdTextField.setFont(new Font("SansSerif", 0, 12));
        vslIdTextField.setName("campaignIdTextField"); // NOI18N
        vslIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        markingLabel.setFont(new Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new Dimension(120, 23));
        markingLabel.setMinimumSize(new Dimension(120, 23));
        markingLabel.setName("campaignIdLabel"); // NOI18N
        markingLabel.setPreferredSize(new Dimension(120, 23));

        markingTextField.setFont(new Font("SansSerif", 0, 12));
        markingTextField.setName("campaignIdTextField"); // NOI18N
        markingTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("campaignIdTextField"); // NOI18N
        projNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Department names are looked up by deptId with an extra orgId condition taken from the
        // home variable when the converter refreshes its where clause.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Employee, marking, store and transaction type name converters use the same pattern: code
        // column, name column and the home org as an extra condition.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new Font("SansSerif", 0, 12));
        vslNameTextField.setName("campaignIdTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Vessel names use a predefined post-query converter, without the org condition added by
        // the custom converters.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new Font("SansSerif", 0, 12));
        markingNameTextField.setName("campaignIdTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        store1NameTextField.setEditable(false);
        store1NameTextField.setFont(new Font("SansSerif", 0, 12));
        store1NameTextField.setName("campaignIdTextField"); // NOI18N
        store1NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), store1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId2Label.setFont(new Font("SansSerif", 1, 12));
        storeId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        storeId2Label.setText("Store ID2:");
        storeId2Label.setMaximumSize(new Dimension(120, 23));
        storeId2Label.setMinimumSize(new Dimension(120, 23));
        storeId2Label.setName("invmoveIdLabel"); // NOI18N
        storeId2Label.setPreferredSize(new Dimension(120, 23));

        storeId2TextField.setFont(new Font("SansSerif", 0, 12));
        storeId2TextField.setName("invmoveIdTextField"); // NOI18N
        storeId2TextField.setPreferredSize(new Dimension(150, 23));
        // storeId2TextField's binding is the one setupTriggers finds to attach the store trigger,
        // and the one bringUpLocIdInformation suspends while writing the reference location.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId2}"), storeId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        store2NameTextField.setEditable(false);
        store2NameTextField.setFont(new Font("SansSerif", 0, 12));
        store2NameTextField.setName("campaignIdTextField"); // NOI18N
        store2NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), store2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        storeId2LovButton.setSpecifiedLovId("STOREVIEWINPUT");
        storeId2LovButton.setTextFieldForValueAtPosition1(storeId2TextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, invtrntypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeId2LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        invtrntypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        invtrntypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invtrntypeIdLabel.setText("Invtrntype Id:");
        invtrntypeIdLabel.setName("vslIdLabel"); // NOI18N
        invtrntypeIdLabel.setPreferredSize(new Dimension(120, 23));

        invtrntypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        invtrntypeIdTextField.setName("campaignIdTextField"); // NOI18N
        invtrntypeIdTextField.setPreferredSize(new Dimension(150, 23));
        // The type id field is bound to the bean and also drives the type name field and both
        // store LOV parameters.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invtrntypeId}"), invtrntypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invtrntypeNameTextField.setEditable(false);
        invtrntypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        invtrntypeNameTextField.setName("campaignIdTextField"); // NOI18N
        invtrntypeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, invtrntypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), invtrntypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Invtrntype", "invtrntypeId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        invtrntypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        invtrntypeIdLovButton.setSpecifiedLovId("INVTRNTYPE");
        invtrntypeIdLovButton.setTextFieldForValueAtPosition1(invtrntypeIdTextField);

        refLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        refLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refLocIdLabel.setText("Ref Loc Id:");
        refLocIdLabel.setMaximumSize(new Dimension(120, 23));
        refLocIdLabel.setMinimumSize(new Dimension(120, 23));
        refLocIdLabel.setName("projIdLabel"); // NOI18N
        refLocIdLabel.setPreferredSize(new Dimension(120, 23));

        refLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        refLocIdTextField.setName("campaignIdTextField"); // NOI18N
        refLocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refLocId}"), refLocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refLocNameTextField.setEditable(false);
        refLocNameTextField.setFont(new Font("SansSerif", 0, 12));
        refLocNameTextField.setName("campaignIdTextField"); // NOI18N
        refLocNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, refLocIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), refLocNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Reference location name comes from the predefined location-name converter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        refLocIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        refLocIdLovButton.setSpecifiedLovId("LOCFORORG");
        refLocIdLovButton.setTextFieldForValueAtPosition1(refLocIdTextField);

        dlyDateLabel.setFont(new Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDateLabel.setText("Dly date:");
        dlyDateLabel.setMaximumSize(new Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel"); // NOI18N
        dlyDateLabel.setPreferredSize(new Dimension(120, 23));

        dlyDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        dlyDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // Delivery date is bound to the bean's dlyDate, defaulted to today for new headers.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dlyDate}"), dlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // Basic information panel: a left column of store 2, store 1 with document id, our
        // reference with vessel, transaction type, and marking with delivery date; a right column
        // of reference location, document date with the name fields, status, user, employee,
        // project and department; and the remark area across the bottom.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(25, 25, 25))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(storeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(storeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(store2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(storeId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(storeId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(storeId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(store1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE))
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(storeId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ourRefTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vslNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(invtrntypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(invtrntypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(invtrntypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(invtrntypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(markingNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(refLocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refLocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(refLocNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(refLocIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGap(82, 82, 82)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(deptNameTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                                    .addComponent(userNameTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                                    .addComponent(empNameTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                                    .addComponent(projNameTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())))
        );
        // Each row is 23 pixels high with 2-pixel gaps, and components in a row are
        // centre-aligned.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(invtrntypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(invtrntypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(invtrntypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(invtrntypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(storeId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(store1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(storeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(store2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refLocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refLocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refLocNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refLocIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Analysis panel holds analysis ids 1 to 10, each with a code field, a name field and a
        // LOV button.
        analysisPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel"); // NOI18N

        anaId1Label.setFont(new Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Aanlysis Id1:");
        anaId1Label.setMaximumSize(new Dimension(120, 23));
        anaId1Label.setMinimumSize(new Dimension(120, 23));
        anaId1Label.setName("anaId1Label"); // NOI18N
        anaId1Label.setPreferredSize(new Dimension(120, 23));

        anaId2Label.setFont(new Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Aanlysis Id2:");
        anaId2Label.setMaximumSize(new Dimension(120, 23));
        anaId2Label.setMinimumSize(new Dimension(120, 23));
        anaId2Label.setName("anaId2Label"); // NOI18N
        anaId2Label.setPreferredSize(new Dimension(120, 23));
        anaId2Label.setRequestFocusEnabled(false);

        anaId3Label.setFont(new Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Aanlysis Id3:");
        anaId3Label.setMaximumSize(new Dimension(120, 23));
        anaId3Label.setMinimumSize(new Dimension(120, 23));
        anaId3Label.setName("anaId3Label"); // NOI18N
        anaId3Label.setPreferredSize(new Dimension(120, 23));
        anaId3Label.setRequestFocusEnabled(false);

        anaId4Label.setFont(new Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Aanlysis Id4:");
        anaId4Label.setMaximumSize(new Dimension(120, 23));
        anaId4Label.setMinimumSize(new Dimension(120, 23));
        anaId4Label.setName("anaId4Label"); // NOI18N
        anaId4Label.setPreferredSize(new Dimension(120, 23));
        anaId4Label.setRequestFocusEnabled(false);

        anaId5Label.setFont(new Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Aanlysis Id5:");
        anaId5Label.setMaximumSize(new Dimension(120, 23));
        anaId5Label.setMinimumSize(new Dimension(120, 23));
        anaId5Label.setName("anaId5Label"); // NOI18N
        anaId5Label.setPreferredSize(new Dimension(120, 23));
        anaId5Label.setRequestFocusEnabled(false);

        anaId6Label.setFont(new Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Aanlysis Id6:");
        anaId6Label.setMaximumSize(new Dimension(120, 23));
        anaId6Label.setMinimumSize(new Dimension(120, 23));
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId7Label.setFont(new Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Aanlysis Id7:");
        anaId7Label.setMaximumSize(new Dimension(120, 23));
        anaId7Label.setMinimumSize(new Dimension(120, 23));
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId8Label.setFont(new Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Aanlysis Id8:");
        anaId8Label.setMaximumSize(new Dimension(120, 23));
        anaId8Label.setMinimumSize(new Dimension(120, 23));
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId9Label.setFont(new Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Aanlysis Id9:");
        anaId9Label.setMaximumSize(new Dimension(120, 23));
        anaId9Label.setMinimumSize(new Dimension(120, 23));
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId10Label.setFont(new Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Aanlysis Id10:");
        anaId10Label.setMaximumSize(new Dimension(120, 23));
        anaId10Label.setMinimumSize(new Dimension(120, 23));
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        anaId1TextField.setPreferredSize(new Dimension(150, 23));
        // Each analysis code field is bound read-write to the matching anaIdN property of the
        // header bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        anaId2TextField.setName("accNameTextField"); // NOI18N
        anaId2TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        anaId3TextField.setName("accNameTextField"); // NOI18N
        anaId3TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        anaId4TextField.setName("accNameTextField"); // NOI18N
        anaId4TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        anaId5TextField.setName("accNameTextField"); // NOI18N
        anaId5TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        anaId6TextField.setName("accNameTextField"); // NOI18N
        anaId6TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        anaId7TextField.setName("accNameTextField"); // NOI18N
        anaId7TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        anaId8TextField.setName("accNameTextField"); // NOI18N
        anaId8TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        anaId9TextField.setName("accNameTextField"); // NOI18N
        anaId9TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        anaId10TextField.setName("accNameTextField"); // NOI18N
        anaId10TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana3NameTextField.setEditable(false);
        ana3NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana3NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        // The analysis name converter is told which LOV button belongs to the field; that button
        // carries the GLANAID code set below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana2NameTextField.setEditable(false);
        ana2NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana2NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana5NameTextField.setEditable(false);
        ana5NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana5NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana1NameTextField.setEditable(false);
        ana1NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana1NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // Each analysis button gets its code, GLANAID01 to GLANAID10, and the text field that
        // receives the selected value.
        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana9NameTextField.setEditable(false);
        ana9NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana9NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana9NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana8NameTextField.setEditable(false);
        ana8NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana8NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana7NameTextField.setEditable(false);
        ana7NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana7NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana6NameTextField.setEditable(false);
        ana6NameTextField.setFont(new Font("SansSerif", 0, 12));
        ana6NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
               return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnpn/ui/resources/zoom.png")));
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        javax.swing.GroupLayout analysisPanelLayout = new javax.swing.GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        // Ids 1 to 5 form the left half and ids 6 to 10 the right half, each with label, code,
        // name and button columns.
        analysisPanelLayout.setHorizontalGroup(
            analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(ana1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                            .addComponent(ana2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                            .addComponent(ana3NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                            .addComponent(ana4NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addComponent(ana5NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId9Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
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
        // Analysis rows pair id N with id N+5, 23 pixels high with 2-pixel gaps.
        analysisPanelLayout.setVerticalGroup(
            analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana9NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana10NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Reference panel with four free-text references bound to ref1 to ref4 of the header bean.
        referencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setMinimumSize(new Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setMinimumSize(new Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setMinimumSize(new Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setMinimumSize(new Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // jLabel1 and jLabel2 have no text; the layout gives each the 23-pixel width of a LOV
        // button so the reference columns line up with the panels above.
        jLabel1.setFont(new Font("SansSerif", 1, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new Dimension(120, 23));
        jLabel1.setMinimumSize(new Dimension(120, 23));
        jLabel1.setName("ref2Label"); // NOI18N
        jLabel1.setPreferredSize(new Dimension(120, 23));

        jLabel2.setFont(new Font("SansSerif", 1, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setMaximumSize(new Dimension(120, 23));
        jLabel2.setMinimumSize(new Dimension(120, 23));
        jLabel2.setName("ref2Label"); // NOI18N
        jLabel2.setPreferredSize(new Dimension(120, 23));

        javax.swing.GroupLayout referencePanelLayout = new javax.swing.GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        // References 1 and 3 sit on the left, 2 and 4 on the right.
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // Log panel of read-only fields: creation, last update, record key, time stamp and
        // inventory post key.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        // The record key is shown as text through a read-write binding, but the field is not
        // editable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // jLabel3 and jLabel4 are text-less 23-pixel spacers, as in the reference panel.
        jLabel3.setFont(new Font("SansSerif", 1, 12));
        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setMaximumSize(new Dimension(120, 23));
        jLabel3.setMinimumSize(new Dimension(120, 23));
        jLabel3.setName("ref2Label"); // NOI18N
        jLabel3.setPreferredSize(new Dimension(120, 23));

        jLabel4.setFont(new Font("SansSerif", 1, 12));
        jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel4.setMaximumSize(new Dimension(120, 23));
        jLabel4.setMinimumSize(new Dimension(120, 23));
        jLabel4.setName("ref2Label"); // NOI18N
        jLabel4.setPreferredSize(new Dimension(120, 23));

        invPostKeyLabel.setFont(new Font("SansSerif", 1, 12));
        invPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("recKeyLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Log fields are laid out in two columns with the spacer labels after each.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(invPostKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                            .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                            .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invPostKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The four header panels are stacked with 2-pixel gaps inside the scroll pane's view.
        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 773, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 570, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(analysisPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header panels scroll in the top half of the outer split pane; the tabbed tables fill
        // the bottom half.
        scrollPane.setViewportView(lowerPanel);

        invtrnpmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        invtrnplinePanel.setName("invtrnplinePanel"); // NOI18N
        invtrnplinePanel.setPreferredSize(new Dimension(761, 400));
        invtrnplinePanel.setRequestFocusEnabled(false);

        totalVolumnLabel.setFont(new Font("SansSerif", 1, 12));
        totalVolumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalVolumnLabel.setText("Volumn:");

        // Total fields are yellow and read-only; only calculateTotals writes them.
        totalVolumnTextField.setEditable(false);
        totalVolumnTextField.setBackground(new Color(255, 255, 0));
        totalVolumnTextField.setFont(new Font("SansSerif", 1, 12));
        totalVolumnTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new Color(255, 255, 0));
        totalAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalWeightLabel.setFont(new Font("SansSerif", 1, 12));
        totalWeightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalWeightLabel.setText("Weight:");

        totalWeightTextField.setEditable(false);
        totalWeightTextField.setBackground(new Color(255, 255, 0));
        totalWeightTextField.setFont(new Font("SansSerif", 1, 12));
        totalWeightTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(600);

        // Placeholder empty model; postInit replaces it with the offline data model before any
        // cast to EpbTableModel.
        invtrnplineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invtrnplineScrollPane.setViewportView(invtrnplineTable);

        innerSplitPane.setLeftComponent(invtrnplineScrollPane);

        invtrnplineInfoTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invtrnplineInfoScrollPane.setViewportView(invtrnplineInfoTable);

        innerSplitPane.setRightComponent(invtrnplineInfoScrollPane);

        totalRetailNetLabel.setFont(new Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new Color(255, 255, 0));
        totalRetailNetTextField.setFont(new Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Line panel: toolbar, the split pane of line and info tables, then a row of quantity,
        // amount, weight and volume totals and a row with the retail net total.
        javax.swing.GroupLayout invtrnplinePanelLayout = new javax.swing.GroupLayout(invtrnplinePanel);
        invtrnplinePanel.setLayout(invtrnplinePanelLayout);
        invtrnplinePanelLayout.setHorizontalGroup(
            invtrnplinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invtrnplinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(invtrnplinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 730, Short.MAX_VALUE)
                    .addComponent(invtrnplineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 730, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, invtrnplinePanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 136, Short.MAX_VALUE)
                        .addGroup(invtrnplinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(invtrnplinePanelLayout.createSequentialGroup()
                                .addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(invtrnplinePanelLayout.createSequentialGroup()
                                .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalVolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalVolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))))))
        );
        invtrnplinePanelLayout.setVerticalGroup(
            invtrnplinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invtrnplinePanelLayout.createSequentialGroup()
                .addComponent(invtrnplineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(invtrnplinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalVolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalVolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(invtrnplinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // Tabs are added as Line, Ref and Assortment; customizeUI removes the Assortment tab when
        // the ASSORTMENT setting is "N" or missing.
        tabbedPane.addTab("Line", invtrnplinePanel);

        // Reference table placeholder model, replaced in postInit like the line table's.
        invtrnprefTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invtrnprefScrollPane.setViewportView(invtrnprefTable);

        javax.swing.GroupLayout invtrnprefrefPanelLayout = new javax.swing.GroupLayout(invtrnprefrefPanel);
        invtrnprefrefPanel.setLayout(invtrnprefrefPanelLayout);
        invtrnprefrefPanelLayout.setHorizontalGroup(
            invtrnprefrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invtrnprefEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addComponent(invtrnprefScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        invtrnprefrefPanelLayout.setVerticalGroup(
            invtrnprefrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invtrnprefrefPanelLayout.createSequentialGroup()
                .addComponent(invtrnprefEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrnprefScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
            )
        );

        tabbedPane.addTab("Ref", invtrnprefrefPanel);

        // Assortment table placeholder model, replaced in postInit with the online data model.
        assortmentTable.setModel(new DefaultTableModel(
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
                .addComponent(assortmentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
            )
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        invtrnpmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu also follows the header status flag.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        menuBar.add(functionMenu);

        menuBar.add(generalFunctionMenu);
        menuBar.add(batchFunctionMenu);

        setJMenuBar(menuBar);

        // Content pane: navigation toolbar on top, the outer split pane filling the rest.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(invtrnpmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrnpmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE))
        );

        // Binding the group activates every binding at once, copying the empty header bean's
        // values into the widgets.
        bindingGroup.bind();
    }

    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // Closing is left to the header module's doExit; dispose appears only in the exitUI
        // override, which calls cleanUp first.
        onlineDocumentHeaderModule.doExit();
    }
}
