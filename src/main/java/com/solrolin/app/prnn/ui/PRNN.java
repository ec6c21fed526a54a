package com.solrolin.app.prnn.ui;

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
import com.solrolin.app.prnn.internal.PrlineRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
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
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Arrays;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.RoundingMode;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.GetSuppInfo;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import javax.swing.JOptionPane;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.app.pon.ui.CompleteTableMenu;
import java.awt.event.ActionEvent;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

public class PRNN extends javax.swing.JInternalFrame implements EpbApplication,
        java.awt.event.ActionListener {

    public static final String MSG_ID_4 = "Error talking to web service in channel-2";

    public static final String MSG_ID_6 = "Synch failed";

    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    public static final String MSG_ID_8 = "Please select a record";

    public static final String MSG_ID_9 = "Are you sure to redistribute?";

    public static final String MSG_ID_10 = "Do you want to complete the selected item?";

    public static final String MSG_ID_11 = "You can not complete the selected item, since its status is not Posted";

    public static final String MSG_ID_12 = "Please select a record";

    public static final String MSG_ID_14 = "You do not have privilege to complete this document.";

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public static final String PARAMETER_REC_KEY = "REC_KEY";

    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";

    public static final String PARAMETER_EDITABLE = "EDITABLE";

    public static final String MSG_ID_1 = "No data found";

    public static final String MSG_ID_2 = "You can not edit this document because it is " +
            "referenced by another source document";

    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String COMMAND_COMPLETE = "COMPLETE";

    public String getAppCode() {
        return "PRNN";
    }

    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // only parameters registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Keys absent from this frame's map are silently dropped, so a new parameter must be
            // registered in preInit first or callers' values for it are ignored.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        postSetParameters();
    }

    public Container getApplicationView() {
        // The frame itself is the view handed to the host.
        return this;
    }

    public Map<String, Object> getOutputs() {
        // This frame returns no outputs to its caller.
        return null;
    }

    @Override
    public void actionPerformed(final java.awt.event.ActionEvent e) {

        try {
            // Only the COMPLETE command is handled; any other action command reaching this
            // listener is ignored.
            if (COMMAND_COMPLETE.equals(e.getActionCommand())) {
                doCompleteButtonActionPerformed();
            }
        } catch (final Throwable T) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), T.getMessage(), T);
            EpbExceptionMessenger.showExceptionMessage(T);
        }
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {

        try {
            // With no caller-supplied context, the home variable is built from the shared session
            // values; otherwise the caller's values are copied and only the app code is replaced
            // with this one.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Registering the keys with null values is what lets setParameters accept them; the
            // null also means "not supplied" until a caller overrides it.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable T) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), T.getMessage(), T);
            EpbExceptionMessenger.showExceptionMessage(T);
        }
    }

    /**
     * One convertor instance is shared by the line, distribution and assortment tables, so it must
     * not hold per-table state.
     */
    private final PrlineRenderingConvertor prlineRenderingConvertor =
            new PrlineRenderingConvertor();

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

    public JXDatePicker dlyDateDatePicker;

    public JXDatePicker docDateDatePicker;

    public GeneralLovButton empIdLovButton;

    public JTextField empIdTextField;

    public JSplitPane innerSplitPane;

    public GeneralLovButton markingLovButton;

    public JTextField markingTextField;

    public JTextField ourRefTextField;

    public JTable prlineDistTable;

    public JTable prlineTable;

    public JSplitPane prmasSplitPane;

    public GeneralLovButton projIdLovButton;

    public JTextField projIdTextField;

    public JTable prrefTable;

    public GeneralLovButton purcat1IdLovButton;

    public JTextField purcat1IdTextField;

    public GeneralLovButton purcat2IdLovButton;

    public JTextField purcat2IdTextField;

    public GeneralLovButton purcat3IdLovButton;

    public JTextField purcat3IdTextField;

    public GeneralLovButton purtypeIdLovButton;

    public JTextField purtypeIdTextField;

    public JTextField ref1TextField;

    public JTextField ref2TextField;

    public JTextField ref3TextField;

    public JTextField ref4TextField;

    public JTextArea remarkTextArea;

    public JTable stkInfoTable;

    public GeneralLovButton tradeIdLovButton;

    public JTextField tradeIdTextField;

    public GeneralLovButton transportIdLovButton;

    public JTextField transportIdTextField;

    public GeneralLovButton vslIdLovButton;

    public JTextField vslIdTextField;

    private BindingGroup bindingGroup;

    /**
     * Runs after the form's components exist and wires them to the home variables, editability
     * control, table models, renderers and helper setups. Every field used here must already be
     * non-null, and so must componentEditable; a null one throws and is caught below.
     */
    private void postInit() {
        // All setup shares one try block, so the first failure skips every later step and leaves
        // the frame partly configured; the error is only logged and shown.
        try
        {
            // Each lookup button gets the home charset, location and organisation, so its choices
            // follow the current home context.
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
            this.purcat1IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purcat1IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purcat1IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.purcat2IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purcat2IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purcat2IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.purcat3IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purcat3IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purcat3IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.purtypeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purtypeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purtypeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.tradeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.tradeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.tradeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.transportIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.transportIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.transportIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.vslIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.vslIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.vslIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            // Registering each editable field and lookup button here lets componentEditable switch
            // them all together. A component left out of this list will not follow that switch.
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
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.dlyDateDatePicker);
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.markingLovButton);
            this.componentEditable.addComponent(this.markingTextField);
            this.componentEditable.addComponent(this.ourRefTextField);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.purcat1IdLovButton);
            this.componentEditable.addComponent(this.purcat1IdTextField);
            this.componentEditable.addComponent(this.purcat2IdLovButton);
            this.componentEditable.addComponent(this.purcat2IdTextField);
            this.componentEditable.addComponent(this.purcat3IdLovButton);
            this.componentEditable.addComponent(this.purcat3IdTextField);
            this.componentEditable.addComponent(this.purtypeIdLovButton);
            this.componentEditable.addComponent(this.purtypeIdTextField);
            this.componentEditable.addComponent(this.ref1TextField);
            this.componentEditable.addComponent(this.ref2TextField);
            this.componentEditable.addComponent(this.ref3TextField);
            this.componentEditable.addComponent(this.ref4TextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.tradeIdLovButton);
            this.componentEditable.addComponent(this.tradeIdTextField);
            this.componentEditable.addComponent(this.transportIdLovButton);
            this.componentEditable.addComponent(this.transportIdTextField);
            this.componentEditable.addComponent(this.vslIdLovButton);
            this.componentEditable.addComponent(this.vslIdTextField);
            
            // The models must be installed before any getModel() cast below. Without this the
            // casts to EpbTableModel would fail.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.prlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.prlineDistTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.prrefTable);
            // The assortment table uses the online model, unlike the three offline tables above.
            // The toolbar registration on the next line depends on this model already being set.
            EpbTableModel.intrudeTableWithOnlineDataModel(this.assortmentTable);
            this.assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) this.assortmentTable.getModel());
            // One instance of each formatter is made here and reused across all four tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            // Each concealed convertor pairs a key string with the formatter it delegates to.
            // Several columns can share one key, such as the three PURPRICE convertors, while
            // using different formatters.
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalTaxFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            // Everything registered from here down to the registerParameters call applies to the
            // line table only.
            EpbTableModel epbTableModel = (EpbTableModel) this.prlineTable.getModel();
            
            // This creates its own SystemConstantRenderingConvertor, separate from the one the
            // assortment table gets further down.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("PRLINE", "UNIT_WEIGHT_UOM"));
            epbTableModel.registerRenderingConvertor("STORE_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PROJ_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BRAND_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT1_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT2_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT3_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT4_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT5_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT6_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT7_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT8_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME1", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME2", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME3", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME4", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME5", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME6", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME7", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME8", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME9", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME10", this.prlineRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);

            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INIT_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // DISC_NUM is registered again further down with the purchase-price concealed
            // convertor. Which registration takes effect depends on how registerRenderingConvertor
            // treats a repeated column name.
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            // COMFIRM_UOM_QTY and CONFIRM_UOM_QTY are both registered, so either spelling of the
            // column name gets quantity formatting.
            epbTableModel.registerRenderingConvertor("COMFIRM_UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RFQ_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MIN_STK_LEVEL", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAX_STK_LEVEL", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REORDER_LEVEL", lineNumberFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("MIN_ORDER_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MIN_TRIGER_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CONFIRM_UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LEAD_TIME", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MRP_QTY", quantityFormattingRenderingConvertor);
            
            // These price and total columns pass through concealed convertors, so whether they are
            // shown depends on the key and the home variables, not only on the formatter.
            epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // This repeats the DISC_NUM registration made above, now with the concealed price
            // convertor.
            epbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalTaxConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LAST_PRICE", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // This is called once for each model after its convertors are registered, and the same
            // step is repeated for the other tables.
            this.registerParameters(epbTableModel);
            
            EpbTableModel prrefEpbTableModel = (EpbTableModel) this.prrefTable.getModel();
            
            prrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            
            prrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            
            this.registerParameters(prrefEpbTableModel);
            
            EpbTableModel prlineDistEpbTableModel = (EpbTableModel) this.prlineDistTable.getModel();
            
            prlineDistEpbTableModel.registerRenderingConvertor("STORE_NAME", this.prlineRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.prlineRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_DUE_DATE", dateFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            prlineDistEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_DIST_REC_KEY", lineNumberFormattingRenderingConvertor);
            
            prlineDistEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("DIST_QTY", quantityFormattingRenderingConvertor);

            this.registerParameters(prlineDistEpbTableModel);
            
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) this.assortmentTable.getModel();
            
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", this.prlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.prlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // In the assortment table DISC_NUM uses only the line-number formatter, with no
            // concealment, unlike in the line table.
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            
            // The stock info table is driven by the line table's model. Its rows are matched on
            // REC_KEY, and its columns follow the fixed order given on the following line.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel)this.prlineTable.getModel(),this.stkInfoTable);
            ((InfoTableModel)this.stkInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel)this.stkInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY","ATD_QTY","ONHAND_QTY","INCOMING_QTY","INQC_QTY","PACK_QTY","MIN_ORDER_QTY","MIN_TRIGER_QTY","LINE_MSG"});
            this.registerParameters((InfoTableModel)this.stkInfoTable.getModel());
             
            // This renderer is built from the line table's model and is set for every common value
            // class. Columns of any of these types therefore go through it and not the JTable
            // defaults.
            final TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) this.prlineTable.getModel());
        
            this.prlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            // Both java.util.Date and java.sql.Date are registered because JTable looks up a
            // default renderer by the column class.
            this.prlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            
            // These steps keep their order. The title and script function come first, then
            // triggers, listeners, modules and editors. Stored UI properties for the home user are
            // applied before input verifiers and customizeUI.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            this.setupTriggers();
            this.setupListeners();
            this.setupModules();
            this.setupEditors();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            this.setupInputVerifiers();
            this.customizeUI();
            // The split panes are customised last, after UI properties and customizeUI have run.
            EpbApplicationUtility.customizeSplitPane(this.prmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(this.innerSplitPane);
        }
        catch (Throwable ex)
        {
            // Throwable is caught, so errors as well as exceptions are logged at the global level
            // and shown to the user instead of propagating.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private InformationGetterThread informationGetterThread = null;

    private String assortmentSetId = "Y";

    private String distributionSetId = "Y";

    private String plupriceSetId = "N";

    private String suppIdSetting = "Y";

    private String pbSuppIdSetting = "Y";

    private String docdateSysSetting = "N";

    private OnlineCascadingModule prlineOnlineCascadingModule;

    private OnlineCascadingModule prlineDistOnlineCascadingModule;

    private OnlineCascadingModule prrefOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;

    public BatchFunctionMenu batchFunctionMenu;

    private Prmas componentBindingSource;

    public JPanel distPanel;

    public JTextField docIdTextField;

    public FunctionMenu functionMenu;

    public GeneralFunctionMenu generalFunctionMenu;

    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    public JButton optometryButton;

    public EpbTableToolBar prlineDistEpbTableToolBar;

    public EpbTableToolBar prlineEpbTableToolBar;

    public EpbTableToolBar prrefEpbTableToolBar;

    public JTabbedPane tabbedPane;

    private void postSetParameters() {
        try {
            // A missing REC_KEY means there is no document to open, so the frame starts a new one
            // further down.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            // When no key list is passed, a fresh list is built so the single REC_KEY can be added
            // to it without touching the caller's map.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List) parameterMap.get("REC_KEY_LIST");
            // The navigation list is never left empty: with no REC_KEY_LIST it holds the lone
            // REC_KEY, which may itself be null when a new document is started.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // If the record cannot be synchronised, the user is told and the frame falls back
                // to a new document instead of showing stale or missing data.
                final boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PRNN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    // EDITABLE defaults to false, so a caller that passes only a key opens the
                    // document read-only.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets which menu items and toolbar buttons are visible and caches the application and system
     * settings the other handlers read later.
     */
    private void customizeUI() {
        try {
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

            final String optometrySetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "OPTOMETRY");
            // The optometry button shows only when the OPTOMETRY setting is exactly "Y"; null or
            // any other value hides it.
            if (optometrySetId != null && "Y".equals(optometrySetId)) {
                optometryButton.setVisible(true);
            } else {
                optometryButton.setVisible(false);
            }

            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            // A null ASSORTMENT setting counts as "N", which removes the assortment tab.
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            distributionSetId = EpbCommonQueryUtility.getSetting("DISTRIBUTION");
            // A null DISTRIBUTION setting counts as "N", which removes the distribution tab; the
            // PRLINE_DIST module is still built and linked in either case.
            distributionSetId = distributionSetId == null ? "N" : distributionSetId;
            if ("N".equals(distributionSetId)) {
                tabbedPane.remove(distPanel);
            }

            // PLU price setting is read from the STKMAS application
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The settings are copied into a separate variable so that changing the app code to
            // STKMAS does not alter this frame's own home settings.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");

            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            suppIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SUPPID");
            // Unlike the other settings, a null or empty SUPPID falls back to "Y", not "N".
            suppIdSetting = suppIdSetting == null || suppIdSetting.length() == 0 ? "Y" : suppIdSetting;
            pbSuppIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PBSUPPID");
            // A null or empty PBSUPPID likewise falls back to "Y".
            pbSuppIdSetting = pbSuppIdSetting == null || pbSuppIdSetting.length() == 0 ? "Y" : pbSuppIdSetting;

            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A null DOCDATE setting counts as "N", so the document date stays editable.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The modules must be built in this order: the line, reference and distribution modules first,
     * because the header module and the menu modules take them as arguments.
     */
    private void setupModules() {
        try {
            prlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) prlineTable.getModel(), prlineEpbTableToolBar, applicationHomeVariable, "PRLINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PRNN.this.doFactualQueryForPrline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualNewColumnToValueMappingForPrline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualEditableColumnsForPrline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PRNN.this.doColumnUpdatedForPrline(row, columnName, value, currentColumnToValueMapping);
                }

                // Adding, deleting or importing a line changes the document totals, so each one
                // triggers a recalculation.
                @Override
                public void rowAdded() {
                    PRNN.this.calculateTotals();
                }

                @Override
                public void rowDeleted() {
                    PRNN.this.calculateTotals();
                }

                @Override
                public void rowsImported() {
                    PRNN.this.calculateTotals();
                }
            };
            prrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) prrefTable.getModel(), prrefEpbTableToolBar, applicationHomeVariable, "PRREF") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PRNN.this.doFactualQueryForPrref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualNewColumnToValueMappingForPrref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualEditableColumnsForPrref(referenceColumnToValueMapping);
                }

            };
            prlineDistOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) prlineDistTable.getModel(), prlineDistEpbTableToolBar, applicationHomeVariable, "PRLINE_DIST") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PRNN.this.doFactualQueryForPrlineDist(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualNewColumnToValueMappingForPrlineDist(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualEditableColumnsForPrlinedist(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PRNN.this.doColumnUpdatedForPrlineDist(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The distribution module listens to the line module, so it follows the line that is
            // selected; that is why it is not passed to the header module directly.
            prlineOnlineCascadingModule.addAudience(prlineDistOnlineCascadingModule);
            // The header module drives only the line and reference modules; the distribution
            // module is reached through the line module.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{prlineOnlineCascadingModule, prrefOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return PRNN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    PRNN.this.cleanUp();
                    PRNN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Prline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line entities are rebuilt from the rows now in the table, so they include
                    // edits that have not been saved.
                    final EpbTableModel epbTableModel = (EpbTableModel) PRNN.this.prlineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Prline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.PURCHASE;
                }

                @Override
                public String getFactualGeneralInputAppCode() {
                    return "GINPUTPR";
                }

                @Override
                public boolean doTransfer() {
                    PRNN.this.doTransfer();
                    // Always reports success once the transfer routine returns; a failure inside
                    // it is not passed back to the module.
                    return true;
                }

                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);

                    // The date picker is locked only while editing a document that already has a
                    // doc id, and only when the system DOCDATE setting is "Y"; a new document with
                    // a blank id keeps its date editable.
                    if (PRNN.this.docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = PRNN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            PRNN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    /**Change location settings - Start*/
                    if (!(PRNN.this.componentBindingSource.getLocId() == null || "".equals(PRNN.this.componentBindingSource.getLocId()))) {
                        PRNN.this.applicationHomeVariable.setHomeLocId(PRNN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(PRNN.this, PRNN.this.applicationHomeVariable);
                    }
                    /**Change location settings - End*/
                    try {
                        // An earlier lookup thread is interrupted before a new one starts, so
                        // results for a previous record do not end up in the info table.
                        if (PRNN.this.informationGetterThread != null) {
                            PRNN.this.informationGetterThread.interrupt();
                        }
                        final InfoTableModel infoTableModel = (InfoTableModel) PRNN.this.stkInfoTable.getModel();
                        // The info table is cleared first, so it never shows data for the record
                        // that was just left.
                        infoTableModel.cleanUp();
                        PRNN.this.informationGetterThread = new InformationGetterThread();
                        PRNN.this.informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        final EpbTableModel epbTableModel = (EpbTableModel) PRNN.this.prlineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Prline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // On failure the batch module gets null, not an empty list, once the error
                        // has been shown.
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These values are the query parameters the table's SQL draws on; they are the values in force
     * at the time of this call, so a later change of location does not reach them.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This does the same registration for the stock info table model.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupEditors() {
        try {

            final EpbTableModel lineEpbTableModel = (EpbTableModel) prlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("PRLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("PRLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("SUM_TYPE", new FlagSystemConstantComboBox(applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            // The trailing argument names another column in the same row whose value is passed to
            // the lookup, so ASSORTMENT_ID choices depend on the row's STKATTR2_ID.
            lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPUR", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURINPUT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIEREDIT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            // UOM and the first two stock attributes are looked up against the row's STK_ID, so
            // they are only meaningful once a stock is entered on that line.
            lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            // Attributes three to five take their parameter from their own STKATTRn_ID column
            // rather than from STK_ID.
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            // The ten analysis columns map one to one onto GLANAID01 through GLANAID10; keep the
            // numbering aligned when adding or removing one.
            lineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));

            // The distribution table gets only store and project editors, matching the two columns
            // that doColumnUpdatedForPrlineDist reacts to.
            final EpbTableModel lineDistEpbTableModel = (EpbTableModel) prlineDistTable.getModel();
            lineDistEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            lineDistEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        try {

            // All resources are released inside one try block, so an exception from an earlier
            // step stops the later ones from running.
            this.prlineRenderingConvertor.close();
            ((EpbTableModel) this.prrefTable.getModel()).cleanUp();
            ((EpbTableModel) this.prlineDistTable.getModel()).cleanUp();
            ((EpbTableModel) this.prlineTable.getModel()).cleanUp();

            // The information thread may never have been started, so it is only interrupted when
            // one exists.
            if (this.informationGetterThread != null) {
                this.informationGetterThread.interrupt();
            }
            ((InfoTableModel) this.stkInfoTable.getModel()).cleanUp();
            

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles a cell edit in the distribution table, where row is the edited row and
     * currentColumnToValueMapping holds that row's values.
     */
    private void doColumnUpdatedForPrlineDist(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) prlineDistTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // The incoming mapping is copied so the caller's map is never altered; only the copy
            // gets the extra name column before it is written back with setRow.
            columnToValueMapping.putAll(currentColumnToValueMapping);

            // Only STORE_ID and PROJ_ID edits rewrite the row; an edit to any other column leaves
            // the row as it is.
            if ("STORE_ID".equals(columnName)) {
                // STORE_NAME is set to the same value as the edited STORE_ID, so the row's name
                // column follows the chosen code.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Delegates edits in the line table to the shared doColumnUpdated handler; any error is logged
     * and shown rather than propagated to the table.
     */
    private void doColumnUpdatedForPrline(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) prlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reacts to an edit in the line table: recomputes the values that depend on the
     * changed column (discounts, prices, stock details, totals) and writes the row back.
     */
    private void doColumnUpdated(int row, String columnName, Object newValue, Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Works on a copy so the caller's map is never changed directly; the table row changes
            // only through setRow.
            columnToValueMapping = new HashMap<String, Object>(columnToValueMapping);

            if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // Turns the discount text into a number first, because the net price is computed
                // from DISC_NUM.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                // The row is written, totals are recalculated, and then the same map is written
                // again.
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A new line type invalidates the chosen item, so item fields are cleared and
                // quantities and ratio are reset to 1, weight and volume to 0.
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                columnToValueMapping.put("NAME", null);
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
                columnToValueMapping.put("LEAD_TIME", null);
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));

                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("NET_PRICE".equals(columnName)) {
                // Works backwards: the discount is derived from the edited net price, so both
                // discount columns follow the net price.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // Rebuilds the display text from the number, for example 12.5 becomes "12.5%"; a
                // null discount clears the text.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SUPP_ID".equals(columnName)) {
                getSuppName(columnToValueMapping);
                // A new supplier replaces all price and discount columns with that supplier's
                // prices.
                PurchasePriceBean ppb = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // The rate is stored before prices are fetched, since the price lookup reads the
                // line's currency values.
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                PurchasePriceBean ppb = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stk = getStkmas(stkId);
                if (stk != null && stk.getStkId() != null && !"".equals(stk.getStkId())) {
                    columnToValueMapping.put("LINE_TYPE", stk.getLineType().toString());
                    columnToValueMapping.put("NAME", stk.getName());
                    columnToValueMapping.put("MODEL", stk.getModel());
                    columnToValueMapping.put("PLU_ID", stk.getStkId());
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", stk.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stk.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stk.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stk.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stk.getStkattr5Id());
                    columnToValueMapping.put("BRAND_ID", stk.getBrandId());
                    columnToValueMapping.put("CAT1_ID", stk.getCat1Id());
                    columnToValueMapping.put("CAT2_ID", stk.getCat2Id());
                    columnToValueMapping.put("CAT3_ID", stk.getCat3Id());
                    columnToValueMapping.put("CAT4_ID", stk.getCat4Id());
                    columnToValueMapping.put("CAT5_ID", stk.getCat5Id());
                    columnToValueMapping.put("CAT6_ID", stk.getCat6Id());
                    columnToValueMapping.put("CAT7_ID", stk.getCat7Id());
                    columnToValueMapping.put("CAT8_ID", stk.getCat8Id());
                    columnToValueMapping.put("LEAD_TIME", stk.getLeadTime());
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stk.getStkId()));
                    // Formats with the shared line number format and strips grouping commas so
                    // BigDecimal can parse it; the stored weight is rounded to what that format
                    // shows. With three decimals, 1234.56789 becomes "1,234.568" and then
                    // 1234.568.
                    columnToValueMapping.put("UNIT_WEIGHT", stk.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stk.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stk.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stk.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stk.getUomId()));
                    columnToValueMapping.put("VOLUMN", stk.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stk.getVolumn()).replaceAll(",", "")));
                    // With a purchase UOM the line uses it and derives the ratio and stock
                    // quantity from it; without one the stock UOM is used and UOM_RATIO and
                    // STK_QTY stay as they were.
                    if (stk.getPuomId() != null && !"".equals(stk.getPuomId())) {
                        columnToValueMapping.put("UOM", stk.getPuomId());
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String skuId = stk.getUomId();
                        String uomId = stk.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stk.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, skuId, uomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        // Must run after UOM_RATIO is stored, because the stock quantity is
                        // derived from the ratio now in the map.
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stk.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stk.getUomId()));
                    }
                    //SUPPLIER PRICE BEAN

                    if(suppIdSetting.equals("Y") || pbSuppIdSetting.equals("Y")){
                        SuppInfoBean sib = getSuppInfo(columnToValueMapping);

                        if (sib != null) {
                            columnToValueMapping.put("DISC_CHR", sib.getDiscChr());
                            columnToValueMapping.put("DISC_NUM", sib.getDiscNum());
                            columnToValueMapping.put("LIST_PRICE", sib.getListPrice());
                            columnToValueMapping.put("NET_PRICE", sib.getNetPrice());
                            columnToValueMapping.put("PB_CODE", sib.getPbCode());
                            columnToValueMapping.put("PB_PRICE", sib.getPbPrice());
                            // SUPP_ID is replaced even when the bean carries no supplier id, but
                            // the name is looked up only for a non-empty id.
                            columnToValueMapping.put("SUPP_ID", sib.getSuppId());

                            if (sib.getSuppId() != null && !"".equals(sib.getSuppId())) {
                                getSuppName(columnToValueMapping);
                            }

                            // The currency and its rate change only when the supplier bean names a
                            // currency; otherwise the line keeps its current currency.
                            if (sib.getCurrId() != null && !"".equals(sib.getCurrId())) {
                                columnToValueMapping.put("CURR_ID", sib.getCurrId());
                                BigDecimal currRate = getCurrRate(columnToValueMapping);
                                columnToValueMapping.put("CURR_RATE", currRate);
                            }
                        }
                    }
                    bringUpPluId(columnToValueMapping);

                } else {
                    // No stock master was found, so the line becomes type "M" and the item fields
                    // are blanked. Price columns other than PB_CODE and PB_PRICE keep their
                    // earlier values.
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("NAME", "");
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
                    columnToValueMapping.put("LEAD_TIME", "");

                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);

                }
                // Attribute names are resolved after both branches so they match whatever
                // attribute ids the line now holds.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // Retail net price and line totals come after the item fields and any supplier
                // prices are set, since they read those values.
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(columnToValueMapping);
                // The row is written before the related information is loaded, and totals are
                // recalculated last so they include this line.
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                calculateTotals();
            } else if ("NAME".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                // Only a line with no stock id is turned into a free-text line; an item line keeps
                // its type and PLU id when its name is edited.
                if ("".equals(stkId)) {
                    // A missing line type counts as "S", so it is switched to "M" like any other
                    // type except "T".
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_QTY".equals(columnName)) {
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // With the QTYPRICE setting "Y" the price depends on quantity, so every quantity
                // edit fetches prices again; with any other value the prices stay.
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(qtyPrice)) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                // Weight changes affect only document totals; the row itself is not rewritten.
                calculateTotals();
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                calculateTotals();
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", newValue);
                epbTableModel.setRow(row, columnToValueMapping);
                // Loads store-dependent line information after the row is written.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", newValue);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // Depends on the default ratio just stored above.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stk = getStkmas(stkId);

                // Prices are fetched again only when the stock master's UomContFlg is "Y";
                // otherwise a UOM change keeps the current prices.
                if (stk != null && stk.getUomContFlg() != null && "Y".equals(stk.getUomContFlg().toString())) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_QTY".equals(columnName)) {
                // UOM_QTY and UOM_RATIO both feed STK_QTY, so an edit to either recalculates it
                // before prices and totals.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(qtyPrice)) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String qtyPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(qtyPrice)) {
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());
                }
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                // An empty PLU id changes no item fields; names, retail price and totals are still
                // recalculated.
                if (!"".equals(pluId)) {
                    PluBean plupurutl = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (plupurutl != null
                            && plupurutl.getStkId() != null
                            && !"".equals(plupurutl.getStkId())) {
                        // The stock master is read only to confirm the item exists; the line
                        // fields below come from the PLU bean.
                        Stkmas stk = getStkmas(plupurutl.getStkId());

                        if (stk == null) {
                            // Returns before any setRow or totals call, so the row keeps its state
                            // from before this edit.
                            return;
                        }
                        columnToValueMapping.put("LINE_TYPE", plupurutl.getLineType().toString());
                        columnToValueMapping.put("MODEL", plupurutl.getModel());
                        columnToValueMapping.put("STK_ID", plupurutl.getStkId());
                        columnToValueMapping.put("NAME", plupurutl.getName());
                        columnToValueMapping.put("STKATTR1", plupurutl.getStkattr1());
                        columnToValueMapping.put("STKATTR2", plupurutl.getStkattr2());
                        columnToValueMapping.put("STKATTR3", plupurutl.getStkattr3());
                        columnToValueMapping.put("STKATTR4", plupurutl.getStkattr4());
                        columnToValueMapping.put("STKATTR5", plupurutl.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", plupurutl.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", plupurutl.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", plupurutl.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", plupurutl.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", plupurutl.getStkattr5Id());
                        columnToValueMapping.put("LEAD_TIME", plupurutl.getLeadTime());
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, plupurutl.getStkId()));
                        columnToValueMapping.put("UNIT_WEIGHT", plupurutl.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plupurutl.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", plupurutl.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", plupurutl.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(plupurutl.getUomId()));
                        columnToValueMapping.put("VOLUMN", plupurutl.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(plupurutl.getVolumn()).replaceAll(",", "")));
                        if (plupurutl.getPuomId() != null && !"".equals(plupurutl.getPuomId())) {
                            columnToValueMapping.put("UOM", plupurutl.getPuomId());
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String skuId = plupurutl.getStkId();
                            String uomId = plupurutl.getUomId();
                            String uomId2 = plupurutl.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(plupurutl.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, skuId, uomId, uomId2);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", plupurutl.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(plupurutl.getUomId()));
                        }

                        if(suppIdSetting.equals("Y") || pbSuppIdSetting.equals("Y")){
                            SuppInfoBean sib = getSuppInfo(columnToValueMapping);

                            if (sib != null) {
                                columnToValueMapping.put("DISC_CHR", sib.getDiscChr());
                                columnToValueMapping.put("DISC_NUM", sib.getDiscNum());
                                columnToValueMapping.put("LIST_PRICE", sib.getListPrice());
                                columnToValueMapping.put("NET_PRICE", sib.getNetPrice());
                                columnToValueMapping.put("PB_CODE", sib.getPbCode());
                                columnToValueMapping.put("PB_PRICE", sib.getPbPrice());
                                columnToValueMapping.put("SUPP_ID", sib.getSuppId());

                                if (sib.getSuppId() != null && !"".equals(sib.getSuppId())) {
                                    getSuppName(columnToValueMapping);
                                }

                                if (sib.getCurrId() != null && !"".equals(sib.getCurrId())) {
                                    columnToValueMapping.put("CURR_ID", sib.getCurrId());
                                    BigDecimal currRate = getCurrRate(columnToValueMapping);
                                    columnToValueMapping.put("CURR_RATE", currRate);
                                }


                            }
                        }
                    }

                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                calculateTotals();
            } else if ("STKATTR1".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    // Prices can depend on the attribute combination, so with the setting "Y" they
                    // are fetched again before the retail net price.
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                // The PLU id is looked up again because it depends on the stock item together with
                // its attributes.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if("Y".equals(plupriceSetId)){
                    PurchasePriceBean ppb = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", ppb.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", ppb.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", ppb.getListPrice());
                    columnToValueMapping.put("NET_PRICE", ppb.getNetPrice());
                    columnToValueMapping.put("PB_CODE", ppb.getPbCode());
                    columnToValueMapping.put("PB_PRICE", ppb.getPbPrice());

                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForPrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY is accepted; a null mapping, a missing key or a key of any
            // other type leaves the grid untouched, without clearing it.
            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            // Old rows are cleared before the SQL is built, so if SQL assembly returns null the
            // grid ends up empty rather than showing the previous header's lines.
            epbTableModel.cleanUp();
            String SQL = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PRLINE", 
                    new String[]{"LINE_NO","LINE_REF","LINE_TYPE","PLU_ID","STK_ID","NAME","MODEL","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","CURR_ID","CURR_RATE"
                            ,"LIST_PRICE","DISC_CHR","DISC_NUM","NET_PRICE","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","EXP_DLY_DATE","SUPP_ID","SUPP_NAME"
                            ,"REF_STK_ID","STORE_ID","STORE_ID AS STORE_NAME","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5"
                            ,"BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","COMPLETE_FLG", "RFQ_QTY","PO_QTY","PROJ_ID", "PROJ_ID AS PROJ_NAME"
                            ,"DEPT_ID","DEPT_ID AS DEPT_NAME","ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9"
                            ,"ANA_ID10","REF1","REF2","REF3","REF4","REMARK","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DOC_ID","ORI_REC_KEY"
                            ,"LINE_TOTAL","LINE_TOTAL_AFTDISC","LINE_TAX","LINE_TOTAL_NET","MAIN_REC_KEY","MAS_REC_KEY","REF_REC_KEY","REC_KEY"
                            ,"TIME_STAMP","STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME","STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME"
                            , "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME","MIN_STK_LEVEL", "MAX_STK_LEVEL", "REORDER_LEVEL", "MIN_ORDER_QTY", "MIN_TRIGER_QTY"
                            , "ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","STK_ID AS BRAND_ID","STK_ID AS CAT1_ID","STK_ID AS CAT2_ID","STK_ID AS CAT3_ID"
                            ,"STK_ID AS CAT4_ID","STK_ID AS CAT5_ID","STK_ID AS CAT6_ID","STK_ID AS CAT7_ID","STK_ID AS CAT8_ID","LEAD_TIME","RETAIL_NET_PRICE"
                            , "SUM_TYPE", "INIT_QTY", "LAST_PRICE", "TAX_FLG", "TAX_ID", "TAX_RATE"
                            , "CONFIRM_UOM_QTY","ANA_ID1 AS ANA_NAME1","ANA_ID2 AS ANA_NAME2","ANA_ID3 AS ANA_NAME3","ANA_ID4 AS ANA_NAME4","ANA_ID5 AS ANA_NAME5","ANA_ID6 AS ANA_NAME6","ANA_ID7 AS ANA_NAME7"
                            ,"ANA_ID8 AS ANA_NAME8","ANA_ID9 AS ANA_NAME9","ANA_ID10 AS ANA_NAME10"
                             , "PB_CODE", "PB_PRICE", "PACK_QTY", "MRP_QTY", "LINE_TOTAL_WITH_TAX"
                    },
                    new String[]{"MAS_REC_KEY","\bREF_REC_KEY IS NULL"},
                    new String[]{"=",null},
                    new Object[]{masRecKey,null},
                    null, null,
                    new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            // Any failure, including a runtime error from the table model, is logged and shown to
            // the user instead of being thrown back to the caller.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForPrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            // The assortment grid is refreshed together with the reference grid, before it, and
            // with the same header mapping; it returns on its own when its setting is "N".
            doFactualQueryForAssortment(referenceColumnToValueMapping);

            EpbTableModel epbTableModel = (EpbTableModel) prrefTable.getModel();
            epbTableModel.cleanUp();
            String SQL = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PRREF", new String[]{
                        "LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null,
                    new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Skips the assortment grid entirely when the assortment setting is "N"; the grid is
            // then neither cleared nor reloaded.
            if(assortmentSetId.equals("N")) return;

            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            epbTableModel.cleanUp();
            // lines grouped per assortment, with the pack quantity derived from the assortment total
            StringBuilder SQLBuilder = new StringBuilder();
            // The DECODE turns a null or zero assortment total into 1, so PACK_QTY never divides
            // by zero; e.g. 24 units of stock against a total of 12 give 2 packs, and 24 against a
            // total of 0 give 24.
            SQLBuilder.append("SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,").
                    append("SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, ").
                    append("DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,").
                    append("SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.STORE_ID AS STORE_ID, A.STORE_ID AS STORE_NAME, ").
                    append("A.MAIN_REC_KEY AS MAIN_REC_KEY ").
                    append("FROM PRLINE A, ASSORTMENT B WHERE A.MAIN_REC_KEY = ").
                    append(masRecKey).append(" AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) ").
                    append("AND A.ASSORTMENT_ID = B.ASSORTMENT_ID ").
                    append("GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, ").
                    append("A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, ").
                    append("A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ");                    
                        
            String SQL = SQLBuilder.toString();
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForPrlineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Same switch for the distribution grid: with "N" the grid keeps whatever it held
            // before.
            if(distributionSetId.equals("N")) return;

            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            EpbTableModel epbTableModel = (EpbTableModel) prlineDistTable.getModel();
            epbTableModel.cleanUp();

            String SQL = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PRLINE_DIST", new String[]{
                        "LINE_NO","STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "DIST_QTY","REMARK","ORI_REC_KEY","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DIST_REC_KEY"
                        ,"SRC_DOC_ID", "MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","PROJ_ID","PROJ_ID AS PROJ_NAME","SRC_DUE_DATE"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null,
                    new String[]{"REC_KEY"}, new boolean[]{true});
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private String[] doGetFactualEditableColumnsForPrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String editableColumns[] = new String[]{"ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","BATCH_ID1"
                    ,"BATCH_ID2","BATCH_ID3","BATCH_ID4","CURR_ID","CURR_RATE","DEPT_ID","DISC_CHR","EXP_DLY_DATE","LINE_NO","LINE_REF"
                    ,"LINE_TYPE","LIST_PRICE","STK_ID","MODEL","NAME","NET_PRICE","PLU_ID","PROJ_ID"
                    ,"REF_STK_ID","REF1","REF2","REF3","REF4","REMARK","SRN_ID","STKATTR1","STKATTR2"
                    ,"STKATTR3","STKATTR4","STKATTR5","STORE_ID","SUPP_ID","SUPP_NAME","UNIT_WEIGHT","UNIT_WEIGHT_UOM"
                    ,"UOM","UOM_QTY","ASSORTMENT_ID", "SUM_TYPE", "LAST_PRICE", "TAX_FLG", "TAX_ID","TAX_RATE",
                "VOLUMN"};
            // With DISABLEUOMRATIO set to "Y" the ratio and stock quantity stay read-only; any
            // other value, including a missing setting, makes them editable.
            String configSetting = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if("Y".equals(configSetting)){
                return editableColumns;
            }else{
                // The array is grown by two so that UOM_RATIO and STK_QTY are added after the base
                // columns; e.g. 55 base entries become 57.
                editableColumns = Arrays.copyOf(editableColumns, editableColumns.length+2);
                editableColumns [editableColumns.length-2]="UOM_RATIO";
                editableColumns [editableColumns.length-1]="STK_QTY";
                return editableColumns;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure an empty array is returned, so no column becomes editable.
            return new String[]{};
        }
    }

    private String[] doGetFactualEditableColumnsForPrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String editableColumns[] = new String[]{"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK"};
            return editableColumns;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    private String[] doGetFactualEditableColumnsForPrlinedist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String editableColumns[] = new String[]{"LINE_NO","STORE_ID", "STK_QTY", "DIST_QTY","PROJ_ID","SRC_DUE_DATE","REMARK"};
            return editableColumns;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    /**
     * Builds the default values for a new PRLINE row under the header given in the mapping; the
     * mapping must not be null and must hold a BigDecimal REC_KEY, otherwise the resulting error
     * is caught and an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY, since the line hangs
            // directly off the header.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negated current time in milliseconds is used as a temporary key, so new rows get
            // negative keys; two rows made in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            String sumType = "Y";
            // The next line number is taken from the rows already in the line grid.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(prlineTable, "LINE_NO");
            // Quantity, ratio and stock quantity all start at 1, which keeps STK_QTY equal to
            // UOM_QTY times UOM_RATIO (1 × 1 = 1).
            BigDecimal uomQty = BigDecimal.ONE;
            BigDecimal uomRatio = BigDecimal.ONE;
            BigDecimal stkQty = BigDecimal.ONE;
            BigDecimal unitWeight = BigDecimal.ZERO;
            String unitWeightUom = "Kg";
            BigDecimal volumn = BigDecimal.ZERO;
            BigDecimal listPrice = BigDecimal.ZERO;
            BigDecimal netPrice = BigDecimal.ZERO;
            String discChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            // DOC_DATE must be a Date or null; any other type throws a ClassCastException, which
            // is caught and yields an empty map.
            Date docDate = (Date) referenceColumnToValueMapping.get("DOC_DATE");
            // The purchase rate is looked up for the home currency at the document date.
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, docDate);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            // The store name column is filled in at once so that the new row shows the name before
            // it is saved.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("SUM_TYPE", sumType);
            columnToValueMapping.put("INIT_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            // TAX_FLG is stored as a Character, not a String.
            columnToValueMapping.put("TAX_FLG", new Character('N'));
            columnToValueMapping.put("TAX_RATE", BigDecimal.ZERO);
            columnToValueMapping.put("CONFIRM_UOM_QTY", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForPrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // build blank columnToValueMapping
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // extract reference values
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Both keys are read from REC_KEY of the reference row.
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Negating the current time gives a negative temporary key for a row not yet saved;
            // two rows made within the same millisecond get the same key.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // Next line number taken from the LINE_NO values already in the reference table.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(prrefTable, "LINE_NO");
           
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);       

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForPrlineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // build blank columnToValueMapping
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // extract reference values
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(prlineDistTable, "LINE_NO");
            // The store defaults to the home location's store, and its name is filled in at the
            // same time so the row shows it without a further lookup.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
           
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // create new Prmas instance
        final Prmas prmas = new Prmas();

        // setting its default values
        prmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        prmas.setLocId(applicationHomeVariable.getHomeLocId());
        // New headers start with status 'A' and the home organisation, location, user, employee
        // and department, dated now.
        prmas.setStatusFlg(new Character('A'));
        prmas.setUserId(applicationHomeVariable.getHomeUserId());
        prmas.setDocDate(new Date(System.currentTimeMillis()));
        prmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        prmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        return prmas;
    }

    /**
     * Right-click selects a line and opens the completion menu; double-click on the selected line
     * completes it directly.
     */
    private void setupListeners() {
        try {
            prlineTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // Popup triggers differ by platform: some fire on press and others on release,
                    // so both handlers check isPopupTrigger.
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }
                
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }
                
                public void mouseClicked(MouseEvent e) {  
              
                     if (e.getClickCount() >= 2 &&  
                         prlineTable.rowAtPoint(e.getPoint()) == prlineTable.getSelectedRow()) {  
                          // A double-click counts only when it lands on the row already selected,
                          // so a double-click that would first move the selection does not
                          // complete a line.
                          doCompleteButtonActionPerformed();
                          return;
                     }  
                }
                
                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    
                    int rowIndex = prlineTable.rowAtPoint(point);
                    
                    // A click below the last row gives -1; no menu is shown then.
                    if (rowIndex == -1) {
                        return;
                    }
                    
                    // Select the row under the cursor before showing the menu, so the menu acts on
                    // the row that was right-clicked rather than on the previous selection.
                    prlineTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    
                    CompleteTableMenu prlineTableMenu = new CompleteTableMenu(applicationHomeVariable, PRNN.this);
                    
                    prlineTableMenu.show(prlineTable, e.getX(), e.getY());
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        try {
            //Setup Triggers for Entity Table By Binding listeners modules

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Employee details are loaded only when the typed id is found in the lookup
                    // list; free text that matches nothing leaves the other fields as they are.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            
            //calculate total for specified fields and set value to for specified fields 
            //when there is changes on data in line-dist table.
            EpbTableModel linedistEpbTableModel = (EpbTableModel) prlineDistTable.getModel();
            // Totals are recalculated after every completed change to the distribution data, and
            // line totals below after every change to the line data.
            DataModel linedistDataModel = linedistEpbTableModel.getDataModel();
            linedistDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateLinedistTotals();
                }
            });
            
            //calculate total for specified fields and set value to for specified fields 
            //when there is changes on data in line pay table module.
            EpbTableModel prlinePayEpbTableModel = (EpbTableModel) prlineTable.getModel();
            final DataModel prlineDataModel = prlinePayEpbTableModel.getDataModel();
            prlineDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
            final InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
            DataModel infoDataModel = infoTableModel.getDataModel();
            infoDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Walks the view rows of the line table and maps each to its model index, so
                    // the info row read is the one behind the row on screen even when sorting or
                    // filtering is active.
                    for (int i = 0; i < ((EpbTableModel) prlineTable.getModel()).getRowCount(); i++) {
                        int rowModelIndex = prlineTable.convertRowIndexToModel(i);
                        Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowModelIndex);
                        // A missing or empty LINE_MSG means the line has no message; only a
                        // non-empty one marks the row.
                        String errMsg = columnToValueMappingForInfo.get("LINE_MSG") == null ?
                            null : columnToValueMappingForInfo.get("LINE_MSG").toString();
                        if (errMsg != null && errMsg.length() > 0) {
                            // Each matching row replaces the selection, so when several rows carry
                            // a message the last one stays selected.
                            prlineTable.getSelectionModel().setSelectionInterval(i, i);
                        }
                    }

                }
            });                      
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each field is checked against the list of its lookup button, so a value not in that list is
     * rejected on input.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purtypeIdTextField, purtypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat1IdTextField, purcat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat2IdTextField, purcat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat3IdTextField, purcat3IdLovButton);
    }

    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            // UI triggers on the employee field are switched off while this runs so that writing
            // the department does not start another trigger chain; the finally block switches them
            // back on on every exit path, including the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            
            String empId = empIdTextField.getText();
            
            final String orgId = applicationHomeVariable.getHomeOrgId();
            
            if (empId == null || empId.length() == 0) {
                return;
            }
            
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                EpEmp.class,
                "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                Arrays.asList(new Object[] {empId, orgId})
            );
            
            if (epEmp == null) {
                return;
            }
            
            // A blank or missing department on the employee leaves the current department
            // untouched instead of clearing it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Null when turnOffUiTriggers itself threw, in which case there is nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Missing values become empty strings so the equals comparisons below cannot throw on
            // null.
            String pluId = columnToValueMapping.get("PLU_ID") == null ?
                "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = (String) (columnToValueMapping.get("STK_ID") == null ?
                "" : columnToValueMapping.get("STK_ID"));
            String stattr1 = (String) (columnToValueMapping.get("STKATTR1") == null ?
                "" : columnToValueMapping.get("STKATTR1"));
            String stattr2 = (String) (columnToValueMapping.get("STKATTR2") == null ?
                "" : columnToValueMapping.get("STKATTR2"));
            String stattr3 = (String) (columnToValueMapping.get("STKATTR3") == null ?
                "" : columnToValueMapping.get("STKATTR3"));
            String stattr4 = (String) (columnToValueMapping.get("STKATTR4") == null ?
                "" : columnToValueMapping.get("STKATTR4"));
            String stattr5 = (String) (columnToValueMapping.get("STKATTR5") == null ?
                "" : columnToValueMapping.get("STKATTR5"));
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(), pluId, "N");
                
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) &&
                    stkId.equals(pluBean.getStkId()) && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1()) &&
                    (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2()) &&
                    (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3()) &&
                    (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4()) &&
                    (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    // Leave PLU_ID unchanged when the existing PLU matches the line's stock and
                    // attributes.
                    return;
                }
            }

            if (stkId != null && !"".equals(stkId)) {
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5);
                // PLU_ID is overwritten only by a non-empty lookup result that differs from the
                // current one; an empty result keeps the old value.
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                // With no stock id the line cannot have a PLU, so it is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTextField totalLineNetTextField;

    public JTextField totalLineTotalTextField;

    public JTextField totalRetailNetTextField;

    public JTextField totalStkQtyTextField;

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Rows filled in back-end mode do not trigger the lookup.
        if (epbTableModel.isBackEndMode()) {
            return;
        }

        // Missing keys become -1, and a missing UOM_RATIO becomes 1, so the Prline built below
        // gets no null numeric fields.
        BigDecimal recKey = ((columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY"));
        BigDecimal masRecKey = ((columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY"));
        BigDecimal mainRecKey = ((columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY"));
        String pluId = ((columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID"));
        String stkId = ((columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID"));
        String name = ((columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME"));
        String lineType = ((columnToValueMapping.get("LINE_TYPE") == null) ? "" : columnToValueMapping.get("LINE_TYPE").toString());
        String stkattr1 = ((columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1"));
        String stkattr2 = ((columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2"));
        String stkattr3 = ((columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3"));
        String stkattr4 = ((columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4"));
        String stkattr5 = ((columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5"));
        String storeId = ((columnToValueMapping.get("STORE_ID") == null) ? "" : (String) columnToValueMapping.get("STORE_ID"));
        String uomId = ((columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID"));
        String uom = ((columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM"));
        BigDecimal uomRatio = ((columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO"));

        // The lookup needs both a PLU and a store. Without either, the row is left as typed.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        // A detached Prline is filled from the row so the utility can work on the line without
        // touching the table.
        Prline prline = new Prline();
        prline.setRecKey(recKey);
        prline.setMasRecKey(masRecKey.toBigInteger());
        prline.setMainRecKey(mainRecKey.toBigInteger());
        prline.setStkId(stkId);
        prline.setName(name);
        prline.setLineType(lineType.charAt(0));
        prline.setStkattr1(stkattr1);
        prline.setStkattr2(stkattr2);
        prline.setStkattr3(stkattr3);
        prline.setStkattr4(stkattr4);
        prline.setStkattr5(stkattr5);
        prline.setStoreId(storeId);
        prline.setUomId(uomId);
        prline.setUom(uom);
        prline.setUomRatio(uomRatio);

        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, prline, this);
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        // Every helper below catches Throwable, logs it, shows it to the user and returns null or
        // nothing. Callers must accept null as "could not derive".
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            if (pluId == null
                    || pluId.equals("")
                    || storeId == null
                    || storeId.equals("")) {
                return;
            }

            // This variant passes the header bean as both header and line, unlike the overload
            // above, which builds a Prline.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Recomputes the footer totals from every row of the line table. Amounts are hidden behind a
     * mask unless the user holds the matching PR privilege.
     */
    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            // With no rows, all four total fields are cleared and the settings are not read.
            if (epbTableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalLineTotalTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            
            int unitPriceRound = 2;
            int lineTotalRound = 2;
            
            // Both settings are parsed in one block. If UNITPRICEROUND parses but LINETOTALROUND
            // does not, the first keeps its parsed value and the second stays 2. A fractional
            // setting is truncated by intValue.
            try {
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
                lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();
                
            } catch (Throwable e) {
                // keep the default rounding when the settings are missing or invalid
            }

            BigDecimal grantTotal = BigDecimal.ZERO;
            BigDecimal lineTotal = BigDecimal.ZERO;
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalRetaiNetPrice = BigDecimal.ZERO;

            grantTotal = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++){
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                String lineType = ((columnToValueMapping.get("LINE_TYPE") == null) ? "" : columnToValueMapping.get("LINE_TYPE").toString());

                // LINE_TYPE T rows are skipped entirely: they add nothing to quantity, amount or
                // retail totals. A missing LINE_TYPE is not T here, so such a row is counted.
                if ("T".equals(lineType)) {
                    continue;
                }

                // Only values already held as BigDecimal are counted; anything else in the cell,
                // including text, counts as zero. The toString and comma stripping rebuild a fresh
                // BigDecimal from the value.
                BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
                BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
                // The net price is rounded to UNITPRICEROUND before it is multiplied, so totals
                // match what the user sees per unit. For example, with rounding 2, a price of
                // 1.005 becomes 1.01, and 3 units give 3.03.
                BigDecimal netPrice = ((columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).setScale(unitPriceRound, RoundingMode.HALF_UP) : BigDecimal.ZERO);
                BigDecimal lineTotalNet = ((columnToValueMapping.get("LINE_TOTAL_NET") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LINE_TOTAL_NET").toString().replaceAll(",", "")) : BigDecimal.ZERO);
                // RETAIL_NET_PRICE is cast directly, unlike the other amounts, so a non-BigDecimal
                // value here throws and ends up in the outer handler.
                BigDecimal retailNetPrice = ((columnToValueMapping.get("RETAIL_NET_PRICE") == null) ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE"));
                // The retail amount uses STK_QTY, not UOM_QTY. For example, 12 stock units at 2.50
                // give 30.00.
                BigDecimal lineRetialNetPrice = stkQty.multiply(retailNetPrice);

                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);
                // For status E or F the stored LINE_TOTAL_NET is summed as is, with no
                // recalculation. Other statuses rebuild each line from UOM_QTY times the rounded
                // price.
                if (componentBindingSource.getStatusFlg().equals(new Character('E')) || componentBindingSource.getStatusFlg().equals(new Character('F'))) {
                    lineTotal = lineTotalNet;
                } else {
                    // The price is rounded to the unit precision and the product to the line
                    // precision, both HALF_UP.
                    lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP);
                }
                totalStkQty = totalStkQty.add(stkQty);
                grantTotal = grantTotal.add(lineTotal);
            }//for

            // Totals are always computed. The privileges only decide whether the figure or the
            // masked text is shown.
            boolean purPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(), "PR", "PURPRICE");//是否有purprice权限

            boolean retailPricePri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(), "PR", "RETAILPRICE");//是否有retailPrice权限


            String concealedText = "******";
            // Totals are scaled to 6 places HALF_UP before formatting; the amount format then
            // decides the digits displayed.
            int groundRound = 6;
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String grantTotalString =
                    purPri
                    ? EpbSharedObjects.getAmountFormat().format(grantTotal.setScale(groundRound, RoundingMode.HALF_UP))
                    : concealedText;

            String RetailTotalString =
                    retailPricePri
                    ? EpbSharedObjects.getAmountFormat().format(totalRetaiNetPrice.setScale(groundRound, RoundingMode.HALF_UP))
                    : concealedText;

            totalStkQtyTextField.setText(totalStkQtyString);
            // The net and total fields always show the same figure, or both show the mask.
            totalLineNetTextField.setText(grantTotalString);
            totalLineTotalTextField.setText(grantTotalString);
            totalRetailNetTextField.setText(RetailTotalString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills the total, after-discount, tax and net line fields of one row from UOM_QTY ×
     * NET_PRICE. It returns early when the table is empty.
     */
    private void getLineTotals(Map<String, Object> columnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            // There is no default here. A missing or non-numeric LINETOTALROUND throws, the error
            // is shown, and none of the line fields below are written.
            int lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();

            BigDecimal grantTotal = BigDecimal.ZERO;
            BigDecimal lineTotal = BigDecimal.ZERO;
            BigDecimal totalStkQty = BigDecimal.ZERO;

            // Unlike calculateTotals, a missing LINE_TYPE is treated as T, so the row is left
            // unchanged.
            String lineType = ((columnToValueMapping.get("LINE_TYPE") == null) ? "T" : columnToValueMapping.get("LINE_TYPE").toString());

            if ("T".equals(lineType)) {
                return;
            }
            BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
            BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
            BigDecimal netPrice = ((columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : BigDecimal.ZERO);
            // The price is not rounded to UNITPRICEROUND here. With line rounding 2, 3 × 1.005 =
            // 3.015 stores 3.02, while calculateTotals would give 3.03 for the same row.
            lineTotal = uomQty.multiply(netPrice);

            // totalStkQty and grantTotal stay local; only the mapping entries below are the
            // output.
            totalStkQty = totalStkQty.add(stkQty);
            grantTotal = grantTotal.add(lineTotal);

            // The rounded total is formatted, stripped of grouping commas and parsed back. The
            // stored value therefore carries whatever precision the line total format prints.
            columnToValueMapping.put("LINE_TOTAL", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, RoundingMode.HALF_UP)).replaceAll(",", "")));
            columnToValueMapping.put("LINE_TOTAL_AFTDISC", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, RoundingMode.HALF_UP)).replaceAll(",", "")));
            // Tax is always zero, so LINE_TOTAL, LINE_TOTAL_AFTDISC and LINE_TOTAL_NET all hold
            // the same amount.
            columnToValueMapping.put("LINE_TAX", BigDecimal.ZERO);
            columnToValueMapping.put("LINE_TOTAL_NET", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, RoundingMode.HALF_UP)).replaceAll(",", "")));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null);
            BigDecimal uomRatio = ((columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null);
            // Returns null unless both UOM_QTY and UOM_RATIO are BigDecimals. STK_ID may be null
            // and is passed through.
            BigDecimal stkQty = ((uomQty == null || uomRatio == null) ? null : Calculator.getStkQty(uomQty, uomRatio, stkId));

            return stkQty;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            String uomId = ((columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null);
            String toUomId = ((columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null);
            // Null is passed on for any key that is not a String.
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

            return uomRatio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null);
            BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null);
            // Returns null unless both STK_QTY and UOM_QTY are BigDecimals.
            BigDecimal uomRatio = ((stkQty == null || uomQty == null) ? null : Calculator.getUomRatio(uomQty, stkQty, stkId));

            return uomRatio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = ((columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null);
            // Falls back to the current date when the document has no date yet, so the date is
            // never null at the check below.
            Date date = (componentBindingSource.getDocDate() == null) ? new Date() : componentBindingSource.getDocDate();
            // No lookup is made without an org and a TAX_ID; null is returned.
            BigDecimal taxRate = ((orgId == null || taxId == null || date == null) ? null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, date));

            return taxRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = ((columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null);
            // The date comes from the picker on screen, not from the bound document, so an unsaved
            // edit to the date is used.
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);

            return currRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = ((columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null);
            BigDecimal discNum = ((columnToValueMapping.get("DISC_NUM") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null);
            // Returns null unless both LIST_PRICE and DISC_NUM are BigDecimals.
            BigDecimal netPrice = ((listPrice == null || discNum == null) ? null : Calculator.getNetPrice(listPrice, discNum));

            return netPrice;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            // A missing or non-String DISC_CHR gives null rather than a zero discount.
            BigDecimal discNum = (discChr == null) ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            // The price is fetched for a quantity of one at the date in docDateDatePicker. This
            // throws if the picker is not set, and the catch block then writes zero.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDateDatePicker.getDate());
            // RETAIL_NET_PRICE is always written, with zero standing in for a missing net price or
            // a failed lookup, so later arithmetic on it never sees null.
            columnToValueMapping.put("RETAIL_NET_PRICE", (sellingPriceBean.getNetPrice() == null) ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is taken as the text of any object type, while the other keys are read
            // only when they are already Strings.
            String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Only a BigDecimal value is read; any other type, including a formatted String,
            // yields null. The value is rebuilt from its text with commas removed, so a grouped
            // form such as "1,234.50" parses as 1234.50.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String suppId = (columnToValueMapping.get("SUPP_ID") instanceof String) ? (String) columnToValueMapping.get("SUPP_ID") : null;
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The document date comes from the bound Prmas, not from docDateDatePicker, which
            // getRetailNetPrice uses instead.
            Date docDate = componentBindingSource.getDocDate();
            PurchasePriceBean purchasePriceBean;
            // The plupriceSetId flag picks the lookup: only the exact value "Y" passes the five
            // stock attributes to the price lookup, and any other value, including null, uses the
            // overload without them. The field starts as "N", so the attribute-free lookup is the
            // default.
            if ("Y".equals(plupriceSetId)) {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            // Callers never get null from this method. A missing result or any failure yields an
            // empty PurchasePriceBean, so callers must treat its unset fields as "no price found".
            return (purchasePriceBean == null) ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

    private SuppInfoBean getSuppInfo(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            Date docDate = componentBindingSource.getDocDate();
            SuppInfoBean   suppInfoBean;
            // This uses the same "Y" switch as getPrices, so supplier info and purchase price are
            // resolved at the same attribute level.
            if ("Y".equals(plupriceSetId)) {
                suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, docDate, stkId, uomQty, uomRatio, stkQty, true);
            }
            // Unlike getPrices, this method can return null, both when the lookup finds nothing
            // and when it fails, so callers must check for null before use.
            return (suppInfoBean == null) ? null : suppInfoBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            // LIST_PRICE and NET_PRICE are read the same way as the quantities in getPrices: a
            // non-BigDecimal value becomes null before it is passed to Calculator.getDiscNum.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    private String getUomName(String uom) {
        try {
            // Blank input returns "" without a query. A missing row or any failure also returns
            // "", and failures here are neither logged nor shown.
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
            return (stkuom == null) ? "" : stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    private String getStoreName(String storeId) {
        try {
            // Same contract as getUomName: "" for blank input, for no row, or for an error, and
            // errors are not reported.
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            return (storemas == null) ? "" : storemas.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    private Stkmas getStkmas(String stkId) {

        try {

            if (stkId == null || "".equals(stkId)) {
                // A blank id, no match, or a failure all return an empty Stkmas rather than null,
                // so callers can call getters without a null check.
                return new Stkmas();
            }
            // A stock item matches when its ORG_ID is empty, equals the home org, or is the master
            // org of the home org. Lines of type 'X' are excluded, and only status 'A' or 'N'
            // counts. The home org id is bound twice because it fills two placeholders.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND  STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG IN ('A','N')", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    private void getSuppName(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = (columnToValueMapping.get("SUPP_ID") instanceof String) ? (String) columnToValueMapping.get("SUPP_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();

            // Both the supplier id and the home org id must be non-blank, since the supplier
            // lookup is keyed on both.
            if (suppId != null && !"".equals(suppId) && orgId != null && !"".equals(orgId)) {
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(new Object[]{orgId, suppId}));
                if (supplier != null) {
                    columnToValueMapping.put("SUPP_NAME", supplier.getName());

                    // The tax fields and the rate are refreshed only when the supplier row is
                    // found. On a blank id or no match only SUPP_NAME is cleared, and TAX_FLG,
                    // TAX_ID and TAX_RATE keep their earlier values.
                    columnToValueMapping.put("TAX_FLG", supplier.getTaxFlg());
                    columnToValueMapping.put("TAX_ID", supplier.getTaxId());
                    // TAX_FLG and TAX_ID must be put into the map before this call, because
                    // getTaxRate reads the row map.
                    BigDecimal taxRate = getTaxRate(columnToValueMapping);
                    columnToValueMapping.put("TAX_RATE", taxRate);

                } else {
                    columnToValueMapping.put("SUPP_NAME", "");
                }
            } else {
                columnToValueMapping.put("SUPP_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            // The attribute name exists per stock item, so both the stock id and the attribute
            // code are needed. If either is blank the name is cleared.
            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            // On failure the name key is left untouched, so it may keep a value from an earlier
            // row state.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;

            // Attribute 3 is keyed by STKATTR3_ID, not by the stock id, unlike attributes 1 and 2.
            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTextField totalDistQtyTextField;

    public JTextField totalStkQtyTextField2;

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            // Both the attribute key and its id must be non-empty strings; a non-String value in
            // either column counts as missing, and the name is cleared rather than left unchanged.
            if ((stkattr4Id != null) && (!"".equals(stkattr4Id)) && (stkattr4 != null) && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Same rule as the STKATTR4 lookup: both key and id must be non-empty strings,
            // otherwise STKATTR5_NAME is set to an empty string.
            if ((stkattr5Id != null) && (!"".equals(stkattr5Id)) && (stkattr5 != null) && !"".equals(stkattr5)) {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void calculateLinedistTotals() {
        try {
            // Totals are cleared first so that an empty distribution table leaves both fields
            // blank instead of showing the previous document's totals.
            clearLinedistTotals();
            EpbTableModel epbTableModel = (EpbTableModel) prlineDistTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            
            int lineCount = 0;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalDistQty = new BigDecimal("0");

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                // Only BigDecimal values are counted; any other type, including a numeric String,
                // adds zero. Commas are stripped before re-parsing, so a value printing as 1,250.5
                // adds 1250.5.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal distQty = columnToValueMapping.get("DIST_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DIST_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalStkQty = totalStkQty.add(stkQty);
                totalDistQty = totalDistQty.add(distQty);
            }

            // The rounding point is read from the home currency of the home organisation and falls
            // back to 2 when the currency row or its value is missing; the totals below are
            // formatted with the shared quantity format, not with this value.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            int roundPoint;
            if (epCurr == null) {
                roundPoint = 2;
            } else {
                roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // Despite the variable names, these strings hold quantities: total stock quantity and
            // total distributed quantity.
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalDistQty);
            totalStkQtyTextField2.setText(totalCurrAmtString);
            totalDistQtyTextField.setText(totalAmtString);

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void clearLinedistTotals() {
        try {
            totalStkQtyTextField2.setText(null);
            totalDistQtyTextField.setText(null);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doPrescriptionButtonActionPerformed() {
        try {
            boolean canEditable = true;
            // Outside EDITING the dialog still opens so the prescription can be viewed, but its
            // values are never copied back.
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                canEditable = false;
            }
            PrOptometryDialog dialog = new PrOptometryDialog(applicationHomeVariable, canEditable, componentBindingSource);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            // Values are written back only when the dialog was confirmed and the document is
            // editable, and the document is then marked modified so the change is saved.
            if (dialog.isCancelled() || !canEditable) {
                return;
            }
            componentBindingSource.setRef11(dialog.getRef11());
            componentBindingSource.setRef12(dialog.getRef12());
            componentBindingSource.setRef13(dialog.getRef13());
            componentBindingSource.setRef14(dialog.getRef14());
            componentBindingSource.setRef15(dialog.getRef15());
            componentBindingSource.setRef16(dialog.getRef16());
            componentBindingSource.setRef17(dialog.getRef17());
            componentBindingSource.setRef18(dialog.getRef18());
            componentBindingSource.setRef19(dialog.getRef19());
            componentBindingSource.setRef20(dialog.getRef20());
            componentBindingSource.setRef51(dialog.getRef51());
            componentBindingSource.setRef52(dialog.getRef52());
            componentBindingSource.setRef53(dialog.getRef53());
            componentBindingSource.setRef54(dialog.getRef54());
            componentBindingSource.setRef55(dialog.getRef55());
            componentBindingSource.setRef56(dialog.getRef56());
            componentBindingSource.setRef57(dialog.getRef57());
            componentBindingSource.setRef58(dialog.getRef58());
            componentBindingSource.setRef59(dialog.getRef59());
            componentBindingSource.setRef60(dialog.getRef60());
            componentBindingSource.setRemark(dialog.getRemark());
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doTransfer() {
        try {
            // Transfer is allowed only for status 'A'; the status message comes first so the user
            // learns why nothing happens, while a non-editing state returns silently.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PRNN.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // Unsaved edits are saved before the transfer dialog reads the document; if the save
            // fails the transfer is abandoned.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable, componentBindingSource);
            transferOptionDialog.setLocationRelativeTo(null);
            transferOptionDialog.setVisible(true);
            if (transferOptionDialog.isCancelled()) {
                return;
            }
            // The header is reloaded after a confirmed transfer to pick up changes made by the
            // dialog, then flagged modified.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Returns the model index of the single selected row, or -1 after telling the user when zero
     * or several rows are selected. The view index is converted so sorting or filtering does not
     * pick the wrong row.
     */
    private int getModelIndex(JTable jTable){
        if (jTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PRNN.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return (-1);
        }
        int rowIndex = jTable.getSelectedRow();
        int modelIndex = jTable.convertRowIndexToModel(rowIndex);
        return modelIndex;        
    }

    private void doDistributeButtonActionPerformed() {
        try {
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel rfqlineEpbTableModel = (EpbTableModel) prlineTable.getModel();
            int modelIndex = getModelIndex(prlineTable);
            if (modelIndex == (-1))
                return;
            Map<String, Object> lineColumnToValueMapping = rfqlineEpbTableModel.getColumnToValueMapping(modelIndex);
            // A null STK_QTY is treated as zero; otherwise the value is re-parsed from its text
            // with commas removed.
            BigDecimal lineStkQty = lineColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(lineColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));

            EpbTableModel rfqlineDistEpbTableModel = (EpbTableModel) prlineDistTable.getModel();
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Are you sure to redistribute?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            // The line's stock quantity is spread across all rows of the distribution table; the
            // document is marked modified only when the spread succeeds.
            boolean isSuccess = EpbAppUtl.distributeEvenly(applicationHomeVariable, lineStkQty, rfqlineDistEpbTableModel);
            if (isSuccess) {
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doCompleteButtonActionPerformed() {
        try {
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String userId = applicationHomeVariable.getHomeUserId();
            // The COMPLETE privilege is checked for the home user, location and app code before
            // any status or selection checks.
            boolean canComplete = EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "COMPLETE");
            if (!canComplete) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_14", "You do not have privilege to complete this document.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Only status 'E' can be completed; a null status flag here throws and is reported by
            // the catch block.
            if (!"E".equals(componentBindingSource.getStatusFlg().toString())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_11", "You can not complete the selected item, since its status is not Posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            // At least one row must be selected; with several selected, only the first selected
            // view row is completed.
            if (epbTableModel.getRowCount() < 1 || prlineTable.getSelectedRow() < 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_12", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_10", "Do you want to complete the selected item?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            int[] rows = prlineTable.getSelectedRows();
            int viewIndex = rows[0];
            int modelIndex = prlineTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValveMapping = ((EpbTableModel) prlineTable.getModel()).getColumnToValueMapping(modelIndex);
            // MAS_REC_KEY and REC_KEY must be present and numeric, otherwise parsing throws and
            // nothing is sent.
            BigDecimal masRecKey = new BigDecimal(columnToValveMapping.get("MAS_REC_KEY").toString());
            BigDecimal lineRecKey = new BigDecimal(columnToValveMapping.get("REC_KEY").toString());
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDoclineComplete(
                    applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    masRecKey.toString(),
                    lineRecKey.toString(),
                    EpbSharedObjects.getUserId(),
                    applicationHomeVariable.getHomeAppCode());
            // A null result means the web service could not be reached; any message id other than
            // "OK" is shown to the user as returned.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // After a successful completion the toolbar refresh is clicked so the screen reloads
            // the line's new state from the server.
            JButton refreshButton = headerRecordNavigationToolBar.getRefreshButton();
            refreshButton.doClick();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    public PRNN() {
        // With no home variable passed in, the one created for the field is what the screen uses.
        this(null);
    }

    /**
     * Creates new form PRNN
     */
    public PRNN(ApplicationHomeVariable applicationHomeVariable) {
        // The order is fixed: preInit runs before the components are built and postInit runs after
        // them. postInit can then rely on every generated component existing.
        this.preInit(applicationHomeVariable);
        initComponents();
        this.postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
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

    public JScrollPane assortmentScrollPane;

    public JPanel basicInformationPanel;

    public JXDatePicker creatDateDatePicker;

    public JLabel creatDateLabel;

    public JLabel creatUserIdLabel;

    public JTextField creatUserIdTextField;

    public JLabel deptIdLabel;

    public JTextField deptNameTextField;

    public JLabel dlyDateLabel;

    public JLabel docDateLabel;

    public JLabel docIdLabel;

    public JLabel empIdLabel;

    public JTextField empNameTextField;

    public JButton getDistTotalButton;

    public JButton getTotalButton;

    public JPanel headerPanel;

    public JXDatePicker lastupdateDatePicker;

    public JLabel lastupdateLabel;

    public JLabel lastupdateUserIdLabel;

    public JTextField lastupdateUserIdTextField;

    public JPanel logInformationPanel;

    public JLabel markingLabel;

    public JTextField markingNameTextField;

    public JMenuBar menuBar;

    public JPanel moreInformationPanel;

    public JLabel ourRefLabel;

    public JButton pbDistributeButton;

    public JScrollPane prlineDistScrollPane;

    public JPanel prlinePanel;

    public JPanel prlinePanel2;

    public JScrollPane prlineScrollPane;

    public JLabel projIdLabel;

    public JTextField projNameTextField;

    public JPanel prrefPanel;

    public JScrollPane prrefScrollPane;

    public JLabel purcat1IdLabel;

    public JLabel purcat2IdLabel;

    public JLabel purcat3IdLabel;

    public JLabel purtypeIdLabel;

    public JLabel reasonIdLabel;

    public JTextField reasonIdTextField;

    public JTextField reasonNameTextField;

    public JLabel recKeyLabel;

    public JTextField recKeyTextField;

    public JLabel ref1Label;

    public JLabel ref2Label;

    public JLabel ref3Label;

    public JLabel ref4Label;

    public JPanel referenceInformationPanel;

    public JLabel remarkLabel;

    public JScrollPane remarkScrollPane;

    public JTextField salescat1NameTextField;

    public JTextField salescat2NameTextField;

    public JTextField salescat3NameTextField;

    public JTextField saletypeNameTextField;

    public JScrollPane scrollPane;

    public JLabel statusFlgLabel;

    public JTextField statusFlgTextField;

    public JScrollPane stkInfoScrollPane;

    public javax.swing.JLabel timeStampLabel;

    public javax.swing.JTextField timeStampTextField;

    public JLabel totalDistQtyLabel;

    public JLabel totalLineNetLabel;

    public JLabel totalLineTotalLabel;

    public JLabel totalRetailNetLabel;

    public JLabel totalStkQtyLabel;

    public JLabel totalStkQtyLabel2;

    public JLabel tradeIdLabel;

    public JTextField tradeNameTextField;

    public JLabel transportIdLabel;

    public JTextField transportNameTextField;

    public JLabel userIdLabel;

    public JTextField userIdTextField;

    public JTextField userNameTextField;

    public JLabel vslIdLabel;

    public JTextField vslNameTextField;

    /**
     * Renders the first column of a line table. Rows whose stock info line carries a LINE_MSG are
     * shown in yellow, with the message as the tooltip. Other rows that are referenced by some
     * PRLINE.REF_REC_KEY are shown in green.
     */
    private final class TableCellRenderer
            extends EpbTableCellRenderer {

        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(final EpbTableModel tableModel) {
            super(tableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);

        }

        @Override
        public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {

                // Only the first column is coloured. Every other column keeps the base renderer's
                // output unchanged.
                if (column != 0) {
                    return defaultComponent;
                }

                // Selected rows keep the normal selection colour, so the error and reference
                // highlights never hide the selection.
                if (isSelected) {
                    return defaultComponent;
                }
                // The colouring below needs a JLabel. Any other renderer component is returned
                // unchanged.
                if (defaultComponent instanceof JLabel == false) {
                    return defaultComponent;
                }
                final EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                final int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    //Invalid row because data manager has row count = 0
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    //Invalid column because data manager has column count = 0
                    return defaultComponent;
                }
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    //Invalid column mapping because data manager has no column mapping
                    return defaultComponent;
                }

                // Reuses the view row's model index as the row of the stock info table, so this
                // assumes both tables hold the same rows in the same order. If the info table has
                // fewer rows, the returned mapping can be null and the lookup below throws, which
                // ends in the catch block.
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                final Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowModelIndex);
                final String errMsg = columnToValueMappingForInfo.get("LINE_MSG") == null ? null : columnToValueMappingForInfo.get("LINE_MSG").toString();
                final JLabel defaultLabel = (JLabel) defaultComponent;
                if (errMsg == null || "".equals(errMsg)) {
                    // Strips the thousands separators from the formatted display text before
                    // parsing, since BigDecimal rejects "1,234". A null REC_KEY yields a null key,
                    // and the query below then looks for a null REF_REC_KEY.
                    BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

                    // Runs a database query every time this cell is painted, so each repaint or
                    // scroll of the first column costs one query per visible row.
                    List<Prline> prlines = EpbApplicationUtility.getEntityBeanResultList(Prline.class, "SELECT * FROM PRLINE WHERE REF_REC_KEY = ?", Arrays.asList(recKey));

                    if (prlines == null || prlines.isEmpty()) {
                        return defaultComponent;
                    } else {
                        // The text passed here is used as the fallback message when MSG_ID_12 is
                        // not found for this application and class. The result is dereferenced
                        // without a null check.
                        EpMsg ePMSG = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(),  this.getClass().getSimpleName(), "MSG_ID_12", "Please select a record", null);
                        // This sets the background on the shared label the base renderer returned.
                        // That renderer may reuse the same label for later cells, so it could
                        // carry the green colour into them.
                        defaultLabel.setBackground(Color.GREEN);
                        defaultLabel.setToolTipText(ePMSG.getMsg() );
                        return defaultLabel;
                    }
                } else {
                    // Copies the visible look of the default label onto a separate label with a
                    // yellow background. This marks error rows without changing the label the base
                    // renderer reuses for other cells.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }

            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return defaultComponent;
        }

    }

    /**
     * Asks the web service to rebuild TMP_QTYDTL for the current header record. When the reply is
     * "OK", it reloads the stock info table from that temporary table for this user and site.
     */
    private final class InformationGetterThread
            extends Thread {

        @Override
        public void run() {

            try {
                String charset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                // Reads the bound header from this background thread, not from the Swing event
                // thread.
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A header with no record key is sent as an empty string rather than null.
                String recKeyString = (recKey == null) ? "" : recKey.toString();

                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTraceQtyDtl(charset, siteNum, userId, appCode, recKeyString);

                // A missing reply or any message ID other than "OK" leaves the stock info table as
                // it was. Nothing is shown to the user in that case.
                if (returnValueManager == null) {
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // Clears the old rows first so the info table only holds the new result. The
                // renderer above matches these rows to line rows by index.
                infoTableModel.cleanUp();
                // Builds the filter by joining the user ID and site number straight into the SQL
                // text. A quote character inside either value would change the statement.
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,INQC_QTY,PACK_QTY,MIN_ORDER_QTY,MIN_TRIGER_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'");

            } catch (Throwable throwable) {

                // An interrupt ends the thread quietly after printing to standard error. Every
                // other failure is logged and shown as a message.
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
   * This is the only close path, because the frame's default close operation does nothing (see
   * initComponents). onlineDocumentHeaderModule must be assigned before the user can close the
   * frame, or this call fails on null.
   */
  private void formInternalFrameClosing(InternalFrameEvent evt) {
    onlineDocumentHeaderModule.doExit();
  }

  /**
   * The Σ button under the line table. It only delegates, so the totals shown in the yellow fields
   * come from calculateTotals.
   */
  private void getTotalButtonActionPerformed(ActionEvent evt) {
    calculateTotals();
  }

  private void optometryButtonActionPerformed(ActionEvent evt) {
    doPrescriptionButtonActionPerformed();
  }

  /**
   * The Σ button on the Dist tab, which updates the Stk Qty and Dist Qty totals there.
   */
  private void getDistTotalButtonActionPerformed(ActionEvent evt) {
    calculateLinedistTotals();
  }

  /**
   * The Distribute button; its tooltip reads "Distribute Evenly".
   */
  private void pbDistributeButtonActionPerformed(ActionEvent evt) {
    doDistributeButtonActionPerformed();
  }

    /**
     * Builds every component, attaches each binding to bindingGroup, and only binds the group at
     * the very end. Any binding added after bindingGroup.bind() is not active unless it is bound
     * separately.
     */
    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Prmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        prmasSplitPane = new JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dlyDateLabel = new javax.swing.JLabel();
        statusFlgTextField = new javax.swing.JTextField();
        purtypeIdLabel = new javax.swing.JLabel();
        purtypeIdTextField = new javax.swing.JTextField();
        saletypeNameTextField = new javax.swing.JTextField();
        purtypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        optometryButton = new javax.swing.JButton();
        reasonIdLabel = new javax.swing.JLabel();
        reasonIdTextField = new javax.swing.JTextField();
        reasonNameTextField = new javax.swing.JTextField();
        moreInformationPanel = new javax.swing.JPanel();
        markingLabel = new javax.swing.JLabel();
        markingTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        tradeIdTextField = new javax.swing.JTextField();
        tradeIdLabel = new javax.swing.JLabel();
        tradeNameTextField = new javax.swing.JTextField();
        tradeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        transportIdTextField = new javax.swing.JTextField();
        transportIdLabel = new javax.swing.JLabel();
        transportNameTextField = new javax.swing.JTextField();
        transportIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat1IdLabel = new javax.swing.JLabel();
        purcat1IdTextField = new javax.swing.JTextField();
        purcat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat1NameTextField = new javax.swing.JTextField();
        purcat2IdLabel = new javax.swing.JLabel();
        purcat2IdTextField = new javax.swing.JTextField();
        salescat2NameTextField = new javax.swing.JTextField();
        purcat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslIdLabel = new javax.swing.JLabel();
        vslIdTextField = new javax.swing.JTextField();
        vslNameTextField = new javax.swing.JTextField();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat3IdLabel = new javax.swing.JLabel();
        purcat3IdTextField = new javax.swing.JTextField();
        salescat3NameTextField = new javax.swing.JTextField();
        purcat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingNameTextField = new javax.swing.JTextField();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        analysisInformationPanel = new javax.swing.JPanel();
        anaId1Label = new javax.swing.JLabel();
        anaId1TextField = new javax.swing.JTextField();
        anaName1TextField = new javax.swing.JTextField();
        anaId2Label = new javax.swing.JLabel();
        anaId2TextField = new javax.swing.JTextField();
        anaName2TextField = new javax.swing.JTextField();
        anaId3Label = new javax.swing.JLabel();
        anaId3TextField = new javax.swing.JTextField();
        anaName3TextField = new javax.swing.JTextField();
        anaId4Label = new javax.swing.JLabel();
        anaId4TextField = new javax.swing.JTextField();
        anaName4TextField = new javax.swing.JTextField();
        anaId5Label = new javax.swing.JLabel();
        anaId5TextField = new javax.swing.JTextField();
        anaName5TextField = new javax.swing.JTextField();
        anaId6Label = new javax.swing.JLabel();
        anaId6TextField = new javax.swing.JTextField();
        anaName6TextField = new javax.swing.JTextField();
        anaId7Label = new javax.swing.JLabel();
        anaId7TextField = new javax.swing.JTextField();
        anaName7TextField = new javax.swing.JTextField();
        anaId8Label = new javax.swing.JLabel();
        anaId8TextField = new javax.swing.JTextField();
        anaName8TextField = new javax.swing.JTextField();
        anaId9Label = new javax.swing.JLabel();
        anaId9TextField = new javax.swing.JTextField();
        anaName9TextField = new javax.swing.JTextField();
        anaId10Label = new javax.swing.JLabel();
        anaId10TextField = new javax.swing.JTextField();
        anaName10TextField = new javax.swing.JTextField();
        anaId1LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId3LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId5LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId7LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId9LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId2LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId4LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId6LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId8LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId10LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        referenceInformationPanel = new JPanel();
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
        tabbedPane = new JTabbedPane();
        prlinePanel = new javax.swing.JPanel();
        prlinePanel2 = new javax.swing.JPanel();
        prlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        innerSplitPane = new javax.swing.JSplitPane();
        prlineScrollPane = new javax.swing.JScrollPane();
        prlineTable = new JTable();
        stkInfoScrollPane = new javax.swing.JScrollPane();
        stkInfoTable = new JTable();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        totalLineTotalLabel = new javax.swing.JLabel();
        totalLineTotalTextField = new javax.swing.JTextField();
        totalLineNetLabel = new javax.swing.JLabel();
        totalLineNetTextField = new javax.swing.JTextField();
        getTotalButton = new javax.swing.JButton();
        totalRetailNetLabel = new javax.swing.JLabel();
        totalRetailNetTextField = new javax.swing.JTextField();
        prrefPanel = new javax.swing.JPanel();
        prrefEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        prrefScrollPane = new javax.swing.JScrollPane();
        prrefTable = new JTable();
        assortmentPanel = new javax.swing.JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new JTable();
        distPanel = new javax.swing.JPanel();
        prlineDistEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        prlineDistScrollPane = new javax.swing.JScrollPane();
        prlineDistTable = new JTable();
        totalStkQtyLabel2 = new javax.swing.JLabel();
        totalStkQtyTextField2 = new javax.swing.JTextField();
        totalDistQtyLabel = new javax.swing.JLabel();
        totalDistQtyTextField = new javax.swing.JTextField();
        getDistTotalButton = new javax.swing.JButton();
        pbDistributeButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();
        batchFunctionMenu = new com.solrolin.epbtls.internal.BatchFunctionMenu();

        setClosable(true);
        // Closing is not automatic. The internalFrameClosing listener below hands the decision to
        // onlineDocumentHeaderModule.doExit(), which lets the module decide whether the frame
        // actually goes away.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PRNN");
        setName("JInternalFrame");

        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {

            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }

            // Only the closing event is used; the other listener methods are empty on purpose.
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

        // Read-write binding, so the toolbar's component availability follows componentEditable's
        // editable flag.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar receives the document status flag, so it can vary its actions by status.
        // functionMenu and batchFunctionMenu get the same flag further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        prmasSplitPane.setBorder(null);
        // Vertical split with the header in the top 132 pixels; the rest goes to the tabbed
        // tables.
        prmasSplitPane.setDividerLocation(132);
        prmasSplitPane.setDividerSize(4);
        prmasSplitPane.setOrientation(this.prmasSplitPane.VERTICAL_SPLIT);
        scrollPane.setBorder(null);
        // The vertical scroll bar is always shown because the five stacked header panels are far
        // taller than the 132-pixel top pane.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Document id is display-only, but its binding is still read-write, so the bean remains
        // the source of the value.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField"); // NOI18N

        // Name lookup chain. The name field reads the id field's text, not the bean, and the
        // converter turns the id into a project name. The name therefore refreshes as the user
        // types or picks from the LOV, before anything is written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        // The LOV id picks which list the button opens. A selected value is written into
        // projIdTextField, which then updates both the bean and the name lookup.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name is looked up from the user id field's text in the same way as the project
        // name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // This lookup is restricted to the home organisation. Each refresh adds an orgId = home
        // org id condition, so the same dept id in another org does not resolve here.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name lookup is scoped to the home org id in the same way as the department
        // lookup.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        dlyDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        dlyDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dlyDate}"), dlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Delivery Date:");
        dlyDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel"); // NOI18N
        dlyDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // READ only. The status text field shows the converter's display form of the PRMAS
        // STATUS_FLG code and never writes back to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("PRMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        purtypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purtypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purtypeIdLabel.setText("Purype Id:");
        purtypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purtypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purtypeIdLabel.setName("vslIdLabel"); // NOI18N
        purtypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purtypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        purtypeIdTextField.setName("deptIdTextField"); // NOI18N

        // The bean's purtypeId is edited here; its name is shown in saletypeNameTextField through
        // the Purtype_Name lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purtypeId}"), purtypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        saletypeNameTextField.setName("deptNameTextField"); // NOI18N
        saletypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purtypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), saletypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        bindingGroup.addBinding(binding);

        purtypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        purtypeIdLovButton.setTextFieldForValueAtPosition1(purtypeIdTextField);

        optometryButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        optometryButton.setText("Optometry");
        optometryButton.setMaximumSize(new java.awt.Dimension(100, 23));
        optometryButton.setMinimumSize(new java.awt.Dimension(100, 23));
        optometryButton.setPreferredSize(new java.awt.Dimension(100, 23));
        optometryButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                optometryButtonActionPerformed(evt);
            }
        });

        reasonIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        reasonIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        reasonIdLabel.setText("Reason Id:");
        reasonIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        reasonIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        reasonIdLabel.setName("vslIdLabel"); // NOI18N
        reasonIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The reason id cannot be typed and has no LOV button. It changes only when the bean
        // changes.
        reasonIdTextField.setEditable(false);
        reasonIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        reasonIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${reasonId}"), reasonIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        reasonNameTextField.setEditable(false);
        reasonNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        reasonNameTextField.setName("deptNameTextField"); // NOI18N
        reasonNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Unlike the other name fields, the reason name is bound directly to the bean's reasonName
        // property rather than looked up from the id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${reasonName}"), reasonNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup().addComponent(reasonIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(reasonIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(reasonNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE).addGap(25, 25, 25)).addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(dlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(optometryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(ourRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE).addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))).addGap(18, 18, 18).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(projNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE).addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false).addComponent(statusFlgTextField, javax.swing.GroupLayout.Alignment.LEADING).addComponent(docDateDatePicker, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))).addGap(2, 2, 2).addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(purtypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(purtypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(saletypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE).addGap(2, 2, 2).addComponent(purtypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))));
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(optometryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(dlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purtypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purtypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(saletypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purtypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(reasonIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(reasonIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(reasonNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))));

        moreInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("shipFaxLabel"); // NOI18N
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingTextField.setName("shipFaxTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area's background is bound to the marking field's background, so the two
        // change colour together. The binding is read-write, so a colour set on either side is
        // copied to the other.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        tradeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        tradeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${tradeId}"), tradeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tradeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel"); // NOI18N
        tradeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        tradeNameTextField.setName("deptNameTextField"); // NOI18N
        tradeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The trade name is taken from the trade id text through the Trade_Name lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), tradeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);

        transportIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        transportIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transportId}"), transportIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        transportIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel"); // NOI18N
        transportIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        transportNameTextField.setName("deptNameTextField"); // NOI18N
        transportNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The transport name is looked up from the transport id text; the binding is read-only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, transportIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), transportNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);

        purcat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purcat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat1IdLabel.setText(" Pur Cat1 Id:");
        purcat1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat1IdLabel.setName("vslIdLabel"); // NOI18N
        purcat1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        purcat1IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat1Id}"), purcat1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        purcat1IdLovButton.setTextFieldForValueAtPosition1(purcat1IdTextField);

        salescat1NameTextField.setEditable(false);
        salescat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        salescat1NameTextField.setName("deptNameTextField"); // NOI18N
        salescat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purcat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat2IdLabel.setText("Pur Cat2 Id:");
        purcat2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat2IdLabel.setName("vslIdLabel"); // NOI18N
        purcat2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        purcat2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat2Id}"), purcat2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat2NameTextField.setEditable(false);
        salescat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        salescat2NameTextField.setName("deptNameTextField"); // NOI18N
        salescat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        purcat2IdLovButton.setTextFieldForValueAtPosition1(purcat2IdTextField);

        // Cascading category pick. Whatever is in purcat1IdTextField becomes purcat2IdLovButton's
        // specifiedParaId, so the Pur Cat2 list is scoped by the current Pur Cat1 id. Clearing
        // Cat1 changes that parameter too.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat2IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel Id:");
        vslIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslNameTextField.setName("deptNameTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        // This LOV id differs from the field's own prefix. The vessel list is opened under
        // "MLVESSEL".
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        purcat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purcat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat3IdLabel.setText("Pur Cat3 Id:");
        purcat3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat3IdLabel.setName("vslIdLabel"); // NOI18N
        purcat3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        purcat3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat3Id}"), purcat3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat3NameTextField.setEditable(false);
        salescat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        salescat3NameTextField.setName("deptNameTextField"); // NOI18N
        salescat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        bindingGroup.addBinding(binding);

        purcat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        purcat3IdLovButton.setTextFieldForValueAtPosition1(purcat3IdTextField);

        // The next link of the same cascade: the Pur Cat3 list is scoped by the current Pur Cat2
        // text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat3IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markingNameTextField.setName("deptNameTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The marking name lookup adds the home org id condition, like the department and employee
        // lookups.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        javax.swing.GroupLayout moreInformationPanelLayout = new javax.swing.GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(
                moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(moreInformationPanelLayout.createSequentialGroup().addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(tradeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(transportIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(moreInformationPanelLayout.createSequentialGroup().addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addComponent(tradeIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE).addComponent(transportIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE).addComponent(vslIdTextField)).addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(markingNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE).addComponent(vslNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE).addComponent(transportNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE).addComponent(tradeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(tradeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(transportIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(purcat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(purcat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(salescat3NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)).addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(purcat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(salescat2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)).addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(purcat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(salescat1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)))).addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(purcat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))));
        moreInformationPanelLayout.setVerticalGroup(
                moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(moreInformationPanelLayout.createSequentialGroup().addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(tradeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(tradeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(tradeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(tradeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(purcat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(salescat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(transportIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(transportIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(transportNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(transportIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(purcat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(salescat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(vslNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(purcat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(salescat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(purcat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(markingNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))));

        analysisInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N

        // The ten analysis ids bind to anaId1 to anaId10 on the bean. Each id, name field and LOV
        // button must share the same index.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName1TextField.setName("anaName1TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The analysis name converter asks which LOV button it belongs to. Returning the button
        // with a matching index makes the lookup use that button's GLANAID setting; a mismatched
        // button would resolve names against the wrong analysis list.
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName3TextField.setName("anaName3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        // Unlike its siblings, this name field has no setName call. Its binding still works
        // because bindings hold component references, not names.
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return PRNN.this.anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        // The GLANAID suffix pairs each button with its analysis slot: 01 for anaId1, up to 10 for
        // anaId10. The buttons are configured in odd-then-even order, but each one still gets its
        // own index.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        javax.swing.GroupLayout analysisInformationPanelLayout = new javax.swing.GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        analysisInformationPanelLayout.setHorizontalGroup(
                analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(analysisInformationPanelLayout.createSequentialGroup().addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaName3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE).addComponent(anaName2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE).addComponent(anaName1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE).addComponent(anaName4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE).addComponent(anaName5TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaId6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId10Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId9Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaName6TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName7TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName10TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName8TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName9TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))));
        analysisInformationPanelLayout.setVerticalGroup(
                analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(analysisInformationPanelLayout.createSequentialGroup().addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(analysisInformationPanelLayout.createSequentialGroup().addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaId5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))).addGroup(analysisInformationPanelLayout.createSequentialGroup().addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaName9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId9Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId10Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaName10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))).addGap(0, 0, 0)));

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Four free reference fields, each bound read-write straight to ref1 to ref4 on the bean,
        // with no lookups.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
                referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(referenceInformationPanelLayout.createSequentialGroup().addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE).addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addGroup(referenceInformationPanelLayout.createSequentialGroup().addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)).addGroup(referenceInformationPanelLayout.createSequentialGroup().addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))).addGap(25, 25, 25)));
        referenceInformationPanelLayout.setVerticalGroup(
                referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(referenceInformationPanelLayout.createSequentialGroup().addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))));

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The creator and last-update fields are read-only in the UI, but their bindings are
        // read-write. Values written to the bean, for example on save, show up here.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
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

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key and time stamp are displayed as text from the bean, and only the bean
        // changes them.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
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
                logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE).addGap(18, 18, 18).addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE).addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE))).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup().addGap(124, 124, 124).addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)).addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup().addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))).addGap(18, 18, 18).addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE))).addGap(25, 25, 25)));
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))));

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
                headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 787, Short.MAX_VALUE).addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(moreInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(analysisInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(0, 0, 0))));
        headerPanelLayout.setVerticalGroup(
                headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 589, Short.MAX_VALUE).addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(moreInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(analysisInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0))));

        // The whole header, all five panels, scrolls as one view inside the top pane.
        scrollPane.setViewportView(headerPanel);

        prmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        prlinePanel.setName("taxDetailPanel");
        prlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        prlinePanel.setRequestFocusEnabled(false);

        innerSplitPane.setBorder(null);
        // The line table takes the left 600 pixels; the stock info table fills the right side.
        innerSplitPane.setDividerLocation(600);
        // The tables start with empty models with no columns and no rows. They stay blank until a
        // model with real columns is set on them.
        prlineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        prlineScrollPane.setViewportView(prlineTable);
        innerSplitPane.setLeftComponent(prlineScrollPane);
        stkInfoTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        stkInfoScrollPane.setViewportView(stkInfoTable);
        innerSplitPane.setRightComponent(stkInfoScrollPane);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalStkQtyTextField.setEditable(false);
        // The yellow fields are read-only totals. Their text is set by the total calculation, not
        // by any binding, so they can go stale until Σ is pressed again.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalLineTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTotalLabel.setText("Total:");

        totalLineTotalTextField.setEditable(false);
        totalLineTotalTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalLineTotalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalLineNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");

        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalLineNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The label is Unicode U+03A3, the Greek capital sigma, used as a "sum" symbol.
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

        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        javax.swing.GroupLayout prlinePanel2Layout = new javax.swing.GroupLayout(prlinePanel2);
        prlinePanel2.setLayout(prlinePanel2Layout);
        prlinePanel2Layout.setHorizontalGroup(
                prlinePanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(prlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, prlinePanel2Layout.createSequentialGroup().addContainerGap(109, Short.MAX_VALUE).addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalLineNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalLineNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalLineTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalLineTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)).addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE));
        prlinePanel2Layout.setVerticalGroup(
                prlinePanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, prlinePanel2Layout.createSequentialGroup().addComponent(prlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE).addGap(2, 2, 2).addGroup(prlinePanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalLineNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalLineNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalLineTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalLineTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))));

        javax.swing.GroupLayout prlinePanelLayout = new javax.swing.GroupLayout(prlinePanel);
        prlinePanel.setLayout(prlinePanelLayout);
        prlinePanelLayout.setHorizontalGroup(
                prlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(prlinePanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(prlinePanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(0, 0, 0)));
        prlinePanelLayout.setVerticalGroup(
                prlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(prlinePanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(prlinePanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(0, 0, 0)));

        // Tab order is Line, Ref, Assortment, Dist. Code that selects tabs by index depends on
        // this order.
        tabbedPane.addTab("Line", prlinePanel);

        prrefTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        prrefScrollPane.setViewportView(prrefTable);

        javax.swing.GroupLayout prrefPanelLayout = new javax.swing.GroupLayout(prrefPanel);
        prrefPanel.setLayout(prrefPanelLayout);
        prrefPanelLayout.setHorizontalGroup(
                prrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(prrefEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE).addComponent(prrefScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE));
        prrefPanelLayout.setVerticalGroup(
                prrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(prrefPanelLayout.createSequentialGroup().addComponent(prrefEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(prrefScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)));

        tabbedPane.addTab("Ref", prrefPanel);

        assortmentTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        assortmentScrollPane.setViewportView(assortmentTable);

        javax.swing.GroupLayout assortmentPanelLayout = new javax.swing.GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
                assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE).addComponent(assortmentScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE));
        assortmentPanelLayout.setVerticalGroup(
                assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(assortmentPanelLayout.createSequentialGroup().addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(assortmentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)));

        tabbedPane.addTab("Assortment", assortmentPanel);

        prlineDistTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        prlineDistScrollPane.setViewportView(prlineDistTable);

        totalStkQtyLabel2.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel2.setText("Stk Qty:");

        totalStkQtyTextField2.setEditable(false);
        totalStkQtyTextField2.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField2.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalDistQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDistQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalDistQtyLabel.setText("Dist Qty:");

        totalDistQtyTextField.setEditable(false);
        totalDistQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDistQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDistQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        getDistTotalButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        getDistTotalButton.setText("\u03a3");
        getDistTotalButton.setToolTipText("Total");
        getDistTotalButton.setAutoscrolls(true);
        getDistTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getDistTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getDistTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getDistTotalButton.setName("queryButton"); // NOI18N
        getDistTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getDistTotalButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getDistTotalButtonActionPerformed(evt);
            }
        });

        pbDistributeButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        pbDistributeButton.setText("Distribute");
        pbDistributeButton.setToolTipText("Distribute Evenly");
        pbDistributeButton.setAutoscrolls(true);
        pbDistributeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        pbDistributeButton.setMaximumSize(new java.awt.Dimension(23, 23));
        pbDistributeButton.setMinimumSize(new java.awt.Dimension(23, 23));
        pbDistributeButton.setName("queryButton"); // NOI18N
        pbDistributeButton.setPreferredSize(new java.awt.Dimension(23, 23));
        pbDistributeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbDistributeButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout distPanelLayout = new javax.swing.GroupLayout(distPanel);
        distPanel.setLayout(distPanelLayout);
        distPanelLayout.setHorizontalGroup(
                distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, distPanelLayout.createSequentialGroup().addContainerGap().addComponent(totalStkQtyLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalStkQtyTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalDistQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(totalDistQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(getDistTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addComponent(prlineDistScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE).addGroup(distPanelLayout.createSequentialGroup().addComponent(prlineDistEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 711, Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(pbDistributeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)));
        distPanelLayout.setVerticalGroup(
                distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(distPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(pbDistributeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(prlineDistEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addComponent(prlineDistScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE).addGap(2, 2, 2).addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(totalStkQtyLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalStkQtyTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(totalDistQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalDistQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(getDistTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))));

        tabbedPane.addTab("Dist", distPanel);

        // In a vertical split, the right component is the bottom pane, under the header.
        prmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu also tracks the status flag, like the toolbar. The batch menu gets the
        // same binding below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), batchFunctionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(prmasSplitPane, javax.swing.GroupLayout.Alignment.TRAILING));
        // The navigation toolbar keeps its preferred height; the split pane takes all remaining
        // height, starting from 670.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(prmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE).addGap(0, 0, 0)));

        // Activates every binding collected above. Before this call the fields show nothing from
        // the bean and LOV parameters are not linked. It must stay after the last addBinding.
        bindingGroup.bind();
    }
}
