package com.solrolin.app.pkln.ui;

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
import javax.swing.JInternalFrame;

import com.solrolin.app.pkln.internal.PkllineRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import javax.swing.JCheckBox;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.pst.entity.Pklline;
import com.bririren.pst.entity.Pklmas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import javax.swing.JButton;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.bririren.pst.entity.CustomerAddr;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbdtm.engine.Engine;
import java.awt.Dimension;
import java.io.File;
import java.sql.Connection;
import javax.swing.JDialog;
import javax.swing.JFrame;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
/**
 * Internal frame that is itself the application view; getApplicationView returns this frame.
 */
public class PKLN extends JInternalFrame implements EpbApplication {
    private final Map<String, Object> parameterMap = new HashMap<>();
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "No such pluId:";
    public static final String MSG_ID_6 = "Synch failed";

    @Override
    public String getAppCode() {
        return "PKLN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        EpbApplicationUtility.copyApplicationHomeVariable(ahv, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> inputParameterMap) {
        // only keys registered in preInit are accepted
        for (String key : inputParameterMap.keySet()) {
            // Unregistered keys are dropped silently; since every value is put with the same key,
            // later calls overwrite earlier ones and a null value replaces a stored one.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, inputParameterMap.get(key));
            }
        }
        // Runs after every call, even when no key matched or the input map is empty.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs.
        return null;
    }


    private void preInit(ApplicationHomeVariable ahv) {
        try {
            // With no home variable supplied, org, location, charset and user come from the shared
            // session objects.
            if (ahv == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                // The caller's home variable is copied, then the app code is replaced with this
                // application's own code.
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
                applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Registering these keys with null is what lets setParameters accept them, so this
            // must run before parameters are set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * One shared instance serves LOC_NAME in the line table and the UOM and STKATTR name columns
     * in the detail table, so any state it holds is shared across both tables.
     */
    private final PkllineRenderingConvertor pkllineRenderingConvertor = new PkllineRenderingConvertor();
    
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public JTextField ccToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    
    /**
     * Groups the header input components so their editable state can be handled through one bean;
     * it is filled in postInit, and a component missing from that list is not reached through it.
     */
    private BooleanBean componentEditable;
    
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custRefTextField;
    
    public GeneralLovButton customerAddrLovButton;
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
    
    public JTextField faxTextField;
    public JCheckBox genDocFlgCheckBox;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    
    public JTextField ourRefTextField;
    public JTextField phoneTextField;
    
    public JTabbedPane pkldtlTabbedPane;
    
    public JTable pkldtlTable;
    
    public JSplitPane pkllineSplitPane;
    public JTable pkllineTable;
    
    public JSplitPane pklmasSplitPane;
    
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    
    public JTextArea remarkTextArea;
    public GeneralLovButton salescat1IdLovButton;
    public JTextField salescat1IdTextField;
    
    public GeneralLovButton salescat2IdLovButton;
    public JTextField salescat2IdTextField;
    
    public GeneralLovButton salescat3IdLovButton;
    public JTextField salescat3IdTextField;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextFiel;
    public JTextField totalChargeTextField;
    public JTextField totalGrossWtTextField;
    public JTextField totalNetWtTextField;
    
    public JTextField totalvolumnTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
   
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    
    public JTextField vFromTextField;
    public JTextField vToTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
  
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    
    /**
     * Passed to the script generation function in postInit, so it must already hold the form's
     * bindings by the time postInit runs.
     */
    private BindingGroup bindingGroup;

    /**
     * Finishes setup after the components exist: it scopes lookups, registers editable components,
     * installs table models and renderers, then runs the remaining setup steps in a fixed order.
     * Any failure stops the rest of the sequence and is reported instead of thrown.
     */
    private void postInit() {
        try {
            // Each LOV button gets the same home charset, location id and organisation id, so its
            // lookups are scoped to the home context. A new LOV button needs the same three calls
            // here, or it runs without that scoping.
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
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            

            // adding components to boolean bean
            componentEditable.addComponent(addrNameTextField);
            // Every header field, LOV button, the date picker, the currency combo box and the
            // checkbox is registered so they change editable state together. The table components
            // are not in this list.
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(attnToTextField);            
            componentEditable.addComponent(vFromTextField);            
            componentEditable.addComponent(vToTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custRefTextField);
            componentEditable.addComponent(customerAddrLovButton);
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
            componentEditable.addComponent(empIdLovButton2);
            componentEditable.addComponent(empIdTextField2);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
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
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(vToTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);   
            componentEditable.addComponent(totalGrossWtTextField);
            componentEditable.addComponent(totalNetWtTextField);            
            componentEditable.addComponent(totalvolumnTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextFiel);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(totalChargeTextField);   
            componentEditable.addComponent(genDocFlgCheckBox);
            
            // The casts to EpbTableModel below depend on each table already holding that model
            // type, so both tables are switched here before their models are read. Moving this
            // after the casts would make them fail.
            EpbTableModel.intrudeTableWithOfflineDataModel(pkllineTable);            
            EpbTableModel.intrudeTableWithOfflineDataModel(pkldtlTable);
            
            // Each formatter is built once and reused for every column that needs that format,
            // across both tables, so a change to one instance affects all of those columns.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            
            // Setup rendering convertors for PKLLINE table
            {
                // Convertors are keyed by column name. A name that does not match a column of this
                // model leaves that column without a convertor.
                EpbTableModel pkllineTableEpbTableModel = (EpbTableModel) pkllineTable.getModel();
                // Weight UOM codes are shown through the SOLINE UNIT_WEIGHT_UOM system constant,
                // the same mapping the detail table uses for its UNIT_WEIGHT_UOM column.
                pkllineTableEpbTableModel.registerRenderingConvertor("WT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
                // Start and end times share one date-time formatter.
                pkllineTableEpbTableModel.registerRenderingConvertor("PKL_START_TIME", dateTimeFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("PKL_END_TIME", dateTimeFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("GROSS_WT", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MEASURE_L", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MEASURE_W", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MEASURE_H", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);                
                pkllineTableEpbTableModel.registerRenderingConvertor("NET_WT", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("CHARGE_AMT", amountFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("LINE_TOTAL_QTY", quantityFormattingRenderingConvertor);
                // The location name is rendered by the application's own convertor rather than by
                // one of the shared formatters.
                pkllineTableEpbTableModel.registerRenderingConvertor("LOC_NAME", pkllineRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("TRUCKNOTE_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("TRUCKNOTE_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                // Called only after all convertors for this model are registered; the detail table
                // follows the same order.
                registerParameters(pkllineTableEpbTableModel);
            }
            
            // Setup rendering convertors for PKLDTL table
            {
                EpbTableModel pkldtlTableEpbTableModel = (EpbTableModel) pkldtlTable.getModel();
                // Line type codes are shown through the SOLINE LINE_TYPE system constant.
                pkldtlTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
                pkldtlTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("ITEM_NO", lineNumberFormattingRenderingConvertor);
                // UOM_QTY, STK_QTY and PACK_QTY use the quantity format, and UOM_RATIO uses the
                // UOM rate format.
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                registerParameters(pkldtlTableEpbTableModel);
            }
            
            // The title is taken from the home variables, so it reflects the current application
            // context.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // The script generation function is attached using the binding group, so bindings must
            // already be set up before this point.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // The order matters. Triggers, UI customisation, modules and editors are set up first,
            // then the user's UI properties are applied to the result, and input verifiers are
            // installed last.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // User-specific UI properties are keyed by the home user id and applied after the
            // earlier setup steps, so they act on components as those steps left them.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            
            // Both split panes are customised after the other setup. The mapping from the line
            // split pane links each original child component to the panel that replaces it.
            EpbApplicationUtility.customizeSplitPane(pklmasSplitPane);
            // The detail tab pane's replacement panel is looked up in the mapping and cast to
            // SplitPaneComponentReplacingPanel, then shrunk. If the mapping has no entry for
            // pkldtlTabbedPane, the lookup gives null and the call throws; that throw is caught
            // below.
            java.util.Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(pkllineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(pkldtlTabbedPane)).shrink();
        } catch (Throwable throwable) {
            // Catching Throwable means errors as well as exceptions are logged at the global level
            // and shown to the user rather than propagated. Any step after the failing one is
            // skipped, so the frame can be left only partly set up.
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String docdateSysSetting = "N";

    private OnlineCascadingModule pkllineOnlineCascadingModule;
    private OnlineCascadingModule pkldtlOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    private Pklmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar pkldtlEpbTableToolBar;
    public EpbTableToolBar pkllineEpbTableToolBar;



    private void postSetParameters() {
        try {
            // Each parameter is optional: a missing REC_KEY means a new document is started, and a
            // missing EDITABLE means the record opens read-only.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // When no REC_KEY_LIST is supplied, a fresh list is built here, so adding to it below
            // never changes a list held by the caller.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // The navigation toolbar always needs at least one key, so a lone REC_KEY becomes a
            // one-element list. If REC_KEY is also missing, the list holds a single null, and the
            // record is still opened with doNew below.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed as a string. When the record cannot be synched, the user sees
                // MSG_ID_6 and the screen falls back to a blank new document instead of showing
                // stale data.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            PKLN.class.getSimpleName(),
                            "MSG_ID_6",
                            "Synch failed",
                            null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    // Returning here skips afterHeaderInitFinish, so that step only runs for a
                    // record that has been loaded.
                    return;
                }

                if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }

                // This runs only after doEdit or doView has put the header into its final state,
                // so it sees the loaded record.
                afterHeaderInitFinish();
            }
        } catch (Throwable throwable) {
            // Any failure is both logged and shown to the user. The finally block still moves
            // focus, so the frame stays usable.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Assign factual focus
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
    }

    private void customizeUI() {
        try {
            // Show extension menu items
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);

            // Adjust general extension menu items
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.specialNoteMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // Adding print button on sub toolbar
            JButton printDocumentButton = EpbApplicationUtility.getPrintDocumentButton();
            pkllineEpbTableToolBar.addFunctionButton(printDocumentButton);
            printDocumentButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doPrintLine();
                }
            });
            
            
            
             /**
              * start of check setting for document date
              */
             docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
             
             // A missing DOCDATE setting is treated as "N". Later code compares this value with
             // equals("Y"), so it must never be null.
             docdateSysSetting =  docdateSysSetting == null ? "N": docdateSysSetting;
             /**
              * end of check setting for document date
              */
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupModules() {
        try {
            // The table name given here ties each module to its table model. Each callback hands
            // straight back to a PKLN method, so the logic for each table stays in this class.
            pkllineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) pkllineTable.getModel(), pkllineEpbTableToolBar, applicationHomeVariable, "PKLLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PKLN.this.doFactualQueryForPklline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualNewColumnToValueMappingForPklline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualEditableColumnsForPklline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PKLN.this.doColumnUpdatedForPklline(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // PKLDTL rows are sub-lines of the selected PKLLINE row, and they are refreshed
            // through the audience link below.
            pkldtlOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) pkldtlTable.getModel(), pkldtlEpbTableToolBar, applicationHomeVariable, "PKLDTL") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PKLN.this.doFactualQueryForPkldtl(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualNewColumnToValueMappingForPkldtl(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualEditableColumnsForPkldtl(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PKLN.this.doColumnUpdatedForPkldtl(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Registering pkldtl as an audience of pklline makes detail rows follow the selected
            // line. Without it, the detail table would not refresh when the line selection
            // changes.
            pkllineOnlineCascadingModule.addAudience(pkldtlOnlineCascadingModule);

            // Only the line module is handed to the header module. The detail module is reached
            // through the line module's audience link, so it must not be listed here as well.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{pkllineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return PKLN.this.getFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // clean up
                    PKLN.this.cleanUp();
                    // Clean-up runs before dispose, so the convertor and the table models are
                    // released while the frame still exists.
                    PKLN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Pklline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // The entities are built from the rows currently in the table model, so lines
                    // that have been edited but not saved are included.
                    EpbTableModel epbTableModel = (EpbTableModel) pkllineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Pklline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.SALES;
                }

                @Override
                public Class getFactualDocumentSubLineItemEntityClass() {
                    return Pkldtl.class;
                }

                @Override
                public String getFactualTransferAppCode() {
                    return "TRANSPKL";
                }

                @Override
                public TransferType getFactualTransferType() {
                    return TransferType.DIRECTION_TRANSFER;
                }

                @Override
                public void rollStateMachine(State state) {
                    // The base state change must run first. The adjustments below override what it
                    // has just set on the components.
                    super.rollStateMachine(state);
                    
                    // With DOCDATE set to "Y", the document date is locked while editing once the
                    // document already has an ID. A document with no ID yet can still have its
                    // date edited.
                    if(docdateSysSetting.equals("Y") && (OnlineDocumentHeaderModule.State.EDITING.equals(state))){
                        String docId = docIdTextField.getText();
                        if(docId != null && docId.trim().length() > 0)
                        docDateDatePicker.setEditable(false);
                    }
                    
                    // When the header carries a location, it becomes the application's home
                    // location and the frame title is refreshed. A null or empty location leaves
                    // both unchanged.
                    if(componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(PKLN.this, applicationHomeVariable);
                    }
                }

                @Override
                public List getFactualDocumentSubLineItemEntityInstanceList() {
                    // All detail rows for the document are read from the database in REC_KEY
                    // order, not from the detail table model.
                    BigDecimal mainRecKey = componentBindingSource.getRecKey();
                    List<Pkldtl> pkldtls = (List<Pkldtl>) EpbApplicationUtility.getEntityBeanResultList(
                            Pkldtl.class,
                            "SELECT * FROM PKLDTL WHERE MAIN_REC_KEY = ? ORDER BY REC_KEY ",
                            Arrays.asList(new Object[]{mainRecKey}));
                    return pkldtls;
                }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    try {
                        Map lineItemToSubLineItemsMapping = new HashMap<>();
                        List pkllines = new ArrayList<>();
                        EpbTableModel epbTableModel = (EpbTableModel) pkllineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Pklline.class, metaData, dataVector);
                        pkllines.addAll(entityInstanceList);
                        // Each line is mapped to its detail rows by querying on the document key
                        // together with the line's own REC_KEY. The line key is converted to
                        // BigInteger to match the type of mainRecKey.
                        for (Object pklline : pkllines) {
                            BigInteger mainRecKey = ((Pklline) pklline).getMainRecKey();
                            // A line that has never been saved has a null REC_KEY, so its query is
                            // run with a null MAS_REC_KEY.
                            BigInteger masRecKey = ((Pklline) pklline).getRecKey() == null ? null : ((Pklline) pklline).getRecKey().toBigInteger();
                            List<Pkldtl> pkldtls = (List<Pkldtl>) EpbApplicationUtility.getEntityBeanResultList(
                                    Pkldtl.class,
                                    "SELECT * FROM PKLDTL WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ",
                                    Arrays.asList(new Object[]{mainRecKey, masRecKey}));
                            // If any query returns null, the whole mapping is dropped and an empty
                            // map is returned, not a partial one.
                            if (pkldtls == null) {
                                return Collections.EMPTY_MAP;
                            }
                            lineItemToSubLineItemsMapping.put(pklline, pkldtls);
                        }
                        return lineItemToSubLineItemsMapping;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // On an exception the user is shown the error, and the caller receives an
                        // empty map instead of the exception.
                        return Collections.EMPTY_MAP;
                    }
                }

                @Override
                public boolean doTransfer() {
                    Boolean transferRusult =super.doTransfer();
                    
                    return transferRusult;
                }
            };

            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                // Printing is triggered automatically after each successful post through this
                // hook.
                @Override
                public void afterPost() {
                    PKLN.this.autoPrintAfterPosted();
                }
            };

            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These five home values are registered with the table model as named parameters.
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

    private void setupEditors() {
        try {
            EpbTableModel pkldtlEpbTableModel = (EpbTableModel) pkldtlTable.getModel();
            // The detail columns reuse the SOLINE system constants for line type and weight unit.
            pkldtlEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SOLINE", "LINE_TYPE", applicationHomeVariable));
            pkldtlEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            pkldtlEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALE", applicationHomeVariable));
            pkldtlEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASSALESINPUT", applicationHomeVariable));
            // The UOM and STKATTR1 to STKATTR2 lookups depend on the row's STK_ID value, and
            // STKATTR3 to STKATTR5 depend on their matching attribute-ID columns. Those columns
            // need values in the row for the lists to work.
            pkldtlEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            pkldtlEpbTableModel.registerEditorComponent("PUR_UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));

            EpbTableModel pkllineEpbTableModel = (EpbTableModel) pkllineTable.getModel();
            // WT_UOM on the line table uses the same SOLINE UNIT_WEIGHT_UOM constants as the
            // detail column UNIT_WEIGHT_UOM.
            pkllineEpbTableModel.registerEditorComponent("WT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));

            // Carton values are not restricted to the list
            GeneralLovTextField generalLovTextField = new GeneralLovTextField("WHPACKAGE", applicationHomeVariable);
            // Because list validation is turned off, a carton value typed by the user that is not
            // in WHPACKAGE is kept.
            generalLovTextField.setValidateFromListNeeded(false);
            pkllineEpbTableModel.registerEditorComponent("CARTON", generalLovTextField);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        try {
            // The convertor is closed first. If it throws, the catch block is reached and the
            // table models are not cleaned up.
            this.pkllineRenderingConvertor.close();
            ((EpbTableModel) this.pkllineTable.getModel()).cleanUp();
            ((EpbTableModel) this.pkldtlTable.getModel()).cleanUp();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This handles a single edited cell on a packing line row. CARTON pulls the dimensions and
     * volume from the package master, and any measure change recomputes the volume. Errors are
     * logged and shown to the user rather than thrown.
     */
    private void doColumnUpdatedForPklline(int row, String columnName, Object changingValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel EPBTABLEMODEL_PKLINE_TABLE = (EpbTableModel) pkllineTable.getModel();
            // The edits go into a copy of the row map, and only setRow pushes them to the table. A
            // branch that never calls setRow leaves the row untouched.
            final Map<String, Object> COLUMNNAME_TO_VALUE_MAPPING_PKLINE = new HashMap<String, Object>(currentColumnToValueMapping);
            
            if ("CARTON".equals(columnName)){
                // A missing carton becomes an empty string, so the lookup below runs only for a
                // non-blank package id.
                String cartonId = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("CARTON") == null ? "" : COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("CARTON").toString();
                if (cartonId != null && ! "".equals(cartonId.trim())){
                    final String SQL = "SELECT * FROM WHPACKAGE WHERE WHPACKAGE_ID = ?" ;
                    Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(Whpackage.class, SQL,  Arrays.asList(new Object[]{cartonId}));

                    // If no package matches, the row is not written back, and the measures and
                    // volume keep their old values.
                    if (whpackage != null){
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("MEASURE_L", whpackage.getPackL());
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("MEASURE_H", whpackage.getPackH());
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("MEASURE_W", whpackage.getPackW());
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", whpackage.getVolumn());
                        EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
                    }                
                }          
            }else if ("MEASURE_L".equals(columnName)){
                // A measure counts only when its cell already holds a BigDecimal; any other value,
                // including null or text, makes it zero, so the volume becomes zero. Commas are
                // stripped before parsing, so a value whose text reads 1,200 parses as 1200.
                final BigDecimal L = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal H = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal W = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                
                // Volume is length times height times width, e.g. 10 x 20 x 30 gives 6000. It is
                // formatted with the shared line number format and parsed back, so the stored
                // value carries that format's rounding.
                final BigDecimal volume = L.multiply(H).multiply(W);
                // The formatted text is parsed without stripping commas, unlike the measures
                // above, so a volume the format prints with a grouping separator will fail to
                // parse. The exception is then caught below and shown to the user.
                COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(volume))); 
                EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
            }else if ("MEASURE_H".equals(columnName)){
                // This branch does the same work as the MEASURE_L branch, so the volume is
                // recomputed from all three measures whichever one changed.
                final BigDecimal L = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal H = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal W = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W").toString().replaceAll(",", "")) : new BigDecimal("0"); 

                final BigDecimal volume = L.multiply(H).multiply(W);
                COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(volume))); 
                EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
            }else if ("MEASURE_W".equals(columnName)){
                // This branch also repeats the MEASURE_L calculation. Any change to the volume
                // rule has to be made in all three branches.
                final BigDecimal L = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal H = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal W = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W").toString().replaceAll(",", "")) : new BigDecimal("0"); 

                final BigDecimal volume = L.multiply(H).multiply(W);
                COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(volume))); 
                EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This resolves the detail table's model and hands it to the overload below, which lets that
     * logic run against any EpbTableModel.
     */
    private void doColumnUpdatedForPkldtl(int row, String columnName, Object changingValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel EPBTABLEMODEL_PKLDTL_TABLE = (EpbTableModel) pkldtlTable.getModel();
            doColumnUpdatedForPkldtl(row, columnName, changingValue, currentColumnToValueMapping, EPBTABLEMODEL_PKLDTL_TABLE);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This applies the side effects of editing one column on a detail row. It works on a copy of
     * the row map and writes the copy back with setRow, and other columns are ignored.
     */
    private void doColumnUpdatedForPkldtl(int row, String columnName, Object changingValue, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            final Map<String, Object> COLUMNNAME_TO_VALUE_MAPPING = new HashMap<String, Object>(currentColumnToValueMapping);
            
            // Changing the line type resets every item-related field. Quantities and the ratio go
            // back to 1, weight and volume go to 0, and the attributes are cleared, so no leftover
            // item data remains for the new type.
            if ("LINE_TYPE".equals(columnName)) {
                COLUMNNAME_TO_VALUE_MAPPING.put("PLU_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("MODEL", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("NAME", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT_UOM", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_QTY", new BigDecimal("1"));
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", new BigDecimal("1"));
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", new BigDecimal("1"));
                COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT", new BigDecimal("0"));
                COLUMNNAME_TO_VALUE_MAPPING.put("VOLUMN", new BigDecimal("0"));
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", null);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STK_ID".equals(columnName)) {
                // NAME is filled with the typed value first, in case the lookup below uses it. It
                // is overwritten whichever way the lookup goes.
                COLUMNNAME_TO_VALUE_MAPPING.put("NAME", changingValue);
                final Stkmas STKMAS = getStkmas(COLUMNNAME_TO_VALUE_MAPPING);
                // When no stock item matches, the line becomes type "M" and the item-derived
                // fields are blanked. MODEL, UOM and the quantities are not reset here.
                if (STKMAS == null || STKMAS.getStkId() == null || "".equals(STKMAS.getStkId())) {
                    COLUMNNAME_TO_VALUE_MAPPING.put("LINE_TYPE", "M");
                    COLUMNNAME_TO_VALUE_MAPPING.put("NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("PLU_ID", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_NAME", "");
                } else {
                    COLUMNNAME_TO_VALUE_MAPPING.put("NAME", STKMAS.getName());
                    // getLineType is called with no null check, so an item with no line type
                    // throws here, and the whole edit is abandoned by the catch below.
                    COLUMNNAME_TO_VALUE_MAPPING.put("LINE_TYPE", STKMAS.getLineType().toString());
                    COLUMNNAME_TO_VALUE_MAPPING.put("MODEL", STKMAS.getModel());
                    COLUMNNAME_TO_VALUE_MAPPING.put("PLU_ID", STKMAS.getStkId());
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", ""); 
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", STKMAS.getStkattr1Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", STKMAS.getStkattr2Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", STKMAS.getStkattr3Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", STKMAS.getStkattr4Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", STKMAS.getStkattr5Id());
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT", STKMAS.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(STKMAS.getUnitWeight()).replaceAll(",", "")));
                    COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT_UOM", STKMAS.getUnitWeightUom());
                    COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID", STKMAS.getUomId());
                    COLUMNNAME_TO_VALUE_MAPPING.put("VOLUMN", STKMAS.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(STKMAS.getVolumn()).replaceAll(",", "")));
                    COLUMNNAME_TO_VALUE_MAPPING.put("PACK_QTY", STKMAS.getPackQty() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(STKMAS.getPackQty()).replaceAll(",", "")));
                    
                    // When a sales UOM is set it becomes the line's UOM, and the ratio is looked
                    // up from the base UOM to the sales UOM. Without one, the base UOM is used and
                    // the existing ratio is kept.
                    if (STKMAS.getSuomId() != null && ! "".equals(STKMAS.getSuomId())) {                        
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM", STKMAS.getSuomId());
                        final String ORG_ID = applicationHomeVariable.getHomeOrgId();
                        final String STK_ID = STKMAS.getStkId();
                        final String UOM_ID = STKMAS.getUomId();
                        final String TO_UOM = STKMAS.getSuomId();
                        
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(STKMAS.getSuomId())); 
                        final BigDecimal UOM_RATIO = EpbCommonQueryUtility.getUomRatio(ORG_ID,STK_ID,UOM_ID,TO_UOM);
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO); 
                        // The result of getStkQty is discarded here, so STK_QTY is written only if
                        // getStkQty updates the map itself.
                        getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                    } else {
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM", STKMAS.getUomId()); 
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(STKMAS.getUomId())); 
                    }
                } 
                
                // The attribute names are looked up again after either branch, so they match the
                // IDs now in the map, even the blanked ones.
                getStkattr1Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr2Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr3Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr4Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr5Name(COLUMNNAME_TO_VALUE_MAPPING);
                
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);

                // This runs after setRow, so any further lookups see the row as already updated.
                bringUpRelatedInformationForDocumentDtl(COLUMNNAME_TO_VALUE_MAPPING, epbTableModel);
            } else if ("UOM".equals(columnName)) {
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", changingValue);
                // Choosing a new UOM resets the ratio to its default, and the stock quantity is
                // then derived from it. The ratio has to be set first, because getStkQty reads it
                // from the map.
                final BigDecimal UOM_RATIO = getDefaultUomRatio(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO);
                final BigDecimal STK_QTY = getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", STK_QTY);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("UOM_QTY".equals(columnName)) {
                final BigDecimal STK_QTY = getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", STK_QTY);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("UOM_RATIO".equals(columnName)) {
                final BigDecimal STK_QTY = getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", STK_QTY);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STK_QTY".equals(columnName)) {
                // Editing the stock quantity changes the ratio rather than the UOM quantity, which
                // keeps the three values consistent.
                final BigDecimal UOM_RATIO = getUomRatio(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("PLU_ID".equals(columnName)) {
                // A non-string PLU_ID value would throw a ClassCastException here, which the catch
                // below handles.
                final String plu_id = COLUMNNAME_TO_VALUE_MAPPING.get("PLU_ID") == null ? "" : (String) COLUMNNAME_TO_VALUE_MAPPING.get("PLU_ID");

                if(!"".equals(plu_id))
                {
                    System.out.println("----------plu id:" +plu_id );
                  
                   // The flag passed to the PLU lookup is the inverse of the attrValidate setting:
                   // "N" when the setting is "Y", and "Y" otherwise, including when the setting is
                   // unset.
                   String check = "Y".equals(EpbCommonQueryUtility.getSetting("attrValidate")) ? "N" : "Y";
                   System.out.println("----------set flg:" +check );
                   
                   PluBean pluBean = new PluBean();
                   pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), plu_id, check);
                    
                   // When no PLU resolves to a stock id, the row is still written back with only
                   // the attribute names refreshed, and the typed PLU_ID is kept.
                   if(pluBean != null && pluBean.getStkId() != null && ! "".equals(pluBean.getStkId())){ 
                       
                     // The DiscFormat setting is read but its value is not used.
                     EpbCommonQueryUtility.getSetting("DiscFormat");
                     
                     COLUMNNAME_TO_VALUE_MAPPING.put("LINE_TYPE", pluBean.getLineType().toString());
                     COLUMNNAME_TO_VALUE_MAPPING.put("MODEL", pluBean.getModel());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STK_ID", pluBean.getStkId());
                     
                     COLUMNNAME_TO_VALUE_MAPPING.put("NAME", pluBean.getName());
                     
                     
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", pluBean.getStkattr1()); 
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", pluBean.getStkattr2());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", pluBean.getStkattr3());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", pluBean.getStkattr4());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", pluBean.getStkattr5());
                    
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", pluBean.getStkattr1Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", pluBean.getStkattr2Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", pluBean.getStkattr3Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", pluBean.getStkattr4Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", pluBean.getStkattr5Id());
                    
                     COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                     COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                     COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID", pluBean.getUomId());
                     COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID_NAME", getUomName(pluBean.getUomId())); 
                     COLUMNNAME_TO_VALUE_MAPPING.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
                     // PACK_QTY is always 0 on a PLU entry, while an STK_ID entry takes it from
                     // the stock master.
                     COLUMNNAME_TO_VALUE_MAPPING.put("PACK_QTY",  new BigDecimal("0"));
                    
                     if (pluBean.getSuomId() != null && ! "".equals(pluBean.getSuomId())) {                        
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM", pluBean.getSuomId());
                         final String ORG_ID = applicationHomeVariable.getHomeOrgId();
                         final String STK_ID = pluBean.getStkId();
                         final String UOM_ID = pluBean.getUomId();
                         final String TO_UOM = pluBean.getSuomId();
                        
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(pluBean.getSuomId())); 
                         final BigDecimal UOM_RATIO = EpbCommonQueryUtility.getUomRatio(ORG_ID,STK_ID,UOM_ID,TO_UOM);
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO); 
                         getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                     } else {
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM", pluBean.getUomId());
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(pluBean.getUomId())); 
                     }
                    }  
               }

                
                getStkattr1Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr2Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr3Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr4Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr5Name(COLUMNNAME_TO_VALUE_MAPPING);

                
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);

                bringUpRelatedInformationForDocumentDtl(COLUMNNAME_TO_VALUE_MAPPING, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                getStkattr1Name(COLUMNNAME_TO_VALUE_MAPPING);
                 epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * This loads the packing lines for the selected header. It does nothing unless the header's
     * REC_KEY is a BigDecimal. The table is cleared before the SQL is built, so a null SQL leaves
     * it empty.
     */
    private void doFactualQueryForPklline(Map<String, Object> referenceColumnToValueMapping) {
                
        try {
            final BigDecimal MAS_REC_KEY = referenceColumnToValueMapping == null ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (MAS_REC_KEY == null) {
                return;
            }

            final EpbTableModel EPBTABLEMODEL = (EpbTableModel) pkllineTable.getModel();
            EPBTABLEMODEL.cleanUp();

            // LOC_ID is selected twice, the second time as LOC_NAME, so the model has a column to
            // show a location name in. Rows are sorted by line number, then by REC_KEY.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("PKLLINE"
                    , new String[]{"LINE_NO", "LINE_NAME", "CONTAINER", "PALLET_NO", "CARTON", "GROSS_WT", "WT_UOM", "VOLUMN", "MEASURE_H", "MEASURE_L", "MEASURE_W", "LWH_UOM", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "NET_WT", "CHARGE_AMT", "LINE_TOTAL_QTY", "PKL_START_TIME", "PKL_END_TIME", "ORI_REC_KEY", "LOC_ID", "LOC_ID AS LOC_NAME", "CREATE_DATE", "CREATE_USER_ID", "TRUCKNOTE_LOC_ID", "TRUCKNOTE_DOC_ID", "TRUCKNOTE_REC_KEY", "TRUCKNOTE_LINE_REC_KEY"}
                    , new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{MAS_REC_KEY}
                    , null, null
                    , new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }

            EPBTABLEMODEL.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForPkldtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null mapping or a REC_KEY that is not a BigDecimal ends the method here, before
            // cleanUp, so the rows already in the table stay as they are.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) pkldtlTable.getModel();
            // The table is cleared before the SQL is built. If assembly then yields null, the
            // table is left empty rather than holding the previous header's detail rows.
            tableModel.cleanUp();
            // Only rows whose MAS_REC_KEY equals the header key are loaded. They are sorted
            // ascending by ITEM_NO, with REC_KEY breaking ties. Several columns are selected twice
            // under an *_NAME alias so the table has a display column beside the id column.
            String sqlString = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PKLDTL",
                    new String[]{"ITEM_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "UOM_QTY", "UOM", "UOM_RATIO", "UOM_ID", "PACK_QTY", "STK_QTY", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "MODEL", "ITEM_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "ORI_REC_KEY"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"ITEM_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sqlString == null) {
                return;
            }
            tableModel.query(sqlString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Columns named here are the ones offered for editing in the line table. Any column left out,
     * such as LOC_ID or the key columns, is not in the editable set. On failure an empty array is
     * returned, so no column is editable.
     */
    private String[] doGetFactualEditableColumnsForPklline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "LINE_NAME", "LINE_REF", "CONTAINER", "PALLET_NO", "CARTON", "GROSS_WT", "WT_UOM", "VOLUMN", "MEASURE_H", "MEASURE_L", "MEASURE_W", "LWH_UOM", "REF1", "REF2", "REF3", "REF4", "NET_WT", "CHARGE_AMT", "PKL_START_TIME", "PKL_END_TIME", "REMARK"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    /**
     * Editable set for the detail table. Key and source columns (REC_KEY, MAS_REC_KEY, SRC_*) are
     * not in the list.
     */
    private String[] doGetFactualEditableColumnsForPkldtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"ITEM_NO", "ITEM_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "UOM_QTY", "UOM", "UOM_RATIO", "PACK_QTY", "STK_QTY", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "MODEL", "REF1", "REF2", "REF3", "REF4", "SRN_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "REMARK"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    /**
     * Builds the default values for a new line row under the header given in the reference
     * mapping. A null mapping throws here, which is caught and yields an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPklline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated clock time in milliseconds, e.g. 1700000000000
            // becomes -1700000000000, so it is always negative.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);

            // The line number is derived from the rows already present in the line table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(pkllineTable, "LINE_NO");
            BigDecimal vMeasureH = BigDecimal.ZERO ;
            BigDecimal vMeasureL = BigDecimal.ZERO ;
            BigDecimal vMeasureW = BigDecimal.ZERO ;
            BigDecimal vVolumn = BigDecimal.ZERO ;
            String vWeightUom = "Kg";
            // Default package supplies the carton and its measurements
            Whpackage _whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(Whpackage.class, "SELECT * FROM WHPACKAGE WHERE DEF_FLG = ?", Arrays.asList(new Object[]{new Character('Y')}));
            newColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            newColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            newColumnToValueMapping.put("REC_KEY", recKey);
            newColumnToValueMapping.put("LINE_NO", lineNo);
            newColumnToValueMapping.put("CARTON", (_whpackage == null ? null : _whpackage.getWhpackageId()));
            newColumnToValueMapping.put("MEASURE_H", (_whpackage == null ? vMeasureH : _whpackage.getPackH()));
            newColumnToValueMapping.put("MEASURE_L", (_whpackage == null ? vMeasureL : _whpackage.getPackL()));
            newColumnToValueMapping.put("MEASURE_W", (_whpackage == null ? vMeasureW : _whpackage.getPackW()));
            newColumnToValueMapping.put("VOLUMN", (_whpackage == null ? vVolumn : _whpackage.getPackW()));
            newColumnToValueMapping.put("NET_WT", BigDecimal.ZERO);
            newColumnToValueMapping.put("CHARGE_AMT", BigDecimal.ZERO);
            // The weight unit is fixed to "Kg" whether or not a default package exists.
            newColumnToValueMapping.put("WT_UOM", "Kg");
            newColumnToValueMapping.put("LOC_ID", applicationHomeVariable.getHomeLocId());
            return newColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Default values for a new detail row. The new row is numbered one past the current row count,
     * e.g. three existing rows give ITEM_NO 4.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPkldtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Same negative clock-based temporary key as new line rows.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal itemNo = new BigDecimal(pkldtlTable.getRowCount() + 1);
            String lineType = "S";
            String unitWeightUom = "Kg";

            // Quantities and the ratio start at 1 and weight and volume at 0, so a new row holds
            // one stock unit with no weight.
            BigDecimal uomQty = new BigDecimal( "1");
            BigDecimal uomRatio = new BigDecimal( "1");
            BigDecimal stkQty = new BigDecimal( "1");
            BigDecimal unitWeight = new BigDecimal("0");
            BigDecimal volumn = new BigDecimal("0");
            newColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            newColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            newColumnToValueMapping.put("REC_KEY", recKey);
            newColumnToValueMapping.put("ITEM_NO", itemNo);

            newColumnToValueMapping.put("UOM_QTY", uomQty);
            newColumnToValueMapping.put("UOM_RATIO", uomRatio);
            newColumnToValueMapping.put("STK_QTY", stkQty);
            newColumnToValueMapping.put("VOLUMN", volumn);
            newColumnToValueMapping.put("LINE_TYPE", "S");
             newColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
             newColumnToValueMapping.put("UNIT_WEIGHT_UOM", "Kg");
            return newColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Fetches related item information for one detail row, passed in as a column map.
     */
    private void bringUpRelatedInformationForDocumentDtl(Map<String, Object> columnToValueMapping, EpbTableModel _tableModel) {
        // Nothing is fetched while the table model is in back-end mode.
        if (_tableModel.isBackEndMode()) {
            return;
        }
        // Missing keys become -1 and missing text becomes "", so the entity below is never given a
        // null for these fields.
        BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY"));
        BigDecimal masRecKey = (columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY"));
        BigDecimal mainRecKey = (columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY"));
        String pluId = (columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
        String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
        String name = (columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME"));
        String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE"));
        String stkattr1 = (columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1"));
        String stkattr2 = (columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2"));
        String stkattr3 = (columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3"));
        String stkattr4 = (columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4"));
        String stkattr5 = (columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5"));
        String uomId = (columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID"));
        String uom = (columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM"));
        // A missing ratio defaults to 1, i.e. one UOM equals one stock unit.
        BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO"));
        // Without a PLU_ID there is nothing to look up, so no entity is built.
        if (pluId.equals("")) {
            return;
        }
        Pkldtl _pkldtl = new Pkldtl();
        _pkldtl.setRecKey(recKey);
        // toBigInteger drops any fractional part of the key, e.g. 12.7 becomes 12.
        _pkldtl.setMasRecKey(masRecKey.toBigInteger());
        _pkldtl.setMainRecKey(mainRecKey.toBigInteger());
        _pkldtl.setStkId(stkId);
        _pkldtl.setName(name);
        _pkldtl.setLineType(lineType.charAt(0));
        _pkldtl.setStkattr1(stkattr1);
        _pkldtl.setStkattr2(stkattr2);
        _pkldtl.setStkattr3(stkattr3);
        _pkldtl.setStkattr4(stkattr4);
        _pkldtl.setStkattr5(stkattr5);
        _pkldtl.setUomId(uomId);
        _pkldtl.setUom(uom);
        _pkldtl.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, _pkldtl, this);
    }

    /**
     * Variant that passes the header itself as the line argument. It runs only when the map
     * carries a non-empty PLU_ID, and failures are logged and shown rather than thrown.
     */
    private void bringUpRelatedInformationForDocumentDtl(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            if (pluId == null || pluId.equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Default state of a new header: home org, location, user, employee and department, today's
     * date, status 'A', and zero totals.
     */
    private Object getFactualNewEntityInstanceForDocumentHeaderModule() {
        Pklmas _pklmas = new Pklmas();
        //Set primary key(s) pre-settings here
        _pklmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        _pklmas.setLocId(applicationHomeVariable.getHomeLocId());
        //Set default value(s) here
        _pklmas.setStatusFlg(new Character('A'));
        _pklmas.setUserId(applicationHomeVariable.getHomeUserId());
        _pklmas.setDocDate(new Date(System.currentTimeMillis()));
        _pklmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        _pklmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        _pklmas.setTotalGrossWt(BigDecimal.ZERO);
        _pklmas.setTotalNetWt(BigDecimal.ZERO);
        _pklmas.setTotalVolumn(BigDecimal.ZERO);
        _pklmas.setGenDocFlg(new Character('Y'));
        // The currency is the home org's home currency, so its rate starts at 1.
        _pklmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        _pklmas.setCurrRate(new BigDecimal("1"));
        _pklmas.setTotalCharge(BigDecimal.ZERO);
        return _pklmas;
    }

    /**
     * Attaches UI reactions to the customer, employee and currency fields, the address lookup and
     * the line data model.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(custIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent changed) {
                        String custId = custIdTextField.getText();
                        // An empty customer id clears the displayed name. The lookup check below
                        // still runs for the same text.
                        if (custId == null || custId.length() == 0) {
                            nameTextField.setText("");
                        }
                        // Validate if the lov has really been selected a result
                        if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                            bringUpCustomerInformation();
                            bringUpRelatedInformationForDocumentHead();
                        }
                    }
                });
         EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent changed) {
                        // Validate if the lov has really been selected a result
                        if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                            bringUpEmpInformation();
                        }
                    }
                });
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent changed) {
                        // Triggers on the currency box are switched off while the rate text is
                        // written, so the write cannot set off the currency listener again. They
                        // are switched back on right after.
                        Map<Binding, List<UiTriggerBindingListener>> suspendedBindingToTriggerListenersMap = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                        currRateTextField.setText(getCurrencyRate().toString());
                        EpbApplicationUtility.turnOnUiTriggers(suspendedBindingToTriggerListenersMap);
                    }
                });
        // Wrap the lov button's own listener so the chosen address fills the delivery fields
        final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
        customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
        customerAddrLovButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The original listener runs first so that the lookup's selection is in place
                // before it is read below.
                customerAddrLovButtonActionListener.actionPerformed(e);
                Vector selectedRecordVector = customerAddrLovButton.getLov().getSelectedRecordVector();
                // No selection, e.g. a cancelled lookup, leaves the delivery fields untouched.
                if (selectedRecordVector == null) {
                    return;
                }
                // The last element of the selected record is read as the address REC_KEY, held as
                // a String. A non-numeric value makes the BigDecimal constructor throw.
                BigDecimal selectedRecKey = new BigDecimal((String) selectedRecordVector.get(selectedRecordVector.size() - 1));
                CustomerAddr addr = (CustomerAddr) EpbApplicationUtility.findEntityBeanWithRecKey(CustomerAddr.class, selectedRecKey);
                // All delivery fields are overwritten from the chosen address, including blanks.
                daddrNameTextField.setText(addr.getName());
                daddress1TextField.setText(addr.getAddress1());
                daddress2TextField.setText(addr.getAddress2());
                daddress3TextField.setText(addr.getAddress3());
                daddress4TextField.setText(addr.getAddress4());
                dcityIdTextField.setText(addr.getCityId());
                dstateIdTextField.setText(addr.getStateId());
                dcountryIdTextField.setText(addr.getCountryId());
                dzoneIdTextField.setText(addr.getZoneId());
                dpostalcodeTextField.setText(addr.getPostalcode());
                dphoneTextField.setText(addr.getPhone());
                dfaxTextField.setText(addr.getFax());
            }
        });
        EpbTableModel tableModel = (EpbTableModel)pkllineTable.getModel();
        DataModel dm = tableModel.getDataModel();
        // Header totals are recalculated whenever the line data model reports finished work, so
        // they follow line edits.
        dm.addDataModelListener(new DataModelAdapter(){
            @Override
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });

    }
    public JTextField totalQtyTextField;

    /**
     *Computes the sum of STK_QTY in PKLDTL for each row in the document line's table,
     *and shows the result on the total quantity text field.
     */
    private void calculateTotals() {
        try {
            // The field is cleared first so that, if a query throws, the old total is not left
            // showing as if it were current.
            totalQtyTextField.setText(null);

            BigDecimal totalQty = BigDecimal.ZERO;

            EpbTableModel iptTableModel = (EpbTableModel) pkllineTable.getModel();

            for (int i = 0; i < iptTableModel.getRowCount(); i++) {
                Map<String, Object> rowMap = iptTableModel.getColumnToValueMapping(i);
                // REC_KEY may arrive as formatted text with thousands separators, so commas are
                // stripped before parsing; e.g. "1,234" becomes 1234. A row without REC_KEY adds
                // nothing to the total.
                BigDecimal masRecKey = rowMap.get("REC_KEY") == null ? null : new BigDecimal(rowMap.get("REC_KEY").toString().replaceAll(",", ""));

                if (masRecKey != null) {
                    // One query per line row: each row's REC_KEY is used as MAS_REC_KEY, so the
                    // total is the sum of PKLDTL.STK_QTY over all detail records belonging to
                    // every row in the table.
                    Vector stkQtyTmp = EpbApplicationUtility.getSingleResult("SELECT SUM(STK_QTY) FROM PKLDTL WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{masRecKey}));

                    // SUM returns null when a line has no detail records, so a missing or null
                    // result counts as zero instead of failing the addition.
                    BigDecimal lineTotalQty = (stkQtyTmp != null && stkQtyTmp.get(0) != null) ? new BigDecimal(stkQtyTmp.get(0).toString()) : BigDecimal.ZERO;

                    totalQty = totalQty.add(lineTotalQty);
                }
            }

            // The total is shown in the shared quantity format; e.g. rows summing 10 and 2.5 show
            // 12.5 in that format.
            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
        } catch (Throwable pException) {
            // Any failure, including a bad REC_KEY number, is logged and reported to the user
            // rather than propagated.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        }
    }

    /**
     *Gets purchase currency rate.
     *@return a BigDecimal object, which is the result of the query.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        // The rate depends on the document date of the bound record, so the bound record must be
        // set before this is called.
        Date date = componentBindingSource.getDocDate();
        // The rate is looked up for the home organization and the currency currently selected in
        // the combo box.
        return EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
    }

    /**
     *Sets up InputVerifier.    
     */
    private void setupInputVerifiers() {
        // Each text field is paired with its list-of-values button so typed values are checked
        // against that button's list.
        EpbFunctionProvider.provideValidateFromListFunctionFor(custIdTextField, custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField2, empIdLovButton2);

        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
    }

    /**
     *Brings up employee information.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingTriggerMap = null;

        try {
            // UI triggers bound to the employee field are switched off while other fields are
            // filled, so setting the department does not fire the employee trigger again; the
            // finally block always switches them back on, including on the early returns.
            bindingTriggerMap = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);


            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (empId == null || empId.length() == 0) {
                return;
            }

            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }

            // An employee without a department leaves the current department untouched rather than
            // clearing it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        } finally {
            if (bindingTriggerMap != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingTriggerMap);
            }
        }
    }

    /**
     *Fills in customer defaults, the responsible employee and the billing and delivery addresses.
     */
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingTriggerMap = null;

        try {
            // Triggers on the customer field are paused while the many dependent fields are set;
            // they are restored in the finally block, including on the early returns for an empty
            // or unknown customer.
            bindingTriggerMap = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custIdTextField);

            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (custId == null || custId.length() == 0) {
                return;
            }

            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));

            if (customer == null) {
                return;
            }

            // Customer defaults overwrite whatever was typed in these fields, including with null
            // values from the customer record.
            nameTextField.setText(customer.getName());
            tradeIdTextField.setText(customer.getTradeId());

            transportIdTextField.setText(customer.getTransportId());
            saletypeIdTextField.setText(customer.getSaletypeId());
            salescat1IdTextField.setText(customer.getSalescat1Id());
            salescat2IdTextField.setText(customer.getSalescat2Id());
            salescat3IdTextField.setText(customer.getSalescat3Id());

            // The default manager is chosen for the document date, so the bound record must be
            // present at this point.
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, componentBindingSource.getDocDate());

            if (customerMgr != null) {
                // When the customer has a default manager, that manager becomes the employee and
                // the manager's own department is used; an unknown manager leaves the department
                // unchanged.
                empIdTextField.setText(customerMgr.getEmpId());

                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", java.util.Arrays.asList(new Object[]{orgId, customerMgr.getEmpId()}));

                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                // Without a default manager, the home employee and home department of the session
                // are used instead.
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));

            componentBindingSource.getDocDate();

            CustomerAddr addr = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);

            // The billing address is used without a null check, so a null result ends up in the
            // catch block and the remaining fields are not filled.
            addrNameTextField.setText(addr.getName());
            address1TextField.setText(addr.getAddress1());
            address2TextField.setText(addr.getAddress2());
            address3TextField.setText(addr.getAddress3());
            address4TextField.setText(addr.getAddress4());

            cityIdTextField.setText(addr.getCityId());
            stateIdTextField.setText(addr.getStateId());
            countryIdTextField.setText(addr.getCountryId());
            zoneIdTextField.setText(addr.getZoneId());
            postalcodeTextField.setText(addr.getPostalcode());
            phoneTextField.setText(addr.getPhone());
            faxTextField.setText(addr.getFax());

            // The state list is filtered by the chosen country and the city list by the chosen
            // state, so these filters must follow the address values just set.
            stateIdLovButton.setSpecifiedParaId(addr.getCountryId());
            cityIdLovButton.setSpecifiedParaId(addr.getStateId());

            // The same variable is reused for the delivery address; the billing values have
            // already been copied into their fields.
            addr = EpbCommonQueryUtility.getCustomerDeliveryAddresses(custId, orgId);

            daddrNameTextField.setText(addr.getName());
            daddress1TextField.setText(addr.getAddress1());
            daddress2TextField.setText(addr.getAddress2());
            daddress3TextField.setText(addr.getAddress3());
            daddress4TextField.setText(addr.getAddress4());

            dcityIdTextField.setText(addr.getCityId());
            dstateIdTextField.setText(addr.getStateId());
            dcountryIdTextField.setText(addr.getCountryId());
            dzoneIdTextField.setText(addr.getZoneId());
            dpostalcodeTextField.setText(addr.getPostalcode());
            dphoneTextField.setText(addr.getPhone());
            dfaxTextField.setText(addr.getFax());

            // Delivery state and city lists are filtered the same way as the billing ones, using
            // the delivery country and state.
            dstateIdLovButton.setSpecifiedParaId(addr.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(addr.getStateId());

        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        } finally {
            if (bindingTriggerMap != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingTriggerMap);
            }
        }
    }

    /**
     * After the header is set up, related head information is loaded only if a customer is already
     * present.
     */
    private void afterHeaderInitFinish() {
        bringUpRelatedInformationForDocumentHead();
    }

    /**
     * Loads the related information for the document head when a customer id is entered.
     */
    private void bringUpRelatedInformationForDocumentHead() {
        // An empty or null customer id skips loading, since the related information is keyed by
        // customer.
        if (custIdTextField.getText() == null || custIdTextField.getText().equals("")) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable,
                componentBindingSource, this);
    }

    /**
     * Calculates STK_QTY from UOM_QTY, UOM_RATIO and STK_ID.
     *@param columnToValueMapping which store relation-data of some field/column and its value,
     *which probably be used in this operation.
     *@return a BigDecimal object, which is the result of the calculation.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // The values are accepted only when already BigDecimal; any other type, such as a
            // String, is treated as missing. Commas are stripped from the text form before
            // reparsing.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty;
            // If either quantity or ratio is missing, null is returned so the caller can tell "not
            // computable" from zero.
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            } else {
                stkQty = null;
            }
            return stkQty;
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return null;
        }
    }

    /**
     * Gets UOM RATIO for the STK_ID, UOM_ID and UOM in the data of VO or DTO.
     * @param columnToValueMapping which store relation-data of some field/column and its value,
     *which probably be used in this operation.
     * @return a BigDecimal object, which is the result of the query.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            // UOM_ID is the unit being converted from and UOM the target unit; a missing value of
            // either is passed on as null.
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;

            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return null;
        }
    }

    /**
     * Calculates UOM_RATIO from UOM_QTY and STK_QTY.
     * @param columnToValueMapping which store relation-data of some field/column and its value,
     *which probably be used in this operation.
     * @return a BigDecimal object, which is the result of the calculation.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;


            BigDecimal uomRatio;
            // The ratio needs both quantities; if either is missing or not a BigDecimal, null is
            // returned.
            if (stkQty != null && uomQty != null) {
                // Note the argument order: the UOM quantity comes before the stock quantity.
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            } else {
                uomRatio = null;
            }
            return uomRatio;
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return null;
        }
    }

    /**
     *Gets UOM name.
     *@param uom which is going to be searched for.
     *@return a String object, which is the UOM name.
     */
    private String getUomName(String uom) {
        try {
            // An empty or null unit, an unknown unit and any error all yield an empty string, so
            // callers never receive null. Errors here are neither logged nor shown.
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     *Gets STKMAS record from STKMAS table based on STK_ID in the data of VO/DTO.
     *@param columnToValueMapping is the VO/DTO.
     *@return a Stkmas object, which is the result of the query.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // A missing stock id, an unknown stock item or a failure all yield a new empty Stkmas,
            // never null, so callers can read its fields without a null check.
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return new Stkmas();
        }
    }

    /**
     *Sets value for the key of STKATTR1_NAME in the data of VO/DTO.
     *@param columnToValueMapping is the VO/DTO.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        // This method returns nothing; its result is written into the given map under
        // STKATTR1_NAME.
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkAttr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            // Both the stock id and the attribute are needed, because the attribute name is looked
            // up per stock item; if either is empty the name is set to an empty string.
            if (stkId == null || "".equals(stkId) || stkAttr1 == null || "".equals(stkAttr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?",
                        Arrays.asList(new Object[]{stkAttr1, stkId}));

                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }

        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        }
    }

    /**
     * Fills STKATTR2_NAME in the given row map in place. STK_ID and STKATTR2 must both be
     * non-empty Strings, and a value of any other type counts as missing. Missing keys and lookups
     * that find nothing both give an empty name, so the key is always set unless an error is
     * thrown.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR2
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            // This skips the query when either key is blank, so a half-filled row never hits the
            // database and its name is cleared rather than left stale.
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            // The lookup is by the pair (STKATTR2, STK_ID), in that order in the parameter list,
            // matching the placeholders.
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stkId}));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Fills STKATTR3_NAME in place the same way as for STKATTR2. Both STKATTR3_ID and STKATTR3
     * must be non-empty Strings, otherwise the name is set to empty.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR3_ID
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }

            // The parameter order (STKATTR3, STKATTR3_ID) must follow the placeholder order in the
            // SQL text.
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Fills STKATTR4_NAME in place. A blank or non-String STKATTR4_ID or STKATTR4 gives an empty
     * name without querying.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR4_ID
            String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            
            // The lookup is keyed by (STKATTR4, STKATTR4_ID), and no match yields an empty name
            // rather than null.
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND  STKATTR4_ID = ?", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Fills STKATTR5_NAME in place. A blank or non-String STKATTR5_ID or STKATTR5 gives an empty
     * name without querying.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR5_ID
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }

            // The lookup is keyed by (STKATTR5, STKATTR5_ID), and no match yields an empty name
            // rather than null.
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL  WHERE STKATTR5 = ? AND STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Builds the parameter map passed to the Jasper report. The home user, org and location ids
     * come with their display names, plus the current document id and record key. It returns null
     * after showing the error if anything fails, so callers must check for null before filling a
     * report.
     */
    private Map buildReportParameters() {
        try {
            Map reportParameters = new HashMap();
            String userId = applicationHomeVariable.getHomeUserId();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            reportParameters.put("P_DOC_ID", docIdTextField.getText());
            // The record key is passed as a String, or null when no record is bound, so the report
            // parameter type must accept a String.
            reportParameters.put("P_REC_KEY", componentBindingSource.getRecKey()== null? null: componentBindingSource.getRecKey().toString());

            // The name lookups run after the ids are stored, so a failure here still discards the
            // whole map by returning null.
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);

            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            return reportParameters;
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
            return null;
        }
    }

    /**
     * Resolves a report code to a compiled report under the launch directory. For example, launch
     * path /app and code PKL01 give /app/report/PKL01.jasper with a "/" separator. It returns null
     * after showing the error if the launch path cannot be read.
     */
    private String getReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            return sourceFileName;
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
            return null;
        }
    }

    /**
     * Prints the document right after posting, but only when the AUTOPRINTCONT setting is exactly
     * "Y" and AUTOPRINTFILE names a report. Any other value, such as "y" or an empty string, turns
     * printing off silently.
     */
    private void autoPrintAfterPosted() {
        try {
            String autoprint = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOPRINTCONT");
            String ireportFileName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOPRINTFILE");
            if (autoprint == null || !"Y".equals(autoprint) || ireportFileName == null || "".equals(ireportFileName)) {
                return;
            }
            // A null map means the error was already shown, so this returns without a second
            // message.
            Map reportParameters = buildReportParameters();
            if (reportParameters == null) {
                return;
            }
            // The report is filled over the shared engine connection, so it sees the same data as
            // the application.
            Connection connection = Engine.getSharedConnection();
            JasperPrint print = null;
            try {
                String sourceFileName = getReportSourceFileName(ireportFileName);
                // If the report file is missing or unreadable, fillReport throws JRException. That
                // is reported here and the viewer is never opened.
                print = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);

            } catch (JRException ex) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return;
            }

            JRViewer viewer = new JRViewer(print);

            // The modal dialog blocks the caller until the preview is closed. Its owner is a fresh
            // hidden frame, not this internal frame.
            JDialog jDialog = new JDialog(new JFrame(), true);
            jDialog.setTitle("PKLN");
            jDialog.getContentPane().add(viewer);
            // The preferred size is set before pack, so the preview opens at 800x650 pixels,
            // centred on screen.
            jDialog.setPreferredSize(new Dimension(800, 650));
            jDialog.pack();
            jDialog.setLocationRelativeTo(null);
            jDialog.setVisible(true);



        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }

    }

    /**
     * Opens the print-line dialog for the current packing list. It does nothing when no record is
     * bound.
     */
    private void doPrintLine() {
        try {
            if (componentBindingSource.getRecKey() == null) {
                return;
            }
            // Unsaved edits are saved first, so the dialog works on stored data. If the save
            // fails, the dialog is not opened.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            // The dialog receives only the header record key, under REC_KEY.
            parameters.put("REC_KEY", componentBindingSource.getRecKey());
            PklPrintLineDialog dialog = new PklPrintLineDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            // The cancel check below only reflects the user's choice if setVisible blocks until
            // the dialog closes.
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JLabel address1Label;
    public javax.swing.JLabel address2Label;
    public javax.swing.JLabel address3Label;
    public javax.swing.JLabel address4Label;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JPanel basicInformationPanel;
    public com.solrolin.epbtls.internal.BatchFunctionMenu batchFunctionMenu;
    public javax.swing.JPanel billAddrInformationPanel;
    public javax.swing.JLabel ccToLabel;
    public javax.swing.JLabel cityIdLabel;
    public javax.swing.JTextField cityNameTextField;
    public javax.swing.JLabel countryIdLabel;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JLabel custIdLabel;
    public javax.swing.JLabel custRefLabel;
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
    public javax.swing.JLabel dfaxLabel;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JLabel dphoneLabel;
    public javax.swing.JLabel dpostalcodeLabel;
    public javax.swing.JLabel dstateIdLabel;
    public javax.swing.JTextField dstateNameTextField;
    public javax.swing.JLabel dzoneIdLabel;
    public javax.swing.JTextField dzoneNameTextField;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JLabel empIdLabel2;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JTextField empNameTextField2;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JLabel genDocFlgLabel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JLabel markingLabel;
    public javax.swing.JTextField markingNameTextField;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JPanel moreInformationPanel;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JPanel pkldtlPanel;
    public javax.swing.JScrollPane pkldtlScrollPane;
    public javax.swing.JPanel pkllinePanel;
    public javax.swing.JPanel pkllinePanel2;
    public javax.swing.JScrollPane pkllineScrollPane;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JPanel referenceInformationPanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JLabel salescat1IdLabel;
    public javax.swing.JTextField salescat1NameTextField;
    public javax.swing.JLabel salescat2IdLabel;
    public javax.swing.JTextField salescat2NameTextField;
    public javax.swing.JLabel salescat3IdLabel;
    public javax.swing.JTextField salescat3NameTextField;
    public javax.swing.JLabel saletypeIdLabel;
    public javax.swing.JTextField saletypeNameTextField;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel stateIdLabel;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel suppIdLabel;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalChargeLabel;
    public javax.swing.JLabel totalGrossWtLabel;
    public javax.swing.JLabel totalNetWtLabel;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JLabel totalvolumnLabel;
    public javax.swing.JLabel tradeIdLabel;
    public javax.swing.JTextField tradeNameTextField;
    public javax.swing.JLabel transportIdLabel;
    public javax.swing.JTextField transportNameTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel vFromLabel;
    public javax.swing.JLabel vToLabel;
    public javax.swing.JLabel vslIdLabel;
    public javax.swing.JTextField vslNameTextField;
    public javax.swing.JLabel zoneIdLabel;
    public javax.swing.JTextField zoneNameTextField;

    /** Creates new form PKLN */
    public PKLN() {
        this(null);
    }

    /**
     * The order matters: preInit must run before initComponents builds the widgets, and postInit
     * runs after they exist.
     */
    public PKLN(ApplicationHomeVariable ahv) {
        preInit(ahv);
        initComponents();
        postInit();
    }

    // <editor-fold defaultstate="collapsed" desc="EpbApplication implementation">
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Builds every component, binding and layout. Each binding is only registered with
     * bindingGroup here and becomes live when bindingGroup.bind() runs as the last step.
     */
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Pklmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        pklmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        lowerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        vToLabel = new javax.swing.JLabel();
        vToTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        ccToLabel = new javax.swing.JLabel();
        ccToTextField = new javax.swing.JTextField();
        attnToLabel = new javax.swing.JLabel();
        attnToTextField = new javax.swing.JTextField();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        custRefLabel = new javax.swing.JLabel();
        custRefTextField = new javax.swing.JTextField();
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
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        statusFlgTextField = new javax.swing.JTextField();
        vFromLabel = new javax.swing.JLabel();
        vFromTextField = new javax.swing.JTextField();
        totalGrossWtLabel = new javax.swing.JLabel();
        totalGrossWtTextField = new javax.swing.JTextField();
        totalNetWtLabel = new javax.swing.JLabel();
        totalNetWtTextField = new javax.swing.JTextField();
        totalvolumnLabel = new javax.swing.JLabel();
        totalvolumnTextField = new javax.swing.JTextField();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextFiel = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        currIdLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        totalChargeLabel = new javax.swing.JLabel();
        totalChargeTextField = new javax.swing.JTextField();
        empIdLabel2 = new javax.swing.JLabel();
        empIdTextField2 = new javax.swing.JTextField();
        empNameTextField2 = new javax.swing.JTextField();
        empIdLovButton2 = new com.solrolin.epblovext.ui.GeneralLovButton();
        genDocFlgLabel = new javax.swing.JLabel();
        genDocFlgCheckBox = new javax.swing.JCheckBox();
        moreInformationPanel = new javax.swing.JPanel();
        markingLabel = new javax.swing.JLabel();
        markingTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        saletypeIdTextField = new javax.swing.JTextField();
        saletypeIdLabel = new javax.swing.JLabel();
        saletypeNameTextField = new javax.swing.JTextField();
        saletypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        tradeIdTextField = new javax.swing.JTextField();
        tradeIdLabel = new javax.swing.JLabel();
        tradeNameTextField = new javax.swing.JTextField();
        tradeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        transportIdTextField = new javax.swing.JTextField();
        transportIdLabel = new javax.swing.JLabel();
        transportNameTextField = new javax.swing.JTextField();
        transportIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat1IdLabel = new javax.swing.JLabel();
        salescat1IdTextField = new javax.swing.JTextField();
        salescat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat1NameTextField = new javax.swing.JTextField();
        salescat2IdLabel = new javax.swing.JLabel();
        salescat2IdTextField = new javax.swing.JTextField();
        salescat2NameTextField = new javax.swing.JTextField();
        salescat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslIdLabel = new javax.swing.JLabel();
        vslIdTextField = new javax.swing.JTextField();
        vslNameTextField = new javax.swing.JTextField();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat3IdLabel = new javax.swing.JLabel();
        salescat3IdTextField = new javax.swing.JTextField();
        salescat3NameTextField = new javax.swing.JTextField();
        salescat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingNameTextField = new javax.swing.JTextField();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        billAddrInformationPanel = new javax.swing.JPanel();
        addrNameLabel = new javax.swing.JLabel();
        addrNameTextField = new javax.swing.JTextField();
        cityIdLabel = new javax.swing.JLabel();
        address1Label = new javax.swing.JLabel();
        address1TextField = new javax.swing.JTextField();
        stateIdLabel = new javax.swing.JLabel();
        address2Label = new javax.swing.JLabel();
        address2TextField = new javax.swing.JTextField();
        countryIdLabel = new javax.swing.JLabel();
        address3Label = new javax.swing.JLabel();
        address3TextField = new javax.swing.JTextField();
        zoneIdLabel = new javax.swing.JLabel();
        address4Label = new javax.swing.JLabel();
        postalcodeTextField = new javax.swing.JTextField();
        postalcodeLabel = new javax.swing.JLabel();
        address4TextField = new javax.swing.JTextField();
        faxLabel = new javax.swing.JLabel();
        faxTextField = new javax.swing.JTextField();
        phoneLabel = new javax.swing.JLabel();
        phoneTextField = new javax.swing.JTextField();
        cityNameTextField = new javax.swing.JTextField();
        cityIdTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdTextField = new javax.swing.JTextField();
        stateNameTextField = new javax.swing.JTextField();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        countryIdTextField = new javax.swing.JTextField();
        countryNameTextField = new javax.swing.JTextField();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        delAddrInformationPanel = new javax.swing.JPanel();
        daddrNameLabel = new javax.swing.JLabel();
        daddrNameTextField = new javax.swing.JTextField();
        dcityIdLabel = new javax.swing.JLabel();
        daddress1Label = new javax.swing.JLabel();
        daddress1TextField = new javax.swing.JTextField();
        dstateIdLabel = new javax.swing.JLabel();
        daddress2Label = new javax.swing.JLabel();
        daddress2TextField = new javax.swing.JTextField();
        dcountryIdLabel = new javax.swing.JLabel();
        daddress3Label = new javax.swing.JLabel();
        daddress3TextField = new javax.swing.JTextField();
        dzoneIdLabel = new javax.swing.JLabel();
        daddress4Label = new javax.swing.JLabel();
        dpostalcodeTextField = new javax.swing.JTextField();
        dpostalcodeLabel = new javax.swing.JLabel();
        daddress4TextField = new javax.swing.JTextField();
        dfaxLabel = new javax.swing.JLabel();
        dfaxTextField = new javax.swing.JTextField();
        dphoneLabel = new javax.swing.JLabel();
        dphoneTextField = new javax.swing.JTextField();
        dcityNameTextField = new javax.swing.JTextField();
        dcityIdTextField = new javax.swing.JTextField();
        dcityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dstateIdTextField = new javax.swing.JTextField();
        dstateNameTextField = new javax.swing.JTextField();
        dstateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dcountryIdTextField = new javax.swing.JTextField();
        dcountryNameTextField = new javax.swing.JTextField();
        dcountryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dzoneIdTextField = new javax.swing.JTextField();
        dzoneNameTextField = new javax.swing.JTextField();
        dzoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        customerAddrLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        referenceInformationPanel = new javax.swing.JPanel();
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
        pkllinePanel = new javax.swing.JPanel();
        pkllineSplitPane = new javax.swing.JSplitPane();
        pkllinePanel2 = new javax.swing.JPanel();
        pkllineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        pkllineScrollPane = new javax.swing.JScrollPane();
        pkllineTable = new javax.swing.JTable();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        pkldtlTabbedPane = new javax.swing.JTabbedPane();
        pkldtlPanel = new javax.swing.JPanel();
        pkldtlEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        pkldtlScrollPane = new javax.swing.JScrollPane();
        pkldtlTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();
        batchFunctionMenu = new com.solrolin.epbtls.internal.BatchFunctionMenu();

        setClosable(true);
        // Closing does nothing by default. The window only goes away if formInternalFrameClosing,
        // through onlineDocumentHeaderModule.doExit(), decides it should.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PKLN");
        setName("JInternalFrame"); // NOI18N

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

        // The toolbar, functionMenu and batchFunctionMenu all follow statusFlg, so the actions
        // offered stay in step with the document status.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        pklmasSplitPane.setBorder(null);
        pklmasSplitPane.setDividerLocation(254);
        pklmasSplitPane.setDividerSize(4);
        pklmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vToLabel.setText("V To:");
        vToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vToLabel.setName("vToLabel"); // NOI18N
        vToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vToTextField.setName("vToTextField"); // NOI18N
        vToTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${VTo}"), vToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ccToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel"); // NOI18N
        ccToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ccToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ccToTextField.setName("docIdTextField"); // NOI18N
        ccToTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ccTo}"), ccToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        attnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        attnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        attnToTextField.setName("docIdTextField"); // NOI18N
        attnToTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N

        // Name lookups are READ bindings from the id text field, so the name refreshes every time
        // the id text changes and is never written back to the record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        custRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custRefLabel.setText("Cust Ref:");
        custRefLabel.setName("permitNoLabel"); // NOI18N
        custRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custRefTextField.setName("docIdTextField"); // NOI18N
        custRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custRef}"), custRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // This lookup and the employee, second employee and marking lookups add orgId equal to the
        // home org to the query, so an id is resolved within the current organisation only.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Customer Id:");
        custIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setName("vslIdLabel"); // NOI18N
        custIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("vslIdTextField"); // NOI18N
        custIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custId}"), custIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        custIdLovButton.setSpecifiedLovId("CUSTOMEREDIT");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);
        custIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // The status is shown through SystemConstantConverter with "SOMAS" and "STATUS_FLG" as
        // arguments, and the binding is READ, so the display text never goes back into statusFlg.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("SOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        vFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vFromLabel.setText("V From:");
        vFromLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vFromLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vFromLabel.setName("validityLabel"); // NOI18N
        vFromLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vFromTextField.setName("validityTextField"); // NOI18N
        vFromTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${VFrom}"), vFromTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        totalGrossWtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalGrossWtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalGrossWtLabel.setText("Total Gross Wt:");
        totalGrossWtLabel.setName("permitNoLabel"); // NOI18N
        totalGrossWtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalGrossWtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalGrossWtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalGrossWtTextField.setName("docIdTextField"); // NOI18N
        totalGrossWtTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalGrossWt}"), totalGrossWtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The weight and volume totals use the LineNumber format, currRate uses CurrencyRate and
        // totalCharge uses Amount. The converter is given its text field as its first argument.
        binding.setConverter(new NumberToStringConvertor(totalGrossWtTextField,
                NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        totalNetWtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalNetWtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalNetWtLabel.setText("Total Net Wt:");
        totalNetWtLabel.setName("permitNoLabel"); // NOI18N
        totalNetWtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalNetWtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalNetWtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalNetWtTextField.setName("docIdTextField"); // NOI18N
        totalNetWtTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalNetWt}"), totalNetWtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalNetWtTextField,
                NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        totalvolumnLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalvolumnLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalvolumnLabel.setText("Total Volumn:");
        totalvolumnLabel.setName("permitNoLabel"); // NOI18N
        totalvolumnLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalvolumnTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalvolumnTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalvolumnTextField.setName("docIdTextField"); // NOI18N
        totalvolumnTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalVolumn}"), totalvolumnTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalvolumnTextField,
                NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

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

        suppNameTextFiel.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppNameTextFiel.setName("vslIdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextFiel, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextFiel);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The currency combo reads its org id from this frame's applicationHomeVariable.homeOrgId,
        // and the EL path reaches that field through the frame itself.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currRateTextField,
                NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        totalChargeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalChargeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalChargeLabel.setText("Total Charge:");
        totalChargeLabel.setName("permitNoLabel"); // NOI18N
        totalChargeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalChargeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalChargeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalChargeTextField.setName("docIdTextField"); // NOI18N
        totalChargeTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalCharge}"), totalChargeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalChargeTextField,
                NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        empIdLabel2.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel2.setText("Employee Id2:");
        empIdLabel2.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel2.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel2.setName("vslIdLabel"); // NOI18N
        empIdLabel2.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField2.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField2.setName("vslIdTextField"); // NOI18N
        empIdTextField2.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId2}"), empIdTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField2.setEditable(false);
        empNameTextField2.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField2.setName("vslIdNameTextField"); // NOI18N

        // Unlike the other name lookups this one is READ_WRITE, so text placed in
        // empNameTextField2 is pushed back into empIdTextField2 through the converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField2, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton2.setSpecifiedLovId("EMP");
        empIdLovButton2.setTextFieldForValueAtPosition1(empIdTextField2);

        genDocFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        genDocFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        genDocFlgLabel.setText("Gen Doc Flg:");
        genDocFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        genDocFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        genDocFlgLabel.setName("ctlAccFlgLabel"); // NOI18N
        genDocFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        genDocFlgCheckBox.setEnabled(false);
        genDocFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        genDocFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        genDocFlgCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        genDocFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${genDocFlg}"), genDocFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // A null or unreadable genDocFlg shows as unchecked. YesNoAndBoolean converts between the
        // record's value and the checkbox boolean.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ccToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(custRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(vToTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(vFromTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(custRefTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(ccToTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(attnToTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nameTextField)))
                        .addGap(2, 2, 2)
                        .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppNameTextFiel, javax.swing.GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(totalGrossWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalGrossWtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(totalvolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalvolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(genDocFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(genDocFlgCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(empIdLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(empIdTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField2)
                        .addGap(2, 2, 2)
                        .addComponent(empIdLovButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(projIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(empNameTextField)
                                            .addComponent(userNameTextField)
                                            .addComponent(projNameTextField)
                                            .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)))
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ourRefTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(totalChargeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalChargeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(totalNetWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalNetWtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(attnToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ccToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vFromTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(custRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextFiel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalGrossWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalGrossWtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetWtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalvolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalvolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalChargeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalChargeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(empNameTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(genDocFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(genDocFlgCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        moreInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("shipFaxLabel"); // NOI18N
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingTextField.setName("shipFaxTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        // The remarks area takes the background colour of markingTextField, so it looks the same
        // as the other fields when that colour changes with editability.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        saletypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${saletypeId}"), saletypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        saletypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        saletypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype Id:");
        saletypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setName("vslIdLabel"); // NOI18N
        saletypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeNameTextField.setName("deptNameTextField"); // NOI18N
        saletypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, saletypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), saletypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Saletype_Name));
        bindingGroup.addBinding(binding);

        saletypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        saletypeIdLovButton.setSpecifiedLovId("SALETYPE");
        saletypeIdLovButton.setTextFieldForValueAtPosition1(saletypeIdTextField);

        tradeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${tradeId}"), tradeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        tradeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel"); // NOI18N
        tradeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeNameTextField.setName("deptNameTextField"); // NOI18N
        tradeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // This trade name binding is READ_WRITE, while the other PostQueryFactory name lookups are
        // READ.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), tradeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);

        transportIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transportId}"), transportIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        transportIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel"); // NOI18N
        transportIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportNameTextField.setName("deptNameTextField"); // NOI18N
        transportNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, transportIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), transportNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);

        salescat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat1IdLabel.setText("Sales Cat1 Id:");
        salescat1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setName("vslIdLabel"); // NOI18N
        salescat1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        salescat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${salescat1Id}"), salescat1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        salescat1IdLovButton.setSpecifiedLovId("SALESCAT1");
        salescat1IdLovButton.setTextFieldForValueAtPosition1(salescat1IdTextField);

        salescat1NameTextField.setEditable(false);
        salescat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1NameTextField.setName("deptNameTextField"); // NOI18N
        salescat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, salescat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Salescat1_Name));
        bindingGroup.addBinding(binding);

        salescat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat2IdLabel.setText("Sales Cat2 Id:");
        salescat2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setName("vslIdLabel"); // NOI18N
        salescat2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        salescat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${salescat2Id}"), salescat2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat2NameTextField.setEditable(false);
        salescat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2NameTextField.setName("deptNameTextField"); // NOI18N
        salescat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, salescat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Salescat2_Name));
        bindingGroup.addBinding(binding);

        salescat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        salescat2IdLovButton.setSpecifiedLovId("SALESCAT2");
        salescat2IdLovButton.setTextFieldForValueAtPosition1(salescat2IdTextField);

        // The chosen Sales Cat1 id is passed as specifiedParaId to the Sales Cat2 lookup, and Cat2
        // is passed to Cat3 further on. Each list therefore depends on the level above it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, salescat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat2IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel Id:");
        vslIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslNameTextField.setName("deptNameTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        salescat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat3IdLabel.setText("Sales Cat3 Id:");
        salescat3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setName("vslIdLabel"); // NOI18N
        salescat3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        salescat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${salescat3Id}"), salescat3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat3NameTextField.setEditable(false);
        salescat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3NameTextField.setName("deptNameTextField"); // NOI18N
        salescat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, salescat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Salescat3_Name));
        bindingGroup.addBinding(binding);

        salescat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        salescat3IdLovButton.setSpecifiedLovId("SALESCAT3");
        salescat3IdLovButton.setTextFieldForValueAtPosition1(salescat3IdTextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, salescat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat3IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("deptNameTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        javax.swing.GroupLayout moreInformationPanelLayout = new javax.swing.GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(
            moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(tradeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(vslNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                            .addComponent(markingNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                            .addComponent(tradeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                            .addComponent(transportNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(markingLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tradeIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(salescat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(salescat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat3NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(salescat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                        .addComponent(salescat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(salescat1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                        .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(saletypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(salescat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                    .addComponent(transportIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        moreInformationPanelLayout.setVerticalGroup(
            moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(tradeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(transportIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        billAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel"); // NOI18N

        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N

        address1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address2Label.setName("shipAddress3Label"); // NOI18N
        address2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        countryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label"); // NOI18N
        countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address3Label.setName("shipCityIdLabel"); // NOI18N
        address3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel"); // NOI18N
        address4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        faxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        faxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        phoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        phoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // The CITY lookup fills state in position 2 and country in position 3, and the current
        // state text is its specifiedParaId. Picking a city can therefore overwrite both of those
        // fields.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        // The STATE lookup also fills country, and it is filtered by the current country text.
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        javax.swing.GroupLayout billAddrInformationPanelLayout = new javax.swing.GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(
            billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(phoneLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(address4TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(address3TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(address2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(address1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(stateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stateNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(cityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                    .addComponent(faxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        billAddrInformationPanelLayout.setVerticalGroup(
            billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(addrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(address1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(address2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(address3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(address4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(phoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        delAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N

        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel"); // NOI18N

        daddress1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label"); // NOI18N
        daddress1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        dstateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label"); // NOI18N
        daddress2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        dcountryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel"); // NOI18N
        daddress3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        dzoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        daddress4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        dpostalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        dpostalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        dpostalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        dfaxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dfaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        dfaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel"); // NOI18N
        dphoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dphoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField"); // NOI18N
        dcityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField"); // NOI18N
        dstateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        dcountryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        customerAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        customerAddrLovButton.setSpecifiedLovId("CUSTOMERADDR");

        // The customer address lookup uses the current customer id as specifiedParaId. No target
        // text fields are set for it here.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), customerAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout delAddrInformationPanelLayout = new javax.swing.GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(customerAddrLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dcityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(customerAddrLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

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

        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setName("recKeyTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                                .addGap(124, 124, 124)
                                .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                                .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
                        .addGap(18, 18, 18)
                        .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)))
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

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 774, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(moreInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(billAddrInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
            );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 893, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(moreInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(billAddrInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
            );

        // The header panels sit in a scroll pane that always shows its vertical bar, as the top
        // part of a vertical split at 254 px. The line tabs take the bottom part.
        scrollPane.setViewportView(lowerPanel);

        pklmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        pkllinePanel.setName("taxDetailPanel"); // NOI18N
        pkllinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        pkllinePanel.setRequestFocusEnabled(false);

        pkllineSplitPane.setBorder(null);
        pkllineSplitPane.setDividerLocation(180);
        pkllineSplitPane.setDividerSize(4);
        pkllineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        pkllineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        pkllineScrollPane.setViewportView(pkllineTable);

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");
        totalQtyLabel.setToolTipText("Total Qty");

        totalQtyTextField.setEditable(false);
        totalQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalQtyTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));

        javax.swing.GroupLayout pkllinePanel2Layout = new javax.swing.GroupLayout(pkllinePanel2);
        pkllinePanel2.setLayout(pkllinePanel2Layout);
        pkllinePanel2Layout.setHorizontalGroup(
            pkllinePanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pkllineEpbTableToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addComponent(pkllineScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pkllinePanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        pkllinePanel2Layout.setVerticalGroup(
            pkllinePanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pkllinePanel2Layout.createSequentialGroup()
                .addComponent(pkllineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pkllineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(pkllinePanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalQtyLabel)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The line table sits above the detail tab in a vertical split at 180 px.
        pkllineSplitPane.setLeftComponent(pkllinePanel2);

        pkldtlTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

        pkldtlPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        pkldtlPanel.setName("taxDetailPanel"); // NOI18N
        pkldtlPanel.setPreferredSize(new java.awt.Dimension(761, 240));

        pkldtlTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        pkldtlScrollPane.setViewportView(pkldtlTable);

        javax.swing.GroupLayout pkldtlPanelLayout = new javax.swing.GroupLayout(pkldtlPanel);
        pkldtlPanel.setLayout(pkldtlPanelLayout);
        pkldtlPanelLayout.setHorizontalGroup(
            pkldtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pkldtlEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
            .addComponent(pkldtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        pkldtlPanelLayout.setVerticalGroup(
            pkldtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pkldtlPanelLayout.createSequentialGroup()
                .addComponent(pkldtlEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pkldtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 52, Short.MAX_VALUE))
        );

        pkldtlTabbedPane.addTab("Detail", pkldtlPanel);

        pkllineSplitPane.setRightComponent(pkldtlTabbedPane);

        javax.swing.GroupLayout pkllinePanelLayout = new javax.swing.GroupLayout(pkllinePanel);
        pkllinePanel.setLayout(pkllinePanelLayout);
        pkllinePanelLayout.setHorizontalGroup(
            pkllinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pkllineSplitPane)
        );
        pkllinePanelLayout.setVerticalGroup(
            pkllinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pkllineSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 293, Short.MAX_VALUE)
        );

        tabbedPane.addTab("Line", pkllinePanel);

        pklmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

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
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(pklmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pklmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 583, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // This bind must come after every addBinding. A binding added after this call stays
        // inactive until it is bound on its own.
        bindingGroup.bind();
    }

    /**
     * Exit is left to onlineDocumentHeaderModule. It must be assigned before a close is attempted,
     * or this call throws NullPointerException.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }


}
