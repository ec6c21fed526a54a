package com.solrolin.app.son.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import com.solrolin.app.son.internal.CustomRenderingConvertor;
import com.solrolin.app.son.internal.SolineBatchRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbtls.module.BackToBackFunctionModule;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.bririren.pst.entity.CustomerAddr;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.CustomerDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import javax.swing.JComponent;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpCurr;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import java.text.DecimalFormat;
import java.util.Calendar;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.GetSuppInfo;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpTerm;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import javax.swing.JOptionPane;
import com.bririren.persistence.LocalPersistence;
import java.math.RoundingMode;
import java.sql.Connection;
import com.bririren.pst.entity.SolineBatch;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JMenuBar;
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

public class SON extends javax.swing.JInternalFrame implements com.solrolin.epbfrw.EpbApplication, ActionListener {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * container for holding system-wide variables
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    static final String COMMAND_LINE_COMPLETE = "LINE_COMPLETE";
    static final String COMMAND_PRICE_CALCULATION = "PRICE_CALCULATION";
    
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "No such pluId:";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_8 = "Please select a record";
    public static final String MSG_ID_9 = "Do you want to complete the selected item?";
    public static final String MSG_ID_10 = "Please select a record";
    public static final String MSG_ID_11 = "You can not complete the selected item, since its status is not Posted";
    public static final String MSG_ID_12 = "Kit item";
    public static final String MSG_ID_13 = "You do not have privilege to complete this document.";
    public static final String MSG_ID_14 = "You can not transfer sales bom because data exists in this table";
    public static final String MSG_ID_15 = "Do you want to purge the insufficient quantity items?";
    public static final String MSG_ID_16 = "Please save the document first";
    public static final String MSG_ID_17 = "Markup is not allowed by price book control";

