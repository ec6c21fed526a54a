package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.sinvn.internal.SinvclrRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvlineRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvotherRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class SINVN extends JInternalFrame implements EpbApplication {

	private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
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
    



}
