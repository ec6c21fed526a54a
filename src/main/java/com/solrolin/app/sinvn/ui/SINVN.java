package com.solrolin.app.sinvn.ui;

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
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.sinvn.internal.SinvclrRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvlineRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvotherRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Sinvmas;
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
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import javax.swing.JComboBox;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Arrays;
import com.solrolin.epbett.util.EpPluallutl;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbett.util.EpPurpbutl;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Sinvclr;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbAppUtl;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JLabel;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class SINVN extends javax.swing.JInternalFrame implements
        EpbApplication {
    // <editor-fold defaultstate="collapsed" desc=" policies ">

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    /* the application home variable */
    private final ApplicationHomeVariable applicationHomeVariable;
    public static final String PARAMETER_REC_KEY="REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE="EDITABLE";
    public static final String MSG_ID_1="No data found";
    public static final String MSG_ID_2="You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3="Error talking to web service";
    public static final String MSG_ID_4="Error talking to web service in channel-2";
    public static final String MSG_ID_5="Please save the document first";
    public static final String MSG_ID_6="You can not edit this document, since its status is not Active";
    public static final String MSG_ID_7="Synch failed";
    public static final String MSG_ID_8="You can not edit this document, since its status is not Active";
    public static final String MSG_ID_9="View Source";
    public static final String MSG_ID_12 = "Kit item";

    public String getAppCode() {
        return "SINVN";
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Unknown keys are dropped silently; a null value for a known key still overwrites it.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after every call, including one with no accepted keys.
        postSetParameters();
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * This frame returns no outputs; callers receive null, not an empty map.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * Keys put here with null values act as the whitelist for setParameters, so a parameter must
     * be registered in this method before callers can pass it in.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        try{
            if (applicationHomeVariable == null) {
                // With no home variable supplied, this frame takes its organisation, location,
                // charset and user from the shared session objects.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);    
                // Copying overwrites the home app code with the caller's, so it is reset to this
                // frame's code afterwards.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }   

            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);    
            parameterMap.put(PARAMETER_EDITABLE, null);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }         
    }
    private final SinvlineRenderingConvertor sinvlineRenderingConvertor = new SinvlineRenderingConvertor();
    private final SinvclrRenderingConvertor sinvclrRenderingConvertor = new SinvclrRenderingConvertor();
    private final SinvotherRenderingConvertor sinvotherRenderingConvertor = new SinvotherRenderingConvertor();
    /**
     * Defaults to "N" and to holding the privilege. Both values stay as they are unless postInit
     * reads a "Y" setting.
     */
    private String changePriceSetting = "N";
    private boolean changePricePri = true;
    /**
     * Holds the right-click menu; postInit adds the view-source item to it.
     */
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem viewSourceJMenuItem;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    
    // <editor-fold defaultstate="collapsed" desc="Variables declaration">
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
    public JTextField ccToTextField;
    public JXDatePicker chkDateDatePicker;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    /**
     * Its editable property drives the navigation toolbar's component availability and the enabled
     * state of the tax flag check box.
     */
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public GeneralLovButton contAccIdLovButton;
    public JTextField contAccIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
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
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    /**
     * Unlike the other lookup buttons, this one has no matching label or id field declared beside
     * it.
     */
    public GeneralLovButton inputTaxIdLovButton;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton payIdLovButton;
    public JTextField payIdTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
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
    public JXDatePicker refDateDatePicker;
    public JTextField refInvAmtTextField;
    public JTextArea remarkTextArea;
    public JTable sinvclrTable;
    public JTable sinvgrTable;
    public JTable sinvlineKitTable;
    public JTable sinvlineTable;
    public JSplitPane sinvmasSplitPane;
    public JTable sinvotherTable;
    public JTable sinvrefTable;
    public JTable sinvtaxTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField suppIdTextField;

	/**
	 * Finishes building the frame after the generated components exist. It reads the price and
	 * customer-name settings, scopes every lookup button to the home location, builds the group of
	 * fields that are made editable together, attaches data models and cell converters to each
	 * detail table, and then wires menus, listeners, modules, editors and verifiers. Everything
	 * runs inside one try block, so the first failure skips every step after it.
	 */
	private void postInit() {

		try {
 
	        // A missing CHANGEPRICE setting comes back as null and is turned into "N". Only the
	        // exact value "Y" turns on the privilege check below, so null, "N" or any other value
	        // leaves the discount fields under normal group control.
	        this.changePriceSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "CHANGEPRICE");
	        this.changePriceSetting = (this.changePriceSetting == null) ? "N" : this.changePriceSetting;
	        
	        // The privilege is looked up only when the setting is "Y". Otherwise changePricePri
	        // keeps its field default of true, and the test below cannot lock anything.
	        if ("Y".equals(this.changePriceSetting)) {
	        	this.changePricePri = EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), "SINV", "CHANGEPRICE");
	        }
            
			// Every lookup button gets the home charset, location and organisation, so its lists
			// are read for the current user's context. A button that is added to the form but left
			// out of this list would run without them.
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
			this.cityIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.cityIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.cityIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.countryIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.countryIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.countryIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.dcityIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.dcityIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.dcityIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.dcountryIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.dcountryIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.dcountryIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.deptIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.deptIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.deptIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.dstateIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.dstateIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.dstateIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.dzoneIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.dzoneIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.dzoneIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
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
			this.stateIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.stateIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.stateIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.suppIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.suppIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.suppIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.termIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.termIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.termIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.tradeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.tradeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.tradeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.transportIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.transportIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.transportIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.vslIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.vslIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.vslIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.zoneIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.zoneIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.zoneIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.contAccIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.contAccIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.contAccIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());			
			this.inputTaxIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.inputTaxIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.inputTaxIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
			this.payIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
			this.payIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
			this.payIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

                        // register the components whose editability is controlled together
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
			this.componentEditable.addComponent(this.ccToTextField);
			this.componentEditable.addComponent(this.cityIdLovButton);
			this.componentEditable.addComponent(this.cityIdTextField);
			this.componentEditable.addComponent(this.countryIdLovButton);
			this.componentEditable.addComponent(this.countryIdTextField);
			this.componentEditable.addComponent(this.currIdComboBox);
			this.componentEditable.addComponent(this.currRateTextField);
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

            // The discount fields are locked only when CHANGEPRICE is "Y" and the user lacks the
            // SINV/CHANGEPRICE privilege. In that case they are set read-only and left out of
            // componentEditable, so switching the group to editable later will not unlock them. In
            // every other case they join the group like any other header field. This test depends
            // on changePricePri having already been set above, so it must stay after the privilege
            // check.
            if ("Y".equals(changePriceSetting) && !changePricePri) {
            	this.discChrTextField.setEditable(false);
            	this.lumpsumDiscTextField.setEditable(false);
            } else {
				this.componentEditable.addComponent(this.discChrTextField);
				this.componentEditable.addComponent(this.lumpsumDiscTextField);
            }

			this.componentEditable.addComponent(this.dlyDateDatePicker);
			this.componentEditable.addComponent(this.docDateDatePicker);
			this.componentEditable.addComponent(this.dphoneTextField);
			this.componentEditable.addComponent(this.dpostalcodeTextField);
			this.componentEditable.addComponent(this.dstateIdLovButton);
			this.componentEditable.addComponent(this.dstateIdTextField);
			this.componentEditable.addComponent(this.dzoneIdLovButton);
			this.componentEditable.addComponent(this.dzoneIdTextField);
			this.componentEditable.addComponent(this.empIdLovButton);
			this.componentEditable.addComponent(this.empIdTextField);
			this.componentEditable.addComponent(this.faxTextField);
			this.componentEditable.addComponent(this.markingLovButton);
			this.componentEditable.addComponent(this.markingTextField);


			// Unlike CHANGEPRICE, CUSTNAME gets no null default. The name field joins the editable
			// group only for the exact value "N". A null result, or any other value, leaves the
			// field permanently read-only.
			String custnameSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "CUSTNAME");
			if ("N".equals(custnameSetId)) {
				this.componentEditable.addComponent(this.nameTextField);
			} else {
				this.nameTextField.setEditable(false);
			}


			this.componentEditable.addComponent(this.ourRefTextField);
			this.componentEditable.addComponent(this.phoneTextField);
			this.componentEditable.addComponent(this.postalcodeTextField);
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
			this.componentEditable.addComponent(this.stateIdLovButton);
			this.componentEditable.addComponent(this.stateIdTextField);
			this.componentEditable.addComponent(this.suppIdLovButton);
			this.componentEditable.addComponent(this.suppIdTextField);

			this.componentEditable.addComponent(this.suppRefTextField);
			this.componentEditable.addComponent(this.taxFlgCheckBox);
			this.componentEditable.addComponent(this.taxIdTextField);
			this.componentEditable.addComponent(this.inputTaxIdLovButton);
			this.componentEditable.addComponent(this.termIdLovButton);
			this.componentEditable.addComponent(this.termIdTextField);
			this.componentEditable.addComponent(this.tradeIdLovButton);
			this.componentEditable.addComponent(this.tradeIdTextField);
			this.componentEditable.addComponent(this.transportIdLovButton);
			this.componentEditable.addComponent(this.transportIdTextField);
			this.componentEditable.addComponent(this.vslIdLovButton);
			this.componentEditable.addComponent(this.vslIdTextField);
			this.componentEditable.addComponent(this.zoneIdLovButton);
			this.componentEditable.addComponent(this.zoneIdTextField);			

			this.componentEditable.addComponent(this.consignmentFlgCheckBox);
			this.componentEditable.addComponent(this.transactionFlgCheckBox);
			this.componentEditable.addComponent(this.contAccIdLovButton);
			this.componentEditable.addComponent(this.contAccIdTextField);
			this.componentEditable.addComponent(this.refDateDatePicker);
			this.componentEditable.addComponent(this.payIdLovButton);
			this.componentEditable.addComponent(this.payIdTextField);
			this.componentEditable.addComponent(this.chkDateDatePicker);

			this.componentEditable.addComponent(this.transferGrButton);
			
			this.componentEditable.addComponent(this.taxInvNoTextField);
			this.componentEditable.addComponent(this.taxOnlyFlgCheckBox);

			this.componentEditable.addComponent(this.refInvAmtTextField);

			// intruding the detail tables with offline data models, the assortment table with an online one
			EpbTableModel.intrudeTableWithOfflineDataModel(this.sinvlineTable);
			EpbTableModel.intrudeTableWithOfflineDataModel(this.sinvlineKitTable);
			EpbTableModel.intrudeTableWithOfflineDataModel(this.sinvrefTable);
			EpbTableModel.intrudeTableWithOfflineDataModel(this.sinvtaxTable);
			EpbTableModel.intrudeTableWithOfflineDataModel(this.sinvclrTable);
			EpbTableModel.intrudeTableWithOfflineDataModel(this.sinvgrTable);
            // Assortment is the only table given an online model; every other detail table here is
            // intruded with an offline one. It is also the only table wired to a toolbar.
            EpbTableModel.intrudeTableWithOnlineDataModel(this.assortmentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.sinvotherTable);
            // The cast requires the assortment table to already hold an EpbTableModel. That holds
            // only because it was intruded with an online model just above, so this line must stay
            // after that call.
            this.assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) this.assortmentTable.getModel());

            // intruding jtable renderer for sinvline master detail table, and sinvline_kit master detail table
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            
            
        // Each concealed convertor wraps one of the formatters above and is keyed by a code:
        // PURPRICE, RETAILPRICE or LISTPRICE. The same unit-price formatter is shared by the
        // purchase, retail and list price wrappers, and only the code passed in tells them apart.
        ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
        ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "PURPRICE", lineTotalFormattingRenderingConvertor);
        ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "PURPRICE", lineTotalTaxFormattingRenderingConvertor);
        ConcealedRenderingConvertor amountConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "PURPRICE", amountFormattingRenderingConvertor);
        ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
        ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);

            // Pass 0 configures the sinvline model and pass 1 configures the sinvline_kit model.
            // Both tables receive exactly the same converters and parameters, so a column added or
            // changed inside this loop affects both tables at once.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = (i == 0) ? (EpbTableModel) this.sinvlineTable.getModel() : (EpbTableModel) this.sinvlineKitTable.getModel();
                
                epbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_PRICE_FLG"));
                epbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_QTY_FLG"));
                epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SINVLINE", "LINE_TYPE"));
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SINVLINE", "UNIT_WEIGHT_UOM"));

                // A single sinvlineRenderingConvertor instance serves all of these name and
                // category columns. The same instance is also registered on the sinvgr and
                // assortment models further down, so changing its behaviour affects all three
                // tables.
                epbTableModel.registerRenderingConvertor("ACC_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STORE_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPT_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYCODE_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYZONE_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("HS_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR1_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR2_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR3_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR4_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR5_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_ID_NAME", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.sinvlineRenderingConvertor);
                
                // The brand and category id columns are routed through the line convertor, the
                // same as the name columns above, so they are displayed through it rather than as
                // raw ids.
                epbTableModel.registerRenderingConvertor("BRAND_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT1_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT2_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT3_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT4_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT5_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT6_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT7_ID", this.sinvlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT8_ID", this.sinvlineRenderingConvertor);

                epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);

                // Every record-key column of the line tables is displayed with the line-number
                // formatter.
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("SDRN_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SCRN_QTY", quantityFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);

                // The list, net, discount and total columns pass through the concealed wrappers.
                // Each wrapper's code decides which one applies, while the plain formatters still
                // handle the number format.
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);

                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);

                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalConcealedRenderingConvertor);
                // registerParameters runs once per model and only after that model's converters
                // are registered. Each table section below ends with the same call.
                this.registerParameters(epbTableModel);
            }

            // intruding jtable renderer for sinvref master detail table
            EpbTableModel sinvrefEpbTableModel = (EpbTableModel) this.sinvrefTable.getModel();
            sinvrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);            
            sinvrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            sinvrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            this.registerParameters(sinvrefEpbTableModel);

            // intruding jtable renderer for sinvtax master detail table
            EpbTableModel sinvtaxEpbTableModel = (EpbTableModel) this.sinvtaxTable.getModel();
            sinvtaxEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("REF_DATE", dateFormattingRenderingConvertor);            
            sinvtaxEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            // Unlike sinvclr, the sinvtax amounts go through the PURPRICE concealed wrapper.
            sinvtaxEpbTableModel.registerRenderingConvertor("CURR_AMT", amountConcealedRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("AMT", amountConcealedRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("SRC_CURR_AMT", amountConcealedRenderingConvertor);
            sinvtaxEpbTableModel.registerRenderingConvertor("SCR_AMT", amountConcealedRenderingConvertor);
            this.registerParameters(sinvtaxEpbTableModel);

			// intruding jtable renderer for sinvclr master detail table

			EpbTableModel sinvclrEpbTableModel = (EpbTableModel) this.sinvclrTable.getModel();

			// The sinvclr name columns share the single sinvclrRenderingConvertor instance held in
			// a field.
			sinvclrEpbTableModel.registerRenderingConvertor("ACC_NAME",
					this.sinvclrRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("REF_NAME",
					this.sinvclrRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("DEPT_NAME",
					this.sinvclrRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("EMP_NAME",
					this.sinvclrRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("PROJ_NAME",
					this.sinvclrRenderingConvertor);

			sinvclrEpbTableModel.registerRenderingConvertor("ITEM_DATE",
					dateFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("CREATE_DATE",
					dateTimeFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("LASTUPDATE",
					dateTimeFormattingRenderingConvertor);

			sinvclrEpbTableModel.registerRenderingConvertor("REC_KEY",
					lineNumberFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("MAS_REC_KEY",
					lineNumberFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY",
					lineNumberFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("SRC_REC_KEY",
					lineNumberFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("DTL_REC_KEY",
					lineNumberFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("LINE_NO",
					lineNumberFormattingRenderingConvertor);
			// The clearing debit, credit and open amounts use the plain amount formatter, not a
			// concealed wrapper.
			sinvclrEpbTableModel.registerRenderingConvertor("CURR_DR",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("CURR_CR",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("DR",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("CR",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("CURR_OPEN_AMT",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("OPEN_AMT",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("CLR_CURR_OPEN_AMT",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("CLR_OPEN_AMT",
					amountFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("CURR_RATE",
					currencyRateFormattingRenderingConvertor);
			sinvclrEpbTableModel.registerRenderingConvertor("GAINLOSS_AMT",
					currencyRateFormattingRenderingConvertor);

			this.registerParameters(sinvclrEpbTableModel);

            // intruding jtable renderer for sinvgr master detail table
            EpbTableModel sinvgrEpbTableModel = (EpbTableModel) this.sinvgrTable.getModel();
            // sinvgr reuses the line convertor for its HS_NAME column instead of having a
            // convertor of its own.
            sinvgrEpbTableModel.registerRenderingConvertor("HS_NAME", this.sinvlineRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("GRMAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("GRLINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("GR_INV_POST_KEY", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("GR_LINE_NO", lineNumberFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            // The goods-receipt net price uses the plain unit-price formatter without concealment.
            sinvgrEpbTableModel.registerRenderingConvertor("GR_NET_PRICE", unitPriceFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            sinvgrEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            this.registerParameters(sinvgrEpbTableModel);

            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) this.assortmentTable.getModel();
            
            // The assortment table reuses the line convertor and the same LINE_TYPE constant
            // source as the sinvline tables.
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", this.sinvlineRenderingConvertor);    
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.sinvlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SINVLINE", "LINE_TYPE"));
            
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            
			// intruding jtable renderer for sinvother master detail table

			EpbTableModel sinvotherEpbTableModel = (EpbTableModel) this.sinvotherTable.getModel();

			// The account type constants for sinvother are read from the NRINOTHER source, not
			// from SINVLINE.
			sinvotherEpbTableModel.registerRenderingConvertor("ACC_TYPE",
					new SystemConstantRenderingConvertor("NRINOTHER", "ACC_TYPE"));
			
			sinvotherEpbTableModel.registerRenderingConvertor("ACC_NAME",
					this.sinvotherRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("TERM_NAME",
					this.sinvotherRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("PAY_NAME",
					this.sinvotherRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("CONT_ACC_NAME",
					this.sinvotherRenderingConvertor);
			// The employee, project and department names in sinvother are resolved by the sinvclr
			// convertor. The other name columns in this table use sinvotherRenderingConvertor.
			sinvotherEpbTableModel.registerRenderingConvertor("EMP_NAME",
					this.sinvclrRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("PROJ_NAME",
					this.sinvclrRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("DEPT_NAME",
					this.sinvclrRenderingConvertor);
			
			sinvotherEpbTableModel.registerRenderingConvertor("REC_KEY",
					lineNumberFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("MAS_REC_KEY",
					lineNumberFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY",
					lineNumberFormattingRenderingConvertor);
			
			sinvotherEpbTableModel.registerRenderingConvertor("BASELINE_DATE",
					dateFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("DUE_DATE",
					dateFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("CREATE_DATE",
					dateTimeFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("LASTUPDATE",
					dateTimeFormattingRenderingConvertor);

			sinvotherEpbTableModel.registerRenderingConvertor("LINE_NO",
					lineNumberFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("CURR_DR",
					amountFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("CURR_CR",
					amountFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("DR",
					amountFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("CR",
					amountFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("CURR_SRC_AMT",
					amountFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("SRC_AMT",
					amountFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("CURR_RATE",
					currencyRateFormattingRenderingConvertor);
			sinvotherEpbTableModel.registerRenderingConvertor("TAX_RATE",
					taxRateFormattingRenderingConvertor);

			this.registerParameters(sinvotherEpbTableModel);
            
            // registering the custom cell renderer for the sinvline table
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) this.sinvlineTable.getModel());
            this.sinvlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.sinvlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.sinvlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.sinvlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.sinvlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            // Both java.util.Date and java.sql.Date are registered explicitly, so date columns of
            // either type use the custom renderer.
            this.sinvlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.sinvlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);


			// apply the application title and script generation function
			EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
			// Script generation is given the frame's binding group.
			EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);            
			// Triggers are set up before listeners, modules, editors and verifiers. That order is
			// kept as written.
			this.setupTriggers(); // setup triggers

            // register view source
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_9", "View Source", null);
            // The constructor text is replaced on the next line by the message looked up above.
            // That lookup passes "View Source" as its default text. If the lookup returns null,
            // the call to getMsg throws and control drops to the catch block, so the later setup
            // steps never run.
            this.viewSourceJMenuItem = new JMenuItem("Price Calculation");
            this.viewSourceJMenuItem.setText(epMsg.getMsg());
            // The listener calls the outer frame's viewSource through SINVN.this, because a bare
            // this here would refer to the anonymous listener.
            this.viewSourceJMenuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					SINVN.this.viewSource();
				}
			});
            this.rightClickMenu.add(this.viewSourceJMenuItem);

			this.setupListeners(); // setup the listeners

			// setup modules
			this.setupModules();

			// set up editors
			this.setupEditors();

			// apply UI properties
			EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);            
                        
			// setup input verifiers
            		this.setupInputVerifiers();
			this.customizeUI();
            
            EpbApplicationUtility.customizeSplitPane(this.sinvmasSplitPane);            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
	}
    /**
     * These are default values until customizeUI reads the settings. Each setting that comes back
     * as null is replaced by its own default there.
     */
    private String assortmentSetId = "Y";
    /**
     * "N" disables the kit-line query. Any other value, including the default "Y", lets it run.
     */
    private String kititemSetId = "Y";
    /**
     * Only the exact value "Y" switches getPrices to the lookup that uses attributes.
     */
    private String plupriceSetId = "N";
    private String baselinedateSetting = "A";

    private String docdateSysSetting = "N";

    // </editor-fold>

    private OnlineCascadingModule sinvlineOnlineCascadingModule;

    private OnlineCascadingModule sinvlineKitOnlineCascadingModule;

    private OnlineCascadingModule sinvrefOnlineCascadingModule;

    private OnlineCascadingModule sinvtaxOnlineCascadingModule;

    private OnlineCascadingModule sinvclrOnlineCascadingModule;

    private OnlineCascadingModule sinvgrOnlineCascadingModule;

    private OnlineCascadingModule sinvotherOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    // <editor-fold defaultstate="collapsed" desc=" components ">
    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * This is the document header. getPrices and the tax and currency helpers read the supplier,
     * date, currency and tax id from it.
     */
    private Sinvmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar sinvclrEpbTableToolBar;
    public EpbTableToolBar sinvgrEpbTableToolBar;
    public EpbTableToolBar sinvlineEpbTableToolBar;
    public EpbTableToolBar sinvlineKitEpbTableToolBar;
    public JPanel sinvlineKitPanel;
    public EpbTableToolBar sinvotherEpbTableToolBar;
    public EpbTableToolBar sinvrefEpbTableToolBar;
    public EpbTableToolBar sinvtaxEpbTableToolBar;
    public JTabbedPane tabbedPane;
    /**
     * Private, unlike the components, so outside classes cannot reach the bindings through this
     * frame.
     */
    private BindingGroup bindingGroup;
    // </editor-fold>

    /**
     * Loads the document given by the REC_KEY parameter (or starts a new one)
     * and opens it for editing or viewing according to the EDITABLE parameter.
     */
    private void postSetParameters() {
        try {
            // A missing REC_KEY becomes null. Any other value must be a BigDecimal, otherwise the
            // cast throws and the catch below reports it.
            BigDecimal recKey = (parameterMap.get("REC_KEY") == null) ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE flag means the document opens read-only.
            boolean editable = (parameterMap.get("EDITABLE") == null) ? false : ((Boolean) parameterMap.get("EDITABLE"));

            // When no REC_KEY_LIST is passed, the list holds just the single REC_KEY, so the
            // navigation toolbar always has at least one entry. That entry is null when a new
            // document is started.
            List<BigDecimal> recKeyList = (parameterMap.get("REC_KEY_LIST") == null) ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // A null REC_KEY means no existing document was asked for, so a blank new document is
            // opened instead of a synch.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());

                // If the synch fails, the screen shows the message and falls back to a new
                // document. The EDITABLE flag is ignored and afterHeaderInitFinish is not run on
                // this path.
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_7", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }

                    // This runs only after a successful synch and the switch to edit or view mode,
                    // so it sees the loaded header.
                    afterHeaderInitFinish();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            suppIdTextField.requestFocus();
            suppIdTextField.selectAll();
        }
    }

    /**
     * Shows the menu items and toolbar buttons used by this screen and loads
     * the policy-based settings.
     */
    private void customizeUI() {
        try {
            // <editor-fold defaultstate="collapsed" desc=" epb default UI definitions ">

            // <editor-fold defaultstate="collapsed" desc=" function menu ">
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" header record navigation tool bar ">
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" general function menu ">
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" batch function menu ">
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
            // </editor-fold>

            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" additional policy-based settings ">

            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            assortmentSetId = (assortmentSetId == null) ? "N" : assortmentSetId;

            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            // A missing KITITEM setting counts as "N" and removes the kit-line tab.
            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = (kititemSetId == null) ? "N" : kititemSetId;

            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(sinvlineKitPanel);
            }

            // PLUPRICE is read as a STKMAS application setting. A copy of the home variables is
            // changed so that the screen's own app code stays unchanged.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");

            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = (plupriceSetId == null) ? "N" : plupriceSetId;

            // BASELINEDATE defaults to "A" and DOCDATE defaults to "N" when they are not set.
            baselinedateSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BASELINEDATE");
            baselinedateSetting = (baselinedateSetting == null) ? "A" : baselinedateSetting;

            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = (docdateSysSetting == null) ? "N" : docdateSysSetting;

            // </editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupModules() {
        try {
            // <editor-fold defaultstate="collapsed" desc=" setup modules ">

            // <editor-fold defaultstate="collapsed" desc=" sinvline module ">
            sinvlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvlineTable.getModel(), sinvlineEpbTableToolBar, applicationHomeVariable, "SINVLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void rowAdded() {
                    SINVN.this.calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    SINVN.this.calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    SINVN.this.calculateTotals(false);
                }

                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    // The superclass must first commit the edited value, so the totals are
                    // computed from the new cell content.
                    super.editingStopped(changeEvent);
                    SINVN.this.calculateTotals(false);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvline kit module ">
            sinvlineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvlineKitTable.getModel(), sinvlineKitEpbTableToolBar, applicationHomeVariable, "SINVLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvlineKit(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvlineKit(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvlineKit(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvlineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvref module ">
            sinvrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvrefTable.getModel(), sinvrefEpbTableToolBar, applicationHomeVariable, "SINVREF") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvref(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvref(referenceColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvtax module ">
            sinvtaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvtaxTable.getModel(), sinvtaxEpbTableToolBar, applicationHomeVariable, "SINVTAX") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvtax(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvtax(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvtax(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvtax(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvclr module ">
            sinvclrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvclrTable.getModel(), sinvclrEpbTableToolBar, applicationHomeVariable, "SINVCLR") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvclr(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvclr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvclr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvclr(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Clearing rows can't be added by hand here, only changed or removed.
            sinvclrOnlineCascadingModule.getAddButton().setVisible(false);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvgr module ">
            sinvgrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvgrTable.getModel(), sinvgrEpbTableToolBar, applicationHomeVariable, "SINVGR") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvgr(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvgr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvgr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvgr(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Goods-receipt rows can't be added by hand here, only changed or removed.
            sinvgrOnlineCascadingModule.getAddButton().setVisible(false);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvother module ">
            sinvotherOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvotherTable.getModel(), sinvotherEpbTableToolBar, applicationHomeVariable, "SINVOTHER") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvother(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvother(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvother(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvother(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" onlineDocumentHeaderModule ">
            sinvlineOnlineCascadingModule.addAudience(sinvlineKitOnlineCascadingModule);

            // Only these six modules are driven directly by the header. Their array order is the
            // order the header module receives them.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{sinvlineOnlineCascadingModule, sinvrefOnlineCascadingModule, sinvtaxOnlineCascadingModule, sinvclrOnlineCascadingModule, sinvgrOnlineCascadingModule, sinvotherOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return SINVN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Resources are released before the frame is disposed.
                public void exitUI() {
                    SINVN.this.cleanUp();
                    SINVN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Sinvline.class;
                }

                // Line entities are rebuilt from the current rows of the line table. Unsaved edits
                // in the table are therefore included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) SINVN.this.sinvlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();

                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sinvline.class, metaData, dataVector);

                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    // General input on this screen uses the purchase input type.
                    return GeneralInputType.PURCHASE;
                }

                @Override
                public boolean doGeneralInput() {
                    // Lines are refreshed only when the general input finished. "G" tells
                    // refreshLine which source added them.
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");

                        SINVN.this.refreshLine("G");

                    }
                    return isFinish;
                }

                @Override
                public boolean doCart() {
                    // Lines are refreshed with "C" only when the cart input finished.
                    boolean isFinish = super.doCart();
                    if (isFinish) {
                        System.out.println("do cart successful.");
                        SINVN.this.refreshLine("C");
                    }
                    return isFinish;
                }

                @Override
                public boolean doTransfer() {
                    // The transfer type is chosen in a modal dialog. Cancelling it ends the
                    // transfer with false and nothing is changed.
                    TransferOptionDialog transferOptionDialog = new TransferOptionDialog(SINVN.this.applicationHomeVariable);
                    transferOptionDialog.setLocationRelativeTo(null);
                    transferOptionDialog.setVisible(true);
                    if (transferOptionDialog.isCancelled()) {
                        return false;
                    }

                    String transferType = transferOptionDialog.getTransferType();

                    boolean isSuccess = false;
                    // "X" uses the standard header transfer, and only that path refreshes lines
                    // with "T" when it succeeds. "S" and "M" run their own transfers and return
                    // true whatever their result. Any other type returns false.
                    if (transferType.equals("X")) {
                        isSuccess = super.doTransfer();
                    } else if (transferType.equals("S")) {
                        isSuccess = SINVN.this.doTransferShippingCharge();
                        return true;
                    } else if (transferType.equals("M")) {
                        isSuccess = SINVN.this.doTransferMlsinv();
                        return true;
                    }

                    if (isSuccess) {
                        SINVN.this.refreshLine("T");
                    }

                    return isSuccess;
                }

                @Override
                public void rollStateMachine(State state) {
                    // The superclass changes the state first, so the adjustments below are applied
                    // on top of its default component settings.
                    super.rollStateMachine(state);
                    // With the DOCDATE setting at "Y", the document date is locked while editing
                    // once the document already has a non-blank number. A document without a
                    // number keeps its date editable.
                    if (SINVN.this.docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = SINVN.this.docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                SINVN.this.docDateDatePicker.setEditable(false);
                            }

                        }
                    }
                    // When the header carries a location, it becomes the home location and the
                    // window title is updated to show it. An empty or null location leaves both
                    // unchanged.
                    if (SINVN.this.componentBindingSource.getLocId() != null && !"".equals(SINVN.this.componentBindingSource.getLocId())) {
                        SINVN.this.applicationHomeVariable.setHomeLocId(SINVN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SINVN.this, SINVN.this.applicationHomeVariable);
                    }
                }

                // Related header information is brought up in mode "R" before printing. Printing
                // always goes ahead.
                public boolean beforePrint() {
                    SINVN.this.bringUpRelatedInformationForDocumentHead("R");

                    return true;
                }
            };

            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {
                // Related header information is brought up in mode "P" before posting. Posting
                // always goes ahead.
                public boolean beforePost() {
                    SINVN.this.bringUpRelatedInformationForDocumentHead("P");

                    return true;
                }
            };

            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                // Batch functions work on Sinvline entities built from the line table rows. If
                // building them fails, the error is shown and null is returned.
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) SINVN.this.sinvlineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();

                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sinvline.class, metaData, dataVector);

                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                    return null;
                }
            };
            // </editor-fold>

            // </editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers the home charset, organisation, location, application code and user on a table
     * model, under the names that model's queries use.
     */
    private void registerParameters(EpbTableModel tableModel) {
        try {
            tableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            tableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            tableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            tableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            // A failure on any parameter is logged and shown, and the parameters after it stay
            // unregistered. Nothing is rethrown, so the caller cannot tell that registration
            // stopped partway.
            tableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Registers the cell editors for every detail table. Each editor is built against
     * applicationHomeVariable, so this runs after the home variables are set. The whole method
     * shares one try block, so an exception skips every registration after it.
     */
    private void setupEditors() {
        try {
            // the line table and the kit line table get the same editors
            for (int i = 0; i <= 1; i++) {
                EpbTableModel tableModel = (i == 0 ? (EpbTableModel) sinvlineTable.getModel() : (EpbTableModel) sinvlineKitTable.getModel());
                tableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                tableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                tableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SINVLINE", "LINE_TYPE", applicationHomeVariable));
                tableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SINVLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                tableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                tableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                tableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                tableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                tableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                tableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
                // The third argument names another column of the same row that feeds the lookup.
                // Here ASSORTMENT is filtered by that row's STK_ATTR2_ID, and UOM and STKATTR1/2
                // below are filtered by STK_ID.
                tableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                tableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURNOSTATUS", applicationHomeVariable));
                tableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                tableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                tableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                tableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                tableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                tableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                tableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                tableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                tableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
                // componentBindingSource is passed as it stands when this runs. If it is later
                // replaced, this editor keeps the earlier reference.
                tableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable,"STK_ID", "suppId", componentBindingSource));
            }
            EpbTableModel tableModel = (EpbTableModel) sinvtaxTable.getModel();
            // TAX_SIGN is limited to the two choices "+" and "-".
            JComboBox taxSignJComboBox = new JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");
            tableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            tableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            tableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            tableModel = (EpbTableModel) sinvgrTable.getModel();
            tableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
            tableModel = (EpbTableModel) sinvotherTable.getModel();
            // ACC_ID below starts with the ACCMAS lookup. setupEditorsForNrinother replaces it
            // according to the row's ACC_TYPE.
            tableModel.registerEditorComponent("ACC_TYPE", new GeneralSystemConstantComboBox("NRINOTHER", "ACC_TYPE", applicationHomeVariable));
            tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            tableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            tableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            tableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            tableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            tableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            // The other-charges table uses the TAX lookup, while the line and tax tables use
            // INPUTTAX.
            tableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("TAX", applicationHomeVariable));
            tableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            tableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Swaps the ACC_ID editor of the other-charges table to match the current row's ACC_TYPE. G
     * uses ACCMAS, S uses SUPPLIER, C uses CUSTOMER and E uses EMP.
     */
    private void setupEditorsForNrinother(Map<String, Object> curr_columnToValueMapping) {
        try {
            EpbTableModel tableModel = (EpbTableModel) sinvotherTable.getModel();
            String dboolnriOtherText = (curr_columnToValueMapping.get("ACC_TYPE") == null ? null : (String) curr_columnToValueMapping.get("ACC_TYPE"));
            // A null or empty ACC_TYPE, or any code other than G, S, C or E, registers nothing.
            // The ACC_ID editor registered last, for any row, then stays in place.
            if (dboolnriOtherText == null || "".equals(dboolnriOtherText)) {
            } else if ("G".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            } else if ("S".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            } else if ("C".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            } else if ("E".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Closes the three rendering convertors first, then releases every detail table model.
     * Everything runs in one try block, so a failure on one step leaves the later convertors and
     * models unreleased.
     */
    private void cleanUp() {
        try {
            sinvlineRenderingConvertor.close();
            sinvotherRenderingConvertor.close();
            sinvclrRenderingConvertor.close();
            ((EpbTableModel) sinvotherTable.getModel()).cleanUp();
            ((EpbTableModel) sinvclrTable.getModel()).cleanUp();
            ((EpbTableModel) sinvtaxTable.getModel()).cleanUp();
            ((EpbTableModel) sinvrefTable.getModel()).cleanUp();
            ((EpbTableModel) sinvlineKitTable.getModel()).cleanUp();
            ((EpbTableModel) sinvlineTable.getModel()).cleanUp();
            ((EpbTableModel) sinvgrTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Applies the shared column-update logic to the line table's model. The same logic runs for
     * the kit line table below, so both tables react to a change in the same way.
     */
    private void doColumnUpdatedForSinvline(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            doColumnUpdated(row, field_name, newValue, curr_columnToValueMapping, (EpbTableModel) sinvlineTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdatedForSinvlineKit(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            doColumnUpdated(row, field_name, newValue, curr_columnToValueMapping, (EpbTableModel) sinvlineKitTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Works on a copy of the row map, so the model's row changes only through the single setRow
     * call.
     */
    private void doColumnUpdatedForSinvclr(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            EpbTableModel tableModel = (EpbTableModel) sinvclrTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<>(curr_columnToValueMapping);
            // The clearing amount changed, so the derived open amount is refreshed first. The row
            // is written back before calculateSinvclrTotals runs, so the totals include this row's
            // new value.
            if ("CLR_CURR_OPEN_AMT".equals(field_name)) {
                getClrOpenAmt(columnToValueMapping);
                tableModel.setRow(row, columnToValueMapping);
                calculateSinvclrTotals();
            } else if ("CURR_OPEN_AMT".equals(field_name)) {
                getOpenAmt(columnToValueMapping);
                tableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Recalculates the derived columns of a tax row after one column changes. Each branch edits a
     * copy of the row and writes it back with one setRow call. Columns not listed here change
     * nothing.
     */
    private void doColumnUpdatedForSinvtax(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            EpbTableModel tableModel = (EpbTableModel) sinvtaxTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<>(curr_columnToValueMapping);
            if ("ACC_ID".equals(field_name)) {
                // ACC_NAME is set to the new ACC_ID value itself. No name lookup happens here.
                columnToValueMapping.put("ACC_NAME", newValue);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(field_name)) {
                BigDecimal taxRate = getSinvtaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(field_name)) {
                // The order matters because each helper reads the copied map. CURR_RATE is stored
                // before AMT and SRC_AMT are computed, so both amounts use the new rate, not the
                // old one.
                BigDecimal currRate = getSinvtaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal amt = getSinvtaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                BigDecimal srcCurrAmt = getSinvtaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(field_name)) {
                BigDecimal amt = getSinvtaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                BigDecimal srcCurrAmt = getSinvtaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(field_name)) {
                BigDecimal amt = getSinvtaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(field_name)) {
                BigDecimal srcCurrAmt = getSinvtaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                tableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Handles a single cell edit on line row `row`. It rebuilds that row's values and writes them
     * back with one `setRow` call. Each column branch returns as soon as it is done, so exactly
     * one branch runs per edit. Column names with no branch fall through and change nothing.
     */
    private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping, final EpbTableModel epbTableModel) {
        try {
            // Works on a copy so the caller's map is never modified. The table only sees the new
            // values when `setRow` is called. If a branch returns or throws before that call, the
            // row keeps its previous contents.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DISC_CHR".equals(columnName)) {
                // `DISC_NUM` must be derived from the new discount text before `NET_PRICE` is
                // computed, because the net price reads `DISC_NUM`. The line totals come last,
                // because they read the net price.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DLYCODE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYCODE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DLYTYPE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("DLYZONE_ID".equals(columnName)) {
                columnToValueMapping.put("DLYZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("LINE_TYPE".equals(columnName)) {
                // A missing line type is treated as "S". Types "T" and "M" keep the typed `NAME`;
                // every other type has its name cleared along with the stock identity.
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : (columnToValueMapping.get("LINE_TYPE")).toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("MODEL", null);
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
                // Quantities and the UOM ratio reset to 1 and the weight and volume to 0. This
                // leaves the line consistent after the item is cleared, so the totals computed
                // below start from one unit and no stale measures.
                columnToValueMapping.put("UOM_QTY", BigDecimal.ONE);
                columnToValueMapping.put("STK_QTY", BigDecimal.ONE);
                columnToValueMapping.put("UOM_RATIO", BigDecimal.ONE);
                columnToValueMapping.put("UNIT_WEIGHT", BigDecimal.ZERO);
                columnToValueMapping.put("VOLUMN", BigDecimal.ZERO);
                columnToValueMapping.put("HS_ID", "");
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                // The retail net price and totals are recomputed after the reset so they reflect
                // the cleared stock and tax fields rather than the previous item.
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("LIST_PRICE".equals(columnName)) {
                // Changing the list price keeps the existing discount text. The discount number is
                // re-read, then the net price is recomputed from the list price and discount.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("NET_PRICE".equals(columnName)) {
                // This runs in reverse: the discount is worked out from the entered net price, and
                // `DISC_CHR` is rebuilt as a percentage string. For example, a `discNum` of 10
                // gives "10%". A null result clears both discount columns.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STK_ID".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) (columnToValueMapping.get("STK_ID"));
                Stkmas stkmas = getStkmas(stkId);
                // If the stock code does not resolve to a master record with a non-empty id, the
                // line becomes a manual line ("M"), except that a "T" line stays "T". All
                // item-derived fields are then blanked, and the account, tax and pricebook values
                // are cleared.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : (columnToValueMapping.get("LINE_TYPE")).toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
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
                    columnToValueMapping.put("BRAND_ID", "");
                    columnToValueMapping.put("CAT1_ID", "");
                    columnToValueMapping.put("CAT2_ID", "");
                    columnToValueMapping.put("CAT3_ID", "");
                    columnToValueMapping.put("CAT4_ID", "");
                    columnToValueMapping.put("CAT5_ID", "");
                    columnToValueMapping.put("CAT6_ID", "");
                    columnToValueMapping.put("CAT7_ID", "");
                    columnToValueMapping.put("CAT8_ID", "");
                    columnToValueMapping.put("HS_ID", "");
                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                } else {
                    // A known stock item overwrites the line type with the type from the master
                    // record. The attribute display names are emptied here and refilled from the
                    // attribute ids by the `getStkattrNName` calls after this if/else.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId()); // Default PluId = StkId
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
                    columnToValueMapping.put("BRAND_ID", stkmas.getBrandId());
                    columnToValueMapping.put("CAT1_ID", stkmas.getCat1Id());
                    columnToValueMapping.put("CAT2_ID", stkmas.getCat2Id());
                    columnToValueMapping.put("CAT3_ID", stkmas.getCat3Id());
                    columnToValueMapping.put("CAT4_ID", stkmas.getCat4Id());
                    columnToValueMapping.put("CAT5_ID", stkmas.getCat5Id());
                    columnToValueMapping.put("CAT6_ID", stkmas.getCat6Id());
                    columnToValueMapping.put("CAT7_ID", stkmas.getCat7Id());
                    columnToValueMapping.put("CAT8_ID", stkmas.getCat8Id());
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                    // The weight is passed through the shared line number format and the grouping
                    // commas are stripped before parsing. The stored value therefore carries the
                    // display precision; for example, a formatted "1,234.50" becomes 1234.50. A
                    // null weight becomes 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", ""))));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", ""))));
                    // When the item has a purchase UOM, that unit is used for the line.
                    // `UOM_RATIO` is looked up from stock UOM to purchase UOM, and `STK_QTY` is
                    // recomputed from it. Without a purchase UOM, the stock UOM is used and the
                    // ratio and quantity are left unchanged.
                    if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) { //Default Uom = Pur-uom
                        columnToValueMapping.put("UOM", stkmas.getPuomId()); // puom replace with uom
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String uomId = stkmas.getUomId();
                        String toUomId = stkmas.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else { //Default Uom = stk-uom
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                    // bringUp Pricebook
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    // bringUp related info to document Line
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    columnToValueMapping.put("HS_ID", stkmas.getHsId());
                }
                // These calls run for both the found and the not-found case, so the attribute
                // display names always match the attribute ids set above.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                // The row is written before `bringUpRelatedInformationForDocumentLine` runs, so
                // that call works against a table that already holds the new item values.
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                return;
            }
            if ("NAME".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) (columnToValueMapping.get("STK_ID"));
                // Typing a name only turns the line into a manual line when no stock code is set.
                // Lines with a stock code keep their type. A "T" line is never changed.
                if ("".equals(stkId)) {// only update lineType while stkId =''
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : (columnToValueMapping.get("LINE_TYPE")).toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STK_QTY".equals(columnName)) {
                // Editing the stock quantity derives a new UOM ratio; the quantity itself is kept.
                // The `QTYPRICE` app setting decides whether the price is looked up again for the
                // new quantity.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                // Repricing happens only when `QTYPRICE` is "Y". Otherwise the existing prices
                // stay and only the totals change.
                if ("Y".equals(setting)) { // need to bringUp price
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                // Unlike the `STK_ID` and `PLU_ID` branches, this calls the single-argument
                // overload without the table model, after the row has already been written.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
                return;
            }
            if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("UOM".equals(columnName)) {
                // The edited value is stored as the UOM display name. The ratio is reset to the
                // default for the chosen unit, and the stock quantity is recomputed from it.
                columnToValueMapping.put("UOM_NAME", value);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) (columnToValueMapping.get("STK_ID"));
                Stkmas stkmas = getStkmas(stkId);
                // Prices are looked up again only when the item's UOM control flag is "Y". A
                // missing stock record or a null flag keeps the current prices.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) { // need to bringUp price
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("UOM_QTY".equals(columnName)) {
                // The UOM quantity is the user's input, so only `STK_QTY` is derived from it.
                // Repricing again depends on `QTYPRICE` being "Y".
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) { // need to bringUp price
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("UOM_RATIO".equals(columnName)) {
                // Same rule as the UOM quantity: the stock quantity follows the new ratio, and
                // prices are refreshed only under `QTYPRICE` = "Y".
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) { // need to bringUp price
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("PLU_ID".equals(columnName)) {
                //bring up related information to document Line
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) (columnToValueMapping.get("PLU_ID"));
                // An empty PLU skips the lookup but still falls through to the attribute-name,
                // retail-price and total recalculation below.
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        Stkmas stkmas = getStkmas(pluBean.getStkId());
                        // If the PLU points to a stock id with no master record, the method
                        // returns before `setRow`. The edit therefore leaves the row exactly as it
                        // was.
                        if (stkmas == null) {
                            return;
                        }
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-empty new PLU id takes precedence over the looked-up PLU id. A
                        // null PLU id is stored as an empty string.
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
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", ""))));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? BigDecimal.ZERO : new BigDecimal((EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", ""))));
                        if (pluBean.getPuomId() != null && !"".equals(pluBean.getPuomId())) {//Default Uom = Pur-uom
                            columnToValueMapping.put("UOM", pluBean.getPuomId()); // puom replace with uom
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String stkId = pluBean.getStkId();
                            String uomId = pluBean.getUomId();
                            String toUomId = pluBean.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else { //Default Uom = stk-uom
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }
                        // bringUp related info to document Line
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDateDatePicker.getDate());
                        columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());

                        PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                        columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                        columnToValueMapping.put("HS_ID", stkmas.getHsId());
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                return;
            }
            if ("STKATTR1".equals(columnName)) {
                // Attribute edits refresh prices only when `plupriceSetId` is "Y"; its initial
                // value is "N". `bringUpPluId` runs after the attribute name is set, so the PLU is
                // matched against the new attribute.
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            // The third to fifth attributes react to an edit of either the display column or the
            // id column. The first and second attributes react only to their display column.
            if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
            if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                return;
            }
        } catch (Throwable throwable) {
            // Any error, including an `Error`, is logged and shown to the user, and then
            // swallowed. If it occurs before `setRow`, the row keeps its old values. If it occurs
            // in the follow-up lookup after `setRow`, the row keeps the new values.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        }
    }

    /**
     * When HS_ID is edited in the goods-receipt table, HS_NAME is filled with the same value
     * before the row is written back. This matches the "HS_ID AS HS_NAME" column in the query.
     * Other columns are left alone.
     */
    private void doColumnUpdatedForSinvgr(int row, String columnName, Object cellValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvgrTable.getModel());
            
            // The row is written from a copy, so the caller's map is not modified.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", cellValue);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the top-level invoice lines of the master whose REC_KEY is given. Nothing happens if
     * the map is null or REC_KEY is not a BigDecimal.
     */
    private void doFactualQueryForSinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvlineTable.getModel());
            // The model is cleared before the SQL is built. If no SQL is returned, the table stays
            // empty rather than keeping the previous master's lines.
            epbTableModel.cleanUp();
            // Only lines with REF_REC_KEY null are loaded here; kit component lines, which carry a
            // REF_REC_KEY, go to the kit table. Each "X AS X_NAME" column starts out holding the
            // id itself, and BRAND_ID and CAT1_ID to CAT8_ID all start as STK_ID. Rows are ordered
            // by LINE_NO, then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVLINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "SCRN_QTY", "SDRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "TIME_STAMP", "DISC_NUM", "LINE_TAX", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "ORI_REC_KEY", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","STK_ID AS BRAND_ID","STK_ID AS CAT1_ID", "STK_ID AS CAT2_ID", "STK_ID AS CAT3_ID", "STK_ID AS CAT4_ID", "STK_ID AS CAT5_ID", "STK_ID AS CAT6_ID", "STK_ID AS CAT7_ID", "STK_ID AS CAT8_ID", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"}, new String[]{"MAS_REC_KEY", "\bREF_REC_KEY IS NULL"}, new String[]{"=", null}, new Object[]{mainRecKey, null}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the kit component lines of one parent line. The map here is a line row, not the master
     * row: MAIN_REC_KEY identifies the invoice and REC_KEY identifies the parent line.
     */
    private void doFactualQueryForSinvlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            if (kititemSetId.equals("N")) {
                return;
            }
            // Both keys must be BigDecimal, or the method returns before touching the table.
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY") : null;
            BigDecimal refRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            // quantity of the parent line, used to derive the total quantity of each kit component
            BigDecimal itemStkQty = (referenceColumnToValueMapping == null) ? BigDecimal.ONE : new BigDecimal(referenceColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            // This check comes after the parent quantity is read, so the quantity parse still runs
            // when a key is missing.
            if (mainRecKey == null || refRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvlineKitTable.getModel());
            epbTableModel.cleanUp();
            // TOTAL_QTY is the component's STK_QTY times the parent's STK_QTY. The parent value is
            // inserted as decimal text with its commas removed. For example, a parent STK_QTY of
            // "1,200" becomes 1200, and a component quantity of 2 then gives a TOTAL_QTY of 2400.
            // Only lines that have this parent as REF_REC_KEY and belong to the same MAIN_REC_KEY
            // are returned.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVLINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "SCRN_QTY", "SDRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "TIME_STAMP", "DISC_NUM", "LINE_TAX", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "ORI_REC_KEY", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","STK_ID AS BRAND_ID","STK_ID AS CAT1_ID", "STK_ID AS CAT2_ID", "STK_ID AS CAT3_ID", "STK_ID AS CAT4_ID", "STK_ID AS CAT5_ID", "STK_ID AS CAT6_ID", "STK_ID AS CAT7_ID", "STK_ID AS CAT8_ID", "(STK_QTY * " + itemStkQty + ") AS TOTAL_QTY", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"}, new String[]{"MAIN_REC_KEY", "REF_REC_KEY", "\bREF_REC_KEY IS NOT NULL"}, new String[]{"=", "=", null}, new Object[]{mainRecKey, refRecKey, null}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the reference lines of the master. The assortment table is refreshed first, from the
     * same map, so both tables always follow the same master.
     */
    private void doFactualQueryForSinvref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            // The assortment refresh runs even if building the reference SQL later fails. Its own
            // errors are handled inside it, so they do not stop this method.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvrefTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVREF", new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the assortment summary directly as SQL rather than through the assembler, because it
     * needs a join, a GROUP BY and computed columns.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            if (assortmentSetId.equals("N")) {
                return;
            }
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.assortmentTable.getModel());
            epbTableModel.cleanUp();
            // lines grouped per assortment; the pack quantity is the line total divided by the assortment total
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, "
                    + "A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, "
                    + "A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,"
                    + "SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, "
                    + "SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,"
                    + "SUM(A.STK_QTY)"
                    + "/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, "
                    + "A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.STORE_ID AS STORE_ID, "
                    + "A.STORE_ID AS STORE_NAME, A.MAIN_REC_KEY AS MAIN_REC_KEY "
                    + "FROM SINVLINE A, ASSORTMENT B "
                    + "WHERE A.MAIN_REC_KEY = " + mainRecKey + " "
                    + "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
                    + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
                    + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
                    + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
                    + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the tax rows of the master, ordered by REC_KEY only. ACC_NAME is read as a stored
     * column here, not derived from ACC_ID.
     */
    private void doFactualQueryForSinvtax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvtaxTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVTAX", new String[]{"ACC_ID", "ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "AMT", "SRC_CURR_AMT", "SRC_AMT", "TAX_REF2", "TAX_REF3", "TAX_REF4", "TAX_REF1", "REMARK", "REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the clearing rows of the master, ordered by REC_KEY. ACC_NAME, REF_NAME, EMP_NAME,
     * PROJ_NAME and DEPT_NAME start out holding their ids.
     */
    private void doFactualQueryForSinvclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvclrTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVCLR", new String[]{"LINE_NO", "ITEM_DATE", "ACC_ID", "ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "CURR_OPEN_AMT", "OPEN_AMT", "CLR_CURR_OPEN_AMT", "CLR_OPEN_AMT", "REMARK", "REF_ID", "REF_ID AS REF_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "DTL_REC_KEY", "GAINLOSS_AMT"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the goods-receipt rows of the master, ordered by REC_KEY. HS_NAME starts as HS_ID, the
     * same rule the column-update handler keeps when HS_ID is edited.
     */
    private void doFactualQueryForSinvgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvgrTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVGR", new String[]{"STK_ID", "NAME", "STK_QTY", "UOM_ID", "CURR_ID", "CURR_RATE", "GR_NET_PRICE", "GR_DOC_ID", "GR_LINE_NO", "GRMAS_REC_KEY", "GRLINE_REC_KEY", "GR_INV_POST_KEY", "ORI_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "HS_ID", "HS_ID AS HS_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private String[] doGetFactualEditableColumnsForSinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] editableColumns = new String[] {
                "ACC_ID"
               ,"ANA_ID1"
               ,"ANA_ID2"
               ,"ANA_ID3"
               ,"ANA_ID4"
               ,"ANA_ID5"
               ,"ANA_ID6"
               ,"ANA_ID7"
               ,"ANA_ID8"
               ,"ANA_ID9"
               ,"ANA_ID10"
               ,"BATCH_ID1"
               ,"BATCH_ID2"
               ,"BATCH_ID3"
               ,"BATCH_ID4"
               ,"DEPT_ID"
               ,"DLY_DESC"
               ,"DLYCODE_ID"
               ,"DLYTYPE_ID"
               ,"DLYZONE_ID"
               ,"EXP_DLY_DATE"
               ,"HS_ID"
               ,"KIT_PRICE_FLG"
               ,"KIT_QTY_FLG"
               ,"LINE_NO"
               ,"LINE_REF"
               ,"LINE_TYPE"
               ,"MODEL"
               ,"NAME"
               ,"PLU_ID"
               ,"PROJ_ID"
               ,"REF_STK_ID"
               ,"REF1"
               ,"REF2"
               ,"REF3"
               ,"REF4"
               ,"REMARK"
               ,"SRN_ID"
               ,"STK_ID"
               ,"STKATTR1"
               ,"STKATTR2"
               ,"STKATTR3"
               ,"STKATTR4"
               ,"STKATTR5"
               ,"STORE_ID"
               ,"TAX_ID"
               ,"UNIT_WEIGHT"
               ,"UNIT_WEIGHT_UOM"
               ,"UOM"
               ,"UOM_QTY"
               ,"ASSORTMENT_ID"
               ,"VOLUMN"
            };

            // The early return fires only when UOM ratio editing is disabled, price changing is on
            // ("Y") and the user lacks the price privilege; the base list is then returned as is,
            // with no UOM_RATIO, STK_QTY or price columns.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if("Y".equals(disableUomRatio) && "Y".equals(this.changePriceSetting) && !changePricePri){
                return editableColumns;
            }

            String[] updateEditableColumns = Arrays.copyOf(editableColumns, editableColumns.length);

            if("N".equals(disableUomRatio)){
                // With DISABLEUOMRATIO "N" the array grows by two slots for UOM_RATIO and STK_QTY.
                // Any other value, including null or an empty setting, leaves the two columns out,
                // since only the exact string "N" is tested.
                updateEditableColumns = Arrays.copyOf(editableColumns, editableColumns.length + 2);

                updateEditableColumns[updateEditableColumns.length - 2] = "UOM_RATIO";
                updateEditableColumns[updateEditableColumns.length - 1] = "STK_QTY";
            }

            // Price columns are added when changePriceSetting is not "Y", or when it is "Y" and
            // changePricePri is true. When it is "Y" without the privilege they stay read-only.
            if("Y".equals(this.changePriceSetting)){
                if(changePricePri){
                    // Each step copies the array with extra trailing slots and fills them from the
                    // end, so appended columns keep their order after any earlier additions. For
                    // example, 53 base columns grow to 55 and then to 58.
                    updateEditableColumns = Arrays.copyOf(updateEditableColumns, updateEditableColumns.length + 3);

                    updateEditableColumns[updateEditableColumns.length - 3] = "LIST_PRICE";
                    updateEditableColumns[updateEditableColumns.length - 2] = "DISC_CHR";
                    updateEditableColumns[updateEditableColumns.length - 1] = "NET_PRICE";
                }
            }else{
                updateEditableColumns = Arrays.copyOf(updateEditableColumns, updateEditableColumns.length + 3);

                updateEditableColumns[updateEditableColumns.length - 3] = "LIST_PRICE";
                updateEditableColumns[updateEditableColumns.length - 2] = "DISC_CHR";
                updateEditableColumns[updateEditableColumns.length - 1] = "NET_PRICE";
            }

            return updateEditableColumns;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Kit lines follow exactly the same editable-column rules as ordinary invoice lines.
     */
    private String[] doGetFactualEditableColumnsForSinvlineKit(Map<String, Object> referenceColumnToValueMapping) {

        return doGetFactualEditableColumnsForSinvline( referenceColumnToValueMapping) ;
    }

    private String[] doGetFactualEditableColumnsForSinvref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "LINE_NO"
               ,"LINE_REF"
               ,"REF1"
               ,"REF2"
               ,"REF3"
               ,"REF4"
               ,"REMARK"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSinvtax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "ACC_ID"
               ,"ACC_NAME"
               ,"TAX_REF"
               ,"TAX_SIGN"
               ,"TAX_ID"
               ,"REF_DATE"
               ,"TAX_INV_NO"
               ,"DESCRIPTION"
               ,"CURR_ID"
               ,"CURR_RATE"
               ,"CURR_AMT"
               ,"AMT"
               ,"SRC_CURR_AMT"
               ,"TAX_REF1"
               ,"TAX_REF2"
               ,"TAX_REF3"
               ,"TAX_REF4"
               ,"REMARK"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSinvclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "CURR_OPEN_AMT"
               ,"CLR_CURR_OPEN_AMT"
               ,"DESCRIPTION"
               ,"REF1"
               ,"REF2"
               ,"REF3"
               ,"REF4"
               ,"REMARK"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSinvgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "STK_QTY"
               ,"GR_NET_PRICE"
               ,"HS_ID"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Builds default values for a new invoice line. The reference map is the header row, so its
     * REC_KEY becomes both MAIN_REC_KEY and MAS_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId  = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary key is made from the negated current time in milliseconds, so it is
            // negative. Two rows created within the same millisecond get the same key.
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            String LINE_TYPE = "S";
            // The line number is derived from the LINE_NO values already present in sinvlineTable.
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppLineNo(sinvlineTable, "LINE_NO");
            BigDecimal UOM_QTY = new BigDecimal("1");
            BigDecimal UOM_RATIO = new BigDecimal("1");
            BigDecimal STK_QTY = new BigDecimal("1");

            BigDecimal UNIT_WEIGHT  =new BigDecimal("0");
            String UNIT_WEIGHT_UOM  =null;
            UNIT_WEIGHT_UOM  ="Kg";
            BigDecimal VOLUMN  =new BigDecimal("0");
            BigDecimal LIST_PRICE =new BigDecimal("0");
            BigDecimal NET_PRICE  =new BigDecimal("0");
            String DISC_CHR = null;
            BigDecimal DISC_NUM  =null;
            // Under discount format "B" the discount is stored as the share paid, so the default
            // is 100% (full price). Every other format, null or empty included, defaults to 0%.
            if ( setId != null && !"".equals(setId)&&"B" .equals(setId) ){
              DISC_CHR = "100%";
              DISC_NUM = new BigDecimal("100");
            }else {
              DISC_CHR = "0%";
              DISC_NUM = new BigDecimal("0");
            }

            String store_id = null;
            // The default store comes from the home location. Its name is looked up separately so
            // both columns are set together.
            store_id=EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_TYPE","S");
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            newColumnToValueMapping.put("UOM_QTY",UOM_QTY);
            newColumnToValueMapping.put("UOM_RATIO",UOM_RATIO);
            newColumnToValueMapping.put("STK_QTY",STK_QTY);
            newColumnToValueMapping.put("UNIT_WEIGHT",UNIT_WEIGHT);
            newColumnToValueMapping.put("UNIT_WEIGHT_UOM","Kg");
            newColumnToValueMapping.put("VOLUMN",VOLUMN);
            newColumnToValueMapping.put("LIST_PRICE",LIST_PRICE);
            newColumnToValueMapping.put("NET_PRICE",NET_PRICE);
            newColumnToValueMapping.put("DISC_CHR",DISC_CHR);
            newColumnToValueMapping.put("DISC_NUM",DISC_NUM);
            newColumnToValueMapping.put("STORE_ID",store_id);
            newColumnToValueMapping.put("STORE_NAME",getStoreName(store_id));
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Unlike a normal line, the reference map here is the parent invoice line. Its MAIN_REC_KEY
     * and MAS_REC_KEY are passed through, and its REC_KEY becomes REF_REC_KEY, which links the kit
     * row to that line.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId  = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal REF_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // LINE_NO may come as formatted text such as "1,000"; the commas are stripped before
            // parsing, so that value gives 1000. A missing LINE_NO gives a null parent line
            // number.
            BigDecimal ITEM_LINE_NO = referenceColumnToValueMapping.get("LINE_NO")==null?null:new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",",""));
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            String LINE_TYPE = "S";
            // Kit line numbers are taken among the kit rows of the same parent line, identified by
            // REF_REC_KEY and the parent's line number.
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppKitLineNo(sinvlineKitTable, "LINE_NO", REF_REC_KEY, ITEM_LINE_NO);
            BigDecimal UOM_QTY = new BigDecimal("1");

            BigDecimal UOM_RATIO = new BigDecimal("1");
            BigDecimal STK_QTY = new BigDecimal("1");
            BigDecimal UNIT_WEIGHT  =new BigDecimal("0");
            String UNIT_WEIGHT_UOM  =null;
            UNIT_WEIGHT_UOM  ="Kg";
            BigDecimal VOLUMN  =new BigDecimal("0");
            BigDecimal LIST_PRICE =new BigDecimal("0");
            BigDecimal NET_PRICE  =new BigDecimal("0");
            String DISC_CHR = null;
            BigDecimal DISC_NUM  =null;
            if ( setId != null && !"".equals(setId)&&"B" .equals(setId) ){
              DISC_CHR = "100%";
              DISC_NUM = new BigDecimal("100");
            }else {
              DISC_CHR = "0%";
              DISC_NUM = new BigDecimal("0");
            }
            String store_id = null;
            store_id=EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REF_REC_KEY",REF_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_TYPE","S");
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            newColumnToValueMapping.put("UOM_QTY",UOM_QTY);
            newColumnToValueMapping.put("UOM_RATIO",UOM_RATIO);
            newColumnToValueMapping.put("STK_QTY",STK_QTY);
            newColumnToValueMapping.put("UNIT_WEIGHT",UNIT_WEIGHT);
            newColumnToValueMapping.put("UNIT_WEIGHT_UOM","Kg");
            newColumnToValueMapping.put("VOLUMN",VOLUMN);
            newColumnToValueMapping.put("LIST_PRICE",LIST_PRICE);
            newColumnToValueMapping.put("NET_PRICE",NET_PRICE);
            newColumnToValueMapping.put("DISC_CHR",DISC_CHR);
            newColumnToValueMapping.put("DISC_NUM",DISC_NUM);
            newColumnToValueMapping.put("STORE_ID",store_id);
            newColumnToValueMapping.put("STORE_NAME",getStoreName(store_id));
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppLineNo(sinvrefTable, "LINE_NO");
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds a tax row from the invoice header. SUPP_ID and NAME become the account, and TOTAL_TAX
     * and TOTAL_NET become the currency amount and the source amount.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvtax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            String ACC_ID = (String)referenceColumnToValueMapping.get("SUPP_ID");
            String ACC_NAME = (String)referenceColumnToValueMapping.get("NAME");
            String TAX_ID = (String)referenceColumnToValueMapping.get("TAX_ID");
            BigDecimal TAX_RATE = (BigDecimal)referenceColumnToValueMapping.get("TAX_RATE");
            String ORG_ID=applicationHomeVariable.getHomeOrgId();

            String CURR_ID = (String)referenceColumnToValueMapping.get("CURR_ID");
            // A missing or empty currency falls back to the organisation's home currency. A
            // missing rate is then taken as today's purchase rate for that currency.
            if (CURR_ID == null || CURR_ID.length() == 0) {
                CURR_ID = EpbCommonQueryUtility.getHomeCurrId(ORG_ID);
            }

            BigDecimal CURR_RATE = (BigDecimal)referenceColumnToValueMapping.get("CURR_RATE");
            if (CURR_RATE == null) {
                CURR_RATE = EpbCommonQueryUtility.getPurchaseCurrRate(ORG_ID, CURR_ID, new Date());
            }

            BigDecimal CURR_AMT = (BigDecimal)referenceColumnToValueMapping.get("TOTAL_TAX");
            BigDecimal SRC_CURR_AMT = (BigDecimal)referenceColumnToValueMapping.get("TOTAL_NET");
            Character TAX_SIGN =new Character('+');
            // AMT is set only when both a rate and a tax amount exist; otherwise the key stays
            // absent. In home currency the tax amount is copied unchanged.
            if ((CURR_RATE != null) && (CURR_AMT != null)) {
                if (CURR_ID.equals(EpbCommonQueryUtility.getHomeCurrId(ORG_ID))) { // in home currency
                    newColumnToValueMapping.put("AMT", CURR_AMT);
                } else { // in non-home currency
                    // In a foreign currency the home tax is recomputed from the net rather than
                    // converting TOTAL_TAX. The net is converted and rounded first, then taxed and
                    // rounded again. Example: net 100 at rate 7.8 gives 780; with TAX_RATE 5 the
                    // result is 780 × 5 × 0.01 = 39.
                    BigDecimal homeTOTAL_NET = Calculator.getHomeRoundedValue(ORG_ID, SRC_CURR_AMT.multiply(CURR_RATE));
                    BigDecimal homeTOTAL_Tax = Calculator.getHomeRoundedValue(ORG_ID, homeTOTAL_NET.multiply(TAX_RATE).multiply(new BigDecimal("0.01")));
                    newColumnToValueMapping.put("AMT", homeTOTAL_Tax);
                }
            }
            // SRC_AMT holds the source amount in home currency. It is the converted, rounded net
            // when the currency is foreign.
            if ((CURR_RATE != null) && (SRC_CURR_AMT != null)) {
                if (CURR_ID.equals(EpbCommonQueryUtility.getHomeCurrId(ORG_ID))) { // in home currency
                    newColumnToValueMapping.put("SRC_AMT", SRC_CURR_AMT);
                } else { // in non-home currency
                    BigDecimal homeTOTAL_NET = Calculator.getHomeRoundedValue(ORG_ID, SRC_CURR_AMT.multiply(CURR_RATE));
                    newColumnToValueMapping.put("SRC_AMT", homeTOTAL_NET);
                }
            }
            // The supplier's tax reference is filled in only when a supplier with this org and
            // account ID is found. Otherwise TAX_REF is left unset.
            Supplier supp = (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(
                 Supplier.class,
                 "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                 Arrays.asList(new Object[]{ORG_ID,  ACC_ID})
                 );
           if(supp != null){
                newColumnToValueMapping.put("TAX_REF", supp.getTaxRef());
           }
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("ACC_ID",ACC_ID);
            newColumnToValueMapping.put("ACC_NAME",ACC_NAME);
            newColumnToValueMapping.put("TAX_ID",TAX_ID);
            newColumnToValueMapping.put("TAX_RATE",TAX_RATE);
            newColumnToValueMapping.put("CURR_ID",CURR_ID);
            newColumnToValueMapping.put("CURR_RATE",CURR_RATE);
            newColumnToValueMapping.put("CURR_AMT",CURR_AMT);
            newColumnToValueMapping.put("SRC_CURR_AMT",SRC_CURR_AMT);
            newColumnToValueMapping.put("TAX_SIGN",TAX_SIGN);
            // The reference date follows the document date currently shown in the date picker, not
            // the current system date.
            newColumnToValueMapping.put("REF_DATE",docDateDatePicker.getDate());
            
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppLineNo(sinvclrTable, "LINE_NO");
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Default goods-receipt rows carry only the keys. The header REC_KEY is used as both the main
     * key and the master key.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds a Sinvline from the row's column values and asks for related information on that
     * line. It does nothing in back-end mode, or when PLU_ID or STORE_ID is empty.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> baseColumnToValueMap, EpbTableModel tableModel) {
        if (tableModel.isBackEndMode()) {
            return;
        }
        // Missing keys become -1 and a missing UOM_RATIO becomes 1. This lets an unsaved or partly
        // filled line still build a Sinvline without null checks downstream.
        BigDecimal recKey = baseColumnToValueMap.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) baseColumnToValueMap.get("REC_KEY");
        BigDecimal masRecKey = baseColumnToValueMap.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) baseColumnToValueMap.get("MAS_REC_KEY");
        BigDecimal mainRecKey = baseColumnToValueMap.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) baseColumnToValueMap.get("MAIN_REC_KEY");

        String pluId = baseColumnToValueMap.get("PLU_ID") == null ? "" : (String) baseColumnToValueMap.get("PLU_ID");
        String stkId = baseColumnToValueMap.get("STK_ID") == null ? "" : (String) baseColumnToValueMap.get("STK_ID");
        String name = baseColumnToValueMap.get("NAME") == null ? "" : (String) baseColumnToValueMap.get("NAME");
        String lineType = baseColumnToValueMap.get("LINE_TYPE") == null ? "" : (String) baseColumnToValueMap.get("LINE_TYPE");
        String stkattr1 = baseColumnToValueMap.get("STKATTR1") == null ? "" : (String) baseColumnToValueMap.get("STKATTR1");
        String stkattr2 = baseColumnToValueMap.get("STKATTR2") == null ? "" : (String) baseColumnToValueMap.get("STKATTR2");
        String stkattr3 = baseColumnToValueMap.get("STKATTR3") == null ? "" : (String) baseColumnToValueMap.get("STKATTR3");
        String stkattr4 = baseColumnToValueMap.get("STKATTR4") == null ? "" : (String) baseColumnToValueMap.get("STKATTR4");
        String stkattr5 = baseColumnToValueMap.get("STKATTR5") == null ? "" : (String) baseColumnToValueMap.get("STKATTR5");
        String storeId = baseColumnToValueMap.get("STORE_ID") == null ? "" : (String) baseColumnToValueMap.get("STORE_ID");
        String uomId = baseColumnToValueMap.get("UOM_ID") == null ? "" : (String) baseColumnToValueMap.get("UOM_ID");
        String uom = baseColumnToValueMap.get("UOM") == null ? "" : (String) baseColumnToValueMap.get("UOM");
        BigDecimal uomRatio = baseColumnToValueMap.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) baseColumnToValueMap.get("UOM_RATIO");
        // The defaults above run before this check, so an empty PLU or store ends the method
        // before any Sinvline is built.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Sinvline sinvline = new Sinvline();
        sinvline.setRecKey(recKey);
        sinvline.setMasRecKey(masRecKey.toBigInteger());
        sinvline.setMainRecKey(mainRecKey.toBigInteger());
        sinvline.setStkId(stkId);
        sinvline.setName(name);
        // charAt(0) throws when LINE_TYPE is missing, because a missing value defaults to "". The
        // guard above checks only PLU_ID and STORE_ID, so a line with no LINE_TYPE fails here.
        sinvline.setLineType(lineType.charAt(0));
        sinvline.setStkattr1(stkattr1);
        sinvline.setStkattr2(stkattr2);
        sinvline.setStkattr3(stkattr3);
        sinvline.setStkattr4(stkattr4);
        sinvline.setStkattr5(stkattr5);
        sinvline.setStoreId(storeId);
        sinvline.setUomId(uomId);
        sinvline.setUom(uom);
        sinvline.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, sinvline, this);
    }

    /**
     * Lighter variant that passes the header entity in place of a line entity. It needs both
     * PLU_ID and STORE_ID to be non-null and non-empty.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> baseColumnToValueMap) {
        try {
            String pluId = (String) baseColumnToValueMap.get("PLU_ID");
            String storeId = (String)baseColumnToValueMap.get("STORE_ID");
            if ((pluId == null) || pluId.equals("") || (storeId == null) || storeId.equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);

        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }

    /**
     * Purchase currency rate for the selected currency at the document date, for the home
     * organisation.
     */
    private BigDecimal getCurrencyRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        // With no document date picked, today's date is used, so the rate is the one in effect
        // now.
        Date docDate = docDateDatePicker.getDate()==null?new Date():docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getPurchaseCurrRate(homeOrgId, currId, docDate);
    }

    /**
     * Tax rate for the tax id in the text field at the document date, for the home organisation.
     */
    private BigDecimal getTaxRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String taxId = taxIdTextField.getText();
        Date docDate = docDateDatePicker.getDate()==null?new Date():docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getTaxRate(homeOrgId, taxId, docDate);
    }

    private void setupListeners() {
        try {           
            sinvgrTable.addMouseListener(new MouseAdapter() {

                private void action(MouseEvent evt) {
                    try {
                        int modifer = evt.getModifiers();
                        // Only a right button click shows the operations menu, at the click point
                        // on the table.
                        if ((modifer & MouseEvent.BUTTON3_MASK) != 0) {
                            rightClickMenu.show(sinvgrTable, evt.getX(), evt.getY());
                        }
                    } catch (Throwable thr) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
                        EpbExceptionMessenger.showExceptionMessage(thr);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent evt) {
                    this.action(evt);
                }
            });
        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }

    /**
     * Reloads the other-line table for the header row whose REC_KEY is given. Without a BigDecimal
     * REC_KEY the table is left as it was, not cleared.
     */
    private void doFactualQueryForSinvother(Map<String, Object> parentRowCriteriaMap) {
        try {             
            BigDecimal parentRec = parentRowCriteriaMap==null?null:parentRowCriteriaMap.get("REC_KEY") instanceof BigDecimal?(BigDecimal)parentRowCriteriaMap.get("REC_KEY"):null;
            if (parentRec == null) {
                return;
            }
            EpbTableModel master = (EpbTableModel) sinvotherTable.getModel();
            // The model is cleared before the SQL is built. If assembly returns null, the table
            // stays empty.
            master.cleanUp();          
            // Each ID AS NAME column reads the id a second time into a display-name column.
            // doColumnUpdatedForSinvother keeps those name columns in step when an id changes.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVOTHER",
                    new String[]{"LINE_NO",
                        "ACC_TYPE",
                        "ACC_ID",
                        "ACC_ID AS ACC_NAME",
                        "DESCRIPTION",
                        "ITEM_REF",
                        "CURR_ID",
                        "CURR_RATE",
                        "CURR_DR",
                        "CURR_CR",
                        "DR",
                        "CR",
                        "REMARK",
                        "BASELINE_DATE",
                        "TERM_ID",
                        "TERM_ID AS TERM_NAME",
                        "TERMS",
                        "DUE_DATE",
                        "PAY_ID",
                        "PAY_ID AS PAY_NAME",
                        "PAY_REF",
                        "TAX_ID",
                        "TAX_RATE",
                        "CURR_SRC_AMT",
                        "SRC_AMT",
                        "CONT_ACC",
                        "CONT_ACC AS CONT_ACC_NAME",
                        "REF_ID",
                        "EMP_ID",
                        "EMP_ID AS EMP_NAME",
                        "PROJ_ID",
                        "PROJ_ID AS PROJ_NAME",
                        "DEPT_ID",
                        "DEPT_ID AS DEPT_NAME",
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
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",                        
                        "CREATE_DATE",
                        "CREATE_USER_ID",
                        "LASTUPDATE",
                        "LASTUPDATE_USER_ID",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY "
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{parentRec},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            master.query(sql);
            
        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }

    /**
     * Default values for a new other line. Both MAIN_REC_KEY and MAS_REC_KEY take the header
     * REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvother(Map<String, Object> parentRowCriteriaMap) {
        try{
            Map<String, Object> columnToValueMapping = new HashMap<>();
            BigDecimal mainRecKey = (BigDecimal)parentRowCriteriaMap.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)parentRowCriteriaMap.get("REC_KEY");
            // A negative key from the current time marks the row as new. For example,
            // 1700000000000 ms gives -1700000000000. Two rows made in the same millisecond would
            // share a key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1l);
            // The next line number is the row count plus one. With 3 rows shown it is 4, even if
            // existing numbers have gaps.
            BigDecimal lineNo = new BigDecimal(sinvotherTable.getRowCount() + 1);
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            String accType = "G";
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);     
            columnToValueMapping.put("REC_KEY",recKey);
            columnToValueMapping.put("LINE_NO",lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("ACC_TYPE", accType);
            return columnToValueMapping;
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure an empty map is returned, so the new row gets no defaults.
            return new HashMap<>();
        }
    }

    /**
     * Columns the user may edit. The derived NAME columns, DR, CR and the audit and key columns
     * are left out.
     */
    private String[] doGetFactualEditableColumnsForSinvother(Map<String, Object> parentRowCriteriaMap) {
        try{                                    
            return new String[]{"LINE_NO",
                "ACC_TYPE",
                "ACC_ID",
                "DESCRIPTION",
                "ITEM_REF",
                "CURR_ID",
                "CURR_RATE",
                "CURR_DR",
                "CURR_CR",
                "REMARK",
                "BASELINE_DATE",
                "TERM_ID",
                "TERMS",
                "DUE_DATE",
                "PAY_ID",
                "PAY_REF",
                "TAX_ID",
                "TAX_RATE",
                "CURR_SRC_AMT",
                "SRC_AMT",
                "CONT_ACC",
                "REF_ID",
                "EMP_ID",
                "PROJ_ID",
                "DEPT_ID",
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
                "REF1",
                "REF2",
                "REF3",
                "REF4"};           
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Recomputes dependent columns after one cell changes, working on a copy of the row that is
     * written back with setRow.
     */
    private void doColumnUpdatedForSinvother(int row, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping) {
        try{
            EpbTableModel master = (EpbTableModel)sinvotherTable.getModel();
            Map<String, Object> dataMap = new HashMap<>(currentColumnToValueMapping);
            if("PROJ_ID".equals(columnName)){
                dataMap.put("PROJ_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("DEPT_ID".equals(columnName)){
                dataMap.put("DEPT_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("ACC_ID".equals(columnName)){
                dataMap.put("ACC_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("PAY_ID".equals(columnName)){
                dataMap.put("PAY_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("EMP_ID".equals(columnName)){
                dataMap.put("EMP_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("TERM_ID".equals(columnName)){
                dataMap.put("TERM_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("CONT_ACC".equals(columnName)){
                dataMap.put("CONT_ACC_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("ACC_TYPE".equals(columnName)){//SET EDITORS
                dataMap.put("ACC_ID", null);
                dataMap.put("ACC_NAME", null);
                this.setupEditorsForNrinother(dataMap);
                master.setRow(row, dataMap);
            }else if("TAX_ID".equals(columnName)){
                BigDecimal taxRate = this.getTaxRate(dataMap);
                dataMap.put("TAX_RATE", taxRate);
                this.calculateCurrSrcAmtDr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);
                master.setRow(row, dataMap);                
            }else if("TAX_RATE".equals(columnName)){
                this.calculateCurrSrcAmtDr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);
                master.setRow(row, dataMap);                                             
            }else if("CURR_ID".equals(columnName)){
                BigDecimal currRate = this.getCurrRate(dataMap);
                dataMap.put("CURR_RATE", currRate);
                // A new currency brings a new rate, so the home amounts CR and DR are recomputed
                // before the source amounts and the totals.
                this.calculateCr(dataMap);
                this.calculateDr(dataMap);
                this.calculateCurrSrcAmtDr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);                
                master.setRow(row, dataMap);
                this.calculateOtherTotals();
            }else if("CURR_RATE".equals(columnName)){
                BigDecimal currRate = dataMap.get("CURR_RATE")==null?new BigDecimal("0"):(BigDecimal)dataMap.get("CURR_RATE");
                // A missing or zero rate clears all four amounts instead of computing with a zero
                // rate.
                if(currRate.compareTo(new BigDecimal("0"))==0){
                    dataMap.put("CURR_DR", null);
                    dataMap.put("CURR_CR", null);
                    dataMap.put("DR", null);
                    dataMap.put("CR", null);
                }else{
                    this.calculateCr(dataMap);
                    this.calculateDr(dataMap);
                    this.calculateCurrSrcAmtDr(dataMap);
                    this.calculateCurrSrcAmtCr(dataMap);                    
                }
                master.setRow(row, dataMap);
                this.calculateOtherTotals();
            }else if("CURR_CR".equals(columnName)){
                dataMap.put("CURR_DR", null);
                dataMap.put("DR", null);
                this.calculateCr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);
                master.setRow(row, dataMap);
                this.calculateOtherTotals();                
            }else if("CURR_DR".equals(columnName)){
                dataMap.put("CURR_CR", null);
                dataMap.put("CR", null);
                this.calculateDr(dataMap);
                this.calculateCurrSrcAmtDr(dataMap);
                master.setRow(row, dataMap);
                this.calculateOtherTotals();
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    public JTextField taxIdTextField;

    /**
     * New header defaults: home organisation, location, user, employee and department; today for
     * the document and delivery dates; home currency at rate 1; and status A.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Sinvmas sinvmas = new Sinvmas();
        sinvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sinvmas.setLocId(applicationHomeVariable.getHomeLocId());
        sinvmas.setStatusFlg(new Character('A'));
        sinvmas.setUserId(applicationHomeVariable.getHomeUserId());
        sinvmas.setDocDate(new Date(System.currentTimeMillis()));
        sinvmas.setDlyDate(new Date(System.currentTimeMillis()));
        sinvmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sinvmas.setCurrRate(new BigDecimal("1"));
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        // When the DiscFormat setting is B, the discount defaults to 100%, otherwise to 0%.
        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            sinvmas.setDiscChr("100%");
            sinvmas.setDiscNum(new BigDecimal("100"));
        } else {
            sinvmas.setDiscChr("0%");
            sinvmas.setDiscNum(new BigDecimal("0"));
        }
        sinvmas.setLumpsumDisc(new BigDecimal("0"));
        sinvmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        sinvmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // TRANSACTIONFLG is copied only when it is N or Y. Any other value leaves the flag unset.
        String defTransactSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"TRANSACTIONFLG");
        if("N".equals(defTransactSetId)){
            sinvmas.setTransactionFlg(new Character('N'));
        }else if("Y".equals(defTransactSetId)){
            sinvmas.setTransactionFlg(new Character('Y'));
        }
        sinvmas.setTaxOnlyFlg('N');
        return sinvmas;
        
    }
    
    /**
     * Resolves the PLU_ID of a line from the typed PLU or from STK_ID plus STKATTR1..5, and
     * updates the passed map in place. Errors are logged and shown, never thrown.
     */
    private void bringUpPluId(Map<String, Object> baseColumnToValueMap){
        try{
            String inputPluId = baseColumnToValueMap.get("PLU_ID") == null ? "" : (String) baseColumnToValueMap.get("PLU_ID");
            String stkId = baseColumnToValueMap.get("STK_ID") == null ? "" : (String) baseColumnToValueMap.get("STK_ID");
            String stkattr1 =  baseColumnToValueMap.get("STKATTR1") == null ? "" : (String) baseColumnToValueMap.get("STKATTR1");
            String stkattr2 =  baseColumnToValueMap.get("STKATTR2") == null ? "" : (String) baseColumnToValueMap.get("STKATTR2");
            String stkattr3 =  baseColumnToValueMap.get("STKATTR3") == null ? "" : (String) baseColumnToValueMap.get("STKATTR3");
            String stkattr4 =  baseColumnToValueMap.get("STKATTR4") == null ? "" : (String) baseColumnToValueMap.get("STKATTR4");
            String stkattr5 =  baseColumnToValueMap.get("STKATTR5") == null ? "" : (String) baseColumnToValueMap.get("STKATTR5");
            if(inputPluId != null && !"".equals(inputPluId)){
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), inputPluId, "N");
                //with pluId inputted, compare pluId matching with stkId and stkattrIs
                if(    pluBean != null
                    && ((pluBean.getStkId() == null) || ("").equals(pluBean.getStkId()))
                    && stkId.equals(pluBean.getStkId()) // may be stkId = ""
                    && (stkattr1.equals("*")?"":stkattr1).equals(pluBean.getStkattr1())  // "*" is compared as ""
                    && (stkattr2.equals("*")?"":stkattr2).equals(pluBean.getStkattr2())
                    && (stkattr3.equals("*")?"":stkattr3).equals(pluBean.getStkattr3())
                    && (stkattr4.equals("*")?"":stkattr4).equals(pluBean.getStkattr4())
                    && (stkattr5.equals("*")?"":stkattr5).equals(pluBean.getStkattr5())){
                    // A missing new PLU id counts as the input id, so no replacement is written.
                    // When a different id exists it replaces PLU_ID in the caller's map, and the
                    // method returns before the stkId lookup.
                    String newPluId = pluBean.getNewPluId()==null? inputPluId:pluBean.getNewPluId();
                    if(!newPluId.equals(inputPluId)){
                        baseColumnToValueMap.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            // otherwise look the plu up by stkId and stkattrX
            if(stkId != null && !"".equals(stkId)){
                String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, inputPluId);
                // The map is only written when the lookup yields a non-empty id that differs from
                // the input. A failed lookup leaves the typed PLU_ID in place.
                if((pluId != null) && (!pluId.equals("")) && (!pluId.equals(inputPluId))){
                    baseColumnToValueMap.put("PLU_ID", pluId);
                }
            }else{
                baseColumnToValueMap.put("PLU_ID",null);
            }
        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }
    
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // Triggers on the other bound fields are switched off while the rate
                            // is written, so setting the rate text cannot fire their listeners and
                            // recurse back here. They are switched back on only after the write.
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                            //Set the currency rate accordingly
                            currRateTextField.setText(getCurrencyRate().toString());
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(taxIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // The tax rate is written before calculateTotals runs, so the totals
                            // use the rate of the new tax id rather than the old one. The triggers
                            // stay off for both steps.
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdTextField);
                            //Set the tax rate accordingly
                            taxRateTextField.setText(getTaxRate().toString());
                            calculateTotals(false);
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                            // The discount text is turned into a number by
                            // Calculator.getNetDiscount, and discNumTextField gets the result.
                            // calculateTotals then reads that field after it has been refreshed.
                            BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                            discNumTextField.setText(discNum.toString());
                            calculateTotals(false);
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                            calculateTotals(false);
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // Unlike the other triggers, this one does not turn triggers off.
                            // Setting the supplier's details may therefore fire the listeners of
                            // the fields it fills.
                            String suppId = suppIdTextField.getText();
                            // Clearing the supplier id also clears the name. An empty id skips the
                            // lookup below only if validateFromResultList rejects it.
                            if (suppId == null || suppId.length() == 0) {
                                nameTextField.setText("");
                            }

                            if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                                bringUpSupplierInformation();
                                // A null argument is passed on as it stands. What
                                // bringUpRelatedInformationForDocumentHead does with it is decided
                                // inside that method.
                                bringUpRelatedInformationForDocumentHead(null);
                            }
                        }
                    });
            
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // A department is filled in only for an employee id that validates
                            // against the list. bringUpEmpInformation turns off the triggers
                            // itself.
                            if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                                bringUpEmpInformation();
                            }
                        }
                    });
            

            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // A date change refreshes the delivery date, the tax rate and the
                            // currency rate, all of which depend on the document date. The
                            // triggers stay off so these writes do not start one another.
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                            getDlyDate();
                            taxRateTextField.setText(getTaxRate().toString());
                            currRateTextField.setText(getCurrencyRate().toString());
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(termIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // The delivery date is recalculated only for a term id that validates
                            // against its list. The triggers are turned off only inside this
                            // branch, so a rejected id changes nothing.
                            if (termIdLovButton.getLov().validateFromResultList(termIdTextField.getText())) {
                                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, termIdTextField);
                                getDlyDate();
                                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            }
                        }
                    });

            EpbApplicationUtility.findBinding(refDateDatePicker, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, refDateDatePicker);
                            // The reference date drives the delivery date unless the baseline date setting is "B"
                            if(!"B".equals(baselinedateSetting)){
                            getDlyDate();
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // No triggers are turned off here, so any listeners that
                            // calculateTotals sets off will still run.
                            calculateTotals(false);
                        }
                    });

            // These casts assume the tables were built with EpbTableModel. Any other model raises
            // ClassCastException, which the catch below reports.
            EpbTableModel epbTableModel = (EpbTableModel) sinvlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // This call uses the two-argument overload, unlike the field triggers, which
                    // call calculateTotals(false). Both run whenever the line data model finishes
                    // its work.
                    calculateTotals(false, false);
                }
            });

            EpbTableModel sincclrEpbTableModel = (EpbTableModel) sinvclrTable.getModel();
            DataModel sinvclrDataModel = sincclrEpbTableModel.getDataModel();
            sinvclrDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals for the sinvclr table are recalculated each time its data model
                    // finishes work, separately from the line totals.
                    calculateSinvclrTotals();
                }
            });
            
            EpbTableModel sinvotherEpbTableModel = (EpbTableModel) sinvotherTable.getModel();
            DataModel otherDataModel = sinvotherEpbTableModel.getDataModel();
            otherDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals for the sinvother table are recalculated each time its data model
                    // finishes work.
                    calculateOtherTotals();
                }
            });

        } catch (Throwable ex) {
            // Any failure while wiring the triggers is logged and shown to the user. Wiring stops
            // at the failing binding, so the triggers after it are never added.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void setupInputVerifiers() {
            // Each text field is checked against the list behind its own LOV button. The tax id
            // field is paired with inputTaxIdLovButton.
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

            EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(termIdTextField, termIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(purtypeIdTextField, purtypeIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(purcat1IdTextField, purcat1IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(purcat2IdTextField, purcat2IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(purcat3IdTextField, purcat3IdLovButton);

            EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);

            EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);

            EpbFunctionProvider.provideValidateFromListFunctionFor(contAccIdTextField, contAccIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(taxIdTextField, inputTaxIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(payIdTextField, payIdLovButton);
    }

    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers are turned off before the early returns, so the finally block must always
            // turn them back on. The null check there covers a failure inside turnOffUiTriggers
            // itself.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            final String empId = empIdTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty employee id leaves the department as it is. This return still passes
            // through finally.
            if (empId == null || empId.length() == 0) {
                return;
            }
            // The employee is looked up by id within the home organisation, so an id that belongs
            // to another organisation finds nothing.
            final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId,orgId}));
            // If no employee matches, the department field is left unchanged.
            if(epEmp==null){
                return;
            }
            // A null or empty department on the employee never overwrites a department that is
            // already entered.
            if(epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    public JTextField discNumTextField;
    public GeneralLovButton suppIdLovButton;
    public JCheckBox taxFlgCheckBox;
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
    public JTextField totalLineNetTextField;
    public JTextField totalLineTaxTextField;
    public JTextField totalLineTotalTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;

    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            // Bindings on the supplier field are switched off while the header is refilled, so the
            // setText calls below do not fire their own triggers again. The returned mapping is
            // the only way to switch them back on, which is why it is kept outside the try.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            // An empty supplier id leaves every field as it was. The return still passes through
            // finally, so the triggers are switched back on.
            if (suppId == null || suppId.length() == 0) return;
            
            Supplier supplier = (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(
                    Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{suppId, orgId}));
            
            // An unknown supplier also leaves the header untouched rather than clearing it.
            if (supplier == null) return;
            
            
            nameTextField.setText(supplier.getName());
            tradeIdTextField.setText(supplier.getTradeId());
            transportIdTextField.setText(supplier.getTransportId());
            purtypeIdTextField.setText(supplier.getPurtypeId());
            purcat1IdTextField.setText(supplier.getPurcat1Id());
            purcat2IdTextField.setText(supplier.getPurcat2Id());
            purcat3IdTextField.setText(supplier.getPurcat3Id());
            contAccIdTextField.setText(supplier.getContAcc());
            // Both discount fields take the supplier's default discount as text.
            discChrTextField.setText(supplier.getDefDisc().toString());
            discNumTextField.setText(supplier.getDefDisc().toString());
            // A null or empty supplier currency falls back to the organisation's home currency, so
            // a currency is always selected before the rate is filled.
            if (supplier.getCurrId() != null && !"".equals(supplier.getCurrId())){
                currIdComboBox.setSelectedItem(supplier.getCurrId());
            }else{
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }
            // The rate is filled only after the currency selection above, so the selection must
            // stay ahead of this line.
            currRateTextField.setText(getCurrencyRate().toString());
            // A null or empty supplier tax id falls back to the organisation's default input tax.
            // If neither exists, the tax id field keeps its earlier value.
            if(supplier.getTaxId()!=null && !"".equals(supplier.getTaxId())){
                taxIdTextField.setText(supplier.getTaxId());
            }else{                                
                EpTax epTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                if(epTax!=null){
                    String taxId = epTax.getTaxId();
                    if(taxId!=null && !"".equals(taxId)){
                        taxIdTextField.setText(taxId);
                    }
                }
            }
            // The tax rate is filled only after the tax id has been settled above.
            taxRateTextField.setText(getTaxRate().toString());
            
            // Only the character 'Y' ticks the box; null or any other flag leaves it unticked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(supplier.getTaxFlg()));
            // The default supplier manager is looked up as of the bound document date.
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId,
                    componentBindingSource.getDocDate());
            if (supplierMgr != null){
                empIdTextField.setText(supplierMgr.getEmpId());
                EpEmp epEmp = (EpEmp)EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",
                    Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                // If no employee record matches the manager's employee id, the department field
                // keeps its earlier value.
                if (epEmp != null){
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            }else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }            
            
            attnToTextField.setText(EpbCommonQueryUtility.getSupplierAttnTo(suppId, orgId));
            Date docDate = componentBindingSource.getDocDate();
            
            termIdTextField.setText(EpbCommonQueryUtility.getSupplierTermId(suppId, orgId, docDate));
            // Runs after the term id is set, because the due date is worked out from the term id
            // field.
            getDlyDate();
            // The billing address comes from the supplier. The state lookup is limited to the
            // address's country, and the city lookup to its state.
            SupplierAddr billingAddress = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId,orgId);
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
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());

            // The delivery address is looked up by the user's home location, not by the supplier.
            SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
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
            dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }finally{
            if(bindingToListenersMapping!=null){
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Fills the delivery date with the due date of the current payment term.
     */
    private void getDlyDate(){
        try{
            String termId = termIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // "B" uses the document date; otherwise the reference date, falling back to the document date
            Date baseDate =
                "B".equals(baselinedateSetting)
                ? docDateDatePicker.getDate()
                    : (refDateDatePicker.getDate() == null
                                ? docDateDatePicker.getDate()
                                : refDateDatePicker.getDate());
            // With no term or no base date, the delivery date is left unchanged.
            if (termId == null || termId.length() == 0 || baseDate == null) return;
            TermsInfoBean termsInfoBean =
                    EpbCommonSysUtility.getTermsDueDate(
                            orgId,
                            "S",
                            suppIdTextField.getText(),
                            termId,
                            baseDate);
            dlyDateDatePicker.setDate(termsInfoBean.getDueDate());
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);                                    
        }                
    }
    
    /**
     * Runs once the header module has finished initialising; a null pop type is passed on as is.
     */
    private void afterHeaderInitFinish(){
        bringUpRelatedInformationForDocumentHead(null);
    }
    
    private void bringUpRelatedInformationForDocumentHead(String popType){
        // Related information is fetched only when a supplier id is entered.
        if(suppIdTextField.getText() == null || suppIdTextField.getText().equals("")){
            return;                        
        }else{
            EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this, popType);                        
        }
    }
    
    /**
     * Same as the two-argument form, with the document always treated as modified.
     */
    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, Boolean.TRUE);
    }
    
    /**
     * Recalculates the document totals from the line table and writes them into the total fields.
     * It can also show them in a dialog.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) sinvlineTable.getModel();
            // With no lines, the totals are cleared and no dialog is shown, even if one was asked
            // for.
            if (epbTableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineTotalTextField.setText(null);
                totalLineTaxTextField.setText(null);                
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            // A copy is passed with the app code set to "SINV", so the frame's own home variable
            // keeps its app code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);            
            modifiedApplicationHomeVariable.setHomeAppCode("SINV");
            Map<String, Object> parameterM = new HashMap<String, Object>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // When the caller says the document is modified, that is passed through as true.
            // Otherwise the header module decides.
            parameterM.put("IS_MODIFIED", isDocumentModified ? true : onlineDocumentHeaderModule.isDocumentModified());
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getPurDocEditTotals(modifiedApplicationHomeVariable,
                    currIdComboBox.getSelectedItem().toString(),
                    currRateTextField.getText(),
                    taxRateTextField.getText(),
                    taxFlgCheckBox.isSelected(),
                    discNumTextField.getText(),
                    lumpsumDiscTextField.getText(),
                    epbTableModel,
                    componentBindingSource.getRecKey()==null? "" : componentBindingSource.getRecKey().toString(),
                    componentBindingSource.getStatusFlg() == null ? "" : componentBindingSource.getStatusFlg().toString(),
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
            String totalRetailString = spdocTotalsBean.getTotalRetailString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();
            
            
            
            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);

            // The dialog receives the same strings that were written to the fields, plus the extra
            // totals that are shown only there.
            if (showTotalDialog) {
                TotalDialog stkControlDialog = new TotalDialog(
                        applicationHomeVariable,
                        discChrTextField.getText(),
                        discNumTextField.getText(),
                        taxRateTextField.getText(),
                        lineCountString,
                        totalStkQtyString,
                        totalWeightString,
                        beforeDiscString,
                        totalNetString,
                        totalTaxString,
                        grantTotalString,
                        totalDiscString,
                        totalAftDiscString,
                        homeTotalNetString,
                        homeTotalTaxString,
                        homeGrantTotalString);
                // Passing null centres the dialog on the screen.
                stkControlDialog.setLocationRelativeTo(null);  
                stkControlDialog.setVisible(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);            
            EpbExceptionMessenger.showExceptionMessage(throwable);            
        }        
    }
    
    /**
     * Writes the retail net price for one unit of the row's item, as of the document date, into
     * the row map under RETAIL_NET_PRICE.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping){
        try {
            // Keys that are missing, or not Strings, are sent as null.
            String pluId = columnToValueMapping.get("PLU_ID") instanceof String ? (String)columnToValueMapping.get("PLU_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;

            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                    applicationHomeVariable, 
                    null, 
                    null, 
                    pluId, 
                    stkId, 
                    stkattr1,
                    stkattr2,
                    stkattr3,
                    stkattr4,
                    stkattr5,
                    BigDecimal.ONE,
                    docDateDatePicker.getDate());   
            // A null price is stored as zero, so the column is always set after a successful
            // lookup.
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());            
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // After a failure the column is still set, to zero.
            columnToValueMapping.put("RETAIL_NET_PRICE",BigDecimal.ZERO);
        }
    }
    
    /**
     * Hands the header discounts, tax rate and tax flag to the shared line total calculation for
     * one row.
     */
    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping){
        try {
            // Thousands separators are stripped before parsing, e.g. "1,250.50" becomes 1250.50.
            // An empty or null field counts as 0.
            BigDecimal lumpsumDisc =
                    lumpsumDiscTextField.getText() != null
                    && !"".equals(lumpsumDiscTextField.getText())
                    ? new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", ""))
                            : new BigDecimal("0");
            BigDecimal headDisc =
                    new BigDecimal(discNumTextField.getText() != null
                                   && !"".equals(discNumTextField.getText()) 
                                   ? discNumTextField.getText().replaceAll(",", "") : "0");
            // The tax rate is parsed the same way, with commas removed.
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));                        
            // The tax flag is passed as "Y" when the box is ticked and "N" otherwise.
            String taxFlg = taxFlgCheckBox.isSelected() ? "Y" : "N";
            EpbCommonQueryUtility.getLineTotals(
                    epbTableModel,
                    columnToValueMapping,
                    lumpsumDisc,
                    headDisc,
                    taxRate,
                    taxFlg);
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    /**
     * Returns the rate of the row's tax id as of the document date, or null.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();                      
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String)columnToValueMapping.get("TAX_ID") : null;
            // With no document date on the record, the current date and time is used.
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();  
            // Returns null without a query when the organisation or tax id is missing, or the tax
            // id is empty.
            BigDecimal taxRate = orgId == null || taxId == null || "".equals(taxId) || date == null ? 
                null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }  
        // Reached only after a failure, which has already been reported.
        return null;
    }
    
    /**
     * Converts the row's unit quantity into stock quantity using its unit ratio.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            // Only BigDecimal values are taken; any other type counts as missing.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? 
                new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? 
                new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            
            // Returns null if either the quantity or the ratio is missing, without calling the
            // calculator.
            BigDecimal stkQty = uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
        return null;
    }
    
    /**
     * Looks up the ratio between the row's UOM_ID and UOM units for its stock item.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();                 
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String)columnToValueMapping.get("UOM_ID") : null;
            // The target unit is read from the "UOM" key, not from "UOM_ID".
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String)columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
        // Reached only after a failure, which has already been reported.
        return null;
    }

    /**
     * Derives the unit-of-measure ratio for a row from its STK_QTY and UOM_QTY columns. Returns
     * null when either quantity is missing or when anything fails; a failure is also logged and
     * shown to the user.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId;
            final BigDecimal stkQty, uomQty;
            stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            // A value stored under this key as anything other than a BigDecimal (a String, say)
            // counts as absent. Rebuilding the number from its string form gives an equal value,
            // so the ratio sees the same quantity.
            stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null);
            uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null);
            final BigDecimal uomRatio;
            // A ratio is computed only when both quantities are present; otherwise the result is
            // null. The stock id goes along to Calculator with the two quantities.
            uomRatio = (stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal grossPrice, discNum;
            grossPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("LIST_PRICE")).toString().replaceAll(",", "")) : null);
            discNum = (columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("DISC_NUM")).toString().replaceAll(",", "")) : null);
            final BigDecimal netPrice;
            // The net price is computed only when both the list price and the discount number are
            // present.
            netPrice = (grossPrice != null && discNum != null ? Calculator.getNetPrice(grossPrice, discNum) : null);
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            final String discChr;
            discChr = (columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null);
            final BigDecimal discNum;
            // A missing or non-String DISC_CHR gives null, and Calculator is not called.
            discNum = (discChr == null ? null : Calculator.getNetDiscount(discChr));
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal discNum;
            discNum = getDiscNum(columnToValueMapping);
            final String discChr;
            // The discount number becomes text with a percent sign, for example 10 gives "10%".
            // The number comes from the row's existing DISC_CHR through getNetDiscount, so this
            // turns that text into a normalized form.
            discChr = (discNum == null ? null : discNum.toString() + "%");
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Builds the purchase price for a row. It combines the row's line type, stock id, attributes
     * and quantities with the home org and location and the header's supplier, document date and
     * currency. componentBindingSource must be set before this runs, or the header reads fail and
     * an empty bean comes back.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            final String lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
            final BigDecimal uomQty, uomRatio, stkQty;
            lineType = (columnToValueMapping.get("LINE_TYPE") instanceof String ? (String) columnToValueMapping.get("LINE_TYPE") : null);
            stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null);
            stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null);
            stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null);
            stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null);
            stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null);
            uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null);
            uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null);
            stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null);
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String locId = applicationHomeVariable.getHomeLocId();
            final String suppId = componentBindingSource.getSuppId();
            final java.util.Date docDate = componentBindingSource.getDocDate();
            final String currId = componentBindingSource.getCurrId();
            final PurchasePriceBean purchasePriceBean;
            // When plupriceSetId is "Y", the five stock attribute values take part in the price
            // lookup. With any other value, including the default "N", the shorter lookup without
            // attributes is used.
            if ("Y".equals(plupriceSetId)) {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            // Callers always get a bean, never null, so they can read prices without a null check.
            // A failure also returns an empty bean, after the error is logged and shown.
            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

    /**
     * Works back from LIST_PRICE and NET_PRICE to the discount that links them. This is the
     * reverse of getNetPrice.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal grossPrice, netPrice;
            grossPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("LIST_PRICE")).toString().replaceAll(",", "")) : null);
            netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("NET_PRICE")).toString().replaceAll(",", "")) : null);
            final BigDecimal discNum;
            // Both prices are passed on as they are, even when one of them is null or missing from
            // the map.
            discNum = Calculator.getDiscNum(grossPrice, netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the unit's name, or "" for a blank id, no match or any failure. Failures here are
     * swallowed silently and are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            final Stkuom uomBean;
            uomBean = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{uom}));
            if (uomBean == null) {
                return "";
            } else {
                return uomBean.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns the store's name, or "" for a blank id, no match or any failure. Like getUomName, it
     * reports nothing on error.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            final Storemas storemas;
            storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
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
     * Looks up the stock master for an id. A blank id, no match or a failure all give a new empty
     * Stkmas rather than null, so callers can call getters directly.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            final Stkmas stkmas;
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND  STK_ID = ? AND LINE_TYPE != 'X'",
                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Stkmas();
        }
    }

    /**
     * Puts STKATTR1_NAME into the row map and always sets it: to the name found, or to "" when the
     * stock id or attribute is blank or nothing matches. A failure leaves the key unchanged, and
     * the error is logged and shown.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            final String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null);
            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {
                final StkmasAttr1 stkmasAttr1;
                stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rule as attribute 1, keyed by stock id, and writes STKATTR2_NAME.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            final String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null);
            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {
                final StkmasAttr2 stkmasAttr2;
                stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr2, stkId}));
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

    /**
     * Unlike attributes 1 and 2, attributes 3 to 5 are keyed by their own STKATTRn_ID column
     * rather than the stock id. This one writes STKATTR3_NAME, or "" when either value is blank or
     * nothing matches.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null);
            final String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null);
            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {
                final Stkattr3Dtl stkattr3Dtl;
                stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                        Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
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

    /**
     * Writes STKATTR4_NAME by STKATTR4_ID and STKATTR4, with the same empty-string rule.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null);
            final String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null);
            if (stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)) {
                final Stkattr4Dtl stkattr4Dtl;
                stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                        Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes STKATTR5_NAME by STKATTR5_ID and STKATTR5, with the same empty-string rule.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null);
            final String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null);
            if (stkattr5Id != null && !"".equals(stkattr5Id) && stkattr5 != null && !"".equals(stkattr5)) {
                final Stkattr5Dtl stkattr5Dtl;
                stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                        Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the tax rate for the home org. It returns null when the org or tax id is null, or
     * when the lookup fails.
     */
    private BigDecimal getSinvtaxTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // A String TAX_ID in the row wins. Otherwise the header's tax id is used.
            final String taxId = (columnToValueMapping.get("TAX_ID") instanceof String ? (String) columnToValueMapping.get("TAX_ID") : componentBindingSource.getTaxId());
            // When the header has no document date, today's date is used, so the date is never
            // null here.
            final java.util.Date date = (componentBindingSource.getDocDate() == null ? new java.util.Date() : componentBindingSource.getDocDate());
            final BigDecimal taxRate = (orgId != null && taxId != null && date != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date) : null);
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the purchase exchange rate for the currency, or null when the org or currency is
     * missing or the lookup fails.
     */
    private BigDecimal getSinvtaxCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // A String CURR_ID in the row wins. Otherwise the header's currency is used, and the
            // date falls back to today as for the tax rate.
            final String currId = (columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId());
            final java.util.Date date = (componentBindingSource.getDocDate() == null ? new java.util.Date() : componentBindingSource.getDocDate());
            final BigDecimal currRate = (orgId != null && currId != null && date != null ? EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date) : null);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getSinvtaxAmt(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal currRate, currAmt;
            currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("CURR_RATE")).toString().replaceAll(",", "")) : null);
            currAmt = (columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("CURR_AMT")).toString().replaceAll(",", "")) : null);
            final BigDecimal amt;
            // The home amount is the currency amount times the rate, rounded by the home org's
            // rule. For example, 100 at rate 7.8 gives 780 before rounding. The result is null
            // when either value is missing.
            amt = (currRate != null && currAmt != null ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmt.multiply(currRate)) : null);
            return amt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getSinvtaxSrcAmt(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal currRate, srcCurrAmt;
            currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("CURR_RATE")).toString().replaceAll(",", "")) : null);
            srcCurrAmt = (columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("SRC_CURR_AMT")).toString().replaceAll(",", "")) : null);
            final BigDecimal srcAmt;
            // Same conversion as getSinvtaxAmt, applied to SRC_CURR_AMT instead of CURR_AMT.
            srcAmt = (currRate != null && srcCurrAmt != null ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcCurrAmt.multiply(currRate)) : null);
            return srcAmt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    public JTextField  totalCurrAmtTextField;
    public JTextField  totalAmtTextField;

     /**
      * Converts the line's currency open amount into home currency and stores it as OPEN_AMT.
      * Values are read only when they are BigDecimal. If either is missing, OPEN_AMT is left as it
      * was.
      */
     private void getOpenAmt(Map<String, Object> columnToValueMapping){
        try {
            BigDecimal oriAmt = columnToValueMapping.get("CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (oriAmt !=null && currRate != null) {
                // For example, 100 × 7.8 = 780, then rounded by the home organisation's rule.
                BigDecimal amt = oriAmt.multiply(currRate);
                BigDecimal amtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), amt);
                columnToValueMapping.put("OPEN_AMT", amtRound);
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
        
    }
     
    private void getClrOpenAmt(Map<String, Object> columnToValueMapping){
      try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            BigDecimal oriclrAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal oriAmt = columnToValueMapping.get("CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_OPEN_AMT").toString().replaceAll(",", "")): null;
            // Comma grouping from the formatted text field is stripped before parsing, so
            // "1,234.5" reads as 1234.5.
            BigDecimal docCurrRate = this.currRateTextField.getText() == null || this.currRateTextField.getText().length() == 0 ? BigDecimal.ONE : new BigDecimal(this.currRateTextField.getText().replaceAll(",", ""));
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : BigDecimal.ONE;
            BigDecimal dr = columnToValueMapping.get("DR") == null ? new BigDecimal("0"):(BigDecimal)columnToValueMapping.get("DR");
            BigDecimal cr = columnToValueMapping.get("CR") == null ? new BigDecimal("0"):(BigDecimal)columnToValueMapping.get("CR");
            // A clear amount is only worked out when it lies between zero and the open amount, for
            // example 0 ≤ 40 ≤ 100. Anything outside that range is reset to zero below.
            if ((oriAmt.compareTo(oriclrAmt) >= 0)  && (oriclrAmt.compareTo(BigDecimal.ZERO) >= 0) ) {
                // When CR is at least DR, the clear amount is converted at the line's own rate. In
                // that case no exchange gain or loss arises.
                if (cr.subtract(dr).compareTo(BigDecimal.ZERO) >= 0) {
                    // For example, 40 × 7.80 gives 312.00 after home rounding.
                    BigDecimal amt = oriclrAmt.multiply(currRate);
                    BigDecimal amtRound = Calculator.getHomeRoundedValue(orgId, amt);
                    columnToValueMapping.put("CLR_OPEN_AMT", amtRound);
                    columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
                }else{
                    // Otherwise the clear amount is converted at the document rate from the header
                    // field. A blank field counts as rate 1.
                    if (oriclrAmt != null && docCurrRate != null) {                
                        BigDecimal amt = oriclrAmt.multiply(docCurrRate);
                        BigDecimal amtRound = Calculator.getHomeRoundedValue(orgId, amt);
                        columnToValueMapping.put("CLR_OPEN_AMT", amtRound);
                        // The same rate on both sides means conversion produces no difference.
                        if (docCurrRate.compareTo(currRate)==0) {
                            columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
                        }else{                        
                            // Clearing the whole open amount compares against the stored OPEN_AMT.
                            // This way rounding already in that figure is carried into the gain or
                            // loss.
                            if (oriclrAmt.compareTo(oriAmt)==0) {
                                BigDecimal openAmt = columnToValueMapping.get("OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("OPEN_AMT").toString().replaceAll(",", "")) : null;
                                // For example, 100 × 7.85 = 785.00 against an OPEN_AMT of 780.00
                                // gives a GAINLOSS_AMT of 5.00.
                                columnToValueMapping.put("GAINLOSS_AMT", amtRound.subtract(openAmt));
                            }else{
                                // A partial clear compares against the part re-converted at the
                                // line rate. For example, 40 × 7.85 = 314.00 minus 40 × 7.80 =
                                // 312.00 gives 2.00.
                                columnToValueMapping.put("GAINLOSS_AMT", amtRound.subtract(Calculator.getHomeRoundedValue(orgId, oriclrAmt.multiply(currRate))));
                            }
                        }              

                    }
                }
            }else{
                // Out-of-range input is reset, not rejected. All three amounts go to zero together
                // so the line stays consistent.
                columnToValueMapping.put("CLR_CURR_OPEN_AMT",BigDecimal.ZERO);
                columnToValueMapping.put("CLR_OPEN_AMT",BigDecimal.ZERO);
                columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
            }
            
            
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
      
    }

    /**
     * Sums the clear lines' currency and home amounts into the two total fields. Values that are
     * not BigDecimal count as zero.
     */
    private void calculateSinvclrTotals() {
    try {
        // Totals are blanked first, so an empty table leaves both fields empty rather than showing
        // zero.
        clearInvclrTotals();
        EpbTableModel epbTableModel = (EpbTableModel) this.sinvclrTable.getModel();
        if (epbTableModel.getRowCount() == 0) {
            return;
        }
        Map<String, Object> columnToValueMapping = null;
        int lineCount = 0;
        BigDecimal toalCurrAmt = new BigDecimal("0");
        BigDecimal toalAmt = new BigDecimal("0");
        for(int recordIndex = 0; recordIndex < epbTableModel.getRowCount(); ++recordIndex) {
            columnToValueMapping = epbTableModel.getColumnToValueMapping(recordIndex);            
            lineCount = recordIndex+1;
            BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal amt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")):new BigDecimal("0");
            toalCurrAmt = toalCurrAmt.add(currAmt);
            toalAmt = toalAmt.add(amt);
        }
        EpCurr epCurr = (EpCurr)EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,"SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? " ,Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
        if (epCurr == null) {
            int groundRound = 2;                     
        }else{
            int groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();                     
        }
                
        // The shared amount format decides the displayed decimals and grouping of the totals.
        String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(toalCurrAmt);
        String totalAmtString = EpbSharedObjects.getAmountFormat().format(toalAmt);
        totalCurrAmtTextField.setText(totalCurrAmtString);
        totalAmtTextField.setText(totalAmtString);
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}
    
    private void clearInvclrTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Rewrites every line row back into the model. Type "T" skips recomputing line totals but
     * still writes each row back.
     */
    private void refreshLine(String refreshType) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.sinvlineTable.getModel();
            Map<String, Object> columnToValueMapping = null;
                    
            for(int recordIndex = 0; recordIndex < epbTableModel.getRowCount(); ++recordIndex) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(recordIndex);
                if (!refreshType.equals("T")) {
                   getLineTotals(epbTableModel,columnToValueMapping);
                }
                               
                epbTableModel.setRow(recordIndex,columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(),throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    /**
     * The checks run in order: unsaved changes, then Active status, then editing state. Only the
     * first failing check shows a message. A frame that is not in editing state silently does
     * nothing.
     */
    private void doTransferButtonActionPerformed() {
    try {
        if (onlineDocumentHeaderModule.isDocumentModified()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_5", "Please save the document first", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } else if (!(new Character('A')).equals(componentBindingSource.getStatusFlg())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_6", "You can not edit this document, since its status is not Active", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } else if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
            // do nothing
        } else {
            EpbTableModel epbTableModel = (EpbTableModel)this.sinvlineTable.getModel();
            // The invoice line model's metadata and raw rows are turned into Sinvclr entities for
            // the called application.
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sinvclr.class, metaData, dataVector);
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("DETAIL_ENTITY_INSTANCE_LIST", entityInstanceList);
            parameters.put("DETAIL_ENTITY_CLASS", Sinvclr.class);
            // The false argument is passed through to the call of INVSINVOPEN.
            EpbApplicationUtility.callEpbApplication("INVSINVOPEN", parameters, false, applicationHomeVariable);
            // The header is refreshed and flagged as modified because the called application may
            // have changed the document's detail.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        }
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }

}

/**
 * Here the unsaved-changes check comes after the status check. Pending edits are saved
 * automatically instead of being refused, and the transfer stops if that save fails.
 */
private void doTransferGrButtonActionPerformed() {
    try {
        if (!(new Character('A')).equals(componentBindingSource.getStatusFlg())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_7", "Synch failed", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } else if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
            // do nothing
        } else if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
            // There was a save operation, but it failed.
        } else {
            // The transfer needs a supplier. A null or empty supplier makes the action do nothing,
            // with no message.
            if(this.componentBindingSource.getSuppId() != null && !"".equals(componentBindingSource.getSuppId())){
                BigDecimal docRecKey = this.componentBindingSource.getRecKey();
                HashMap columnToValueMapping = new HashMap();
                columnToValueMapping.put("REC_KEY", docRecKey);
                columnToValueMapping.put("DOC_DATE", this.componentBindingSource.getDocDate());
                columnToValueMapping.put("SUPP_ID", this.componentBindingSource.getSuppId());
                TransferGrDialog resultDialog = new TransferGrDialog(applicationHomeVariable, columnToValueMapping);
                resultDialog.setLocationRelativeTo(null);
                resultDialog.setVisible(true);
                // A cancelled dialog leaves the document untouched. Only a confirmed one refreshes
                // the header and marks it modified.
                if (resultDialog.isCancelled()) {
                } else {
                    onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    onlineDocumentHeaderModule.setDocumentModified(true);
                }
            }
        }
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }

}

/**
 * Returns true only when the dialog was confirmed and the header was refreshed. It returns false
 * when not editing, when the save fails, on cancel, or on any error.
 */
private boolean doTransferShippingCharge() {
    try {
        if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
            return false;
        } else if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
            return false;
        } else {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            columnToValueMapping.put("REC_KEY", this.componentBindingSource.getRecKey());
            columnToValueMapping.put("SUPP_ID", this.componentBindingSource.getSuppId());
            columnToValueMapping.put("CURR_ID", this.componentBindingSource.getCurrId());
            // The tax flag goes with the supplier and currency, so the dialog can offer charges
            // that match this invoice.
            columnToValueMapping.put("TAX_FLG", this.componentBindingSource.getTaxFlg());
            TransferShippingChargeDialog resultDialog = new TransferShippingChargeDialog(applicationHomeVariable, columnToValueMapping);
            resultDialog.setLocationRelativeTo(null);
            resultDialog.setVisible(true);
            if (resultDialog.isCancelled()) {
                return false;
            } else {
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
                return true;
            }
        }
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return false;
    }

}

/**
 * Follows the same rules as the shipping charge transfer: save first if modified, and return true
 * only on confirmation.
 */
private boolean doTransferMlsinv() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)){
                return false;
            } else if (this.onlineDocumentHeaderModule.isDocumentModified() && !this.onlineDocumentHeaderModule.doSave()) {
                return false;
            } else {
                HashMap<String, Object> columnToValueMapping = new HashMap<>();
                columnToValueMapping.put("REC_KEY", componentBindingSource.getRecKey());
                columnToValueMapping.put("SUPP_ID", componentBindingSource.getSuppId());
                columnToValueMapping.put("CURR_ID", componentBindingSource.getCurrId());
                TransferMlsinvDialog resultDialog = new TransferMlsinvDialog(this.applicationHomeVariable, columnToValueMapping);
                resultDialog.setLocationRelativeTo(null);
                resultDialog.setVisible(true);
                if (resultDialog.isCancelled()) {
                    return false;
                } else {
                    this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    this.onlineDocumentHeaderModule.setDocumentModified(true);
                    return true;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }

    }