    public String getAppCode() {
        return "SON";
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the existing final instance instead of replacing it, so the field keeps
        // pointing at the same object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies caller values over the registered keys, then runs the follow-up handling. This relies
     * on preInit having registered the keys first.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        //复制参数
        for (String key : parameterMap.keySet()) {
            // Unregistered keys are ignored. A null value for a registered key is stored as is,
            // since HashMap accepts null values.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        //后续处理
        postSetParameters();
        
    }

    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns null rather than an empty map, so callers must check before reading outputs.
        return null;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // Any Throwable from a command is logged and shown to the user instead of reaching the
        // event thread. Unrecognised commands do nothing.
        try {
            if (COMMAND_LINE_COMPLETE.equals(e.getActionCommand())) {
                doLineCompleteButtonActionPerformed();
            } 
            else if (COMMAND_PRICE_CALCULATION.equals(e.getActionCommand())) {
                doPriceCalculation(e);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no variable supplied by the caller, the organisation, location, charset and
            // user come from the shared session objects.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copied content may carry another application's code, so the home code is
                // reset to "SON" after the copy.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These null entries register the accepted parameter keys. setParameters copies only
            // keys already present, so any key not registered here is silently dropped.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * One instance is registered for many name columns across the line, kit, supplier, assortment
     * and payment tables, so every one of those columns shares it.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Registered only for the batch table's UOM_NAME and UOM_ID_NAME columns.
     */
    private final SolineBatchRenderingConvertor solineBatchRenderingConvertor = new SolineBatchRenderingConvertor();
    /**
     * Holds the panel that stands in for the supplier tab pane inside solineSplitPane. It is set
     * near the end of postInit, so it stays null before that or if an earlier step throws.
     */
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    /**
     * Starts at "N" and is reset to "N" when the CHANGEPRICE setting comes back null, so only an
     * explicit "Y" turns the price check on.
     */
    private String changePriceSetting = "N";
    /**
     * Starts true, so when the CHANGEPRICE check is off the privilege is never queried and the
     * discount fields are registered as editable.
     */
    private boolean changePricePri = true;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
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
    public JTextField attnToTextField;
    public BackToBackFunctionMenu backToBackFunctionMenu;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public GeneralLovButton campaignIdLovButton;
    public JTextField campaignIdTextField;
    public JTextField ccToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    /**
     * postInit registers on this bean the components that share one editable state. Fields it
     * leaves out are only set read-only, once, in postInit.
     */
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public GeneralLovButton consignmentStoreIdLovButton;
    public JTextField consignmentStoreIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton custIdLovButton;
    /**
     * The customer id is read from this field at edit time, so changing the customer does not
     * update lines already entered.
     */
    public JTextField custIdTextField;
    public JTextField custRefTextField;
    public GeneralLovButton custcontactLovButton;
    public GeneralLovButton customerAddrLovButton;
    public GeneralLovButton customerAddrLovButton1;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dattnToTextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField depositAmtTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JXDatePicker dlyDateDatePicker;
    /**
     * Its date drives the retail price lookup and the supplier, currency rate and purchase
     * lookups.
     */
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public GeneralLovButton empIdLovButton2;
    public JTextField empIdTextField;
    public JTextField empIdTextField2;
    public JXDatePicker etaDatePicker;
    public JXDatePicker etdDatePicker;
    public JTextField faxTextField;
    public JSplitPane innerSplitPane;
    public JSplitPane innerSplitPaneKit;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JTextField ourRefTextField;
    public JButton pbPurgeInsufficientQtyButton;
    public JButton pbTransferKitButton;
    public JButton pbTransferSbomButton;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea ref1TextArea;
    public JTextArea ref2TextArea;
    public JTextArea ref3TextArea;
    public JTextArea ref4TextArea;
    public JTextArea remarkTextArea;
    public GeneralLovButton salescat1IdLovButton;
    public JTextField salescat1IdTextField;
    public GeneralLovButton salescat2IdLovButton;
    public JTextField salescat2IdTextField;
    public JTable solineTable;

    /**
     * Finishes setup once the components exist. It reads the CHANGEPRICE and CUSTNAME settings,
     * gives each LOV button the home charset, location and organisation, and registers editable
     * components. It then puts a data model into every table, attaches rendering convertors and a
     * renderer, and runs the setup hooks and split-pane changes. Any Throwable is logged and
     * shown, and the frame stays open, but every step after the failing one is left undone.
     */
    private void postInit() {
        try {
            // change price checking
            changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
            // A missing setting counts as "N". changePricePri then stays true and the privilege
            // lookup is skipped.
            changePriceSetting = changePriceSetting == null ? "N" : changePriceSetting;
            
            // The privilege is checked under "SO" and "CHANGEPRICE" for the home user and home
            // location, and only when the setting is exactly "Y".
            if("Y".equals(changePriceSetting)){
                changePricePri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(),  "SO","CHANGEPRICE");
            }
            backToBackFunctionMenu.setApplicationHomeVariableValues(applicationHomeVariable);
            // Every LOV button gets the same three values from the home variable: charset,
            // location id and organisation id. A button added to the form needs all three calls,
            // or it is left without them.
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            campaignIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            campaignIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            campaignIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            customerAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            customerAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            customerAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            customerAddrLovButton1.setCharset(applicationHomeVariable.getHomeCharset());
            customerAddrLovButton1.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            customerAddrLovButton1.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            empIdLovButton2.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton2.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton2.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            salescat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            saletypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            saletypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            saletypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            tradeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            tradeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            tradeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            bookIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            bookIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            bookIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            consignmentStoreIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            consignmentStoreIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            consignmentStoreIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            custcontactLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custcontactLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custcontactLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Components added here share componentEditable's state. The order of registration
            // carries no meaning, apart from the conditional blocks further down.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(anaId10LovButton);
            componentEditable.addComponent(anaId10TextField);
            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId1TextField);
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId2TextField);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId3TextField);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId4TextField);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId5TextField);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId6TextField);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId7TextField);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId8TextField);
            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(anaId9TextField);
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(campaignIdLovButton);
            componentEditable.addComponent(campaignIdTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custRefTextField);
            componentEditable.addComponent(customerAddrLovButton);
            componentEditable.addComponent(customerAddrLovButton1);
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
            // discount fields stay read-only without the change price privilege
            if("Y".equals(changePriceSetting) && !changePricePri){
                discChrTextField.setEditable(false);
                lumpsumDiscTextField.setEditable(false);
            }else{
                componentEditable.addComponent(discChrTextField);
                componentEditable.addComponent(lumpsumDiscTextField);
            }
            componentEditable.addComponent(dlyDateDatePicker);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(empIdLovButton2);
            componentEditable.addComponent(empIdTextField2);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            
            // A null here is not defaulted, unlike CHANGEPRICE. Only an explicit "N" keeps the
            // customer name editable. Null or any other value makes it read-only and keeps it out
            // of componentEditable.
            String custnameSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CUSTNAME");
            if ("N".equals(custnameSetId)) {
                componentEditable.addComponent(nameTextField);
            } else {
                nameTextField.setEditable(false);
            }
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextArea);
            componentEditable.addComponent(ref2TextArea);
            componentEditable.addComponent(ref3TextArea);
            componentEditable.addComponent(ref4TextArea);
            componentEditable.addComponent(remarkTextArea);

            componentEditable.addComponent(salescat1IdLovButton);
            componentEditable.addComponent(salescat1IdTextField);
            componentEditable.addComponent(salescat2IdLovButton);
            componentEditable.addComponent(salescat2IdTextField);
            componentEditable.addComponent(salescat3IdLovButton);
            componentEditable.addComponent(salescat3IdTextField);

            componentEditable.addComponent(saletypeIdLovButton);
            componentEditable.addComponent(saletypeIdTextField);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(taxFlgCheckBox);
            componentEditable.addComponent(taxIdComboBox);
            componentEditable.addComponent(termIdLovButton);
            componentEditable.addComponent(termIdTextField);
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(validityTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(bookIdTextField);
            componentEditable.addComponent(bookIdLovButton);
            componentEditable.addComponent(etdDatePicker);
            componentEditable.addComponent(etaDatePicker);
            componentEditable.addComponent(dattnToTextField);
            componentEditable.addComponent(consignmentFlgCheckBox);
            componentEditable.addComponent(depositAmtTextField);
            componentEditable.addComponent(consignmentStoreIdLovButton);
            componentEditable.addComponent(consignmentStoreIdTextField);
            // The transfer and purge buttons are registered alongside the fields, so they share
            // the same editable state.
            componentEditable.addComponent(pbTransferKitButton);
            componentEditable.addComponent(pbTransferSbomButton);
            componentEditable.addComponent(pbPurgeInsufficientQtyButton);
            componentEditable.addComponent(custcontactLovButton);
            // Each table gets its model here. Every later cast of getModel() to EpbTableModel
            // depends on this, so these calls must stay ahead of the toolbar, info-table and
            // convertor code. The line, kit, supplier, ref, SBOM and batch tables get offline
            // models; the assortment and payment tables get online ones.
            EpbTableModel.intrudeTableWithOfflineDataModel(solineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineSuppTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineSuppKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(sorefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineSbomTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(somasPaymentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineBatchTable);       
            // Valid only after assortmentTable has received its online model a few lines above.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());
            
            // The info table is built over solineTable's model, so solineTable must already have
            // been intruded. REC_KEY then ties each info row to the line row with the same
            // REC_KEY, and the column sequence fixes the order of the eight quantity columns
            // followed by LINE_MSG.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) solineTable.getModel(), solineInfoTable);
            ((InfoTableModel) solineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) solineInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY","ATD_QTY","ONHAND_QTY","INCOMING_QTY","DOC_RESERVED_QTY","DOC_LOCATED_QTY","DOC_BACKORDER_QTY","INQC_QTY", "LINE_MSG"});
            // Same arrangement for the kit lines, built over solineKitTable's model. Keep its
            // column list in step with the one above if either changes.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) solineKitTable.getModel(), solineInfoKitTable);
            ((InfoTableModel) solineInfoKitTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) solineInfoKitTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY","ATD_QTY","ONHAND_QTY","INCOMING_QTY","DOC_RESERVED_QTY","DOC_LOCATED_QTY","DOC_BACKORDER_QTY","INQC_QTY", "LINE_MSG"});

            // One formatter per type, shared by every table below. A change to one instance
            // affects every column it is registered for.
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

            ConcealedRenderingConvertor salePriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", lineTotalTaxFormattingRenderingConvertor);
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            // Discount columns fall under the SALEPRICE keyword but use the line-number formatter
            // rather than a price one.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            EpbTableModel solineTableEpbTableModel = (EpbTableModel) solineTable.getModel();
            EpbTableModel solineKitTableEpbTableModel = (EpbTableModel) solineKitTable.getModel();
            // Two passes: i = 0 for the line model and i = 1 for the kit model, so both get
            // identical convertors. A column added in the loop body reaches both tables.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = i == 0 ? solineTableEpbTableModel : solineKitTableEpbTableModel;
                // System constant convertors are built from a table name and a column name.
                // KIT_PRICE_FLG and KIT_QTY_FLG are looked up under KITMAS rather than SOLINE.
                epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
                epbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_PRICE_FLG"));
                epbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_QTY_FLG"));

                // All name columns share the single customRenderingConvertor instance.
                epbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_ACC_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYCODE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYZONE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("HS_NAME", customRenderingConvertor);

                epbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);

                epbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_DISC", customRenderingConvertor);

                // Key columns and LINE_NO use the line-number format, as do UNIT_WEIGHT and
                // VOLUMN.
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DP_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DO_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("INV_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CINV_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RNC_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CRN_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_CURR_RATE", currencyRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COM_DLY_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DO_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PICK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("R_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PACKLIST_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("GR_QTY", quantityFormattingRenderingConvertor);
                // price, cost and margin columns are concealed by privilege
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_DISC_CHR", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
                // LINE_MARGIN, MARGIN, MARKUP, STD_COST and the eight OTHER_COST columns all use
                // the COSTPRICE keyword. TRN_MARGIN below uses TRNCOSTPRICE instead.
                epbTableModel.registerRenderingConvertor("LINE_MARGIN", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MARGIN", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRN_MARGIN", trncostPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LAST_PRICE", salePriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SALES_COST", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_PUR_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST1", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST2", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST3", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST4", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST5", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST6", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST7", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST8", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STD_COST", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MARKUP", costPriceConcealedRenderingConvertor);

                // Runs after each model's convertors are registered. The supplier, ref, batch and
                // info models also get this call; the assortment, SBOM and payment models do not.
                registerParameters(epbTableModel);
            }
            EpbTableModel solineSuppTableEpbTableModel = (EpbTableModel) solineSuppTable.getModel();
            EpbTableModel solineSuppKitTableEpbTableModel = (EpbTableModel) solineSuppKitTable.getModel();
            // Same two-pass pattern for the supplier line and supplier kit models, covering only
            // the purchase-side columns.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = i == 0 ? solineSuppTableEpbTableModel : solineSuppKitTableEpbTableModel;
                epbTableModel.registerRenderingConvertor("PUR_ACC_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);

                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("PUR_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_STK_QTY", quantityFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("PUR_DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_DISC_CHR", discNumConcealedRenderingConvertor);

                epbTableModel.registerRenderingConvertor("PUR_CURR_RATE", currencyRateFormattingRenderingConvertor);
                registerParameters(epbTableModel);
            }

            EpbTableModel sorefTableEpbTableModel = (EpbTableModel) sorefTable.getModel();
            sorefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // The ref table shows CREATE_DATE and LASTUPDATE with the date-time formatter. The
            // payment table uses the date-only formatter for the same column names.
            sorefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            registerParameters(sorefTableEpbTableModel);

            // This model was intruded online and registered with its toolbar above. It gets
            // convertors here but no registerParameters call.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", salePriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);

            EpbTableModel solineSbomTableEpbTableModel = (EpbTableModel) solineSbomTable.getModel();
            solineSbomTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            solineSbomTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);

            EpbTableModel somasPaymentTableEpbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            somasPaymentTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("SOMAS_PAYMENT", "STATUS_FLG"));
            somasPaymentTableEpbTableModel.registerRenderingConvertor("TERM_NAME", customRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("PAY_METHOD_NAME", customRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("HOME_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("PAY_DAY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("PAY_DATE", dateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("REC_CURR_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("REC_HOME_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            EpbTableModel solineBatchEpbTableModel = (EpbTableModel) solineBatchTable.getModel();
            // Batch UOM names go through solineBatchRenderingConvertor rather than the shared
            // custom convertor.
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", solineBatchRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", solineBatchRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(solineBatchEpbTableModel);

            // These casts to InfoTableModel hold only because the info tables were intruded
            // earlier in this method.
            registerParameters((InfoTableModel) solineInfoTable.getModel());
            registerParameters((InfoTableModel) solineInfoKitTable.getModel());

            // One renderer instance, bound to solineTable's model, serves every value class
            // listed. JTable finds a renderer by the column class and then its superclasses. It
            // keeps its own entries for Number, Boolean and Date, so those are replaced explicitly
            // instead of relying on the Object entry.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) solineTable.getModel());
            solineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // for the auto-script generation START
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // for the auto-script generation END

            setupTriggers();
            // The setup hooks run only after every model, convertor and renderer above is in
            // place.
            setupListeners();
            setupModules();
            setupEditors();
            // UI properties are applied for the home user between editor setup and input verifier
            // setup.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            customizeUI();
            EpbApplicationUtility.customizeSplitPane(somasSplitPane);
            // customizeSplitPane returns a map from each original component to the panel that
            // replaced it. The supplier tab pane's panel is kept in a field and shrunk. If the map
            // has no entry for that pane, the cast yields null and shrink() throws, which ends up
            // in the catch block.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(solineSplitPane);
            splitPaneComponentReplacingPanel = (SplitPaneComponentReplacingPanel) mapping.get(solineSuppTabbedPane);
            splitPaneComponentReplacingPanel.shrink();
            // The kit split pane's supplier panel is shrunk the same way but not kept.
            mapping = EpbApplicationUtility.customizeSplitPane(solineKitSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(solineSuppKitTabbedPane)).shrink();
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPaneKit);
        } catch (Throwable throwable) {           
            // The throwable is logged at the global logging level before the message is shown to
            // the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Any value other than "N" lets the assortment table load.
     */
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String sbomSetId = "Y";
    private String payshSetId = "Y";

    /**
     * Only "Y" makes attribute edits reprice the line; the initial "N" leaves prices alone.
     */
    private String plupriceSetId = "N";

    /**
     * Only "Y" lets the data model listener enable and disable the purge button. The default "N"
     * leaves the button untouched.
     */
    private String purgeInsufficientQtySetting = "N";

    /**
     * Only "Y" locks the document date when editing. It must never be null, because equals is
     * called on it.
     */
    private String docdateSysSetting = "N";
    /**
     * While this stays "Y", setLineStkNameEnable leaves the NAME column's editability unchanged.
     */
    private String stkNameSetting = "Y";
    private String chgCustPriceSetting = "N";
    /**
     * Receives the close request through formInternalFrameClosing. It has to be non-null by the
     * time the frame can be closed.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JPanel solineKitPanel;
    public JPanel solineSbomPanel;
    public JPanel somasPaymentPanel;
    public JTabbedPane tabbedPane;

    /**
     * Opens the record passed in parameterMap. It opens in edit or view mode, or as a new document
     * when no REC_KEY is given. Focus always ends on the customer id field.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE entry opens the record view-only.
            boolean isEditable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // The list taken from parameterMap is used as is, so adding to it below changes the
            // caller's list.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // Navigation needs at least one entry. With neither REC_KEY nor REC_KEY_LIST given,
            // the list holds a single null.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // With no record key, start a blank document instead of loading one.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                boolean synchOK = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                // If the record cannot be synchronised, the user is told and a new document is
                // started. afterHeaderInitFinish is not run on this path.
                if (!synchOK) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (isEditable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                    // Runs only after a successful synch and a switch to edit or view mode.
                    afterHeaderInitFinish();
                }
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
    }

    /**
     * Sets which menu items and toolbar buttons show, and reads the settings that decide which
     * tabs and buttons remain. Errors are logged and shown, not thrown.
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

            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.viewARAgeingMenuItem.setVisible(true);
            generalFunctionMenu.specialNoteMenuItem.setVisible(true);
            generalFunctionMenu.recurringMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getBackToBackButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            batchFunctionMenu.batchApplyMinPricesMenuItem.setVisible(true);
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            batchFunctionMenu.batchMarkupMenuItem.setVisible(true);
            batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
            batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);
            batchFunctionMenu.batchGenMpsMenuItem.setVisible(true);

            backToBackFunctionMenu.generateRfqMenuItem.setVisible(true);
            backToBackFunctionMenu.viewRfqGenerationLogMenuItem.setVisible(true);
            backToBackFunctionMenu.allocateMenuItem.setVisible(true);
            backToBackFunctionMenu.generatePoMenuItem.setVisible(true);
            backToBackFunctionMenu.viewPoGenerationLogMenuItem.setVisible(true);
            backToBackFunctionMenu.allocateDefSupplierMenuItem.setVisible(true);

            ref1TextArea.setLineWrap(true);
            ref2TextArea.setLineWrap(true);
            ref3TextArea.setLineWrap(true);
            ref4TextArea.setLineWrap(true);

            //App Setting : STKNAME
            stkNameSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STKNAME");
            // Unlike the other settings, an unset STKNAME defaults to "Y".
            stkNameSetting = stkNameSetting == null ? "Y" : stkNameSetting;
            //tabbed panes
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            // An unset setting counts as "N". Only the exact value "N" removes the tab; any other
            // value keeps it.
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = kititemSetId == null ? "N" : kititemSetId;
            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(solineKitPanel);
            }

            sbomSetId = EpbCommonQueryUtility.getSetting("SBOM");
            sbomSetId = sbomSetId == null ? "N" : sbomSetId;
            if ("N".equals(sbomSetId)) {
                tabbedPane.remove(solineSbomPanel);
            }

            payshSetId = EpbCommonQueryUtility.getSetting("PAYSCH");
            payshSetId = payshSetId == null ? "N" : payshSetId;
            if ("N".equals(payshSetId)) {
                tabbedPane.remove(somasPaymentPanel);
            }

            // PLUPRICE is read from the STKMAS application settings
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;

            purgeInsufficientQtySetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PURGECONT");
            purgeInsufficientQtySetting = purgeInsufficientQtySetting == null ? "N" : purgeInsufficientQtySetting;
            // Only "N" hides the button. Any other value leaves its visibility unchanged.
            if ("N".equals(purgeInsufficientQtySetting)) {
                pbPurgeInsufficientQtyButton.setVisible(false);
            }
            //docdate
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
            chgCustPriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGCUSTPRICE");
            chgCustPriceSetting = chgCustPriceSetting == null ? "N" : chgCustPriceSetting;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Each thread field is replaced on every state change. Only the newest thread is kept here.
     */
    private InformationGetterThread informationGetterThread = null;
    private InformationGetterThreadForKit informationGetterThreadForKit = null;
    private OnlineCascadingModule solineOnlineCascadingModule;
    private OnlineCascadingModule solineKitOnlineCascadingModule;
    private OnlineCascadingModule solineSuppOnlineCascadingModule;
    private OnlineCascadingModule solineSuppKitOnlineCascadingModule;
    private OnlineCascadingModule sorefOnlineCascadingModule;
    private OnlineCascadingModule solineSbomOnlineCascadingModule;
    private OnlineCascadingModule somasPaymentOnlineCascadingModule;
    private OnlineCascadingModule solineBatchOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    private BackToBackFunctionModule backToBackFunctionModule;

    //单据头实体所对应的数据绑定源
    private Somas componentBindingSource;
    public JTextField docIdTextField;
    public EpbTableToolBar solineBatchEpbTableToolBar;
    public JTable solineBatchTable;
    public EpbTableToolBar solineEpbTableToolBar;
    public JTable solineInfoKitTable;
    public JTable solineInfoTable;
    public EpbTableToolBar solineKitEpbTableToolBar;
    public JTable solineKitTable;
    public EpbTableToolBar solineSbomEpbTableToolBar;
    public JTable solineSbomTable;
    public EpbTableToolBar solineSuppEpbTableToolBar;
    public EpbTableToolBar solineSuppKitEpbTableToolBar;
    public JTable solineSuppKitTable;
    public JTable solineSuppTable;
    public EpbTableToolBar somasPaymentEpbTableToolBar;
    public JTable somasPaymentTable;
    public EpbTableToolBar sorefEpbTableToolBar;
    public JTable sorefTable;

    //单据主细表关系容器
    private BindingGroup bindingGroup;

    /**
     * Every table, toolbar, menu, the binding source, the editable flag and the binding group must
     * be set before this runs. Modules are built in order, and the first Throwable is logged and
     * shown, leaving that module and all later ones null.
     */
    private void setupModules() {
        try {
            // Adding, deleting or importing rows and finishing a cell edit in the SOLINE table all
            // recompute totals with false. No other module here triggers a recalculation.
            solineOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineTable.getModel(),
                    solineEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSoline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSoline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSoline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSoline(row, columnName, value, currentColumnToValueMapping);
                }

                public void rowAdded() {
                    calculateTotals(false);
                }

                public void rowDeleted() {
                    calculateTotals(false);
                }

                public void rowsImported() {
                    calculateTotals(false);
                }

                public void afterDuplicated() {
                    SON.this.afterDuplicated();
                }

                // super.editingStopped runs before the totals are recomputed, so the module
                // handles the stopped edit first.
                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    super.editingStopped(changeEvent);
                    calculateTotals(false);
                }
            };
            // This module is built on the SOLINE table name, the same as the line module. Only the
            // delegate methods and the table model tell them apart. It has no row or edit hooks,
            // so kit changes do not recompute totals.
            solineKitOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineKitTable.getModel(),
                    solineKitEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineKit(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineKit(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineKit(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            solineSuppOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineSuppTable.getModel(),
                    solineSuppEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_SUPP") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineSupp(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineSupp(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineSupp(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineSupp(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // This module is built on SOLINE_SUPP, the same table name as the supp module, and
            // likewise differs only in its delegates.
            solineSuppKitOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineSuppKitTable.getModel(),
                    solineSuppKitEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_SUPP") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineSuppKit(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineSuppKit(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineSuppKit(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineSuppKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Unlike the other modules, this one does not override columnUpdated, so column
            // changes get only the inherited behaviour.
            sorefOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) sorefTable.getModel(),
                    sorefEpbTableToolBar,
                    applicationHomeVariable,
                    "SOREF") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSoref(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSoref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSoref(referenceColumnToValueMapping);
                }
            };
            solineSbomOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineSbomTable.getModel(),
                    solineSbomEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_SBOM") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineSbom(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineSbom(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineSbom(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineSbom(row, columnName, value, currentColumnToValueMapping);
                }
            };
            somasPaymentOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) somasPaymentTable.getModel(),
                    somasPaymentEpbTableToolBar,
                    applicationHomeVariable,
                    "SOMAS_PAYMENT") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSomasPayment(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSomasPayment(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSomasPayment(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSomasPayment(row, columnName, value, currentColumnToValueMapping);
                }
            };
            solineBatchOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineBatchTable.getModel(),
                    solineBatchEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_BATCH") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineBatch(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineBatch(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineBatch(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Audience links must be added after every module above exists. SOLINE feeds its kit,
            // supp, sbom and batch modules, and the kit module in turn feeds the supp kit module.
            // The SOREF and payment modules have no parent here.
            solineOnlineCascadingModule.addAudience(solineKitOnlineCascadingModule);
            solineOnlineCascadingModule.addAudience(solineSuppOnlineCascadingModule);
            solineOnlineCascadingModule.addAudience(solineSbomOnlineCascadingModule);
            solineOnlineCascadingModule.addAudience(solineBatchOnlineCascadingModule);
            solineKitOnlineCascadingModule.addAudience(solineSuppKitOnlineCascadingModule);
            // Only the SOLINE, SOREF and payment modules go to the header module directly. The
            // other five are linked only through the addAudience chain above.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                solineOnlineCascadingModule,
                sorefOnlineCascadingModule,
                somasPaymentOnlineCascadingModule
            },
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    return SON.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // cleanUp runs before dispose, so it still runs against a live frame.
                public void exitUI() {
                    SON.this.cleanUp();
                    SON.this.dispose();
                }

                // Line items are Soline entities, and sub-line items are SolineSupp entities.
                public Class getFactualDocumentLineItemEntityClass() {
                    return Soline.class;
                }

                // Line entities are built from the rows currently held in the line table model,
                // not read from the database.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                // The general input type is always SALES for this frame.
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.SALES;
                }

                public Class getFactualDocumentSubLineItemEntityClass() {
                    return SolineSupp.class;
                }

                // Sub-lines are read from the database by the header's rec key, ordered by
                // REC_KEY, not from the supp table model. Rows not yet in the database are not
                // returned.
                public List getFactualDocumentSubLineItemEntityInstanceList() {
                    BigDecimal mainRecKey = componentBindingSource.getRecKey();
                    List<SolineSupp> solineSupps = EpbApplicationUtility.getEntityBeanResultList(SolineSupp.class, "SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey));
                    return solineSupps;
                }

                // Builds one query per line for its SOLINE_SUPP rows, keyed by line. If any query
                // returns null, the whole result becomes an empty map, and lines already mapped
                // are dropped. A thrown error is logged, shown and also gives an empty map.
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    try {
                        Map lineItemToSubLineItemsMapping = new HashMap();
                        List solines = new ArrayList();
                        EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                        solines.addAll(entityInstanceList);
                        for (Object soline : solines) {
                            BigInteger mainRecKey = ((Soline) soline).getMainRecKey();
                            // getRecKey is a BigDecimal and is narrowed with toBigInteger, so any
                            // fraction is dropped (1205.0 becomes 1205). The null check is needed
                            // because toBigInteger cannot be called on null. A line with no rec
                            // key is queried with a null MAS_REC_KEY, which matches no rows under
                            // SQL's = comparison.
                            BigInteger masRecKey = ((Soline) soline).getRecKey() == null ? null : ((Soline) soline).getRecKey().toBigInteger();
                            List<SolineSupp> solineSupps = EpbApplicationUtility.getEntityBeanResultList(SolineSupp.class, "SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey, masRecKey));
                            if (solineSupps == null) {
                                return Collections.EMPTY_MAP;
                            }
                            lineItemToSubLineItemsMapping.put(soline, solineSupps);
                        }
                        return lineItemToSubLineItemsMapping;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return Collections.EMPTY_MAP;
                    }
                }

                // The purchase classes are Pomas and Poline, and the sales classes are Somas and
                // Soline.
                public Class getFactualPurchaseHeaderEntityClass() {
                    return Pomas.class;
                }

                public Class getFactualPurchaseItemEntityClass() {
                    return Poline.class;
                }

                public Class getFactualSalesHeaderEntityClass() {
                    return Somas.class;
                }

                public Class getFactualSalesItemEntityClass() {
                    return Soline.class;
                }

                // super runs first, then the date lock, the location update and the info reload.
                // These steps run on every state change, not only when editing.
                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // lock the document date once a saved document is being edited
                    if (SON.this.docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        // A null or blank doc id leaves the date picker as it was, so the lock
                        // applies only once the header has an id.
                        String docId = SON.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            SON.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // A null or empty location id leaves the previous home location and title in
                    // place. A non-empty one is copied into the shared home variable and the frame
                    // title is rebuilt from it.
                    if (SON.this.componentBindingSource.getLocId() != null
                            && !"".equals(SON.this.componentBindingSource.getLocId())) {
                        SON.this.applicationHomeVariable.setHomeLocId(SON.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SON.this, SON.this.applicationHomeVariable);
                    }
                    // A stale thread is interrupted, its info model is cleared, and a new thread
                    // is started, once for the line table and once for the kit table. interrupt
                    // only requests a stop and does not wait, so an old thread may still be
                    // running when the new one starts. The field always holds the newest thread.
                    try {
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) solineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new SON.InformationGetterThread();
                        informationGetterThread.start();
                        if (informationGetterThreadForKit != null) {
                            informationGetterThreadForKit.interrupt();
                        }
                        InfoTableModel infoTableModelKit = (InfoTableModel) solineInfoKitTable.getModel();
                        infoTableModelKit.cleanUp();
                        informationGetterThreadForKit = new SON.InformationGetterThreadForKit();
                        informationGetterThreadForKit.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }

                // Lines are refreshed with "G" only when the inherited general input reports
                // success. A failure returns false with no refresh.
                @Override
                public boolean doGeneralInput() {
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");
                        refreshLine("G");
                    }
                    return isFinish;
                }

                @Override
                public boolean doCart() {
                    // Lines are refreshed with "C" only when the inherited cart action reports
                    // success.
                    boolean isFinish = super.doCart();
                    if (isFinish) {
                        System.out.println("do cart successful.");
                        refreshLine("C");
                    }
                    return isFinish;
                }

                // The chosen type is read straight after setVisible(true). Type A uses the
                // inherited transfer. B and C always report true whatever their helpers did, D
                // returns its helper's result, and any other type, or a cancel, returns false.
                @Override
                public boolean doTransfer() {
                    TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable);
                    transferOptionDialog.setLocationRelativeTo(null);
                    transferOptionDialog.setVisible(true);
                    if (transferOptionDialog.isCancelled()) {
                        return false;
                    } else {
                        if (transferOptionDialog.getTransType().equals("A")) {
                            return super.doTransfer();
                        } else if (transferOptionDialog.getTransType().equals("B")) {
                            doTransferBom();
                            return true;
                        } else if (transferOptionDialog.getTransType().equals("C")) {
                            doTransferStkmas();
                            return true;
                        } else if (transferOptionDialog.getTransType().equals("D")) {
                            return doTransferFromStoreButtonActionPerformed();
                        } else {
                            return false;
                        }
                    }
                }

                // Related header information is brought up with "R" before printing, and printing
                // always proceeds.
                public boolean beforePrint() {
                    SON.this.bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                // Related header information is brought up with "P" before posting, and posting
                // always proceeds.
                public boolean beforePost() {
                    SON.this.bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }
            };
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The batch module starts with an empty list. Its targets are rebuilt from the line
            // table model each time they are requested.
            batchFunctionModule = new BatchFunctionModule(
                    batchFunctionMenu,
                    onlineDocumentHeaderModule,
                    new ArrayList()) {

                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return null;
                    }
                }
            };
            backToBackFunctionModule = new BackToBackFunctionModule(backToBackFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Separate instances for the plain and kit supplier tables. Both look up the same UOMREFSTK
     * list.
     */
    private final GeneralLovTextField stkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK",
            this.applicationHomeVariable);
    /**
     * Each table has its own UOM lookup field, so setting the stock parameter for one table never
     * changes the other.
     */
    private final GeneralLovTextField kitStkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK",
            this.applicationHomeVariable);

    /**
     * Registers the home charset, org, location, app code and user as named parameters on a data
     * model. Any failure is logged and shown to the user, not rethrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same parameters as the EpbTableModel overload, applied to an info model.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Maps column names to editor components per table. The first exception stops all later
     * registrations, including those for other tables.
     */
    private void setupEditors() {
        try {
            //soline, solinekit
            for (int tableIndex = 0; tableIndex <= 1; tableIndex++) {
                EpbTableModel epbTableModel = (EpbTableModel) (tableIndex == 0 ? solineTable.getModel() : solineKitTable.getModel());
                epbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                epbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SOLINE", "LINE_TYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PICK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                epbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALECUST", applicationHomeVariable));
                epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASSALESINPUT", applicationHomeVariable));
                // The lookup takes its parameter from the same row's STK_ID. With no stock id on
                // the row, there is nothing to narrow the UOM list by.
                epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                // Assortments are keyed by the row's STKATTR2_ID, not STK_ID.
                epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("OUTPUTTAX", applicationHomeVariable));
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
                // The editor gets the reference componentBindingSource holds when setupEditors
                // runs. Assigning the field later does not reach this editor, so it must be set
                // before this method is called.
                epbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASCUST", applicationHomeVariable, "STK_ID", "custId", componentBindingSource));
            }
            //soline supp, solinesupp kit
            for (int tableIndex = 0; tableIndex <= 1; tableIndex++) {
                EpbTableModel epbTableModel = (EpbTableModel) (tableIndex == 0 ? solineSuppTable.getModel() : solineSuppKitTable.getModel());
                epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

                epbTableModel.registerEditorComponent("SELECT_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
                if (tableIndex == 0) {
                    // Each supplier table gets its own PUR_UOM editor, held in a field rather than
                    // created inline. The plain and kit tables therefore never share one
                    // component.
                    epbTableModel.registerEditorComponent("PUR_UOM", stkrefuomGeneralLovTextField);
                } else {
                    epbTableModel.registerEditorComponent("PUR_UOM", kitStkrefuomGeneralLovTextField);
                }
            }
            //soline sbom
            {
                EpbTableModel epbTableModel = (EpbTableModel) solineSbomTable.getModel();
                epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SOLINE", "LINE_TYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("STK_ID_MAT", new GeneralLovTextField("STKMASSALESINPUT", applicationHomeVariable));
                // In the sbom table the UOM lookup follows STK_ID_MAT, the material stock id, not
                // STK_ID.
                epbTableModel.registerEditorComponent("UOM_ID", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID_MAT"));
                epbTableModel.registerEditorComponent("OPTION_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            }
            //pay schedule
            {
                EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
                epbTableModel.registerEditorComponent("STATUS_FLG", new GeneralSystemConstantComboBox("SOMAS_PAYMENT", "STATUS_FLG", applicationHomeVariable));
                epbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
                epbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PAY_METHOD", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("CUST_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            }
            {
                //soline batch
                EpbTableModel epbTableModel = (EpbTableModel) solineBatchTable.getModel();
                // Batch UOM, like the line UOM, is looked up through the row's STK_ID.
                epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        // A single try covers every step. If one call throws, the remaining models are not cleaned
        // up and the threads after it are not interrupted.
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) solineTable.getModel()).cleanUp();
            ((EpbTableModel) solineKitTable.getModel()).cleanUp();
            ((EpbTableModel) solineSuppTable.getModel()).cleanUp();
            ((EpbTableModel) solineSuppKitTable.getModel()).cleanUp();
            ((EpbTableModel) solineBatchTable.getModel()).cleanUp();
            ((EpbTableModel) sorefTable.getModel()).cleanUp();

            // Each getter thread is interrupted before its info model is cleaned up. interrupt()
            // only asks the thread to stop and does not wait for it, so the thread may still be
            // running when the model is cleaned. Keep this order.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }

            ((InfoTableModel) solineInfoTable.getModel()).cleanUp();

            if (informationGetterThreadForKit != null) {
                informationGetterThreadForKit.interrupt();
            }

            ((InfoTableModel) solineInfoKitTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Plain and kit line tables share doColumnUpdatedForLine. Only the target model differs.
     */
    private void doColumnUpdatedForSoline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForLine(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSolineKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForLine(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineKitTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Plain and kit supplier tables share doColumnUpdatedForSupp. Only the target model differs.
     */
    private void doColumnUpdatedForSolineSupp(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForSupp(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineSuppTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSolineSuppKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForSupp(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineSuppKitTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Keeps STK_QTY, UOM_QTY and UOM_RATIO of a batch row consistent after one of them, or the
     * UOM, is edited.
     */
    private void doColumnUpdatedForSolineBatch(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) solineBatchTable.getModel();
            // This works on a copy, so the caller's map is never changed. Only setRow writes the
            // edited values back. Columns not listed below leave the row untouched.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY only recomputes UOM_RATIO from the row's current values. UOM_QTY
                // is left as it is.
                BigDecimal uomRatio = getSolineBatchUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                // The chosen UOM code is copied into UOM_NAME as is.
                columnToValueMapping.put("UOM_NAME", value);
                // The default ratio for the newly chosen UOM must be in the map before STK_QTY is
                // derived. Otherwise the stock quantity would come from the old ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getSolineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // A change to quantity or ratio re-derives STK_QTY. The ratio itself is kept.
                BigDecimal stkQty = getSolineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getSolineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Applies the side effects of one edited cell to its row. All work is done on a copy of the
     * row, and each branch writes it back with a single setRow, so the model sees either the whole
     * recalculated row or nothing. Columns not listed here pass through without any update.
     */
    private void doColumnUpdatedForLine(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Copy the row so half-finished changes never reach the model. If a lookup throws
            // before setRow, the row stays exactly as it was.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                // The value passed in is stored as the display name; the ID itself is already in
                // the copied row.
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // DISC_NUM is stored before the net price is worked out, and both before the
                // totals, so each step sees the value derived just above it.
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                this.getLineTotals(epbTableModel, columnToValueMapping);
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
            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A null LINE_TYPE is treated as "S".
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                // Lines of type T and M keep their NAME, since it is free text there. Every other
                // type loses it together with the stock identity.
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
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
                // Quantities and ratio reset to 1 and weight and volume to 0, so the totals below
                // are computed on neutral values, not on the previous item's.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));

                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));

                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                // Price-book code and remark are reset to "" while the price-book price becomes
                // null.
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                columnToValueMapping.put("PB_REMARK", "");
                // Retail net price and totals run after the reset so they reflect the cleared
                // line.
                this.getRetailNetPrice(columnToValueMapping);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LIST_PRICE".equals(columnName)) {
                // Same sequence as a DISC_CHR edit: discount, then net price, then totals.
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("NET_PRICE".equals(columnName)) {
                // The reverse of DISC_CHR: the discount is derived from the typed net price. The
                // text form is the number plus "%", for example 12.5 gives "12.5%". A null
                // discount leaves DISC_CHR null.
                BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // Looks up the stock master from the STK_ID already in the row. A null result
                // means an unknown or empty code and takes the free-text path below.
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    // The stock master's line type overrides whatever type the row had.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // In this path PLU_ID is set to the stock id itself; bringUpPluId below runs
                    // once attributes are known.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    // Attribute texts are cleared while their IDs come from the stock master. The
                    // names are refreshed after both outcomes.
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
                    // Rounds the weight through the shared line number format and strips grouping
                    // commas so BigDecimal can parse it. For example, a formatted "1,234.5"
                    // becomes 1234.5. A null weight becomes 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    // Volume follows the same rounding and comma stripping as unit weight; null
                    // becomes 0.
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    // A non-empty selling UOM replaces the stock UOM. The ratio is looked up from
                    // the stock UOM to the selling UOM, and STK_QTY is recomputed only after
                    // UOM_RATIO is stored.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getSuomId());
                        String orgId = this.applicationHomeVariable.getHomeOrgId();
                        String stkId = stkmas.getStkId();
                        String uomId = stkmas.getUomId();
                        String toUomId = stkmas.getSuomId();
                        columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getSuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        columnToValueMapping.put("STK_QTY", this.getStkQty(columnToValueMapping));
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getUomId()));
                    }
                    // Account and tax depend on the document date. A null bean clears all three
                    // fields rather than keeping the previous item's values.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(this.applicationHomeVariable, stkmas.getStkId(), this.docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    // Pricing runs only after UOM, UOM_RATIO, STK_QTY and the tax fields are set,
                    // so the selling price is computed against the unit and quantity just chosen.
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    // The default store depends on the stock item and the customer id currently
                    // typed in the header.
                    String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable, stkmas.getStkId(), this.custIdTextField.getText());
                    columnToValueMapping.put("STORE_ID", defStoreId);
                    columnToValueMapping.put("STORE_NAME", this.getStoreName(defStoreId));
                    // The purchase UOM starts as the stock UOM, whatever selling UOM was chosen
                    // above.
                    columnToValueMapping.put("PUR_UOM", stkmas.getUomId());
                    columnToValueMapping.put("PUR_UOM_NAME", this.getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("PUR_UOM_ID", stkmas.getUomId());
                    this.getPurchaseInfo(columnToValueMapping);

                    String custId = this.custIdTextField.getText();
                    // Takes the customer's own code for this stock item. With several matches, the
                    // highest REC_KEY comes first and is the one used.
                    List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                            StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(new Object[]{stkmas.getStkId(), this.applicationHomeVariable.getHomeOrgId(), custId}));
                    if (stkmasCusts == null || stkmasCusts.isEmpty()) {
                        columnToValueMapping.put("REF_STK_ID", "");
                    } else {
                        StkmasCust stkmasCust = stkmasCusts.get(0);
                        String refStkId = stkmasCust.getStkIdCust();
                        columnToValueMapping.put("REF_STK_ID", refStkId);
                    }
                    this.bringUpPluId(columnToValueMapping);
                } else {
                    // No stock match: any line type other than T becomes M. Stock attributes,
                    // reference, account, tax and price-book fields are then cleared.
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
                    columnToValueMapping.put("REF_STK_ID", "");
                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                    columnToValueMapping.put("PB_REMARK", "");
                }
                // Attribute names are refreshed in both outcomes, so they match the IDs just set
                // or cleared.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // Called after setRow, so the model already holds the updated row.
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // Editing NAME only turns the line into free text when no STK_ID is set. A stocked
                // line keeps its type and PLU.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");

                    // The purchase quantities mirror UOM_QTY with a ratio of 1. A missing UOM_QTY
                    // counts as 1.
                    BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_QTY");
                    columnToValueMapping.put("PUR_UOM_QTY", uomQty);
                    columnToValueMapping.put("PUR_STK_QTY", uomQty);
                    columnToValueMapping.put("PUR_UOM_RATIO", new BigDecimal("1"));
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = this.getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A new UOM means a new default ratio, and STK_QTY is recomputed from it.
                BigDecimal uomRatio = this.getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                // prices depend on the UOM only for stock items flagged for it
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // The stock quantity is also copied to the purchase stock quantity before
                // PUR_UOM_QTY is derived from it.
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                columnToValueMapping.put("PUR_STK_QTY", stkQty);

                BigDecimal purUomQty = this.getPurUomQty(columnToValueMapping);
                columnToValueMapping.put("PUR_UOM_QTY", purUomQty);

                // Repricing on a quantity change happens only when the QTYPRICE setting is exactly
                // "Y".
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                // Same sequence as a UOM_QTY edit: stock quantity, purchase quantity, then
                // optional repricing.
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                columnToValueMapping.put("PUR_STK_QTY", stkQty);

                BigDecimal purUomQty = this.getPurUomQty(columnToValueMapping);
                columnToValueMapping.put("PUR_UOM_QTY", purUomQty);

                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_QTY".equals(columnName)) {
                // Here the quantity is the input, so the ratio is derived from it, not the other
                // way round as for UOM_QTY and UOM_RATIO.
                BigDecimal uomRatio = this.getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // Only a BigDecimal value is accepted. Anything else, including null or a String,
                // makes the purchase stock quantity fall back to 1.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("1");
                columnToValueMapping.put("PUR_STK_QTY", stkQty);

                BigDecimal purUomQty = this.getPurUomQty(columnToValueMapping);
                columnToValueMapping.put("PUR_UOM_QTY", purUomQty);

                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // A null PLU_ID counts as empty.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlusaleutl.getPlusalecustutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // Only a bean with a non-empty stock id counts as a match. An unknown PLU
                    // leaves the row's stock, unit and price fields as they were, apart from the
                    // attribute names and totals refreshed below.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        String stkId = pluBean.getStkId();
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty replacement code from the bean wins over the entered PLU.
                        // Otherwise the bean's own PLU is used, or "" when that is null.
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId())
                                ? pluBean.getNewPluId()
                                : (pluBean.getPluId() == null
                                ? ""
                                : pluBean.getPluId()));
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

                        // The default store depends on the stock item and the customer id
                        // currently typed in the header.
                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable, pluBean.getStkId(), this.custIdTextField.getText());
                        columnToValueMapping.put("STORE_ID", defStoreId);
                        columnToValueMapping.put("STORE_NAME", this.getStoreName(defStoreId));

                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));

                        // Same UOM rule as the STK_ID path: a non-empty selling UOM wins, and
                        // STK_QTY is recomputed after UOM_RATIO is stored.
                        if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getSuomId());
                            String orgId = this.applicationHomeVariable.getHomeOrgId();
                            String uomId = pluBean.getUomId();
                            String toUomId = pluBean.getSuomId();
                            columnToValueMapping.put("UOM_NAME", this.getUomName(pluBean.getSuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            columnToValueMapping.put("STK_QTY", this.getStkQty(columnToValueMapping));
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", this.getUomName(pluBean.getUomId()));
                        }
                        // Account and tax depend on the document date. A null bean clears the
                        // three fields.
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(this.applicationHomeVariable, pluBean.getStkId(), this.docDateDatePicker.getDate());
                        columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                        SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                        columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                        columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());


                        // The purchase UOM starts as the stock UOM.
                        columnToValueMapping.put("PUR_UOM", pluBean.getUomId());
                        columnToValueMapping.put("PUR_UOM_NAME", this.getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("PUR_UOM_ID", pluBean.getUomId());
                        this.getPurchaseInfo(columnToValueMapping);

                        String custId = this.custIdTextField.getText();
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                                StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(new Object[]{stkId, this.applicationHomeVariable.getHomeOrgId(), custId}));
                        // REF_STK_ID is only overwritten when a customer reference exists. Without
                        // one the previous value is kept; the STK_ID branch clears it to ""
                        // instead.
                        if (stkmasCusts != null && !stkmasCusts.isEmpty()) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            String refStkId = stkmasCust.getStkIdCust();
                            columnToValueMapping.put("REF_STK_ID", refStkId);
                        }
                    }
                } else {
                    // An empty PLU turns the line into free text: type M unless it is T, with
                    // stock id and attributes cleared.
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("STK_ID", "");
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
                    columnToValueMapping.put("REF_STK_ID", "");
                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                    columnToValueMapping.put("PB_REMARK", null);
                }
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                this.getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("PUR_ACC_ID".equals(columnName)) {
                // Order matters here: supplier data first, then the currency rate, then the
                // purchase prices that depend on that rate.
                this.getPurAcc(columnToValueMapping);
                BigDecimal purCurrRate = this.getPurCurrRate(columnToValueMapping);
                columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
                this.getPurPrices(columnToValueMapping, epbTableModel);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_CURR_ID".equals(columnName)) {
                // A currency change needs a new rate before the purchase prices are recomputed.
                BigDecimal purCurrRate = this.getPurCurrRate(columnToValueMapping);
                columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
                this.getPurPrices(columnToValueMapping, epbTableModel);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_UOM".equals(columnName)) {
                columnToValueMapping.put("PUR_UOM_NAME", value);
                // A new purchase UOM gives a new default ratio, and the purchase stock quantity is
                // recomputed after the ratio is stored.
                BigDecimal purUomRatio = this.getDefaultPurUomRatio(columnToValueMapping, epbTableModel);
                columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
                BigDecimal purStkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("PUR_STK_QTY", purStkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_PRICE".equals(columnName)) {
                // A non-String or blank purchase discount gets the default discount text. A
                // missing rate becomes 1 in the home currency, so the net price and total below
                // always have a rate to work with.
                String purDiscChr = columnToValueMapping.get("PUR_DISC_CHR") instanceof String ? (String) columnToValueMapping.get("PUR_DISC_CHR") : null;
                BigDecimal purCurrRate = columnToValueMapping.get("PUR_CURR_RATE") == null ? null : new BigDecimal(columnToValueMapping.get("PUR_CURR_RATE").toString().replaceAll(",", ""));
                if (purDiscChr == null || "".equals(purDiscChr.trim())) {
                    columnToValueMapping.put("PUR_DISC_CHR", EpbCommonSysUtility.getDefDiscChr());
                }
                if (purCurrRate == null) {
                    columnToValueMapping.put("PUR_CURR_RATE", BigDecimal.ONE);
                    columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()));
                }
                // Discount first, then net price, then line total, each built on the value stored
                // just before it.
                BigDecimal purDiscNum = this.getPurDiscNum(columnToValueMapping);
                columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
                BigDecimal purNetPrice = this.getPurNetPrice(columnToValueMapping);
                columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
                BigDecimal linePurTotal = this.getLinePurTotal(columnToValueMapping);
                columnToValueMapping.put("LINE_PUR_TOTAL", linePurTotal);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_NET_PRICE".equals(columnName)) {
                // The purchase discount is derived from the typed net price, with text such as
                // "12.5%". A null discount leaves PUR_DISC_CHR null.
                BigDecimal purDiscNum = this.getDiscFromPurNetPrice(columnToValueMapping);
                columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
                String purDiscChr = purDiscNum == null ? null : purDiscNum.toString() + "%";
                columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_UOM_QTY".equals(columnName)) {
                // Quantity or ratio changes only affect the purchase stock quantity; purchase
                // prices are not recalculated.
                BigDecimal purStkQty = this.getPurStkQty(columnToValueMapping, epbTableModel);
                columnToValueMapping.put("PUR_STK_QTY", purStkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_UOM_RATIO".equals(columnName)) {
                BigDecimal purStkQty = this.getPurStkQty(columnToValueMapping, epbTableModel);
                columnToValueMapping.put("PUR_STK_QTY", purStkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PUR_DISC_CHR".equals(columnName)) {
                // Discount text gives the number, and the number gives the net price.
                // LINE_PUR_TOTAL is only refreshed on a PUR_PRICE edit.
                BigDecimal purDiscNum = this.getPurDiscNum(columnToValueMapping);
                columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
                BigDecimal purNetPrice = this.getPurNetPrice(columnToValueMapping);
                columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)) {
                // Attribute edits reprice only when plupriceSetId is "Y". MIN_PRICE is not
                // reassigned in these branches.
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr1Name(columnToValueMapping);
                // The PLU is resolved again after the attribute changes, since the matching PLU
                // may depend on the attributes.
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr2Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr3Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr4Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(this.plupriceSetId)) {
                    SellingPriceBean sellingPriceBean = this.getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                    this.getRetailNetPrice(columnToValueMapping);
                }
                this.getStkattr5Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
  
  /**
   * Recalculates the purchase fields that depend on the edited column of a supplier row. The new
   * values are written back with one setRow call. Columns not listed here leave the row untouched.
   */
  private void doColumnUpdatedForSupp(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel)
  {
    try
    {
      // All work is done on a copy of the row map. If any step throws, the catch runs before
      // setRow, so the row keeps its old values.
      Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
      if ("PUR_ACC_ID".equals(columnName))
      {
        // The order matters. The rate is read from the map after the account step has run.
        // PUR_CURR_RATE is stored before prices are fetched so that the price lookup sees the new
        // rate.
        getPurAcc(columnToValueMapping);
        BigDecimal purCurrRate = getPurCurrRate(columnToValueMapping);
        columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
        getPurPrices(columnToValueMapping, epbTableModel);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_CURR_ID".equals(columnName))
      {
        BigDecimal purCurrRate = getPurCurrRate(columnToValueMapping);
        columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
        getPurPrices(columnToValueMapping, epbTableModel);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_DISC_CHR".equals(columnName))
      {
        // PUR_DISC_NUM is stored before the net price is computed, because that calculation reads
        // it from the map.
        BigDecimal purDiscNum = getPurDiscNum(columnToValueMapping);
        columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
        BigDecimal purNetPrice = getPurNetPrice(columnToValueMapping);columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_PRICE".equals(columnName))
      {
        BigDecimal purDiscNum = getPurDiscNum(columnToValueMapping);
        columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
        BigDecimal purNetPrice = getPurNetPrice(columnToValueMapping);columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_NET_PRICE".equals(columnName))
      {
        // This runs in the opposite direction to the PUR_PRICE branch. The discount is derived
        // from the edited net price, and PUR_PRICE is left as it is.
        BigDecimal purDiscNum = getDiscFromPurNetPrice(columnToValueMapping);
        columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
        // The text form is the number followed by "%", so a discount of 12.5 is stored as "12.5%".
        // A null discount clears both fields.
        String purDiscChr = purDiscNum == null ? null : purDiscNum.toString() + "%";
        columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_STK_QTY".equals(columnName))
      {
        // Editing the stock quantity changes the ratio, not the unit quantity.
        BigDecimal purUomRatio = getPurUomRatio(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
        
        // Only when QTYPRICE is "Y" does a quantity change trigger repricing. The fetched purchase
        // price is then copied into DISC_CHR, DISC_NUM, LIST_PRICE and NET_PRICE.
        String setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYPRICE");
        if ("Y".equals(setting))
        {
          PurchasePriceBean purchasePriceBean = getPurPrices(columnToValueMapping, epbTableModel);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
        }
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_UOM".equals(columnName))
      {
        columnToValueMapping.put("PUR_UOM_NAME", value);
        
        // The ratio is reset to the default for the new unit before the stock quantity is
        // recomputed, so the new quantity uses the new ratio.
        BigDecimal purUomRatio = getDefaultPurUomRatio(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
        
        BigDecimal purStkQty = getPurStkQty(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_STK_QTY", purStkQty);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_UOM_QTY".equals(columnName))
      {
        // This branch does not refetch the ratio. It uses the PUR_UOM_RATIO value already in the
        // row.
        BigDecimal purStkQty = getPurStkQty(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_STK_QTY", purStkQty);
        
        String setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYPRICE");
        if ("Y".equals(setting))
        {
          PurchasePriceBean purchasePriceBean = getPurPrices(columnToValueMapping, epbTableModel);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
        }
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_UOM_RATIO".equals(columnName))
      {
        BigDecimal purStkQty = getPurStkQty(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_STK_QTY", purStkQty);
        
        String setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYPRICE");
        if ("Y".equals(setting))
        {
          PurchasePriceBean purchasePriceBean = getPurPrices(columnToValueMapping, epbTableModel);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
        }
        epbTableModel.setRow(row, columnToValueMapping);
      }
    }
    catch (Throwable throwable)
    {
      // Failures are logged and shown to the user, not rethrown.
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
  
  private void doFactualQueryForSoline(Map<String, Object> referenceColumnToValueMapping)
  {
    try
    {
      // REC_KEY counts only if it is a BigDecimal; any other type is treated as absent. When there
      // is no key, the method returns before cleanUp, so the rows already in the table stay.
      BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null;
      
      if (recKey == null) {
        return;
      }
      EpbTableModel epbTableModel = (EpbTableModel)this.solineTable.getModel();
      
      // Rows from the previous selection are cleared before the query. If no SQL is built, the
      // table is left empty.
      epbTableModel.cleanUp();
      
      // Only lines whose REF_REC_KEY is null are loaded here. The kit query below loads the lines
      // where it is not null. Results are ordered by LINE_NO and then REC_KEY.
      String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE", new String[] { "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "COST_PRICE", "MIN_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "COM_DLY_DATE", "DP_QTY", "DO_QTY", "INV_QTY", "CINV_QTY", "RNC_QTY", "CRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "PUR_ACC_ID", "PUR_ACC_ID AS PUR_ACC_NAME", "PUR_CURR_ID", "PUR_CURR_RATE", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "PUR_STK_QTY", "PUR_UOM_ID", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "TIME_STAMP", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "DISC_NUM", "PUR_DISC_NUM", "UOM AS UOM_NAME", "PUR_UOM AS PUR_UOM_NAME", "ORI_REC_KEY", "TRACE_REC_KEY", "LINE_TOTAL_NET", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TAX", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "TRN_COST_PRICE", "PICK_QTY", "SRC_CODE AS SRC_CODE_NAME", "0.0 AS LINE_DISC", "MARGIN", "DO_DATE", "LAST_PRICE", "SALES_COST", "R_QTY", "TRN_MARGIN", "PB_CODE", "PB_PRICE", "OTHER_COST1", "OTHER_COST2", "OTHER_COST3", "OTHER_COST4", "OTHER_COST5", "OTHER_COST6", "OTHER_COST7", "OTHER_COST8", "MARKUP", "STD_COST", "BO_FLG", "RETAIL_NET_PRICE", "PACKLIST_QTY", "PO_QTY", "GR_QTY", "EMP_ID", "EMP_ID AS EMP_NAME", "LINE_TOTAL_WITH_TAX", "PB_REMARK", "PICK_FLG" }, new String[] { "MAS_REC_KEY", "\bREF_REC_KEY IS NULL" }, new String[] { "=", null }, new Object[] { recKey, null }, null, null, new String[] { "LINE_NO", "REC_KEY" }, new boolean[] { true, true });
      
      if (sql == null) { return;
      }
      epbTableModel.query(sql);
    }
    catch (Throwable throwable)
    {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
  
  private void doFactualQueryForSolineKit(Map<String, Object> referenceColumnToValueMapping)
  {
    try
    {
      // Kit lines are never loaded when this field is "N". It starts as "Y".
      if (this.kititemSetId.equals("N")) {
        return;
      }
      BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("MAIN_REC_KEY") : null;
      
      BigDecimal refRecKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null;
      
      // Commas are removed so that a formatted quantity such as "1,200" parses as 1200. A null map
      // falls back to 1. A non-null map without STK_QTY throws here, even before the key checks,
      // and the catch reports it.
      BigDecimal itemStkQty = referenceColumnToValueMapping == null ? BigDecimal.ONE : new BigDecimal(referenceColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
      
      if ((recKey == null) || (refRecKey == null)) {
        return;
      }
      EpbTableModel epbTableModel = (EpbTableModel)this.solineKitTable.getModel();
      
      epbTableModel.cleanUp();
      
      // The parent quantity is placed into the select text as a literal number. With a kit STK_QTY
      // of 2, a parent quantity of 3 and a PUR_PRICE of 5.00, TOTAL_QTY is 6 and LINE_PUR_TOTAL is
      // 30.00. Rows must match both the parent's MAIN_REC_KEY and, through REF_REC_KEY, the
      // parent's REC_KEY.
      String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE", new String[] { "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "COST_PRICE", "MIN_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "COM_DLY_DATE", "DP_QTY", "DO_QTY", "INV_QTY", "CINV_QTY", "RNC_QTY", "CRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "PUR_ACC_ID", "PUR_CURR_ID", "PUR_ACC_ID AS PUR_ACC_NAME", "PUR_CURR_RATE", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "PUR_STK_QTY", "PUR_UOM_ID", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "PUR_UOM AS PUR_UOM_NAME", "ORI_REC_KEY", "TRACE_REC_KEY", "LINE_TOTAL_NET", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TAX", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "TRN_COST_PRICE", "PICK_QTY", "SRC_CODE AS SRC_CODE_NAME", "0.0 AS LINE_DISC", "MARGIN", "DO_DATE", "(STK_QTY * " + itemStkQty + ") AS TOTAL_QTY", "LAST_PRICE", "SALES_COST", "R_QTY", "TRN_MARGIN", "(STK_QTY * " + itemStkQty + "  * PUR_PRICE) AS LINE_PUR_TOTAL", "PB_CODE", "PB_PRICE", "OTHER_COST1", "OTHER_COST2", "OTHER_COST3", "OTHER_COST4", "OTHER_COST5", "OTHER_COST6", "OTHER_COST7", "OTHER_COST8", "MARKUP", "STD_COST", "BO_FLG", "RETAIL_NET_PRICE", "PACKLIST_QTY", "PO_QTY", "GR_QTY", "EMP_ID", "EMP_ID AS EMP_NAME", "DISC_NUM", "PUR_DISC_NUM", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "LINE_TOTAL_WITH_TAX", "PB_REMARK", "PICK_FLG" }, new String[] { "MAIN_REC_KEY", "REF_REC_KEY", "\bREF_REC_KEY IS NOT NULL" }, new String[] { "=", "=", null }, new Object[] { recKey, refRecKey, null }, null, null, new String[] { "LINE_NO", "REC_KEY" }, new boolean[] { true, true });
      
      if (sql == null) { return;
      }
      epbTableModel.query(sql);
    }
    catch (Throwable throwable)
    {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
  
  private void doFactualQueryForSolineSupp(Map<String, Object> referenceColumnToValueMapping)
  {
    try
    {
      BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null;
      
      if (recKey == null) {
        return;
      }
      EpbTableModel epbTableModel = (EpbTableModel)this.solineSuppTable.getModel();
      
      epbTableModel.cleanUp();
      
      // The selected line's REC_KEY is matched against MAS_REC_KEY of the supplier rows, which are
      // ordered by REC_KEY.
      String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_SUPP", new String[] { "PUR_ACC_ID", "PUR_ACC_ID AS PUR_ACC_NAME", "PUR_CURR_ID", "PUR_CURR_RATE", "PUR_DISC_CHR", "PUR_PRICE", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "PUR_STK_QTY", "PUR_UOM_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "PUR_UOM AS PUR_UOM_NAME", "PUR_DISC_NUM", "SRC_CODE AS SRC_CODE_NAME", "SELECT_FLG" }, new String[] { "MAS_REC_KEY" }, new String[] { "=" }, new Object[] { recKey }, null, null, new String[] { "REC_KEY" }, new boolean[] { true });
      
      if (sql == null) { return;
      }
      epbTableModel.query(sql);
    }
    catch (Throwable throwable)
    {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
        
        private void doFactualQueryForSolineSuppKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // REC_KEY counts only as a BigDecimal. A null map, a missing key or any other type
            // ends the method before cleanUp, so the table keeps its previous rows.
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) solineSuppKitTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            // Supplier rows belonging to the master key, sorted by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_SUPP",
                    new String[]{
                        "PUR_ACC_ID",
                        "PUR_ACC_ID AS PUR_ACC_NAME",
                        "PUR_CURR_ID",
                        "PUR_CURR_RATE",
                        "PUR_DISC_CHR",
                        "PUR_DISC_NUM",
                        "PUR_NET_PRICE",
                        "PUR_PRICE",
                        "PUR_STK_QTY",
                        "PUR_UOM",
                        "PUR_UOM_ID",
                        "PUR_UOM_QTY",
                        "PUR_UOM_RATIO",
                        "REC_KEY",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "SRC_CODE",
                        "SRC_DOC_ID",
                        "SRC_LINE_REC_KEY",
                        "SRC_LOC_ID",
                        "SRC_REC_KEY",
                        "TIME_STAMP",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "PUR_UOM AS PUR_UOM_NAME",
                        "PUR_DISC_NUM",
                        "SRC_CODE AS SRC_CODE_NAME",
                        "SELECT_FLG"
                    },
                    new String[]{
                        "MAS_REC_KEY",
                    },
                    new String[]{
                        "=",}, new Object[]{
                        masterRecKey,}, null, null, new String[]{
                        "REC_KEY",}, new boolean[]{
                        true,});
            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            // Errors are logged and shown to the user, never rethrown, so a failed load leaves the
            // table as cleanup left it.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private void doFactualQueryForSolineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) solineBatchTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            // Batch rows belonging to the master key, sorted by LINE_NO.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_BATCH",
                    new String[]{
                        "LINE_NO", "UOM_QTY", "UOM", "UOM AS UOM_NAME", "UOM_RATIO", "STK_QTY", "UOM_ID", "UOM_ID AS UOM_ID_NAME",
                        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK",
                        "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"
                    },
                    new String[]{
                        "MAS_REC_KEY",
                    },
                    new String[]{
                        "=",}, new Object[]{
                        masterRecKey,}, null, null, new String[]{
                        "LINE_NO",}, new boolean[]{
                        true,});
            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private void doFactualQueryForSoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            // The assortment table is refreshed alongside the reference table. Its errors are
            // caught inside that call, so the reference query still runs.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel tableModel = (EpbTableModel) sorefTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOREF",
                    new String[]{
                        "LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP",
                        "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"
                    },
                    new String[]{
                        "MAS_REC_KEY",
                    },
                    new String[]{
                        "=",}, new Object[]{
                        masterRecKey,}, null, null, new String[]{
                        "LINE_NO", "REC_KEY",}, new boolean[]{
                        true, true,});
            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
           // With assortment display set to "N" the table is not cleared, so it keeps whatever
           // rows it already had.
           if(this.assortmentSetId.equals("N")){
               return;
           }    
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) assortmentTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            // Unlike the other detail queries, this one filters on MAIN_REC_KEY rather than
            // MAS_REC_KEY.
            String sql = "SELECT A.STK_ID AS STK_ID, "
                    + "A.NAME AS NAME, "
                    + "A.LINE_TYPE AS LINE_TYPE, "
                    + "A.MODEL AS MODEL, "
                    + "A.ASSORTMENT_ID AS ASSORTMENT_ID, "
                    + "A.ASSORTMENT_ID AS ASSORTMENT_NAME, "
                    + "A.STKATTR1 AS STKATTR1,"
                    + "A.STKATTR3 AS STKATTR3,"
                    + "A.STKATTR4 AS STKATTR4,"
                    + "A.STKATTR4 AS STKATTR5,"
                    + "SUM(A.UOM_QTY) TOTAL_UOM_QTY, "
                    + "A.UOM AS UOM, "
                    + "A.UOM_RATIO AS UOM_RATIO, "
                    + "SUM(A.STK_QTY) AS TOTAL_STK_QTY, "
                    + "DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,"
                    + "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, "
                    + "A.UOM_ID AS UOM_ID, "
                    + "A.LIST_PRICE AS LIST_PRICE, "
                    + "A.DISC_CHR AS DISC_CHR, "
                    + "A.DISC_NUM AS DISC_NUM, "
                    + "A.NET_PRICE AS NET_PRICE, "
                    + "A.COST_PRICE AS COST_PRICE, "
                    + "A.MIN_PRICE AS MIN_PRICE, "
                    + "A.STORE_ID AS STORE_ID, "
                    + "A.STORE_ID AS STORE_NAME, "
                    + "A.MAIN_REC_KEY AS MAIN_REC_KEY "
                    + "FROM SOLINE A, ASSORTMENT B "
                    + "WHERE A.MAIN_REC_KEY = " + masterRecKey + " "
                    + "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
                    + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
                    + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
                    + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
                    + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.COST_PRICE, A.MIN_PRICE, A.STORE_ID ";

            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private String[] doGetFactualEditableColumnsForSoline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] editableColumnArr = new String[]{
                "ACC_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5",
                "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10",
                "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4",
                "DEPT_ID", "DLY_DESC", "DLYCODE_ID", "DLYTYPE_ID", "DLYZONE_ID", "EXP_DLY_DATE", "HS_ID",
                "KIT_PRICE_FLG", "KIT_QTY_FLG", "LINE_NO", "LINE_REF", "LINE_TYPE",
                "MODEL", "NAME", "PLU_ID", "PROJ_ID", "REF_STK_ID", "REF1", "REF2", "REF3", "REF4", "REMARK",
                "SRN_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                "STORE_ID", "TAX_ID",
                "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "UOM", "UOM_QTY",
                "VOLUMN",
                "PUR_ACC_ID", "PUR_CURR_ID", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM",
                "ASSORTMENT_ID", "DO_DATE", "LAST_PRICE", "SALES_COST", "OTHER_COST1", "OTHER_COST2", "OTHER_COST3",
                "OTHER_COST4", "OTHER_COST5", "OTHER_COST6", "OTHER_COST7", "OTHER_COST8", "MARKUP",
                "EMP_ID", "PICK_FLG", "PUR_UOM_RATIO"};
            // This copy is returned unchanged when no branch below appends a column.
            String[] newEditableColumnArr = Arrays.copyOf(editableColumnArr, editableColumnArr.length);
            // List price editability is a STKMAS application setting
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            // The home variable is copied so that switching the app code to STKMAS does not change
            // this frame's own applicationHomeVariable.
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode(
                    "STKMAS");
            String listpricechg = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "SLISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // When DISABLEUOMRATIO is "Y", the change-price setting is "Y" and the user lacks the
            // price privilege, only the 74 base columns are editable: no UOM ratio and no price
            // columns.
            if ("Y".equals(disableUomRatio) && "Y".equals(this.changePriceSetting) && !this.changePricePri) {
                newEditableColumnArr = editableColumnArr;
            } else {
                // Add uom_ratio, stk_qty
                if ("N".equals(disableUomRatio)) {
                    newEditableColumnArr = Arrays.copyOf(editableColumnArr, editableColumnArr.length + 2);
                    newEditableColumnArr[newEditableColumnArr.length - 2] = "UOM_RATIO";
                    newEditableColumnArr[newEditableColumnArr.length - 1] = "STK_QTY";
                }

                // With the change-price setting on, price columns depend on the privilege. With it
                // off, they are added for every user.
                if ("Y".equals(this.changePriceSetting)) {
                    // Check authority
                    if (changePricePri) {
                        // LIST_PRICE is editable only when the STKMAS setting SLISTPRICE is "Y".
                        // DISC_CHR and NET_PRICE are added in either case. For example, with
                        // DISABLEUOMRATIO "N", change-price "N" and SLISTPRICE "Y", 74 + 2 + 3 =
                        // 79 columns are returned.
                        if ("Y".equals(listpricechg)) {
                            newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 3);
                            newEditableColumnArr[newEditableColumnArr.length - 3] = "LIST_PRICE";
                            newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                            newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                        } else {
                            newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 2);
                            newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                            newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                        }
                    }
                } else
                {
                    if ("Y".equals(listpricechg)) {
                        newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 3);
                        newEditableColumnArr[newEditableColumnArr.length - 3] = "LIST_PRICE";
                        newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                        newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                    } else {
                        newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 2);
                        newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                        newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                    }
                }
            }
            return newEditableColumnArr;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure no SOLINE column is editable.
            return new String[0];
        }
    }
        
        private String[] doGetFactualEditableColumnsForSolineKit(Map<String, Object> referenceColumnToValueMapping) {
        // Kit lines share the same editability rules, including the setting and privilege checks,
        // as ordinary lines.
        return doGetFactualEditableColumnsForSoline(referenceColumnToValueMapping);
    }
        
        private String[] doGetFactualEditableColumnsForSolineSupp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "PUR_ACC_ID", "PUR_CURR_ID", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "REF1", "REF2", "REF3", "REF4", "SELECT_FLG", "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
        
        private String[] doGetFactualEditableColumnsForSolineSuppKit(Map<String, Object> referenceColumnToValueMapping) {
        // Supplier-kit rows share the supplier column list.
        return doGetFactualEditableColumnsForSolineSupp(referenceColumnToValueMapping);
    }
        
        private String[] doGetFactualEditableColumnsForSolineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Batch rows allow the UOM ratio and stock quantity to be edited regardless of
            // DISABLEUOMRATIO.
            return new String[]{
                "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_QTY", "UOM", "UOM_QTY", "UOM_RATIO"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
        
        private String[] doGetFactualEditableColumnsForSoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Defaults for a new line directly under the header. The reference map is the header row, so
     * both MAIN_REC_KEY and MAS_REC_KEY are taken from its REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSoline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // temporary negative key until the record is saved
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The next line number is worked out from solineTable, so it reflects the rows already
            // shown there.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(solineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            // Discount defaults come from the shared utility here, not from the DiscFormat check
            // that the kit and supplier builders use.
            String discChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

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
            // The store name follows the store resolved for the home location, so the two always
            // describe the same store.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("PUR_STK_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_RATIO", new BigDecimal("1"));
            columnToValueMapping.put("PUR_DISC_CHR", discChr);
            columnToValueMapping.put("PUR_DISC_NUM", discNum);
            columnToValueMapping.put("PUR_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("PUR_NET_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("SALES_COST", BigDecimal.ZERO);
            columnToValueMapping.put("R_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_MARGIN", new BigDecimal("100"));
            columnToValueMapping.put("MARKUP", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST1", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST2", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST3", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST4", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST5", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST6", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST7", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST8", BigDecimal.ZERO);
            columnToValueMapping.put("STD_COST", BigDecimal.ZERO);
            // Flags go in as Character, not String, so equals matches them only against Character
            // values such as 'N'.
            columnToValueMapping.put("BO_FLG", new Character('N'));
            columnToValueMapping.put("PACKLIST_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("GR_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_FLG", new Character('N'));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user, and the method then returns an empty
            // map. This includes a ClassCastException from a reference value of the wrong type, or
            // a null reference map.
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a kit component under an existing line. The reference map is that line: its
     * MAIN_REC_KEY and MAS_REC_KEY are copied, and its own REC_KEY becomes REF_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
                String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // LINE_NO may arrive as display text with thousands separators, so commas are dropped
            // before parsing: "1,200" becomes 1200. A null stays null. Other non-numeric text
            // throws and ends in the empty map.
            BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));
            // This uses the same negative temporary key as the other builders: a clock of
            // 1234567890123 ms gives -1234567890123.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The parent's key and line number are passed with the kit table, so the new number is
            // worked out against that parent.
            BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(solineKitTable, "LINE_NO", refRecKey, itemLineNo);
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
        // discount format "B" stores the discount as the percentage paid
        if (null != setId && !"".equals(setId) && "B".equals(setId)) {
            discChr = "100%";
            discNum = new BigDecimal("100");
        } else {
            // Outside format B the discount is the share taken off, so 0% is the neutral default.
            // Both branches leave the net price unreduced.
            discChr = "0%";
            discNum = new BigDecimal("0");
        }
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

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
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("PUR_STK_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_QTY", new BigDecimal("1"));
            columnToValueMapping.put("PUR_UOM_RATIO", new BigDecimal("1"));
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("SALES_COST", BigDecimal.ZERO);
            columnToValueMapping.put("R_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_MARGIN", new BigDecimal("100"));
            columnToValueMapping.put("MARKUP", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST1", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST2", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST3", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST4", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST5", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST6", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST7", BigDecimal.ZERO);
            columnToValueMapping.put("OTHER_COST8", BigDecimal.ZERO);
            columnToValueMapping.put("STD_COST", BigDecimal.ZERO);
            columnToValueMapping.put("BO_FLG", new Character('N'));
            columnToValueMapping.put("PACKLIST_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("GR_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("PICK_FLG", new Character('N'));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a supplier row under a line. MAIN_REC_KEY is carried over, while the line's own
     * REC_KEY becomes MAS_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineSupp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal purUomQty = new BigDecimal("1");
            BigDecimal purUomRatio = new BigDecimal("1");
            BigDecimal purStkQty = new BigDecimal("1");
            BigDecimal purPrice = new BigDecimal("0");
            BigDecimal purNetPrice = new BigDecimal("0");
            // A missing UOM_ID leaves both PUR_UOM_ID and PUR_UOM null. A non-String value throws
            // and ends in the empty map.
            String purUomId = (String) referenceColumnToValueMapping.get("UOM_ID");
            String purDiscChr ;
            BigDecimal purDiscNum ;
        // The same DiscFormat rule as the kit builder applies: "B" gives 100%, anything else gives
        // 0%.
        if (null != setId && !"".equals(setId) && "B".equals(setId)) {
            purDiscChr = "100%";
            purDiscNum = new BigDecimal("100");
        } else {
            purDiscChr = "0%";
            purDiscNum = new BigDecimal("0");
        }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("PUR_UOM_QTY", purUomQty);
            columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
            columnToValueMapping.put("PUR_STK_QTY", purStkQty);
            columnToValueMapping.put("PUR_PRICE", purPrice);
            columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
            columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
            columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
            columnToValueMapping.put("PUR_UOM_ID", purUomId);
            columnToValueMapping.put("PUR_UOM", purUomId);
            columnToValueMapping.put("SELECT_FLG", new Character('N'));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Builds the same purchase defaults as the supplier builder, with the same key rule: the
     * reference's REC_KEY becomes MAS_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineSuppKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal purUomQty = new BigDecimal("1");
            BigDecimal purUomRatio = new BigDecimal("1");
            BigDecimal purStkQty = new BigDecimal("1");
            BigDecimal purPrice = new BigDecimal("0");
            BigDecimal purNetPrice = new BigDecimal("0");
            String purUomId = (String) referenceColumnToValueMapping.get("UOM_ID");
            String purDiscChr ;
            BigDecimal purDiscNum ;
        if (null != setId && !"".equals(setId) && "B".equals(setId)) {
            purDiscChr = "100%";
            purDiscNum = new BigDecimal("100");
        } else {
            purDiscChr = "0%";
            purDiscNum = new BigDecimal("0");
        }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("PUR_UOM_QTY", purUomQty);
            columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
            columnToValueMapping.put("PUR_STK_QTY", purStkQty);
            columnToValueMapping.put("PUR_PRICE", purPrice);
            columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
            columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
            columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
            columnToValueMapping.put("PUR_UOM_ID", purUomId);
            columnToValueMapping.put("PUR_UOM", purUomId);
            columnToValueMapping.put("SELECT_FLG", new Character('N'));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a reference row under the header. As for lines, both parent keys are the
     * header's REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number comes from sorefTable, so reference rows are numbered independently
            // of sales lines.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(sorefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a batch row under a line. Quantities and units are copied from that line, so
     * the batch starts with the same amounts.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSolineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // Batch rows take their number from solineBatchTable, not from the parent line's
            // table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(solineBatchTable, "LINE_NO");
            String uom = referenceColumnToValueMapping.get("UOM") == null ? null : (String) referenceColumnToValueMapping.get("UOM");
            // Missing quantities and ratio default to zero here, unlike the fixed 1 used for new
            // lines. For example, a line with no UOM_RATIO gives a batch ratio of 0.
            BigDecimal uomQty = referenceColumnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("UOM_QTY");
            String uomId =referenceColumnToValueMapping.get("UOM_ID") == null ? null : (String) referenceColumnToValueMapping.get("UOM_ID");
            BigDecimal uomRatio =referenceColumnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ZERO:(BigDecimal)  referenceColumnToValueMapping.get("UOM_RATIO");
            BigDecimal stkQty =referenceColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal)  referenceColumnToValueMapping.get("STK_QTY");
            

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            // Names are looked up for both the UOM and UOM_ID codes as copied, so a null code is
            // passed through to getUomName.
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));
            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

    private void doFactualQueryForSolineSbom(Map<String,Object> referenceColumnToValueMapping){
        try{
            // Only "N" turns this query off. The default "Y" and any other value let it run.
            if (sbomSetId.equals("N"))return;

            // Only a BigDecimal REC_KEY counts. A null map, a missing key or another numeric type
            // returns before cleanUp, so the rows already shown stay.
            final BigDecimal masRecKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));
            if (masRecKey == null)return;
            final EpbTableModel epbTableModel = (EpbTableModel) solineSbomTable.getModel();
            // The table is cleared before the SQL is built, so a null SQL leaves it empty rather
            // than holding the previous header's rows.
            epbTableModel.cleanUp();
            // UOM_ID is selected twice, the second time aliased as UOM_NAME, so the name column
            // starts out holding the id. The UOM_ID change handler keeps the two columns equal in
            // the same way.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_SBOM", new String [] {"LINE_NO", "LINE_TYPE", "STK_ID_MAT", "DESCRIPTION", "MODEL", "UOM_ID", "UOM_ID AS UOM_NAME", "PRICE", "REF1", "REF2", "REF3", "REF4", "REF5", "REF6", "REF7", "REF8", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "QTY", "OPTION_FLG"}, new String [] {"MAS_REC_KEY"}, new String [] {"="}, new Object [] {masRecKey}, null, null, new String [] {"LINE_NO"}, new boolean[]{true});
            if (sql == null)return;
            epbTableModel.query(sql);
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSomasPayment(Map<String,Object> referenceColumnToValueMapping){
        try{
            if (payshSetId.equals("N"))return;

            final BigDecimal masRecKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));
            if (masRecKey == null)return;
            final EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            epbTableModel.cleanUp();
            // TERM_ID, SRC_CODE and PAY_METHOD are also selected again under *_NAME aliases. Rows
            // are sorted by REC_KEY, not by LINE_NO.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOMAS_PAYMENT", new String [] {"LINE_NO", "PAY_DATE", "TERM_ID", "TERM_ID AS TERM_NAME", "PAY_DAY", "CURR_ID", "CURR_RATE", "CURR_AMT", "HOME_AMT", "REC_CURR_AMT", "REC_HOME_AMT", "PAY_METHOD", "TAX_INV_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "STATUS_FLG", "SRC_CODE", "SRC_CODE AS SRC_CODE_NAME", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "SO_LOC_ID", "SO_DOC_ID", "PAY_METHOD AS PAY_METHOD_NAME", "CUST_ID", "NAME"}, new String [] {"MAS_REC_KEY"}, new String [] {"="}, new Object [] {masRecKey}, null, null, new String [] {"REC_KEY"}, new boolean[]{true});
            if (sql == null)return;
            epbTableModel.query(sql);
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Map<String,Object> doGetFactualNewColumnToValueMappingForSolineSbom(Map<String,Object> referenceColumnToValueMapping){
        try{
            Map<String,Object> columnToValueMapping = new HashMap<>();

			// A null reference map or a non-BigDecimal key throws here. The catch then returns an
			// empty map, so the new row gets no defaults.
			final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
			final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

			// The key is the current time in milliseconds, negated. For example, 1700000000000
			// becomes -1700000000000.
			final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);

			final String lineType = "S";

			final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(solineSbomTable, "LINE_NO");

			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("LINE_TYPE", "S");
			columnToValueMapping.put("QTY", BigDecimal.ONE);
			columnToValueMapping.put("PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("OPTION_FLG", new Character('N'));

            return columnToValueMapping;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, the new row is created with no defaults.
            return new HashMap<String,Object>();
        }
    }

    private Map<String,Object> doGetFactualNewColumnToValueMappingForSomasPayment(Map<String,Object> referenceColumnToValueMapping){
        try{
            Map<String,Object> columnToValueMapping = new HashMap<>();

			final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

			final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);

			final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(somasPaymentTable, "LINE_NO");


			// The new payment line starts in the home currency, which is why the rate below is 1
			// and all amounts are 0.
			final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());

			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("CURR_ID", currId);
			columnToValueMapping.put("CURR_RATE", new BigDecimal("1"));
			columnToValueMapping.put("CURR_AMT", new BigDecimal("0"));
			columnToValueMapping.put("HOME_AMT", new BigDecimal("0"));
			columnToValueMapping.put("REC_CURR_AMT", new BigDecimal("0"));
			columnToValueMapping.put("REC_HOME_AMT", new BigDecimal("0"));
			columnToValueMapping.put("STATUS_FLG", new Character('A'));

            return columnToValueMapping;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String,Object>();
        }
    }

    private String[] doGetFactualEditableColumnsForSolineSbom(Map<String,Object> referenceColumnToValueMapping){
        try{
            final String[] editableColumns = new String [] {"LINE_NO", "LINE_TYPE", "STK_ID_MAT", "DESCRIPTION", "MODEL", "UOM_ID", "PRICE", "QTY", "REF1", "REF2", "REF3", "REF4", "REF5", "REF6", "REF7", "REF8", "OPTION_FLG", "REMARK"};

            return editableColumns;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSomasPayment(Map<String,Object> referenceColumnToValueMapping){
        try{
            final String[] editableColumns = new String [] {"LINE_NO", "PAY_DATE", "TERM_ID", "PAY_DAY", "CURR_ID", "CURR_RATE", "CURR_AMT", "PAY_METHOD", "TAX_INV_NO", "REF1", "REF2", "REF3", "REF4", "STATUS_FLG", "CUST_ID", "NAME", "REMARK"};

            return editableColumns;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    private void doColumnUpdatedForSolineSbom(int modelRowIndex,String columnName,Object newColumnValue,Map<String,Object> currentColumnToValueMapping){
        try{
            final EpbTableModel epbTableModel = (EpbTableModel) solineSbomTable.getModel();
            // A copy is edited so the caller's mapping stays untouched. Changes reach the table
            // only through setRow.
            Map<String,Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

			if ("STK_ID_MAT".equals(columnName)) {

				// Runs before the price and UOM name lookups, which read the same mapping.
				this.getModelStkattr(columnToValueMapping);

                SellingPriceBean sellingPrices = this.getSbomPrices(columnToValueMapping);
				// A null price bean throws here. The catch reports it, and the row is not written
				// back.
				columnToValueMapping.put("PRICE", sellingPrices.getNetPrice());
                columnToValueMapping.put("UOM_NAME", this.getUomName(columnToValueMapping));

				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
			} else if ("LINE_TYPE".equals(columnName)) {
				// A null LINE_TYPE is treated as "S", the type given to new rows.
				String line = (String)(columnToValueMapping.get("LINE_TYPE")==null?"S":columnToValueMapping.get("LINE_TYPE").toString());
				// Changing the line type clears the material, model, description and UOM fields.
				columnToValueMapping.put("STK_ID_MAT", null);
				columnToValueMapping.put("MODEL", null);
				if (!"T".equals(line) && !"M".equals(line))
					columnToValueMapping.put("DESCRIPTION", null);
				columnToValueMapping.put("DESCRIPTION", null);
				columnToValueMapping.put("UOM_ID", null);
				columnToValueMapping.put("UOM_NAME", null);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
			}
			else if ("UOM_ID".equals(columnName)) 
			{

				columnToValueMapping.put("UOM_NAME", newColumnValue);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
			}

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSomasPayment(int modelRowIndex,String columnName,Object newColumnValue,Map<String,Object> currentColumnToValueMapping){
        try{
            final EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            Map<String,Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

			if ("TERM_ID".equals(columnName)) {
				getTermName(columnToValueMapping);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);

			} else if ("PAY_METHOD".equals(columnName)) {
				columnToValueMapping.put("PAY_METHOD_NAME", newColumnValue);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);

			} else if ("CUST_ID".equals(columnName)) {
				getCustName(columnToValueMapping);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);

			} else if ("CURR_ID".equals(columnName)) {
				// The rate is replaced first because the home amount is computed from the rate now
				// in the mapping.
				BigDecimal currRate = this.getSomasPaymentCurrRate(columnToValueMapping);
				columnToValueMapping.put("CURR_RATE", currRate);
				BigDecimal homeAmt = this.getSomasPayHomeAmt(columnToValueMapping);
				columnToValueMapping.put("HOME_AMT", homeAmt);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
				// Totals are recalculated only after the row holding the new home amount has been
				// written back.
				calculateSomasPayTotals();
			} else if ("CURR_RATE".equals(columnName)) {
				// Changing only the rate or only the amount recomputes HOME_AMT from the row's
				// current values.
				BigDecimal homeAmt = this.getSomasPayHomeAmt(columnToValueMapping);
				columnToValueMapping.put("HOME_AMT", homeAmt);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
				calculateSomasPayTotals();
			} else if ("CURR_AMT".equals(columnName)) {

				BigDecimal homeAmt = this.getSomasPayHomeAmt(columnToValueMapping);
				columnToValueMapping.put("HOME_AMT", homeAmt);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
				calculateSomasPayTotals();
			}

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule(){
        try{
            final Somas somas;
            somas = new Somas();
            somas.setOrgId(applicationHomeVariable.getHomeOrgId());
            somas.setLocId(applicationHomeVariable.getHomeLocId());
            somas.setStatusFlg(new Character('A'));
            somas.setUserId(applicationHomeVariable.getHomeUserId());

            // The document date is the current time, and the delivery date starts equal to it.
            final Date docDate = new Date(System.currentTimeMillis());
            somas.setDocDate(docDate);
            // Delivery date defaults to the document date
            somas.setDlyDate(docDate);

			// Override with the computed delivery date when available
			final Date dlyDate = this.getDlyDate(docDate);
			// A null computed delivery date keeps the document date.
			if (dlyDate != null)
				somas.setDlyDate(dlyDate);
			// Currency
			somas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
			// The rate is 1 because the currency is the home currency.
			somas.setCurrRate(new BigDecimal("1"));

			// Default discount
			somas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
			somas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
			
			// Default lump sum discount
			somas.setLumpsumDisc(new BigDecimal("0"));
			
			//Emp ID
			somas.setEmpId(applicationHomeVariable.getHomeEmpId());
			somas.setDeptId(applicationHomeVariable.getHomeDeptId());
			
			// Consignment flag
			somas.setConsignmentFlg(new Character('N'));

			// DEPOSIT_AMT
			somas.setDepositAmt(new BigDecimal("0"));

			// T/T completed
			somas.setTtCompletFlg(new Character('N'));
			
            return somas;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Pomas();
        }
    }

    private void bringUpPluId(Map<String,Object> columnToValueMapping){
        try{
        	// Null values become "", so the equality tests below need no null checks. A non-String
        	// value throws and is reported by the catch.
        	String pluId = columnToValueMapping.get("PLU_ID")==null ? "" : (String)columnToValueMapping.get("PLU_ID");
        	String stkId = columnToValueMapping.get("STK_ID")==null ? "" : (String)columnToValueMapping.get("STK_ID");
        	String att1 = columnToValueMapping.get("STKATTR1")==null ? "" : (String)columnToValueMapping.get("STKATTR1");
        	String att2 = columnToValueMapping.get("STKATTR2")==null ? "" : (String)columnToValueMapping.get("STKATTR2");
        	String att3 = columnToValueMapping.get("STKATTR3")==null ? "" : (String)columnToValueMapping.get("STKATTR3");
        	String att4 = columnToValueMapping.get("STKATTR4")==null ? "" : (String)columnToValueMapping.get("STKATTR4");
        	String att5 = columnToValueMapping.get("STKATTR5")==null ? "" : (String)columnToValueMapping.get("STKATTR5");

        	if (pluId != null && !"".equals(pluId)){
	        	PluBean bean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeLocId(),pluId,"N");
	
	        	// check whether the current plu id still fits the stock and attributes
	        	if (bean != null && (bean.getStkId() == null || "".equals(bean.getStkId()))){
	        		
	        		if (stkId.equals(bean.getStkId()) 
	 	        			&& (att1.equals("*") ? "":att1).equals(bean.getStkattr1()) 
	 	        			&& (att2.equals("*") ? "":att2).equals(bean.getStkattr2())
	 	        			&& (att3.equals("*") ? "":att3).equals(bean.getStkattr3())
	 	        			&& (att4.equals("*") ? "":att4).equals(bean.getStkattr4())
	 	        			&& (att5.equals("*") ? "":att5).equals(bean.getStkattr5())){
	 	        			
	        			// Without a new PLU id the current one is kept.
	        			String newId = bean.getNewPluId()==null?pluId:bean.getNewPluId();
	        			
	        			if (!newId.equals(pluId)){
	        				columnToValueMapping.put("PLU_ID", bean.getNewPluId());
	        			}
	        			
	        			// A PLU that still matches the stock and attributes is kept, and the
	        			// lookup below is skipped.
	        			return;
	        		}
	        	}
        	}
        	
        	// With no stock id, the PLU id is cleared.
        	if (stkId == null || "".equals(stkId)){
        		columnToValueMapping.put("PLU_ID", null);
        	} else {
		        String newId = EpPluallutl.getPluId(applicationHomeVariable,stkId,att1,att2,att3,att4,att5,pluId);
				// The looked-up PLU id replaces the current one only when it is non-empty and
				// different. Otherwise the current value stays.
				if (newId!=null && !newId.equals("") && !newId.equals(pluId)){
					columnToValueMapping.put("PLU_ID", newId);
				}
        	}

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    public JTextField discNumTextField;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;

    /**
     * Fills in related data for one document line from its column values. It does nothing in
     * back-end mode, or when PLU_ID or STORE_ID is empty.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        if (epbTableModel.isBackEndMode()) {
            return;
        }

        // Missing keys become -1 rather than null, so the toBigInteger calls below always have a
        // value to convert.
        final BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        final BigDecimal masRecKey = (columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        final BigDecimal mainRecKey = (columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        final String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
        final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
        final String name = (columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME");
        final String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        final String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
        final String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
        final String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
        final String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
        final String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");
        final String storeId = (columnToValueMapping.get("STORE_ID") == null) ? "" : (String) columnToValueMapping.get("STORE_ID");
        final String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID");
        final String uom = (columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM ratio is treated as 1, meaning one line unit equals one base unit.
        final BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Without both a PLU and a store the line cannot be resolved, so no Soline is built and
        // nothing is looked up.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Soline soline = new Soline();
        soline.setRecKey(recKey);
        // toBigInteger drops any fraction, so 12.7 becomes 12. The rec keys are expected to be
        // whole numbers.
        soline.setMasRecKey(masRecKey.toBigInteger());
        soline.setMainRecKey(mainRecKey.toBigInteger());
        soline.setStkId(stkId);
        soline.setName(name);
        soline.setLineType(lineType.charAt(0));
        soline.setStkattr1(stkattr1);
        soline.setStkattr2(stkattr2);
        soline.setStkattr3(stkattr3);
        soline.setStkattr4(stkattr4);
        soline.setStkattr5(stkattr5);
        soline.setStoreId(storeId);
        soline.setUomId(uomId);
        soline.setUom(uom);
        soline.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, soline, this);
    }

    /**
     * Looks up the sales rate for the selected currency. An empty document date falls back to the
     * current date.
     */
    private BigDecimal getSalesCurrencyRate() {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String currId = (String) currIdComboBox.getSelectedItem();
        final Date date = (docDateDatePicker.getDate() == null) ? new Date() : docDateDatePicker.getDate();

        return EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, date);
    }

    /**
     * Looks up the rate for the selected tax id. An empty document date falls back to the current
     * date.
     */
    private BigDecimal getTaxRate() {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String taxId = (String) taxIdComboBox.getSelectedItem();
        final Date date = (docDateDatePicker.getDate() == null) ? new Date() : docDateDatePicker.getDate();

        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }

    private void setupListeners() {
        try {
            // 让表格类拥有表格操作相关菜单
            solineTable.addMouseListener(new MouseAdapter() {

                // The popup trigger is checked on both press and release because platforms differ
                // on which of these events reports it.
                public void mousePressed(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = solineTable.rowAtPoint(point);
                    // -1 means the click fell outside every row, so no menu is shown.
                    if (rowIndex == -1) {
                        return;
                    }
                    // The row under the cursor is selected first, so the menu acts on that row.
                    solineTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    SoFunctionTableMenu menu = new SoFunctionTableMenu(applicationHomeVariable, SON.this);
                    menu.show(solineTable, e.getX(), e.getY());
                }
            });

            solineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Intermediate events during a drag are skipped, so the updates run once per
                    // settled selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // false marks the main line table; the kit table below passes true.
                    setPurUomLovPara(false);
                    setLineStkNameEnable();
                }
            });

            solineKitTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    setPurUomLovPara(true);
                }
            });

        } catch (Throwable listenerThrowable) {
            // Any failure is logged and shown to the user. Listeners added before the failure stay
            // registered, and the rest are skipped.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), listenerThrowable.getMessage(), listenerThrowable);
            EpbExceptionMessenger.showExceptionMessage(listenerThrowable);
        }
    }

    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // Triggers on the other bindings are turned off while the rate is written.
                    // This stops that write from firing their listeners in turn. They must be
                    // turned back on with the returned mapping.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, currIdComboBox);
                    currRateTextField.setText(getSalesCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, taxIdComboBox);
                    taxRateTextField.setText(getTaxRate().toString());
                    // The new tax rate is written before the totals are recalculated, so the
                    // totals use it.
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, taxFlgCheckBox);
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, discChrTextField);
                    // The net discount is derived from the discount text by Calculator. Only the
                    // numeric result is kept in the disc num field.
                    BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                    discNumTextField.setText(discNum.toString());
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(custIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    String custId = custIdTextField.getText();
                    // An emptied customer id clears the name, but the lookup below still runs on
                    // the empty text.
                    if (custId == null || custId.length() == 0) {
                        nameTextField.setText("");
                    }
                    // Customer details and head defaults are loaded only when the id matches an
                    // entry in the LOV result list.
                    if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                        bringUpCustomerInformation();
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });

            EpbApplicationUtility.findBinding(deptIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (deptIdLovButton.getLov().validateFromResultList(deptIdTextField.getText())) {
                        bringUpDeptInformation();
                    }
                }
            });

            // Unlike the other triggers, this one recalculates without turning other triggers off.
            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    calculateTotals(false);
                }
            });

            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, docDateDatePicker);
                    // The delivery date is replaced only when one can be derived from the new
                    // document date. A null result keeps the current delivery date.
                    Date dlyDate = getDlyDate(docDateDatePicker.getDate());
                    if (dlyDate != null) {
                        dlyDateDatePicker.setDate(dlyDate);
                    }
                    // Tax and currency rates depend on the document date, so both are fetched
                    // again.
                    taxRateTextField.setText(getTaxRate().toString());
                    currRateTextField.setText(getSalesCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            //增加收货客户扩展按钮事件
            final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
            customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);//注销原事件
            customerAddrLovButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);
                    Vector vector = customerAddrLovButton.getLov().getSelectedRecordVector();
                    // A null selection leaves all delivery address fields unchanged.
                    if (vector == null) {
                        return;
                    }
                    // The last element of the selected record holds the address rec key as a
                    // String. For example, "1024" is looked up as rec key 1024.
                    final BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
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
                    dattnToTextField.setText(customerAddr.getAttnTo());
                }
            });

            //增加第二个收货客户扩展按钮事件
            final ActionListener customerAddrLovButtonActionListener1 = customerAddrLovButton1.getActionListeners()[0];
            customerAddrLovButton1.removeActionListener(customerAddrLovButtonActionListener1);//注销原事件
            customerAddrLovButton1.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener1.actionPerformed(e);
                    Vector vector = customerAddrLovButton1.getLov().getSelectedRecordVector();
                    if (vector == null) {
                        return;
                    }
                    final BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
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
                    dattnToTextField.setText(customerAddr.getAttnTo());
                }
            });

            EpbApplicationUtility.findBinding(markingTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (markingLovButton.getLov().validateFromResultList(markingTextField.getText())) {
                        bringUpMarkingInformation();
                    }
                }
            });

            EpbApplicationUtility.findBinding(vslIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (vslIdLovButton.getLov().validateFromResultList(vslIdTextField.getText())) {
                        bringUpVslInformation();
                    }
                }
            });

            final EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    // The purge button is disabled while the line data model is busy, and only
                    // when the setting is "Y".
                    if ("Y".equals(purgeInsufficientQtySetting)) {
                        pbPurgeInsufficientQtyButton.setEnabled(false);
                    }
                    super.dataModelWorkCancelled(dataModelEvent);
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                    if ("Y".equals(purgeInsufficientQtySetting)) {
                        pbPurgeInsufficientQtyButton.setEnabled(false);
                    }
                    super.dataModelWorkStarted(dataModelEvent);
                }

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    if ("Y".equals(purgeInsufficientQtySetting)) {
                        // The purge button is enabled again once loading finishes. With any other
                        // setting the button is never toggled here.
                        pbPurgeInsufficientQtyButton.setEnabled(true);
                    }
                    // Totals are recalculated after every completed load of the lines.
                    calculateTotals(false, false);
                }
            });

            final EpbTableModel somasPayEpbTableModel = (EpbTableModel) somasPaymentTable.getModel();

            DataModel invpayDataModel = somasPayEpbTableModel.getDataModel();
            // Payment totals are kept separate from line totals and are recalculated after each
            // payment load.
            invpayDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateSomasPayTotals();
                }
            });
        } catch (Throwable trggerExp) {
            // Same handling as above: triggers bound before the failure remain active, and later
            // ones are never added.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), trggerExp.getMessage(), trggerExp);
            EpbExceptionMessenger.showExceptionMessage(trggerExp);
        }
    }

    /**
     * Copies the marking's vessel id into the vessel field, then runs the vessel lookup. An empty
     * marking, no matching row, or a blank vessel id leaves the vessel field unchanged.
     */
    private void bringUpMarkingInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // UI triggers on the marking field are off for the rest of this method. The finally
            // block turns them back on after every exit, including the early returns inside the
            // try.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, markingTextField);
            String markingId =markingTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (markingId == null || markingId.length() == 0) {
                return;
            }
            Marking marking = (Marking) EpbApplicationUtility.getSingleEntityBeanResult(Marking.class,
                    "SELECT * FROM MARKING WHERE MARKING = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{markingId,
                orgId}));
            if (marking == null || marking.getVslId() == null || "".equals(marking.getVslId().trim())) {
                return;
            }
            // This must come before bringUpVslInformation, which reads the vessel id from this
            // field rather than taking it as an argument.
            vslIdTextField.setText(marking.getVslId());
            bringUpVslInformation();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Shows the vessel's remark as a related-information message, only when the remark is not
     * blank. Unlike the marking lookup, this query is not filtered by org id.
     */
    private void bringUpVslInformation() {
        try {
            String vslId = vslIdTextField.getText();
            if (vslId == null || vslId.length() == 0) {
                return;
            }
            Mlvessel mlvessel = (Mlvessel) EpbApplicationUtility.getSingleEntityBeanResult(Mlvessel.class,
                    "SELECT * FROM MLVESSEL WHERE VSL_ID = ?", Arrays.asList(new Object[]{vslId}));
            if (mlvessel != null) {
                if (mlvessel.getRemark()!=null &&!"".equals(mlvessel.getRemark().trim())) {
                    String popMessage=mlvessel.getRemark();
                    EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, null, null, popMessage);
                }

            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds list-based validation to each code field and its lookup button, then adds
     * customer-specific checking on top.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(bookIdTextField, bookIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custIdTextField, custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField2, empIdLovButton2);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(termIdTextField, termIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(campaignIdTextField, campaignIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(saletypeIdTextField, saletypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(salescat1IdTextField, salescat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(salescat2IdTextField, salescat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(salescat3IdTextField, salescat3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consignmentStoreIdTextField,
                consignmentStoreIdLovButton);
        // This wraps the verifier installed on custIdTextField a few lines above, so that call
        // must run first. The cast expects the verifier to be an AllInOneInputVerifierWrapper.
        custIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) custIdTextField.
                getInputVerifier()) {
            public boolean selfishVerify(JComponent component) {
                try {
                    // A read-only or empty customer field always passes, so only user-entered
                    // values are checked.
                    if (!custIdTextField.isEditable()) {
                        return true;
                    } else {
                        String verifyingValue = custIdTextField.getText();
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }
                        
                        Boolean isOk= checkValidCustomer(verifyingValue);
                        
                        return isOk;
                    }
                } catch (Throwable throwable) {
                    Logger.getLogger(SON.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                            throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return false;
                }
            }
        });

    }

    /**
     * When the setting is not "Y", the NAME column is locked for stock lines and unlocked for
     * everything else. The column-wide flag follows whichever single row is selected.
     */
    private void setLineStkNameEnable(){
        if("Y".equals(stkNameSetting)){
            return;
        }
        // With no selection or more than one row selected, editability is left as it was.
        if(solineTable.getSelectedRows()!=null && solineTable.getSelectedRows().length==1){
            int[] selectedRows = solineTable.getSelectedRows();
            int selectedRow = selectedRows[0];
            // Converts the view row to the model row, so sorting or filtering of the table cannot
            // pick the wrong line.
            int modelIndex = solineTable.convertRowIndexToModel(selectedRow);
            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            String stkId=(String)columnToValueMapping.get("STK_ID");
            String lineType=(String)columnToValueMapping.get("LINE_TYPE");   
            // A line with no stock id, or a line type other than "S", keeps a free-text NAME. A
            // stock line takes its name from the stock item.
            if(stkId==null||stkId.length()==0||!lineType.equals("S")){
                epbTableModel.setColumnEditable("NAME",true);
            }else{
                epbTableModel.setColumnEditable("NAME",false); 
            }   
           
        }else{
            return;
        }
    }

    /**
     * Sets the selected line's stock id as the UOM lookup parameter, on the kit table or the main
     * table. This runs only when exactly one row is selected.
     */
    private void setPurUomLovPara(boolean isKit) {
        try {
            JTable targetTable = isKit ? solineKitTable : solineTable;
            if (targetTable.getSelectedRows() == null || targetTable.getSelectedRows().length != 1) {
                return;
            }
            int selectedRow = targetTable.getSelectedRows()[0];
            int modelIndex = targetTable.convertRowIndexToModel(selectedRow);
            EpbTableModel tableModel = (EpbTableModel) targetTable.getModel();
            Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(modelIndex);
            // A missing STK_ID becomes "", so the lookup is always given a non-null parameter.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").
                    toString();
            if (isKit) {
                kitStkrefuomGeneralLovTextField.setParaId(stkId);
            } else {
                stkrefuomGeneralLovTextField.setParaId(stkId);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the department from the employee's record. If a customer is also set, it then loads
     * that customer's discount for the department.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field are off while the department and discount fields are
            // written, and the finally block restores them on every exit.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId =empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId
                    }));
            if (epEmp == null) {
                return;
            }
            // An employee with no department leaves the department and discount fields unchanged.
            if(epEmp.getDeptId()!=null && !"".equals(epEmp.getDeptId())){
                deptIdTextField.setText(epEmp.getDeptId());
                String custId =custIdTextField.getText();
                // Without a customer, the department is set but no discount is loaded.
                if(custId==null||custId.length()==0){
                    return;
                }
                // This is the same customer-department discount query as in
                // bringUpDeptInformation.
                CustomerDept customerDept = (CustomerDept) EpbApplicationUtility.getSingleEntityBeanResult(CustomerDept.class,
                        "SELECT * FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ? ", Arrays.asList(new Object[]{custId, orgId,
                            epEmp.getDeptId()}));
                if(customerDept!=null){
                    discChrTextField.setText(customerDept.getDiscChr());  
                    discNumTextField.setText(customerDept.getDiscNum()+"");  
                }
            }
          
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Loads the discount for the customer and department pair. Both fields must be non-empty.
     */
    private void bringUpDeptInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, deptIdTextField);
            String deptId =deptIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String custId = custIdTextField.getText();
            if (deptId == null || deptId.length() == 0 ||custId==null||custId.length()==0) {
                return;
            }
            CustomerDept customerDept = (CustomerDept) EpbApplicationUtility.getSingleEntityBeanResult(CustomerDept.class,
                    "SELECT * FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ? ", Arrays.asList(new Object[]{custId, orgId,
                        deptId}));
            // When no row matches, the current discount values stay as they are rather than being
            // cleared.
            if(customerDept!=null){
                discChrTextField.setText(customerDept.getDiscChr());  
                discNumTextField.setText(customerDept.getDiscNum()+"");  
            }
           
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    public GeneralLovButton salescat3IdLovButton;
    public JTextField salescat3IdTextField;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;

    /**
     * This fills header, address, salesperson and discount fields from the customer in the
     * customer field, then updates store and optionally prices on every order line. Nothing
     * changes when the field is empty or no customer row matches the home organisation.
     */
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // UI triggers on the customer field are switched off while other fields are filled.
            // The finally block switches them back on, including after the early returns, and only
            // when they were actually switched off.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custIdTextField);
            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            if ((null == custId) || (custId.length() == 0)) {
                return;
            }

            Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, 
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", 
                    Arrays.asList(custId, orgId));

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
            discNumTextField.setText(customer.getDefDiscNum().toString());

            // An empty or null customer currency falls back to the organisation's home currency.
            if ((customer.getCurrId() != null) && !("".equals(customer.getCurrId()))) {
                currIdComboBox.setSelectedItem(customer.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }

            // This runs only after the currency selection above.
            currRateTextField.setText(getSalesCurrencyRate().toString());

            if ((customer.getTaxId() != null) && !("".equals(customer.getTaxId()))) {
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
            // The box is checked only for the character 'Y'. Null or any other flag leaves it
            // unchecked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(customer.getTaxFlg()));

            // A default customer manager for the document date supplies the employee, and that
            // employee's record supplies the department. The department is left unchanged if no
            // employee row exists. Without a manager, the home employee and department are used.
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, 
                    componentBindingSource.getDocDate());

            if (customerMgr != null) {
                empIdTextField.setText(customerMgr.getEmpId());

                EpEmp epEmp = (EpEmp)EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, 
                        "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", 
                        Arrays.asList(orgId, customerMgr.getEmpId()));
                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));

            Date docDate = componentBindingSource.getDocDate();
            termIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate));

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

            // The state list is narrowed by country, and the city list by state.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());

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
            dattnToTextField.setText(deliveryAddress.getAttnTo());

            dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());

            String deptId = deptIdTextField.getText();

            // The customer and department discount replaces the customer's default discount set
            // earlier. It depends on the department already filled above, so it must stay after
            // the employee and department step.
            if ((null != custId) && (custId.length() != 0) && (null != deptId) && (deptId.length() != 0)) {
                CustomerDept customerDept = (CustomerDept)EpbApplicationUtility.getSingleEntityBeanResult(CustomerDept.class, 
                        "SELECT * FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ? ", 
                        Arrays.asList(custId, orgId, deptId));
                
                if (customerDept != null) {
                    discChrTextField.setText(customerDept.getDiscChr());
                    discNumTextField.setText(customerDept.getDiscNum() + "");
                }
            }
            
            EpbTableModel epbTableModel = (EpbTableModel)solineTable.getModel();

            // Every order line is rewritten, even when prices are not recalculated, so the new
            // STORE_ID reaches the table.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String defStoreId;

                // A non-empty customer store applies to all lines. Otherwise each line gets a
                // default store for its stock item, and a missing STK_ID is passed as an empty
                // string.
                if ((customer.getStoreId() == null) || customer.getStoreId().length() == 0) {
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, custId);
                } else {
                    defStoreId = customer.getStoreId();
                }

                columnToValueMapping.put("STORE_ID", defStoreId);
                
                // Prices, discounts and price-book fields are recalculated only when this setting
                // is exactly "Y".
                if ("Y".equals(chgCustPriceSetting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                epbTableModel.setRow(i, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), 
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    private void afterDuplicated() {
        try {
            EpbTableModel epbTableModelForSoline = (EpbTableModel)solineTable.getModel();

            // The step runs only when exactly one order line is selected.
            if ((solineTable.getSelectedRows() == null) || (solineTable.getSelectedRows().length != 1)) {
                return;
            }

            int viewIndex = solineTable.getSelectedRows()[0];
            // The view index is converted because sorting can make view order differ from model
            // order.
            int modelIndex = solineTable.convertRowIndexToModel(viewIndex);

            // The cached kit lines are looked up by the row just above the selected one in model
            // order, while the keys they are re-attached to come from the selected row itself.
            Map<String, Object> solineLastColumnToValueMapping = epbTableModelForSoline.getColumnToValueMapping(
                    modelIndex - 1);
            Vector<Vector> cachedDataVector = solineKitOnlineCascadingModule.getCachedDataVector(
                    solineLastColumnToValueMapping);
            Map<String, Object> solineColumnToValueMapping = epbTableModelForSoline.getColumnToValueMapping(modelIndex);

            if ((cachedDataVector == null) || cachedDataVector.isEmpty()) {
                return;
            }

            // Grouping commas are stripped before parsing, so "1,234" becomes 1234. A missing key
            // becomes null, and then no kit lines are copied.
            BigDecimal referenceRecordKey =
                    solineColumnToValueMapping.get("REC_KEY") == null ? null
                                                                      : new BigDecimal(solineColumnToValueMapping.get(
                                    "REC_KEY").toString().replaceAll(",", ""));
            BigDecimal masRecKey =
                    solineColumnToValueMapping.get("MAIN_REC_KEY") == null ? null
                                                                           : new BigDecimal(solineColumnToValueMapping.get(
                                    "MAIN_REC_KEY").toString().replaceAll(",", ""));

            if (null != referenceRecordKey) {
                EpbTableModel kitEpbTableModel = (EpbTableModel)solineKitTable.getModel();
                ResultSetMetaData resultSetMetaData = kitEpbTableModel.getDataModel().getMetaData();
                // copied kit lines get temporary negative record keys
                long recKey = System.currentTimeMillis() * -1;
                List<Soline> solines = new ArrayList<>();

                for (Vector localDataVector : cachedDataVector) {
                    Map<String, Object> columnToValueMapping =
                        EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, localDataVector);
                    // Every copied kit line points back to the selected row through REF_REC_KEY.
                    // MAIN_REC_KEY and MAS_REC_KEY both take the selected row's MAIN_REC_KEY.
                    columnToValueMapping.put("REF_REC_KEY", referenceRecordKey);
                    columnToValueMapping.put("MAIN_REC_KEY", masRecKey);
                    columnToValueMapping.put("MAS_REC_KEY", masRecKey);
                    recKey = recKey + 1;
                    columnToValueMapping.put("REC_KEY", new BigDecimal(recKey));

                    Soline solineKit =
                        (Soline)EpbBeansUtility.buildEntityInstance(Soline.class, columnToValueMapping);
                    solines.add(solineKit);
                }

                if ((solines != null) && !solines.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(solines);
                    doFactualQueryForSolineKit(solineColumnToValueMapping);

                    // This waits a single fixed half second if the kit query is still running,
                    // then refreshes. It does not loop until the query finishes.
                    if (kitEpbTableModel.getDataModel().isWorking()) {
                        Thread.sleep(500);
                    }

                    solineKitOnlineCascadingModule.refreshCascadeingModuleAfterManualOperation();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), 
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void afterHeaderInitFinish() {
        // A null popType is passed when header initialisation finishes.
        bringUpRelatedInformationForDocumentHead(null);
    }

    private void bringUpRelatedInformationForDocumentHead(String popType) {
        // The header lookup is skipped while no customer is entered.
        if ((custIdTextField.getText() == null) || custIdTextField.getText().equals("")) {
            return;
        }
        
        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, 
                this, popType);
    }

    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, true);
    }
    public JTextField totalLineNetTextField;
    public JTextField totalLineTaxTextField;
    public JTextField totalLineTotalTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;

    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            // The totals cover only the main line table; the supplementary and kit tables are not
            // summed here.
            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            // The fields are cleared before the empty check, so a table with no rows leaves them
            // blank rather than showing stale totals.
            totalStkQtyTextField.setText(null);
            totalLineTotalTextField.setText(null);
            totalLineTaxTextField.setText(null);
            totalLineNetTextField.setText(null);
            totalRetailNetTextField.setText(null);

            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            // The copy gets app code "SO" so the shared totals query runs as the sales order app,
            // while this frame's own home variable keeps its code for the privilege check further
            // down.
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SO");

            Map<String, Object> parameterM = new HashMap<>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // A true argument forces the modified flag; otherwise the header module's own state
            // decides.
            parameterM.put("IS_MODIFIED", isDocumentModified ? true : onlineDocumentHeaderModule.isDocumentModified());

            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getSaleDocEditTotals(modifiedApplicationHomeVariable,
                    currIdComboBox.getSelectedItem().toString(),
                    currRateTextField.getText(),
                    taxRateTextField.getText(),
                    taxFlgCheckBox.isSelected(),
                    discNumTextField.getText(),
                    lumpsumDiscTextField.getText(), epbTableModel, "", "",
                    parameterM);

            String lineCountString = spdocTotalsBean.getLineCountString();
            String totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            String grantTotalString = spdocTotalsBean.getGrantTotalString();
            String totalTaxString = spdocTotalsBean.getTotalTaxString();
            String totalNetString = spdocTotalsBean.getTotalNetString();
            String beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            String totalDiscString = spdocTotalsBean.getTotalDiscString();
            String totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            String totalWeightString = spdocTotalsBean.getTotalWeightString();
            String totalCostString = spdocTotalsBean.getTotalCostString();
            String totalProfitAmtString = spdocTotalsBean.getTotalProfitAmtString();
            String profitString = spdocTotalsBean.getProfitString();
            String totalTrnCostString = spdocTotalsBean.getTotalTrnCostString();
            String totalTrnProfitAmtString = spdocTotalsBean.getTotalTrnProfitAmtString();
            String trnProfitString = spdocTotalsBean.getTrnProfitString();
            String totalRetailString = spdocTotalsBean.getTotalRetailString();
            // A null tax rate shows as "0%"; otherwise the text gets a percent sign, so "5"
            // becomes "5%".
            String taxRateString = taxRateTextField.getText() == null ? "0%" : taxRateTextField.getText().toString() + "%";
            String totalDiscRateString = spdocTotalsBean.getTotalDiscRateString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();

            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);

            // Retail total is summed here from the lines rather than taken from the bean, and null
            // quantity or price counts as zero. For example, 3 × 12.50 plus 2 × 4.00 gives 45.50.
            // A value that is not a BigDecimal throws and lands in the catch below.
            BigDecimal totalRetaiNetPrice = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                BigDecimal retailNetPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE");
                BigDecimal lineRetialNetPrice = stkQty.multiply(retailNetPrice);
                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);
            }

            // The privilege is checked under this frame's own app code, not the "SO" copy; without
            // RETAILPRICE the field shows only asterisks.
            boolean retailPricePri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeAppCode(),
                    "RETAILPRICE");

            String concealedText = "******";

            // Rounding follows the home currency's round point and falls back to 2 decimals when
            // the currency row or its round point is missing.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()));
            int groundRound;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // HALF_UP at the currency scale comes before formatting, so 45.505 at scale 2 shows as
            // 45.51.
            String totalRetailNetString = retailPricePri
                    ? EpbSharedObjects.getLineTotalFormat().format(totalRetaiNetPrice.setScale(groundRound, BigDecimal.ROUND_HALF_UP))
                    : concealedText;

            // This overwrites the bean's retail total set above, so the field shows either the
            // locally summed value or the mask.
            totalRetailNetTextField.setText(totalRetailNetString);

            // The totals dialog opens only when requested and the document already has a record
            // key.
            if (showTotalDialog && componentBindingSource.getRecKey() != null) {
                Map<String, Object> parameters = new HashMap<>();
                parameters.put("REC_KEY", componentBindingSource.getRecKey());
                parameters.put("LINE_COUNT", lineCountString);
                parameters.put("DISC_CHR", totalDiscRateString);
                parameters.put("TOTAL_STK_QTY", totalStkQtyString);
                parameters.put("TOTAL_WEIGHT", totalWeightString);
                parameters.put("BEFORE_DISC", beforeDiscString);
                parameters.put("TOTAL_NET", totalNetString);
                parameters.put("TOTAL_TAX", totalTaxString);
                parameters.put("GRANT_TOTAL", grantTotalString);
                parameters.put("TOTAL_DISC", totalDiscString);
                parameters.put("AFTER_DISC", totalAftDiscString);
                parameters.put("TOTAL_PROFIT", totalProfitAmtString);
                parameters.put("TOTAL_COST", totalCostString);
                parameters.put("PROFIT", profitString);
                parameters.put("TOTAL_TRN_PROFIT", totalTrnProfitAmtString);
                parameters.put("TOTAL_TRN_COST", totalTrnCostString);
                parameters.put("TRN_PROFIT", trnProfitString);
                parameters.put("TAX_RATE", taxRateString);
                parameters.put("TOTAL_RETAIL", totalRetailString);
                parameters.put("HOME_TOTAL_NET", homeTotalNetString);
                parameters.put("HOME_TOTAL_TAX", homeTotalTaxString);
                parameters.put("HOME_GRANT_TOTAL", homeGrantTotalString);
                EpbApplicationUtility.callEpbApplication("SPTOTALX", parameters, false, null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping) {
        try {
            // Blank lumpsum and header discount count as zero, and thousands separators are
            // stripped, so "1,250.00" parses as 1250.00.
            BigDecimal lumpsumDisc = (lumpsumDiscTextField.getText() == null || "".equals(lumpsumDiscTextField.getText())) ? new BigDecimal("0") : new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", ""));
            BigDecimal headDisc = new BigDecimal((discNumTextField.getText() == null || "".equals(discNumTextField.getText())) ? "0" : discNumTextField.getText().replaceAll(",", ""));
            // Tax rate has no blank default. Text that does not parse throws here and is reported
            // by the catch, and the line totals call is then skipped.
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));
            String taxFlg = taxFlgCheckBox.isSelected() ? "Y" : "N";

            EpbCommonQueryUtility.getLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A TAX_ID that is not a String is treated as absent.
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String) columnToValueMapping.get("TAX_ID") : null;
            // Without a document date, today's date selects the rate.
            java.util.Date date = componentBindingSource.getDocDate() == null ? new java.util.Date() : componentBindingSource.getDocDate();
            // The result is null when org or tax id is missing or blank, so callers must handle
            // null as "no rate".
            BigDecimal taxRate = orgId != null && taxId != null && !"".equals(taxId) && date != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date) : null;

            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private java.util.Date getDlyDate(java.util.Date docDate) {
        try {
            String dlydateSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DLYDATE");

            // DLYDATE set to null, blank, "Y" or "N" means no default delivery date.
            if (docDate == null || dlydateSetting == null || "".equals(dlydateSetting.trim()) || "Y".equals(dlydateSetting) || "N".equals(dlydateSetting)) {
                return null;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(docDate);
            // Any other setting is a day offset from the document date, and Calendar rolls across
            // months, so 28 Jan plus "7" gives 4 Feb. A negative value moves the date back. Text
            // that is not an integer throws, and the catch returns null after showing the message.
            calendar.add(Calendar.DATE, Integer.valueOf(dlydateSetting));
            java.util.Date dlyDate = calendar.getTime();
            return dlyDate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            // Related information is fetched only when both PLU and store are filled in. A
            // non-String value in either column throws the cast and is reported.
            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }

            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Main and kit lines carry their own stock id; supplementary lines take it
     * from the selected main line, other tables from the selected kit line.
     */
    private String getTableStkId(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        try {
            String stkId;
            if (epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)) {
                if (epbTableModel.getTable().equals(solineTable)) {
                    stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
                } else {
                    EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineTable.getModel();
                    // If no main line row is given (-1), the result is null rather than an error.
                    int modelIndex = getModelIndex(solineTable);
                    stkId = modelIndex == -1 ? null
                            : quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") instanceof String ? (String) quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") : null;
                }
            } else if (epbTableModel.getTable().equals(solineKitTable)) {
                stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            } else {
                EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineKitTable.getModel();
                // The same rule applies to lines under a kit: with no kit row (-1), the stock id
                // is null.
                int modelIndex = getModelIndex(solineKitTable);
                stkId = modelIndex == -1 ? null
                        : quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") instanceof String ? (String) quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") : null;
            }
            return stkId;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Only BigDecimal values are accepted; anything else is treated as missing. The round
            // trip through text keeps the value, because BigDecimal.toString carries no
            // separators.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            // The result is null unless both quantity and ratio are present.
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getPurStkQty(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        try {
            BigDecimal purUomQty = columnToValueMapping.get("PUR_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", "")) : null;
            // The stock id depends on which table the row belongs to; see getTableStkId.
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);
            BigDecimal purStkQty;

            if (epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)) {
                purStkQty = purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : null;
            } else {
                purStkQty = purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : null;
            }
            return purStkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getPurUomQty(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal purStkQty = columnToValueMapping.get("PUR_STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", "")) : null;
            // The division truncates to 9 decimals, so 10 / 3 gives 3.333333333. When either value
            // is missing, the result defaults to 1. A zero ratio throws, and the catch returns
            // null.
            BigDecimal purUomQty = purStkQty != null && purUomRatio != null ? purStkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : new BigDecimal("1");
            DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
            // The value passes through the shared quantity format so it carries the display
            // precision. Commas are then removed so BigDecimal can parse the formatted text.
            String fomattedQtyString = decimalFormat.format(purUomQty);
            String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(",", "");
            BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
            return formattedPurUomQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            // UOM_ID is the source unit and UOM the target. A non-String value is passed on as
            // null.
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Ratio for converting from the row's PUR_UOM_ID to its PUR_UOM unit of the same stock item.
     * Null is returned when the lookup throws, after the error has been logged and shown.
     */
    private java.math.BigDecimal getDefaultPurUomRatio(java.util.Map<String, Object> columnToValueMapping, com.solrolin.epbdtm.controller.EpbTableModel epbTableModel){
        try {
            java.math.BigDecimal purUomRatio;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String purUomId = columnToValueMapping.get("PUR_UOM_ID") instanceof String ? (String) columnToValueMapping.get("PUR_UOM_ID") : null;
            String toPurUomId = columnToValueMapping.get("PUR_UOM") instanceof String ? (String) columnToValueMapping.get("PUR_UOM") : null;
            // The stock id is resolved from the table model rather than read from a fixed column.
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);

            //table guard
            if(epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)){
                purUomRatio = com.solrolin.epbett.util.EpbCommonQueryUtility.getUomRatio(orgId, stkId, purUomId, toPurUomId);
            } else {
                purUomRatio = com.solrolin.epbett.util.EpbCommonQueryUtility.getUomRatio(orgId, stkId, purUomId, toPurUomId);
            }
                
            return purUomRatio;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Ratio between the entered UOM quantity and the stock quantity of the row. Null when either
     * quantity is missing or is not a BigDecimal.
     */
    private java.math.BigDecimal getUomRatio(java.util.Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Only a BigDecimal cell is accepted, and it is rebuilt from its string form as a new
            // instance. An Integer or String cell gives null here rather than a conversion.
            java.math.BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            
            // UOM quantity goes first and stock quantity second. Swapping them would invert the
            // ratio.
            java.math.BigDecimal uomRatio = stkQty!=null&&uomQty!=null?com.solrolin.epbtls.maths.Calculator.getUomRatio(uomQty, stkQty, stkId):null;
           
            return uomRatio;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Same as getUomRatio but for the purchase-side PUR_UOM_QTY and PUR_STK_QTY columns, with the
     * stock id taken from the table model.
     */
    private java.math.BigDecimal getPurUomRatio(java.util.Map<String, Object> columnToValueMapping, com.solrolin.epbdtm.controller.EpbTableModel epbTableModel){
        try {
            java.math.BigDecimal purStkQty = columnToValueMapping.get("PUR_STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_STK_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purUomQty = columnToValueMapping.get("PUR_UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_UOM_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purUomRatio;
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);
            
            //table guard
            if(epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)){
                purUomRatio = purStkQty!=null&&purUomQty!=null?com.solrolin.epbtls.maths.Calculator.getUomRatio(purUomQty, purStkQty, stkId):null;
            } else {
                purUomRatio = purStkQty!=null&&purUomQty!=null?com.solrolin.epbtls.maths.Calculator.getUomRatio(purUomQty, purStkQty, stkId):null;
            }
  
            return purUomRatio;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Net selling price from LIST_PRICE and the numeric discount DISC_NUM. Null unless both are
     * BigDecimal cells.
     */
    private java.math.BigDecimal getNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal netPrice = listPrice!=null&&discNum!=null?com.solrolin.epbtls.maths.Calculator.getNetPrice(listPrice, discNum):null;

            return netPrice;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private java.math.BigDecimal getPurNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purDiscNum = columnToValueMapping.get("PUR_DISC_NUM") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", "")) : null;

            java.math.BigDecimal purNetPrice = purPrice!=null&&purDiscNum!=null?com.solrolin.epbtls.maths.Calculator.getNetPrice(purPrice, purDiscNum):null;

            return purNetPrice;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Purchase line total with no rounding. For example, PUR_PRICE 2.50 and TOTAL_QTY 4 give
     * 10.00, keeping the scale of 2 from the price.
     */
    private java.math.BigDecimal getLinePurTotal(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal totalQty = columnToValueMapping.get("TOTAL_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("TOTAL_QTY").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal purTotal = purPrice!=null&&totalQty!=null?purPrice.multiply(totalQty):null;

            return purTotal;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Parses the discount text in DISC_CHR into a number. A missing or non-String cell gives null
     * without calling the calculator.
     */
    private java.math.BigDecimal getDiscNum(java.util.Map<String, Object> columnToValueMapping){
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            
            java.math.BigDecimal discNum = discChr==null?null:com.solrolin.epbtls.maths.Calculator.getNetDiscount(discChr);

            return discNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private java.math.BigDecimal getPurDiscNum(java.util.Map<String, Object> columnToValueMapping){
        try {
            String purDiscChr = columnToValueMapping.get("PUR_DISC_CHR") instanceof String ? (String) columnToValueMapping.get("PUR_DISC_CHR") : null;
            
            java.math.BigDecimal purDiscNum = purDiscChr==null?null:com.solrolin.epbtls.maths.Calculator.getNetDiscount(purDiscChr);
  
            return purDiscNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Rebuilds the discount text from the parsed number, so a discount of 10 becomes "10%". A
     * parse failure is already reported inside getDiscNum and arrives here as null.
     */
    private String getDiscChr(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal discNum = getDiscNum(columnToValueMapping);
            
            String discChr = discNum==null?null:discNum.toString()+"%";

            return discChr;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Selling price lookup for a normal line. A null result or any failure gives an empty bean, so
     * callers never receive null.
     */
    private SellingPriceBean getPrices(java.util.Map<String, Object> columnToValueMapping){
        try {
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            // Falls back to STK_ID_MAT when STK_ID is absent or not a String. A non-String
            // STK_ID_MAT makes the cast throw, which ends in an empty bean.
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : (String) columnToValueMapping.get("STK_ID_MAT");
            String stkAttr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkAttr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkAttr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkAttr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkAttr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            java.math.BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // Header values here are read from the on-screen fields, while docDate and currRate
            // come from the bound entity.
            String empId = empIdTextField.getText();
            String custId = custIdTextField.getText();
            java.util.Date docDate = componentBindingSource.getDocDate();
            // A combo box with no selection throws here, and the method then returns an empty
            // bean.
            String currId = currIdComboBox.getSelectedItem().toString();
            java.math.BigDecimal currRate = componentBindingSource.getCurrRate();
            String saletypeId = saletypeIdTextField.getText();
            
            SellingPriceBean sellingPriceBean;
            if("Y".equals(plupriceSetId)){
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uomRatio, stkQty, true);
            } else {
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            
            sellingPriceBean = sellingPriceBean==null?new SellingPriceBean():sellingPriceBean;
                
            return sellingPriceBean;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SellingPriceBean();
        }
    }
    
    /**
     * Selling price for a material line. The whole quantity is treated as stock units, so QTY is
     * passed as both the UOM and stock quantity with a ratio of one. All header values come from
     * the bound entity, not from the on-screen fields.
     */
    private SellingPriceBean getSbomPrices(java.util.Map<String, Object> columnToValueMapping){
        try {
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? columnToValueMapping.get("STK_ID_MAT").toString() : null;
            java.math.BigDecimal qty = columnToValueMapping.get("QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String empId = componentBindingSource.getEmpId();
            String custId = componentBindingSource.getCustId();
            java.util.Date docDate = componentBindingSource.getDocDate();
            String currId = componentBindingSource.getCurrId();
            java.math.BigDecimal currRate = componentBindingSource.getCurrRate();
            String saletypeId = componentBindingSource.getSaletypeId();

            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, qty, java.math.BigDecimal.ONE, qty, true);

            sellingPriceBean = sellingPriceBean==null?new SellingPriceBean():sellingPriceBean;
                
            return sellingPriceBean;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SellingPriceBean();
        }
    }
    
    /**
     * Purchase price lookup for the row's supplier and purchase currency. The line type is always
     * "S". A null result or any failure gives an empty bean.
     */
    private com.solrolin.epbett.bean.PurchasePriceBean getPurPrices(java.util.Map<String, Object> columnToValueMapping, com.solrolin.epbdtm.controller.EpbTableModel epbTableModel){
        try {
            String lineType = "S";
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);
            // Missing or non-BigDecimal quantity and ratio cells default to one, so the lookup
            // always receives a non-null value.
            java.math.BigDecimal uomQty = columnToValueMapping.get("PUR_UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_UOM_QTY").toString().replaceAll(",", "")) : java.math.BigDecimal.ONE;
            java.math.BigDecimal uomRatio = columnToValueMapping.get("PUR_UOM_RATIO") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", "")) : java.math.BigDecimal.ONE;
            java.math.BigDecimal stkQty = columnToValueMapping.get("PUR_STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_STK_QTY").toString().replaceAll(",", "")) : java.math.BigDecimal.ONE;
            String suppId = columnToValueMapping.get("PUR_ACC_ID") instanceof String ? (String) columnToValueMapping.get("PUR_ACC_ID") : null;
            String currId = columnToValueMapping.get("PUR_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PUR_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            java.util.Date docDate = componentBindingSource.getDocDate();
            
            // A zero UOM or stock quantity is replaced by one before the lookup; a zero ratio is
            // passed unchanged. For example, PUR_UOM_QTY 0 with PUR_STK_QTY absent sends 1 and 1.
            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty.compareTo(java.math.BigDecimal.ZERO)==0?BigDecimal.ONE:uomQty, uomRatio, stkQty.compareTo(java.math.BigDecimal.ZERO)==0?BigDecimal.ONE:stkQty, true);

            purchasePriceBean = purchasePriceBean==null?new PurchasePriceBean():purchasePriceBean;
                
            return purchasePriceBean;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }
    
    /**
     * Purchase exchange rate for PUR_CURR_ID. It uses the date currently in the date picker, not
     * the bound entity's doc date, so it follows unsaved edits.
     */
    private java.math.BigDecimal getPurCurrRate(java.util.Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String purCurrId = columnToValueMapping.get("PUR_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PUR_CURR_ID") : null;

            java.math.BigDecimal PurCurrRate = com.solrolin.epbett.util.EpbCommonQueryUtility.getPurchaseCurrRate(orgId, purCurrId, docDateDatePicker.getDate());
            
            return PurCurrRate;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Discount implied by LIST_PRICE and NET_PRICE. Null prices are handed to the calculator
     * without checking. Anything it throws is logged, shown and turned into null.
     */
    private java.math.BigDecimal getDiscFromNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal discNum = com.solrolin.epbtls.maths.Calculator.getDiscNum(listPrice, netPrice);
            
            return discNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Purchase-side counterpart of getDiscFromNetPrice, using PUR_PRICE and PUR_NET_PRICE.
     */
    private java.math.BigDecimal getDiscFromPurNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purNetPrice = columnToValueMapping.get("PUR_NET_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal purDiscNum = com.solrolin.epbtls.maths.Calculator.getDiscNum(purPrice, purNetPrice);
            
            return purDiscNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Display name of a UOM id. It returns "" for a null or empty id, for an unknown id, and for
     * any failure. Unlike the other helpers it neither logs nor shows the error.
     */
    private String getUomName(String uom){
        try {
            if(uom == null|| "".equals(uom)){
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ", java.util.Arrays.asList(new Object[]{uom}));
            if(stkuom==null){
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable throwable){
            return "";
        }
    }

    /**
     * Returns the name of the row's UOM_ID. A missing or non-String id, an unknown UOM, or any
     * error gives "" without a message to the user.
     */
    private String getUomName(Map<String, Object> columnToValueMapping) {
        try {
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{uomId}));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns "" for a null or empty id, an unknown store, or any error. No message is shown to
     * the user.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                    Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns null for a missing id or an unknown item. Unlike the name lookups, an error here is
     * logged and shown to the user before null is returned.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Fills PUR_ACC_NAME and PUR_CURR_ID from the supplier in PUR_ACC_ID within the home org. A
     * missing or non-String id, or an unknown supplier, leaves the name empty and PUR_CURR_ID
     * unchanged.
     */
    private void getPurAcc(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = (columnToValueMapping.get("PUR_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("PUR_ACC_ID") : null;
            if (suppId == null || "".equals(suppId)) {
                columnToValueMapping.put("PUR_ACC_NAME", "");
            } else {
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                        Supplier.class,
                        "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                        Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), suppId}));
                if (supplier == null) {
                    columnToValueMapping.put("PUR_ACC_NAME", "");
                } else {
                    columnToValueMapping.put("PUR_ACC_NAME", supplier.getName());
                    if (supplier.getCurrId() == null || "".equals(supplier.getCurrId())) {
                        columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(suppId));
                    } else {
                        columnToValueMapping.put("PUR_CURR_ID", supplier.getCurrId());
                    }
                }
            }
        } catch (Throwable ex) {
            columnToValueMapping.put("PUR_ACC_NAME", "");
        }
    }

    /**
     * STKATTR1 names are scoped to the stock item, so both STK_ID and STKATTR1 must be non-empty
     * for a lookup.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(
                        StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 == null) {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * STKATTR2 is handled like STKATTR1: the name is looked up per stock item and blanked when
     * either key is empty.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(
                        StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 == null) {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Attributes 3 to 5 are keyed by their own STKATTRn_ID column instead of STK_ID, and the name
     * is read from the matching STKATTRn_DTL table.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkattr3Dtl.class,
                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                        Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl == null) {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkattr4Dtl.class,
                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                        Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl == null) {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkattr5Dtl.class,
                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                        Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl == null) {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns false only when the BLOCK app setting is exactly "Y" and the home org has this
     * customer with STATUS_FLG 'B'. Any other outcome of the lookup counts as valid.
     */
    private boolean checkValidCustomer(String custId) {
        try {
            String blockSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BLOCK");
            if (blockSetId == null || !"Y".equals(blockSetId)) {
                return true;
            }
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                    Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'B'",
                    Arrays.asList(new Object[]{custId, applicationHomeVariable.getHomeOrgId()}));
            if (customer == null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Writes RETAIL_NET_PRICE for a quantity of one on the date in docDateDatePicker. A null net
     * price or any failure stores BigDecimal.ZERO, so the column is never left null.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                    applicationHomeVariable, null, null,
                    pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                    BigDecimal.ONE, docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    private void getPurchaseInfo(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            Date docDate = docDateDatePicker.getDate();
            String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            
            // This is a plain cast, unlike the instanceof checks elsewhere. A non-String STK_ID
            // throws ClassCastException, which the catch below logs and shows to the user.
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            // With no stock id the map is returned untouched, so any purchase columns already in
            // it keep their values.
            if (stkId == null || "".equals(stkId)) return ;
            
            // The three quantities of one mean the supplier price is looked up for a single unit.
            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, docDate, stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, true);
            if (suppInfoBean != null) {
                // set purchase information
                columnToValueMapping.put("PUR_DISC_CHR",suppInfoBean.getDiscChr());
                columnToValueMapping.put("PUR_DISC_NUM",suppInfoBean.getDiscNum());
                columnToValueMapping.put("PUR_PRICE",suppInfoBean.getListPrice());
                columnToValueMapping.put("PUR_NET_PRICE",suppInfoBean.getNetPrice());
                columnToValueMapping.put("PUR_ACC_ID",suppInfoBean.getSuppId());
               
                if (suppInfoBean.getSuppId() == null || "".equals(suppInfoBean.getSuppId())) {
                    columnToValueMapping.put("PUR_ACC_NAME","");
                } else {
                    Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                            Supplier.class,
                            "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                            Arrays.asList(new Object[]{orgId, suppInfoBean.getSuppId()}));
                    columnToValueMapping.put("PUR_ACC_NAME", supplier == null ? "" : supplier.getName());
                }

                // With no supplier currency the home currency is used at rate one. Any other
                // currency takes its purchase rate for the document date.
                if (suppInfoBean.getCurrId() == null || "".equals(suppInfoBean.getCurrId())) {
                    columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(orgId));
                    columnToValueMapping.put("PUR_CURR_RATE", BigDecimal.ONE);
                } else {
                    columnToValueMapping.put("PUR_CURR_ID", suppInfoBean.getCurrId());
                    BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, suppInfoBean.getCurrId(), docDate);
                    columnToValueMapping.put("PUR_CURR_RATE", currRate);
                }
                // A supplier was found, so the purchase quantities default to one unit at a ratio
                // of one.
                columnToValueMapping.put("PUR_STK_QTY",BigDecimal.ONE);
                columnToValueMapping.put("PUR_UOM_QTY",BigDecimal.ONE);
                columnToValueMapping.put("PUR_UOM_RATIO",BigDecimal.ONE);                
            } else {
                // With no supplier information, the price falls back to standard cost with the
                // system default discount. PUR_ACC_ID is blanked.
                BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(orgId, locId, stkId);
                columnToValueMapping.put("PUR_ACC_ID", "");
                columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(orgId));
                columnToValueMapping.put("PUR_CURR_RATE", BigDecimal.ONE);
                columnToValueMapping.put("PUR_DISC_CHR", defDiscChr);
                columnToValueMapping.put("PUR_DISC_NUM", defDiscNum);
                columnToValueMapping.put("PUR_PRICE", stdCost);
                columnToValueMapping.put("PUR_NET_PRICE", stdCost);
                // Quantities here are zero rather than one. The UOM ratio stays one so any later
                // stock-to-UOM conversion keeps a nonzero factor.
                columnToValueMapping.put("PUR_STK_QTY",BigDecimal.ZERO);
                columnToValueMapping.put("PUR_UOM_QTY",BigDecimal.ZERO);
                columnToValueMapping.put("PUR_UOM_RATIO",BigDecimal.ONE);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns -1 unless exactly one row is selected. The view index is converted because the table
     * may be sorted or filtered, so view and model rows can differ.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            
            int rowIndex = jTable.getSelectedRow();
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }
    public javax.swing.JTextField totalPayAmtTextField;
    public javax.swing.JTextField totalPayCurrAmtTextField;

    /**
     * Rewrites the PUR_* columns of every line from its stock quantities, then writes each row
     * back to the model. A failure stops the loop: rows already written keep their new values and
     * later rows are left as they were. refreshType must not be null.
     */
    private void refreshLine(String refreshType) {
        try {
            EpbTableModel _m = (EpbTableModel) solineTable.getModel();
            String _stkId;
            BigDecimal _uomQty;
            BigDecimal _stkQty;
            BigDecimal _uomRatio;
            BigDecimal _purStkQty;

            for (int j = 0; j < _m.getRowCount(); j++) {

                Map<String, Object> _columnToValueMapping = _m.getColumnToValueMapping(j);

                _stkId = _columnToValueMapping.get("STK_ID") == null ? "" : (String) (_columnToValueMapping.get("STK_ID"));
                _uomQty = _columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) (_columnToValueMapping.get("UOM_QTY"));
                _stkQty = _columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) (_columnToValueMapping.get("STK_QTY"));
                // A missing ratio counts as 1, not 0, so a row without UOM_RATIO keeps its
                // quantity unchanged when the ratio is copied into PUR_UOM_RATIO.
                _uomRatio = _columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) (_columnToValueMapping.get("UOM_RATIO"));
                _purStkQty = _columnToValueMapping.get("PUR_STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) (_columnToValueMapping.get("PUR_STK_QTY"));

                // Lines without a stock id keep their PUR_* values untouched but still go through
                // the totals step below.
                if (!_stkId.equals("")) {
                    Stkmas _stkmas = this.getStkmas(_columnToValueMapping);
                    // With no purchase quantity yet, the purchase unit falls back to the item's
                    // base unit at ratio 1. For example, STK_QTY 12 gives PUR_UOM_QTY 12 and
                    // PUR_STK_QTY 12.
                    if (_purStkQty.compareTo(BigDecimal.ZERO) == 0) {
                        _columnToValueMapping.put("PUR_UOM", _stkmas.getUomId());
                        _columnToValueMapping.put("PUR_UOM_ID", _stkmas.getUomId());
                        _columnToValueMapping.put("PUR_UOM_RATIO", BigDecimal.ONE);
                        _columnToValueMapping.put("PUR_UOM_QTY", _stkQty);
                        _columnToValueMapping.put("PUR_STK_QTY", _stkQty);
                    } else {
                        String _uom = _columnToValueMapping.get("UOM") == null ? "" : (String) (_columnToValueMapping.get("UOM"));
                        String _purUom = _columnToValueMapping.get("PUR_UOM") == null ? "" : (String) (_columnToValueMapping.get("PUR_UOM"));
                        // PUR_STK_QTY always follows STK_QTY. Only the unit quantity depends on
                        // which purchase unit is chosen.
                        _columnToValueMapping.put("PUR_STK_QTY", _stkQty);
                        _columnToValueMapping.put("PUR_UOM_ID", _stkmas.getUomId());
                        if (_purUom.equals("")) {
                            _columnToValueMapping.put("PUR_UOM", _stkmas.getUomId());
                            _columnToValueMapping.put("PUR_UOM_RATIO", BigDecimal.ONE);
                            _columnToValueMapping.put("PUR_UOM_QTY", _stkQty);
                        } else {
                            // Same unit as the sales line, so ratio and unit quantity are copied
                            // rather than recalculated.
                            if (_uom.equals(_purUom)) {
                                _columnToValueMapping.put("PUR_UOM_RATIO", _uomRatio);
                                _columnToValueMapping.put("PUR_UOM_QTY", _uomQty);
                            } else {
                                _columnToValueMapping.put("PUR_UOM_QTY", this.getPurStkQty(_columnToValueMapping, _m));
                            }
                        }
                    }
                }
                // "T" refreshes the purchase columns only and leaves the line totals as they are.
                if (!refreshType.equals("T")) {
                    this.getLineTotals(_m, _columnToValueMapping);
                }
                _m.setRow(j, _columnToValueMapping);
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    private void getModelStkattr(Map<String, Object> columnToValueMapping) {
        try {
            // A non-String or blank STK_ID_MAT leaves the row unchanged. An unknown stock id also
            // changes nothing.
            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? (String) columnToValueMapping.get("STK_ID_MAT") : null;
            if (stkId == null || "".equals(stkId)) {
                return;
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(stkId));
            if (stkmas != null) {
                columnToValueMapping.put("DESCRIPTION", stkmas.getName());
                columnToValueMapping.put("MODEL", stkmas.getModel());
                columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                // The line type must be non-null. Otherwise the exception is shown after
                // DESCRIPTION, MODEL and UOM_ID have already been written.
                columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * TERM_NAME is always set to "" when the term id is blank or not a String, or when no term
     * matches within the home org.
     */
    private void getTermName(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String termId = columnToValueMapping.get("TERM_ID") instanceof String ? (String) columnToValueMapping.get("TERM_ID") : null;
            if (termId == null || "".equals(termId)) {
                columnToValueMapping.put("TERM_NAME", "");
                return;
            }
            EpTerm epTerm = (EpTerm) EpbApplicationUtility.getSingleEntityBeanResult(EpTerm.class,
                    "SELECT * FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?",
                    Arrays.asList(termId, orgId));
            if (epTerm != null) {
                columnToValueMapping.put("TERM_NAME", epTerm.getName());
            } else {
                columnToValueMapping.put("TERM_NAME", "");
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * NAME is cleared rather than left stale when the customer id is blank or no customer exists
     * in the home org.
     */
    private void getCustName(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String custId = columnToValueMapping.get("CUST_ID") instanceof String ? (String) columnToValueMapping.get("CUST_ID") : null;
            if (custId == null || "".equals(custId)) {
                columnToValueMapping.put("NAME", "");
                return;
            }
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                    Arrays.asList(custId, orgId));
            if (customer != null) {
                columnToValueMapping.put("NAME", customer.getName());
            } else {
                columnToValueMapping.put("NAME", "");
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * If the row's CURR_ID is not a String, the header currency is used. A missing document date
     * means today's rate is looked up.
     */
    private BigDecimal getSomasPaymentCurrRate(Map<String, Object> columnToValueMapping) {
        BigDecimal returnValue = null;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId();
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            returnValue = (orgId == null || currId == null || docDate == null) ? null : EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, docDate);
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
        return returnValue;
    }

    /**
     * Home amount = CURR_AMT × CURR_RATE, rounded to the home org's precision. For example, 100.00
     * × 7.8 = 780.000, which is then rounded. Returns null if either value is missing or not a
     * BigDecimal.
     */
    private BigDecimal getSomasPayHomeAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal returnValue = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : null;
            returnValue = (currRate == null || currAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmt.multiply(currRate));
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
        return returnValue;
    }

    /**
     * Same as the home amount above but based on REC_CURR_AMT. For example, 50 × 7.8 = 390.0
     * before rounding.
     */
    private BigDecimal getSomasPayRecHomeAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal returnValue = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal recCurrAmt = columnToValueMapping.get("REC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REC_CURR_AMT").toString().replaceAll(",", "")) : null;
            returnValue = (currRate == null || recCurrAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), recCurrAmt.multiply(currRate));
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
        return returnValue;
    }

    private void calculateSomasPayTotals() {
        try {
            // Cleared first, so an empty payment table or a failed pass shows blank totals instead
            // of the previous ones.
            this.clearInvpayTotals();
            BigDecimal totalCurrAmt;
            BigDecimal totalAmt;
            int groundRound;
            EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            totalCurrAmt = new BigDecimal("0");
            totalAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                lineCount = i + 1;
                // Cells that are empty or not BigDecimal count as zero, so they do not abort the
                // sum.
                BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("HOME_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("HOME_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalAmt = totalAmt.add(amt);
            }
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()));
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // Both totals use the shared amount format, whatever the currency's own decimal
            // places.
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(totalAmt);

            totalPayCurrAmtTextField.setText(totalCurrAmtString);
            totalPayAmtTextField.setText(totalAmtString);

        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    private void clearInvpayTotals() {
        try {
            totalPayCurrAmtTextField.setText(null);
            totalPayAmtTextField.setText(null);
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * Completes the single selected line through the web service. The checks run in this order:
     * privilege, header status, selection, confirmation. Each failing check shows its own message
     * and nothing is sent.
     */
    private void doLineCompleteButtonActionPerformed() {
        try {
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String userId = applicationHomeVariable.getHomeUserId();

            boolean canComplete = EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "COMPLETE");
            if (!canComplete) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_13", "You do not have privilege to complete this document.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return; 
            }
            // Only a header whose status flag is "E" may have lines completed. The status flag
            // must be non-null.
            if (!componentBindingSource.getStatusFlg().toString().equals("E")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "You can not complete the selected item, since its status is not Posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            if ((epbTableModel.getRowCount() < 1) || (solineTable.getSelectedRow() < 0)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            // Confirmation dialog
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "Do you want to complete the selected item?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }

            // With several rows selected, only the first one is completed. Its view index is
            // mapped to the model because the table may be sorted or filtered.
            int viewIndex = solineTable.getSelectedRows()[0];
            int modelIndex = solineTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValveMapping = ((EpbTableModel) solineTable.getModel()).getColumnToValueMapping(modelIndex);

            // Both keys are sent as strings. A null MAS_REC_KEY or REC_KEY raises an exception
            // that is reported like any other error.
            BigDecimal masRecKey = new BigDecimal(columnToValveMapping.get("MAS_REC_KEY").toString());
            BigDecimal lineRecKey = new BigDecimal(columnToValveMapping.get("REC_KEY").toString());

            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDoclineComplete(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), masRecKey.toString(), lineRecKey.toString(), EpbSharedObjects.getUserId(), applicationHomeVariable.getHomeAppCode());
            // A null result means the service could not be reached. Any message id other than "OK"
            // is a refusal, and its details are shown as returned.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }

            // The refresh reloads the document so the completed line's new state is displayed. It
            // only runs after an "OK" reply.
            JButton refreshButton = headerRecordNavigationToolBar.getRefreshButton();
            refreshButton.doClick();
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * Opens the price calculation dialog for the selected line and, unless it is cancelled, writes
     * the edited prices and costs back into that row and recalculates totals. Any failure is
     * logged and shown, and the row is then left as it was.
     */
    private void doPriceCalculation(ActionEvent evt) {
        try {
            final EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineTable.getModel();

            final int viewIndex = solineTable.getSelectedRow();
            if (viewIndex < 0) { // No selection
                return;
            }
            final int modelIndex = solineTable.convertRowIndexToModel(viewIndex);

            // Guards against a view row that maps outside the model's current row range.
            if (modelIndex < 0 || modelIndex >= quotlineEpbTableModel.getRowCount()) { // invalid selection
                return;
            }

            // A selected column is required as well as a row, although its value is not used
            // afterwards.
            int column = solineTable.getSelectedColumn();
            if (column < 0) { // No selection
                return;
            }

            final Map<String, Object> columnToValueMapping = quotlineEpbTableModel.getColumnToValueMapping(modelIndex);

            // When MARKUPNOPB is "Y", markup is allowed only for lines whose PB_CODE is empty,
            // null or one of the codes listed below. Any other code shows MSG_ID_17 and stops
            // before the dialog opens.
            String markupNoPbSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MARKUPNOPB");
            if (markupNoPbSetting != null && "Y".equals(markupNoPbSetting)) {
                String pbCode = columnToValueMapping.get("PB_CODE") == null ? "" : columnToValueMapping.get("PB_CODE").toString();
                if (pbCode == null || pbCode.length() == 0 || "STKMAS_CUST".equals(pbCode)
                        || "PRICEMASCUST".equals(pbCode)
                        || "PRICEMASLOC".equals(pbCode)
                        || "PLUMAS_ORG".equals(pbCode)
                        || "PLUMAS_ORG_PRICE".equals(pbCode)
                        || "STKPRICE".equals(pbCode)
                        || "PLUMAS".equals(pbCode)
                        || "STKPRICE".equals(pbCode)
                        || "STKMAS".equals(pbCode)) {

                } else {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_17", "Markup is not allowed by price book control", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }

            final com.solrolin.app.son.ui.SoPriceCalculationDialog dialog = new com.solrolin.app.son.ui.SoPriceCalculationDialog(applicationHomeVariable);

            dialog.setLocationRelativeTo(null);
            // OK is allowed only while the document header is in EDITING state. In any other state
            // the dialog still opens.
            dialog.setCanOK(onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING));

            Object purCurrId = columnToValueMapping.get("PUR_CURR_ID");
            Object purCurrRate = columnToValueMapping.get("PUR_CURR_RATE");
            Object purPrice = columnToValueMapping.get("PUR_PRICE");
            Object purDiscNum = columnToValueMapping.get("PUR_DISC_NUM");
            Object purNetPrice = columnToValueMapping.get("PUR_NET_PRICE");
            Object costPrice = columnToValueMapping.get("COST_PRICE");
            Object markup = columnToValueMapping.get("MARKUP");
            Object listPrice = columnToValueMapping.get("LIST_PRICE");
            Object disc = columnToValueMapping.get("DISC_NUM");
            Object netPrice = columnToValueMapping.get("NET_PRICE");
            Object otherCost1 = columnToValueMapping.get("OTHER_COST1");
            Object otherCost2 = columnToValueMapping.get("OTHER_COST2");
            Object otherCost3 = columnToValueMapping.get("OTHER_COST3");
            Object otherCost4 = columnToValueMapping.get("OTHER_COST4");
            Object otherCost5 = columnToValueMapping.get("OTHER_COST5");
            Object otherCost6 = columnToValueMapping.get("OTHER_COST6");
            Object otherCost7 = columnToValueMapping.get("OTHER_COST7");
            Object otherCost8 = columnToValueMapping.get("OTHER_COST8");


            // Freight charge is the sum of OTHER_COST1 to OTHER_COST8, with null counted as zero
            // and thousands separators removed. For example "1,200.50" plus 30 gives 1230.50. A
            // non-numeric value throws here and the outer handler reports it.
            BigDecimal freightCharge = (otherCost1 == null ? BigDecimal.ZERO : new BigDecimal(otherCost1.toString().replaceAll(",", ""))).add(otherCost2 == null ? BigDecimal.ZERO : new BigDecimal(otherCost2.toString().replaceAll(",", ""))).add(otherCost3 == null ? BigDecimal.ZERO : new BigDecimal(otherCost3.toString().replaceAll(",", ""))).add(otherCost4 == null ? BigDecimal.ZERO : new BigDecimal(otherCost4.toString().replaceAll(",", ""))).add(otherCost5 == null ? BigDecimal.ZERO : new BigDecimal(otherCost5.toString().replaceAll(",", ""))).add(otherCost6 == null ? BigDecimal.ZERO : new BigDecimal(otherCost6.toString().replaceAll(",", ""))).add(otherCost7 == null ? BigDecimal.ZERO : new BigDecimal(otherCost7.toString().replaceAll(",", ""))).add(otherCost8 == null ? BigDecimal.ZERO : new BigDecimal(otherCost8.toString().replaceAll(",", "")));

            // The document's own currency rate comes from the bound header, not from the line.
            dialog.setDocMasCurrRate(componentBindingSource.getCurrRate());
            if (purCurrId != null) {
                dialog.setPurCurrId(purCurrId.toString());
            }
            if (purCurrRate != null) {
                dialog.setPurCurrRate(EpbSharedObjects.getCurrencyRateFormat().format(purCurrRate));
            }
            if (purPrice != null) {
                dialog.setPurPrice(EpbSharedObjects.getUnitPriceFormat().format(purPrice));
            }
            if (purDiscNum != null) {
                dialog.setPurDisc(EpbSharedObjects.getLineNumberFormat().format(purDiscNum));
            }
            if (purNetPrice != null) {
                dialog.setPurNetPrice(EpbSharedObjects.getUnitPriceFormat().format(purNetPrice));
            }
            if (costPrice != null) {
                dialog.setCostPrice(EpbSharedObjects.getUnitPriceFormat().format(costPrice));
            }
            // Always set, even when every other cost is null, in which case it shows a formatted
            // zero.
            dialog.setFreightCharge(EpbSharedObjects.getLineNumberFormat().format(freightCharge));
            if (markup != null) {
                // Markup is parsed leniently, so an unparsable value is passed as null instead of
                // throwing.
                dialog.setMarkup(markup != null && getBigdecimalValue(markup.toString()) != null ? EpbSharedObjects.getLineNumberFormat().format(getBigdecimalValue(markup.toString())) : null);
            }
            if (listPrice != null) {
                dialog.setListPrice(EpbSharedObjects.getUnitPriceFormat().format(listPrice));
            }
            if (disc != null) {
                dialog.setDisc(EpbSharedObjects.getLineNumberFormat().format(disc));
            }
            if (netPrice != null) {
                dialog.setNetPrice(EpbSharedObjects.getUnitPriceFormat().format(netPrice));
            }
            if (otherCost1 != null) {
                dialog.setOtherCost1(EpbSharedObjects.getUnitPriceFormat().format(otherCost1));
            }
            if (otherCost2 != null) {
                dialog.setOtherCost2(EpbSharedObjects.getUnitPriceFormat().format(otherCost2));
            }
            if (otherCost3 != null) {
                dialog.setOtherCost3(EpbSharedObjects.getUnitPriceFormat().format(otherCost3));
            }
            if (otherCost4 != null) {
                dialog.setOtherCost4(EpbSharedObjects.getUnitPriceFormat().format(otherCost4));
            }
            if (otherCost5 != null) {
                dialog.setOtherCost5(EpbSharedObjects.getUnitPriceFormat().format(otherCost5));
            }
            if (otherCost6 != null) {
                dialog.setOtherCost6(EpbSharedObjects.getUnitPriceFormat().format(otherCost6));
            }
            if (otherCost7 != null) {
                dialog.setOtherCost7(EpbSharedObjects.getUnitPriceFormat().format(otherCost7));
            }
            if (otherCost8 != null) {
                dialog.setOtherCost8(EpbSharedObjects.getUnitPriceFormat().format(otherCost8));
            }

            dialog.setVisible(true);
            // On cancel, nothing is written back and totals are not recalculated.
            if (dialog.isCancelled()) {
                return;
            }

            // Null numeric results are written as ZERO, except FREIGHT_CHARGE, MARKUP and
            // PUR_CURR_RATE, which stay null. MARKUP is stored as a String with separators
            // removed, not as a BigDecimal.
            columnToValueMapping.put("PUR_CURR_ID", dialog.getPurCurrId());
            columnToValueMapping.put("PUR_PRICE", dialog.getPurPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getPurPrice().replaceAll(",", "")));
            columnToValueMapping.put("PUR_DISC_NUM", dialog.getPurDisc() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getPurDisc().replaceAll(",", "")));
            columnToValueMapping.put("PUR_DISC_CHR", dialog.getPurDisc()+"%");
            columnToValueMapping.put("PUR_NET_PRICE", dialog.getPurNetPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getPurNetPrice().replaceAll(",", "")));
            columnToValueMapping.put("COST_PRICE", dialog.getCostPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getCostPrice().replaceAll(",", "")));
            columnToValueMapping.put("FREIGHT_CHARGE", dialog.getFreightCharge() == null ? null : new BigDecimal(dialog.getFreightCharge().replaceAll(",", "")));
            columnToValueMapping.put("MARKUP", dialog.getMarkup() == null ? null : dialog.getMarkup().replaceAll(",", ""));
            columnToValueMapping.put("PUR_CURR_RATE", dialog.getPurCurrRate() == null ? null : new BigDecimal(dialog.getPurCurrRate().replaceAll(",", "")));
            columnToValueMapping.put("LIST_PRICE", dialog.getListPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getListPrice().replaceAll(",", "")));
            columnToValueMapping.put("DISC_NUM", dialog.getDisc() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getDisc().replaceAll(",", "")));
            columnToValueMapping.put("DISC_CHR", dialog.getDisc()+"%");
            columnToValueMapping.put("NET_PRICE", dialog.getNetPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getNetPrice().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST1", dialog.getOtherCost1() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost1().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST2", dialog.getOtherCost2() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost2().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST3", dialog.getOtherCost3() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost3().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST4", dialog.getOtherCost4() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost4().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST5", dialog.getOtherCost5() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost5().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST6", dialog.getOtherCost6() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost6().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST7", dialog.getOtherCost7() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost7().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST8", dialog.getOtherCost8() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost8().replaceAll(",", "")));

            
            // The row must be updated before calculateTotals so the totals see the new prices.
            quotlineEpbTableModel.setRow(modelIndex, columnToValueMapping);
            calculateTotals(Boolean.FALSE);

        } catch (Throwable th) {
            if (th instanceof InterruptedException) {
                System.err.println(th);
            } else {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            }
        }
    }

    /**
     * Returns null for null, empty or unparsable input instead of throwing. For example "1,234.5"
     * becomes 1234.5 and "abc" becomes null.
     */
    private BigDecimal getBigdecimalValue(String value) {
        BigDecimal v;
        try {
            v = value == null || "".equals(value) ? null : new BigDecimal(value.replaceAll(",", ""));
        } catch (Throwable t) {
            v = null;
        }
        return v;
    }

    /**
     * Returns the UOM ratio for the line map, or null unless both STK_QTY and UOM_QTY are
     * BigDecimal instances. A numeric String is also treated as missing. The stock id comes from
     * the currently selected table row, not from the map.
     */
    private BigDecimal getSolineBatchUomRatio(Map<String, Object> m) {
        BigDecimal outUomRatio;
        try {
            BigDecimal subSumStkQtyTotal;
            if (m.get("STK_QTY") instanceof BigDecimal) {
                subSumStkQtyTotal = new BigDecimal(m.get("STK_QTY").toString().replaceAll(",", ""));
            } else {
                subSumStkQtyTotal = null;
            }

            BigDecimal subSumUomQtyTotal;
            if (m.get("UOM_QTY") instanceof BigDecimal) {
                subSumUomQtyTotal = new BigDecimal(m.get("UOM_QTY").toString().replaceAll(",", ""));
            } else {
                subSumUomQtyTotal = null;
            }
            String stkId = this.getTableStkId();

            // Both quantities are required. If either is missing, no ratio is computed.
            if (subSumStkQtyTotal != null && subSumUomQtyTotal != null) {
                outUomRatio = Calculator.getUomRatio(subSumUomQtyTotal, subSumStkQtyTotal, stkId);
            } else {
                outUomRatio = null;
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            outUomRatio = null;
        }
        return outUomRatio;
    }

    /**
     * Returns the stock quantity from UOM_QTY and UOM_RATIO, or null unless both are BigDecimal
     * instances. As with the ratio, the stock id is taken from the single selected row.
     */
    private BigDecimal getSolineBatchStkQty(Map<java.lang.String, java.lang.Object> m) {
        BigDecimal outStkQty;
        try {
            BigDecimal subSumUomQtyTotal;
            if (m.get("UOM_QTY") instanceof BigDecimal) {
                subSumUomQtyTotal = new BigDecimal(m.get("UOM_QTY").toString().replaceAll(",", ""));
            } else {
                subSumUomQtyTotal = null;
            }
            BigDecimal ratio;
            if (m.get("UOM_RATIO") instanceof BigDecimal) {
                ratio = new BigDecimal(m.get("UOM_RATIO").toString().replaceAll(",", ""));
            } else {
                ratio = null;
            }
            String stkId = this.getTableStkId();

            if (subSumUomQtyTotal != null && ratio != null) {
                outStkQty = Calculator.getStkQty(subSumUomQtyTotal, ratio, stkId);
            } else {
                outStkQty = null;
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            outStkQty = null;
        }
        return outStkQty;
    }

    /**
     * STK_ID of the single selected row. Returns null when there is no single selection or the
     * value is not a String.
     */
    private String getTableStkId() {
        String outStkId;
        try {

            final EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineTable.getModel();

            final int modelIndex2 = getModelIndex2(solineTable);
            if (modelIndex2 == -1) {
                outStkId = null;
            } else {
                if (quotlineEpbTableModel.getColumnToValueMapping(modelIndex2).get("STK_ID") instanceof String) {
                    outStkId = (String) quotlineEpbTableModel.getColumnToValueMapping(modelIndex2).get("STK_ID");
                } else {
                    outStkId = null;
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            outStkId = null;
        }
        return outStkId;
    }

    /**
     * Returns the model index only when exactly one row is selected, otherwise -1. This is
     * stricter than doPriceCalculation, which uses the lead selected row even when several rows
     * are selected. Any exception during conversion also yields -1.
     */
    private int getModelIndex2(javax.swing.JTable table) {
        int modelIndex;
        try {
            if (table.getSelectedRowCount() != 1) {
                modelIndex = -1;
            } else {
                int viewIndex = table.getSelectedRow();
                modelIndex = table.convertRowIndexToModel(viewIndex);
            }
        } catch (Throwable th) {
            modelIndex = -1;
        }
        return modelIndex;
    }

    /**
     * Deletes or shrinks stock lines whose quantity cannot be met, after the user confirms.
     * Changes are written through a separate connection, then the document is refreshed and
     * flagged as modified.
     */
    private void doPurgeInsufficientQty() {
        try {
            boolean isUpdate = false;
            EpbTableModel solineEpbTableModel = (EpbTableModel) solineTable.getModel();
            InfoTableModel infoTableModel = (InfoTableModel) solineInfoTable.getModel();
            int rowNum = solineEpbTableModel.getRowCount();
            String purgeTypeSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PURGETYPE");
            // When no setting is found, the purge type defaults to "A" and the update type to "D".
            // With "D", lines are only ever deleted, never shrunk.
            purgeTypeSetting = purgeTypeSetting == null ? "A" : purgeTypeSetting;
            String updateTypeSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "UPDATETYPE");
            updateTypeSetting = updateTypeSetting == null ? "D" : updateTypeSetting;

            if (rowNum == 0) {
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // Unlike the transfer actions, this one does not save on the user's behalf. It asks
            // the user to save first and stops.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        getAppCode(),
                        this.getClass().getSimpleName(),
                        "MSG_ID_16",
                        "Please save the document first",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_15",
                    "Do you want to purge the insufficient quantity items?",
                    null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            // Do purge
            Connection adHocConnection = null;
            try {
                adHocConnection = LocalPersistence.getNewConnection();
                // All deletes and updates share one transaction. Any failed statement rolls back
                // every change made so far and ends the action without a refresh.
                adHocConnection.setAutoCommit(false);
                for (int i = solineEpbTableModel.getRowCount() - 1; i >= 0; i--) {
                    Map<String, Object> columnToValueMapping = solineEpbTableModel.getColumnToValueMapping(i);
                    // The info table is read by the same model index as the line table. Both
                    // models must hold one row per line, in the same order.
                    Map<String, Object> infoColumnToValueMapping = infoTableModel.getColumnToValueMapping(i);
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
                    // Cell values may carry thousands separators, such as "1,234.50", so commas
                    // are stripped before parsing. A missing ratio counts as 1 and a missing stock
                    // quantity as 0.
                    BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                    BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));
                    BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", ""));
                    BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    String deleteInfoQtyLabel = "A".equals(purgeTypeSetting) ? "ATP_QTY" : "B".equals(purgeTypeSetting) ? "ATD_QTY" : "ONHAND_QTY";
                    // With purge type A the available figure is ATP_QTY plus DOC_RESERVED_QTY and
                    // DOC_LOCATED_QTY, so stock this document already holds counts as available.
                    // For example, ATP 0, reserved 5 and located 3 gives 8, and the line is kept.
                    // Type B reads ATD_QTY. Any other value reads ONHAND_QTY. A missing quantity
                    // gives null, which later counts as nothing available.
                    BigDecimal deleteInfoQty = infoColumnToValueMapping.get(deleteInfoQtyLabel) == null ? null : "A".equals(purgeTypeSetting) ? new BigDecimal(infoColumnToValueMapping.get(deleteInfoQtyLabel).toString().replaceAll(",", "")).add(new BigDecimal(infoColumnToValueMapping.get("DOC_RESERVED_QTY").toString().replaceAll(",", ""))).add(new BigDecimal(infoColumnToValueMapping.get("DOC_LOCATED_QTY").toString().replaceAll(",", ""))) : new BigDecimal(infoColumnToValueMapping.get(deleteInfoQtyLabel).toString().replaceAll(",", ""));
                    String updateInfoQtyLabel = "A".equals(updateTypeSetting) ? "ATP_QTY" : "B".equals(updateTypeSetting) ? "ATD_QTY" : "ONHAND_QTY";
                    BigDecimal updateInfoQty = infoColumnToValueMapping.get(updateInfoQtyLabel) == null ? null : "A".equals(updateTypeSetting) ? new BigDecimal(infoColumnToValueMapping.get(updateInfoQtyLabel).toString().replaceAll(",", "")).add(new BigDecimal(infoColumnToValueMapping.get("DOC_RESERVED_QTY").toString().replaceAll(",", ""))).add(new BigDecimal(infoColumnToValueMapping.get("DOC_LOCATED_QTY").toString().replaceAll(",", ""))) : new BigDecimal(infoColumnToValueMapping.get(updateInfoQtyLabel).toString().replaceAll(",", ""));
                    // Only lines of type "S" with a REC_KEY are touched. All other lines are left
                    // as they are.
                    if (lineType != null && "S".equals(lineType) && recKey != null) {
                        // A line is deleted when nothing is available. Otherwise it is shrunk to
                        // the available quantity, but only if the update type is not "D", the line
                        // asks for more than is available, and some positive quantity remains.
                        if (deleteInfoQty == null || deleteInfoQty.compareTo(BigDecimal.ZERO) <= 0) {
                            boolean successd = EpbApplicationUtility.execute("DELETE FROM SOLINE WHERE REC_KEY = ?", Arrays.asList(recKey), adHocConnection);
                            if (!successd) {
                                adHocConnection.rollback();
                                return;
                            }
                            isUpdate = true;
                        } else if (!"D".equals(updateTypeSetting) && stkQty.compareTo(updateInfoQty) > 0 && updateInfoQty.compareTo(BigDecimal.ZERO) > 0) {
                            // The quantities are converted back to the line and purchase units at
                            // 6 decimals, rounding half up. For example, 25 available with a UOM
                            // ratio of 12 gives a UOM quantity of 2.083333.
                            BigDecimal uomQty = updateInfoQty.divide(uomRatio, 6, RoundingMode.HALF_UP);
                            BigDecimal purUomQty = updateInfoQty.divide(purUomRatio, 6, RoundingMode.HALF_UP);
                            // Inside the SQL UPDATE every CASE sees the row's old values, so the
                            // purchase quantities follow the new stock quantity only if they
                            // matched the old one. For example, with STK_QTY 30, PUR_STK_QTY 30
                            // and an available 25, both become 25. If PUR_STK_QTY was 20, it stays
                            // 20.
                            boolean successd = EpbApplicationUtility.execute("UPDATE SOLINE SET PUR_STK_QTY = (CASE WHEN PUR_STK_QTY = STK_QTY THEN " + updateInfoQty + " ELSE PUR_STK_QTY END), "
                                    + "PUR_UOM_QTY = (CASE WHEN PUR_STK_QTY = STK_QTY THEN " + purUomQty + " ELSE PUR_UOM_QTY END), "
                                    + "STK_QTY = " + updateInfoQty + ", UOM_QTY = " + uomQty + " "
                                    + "WHERE REC_KEY = ?", Arrays.asList(recKey), adHocConnection);
                            if (!successd) {
                                adHocConnection.rollback();
                                return;
                            }
                            isUpdate = true;
                        }
                    }
                }
                // If no line was changed, nothing is committed. The connection is still closed by
                // the finally block.
                if (!isUpdate) {
                    return;
                }
                adHocConnection.commit();
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                LocalPersistence.rollbackConnection(adHocConnection);
                // After a failure nothing was committed, so the header must not be refreshed or
                // marked modified.
                isUpdate = false;
            } finally {
                LocalPersistence.closeConnection(adHocConnection);
            }
            if (isUpdate) {
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs TRANSBOM against the bound header. The document must be Active ('A') and in editing
     * state, and pending edits are saved first. If the save fails, the action stops.
     */
    private void doTransferBom() {
        try {
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("LINE_ENTITY_CLASS", Soline.class);
            EpbApplicationUtility.callEpbApplication("TRANSBOM", parameters, false, applicationHomeVariable);
            // The call has no cancel result, so the header is always refreshed after it returns.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the sales BOM transfer for the selected line. The line is passed as an entity built
     * from its current table values.
     */
    private void doTransferSbom() {
        try {
            EpbTableModel solineEpbTableModel = (EpbTableModel) solineTable.getModel();
            EpbTableModel quotlineSbomEpbTableModel = (EpbTableModel) solineSbomTable.getModel();
            int modelIndex = getModelIndex(solineTable);
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            // The transfer is refused while the sales BOM table already has rows, so an existing
            // breakdown is never added to.
            if (quotlineSbomEpbTableModel.getRowCount() > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_14", "You can not transfer sales bom because data exists in this table", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            Map<String, Object> parameters = new HashMap<>();
            Map<String, Object> columnToValueMapping = solineEpbTableModel.getColumnToValueMapping(modelIndex);
            Soline soline = (Soline) EpbBeansUtility.buildEntityInstance(Soline.class, columnToValueMapping);
            parameters.put("SOLINE", soline);
            TransferSBomDialog transferSBomDialog = new TransferSBomDialog(applicationHomeVariable, parameters);
            transferSBomDialog.setLocationRelativeTo(null);
            transferSBomDialog.setVisible(true);
            if (transferSBomDialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            // After the refresh the same model row is selected again. It is converted to view
            // order because the table may be sorted.
            int viewIndex = solineTable.convertRowIndexToView(modelIndex);
            solineTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the kit transfer for the selected line and also passes the bound header. Unlike
     * doTransferSbom, there is no check that the sales BOM table is empty.
     */
    private void doTransferKit() {
        try {
            EpbTableModel solineEpbTableModel = (EpbTableModel) solineTable.getModel();
            int modelIndex = getModelIndex(solineTable);
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            Map<String, Object> columnToValueMapping = solineEpbTableModel.getColumnToValueMapping(modelIndex);
            Soline soline = (Soline) EpbBeansUtility.buildEntityInstance(Soline.class, columnToValueMapping);
            parameters.put("SOLINE", soline);
            parameters.put("SOMAS", componentBindingSource);
            TransferKitDialog dialog = new TransferKitDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            int viewIndex = solineTable.convertRowIndexToView(modelIndex);
            solineTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the stock transfer dialog for the whole header. This action has no line selection and
     * no status check. Only the editing state and a successful save are required.
     */
    private void doTransferStkmas() {
        try {
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("SOMAS", componentBindingSource);
            TransferStkmasDialog dialog = new TransferStkmasDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs TRANSSTORE with the header and every current line. It returns true only when the call
     * was made. Every refusal or error returns false.
     */
    private boolean doTransferFromStoreButtonActionPerformed() {
        try {
            if (! new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return false;
                }
            }
            // A header without a REC_KEY has not been stored yet, so no transfer is attempted.
            if (null == componentBindingSource.getRecKey()) {
                return false;
            }
            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            // The entity list is built from the model's full data vector, not from the view.
            // Sorting or filtering in the table does not limit the lines passed on.
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("LINE_ENTITY_INSTANCE_LIST", entityInstanceList);
            parameters.put("LINE_ENTITY_CLASS", Soline.class);
            EpbApplicationUtility.callEpbApplication("TRANSSTORE", parameters, false, applicationHomeVariable);
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem menuPriceCalculation;

    public JLabel addrNameLabel;
    public JLabel address1Label;
    public JLabel address2Label;
    public JLabel address3Label;
    public JLabel address4Label;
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
    public JLabel dattnToLabel;
    public JLabel dcityIdLabel;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel depositAmtLabel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;

    private void doTransferButtonActionPerformed() {
        try {
            // Transfer is only allowed when the status flag is 'A'. Any other flag, including
            // null, shows MSG_ID_7.
            if (new Character('A').equals(componentBindingSource.getStatusFlg())) {
                int mi = getModelIndex(solineTable);
                // A model index of -1 is treated as no selected line.
                if (mi == -1) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }else{
                    // Outside the EDITING state the action does nothing and shows no message.
                    if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                        return;
                    }

                    // Pending changes are saved first, so the transfer works on stored data. If
                    // the save fails, the transfer is abandoned.
                    if (onlineDocumentHeaderModule.isDocumentModified()) {
                        if (!onlineDocumentHeaderModule.doSave()) {
                            return;
                        }
                    }

                    EpbTableModel soLineTableModel = (EpbTableModel) solineTable.getModel();
                    Map<String, Object> namedLineDatum = soLineTableModel.getColumnToValueMapping(mi);
                    Soline soline = (Soline) EpbBeansUtility.buildEntityInstance(Soline.class, namedLineDatum);

                    EpbTableModel soLineBatchTableModel = (EpbTableModel) solineBatchTable.getModel();
                    ResultSetMetaData metaData = soLineBatchTableModel.getDataModel().getMetaData();
                    Vector<Vector> batchTableContent = soLineBatchTableModel.getDataModel().getDataVector();
                    // Every row of the batch table is passed, not only the selected ones.
                    List batchList = EpbBeansUtility.buildEntityInstanceList(SolineBatch.class, metaData, batchTableContent);

                    // This local map shadows the field of the same name; the field is left
                    // untouched.
                    Map<String, Object> parameterMap = new HashMap<String, Object>();
                    parameterMap.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
                    parameterMap.put("LINE_ENTITY_INSTANCE", soline);
                    parameterMap.put("DETAIL_ENTITY_INSTANCE_LIST", batchList);
                    parameterMap.put("DETAIL_ENTITY_CLASS", SolineBatch.class);
                    // The detail pane is collapsed before the transfer screen opens. It is
                    // reopened below only when the line then has batch rows.
                    if(splitPaneComponentReplacingPanel != null){
                        splitPaneComponentReplacingPanel.shrink();
                    }                        
                    EpbApplicationUtility.callEpbApplication("TRANSBATCH", parameterMap, false, applicationHomeVariable);
                    // The header is refreshed and flagged as modified after the call, whatever the
                    // called screen did.
                    onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    onlineDocumentHeaderModule.setDocumentModified(true);
                    // Without a split pane there is nothing to reopen, so the reselect step is
                    // skipped.
                    if(splitPaneComponentReplacingPanel == null){
                        return;
                    }                      
                    // Batch rows are read back from the database by the line's REC_KEY rather than
                    // from the table model, so they reflect what the transfer stored.
                    List<SolineBatch> result = EpbApplicationUtility.getEntityBeanResultList(
                            SolineBatch.class,
                            "SELECT * FROM SOLINE_BATCH WHERE MAS_REC_KEY = ?",
                            Arrays.asList(new Object[]{
                                soline.getRecKey()
                            }));                        
                    if (!result.isEmpty()) {
                        // The transferred line is reselected by converting its model index to a
                        // view index, because sorting can put it at a different view row.
                        solineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                        int i = solineTable.convertRowIndexToView(mi);
                        solineTable.getSelectionModel().setSelectionInterval(i, i);
                        splitPaneComponentReplacingPanel.unshrink();
                    }else{
                        // With no batch rows the pane stays collapsed.
                        return;
                    }
                    
                }                                                                    
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Background worker that asks the trace service to build quantity details for the current
     * document. It then loads this user's and site's rows from TMP_QTYDTL into the line info
     * table.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                
                String homecharset = applicationHomeVariable.getHomeCharset();
                String siteNum     = EpbSharedObjects.getSiteNum();
                String userID      = applicationHomeVariable.getHomeUserId();
                String appCode     = applicationHomeVariable.getHomeAppCode();
                
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A document that has no key yet is sent as an empty string.
                String somasRecKey = recKey == null ? "" : recKey.toString();

                EpbWebServiceConsumer ws = new EpbWebServiceConsumer();
                
                ReturnValueManager rvm = ws.consumeTraceQtyDtl(homecharset, siteNum, userID, appCode, somasRecKey);
                
                // A null reply or any message ID other than "OK" leaves the info table as it was,
                // with no message to the user.
                if(rvm == null){
                    return;
                }
                
                if(!"OK".equals(rvm.getMsgID())){
                    return;
                }
                              
                // quotes are doubled so the values stay inside the SQL string literals
                String quotedUserID  = userID == null ? null : userID.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) solineInfoTable.getModel();
                // cleanUp runs before the new query, so rows from an earlier load are not mixed
                // in.
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '"+quotedUserID+"' AND SITE_NUM = '"+quotedSiteNum+"'");
                
            } catch (java.lang.Throwable t) {

                // An interruption is only printed to stderr. Other errors are logged and shown to
                // the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        }
    }

    /**
     * Same steps as InformationGetterThread, but it fills the kit info table. The service call and
     * the TMP_QTYDTL filter are identical, so both tables receive the same rows.
     */
    private final class InformationGetterThreadForKit extends Thread {

        @Override
        public void run() {
            try {
                
                String homecharset = applicationHomeVariable.getHomeCharset();
                String siteNum     = EpbSharedObjects.getSiteNum();
                String userID      = applicationHomeVariable.getHomeUserId();
                String appCode     = applicationHomeVariable.getHomeAppCode();
                
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A document that has no key yet is sent as an empty string.
                String somasRecKey = recKey == null ? "" : recKey.toString();

                EpbWebServiceConsumer ws = new EpbWebServiceConsumer();
                
                ReturnValueManager rvm = ws.consumeTraceQtyDtl(homecharset, siteNum, userID, appCode, somasRecKey);
                
                // A null reply or any message ID other than "OK" leaves the kit info table as it
                // was.
                if(rvm == null){
                    return;
                }
                
                if(!"OK".equals(rvm.getMsgID())){
                    return;
                }
                
                // quotes are doubled so the values stay inside the SQL string literals
                String quotedUserID  = userID == null ? null : userID.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) solineInfoKitTable.getModel();
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '"+quotedUserID+"' AND SITE_NUM = '"+quotedSiteNum+"'");             

            } catch (java.lang.Throwable t) {

                // An interruption is only printed to stderr. Other errors are logged and shown to
                // the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }

        }
    }

    /**
     * Renderer that marks only the first column. The cell turns yellow with LINE_MSG as its
     * tooltip when the info table has a message for that row; otherwise a kit item turns green.
     * Errors are logged and shown, and the default component is returned.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object cellValue, boolean isSelected, boolean hasFocus, int row, int col) {
            Component c = super.getTableCellRendererComponent(table, cellValue, isSelected, hasFocus, row, col);

            
            try{
                // Selected rows keep their selection colours, and components that are not labels
                // pass through unchanged.
                if (col != 0) {
                    return c;
                }                

                if (isSelected) {
                    return c;
                }

                if(!(c instanceof JLabel)){
                    return c;
                }

                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int modelRow = table.convertRowIndexToModel(row);

                // Guards against a view row that has no row in the model.
                if (modelRow < 0 || modelRow >= epbTableModel.getRowCount()) {
                    return c;
                }

                if (col >= epbTableModel.getColumnCount()) {
                    return c;
                }

                Map<String, Object> namedLineDatum = epbTableModel.getColumnToValueMapping(modelRow);
                if (namedLineDatum == null) {
                    return c;
                }

                // Info rows are read with the model row index of the table being painted, so both
                // models must hold the same lines in the same order. A failure here, such as no
                // matching info row, goes to the catch below and the default cell is returned.
                InfoTableModel infoTableModelMSG = (InfoTableModel) solineInfoTable.getModel();
                Map<String, Object> namedLineDatumForMSG = infoTableModelMSG.getColumnToValueMapping(modelRow);
                
                String msg=(namedLineDatumForMSG.get("LINE_MSG") == null ?  null : namedLineDatumForMSG.get("LINE_MSG").toString());      
                JLabel jl = (JLabel)c;               
                // A null or empty LINE_MSG leaves the cell plain unless the kit check applies. Any
                // other text switches to the yellow label.
                if(msg==null  || "".equals(msg)){                  
                    
                    // Any value other than "N" enables the kit check.
                    if(!"N".equals(kititemSetId)){

                        // The table may show REC_KEY with grouping commas, so they are stripped
                        // before parsing; "12,345" becomes 12345. A missing key is passed as a
                        // null parameter.
                        BigDecimal recKey=(namedLineDatum.get("REC_KEY") == null ? null : new BigDecimal(namedLineDatum.get("REC_KEY").toString().replaceAll(",", "")));
                        // A line counts as a kit item when another SOLINE row points at it through
                        // REF_REC_KEY. This query runs on every paint of a first-column cell whose
                        // row has no message, so each repaint repeats it.
                        List<Soline> result = EpbApplicationUtility.getEntityBeanResultList(
                                Soline.class,
                                "SELECT * FROM SOLINE WHERE REF_REC_KEY = ?",
                                Arrays.asList(new Object[]{recKey}));                

                        if ((result != null) && (!result.isEmpty())) {
                            
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                            jl.setBackground(Color.GREEN);
                            jl.setToolTipText(epMsg.getMsg());
                            return jl;
                        }                                 
                    }
                    
                    return c;
                }
                
                // The shared label copies the font, border, foreground, alignment and text of the
                // default component, so only the yellow background and the tooltip differ. One
                // instance serves every cell, which works because Swing paints a renderer
                // component before it asks for the next one.
                coloredLabel.setForeground(jl.getForeground());
                coloredLabel.setBorder(jl.getBorder());
                coloredLabel.setFont(jl.getFont());
                coloredLabel.setText(jl.getText());
                coloredLabel.setToolTipText(msg);
                coloredLabel.setHorizontalAlignment(jl.getHorizontalAlignment());
                return coloredLabel;                 
                
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return c;
            }
            
        }
        /**
         * Field initializers run before the constructor body, so this label already exists when
         * the constructor configures it. Without setOpaque(true) the yellow background would not
         * paint.
         */
        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }
    }

    // Creates a new SON Sales Order screen.
    public SON() {
        // Delegates with a null argument, so preInit must accept null as a valid input for this
        // path to construct.
        this(null);
    }

    // Creates a new SON Sales Order screen.
    public SON(ApplicationHomeVariable applicationHomeVariable) {
        // Field initializers run before this body, so applicationHomeVariable is already non-null
        // here, even when the argument is null. The argument and the field share a name; inside
        // this constructor the bare name means the argument.
        preInit(applicationHomeVariable);
        // Runs after preInit and before postInit, so whatever preInit prepares is in place before
        // the components are built. postInit then runs only once the components exist.
        initComponents();
        postInit();
    }

    // Gets the ApplicationHomeVariable object.
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Never null, since the field is final and assigned at declaration; repeated calls always
        // return the same object.
        return applicationHomeVariable;
    }

    /**
     * These components are public and not final, so any class can read or reassign them. Each
     * starts as null. Most come in sets sharing one column-style prefix: a label, an id text
     * field, and where present a GeneralLovButton and a name text field, for example stateIdLabel,
     * stateIdTextField, stateIdLovButton and stateNameTextField. Keep a set's names in step when
     * renaming one member.
     */
    public JLabel dfaxLabel;
    public JLabel discChrLabel;
    public JLabel discChrLabel1;
    public JLabel dlyDateLabel;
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
    public JLabel etaDateLabel;
    public JLabel etdDateLabel;
    public JLabel faxLabel;
    public JButton getTotalButton;
    public JLabel label3;
    public JLabel label4;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel lumpsumDiscLabel;
    public JLabel markingLabel;
    public JTextField markingNameTextField;
    public JLabel ourRefLabel;
    public JLabel phoneLabel;
    public JLabel postalcodeLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel reasonIdLabel;
    public JTextField reasonIdTextField;
    public JTextField reasonNameTextField;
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
    public JLabel salescat1IdLabel;
    public JTextField salescat1NameTextField;
    public JLabel salescat2IdLabel;
    public JTextField salescat2NameTextField;
    public JLabel salescat3IdLabel;
    public JTextField salescat3NameTextField;
    public JLabel saletypeIdLabel;
    public JTextField saletypeNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    /**
     * Each line-level grid has its own JTable in a JScrollPane, and most have an EpbTableToolBar
     * beside it. Swapping one table means keeping its scroll pane and tool bar in step.
     */
    public JPanel solineBatchPanel;
    public JScrollPane solineBatchScrollPane;
    public JPanel solinePanel;
    public JPanel solinePanel2;
    public JScrollPane solineInfoScrollPane;
    public JScrollPane solineInfoScrollPane1;
    public JScrollPane solineKitScrollPane;
    public JPanel solineKitPanel2;
    public JSplitPane solineSplitPane;
    public JScrollPane solineSbomScrollPane;
    public JScrollPane solineScrollPane;
    public JPanel solineSuppPanel;
    public JPanel solineSuppKitPanel;
    public JScrollPane solineSuppKitScrollPane;
    public JSplitPane solineKitSplitPane;
    public JTabbedPane solineSuppKitTabbedPane;
    public JScrollPane solineSuppScrollPane;
    public JTabbedPane solineSuppTabbedPane;
    public JScrollPane somasPaymentScrollPane;
    public JSplitPane somasSplitPane;
    public JPanel sorefPanel;
    public JScrollPane sorefScrollPane;
    public JLabel stateIdLabel;
    public JTextField stateNameTextField;
    public JLabel taxIdLabel;
    public JLabel termIdLabel;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalLineNetLabel;
    public JLabel totalLineTaxLabel;
    public JLabel totalLineTotalLabel;
    public JLabel totalPayAmtLabel;
    public JLabel totalPayCurrAmtLabel;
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
    public JLabel vslIdLabel;
    public JTextField vslNameTextField;
    public JLabel zoneIdLabel;
    public JTextField zoneNameTextField;
    public JButton transferButton;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JScrollPane scrollPane;

    /**
     * Builds every component, connects it to componentBindingSource or to another component, lays
     * out the panels, and activates all bindings in a single bind() call at the end. Each
     * component must exist before any binding or layout refers to it. The order in which bindings
     * are added has no effect until bind().
     */
    private void initComponents() {
        // The binding group and both source beans are created first because all later bindings
        // take them as source.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Somas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        somasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        validityLabel = new JLabel();
        validityTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        ccToLabel = new JLabel();
        ccToTextField = new JTextField();
        attnToLabel = new JLabel();
        attnToTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        taxIdLabel = new JLabel();
        taxRateTextField = new JTextField();
        custRefLabel = new JLabel();
        custRefTextField = new JTextField();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        taxFlgCheckBox = new JCheckBox();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        nameTextField = new JTextField();
        custIdLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        termIdLabel = new JLabel();
        termIdTextField = new JTextField();
        termNameTextField = new JTextField();
        termIdLovButton = new GeneralLovButton();
        dlyDateDatePicker = new JXDatePicker();
        dlyDateLabel = new JLabel();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        lumpsumDiscLabel = new JLabel();
        lumpsumDiscTextField = new JTextField();
        statusFlgTextField = new JTextField();
        taxIdComboBox = new OutputTaxComboBox();
        etdDateLabel = new JLabel();
        etdDatePicker = new JXDatePicker();
        etaDatePicker = new JXDatePicker();
        etaDateLabel = new JLabel();
        discChrLabel1 = new JLabel();
        consignmentFlgLabel = new JLabel();
        consignmentFlgCheckBox = new JCheckBox();
        depositAmtLabel = new JLabel();
        depositAmtTextField = new JTextField();
        customerAddrLovButton1 = new GeneralLovButton();
        reasonIdLabel = new JLabel();
        reasonIdTextField = new JTextField();
        reasonNameTextField = new JTextField();
        ttcompletFlgLabel = new JLabel();
        ttcompletFlgCheckBox = new JCheckBox();
        consignmentStoreIdLabel = new JLabel();
        consignmentStoreIdTextField = new JTextField();
        consignmentStoreNameTextField = new JTextField();
        consignmentStoreIdLovButton = new GeneralLovButton();
        empIdLabel2 = new JLabel();
        empIdTextField2 = new JTextField();
        empNameTextField2 = new JTextField();
        empIdLovButton2 = new GeneralLovButton();
        custcontactLovButton = new GeneralLovButton();
        moreInformationPanel = new JPanel();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        campaignIdTextField = new JTextField();
        campaignIdLabel = new JLabel();
        campaignNameTextField = new JTextField();
        campaignIdLovButton = new GeneralLovButton();
        saletypeIdTextField = new JTextField();
        saletypeIdLabel = new JLabel();
        saletypeNameTextField = new JTextField();
        saletypeIdLovButton = new GeneralLovButton();
        tradeIdTextField = new JTextField();
        tradeIdLabel = new JLabel();
        tradeNameTextField = new JTextField();
        tradeIdLovButton = new GeneralLovButton();
        transportIdTextField = new JTextField();
        transportIdLabel = new JLabel();
        transportNameTextField = new JTextField();
        transportIdLovButton = new GeneralLovButton();
        salescat1IdLabel = new JLabel();
        salescat1IdTextField = new JTextField();
        salescat1IdLovButton = new GeneralLovButton();
        salescat1NameTextField = new JTextField();
        salescat2IdLabel = new JLabel();
        salescat2IdTextField = new JTextField();
        salescat2NameTextField = new JTextField();
        salescat2IdLovButton = new GeneralLovButton();
        vslIdLabel = new JLabel();
        vslIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        salescat3IdLabel = new JLabel();
        salescat3IdTextField = new JTextField();
        salescat3NameTextField = new JTextField();
        salescat3IdLovButton = new GeneralLovButton();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
        bookIdLabel = new JLabel();
        bookIdTextField = new JTextField();
        bookNameTextField = new JTextField();
        bookIdLovButton = new GeneralLovButton();
        billAddrInformationPanel = new JPanel();
        addrNameLabel = new JLabel();
        addrNameTextField = new JTextField();
        cityIdLabel = new JLabel();
        address1Label = new JLabel();
        address1TextField = new JTextField();
        stateIdLabel = new JLabel();
        address2Label = new JLabel();
        address2TextField = new JTextField();
        countryIdLabel = new JLabel();
        address3Label = new JLabel();
        address3TextField = new JTextField();
        zoneIdLabel = new JLabel();
        address4Label = new JLabel();
        postalcodeTextField = new JTextField();
        postalcodeLabel = new JLabel();
        address4TextField = new JTextField();
        faxLabel = new JLabel();
        faxTextField = new JTextField();
        phoneLabel = new JLabel();
        phoneTextField = new JTextField();
        cityNameTextField = new JTextField();
        cityIdTextField = new JTextField();
        cityIdLovButton = new GeneralLovButton();
        stateIdTextField = new JTextField();
        stateNameTextField = new JTextField();
        stateIdLovButton = new GeneralLovButton();
        countryIdTextField = new JTextField();
        countryNameTextField = new JTextField();
        countryIdLovButton = new GeneralLovButton();
        zoneIdTextField = new JTextField();
        zoneNameTextField = new JTextField();
        zoneIdLovButton = new GeneralLovButton();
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
        customerAddrLovButton = new GeneralLovButton();
        dattnToTextField = new JTextField();
        dattnToLabel = new JLabel();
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
        referenceInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref2Label = new JLabel();
        ref3Label = new JLabel();
        ref4Label = new JLabel();
        refScrollPane2 = new JScrollPane();
        ref2TextArea = new JTextArea();
        refScrollPane1 = new JScrollPane();
        ref1TextArea = new JTextArea();
        refScrollPane3 = new JScrollPane();
        ref3TextArea = new JTextArea();
        refScrollPane4 = new JScrollPane();
        ref4TextArea = new JTextArea();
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
        label3 = new JLabel();
        label4 = new JLabel();
        tabbedPane = new JTabbedPane();
        solinePanel = new JPanel();
        solineSplitPane = new JSplitPane();
        solinePanel2 = new JPanel();
        solineEpbTableToolBar = new EpbTableToolBar();
        innerSplitPane = new JSplitPane();
        solineScrollPane = new JScrollPane();
        solineTable = new JTable();
        solineInfoScrollPane = new JScrollPane();
        solineInfoTable = new JTable();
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
        pbPurgeInsufficientQtyButton = new JButton();
        transferButton = new JButton();
        solineSuppTabbedPane = new JTabbedPane();
        solineSuppPanel = new JPanel();
        solineSuppEpbTableToolBar = new EpbTableToolBar();
        solineSuppScrollPane = new JScrollPane();
        solineSuppTable = new JTable();
        solineBatchPanel = new JPanel();
        solineBatchEpbTableToolBar = new EpbTableToolBar();
        solineBatchScrollPane = new JScrollPane();
        solineBatchTable = new JTable();
        solineKitPanel = new JPanel();
        solineKitSplitPane = new JSplitPane();
        solineKitPanel2 = new JPanel();
        solineKitEpbTableToolBar = new EpbTableToolBar();
        pbTransferKitButton = new JButton();
        innerSplitPaneKit = new JSplitPane();
        solineKitScrollPane = new JScrollPane();
        solineKitTable = new JTable();
        solineInfoScrollPane1 = new JScrollPane();
        solineInfoKitTable = new JTable();
        solineSuppKitTabbedPane = new JTabbedPane();
        solineSuppKitPanel = new JPanel();
        solineSuppKitEpbTableToolBar = new EpbTableToolBar();
        solineSuppKitScrollPane = new JScrollPane();
        solineSuppKitTable = new JTable();
        sorefPanel = new JPanel();
        sorefEpbTableToolBar = new EpbTableToolBar();
        sorefScrollPane = new JScrollPane();
        sorefTable = new JTable();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new JTable();
        solineSbomPanel = new JPanel();
        solineSbomEpbTableToolBar = new EpbTableToolBar();
        solineSbomScrollPane = new JScrollPane();
        solineSbomTable = new JTable();
        pbTransferSbomButton = new JButton();
        somasPaymentPanel = new JPanel();
        somasPaymentEpbTableToolBar = new EpbTableToolBar();
        somasPaymentScrollPane = new JScrollPane();
        somasPaymentTable = new JTable();
        totalPayCurrAmtLabel = new JLabel();
        totalPayCurrAmtTextField = new JTextField();
        totalPayAmtLabel = new JLabel();
        totalPayAmtTextField = new JTextField();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();
        backToBackFunctionMenu = new BackToBackFunctionMenu();
        this.setClosable(true);
        // With DO_NOTHING_ON_CLOSE, Swing neither hides nor disposes the frame when the close
        // button is pressed. It only raises internalFrameClosing. The frame stays open unless code
        // reacting to that event closes it.
        this.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        this.setIconifiable(true);
        this.setMaximizable(true);
        this.setResizable(true);
        this.setTitle("SON");
        this.setName("JInternalFrame");
        // Only the closing event is acted on. The other callbacks are empty because
        // InternalFrameListener requires all seven methods.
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
                SON.this.formInternalFrameClosing(evt);
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameActivated(InternalFrameEvent evt) {
            }
        });
        // Toolbar availability follows componentEditable.editable. READ_WRITE means that if the
        // toolbar announces a change of specifiedComponentAvailability, the bean's editable value
        // is updated too.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The document status is passed to the toolbar here. The function, batch and back-to-back
        // menus receive the same statusFlg through their own bindings near the end.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        somasSplitPane.setBorder(null);
        // The top part of the vertical split shows the first 207 pixels of the scrolling header;
        // the tabs fill the rest.
        somasSplitPane.setDividerLocation(207);
        somasSplitPane.setDividerSize(4);
        somasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        scrollPane.setBorder(null);
        // The vertical scroll bar is always shown, so the viewport width does not change when the
        // header grows past the visible height. Without it, the header panels would be laid out
        // again at a different width.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // 850 × 400 is only the scroll pane's own preferred size. The header inside is 1239 pixels
        // tall, so it always scrolls within the split pane's top part.
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));
        lowerPanel.setName("lowerPanel");
        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // The document id is shown only. The READ_WRITE binding below can only write back a value
        // set from code, because the user cannot type here.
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
        // The picker's date property is a java.util.Date and no converter is set, so the bean
        // value is handed to the picker as it is. A null shows an empty picker.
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
        // READ only, so the project name follows the id field and never writes back into it. The
        // converter turns the id text into the name shown. The plain "text" property of a text
        // field syncs on every edit, so the converter runs again for each keystroke in
        // projIdTextField, not only when focus leaves it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        // getResource returns null when zoom.png is not on the class path. new ImageIcon then
        // throws a NullPointerException and the whole frame fails to build. Every lookup button
        // below loads the same icon this way.
        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        // The lookup id selects which list the button opens. The value at position 1 of the picked
        // row goes into projIdTextField, which then updates the bean and the project name through
        // the bindings above.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);
        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");
        // The user id is shown only. Its name next to it is resolved by the EpUser_Name converter
        // from this field's text.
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
        // TaxRate format for a field the user cannot edit. The text only changes when the bean's
        // taxRate changes.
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
        // Because the plain text property syncs on each edit, the bean's custRef is already up to
        // date when the focus listener below fires.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custRef}"), custRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Runs on every loss of focus, whether or not the reference changed. The Cust Ref and Our
        // Ref handlers differ only in the letter they pass: "C" here, "O" for Our Ref.
        custRefTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SON.this.custRefTextFieldFocusLost(evt);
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

        // Same focus-loss hook as Cust Ref, passing "O" instead. The bean's ourRef is already
        // updated by the binding above when it fires.
        ourRefTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SON.this.ourRefTextFieldFocusLost(evt);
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
        // Anonymous subclass that adds orgId = home org id as an extra condition to the EpDept
        // name lookup by deptId. Only a department of the home org is matched. The org id is read
        // from applicationHomeVariable each time this method runs, not captured when the converter
        // is built, so a later change of home org is picked up.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);
        taxFlgCheckBox.setToolTipText("Tax Flg");
        // A null or unreadable flag shows as unchecked. YesNoAndBoolean converts between the
        // stored flag and the check box's boolean in both directions, so ticking the box writes
        // the flag back to the bean.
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
        // Employee names are looked up in EpEmp by empId, restricted to the home org in the same
        // way as departments.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        // Picking a customer fills the id from position 1 and the customer name from position 4.
        // The name field is editable and bound to the bean's name, so the picked name can still be
        // changed by hand afterwards.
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
        // The selected currency is the bean's currId. The combo's list is set for an org through
        // the binding that follows.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The source path starts at this frame (applicationHomeVariable.homeOrgId). The value is
        // read through bean properties of SON, so the combo only gets its org id if
        // applicationHomeVariable is readable as a property of this class. With no unreadable
        // value set, an unreadable path leaves specifiedOrgId as it was.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // A null currRate is shown as "1" rather than an empty field. An unreadable source shows
        // "1" as well. The replacement is given to the text field as it is; only non-null rates go
        // through the CurrencyRate converter.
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
        // Term names are looked up in EpTerm by termId, with the same home-org condition as
        // departments and employees.
        binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        termIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);
        dlyDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dlyDateDatePicker.setName("dlyDateDatePicker");
        dlyDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dlyDate}"), dlyDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Delivery Date:");
        dlyDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel");
        dlyDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setName("vslIdLabel");
        discChrLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Discount fields are shown only. A null discChr is shown as "0%" and is not passed
        // through any converter.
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
        // With no null value set, a null discNum leaves the field empty. A non-null value is
        // formatted with the LineNumber format.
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
        // A null or unreadable lumpsumDisc shows as "0". Other values use the LineNumber format.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        // READ only, so the translated status text is never written back as a status code.
        // SystemConstantConverter maps the stored STATUS_FLG of SOMAS to its display text, given
        // applicationHomeVariable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("SOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        taxIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The selected tax id is the bean's taxId. The rate shown beside it comes from the bean's
        // taxRate, not from the combo.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxId}"), taxIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Same org id source as the currency combo, read from this frame through
        // applicationHomeVariable. The tax combo receives it only when bindingGroup.bind() runs.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), taxIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        etdDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        etdDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etdDateLabel.setText("ETD:");
        etdDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        etdDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        etdDateLabel.setName("docDateLabel");
        etdDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        etdDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        etdDatePicker.setName("dlyDateDatePicker");
        etdDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${etd}"), etdDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        etaDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        etaDatePicker.setName("dlyDateDatePicker");
        etaDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${eta}"), etaDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        etaDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        etaDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etaDateLabel.setText("ETA:");
        etaDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        etaDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        etaDateLabel.setName("docDateLabel");
        etaDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        discChrLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel1.setName("vslIdLabel");
        discChrLabel1.setPreferredSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        consignmentFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        consignmentFlgLabel.setText("Consignment flag:");
        consignmentFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setName("ctlAccFlgLabel");
        consignmentFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Display only. The disabled box cannot be clicked, so the flag changes only when the bean
        // does. A null flag shows as unchecked.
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

        depositAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        depositAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        depositAmtLabel.setText("Deposit Amt:");
        depositAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        depositAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        depositAmtLabel.setName("vslIdLabel");
        depositAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        depositAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        depositAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        depositAmtTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${depositAmt}"), depositAmtTextField, BeanProperty.create("text"));
        // Amount format. With no null value set, a null deposit leaves the field empty.
        binding.setConverter(new NumberToStringConvertor(depositAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        customerAddrLovButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        customerAddrLovButton1.setToolTipText("Address");
        customerAddrLovButton1.setSpecifiedLovId("CUSTOMERADDR");
        // The address lookup takes the customer id currently in custIdTextField as its parameter,
        // so what it lists depends on the header customer. No text field is given for a picked
        // value here, unlike the id lookups.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, ELProperty.create("${text}"), customerAddrLovButton1, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        reasonIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        reasonIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        reasonIdLabel.setText("Reason Id:");
        reasonIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        reasonIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        reasonIdLabel.setName("vslIdLabel");
        reasonIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Reason id and reason name are both shown only. Both come straight from bean properties;
        // the name is not looked up from the id.
        reasonIdTextField.setEditable(false);
        reasonIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reasonIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reasonId}"), reasonIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        reasonNameTextField.setEditable(false);
        reasonNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reasonNameTextField.setName("deptNameTextField");
        reasonNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reasonName}"), reasonNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ttcompletFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ttcompletFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ttcompletFlgLabel.setText("TT Complet Flg:");
        ttcompletFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ttcompletFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ttcompletFlgLabel.setName("ctlAccFlgLabel");
        ttcompletFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Display only, like the consignment flag. A null or unreadable value shows as unchecked.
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
        // The store id field is not editable, so the id can only come from
        // consignmentStoreIdLovButton or from the bean.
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
        // Store names are looked up in Storemas by storeId, limited to the home org.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        consignmentStoreIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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
        // A second employee, with its own bean property empId2. It uses the same EMP lookup and
        // the same EpEmp name lookup as the first.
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

        empIdLovButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        empIdLovButton2.setSpecifiedLovId("EMP");
        empIdLovButton2.setTextFieldForValueAtPosition1(empIdTextField2);
        custcontactLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        custcontactLovButton.setToolTipText("Contact");
        custcontactLovButton.setSpecifiedLovId("CUSTCONTACT");
        // Picking a contact writes position 1 into the Attn To field. The customer id is the
        // lookup's parameter through the binding below.
        custcontactLovButton.setTextFieldForValueAtPosition1(attnToTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, ELProperty.create("${text}"), custcontactLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Left labels are held at 120 and right labels at 125 by the layout's explicit sizes,
        // whatever preferred size each label sets. Id fields are 80, followed by a 2-pixel gap, a
        // stretching name field, another 2-pixel gap and a 23-pixel lookup button. An 18-pixel gap
        // separates the two halves.
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(validityLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(depositAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(etdDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(custRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(custcontactLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
                .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(customerAddrLovButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addComponent(etaDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(depositAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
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
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(reasonIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(reasonIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(reasonNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addGap(25, 25, 25))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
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
                .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
                .addComponent(dlyDateDatePicker, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE).addContainerGap())))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addContainerGap()))));
        // Fourteen rows of 23 pixels with 2-pixel gaps between them: 14 × 23 + 13 × 2 = 348. This
        // is the basic panel's share of the 1239 in the lowerPanel layout. Every row is
        // centre-aligned, so label, field and button heights must stay at 23 for the rows to line
        // up.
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
                .addComponent(customerAddrLovButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(custcontactLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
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
                .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(validityTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(validityLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(etdDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(etaDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(depositAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(depositAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(reasonIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(reasonIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(reasonNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ttcompletFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ttcompletFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(consignmentStoreIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(empIdLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        // Campaign, trade, transport, marking, vessel, sales categories, book and remarks. Each
        // coded field follows the same id, name and button pattern as the basic panel.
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

        // The remarks area's background mirrors the campaign id field's background. Any colour
        // change made on that field also shows here.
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
        // Campaign names come from the Crmcampaign_Name lookup. READ only, so the name never
        // changes the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, campaignIdTextField, ELProperty.create("${text}"), campaignNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Crmcampaign_Name));
        bindingGroup.addBinding(binding);

        campaignIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        saletypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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
        // Trade names come from the Trade_Name lookup of the trade id text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${text}"), tradeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        transportIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        salescat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        salescat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        salescat2IdLovButton.setSpecifiedLovId("SALESCAT2");
        salescat2IdLovButton.setTextFieldForValueAtPosition1(salescat2IdTextField);
        // The salescat1 id is the parameter of the salescat2 lookup. Changing category 1 changes
        // what the category 2 button offers, but leaves any salescat2 id already entered as it is.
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

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        salescat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        salescat3IdLovButton.setSpecifiedLovId("SALESCAT3");
        salescat3IdLovButton.setTextFieldForValueAtPosition1(salescat3IdTextField);
        // The salescat2 id is in turn the parameter of the salescat3 lookup, the same cascade one
        // level down.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, salescat2IdTextField, ELProperty.create("${text}"), salescat3IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("deptNameTextField");
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, markingTextField, ELProperty.create("${text}"), markingNameTextField, BeanProperty.create("text"));
        // Marking names are looked up in Marking by marking, limited to the home org like the
        // other org-filtered names.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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
        // Book names come from the Sbookmas_Name lookup of the book id text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, bookIdTextField, ELProperty.create("${text}"), bookNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Sbookmas_Name));
        bindingGroup.addBinding(binding);

        bookIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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
        // Rows of 23 with 2-pixel gaps, and a 69-pixel remarks area (3 text rows of 23): 23 × 5 +
        // 2 × 5 + 69 = 194. markingLabel sits in a group parallel to the two-row salescat3/book
        // block. The marking field itself shares the salescat3 row, and the label is top-aligned
        // with that row.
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
        // Bill-to address, city, state, country, zone, postal code, phone and fax, each bound to
        // the bean's property of the same name without a d prefix.
        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel");
        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel");
        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField");
        // The bill-to name is stored as the bean's addrName. The ship-to panel uses the d-prefixed
        // properties.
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
        // The city name follows cityIdTextField. This binding is added before the id field's own
        // binding to the bean, which makes no difference because all bindings start together at
        // bind().
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        cityIdLovButton.setSpecifiedLovId("CITY");
        // Picking a city fills three fields at once: the city id (position 1), the state id
        // (position 2) and the country id (position 3). A city choice therefore overwrites
        // whatever state and country were typed before. Their name fields and bean properties
        // follow through their own bindings.
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
        // The state id currently in the field is handed to the city lookup as its parameter, so
        // the list it opens depends on the state. An empty state field passes an empty parameter.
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

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        stateIdLovButton.setSpecifiedLovId("STATE");
        // Picking a state fills the state id and also overwrites the country id (position 2). The
        // country id is in turn passed to this lookup as its parameter by the binding below.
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

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);
        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        // The right id-and-name pairs are 80 + 2 + 153 = 235, the same preferred width as the fax
        // and postal code fields in that column. The whole panel comes to 782 before its border.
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
        // Six rows of 23 with five gaps of 2: 148. Left and right columns pair up row by row: name
        // with city, address1 with state, address2 with country, address3 with zone, address4 with
        // postal code, and phone with fax.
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
        // Ship-to copies of the bill-to fields, bound to the d-prefixed bean properties. They use
        // the same lookup ids as the bill-to fields but their own fields.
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

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // Same three-position fill as the bill-to city lookup, applied to the ship-to fields.
        // Picking a ship-to city overwrites dstateIdTextField and dcountryIdTextField.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The ship-to state id is the parameter of the ship-to city lookup. It is read from
        // dstateIdTextField, not from the bill-to state field.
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

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        // A ship-to state choice also overwrites the ship-to country id. The country id is this
        // lookup's parameter through the binding below.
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

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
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

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);
        // The ship-to address lookup also takes the header customer id as its parameter. As with
        // the basic panel's address button, no field for a picked value is set here.
        customerAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        customerAddrLovButton.setSpecifiedLovId("CUSTOMERADDR");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, ELProperty.create("${text}"), customerAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dattnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dattnToTextField.setName("validityTextField");
        dattnToTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Ship-to attention name, stored as the bean's dattnTo.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dattnTo}"), dattnToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dattnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dattnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dattnToLabel.setText("Dattn To:");
        dattnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dattnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dattnToLabel.setName("validityLabel");
        dattnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        // The right id-and-name pairs are 80 + 2 + 158 = 240, the same as the fax and postal code
        // fields. customerAddrLovButton sits to the left of the city label, with an 18-pixel gap.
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
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dattnToTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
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
        // The ship-to name row spans both columns. Below it, the left column has six rows and the
        // right only five, so the height is 23 + 2 + (6 × 23 + 5 × 2) = 173.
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
                .addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dattnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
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
        // Ten analysis ids, each with a read-only name resolved through its own lookup button.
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
        // Each analysis converter resolves the name for its id field against the button returned
        // here. Field and button must keep the same index (anaId1TextField with anaId1LovButton).
        // The ten converters below are otherwise identical, so a mismatched index would resolve a
        // name against another analysis list.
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

        // The two-digit suffix of each analysis id given to a button matches the field number.
        // Buttons are set up odd numbers first, which has no effect on behaviour.
        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);
        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);
        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);
        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);
        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);
        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);
        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);
        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);
        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);
        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Two blocks of five analysis rows side by side. Each block is a 120 label, a related gap,
        // an 80 id, 2, a name of 151 preferred, 2 and a 23 button. Components are listed out of
        // numeric order here, but the vertical layout decides which rows pair up.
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
        // Rows pair 1 with 6 and 2 with 7. Then 3–5 run beside 8–10 as two stacks of three: 23 + 2
        // + 23 + 2 + (3 × 23 + 2 × 2) = 123.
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
        // Four reference areas the user cannot edit, bound to ref1 to ref4 of the bean.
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
        // Not editable, yet bound READ_WRITE, so only text set from code can reach the bean's
        // ref2.
        ref2TextArea.setEditable(false);
        ref2TextArea.setColumns(16);
        ref2TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextArea.setRows(3);
        ref2TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // All four reference areas mirror the address1 field's background, so they change colour
        // together with it.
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
        // Two rows of 69-pixel text areas with a 2-pixel gap: 140. The 23-pixel labels are
        // top-aligned beside the areas.
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane3, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(refScrollPane1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(refScrollPane4, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));
        // Record log: create and update date and user, record key and time stamp, all shown only.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");
        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel");
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // The create and update pickers cannot be edited. Their dates change only with the bean's
        // createDate and lastupdate.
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

        // label3 and label4 have no text. They take 23 pixels at the end of each row, the same
        // width as the lookup buttons in the other panels.
        label3.setFont(new java.awt.Font("SansSerif", 1, 12));
        label3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label3.setMaximumSize(new java.awt.Dimension(120, 23));
        label3.setMinimumSize(new java.awt.Dimension(120, 23));
        label3.setName("ref3Label");
        label3.setPreferredSize(new java.awt.Dimension(120, 23));
        label4.setFont(new java.awt.Font("SansSerif", 1, 12));
        label4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label4.setMaximumSize(new java.awt.Dimension(120, 23));
        label4.setMinimumSize(new java.awt.Dimension(120, 23));
        label4.setName("ref3Label");
        label4.setPreferredSize(new java.awt.Dimension(120, 23));
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)).addGap(2, 2, 2).addComponent(label3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(creatUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(2, 2, 2).addComponent(label4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)));
        // Three rows of 23 with two gaps of 2: 73. The record key and time stamp row comes first,
        // above the create and update rows.
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(label4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(label3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // 786 matches the bill-to panel's width: 120 + 2 + 235 + 18 + 145 + 2 + 235 + 2 + 23 =
        // 782, plus 4 for its etched border. This gap gives lowerPanel that width as a floor. All
        // seven panels below stretch to the full width of lowerPanel.
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 786, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))));
        // 1239 is the sum of the stacked panels' heights. The parts are basic 348, more 194,
        // bill-to 148, ship-to 173, analysis 123, reference 140 and log 73, which make 1199. Six
        // 2-pixel gaps add 12. Each of the seven etched borders adds 4, for 28 more. That gives
        // 1239. This gap fixes the panel's minimum preferred height, so the header scrolls inside
        // scrollPane. Adding or removing a row changes the total and this number no longer
        // matches.
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1239, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));
        // lowerPanel holds the seven header panels and scrolls in the top half of somasSplitPane.
        scrollPane.setViewportView(lowerPanel);
        somasSplitPane.setTopComponent(scrollPane);
        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");
        solinePanel.setName("taxDetailPanel");
        solinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        solinePanel.setRequestFocusEnabled(false);
        solineSplitPane.setBorder(null);
        // The lines tab splits vertically at 180. The line table with its toolbar and totals is
        // above, and the supplier and batch tabs are below.
        solineSplitPane.setDividerLocation(180);
        solineSplitPane.setDividerSize(4);
        solineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        innerSplitPane.setBorder(null);
        // The line table takes the first 600 pixels on the left and the line information table the
        // rest on the right.
        innerSplitPane.setDividerLocation(600);
        // The table starts with an empty model with no columns. Nothing shows in it until another
        // model is installed.
        solineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineScrollPane.setViewportView(solineTable);
        innerSplitPane.setLeftComponent(solineScrollPane);
        solineInfoTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineInfoScrollPane.setViewportView(solineInfoTable);
        innerSplitPane.setRightComponent(solineInfoScrollPane);
        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");
        totalStkQtyTextField.setEditable(false);
        // The totals are not editable and not bound to anything. They show only text that code
        // writes into them directly.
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
        // With zero margins, the single glyph fits inside the fixed 23 × 23 button.
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The Σ button only triggers a total calculation.
        getTotalButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.getTotalButtonActionPerformed(evt);
            }
        });
        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        pbPurgeInsufficientQtyButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        pbPurgeInsufficientQtyButton.setText("Purge Insuff");
        pbPurgeInsufficientQtyButton.setToolTipText("Purge Insufficient Qty Items");
        pbPurgeInsufficientQtyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbPurgeInsufficientQtyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbPurgeInsufficientQtyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbPurgeInsufficientQtyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.pbPurgeInsufficientQtyButtonActionPerformed(evt);
            }
        });
        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer Batch");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.transferButtonActionPerformed(evt);
            }
        });
        GroupLayout solinePanel2Layout = new GroupLayout(solinePanel2);
        solinePanel2.setLayout(solinePanel2Layout);
        // The layout pins the transfer button at 118 and the purge button at 110. The 100-pixel
        // sizes set on those buttons above are therefore not what decides their width in this
        // panel.
        solinePanel2Layout.setHorizontalGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(innerSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                solinePanel2Layout.createSequentialGroup()
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solinePanel2Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.TRAILING,
                solinePanel2Layout.createSequentialGroup().addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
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
                .addGroup(solinePanel2Layout.createSequentialGroup().addComponent(solineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2).addComponent(pbPurgeInsufficientQtyButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        // The line split pane is the only part that grows vertically, from a preferred 103 pixels.
        // The toolbar and both totals rows keep their own heights.
        solinePanel2Layout.setVerticalGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                solinePanel2Layout.createSequentialGroup()
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(pbPurgeInsufficientQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2).addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        solineSplitPane.setLeftComponent(solinePanel2);
        solineSuppTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppPanel.setName("taxDetailPanel");
        solineSuppPanel.setPreferredSize(new java.awt.Dimension(761, 240));
        solineSuppTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineSuppScrollPane.setViewportView(solineSuppTable);
        GroupLayout solineSuppPanelLayout = new GroupLayout(solineSuppPanel);
        solineSuppPanel.setLayout(solineSuppPanelLayout);
        solineSuppPanelLayout.setHorizontalGroup(solineSuppPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSuppEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(solineSuppScrollPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE));
        solineSuppPanelLayout.setVerticalGroup(solineSuppPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineSuppPanelLayout.createSequentialGroup()
                .addComponent(solineSuppEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(solineSuppScrollPane, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)));
        // The tab titles are "solineSupp" and "Batch", at indices 0 and 1 of solineSuppTabbedPane,
        // in the order they are added.
        solineSuppTabbedPane.addTab("solineSupp", solineSuppPanel);
        solineBatchPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineBatchPanel.setName("taxDetailPanel");
        solineBatchPanel.setPreferredSize(new java.awt.Dimension(761, 240));
        solineBatchTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineBatchScrollPane.setViewportView(solineBatchTable);
        GroupLayout solineBatchPanelLayout = new GroupLayout(solineBatchPanel);
        solineBatchPanel.setLayout(solineBatchPanelLayout);
        solineBatchPanelLayout.setHorizontalGroup(solineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE)
                .addGroup(solineBatchPanelLayout.createSequentialGroup()
                .addComponent(solineBatchEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 659, Short.MAX_VALUE).addGap(126, 126, 126)));
        solineBatchPanelLayout.setVerticalGroup(solineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineBatchPanelLayout.createSequentialGroup()
                .addComponent(solineBatchEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(solineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)));
        solineSuppTabbedPane.addTab("Batch", solineBatchPanel);
        solineSplitPane.setRightComponent(solineSuppTabbedPane);
        // Sets only the accessible name of the supplier and batch tabs. The visible titles stay as
        // added above.
        solineSuppTabbedPane.getAccessibleContext().setAccessibleName("Supp");
        GroupLayout solinePanelLayout = new GroupLayout(solinePanel);
        solinePanel.setLayout(solinePanelLayout);
        solinePanelLayout.setHorizontalGroup(solinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSplitPane));
        solinePanelLayout.setVerticalGroup(solinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSplitPane, GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE));
        // Top-level tabs are added in the order Line, LineKit, Ref, Assortment, Sales BOM, Payment
        // Schedule. Their indices follow that order.
        tabbedPane.addTab("Line", solinePanel);
        solineKitPanel.setName("taxDetailPanel");
        solineKitPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        solineKitPanel.setRequestFocusEnabled(false);
        solineKitSplitPane.setBorder(null);
        solineKitSplitPane.setDividerLocation(180);
        solineKitSplitPane.setDividerSize(4);
        solineKitSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        pbTransferKitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        pbTransferKitButton.setText("Transfer");
        pbTransferKitButton.setToolTipText("Transfer from Kit");
        pbTransferKitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbTransferKitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbTransferKitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbTransferKitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.pbTransferKitButtonActionPerformed(evt);
            }
        });
        innerSplitPaneKit.setBorder(null);
        innerSplitPaneKit.setDividerLocation(600);
        solineKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineKitScrollPane.setViewportView(solineKitTable);
        innerSplitPaneKit.setLeftComponent(solineKitScrollPane);
        solineInfoKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineInfoScrollPane1.setViewportView(solineInfoKitTable);
        innerSplitPaneKit.setRightComponent(solineInfoScrollPane1);
        GroupLayout solineKitPanel2Layout = new GroupLayout(solineKitPanel2);
        solineKitPanel2.setLayout(solineKitPanel2Layout);
        // The kit transfer button is pinned at 90 pixels by the layout, regardless of the
        // 100-pixel sizes set on it above.
        solineKitPanel2Layout.setHorizontalGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineKitPanel2Layout.createSequentialGroup()
                .addGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(innerSplitPaneKit, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addGroup(solineKitPanel2Layout.createSequentialGroup()
                .addComponent(solineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 691, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(pbTransferKitButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0)));
        solineKitPanel2Layout.setVerticalGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineKitPanel2Layout.createSequentialGroup()
                .addGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(pbTransferKitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(solineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0).addComponent(innerSplitPaneKit, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE).addGap(0, 0, 0)));
        solineKitSplitPane.setLeftComponent(solineKitPanel2);
        solineSuppKitTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppKitPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppKitPanel.setName("taxDetailPanel");
        solineSuppKitPanel.setPreferredSize(new java.awt.Dimension(761, 240));
        solineSuppKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineSuppKitScrollPane.setViewportView(solineSuppKitTable);
        GroupLayout solineSuppKitPanelLayout = new GroupLayout(solineSuppKitPanel);
        solineSuppKitPanel.setLayout(solineSuppKitPanelLayout);
        solineSuppKitPanelLayout.setHorizontalGroup(solineSuppKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSuppKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE)
                .addComponent(solineSuppKitScrollPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE));
        solineSuppKitPanelLayout.setVerticalGroup(solineSuppKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineSuppKitPanelLayout.createSequentialGroup()
                .addComponent(solineSuppKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(solineSuppKitScrollPane, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)));
        solineSuppKitTabbedPane.addTab("solineSuppKit", solineSuppKitPanel);
        solineKitSplitPane.setRightComponent(solineSuppKitTabbedPane);
        GroupLayout solineKitPanelLayout = new GroupLayout(solineKitPanel);
        solineKitPanel.setLayout(solineKitPanelLayout);
        solineKitPanelLayout.setHorizontalGroup(solineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineKitSplitPane));
        solineKitPanelLayout.setVerticalGroup(solineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineKitSplitPane, GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE));
        tabbedPane.addTab("LineKit", solineKitPanel);
        sorefTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        sorefScrollPane.setViewportView(sorefTable);
        GroupLayout sorefPanelLayout = new GroupLayout(sorefPanel);
        sorefPanel.setLayout(sorefPanelLayout);
        sorefPanelLayout.setHorizontalGroup(sorefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(sorefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(sorefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE));
        sorefPanelLayout.setVerticalGroup(sorefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sorefPanelLayout.createSequentialGroup().addComponent(sorefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(sorefScrollPane, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)));
        tabbedPane.addTab("Ref", sorefPanel);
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
        solineSbomTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineSbomScrollPane.setViewportView(solineSbomTable);
        pbTransferSbomButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        pbTransferSbomButton.setText("Transfer");
        pbTransferSbomButton.setToolTipText("Transfer from Sales Bom");
        pbTransferSbomButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbTransferSbomButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbTransferSbomButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbTransferSbomButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.pbTransferSbomButtonActionPerformed(evt);
            }
        });
        GroupLayout solineSbomPanelLayout = new GroupLayout(solineSbomPanel);
        solineSbomPanel.setLayout(solineSbomPanelLayout);
        // The sales BOM transfer button is pinned at 90 pixels, with 2-pixel gaps on either side
        // of it.
        solineSbomPanelLayout.setHorizontalGroup(solineSbomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSbomScrollPane, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addGroup(solineSbomPanelLayout.createSequentialGroup()
                .addComponent(solineSbomEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 693, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(pbTransferSbomButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)));
        solineSbomPanelLayout.setVerticalGroup(solineSbomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineSbomPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(solineSbomPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(pbTransferSbomButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(solineSbomEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2).addComponent(solineSbomScrollPane, GroupLayout.DEFAULT_SIZE, 461, Short.MAX_VALUE)));
        tabbedPane.addTab("Sales BOM", solineSbomPanel);
        somasPaymentTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        somasPaymentScrollPane.setViewportView(somasPaymentTable);
        totalPayCurrAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayCurrAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalPayCurrAmtLabel.setText("Total Curr Amt:");
        totalPayCurrAmtTextField.setEditable(false);
        totalPayCurrAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalPayCurrAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayCurrAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalPayAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalPayAmtLabel.setText("Total Amt:");
        totalPayAmtTextField.setEditable(false);
        totalPayAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalPayAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        GroupLayout somasPaymentPanelLayout = new GroupLayout(somasPaymentPanel);
        somasPaymentPanel.setLayout(somasPaymentPanelLayout);
        // Payment totals are kept at the right edge: 130 + 100 + 110 + 100 = 440 pixels of labels
        // and fields. A leading gap of preferred 335 takes up the remaining width.
        somasPaymentPanelLayout.setHorizontalGroup(somasPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(somasPaymentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(somasPaymentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                somasPaymentPanelLayout.createSequentialGroup().addContainerGap(335, Short.MAX_VALUE)
                .addComponent(totalPayCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPayCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(totalPayAmtLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(totalPayAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)));
        somasPaymentPanelLayout.setVerticalGroup(somasPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(somasPaymentPanelLayout.createSequentialGroup()
                .addComponent(somasPaymentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(somasPaymentScrollPane, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(somasPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalPayCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalPayCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalPayAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalPayAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)));
        tabbedPane.addTab("Payment Schedule", somasPaymentPanel);
        somasSplitPane.setRightComponent(tabbedPane);
        menuBar.setName("menuBar");
        // The function, batch and back-to-back menus receive the document status.
        // generalFunctionMenu gets no status binding. Menus appear in the bar in the order they
        // are added.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), backToBackFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(backToBackFunctionMenu);
        // The menu bar belongs to this internal frame, not to the enclosing window.
        setJMenuBar(menuBar);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The navigation toolbar keeps its preferred height at the top. somasSplitPane takes all
        // remaining space, from a preferred 792 × 729.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
                .addComponent(somasSplitPane, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(somasSplitPane, GroupLayout.DEFAULT_SIZE, 729, Short.MAX_VALUE)));
        // Nothing set up above takes effect until this call. Each binding added to bindingGroup
        // stays inactive until here, so no field shows bean data before this point and no user
        // edit reaches the bean. A binding created after this line has to be bound on its own.
        bindingGroup.bind();
    }

    /**
     * This is the only reaction to the close button, because the frame itself does nothing on
     * close. onlineDocumentHeaderModule must be set before the user can click close, otherwise
     * this call throws a NullPointerException.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Recalculates the totals when the Σ button is pressed.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals(true, false);
    }

    /**
     * Sales BOM transfer, started from its tab's button.
     */
    private void pbTransferSbomButtonActionPerformed(ActionEvent evt) {
        doTransferSbom();
    }

    /**
     * Kit transfer, started from the LineKit tab's button.
     */
    private void pbTransferKitButtonActionPerformed(ActionEvent evt) {
        doTransferKit();
    }

    /**
     * Purge action of the lines tab, started from its button.
     */
    private void pbPurgeInsufficientQtyButtonActionPerformed(ActionEvent evt) {
        doPurgeInsufficientQty();
    }

    /**
     * Batch transfer action of the lines tab.
     */
    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    /**
     * Called whenever Our Ref loses focus. "O" is the only difference from the Cust Ref handler.
     */
    private void ourRefTextFieldFocusLost(FocusEvent evt) {
        bringUpRelatedInformationForDocumentHead("O");
    }

    /**
     * Called whenever Cust Ref loses focus. "C" is the only difference from the Our Ref handler.
     */
    private void custRefTextFieldFocusLost(FocusEvent evt) {
        bringUpRelatedInformationForDocumentHead("C");
    }
}
