package com.solrolin.app.rncn.ui;

import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import com.solrolin.app.rncn.internal.RnclineBatchRenderingConvertor;
import com.solrolin.app.rncn.internal.RnclineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncmas;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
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
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Arrays;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.CustomerAddr;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JCheckBox;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import javax.swing.JLabel;
import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Internal frame for the RNCN document (header fields plus line, kit, batch, reference, assortment
 * and tax tables). It is used through the EpbApplication interface, and its app code is the fixed
 * string "RNCN".
 */
public class RNCN extends javax.swing.JInternalFrame implements EpbApplication {
    /**
     * Only keys already present in this map are accepted by setParameters. preInit seeds them with
     * null values, so a key not seeded there can never be set from outside.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * This is filled by preInit and then read by postInit and the rendering convertors. It must be
     * populated before postInit runs.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final RnclineRenderingConvertor rnclineRenderingConvertor = new RnclineRenderingConvertor();
    private final RnclineBatchRenderingConvertor rnclineBatchRenderingConvertor = new RnclineBatchRenderingConvertor();
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JTextField amtSpellTextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar assortmentEpbTableToolBar;
    public javax.swing.JTable assortmentTable;
    public javax.swing.JTextField attnToTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton bookIdLovButton;
    public javax.swing.JTextField bookIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton campaignIdLovButton;
    public javax.swing.JTextField campaignIdTextField;
    public javax.swing.JTextField ccToTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JCheckBox consignmentFlgCheckBox;
    public com.solrolin.epblovext.ui.GeneralLovButton consignmentStoreIdLovButton;
    public javax.swing.JTextField consignmentStoreIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JTextField currRateTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custRefTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton customerAddrLovButton;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JTextField daddress4TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField dfaxTextField;
    public javax.swing.JTextField discChrTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JTextField dpostalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton2;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empIdTextField2;
    public javax.swing.JTextField faxTextField;
    public javax.swing.JSplitPane innerSplitPane;
    public javax.swing.JTextField lumpsumDiscTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JTextField postalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextArea ref1TextArea;
    public javax.swing.JTextArea ref2TextArea;
    public javax.swing.JTextArea ref3TextArea;
    public javax.swing.JTextArea ref4TextArea;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JTabbedPane rnclineBatchTabbedPane;
    public javax.swing.JTable rnclineBatchTable;
    public javax.swing.JTable rnclineKitTable;
    public javax.swing.JSplitPane rnclineSplitPane;
    public javax.swing.JTable rnclineTable;
    public javax.swing.JSplitPane rncmasSplitPane;
    public javax.swing.JTable rncrefTable;
    public javax.swing.JTable rnctaxTable;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat1IdLovButton;
    public javax.swing.JTextField salescat1IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat2IdLovButton;
    public javax.swing.JTextField salescat2IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat3IdLovButton;
    public javax.swing.JTextField salescat3IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton saletypeIdLovButton;
    public javax.swing.JTextField saletypeIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTable stkInfoTable;
    public javax.swing.JCheckBox taxFlgCheckBox;
    /**
     * These parameter keys are the only ones setParameters accepts, because preInit registers
     * exactly these three.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * User-facing message texts. The numbers in the names are not continuous.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "No such pluId:";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_12 = "Kit item";
    public static final String MSG_ID_13 = "You can not edit this document, since its status is not Active";




    @Override
    public String getAppCode() {
        return "RNCN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * The null case builds the home variable from the session's shared org, location, charset and
     * user. Otherwise the caller's values are copied and only the home app code is replaced with
     * this frame's code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Registering the keys with null values is what lets setParameters accept them later.
            // Removing any line here makes that parameter unsettable.
            this.parameterMap.put(PARAMETER_REC_KEY,
                    null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST,
                    null);
            this.parameterMap.put(PARAMETER_EDITABLE,
                    null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Wires lookup buttons, editability, table models, renderers and split panes. It relies on the
     * home variable already set by preInit and on all components already created.
     */
    private void postInit() {
        try {
            // Each lookup button is scoped to the home charset, location and org. A button left
            // out here would use its own defaults instead of this document's context.
            this.anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.campaignIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.campaignIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.campaignIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.customerAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.customerAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.customerAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.dcityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.dcityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.dcityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.dcountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.dcountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.dcountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.dstateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.dstateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.dstateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.dzoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.dzoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.dzoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.empIdLovButton2.setCharset(applicationHomeVariable.getHomeCharset());
            this.empIdLovButton2.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.empIdLovButton2.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.salescat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.salescat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.salescat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.salescat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.salescat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.salescat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.salescat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.salescat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.salescat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.saletypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.saletypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.saletypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.tradeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.tradeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.tradeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.bookIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.bookIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.bookIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.consignmentStoreIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.consignmentStoreIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.consignmentStoreIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Every component registered here has its editability switched together through
            // componentEditable. A new input field must be added here to follow that switch.
            this.componentEditable.addComponent(this.addrNameTextField);
            this.componentEditable.addComponent(this.address1TextField);
            this.componentEditable.addComponent(this.address2TextField);
            this.componentEditable.addComponent(this.address3TextField);
            this.componentEditable.addComponent(this.address4TextField);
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
            this.componentEditable.addComponent(this.attnToTextField);
            this.componentEditable.addComponent(this.bookIdTextField);
            this.componentEditable.addComponent(this.bookIdLovButton);
            this.componentEditable.addComponent(this.campaignIdLovButton);
            this.componentEditable.addComponent(this.campaignIdTextField);
            this.componentEditable.addComponent(this.ccToTextField);
            this.componentEditable.addComponent(this.cityIdLovButton);
            this.componentEditable.addComponent(this.cityIdTextField);
            this.componentEditable.addComponent(this.countryIdLovButton);
            this.componentEditable.addComponent(this.countryIdTextField);
            this.componentEditable.addComponent(this.currIdComboBox);
            this.componentEditable.addComponent(this.currRateTextField);
            this.componentEditable.addComponent(this.custIdLovButton);
            this.componentEditable.addComponent(this.custIdTextField);
            this.componentEditable.addComponent(this.customerAddrLovButton);
            this.componentEditable.addComponent(this.custRefTextField);
            this.componentEditable.addComponent(this.daddrNameTextField);
            this.componentEditable.addComponent(this.daddress1TextField);
            this.componentEditable.addComponent(this.daddress2TextField);
            this.componentEditable.addComponent(this.daddress3TextField);
            this.componentEditable.addComponent(this.daddress4TextField);
            this.componentEditable.addComponent(this.dcityIdLovButton);
            this.componentEditable.addComponent(this.dcityIdTextField);
            this.componentEditable.addComponent(this.dcountryIdLovButton);
            this.componentEditable.addComponent(this.dcountryIdTextField);
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.dfaxTextField);
            this.componentEditable.addComponent(this.discChrTextField);
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.dphoneTextField);
            this.componentEditable.addComponent(this.dpostalcodeTextField);
            this.componentEditable.addComponent(this.dstateIdLovButton);
            this.componentEditable.addComponent(this.dstateIdTextField);
            this.componentEditable.addComponent(this.dzoneIdLovButton);
            this.componentEditable.addComponent(this.dzoneIdTextField);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.empIdLovButton2);
            this.componentEditable.addComponent(this.empIdTextField2);
            this.componentEditable.addComponent(this.faxTextField);
            this.componentEditable.addComponent(this.lumpsumDiscTextField);
            this.componentEditable.addComponent(this.markingLovButton);
            this.componentEditable.addComponent(this.markingTextField);
            this.componentEditable.addComponent(this.nameTextField);
            this.componentEditable.addComponent(this.ourRefTextField);
            this.componentEditable.addComponent(this.phoneTextField);
            this.componentEditable.addComponent(this.postalcodeTextField);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.ref1TextArea);
            this.componentEditable.addComponent(this.ref2TextArea);
            this.componentEditable.addComponent(this.ref3TextArea);
            this.componentEditable.addComponent(this.ref4TextArea);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.salescat1IdLovButton);
            this.componentEditable.addComponent(this.salescat1IdTextField);
            this.componentEditable.addComponent(this.salescat2IdLovButton);
            this.componentEditable.addComponent(this.salescat2IdTextField);
            this.componentEditable.addComponent(this.salescat3IdLovButton);
            this.componentEditable.addComponent(this.salescat3IdTextField);
            this.componentEditable.addComponent(this.saletypeIdLovButton);
            this.componentEditable.addComponent(this.saletypeIdTextField);
            this.componentEditable.addComponent(this.stateIdLovButton);
            this.componentEditable.addComponent(this.stateIdTextField);
            this.componentEditable.addComponent(this.taxFlgCheckBox);
            this.componentEditable.addComponent(this.taxIdComboBox);
            this.componentEditable.addComponent(this.termIdLovButton);
            this.componentEditable.addComponent(this.termIdTextField);
            this.componentEditable.addComponent(this.tradeIdLovButton);
            this.componentEditable.addComponent(this.tradeIdTextField);
            this.componentEditable.addComponent(this.transportIdLovButton);
            this.componentEditable.addComponent(this.transportIdTextField);
            this.componentEditable.addComponent(this.validityTextField);
            this.componentEditable.addComponent(this.vslIdLovButton);
            this.componentEditable.addComponent(this.vslIdTextField);
            this.componentEditable.addComponent(this.zoneIdLovButton);
            this.componentEditable.addComponent(this.zoneIdTextField);
            this.componentEditable.addComponent(this.consignmentFlgCheckBox);
            this.componentEditable.addComponent(this.consignmentStoreIdLovButton);
            this.componentEditable.addComponent(this.consignmentStoreIdTextField);
            this.componentEditable.addComponent(this.taxInvNoTextField);
            this.componentEditable.addComponent(this.amtSpellTextField);
            // These calls install EpbTableModel-based models. The casts to EpbTableModel further
            // down depend on them having run first. The assortment table gets the online variant;
            // the other tables get the offline one.
            EpbTableModel.intrudeTableWithOfflineDataModel(rnclineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rnclineKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rnclineBatchTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rncrefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rnctaxTable);
            // The toolbar is bound to the model installed on the line above, so it must come after
            // the intrude call.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            // The second argument is a string key checked against the home variable when a value
            // is rendered. The third is the formatter used for the value itself. The same key can
            // wrap different formatters, for example "SALEPRICE" is used with the unit-price,
            // line-total, tax, amount and line-number formatters.
            ConcealedRenderingConvertor salePriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "SALEPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "SALEPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "SALEPRICE", lineTotalTaxFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "SALEPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor amountConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "SALEPRICE", amountFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            // the line table and the kit table share the same convertors
            for (int i = 0; i <= 1; i++) {
                // With i = 0 this registers on the line table and with i = 1 on the kit table, so
                // both tables always carry identical column convertors. A column added for one
                // table here also applies to the other.
                EpbTableModel epbTableModel = i == 0 ? (EpbTableModel) rnclineTable.getModel() : (EpbTableModel) rnclineKitTable.getModel();
                epbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_PRICE_FLG"));
                epbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_QTY_FLG"));
                epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("RNCLINE", "LINE_TYPE"));
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("RNCLINE", "UNIT_WEIGHT_UOM"));

                // The single rnclineRenderingConvertor instance serves all these name columns and
                // is also reused by the assortment table.
                epbTableModel.registerRenderingConvertor("ACC_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STORE_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPT_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYCODE_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYZONE_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("HS_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR1_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR2_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR3_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR4_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR5_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_ID_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.rnclineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("EMP_NAME", this.rnclineRenderingConvertor);

                epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DO_DATE", dateFormattingRenderingConvertor);

                // Record keys and line numbers use the line-number formatter rather than a
                // quantity or amount format.
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("INV_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CRN_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CRNR_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);

                // Price and total columns go through concealed convertors, so their display
                // depends on the keys checked against the home variable, not only on the
                // formatter.
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
                // This runs once per loop pass, so each of the two models receives the parameters.
                registerParameters(epbTableModel);
            }

            // The batch table has its own name convertor and only a subset of the line-table
            // columns.
            EpbTableModel rnclineBatchEpbTableModel = (EpbTableModel) this.rnclineBatchTable.getModel();

            rnclineBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", this.rnclineBatchRenderingConvertor);
            rnclineBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", this.rnclineBatchRenderingConvertor);

            rnclineBatchEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            rnclineBatchEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            rnclineBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            rnclineBatchEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

            rnclineBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            rnclineBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            rnclineBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(rnclineBatchEpbTableModel);
            EpbTableModel rncrefEpbTableModel = (EpbTableModel) rncrefTable.getModel();
            rncrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            rncrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            rncrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            rncrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            rncrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            rncrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(rncrefEpbTableModel);
            // The assortment model is the online one installed above. Its LIST_PRICE is rendered
            // with the sale-price key, not the list-price key used in the line table.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", this.rnclineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.rnclineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("RNCLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", salePriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            // Tax amounts are all wrapped with the "SALEPRICE" amount convertor. The rates use the
            // tax-rate and currency-rate formatters.
            EpbTableModel rnctaxEpbTableModel = (EpbTableModel) rnctaxTable.getModel();
            rnctaxEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("REF_DATE", dateFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("OINV_REC_KEY", lineNumberFormattingRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("CURR_AMT", amountConcealedRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("AMT", amountConcealedRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("SRC_CURR_AMT", amountConcealedRenderingConvertor);
            rnctaxEpbTableModel.registerRenderingConvertor("SCR_AMT", amountConcealedRenderingConvertor);
            registerParameters(rnctaxEpbTableModel);
            // JTable picks a default renderer by column class, so the same renderer is set for
            // each class a column may report. A column whose class is not listed falls back
            // through its superclasses to the Object entry.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) this.rnclineTable.getModel());
            this.rnclineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.rnclineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.rnclineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.rnclineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.rnclineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.rnclineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.rnclineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The stock info table follows the line table's model. Rows are matched by "REC_KEY",
            // and its columns are shown in the listed order.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) this.rnclineTable.getModel(), stkInfoTable);
            ((InfoTableModel) this.stkInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) this.stkInfoTable.getModel()).registerColumnSequence(new String[]{
                "ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "INQC_QTY", "LINE_MSG"
            });
            // The cast relies on the intrude call above having installed an InfoTableModel on
            // stkInfoTable.
            registerParameters((InfoTableModel) this.stkInfoTable.getModel());

            // The title is derived from the home variable, so it reflects values copied or built
            // in preInit.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // These steps run in a fixed order. User UI properties are applied after triggers,
            // modules and editors are set up, and before input verifiers and UI customization.
            setupTriggers();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            customizeUI();

            EpbApplicationUtility.customizeSplitPane(rncmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
            // The returned map links each original child component to the panel that replaces it.
            // Looking up rnclineBatchTabbedPane assumes the tab pane was one of the replaced
            // children. If it was not, the null result throws, and the catch below reports it.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(rnclineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(rnclineBatchTabbedPane)).shrink();

        } catch (Throwable t) {
            // Any failure in this method is logged and shown but not rethrown, so the frame can
            // stay open with only part of this setup applied.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Holds the single stock-information loader; a new one replaces and interrupts the old one on
     * each state change.
     */
    private  InformationGetterThread informationGetterThread = null;

    /**
     * Each setting below is overwritten in customizeUI, where a missing setting becomes "N".
     */
    private String assortmentSetId = "Y";

    private String kititemSetId = "Y";

    /** Plu Price Setting */
    private String plupriceSetId = "N";

    /** Change Price Setting and Privilege */
    private String changePriceSetting = "N";

    /**
     * Stays true unless the CHANGEPRICE setting is "Y", and only then is it taken from the user's
     * privilege.
     */
    private boolean changePricePri = true;

    /** Docdate is picked up by system */
    private String docdateSysSetting = "N";

    /** Change Customer Price Setting */
    private String chgCustPriceSetting = "N";

    private OnlineCascadingModule rnclineOnlineCascadingModule;

    private OnlineCascadingModule rnclineBatchOnlineCascadingModule;

    private OnlineCascadingModule rnclineKitOnlineCascadingModule;

    private OnlineCascadingModule rncrefOnlineCascadingModule;

    private OnlineCascadingModule rnctaxOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;

    public BatchFunctionMenu batchFunctionMenu;

    private Rncmas componentBindingSource;

    public JTextField docIdTextField;

    public FunctionMenu functionMenu;

    public GeneralFunctionMenu generalFunctionMenu;

    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    public EpbTableToolBar rnclineBatchEpbTableToolBar;

    public EpbTableToolBar rnclineEpbTableToolBar;

    public EpbTableToolBar rnclineKitEpbTableToolBar;

    public JPanel rnclineKitPanel;

    public EpbTableToolBar rncrefEpbTableToolBar;

    public EpbTableToolBar rnctaxEpbTableToolBar;

    public JTabbedPane tabbedPane;

    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            // REC_KEY may be absent, which yields a null key and leads to a new document below; a
            // non-BigDecimal value would throw ClassCastException and be reported by the catch.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // The list from the map is used as is, so the add below writes into the caller's list
            // when that list is empty.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // An empty list gets the single key, so navigation always has at least one entry; when
            // REC_KEY is also null that entry is null.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The navigation list is filled before any branch, so the new, edit and view paths all
            // start with the same key list.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // No key means a blank document is opened instead of loading one.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            } else {
                // The key is passed as its string form; if synching fails the user sees a message
                // and falls back to a new document instead of showing stale data.
                final boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RNCN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                } else {
                    // EDITABLE defaults to false, so a caller that omits it opens the document
                    // read-only.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                    // Runs only after a successful synch; the new-document paths return before
                    // reaching it.
                    afterHeaderInitFinish();
                }
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Runs on every path, including failures, so the customer field always ends up focused
            // with its text selected.
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
    }

    /**
     * Shows menu items and toolbar buttons, then reads system and application settings into the
     * fields above; any failure is logged and shown, leaving the remaining fields at their
     * defaults.
     */
    private void customizeUI() {
        try {

            //customize menu item
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);

            //customize doc head tool bar button
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            //customize batch menu
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
            batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);

            //customize general menu
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.specialNoteMenuItem.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);

            ref1TextArea.setLineWrap(true);
            ref2TextArea.setLineWrap(true);
            ref3TextArea.setLineWrap(true);
            ref4TextArea.setLineWrap(true);

            // A missing ASSORTMENT setting counts as "N", which removes the assortment tab.
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }
            // A missing KITITEM setting counts as "N", which removes the kit-line tab.
            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = kititemSetId == null ? "N" : kititemSetId;
            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(rnclineKitPanel);
            }
            //checking for plu-item
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;

            changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
            changePriceSetting = changePriceSetting == null ? "N" : changePriceSetting;
            if ("Y".equals(changePriceSetting)) {
                // Checked against the home location at the time of this call; a later change of
                // home location does not re-run this check.
                changePricePri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "RNC", "CHANGEPRICE");
            }

            // With "Y", rollStateMachine locks the document date when editing a document that
            // already has an id.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;

            chgCustPriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGCUSTPRICE");
            chgCustPriceSetting = chgCustPriceSetting == null ? "N" : chgCustPriceSetting;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the cascading modules for each detail table, links the kit and batch modules to the
     * line module, and then hands the line, reference and tax modules to the header module.
     */
    private void setupModules() {
        try {
            // Every change to the line table's rows recalculates totals.
            rnclineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnclineTable.getModel(), rnclineEpbTableToolBar, applicationHomeVariable, "RNCLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRncline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRncline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRncline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRncline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void rowAdded() {
                    calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    calculateTotals(false);
                }

                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    // The super call comes first so the edited value is committed before totals
                    // are recalculated.
                    super.editingStopped(changeEvent);
                    calculateTotals(false);
                }
            };
            rnclineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnclineBatchTable.getModel(), rnclineBatchEpbTableToolBar, applicationHomeVariable, "RNCLINE_BATCH") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRnclineBatch(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRnclineBatch(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRnclineBatch(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRnclineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The kit table uses the same RNCLINE key as the main line table, but it is driven by
            // its own kit handlers.
            rnclineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnclineKitTable.getModel(), rnclineKitEpbTableToolBar, applicationHomeVariable, "RNCLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRnclineKit(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRnclineKit(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRnclineKit(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRnclineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Reference rows override no columnUpdated, so edits there trigger no extra handling.
            rncrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rncrefTable.getModel(), rncrefEpbTableToolBar, applicationHomeVariable, "RNCREF") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRncref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRncref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRncref(referenceColumnToValueMapping);
                }
            };
            rnctaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnctaxTable.getModel(), rnctaxEpbTableToolBar, applicationHomeVariable, "RNCTAX") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRnctax(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRnctax(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRnctax(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRnctax(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            // the kit-item and batch line models follow the line model
            rnclineOnlineCascadingModule.addAudience(rnclineKitOnlineCascadingModule);
            rnclineOnlineCascadingModule.addAudience(rnclineBatchOnlineCascadingModule);
            
            // Only the line, reference and tax modules are listed, so the header loads and clears
            // those directly.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{rnclineOnlineCascadingModule, rncrefOnlineCascadingModule, rnctaxOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // cleanUp runs before dispose so resources are released while the frame still
                    // exists.
                    RNCN.this.cleanUp();
                    RNCN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Rncline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Builds Rncline entities from the table's current rows, including unsaved
                    // edits, instead of reading from storage.
                    EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rncline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.SALES;
                }

                @Override
                public boolean doGeneralInput() {
                    // The lines are refreshed only when the general input finished; the "G" and
                    // "C" arguments tell refreshLine which source it is.
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");
                        refreshLine("G");
                    }
                    return isFinish;
                }

                @Override
                public boolean doCart() {
                    boolean isFinish = super.doCart();
                    if (isFinish) {
                        System.out.println("do cart successful.");
                        refreshLine("C");
                    }
                    return isFinish;
                }

                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first; the adjustments below depend on the state
                    // it sets up.
                    super.rollStateMachine(state);
                                        
                    // The date is locked only for editing a document that already has a non-blank
                    // id, so a new document still allows the date to be chosen.
                    if (docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }

                    // A non-empty header location becomes the home location and retitles the
                    // frame; an empty or null one keeps the current home location.
                    if (RNCN.this.componentBindingSource.getLocId() != null && !"".equals(RNCN.this.componentBindingSource.getLocId())) {
                        RNCN.this.applicationHomeVariable.setHomeLocId(RNCN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(RNCN.this, RNCN.this.applicationHomeVariable);
                    }

                    try {

                        // Stops any earlier loader so that two threads do not fill the info table
                        // at once.
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }

                        // The table is cleared before the new thread starts, so the old rows never
                        // mix with the new ones.
                        InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();

                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }

                @Override
                public boolean beforePrint() {
                    // Related information is brought up with "R" before printing; returning true
                    // always lets the print continue.
                    bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                @Override
                public boolean beforePost() {
                    // Same as printing but with "P", and posting always continues.
                    bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }
            };
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // Starts with an empty list and supplies the current line rows as targets each time
            // they are asked for.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rncline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                    // Reached only after a failure, so callers receive null rather than an empty
                    // list.
                    return null;
                }
            };
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Binds the session values the table model's queries use; call this before the model queries
     * so the values are in place.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

      /**
       * Passes the home charset, org, location, app code and user to the info model. Any failure
       * is logged and shown instead of being thrown.
       */
      private void registerParameters(final InfoTableModel infoTableModel){
        try{
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(java.lang.Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);            
            EpbExceptionMessenger.showExceptionMessage(t);
        }        
    }    

    /**
     * Registers cell editors for the line, kit line, batch and tax tables. Any failure stops the
     * remaining registrations and is logged and shown.
     */
    private  void setupEditors(){
        try{         
            // the line table and the kit line table get the same editors
            for (int i = 0; i <= 1; i++) {
                EpbTableModel lineEpbTableModel;
                if (i == 0) {
                    lineEpbTableModel = (EpbTableModel) rnclineTable.getModel();
                } else {
                    lineEpbTableModel = (EpbTableModel) rnclineKitTable.getModel();
                }                                                
                AnalysisLovTextField analysisLovTextField;
                lineEpbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("RNCLINE", "LINE_TYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("RNCLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASSALESNOSTATUS", applicationHomeVariable));
                // The third argument names a column of the same row, so the UOM list depends on
                // that row's STK_ID.
                lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable,"STK_ID"));
                lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR1",
                  new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));                
                lineEpbTableModel.registerEditorComponent("STKATTR2",
                  new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));  
                lineEpbTableModel.registerEditorComponent("STKATTR3", 
                  new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));  
                lineEpbTableModel.registerEditorComponent("STKATTR4",
                  new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));  
                lineEpbTableModel.registerEditorComponent("STKATTR5",
                  new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));  
                lineEpbTableModel.registerEditorComponent("STORE_ID",
                  new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));  
                lineEpbTableModel.registerEditorComponent("TAX_ID", 
                  new GeneralLovTextField("OUTPUTTAX", applicationHomeVariable));                          
                // The same local variable is reused, but each ANA_ID column is registered with a
                // new field instance.
                analysisLovTextField = new AnalysisLovTextField("GLANAID01", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID1",
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID02", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID2", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID03", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID3", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID04", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID4", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID05", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID5", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID06", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID6", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID07", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID7", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID08", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID8", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID09", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID9", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID10", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID10",
                  analysisLovTextField);
                lineEpbTableModel.registerEditorComponent("REF_STK_ID",
                   new  CompoundLovTextField("STKMASCUST", applicationHomeVariable, "STK_ID", "custId", componentBindingSource) );
            }            
            final EpbTableModel solineBatchEpbTableModel = (EpbTableModel) this.rnclineBatchTable.getModel();
            // The batch table gets only the UOM editor; its other columns keep the model's default
            // editing.
            solineBatchEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable,"STK_ID"));
            final EpbTableModel rnctaxEpbTableModel = (EpbTableModel) this.rnctaxTable.getModel();
            // TAX_SIGN can only be picked as "+" or "-" through this combo box.
            final javax.swing.JComboBox taxSignJComboBox = new javax.swing.JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");                                    
            rnctaxEpbTableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            rnctaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));                                    
            rnctaxEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("OUTPUTTAX", applicationHomeVariable));                                    
            rnctaxEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
        }catch(java.lang.Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Everything is in one try block. If one step throws, the steps after it are skipped,
     * including the thread interrupt and the info model clean-up.
     */
    private void cleanUp(){
        try{            
            rnclineRenderingConvertor.close();
            rnclineBatchRenderingConvertor.close();    
            ((EpbTableModel)rncrefTable.getModel()).cleanUp();
            ((EpbTableModel)rnclineBatchTable.getModel()).cleanUp();
            ((EpbTableModel)rnclineKitTable.getModel()).cleanUp();
            ((EpbTableModel)rnclineTable.getModel()).cleanUp();
            ((EpbTableModel)rnctaxTable.getModel()).cleanUp();
            // The thread may never have been started. interrupt only signals it and does not wait
            // for it to finish.
            if(informationGetterThread != null){
                informationGetterThread.interrupt();
            }
            ((InfoTableModel)stkInfoTable.getModel()).cleanUp();
        }catch(java.lang.Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);            
            EpbExceptionMessenger.showExceptionMessage(t);            
        }	
    }

    /**
     * The line and kit line tables share doColumnUpdated and differ only in the model passed.
     * Errors are logged and shown rather than thrown.
     */
    private void doColumnUpdatedForRncline(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, newValue, currentColumnToValueMapping, (EpbTableModel) rnclineTable.getModel());
        } catch (java.lang.Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doColumnUpdatedForRnclineKit(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, newValue, currentColumnToValueMapping, (EpbTableModel) rnclineKitTable.getModel());
        } catch (java.lang.Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Keeps STK_QTY, UOM_QTY and UOM_RATIO consistent after a single cell edit in the batch table.
     * Errors are logged and shown here, not passed back to the table model.
     */
    private void doColumnUpdatedForRnclineBatch(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) rnclineBatchTable.getModel();
            // Work on a copy so the caller's map stays unchanged; the table only sees the new
            // values once setRow is called.
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            BigDecimal uomRatio;
            BigDecimal stkQty;
            // Editing STK_QTY recomputes UOM_RATIO from the row's values and leaves STK_QTY as
            // entered.
            if ("STK_QTY".equals(columnName)) {
                uomRatio = getRnclineBatchUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", newValue);
                // Order matters here: UOM_RATIO is stored in the map before getRnclineBatchStkQty
                // reads it. Otherwise STK_QTY would be derived from the old ratio.
                uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                stkQty = getRnclineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                stkQty = getRnclineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                stkQty = getRnclineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                // Any other column is ignored and setRow is not called, so the row keeps its
                // values.
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (java.lang.Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Reacts to a changed cell in the document line table: recalculates dependent values such as
    // discounts, net prices and totals, and refreshes product, stock attribute and store details.
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // The handler works on a copy of the row's values, and each branch writes the whole
            // copy back with setRow. If an exception is thrown before setRow, the table row keeps
            // its previous values.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Lookup columns such as account, department, delivery, HS, employee, assortment and
            // project copy the edited value into the matching name column and store the row
            // unchanged otherwise.
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // The discount number is derived from the text first, because the net price is
                // computed from it and the totals from the net price.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYCODE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYCODE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYTYPE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYZONE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // Changing the line type drops every item-specific value. Quantities and ratio go
                // back to 1, and weight and volume go back to 0, so the totals recalculated below
                // use neutral values.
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
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                // The retail net price is derived after the reset and before the totals, so the
                // totals use it.
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("NET_PRICE".equals(columnName)) {
                // This is the reverse of the LIST_PRICE and DISC_CHR path. The net price is taken
                // as typed, and the discount is derived back from it.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // The discount text is rebuilt from the derived number as a percentage. For
                // example, 12.5 becomes "12.5%". A null discount clears the text instead of
                // producing "null%".
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // The typed value is kept as the name, so it stays visible until a stock master is
                // found, which then overwrites it.
                columnToValueMapping.put("NAME", value);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());

                    // Attribute values are cleared because they belonged to the previous item. The
                    // ids come from the stock master and the names are filled in after the branch.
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

                    // The default store depends on both the stock and the customer id typed in the
                    // header field.
                    String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId(), custIdTextField.getText());
                    columnToValueMapping.put("STORE_ID", defStoreId);
                    columnToValueMapping.put("STORE_NAME", getStoreName(defStoreId));

                    // The weight is formatted with the shared line number format, and grouping
                    // commas are stripped so BigDecimal can parse it. For example, if the format
                    // gives two decimals, 1234.5678 becomes "1,234.57" and is stored as 1234.57. A
                    // missing weight is stored as 0 rather than null.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    // When the stock has a secondary UOM, the line uses it. UOM_RATIO is put into
                    // the map before getStkQty is called, so the stock quantity is derived from
                    // the new ratio and not from the ratio left by the previous item.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getSuomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getSuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                    // Account and tax depend on the document date in the header. A null result
                    // leaves ACC_ID, TAX_ID and TAX_RATE null.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    // Prices are fetched only after UOM, ratio, quantity, store and tax have been
                    // written, so the price lookup reads the values for the new item. MIN_PRICE,
                    // PB_CODE and PB_PRICE come from the same bean as the list and net prices.
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                } else {
                    // When no stock master matches the entered STK_ID, the line becomes a manual
                    // line "M". Attribute ids, codes and names are cleared to empty strings, and
                    // account, tax and price book values are reset. NAME keeps the typed value
                    // only until it is blanked here.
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

                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");

                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);

                }
                // 添加顯示單身對應的名稱
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);

            } else if ("NAME".equals(columnName)) {
                // Line type and PLU are touched only when the line has no stock id. A null line
                // type counts as "S", so it is switched to "M". A "T" line keeps its type.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                    BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_QTY");
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY directly derives the ratio back from the quantities instead of
                // recalculating STK_QTY.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // When the QTYPRICE application setting is "Y", a quantity change re-runs the
                // price lookup so quantity-based prices apply. With any other value, the existing
                // prices are kept and only totals change.
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);


            } else if ("STORE_ID".equals(columnName)) {
                // Store changes refresh related line information using the stored row.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                // The tax rate follows the chosen tax id, and totals are recalculated with the new
                // rate.
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A new UOM takes its default ratio, and STK_QTY is recomputed from that ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // A UOM change re-prices the line only when the stock's UomContFlg is "Y".
                // Otherwise only the ratio, quantity and totals change.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // A change to UOM_QTY or UOM_RATIO recomputes STK_QTY from both before any
                // re-pricing.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // 如果選擇的不是銷貨條碼， 則不該系統的STK_ID
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    // An empty PLU_ID skips the lookup. The attribute names, retail price, totals
                    // and setRow still run, so the row is refreshed with its current values.
                    PluBean pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // The PLU is applied only when it resolves to a non-empty stock id. Otherwise
                    // the typed PLU_ID stays and no item fields are filled.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty new PLU id is preferred over the looked-up PLU id, and a
                        // null PLU id is stored as "". For example, PLU "A" with new PLU "B" is
                        // stored as "B".
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : (pluBean.getPluId() == null ? "" : pluBean.getPluId()));
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        //增加明细资料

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

                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId(), custIdTextField.getText());
                        columnToValueMapping.put("STORE_ID", defStoreId);
                        columnToValueMapping.put("STORE_NAME", getStoreName(defStoreId));

                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
                        if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getSuomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getSuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), pluBean.getStkId(), pluBean.getUomId(), pluBean.getSuomId());
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDateDatePicker.getDate());
                        columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                        SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                        columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());

                        //带出商品对应的客户的条码
                        String stkId = pluBean.getStkId();
                        String custId = custIdTextField.getText();
                        // Only the customer reference for this stock, organisation and typed
                        // customer is used, taking the row with the highest REC_KEY. If none
                        // exists, REF_STK_ID keeps whatever value the row already had.
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), custId}));
                        if (stkmasCusts != null && !stkmasCusts.isEmpty()) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            String refStkId = stkmasCust.getStkIdCust();
                            columnToValueMapping.put("REF_STK_ID", refStkId);
                        }
                    }
                }
                // 添加顯示單身對應的名稱
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                // 添加對保留屬性的處理
            } else if ("STKATTR1".equals(columnName)) {
                // Attribute changes re-price the line only when plupriceSetId is "Y". It starts as
                // "N". Unlike the item and quantity paths, these branches do not update MIN_PRICE
                // and do not recalculate totals.
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr1Name(columnToValueMapping);
                // After an attribute changes, the PLU is brought up again from the updated
                // attribute values before the row is stored.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            // Any failure, including an Error, is logged and shown to the user instead of
            // propagating to the table listener.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForRncline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;

            // A null map or a REC_KEY that is not a BigDecimal returns before cleanUp, so the
            // table keeps its previous rows rather than being emptied.
            if (mainKey == null) return;
            EpbTableModel model = (EpbTableModel) rnclineTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCLINE",
                    new String[]{"LINE_NO","LINE_REF","LINE_TYPE","PLU_ID","STK_ID","NAME","MODEL","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","LIST_PRICE","DISC_CHR","NET_PRICE","COST_PRICE","MIN_PRICE","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","EXP_DLY_DATE","REF_STK_ID","STORE_ID","STORE_ID AS STORE_NAME","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","COMPLETE_FLG","CRNR_QTY","CRN_QTY","TAX_ID","TAX_RATE","ACC_ID","ACC_ID AS ACC_NAME","KIT_QTY_FLG","KIT_PRICE_FLG","HS_ID","HS_ID AS HS_NAME","DLYTYPE_ID","DLYTYPE_ID AS DLYTYPE_NAME","DLYCODE_ID","DLYCODE_ID AS DLYCODE_NAME","DLY_DESC","DLYZONE_ID","DLYZONE_ID AS DLYZONE_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","DEPT_ID","DEPT_ID AS DEPT_NAME","ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","REF1","REF2","REF3","REF4","REMARK","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DOC_ID","MAIN_REC_KEY","MAS_REC_KEY","REF_REC_KEY","REC_KEY","TIME_STAMP","STKATTR1 AS STKATTR1_NAME","STKATTR2 AS STKATTR2_NAME","STKATTR3 AS STKATTR3_NAME","STKATTR4 AS STKATTR4_NAME","STKATTR5 AS STKATTR5_NAME","INV_QTY","DISC_NUM","ORI_REC_KEY","LINE_TAX","LINE_TOTAL","LINE_TOTAL_AFTDISC","LINE_TOTAL_NET","UOM AS UOM_NAME","UOM_ID AS UOM_ID_NAME","ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","TRN_COST_PRICE","SRC_DOC_DATE","DO_DATE","PB_CODE","PB_PRICE","RETAIL_NET_PRICE","EMP_ID","EMP_ID AS EMP_NAME","LINE_TOTAL_WITH_TAX"},
                    new String[]{"MAS_REC_KEY", "\bREF_REC_KEY IS NULL"},
                    new String[]{"=", null},
                    new Object[]{mainKey, null},
                    null,
                    null,
                    new String[]{"LINE_NO, REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            // Every failure is logged at the globally configured level and shown to the user,
            // rather than propagated to the caller.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Loads the component rows of a kit line into the kit table.
     */
    private void doFactualQueryForRnclineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Kit rows load unless the kit setting is exactly "N". It starts as "Y".
            if (kititemSetId.equals("N")) {
                return;
            }
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY")
                            : null;

            java.math.BigDecimal refKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;

            // When a map is present, STK_QTY must be non-null, or toString throws into the catch
            // below. Thousands separators are stripped before parsing, so "1,200" becomes 1200.
            java.math.BigDecimal itemStkQty = referenceColumnToValueMapping == null
                    ? java.math.BigDecimal.ONE
                    : new BigDecimal(referenceColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));

            // Both keys must be BigDecimal. A missing or differently typed key skips the query and
            // leaves the kit table as it was, because the skip happens before cleanUp.
            if (mainKey == null || refKey == null) return;
            EpbTableModel model = (EpbTableModel) rnclineKitTable.getModel();
            model.cleanUp();
            // Each kit row's TOTAL_QTY is its own STK_QTY multiplied by the parent line's
            // quantity. For example, 3 per kit on a parent of 1200 gives 3600. Without a map the
            // multiplier is 1.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCLINE",
                    new String[]{"LINE_NO","LINE_REF","LINE_TYPE","PLU_ID","STK_ID","NAME","MODEL","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","LIST_PRICE","DISC_CHR","NET_PRICE","COST_PRICE","MIN_PRICE","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","EXP_DLY_DATE","REF_STK_ID","STORE_ID","STORE_ID AS STORE_NAME","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","COMPLETE_FLG","CRNR_QTY","CRN_QTY","TAX_ID","TAX_RATE","ACC_ID","ACC_ID AS ACC_NAME","KIT_QTY_FLG","KIT_PRICE_FLG","HS_ID","HS_ID AS HS_NAME","DLYTYPE_ID","DLYTYPE_ID AS DLYTYPE_NAME","DLYCODE_ID","DLYCODE_ID AS DLYCODE_NAME","DLY_DESC","DLYZONE_ID","DLYZONE_ID AS DLYZONE_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","DEPT_ID","DEPT_ID AS DEPT_NAME","ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","REF1","REF2","REF3","REF4","REMARK","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DOC_ID","MAIN_REC_KEY","MAS_REC_KEY","REF_REC_KEY","REC_KEY","TIME_STAMP","STKATTR1 AS STKATTR1_NAME","STKATTR2 AS STKATTR2_NAME","STKATTR3 AS STKATTR3_NAME","STKATTR4 AS STKATTR4_NAME","STKATTR5 AS STKATTR5_NAME","INV_QTY","DISC_NUM","ORI_REC_KEY","LINE_TAX","LINE_TOTAL","LINE_TOTAL_AFTDISC","LINE_TOTAL_NET","UOM AS UOM_NAME","UOM_ID AS UOM_ID_NAME","ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","(STK_QTY * " + itemStkQty + ") AS TOTAL_QTY","SRC_DOC_DATE","DO_DATE","PB_CODE","PB_PRICE","RETAIL_NET_PRICE","EMP_ID","EMP_ID AS EMP_NAME","LINE_TOTAL_WITH_TAX"},
                    new String[]{"MAIN_REC_KEY","REF_REC_KEY","\bREF_REC_KEY IS NOT NULL"},
                    new String[]{"=", "=", null},
                    new Object[]{mainKey, refKey, null},
                    null,
                    null,
                    new String[]{"LINE_NO, REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Loads the batch rows of the selected line.
     */
    private void doFactualQueryForRnclineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;
            
            if (mainKey == null) return;
            EpbTableModel model = (EpbTableModel) rnclineBatchTable.getModel();
            model.cleanUp();
            // Batch rows hang off the selected line by MAS_REC_KEY and are ordered by LINE_NO
            // alone.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCLINE_BATCH",
                    new String[]{"LINE_NO","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","REF1","REF2","REF3","REF4","REMARK","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","TIME_STAMP","UOM AS UOM_NAME","UOM_ID AS UOM_ID_NAME"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{mainKey},
                    null,
                    null,
                    new String[]{"LINE_NO"},
                    new boolean[]{true});
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Loads the reference rows of the selected document, after first refreshing its assortment
     * summary.
     */
    private void doFactualQueryForRncref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;
            
            if (mainKey == null) return;
            // The assortment summary is refreshed from the same map before the reference rows. It
            // applies its own setting check and key check.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel model = (EpbTableModel) rncrefTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCREF",
                    new String[]{"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","TIME_STAMP"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{mainKey},
                    null,
                    null,
                    new String[]{"LINE_NO, REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Builds a grouped summary of the document's assortment lines, keyed on the document's REC_KEY
     * matched against RNCLINE.MAIN_REC_KEY.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
           // The assortment summary loads unless the assortment setting is exactly "N".
           if (assortmentSetId.equals("N")) {
                return;
            }
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;
            
            if (mainKey == null) return;
            EpbTableModel model = (EpbTableModel) assortmentTable.getModel();
            model.cleanUp();
            
            // Lines are grouped per stock, attribute, UOM, price and store within the document.
            // Only lines with a non-empty ASSORTMENT_ID that matches an ASSORTMENT row are
            // included. STKATTR2 is neither selected nor grouped, so lines differing only in that
            // attribute merge into one row.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.COST_PRICE AS COST_PRICE, A.MIN_PRICE AS MIN_PRICE, A.STORE_ID AS STORE_ID, A.STORE_ID AS STORE_NAME, A.MAIN_REC_KEY AS MAIN_REC_KEY FROM RNCLINE A, ASSORTMENT B WHERE A.MAIN_REC_KEY = "+ mainKey+" AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) " +
                "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID " +
                "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, " +
                "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, " +
                "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.COST_PRICE, A.MIN_PRICE, A.STORE_ID ";
            
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Returns the line columns the user may edit. The list grows with the UOM-ratio, price-change
     * and list-price settings. On any failure the error is logged and shown, and an empty array is
     * returned, making every column read-only.
     */
    private String[] doGetFactualEditableColumnsForRncline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] cEquals = {"ACC_ID", "ANA_ID1", "ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","DEPT_ID","DLY_DESC","DLYCODE_ID","DLYTYPE_ID","DLYZONE_ID","EXP_DLY_DATE","HS_ID","KIT_PRICE_FLG","KIT_QTY_FLG","LINE_NO","LINE_REF","LINE_TYPE","MODEL","NAME","PLU_ID","PROJ_ID","REF_STK_ID","REF1","REF2","REF3","REF4","REMARK","SRN_ID","STK_ID","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","STORE_ID","TAX_ID","UNIT_WEIGHT","UNIT_WEIGHT_UOM","UOM","UOM_QTY","ASSORTMENT_ID","EMP_ID","VOLUMN"};
            // A copy of the home variable is made so that switching the app code to STKMAS for
            // this lookup leaves the frame's own applicationHomeVariable untouched.
            ApplicationHomeVariable v = new ApplicationHomeVariable();
            com.solrolin.epbbns.util.EpbBeansUtility.copyContent(applicationHomeVariable, v);
            v.setHomeAppCode("STKMAS");
            String listpricechg = com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(v, "SLISTPRICE");
            String disableUomRatio = com.solrolin.epbett.util.EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");

            // The base list of 53 columns is returned unchanged only when UOM ratio editing is
            // disabled, price change is switched on and the user lacks the price privilege. Every
            // other combination goes through the else branch.
            if ("Y".equals(disableUomRatio) && "Y".equals(changePriceSetting) && !changePricePri) {

            } else {
                // This copy means the additions below never write into the array literal declared
                // above.
                cEquals = Arrays.copyOf(cEquals, cEquals.length);
                // Only an exact "N" adds the ratio and stock quantity columns. A null or any other
                // value leaves them read-only, the same as "Y".
                if ("N".equals(disableUomRatio)) {
                    cEquals = Arrays.copyOf(cEquals, cEquals.length + 2);
                    cEquals[cEquals.length - 2] = "UOM_RATIO";
                    cEquals[cEquals.length - 1] = "STK_QTY";
                }
                // With price change switched on, price columns are added only when the privilege
                // is held. Without it, no price column becomes editable. With the setting off,
                // price columns are added regardless of the privilege.
                if ("Y".equals(changePriceSetting)) {
                    if (changePricePri) {
                        // The list-price flag is read from STKMAS settings, not this
                        // application's. "Y" adds LIST_PRICE ahead of the discount and net price;
                        // anything else adds only the discount and net price. The longest result
                        // is 53 + 2 + 3 = 58 columns.
                        if ("Y".equals(listpricechg)) {
                            cEquals = Arrays.copyOf(cEquals, cEquals.length + 3);
                            cEquals[cEquals.length - 3] = "LIST_PRICE";
                            cEquals[cEquals.length - 2] = "DISC_CHR";
                            cEquals[cEquals.length - 1] = "NET_PRICE";
                        } else {
                            cEquals = Arrays.copyOf(cEquals, cEquals.length + 2);
                            cEquals[cEquals.length - 2] = "DISC_CHR";
                            cEquals[cEquals.length - 1] = "NET_PRICE";
                        }
                    }
                } else {
                    if ("Y".equals(listpricechg)) {
                        cEquals = Arrays.copyOf(cEquals, cEquals.length + 3);
                        cEquals[cEquals.length - 3] = "LIST_PRICE";
                        cEquals[cEquals.length - 2] = "DISC_CHR";
                        cEquals[cEquals.length - 1] = "NET_PRICE";
                    } else {
                        cEquals = Arrays.copyOf(cEquals, cEquals.length + 2);
                        cEquals[cEquals.length - 2] = "DISC_CHR";
                        cEquals[cEquals.length - 1] = "NET_PRICE";
                    }
                }
                return cEquals;
            }
            return cEquals;
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
        return new String[]{};
    }

    /**
     * Kit rows share the main line table's editable columns and settings.
     */
    private String[] doGetFactualEditableColumnsForRnclineKit(Map<String, Object> referenceColumnToValueMapping) {
        return doGetFactualEditableColumnsForRncline(referenceColumnToValueMapping);
    }

    private String[] doGetFactualEditableColumnsForRnclineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            
            // Batch rows allow ratio and stock quantity edits unconditionally, whatever the UOM
            // ratio setting is for the main lines.
            return new String[]{"BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","LINE_NO","REF1","REF2","REF3","REF4","REMARK","SRN_ID","STK_QTY","UOM","UOM_QTY","UOM_RATIO"};
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
        return new String[]{};
    }

    private String[] doGetFactualEditableColumnsForRncref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "LINE_REF", "REF1","REF2","REF3","REF4","REMARK"};
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
        return new String[]{};
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRncline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both parent keys come from the header REC_KEY, so the line hangs directly off the
            // header.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary negative key is taken from the current time in milliseconds. Rows
            // created within the same millisecond share it.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String lineType = "S";
            // The line number is derived from the LINE_NO values already in the line table.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rnclineTable, "LINE_NO");
            final BigDecimal uomQty = new BigDecimal("1");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("1");
            final BigDecimal unitWeight = new BigDecimal("0");
            final String unitWeightUom = "Kg";
            final BigDecimal volumn = new BigDecimal("0");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            final BigDecimal costPrice = new BigDecimal("0");
            final BigDecimal minPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            // The DiscFormat setting decides the starting discount. Only "B" gives 100%; null,
            // empty or any other value gives 0%.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            // The store defaults from the home location, and its name is looked up at once so the
            // row shows both.
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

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
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("MIN_PRICE", minPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            // Every failure is logged and shown to the user, and an empty map is returned. Callers
            // therefore get no defaults rather than an exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRnclineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // A kit row inherits both parent keys from the item line, and REF_REC_KEY points at
            // that line's REC_KEY.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            final BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // LINE_NO may arrive as formatted text such as "1,000". The commas are stripped before
            // parsing, and a null value stays null.
            final BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));

            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String lineType = "S";
            // Kit line numbers are numbered per item line, using the parent key and the parent
            // line number.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(rnclineKitTable, "LINE_NO", refRecKey, itemLineNo);
            final BigDecimal uomQty = new BigDecimal("1");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("1");
            final BigDecimal unitWeight = new BigDecimal("0");
            final String unitWeightUom = "Kg";
            final BigDecimal volumn = new BigDecimal("0");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            final BigDecimal costPrice = new BigDecimal("0");
            final BigDecimal minPrice = new BigDecimal("0");

            String discChr;
            BigDecimal discNum;
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REF_REC_KEY", refRecKey);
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
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("MIN_PRICE", minPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRnclineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            // The batch row's MAS_REC_KEY is the item line's REC_KEY, while MAIN_REC_KEY is passed
            // through from that line.
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rnclineBatchTable, "LINE_NO");
            // UOM fields are copied from the item line. Missing quantities and ratio become zero
            // and missing codes stay null; names are then looked up for both codes.
            final String uom = referenceColumnToValueMapping.get("UOM") == null ? null : (String) referenceColumnToValueMapping.get("UOM");
            final BigDecimal uomQty = referenceColumnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("UOM_QTY");
            final String uomId = referenceColumnToValueMapping.get("UOM_ID") == null ? null : (String) referenceColumnToValueMapping.get("UOM_ID");
            final BigDecimal uomRatio = referenceColumnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("UOM_RATIO");
            final BigDecimal stkQty = referenceColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("STK_QTY");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRncref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Reference rows attach directly to the header, with both parent keys set from its
            // REC_KEY.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rncrefTable, "LINE_NO");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private void doFactualQueryForRnctax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Nothing is queried unless the header REC_KEY is a BigDecimal. A null map, a missing
            // key or another type returns early and leaves the table as it was.
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) rnctaxTable.getModel();
            // The table is cleared before the SQL is built. If assembly then yields null, the
            // table stays empty.
            epbTableModel.cleanUp();

            final String[] columnNames = {"ACC_ID", "ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "AMT", "SRC_CURR_AMT", "SRC_AMT", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4", "REMARK", "REC_KEY", "MAS_REC_KEY", "MAIN_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "OINV_REC_KEY",};
            // Rows are selected by MAS_REC_KEY equal to the header key and ordered by REC_KEY
            // using the flag given with it.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("RNCTAX", columnNames, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String[] doGetFactualEditableColumnsForRnctax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // AMT, SRC_AMT, TAX_RATE and the keys are left out of this list. They are only set by
            // the recalculations in the column-update handler.
            return new String[]{"ACC_ID", "ACC_NAME", "CURR_AMT", "CURR_ID", "CURR_RATE", "DESCRIPTION", "REF_DATE", "SRC_CURR_AMT", "TAX_ID", "TAX_INV_NO", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4", "TAX_REF", "TAX_SIGN", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }

    private void doColumnUpdatedForRnctax(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) rnctaxTable.getModel();
            // Changes are made on a copy of the row and written back as a whole with setRow. The
            // caller's map is never changed.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // The account name is filled into the copied map before the row is written back.
            if ("ACC_ID".equals(columnName)) {
                getAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                final BigDecimal taxRate = getRnctaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                final BigDecimal currRate = getRnctaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                final BigDecimal amt = getRnctaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                final BigDecimal srcAmt = getRnctaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                final BigDecimal amt = getRnctaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                final BigDecimal srcAmt = getRnctaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                final BigDecimal amt = getRnctaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                final BigDecimal srcAmt = getRnctaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_INV_NO".equals(columnName)) {
                // When the tax invoice number is cleared, the invoice key is cleared with it so
                // the link does not outlive the number.
                final String taxInvNo = columnToValueMapping.get("TAX_INV_NO") == null ? "" : (String) columnToValueMapping.get("TAX_INV_NO");
                if (taxInvNo.equals("")) {
                    columnToValueMapping.put("OINV_REC_KEY", null);
                }
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRnctax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY take the header's REC_KEY, because the reference
            // row passed in is the header itself.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A new row gets a temporary negative key from the clock. For example, 1700000000000
            // ms becomes -1700000000000, which keeps it apart from positive stored keys. Two rows
            // created within the same millisecond get the same key.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String accId = (String) referenceColumnToValueMapping.get("CUST_ID");
            final String accName = (String) referenceColumnToValueMapping.get("NAME");
            final String taxId = (String) referenceColumnToValueMapping.get("TAX_ID");
            final BigDecimal taxRate = (BigDecimal) referenceColumnToValueMapping.get("TAX_RATE");
            final String orgId = applicationHomeVariable.getHomeOrgId();

            String currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            // A null or empty CURR_ID falls back to the home currency of the home org. This
            // default also makes the home-currency comparisons below take their first branch.
            if (currId == null || currId.length() == 0) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            }

            BigDecimal currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            // A missing rate is fetched as the sales rate for today, not for the document date,
            // even though REF_DATE below uses the document date.
            if (currRate == null) {
                currRate = EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, new Date());
            }

            final BigDecimal currAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_TAX");
            final BigDecimal srcCurrAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_NET");
            // New tax lines always start with a minus sign.
            Character taxSign = new Character('-');

            // AMT is left unset when either the rate or TOTAL_TAX is missing. The row then carries
            // no home tax amount until CURR_ID, CURR_RATE or CURR_AMT is edited.
            if (currRate != null && currAmt != null) {
                // AMT takes TOTAL_TAX unchanged only when the currency equals the home currency of
                // the home org. The home currency is looked up again here, not reused from the
                // defaulting step above.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    columnToValueMapping.put("AMT", currAmt);
                } else if (srcCurrAmt != null && taxRate != null) {
                    // For a foreign currency the home tax is recomputed from the net amount rather
                    // than converted from TOTAL_TAX, and it is rounded twice. For example,
                    // TOTAL_NET 100 at rate 7.8 gives home net 780; a TAX_RATE of 5 then gives 780
                    // × 5 × 0.01 = 39 as AMT.
                    final BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    final BigDecimal homeTotalTax = Calculator.getHomeRoundedValue(orgId, homeTotalNet.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    columnToValueMapping.put("AMT", homeTotalTax);
                }
            }

            // SRC_AMT follows the same rule as AMT. It is the net amount, either as is in the home
            // currency or converted and rounded to the home currency.
            if (currRate != null && srcCurrAmt != null) {
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                } else {
                    final BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    columnToValueMapping.put("SRC_AMT", homeTotalNet);
                }
            }

            // TAX_REF is copied from the customer whose CUST_ID matches ACC_ID within the home
            // org. When no customer matches, TAX_REF stays unset.
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ?", Arrays.asList(new Object[]{orgId, accId}));
            if (customer != null) {
                columnToValueMapping.put("TAX_REF", customer.getTaxRef());
            }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ACC_ID", accId);
            columnToValueMapping.put("ACC_NAME", accName);
            columnToValueMapping.put("TAX_ID", taxId);
            columnToValueMapping.put("TAX_RATE", taxRate);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("CURR_AMT", currAmt);
            columnToValueMapping.put("SRC_CURR_AMT", srcCurrAmt);
            columnToValueMapping.put("TAX_SIGN", taxSign);
            // REF_DATE is taken from the header date picker as it is at the moment the line is
            // created.
            columnToValueMapping.put("REF_DATE", docDateDatePicker.getDate());
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds a new header with defaults taken from the home organisation, location, user, employee
     * and department. It starts with status 'A', today's document and delivery dates, the home
     * currency at rate 1, no lump-sum discount, and both flags set to 'N'.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Rncmas rncmas = new Rncmas();

        //Set default fields to some initial value, if needed
        rncmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rncmas.setLocId(applicationHomeVariable.getHomeLocId());
        rncmas.setStatusFlg(new Character('A'));
        rncmas.setUserId(applicationHomeVariable.getHomeUserId());
        rncmas.setDocDate(new Date(System.currentTimeMillis()));
        rncmas.setDlyDate(new Date(System.currentTimeMillis()));
        rncmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        rncmas.setCurrRate(new BigDecimal("1"));

        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        // Any DiscFormat setting other than "B", including a missing one, means the discount is
        // stored as the amount taken off, so 0% means no discount. Under "B" it is stored as the
        // net percentage, so 100% means no discount.
        if (setId == null || "".equals(setId) || !"B".equals(setId)) {
            rncmas.setDiscChr("0%");
            rncmas.setDiscNum(new BigDecimal("0"));
        } else { //B: discount given as the net percentage
            rncmas.setDiscChr("100%");
            rncmas.setDiscNum(new BigDecimal("100"));
        }

        rncmas.setLumpsumDisc(new BigDecimal("0"));
        rncmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rncmas.setDeptId(applicationHomeVariable.getHomeDeptId());


        rncmas.setConsignmentFlg(new Character('N'));
        rncmas.setTtCompletFlg(new Character('N'));

        return rncmas;
    }

    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Missing values are read as "" so the equals checks below never meet a null; the map
            // is both read and updated in place.
            String PLU_ID = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String STK_ID = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String STKATTR1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String STKATTR2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String STKATTR3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String STKATTR4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String STKATTR5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            if (PLU_ID != null && !"".equals(PLU_ID)){
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), PLU_ID, "N");
                // Fast path: the PLU lookup result is accepted only when its stock id is empty and
                // equals the row's STK_ID (so STK_ID must be empty too) and every attribute
                // matches; an attribute of "*" on the row is compared as an empty string.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && STK_ID.equals(pluBean.getStkId())
                    && (STKATTR1.equals("*") ? "":STKATTR1).equals(pluBean.getStkattr1())
                    && (STKATTR2.equals("*") ? "":STKATTR2).equals(pluBean.getStkattr2())
                    && (STKATTR3.equals("*") ? "":STKATTR3).equals(pluBean.getStkattr3())
                    && (STKATTR4.equals("*") ? "":STKATTR4).equals(pluBean.getStkattr4())
                    && (STKATTR5.equals("*") ? "":STKATTR5).equals(pluBean.getStkattr5())
                ){
                    // When the lookup reports a replacement PLU id, it overwrites PLU_ID in the
                    // map; a null replacement leaves the entry untouched, and in both cases the
                    // STK_ID fallback below is skipped.
                    if (!(pluBean.getNewPluId() == null ? PLU_ID:pluBean.getNewPluId()).equals(PLU_ID))
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    return;
                }
            }
            // Fallback: resolve a PLU id from the stock id and attributes, writing it back only if
            // one is found and differs; a row with no stock id gets PLU_ID cleared to null.
            if (STK_ID != null && !"".equals(STK_ID)){
                String GOT_PLU_ID = EpPluallutl.getPluId(applicationHomeVariable, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, PLU_ID);
                if (GOT_PLU_ID != null && !GOT_PLU_ID.equals("") && !GOT_PLU_ID.equals(PLU_ID))
                    columnToValueMapping.put("PLU_ID", GOT_PLU_ID);

            } else {
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // In back-end mode the row is left as it is and no lookup runs.
        if (epbTableModel.isBackEndMode()) return;

        // A missing key defaults to -1 so that toBigInteger below never meets a null.
        BigDecimal REC_KEY = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal MAS_REC_KEY = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal MAIN_REC_KEY = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");

        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM ratio defaults to 1, meaning one unit of this measure counts as one base
        // unit.
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // A PLU id and a store id are both required before any lookup; a row without either is
        // left unchanged.
        if (pluId.equals("") || storeId.equals(""))
            return;

        Rncline rncline = new Rncline();
        rncline.setRecKey(REC_KEY);
        rncline.setMasRecKey(MAS_REC_KEY.toBigInteger());
        rncline.setMainRecKey(MAIN_REC_KEY.toBigInteger());
        rncline.setStkId(stkId);
        rncline.setName(name);
        // charAt(0) assumes LINE_TYPE is not empty; a missing value becomes "" and throws
        // StringIndexOutOfBoundsException here.
        rncline.setLineType(lineType.charAt(0));
        rncline.setStkattr1(stkattr1);
        rncline.setStkattr2(stkattr2);
        rncline.setStkattr3(stkattr3);
        rncline.setStkattr4(stkattr4);
        rncline.setStkattr5(stkattr5);
        rncline.setStoreId(storeId);
        rncline.setUomId(uomId);
        rncline.setUom(uom);
        rncline.setUomRatio(uomRatio);

        //Call utility method
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, rncline, this);
    }

    /**
     * Overload used when only the map is at hand: it checks the same PLU and store preconditions,
     * then passes the header entity both as the source and as the target.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");

            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals(""))
                return;

            //Call utility method
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Retrieves the currency exchange rate based upon document date
     * @return currency exchange rate
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate();

        // A missing document date falls back to today, so the rate lookup always receives a date.
        date = (date == null) ? new Date() : date;

        return EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, date);
    }

    /**
     * Retrieves the tax rate based upon document date
     * @return tax rate
     */
    private BigDecimal getTaxRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate();

        // Same fallback as the currency rate: with no document date set, today's tax rate is used.
        date = (date == null) ? new Date() : date;

        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }

    /**
     * Wires header fields to recalculations. Each listener that writes to other bound fields turns
     * the UI triggers off first and back on afterwards, so those writes do not start further
     * listeners or loops.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    // A currency change only refreshes the rate; the totals are not recalculated
                    // here.
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);

                    currRateTextField.setText(getCurrencyRate().toString());

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);

                    taxRateTextField.setText(getTaxRate().toString());
                    // Totals depend on the tax rate, so they are recalculated after the rate field
                    // is updated and never before.
                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);

                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);

                    // The discount text is turned into a net value, for example "10%" to 90, which
                    // matches the "0%" with 0 and "100%" with 100 pairs set on new documents.
                    BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());

                    discNumTextField.setText(discNum.toString());

                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lumpsumDiscTextField);

                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            // These triggers do not turn the other triggers off, so the fields they fill may start
            // their own listeners.
            EpbApplicationUtility.findBinding(custIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    String custId = custIdTextField.getText();
                    // Clearing the customer id also clears the name; the lookup below runs only
                    // for an id that is found in the list of values.
                    if (custId == null || custId.length() == 0) {
                        nameTextField.setText("");
                    }
                    if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                        bringUpCustomerInformation();
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {

                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });


            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    // Both tax and currency rates depend on the document date, so both are fetched
                    // again, while the totals are not recalculated here.
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);

                    taxRateTextField.setText(getTaxRate().toString());
                    currRateTextField.setText(getCurrencyRate().toString());

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            // The button's first listener is taken out and called from inside the wrapper, so that
            // the normal list-of-values selection always finishes before the address fields are
            // filled.
            final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
            customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            customerAddrLovButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);

                    Vector vector = customerAddrLovButton.getLov().getSelectedRecordVector();
                    // A null vector means nothing was selected, for example when the dialog was
                    // cancelled, and the address fields keep their values.
                    if (vector == null) {
                        return;
                    }

                    // The record key is expected in the last column of the selected row, as a
                    // string.
                    BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                    CustomerAddr customerAddr = (CustomerAddr) EpbApplicationUtility.findEntityBeanWithRecKey(CustomerAddr.class, recKey);

                    daddrNameTextField.setText(customerAddr.getName());
                    daddress1TextField.setText(customerAddr.getAddress1());
                    daddress2TextField.setText(customerAddr.getAddress2());
                    daddress3TextField.setText(customerAddr.getAddress3());
                    daddress4TextField.setText(customerAddr.getAddress4());
                    dcityIdTextField.setText(customerAddr.getCityId());
                    dstateIdTextField.setText(customerAddr.getStateId());
                    dcountryIdTextField.setText(customerAddr.getCountryId());
                    dzoneIdTextField.setText(customerAddr.getZoneId());
                    dpostalcodeTextField.setText(customerAddr.getPostalcode());
                    dphoneTextField.setText(customerAddr.getPhone());
                    dfaxTextField.setText(customerAddr.getFax());
                }
            });

            EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Any work done on the line table, such as adding, editing or removing a line,
                    // recalculates the header totals.
                    calculateTotals(false, false);
                }
            });
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    public JTextField discNumTextField;

    public OutputTaxComboBox taxIdComboBox;

    public JTextField taxRateTextField;

    public GeneralLovButton termIdLovButton;

    public JTextField termIdTextField;

    public GeneralLovButton tradeIdLovButton;

    public JTextField tradeIdTextField;

    public GeneralLovButton transportIdLovButton;

    public JTextField transportIdTextField;

    public GeneralLovButton vslIdLovButton;

    public JTextField vslIdTextField;

    public GeneralLovButton zoneIdLovButton;

    public JTextField zoneIdTextField;

    /**
     * Each code field is checked against the list behind its lookup button. The two employee
     * fields and the billing and delivery address fields each have their own pair.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId1TextField, this.anaId1LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId2TextField, this.anaId2LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId3TextField, this.anaId3LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId4TextField, this.anaId4LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId5TextField, this.anaId5LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId6TextField, this.anaId6LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId7TextField, this.anaId7LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId8TextField, this.anaId8LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId9TextField, this.anaId9LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId10TextField, this.anaId10LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.bookIdTextField, this.bookIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.custIdTextField, this.custIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.deptIdTextField, this.deptIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.empIdTextField, this.empIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.empIdTextField2, this.empIdLovButton2 );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.projIdTextField, this.projIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.vslIdTextField, this.vslIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.markingTextField, this.markingLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.termIdTextField, this.termIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.campaignIdTextField, this.campaignIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.tradeIdTextField, this.tradeIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.transportIdTextField, this.transportIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.saletypeIdTextField, this.saletypeIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.salescat1IdTextField, this.salescat1IdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.salescat2IdTextField, this.salescat2IdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.salescat3IdTextField, this.salescat3IdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.cityIdTextField, this.cityIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.stateIdTextField, this.stateIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.countryIdTextField, this.countryIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.zoneIdTextField, this.zoneIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dcityIdTextField, this.dcityIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dstateIdTextField, this.dstateIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dcountryIdTextField, this.dcountryIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dzoneIdTextField, this.dzoneIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.consignmentStoreIdTextField, this.consignmentStoreIdLovButton );
    }

    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> toBeEnabledBindings = null;

        try {
            // Triggers bound to the employee field are switched off while its department is
            // filled. The finally block restores them on every exit path, including the early
            // returns.
            toBeEnabledBindings = EpbApplicationUtility.turnOffUiTriggers( bindingGroup, empIdTextField );

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty employee code leaves the department untouched.
            if (empId == null || empId.length() == 0) {
                return;
            }
            
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            } else {
                // The department is only overwritten when the employee record has a non-empty one.
                if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            }

        } catch (Throwable throwable) {

            // Errors are logged and shown to the user, never rethrown, so a failed lookup does not
            // stop the form.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (toBeEnabledBindings != null) {
                EpbApplicationUtility.turnOnUiTriggers( toBeEnabledBindings );
            }
        }
    }

    private void bringUpCustomerInformation() {
        Map< Binding, List<UiTriggerBindingListener>> toBeEnabledBindings = null;

        try {
            // Triggers bound to the customer field are switched off so that filling the header
            // below does not fire them again. The finally block switches them back on, even on
            // early return or error.
            toBeEnabledBindings = EpbApplicationUtility.turnOffUiTriggers( bindingGroup, custIdTextField );

            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty customer code leaves every header and line field as it was, so clearing the
            // field never wipes values already entered.
            if (custId == null || custId.length() == 0) {
                return;
            }

            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                    Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{custId, orgId}));

            if (customer == null) {
                return;
            }

            nameTextField.setText(customer.getName());
            campaignIdTextField.setText(customer.getCampaignId());
            tradeIdTextField.setText(customer.getTradeId());
            transportIdTextField.setText(customer.getTransportId());
            saletypeIdTextField.setText(customer.getSaletypeId());
            salescat1IdTextField.setText(customer.getSalescat1Id());
            salescat2IdTextField.setText(customer.getSalescat2Id());
            salescat3IdTextField.setText(customer.getSalescat3Id());
            discChrTextField.setText(customer.getDefDiscChr());
            // getDefDiscNum() is dereferenced, so a customer with no default discount number
            // throws here. The catch below reports it and stops, leaving the fields after this
            // point unfilled.
            discNumTextField.setText(customer.getDefDiscNum().toString());

            // A customer with no currency falls back to the home currency of the org. The rate is
            // read only after the combo box is set, so it matches the chosen currency.
            if (customer.getCurrId() != null && !"".equals(customer.getCurrId())) {
                currIdComboBox.setSelectedItem(customer.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }

            currRateTextField.setText(getCurrencyRate().toString());

            // The tax code comes from the customer, or else from the default output tax of the
            // org. If neither gives a code, the combo box keeps its current selection. The rate is
            // read after this either way.
            if (customer.getTaxId() != null && !"".equals(customer.getTaxId())) {
                taxIdComboBox.setSelectedItem(customer.getTaxId());
            } else {
                EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(applicationHomeVariable.getHomeOrgId());
                if (epTax != null) {
                    String taxId = epTax.getTaxId();
                    if (taxId != null && !"".equals(taxId)) {
                        taxIdComboBox.setSelectedItem(taxId);
                    }
                }
            }
            taxRateTextField.setText(getTaxRate().toString());
            // The box is ticked only when the customer's tax flag is exactly 'Y'. A null or any
            // other value leaves it unticked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(customer.getTaxFlg()));


            // The manager is looked up as of the document date. When no manager is found, the
            // employee and department come from the signed-in user's home settings instead of the
            // customer.
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, componentBindingSource.getDocDate());
            if (customerMgr != null) {
                empIdTextField.setText(customerMgr.getEmpId());
                 
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                        EpEmp.class,
                        "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",
                        Arrays.asList(new Object[]{orgId, customerMgr.getEmpId()}));
                if (epEmp != null) {
                    // This overwrites the department even when the employee record has none,
                    // unlike bringUpEmpInformation, which keeps the current department when the
                    // record's value is null or empty.
                    deptIdTextField.setText(epEmp.getDeptId());
                }

            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));

            Date docDate = componentBindingSource.getDocDate();

            termIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate));

            // Both address lookups are used without a null check, so a null result stops the
            // method in the catch block, after the header fields above are already set.
            CustomerAddr billingAddress = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);
            addrNameTextField.setText(billingAddress.getName());
            address1TextField.setText(billingAddress.getAddress1());
            address2TextField.setText(billingAddress.getAddress2());
            address3TextField.setText(billingAddress.getAddress3());
            address4TextField.setText(billingAddress.getAddress4());
            cityIdTextField.setText(billingAddress.getCityId());
            stateIdTextField.setText(billingAddress.getStateId());
            countryIdTextField.setText(billingAddress.getCountryId());
            zoneIdTextField.setText(billingAddress.getZoneId());
            postalcodeTextField.setText(billingAddress.getPostalcode());
            phoneTextField.setText(billingAddress.getPhone());
            faxTextField.setText(billingAddress.getFax());
            // The state list is narrowed to the address country and the city list to the address
            // state, so later picks stay within the filled-in address.
            this.stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            this.cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());

            CustomerAddr deliveryAddress = EpbCommonQueryUtility.getCustomerDeliveryAddresses(custId, orgId);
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
            this.dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());

            EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
            // Every existing line is recomputed for the new customer. The customer's own store
            // wins. Otherwise the store is found per line from its STK_ID, and a missing STK_ID is
            // passed as an empty string.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String defStoreId;
                if( customer.getStoreId() != null && customer.getStoreId().length() != 0 ){
                    defStoreId = customer.getStoreId();
                }else{
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable, stkId, custId);
                }
                columnToValueMapping.put("STORE_ID", defStoreId);
                columnToValueMapping.put("STORE_NAME", getStoreName(defStoreId));
                // Prices are refetched only when chgCustPriceSetting is "Y". With its initial "N",
                // lines keep their prices and only the store columns change.
                if( "Y".equals(this.chgCustPriceSetting) ){
                    SellingPriceBean sellingPriceBean = this.getPrices( columnToValueMapping );
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                // Each row's map is written back so the table model holds the new store and price
                // values.
                epbTableModel.setRow(i, columnToValueMapping);
            }

        } catch (Throwable throwable) {

            // Any failure, including the null dereferences above, is logged and shown, then the
            // method returns. Fields set before the failure keep their new values.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (toBeEnabledBindings != null) {
                EpbApplicationUtility.turnOnUiTriggers(toBeEnabledBindings);
            }
        }
    }

    /**
     * Once the header is initialised, the related information for the document head is loaded with
     * no pop type.
     */
    private void afterHeaderInitFinish(){
        this.bringUpRelatedInformationForDocumentHead(null);
    }

    private void bringUpRelatedInformationForDocumentHead(String popType){
        // With no customer code there is nothing to load, so the utility is not called.
        if( this.custIdTextField.getText() == null || this.custIdTextField.getText().equals("") ){
            return;
        }else{
            EpbApplicationUtility.getRelatedInformationForDocumentHead(this.applicationHomeVariable, this.componentBindingSource, this, popType);
        }
    }

    /**
     * This one-argument form always passes true as the second argument.
     */
    private void calculateTotals(Boolean showTotalDialog){
        this.calculateTotals(showTotalDialog, true);
    }

    public JTextField totalLineNetTextField;

    public JTextField totalLineTaxTextField;

    public JTextField totalLineTotalTextField;

    public JTextField totalRetailNetTextField;

    public JTextField totalStkQtyTextField;

    /**
     * Recomputes the document totals from the line table and writes them into the footer fields.
     * If showTotalDialog is set, it also opens the breakdown dialog. On any failure the error is
     * logged and shown, and the footer fields keep whatever they held before.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)this.rnclineTable.getModel();
            // With no lines, the footer is blanked and the method returns early. Neither the
            // totals query nor the dialog runs for an empty document.
            if (epbTableModel.getRowCount() == 0) {
                this.totalStkQtyTextField.setText(null);
                this.totalLineTotalTextField.setText(null);
                this.totalLineTaxTextField.setText(null);
                this.totalLineNetTextField.setText(null);
                this.totalRetailNetTextField.setText(null);
                return;
            }
            // The totals query works on a copy of the home variable with its app code set to
            // "RNC". This keeps the shared applicationHomeVariable field unchanged for every other
            // caller in this frame.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("RNC");
            Map<String, Object> parameterM = new HashMap();
            parameterM.put("MASTER_ENTITY_INSTANCE", this.componentBindingSource);
            // A caller passing true forces the document to count as modified. Otherwise the header
            // module's own modified state is used.
            parameterM.put("IS_MODIFIED", (isDocumentModified).booleanValue() ? true : this.onlineDocumentHeaderModule.isDocumentModified());
            // Header values are passed as the raw text from the fields, commas included. The
            // totals query parses them itself.
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getSaleDocEditTotals(modifiedApplicationHomeVariable, this.currIdComboBox.getSelectedItem().toString(), this.currRateTextField.getText(), this.taxRateTextField.getText(), this.taxFlgCheckBox.isSelected(), this.discNumTextField.getText(), this.lumpsumDiscTextField.getText(), epbTableModel, "", "", parameterM);
            String lineCountString = spdocTotalsBean.getLineCountString();
            String totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            String grantTotalString = spdocTotalsBean.getGrantTotalString();
            String totalTaxString = spdocTotalsBean.getTotalTaxString();
            String totalNetString = spdocTotalsBean.getTotalNetString();
            String beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            String totalDiscString = spdocTotalsBean.getTotalDiscString();
            String totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            String totalWeightString = spdocTotalsBean.getTotalWeightString();
            String totalRetailString = spdocTotalsBean.getTotalRetailString();
            String totalDiscRateString = spdocTotalsBean.getTotalDiscRateString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();
            this.totalStkQtyTextField.setText(totalStkQtyString);
            this.totalLineTotalTextField.setText(grantTotalString);
            this.totalLineTaxTextField.setText(totalTaxString);
            this.totalLineNetTextField.setText(totalNetString);
            this.totalRetailNetTextField.setText(totalRetailString);
            if (showTotalDialog) {
                // Total discount is passed twice, once near the start and once before the
                // after-discount total. The dialog takes both positions.
                TotalDialog stkControlDialog = new TotalDialog(this.applicationHomeVariable, totalDiscRateString, totalDiscString, this.taxRateTextField.getText(), lineCountString, totalStkQtyString, totalWeightString, beforeDiscString, totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString, homeTotalNetString, homeTotalTaxString, homeGrantTotalString);
                // A null parent centres the dialog on the screen rather than on this internal
                // frame.
                stkControlDialog.setLocationRelativeTo(null);
                stkControlDialog.setVisible(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the retail selling price for one unit of the line's item on the document date. The
     * result is stored under RETAIL_NET_PRICE. After this call the key always holds a value:
     * either the looked-up price or zero.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") instanceof String ? (String)columnToValueMapping.get("PLU_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            // The quantity is fixed at one, so the price does not depend on the line's quantity.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(this.applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, this.docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure zero is stored, so later total calculations never read a missing retail
            // price.
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Recalculates one line's totals in place from the header discount, lump-sum discount and tax
     * settings.
     */
    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping) {
        try {
            // Blank or null discount fields count as zero. Thousands separators are stripped
            // before parsing, so "1,250.00" becomes 1250.00.
            BigDecimal lumpsumDisc = this.lumpsumDiscTextField.getText() != null && !"".equals(this.lumpsumDiscTextField.getText()) ? new BigDecimal(this.lumpsumDiscTextField.getText().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal headDisc = new BigDecimal(this.discNumTextField.getText() != null && !"".equals(this.discNumTextField.getText()) ? this.discNumTextField.getText().replaceAll(",", "") : "0");
            BigDecimal taxRate = new BigDecimal(this.taxRateTextField.getText().replaceAll(",", ""));
            // The tax flag is passed as "Y" or "N" from the checkbox state.
            String taxFlg = this.taxFlgCheckBox.isSelected() ? "Y" : "N";
            EpbCommonQueryUtility.getLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the rate for the line's TAX_ID in the home organisation. Returns null when the line
     * has no tax id or the lookup fails.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String)columnToValueMapping.get("TAX_ID") : null;
            // A document without a date is rated as of the current moment.
            Date date = this.componentBindingSource.getDocDate() == null ? new Date() : this.componentBindingSource.getDocDate();
            BigDecimal taxRate = orgId != null && taxId != null && !"".equals(taxId) && date != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date) : null;
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Converts the line's unit-of-measure quantity into stock quantity. Returns null unless both
     * UOM_QTY and UOM_RATIO are present as BigDecimal. Values of any other type are ignored rather
     * than parsed.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            // The BigDecimal is rebuilt from its string form with commas removed. This yields an
            // equal value as a separate instance.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Returns the STK_ID of the single selected line. Returns null when no row or several rows are
     * selected.
     */
    private String getTableStkId() {
        try {
            EpbTableModel rnclineEpbTableModel = (EpbTableModel)this.rnclineTable.getModel();
            int modelIndex = this.getModelIndex2(this.rnclineTable);
            String stkId = modelIndex == -1 ? null : (rnclineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") instanceof String ? (String)rnclineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") : null);
            return stkId;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Returns the model index of the only selected row, or -1 when the selection is not exactly
     * one row. The same -1 is returned if the conversion throws.
     */
    private int getModelIndex2(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRow();
            // The view index must be converted, because a sorted or filtered table shows rows in a
            // different order from the model.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /**
     * Same conversion as getStkQty. The stock id, however, comes from the selected line in
     * rnclineTable rather than from the mapping. So the result follows the current selection, and
     * the stock id is null when the selection is not exactly one row.
     */
    private BigDecimal getRnclineBatchStkQty(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            String stkId = this.getTableStkId();
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Looks up the ratio between the line's UOM_ID and the UOM column for its item in the home
     * organisation.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            // A mapping without STK_ID falls back to the selected table line's item. If the
            // selection is not a single row, this still leaves null.
            if (stkId == null) {
                stkId = this.getTableStkId();
            }
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String)columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String)columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * The reverse of getStkQty: it derives the ratio from stock quantity and unit quantity.
     * Returns null if either value is missing.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            // Calculator.getUomRatio takes the unit quantity first and the stock quantity second.
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Same as getUomRatio, but the item comes from the selected table line rather than the
     * mapping.
     */
    private BigDecimal getRnclineBatchUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            String stkId = this.getTableStkId();
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Applies the line's numeric discount to its list price. Returns null unless both LIST_PRICE
     * and DISC_NUM are BigDecimal values.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = listPrice != null && discNum != null ? Calculator.getNetPrice(listPrice, discNum) : null;
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Turns the DISC_CHR text into a numeric discount through Calculator.getNetDiscount. A missing
     * or non-string DISC_CHR gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String)columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Rebuilds DISC_CHR in normalised form as the numeric discount with "%" appended. For example,
     * a numeric discount of 10 gives "10%". A null discount stays null.
     */
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = this.getDiscNum(columnToValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Fetches the selling price for a line. Never returns null: a null lookup result or any
     * failure yields an empty SellingPriceBean.
     */
    private SellingPriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is read with toString, so any non-null type is accepted. This differs from
            // the other columns, which are accepted only as String.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String empId = this.empIdTextField.getText();
            String custId = this.custIdTextField.getText();
            // The document date and currency rate come from the bound Rncmas entity rather than
            // from the on-screen fields. They reflect the bound values, not unsaved edits.
            Date docDate = this.componentBindingSource.getDocDate();
            String currId = this.currIdComboBox.getSelectedItem().toString();
            BigDecimal currRate = this.componentBindingSource.getCurrRate();
            String saletypeId = this.saletypeIdTextField.getText();
            SellingPriceBean sellingPriceBean;
            // When plupriceSetId is "Y", the variant of getSellingPrice that takes the five item
            // attributes is used. Otherwise, including with the default "N", the attributes are
            // left out of the price lookup.
            if ("Y".equals(this.plupriceSetId)) {
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            return sellingPriceBean == null ? new SellingPriceBean() : sellingPriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new SellingPriceBean();
    }

    // <editor-fold defaultstate="collapsed" desc="Fetch">
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping){
        try {
            // Both prices are taken only when the mapping holds a BigDecimal. Any other type,
            // including a numeric string, becomes null. The value is reparsed from its text with
            // commas removed, so "1,250.00" becomes 1250.00. If either price is null, it is passed
            // to getDiscNum as null.
            BigDecimal bdPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal bdNetPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            return Calculator.getDiscNum(bdPrice, bdNetPrice);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }

    /**
     * Returns an empty string, never null, for a blank id, an unknown id, or any failure. Errors
     * are swallowed without a log entry or message.
     */
    private String getUomName(String uomId){
        try {
            if(uomId == null || "".equals(uomId)){
                return "";
            }
            Stkuom stkuom = (Stkuom)EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,"SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uomId}));
            if(stkuom == null){
                return "";
            }
            return stkuom.getName();
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Like the unit name lookup, this yields "" for a blank id, an unknown id, or any failure, and
     * stays silent on errors.
     */
    private String getStoreName(String storeId){
        try {
            if(storeId == null || "".equals(storeId)){
                return "";
            }
            Storemas storemas = (Storemas)EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,"SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if(storemas == null){
                return "";
            }
            return storemas.getName();
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Returns null when STK_ID is missing, not a String, empty, or unmatched. On a failure it also
     * returns null, but only after logging the error and showing it to the user.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            if(stkId == null || "".equals(stkId)){
                return null;
            }
            Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,"SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if(stkmas == null){
                return null;
            }
            return stkmas;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }

    /**
     * Writes STKATTR1_NAME back into the mapping instead of returning it. The name is "" whenever
     * the stock id or attribute code is blank or no row matches. The lookup is scoped to the stock
     * item.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            if(stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)){
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,"SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
            if(stkmasAttr1 != null){
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Same pattern as attribute 1, filling STKATTR2_NAME for the given stock item.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            if(stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)){
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,"SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
            if(stkmasAttr2 != null){
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Attributes 3 to 5 are keyed by their own attribute id rather than the stock id. The name is
     * "" unless both the id and the code are present.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping){
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            if(stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)){
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,"SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ?1 AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
            if(stkattr3Dtl != null){
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private void getStkattr4Name(Map<String, Object> columnToValueMapping){
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            if(stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)){
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,"SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if(stkattr4Dtl != null){
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping){
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            if(stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)){
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,"SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if(stkattr5Dtl != null){
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * The account name is looked up only within the home organisation. A blank organisation leaves
     * ACC_NAME empty.
     */
    private void getAccName(Map<String, Object> columnToValueMapping){
        try {
            String accId = columnToValueMapping.get("ACC_ID") instanceof String ? (String)columnToValueMapping.get("ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if(accId == null || "".equals(accId) || orgId == null || "".equals(orgId)){
                columnToValueMapping.put("ACC_NAME", "");
                return;
            }
            Accmas accmas = (Accmas)EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,"SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{accId, orgId}));
            if(accmas != null){
                columnToValueMapping.put("ACC_NAME", accmas.getAccName());
            } else {
                columnToValueMapping.put("ACC_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private BigDecimal getRnctaxTaxRate(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A line-level TAX_ID overrides the header tax. If the entry is absent or not a
            // String, the header's tax id is used instead.
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String)columnToValueMapping.get("TAX_ID") : componentBindingSource.getTaxId();
            // A header without a document date falls back to the current time, so the rate looked
            // up can change with the day the screen is used. This fallback never yields null, so
            // the docDate null check below never fires.
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            return orgId == null || taxId == null || docDate == null ? null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }

    private BigDecimal getRnctaxCurrRate(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A line-level CURR_ID overrides the header currency. The rate is looked up as of the
            // document date, or the current time when the header has none.
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String)columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId();
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            return orgId == null || currId == null || docDate == null ? null : EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, docDate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }

    private BigDecimal getRnctaxAmt(Map<String, Object> columnToValueMapping){
        try {
            BigDecimal bdCurrRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal bdCurrAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : null;
            // The home-currency amount is the line amount times the rate. For example, CURR_AMT
            // 100 at CURR_RATE 7.8 gives 780.0. The product keeps the combined scale and is not
            // rounded here.
            return bdCurrRate == null || bdCurrAmt == null ? null : bdCurrAmt.multiply(bdCurrRate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }

    private BigDecimal getRnctaxSrcAmt(Map<String, Object> columnToValueMapping){
        try {
            BigDecimal bdCurrRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal bdSrcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("SRC_CURR_AMT").toString().replaceAll(",", "")) : null;
            // Same conversion as the tax amount, applied to the source-currency amount. For
            // example, SRC_CURR_AMT 50 at rate 7.8 gives 390.0.
            return bdCurrRate == null || bdSrcCurrAmt == null ? null : bdSrcCurrAmt.multiply(bdCurrRate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }

    // <editor-fold defaultstate="collapsed" desc="Utility">
    private void refreshLine(String flag){
        try {
            EpbTableModel epbTableModel = (EpbTableModel)rnclineTable.getModel();
            Map<String, Object> columnToValueMapping;
            // Rows are processed in model order. A failure on any row stops the loop, leaves the
            // remaining rows untouched, and shows one exception message.
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // When flag is "T", the totals are not recomputed. Each row is still written back
                // through setRow, so the table refreshes from the mapping as it stands.
                if(!flag.equals("T"))
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private final class TableCellRenderer extends EpbTableCellRenderer {

        public TableCellRenderer(EpbTableModel epbTtm) {
            super(epbTtm);
        }

        @Override
        public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component component = super.getTableCellRendererComponent(jtable, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column is highlighted
                // Do highlighting for row error
                if (column != 0) {                         
                    return component;
                } else {
                    if (!isSelected && component instanceof JLabel) {
                        EpbTableModel epbTableModel = (EpbTableModel) jtable.getModel();
                        // The view row can differ from the model row once the table is sorted or
                        // filtered, so the index is converted before any model lookup. The same
                        // converted index is then used to read the info table, which assumes both
                        // tables keep their model rows in step.
                        row = jtable.convertRowIndexToModel(row);
                        // The bounds checks guard against the table changing between layout and
                        // paint, falling back to the default component.
                        if (row < 0 || row >= epbTableModel.getRowCount()) {
                            return component;
                        }
                        if (column >= epbTableModel.getColumnCount()) {
                            return component;
                        }
                        Map<String, Object> lineData = epbTableModel.getColumnToValueMapping(row);
                        if (lineData == null) {
                            return component;
                        }

                        //get line msg from StkInfoTable
                        InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                        Map<String, Object> infoData = infoTableModel.getColumnToValueMapping(row);
                        String lineErrMsg = infoData.get("LINE_MSG") == null ? null : infoData.get("LINE_MSG").toString();
                        JLabel lbComponent = (JLabel) component;
                        if (lineErrMsg == null || "".equals(lineErrMsg)) {
                            // Kit highlighting is skipped only when kititemSetId is exactly "N".
                            // With the default "Y", every unflagged first-column cell runs a
                            // database query on each repaint.
                            if(!"N".equals(kititemSetId)){
                                // REC_KEY may reach here as formatted text, so grouping commas are
                                // stripped before parsing. For example, "1,234" becomes 1234. A
                                // missing key is passed to the query as null.
                                BigDecimal recKey = lineData.get("REC_KEY") == null ? null : new BigDecimal(lineData.get("REC_KEY").toString().replaceAll(",", ""));
                                List<Rncline> rnclineList = EpbApplicationUtility.getEntityBeanResultList(Rncline.class, "SELECT * FROM RNCLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                                // A line counts as a kit item when at least one RNCLINE row points
                                // back to it through REF_REC_KEY. Such a row is painted green,
                                // with the message text as its tooltip, and returned before the
                                // yellow error styling.
                                if(rnclineList != null && !rnclineList.isEmpty()){
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                                    lbComponent.setBackground(Color.GREEN);
                                    lbComponent.setToolTipText(epMsg.getMsg());
                                    return lbComponent;
                                }
                            }
                            return component;
                        }

                        // A row with a line message is drawn on the single shared label, which
                        // stays opaque with a yellow background from the initializer. Only the
                        // look of the default component is copied across, so every cell flagged
                        // this way shows yellow and its message as the tooltip.
                        coloredLabel.setForeground(lbComponent.getForeground());
                        coloredLabel.setBorder(lbComponent.getBorder());
                        coloredLabel.setFont(lbComponent.getFont());
                        coloredLabel.setText(lbComponent.getText());
                        coloredLabel.setToolTipText(lineErrMsg);
                        coloredLabel.setHorizontalAlignment(lbComponent.getHorizontalAlignment());

                        return coloredLabel;
                    } else {
                        return component;
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            return component;
        }
        /**
         * One label is reused for every flagged cell. This works because Swing paints cells one at
         * a time on the event thread.
         */
        private final JLabel coloredLabel = new JLabel();

        {
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }
    }

    public JLabel addrNameLabel;

    public JLabel address1Label;

    public JLabel address2Label;

    public JLabel address3Label;

    public JLabel address4Label;

    public JLabel amtSpellLabel;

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

    public JButton assignNoButton;

    public JScrollPane assortmentScrollPane;

    public JLabel attnToLabel;

    public JPanel basicInformationPanel;

    public JPanel billAddrInformationPanel;

    public JLabel bookIdLabel;

    public JTextField bookNameTextField;

    public JLabel campaignIdLabel;

    public JTextField campaignNameTextField;

    public JLabel ccToLabel;

    public JLabel cityIdLabel;

    public JTextField cityNameTextField;

    public JLabel consignmentFlgLabel;

    public JLabel consignmentStoreIdLabel;

    public JTextField consignmentStoreNameTextField;

    public JLabel countryIdLabel;

    public JTextField countryNameTextField;

    public JXDatePicker creatDateDatePicker;

    public JLabel creatDateLabel;

    public JLabel creatUserIdLabel;

    public JTextField creatUserIdTextField;

    public JLabel currIdLabel;

    public JLabel custIdLabel;

    public JLabel custRefLabel;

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

    public JLabel dfaxLabel;

    public JLabel discChrLabel;

    public JLabel docDateLabel;

    public JLabel docIdLabel;

    public JLabel dphoneLabel;

    public JLabel dpostalcodeLabel;

    public JLabel dstateIdLabel;

    public JTextField dstateNameTextField;

    public JLabel dzoneIdLabel;

    public JTextField dzoneNameTextField;

    public JLabel empIdLabel;

    public JLabel empIdLabel2;

    public JTextField empNameTextField;

    public JTextField empNameTextField2;

    public JLabel faxLabel;

    public JButton getTotalButton;

    public JPanel headerPanel;

    public JLabel invPostKeyLabel;

    public JTextField invPostKeyTextField;

    public JXDatePicker lastupdateDatePicker;

    public JLabel lastupdateLabel;

    public JLabel lastupdateUserIdLabel;

    public JTextField lastupdateUserIdTextField;

    public JPanel logInformationPanel;

    public JLabel lumpsumDiscLabel;

    public JLabel markingLabel;

    public JTextField markingNameTextField;

    public JMenuBar menuBar;

    public JPanel moreInformationPanel;

    public JLabel ourRefLabel;

    public JLabel phoneLabel;

    public JLabel postalcodeLabel;

    public JLabel projIdLabel;

    public JTextField projNameTextField;

    public JLabel recKeyLabel;

    public JTextField recKeyTextField;

    public JLabel ref1Label;

    public JLabel ref2Label;

    public JLabel ref3Label;

    public JLabel ref4Label;

    public JScrollPane refScrollPane1;

    public JScrollPane refScrollPane2;

    public JScrollPane refScrollPane3;

    public JScrollPane refScrollPane4;

    public JPanel referenceInformationPanel;

    public JLabel remarkLabel;

    public JScrollPane remarkScrollPane;

    public JPanel rnclineBatchPanel;

    public JScrollPane rnclineBatchScrollPane;

    public JScrollPane rnclineKitScrollPane;

    public JPanel rnclinePanel;

    public JPanel rnclinePanel2;

    public JScrollPane rnclineScrollPane;

    public JPanel rncrefPanel;

    public JScrollPane rncrefScrollPane;

    public JPanel rnctaxPanel;

    public JScrollPane rnctaxScrollPane;

    public JLabel salescat1IdLabel;

    public JTextField salescat1NameTextField;

    public JLabel salescat2IdLabel;

    public JTextField salescat2NameTextField;

    public JLabel salescat3IdLabel;

    public JTextField salescat3NameTextField;

    public JLabel saletypeIdLabel;

    public JTextField saletypeNameTextField;

    public JScrollPane scrollPane;

    public JLabel stateIdLabel;

    public JTextField stateNameTextField;

    public JLabel statusFlgLabel;

    public JTextField statusFlgTextField;

    public JScrollPane stkInfoScrollPane;

    public JLabel taxIdLabel;

    public JLabel taxInvNoLabel;

    public JTextField taxInvNoTextField;

    public JLabel termIdLabel;

    public JTextField termNameTextField;

    public JLabel timeStampLabel;

    public JLabel timeStampLabel1;

    public JTextField timeStampTextField;

    public JLabel totalLineNetLabel;

    public JLabel totalLineTaxLabel;

    public JLabel totalLineTotalLabel;

    public JLabel totalRetailNetLabel;

    public JLabel totalStkQtyLabel;

    public JLabel tradeIdLabel;

    public JTextField tradeNameTextField;

    public JLabel transportIdLabel;

    public JTextField transportNameTextField;

    public JCheckBox ttcompletFlgCheckBox;

    public JLabel ttcompletFlgLabel;

    public JLabel userIdLabel;

    public JTextField userIdTextField;

    public JTextField userNameTextField;

    public JLabel validityLabel;

    public JTextField validityTextField;

    public JTextField vouPostKeyTextField;

    public JLabel vslIdLabel;

    public JTextField vslNameTextField;

    public JLabel zoneIdLabel;

    public JTextField zoneNameTextField;

    public RNCN() {
        this(null);
    }

    /**
     * The three steps must run in this order: preInit before initComponents, and postInit after
     * the components exist. The no-argument constructor passes null as the home variable.
     */
    public RNCN(final ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Creates the form: the header panels bound to componentBindingSource, the line, kit, batch,
     * reference, tax and assortment tables with their toolbars, the menus and the frame layout.
     * The table models and modules are set up later by postInit.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new Rncmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        rncmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        validityLabel = new JLabel();
        validityTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        ccToLabel = new JLabel();
        ccToTextField = new javax.swing.JTextField();
        attnToLabel = new JLabel();
        attnToTextField = new javax.swing.JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        taxIdLabel = new JLabel();
        taxRateTextField = new JTextField();
        custRefLabel = new JLabel();
        custRefTextField = new javax.swing.JTextField();
        ourRefLabel = new JLabel();
        ourRefTextField = new javax.swing.JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        taxFlgCheckBox = new javax.swing.JCheckBox();
        empIdLabel = new JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        custIdLabel = new JLabel();
        custIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        termIdLabel = new JLabel();
        termIdTextField = new JTextField();
        termNameTextField = new JTextField();
        termIdLovButton = new GeneralLovButton();
        taxInvNoTextField = new JTextField();
        taxInvNoLabel = new JLabel();
        discChrLabel = new JLabel();
        discChrTextField = new javax.swing.JTextField();
        discNumTextField = new JTextField();
        lumpsumDiscLabel = new JLabel();
        lumpsumDiscTextField = new javax.swing.JTextField();
        statusFlgTextField = new JTextField();
        taxIdComboBox = new OutputTaxComboBox();
        invPostKeyLabel = new JLabel();
        invPostKeyTextField = new JTextField();
        vouPostKeyTextField = new JTextField();
        consignmentFlgLabel = new JLabel();
        consignmentFlgCheckBox = new javax.swing.JCheckBox();
        amtSpellLabel = new JLabel();
        amtSpellTextField = new javax.swing.JTextField();
        ttcompletFlgLabel = new JLabel();
        ttcompletFlgCheckBox = new JCheckBox();
        consignmentStoreIdLabel = new JLabel();
        consignmentStoreIdTextField = new javax.swing.JTextField();
        consignmentStoreNameTextField = new JTextField();
        consignmentStoreIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel2 = new JLabel();
        empIdTextField2 = new javax.swing.JTextField();
        empNameTextField2 = new JTextField();
        empIdLovButton2 = new com.solrolin.epblovext.ui.GeneralLovButton();
        moreInformationPanel = new JPanel();
        markingLabel = new JLabel();
        markingTextField = new javax.swing.JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        campaignIdTextField = new javax.swing.JTextField();
        campaignIdLabel = new JLabel();
        campaignNameTextField = new JTextField();
        campaignIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        saletypeIdTextField = new javax.swing.JTextField();
        saletypeIdLabel = new JLabel();
        saletypeNameTextField = new JTextField();
        saletypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        tradeIdTextField = new JTextField();
        tradeIdLabel = new JLabel();
        tradeNameTextField = new JTextField();
        tradeIdLovButton = new GeneralLovButton();
        transportIdTextField = new JTextField();
        transportIdLabel = new JLabel();
        transportNameTextField = new JTextField();
        transportIdLovButton = new GeneralLovButton();
        salescat1IdLabel = new JLabel();
        salescat1IdTextField = new javax.swing.JTextField();
        salescat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat1NameTextField = new JTextField();
        salescat2IdLabel = new JLabel();
        salescat2IdTextField = new javax.swing.JTextField();
        salescat2NameTextField = new JTextField();
        salescat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslIdLabel = new JLabel();
        vslIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        salescat3IdLabel = new JLabel();
        salescat3IdTextField = new javax.swing.JTextField();
        salescat3NameTextField = new JTextField();
        salescat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingNameTextField = new JTextField();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        bookIdLabel = new JLabel();
        bookIdTextField = new javax.swing.JTextField();
        bookNameTextField = new JTextField();
        bookIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        billAddrInformationPanel = new JPanel();
        addrNameLabel = new JLabel();
        addrNameTextField = new javax.swing.JTextField();
        cityIdLabel = new JLabel();
        address1Label = new JLabel();
        address1TextField = new javax.swing.JTextField();
        stateIdLabel = new JLabel();
        address2Label = new JLabel();
        address2TextField = new javax.swing.JTextField();
        countryIdLabel = new JLabel();
        address3Label = new JLabel();
        address3TextField = new javax.swing.JTextField();
        zoneIdLabel = new JLabel();
        address4Label = new JLabel();
        postalcodeTextField = new javax.swing.JTextField();
        postalcodeLabel = new JLabel();
        address4TextField = new javax.swing.JTextField();
        faxLabel = new JLabel();
        faxTextField = new javax.swing.JTextField();
        phoneLabel = new JLabel();
        phoneTextField = new javax.swing.JTextField();
        cityNameTextField = new JTextField();
        cityIdTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdTextField = new javax.swing.JTextField();
        stateNameTextField = new JTextField();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        countryIdTextField = new javax.swing.JTextField();
        countryNameTextField = new JTextField();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdTextField = new JTextField();
        zoneNameTextField = new JTextField();
        zoneIdLovButton = new GeneralLovButton();
        delAddrInformationPanel = new JPanel();
        daddrNameLabel = new JLabel();
        daddrNameTextField = new javax.swing.JTextField();
        dcityIdLabel = new JLabel();
        daddress1Label = new JLabel();
        daddress1TextField = new javax.swing.JTextField();
        dstateIdLabel = new JLabel();
        daddress2Label = new JLabel();
        daddress2TextField = new javax.swing.JTextField();
        dcountryIdLabel = new JLabel();
        daddress3Label = new JLabel();
        daddress3TextField = new javax.swing.JTextField();
        dzoneIdLabel = new JLabel();
        daddress4Label = new JLabel();
        dpostalcodeTextField = new javax.swing.JTextField();
        dpostalcodeLabel = new JLabel();
        daddress4TextField = new javax.swing.JTextField();
        dfaxLabel = new JLabel();
        dfaxTextField = new javax.swing.JTextField();
        dphoneLabel = new JLabel();
        dphoneTextField = new javax.swing.JTextField();
        dcityNameTextField = new JTextField();
        dcityIdTextField = new javax.swing.JTextField();
        dcityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dstateIdTextField = new javax.swing.JTextField();
        dstateNameTextField = new JTextField();
        dstateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dcountryIdTextField = new javax.swing.JTextField();
        dcountryNameTextField = new JTextField();
        dcountryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dzoneIdTextField = new javax.swing.JTextField();
        dzoneNameTextField = new JTextField();
        dzoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        customerAddrLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        analysisInformationPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId1TextField = new javax.swing.JTextField();
        anaName1TextField = new JTextField();
        anaId2Label = new JLabel();
        anaId2TextField = new javax.swing.JTextField();
        anaName2TextField = new JTextField();
        anaId3Label = new JLabel();
        anaId3TextField = new javax.swing.JTextField();
        anaName3TextField = new JTextField();
        anaId4Label = new JLabel();
        anaId4TextField = new javax.swing.JTextField();
        anaName4TextField = new JTextField();
        anaId5Label = new JLabel();
        anaId5TextField = new javax.swing.JTextField();
        anaName5TextField = new JTextField();
        anaId6Label = new JLabel();
        anaId6TextField = new javax.swing.JTextField();
        anaName6TextField = new JTextField();
        anaId7Label = new JLabel();
        anaId7TextField = new javax.swing.JTextField();
        anaName7TextField = new JTextField();
        anaId8Label = new JLabel();
        anaId8TextField = new javax.swing.JTextField();
        anaName8TextField = new JTextField();
        anaId9Label = new JLabel();
        anaId9TextField = new javax.swing.JTextField();
        anaName9TextField = new JTextField();
        anaId10Label = new JLabel();
        anaId10TextField = new javax.swing.JTextField();
        anaName10TextField = new JTextField();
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
        ref1Label = new JLabel();
        ref2Label = new JLabel();
        ref3Label = new JLabel();
        ref4Label = new JLabel();
        refScrollPane2 = new JScrollPane();
        ref2TextArea = new javax.swing.JTextArea();
        refScrollPane1 = new JScrollPane();
        ref1TextArea = new javax.swing.JTextArea();
        refScrollPane3 = new JScrollPane();
        ref3TextArea = new javax.swing.JTextArea();
        refScrollPane4 = new JScrollPane();
        ref4TextArea = new javax.swing.JTextArea();
        logInformationPanel = new JPanel();
        creatDateLabel = new JLabel();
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
        timeStampLabel1 = new JLabel();
        tabbedPane = new JTabbedPane();
        rnclinePanel = new JPanel();
        rnclineSplitPane = new javax.swing.JSplitPane();
        rnclinePanel2 = new JPanel();
        rnclineEpbTableToolBar = new EpbTableToolBar();
        innerSplitPane = new javax.swing.JSplitPane();
        rnclineScrollPane = new JScrollPane();
        rnclineTable = new javax.swing.JTable();
        stkInfoScrollPane = new JScrollPane();
        stkInfoTable = new javax.swing.JTable();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalLineTotalLabel = new JLabel();
        totalLineTotalTextField = new JTextField();
        totalLineTaxLabel = new JLabel();
        totalLineTaxTextField = new JTextField();
        totalLineNetLabel = new JLabel();
        totalLineNetTextField = new JTextField();
        getTotalButton = new JButton();
        totalRetailNetLabel = new JLabel();
        totalRetailNetTextField = new JTextField();
        rnclineBatchTabbedPane = new javax.swing.JTabbedPane();
        rnclineBatchPanel = new JPanel();
        rnclineBatchEpbTableToolBar = new EpbTableToolBar();
        rnclineBatchScrollPane = new JScrollPane();
        rnclineBatchTable = new javax.swing.JTable();
        rnclineKitPanel = new JPanel();
        rnclineKitEpbTableToolBar = new EpbTableToolBar();
        rnclineKitScrollPane = new JScrollPane();
        rnclineKitTable = new javax.swing.JTable();
        rncrefPanel = new JPanel();
        rncrefEpbTableToolBar = new EpbTableToolBar();
        rncrefScrollPane = new JScrollPane();
        rncrefTable = new javax.swing.JTable();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new javax.swing.JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();
        rnctaxTable = new javax.swing.JTable();
        rnctaxEpbTableToolBar = new EpbTableToolBar();
        assignNoButton = new JButton();
        rnctaxPanel = new JPanel();
        rnctaxScrollPane = new JScrollPane();
        this.setClosable(true);
        this.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        this.setIconifiable(true);
        this.setMaximizable(true);
        this.setResizable(true);
        this.setTitle("RNCN");
        this.setName("JInternalFrame");
        this.addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameOpened(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {
                RNCN.this.onlineDocumentHeaderModule.doExit();
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameActivated(InternalFrameEvent evt) {
            }
        });
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        rncmasSplitPane.setBorder(null);
        rncmasSplitPane.setDividerLocation(207);
        rncmasSplitPane.setDividerSize(4);
        rncmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));
        headerPanel.setName("lowerPanel");
        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        validityLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        validityLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        validityLabel.setText("Validity:");
        validityLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        validityLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        validityLabel.setName("validityLabel");
        validityLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        validityTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        validityTextField.setName("validityTextField");
        validityTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${validity}"), validityTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        ccToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ccToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel");
        ccToLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        ccToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ccToTextField.setName("docIdTextField");
        ccToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ccTo}"), ccToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        attnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        attnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setName("attnToLabel");
        attnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        attnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        attnToTextField.setName("docIdTextField");
        attnToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attnTo}"), attnToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);
        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);
        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);
        taxIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel");
        taxIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        taxRateTextField.setName("docIdTextField");
        taxRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxRate}"), taxRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);
        custRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custRefLabel.setText("Cust Ref:");
        custRefLabel.setName("permitNoLabel");
        custRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        custRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custRefTextField.setName("docIdTextField");
        custRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custRef}"), custRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        custRefTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                RNCN.this.bringUpRelatedInformationForDocumentHead("C");
            }
        });
        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel");
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ourRefTextField.setName("docIdTextField");
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ourRef}"), ourRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        ourRefTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                RNCN.this.bringUpRelatedInformationForDocumentHead("O");
            }
        });
        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);
        taxFlgCheckBox.setToolTipText("Tax Flg");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFlg}"), taxFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);
        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);
        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Customer Id:");
        custIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setName("vslIdLabel");
        custIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("vslIdTextField");
        custIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custId}"), custIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        custIdLovButton.setSpecifiedLovId("CUSTOMEREDIT");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);
        custIdLovButton.setTextFieldForValueAtPosition4(nameTextField);
        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);
        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);
        termIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        termIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        termIdLabel.setText("Term Id:");
        termIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        termIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        termIdLabel.setName("vslIdLabel");
        termIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        termIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${termId}"), termIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        termNameTextField.setEditable(false);
        termNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termNameTextField.setName("deptNameTextField");
        termNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, termIdTextField, ELProperty.create("${text}"), termNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        termIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);
        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setName("vslIdLabel");
        discChrLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        discChrTextField.setEditable(false);
        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        discChrTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0%");
        binding.setSourceUnreadableValue("0%");
        bindingGroup.addBinding(binding);
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        lumpsumDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lumpsumDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lumpsumDiscLabel.setText("Lumpsum Disc:");
        lumpsumDiscLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setName("vslIdLabel");
        lumpsumDiscLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lumpsumDiscTextField.setEditable(false);
        lumpsumDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lumpsumDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        lumpsumDiscTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lumpsumDisc}"), lumpsumDiscTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("SOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);
        taxIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxId}"), taxIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), taxIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);
        consignmentFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        consignmentFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        consignmentFlgLabel.setText("Consignment flag:");
        consignmentFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setName("ctlAccFlgLabel");
        consignmentFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        consignmentFlgCheckBox.setEnabled(false);
        consignmentFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setName("ctlAccFlgCheckBox");
        consignmentFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${consignmentFlg}"), consignmentFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);
        ttcompletFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ttcompletFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ttcompletFlgLabel.setText("TT Complet Flg:");
        ttcompletFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ttcompletFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ttcompletFlgLabel.setName("ctlAccFlgLabel");
        ttcompletFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        ttcompletFlgCheckBox.setEnabled(false);
        ttcompletFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        ttcompletFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        ttcompletFlgCheckBox.setName("ctlAccFlgCheckBox");
        ttcompletFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ttCompletFlg}"), ttcompletFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);
        consignmentStoreIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        consignmentStoreIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        consignmentStoreIdLabel.setText("Consignment Store Id:");
        consignmentStoreIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        consignmentStoreIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        consignmentStoreIdLabel.setName("vslIdLabel");
        consignmentStoreIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        consignmentStoreIdTextField.setEditable(false);
        consignmentStoreIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        consignmentStoreIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${consignmentStoreId}"), consignmentStoreIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        consignmentStoreNameTextField.setEditable(false);
        consignmentStoreNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        consignmentStoreNameTextField.setName("deptNameTextField");
        consignmentStoreNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, consignmentStoreIdTextField, ELProperty.create("${text}"), consignmentStoreNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        consignmentStoreIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        consignmentStoreIdLovButton.setSpecifiedLovId("STOREMASCONS");
        consignmentStoreIdLovButton.setTextFieldForValueAtPosition1(consignmentStoreIdTextField);
        empIdLabel2.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel2.setText("Employee Id2:");
        empIdLabel2.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel2.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel2.setName("vslIdLabel");
        empIdLabel2.setPreferredSize(new java.awt.Dimension(120, 23));
        empIdTextField2.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField2.setName("vslIdTextField");
        empIdTextField2.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId2}"), empIdTextField2, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        empNameTextField2.setEditable(false);
        empNameTextField2.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField2.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField2, ELProperty.create("${text}"), empNameTextField2, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        empIdLovButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        empIdLovButton2.setSpecifiedLovId("EMP");
        empIdLovButton2.setTextFieldForValueAtPosition1(empIdTextField2);
        // Tax invoice number, amount in words and the invoice / voucher post keys of the return note.
        taxInvNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxInvNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxInvNoLabel.setText("Tax Inv No:");
        taxInvNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxInvNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxInvNoLabel.setName("taxInvNoLabel");
        taxInvNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        taxInvNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxInvNoTextField.setName("taxInvNoTextField");
        taxInvNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxInvNo}"), taxInvNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        amtSpellLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        amtSpellLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtSpellLabel.setText("Amount Spell:");
        amtSpellLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        amtSpellLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        amtSpellLabel.setName("amtSpellLabel");
        amtSpellLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        amtSpellTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        amtSpellTextField.setName("amtSpellTextField");
        amtSpellTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${amtSpell}"), amtSpellTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        invPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invPostKeyLabel.setText("Post Key:");
        invPostKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        invPostKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        invPostKeyLabel.setName("invPostKeyLabel");
        invPostKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        invPostKeyTextField.setName("invPostKeyTextField");
        invPostKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        invPostKeyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${invPostKey}"), invPostKeyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(invPostKeyTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vouPostKeyTextField.setName("vouPostKeyTextField");
        vouPostKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        vouPostKeyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vouPostKey}"), vouPostKeyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(vouPostKeyTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(validityLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(custRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(2, 2, 2)
                )
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(nameTextField)).addComponent(validityTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(taxRateTextField, 0, 0, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addComponent(taxFlgCheckBox))).addGap(0, 47, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(ttcompletFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(ttcompletFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(empIdLabel2, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(empIdTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(empNameTextField2).addGap(2, 2, 2)
                .addComponent(empIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(consignmentStoreIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(consignmentStoreIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(consignmentStoreNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(consignmentStoreIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGap(2, 2, 2).addGap(25, 25, 25))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(empNameTextField).addComponent(userNameTextField).addComponent(projNameTextField)
                .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(statusFlgTextField, GroupLayout.Alignment.LEADING)
                .addComponent(docDateDatePicker, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                )
                .addComponent(taxInvNoTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE).addContainerGap())))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addContainerGap()))));
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                ).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(custRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(validityTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(validityLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                
                ).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ttcompletFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ttcompletFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(consignmentStoreIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(empIdLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel");
        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("shipFaxLabel");
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        markingTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${marking}"), markingTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        remarkScrollPane.setName("remarkScrollPane");
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, campaignIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        remarkScrollPane.setViewportView(remarkTextArea);
        campaignIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        campaignIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${campaignId}"), campaignIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        campaignIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        campaignIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        campaignIdLabel.setText("Campaign Id:");
        campaignIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        campaignIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        campaignIdLabel.setName("vslIdLabel");
        campaignIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        campaignNameTextField.setEditable(false);
        campaignNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        campaignNameTextField.setName("deptNameTextField");
        campaignNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, campaignIdTextField, ELProperty.create("${text}"), campaignNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Crmcampaign_Name));
        bindingGroup.addBinding(binding);
        campaignIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        campaignIdLovButton.setSpecifiedLovId("CRMCAMPAIGN");
        campaignIdLovButton.setTextFieldForValueAtPosition1(campaignIdTextField);
        saletypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${saletypeId}"), saletypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        saletypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        saletypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype Id:");
        saletypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setName("vslIdLabel");
        saletypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeNameTextField.setName("deptNameTextField");
        saletypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, saletypeIdTextField, ELProperty.create("${text}"), saletypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Saletype_Name));
        bindingGroup.addBinding(binding);
        saletypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        saletypeIdLovButton.setSpecifiedLovId("SALETYPE");
        saletypeIdLovButton.setTextFieldForValueAtPosition1(saletypeIdTextField);
        tradeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${tradeId}"), tradeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        tradeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        tradeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel");
        tradeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeNameTextField.setName("deptNameTextField");
        tradeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${text}"), tradeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);
        tradeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);
        transportIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${transportId}"), transportIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        transportIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        transportIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel");
        transportIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportNameTextField.setName("deptNameTextField");
        transportNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, transportIdTextField, ELProperty.create("${text}"), transportNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);
        transportIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);
        salescat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat1IdLabel.setText("Sales Cat1 Id:");
        salescat1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setName("vslIdLabel");
        salescat1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        salescat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat1Id}"), salescat1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        salescat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        salescat1IdLovButton.setSpecifiedLovId("SALESCAT1");
        salescat1IdLovButton.setTextFieldForValueAtPosition1(salescat1IdTextField);
        salescat1NameTextField.setEditable(false);
        salescat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1NameTextField.setName("deptNameTextField");
        salescat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, salescat1IdTextField, ELProperty.create("${text}"), salescat1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat1_Name));
        bindingGroup.addBinding(binding);
        salescat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat2IdLabel.setText("Sales Cat2 Id:");
        salescat2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setName("vslIdLabel");
        salescat2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        salescat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat2Id}"), salescat2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        salescat2NameTextField.setEditable(false);
        salescat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2NameTextField.setName("deptNameTextField");
        salescat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, salescat2IdTextField, ELProperty.create("${text}"), salescat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat2_Name));
        bindingGroup.addBinding(binding);
        salescat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        salescat2IdLovButton.setSpecifiedLovId("SALESCAT2");
        salescat2IdLovButton.setTextFieldForValueAtPosition1(salescat2IdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, salescat1IdTextField, ELProperty.create("${text}"), salescat2IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel Id:");
        vslIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel");
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vslId}"), vslIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslNameTextField.setName("deptNameTextField");
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, vslIdTextField, ELProperty.create("${text}"), vslNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);
        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);
        salescat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat3IdLabel.setText("Sales Cat3 Id:");
        salescat3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setName("vslIdLabel");
        salescat3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        salescat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat3Id}"), salescat3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        salescat3NameTextField.setEditable(false);
        salescat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3NameTextField.setName("deptNameTextField");
        salescat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, salescat3IdTextField, ELProperty.create("${text}"), salescat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat3_Name));
        bindingGroup.addBinding(binding);
        salescat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        salescat3IdLovButton.setSpecifiedLovId("SALESCAT3");
        salescat3IdLovButton.setTextFieldForValueAtPosition1(salescat3IdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, salescat2IdTextField, ELProperty.create("${text}"), salescat3IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("deptNameTextField");
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, markingTextField, ELProperty.create("${text}"), markingNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);
        bookIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        bookIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        bookIdLabel.setText("Book Id:");
        bookIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        bookIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        bookIdLabel.setName("shipFaxLabel");
        bookIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        bookIdTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${bookId}"), bookIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        bookNameTextField.setEditable(false);
        bookNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        bookNameTextField.setName("deptNameTextField");
        bookNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, bookIdTextField, ELProperty.create("${text}"), bookNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Sbookmas_Name));
        bindingGroup.addBinding(binding);
        bookIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        bookIdLovButton.setSpecifiedLovId("SBOOKMAS");
        bookIdLovButton.setTextFieldForValueAtPosition1(bookIdTextField);
        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 658, Short.MAX_VALUE)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(transportNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(tradeNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(campaignIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(campaignNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(markingNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(salescat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(saletypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(salescat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(salescat3NameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(salescat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(salescat2NameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(salescat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(salescat1NameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(saletypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(saletypeNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(saletypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(bookIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(bookIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(bookNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(bookIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))));
        moreInformationPanelLayout.setVerticalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(campaignIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(campaignNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(saletypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(saletypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(saletypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(saletypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(salescat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(bookIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(bookIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bookNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(bookIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))));
        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel");
        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel");
        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${addrName}"), addrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel");
        address1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address1Label.setName("shipAddress1Label");
        address1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        address1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address1TextField.setName("shipAddress1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label");
        stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address2Label.setName("shipAddress3Label");
        address2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address2TextField.setName("shipAddress3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address2}"), address2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        countryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label");
        countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address3Label.setName("shipCityIdLabel");
        address3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address3TextField.setName("shipCityIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address3}"), address3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel");
        zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel");
        address4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField");
        postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postalcode}"), postalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel");
        postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address4TextField.setName("shipPostalCodeTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address4}"), address4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        faxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        faxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel");
        faxLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        faxTextField.setName("shipPhoneTextField");
        faxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fax}"), faxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        phoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel");
        phoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        phoneTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${phone}"), phoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField");
        cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), cityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField");
        stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stateIdTextField, ELProperty.create("${text}"), stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), stateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField");
        countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, countryIdTextField, ELProperty.create("${text}"), countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);
        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${zoneId}"), zoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField");
        zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, zoneIdTextField, ELProperty.create("${text}"), zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);
        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);
        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)).addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        billAddrInformationPanelLayout.setVerticalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel");
        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel");
        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dcityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");
        daddress1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dstateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dcountryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        dpostalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dpostalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dfaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        dfaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dphoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        dphoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);
        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);
        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);
        customerAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        customerAddrLovButton.setSpecifiedLovId("CUSTOMERADDR");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, ELProperty.create("${text}"), customerAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(daddrNameTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING,
                delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
                .addGroup(GroupLayout.Alignment.LEADING,
                delAddrInformationPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(customerAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18).addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        delAddrInformationPanelLayout.setVerticalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(customerAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                ).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))));
        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel");
        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label");
        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label");
        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label");
        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label");
        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label");
        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label");
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label");
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label");
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label");
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label");
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);
        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);
        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);
        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);
        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);
        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);
        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);
        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);
        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);
        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);
        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/zoom.png")));
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        analysisInformationPanelLayout.setHorizontalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        analysisInformationPanelLayout.setVerticalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0)));
        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel");
        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        refScrollPane2.setName("remarkScrollPane");
        ref2TextArea.setEditable(false);
        ref2TextArea.setColumns(16);
        ref2TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextArea.setRows(3);
        ref2TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref2TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        refScrollPane2.setViewportView(ref2TextArea);
        refScrollPane1.setName("remarkScrollPane");
        ref1TextArea.setEditable(false);
        ref1TextArea.setColumns(16);
        ref1TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextArea.setRows(3);
        ref1TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref1TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        refScrollPane1.setViewportView(ref1TextArea);
        refScrollPane3.setName("remarkScrollPane");
        ref3TextArea.setEditable(false);
        ref3TextArea.setColumns(16);
        ref3TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextArea.setRows(3);
        ref3TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref3TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        refScrollPane3.setViewportView(ref3TextArea);
        refScrollPane4.setName("remarkScrollPane");
        ref4TextArea.setEditable(false);
        ref4TextArea.setColumns(16);
        ref4TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextArea.setRows(3);
        ref4TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref4TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        refScrollPane4.setViewportView(ref4TextArea);
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane2, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(refScrollPane1, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane4, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(refScrollPane3, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(25, 25, 25)));
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane3, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(refScrollPane1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(refScrollPane4, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");
        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel");
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");
        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");
        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        timeStampLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel1.setName("timeStampLabel1");
        timeStampLabel1.setPreferredSize(new java.awt.Dimension(120, 23));
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)).addGap(2, 2, 2).addComponent(timeStampLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(creatUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(2, 2, 2)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 786, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))));
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1239, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));
        scrollPane.setViewportView(headerPanel);
        rncmasSplitPane.setTopComponent(scrollPane);
        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");
        rnclinePanel.setName("taxDetailPanel");
        rnclinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        rnclinePanel.setRequestFocusEnabled(false);
        rnclineSplitPane.setBorder(null);
        rnclineSplitPane.setDividerLocation(180);
        rnclineSplitPane.setDividerSize(4);
        rnclineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(600);
        rnclineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        rnclineScrollPane.setViewportView(rnclineTable);
        innerSplitPane.setLeftComponent(rnclineScrollPane);
        stkInfoTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        stkInfoScrollPane.setViewportView(stkInfoTable);
        innerSplitPane.setRightComponent(stkInfoScrollPane);
        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTotalLabel.setText("Grand Total:");
        totalLineTotalTextField.setEditable(false);
        totalLineTotalTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTaxLabel.setText("Tax:");
        totalLineTaxTextField.setEditable(false);
        totalLineTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");
        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12));
        getTotalButton.setText("Σ");
        getTotalButton.setToolTipText("Total");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                RNCN.this.calculateTotals(true, false);
            }
        });
        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        GroupLayout rnclinePanel2Layout = new GroupLayout(rnclinePanel2);
        rnclinePanel2.setLayout(rnclinePanel2Layout);
        rnclinePanel2Layout.setHorizontalGroup(rnclinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(innerSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                rnclinePanel2Layout.createSequentialGroup()
                .addGroup(rnclinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rnclinePanel2Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.TRAILING,
                rnclinePanel2Layout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(rnclinePanel2Layout.createSequentialGroup().addComponent(rnclineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2).addContainerGap()));
        rnclinePanel2Layout.setVerticalGroup(rnclinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                rnclinePanel2Layout.createSequentialGroup()
                .addGroup(rnclinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rnclineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2).addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(rnclinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(rnclinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        rnclineSplitPane.setLeftComponent(rnclinePanel2);
        rnclineBatchTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        rnclineBatchPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        rnclineBatchPanel.setName("taxDetailPanel");
        rnclineBatchPanel.setPreferredSize(new java.awt.Dimension(761, 240));
        rnclineBatchTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        rnclineBatchScrollPane.setViewportView(rnclineBatchTable);
        GroupLayout rnclineBatchPanelLayout = new GroupLayout(rnclineBatchPanel);
        rnclineBatchPanel.setLayout(rnclineBatchPanelLayout);
        rnclineBatchPanelLayout.setHorizontalGroup(rnclineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rnclineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE)
                .addGroup(rnclineBatchPanelLayout.createSequentialGroup()
                .addComponent(rnclineBatchEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 659, Short.MAX_VALUE).addGap(126, 126, 126)));
        rnclineBatchPanelLayout.setVerticalGroup(rnclineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rnclineBatchPanelLayout.createSequentialGroup()
                .addComponent(rnclineBatchEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(rnclineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)));
        rnclineBatchTabbedPane.addTab("Batch", rnclineBatchPanel);
        rnclineSplitPane.setRightComponent(rnclineBatchTabbedPane);
        GroupLayout rnclinePanelLayout = new GroupLayout(rnclinePanel);
        rnclinePanel.setLayout(rnclinePanelLayout);
        rnclinePanelLayout.setHorizontalGroup(rnclinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rnclineSplitPane));
        rnclinePanelLayout.setVerticalGroup(rnclinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rnclineSplitPane, GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE));
        tabbedPane.addTab("Line", rnclinePanel);
        rnclineKitPanel.setName("taxDetailPanel");
        rnclineKitPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        rnclineKitPanel.setRequestFocusEnabled(false);
        rnclineKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        rnclineKitScrollPane.setViewportView(rnclineKitTable);
        GroupLayout rnclineKitPanelLayout = new GroupLayout(rnclineKitPanel);
        rnclineKitPanel.setLayout(rnclineKitPanelLayout);
        rnclineKitPanelLayout.setHorizontalGroup(rnclineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rnclineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(rnclineKitScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE));
        rnclineKitPanelLayout.setVerticalGroup(rnclineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rnclineKitPanelLayout.createSequentialGroup().addComponent(rnclineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(rnclineKitScrollPane, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)));
        tabbedPane.addTab("LineKit", rnclineKitPanel);
        rncrefTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        rncrefScrollPane.setViewportView(rncrefTable);
        GroupLayout rncrefPanelLayout = new GroupLayout(rncrefPanel);
        rncrefPanel.setLayout(rncrefPanelLayout);
        rncrefPanelLayout.setHorizontalGroup(rncrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rncrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(rncrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE));
        rncrefPanelLayout.setVerticalGroup(rncrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rncrefPanelLayout.createSequentialGroup().addComponent(rncrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(rncrefScrollPane, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)));
        tabbedPane.addTab("Ref", rncrefPanel);
        // The tax tab: its toolbar, the assign-number button beside it and the tax table.
        assignNoButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        assignNoButton.setText("Assign No");
        assignNoButton.setToolTipText("Assign Tax Invoice No");
        assignNoButton.setMaximumSize(new java.awt.Dimension(100, 23));
        assignNoButton.setMinimumSize(new java.awt.Dimension(100, 23));
        assignNoButton.setName("assignNoButton");
        assignNoButton.setPreferredSize(new java.awt.Dimension(100, 23));
        assignNoButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                RNCN.this.doAssignNoButtonActionPerformed();
            }
        });
        rnctaxPanel.setName("rnctaxPanel");
        rnctaxTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        rnctaxScrollPane.setViewportView(rnctaxTable);
        GroupLayout rnctaxPanelLayout = new GroupLayout(rnctaxPanel);
        rnctaxPanel.setLayout(rnctaxPanelLayout);
        rnctaxPanelLayout.setHorizontalGroup(rnctaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rnctaxPanelLayout.createSequentialGroup()
                .addComponent(rnctaxEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 683, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(assignNoButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2))
                .addComponent(rnctaxScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE));
        rnctaxPanelLayout.setVerticalGroup(rnctaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rnctaxPanelLayout.createSequentialGroup()
                .addGroup(rnctaxPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(rnctaxEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(assignNoButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0).addComponent(rnctaxScrollPane, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)));
        tabbedPane.addTab("Tax", rnctaxPanel);
        assortmentTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        assortmentScrollPane.setViewportView(assortmentTable);
        GroupLayout assortmentPanelLayout = new GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE));
        assortmentPanelLayout.setVerticalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)));
        tabbedPane.addTab("Assortment", assortmentPanel);
        rncmasSplitPane.setRightComponent(tabbedPane);
        menuBar.setName("menuBar");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        menuBar.add(batchFunctionMenu);
        setJMenuBar(menuBar);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
                .addComponent(rncmasSplitPane, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(rncmasSplitPane, GroupLayout.DEFAULT_SIZE, 729, Short.MAX_VALUE)));
        bindingGroup.bind();
    }

    // Loads the stock quantity details of the current document into the stock info table
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                final String CHARSET = applicationHomeVariable.getHomeCharset();
                final String siteNum = EpbSharedObjects.getSiteNum();
                final String userId = applicationHomeVariable.getHomeUserId();
                final String appCode = applicationHomeVariable.getHomeAppCode();
                final BigDecimal recKey = componentBindingSource.getRecKey();
                // A record with no key yet is sent as an empty string rather than null, so the
                // service call always gets a string argument.
                final String recKeyStr = (null == recKey ? "" : recKey.toString());
                final EpbWebServiceConsumer EPB_WEB_SERVICE_CONSUMER = new EpbWebServiceConsumer();
                // The qty detail web service is called first; the table below then reads
                // TMP_QTYDTL for this user and site. Querying before a successful call would show
                // whatever rows were left from an earlier run.
                final ReturnValueManager returnValueManager = EPB_WEB_SERVICE_CONSUMER.consumeTraceQtyDtl(CHARSET, siteNum, userId, appCode, recKeyStr);
                // A missing reply or any message ID other than "OK" ends the thread quietly and
                // leaves the stock info table as it was, with no message to the user.
                if (null == returnValueManager) {
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }
                final InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // The model is cleared before the new query so rows from the previous document do
                // not stay next to the new ones.
                infoTableModel.cleanUp();
                // User ID and site number are concatenated straight into the SQL text, so any
                // quote inside either value changes the statement.
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'");
            } catch (Throwable throwable) {
                // An interrupt is only printed to standard error. Every other failure is logged
                // and shown in a message dialog, which is opened from this worker thread.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                } else {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }

    /**
     * Handler for the assign-number button: writes a tax invoice number and its record key into
     * one row of the tax table. It does nothing unless the document is Active, the header module
     * is in EDITING state, the tax table has at least one row, and the dialog is not cancelled.
     */
    private void doAssignNoButtonActionPerformed() {
        try {
            // A null status flag also fails this check, so a record with no status gets the same
            // "not Active" message as any other non-'A' status.
            if (!(new Character('A')).equals(componentBindingSource.getStatusFlg())) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RNCN.class.getSimpleName(), "MSG_ID_13", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Outside EDITING the method returns without a message, unlike the status check above,
            // which shows one.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // When no date is picked, the dialog receives null instead of a formatted "yyyy/MM/dd"
            // string, for example "2020/03/05".
            final String docDateStr = (null == docDateDatePicker.getDate() ? null : yyyyMMddSimpleDateFormat.format(docDateDatePicker.getDate()));
            final EpbTableModel epbTableModel = (EpbTableModel) rnctaxTable.getModel();
            final int maxRow = epbTableModel.getRowCount();
            // With an empty tax table the dialog is never opened, because there is no row that
            // could take the number.
            if (0 >= maxRow) {
                return;
            }
            final GetTaxInvNoDialog getTaxInvNoDialog = new GetTaxInvNoDialog(applicationHomeVariable, docDateStr);
            getTaxInvNoDialog.setLocationRelativeTo(null);
            getTaxInvNoDialog.setVisible(true);
            if (getTaxInvNoDialog.isCancelled()) {
                return;
            }
            // When the selection is not exactly one row, or the index is out of range, the first
            // row (index 0) is used. For example, with three rows and none selected, row 0 gets
            // the number.
            int i = getModelIndex(rnctaxTable);
            if (i < 0 || i >= maxRow) {
                i = 0;
            }
            // The row's values are fetched, the two columns are changed, and the row is written
            // back whole, so every other column keeps its current value.
            final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
            columnToValueMapping.put("TAX_INV_NO", getTaxInvNoDialog.getOinvNo());
            columnToValueMapping.put("OINV_REC_KEY", getTaxInvNoDialog.getRecKey());
            epbTableModel.setRow(i, columnToValueMapping);
            // The document is marked modified so the new values count as unsaved changes to the
            // header.
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row for a single selected row, so the answer stays correct when the table
     * is sorted or filtered. It returns -1 when no row or several rows are selected, and also when
     * the conversion throws.
     */
    private int getModelIndex(final JTable jTable) {
        try {
            if (1 != jTable.getSelectedRowCount()) {
                return -1;
            }
            final int rowIndex = jTable.getSelectedRow();
            final int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }
}