/**
 * Opens the goods receipt behind the selected row in the GRN application.
 */
private void viewSource() {
    try {
        EpbTableModel epbTableModel = (EpbTableModel)this.sinvgrTable.getModel();
        int viewIndex = this.sinvgrTable.getSelectedRow();
        if (viewIndex < 0) {
            // No row is selected.
        } else {
            // The selection is in view order. It is mapped to model order so that sorting or
            // filtering still opens the right row.
            int modelIndex = this.sinvgrTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                // No such a record.
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // The row must have its own REC_KEY. The key opened, however, is GRMAS_REC_KEY.
            if (columnToValueMapping != null && columnToValueMapping.get("REC_KEY") != null && columnToValueMapping.get("REC_KEY").toString().length() != 0) {
                String appCode = "GRN";
                BigDecimal recKey = columnToValueMapping.get("GRMAS_REC_KEY") == null ? null : (BigDecimal)columnToValueMapping.get("GRMAS_REC_KEY");
                if (appCode != null && recKey != null) {
                    // The home variables are copied so that switching the app code to GRN leaves
                    // this frame's own settings unchanged.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
                    // This overwrites REC_KEY in the row's mapping with the source document key.
                    columnToValueMapping.put("REC_KEY", recKey);
                    modifiedApplicationHomeVariable.setHomeAppCode("GRN");
                    Map<String, Object> parameters = new HashMap<>();
                    parameters.put("REC_KEY", recKey);
                    EpbApplicationUtility.callEpbApplication("GRN", parameters, modifiedApplicationHomeVariable);
                } else {
                    // The source document is unknown.
                }
            } else {
                // No such a record.
            }
        }       
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }

}
    public JTextField totalCrTextField;
    public JTextField totalDrTextField;
    public JTextField totalSubstractTextField;

    /**
     * Looks up the rate for the row's TAX_ID for the home org as of the document date. On any
     * failure it logs, shows a message and returns null, so callers must treat null as "no rate".
     */
    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {

            // A TAX_ID that is not a String is passed to the lookup as null.
            final String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;

            final String orgId = applicationHomeVariable.getHomeOrgId();
            final Date date = docDateDatePicker.getDate();



            BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    /**
     * Same pattern as getTaxRate for CURR_ID, dated by the document date. It returns null after
     * showing the error.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {

            final String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;

            final String orgId = applicationHomeVariable.getHomeOrgId();
            final Date date = docDateDatePicker.getDate();


            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {

            // Only BigDecimal values are accepted. They are rebuilt from their string form with
            // grouping commas removed. Any other type counts as missing, so nothing is calculated.
            BigDecimal currCr = (columnToValueMapping.get("CURR_CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
           
            // If the amount or the rate is missing, CR keeps its previous value and is neither
            // cleared nor zeroed.
            if (currCr == null || currRate == null) {
                return;
            }
            
            // Home amount = foreign amount * rate, rounded to home precision. Example: CURR_CR
            // 10.00 at CURR_RATE 7.8 gives 78.000, stored as 78.00 if the home precision is two
            // places.
            BigDecimal cr = currCr.multiply(currRate);
            BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),cr);
            columnToValueMapping.put("CR", crRound);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {

            BigDecimal currDr = (columnToValueMapping.get("CURR_DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            
            // If the amount or the rate is missing, DR keeps its previous value, the same as CR in
            // calculateCr.
            if (currDr == null || currRate == null) {
                return;
            }
            
            // Home debit = foreign debit * rate. Example: 50.00 * 7.8 gives 390.000, stored as
            // 390.00 at two places.
            BigDecimal dr = currDr.multiply(currRate);
            BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),dr);
            columnToValueMapping.put("DR", drRound);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills CURR_SRC_AMT and SRC_AMT only for a line whose ACC_ID is the tax account of its
     * TAX_ID. Every other line returns early and its values are left as they were.
     */
    private void calculateCurrSrcAmtDr(Map<String, Object> columnToValueMapping) {
        try {            
                            
            BigDecimal currDr = (columnToValueMapping.get("CURR_DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal dr = (columnToValueMapping.get("DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : null;
            BigDecimal taxRate = (columnToValueMapping.get("TAX_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("TAX_RATE").toString().replaceAll(",", "")) : null;
            
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;
            String accId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            
            
            // only lines posted to the tax account are recalculated
            try {
                // The lookup runs before the CURR_DR and TAX_RATE null check, so every call costs
                // one query even when nothing will be calculated.
                EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(new Object[]{taxId, orgId}));
                
                if (epTax == null) {
                    return;
                }
                
                // epTax.getAccId() is the receiver, so a tax record with no account throws here;
                // the inner catch then returns silently. An ACC_ID that is null or differs leaves
                // the row untouched.
                if (!epTax.getAccId().equals(accId)) {
                    return;
                }
            } catch (Throwable t) {
                // Lookup failures are only printed to standard output, not shown to the user, so
                // the recalculation is skipped silently.
                System.out.println("calculateDiscount: " + t);
                return;
            }
            
            BigDecimal oneHundred = new BigDecimal(100);

            if (currDr == null || taxRate == null) {
                return;
            }
            
            // Back-computes the taxable base from a tax line: base = amount * 100 / rate, divided
            // at 6 decimals half-up, then rounded to home precision. Example: CURR_DR 7.00 at
            // TAX_RATE 7 gives 100.000000, stored as 100.00 if the home precision is two places. A
            // TAX_RATE of zero makes divide throw, which lands in the outer catch and shows a
            // message without writing CURR_SRC_AMT or SRC_AMT.
            BigDecimal currSrcAmt = Calculator.getHomeRoundedValue(orgId,currDr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            // DR is not null-checked; if CURR_DR and TAX_RATE are present but DR is absent this
            // throws, and because both puts come after it, neither CURR_SRC_AMT nor SRC_AMT is
            // written.
            BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId,dr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            columnToValueMapping.put("CURR_SRC_AMT", currSrcAmt);    
            columnToValueMapping.put("SRC_AMT", srcAmt);    
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Credit-side twin of calculateCurrSrcAmtDr, working from CURR_CR and CR.
     */
    private void calculateCurrSrcAmtCr(Map<String, Object> columnToValueMapping) {
        try {            
                            
            BigDecimal currCr = (columnToValueMapping.get("CURR_CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal cr = (columnToValueMapping.get("CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : null;
            BigDecimal taxRate = (columnToValueMapping.get("TAX_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("TAX_RATE").toString().replaceAll(",", "")) : null;
            
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;
            String accId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            
            
            // only lines posted to the tax account are recalculated
            try {
                EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(new Object[]{taxId, orgId}));
                
                if (epTax == null) {
                    return;
                }
                
                if (!epTax.getAccId().equals(accId)) {
                    return;
                }
            } catch (Throwable t) {
                 // As on the debit side, a failed lookup prints to standard output and skips the
                 // recalculation without showing a message.
                 System.out.println("no exist accId: " + accId);
                return;               
            }
            
            BigDecimal oneHundred = new BigDecimal(100);

            if (currCr == null || taxRate == null) {
                return;
            }
            
            // Same base formula as the debit side, on CURR_CR: CURR_CR 14.00 at TAX_RATE 7 gives
            // 200.00. A zero TAX_RATE throws on divide and leaves the row unchanged.
            BigDecimal currSrcAmt =  Calculator.getHomeRoundedValue(orgId,currCr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            // CR is not null-checked; when it is absent this throws before either put, so the row
            // keeps its old CURR_SRC_AMT and SRC_AMT.
            BigDecimal srcAmt =  Calculator.getHomeRoundedValue(orgId,cr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            columnToValueMapping.put("CURR_SRC_AMT", currSrcAmt);    
            columnToValueMapping.put("SRC_AMT", srcAmt);    
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Fields are cleared first, so an empty table or a failure partway through leaves them blank
     * rather than showing stale totals.
     */
    private void calculateOtherTotals() {
        try {
            clearOtherTotals();
            EpbTableModel epbTableModel = (EpbTableModel) sinvotherTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            // lineCount is set for each row but never read.
            int lineCount = 0;

            BigDecimal totalDr = new BigDecimal("0");
            BigDecimal totalCr = new BigDecimal("0");
            BigDecimal totalDrSubCr = new BigDecimal("0");

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                
                // A non-BigDecimal or missing DR or CR counts as zero, so incomplete rows still
                // let the totals add up.
                BigDecimal dr = (columnToValueMapping.get("DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = (columnToValueMapping.get("CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");

                totalDr = totalDr.add(dr);
                totalCr = totalCr.add(cr);
            }

            // The difference is taken before rounding, so it can differ from the rounded DR total
            // minus the rounded CR total by one unit of the last place.
            totalDrSubCr = totalDr.subtract(totalCr);
            
            String totalDrString =  EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),totalDr));
            String totalCrString =  EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),totalCr));
            String totalDrSubCrString =  EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),totalDrSubCr));

            totalDrTextField.setText(totalDrString);
            totalCrTextField.setText(totalCrString);
            totalSubstractTextField.setText(totalDrSubCrString);
            
            

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void clearOtherTotals() {
        try {
            totalDrTextField.setText(null);
            totalCrTextField.setText(null);
            totalSubstractTextField.setText(null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only column 0 of unselected rows is decorated. A row that fails EpbAppUtl.checkAppRow gets
     * the shared opaque coloredLabel with the error as its tooltip. A valid row that has kit lines
     * is painted green.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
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
                // The view index is converted to the model index so that sorting or filtering does
                // not decorate the wrong row.
                row = table.convertRowIndexToModel(row);
                if (row < 0 || row >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                String errMsg = EpbAppUtl.checkAppRow(applicationHomeVariable, columnToValueMapping);
                JLabel defaultLabel = (JLabel) defaultComponent;
                if (errMsg == null || "".equals(errMsg)) {
                    // When kititemSetId is "N" the kit-line lookup is skipped, which saves one
                    // query per painted row.
                    if ("N".equals(kititemSetId)) {
                        return defaultComponent;
                    }
                    // lines that have kit components below them are marked green
                    BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null
                            : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

                    // This query runs on every repaint of column 0 for each valid row, so repaint
                    // cost grows with the number of visible rows.
                    List<Sinvline> list = EpbApplicationUtility.getEntityBeanResultList(Sinvline.class, "SELECT * FROM SINVLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                    if (list == null || list.isEmpty()) {
                        return defaultLabel;
                    }

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                    // setBackground only shows if the default label is opaque, which depends on
                    // EpbTableCellRenderer.
                    defaultLabel.setBackground(Color.GREEN);
                    defaultLabel.setToolTipText(epMsg.getMsg());
                    return defaultLabel;

                } else {
                    // One coloredLabel instance is reused for every error cell, so each call must
                    // copy every visual property again. Any property that is not reset would carry
                    // over from the last cell painted.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            return defaultComponent;
        }
        /**
         * It is opaque so that its background can show. It is shared by all cells this renderer
         * paints.
         */
        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
        }
    }
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JLabel address1Label;
    public javax.swing.JLabel address2Label;
    public javax.swing.JLabel address3Label;
    public javax.swing.JLabel address4Label;
    public javax.swing.JLabel anaId10Label;
    public javax.swing.JLabel anaId1Label;
    public javax.swing.JLabel anaId2Label;
    public javax.swing.JLabel anaId3Label;
    public javax.swing.JLabel anaId4Label;
    public javax.swing.JLabel anaId5Label;
    public javax.swing.JLabel anaId6Label;
    public javax.swing.JLabel anaId7Label;
    public javax.swing.JLabel anaId8Label;
    public javax.swing.JLabel anaId9Label;
    public javax.swing.JTextField anaName10TextField;
    public javax.swing.JTextField anaName1TextField;
    public javax.swing.JTextField anaName2TextField;
    public javax.swing.JTextField anaName3TextField;
    public javax.swing.JTextField anaName4TextField;
    public javax.swing.JTextField anaName5TextField;
    public javax.swing.JTextField anaName6TextField;
    public javax.swing.JTextField anaName7TextField;
    public javax.swing.JTextField anaName8TextField;
    public javax.swing.JTextField anaName9TextField;
    public javax.swing.JPanel analysisInformationPanel;
    public javax.swing.JScrollPane assortmentScrollPane;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JPanel billAddrInformationPanel;
    public javax.swing.JLabel ccToLabel;
    public javax.swing.JLabel chkDateLabel;
    public javax.swing.JLabel cityIdLabel;
    public javax.swing.JTextField cityNameTextField;
    public javax.swing.JLabel consignmentFlgLabel;
    public javax.swing.JLabel contAccIdLabel;
    public javax.swing.JTextField contAccNameTextField;
    public javax.swing.JLabel countryIdLabel;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JLabel daddrNameLabel;
    public javax.swing.JLabel daddress1Label;
    public javax.swing.JLabel daddress2Label;
    public javax.swing.JLabel daddress3Label;
    public javax.swing.JLabel daddress4Label;
    public javax.swing.JLabel dcityIdLabel;
    public javax.swing.JTextField dcityNameTextField;
    public javax.swing.JLabel dcountryIdLabel;
    public javax.swing.JTextField dcountryNameTextField;
    public javax.swing.JPanel delAddrInformationPanel;
    public javax.swing.JLabel deptIdLabel;
    public javax.swing.JTextField deptNameTextField;

    /**
     * Creates new form SINVN
     */
    public SINVN() {
        // Passes null on to preInit, so the frame can be built with no context supplied.
        this(null);
    }

    /**
     * Creates new form SINVN
     * @param applicationHomeVariable <code>ApplicationHomeVariable</code>
     */
    public SINVN(ApplicationHomeVariable applicationHomeVariable) {
        // The field is always a fresh instance, never the caller's object, so
        // getApplicationHomeVariable never returns the argument itself. The argument reaches only
        // preInit, which therefore sees the caller's values while the field still holds the new
        // instance.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        // Runs before initComponents, while every component field below is still null, so anything
        // it does cannot touch a component.
        preInit(applicationHomeVariable);
        // Assigns the component fields declared below. Code that reads them must run after this
        // call.
        initComponents();
        // Runs last, once all components exist.
        postInit();
    }

    /** {@inheritDoc } */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the instance created in the constructor. It is never null and never the object
        // passed to the constructor.
        return applicationHomeVariable;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel dfaxLabel;
    public JLabel discChrLabel;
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
    public JTextField empNameTextField;
    public JLabel faxLabel;
    public JButton getTotalButton;
    public JPanel headerPanel;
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
    public JLabel payIdLabel;
    public JTextField payNameTextField;
    public JLabel phoneLabel;
    public JLabel postalcodeLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel purcat1IdLabel;
    public JTextField purcat1NameTextField;
    public JLabel purcat2IdLabel;
    public JTextField purcat2NameTextField;
    public JLabel purcat3IdLabel;
    public JTextField purcat3NameTextField;
    public JLabel purtypeIdLabel;
    public JTextField purtypeNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JLabel refDateLabel;
    public JLabel refInvAmtLabel;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JPanel sinvclrPanel;
    public JScrollPane sinvclrScrollPane;
    public JPanel sinvgrPanel;
    public JScrollPane sinvgrScrollPane;
    public JScrollPane sinvlineKitScrollPane;
    public JPanel sinvlinePanel;
    public JPanel sinvlinePanel2;
    public JScrollPane sinvlineScrollPane;
    public JPanel sinvotherPanel;
    public JScrollPane sinvotherScrollPane;
    public JPanel sinvrefPanel;
    public JScrollPane sinvrefScrollPane;
    public JPanel sinvtaxPanel;
    public JScrollPane sinvtaxScrollPane;
    public JLabel stateIdLabel;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel suppIdLabel;
    public JLabel suppRefLabel;
    public JTextField suppRefTextField;
    public JLabel taxIdLabel;
    public JLabel taxInvNoLabel;
    public JTextField taxInvNoTextField;
    public JTextField taxNameTextField;
    public JCheckBox taxOnlyFlgCheckBox;
    public JLabel taxOnlyFlgLabel;
    public JLabel termIdLabel;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JLabel totalCrLabel;
    public JLabel totalCurrAmtLabel;
    public JLabel totalDrLabel;
    public JLabel totalLineNetLabel;
    public JLabel totalLineTaxLabel;
    public JLabel totalLineTotalLabel;
    public JLabel totalRetailNetLabel;
    public JLabel totalStkQtyLabel;
    public JLabel totalSubstractLabel;
    public JLabel tradeIdLabel;
    public JTextField tradeNameTextField;
    public JCheckBox transactionFlgCheckBox;
    public JLabel transactionFlgLabel;
    public JButton transferButton;
    public JButton transferGrButton;
    public JLabel transportIdLabel;
    public JTextField transportNameTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel vslIdLabel;
    public JTextField vslNameTextField;
    public JLabel zoneIdLabel;
    public JTextField zoneNameTextField;

    /**
     * Builds every component, wires the bindings, lays out the panels and binds the group at the
     * end. Bindings are only collected in bindingGroup along the way, and none of them is active
     * until the bind() call on the last line.
     */
    private void initComponents() {

        // Created first because every binding below is added to this group before the single
        // bind() call at the end.
        bindingGroup = new BindingGroup();

        // These two binding sources must exist before any binding that names them is created.
        // Otherwise the bindings would capture null sources.
        componentEditable = new BooleanBean();
        componentBindingSource = new Sinvmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        sinvmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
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
        suppRefLabel = new JLabel();
        suppRefTextField = new JTextField();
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
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        nameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        termIdLabel = new JLabel();
        termIdTextField = new JTextField();
        termNameTextField = new JTextField();
        termIdLovButton = new GeneralLovButton();
        dlyDateDatePicker = new JXDatePicker();
        dlyDateLabel = new JLabel();
        discChrTextField = new JTextField();
        discChrLabel = new JLabel();
        lumpsumDiscLabel = new JLabel();
        lumpsumDiscTextField = new JTextField();
        statusFlgTextField = new JTextField();
        discNumTextField = new JTextField();
        consignmentFlgCheckBox = new JCheckBox();
        consignmentFlgLabel = new JLabel();
        transactionFlgLabel = new JLabel();
        transactionFlgCheckBox = new JCheckBox();
        contAccIdLabel = new JLabel();
        contAccIdTextField = new JTextField();
        contAccNameTextField = new JTextField();
        contAccIdLovButton = new GeneralLovButton();
        refDateLabel = new JLabel();
        refDateDatePicker = new JXDatePicker();
        taxIdTextField = new JTextField();
        taxNameTextField = new JTextField();
        inputTaxIdLovButton = new GeneralLovButton();
        chkDateLabel = new JLabel();
        chkDateDatePicker = new JXDatePicker();
        payIdLabel = new JLabel();
        payIdTextField = new JTextField();
        payNameTextField = new JTextField();
        payIdLovButton = new GeneralLovButton();
        taxInvNoLabel = new JLabel();
        taxInvNoTextField = new JTextField();
        taxOnlyFlgLabel = new JLabel();
        taxOnlyFlgCheckBox = new JCheckBox();
        refInvAmtLabel = new JLabel();
        refInvAmtTextField = new JTextField();
        moreInformationPanel = new JPanel();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        purtypeIdTextField = new JTextField();
        purtypeIdLabel = new JLabel();
        purtypeNameTextField = new JTextField();
        purtypeIdLovButton = new GeneralLovButton();
        tradeIdTextField = new JTextField();
        tradeIdLabel = new JLabel();
        tradeNameTextField = new JTextField();
        tradeIdLovButton = new GeneralLovButton();
        transportIdTextField = new JTextField();
        transportIdLabel = new JLabel();
        transportNameTextField = new JTextField();
        transportIdLovButton = new GeneralLovButton();
        purcat1IdLabel = new JLabel();
        purcat1IdTextField = new JTextField();
        purcat1IdLovButton = new GeneralLovButton();
        purcat1NameTextField = new JTextField();
        purcat2IdLabel = new JLabel();
        purcat2IdTextField = new JTextField();
        purcat2NameTextField = new JTextField();
        purcat2IdLovButton = new GeneralLovButton();
        vslIdLabel = new JLabel();
        vslIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        purcat3IdLabel = new JLabel();
        purcat3IdTextField = new JTextField();
        purcat3NameTextField = new JTextField();
        purcat3IdLovButton = new GeneralLovButton();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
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
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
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
        vouPostKeyTextField = new JTextField();
        vouPostKeyLabel = new JLabel();
        tabbedPane = new JTabbedPane();
        sinvlinePanel = new JPanel();
        sinvlinePanel2 = new JPanel();
        sinvlineEpbTableToolBar = new EpbTableToolBar();
        sinvlineScrollPane = new JScrollPane();
        sinvlineTable = new JTable();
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
        sinvlineKitPanel = new JPanel();
        sinvlineKitEpbTableToolBar = new EpbTableToolBar();
        sinvlineKitScrollPane = new JScrollPane();
        sinvlineKitTable = new JTable();
        sinvrefPanel = new JPanel();
        sinvrefEpbTableToolBar = new EpbTableToolBar();
        sinvrefScrollPane = new JScrollPane();
        sinvrefTable = new JTable();
        sinvtaxPanel = new JPanel();
        sinvtaxEpbTableToolBar = new EpbTableToolBar();
        sinvtaxScrollPane = new JScrollPane();
        sinvtaxTable = new JTable();
        sinvclrPanel = new JPanel();
        sinvclrEpbTableToolBar = new EpbTableToolBar();
        sinvclrScrollPane = new JScrollPane();
        sinvclrTable = new JTable();
        totalCurrAmtLabel = new JLabel();
        totalCurrAmtTextField = new JTextField();
        totalAmtLabel = new JLabel();
        totalAmtTextField = new JTextField();
        transferButton = new JButton();
        sinvgrPanel = new JPanel();
        sinvgrEpbTableToolBar = new EpbTableToolBar();
        sinvgrScrollPane = new JScrollPane();
        sinvgrTable = new JTable();
        transferGrButton = new JButton();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new JTable();
        sinvotherPanel = new JPanel();
        sinvotherEpbTableToolBar = new EpbTableToolBar();
        sinvotherScrollPane = new JScrollPane();
        sinvotherTable = new JTable();
        totalDrLabel = new JLabel();
        totalDrTextField = new JTextField();
        totalCrLabel = new JLabel();
        totalCrTextField = new JTextField();
        totalSubstractLabel = new JLabel();
        totalSubstractTextField = new JTextField();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();

        setClosable(true);
        // 0 is DO_NOTHING_ON_CLOSE, so clicking close does not dispose the frame by itself. The
        // closing listener below hands the exit to the document module instead.
        setDefaultCloseOperation(0);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SINVN");
        setName("JInternalFrame");
        // Only the closing event has a handler. The other callbacks are empty so the anonymous
        // class satisfies the InternalFrameListener interface.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                // Routes window close through formInternalFrameClosing, which calls the module's
                // exit logic.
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

        // The toolbar's component availability follows the editable flag, so toggling
        // componentEditable enables or disables the toolbar's record actions without touching the
        // toolbar directly.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // Gives the toolbar the current document status so it can react to it. The function and
        // batch menus get the same property near the end of this method.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        sinvmasSplitPane.setBorder(null);
        // The divider sits 231 pixels from the top, so the header scroll pane starts that tall and
        // the tabbed detail area takes the rest. It is 4 pixels thick.
        sinvmasSplitPane.setDividerLocation(231);
        sinvmasSplitPane.setDividerSize(4);
        sinvmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scroll bar always shows because the header panel is much taller than the
        // 231-pixel top pane.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(850, 400));

        headerPanel.setName("headerPanel"); // NOI18N
        // 1022 pixels is the preferred height for the stacked header sections inside the scroll
        // pane. The header layout below also declares a 1122 gap in its vertical group.
        headerPanel.setPreferredSize(new Dimension(600, 1022));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id is shown but cannot be typed into. The READ_WRITE binding still carries
        // any value set on the source into this field.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ccToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel"); // NOI18N
        ccToLabel.setPreferredSize(new Dimension(120, 23));

        ccToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ccToTextField.setName("docIdTextField"); // NOI18N
        ccToTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ccTo}"), ccToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attnToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new Dimension(120, 23));
        attnToLabel.setMinimumSize(new Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new Dimension(120, 23));

        attnToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        attnToTextField.setName("docIdTextField"); // NOI18N
        attnToTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attnTo}"), attnToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField"); // NOI18N

        // READ only: the project name follows whatever text is in the id field, through a lookup
        // converter. It is never written back to the id or to the record.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        // The factory converter turns a project id into its name. An id with no match yields
        // whatever that converter returns for a miss.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        // The lookup button opens the list registered under this id and writes the chosen value
        // into the id field at position 1. The name field then refreshes through the READ binding
        // above.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name comes from the user id text through the EpUser name lookup. Both fields
        // are read only, so the pair only displays data.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        taxIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new Dimension(120, 23));
        taxIdLabel.setMinimumSize(new Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel"); // NOI18N
        taxIdLabel.setPreferredSize(new Dimension(120, 23));

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        taxRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRateTextField.setName("docIdTextField"); // NOI18N
        taxRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxRate}"), taxRateTextField, BeanProperty.create("text"));
        // The TaxRate format controls how the numeric tax rate renders as text and parses back.
        // The field is read only, so parsing only happens if something else sets the text.
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        suppRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppRefLabel.setText("Supp Ref:");
        suppRefLabel.setName("permitNoLabel"); // NOI18N
        suppRefLabel.setPreferredSize(new Dimension(120, 23));

        suppRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppRefTextField.setName("docIdTextField"); // NOI18N
        suppRefTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppRef}"), suppRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new Dimension(120, 23));

        ourRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ourRef}"), ourRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // The department name lookup is limited to the home organisation.
        // refreshAdditionalWhereClauseColumnPairs adds orgId as an extra condition, so ids that
        // exist only in another org show no name.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
               // Column names and values are matched by array position. Both arrays must stay the
               // same length and order, here one orgId column and one value.
               getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
               // The org id is read from applicationHomeVariable each time the converter
               // refreshes, not captured once. A changed home org takes effect on the next lookup.
               getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        taxFlgCheckBox.setToolTipText("Tax Flg");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFlg}"), taxFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable taxFlg shows as unchecked rather than failing the binding.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        // Converts the record's yes/no flag to the check box's boolean and back, so checking the
        // box writes the flag value, not a Boolean.
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        // The tax flag check box is enabled only while componentEditable says the record is
        // editable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), taxFlgCheckBox, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Same org-filtered lookup pattern as the department name, against EpEmp by empId.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
               getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
               getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        nameTextField.setName("vslIdNameTextField"); // NOI18N

        // The supplier name is a real record field and is editable. It is not a lookup display, so
        // it keeps its own value even when the supplier id changes by hand.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        // Picking a supplier fills two fields: position 1 goes to the supplier id and position 4
        // goes to the name field. Other positions returned by the list are ignored here.
        suppIdLovButton.setSpecifiedLovId("SUPPLIEREDIT");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

        currIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // The combo box's selected item is the record's currency id, so the values the combo holds
        // must be the same type and form as currId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Passes the home org id to the currency combo so it can limit the currencies it offers.
        // The source is this frame, read through the applicationHomeVariable path.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // The CurrencyRate format governs display and parsing of the exchange rate. Unlike the tax
        // rate, this field can be edited.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        termIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        termIdLabel.setText("Term Id:");
        termIdLabel.setMaximumSize(new Dimension(120, 23));
        termIdLabel.setMinimumSize(new Dimension(120, 23));
        termIdLabel.setName("vslIdLabel"); // NOI18N
        termIdLabel.setPreferredSize(new Dimension(120, 23));

        termIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        termIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${termId}"), termIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        termNameTextField.setEditable(false);
        termNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        termNameTextField.setName("deptNameTextField"); // NOI18N
        termNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, termIdTextField, ELProperty.create("${text}"), termNameTextField, BeanProperty.create("text"));
        // Term name lookup, filtered by home org like the department lookup.
        binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
               getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
               getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        termIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);

        dlyDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        dlyDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dlyDate}"), dlyDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDateLabel.setText("Due Date:");
        dlyDateLabel.setMaximumSize(new Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel"); // NOI18N
        dlyDateLabel.setPreferredSize(new Dimension(120, 23));

        discChrTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new Dimension(120, 23));
        discChrLabel.setMinimumSize(new Dimension(120, 23));
        discChrLabel.setName("vslIdLabel"); // NOI18N
        discChrLabel.setPreferredSize(new Dimension(120, 23));

        lumpsumDiscLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lumpsumDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lumpsumDiscLabel.setText("Lumpsum Disc:");
        lumpsumDiscLabel.setMaximumSize(new Dimension(120, 23));
        lumpsumDiscLabel.setMinimumSize(new Dimension(120, 23));
        lumpsumDiscLabel.setName("vslIdLabel"); // NOI18N
        lumpsumDiscLabel.setPreferredSize(new Dimension(120, 23));

        lumpsumDiscTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lumpsumDiscTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        lumpsumDiscTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lumpsumDisc}"), lumpsumDiscTextField, BeanProperty.create("text"));
        // The lump-sum discount uses the LineNumber format, the same one used for discNum below.
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // READ only with a system-constant converter. The status code in the record is shown as
        // its description for table SINVMAS, column STATUS_FLG, and typing in the field can never
        // change the status.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("SINVMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discNumTextField.setName("deptIdTextField"); // NOI18N

        // The discount number field is not editable, but the binding is READ_WRITE, so only
        // changes made in code flow back to discNum.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // Disabled for good. This binding has no editable-flag binding, unlike the tax flag, so
        // the consignment flag is display only.
        consignmentFlgCheckBox.setEnabled(false);
        consignmentFlgCheckBox.setMaximumSize(new Dimension(23, 23));
        consignmentFlgCheckBox.setMinimumSize(new Dimension(23, 23));
        consignmentFlgCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        consignmentFlgCheckBox.setPreferredSize(new Dimension(23, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${consignmentFlg}"), consignmentFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable flag shows as unchecked.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        consignmentFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        consignmentFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        consignmentFlgLabel.setText("Consignment flag:");
        consignmentFlgLabel.setMaximumSize(new Dimension(120, 23));
        consignmentFlgLabel.setMinimumSize(new Dimension(120, 23));
        consignmentFlgLabel.setName("ctlAccFlgLabel"); // NOI18N
        consignmentFlgLabel.setPreferredSize(new Dimension(120, 23));

        transactionFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transactionFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        transactionFlgLabel.setText("Transaction flag:");
        transactionFlgLabel.setMaximumSize(new Dimension(120, 23));
        transactionFlgLabel.setMinimumSize(new Dimension(120, 23));
        transactionFlgLabel.setName("ctlAccFlgLabel"); // NOI18N
        transactionFlgLabel.setPreferredSize(new Dimension(120, 23));

        // Display only, like the consignment flag.
        transactionFlgCheckBox.setEnabled(false);
        transactionFlgCheckBox.setMaximumSize(new Dimension(23, 23));
        transactionFlgCheckBox.setMinimumSize(new Dimension(23, 23));
        transactionFlgCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        transactionFlgCheckBox.setPreferredSize(new Dimension(23, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${transactionFlg}"), transactionFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        contAccIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        contAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        contAccIdLabel.setText("Cont Acc Id:");
        contAccIdLabel.setMaximumSize(new Dimension(120, 23));
        contAccIdLabel.setMinimumSize(new Dimension(120, 23));
        contAccIdLabel.setName("projIdLabel"); // NOI18N
        contAccIdLabel.setPreferredSize(new Dimension(120, 23));

        contAccIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        contAccIdTextField.setName("projIdTextField"); // NOI18N
        contAccIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${contAccId}"), contAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        contAccNameTextField.setEditable(false);
        contAccNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        contAccNameTextField.setName("projNameTextField"); // NOI18N

        // Account name lookup against Accmas, filtered by home org. This binding is READ_WRITE,
        // while most id-to-name pairs here are READ.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, contAccIdTextField, ELProperty.create("${text}"), contAccNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            public void refreshAdditionalWhereClauseColumnPairs() {
               getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
               getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        contAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        // The lookup list id for contract accounts. The chosen value goes to the id field at
        // position 1.
        contAccIdLovButton.setSpecifiedLovId("ACCMASCONT");
        contAccIdLovButton.setTextFieldForValueAtPosition1(contAccIdTextField);

        refDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        refDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refDateLabel.setText("Ref Date:");
        refDateLabel.setMaximumSize(new Dimension(120, 23));
        refDateLabel.setMinimumSize(new Dimension(120, 23));
        refDateLabel.setName("docDateLabel"); // NOI18N
        refDateLabel.setPreferredSize(new Dimension(120, 23));

        refDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        refDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        refDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refDate}"), refDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // The tax id cannot be typed. It can only change through the input-tax lookup button or
        // the record.
        taxIdTextField.setEditable(false);
        taxIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        taxIdTextField.setName("parentCustIdTextField"); // NOI18N
        taxIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxId}"), taxIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxNameTextField.setEditable(false);
        taxNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        taxNameTextField.setName("deptNameTextField"); // NOI18N
        taxNameTextField.setPreferredSize(new Dimension(150, 23));

        // Tax name lookup against EpTax, filtered by home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, taxIdTextField, ELProperty.create("${text}"), taxNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpTax", "taxId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
               getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
               getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        inputTaxIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        // The tax lookup uses the INPUTTAX list and fills the read-only tax id field.
        inputTaxIdLovButton.setSpecifiedLovId("INPUTTAX");
        inputTaxIdLovButton.setTextFieldForValueAtPosition1(taxIdTextField);

        chkDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        chkDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        chkDateLabel.setText("Chk Date:");
        chkDateLabel.setMaximumSize(new Dimension(120, 23));
        chkDateLabel.setMinimumSize(new Dimension(120, 23));
        chkDateLabel.setName("docDateLabel"); // NOI18N
        chkDateLabel.setPreferredSize(new Dimension(120, 23));

        chkDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        chkDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${chkDate}"), chkDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        payIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payIdLabel.setText("Pay Id:");
        payIdLabel.setMaximumSize(new Dimension(120, 23));
        payIdLabel.setMinimumSize(new Dimension(120, 23));
        payIdLabel.setName("vslIdLabel"); // NOI18N
        payIdLabel.setPreferredSize(new Dimension(120, 23));

        payIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        payIdTextField.setName("projIdTextField"); // NOI18N
        payIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${payId}"), payIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payNameTextField.setEditable(false);
        payNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        payNameTextField.setName("projNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, payIdTextField, ELProperty.create("${text}"), payNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Paytype_Name));
        bindingGroup.addBinding(binding);

        payIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        payIdLovButton.setSpecifiedLovId("PAYTYPE");
        payIdLovButton.setTextFieldForValueAtPosition1(payIdTextField);

        taxInvNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        taxInvNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxInvNoLabel.setText("Tax Inv No:");
        taxInvNoLabel.setMaximumSize(new Dimension(120, 23));
        taxInvNoLabel.setMinimumSize(new Dimension(120, 23));
        taxInvNoLabel.setName("validityLabel"); // NOI18N
        taxInvNoLabel.setPreferredSize(new Dimension(120, 23));

        // The tax invoice number is shown but not editable here.
        taxInvNoTextField.setEditable(false);
        taxInvNoTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        taxInvNoTextField.setName("validityTextField"); // NOI18N
        taxInvNoTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxInvNo}"), taxInvNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxOnlyFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        taxOnlyFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxOnlyFlgLabel.setText("Tax Only Flag:");
        taxOnlyFlgLabel.setMaximumSize(new Dimension(120, 23));
        taxOnlyFlgLabel.setMinimumSize(new Dimension(120, 23));
        taxOnlyFlgLabel.setName("ctlAccFlgLabel"); // NOI18N
        taxOnlyFlgLabel.setPreferredSize(new Dimension(120, 23));

        // Display only.
        taxOnlyFlgCheckBox.setEnabled(false);
        taxOnlyFlgCheckBox.setMaximumSize(new Dimension(23, 23));
        taxOnlyFlgCheckBox.setMinimumSize(new Dimension(23, 23));
        taxOnlyFlgCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        taxOnlyFlgCheckBox.setPreferredSize(new Dimension(23, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxOnlyFlg}"), taxOnlyFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        // Here an unreadable source gives null, while the other flag check boxes use false. A null
        // or absent flag still shows as unchecked through the null value.
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        refInvAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        refInvAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refInvAmtLabel.setText("Ref Inv Amt:");
        refInvAmtLabel.setMaximumSize(new Dimension(120, 23));
        refInvAmtLabel.setMinimumSize(new Dimension(120, 23));
        refInvAmtLabel.setName("validityLabel"); // NOI18N
        refInvAmtLabel.setPreferredSize(new Dimension(120, 23));

        refInvAmtTextField.setEditable(false);
        refInvAmtTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        refInvAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        refInvAmtTextField.setName("validityTextField"); // NOI18N
        refInvAmtTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refInvAmt}"), refInvAmtTextField, BeanProperty.create("text"));
        // Amount format for the reference invoice amount. The field is read only.
        binding.setConverter(new NumberToStringConvertor(refInvAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        // The basic panel is two column blocks of label and field pairs. Labels are fixed at 120
        // pixels, id fields at 80, and name fields stretch with the panel.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(contAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(transactionFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(contAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(contAccNameTextField, GroupLayout.DEFAULT_SIZE, 129, Short.MAX_VALUE))
                                            .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                                            .addComponent(suppRefTextField, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                                            .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                                            .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 129, Short.MAX_VALUE))
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(contAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(transactionFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxNameTextField, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(inputTaxIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(chkDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chkDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18))
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(refInvAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refInvAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(taxInvNoTextField, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)))
                        .addGap(43, 43, 43)))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(payIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(payIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payNameTextField, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(payIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap())
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(termNameTextField, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE))
                                            .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                                                    .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                                                    .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE))))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap())))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(taxOnlyFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(taxOnlyFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())))
        );
        // Each row is a CENTER-aligned parallel group of fixed 23-pixel components separated by
        // 2-pixel gaps. A new row needs its own group and gap to keep the rhythm.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(inputTaxIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(suppRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(contAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(transactionFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transactionFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(chkDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxOnlyFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxOnlyFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refInvAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refInvAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        markingLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new Dimension(120, 23));
        markingLabel.setMinimumSize(new Dimension(120, 23));
        markingLabel.setName("shipFaxLabel"); // NOI18N
        markingLabel.setPreferredSize(new Dimension(120, 23));

        markingTextField.setName("shipFaxTextField"); // NOI18N

        // The marking code is stored directly. Its description is looked up into
        // markingNameTextField further down.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${marking}"), markingTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remarks area copies the trade id field's background, so it follows the same look as
        // a normal text field as the screen changes editable state.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The text area sits inside a scroll pane, so long remarks scroll instead of growing the
        // panel. The layout fixes the pane height at 69 pixels.
        remarkScrollPane.setViewportView(remarkTextArea);

        purtypeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purtypeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purtypeId}"), purtypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purtypeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purtypeIdLabel.setText("Purchase Type Id:");
        purtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        purtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        purtypeIdLabel.setName("vslIdLabel"); // NOI18N
        purtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        purtypeNameTextField.setEditable(false);
        purtypeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purtypeNameTextField.setName("deptNameTextField"); // NOI18N
        purtypeNameTextField.setPreferredSize(new Dimension(150, 23));

        // Purchase type name lookup from the id text. READ only.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, purtypeIdTextField, ELProperty.create("${text}"), purtypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        bindingGroup.addBinding(binding);

        purtypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        purtypeIdLovButton.setTextFieldForValueAtPosition1(purtypeIdTextField);

        tradeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        tradeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${tradeId}"), tradeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tradeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel"); // NOI18N
        tradeIdLabel.setPreferredSize(new Dimension(120, 23));

        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        tradeNameTextField.setName("deptNameTextField"); // NOI18N
        tradeNameTextField.setPreferredSize(new Dimension(150, 23));

        // Trade name lookup. This binding is READ_WRITE, while purtype and transport use READ.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${text}"), tradeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);

        transportIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        transportIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${transportId}"), transportIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transportIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new Dimension(120, 23));
        transportIdLabel.setMinimumSize(new Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel"); // NOI18N
        transportIdLabel.setPreferredSize(new Dimension(120, 23));

        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        transportNameTextField.setName("deptNameTextField"); // NOI18N
        transportNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, transportIdTextField, ELProperty.create("${text}"), transportNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);

        purcat1IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purcat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat1IdLabel.setText("Purchase Cat1 Id:");
        purcat1IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat1IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat1IdLabel.setName("vslIdLabel"); // NOI18N
        purcat1IdLabel.setPreferredSize(new Dimension(120, 23));

        purcat1IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purcat1IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purcat1Id}"), purcat1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        purcat1IdLovButton.setTextFieldForValueAtPosition1(purcat1IdTextField);

        purcat1NameTextField.setEditable(false);
        purcat1NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purcat1NameTextField.setName("deptNameTextField"); // NOI18N
        purcat1NameTextField.setPreferredSize(new Dimension(150, 23));

        // The category 1 name lookup is READ_WRITE from the id text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, ELProperty.create("${text}"), purcat1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purcat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat2IdLabel.setText("Purchase Cat2 Id:");
        purcat2IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat2IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat2IdLabel.setName("vslIdLabel"); // NOI18N
        purcat2IdLabel.setPreferredSize(new Dimension(120, 23));

        purcat2IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purcat2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purcat2Id}"), purcat2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat2NameTextField.setEditable(false);
        purcat2NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purcat2NameTextField.setName("deptNameTextField"); // NOI18N
        purcat2NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, ELProperty.create("${text}"), purcat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        purcat2IdLovButton.setTextFieldForValueAtPosition1(purcat2IdTextField);

        // Cascade: the category 1 id becomes the parameter of the category 2 lookup, so the
        // category 2 list depends on the category 1 value entered.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, ELProperty.create("${text}"), purcat2IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel Id:");
        vslIdLabel.setMaximumSize(new Dimension(120, 23));
        vslIdLabel.setMinimumSize(new Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new Dimension(120, 23));

        vslIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        vslIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vslId}"), vslIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        vslNameTextField.setName("deptNameTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, vslIdTextField, ELProperty.create("${text}"), vslNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        // The vessel lookup list id differs from the field name. The chosen value fills
        // vslIdTextField.
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        purcat3IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purcat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat3IdLabel.setText("Purchase Cat3 Id:");
        purcat3IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat3IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat3IdLabel.setName("vslIdLabel"); // NOI18N
        purcat3IdLabel.setPreferredSize(new Dimension(120, 23));

        purcat3IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purcat3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purcat3Id}"), purcat3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat3NameTextField.setEditable(false);
        purcat3NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purcat3NameTextField.setName("deptNameTextField"); // NOI18N
        purcat3NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat3IdTextField, ELProperty.create("${text}"), purcat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        bindingGroup.addBinding(binding);

        purcat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        purcat3IdLovButton.setTextFieldForValueAtPosition1(purcat3IdTextField);

        // Cascade: the category 2 id becomes the parameter of the category 3 lookup, so category 3
        // choices depend on category 2.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, ELProperty.create("${text}"), purcat3IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        markingNameTextField.setName("deptNameTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, markingTextField, ELProperty.create("${text}"), markingNameTextField, BeanProperty.create("text"));
        // Marking description lookup, filtered by home org like the other org-scoped lookups.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
               getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
               getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        // The more-information panel has four rows on each side. The remarks area spans both sides
        // below them.
        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(transportNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                            .addComponent(tradeNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                            .addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                            .addComponent(markingNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(purcat3NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                            .addComponent(purcat2NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                            .addComponent(purcat1NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                            .addComponent(purtypeNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 614, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        moreInformationPanelLayout.setVerticalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The bill-to section. Its name string matches the delivery panel's name.
        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        addrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel"); // NOI18N

        addrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${addrName}"), addrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N

        address1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new Dimension(120, 23));
        address1Label.setMinimumSize(new Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new Dimension(120, 23));

        address1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new Dimension(120, 23));
        stateIdLabel.setMinimumSize(new Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new Dimension(120, 23));

        address2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new Dimension(120, 23));
        address2Label.setMinimumSize(new Dimension(120, 23));
        address2Label.setName("shipAddress3Label"); // NOI18N
        address2Label.setPreferredSize(new Dimension(120, 23));

        address2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address2}"), address2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new Dimension(120, 23));
        countryIdLabel.setMinimumSize(new Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label"); // NOI18N
        countryIdLabel.setPreferredSize(new Dimension(120, 23));

        address3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new Dimension(120, 23));
        address3Label.setMinimumSize(new Dimension(120, 23));
        address3Label.setName("shipCityIdLabel"); // NOI18N
        address3Label.setPreferredSize(new Dimension(120, 23));

        address3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address3}"), address3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new Dimension(120, 23));

        address4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new Dimension(120, 23));
        address4Label.setMinimumSize(new Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel"); // NOI18N
        address4Label.setPreferredSize(new Dimension(120, 23));

        postalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postalcode}"), postalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new Dimension(120, 23));

        address4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address4}"), address4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new Dimension(120, 23));
        faxLabel.setMinimumSize(new Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new Dimension(120, 23));

        faxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fax}"), faxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new Dimension(120, 23));
        phoneLabel.setMinimumSize(new Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new Dimension(120, 23));

        phoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        phoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${phone}"), phoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new Dimension(150, 23));

        // The city name is displayed from the city id text through the EpCity lookup.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // Choosing a city also fills state id (position 2) and country id (position 3), so one
        // pick sets all three bill-to location fields.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);

        // The current state id is the city lookup's parameter, so the city list depends on the
        // state entered first.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), cityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stateIdTextField, ELProperty.create("${text}"), stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        // Choosing a state also fills the country id at position 2.
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);

        // The country id is the state lookup's parameter, giving a country, then state, then city
        // chain. Changing the country alone does not clear the state or city already entered.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), stateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        countryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, countryIdTextField, ELProperty.create("${text}"), countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        zoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        zoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${zoneId}"), zoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, zoneIdTextField, ELProperty.create("${text}"), zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        // The bill-to layout puts address lines and phone on the left, and location ids with
        // names, fax and postal code on the right. Lookup buttons are 23 pixels at the far right.
        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        billAddrInformationPanelLayout.setVerticalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        // The delivery address section mirrors the bill-to section field for field, bound to the
        // d-prefixed record properties.
        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel"); // NOI18N

        daddress1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label"); // NOI18N
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label"); // NOI18N
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel"); // NOI18N
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        dfaxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel"); // NOI18N
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dphoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcityNameTextField.setName("deptNameTextField"); // NOI18N
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // The delivery city lookup fills delivery state and country, like the bill-to city lookup
        // does.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);

        // The delivery state id is the delivery city lookup's parameter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dstateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dstateNameTextField.setName("deptNameTextField"); // NOI18N
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);

        // The delivery country id is the delivery state lookup's parameter, completing the same
        // chain for the delivery address.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcountryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dzoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName1TextField.setName("anaName1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        // The analysis name converter asks its own lookup button which analysis it belongs to.
        // Each of the ten converters must return the button with the same number, or names would
        // be looked up against the wrong analysis.
        binding.setConverter(new AnalysisPostQueryConverter() {
            // Called by the converter to find the button for this slot. It returns
            // anaId1LovButton, which is created earlier in this method, before bind() runs.
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName3TextField.setName("anaName3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // The buttons are configured in the order 1, 3, 5, 7, 9, then 2, 4, 6, 8, 10. Only the set
        // matters, not the order.
        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        // Slot 1 uses analysis GLANAID01. The slot number and the id suffix go together, 1 with 01
        // up to 10 with 10, and the name converters rely on that pairing through the buttons.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Analysis slots 1 to 5 form the left column and 6 to 10 the right column. Rows pair 1
        // with 6, 2 with 7, and so on.
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    )
                .addGap(0, 0, 0))
        );

        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        // The audit date pickers cannot be edited. They only show what the record holds.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // The record property is createDate, while the component names use creat. The EL path must
        // match the Sinvmas property name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key and time stamp are shown read only. The binding is still READ_WRITE, so
        // values set in code would reach the record.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setName("timeStampTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vouPostKey}"), vouPostKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vouPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("timeStampLabel"); // NOI18N

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(124, 124, 124)
                        .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(vouPostKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        // The header stacks the seven section panels top to bottom with 2-pixel gaps. Each panel
        // takes its preferred height, and widths stretch together.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 767, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1122, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header panel scrolls inside scrollPane, which becomes the top half of the split
        // pane.
        scrollPane.setViewportView(headerPanel);

        sinvmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        sinvlinePanel.setName("taxDetailPanel"); // NOI18N
        sinvlinePanel.setPreferredSize(new Dimension(761, 400));
        sinvlinePanel.setRequestFocusEnabled(false);

        // The table starts with no rows and no columns. It shows nothing until a model with
        // columns is put in place.
        sinvlineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sinvlineScrollPane.setViewportView(sinvlineTable);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalStkQtyTextField.setEditable(false);
        // Totals fields are read only with a yellow background, which marks them as computed
        // values rather than inputs.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalLineTotalLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalLineTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineTotalLabel.setText("Total:");

        totalLineTotalTextField.setEditable(false);
        totalLineTotalTextField.setBackground(new Color(255, 255, 0));
        totalLineTotalTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalLineTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalLineTaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalLineTaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineTaxLabel.setText("Tax:");

        totalLineTaxTextField.setEditable(false);
        totalLineTaxTextField.setBackground(new Color(255, 255, 0));
        totalLineTaxTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalLineTaxTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalLineNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalLineNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");

        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setBackground(new Color(255, 255, 0));
        totalLineNetTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalLineNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        getTotalButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        // The button shows only the sigma glyph, with the tooltip "Total". It uses Arial, and the
        // zero margins let the glyph fit the 23 by 23 size.
        getTotalButton.setText("Σ");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new Dimension(23, 23));
        getTotalButton.setMinimumSize(new Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        // Pressing the sigma button recalculates the line totals through
        // getTotalButtonActionPerformed.
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        totalRetailNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new Color(255, 255, 0));
        totalRetailNetTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout sinvlinePanel2Layout = new GroupLayout(sinvlinePanel2);
        sinvlinePanel2.setLayout(sinvlinePanel2Layout);
        // The totals row is right-aligned under the line table. Each label is 75 pixels and each
        // value 90, and the total button sits last.
        sinvlinePanel2Layout.setHorizontalGroup(
            sinvlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sinvlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(sinvlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, sinvlinePanel2Layout.createSequentialGroup()
                .addContainerGap(66, Short.MAX_VALUE)
                .addGroup(sinvlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(sinvlinePanel2Layout.createSequentialGroup()
                        .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(sinvlinePanel2Layout.createSequentialGroup()
                        .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        sinvlinePanel2Layout.setVerticalGroup(
            sinvlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, sinvlinePanel2Layout.createSequentialGroup()
                .addComponent(sinvlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(sinvlineScrollPane, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(sinvlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(sinvlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(sinvlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(sinvlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        GroupLayout sinvlinePanelLayout = new GroupLayout(sinvlinePanel);
        sinvlinePanel.setLayout(sinvlinePanelLayout);
        sinvlinePanelLayout.setHorizontalGroup(
            sinvlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(sinvlinePanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        sinvlinePanelLayout.setVerticalGroup(
            sinvlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(sinvlinePanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Tab order is Line, LineKit, Ref, Tax, Offset, Cost Distribution, Assortment, Other
        // Transaction. Anything that addresses tabs by index depends on this order.
        tabbedPane.addTab("Line", sinvlinePanel);

        sinvlineKitPanel.setName("taxDetailPanel"); // NOI18N
        sinvlineKitPanel.setPreferredSize(new Dimension(761, 400));
        sinvlineKitPanel.setRequestFocusEnabled(false);

        sinvlineKitTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sinvlineKitScrollPane.setViewportView(sinvlineKitTable);

        GroupLayout sinvlineKitPanelLayout = new GroupLayout(sinvlineKitPanel);
        sinvlineKitPanel.setLayout(sinvlineKitPanelLayout);
        sinvlineKitPanelLayout.setHorizontalGroup(
            sinvlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sinvlineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(sinvlineKitScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        sinvlineKitPanelLayout.setVerticalGroup(
            sinvlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvlineKitPanelLayout.createSequentialGroup()
                .addComponent(sinvlineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sinvlineKitScrollPane, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        tabbedPane.addTab("LineKit", sinvlineKitPanel);

        sinvrefTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sinvrefScrollPane.setViewportView(sinvrefTable);

        GroupLayout sinvrefPanelLayout = new GroupLayout(sinvrefPanel);
        sinvrefPanel.setLayout(sinvrefPanelLayout);
        sinvrefPanelLayout.setHorizontalGroup(
            sinvrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sinvrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(sinvrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        sinvrefPanelLayout.setVerticalGroup(
            sinvrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvrefPanelLayout.createSequentialGroup()
                .addComponent(sinvrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sinvrefScrollPane, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", sinvrefPanel);

        sinvtaxTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sinvtaxScrollPane.setViewportView(sinvtaxTable);

        GroupLayout sinvtaxPanelLayout = new GroupLayout(sinvtaxPanel);
        sinvtaxPanel.setLayout(sinvtaxPanelLayout);
        sinvtaxPanelLayout.setHorizontalGroup(
            sinvtaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sinvtaxEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(sinvtaxScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        sinvtaxPanelLayout.setVerticalGroup(
            sinvtaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvtaxPanelLayout.createSequentialGroup()
                .addComponent(sinvtaxEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sinvtaxScrollPane, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Tax", sinvtaxPanel);

        sinvclrTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sinvclrScrollPane.setViewportView(sinvclrTable);

        totalCurrAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // The open-amount totals for offsets appear in the currency amount and the base amount.
        totalCurrAmtLabel.setText("Total Clr Curr Open Amt:");

        totalCurrAmtTextField.setEditable(false);
        totalCurrAmtTextField.setBackground(new Color(255, 255, 0));
        totalCurrAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Clr Open Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new Color(255, 255, 0));
        totalAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        transferButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transferButton.setText("Transfer from open");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        // The "Transfer from open" button is wired to transferButtonActionPerformed.
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        GroupLayout sinvclrPanelLayout = new GroupLayout(sinvclrPanel);
        sinvclrPanel.setLayout(sinvclrPanelLayout);
        sinvclrPanelLayout.setHorizontalGroup(
            sinvclrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sinvclrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(sinvclrScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, sinvclrPanelLayout.createSequentialGroup()
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 147, Short.MAX_VALUE)
                .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
        );
        sinvclrPanelLayout.setVerticalGroup(
            sinvclrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvclrPanelLayout.createSequentialGroup()
                .addComponent(sinvclrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sinvclrScrollPane, GroupLayout.DEFAULT_SIZE, 372, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(sinvclrPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Offset", sinvclrPanel);

        sinvgrTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sinvgrScrollPane.setViewportView(sinvgrTable);

        transferGrButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transferGrButton.setText("Transfer from GR");
        transferGrButton.setMaximumSize(new Dimension(100, 23));
        transferGrButton.setMinimumSize(new Dimension(100, 23));
        transferGrButton.setPreferredSize(new Dimension(100, 23));
        // The "Transfer from GR" button is wired to transferGrButtonActionPerformed.
        transferGrButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferGrButtonActionPerformed(evt);
            }
        });

        GroupLayout sinvgrPanelLayout = new GroupLayout(sinvgrPanel);
        sinvgrPanel.setLayout(sinvgrPanelLayout);
        sinvgrPanelLayout.setHorizontalGroup(
            sinvgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sinvgrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(sinvgrScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(sinvgrPanelLayout.createSequentialGroup()
                .addComponent(transferGrButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(629, Short.MAX_VALUE))
        );
        sinvgrPanelLayout.setVerticalGroup(
            sinvgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvgrPanelLayout.createSequentialGroup()
                .addComponent(sinvgrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sinvgrScrollPane, GroupLayout.DEFAULT_SIZE, 372, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(transferGrButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Cost Distribution", sinvgrPanel);

        assortmentTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assortmentScrollPane.setViewportView(assortmentTable);

        GroupLayout assortmentPanelLayout = new GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
            assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        sinvotherTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sinvotherScrollPane.setViewportView(sinvotherTable);

        totalDrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalDrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDrLabel.setText("Total Dr:");

        totalDrTextField.setEditable(false);
        totalDrTextField.setBackground(new Color(255, 255, 0));
        totalDrTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalDrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCrLabel.setText("Total Cr:");

        totalCrTextField.setEditable(false);
        totalCrTextField.setBackground(new Color(255, 255, 0));
        totalCrTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalSubstractLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalSubstractLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // Shows total debit minus total credit for the other-transaction lines.
        totalSubstractLabel.setText("Total(Dr-Cr):");

        totalSubstractTextField.setEditable(false);
        totalSubstractTextField.setBackground(new Color(255, 255, 0));
        totalSubstractTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalSubstractTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout sinvotherPanelLayout = new GroupLayout(sinvotherPanel);
        sinvotherPanel.setLayout(sinvotherPanelLayout);
        sinvotherPanelLayout.setHorizontalGroup(
            sinvotherPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sinvotherEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(sinvotherScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, sinvotherPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalDrLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalDrTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCrLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCrTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalSubstractLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalSubstractTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
        );
        sinvotherPanelLayout.setVerticalGroup(
            sinvotherPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvotherPanelLayout.createSequentialGroup()
                .addComponent(sinvotherEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(sinvotherScrollPane, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(sinvotherPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalCrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSubstractTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSubstractLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        tabbedPane.addTab("Other Transaction", sinvotherPanel);

        // For a vertical split, the right component is the bottom pane, so the tabs sit under the
        // header.
        sinvmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // Both the function menu and the batch menu get the document status, like the toolbar, so
        // all three can respond to it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);

        // The menu bar belongs to this internal frame, not to the desktop window.
        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds only the navigation toolbar and the split pane. The toolbar keeps
        // its preferred height and the split pane takes the remaining space.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(sinvmasSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sinvmasSplitPane, GroupLayout.DEFAULT_SIZE, 689, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every collected binding at once. It must stay last: a binding added after this
        // call is never bound, and components created after it would not be synced.
        bindingGroup.bind();
    }

    /**
     * Close handler. Because the default close operation does nothing, the frame's exit happens
     * only through this call.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // onlineDocumentHeaderModule is not assigned anywhere in this method. It must be set
        // before the user can close the frame, or this call throws.
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Sigma button handler. It recalculates the totals, passing true as the first argument and
     * false as the second.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals(true, false);
    }

    /**
     * Button handler that delegates the transfer-from-open action.
     */
    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    /**
     * Button handler that delegates the transfer-from-GR action.
     */
    private void transferGrButtonActionPerformed(ActionEvent evt) {
        doTransferGrButtonActionPerformed();
    }
}
