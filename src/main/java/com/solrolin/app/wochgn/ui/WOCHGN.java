package com.solrolin.app.wochgn.ui;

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
import com.solrolin.app.wochgn.internal.CustomRenderingConvertor;
import com.solrolin.app.wochgn.internal.WofgAttrRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Wochgmas;
import com.bririren.pst.entity.Wochgmat;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.SupplierAddr;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommasorg;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.epbett.util.GetOspbutl;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import javax.swing.JOptionPane;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class WOCHGN extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {

    public String getAppCode() {
        return "WOCHGN";
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            // With no caller context, the home variable is filled from the shared session values,
            // using this application's code as the home app code.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // The copied content carries the caller's home app code, so it is overwritten with
            // this application's code after the copy.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // register the parameter keys accepted by setParameters
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
        // Keys are registered with null values, so only these three keys pass the filter in
        // setParameters; any other key passed in is silently dropped.
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            // Keys not registered in preInit are ignored, not rejected; a caller's unknown key
            // leaves the map unchanged with no error.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        // Runs after every call, even when no key matched, so it must cope with the registered
        // keys still holding null.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The frame itself serves as the view that is embedded by the host.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs to its caller.
        return null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (COMMAND_VIEW_SOURCE.equals(e.getActionCommand())) {
                doViewWpo();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * This is created with the instance, before postInit reads its charset, location, organisation
     * and user values.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    static final String COMMAND_VIEW_SOURCE = "VIEW_SOURCE";

    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";

    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Please save the document first";
    public static final String MSG_ID_6 = "Please select a record";
    public static final String MSG_ID_7 = "Do you want to generate WPO?";
    public static final String MSG_ID_8 = "Generate success";
    public static final String MSG_ID_9 = "Duplicated Generate is not allowed";
    public static final String MSG_ID_10 = "Error talking to web service in channel-2";
    public static final String MSG_ID_11 = "Synch failed";
    public static final String MSG_ID_12 = "You can not edit this document, since its status is not Active";

    /**
     * One converter instance is shared by every name column of the material, operation and
     * finished-goods grids, so changing its behaviour changes all of them at once.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Used only by the attribute-name columns of the finished-goods attribute grid. The other
     * grids render the same STKATTR names through customRenderingConvertor.
     */
    private final WofgAttrRenderingConvertor wofgAttrRenderingConvertor = new WofgAttrRenderingConvertor();
    
    // Wires lookup buttons to the home context, registers editable components,
    // attaches table models and installs the rendering converters of each grid.
    private void postInit() {

        // Every step below runs inside one try block. A failure at any step skips all the steps
        // after it, so later grids or listeners may be left unconfigured.
        try {

            // Each lookup button gets the home charset, location and organisation, so its lookups
            // run in the same context as the screen. A new lookup button needs the same three
            // calls.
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
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            routeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            routeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            routeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId()); 
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr1GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr1GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr1GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr2GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr2GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr2GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr3GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr3GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr3GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr4GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr4GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr4GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr5GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr5GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr5GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());           
            // The order of the location and organisation setters differs here from the other
            // buttons. Each setter sets its own value, so the order has no effect.
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());            
            // The combo box only takes a charset. It has no location or organisation setters in
            // this code.
            woTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());


            

           
            // Every input listed here is registered with componentEditable, so their editable
            // state is driven from that one place. An input left off this list is not toggled with
            // the rest.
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
            componentEditable.addComponent(descriptionTextField);
            componentEditable.addComponent(dfaxTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dueDateDatePicker);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(leadTimeTextField);
            componentEditable.addComponent(planQtyTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(routeIdLovButton);
            componentEditable.addComponent(routeIdTextField);
            componentEditable.addComponent(startDateDatePicker);
            componentEditable.addComponent(stkIdLovButton);
            componentEditable.addComponent(stkIdTextField);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            componentEditable.addComponent(woTypeComboBox);
            componentEditable.addComponent(attr1IdTextField);
            componentEditable.addComponent(attr1GroupLovButton);
            componentEditable.addComponent(attr2IdTextField);
            componentEditable.addComponent(attr2GroupLovButton);
            componentEditable.addComponent(attr3IdTextField);
            componentEditable.addComponent(attr3GroupLovButton);
            componentEditable.addComponent(attr4IdTextField);
            componentEditable.addComponent(attr4GroupLovButton);
            componentEditable.addComponent(attr5IdTextField);
            componentEditable.addComponent(attr5GroupLovButton);
            componentEditable.addComponent(wotypeIdLovButton);
            componentEditable.addComponent(wotypeIdTextField);

            // These calls must run before the casts at the info-table link and at each grid's
            // converter setup. Those casts assume the table model is an EpbTableModel and would
            // throw a ClassCastException if this step were moved after them.
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgmatTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgoptTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgfgrTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgrefTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgfgAttrTable);
            

            // The info table gets an online model tied to the material grid's model, so it depends
            // on the offline model installed just above. It also has to come before the
            // InfoTableModel casts on the next lines.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) wochgmatTable.getModel(), wochgmatInfoTable);
            ((InfoTableModel) wochgmatInfoTable.getModel()).addMappingKey("REC_KEY");            
            ((InfoTableModel) wochgmatInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY",
                        "DOC_RESERVED_QTY", "DOC_LOCATED_QTY", "DOC_BACKORDER_QTY", "INQC_QTY"});

                        
            
            // Each formatter type is built once and reused across all five grids, so a column's
            // format is chosen only by which instance it is registered with.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);            
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);            
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);            
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor  = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            
            
            EpbTableModel wochgmatTableEpbTableModel = (EpbTableModel) wochgmatTable.getModel();
            // LINE_TYPE codes are shown through the system constant table keyed by "WOMAT" and
            // "LINE_TYPE". The operation grid uses "WOOPT" and "OPT_TYPE" in the same way.
            wochgmatTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("WOMAT", "LINE_TYPE"));
            wochgmatTableEpbTableModel.registerRenderingConvertor("STK_NAME_MAT", customRenderingConvertor);          
            wochgmatTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);  
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("OPT_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_STORE_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor); 
            // The key columns use the line-number formatter, and so do the rate and ratio columns
            // OVER_ISSUE_RATE, CONVERT_RATE, COST_DISC and DURATION. The only exception is
            // UOM_RATIO, which uses the UomRate formatter.
            wochgmatTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAT_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAT_NO", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAT_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("SHRINK_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ADJ_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ISSUE_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("RETURN_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("OVER_ISSUE_RATE", lineNumberFormattingRenderingConvertor); 
            // The ORI_ columns hold the earlier values next to the current ones, so each uses the
            // same formatter as its counterpart. For example, ORI_MAT_QTY is formatted as a
            // quantity like MAT_QTY, and ORI_DUE_DATE as a date like DUE_DATE.
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_MAT_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_SHRINK_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_DUE_DATE", dateFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_OVER_ISSUE_RATE", lineNumberFormattingRenderingConvertor); 
            
             
            EpbTableModel wochgoptTableEpbTableModel = (EpbTableModel) wochgoptTable.getModel();                      
            wochgoptTableEpbTableModel.registerRenderingConvertor("OPT_TYPE", new SystemConstantRenderingConvertor("WOOPT", "OPT_TYPE"));
            wochgoptTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("OPT_NAME", customRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("START_DATE", dateFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("END_DATE", dateFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("WPO_DOC_DATE", dateFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgoptTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("MPS_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("WPO_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("DURATION", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("OPEN_QTY", quantityFormattingRenderingConvertor);
            wochgoptTableEpbTableModel.registerRenderingConvertor("COMP_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("HOLD_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("REWORK_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("CONVERT_RATE", lineNumberFormattingRenderingConvertor); 
            // PRICE is the only column on any grid that uses the unit-price formatter.
            wochgoptTableEpbTableModel.registerRenderingConvertor("PRICE", unitPriceFormattingRenderingConvertor); 
             
            EpbTableModel wochgfgrTableEpbTableModel = (EpbTableModel) wochgfgrTable.getModel();            
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("FGRTYPE_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            // The finished-goods, reference and attribute grids show CREATE_DATE with date and
            // time. DUE_DATE and the operation dates show the date only.
            wochgfgrTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("FINISH_QTY", quantityFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("COST_DISC", lineNumberFormattingRenderingConvertor);
            
            EpbTableModel wochgrefTableEpbTableModel = (EpbTableModel) wochgrefTable.getModel();
            wochgrefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);            
            wochgrefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                       
              
            // The attribute grid's own parameter registration runs before its converters are
            // attached. This grid is also left out of the shared registerParameters calls further
            // down.
            EpbTableModel wochgfgAttrTableEpbTableModel = (EpbTableModel) wochgfgAttrTable.getModel();             
            // The same model is fetched and cast again here. It is the same object held in
            // wochgfgAttrTableEpbTableModel.
            registerParametersFgAttr((EpbTableModel) wochgfgAttrTable.getModel());
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", wofgAttrRenderingConvertor);  
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);            
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor); 
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("PLAN_QTY", quantityFormattingRenderingConvertor);                                                        
           


            // Parameters are registered on the four offline grids and on the info model. The
            // attribute grid is covered only by registerParametersFgAttr above.
            registerParameters((EpbTableModel) wochgmatTable.getModel());
            registerParameters((EpbTableModel) wochgoptTable.getModel());
            registerParameters((EpbTableModel) wochgfgrTable.getModel());
            registerParameters((EpbTableModel) wochgrefTable.getModel());            
            // The info model is passed with its InfoTableModel type, so the call resolves against
            // that type rather than the EpbTableModel casts above it.
            registerParameters((InfoTableModel) wochgmatInfoTable.getModel());
            
            // The title is built from the home variables, so it reflects the same context the
            // lookup buttons were given.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
    
            // These setup steps run in this order after all models and converters are in place.
            // Listeners and editors can therefore rely on the grids already having their final
            // models.
            setupTriggers();
            customizeUI();
            setupListeners();
            setupModules();                        
            setupEditors();
            // User-specific UI properties are applied after the setup calls above, so they act on
            // the components as those calls left them.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // This needs bindingGroup, which the script generation function uses together with
            // this frame.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupInputVerifiers();               
            // Both split panes are customised last, once the rest of the frame has been set up.
            EpbApplicationUtility.customizeSplitPane(woSplitPane);                                                            
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);        
            
           
            
        } catch (Throwable t) {

            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Holds the editable flag that the navigation toolbar follows through the binding set up in
     * initComponents.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton supplierAddrLovButton;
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
    public JXDatePicker dueDateDatePicker;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField leadTimeTextField;
    public JTextField planQtyTextField;
    public JSplitPane innerSplitPane;
    public JXDatePicker startDateDatePicker;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton routeIdLovButton;
    public JTextField routeIdTextField;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public JTable wochgfgAttrTable;
    public JTable wochgfgrTable;
    public JTable wochgmatInfoTable;
    public JTable wochgmatTable;
    public JTable wochgoptTable;
    public JTable wochgrefTable;
    public JSplitPane woSplitPane;
    public GeneralLovButton attr1GroupLovButton;
    public JTextField attr1IdTextField;
    public JTextField attr2IdTextField;
    public GeneralLovButton attr2GroupLovButton;
    public GeneralLovButton attr3GroupLovButton;
    public JTextField attr3IdTextField;
    public GeneralLovButton attr4GroupLovButton;
    public JTextField attr4IdTextField;
    public GeneralLovButton attr5GroupLovButton;
    public JTextField attr5IdTextField;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    private BindingGroup bindingGroup;
    /**
     * Defaults to "N" until a system setting supplies another value.
     */
    private String docdateSysSetting = "N";
    
    private OnlineCascadingModule onlineWochgmatCascadingModule;
    private OnlineCascadingModule onlineWochgrefCascadingModule;
    private OnlineCascadingModule onlineWochgfgrCascadingModule;
    private OnlineCascadingModule onlineWochgoptCascadingModule;
    private OnlineCascadingModule onlineWochgfgAttrCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    /**
     * Stays null until a quantity lookup is started. Only the shown code creates it.
     */
    private InformationGetterThread informationGetterThread = null;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * Every header field binds to this one Wochgmas instance. Replacing the instance after bind()
     * leaves the existing bindings pointing at the old object.
     */
    private Wochgmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar wochgfgAttrEpbTableToolBar;
    public EpbTableToolBar wochgfgrEpbTableToolBar;
    public EpbTableToolBar wochgmatEpbTableToolBar;
    public EpbTableToolBar wochgoptEpbTableToolBar;
    public EpbTableToolBar wochgrefEpbTableToolBar;

    /**
     * Reads the launch parameters, loads the navigation list and opens the header in new, edit or
     * view mode. It expects setupModules to have created onlineDocumentHeaderModule first;
     * otherwise the first call on it fails with a NullPointerException.
     */
    private void postSetParameters(){
        BigDecimal recKey = parameterMap.get("REC_KEY") == null? null: (BigDecimal)parameterMap.get("REC_KEY");
        boolean editable = parameterMap.get("EDITABLE") == null? false: ((Boolean)parameterMap.get("EDITABLE")).booleanValue();
        // When REC_KEY_LIST is absent or empty, the single REC_KEY is put in as the only element,
        // so navigation always has a list to work from. If REC_KEY is also null, that element is
        // null and the screen opens on a new document.
        List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null? new ArrayList<BigDecimal>(): (List)parameterMap.get("REC_KEY_LIST");
        if(recKeyList.isEmpty()){
            recKeyList.add(recKey);
        }
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
        if(recKey == null){
            onlineDocumentHeaderModule.doNew();
        }else{
            // A record that cannot be synchronised is not shown. The user gets the MSG_ID_11
            // message, and the screen falls back to a new document rather than staying empty.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if(synched){
                // EDITABLE defaults to false, so a missing flag opens the record read-only.
                if(editable){
                    onlineDocumentHeaderModule.doEdit();
                }else{
                    onlineDocumentHeaderModule.doView();
                }
            }else{
                EpMsg epMsg =
                        EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        WOCHGN.class.getSimpleName(),
                        "MSG_ID_11",
                        "Synch failed",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
            }
        }
    }

    private void customizeUI(){
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
        headerRecordNavigationToolBar.getCartButton().setVisible(false);
        headerRecordNavigationToolBar.getTransferButton().setVisible(false);
        headerRecordNavigationToolBar.getNewButton().setVisible(false);
        
        batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
                
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.separator2.setVisible(false);
        
        // A missing DOCDATE setting is treated as "N". Keeping this non-null matters because
        // rollStateMachine calls equals on it directly.
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        docdateSysSetting = (docdateSysSetting == null)? "N": docdateSysSetting;  
        
    }

    private void setupListeners(){
        try{
            wochgoptTable.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        // The row is opened only on a double click that is not a popup trigger and
                        // lands on the selected row. mousePressed and mouseReleased both call this
                        // method, and the popup check filters out right-click menus on either
                        // platform convention.
                        if (e.isPopupTrigger() || e.getClickCount() < 2) {
                            return;
                        }
                        if (wochgoptTable.getSelectedRow() == -1) {
                            return;
                        }
                        // This check stops a double click on a different row from opening the row
                        // that was selected before the click.
                        if (wochgoptTable.rowAtPoint(e.getPoint()) != wochgoptTable.getSelectedRow()) {
                            return;
                        }
                        doViewWpo();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            
            wochgfgrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if(e.getValueIsAdjusting()){
                        return;
                    }
                    // Detail parameters are refreshed only for a single-row selection.
                    // Multi-selection and cleared selection leave the last values in place, and
                    // adjusting events are skipped so that a drag fires only once.
                    if(wochgfgrTable.getSelectedRows() != null && wochgfgrTable.getSelectedRows().length == 1){
                        EpbTableModel epbTableModel = (EpbTableModel)wochgfgrTable.getModel();
                        int modelIndex = getModelIndex(wochgfgrTable);
                        if(modelIndex == -1){
                            return;
                        }
                        Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                        // Finished-goods rows supply their stock id from STK_ID.
                        String stkId = columnToValueMapping.get("STK_ID") == null? null: (String)columnToValueMapping.get("STK_ID");
                        setPara(columnToValueMapping,stkId);
                    }
                }
            });

            wochgmatTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if(e.getValueIsAdjusting()){
                        return;
                    }
                    if(wochgmatTable.getSelectedRows() != null && wochgmatTable.getSelectedRows().length == 1){
                        EpbTableModel epbTableModel = (EpbTableModel)wochgmatTable.getModel();
                        int modelIndex = getModelIndex(wochgmatTable);
                        if(modelIndex == -1){
                            return;
                        }
                        Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                        // Material rows supply their stock id from STK_ID_MAT. They also refresh
                        // the second parameter set, which the finished-goods table does not.
                        String stkId = columnToValueMapping.get("STK_ID_MAT") == null? null: (String)columnToValueMapping.get("STK_ID_MAT");
                        setPara(columnToValueMapping,stkId);
                        setPara2();
                    }
                }
            });
            
            wochgfgAttrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if(e.getValueIsAdjusting()){
                        return;
                    }
                    if(wochgfgAttrTable.getSelectedRows() != null && wochgfgAttrTable.getSelectedRows().length == 1){
                        // Attribute selection only triggers setPara2; the row values themselves
                        // are not read. The model index check just confirms that a row maps to the
                        // model.
                        int modelIndex = getModelIndex(wochgfgAttrTable);
                        if(modelIndex == -1){
                            return;
                        }
                        setPara2();
                    }
                }
            });
            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Creates one cascading module per line table and ties all five to the header module. The
     * cascading modules must exist before the header module is constructed, because they are
     * handed to it as an array. The function modules are created last because they take the header
     * module.
     */
    private void setupModules(){
        try{
            onlineWochgmatCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgmatTable.getModel(), wochgmatEpbTableToolBar, applicationHomeVariable, "WOCHGMAT") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgmat(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgmat(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgmat(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgmat(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWochgoptCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgoptTable.getModel(), wochgoptEpbTableToolBar, applicationHomeVariable, "WOCHGOPT") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgopt(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgopt(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgopt(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgopt(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWochgfgrCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgfgrTable.getModel(), wochgfgrEpbTableToolBar, applicationHomeVariable, "WOCHGFGR") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgfgr(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgfgr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgfgr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgfgr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWochgrefCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgrefTable.getModel(), wochgrefEpbTableToolBar, applicationHomeVariable, "WOCHGREF") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgref(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgref(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgref(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            onlineWochgfgAttrCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgfgAttrTable.getModel(), wochgfgAttrEpbTableToolBar, applicationHomeVariable, "WOCHGFG_ATTR") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgfgAttr(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgfgAttr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgfgAttr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgfgAttr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The order of this array is the order the header module receives the line modules in;
            // the material module comes first.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{onlineWochgmatCascadingModule,onlineWochgoptCascadingModule,onlineWochgfgrCascadingModule,onlineWochgrefCascadingModule,onlineWochgfgAttrCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                public Object getFactualNewEntityInstance(){
                    return WOCHGN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // The frame is cleaned up before it is disposed.
                public void exitUI(){
                    WOCHGN.this.cleanUp();
                    WOCHGN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass(){
                    return Wochgmat.class;
                }

                // The lines of the document are built from the rows currently held in the material
                // table model, including rows that have not been saved yet.
                public List getFactualDocumentLineItemEntityInstanceList(){
                    EpbTableModel epbTableModel = (EpbTableModel)wochgmatTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Wochgmat.class, metaData, dataVector);
                    return entityInstanceList;
                }

                public GeneralInputType getFactualGeneralInputType(){
                    return GeneralInputType.INVENTORY;
                }

                public TransferType getFactualTransferType(){
                    return TransferType.WO;
                }

                @Override
                public void rollStateMachine(State state) {
                    // Runs the base state handling first, so the picker lock below overrides
                    // whatever editability the base class sets for EDITING.
                    super.rollStateMachine(state);
                    // The date picker is locked only when the DOCDATE setting is "Y", the new
                    // state is EDITING and the document already has a non-blank id; a document
                    // with no id yet keeps an editable date even under that setting.
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
             
                    // The home location follows the record's LOC_ID only when it is neither null
                    // nor empty; otherwise the earlier home location and window title are kept.
                    if(WOCHGN.this.componentBindingSource.getLocId()!=null && !"".equals(WOCHGN.this.componentBindingSource.getLocId())){ 
                        WOCHGN.this.applicationHomeVariable.setHomeLocId(WOCHGN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(WOCHGN.this, WOCHGN.this.applicationHomeVariable);
                    }
                    
                    // Any previous information thread is interrupted and the info table is emptied
                    // before a new thread starts, so results from an earlier record do not land in
                    // the table after the user moves on. This runs on every state change, not only
                    // on record changes.
                    try{
                        if(informationGetterThread != null){
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel)wochgmatInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    }catch(Throwable throwable){
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }


            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule,new ArrayList<>()) {

                // Returns null after reporting a failure, so callers of this method must handle a
                // missing list.
                public List getFactualTargetEntityInstanceList(){
                    try{
                        EpbTableModel epbTableModel = (EpbTableModel)wochgmatTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Wochgmat.class, metaData, dataVector);
                        return entityInstanceList;
                    }catch(Throwable throwable){
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    return null;
                }

                public void doBatchUpdate(){
                    WOCHGN.this.doBatchUpdateDate();
                }
            };            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Gives a table model the five home values from applicationHomeVariable (charset,
     * organisation, location, application code, user), copied as they are at the time of the call.
     * A later change of home location, such as the one in rollStateMachine, is not carried into a
     * model that was registered earlier.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Main-line and finished-goods attribute pickers use the same LOV codes in pairs. Attributes 1
     * and 2 look up STKMASATTR codes, while attributes 3 to 5 look up STKATTRDTL codes.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);

    /**
     * Registers the home charset, org, location, app code and user id as query parameters on the
     * info table model; any failure is logged and shown and does not propagate.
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

    private void registerParametersFgAttr(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            // USER_ID is filled with the stock id of the bound header, not the user id. A null
            // componentBindingSource throws here, and the error is logged and shown like any
            // other.
            epbTableModel.registerParameter("USER_ID", componentBindingSource.getStkId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        // Wraps the button's existing listener so the address fields are filled only after the
        // lookup has run; the original listener is kept and called first, since the selection it
        // sets is read right after.
        final ActionListener supplierAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
        supplierAddrLovButton.removeActionListener(supplierAddrLovButtonActionListener);
        supplierAddrLovButton.addActionListener(new ActionListener() {

            @SuppressWarnings("unchecked")
            public void actionPerformed(ActionEvent e) {
                supplierAddrLovButtonActionListener.actionPerformed(e);
                // A null vector means no record was chosen, for example when the lookup was
                // cancelled, and the address fields are then left as they were.
                Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                if (vector == null) {
                    return;
                }
                // The last element of the selected record is read as the record key and must be a
                // numeric string, or BigDecimal throws NumberFormatException.
                BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                // The fields below are copied one by one from the supplier address record, so each
                // delivery field is overwritten, with null values included.
                SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, recKey);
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
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Stock level details are fetched only when the typed stock id matches an entry in
                // the lookup list, so free text that fails validation triggers no query.
                if (stkIdLovButton.getLov().validateFromResultList(stkIdTextField.getText())) {
                    bringUpStockLevelInformation();
                }
            }
        });
        EpbApplicationUtility.findBinding(routeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The UI triggers are turned off around setPara2 so that field changes it makes
                // cannot fire this listener again; they are turned back on afterwards.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, routeIdTextField);
                setPara2();
                // This is not in a finally block, so an exception thrown by setPara2 leaves the
                // triggers for this binding group switched off.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Employee details are brought in only for an id that validates against the lookup
                // list.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }
            }
        });
    }

    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(routeIdTextField, routeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
    }

    /**
     * Opens a dialog that sets one due date on every material line; it works only on an Active
     * document that is being edited.
     */
    private void doBatchUpdateDate() {
        try {
            // The status is compared against 'A' and not the reverse, so a null status flag counts
            // as not Active and shows the message.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                  applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WOCHGN.class.getSimpleName(), "MSG_ID_12", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // This returns silently when not editing, unlike the status check above, which tells
            // the user why.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // Unsaved changes are saved first; if the save fails the batch update is abandoned, so
            // lines are never changed on top of an unsaved header.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parametersMap = new HashMap<>();
            // The header start date is passed as the dialog's starting DUE_DATE.
            parametersMap.put("DUE_DATE", startDateDatePicker.getDate());
            WOCHGNBatchUpdateDialog dialog = new WOCHGNBatchUpdateDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
            EpbTableModel wochgmatEpbTableModel = (EpbTableModel) wochgmatTable.getModel();
            // Each row is read as a column map, given the new DUE_DATE and written back; with no
            // rows the loop does nothing, but the document is still marked modified below.
            for (int i = 0; i < wochgmatEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping =
                    wochgmatEpbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("DUE_DATE", dialog.getDueDate());
                wochgmatEpbTableModel.setRow(i, columnToValueMapping);
            }
            // Marks the document modified so the new due dates are picked up by the next save.
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Copies the employee's department into the dept field; triggers on the employee field are off
     * meanwhile so setting the dept cannot start a new lookup chain.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty id returns early, and the finally block still turns the triggers back on.
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                              EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // Only a non-empty department replaces the current dept id, so an employee with no
            // department leaves the field untouched.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The mapping is null only if turnOffUiTriggers itself failed, in which case there is
            // nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Builds a new header with defaults: status 'A', work order type 'M', today as the doc, start
     * and due dates, zero lead time and quantities, and the home user, employee and dept.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Wochgmas wochgmas = new Wochgmas();
        wochgmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        wochgmas.setLocId(applicationHomeVariable.getHomeLocId());
        wochgmas.setStatusFlg(new Character('A'));
        wochgmas.setWoType(new Character('M'));
        wochgmas.setUserId(applicationHomeVariable.getHomeUserId());
        // Each date is its own Date object, so changing one does not change the others.
        wochgmas.setDocDate(new Date(System.currentTimeMillis()));
        wochgmas.setStartDate(new Date(System.currentTimeMillis()));
        wochgmas.setDueDate(new Date(System.currentTimeMillis()));
        wochgmas.setLeadTime(new BigInteger("0"));
        wochgmas.setPlanQty(new BigDecimal("0"));
        wochgmas.setFinishQty(new BigDecimal("0"));
        wochgmas.setBadQty(new BigDecimal("0"));
        wochgmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        wochgmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The default store is looked up for the home location at the moment the entity is
        // created.
        wochgmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return wochgmas;
    }

    /**
     * Registers cell editors for each detail table by column name; the column names must match the
     * model's columns, and any failure is logged and shown.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) wochgmatTable.getModel();
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("WOMAT", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID_MAT", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // The attribute editors are fields of the class, with a separate set for the finished
            // goods attribute table below.
            epbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            epbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("BULK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            EpbTableModel wochgoptEpbTableModel = (EpbTableModel) wochgoptTable.getModel();
            wochgoptEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            wochgoptEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            wochgoptEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            EpbTableModel wochgfgrEpbTableModel = (EpbTableModel) wochgfgrTable.getModel();
            wochgfgrEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            wochgfgrEpbTableModel.registerEditorComponent("FGRTYPE_ID", new GeneralLovTextField("FGRTYPE", applicationHomeVariable));
            wochgfgrEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            wochgfgrEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));

            EpbTableModel epbwofgTableModel = (EpbTableModel) wochgfgAttrTable.getModel();
            epbwofgTableModel.registerEditorComponent("STKATTR1", wofgstkattr1GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR2", wofgstkattr2GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR3", wofgstkattr3GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR4", wofgstkattr4GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR5", wofgstkattr5GeneralLovTextField);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases the renderer and each table model, and interrupts the information thread if one was
     * started; an exception part way through skips the remaining steps.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) wochgmatTable.getModel()).cleanUp();
            ((EpbTableModel) wochgoptTable.getModel()).cleanUp();
            ((EpbTableModel) wochgfgrTable.getModel()).cleanUp();
            ((EpbTableModel) wochgrefTable.getModel()).cleanUp();
            ((EpbTableModel) wochgfgAttrTable.getModel()).cleanUp();
            // The info table model is cleaned after the thread is interrupted, so the thread is
            // told to stop before the model it may fill is released.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) wochgmatInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method handles a single edited cell of a material line and fills in the columns that
     * depend on it. Column names not listed here are left as they are. Any Throwable is logged and
     * shown to the user, and it is not rethrown.
     */
    private void doColumnUpdatedForWochgmat(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            // Changes are made on a copy of the row's values and only take effect through setRow.
            // This means a failure part-way leaves the model row as it was.
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("STK_ID_MAT".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID_MAT") == null ? "": columnToValueMapping.get("STK_ID_MAT").toString();
                // NAME takes the edited value first, but both branches below overwrite it with the
                // item's name or an empty string.
                columnToValueMapping.put("NAME", value);
                Stkmas stkmas = this.getStkmas(stkId);
                // An item that is not found, or has a null or empty id, clears every descriptive
                // and attribute column. LINE_TYPE falls back to "M". STORE_ID and BULK_FLG keep
                // their previous values in that case.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("STK_NAME_MAT", "");
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("MODEL", "");
                    columnToValueMapping.put("UOM_ID", "");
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
                }else{
                    columnToValueMapping.put("STK_NAME_MAT", stkmas.getName());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    // getLineType and getBulkFlg are dereferenced without a null check, so an item
                    // with no line type or bulk flag raises an exception. The catch below reports
                    // that exception, and the row is left unchanged.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // The attribute values are blanked while the attribute ids are copied from the
                    // item master, so the user picks values that match the new item's attribute
                    // ids.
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
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable,stkId));
                    // BULK_FLG becomes 'Y' only when the item's flag equals 'Y', and 'N' for any
                    // other value.
                    columnToValueMapping.put("BULK_FLG", stkmas.getBulkFlg().equals(new Character('Y')) ? new Character('Y'): new Character('N'));
                }
                // The name lookups run after both branches, so the STKATTRn_NAME columns always
                // reflect the attribute values just written, including the blanks.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                // The row is written to the model before setPara, so the table shows the new item
                // even if setPara fails.
                epbTableModel.setRow(row, columnToValueMapping);
                this.setPara(columnToValueMapping,stkId);
            } else if("LINE_TYPE".equals(columnName)){
                // Changing the line type detaches the row from any stock item, so every
                // item-derived column is nulled. STORE_ID, OPT_ID and the quantities are not
                // touched.
                columnToValueMapping.put("STK_ID_MAT", null);
                columnToValueMapping.put("STK_NAME_MAT", null);
                columnToValueMapping.put("NAME", null);
                columnToValueMapping.put("MODEL", null);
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
                epbTableModel.setRow(row, columnToValueMapping);
                // A null map with an empty id is passed so that setPara sees no current item.
                this.setPara(null,"");
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("UOM_ID".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("OPT_ID".equals(columnName)) {
                // A null or blank OPT_ID, or an option that cannot be found, clears OPT_NAME
                // instead of keeping the old description.
                String optId = columnToValueMapping.get("OPT_ID") == null ? "": columnToValueMapping.get("OPT_ID").toString();
                if("".equals(optId)){
                    columnToValueMapping.put("OPT_NAME", "");
                }else{
                    Optmas optmas = getOptmas(optId);
                    if (optmas == null) {
                        columnToValueMapping.put("OPT_NAME", "");
                    }else{
                        columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)){
                this.getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)){
                this.getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)){
                this.getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)){
                this.getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)){
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method handles one edited cell of an option line. Changing the option, the supplier or
     * the currency all lead to the purchase price being looked up again.
     */
    private void doColumnUpdatedForWochgopt(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgoptTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                String optId = columnToValueMapping.get("OPT_ID") == null ? "": columnToValueMapping.get("OPT_ID").toString();
                if("".equals(optId)){
                    columnToValueMapping.put("OPT_NAME", "");
                    // When no option is found, OPT_TYPE defaults to "I" so that the price lookup
                    // below still has a type to work with.
                    columnToValueMapping.put("OPT_TYPE", "I");
                }else{
                    Optmas optmas = getOptmas(optId);
                    if (optmas == null) {
                        columnToValueMapping.put("OPT_NAME", "");
                        columnToValueMapping.put("OPT_TYPE", "I");
                    }else{
                        columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                        // getOptType is dereferenced without a null check, so an option with no
                        // type raises an exception and leaves the row unchanged.
                        columnToValueMapping.put("OPT_TYPE", optmas.getOptType().toString());
                    }
                }
                // Prices are looked up from the map after OPT_NAME and OPT_TYPE have been updated.
                // The lookup therefore sees the new option together with the current SUPP_ID and
                // CURR_ID. The four price columns are always replaced together from one bean.
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SUPP_ID".equals(columnName)) {

                // A blank or unknown supplier clears SUPP_NAME, but prices are still looked up
                // again with the blank id.
                String suppid = columnToValueMapping.get("SUPP_ID") == null ? "": columnToValueMapping.get("SUPP_ID").toString();
                if("".equals(suppid)){
                    columnToValueMapping.put("SUPP_NAME", "");
                }else{
                    Supplier supplier = getSuppName(suppid);
                    if (supplier == null) {
                        columnToValueMapping.put("SUPP_NAME", "");
                    }else{
                        columnToValueMapping.put("SUPP_NAME", supplier.getName());
                    }
                }
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_ID".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("CURR_ID".equals(columnName)) {
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method handles one edited cell of a finished-goods line. UOM, UOM_QTY, UOM_RATIO and
     * STK_QTY depend on each other, and each edit recalculates only the columns that depend on the
     * edited one.
     */
    private void doColumnUpdatedForWochgfgr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgrTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("STK_ID".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "": columnToValueMapping.get("STK_ID").toString();
                columnToValueMapping.put("NAME", value);
                Stkmas stkmas = this.getStkmas(stkId);
                // Unlike material lines, a missing item here keeps MODEL, the unit columns and
                // STORE_ID from before.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("NAME", "");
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
                }else{
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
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
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    // A newly chosen stock item starts in its own base unit, so UOM and UOM_ID are
                    // the same and the ratio is exactly 1.
                    columnToValueMapping.put("UOM_RATIO", BigDecimal.ONE);
                    columnToValueMapping.put("STK_QTY", this.getStkQty(columnToValueMapping));
                    columnToValueMapping.put("STORE_ID",EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable,stkId));
                }
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.setPara(columnToValueMapping,stkId);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A change of unit first resets UOM_RATIO to that unit's default ratio. STK_QTY is
                // then recalculated from the new ratio, so the ratio must be stored before
                // getStkQty reads the map.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("UOM_QTY".equals(columnName)) {
                // Only STK_QTY is recalculated here, and the stored UOM_RATIO is kept.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("STK_QTY".equals(columnName)) {
                // When STK_QTY is edited directly, the ratio is recalculated from the quantities
                // rather than kept, so UOM_RATIO follows the new stock quantity.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                // PUR_STK_QTY is rebuilt from the text of STK_QTY with any commas removed, so a
                // value of 1,250.5 becomes 1250.5. When STK_QTY is not a BigDecimal, including
                // when it is null, PUR_STK_QTY falls back to 1.
                BigDecimal pur_stk_qty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal( columnToValueMapping.get("STK_QTY").toString().replaceAll(",",""))  :  new BigDecimal("1");
                columnToValueMapping.put("PUR_STK_QTY",pur_stk_qty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("FGRTYPE_ID".equals(columnName)) {
                columnToValueMapping.put("FGRTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForWochgref(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method handles an edited attribute cell of a finished-goods attribute line. Names are
     * resolved through the Wofg lookups rather than the ones used for material lines.
     */
    private void doColumnUpdatedForWochgfgAttr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgAttrTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("STKATTR1".equals(columnName)){
                this.getWofgStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)){
                this.getWofgStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)){
                this.getWofgStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)){
                this.getWofgStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)){
                this.getWofgStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This method reloads the material lines for the order whose REC_KEY is in the given map. It
     * does nothing when the map is null or REC_KEY is not a BigDecimal, and in that case the
     * current rows are kept.
     */
    private void doFactualQueryForWochgmat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal orderRecKey = referenceColumnToValueMapping == null ? null: (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY"): null);
            if (orderRecKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            // The table is emptied before the SQL is built, so a null SQL below leaves the table
            // empty rather than showing the previous order's lines.
            epbTableModel.cleanUp();
            // Each lookup column is selected twice, for example "STORE_ID AS STORE_NAME", so the
            // name column starts out holding the id. The lines are ordered by MAT_NO and then
            // REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGMAT", new String[]
                {"MAT_NO",
                    "STK_ID_MAT",
                    "STK_ID_MAT AS STK_NAME_MAT",
                    "LINE_TYPE",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "STKATTR5 AS STKATTR5_NAME",
                    "CHK_FLG",
                    "MAT_QTY",
                    "SHRINK_QTY",
                    "ADJ_QTY",
                    "ISSUE_QTY",
                    "OVER_ISSUE_RATE",
                    "RETURN_QTY",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "DUE_DATE",
                    "OPT_ID",
                    "OPT_ID AS OPT_NAME",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "MAT_REC_KEY",
                    "REC_KEY",
                    "SRC_CODE",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_LINE_REC_KEY",
                    "SRC_DOC_ID",
                    "MODEL",
                    "ORI_MAT_QTY",
                    "ORI_SHRINK_QTY",
                    "ORI_OVER_ISSUE_RATE",
                    "ORI_STORE_ID",
                    "ORI_STORE_ID AS ORI_STORE_NAME",
                    "ORI_DUE_DATE",
                    "BULK_FLG",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "UOM_ID",
                    "UOM_ID AS UOM_NAME",
                    "NAME",
                }, new String[]
                {"MAS_REC_KEY"}, new String[]
                {"="}, new Object[]
                {orderRecKey}, null, null, new String[]
                {"MAT_NO","REC_KEY"}, new boolean[]
                {true,true});
            System.out.println("---------------womat sql:" + sql);
            // When no SQL could be assembled, no query runs.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForWochgopt(Map<String, Object> referenceColumnToValueMapping) {

        try {
            // Only a BigDecimal REC_KEY is accepted; a missing map, a missing key or a value of
            // another type all leave the grid untouched.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgoptTable.getModel();

            // The grid is cleared only after a usable key is found, so a bad reference keeps the
            // previous rows on screen.
            epbTableModel.cleanUp();

            // Columns aliased with AS repeat an id column under a _NAME label for display. Rows
            // are limited to MAS_REC_KEY equal to the header key and sorted by OPT_NO, then
            // REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGOPT", new String[]{"OPT_NO",

                        "PRE_OPT_NO",

                        "OPT_ID",

                        "OPT_ID AS OPT_NAME",

                        "OPT_TYPE",

                        "DESCRIPTION",

                        "START_DATE",

                        "END_DATE",

                        "DURATION",

                        "OPEN_QTY",

                        "COMP_QTY",

                        "HOLD_QTY",

                        "BAD_QTY",

                        "REWORK_QTY",

                        "TRN_QTY",

                        "SUPP_ID",

                        "SUPP_NAME",

                        "CONVERT_RATE",

                        "CURR_ID",

                        "PRICE",

                        "UOM_ID",

                        "UOM_ID AS UOM_NAME",

                        "REF1",

                        "REF2",

                        "REF3",

                        "REF4",

                        "REMARK",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "MPS_REC_KEY",

                        "REC_KEY",

                        "WPO_LOC_ID",

                        "WPO_REC_KEY",

                        "WPO_DOC_ID",

                        "WPO_DOC_DATE",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_REC_KEY",

                        "SRC_LINE_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"OPT_NO", "REC_KEY"}, new boolean[]{true, true});
            // A null statement leaves the grid cleared and empty.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            // Any failure, including errors, is logged at the global level and shown to the user
            // instead of propagating out of the UI call.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }

    private void doFactualQueryForWochgfgr(Map<String, Object> referenceColumnToValueMapping) {

        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgrTable.getModel();

            epbTableModel.cleanUp();

            // Rows are sorted by LINE_NO, then REC_KEY. The store id is selected twice so the
            // second copy can be shown as STORE_NAME.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGFGR", new String[]{"LINE_NO",

                        "STK_ID",

                        "NAME",

                        "MODEL",

                        "STKATTR1_ID",

                        "STKATTR1",

                        "STKATTR2_ID",

                        "STKATTR2",

                        "STKATTR3_ID",

                        "STKATTR3",

                        "STKATTR4_ID",

                        "STKATTR4",

                        "STKATTR5_ID",

                        "STKATTR5",

                        "FGRTYPE_ID",

                        "FGRTYPE_ID AS FGRTYPE_NAME",

                        "UOM_QTY",

                        "UOM",

                        "UOM_RATIO",

                        "STK_QTY",

                        "UOM_ID",

                        "FINISH_QTY",

                        "BAD_QTY",

                        "COST_DIST",

                        "STORE_ID",

                        "STORE_ID AS STORE_NAME",

                        "REMARK",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "REC_KEY",

                        "CREATE_DATE",

                        "CREATE_USER_ID",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_REC_KEY",

                        "SRC_LINE_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }

    private void doFactualQueryForWochgref(Map<String, Object> referenceColumnToValueMapping) {

        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgrefTable.getModel();

            epbTableModel.cleanUp();

            // Same master-key filter and ordering as the other detail grids.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGREF", new String[]{"LINE_NO",

                        "LINE_REF",

                        "REF1",

                        "REF2",

                        "REF3",

                        "REF4",

                        "REMARK",

                        "CREATE_DATE",

                        "CREATE_USER_ID",

                        "LASTUPDATE",

                        "LASTUPDATE_USER_ID",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "REC_KEY",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_LINE_REC_KEY",

                        "SRC_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }

    private void doFactualQueryForWochgfgAttr(Map<String, Object> referenceColumnToValueMapping) {

        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgfgAttrTable.getModel();

            epbTableModel.cleanUp();

            // Each attribute column is selected twice; the aliased copy is shown as the
            // attribute's _NAME column.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOCHGFG_ATTR", new String[]{"LINE_NO",

                        "STKATTR1",

                        "STKATTR1 AS STKATTR1_NAME",

                        "STKATTR2",

                        "STKATTR2 AS STKATTR2_NAME",

                        "STKATTR3",

                        "STKATTR3 AS STKATTR3_NAME",

                        "STKATTR4",

                        "STKATTR4 AS STKATTR4_NAME",

                        "STKATTR5",

                        "STKATTR5 AS STKATTR5_NAME",

                        "PLAN_QTY",

                        "REF1",

                        "REF2",

                        "REF3",

                        "REF4",

                        "REMARK",

                        "MAIN_REC_KEY",

                        "MAS_REC_KEY",

                        "REC_KEY",

                        "SRC_CODE",

                        "SRC_LOC_ID",

                        "SRC_LINE_REC_KEY",

                        "SRC_REC_KEY",

                        "SRC_DOC_ID"


                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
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
     * Fixed list of MAT columns the user may edit; the reference row is not consulted.
     */
    private String[] doGetFactualEditableColumnsForWochgmat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{

                "STK_ID_MAT",
                "MAT_QTY",
                "SHRINK_QTY",
                "DUE_DATE",
                "STORE_ID",
                "LINE_TYPE",
                "CHK_FLG",
                "OVER_ISSUE_RATE",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "OPT_ID",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "SRN_ID",
                "MODEL",
                "NAME",
                "UOM_ID",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    /**
     * Fixed list of editable operation columns. OPT_TYPE and the key columns are left out, so they
     * keep their defaults.
     */
    private String[] doGetFactualEditableColumnsForWochgopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{

                "OPT_NO",
                "PRE_OPT_NO",
                "OPT_ID",
                "DESCRIPTION",
                "START_DATE",
                "END_DATE",
                "DURATION",
                "OPEN_QTY",
                "COMP_QTY",
                "HOLD_QTY",
                "BAD_QTY",
                "REWORK_QTY",
                "TRN_QTY",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "SUPP_ID",
                "SUPP_NAME",
                "CONVERT_RATE",
                "CURR_ID",
                "PRICE",
                "UOM_ID"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    private String[] doGetFactualEditableColumnsForWochgfgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The last entry is an aliased select expression rather than a plain column name, kept
            // as written.
            String[] fld = {

                "LINE_NO",
                "STK_ID",
                "NAME",
                "MODEL",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "FGRTYPE_ID",
                "UOM_QTY",
                "UOM",
                "UOM_RATIO",
                "STK_QTY",
                "COST_DIST",
                "STORE_ID",
                "REMARK",
                "STORE_ID AS STORE_NAME"
            };
            // The setting is compared against "Y" exactly. Any other value, null included, appends
            // UOM_RATIO and STK_QTY after the base list, so those two names then appear twice in
            // the result.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
                return fld;
            }
            // copyOf keeps the base entries in order and adds two empty slots at the end, which
            // are filled next.
            String[] temp = Arrays.copyOf(fld, fld.length + 2);
            temp[temp.length - 2] = "UOM_RATIO";
            temp[temp.length - 1] = "STK_QTY";
            return temp;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }

    }

    /**
     * Only the line number, reference text and remark fields are editable.
     */
    private String[] doGetFactualEditableColumnsForWochgref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{

                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    /**
     * Attribute values, planned quantity and free-text fields are editable; the key columns are
     * not.
     */
    private String[] doGetFactualEditableColumnsForWochgfgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{

                "LINE_NO",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "PLAN_QTY",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }


    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgmat(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // Both the main and master keys are taken from the reference row's REC_KEY. A null
            // reference map throws here and ends in the catch, which returns an empty map. A
            // REC_KEY of another type fails the cast the same way.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The new key is the current time in milliseconds, negated, so it is below zero and
            // cannot equal any positive key. Two rows created in the same millisecond get the same
            // value.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String LINE_TYPE = "S";
            // An empty or missing DEFINTERVAL falls back to 1. A non-numeric value makes
            // Integer.parseInt throw, and the catch below then returns an empty map.
            String  DefInterVal = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFINTERVAL");
            if(DefInterVal ==null || "".equals(DefInterVal)){
                DefInterVal ="1";
            }
            

            EpbTableModel epbTableModel = (EpbTableModel) this.wochgmatTable.getModel();
            // Starting at zero means an empty grid gives a first MAT_NO equal to the interval
            // alone. With rows 10 and 20 and an interval of 10, the new row gets 30. intValue()
            // drops any fraction, so 20.7 plus 10 gives 30.
            BigDecimal maxLineNo = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> currColumnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // MAT_NO may come back as formatted text with thousands separators, so commas are
                // stripped before parsing; "1,020" becomes 1020. A null MAT_NO counts as zero.
                BigDecimal lineNo = currColumnToValueMapping.get("MAT_NO") == null ? BigDecimal.ZERO : new BigDecimal(currColumnToValueMapping.get("MAT_NO").toString().replaceAll(",",""));
                if (maxLineNo.compareTo(lineNo) < 0) {
                    maxLineNo = lineNo;
                }
            }
            // next material number: the highest existing one plus the configured interval
            BigDecimal matno = new BigDecimal(maxLineNo.intValue() + Integer.parseInt(DefInterVal));
            
            BigDecimal matqty = new BigDecimal("0");
            BigDecimal shrinkqty = new BigDecimal("0");
            BigDecimal adjqty = new BigDecimal("0");
            BigDecimal issueqty = new BigDecimal("0");
            BigDecimal returnqty = new BigDecimal("0");
            BigDecimal overissuerate = new BigDecimal("0");
            BigDecimal orimatqty = new BigDecimal("0");
            BigDecimal orishrinkqty = new BigDecimal("0");
            BigDecimal orioverissuerate = new BigDecimal("0");
            String storeid = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            // New material lines default to type "S".
            columnToValueMapping.put("LINE_TYPE", LINE_TYPE);
            columnToValueMapping.put("MAT_NO", matno);
            columnToValueMapping.put("MAT_QTY", matqty);
            columnToValueMapping.put("SHRINK_QTY", shrinkqty);
            columnToValueMapping.put("ADJ_QTY", adjqty);
            columnToValueMapping.put("ISSUE_QTY", issueqty);
            columnToValueMapping.put("RETURN_QTY", returnqty);
            columnToValueMapping.put("OVER_ISSUE_RATE", overissuerate);
            columnToValueMapping.put("STORE_ID", storeid);
            // The store name is looked up from the default store so the grid shows both together;
            // this runs even when no default store exists.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeid));
            // The ORI_ quantities start at zero alongside the working quantities.
            columnToValueMapping.put("ORI_MAT_QTY", orimatqty);
            columnToValueMapping.put("ORI_SHRINK_QTY", orishrinkqty);
            columnToValueMapping.put("ORI_OVER_ISSUE_RATE", orioverissuerate);
            // BULK_FLG is stored as a Character, not a String, so code reading it must expect that
            // type.
            columnToValueMapping.put("BULK_FLG", new Character('N'));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }

    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgopt(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // New operations default to type "I" with every quantity at zero.
            String opttype = "I";
            BigDecimal openqty = new BigDecimal("0");
            BigDecimal compqty = new BigDecimal("0");
            BigDecimal holdqty = new BigDecimal("0");
            BigDecimal badqty = new BigDecimal("0");
            BigDecimal trnqty = new BigDecimal("0");
            BigDecimal reworkqty = new BigDecimal("0");
            // The conversion rate starts at 1 and the currency is the home organisation's
            // currency, so a new price is read in home currency until changed.
            BigDecimal convertrate = new BigDecimal("1");
            BigDecimal price = new BigDecimal("0");
            String currid = EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("OPT_TYPE", opttype);
            columnToValueMapping.put("OPEN_QTY", openqty);
            columnToValueMapping.put("COMP_QTY", compqty);
            columnToValueMapping.put("HOLD_QTY", holdqty);
            columnToValueMapping.put("BAD_QTY", badqty);
            columnToValueMapping.put("TRN_QTY", trnqty);
            columnToValueMapping.put("REWORK_QTY", reworkqty);
            columnToValueMapping.put("CONVERT_RATE", convertrate);
            columnToValueMapping.put("PRICE", price);
            columnToValueMapping.put("CURR_ID", currid);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }

    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgfgr(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The next line number comes from the current rows of the FGR grid, so it depends on
            // what is loaded there.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.wochgfgrTable, "LINE_NO");
            BigDecimal uomQty = BigDecimal.ZERO;
            // A ratio of 1 with both quantities at zero keeps STK_QTY consistent with UOM_QTY from
            // the start.
            BigDecimal uomRatio = BigDecimal.ONE;
            BigDecimal stkQty = BigDecimal.ZERO;
            // COST_DIST defaults to 100 for the new line.
            BigDecimal costdist = new BigDecimal("100");
            String storeid = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());


            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("COST_DIST", costdist);
            columnToValueMapping.put("STORE_ID", storeid);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeid));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }

    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgref(Map<String, Object> referenceColumnToValueMapping) {

        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number is taken from the REF grid's existing rows.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.wochgrefTable, "LINE_NO");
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
    private final GeneralLovTextField womatOptIdGeneralLovTextField = new GeneralLovTextField("ROUTEOPT", this.applicationHomeVariable);

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgfgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {

            Map<String, Object> columnToValueMapping = new HashMap<>();
            // Both relationship keys take the reference record's REC_KEY;
            // the new record gets a temporary negative key, -1 * currentTimeMillis
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // MAS_REC_KEY is filled from the same REC_KEY as MAIN_REC_KEY, so both parent links
            // point at the reference record.
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is negative so it cannot collide with a positive stored key; two
            // rows created in the same millisecond would get the same value.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number comes from the rows already in the attribute table, so it depends on
            // the table's current contents.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wochgfgAttrTable, "LINE_NO");
            BigDecimal planQty = new BigDecimal("0"); // new record, plan_qty defaults to 0

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("PLAN_QTY", planQty);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * A null map clears all five attribute lookup parameters. Otherwise attr1 and attr2 are keyed
     * by the stock id, and attr3 to attr5 by their own STKATTRn_ID values; an empty value means no
     * parameter (null).
     */
    private void setPara(Map<String, Object> columnToValueMapping, String stkId) {
        if (columnToValueMapping == null) {
            stkattr1GeneralLovTextField.setParaId(null);
            stkattr2GeneralLovTextField.setParaId(null);
            stkattr3GeneralLovTextField.setParaId(null);
            stkattr4GeneralLovTextField.setParaId(null);
            stkattr5GeneralLovTextField.setParaId(null);
        } else {
            // A null stkId is not "" and is passed through to setParaId as is.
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
            // Missing or null values become "" and so clear the parameter.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : ((String) columnToValueMapping.get("STKATTR3_ID"));
            if ("".equals(stkattr3Id)) {
                stkattr3GeneralLovTextField.setParaId(null);
            } else {
                stkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : ((String) columnToValueMapping.get("STKATTR4_ID"));
            if ("".equals(stkattr4Id)) {
                stkattr4GeneralLovTextField.setParaId(null);
            } else {
                stkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : ((String) columnToValueMapping.get("STKATTR5_ID"));
            if ("".equals(stkattr5Id)) {
                stkattr5GeneralLovTextField.setParaId(null);
            } else {
                stkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    /**
     * Sets lookup parameters from the header fields: the route for the option lookup, the stock id
     * for finished-goods attr1 and attr2, and the attr3 to attr5 fields for the rest.
     */
    private void setPara2() {
        String stkId, routeId;
        stkId = stkIdTextField.getText();
        routeId = routeIdTextField.getText();

        // An empty or null route clears the option lookup filter.
        if (routeId != null && !routeId.equals("")) {
            womatOptIdGeneralLovTextField.setParaId(routeId);
        } else {
            womatOptIdGeneralLovTextField.setParaId(null);
        }

        if (stkId == null) {
            stkattr1GeneralLovTextField.setParaId(null);
            stkattr2GeneralLovTextField.setParaId(null);
            stkattr3GeneralLovTextField.setParaId(null);
            stkattr4GeneralLovTextField.setParaId(null);
            stkattr5GeneralLovTextField.setParaId(null);
        } else {
            if ("".equals(stkId)) {
                wofgstkattr1GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr1GeneralLovTextField.setParaId(stkId);
            }
            if ("".equals(stkId)) {
                wofgstkattr2GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr2GeneralLovTextField.setParaId(stkId);
            }
            String stkattr3Id = attr3IdTextField.getText();
            if ("".equals(stkattr3Id)) {
                wofgstkattr3GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }
            String stkattr4Id = attr4IdTextField.getText();
            if ("".equals(stkattr4Id)) {
                wofgstkattr4GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }
            String stkattr5Id = attr5IdTextField.getText();
            if ("".equals(stkattr5Id)) {
                wofgstkattr5GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    private void bringUpStockLevelInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {

            if (stkIdTextField.getText() == null || stkIdTextField.getText().equals("")) {
                return;
            }

            stkIdTextField.getText();

            // prevent ui trigger cascading
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkIdTextField);

            // query and populate default store by (stk, org)
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkIdTextField.getText());
            storeIdTextField.setText(storeId);

            // Query and populate Stkmas
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(stkIdTextField.getText()));

            // With no stock master row, the store stays filled but the attributes, work-order
            // type, supplier and address are left as they were.
            if (stkmas == null) {
                return;
            }

            attr1IdTextField.setText(stkmas.getStkattr1Id());
            attr2IdTextField.setText(stkmas.getStkattr2Id());
            attr3IdTextField.setText(stkmas.getStkattr3Id());
            attr4IdTextField.setText(stkmas.getStkattr4Id());
            attr5IdTextField.setText(stkmas.getStkattr5Id());

            // Lookup parameters are refreshed only after the attribute fields are filled, because
            // setPara2 reads attr3 to attr5 from those fields.
            setPara2();
            // The fields are set first, then the parameters for the finished-goods attribute table
            // are registered from the current model.
            registerParametersFgAttr((EpbTableModel) wochgfgAttrTable.getModel());

            // query BOMMAS for the stock and populate the wo type
            Bommas bommas = (Bommas) EpbApplicationUtility.getSingleEntityBeanResult(Bommas.class,
                    "SELECT * FROM BOMMAS WHERE STK_ID = ?", Arrays.asList(stkIdTextField.getText()));
            // With no BOM for the stock, the work-order type, route and supplier keep their
            // previous values.
            if (bommas == null) {
                return;
            }
            woTypeComboBox.setSelectedItem(bommas.getBomType());

            Bommasorg bommasorg = (Bommasorg) EpbApplicationUtility.getSingleEntityBeanResult(Bommasorg.class,
                    "SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(stkIdTextField.getText(), applicationHomeVariable.getHomeOrgId()));

            // Without an org-level BOM row, the supplier falls back to the stock's supplier list;
            // the route is not set on this path.
            if (bommasorg == null) {
                List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                        "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC ",
                        Arrays.asList(stkIdTextField.getText(), applicationHomeVariable.getHomeOrgId()));

                // With no supplier at all, supplier, route and name are cleared and the address
                // fields are left untouched.
                if (stkmasSupps == null || stkmasSupps.isEmpty()) {
                    StkmasSupp stkmasSupp = null;
                    suppIdTextField.setText("");
                    routeIdTextField.setText("");
                    suppNameTextField.setText("");
                    return;
                }

                // Rows are ordered by REC_KEY descending, so the most recently created supplier
                // row is used.
                StkmasSupp stkmasSupp = stkmasSupps.get(0);
                suppIdTextField.setText(stkmasSupp.getSuppId());
            } else {
                routeIdTextField.setText(bommasorg.getRouteId());
                suppIdTextField.setText(bommasorg.getSuppId());
            }

            // query and populate default suppName and destination address
            String suppId = suppIdTextField.getText();
            // An empty supplier clears only the supplier name; the destination address keeps its
            // prior contents.
            if (suppId == null || suppId.equals("")) {
                suppNameTextField.setText("");
                return;
            }

            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(suppId, applicationHomeVariable.getHomeOrgId()));

            // If the supplier is not found in the home org, the name and address are left
            // unchanged.
            if (supplier == null) {
                return;
            }

            // The supplier name fills both the supplier name and the destination address name.
            suppNameTextField.setText(supplier.getName());
            daddrNameTextField.setText(supplier.getName());
            daddress1TextField.setText(supplier.getAddress1());
            daddress2TextField.setText(supplier.getAddress2());
            daddress3TextField.setText(supplier.getAddress3());
            daddress4TextField.setText(supplier.getAddress4());
            dcityIdTextField.setText(supplier.getCityId());
            dstateIdTextField.setText(supplier.getStateId());
            dcountryIdTextField.setText(supplier.getCountryId());
            dzoneIdTextField.setText(supplier.getZoneId());
            dpostalcodeTextField.setText(supplier.getPostalcode());
            dphoneTextField.setText(supplier.getPhone());
            dfaxTextField.setText(supplier.getFax());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The mapping is null when the method returned before triggers were turned off, and
            // then there is nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Looks up the ratio from UOM_ID to UOM for the row's stock in the home org. A key that is not
     * a String is passed as null. Returns null after showing the error if the lookup fails.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Values are rebuilt from their text form with commas removed, so "1,000.5" becomes
            // 1000.5; a value that is not a BigDecimal becomes null.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            // Returns null when either the quantity or the ratio is missing, so nothing is
            // computed from partial input.
            BigDecimal stkQty = uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            // The ratio is derived from UOM_QTY and STK_QTY; null if either is missing.
            BigDecimal uomRatio = stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty, stkQty, stkId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Never returns null: an empty id, a missing row or an error all yield a blank Stkmas, so
     * callers can read its fields directly.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            } else {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                        Arrays.asList(stkId));
                if (stkmas != null) {
                    return stkmas;
                } else {
                    return new Stkmas();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    /**
     * Returns null when the option is missing in the home org or the query fails; errors are not
     * logged or shown here.
     */
    private Optmas getOptmas(String optId) {
        try {
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(optId, applicationHomeVariable.getHomeOrgId()));
            if (optmas != null) {
                return optmas;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Returns the whole Supplier for the home org, or null if missing or on error, without showing
     * a message.
     */
    private Supplier getSuppName(String suppId) {
        try {
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(suppId, applicationHomeVariable.getHomeOrgId()));
            if (supplier != null) {
                return supplier;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Returns "" for an empty id, a missing store or any error, so the name column never receives
     * null from here.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            } else {
                Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                        "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                        Arrays.asList(storeId));
                if (storemas == null) {
                    return "";
                } else {
                    return storemas.getName();
                }
            }
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Writes STKATTR1_NAME into the given map; the lookup needs both the material stock id and
     * attr1, and otherwise stores "".
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {

            // The material stock column STK_ID_MAT is used here, not STK_ID.
            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? (String) columnToValueMapping.get("STK_ID_MAT") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                        Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            // On error the map keeps whatever STKATTR1_NAME it held before.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rule as getStkattr1Name, for attr2 from STKMAS_ATTR2.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? (String) columnToValueMapping.get("STK_ID_MAT") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                        Arrays.asList(stkattr2, stkId));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Maps option REC_KEY to work order REC_KEY for each WPO generated in this session, stored as
     * plain number text.
     */
    private final Map<String, String> genWpoMap = new HashMap<String, String>();
    
    /**
     * Fills STKATTR3_NAME from the row's own STKATTR3 and STKATTR3_ID. The name is blank when
     * either value is missing or empty, or when no detail row matches.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            // A non-String value is treated as missing instead of failing on the cast.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL "
                    + " WHERE STKATTR3 = ? "
                    + "AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same rule as the attribute 3 lookup, using the STKATTR4 columns of the row.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL "
                    + "WHERE STKATTR4 = ? "
                    + "AND STKATTR4_ID = ? ",
                    Arrays.asList(stkattr4, stkattr4Id));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same rule as the attribute 3 lookup, using the STKATTR5 columns of the row.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL "
                    + "WHERE STKATTR5 = ? "
                    + "AND STKATTR5_ID = ? ",
                    Arrays.asList(stkattr5, stkattr5Id));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row of the single selected row, or -1 when no row or several rows are
     * selected, or when the lookup fails.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            // Convert the index because sorting or filtering can make the view order differ from
            // the model order. Using the view index directly would read the wrong record.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }
    
    /**
     * Unlike the attribute 3 to 5 row lookups, the stock id comes from the header text field, so
     * the name depends on what is on screen when this runs.
     */
    private void getWofgStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = stkIdTextField.getText();
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 "
                    + "WHERE STKATTR1 = ? "
                    + "AND STK_ID = ? ",
                    Arrays.asList(stkattr1, stkId));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same rule as the attribute 1 lookup, using STKMAS_ATTR2 and the header stock id.
     */
    private void getWofgStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = stkIdTextField.getText();
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 "
                    + "WHERE STKATTR2 = ? "
                    + "AND STK_ID = ? ",
                    Arrays.asList(stkattr2, stkId));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The attribute id is read from the header field, not from the row, so every row is resolved
     * against the same id.
     */
    private void getWofgStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = attr3IdTextField.getText();
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL "
                    + " WHERE STKATTR3 = ? "
                    + "AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same as the attribute 3 header-based lookup, using attr4IdTextField.
     */
    private void getWofgStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = attr4IdTextField.getText();
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL "
                    + "WHERE STKATTR4 = ? "
                    + "AND STKATTR4_ID = ? ",
                    Arrays.asList(stkattr4, stkattr4Id));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same as the attribute 3 header-based lookup, using attr5IdTextField.
     */
    private void getWofgStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = attr5IdTextField.getText();
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL "
                    + "WHERE STKATTR5 = ? "
                    + "AND STKATTR5_ID = ? ",
                    Arrays.asList(stkattr5, stkattr5Id));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = columnToValueMapping.get("SUPP_ID") == null ? null : (String) columnToValueMapping.get("SUPP_ID");
            String currId = columnToValueMapping.get("CURR_ID") == null ? null : (String) columnToValueMapping.get("CURR_ID");
            String optId = columnToValueMapping.get("OPT_ID") == null ? null : (String) columnToValueMapping.get("OPT_ID");
            String stkId = stkIdTextField.getText();
            // Only BigDecimal values are used; any other type, including numbers typed as text,
            // becomes null. Commas are removed before re-parsing, so "1,000.5" gives 1000.5.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The price lookup depends on the document date of the bound header, so
            // componentBindingSource must be set before this runs.
            java.util.Date docDate = componentBindingSource.getDocDate();            
            PurchasePriceBean purchasePriceBean = GetOspbutl.getOsPrice(orgId, locId, suppId, docDate, currId, optId, stkId, uomQty, uomRatio, stkQty);
            // Callers always get a bean, even when the lookup finds no price or fails, so they
            // need no null check.
            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // A failure has already been shown to the user, and an empty bean is returned so the
            // caller can go on.
            return new PurchasePriceBean();
        }
    }
    
    private void doGenerateButtonActionPerformed() {
        try {
            // Generation works from the saved record keys, so unsaved edits would not be seen by
            // the service; the user must save first.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                // Modified, please save it first
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        WOCHGN.class.getSimpleName(),
                        "MSG_ID_5",
                        "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            // An empty table is left without any message, unlike a missing selection.
            if (wochgoptTable.getRowCount() == 0) {
                return;
            }
            int modelIndex = getModelIndex(wochgoptTable);
            if (modelIndex == -1) {
                //Please select a record
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(),
                        "MSG_ID_6",
                        "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wochgoptTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            BigDecimal woRecKey = componentBindingSource.getRecKey();
            // Keys may arrive as formatted text, so commas are stripped before parsing: "1,234"
            // becomes 1234. A non-numeric value throws and is reported by the catch below.
            BigDecimal optRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",", ""));
            // Both keys are passed to the service as text, so either one being null ends the
            // action without a message.
            if (optRecKey == null || woRecKey == null) {
                return;
            }
            
            // The guard checks two sources because the row's WPO_REC_KEY only fills in after the
            // table is reloaded; genWpoMap also blocks a second click on a row already generated
            // in this window, before any reload shows the key.
            if (wpoRecKey != null || genWpoMap.containsKey(optRecKey.toString())) {
                // Duplicated Generate is not allowed
                EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "Duplicated Generate is not allowed", null); 
                EpbSimpleMessenger.showSimpleMessage(epMsg9.getMsg());
                return;
            }
            EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_7",
                    "Do you want to generate WPO?",
                    null);
            // Nothing is sent to the service unless the user answers Yes; closing the dialog
            // counts as No.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg7.getMsg(), epMsg7.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
                                                
            String charset = applicationHomeVariable.getHomeCharset();
            // All of these identify the caller to the service; the home location, not a row value,
            // is sent.
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String userId = applicationHomeVariable.getHomeUserId();
            String empId = applicationHomeVariable.getHomeEmpId();
            EpbWebServiceConsumer wscObj = new EpbWebServiceConsumer();
            ReturnValueManager rvm = wscObj.consumeWoGenWpo(charset, siteNum, orgId, locId, userId, empId, woRecKey.toString(), optRecKey.toString());
            
            // A null result means no answer came back, which is told apart from a reply the
            // service rejected.
            if (rvm == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!rvm.getMsgID().equals("OK")) {
                String exceptionMessage = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm);
                EpbSimpleMessenger.showSimpleMessage(exceptionMessage);
                return;
            }
            
            // Record the option key only after the service answers OK, so a failed or refused call
            // leaves the row open to generate again. The map is never cleared here, so the block
            // lasts as long as this frame.
            genWpoMap.put(optRecKey.toString(), woRecKey.toString());
            
            // The option table is reloaded only after the header refresh reports success.
            if (!refreshWo()) {
                return;
            }
            // The reload brings in the new WPO_REC_KEY, which then blocks duplicates on its own.
            refreshWoopt();

            //Generate success
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_8",
                    "Generate success", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private boolean refreshWo() {
        return true;
    }
    
    /**
     * Opens the linked WPO read-only. This does nothing when there is not exactly one selected row
     * or when the row has no WPO_REC_KEY.
     */
    private void doViewWpo() {
        try {
            int modelIndex = getModelIndex(wochgoptTable);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) wochgoptTable.getModel()).getColumnToValueMapping(modelIndex);
            BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",", ""));
            if (wpoRecKey == null) {
                return;
            }
            // REC_KEY in this row map is overwritten with the WPO key, so the download below
            // fetches the WPOMAS record rather than the option row. Because the same map comes
            // from the table model, the row's REC_KEY may now hold the WPO key.
            columnToValueMapping.put("REC_KEY", wpoRecKey);
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // Work on a copy so that changing the app code and location id does not alter this
            // window's own home variables.
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("WPON");
            // If the document cannot be downloaded, the WPON window is not opened.
            if (!EpbApplicationUtility.downloadDocument(modifiedApplicationHomeVariable, "WPOMAS", columnToValueMapping)) {
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", wpoRecKey);
            // The WPO is opened read-only from here.
            parameters.put("EDITABLE", false);
            // WPO_LOC_ID must be present in the row, because toString is called on it without a
            // null check. The opened window then runs under the WPO's location rather than the
            // home location.
            String locId = columnToValueMapping.get("WPO_LOC_ID").toString();
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("WPON", parameters,  modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public WOCHGN() {
        this(null);
    }

    public WOCHGN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Reloads the option rows for the header record now bound to the form, matched only on
     * REC_KEY. A null key is still put into the map as it is. Any failure is logged and shown to
     * the user, not thrown.
     */
    private void refreshWoopt() {
        try {
            BigDecimal recKey = componentBindingSource.getRecKey();

            Map<String, Object> columnToValueMapping = new HashMap();
            columnToValueMapping.put("REC_KEY", recKey);
            doFactualQueryForWochgopt(columnToValueMapping);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);

        }
    }

    /**
     * Background worker that fills the stock quantity table for the current header. It calls the
     * traceQtyDtl web service first, then reads the rows that call left in TMP_QTYDTL for this
     * user and site. The two steps must stay in this order, because the select only returns what
     * the service has just written.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                String userCharSet = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                String recKeyStr;
                BigDecimal recKey = componentBindingSource.getRecKey();

                
                // The service takes the key as text, so a header with no REC_KEY is sent as an
                // empty string rather than as null.
                if (recKey == null) {
                    recKeyStr = "";
                } else {
                    recKeyStr = recKey.toString();
                }

                // Consume traceQtyDtl web service
                EpbWebServiceConsumer service = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = service.consumeTraceQtyDtl(userCharSet,
                        siteNum,
                        userId,
                        appCode,
                        recKeyStr);

                // If the service gives no result or does not answer "OK", the method returns
                // before the table model is touched. In that case the table keeps whatever rows it
                // already showed.
                if (returnValueManager == null) {
                    return;
                }

                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }

                // Fetching data from TMP_QTYDTL, with quotes doubled inside the SQL literals
                String quotedUserId = userId == null ? null : userId.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) wochgmatInfoTable.getModel();
                // Clears the old rows before the new query, so rows from an earlier header are not
                // mixed in with the new ones.
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP FROM TMP_QTYDTL"
                        + " WHERE USER_ID = '" + quotedUserId
                        + "' AND SITE_NUM = '" + quotedSiteNum + "'");

            } catch (Throwable t) {
                // An interrupt means the thread was asked to stop. It is printed and the thread
                // ends quietly, without showing an error dialog. Any other failure is logged and
                // shown to the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                    return;
                }

                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);

            }
        }
    }

    /**
     * Opens the source document of this record in its own application, in read-only mode (EDITABLE
     * false). Nothing happens unless the source app code is non-empty and a source record key is
     * present.
     */
    private void doViewSourceButtonActionPerformed() {
        try {            
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode()) || componentBindingSource.getSrcRecKey() == null) {
                return;
            }

            // Works on a copy of the home variables, so that overriding the location for the
            // opened document does not change the location this window uses.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            // The source location replaces the home location only when it is set and not empty.
            // Otherwise the opened document keeps the current location.
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                ahv.setHomeLocId(componentBindingSource.getSrcLocId());
            }

            Map<String, Object> parameters = new HashMap();
            // The source key is stored as text and parsed here. A value that is not numeric
            // throws, and that error is reported through the catch block below.
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the linked MPSN record in read-only mode, using the same copied home variables and
     * location override as the source view. The empty check runs before the null check, and this
     * order is fine because "".equals(null) is false.
     */
    private void doMpsViewSourceButtonActionPerformed() {
        try {
            if ("".equals(componentBindingSource.getMpsRecKey()) || componentBindingSource.getMpsRecKey() == null) {
                return;
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                ahv.setHomeLocId(componentBindingSource.getSrcLocId());
            }
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("MPSN", parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the linked PRNN record in read-only mode. It is guarded by the PR record key and, like
     * the other source views, uses the source location override.
     */
    private void doPrViewSourceButtonActionPerformed() {
        try {
            if ("".equals(componentBindingSource.getPrRecKey()) || componentBindingSource.getPrRecKey() == null) {
                return;
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                ahv.setHomeLocId(componentBindingSource.getSrcLocId());
            }
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getPrRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("PRNN", parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the linked WON record in read-only mode. Unlike the other views, it takes its location
     * override from the WO location instead of the source location.
     */
    private void doWoViewSourceButtonActionPerformed() {
        try {
            if ("".equals(componentBindingSource.getWoRecKey()) || componentBindingSource.getWoRecKey() == null) {
                return;
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getWoLocId() != null && !"".equals(componentBindingSource.getWoLocId())) {
                ahv.setHomeLocId(componentBindingSource.getWoLocId());
            }
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getWoRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("WON", parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    public JLabel attr1IdLabel;
    public JTextField attr1NameTextField;
    public JLabel attr2IdLabel;
    public JTextField attr2NameTextField;
    public JLabel attr3IdLabel;
    public JTextField attr3NameTextField;
    public JLabel attr4IdLabel;
    public JTextField attr4NameTextField;
    public JLabel attr5IdLabel;
    public JTextField attr5NameTextField;
    public JPanel attributeformationPanel;
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    public JPanel basicInformationPanel;
    public JXDatePicker completeDateDatePicker;
    public JLabel completeDateLabel;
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
    public JLabel dueDateLabel;
    public JLabel dzoneIdLabel;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JLabel finishQtyLabel;
    public JTextField finishQtyTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel leadTimeLabel;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JTextField mpsDocIdTextField;
    public JLabel mpsItemRecKeyLabel;
    public JTextField mpsItemRecKeyTextField;
    public JLabel mpsRecKeyLabel;
    public JTextField mpsRecKeyTextField;
    public JButton mpsViewSourceButton;
    public JButton pbGenerateButton;
    public JLabel planQtyLabel;
    public JTextField prRecKeTextField;
    public JTextField prRecKeTextField1;
    public JTextField prRecKeTextField2;
    public JLabel prReckeyLabel;
    public JLabel prReckeyLabel1;
    public JButton prViewSourceButton;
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
    public JLabel routeIdLabel;
    public JTextField routeNameTextField;
    public JScrollPane scrollPane;
    public JLabel srcAppCodeLabel;
    public JTextField srcAppCodeTextField;
    public JLabel srcCustIdLabel;
    public JTextField srcCustIdTextField;
    public JTextField srcCustNameTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcItemRecKeyLabel;
    public JTextField srcItemRecKeyTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel startDateLabel;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdLabel;
    public JTextField stkNameTextField;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JButton viewSourceButton;
    public JLabel woDocIdLabel;
    public JLabel woLocIdLabel;
    public JTextField woLocIdTextField;
    public JTextField woRecKeTextField;
    public JLabel woReckeyLabel;
    public JLabel woTypeLabel;
    public JButton woViewSourceButton;
    public JPanel wochgfgAttrPanel;
    public JScrollPane wochgfgAttrScrollPane;
    public JPanel wochgfgrPanel;
    public JScrollPane wochgfgrScrollPane;
    public JScrollPane wochgmatInfoScrollPane;
    public JPanel wochgmatPanel;
    public JScrollPane wochgmatScrollPane;
    public JScrollPane wochgoptScrollPane;
    public JPanel wochgrefPanel;
    public JScrollPane wochgrefScrollPane;
    public JPanel wooptPanel;
    public JLabel wotypeIdLabel;
    public JTextField wotypeNameTextField;

    /**
     * Builds every component, sets up the header field bindings and lays out the frame. Each
     * binding is only collected into bindingGroup and stays inactive until the final bind() call.
     */
    private void initComponents() {
        // The group has to exist before any binding is created, because every binding below is
        // added to it.
        this.bindingGroup = new BindingGroup();
        this.componentEditable = new BooleanBean();
        this.componentBindingSource = new Wochgmas();
        this.headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        this.woSplitPane = new JSplitPane();
        this.scrollPane = new JScrollPane();
        this.lowerPanel = new JPanel();
        this.basicInformationPanel = new JPanel();
        this.docIdLabel = new JLabel();
        this.docIdTextField = new JTextField();
        this.statusFlgLabel = new JLabel();
        this.docDateLabel = new JLabel();
        this.docDateDatePicker = new JXDatePicker();
        this.projIdLabel = new JLabel();
        this.projIdTextField = new JTextField();
        this.projNameTextField = new JTextField();
        this.projIdLovButton = new GeneralLovButton();
        this.userIdLabel = new JLabel();
        this.userIdTextField = new JTextField();
        this.userNameTextField = new JTextField();
        this.descriptionLabel = new JLabel();
        this.descriptionTextField = new JTextField();
        this.deptIdLabel = new JLabel();
        this.deptIdTextField = new JTextField();
        this.deptNameTextField = new JTextField();
        this.deptIdLovButton = new GeneralLovButton();
        this.empIdLabel = new JLabel();
        this.empIdTextField = new JTextField();
        this.empNameTextField = new JTextField();
        this.empIdLovButton = new GeneralLovButton();
        this.suppIdLabel = new JLabel();
        this.suppIdTextField = new JTextField();
        this.suppNameTextField = new JTextField();
        this.suppIdLovButton = new GeneralLovButton();
        this.routeIdLabel = new JLabel();
        this.routeIdTextField = new JTextField();
        this.routeNameTextField = new JTextField();
        this.routeIdLovButton = new GeneralLovButton();
        this.statusFlgTextField = new JTextField();
        this.woTypeLabel = new JLabel();
        this.woTypeComboBox = new GeneralSystemConstantComboBox();
        this.storeIdLabel = new JLabel();
        this.storeIdTextField = new JTextField();
        this.storeNameTextField = new JTextField();
        this.storeIdLovButton = new GeneralLovButton();
        this.stkIdLabel = new JLabel();
        this.stkIdTextField = new JTextField();
        this.stkNameTextField = new JTextField();
        this.stkIdLovButton = new GeneralLovButton();
        this.remarkLabel = new JLabel();
        this.remarkScrollPane = new JScrollPane();
        this.remarkTextArea = new JTextArea();
        this.startDateLabel = new JLabel();
        this.startDateDatePicker = new JXDatePicker();
        this.dueDateLabel = new JLabel();
        this.dueDateDatePicker = new JXDatePicker();
        this.completeDateLabel = new JLabel();
        this.completeDateDatePicker = new JXDatePicker();
        this.finishQtyLabel = new JLabel();
        this.finishQtyTextField = new JTextField();
        this.badQtyLabel = new JLabel();
        this.badQtyTextField = new JTextField();
        this.leadTimeLabel = new JLabel();
        this.leadTimeTextField = new JTextField();
        this.planQtyTextField = new JTextField();
        this.planQtyLabel = new JLabel();
        this.wotypeIdLabel = new JLabel();
        this.wotypeIdTextField = new JTextField();
        this.wotypeNameTextField = new JTextField();
        this.wotypeIdLovButton = new GeneralLovButton();
        this.attributeformationPanel = new JPanel();
        this.attr1IdLabel = new JLabel();
        this.attr1IdTextField = new JTextField();
        this.attr1NameTextField = new JTextField();
        this.attr1GroupLovButton = new GeneralLovButton();
        this.attr2IdLabel = new JLabel();
        this.attr2IdTextField = new JTextField();
        this.attr2NameTextField = new JTextField();
        this.attr2GroupLovButton = new GeneralLovButton();
        this.attr5NameTextField = new JTextField();
        this.attr4NameTextField = new JTextField();
        this.attr3GroupLovButton = new GeneralLovButton();
        this.attr4GroupLovButton = new GeneralLovButton();
        this.attr5GroupLovButton = new GeneralLovButton();
        this.attr3NameTextField = new JTextField();
        this.attr5IdLabel = new JLabel();
        this.attr5IdTextField = new JTextField();
        this.attr3IdLabel = new JLabel();
        this.attr3IdTextField = new JTextField();
        this.attr4IdLabel = new JLabel();
        this.attr4IdTextField = new JTextField();
        this.delAddrInformationPanel = new JPanel();
        this.daddrNameLabel = new JLabel();
        this.daddrNameTextField = new JTextField();
        this.dcityIdLabel = new JLabel();
        this.daddress1Label = new JLabel();
        this.daddress1TextField = new JTextField();
        this.dstateIdLabel = new JLabel();
        this.daddress2Label = new JLabel();
        this.daddress2TextField = new JTextField();
        this.dcountryIdLabel = new JLabel();
        this.daddress3Label = new JLabel();
        this.daddress3TextField = new JTextField();
        this.dzoneIdLabel = new JLabel();
        this.daddress4Label = new JLabel();
        this.dpostalcodeTextField = new JTextField();
        this.dpostalcodeLabel = new JLabel();
        this.daddress4TextField = new JTextField();
        this.dfaxLabel = new JLabel();
        this.dfaxTextField = new JTextField();
        this.dphoneLabel = new JLabel();
        this.dphoneTextField = new JTextField();
        this.dcityNameTextField = new JTextField();
        this.dcityIdTextField = new JTextField();
        this.dcityIdLovButton = new GeneralLovButton();
        this.dstateIdTextField = new JTextField();
        this.dstateNameTextField = new JTextField();
        this.dstateIdLovButton = new GeneralLovButton();
        this.dcountryIdTextField = new JTextField();
        this.dcountryNameTextField = new JTextField();
        this.dcountryIdLovButton = new GeneralLovButton();
        this.dzoneIdTextField = new JTextField();
        this.dzoneNameTextField = new JTextField();
        this.dzoneIdLovButton = new GeneralLovButton();
        this.supplierAddrLovButton = new GeneralLovButton();
        this.referenceInformationPanel = new JPanel();
        this.ref1Label = new JLabel();
        this.ref1TextField = new JTextField();
        this.ref2Label = new JLabel();
        this.ref2TextField = new JTextField();
        this.ref3Label = new JLabel();
        this.ref3TextField = new JTextField();
        this.ref4Label = new JLabel();
        this.ref4TextField = new JTextField();
        this.systemReferencePanel = new JPanel();
        this.prReckeyLabel = new JLabel();
        this.prRecKeTextField = new JTextField();
        this.mpsRecKeyLabel = new JLabel();
        this.mpsRecKeyTextField = new JTextField();
        this.srcLocIdLabel = new JLabel();
        this.srcLocIdTextField = new JTextField();
        this.mpsItemRecKeyLabel = new JLabel();
        this.mpsItemRecKeyTextField = new JTextField();
        this.srcAppCodeLabel = new JLabel();
        this.srcAppCodeTextField = new JTextField();
        this.srcRecKeyLabel = new JLabel();
        this.srcRecKeyTextField = new JTextField();
        this.srcItemRecKeyLabel = new JLabel();
        this.srcItemRecKeyTextField = new JTextField();
        this.srcCustIdLabel = new JLabel();
        this.srcCustIdTextField = new JTextField();
        this.srcDocIdLabel = new JLabel();
        this.srcDocIdTextField = new JTextField();
        this.viewSourceButton = new JButton();
        this.mpsDocIdLabel = new JLabel();
        this.mpsDocIdTextField = new JTextField();
        this.mpsViewSourceButton = new JButton();
        this.prViewSourceButton = new JButton();
        this.prReckeyLabel1 = new JLabel();
        this.prRecKeTextField1 = new JTextField();
        this.srcCustNameTextField = new JTextField();
        this.woDocIdLabel = new JLabel();
        this.prRecKeTextField2 = new JTextField();
        this.woViewSourceButton = new JButton();
        this.woReckeyLabel = new JLabel();
        this.woRecKeTextField = new JTextField();
        this.woLocIdLabel = new JLabel();
        this.woLocIdTextField = new JTextField();
        this.logInformationPanel = new JPanel();
        this.createDateLabel = new JLabel();
        this.creatDateDatePicker = new JXDatePicker();
        this.creatUserIdLabel = new JLabel();
        this.creatUserIdTextField = new JTextField();
        this.lastupdateLabel = new JLabel();
        this.lastupdateDatePicker = new JXDatePicker();
        this.lastupdateUserIdLabel = new JLabel();
        this.lastupdateUserIdTextField = new JTextField();
        this.recKeyLabel = new JLabel();
        this.recKeyTextField = new JTextField();
        this.timeStampLabel = new JLabel();
        this.timeStampTextField = new JTextField();
        this.tabbedPane = new JTabbedPane();
        this.wochgmatPanel = new JPanel();
        this.wochgmatEpbTableToolBar = new EpbTableToolBar();
        this.innerSplitPane = new JSplitPane();
        this.wochgmatScrollPane = new JScrollPane();
        this.wochgmatTable = new JTable();
        this.wochgmatInfoScrollPane = new JScrollPane();
        this.wochgmatInfoTable = new JTable();
        this.wooptPanel = new JPanel();
        this.wochgoptEpbTableToolBar = new EpbTableToolBar();
        this.wochgoptScrollPane = new JScrollPane();
        this.wochgoptTable = new JTable();
        this.pbGenerateButton = new JButton();
        this.wochgfgrPanel = new JPanel();
        this.wochgfgrEpbTableToolBar = new EpbTableToolBar();
        this.wochgfgrScrollPane = new JScrollPane();
        this.wochgfgrTable = new JTable();
        this.wochgrefPanel = new JPanel();
        this.wochgrefEpbTableToolBar = new EpbTableToolBar();
        this.wochgrefScrollPane = new JScrollPane();
        this.wochgrefTable = new JTable();
        this.wochgfgAttrPanel = new JPanel();
        this.wochgfgAttrEpbTableToolBar = new EpbTableToolBar();
        this.wochgfgAttrScrollPane = new JScrollPane();
        this.wochgfgAttrTable = new JTable();
        this.menuBar = new JMenuBar();
        this.functionMenu = new FunctionMenu();
        this.generalFunctionMenu = new GeneralFunctionMenu();
        this.batchFunctionMenu = new BatchFunctionMenu();
        setClosable(true);
        // Closing the frame does not dispose it by itself. The close request goes through
        // formInternalFrameClosing, so the header module decides how the frame exits.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WOCHGN");
        setName("JInternalFrame");
        setPreferredSize(new Dimension(800, 650));
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                // This is the only listener event with any work; the other frame events are
                // ignored.
                WOCHGN.this.formInternalFrameClosing(evt);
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

        // READ_WRITE keeps the toolbar's component availability and componentEditable in step in
        // both directions, so a change on either side reaches the other.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        woSplitPane.setBorder(null);
        // The header scroll area starts 232 pixels tall, and the tabbed detail tables take the
        // rest of the vertical split.
        woSplitPane.setDividerLocation(232);
        woSplitPane.setDividerSize(4);
        woSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scrollbar is always shown, so the header width does not jump when the
        // scrollbar would otherwise appear or disappear.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        // The document id is bound READ_WRITE, but the field is not editable, so users cannot
        // change it directly.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N
        // This name field follows the id text field rather than the entity. The converter looks up
        // the name each time the id text changes. READ means the looked-up name never flows back
        // into the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel");
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // Departments are looked up by deptId and also filtered on orgId. The orgId comes from the
        // home organisation at the time of each lookup, so the same id can resolve to different
        // names in different organisations.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // The override refreshes the extra where-clause pair before each query, so the current
            // home organisation is used rather than the one in effect when the converter was
            // built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Employee names are resolved the same way as departments: by empId plus the home
        // organisation's orgId.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N
        // Unlike the other name fields, the supplier name is stored on the entity and stays
        // editable. It is filled from the supplier LOV's fourth value, not looked up from the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // Picking a supplier writes value 1 into the id field and value 4 into the name field.
        // Both then reach the entity through their bindings.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        routeIdLabel.setFont(new Font("SansSerif", 1, 12));
        routeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        routeIdLabel.setText("Route Id:");
        routeIdLabel.setMaximumSize(new Dimension(120, 23));
        routeIdLabel.setMinimumSize(new Dimension(120, 23));
        routeIdLabel.setName("vslIdLabel"); // NOI18N
        routeIdLabel.setPreferredSize(new Dimension(120, 23));

        routeIdTextField.setFont(new Font("SansSerif", 0, 12));
        routeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${routeId}"), routeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        routeNameTextField.setEditable(false);
        routeNameTextField.setFont(new Font("SansSerif", 0, 12));
        routeNameTextField.setName("deptNameTextField"); // NOI18N
        routeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.routeIdTextField, ELProperty.create("${text}"), this.routeNameTextField, BeanProperty.create("text"));
        // Route names come from the description column, not a name column, and are filtered by the
        // home orgId.
        binding.setConverter(new PostQueryConverter("Routemas", "routeId", "description") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        routeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        routeIdLovButton.setSpecifiedLovId("ROUTE");
        routeIdLovButton.setTextFieldForValueAtPosition1(routeIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        // The converter shows the stored status code as the display text defined for the WOMAS
        // STATUS_FLG system constant. The field is read-only, so only the entity-to-field
        // direction is used in practice.
        binding.setConverter(new SystemConstantConverter("WOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12));
        woTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel"); // NOI18N
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The work order type combo is disabled, so its READ_WRITE binding in effect only displays
        // the stored WO_TYPE.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("WOMAS");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woType}"), woTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        // Store names are resolved by storeId within the home orgId, like the other
        // organisation-scoped lookups.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        // This LOV writes only the store id. The store name then follows through the converter
        // binding above.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMASINV");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies its background from the stock id field, so it takes on the same
        // colour whenever that field's background changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        startDateLabel.setFont(new Font("SansSerif", 1, 12));
        startDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        startDateLabel.setText("Start Date:");
        startDateLabel.setMaximumSize(new Dimension(120, 23));
        startDateLabel.setMinimumSize(new Dimension(120, 23));
        startDateLabel.setName("docDateLabel"); // NOI18N
        startDateLabel.setPreferredSize(new Dimension(120, 23));

        startDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        startDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${startDate}"), startDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dueDateLabel.setFont(new Font("SansSerif", 1, 12));
        dueDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dueDateLabel.setText("Due Date:");
        dueDateLabel.setMaximumSize(new Dimension(120, 23));
        dueDateLabel.setMinimumSize(new Dimension(120, 23));
        dueDateLabel.setName("docDateLabel"); // NOI18N
        dueDateLabel.setPreferredSize(new Dimension(120, 23));

        dueDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        dueDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dueDate}"), dueDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        completeDateLabel.setFont(new Font("SansSerif", 1, 12));
        completeDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        completeDateLabel.setText("Complete Date:");
        completeDateLabel.setMaximumSize(new Dimension(120, 23));
        completeDateLabel.setMinimumSize(new Dimension(120, 23));
        completeDateLabel.setName("docDateLabel"); // NOI18N
        completeDateLabel.setPreferredSize(new Dimension(120, 23));

        completeDateDatePicker.setEditable(false);
        completeDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        completeDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${completeDate}"), completeDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        finishQtyLabel.setFont(new Font("SansSerif", 1, 12));
        finishQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        finishQtyLabel.setText("Finish Qty:");
        finishQtyLabel.setMaximumSize(new Dimension(120, 23));
        finishQtyLabel.setMinimumSize(new Dimension(120, 23));
        finishQtyLabel.setName("matQtyLabel"); // NOI18N
        finishQtyLabel.setPreferredSize(new Dimension(120, 23));

        finishQtyTextField.setEditable(false);
        finishQtyTextField.setFont(new Font("SansSerif", 0, 12));
        finishQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        finishQtyTextField.setName("nameLangTextField"); // NOI18N
        finishQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${finishQty}"), finishQtyTextField, BeanProperty.create("text"));
        // The quantity converter formats the entity number as text and parses text back into a
        // number for the READ_WRITE direction.
        binding.setConverter(new NumberToStringConvertor(finishQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        badQtyLabel.setFont(new Font("SansSerif", 1, 12));
        badQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        badQtyLabel.setText("Bad Qty:");
        badQtyLabel.setMaximumSize(new Dimension(120, 23));
        badQtyLabel.setMinimumSize(new Dimension(120, 23));
        badQtyLabel.setName("matQtyLabel"); // NOI18N
        badQtyLabel.setPreferredSize(new Dimension(120, 23));

        badQtyTextField.setEditable(false);
        badQtyTextField.setFont(new Font("SansSerif", 0, 12));
        badQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        badQtyTextField.setName("nameLangTextField"); // NOI18N
        badQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${badQty}"), badQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(badQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        leadTimeLabel.setFont(new Font("SansSerif", 1, 12));
        leadTimeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        leadTimeLabel.setText("Lead Time:");
        leadTimeLabel.setMaximumSize(new Dimension(120, 23));
        leadTimeLabel.setMinimumSize(new Dimension(120, 23));
        leadTimeLabel.setName("matQtyLabel"); // NOI18N
        leadTimeLabel.setPreferredSize(new Dimension(120, 23));

        leadTimeTextField.setEditable(false);
        leadTimeTextField.setFont(new Font("SansSerif", 0, 12));
        leadTimeTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        leadTimeTextField.setName("nameLangTextField"); // NOI18N
        leadTimeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${leadTime}"), leadTimeTextField, BeanProperty.create("text"));
        // Lead time uses the LineNumber format rather than Quantity, so it is shown differently
        // from the quantity fields around it.
        binding.setConverter(new NumberToStringConvertor(this.leadTimeTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new Font("SansSerif", 0, 12));
        planQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyTextField.setName("nameLangTextField"); // NOI18N
        planQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${planQty}"), planQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        planQtyLabel.setFont(new Font("SansSerif", 1, 12));
        planQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new Dimension(120, 23));
        planQtyLabel.setMinimumSize(new Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel"); // NOI18N
        planQtyLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        wotypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel"); // NOI18N
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${wotypeId}"), wotypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeNameTextField.setName("deptNameTextField"); // NOI18N
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));
        // The work order type description follows the id text through a post-query converter. The
        // name field is not editable, so in practice only the id-to-name direction matters.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.wotypeIdTextField, ELProperty.create("${text}"), this.wotypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(routeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 539, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(routeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(routeNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                                            .addComponent(descriptionTextField, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(wotypeNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(routeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(leadTimeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(startDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(completeDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(leadTimeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                                    .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))))
        );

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
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(routeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(routeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(routeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(routeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(leadTimeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(leadTimeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(completeDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(wotypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        attributeformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        attributeformationPanel.setName("logInformationPanel"); // NOI18N

        attr1IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr1IdLabel.setText("Attr1 Id:");
        attr1IdLabel.setMaximumSize(new Dimension(120, 23));
        attr1IdLabel.setMinimumSize(new Dimension(120, 23));
        attr1IdLabel.setName("attr1IdLabel"); // NOI18N
        attr1IdLabel.setPreferredSize(new Dimension(120, 23));

        attr1IdTextField.setEditable(false);
        attr1IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr1IdTextField.setName("attr1IdTextField"); // NOI18N
        attr1IdTextField.setPreferredSize(new Dimension(80, 23));
        // Attribute ids are bound to the entity's stkattrN properties, and the ids and names are
        // all read-only on this screen.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1Id}"), attr1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr1NameTextField.setEditable(false);
        attr1NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr1NameTextField.setName("attr1IdTextField"); // NOI18N
        attr1NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr1IdTextField, ELProperty.create("${text}"), this.attr1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr1_Name));
        bindingGroup.addBinding(binding);

        attr1GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        // All five attribute LOV buttons start disabled. Together with the non-editable id fields,
        // this means attributes cannot be picked here unless code re-enables the buttons.
        attr1GroupLovButton.setEnabled(false);
        attr1GroupLovButton.setSpecifiedLovId("STKATTR1");
        attr1GroupLovButton.setTextFieldForValueAtPosition1(attr1IdTextField);

        attr2IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr2IdLabel.setText("Attr2 Id:");
        attr2IdLabel.setMaximumSize(new Dimension(120, 23));
        attr2IdLabel.setMinimumSize(new Dimension(120, 23));
        attr2IdLabel.setName("attr2IdLabel"); // NOI18N
        attr2IdLabel.setPreferredSize(new Dimension(120, 23));

        attr2IdTextField.setEditable(false);
        attr2IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr2IdTextField.setName("attr2IdTextField"); // NOI18N
        attr2IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2Id}"), attr2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr2NameTextField.setEditable(false);
        attr2NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr2NameTextField.setName("attr2NameTextField"); // NOI18N
        attr2NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr2IdTextField, ELProperty.create("${text}"), this.attr2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr2_Name));
        bindingGroup.addBinding(binding);

        attr2GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr2GroupLovButton.setEnabled(false);
        attr2GroupLovButton.setSpecifiedLovId("STKATTR2");
        attr2GroupLovButton.setTextFieldForValueAtPosition1(attr2IdTextField);

        attr5NameTextField.setEditable(false);
        attr5NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr5NameTextField.setName("attr5NameTextField"); // NOI18N
        attr5NameTextField.setPreferredSize(new Dimension(80, 23));
        // The attr5 name binding reads attr5IdTextField before that field's own entity binding is
        // created below. This works because no binding is active until bind() runs at the end.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr5IdTextField, ELProperty.create("${text}"), this.attr5NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr5_Name));
        bindingGroup.addBinding(binding);

        attr4NameTextField.setEditable(false);
        attr4NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr4NameTextField.setName("attr4NameTextField"); // NOI18N
        attr4NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr4IdTextField, ELProperty.create("${text}"), this.attr4NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr4_Name));
        bindingGroup.addBinding(binding);

        attr3GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr3GroupLovButton.setEnabled(false);
        attr3GroupLovButton.setSpecifiedLovId("STKATTR3");
        attr3GroupLovButton.setTextFieldForValueAtPosition1(attr3IdTextField);

        attr4GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr4GroupLovButton.setEnabled(false);
        attr4GroupLovButton.setSpecifiedLovId("STKATTR4");
        attr4GroupLovButton.setTextFieldForValueAtPosition1(attr4IdTextField);

        attr5GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr5GroupLovButton.setEnabled(false);
        attr5GroupLovButton.setSpecifiedLovId("STKATTR5");
        attr5GroupLovButton.setTextFieldForValueAtPosition1(attr5IdTextField);

        attr3NameTextField.setEditable(false);
        attr3NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr3NameTextField.setName("attr3NameTextField"); // NOI18N
        attr3NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr3IdTextField, ELProperty.create("${text}"), this.attr3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr3_Name));
        bindingGroup.addBinding(binding);

        attr5IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr5IdLabel.setText("Attr5 Id:");
        attr5IdLabel.setMaximumSize(new Dimension(120, 23));
        attr5IdLabel.setMinimumSize(new Dimension(120, 23));
        attr5IdLabel.setName("attr5IdLabel"); // NOI18N
        attr5IdLabel.setPreferredSize(new Dimension(120, 23));

        attr5IdTextField.setEditable(false);
        attr5IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr5IdTextField.setName("attr5IdTextField"); // NOI18N
        attr5IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5Id}"), attr5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr3IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr3IdLabel.setText("Attr3 Id:");
        attr3IdLabel.setMaximumSize(new Dimension(120, 23));
        attr3IdLabel.setMinimumSize(new Dimension(120, 23));
        attr3IdLabel.setName("attr3IdLabel"); // NOI18N
        attr3IdLabel.setPreferredSize(new Dimension(120, 23));

        attr3IdTextField.setEditable(false);
        attr3IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr3IdTextField.setName("attr3IdTextField"); // NOI18N
        attr3IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3Id}"), attr3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr4IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr4IdLabel.setText("Attr4 Id:");
        attr4IdLabel.setMaximumSize(new Dimension(120, 23));
        attr4IdLabel.setMinimumSize(new Dimension(120, 23));
        attr4IdLabel.setName("attr4IdLabel"); // NOI18N
        attr4IdLabel.setPreferredSize(new Dimension(120, 23));

        attr4IdTextField.setEditable(false);
        attr4IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr4IdTextField.setName("attr4IdTextField"); // NOI18N
        attr4IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4Id}"), attr4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout attributeformationPanelLayout = new GroupLayout(attributeformationPanel);
        attributeformationPanel.setLayout(attributeformationPanelLayout);
        attributeformationPanelLayout.setHorizontalGroup(
            attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeformationPanelLayout.createSequentialGroup()
                .addComponent(attr1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(attr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attr1NameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(attr1GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(attr2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(attr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attr2NameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(attr2GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            .addGroup(attributeformationPanelLayout.createSequentialGroup()
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr5NameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr3NameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr3GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(attr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr4NameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(attr4GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr5GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        attributeformationPanelLayout.setVerticalGroup(
            attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeformationPanelLayout.createSequentialGroup()
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr1GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr3GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr5GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    )
        );

        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12));
        daddrNameTextField.setName("shipIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel"); // NOI18N

        daddress1Label.setFont(new Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label"); // NOI18N
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setFont(new Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label"); // NOI18N
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setFont(new Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel"); // NOI18N
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setFont(new Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setFont(new Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setFont(new Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        dfaxTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel"); // NOI18N
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setFont(new Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField"); // NOI18N
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // Choosing a city also fills the state and country id fields from LOV values 2 and 3.
        // Their name fields then refresh through their own converters.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The state id text becomes the city LOV's parameter, so the list of cities offered
        // depends on the state currently entered. An empty state passes an empty parameter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField"); // NOI18N
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        // Choosing a state also fills the country id from LOV value 2.
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        // The country id text becomes the state LOV's parameter, chaining country to state to
        // city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        // The supplier address LOV is given no target text fields here. Only its parameter is
        // wired.
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier id text is the address LOV's parameter, so the addresses offered belong to
        // the supplier currently entered.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.suppIdTextField, ELProperty.create("${text}"), this.supplierAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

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
                    .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    )
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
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
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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

        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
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
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        prReckeyLabel.setFont(new Font("SansSerif", 1, 12));
        prReckeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        prReckeyLabel.setText("Pr Rec Key:");
        prReckeyLabel.setMaximumSize(new Dimension(120, 23));
        prReckeyLabel.setMinimumSize(new Dimension(120, 23));
        prReckeyLabel.setName("prReckeyLabel"); // NOI18N
        prReckeyLabel.setPreferredSize(new Dimension(120, 23));

        prRecKeTextField.setEditable(false);
        prRecKeTextField.setFont(new Font("SansSerif", 0, 12));
        prRecKeTextField.setName("prRecKeTextField"); // NOI18N
        prRecKeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${prRecKey}"), prRecKeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel"); // NOI18N
        mpsRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsRecKeyTextField.setName("mpsRecKeyTextField"); // NOI18N
        mpsRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel"); // NOI18N
        mpsItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField"); // NOI18N
        mpsItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel"); // NOI18N
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcAppCodeTextField.setName("woRecKeyTextField"); // NOI18N
        srcAppCodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcAppCode}"), srcAppCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("woRecKeyTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel"); // NOI18N
        srcItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcItemRecKeyTextField.setName("mpsRecKeyTextField"); // NOI18N
        srcItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcCustIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel"); // NOI18N
        srcCustIdLabel.setPreferredSize(new Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustIdTextField.setName("mpsRecKeyTextField"); // NOI18N
        srcCustIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCustId}"), srcCustIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("woRecKeyTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new Font("SansSerif", 1, 12));
        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        viewSourceButton.setMaximumSize(new Dimension(80, 23));
        viewSourceButton.setMinimumSize(new Dimension(80, 23));
        viewSourceButton.setPreferredSize(new Dimension(80, 23));
        viewSourceButton.setToolTipText("View Source");
        viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        mpsDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        mpsDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsDocIdLabel.setText("Mps Doc Id:");
        mpsDocIdLabel.setMaximumSize(new Dimension(120, 23));
        mpsDocIdLabel.setMinimumSize(new Dimension(120, 23));
        mpsDocIdLabel.setName("mpsRecKeyLabel"); // NOI18N
        mpsDocIdLabel.setPreferredSize(new Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        mpsDocIdTextField.setName("mpsRecKeyTextField"); // NOI18N
        mpsDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsDocId}"), mpsDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        mpsViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        mpsViewSourceButton.setMaximumSize(new Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new Dimension(80, 23));
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        prViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        prViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        prViewSourceButton.setMaximumSize(new Dimension(80, 23));
        prViewSourceButton.setMinimumSize(new Dimension(80, 23));
        prViewSourceButton.setPreferredSize(new Dimension(80, 23));
        prViewSourceButton.setToolTipText("View Source");
        prViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                prViewSourceButtonActionPerformed(evt);
            }
        });

        prReckeyLabel1.setFont(new Font("SansSerif", 1, 12));
        prReckeyLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        prReckeyLabel1.setText("Pr Doc Id:");
        prReckeyLabel1.setMaximumSize(new Dimension(120, 23));
        prReckeyLabel1.setMinimumSize(new Dimension(120, 23));
        prReckeyLabel1.setName("prReckeyLabel"); // NOI18N
        prReckeyLabel1.setPreferredSize(new Dimension(120, 23));

        prRecKeTextField1.setEditable(false);
        prRecKeTextField1.setFont(new Font("SansSerif", 0, 12));
        prRecKeTextField1.setName("prRecKeTextField"); // NOI18N
        prRecKeTextField1.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${prDocId}"), prRecKeTextField1, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustNameTextField.setName("mpsRecKeyTextField"); // NOI18N
        srcCustNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.srcCustIdTextField, ELProperty.create("${text}"), this.srcCustNameTextField, BeanProperty.create("text"));
        // The customer name lookup uses the four-argument converter with false as the extra flag,
        // and is filtered on the home orgId like the other organisation-scoped lookups.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woDocIdLabel.setText("Wo Doc Id:");
        woDocIdLabel.setMaximumSize(new Dimension(120, 23));
        woDocIdLabel.setMinimumSize(new Dimension(120, 23));
        woDocIdLabel.setName("prReckeyLabel"); // NOI18N
        woDocIdLabel.setPreferredSize(new Dimension(120, 23));

        prRecKeTextField2.setEditable(false);
        prRecKeTextField2.setFont(new Font("SansSerif", 0, 12));
        prRecKeTextField2.setName("prRecKeTextField"); // NOI18N
        prRecKeTextField2.setPreferredSize(new Dimension(150, 23));
        // The field named prRecKeTextField2 actually shows woDocId, under the Wo Doc Id label.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woDocId}"), prRecKeTextField2, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        woViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        woViewSourceButton.setToolTipText("View Source");
        woViewSourceButton.setMaximumSize(new Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new Dimension(80, 23));
        woViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        woReckeyLabel.setFont(new Font("SansSerif", 1, 12));
        woReckeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woReckeyLabel.setText("Wo Rec Key:");
        woReckeyLabel.setMaximumSize(new Dimension(120, 23));
        woReckeyLabel.setMinimumSize(new Dimension(120, 23));
        woReckeyLabel.setName("prReckeyLabel"); // NOI18N
        woReckeyLabel.setPreferredSize(new Dimension(120, 23));

        woRecKeTextField.setEditable(false);
        woRecKeTextField.setFont(new Font("SansSerif", 0, 12));
        woRecKeTextField.setName("prRecKeTextField"); // NOI18N
        woRecKeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woRecKey}"), woRecKeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woLocIdLabel.setText("Wo Loc Id:");
        woLocIdLabel.setMaximumSize(new Dimension(120, 23));
        woLocIdLabel.setMinimumSize(new Dimension(120, 23));
        woLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        woLocIdLabel.setPreferredSize(new Dimension(120, 23));

        woLocIdTextField.setEditable(false);
        woLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        woLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        woLocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woLocId}"), woLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(woLocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcAppCodeTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCustNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(woReckeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(woRecKeTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(prReckeyLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(prReckeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(prRecKeTextField1, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(prRecKeTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsDocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(prViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prRecKeTextField2, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(woViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(woLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woReckeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText(" Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // The audit fields below are not editable. They only display what the entity carries.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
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

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(attributeformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(systemReferencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                )
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attributeformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(systemReferencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // The whole header stack sits inside one scroll pane, so it scrolls as a single unit when
        // it is taller than the top half of the split.
        scrollPane.setViewportView(lowerPanel);

        woSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        innerSplitPane.setBorder(null);
        // The material table starts 600 pixels wide, with its info table to the right.
        innerSplitPane.setDividerLocation(600);

        // The detail tables start with no rows and no columns. Their real models have to be set on
        // these tables before anything is shown.
        wochgmatTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgmatScrollPane.setViewportView(wochgmatTable);

        innerSplitPane.setLeftComponent(wochgmatScrollPane);

        wochgmatInfoTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgmatInfoScrollPane.setViewportView(wochgmatInfoTable);

        innerSplitPane.setRightComponent(wochgmatInfoScrollPane);

        GroupLayout wochgmatPanelLayout = new GroupLayout(wochgmatPanel);
        wochgmatPanel.setLayout(wochgmatPanelLayout);
        wochgmatPanelLayout.setHorizontalGroup(
            wochgmatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgmatEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(innerSplitPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgmatPanelLayout.setVerticalGroup(
            wochgmatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, wochgmatPanelLayout.createSequentialGroup()
                .addComponent(wochgmatEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Mat", wochgmatPanel);

        wochgoptTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgoptScrollPane.setViewportView(wochgoptTable);

        pbGenerateButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pbGenerateButton.setText("Generate");
        pbGenerateButton.setMaximumSize(new Dimension(80, 23));
        pbGenerateButton.setMinimumSize(new Dimension(80, 23));
        pbGenerateButton.setPreferredSize(new Dimension(80, 23));
        // The button shows "Generate", and its tooltip says it generates an outsource PO.
        pbGenerateButton.setToolTipText("Generate Outsource Po");
        pbGenerateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbGenerateButtonActionPerformed(evt);
            }
        });

        GroupLayout wooptPanelLayout = new GroupLayout(wooptPanel);
        wooptPanel.setLayout(wooptPanelLayout);
        wooptPanelLayout.setHorizontalGroup(
            wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgoptScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(wooptPanelLayout.createSequentialGroup()
                .addComponent(wochgoptEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(pbGenerateButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        wooptPanelLayout.setVerticalGroup(
            wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wooptPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(wochgoptEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGenerateButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(wochgoptScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Opt", wooptPanel);

        wochgfgrTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgfgrScrollPane.setViewportView(wochgfgrTable);

        GroupLayout wochgfgrPanelLayout = new GroupLayout(wochgfgrPanel);
        wochgfgrPanel.setLayout(wochgfgrPanelLayout);
        wochgfgrPanelLayout.setHorizontalGroup(
            wochgfgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgfgrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wochgfgrScrollPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgfgrPanelLayout.setVerticalGroup(
            wochgfgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochgfgrPanelLayout.createSequentialGroup()
                .addComponent(wochgfgrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wochgfgrScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Fgr", wochgfgrPanel);

        wochgrefTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgrefScrollPane.setViewportView(wochgrefTable);

        GroupLayout wochgrefPanelLayout = new GroupLayout(wochgrefPanel);
        wochgrefPanel.setLayout(wochgrefPanelLayout);
        wochgrefPanelLayout.setHorizontalGroup(
            wochgrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wochgrefScrollPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgrefPanelLayout.setVerticalGroup(
            wochgrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochgrefPanelLayout.createSequentialGroup()
                .addComponent(wochgrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wochgrefScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", wochgrefPanel);

        wochgfgAttrTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgfgAttrScrollPane.setViewportView(wochgfgAttrTable);

        GroupLayout wochgfgAttrPanelLayout = new GroupLayout(wochgfgAttrPanel);
        wochgfgAttrPanel.setLayout(wochgfgAttrPanelLayout);
        wochgfgAttrPanelLayout.setHorizontalGroup(
            wochgfgAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgfgAttrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wochgfgAttrScrollPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgfgAttrPanelLayout.setVerticalGroup(
            wochgfgAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochgfgAttrPanelLayout.createSequentialGroup()
                .addComponent(wochgfgAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wochgfgAttrScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("FG Attr", wochgfgAttrPanel);

        woSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        menuBar.add(batchFunctionMenu);

        // The function, general function and batch function menus appear in the frame's menu bar
        // in the order they were added.
        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addComponent(woSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(woSplitPane, GroupLayout.DEFAULT_SIZE, 572, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // This must stay the last step. bind() activates every binding collected above, so a
        // binding created after this line would stay inactive unless it is bound separately.
        bindingGroup.bind();
    }

    /**
     * Handles every close request, because the default close operation does nothing. The header
     * module's doExit decides whether and how the frame closes.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Each button handler below only forwards to its matching do* method, so the work itself lives
     * in those methods.
     */
    private void pbGenerateButtonActionPerformed(ActionEvent evt) {
        doGenerateButtonActionPerformed();
    }

    private void viewSourceButtonActionPerformed(ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void mpsViewSourceButtonActionPerformed(ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }

    private void prViewSourceButtonActionPerformed(ActionEvent evt) {
        doPrViewSourceButtonActionPerformed();
    }

    private void woViewSourceButtonActionPerformed(ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }
}
