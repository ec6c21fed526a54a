package com.solrolin.app.rncn.ui;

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

}
