package com.solrolin.app.won.ui;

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
import com.solrolin.app.won.internal.CustomRenderingConvertor;
import com.solrolin.app.won.internal.WofgAttrRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import org.jdesktop.beansbinding.BindingGroup;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Womat;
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
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.SupplierAddr;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigInteger;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbett.bean.PurchasePriceBean;
import java.util.Arrays;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommasorg;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.StkmasWh;
import com.solrolin.epbett.util.GetOspbutl;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import javax.swing.JOptionPane;
import com.bririren.pst.entity.Wofgr;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Woref;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.Beans;
import java.util.Collections;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.observablecollections.ObservableCollections;

public class WON extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {
    
    /**
     * Both maps start empty and are never reassigned, because they are final; only their contents
     * change.
     */
    private final Map<String, Object> parameterMap
        = new HashMap<String, Object>();
    /**
     * This is final and always a fresh instance made in the constructor. It is not the object
     * passed to the constructor.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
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
    public static final String MSG_ID_12 = "The due date is earlier than start date.";
    public static final String MSG_ID_13 = "Not define Product!";
    public static final String MSG_ID_14 = "Not define Routing!";
    public static final String MSG_ID_15 = "PlanQty is not greater than zore";
    public static final String MSG_ID_16 = "Please save the document first";

    @Override
    public String getAppCode() {
        return "WON";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Keys never put by preInit are dropped without notice. Every key is pre-seeded with a
            // null value, so containsKey is the membership test here; a get() != null check would
            // reject every key on the first call.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after the whole incoming map has been copied, so it sees all accepted parameters at
        // once. It is called even when no key was accepted.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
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
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            // With no caller context, the organisation, location, charset and user are taken from
            // the shared session objects.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            // Copies the caller's settings into this frame's own instance, leaving the caller's
            // object unchanged. The home app code is then forced to this application's code
            // whatever the caller held.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }

        // These puts register the keys that setParameters will accept. The null values only mark
        // membership, so a new parameter name must also be added here or callers' values for it
        // are ignored.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);

    }
    /**
     * A single instance shared by many name columns across the womat, woopt and wofgr tables, so
     * any state it keeps is shared by all of those columns.
     */
    private final CustomRenderingConvertor customRenderingConvertor;
    /**
     * A single instance used only by the five STKATTRn_NAME columns of the wofgAttr table.
     */
    private final WofgAttrRenderingConvertor wofgAttrRenderingConvertor;

    /**
     * Not assigned in its declaration. It must refer to a bean before postInit runs. Otherwise the
     * first addComponent call throws, the catch block takes over, and every later setup step is
     * skipped.
     */
    private BooleanBean componentEditable;

    public GeneralLovButton attr1GroupLovButton;
    public javax.swing.JTextField attr1IdTextField;
    public GeneralLovButton attr2GroupLovButton;
    public javax.swing.JTextField attr2IdTextField;
    public GeneralLovButton attr3GroupLovButton;
    public javax.swing.JTextField attr3IdTextField;
    public GeneralLovButton attr4GroupLovButton;
    public javax.swing.JTextField attr4IdTextField;
    public GeneralLovButton attr5GroupLovButton;
    public javax.swing.JTextField attr5IdTextField;

    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField descriptionTextField;
    public javax.swing.JTextField dfaxTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public org.jdesktop.swingx.JXDatePicker dueDateDatePicker;
    public GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JSplitPane innerSplitPane;

    public javax.swing.JTextField leadTimeTextField;
    public javax.swing.JTextField planQtyTextField;
    public GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JTextField ref4TextField;

    public javax.swing.JTextArea remarkTextArea;
    public GeneralLovButton routeIdLovButton;
    public javax.swing.JTextField routeIdTextField;
    public org.jdesktop.swingx.JXDatePicker startDateDatePicker;
    public GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public GeneralLovButton storeIdLovButton;
    public javax.swing.JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public javax.swing.JSplitPane woSplitPane;

    public GeneralSystemConstantComboBox woTypeComboBox;
    public javax.swing.JTable wofgAttrTable;
    public javax.swing.JTable wofgrTable;
    public javax.swing.JTable womatInfoTable;
    public javax.swing.JTable womatTable;
    public javax.swing.JTable wooptTable;
    public javax.swing.JTable worefTable;
    public GeneralLovButton wotypeIdLovButton;
    public javax.swing.JTextField wotypeIdTextField;
    /**
     * Passed to the script generation function in postInit, so it should be set up before that
     * call.
     */
    private BindingGroup bindingGroup;

    // Wires up lookup buttons, editable components, table models and rendering convertors, then runs the other setup steps
    private void postInit() {
        // A failure anywhere in this block stops the rest of setup. For example, if one table
        // model cast fails, the later convertors, parameters, triggers, listeners, editors and
        // input verifiers are never installed, and the frame stays partly configured.
        try {

            // Each lookup button gets the same three home values: charset, location id and org id.
            // A new lookup button added to the form needs the same three calls, or its lookups run
            // without the home context.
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

            // Same three home values as the buttons above, set in a different order. Each setter
            // takes its own value, so the order does not matter here.
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());

            // The combo box only takes the home charset. It gets no location or org id.
            woTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            // Every input that should follow the screen's editable state is registered here. A
            // field or button left out of this list is not driven by componentEditable. The wotype
            // button and field at the end are registered like the rest.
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

            // Installs the offline EpbTableModel on each detail table. This has to come before any
            // getModel cast to EpbTableModel below, or those casts fail and the catch block ends
            // setup.
            EpbTableModel.intrudeTableWithOfflineDataModel(womatTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wooptTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wofgrTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(worefTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wofgAttrTable);

            // Builds the info table on top of womatTable's model. So womatTable must already carry
            // its EpbTableModel from the step above, and womatInfoTable only gets an
            // InfoTableModel from this call.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) womatTable.getModel(), womatInfoTable);
            ((InfoTableModel) womatInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) womatInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "DOC_RESERVED_QTY", "DOC_LOCATED_QTY", "DOC_BACKORDER_QTY", "INQC_QTY"});

            // Each formatter is created once and shared by every column and table that registers
            // it below. Changing one formatter's setup changes all of those columns.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            // The same cast as before, saved in a local variable so the registrations below can
            // reuse it.
            EpbTableModel womatTableEpbTableModel = (EpbTableModel) womatTable.getModel();
            // LINE_TYPE values are shown through the system constant defined for WOMAT and
            // LINE_TYPE, rather than as raw codes.
            womatTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("WOMAT", "LINE_TYPE"));
            womatTableEpbTableModel.registerRenderingConvertor("STK_NAME_MAT", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("OPT_NAME", customRenderingConvertor);

            womatTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("MAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("MAT_NO", lineNumberFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("MAT_QTY", quantityFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("SHRINK_QTY", quantityFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("ADJ_QTY", quantityFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("ISSUE_QTY", quantityFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("RETURN_QTY", quantityFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("OVER_ISSUE_RATE", lineNumberFormattingRenderingConvertor);
            womatTableEpbTableModel.registerRenderingConvertor("MATIR_QTY", quantityFormattingRenderingConvertor);

            EpbTableModel wooptTableEpbTableModel = (EpbTableModel) wooptTable.getModel();
            // OPT_TYPE uses the system constant defined for WOOPT and OPT_TYPE, in the same way
            // LINE_TYPE does for womat.
            wooptTableEpbTableModel.registerRenderingConvertor("OPT_TYPE", new SystemConstantRenderingConvertor("WOOPT", "OPT_TYPE"));
            wooptTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("START_DATE", dateFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("END_DATE", dateFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("WPO_DOC_DATE", dateFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("MPS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("WPO_REC_KEY", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("DURATION", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("OPEN_QTY", quantityFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("COMP_QTY", quantityFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("HOLD_QTY", quantityFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("REWORK_QTY", quantityFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("CONVERT_RATE", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("PRICE", unitPriceFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("STD_LB_RATE", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("STD_FOH_RATE", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("STD_VOH_RATE", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("STD_OPT_RATE", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("STD_OS_RATE", lineNumberFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("SETUP_TIME", quantityFormattingRenderingConvertor);
            wooptTableEpbTableModel.registerRenderingConvertor("OPT_TIME", quantityFormattingRenderingConvertor);

            EpbTableModel wofgrTableEpbTableModel = (EpbTableModel) wofgrTable.getModel();
            wofgrTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("FGRTYPE_NAME", customRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            // In wofgr, woref and wofgAttr, CREATE_DATE uses the date-time formatter, while the
            // due, start and end dates in the other tables use the date-only formatter.
            wofgrTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("SRC_ITEM_REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("FINISH_QTY", quantityFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor);
            // UOM_RATIO uses the UomRate formatter. It is the only column here that does.
            wofgrTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            wofgrTableEpbTableModel.registerRenderingConvertor("COST_DISC", lineNumberFormattingRenderingConvertor);

            EpbTableModel worefTableEpbTableModel = (EpbTableModel) worefTable.getModel();
            worefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            worefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            worefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            worefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            worefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            worefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

            // The wofgAttr table receives registerParametersFgAttr instead of the general
            // registerParameters call. It is also left out of the registerParameters list further
            // down, so it is not set up twice.
            EpbTableModel wofgAttrTableEpbTableModel = (EpbTableModel) wofgAttrTable.getModel();
            registerParametersFgAttr((EpbTableModel) wofgAttrTable.getModel());
            // The five attribute name columns of this table use the wofgAttr convertor, not the
            // shared custom one used for the same column names in womat and wofgr.
            wofgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", wofgAttrRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", wofgAttrRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", wofgAttrRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", wofgAttrRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", wofgAttrRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            wofgAttrTableEpbTableModel.registerRenderingConvertor("PLAN_QTY", quantityFormattingRenderingConvertor);

            // Parameters are registered after all convertors are in place. The womat, woopt, wofgr
            // and woref models are each passed once, and the info model is passed last.
            registerParameters((EpbTableModel) womatTable.getModel());
            registerParameters((EpbTableModel) wooptTable.getModel());
            registerParameters((EpbTableModel) wofgrTable.getModel());
            registerParameters((EpbTableModel) worefTable.getModel());
            registerParameters((InfoTableModel) womatInfoTable.getModel());

            // The title is set from the home variables before the trigger, UI, listener, module
            // and editor setup steps run.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            setupTriggers();
            customizeUI();
            setupListeners();
            setupModules();
            setupEditors();
            // UI properties for the home user are applied after every setup method above has run,
            // so they are applied to the fully built frame.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // The script generation function is given this frame together with bindingGroup.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // Input verifiers are installed near the end of setup, after the editors.
            setupInputVerifiers();
            
            // Both split panes are customized last, after UI properties have been applied.
            EpbApplicationUtility.customizeSplitPane(woSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);

        } catch (Throwable throwable) {
            // Catches every Throwable, including errors, so a failure in postInit never propagates
            // to the caller. It is logged at the global logging level and then shown to the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }
    /**
     * This holds "N" until something changes it; the constructor sets it before preInit runs.
     */
    private String docdateSysSetting;
    private OnlineCascadingModule onlineWomatCascadingModule;
    private OnlineCascadingModule onlineWorefCascadingModule;
    private OnlineCascadingModule onlineWofgrCascadingModule;
    private OnlineCascadingModule onlineWooptCascadingModule;
    private OnlineCascadingModule onlineWofgAttrCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    /**
     * This stays null until a lookup thread is assigned, so check it for null before use.
     */
    private InformationGetterThread informationGetterThread = null;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * This is the header record bound to the form. The lookup thread takes its rec key from here.
     */
    private Womas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JButton pbGenerateButton;
    public EpbTableToolBar wofgAttrEpbTableToolBar;
    public EpbTableToolBar wofgrEpbTableToolBar;
    public EpbTableToolBar womatEpbTableToolBar;
    public EpbTableToolBar wooptEpbTableToolBar;
    public EpbTableToolBar worefEpbTableToolBar;

    private void postSetParameters() {
        // A missing REC_KEY means no record was given, and the window opens a new document
        // instead.
        BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
        // A missing EDITABLE flag defaults to false, so an existing record opens read-only unless
        // edit is asked for.
        boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
        List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
        // With no list given, the navigation list holds just the single key; when that key is null
        // it is a one-element list containing null.
        if (recKeyList.isEmpty()) {
            recKeyList.add(recKey);
        }
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
        if (recKey == null) {
            onlineDocumentHeaderModule.doNew();
        } else {
            // The record is checked against the store before it is shown; if that fails, the user
            // gets the message and a new document instead of a possibly outdated one.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WON.class.getSimpleName(), "MSG_ID_11", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
            } else {
                // Only a successfully synched record can open for edit; a failed synch always
                // falls back to a new document.
                if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        }
    }

    /**
     * Shows the document life-cycle actions and record navigation and hides the cart and voucher
     * views; the date setting is read here because rollStateMachine depends on it.
     */
    private void customizeUI() {
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        functionMenu.completeMenuItem.setVisible(true);
        functionMenu.undoCompleteMenuItem.setVisible(true);

        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(false);

        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewWipMenuItem.setVisible(true);
        generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);

        batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
        // The value must be read before the first state change, because rollStateMachine compares
        // it with "Y".
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // A missing DOCDATE setting counts as "N", so the date lock in rollStateMachine stays off
        // unless the setting is exactly "Y".
        docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
    }

    private void setupListeners() {
        try {
            // Both press and release are handled because the popup trigger fires on different
            // events depending on the platform; the popup check keeps a context-menu click from
            // opening the record.
            wooptTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        if (!e.isPopupTrigger() && e.getClickCount() >= 2 && wooptTable.getSelectedRow() != -1) {
                            // The double click must land on the selected row, so a double click on
                            // empty space or another row while a row stays selected does nothing.
                            if (wooptTable.rowAtPoint(e.getPoint()) == wooptTable.getSelectedRow()) {
                                doViewWpo();
                            }
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            wofgrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still being dragged are skipped; only
                    // the final selection is acted on.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Only a single selected row drives the dependent parameters; no selection or
                    // a multi-row selection leaves them unchanged.
                    if (wofgrTable.getSelectedRows() == null || wofgrTable.getSelectedRows().length != 1) {
                        return;
                    }

                    EpbTableModel epbTableModel = (EpbTableModel) wofgrTable.getModel();
                    // The view row is converted to a model row, so sorting or filtering the table
                    // does not pick the wrong record; -1 means no usable row.
                    int modelIndex = getModelIndex(wofgrTable);
                    if (modelIndex == -1) {
                        return;
                    }
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                    // Finished-goods rows carry their stock id in STK_ID.
                    String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                    setPara(columnToValueMapping, stkId);
                }
            });

            womatTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (womatTable.getSelectedRows() == null || womatTable.getSelectedRows().length != 1) {
                        return;
                    }

                    EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
                    int modelIndex = getModelIndex(womatTable);
                    if (modelIndex == -1) {
                        return;
                    }
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                    // Material rows carry their stock id in STK_ID_MAT rather than STK_ID, and
                    // also refresh the second parameter set.
                    String stkId = columnToValueMapping.get("STK_ID_MAT") == null ? null : (String) columnToValueMapping.get("STK_ID_MAT");
                    setPara(columnToValueMapping, stkId);
                    setPara2();
                }
            });

            wofgAttrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (wofgAttrTable.getSelectedRows() == null || wofgAttrTable.getSelectedRows().length != 1) {
                        return;
                    }

                    EpbTableModel epbTableModel = (EpbTableModel) wofgAttrTable.getModel();
                    int modelIndex = getModelIndex(wofgAttrTable);
                    if (modelIndex == -1) {
                        return;
                    }
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                    String stkId = stkIdTextField.getText() == null ? null : stkIdTextField.getText();
                    setPara2();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each line table gets its own cascading module whose hooks forward to the matching per-table
     * methods; the header module must be built after all five because it takes them as its
     * children.
     */
    private void setupModules() {
        try {
            // The name passed with each module identifies the table it serves; the four hooks
            // decide the query, the defaults for a new row, the editable columns and the reaction
            // to a cell change.
            onlineWomatCascadingModule = new OnlineCascadingModule((EpbTableModel) womatTable.getModel(), womatEpbTableToolBar, applicationHomeVariable, "WOMAT") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWomat(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWomat(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWomat(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWomat(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWooptCascadingModule = new OnlineCascadingModule((EpbTableModel) wooptTable.getModel(), wooptEpbTableToolBar, applicationHomeVariable, "WOOPT") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWoopt(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWoopt(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWoopt(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWoopt(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWofgrCascadingModule = new OnlineCascadingModule((EpbTableModel) wofgrTable.getModel(), wofgrEpbTableToolBar, applicationHomeVariable, "WOFGR") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWofgr(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWofgr(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWofgr(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWofgr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWorefCascadingModule = new OnlineCascadingModule((EpbTableModel) worefTable.getModel(), worefEpbTableToolBar, applicationHomeVariable, "WOREF") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWoref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWoref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWoref(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWoref(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWofgAttrCascadingModule = new OnlineCascadingModule((EpbTableModel) wofgAttrTable.getModel(), wofgAttrEpbTableToolBar, applicationHomeVariable, "WOFG_ATTR") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWofgAttr(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWofgAttr(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWofgAttr(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWofgAttr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The order of this array is the order in which the header module is handed its line
            // modules.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{
                        onlineWomatCascadingModule, onlineWooptCascadingModule, onlineWofgrCascadingModule, onlineWorefCascadingModule, onlineWofgAttrCascadingModule
                    }, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return WON.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    WON.this.cleanUp();
                    WON.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Womat.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line items are rebuilt as Womat entities from the table's current metadata
                    // and rows, so unsaved edits in the grid are included.
                    EpbTableModel epbTableModel = (EpbTableModel) WON.this.womatTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Womat.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                @Override
                public TransferType getFactualTransferType() {
                    return TransferType.WO;
                }

                // Transfer uses the base behaviour unchanged; the type it works with comes from
                // getFactualTransferType.
                @Override
                public boolean doTransfer() {
                    return super.doTransfer();
                }

                @Override
                public boolean doGeneralInput() {
                    return WON.this.doGeneralInput();
                }

                @Override
                public void rollStateMachine(State state) {
                    // The base transition runs first, so every check below reads the state and
                    // widgets as the header module has just left them.
                    super.rollStateMachine(state);
                    // lock the document date once the document has an id
                    if (WON.this.docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = WON.this.docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                WON.this.docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // A non-empty location on the bound header becomes the home location, and the
                    // window title is rebuilt from it, so the title follows the record being
                    // shown.
                    if ((WON.this.componentBindingSource.getLocId() != null) && !"".equals(WON.this.componentBindingSource.getLocId())) {
                        WON.this.applicationHomeVariable.setHomeLocId(WON.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(WON.this, WON.this.applicationHomeVariable);
                    }
                    if (WON.this.onlineDocumentHeaderModule != null && State.EDITING != null) {
                        // The generate button is enabled only while viewing; in every other state,
                        // including new and edit, it is disabled so generation cannot run on
                        // unsaved data.
                        if (WON.this.onlineDocumentHeaderModule.getCurrentState().equals(State.VIEWING)) {
                            WON.this.pbGenerateButton.setEnabled(true);
                        } else {
                            WON.this.pbGenerateButton.setEnabled(false);
                        }
                    }

                    try {
                        // Any earlier info fetch is interrupted before a new one starts, so a slow
                        // lookup for the previous record cannot fill the info table after
                        // navigation.
                        if (WON.this.informationGetterThread != null) {
                            WON.this.informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) WON.this.womatInfoTable.getModel();
                        // The info table is cleared before the new fetch starts, so stale rows
                        // from the previous record never show while the new data loads.
                        infoTableModel.cleanUp();
                        WON.this.informationGetterThread = new InformationGetterThread();
                        WON.this.informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            // The function, general and batch modules all work through the header module, so it
            // must exist before them.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The batch target list is built from the material rows at the moment it is asked for,
            // not from the empty list passed here.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList()) {
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Womat.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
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
     * Each LOV field is given a lookup code and this frame's applicationHomeVariable.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField;
    private final GeneralLovTextField stkattr2GeneralLovTextField;
    private final GeneralLovTextField stkattr3GeneralLovTextField;
    private final GeneralLovTextField stkattr4GeneralLovTextField;
    private final GeneralLovTextField stkattr5GeneralLovTextField;
    /**
     * These use the same lookup codes as the stkattr fields, but they are separate instances, so
     * the two sets of fields do not share state.
     */
    private final GeneralLovTextField wofgstkattr1GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr2GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr3GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr4GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr5GeneralLovTextField;
    
    /**
     * Registers the home session values as query parameters for a table; failures are logged and
     * shown rather than thrown, so setup goes on.
     */
    private void registerParameters(final EpbTableModel epbTableModel) {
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
     * Same parameters as the EpbTableModel overload, for the information table model.
     */
    private void registerParameters(final InfoTableModel infoTableModel) {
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
    
    /**
     * Variant for the finished-goods attribute table; it differs only in the USER_ID value.
     */
    private void registerParametersFgAttr(final EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            // USER_ID is filled with the stock id of the bound header, not the user id, so the
            // finished-goods attribute queries see the current stock; componentBindingSource must
            // be set before this runs.
            epbTableModel.registerParameter("USER_ID", componentBindingSource.getStkId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        // suppAddr populates supplier addr information
        final ActionListener supplierAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
        supplierAddrLovButton.removeActionListener(supplierAddrLovButtonActionListener);
        supplierAddrLovButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                supplierAddrLovButtonActionListener.actionPerformed(e);
                Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                if (vector == null) {
                    return;
                }
                // the last column holds the REC_KEY
                BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                // The address fields are filled only from this looked-up entity; a record key with
                // no matching entity would leave supplierAddr null and the calls below would
                // throw.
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

        // stkId
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Stock level data is loaded only when the typed id is in the LOV result list, so
                // free text never triggers the lookup.
                if (!stkIdLovButton.getLov().validateFromResultList(stkIdTextField.getText())) {
                    return;
                }

                bringUpStockLevelInformation();
            }
        });

        // empId
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Employee data is loaded only for an id found in the LOV list.
                if (!empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    return;
                }

                bringUpEmpInformation();
            }
        });

        // routeId
        EpbApplicationUtility.findBinding(routeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers on the route field are switched off while route data and parameters are
                // refreshed, so setting fields here does not re-enter this listener; they must be
                // switched back on even after a change, so this order has to be kept.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, routeIdTextField);
                bringUpRouteInformation();
                setPara2();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        // suppId
        EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Supplier data is loaded only for an id found in the LOV list.
                if (!suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                    return;
                }                
                bringUpSuppInformation();
            }
        });
      
            // startDate
        EpbApplicationUtility.findBinding(startDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The due date is recomputed first, so the date check below compares the start
                // date against the refreshed due date.
                bringUpDueDateInformation();
                // Both dates must be present; a null on either side skips the check. A start date
                // after the due date only shows a message, and nothing is rolled back.
                if (startDateDatePicker.getDate() != null
                        && dueDateDatePicker.getDate() != null
                        && startDateDatePicker.getDate().after(dueDateDatePicker.getDate())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WON.class.getSimpleName(), "MSG_ID_12", "The due date is earlier than start date.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        });

        // dueDate
        EpbApplicationUtility.findBinding(dueDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Same rule as for the start date: the message appears only when both dates are
                // set and the start date comes after the due date.
                if (startDateDatePicker.getDate() != null
                        && dueDateDatePicker.getDate() != null
                        && startDateDatePicker.getDate().after(dueDateDatePicker.getDate())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WON.class.getSimpleName(), "MSG_ID_12", "The due date is earlier than start date.", null);

                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        });

    }

    /**
     * Each listed field accepts only values found in its paired LOV button's list.
     */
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
     * Builds a new header with defaults: status 'A', type 'M', doc, start and due dates all set to
     * now, zero lead time and quantities, and employee, department and default store taken from
     * the home session.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Womas femasis = new Womas();

        femasis.setOrgId(applicationHomeVariable.getHomeOrgId());
        femasis.setLocId(applicationHomeVariable.getHomeLocId());
        femasis.setStatusFlg(new Character('A'));
        femasis.setWoType("M");
        femasis.setUserId(applicationHomeVariable.getHomeUserId());
        femasis.setDocDate(new Date(System.currentTimeMillis()));
        femasis.setStartDate(new Date(System.currentTimeMillis()));
        femasis.setDueDate(new Date(System.currentTimeMillis()));
        // Quantities start at zero rather than null, so later arithmetic on them does not meet
        // nulls.
        femasis.setLeadTime(new BigInteger("0"));
        femasis.setPlanQty(new BigDecimal("0"));
        femasis.setFinishQty(new BigDecimal("0"));
        femasis.setBadQty(new BigDecimal("0"));
        femasis.setEmpId(applicationHomeVariable.getHomeEmpId());
        femasis.setDeptId(applicationHomeVariable.getHomeDeptId());
        femasis.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        return femasis;
    }

    /**
     * Registers cell editors by column name for each detail table; the attribute editors are
     * shared field instances so both tables keep their own separate LOV fields.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("WOMAT", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID_MAT", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // The five attribute columns reuse the pre-built fields so the same instances can be
            // reached elsewhere in the class.
            epbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            epbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("BULK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            
            EpbTableModel wooptEpbTableModel = (EpbTableModel) wooptTable.getModel();
            wooptEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            wooptEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            wooptEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            
            EpbTableModel wofgrEpbTableModel = (EpbTableModel) wofgrTable.getModel();
            wofgrEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            wofgrEpbTableModel.registerEditorComponent("FGRTYPE_ID", new GeneralLovTextField("FGRTYPE", applicationHomeVariable));
            wofgrEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));            
            wofgrEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));            
            
            // The finished-goods attribute table gets its own set of fields, separate from the
            // material table's, even though they use the same LOV names.
            EpbTableModel epbwofgTableModel = (EpbTableModel) wofgAttrTable.getModel();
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
     * Releases the renderer and every table model; any failure is logged and shown, and the rest
     * of the steps after it are skipped.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) womatTable.getModel()).cleanUp();
            ((EpbTableModel) wooptTable.getModel()).cleanUp();
            ((EpbTableModel) wofgrTable.getModel()).cleanUp();
            ((EpbTableModel) worefTable.getModel()).cleanUp();
            ((EpbTableModel) wofgAttrTable.getModel()).cleanUp();
            // The background information thread is interrupted before its table model is cleaned
            // up, so the thread is not left filling a model that has been released.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) womatInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

	/**
	 * Handles a single-cell edit in the material table. The incoming row map is copied so the
	 * caller's map is never changed. Derived columns are filled into the copy, and the whole row
	 * is written back through setRow. Columns not listed here leave the row unchanged. Any failure
	 * is logged and shown to the user rather than thrown, so a bad lookup does not break the edit.
	 */
	private void doColumnUpdatedForWomat(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

			if ("STK_ID_MAT".equals(columnName)) {
                                // The stock id is read from the copied row map, not from the value
                                // argument. The value argument is only used as a provisional NAME.
                                // A null cell is treated as "", and that can never match a stock
                                // record.
                                String stkId = columnToValueMapping.get("STK_ID_MAT") == null ? "" : columnToValueMapping.get("STK_ID_MAT").toString();
                                
				// keep the entered value as the name until the stock record is looked up
                                columnToValueMapping.put("NAME", value);
                                
				final Stkmas stkmas = getStkmas(stkId);

				// A missing record, or one with a null or empty id, counts as "not found". The row
				// then falls back to LINE_TYPE "M" with every descriptive and attribute field
				// blanked, so no values from an earlier item remain on the line.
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
                                        
				} else {
					columnToValueMapping.put("STK_NAME_MAT", stkmas.getName());
					columnToValueMapping.put("NAME", stkmas.getName());
					columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
					columnToValueMapping.put("MODEL", stkmas.getModel());
					// The attribute values are always cleared, even when the item is found. Only
					// the attribute ids come from the stock record, because values chosen for a
					// previous item need not be valid for the new one.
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
					columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkId));
					// BULK_FLG is normalised to exactly 'Y' or 'N'. Any flag other than 'Y' is
					// stored as 'N'.
					columnToValueMapping.put("BULK_FLG", stkmas.getBulkFlg().equals(new Character('Y')) ? new Character('Y') : new Character('N'));
				}
                                // The attribute names are resolved after both branches have filled
                                // the ids and values, so the names always match what is written to
                                // the row. The row is written before setPara runs, so setPara sees
                                // the same map that the table holds.
                                getStkattr1Name(columnToValueMapping);
                                getStkattr2Name(columnToValueMapping);
                                getStkattr3Name(columnToValueMapping);
                                getStkattr4Name(columnToValueMapping);
                                getStkattr5Name(columnToValueMapping);
                                epbTableModel.setRow(row, columnToValueMapping);
                                setPara(columnToValueMapping, stkId);
			} else if (("LINE_TYPE").equals(columnName)){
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
                            setPara(null, "");
                        } else if ("STORE_ID".equals(columnName)) {
                                columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
                        else if("UOM_ID".equals(columnName)){
                                columnToValueMapping.put("UOM_NAME", value);
                                 epbTableModel.setRow(row, columnToValueMapping);
                        } else if ("OPT_ID".equals(columnName)) {
                        	String optId = columnToValueMapping.get("OPT_ID") == null ? "" : columnToValueMapping.get("OPT_ID").toString();
                        	
	                        if ("".equals(optId)) {
	                            columnToValueMapping.put("OPT_NAME", "");
	                        } else {
	                            final Optmas optmas = getOptmas(optId);
	
	                            if (optmas == null) {
	                                columnToValueMapping.put("OPT_NAME", "");
	                            } else {
	                                columnToValueMapping.put("OPT_NAME", optmas.getDescription());
	                            }
	                        }
	
	                        epbTableModel.setRow(row, columnToValueMapping);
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
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}
        
	/**
	 * Handles a single-cell edit in the option table, using the same copy-then-setRow pattern as
	 * the material table.
	 */
	private void doColumnUpdatedForWoopt(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) wooptTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

			if ("OPT_ID".equals(columnName)) {
                                String optId = columnToValueMapping.get("OPT_ID") == null ? "" : columnToValueMapping.get("OPT_ID").toString();
                                
				// An empty or unknown option id gives a blank description and OPT_TYPE "I". Only a
				// found option supplies its own type.
				if ("".equals(optId)) {
					columnToValueMapping.put("DESCRIPTION", "");
					columnToValueMapping.put("OPT_TYPE", "I");
				} else {
					final Optmas optmas = getOptmas(optId);

					if (optmas == null) {
						columnToValueMapping.put("DESCRIPTION", "");
						columnToValueMapping.put("OPT_TYPE", "I");
					} else {
						columnToValueMapping.put("DESCRIPTION", optmas.getDescription());
						columnToValueMapping.put("OPT_TYPE", optmas.getOptType().toString());
					}
				}

				epbTableModel.setRow(row, columnToValueMapping);
			} else if (("SUPP_ID").equals(columnName)){
                            // The home currency of the home organisation is the fallback CURR_ID.
                            // It is used when no supplier is entered, when the supplier is not
                            // found, or when the supplier's currency is null or empty.
                            final String orgId = applicationHomeVariable.getHomeOrgId();
                            final String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                            String suppId = columnToValueMapping.get("SUPP_ID")==null?"":columnToValueMapping.get("SUPP_ID").toString();
                            if ("".equals(suppId)){
                                columnToValueMapping.put("SUPP_NAME", "");
                                columnToValueMapping.put("CURR_ID", homeCurrId);
                            }else{
                                Supplier supplier = getSupplier(suppId);
                                columnToValueMapping.put("SUPP_NAME", supplier ==null?"":supplier.getName());
                                columnToValueMapping.put("CURR_ID", supplier!=null && supplier.getCurrId()!=null && supplier.getCurrId().length()!=0?supplier.getCurrId():homeCurrId);
                            }
                            // Prices are requested only after SUPP_ID and CURR_ID are set in the
                            // map, so the lookup uses the new supplier and currency. DISC_CHR,
                            // DISC_NUM, LIST_PRICE and NET_PRICE are always replaced together from
                            // one price bean.
                            PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                            columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                            columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                            columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
			    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if(("UOM_ID").equals(columnName)){
                            columnToValueMapping.put("UOM_NAME", value);
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if(("CURR_ID").equals(columnName)){
                            // A currency change repeats the supplier price lookup with the
                            // supplier left as it is.
                            PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                            columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                            columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                            columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
			    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    
                            epbTableModel.setRow(row, columnToValueMapping);
                        }
                        
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}
	
	/**
	 * Handles a single-cell edit in the finished-goods table. It uses the same copy-then-setRow
	 * pattern and the same error handling as the material table.
	 */
	private void doColumnUpdatedForWofgr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) wofgrTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

			if ("STK_ID".equals(columnName)) {
				String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                                
				// keep the entered value as the name until the stock record is looked up
                                columnToValueMapping.put("NAME", value);
                                
				final Stkmas stkmas = getStkmas(stkId);

				// Not-found handling matches the material table, except that no line type is set
				// and MODEL, UOM and STORE_ID keep their previous values.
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
				} else {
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
					// A freshly chosen stock item starts in its own base unit, with UOM and UOM_ID
					// equal and the ratio at 1. A line of UOM_QTY 5 therefore stands for 5 stock
					// units until the unit is changed.
					columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
					columnToValueMapping.put("STK_QTY", getStkQty(columnToValueMapping));
					columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkId));
				}
                                getStkattr1Name(columnToValueMapping);
                                getStkattr2Name(columnToValueMapping);
                                getStkattr3Name(columnToValueMapping);
                                getStkattr4Name(columnToValueMapping);
                                getStkattr5Name(columnToValueMapping);
                                epbTableModel.setRow(row, columnToValueMapping);
                                setPara(columnToValueMapping, stkId);                                
			} else if ("UOM".equals(columnName)){
                                columnToValueMapping.put("UOM_NAME", value);
                                
				// Changing the unit resets UOM_RATIO to the default for that unit. STK_QTY is then
				// recomputed from the new ratio, so the ratio must be stored in the map before
				// getStkQty reads it.
				final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
				columnToValueMapping.put("UOM_RATIO", uomRatio);
                                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                                columnToValueMapping.put("STK_QTY", stkQty);

                                epbTableModel.setRow(row, columnToValueMapping);
                        }
                        else if ("UOM_QTY".equals(columnName)) {
                                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                                columnToValueMapping.put("STK_QTY", stkQty);
                                epbTableModel.setRow(row, columnToValueMapping);
                        }
                        else if ("UOM_RATIO".equals(columnName)) {
                                final BigDecimal stkQty = getStkQty(columnToValueMapping);
				columnToValueMapping.put("STK_QTY", stkQty);
				epbTableModel.setRow(row, columnToValueMapping);
                        }
			else if ("STK_QTY".equals(columnName)) {
                                // The ratio is derived from the quantity the user just typed, so
                                // UOM_RATIO is refreshed before PUR_STK_QTY is copied from
                                // STK_QTY. Editing STK_QTY flows into the ratio, while the UOM,
                                // UOM_QTY and UOM_RATIO branches flow the other way, into STK_QTY.
                                final BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                                columnToValueMapping.put("UOM_RATIO", uomRatio);

				// PUR_STK_QTY copies STK_QTY only when the cell already holds a BigDecimal. The
				// value passes through its string form with any comma separators stripped, so a
				// value written as "1,200" becomes 1200. Any other type, including null, gives a
				// default of 1.
				final BigDecimal purStkQty = (columnToValueMapping.get("STK_QTY")) instanceof BigDecimal ? new BigDecimal((columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : new BigDecimal("1");
				columnToValueMapping.put("PUR_STK_QTY", purStkQty);
				epbTableModel.setRow(row, columnToValueMapping);
			}
                        else if ("STORE_ID".equals(columnName)) {
                                columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}

	private void doColumnUpdatedForWoref(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}

        /**
         * Handles a single-cell edit in the finished-goods attribute table. The attribute-name
         * rules match the material table, including the id-column triggers for attributes 3 to 5
         * only.
         */
        private void doColumnUpdatedForWofgAttr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
            try {
                final EpbTableModel epbTableModel = (EpbTableModel) wofgAttrTable.getModel();
                final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
                 if ("STKATTR1".equals(columnName)) {
                    getWofgStkattr1Name(columnToValueMapping);
                    epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR2".equals(columnName)) {
                        getWofgStkattr2Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                        getWofgStkattr3Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                        getWofgStkattr4Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                        getWofgStkattr5Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                }
            } catch (final Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

	/**
	 * Reloads the material lines for the master record whose REC_KEY is in the given map. Nothing
	 * happens, and the table is not cleared, when the map is null or REC_KEY is missing or not a
	 * BigDecimal.
	 */
	private void doFactualQueryForWomat(Map<String, Object> referenceColumnToValueMapping) {
		try {
			final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
			if (recKey == null) return;
			
			final EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
			// The table is cleaned before the query is built. A null SQL therefore leaves an empty
			// table rather than the previous master's lines.
			epbTableModel.cleanUp();
			
			// The "X AS X_NAME" entries load the raw codes into the name columns. Rows are
			// filtered on MAS_REC_KEY equal to the key and sorted by MAT_NO and then REC_KEY, both
			// ascending, so lines with equal MAT_NO keep a stable order.
			final String factualSql = EpbApplicationUtility.getAssembledSqlForOracle("WOMAT", new String[] {"MAT_NO", "STK_ID_MAT", "LINE_TYPE", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "CHK_FLG", "MAT_QTY", "SHRINK_QTY", "ADJ_QTY", "ISSUE_QTY", "OVER_ISSUE_RATE", "RETURN_QTY", "STORE_ID", "DUE_DATE", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "MAT_REC_KEY", "REC_KEY", "STORE_ID AS STORE_NAME", "STK_ID_MAT AS STK_NAME_MAT", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "OPT_ID", "OPT_ID AS OPT_NAME", "MATIR_QTY", "MODEL", "BULK_FLG", "LAST_GR_COST", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "UOM_ID", "UOM_ID AS UOM_NAME", "NAME"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] { "MAT_NO", "REC_KEY" }, new boolean[] { true, true });
			System.out.println("---------------womat sql:" + factualSql);
			if (factualSql == null) return;
			epbTableModel.query(factualSql);
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}
    
    private void doFactualQueryForWoopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null map, a missing REC_KEY, or a REC_KEY that is not a BigDecimal all give null
            // here.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            // Returning before cleanUp leaves the rows of the previous header in the table.
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wooptTable.getModel();
            // The table is emptied before the SQL is built, so a null SQL below leaves the table
            // empty rather than stale.
            epbTableModel.cleanUp();
            // UOM_ID is selected a second time as UOM_NAME to fill a name column. Rows are ordered
            // by OPT_NO and then REC_KEY, and each flag goes with the order column in the same
            // place.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOOPT", new String[] {"OPT_NO","PRE_OPT_NO","OPT_ID","OPT_TYPE","DESCRIPTION","START_DATE","END_DATE","DURATION","OPEN_QTY","COMP_QTY","HOLD_QTY","BAD_QTY","REWORK_QTY","TRN_QTY","REF1","REF2","REF3","REF4","REMARK","MAIN_REC_KEY","MAS_REC_KEY","MPS_REC_KEY","REC_KEY","SUPP_ID","SUPP_NAME","CONVERT_RATE","CURR_ID","PRICE","UOM_ID","UOM_ID AS UOM_NAME","WPO_LOC_ID","WPO_REC_KEY","WPO_DOC_ID","WPO_DOC_DATE","STD_LB_RATE","STD_FOH_RATE","STD_VOH_RATE","STD_OPT_RATE","STD_OS_RATE","SETUP_TIME","OPT_TIME"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"OPT_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForWofgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wofgrTable.getModel();
            epbTableModel.cleanUp();
            // FGRTYPE_ID and STORE_ID are selected again under name aliases to fill the display
            // columns. Rows are ordered by LINE_NO and then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOFGR", new String[] {"LINE_NO","STK_ID","NAME","MODEL","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","FGRTYPE_ID","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","FINISH_QTY","BAD_QTY","COST_DIST","STORE_ID","REMARK","SRC_APP_CODE","SRC_ITEM_REC_KEY","SRC_LOC_ID","SRC_REC_KEY","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","CREATE_DATE","CREATE_USER_ID","FGRTYPE_ID AS FGRTYPE_NAME","STORE_ID AS STORE_NAME","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"LINE_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForWoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) worefTable.getModel();
            epbTableModel.cleanUp();
            // Rows are ordered by LINE_NO and then REC_KEY, and filtered to this header by
            // MAS_REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOREF", new String[] {"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"LINE_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForWofgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wofgAttrTable.getModel();
            epbTableModel.cleanUp();
            // Each attribute is selected twice, once as itself and once under its _NAME alias for
            // display.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOFG_ATTR", new String[] {"LINE_NO","STKATTR1","STKATTR1 AS STKATTR1_NAME","STKATTR2","STKATTR2 AS STKATTR2_NAME","STKATTR3","STKATTR3 AS STKATTR3_NAME","STKATTR4","STKATTR4 AS STKATTR4_NAME","STKATTR5","STKATTR5 AS STKATTR5_NAME","PLAN_QTY","REF1","REF2","REF3","REF4","REMARK","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"LINE_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private String[] doGetFactualEditableColumnsForWomat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[] {"STK_ID_MAT","MAT_QTY","SHRINK_QTY","DUE_DATE","STORE_ID","CHK_FLG","OVER_ISSUE_RATE","REF1","REF2","REF3","REF4","REMARK","OPT_ID","LAST_GR_COST","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5"};
            String stknameSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STKNAME");
            // This is a copy, so the shared basic list is not used as the result when the setting
            // is off.
            String[] extended = Arrays.copyOf(basic, basic.length);
            System.err.print("stknamesetting = " + stknameSetting);
            // Only the exact value "Y" makes the name, model, line type, bulk flag and unit
            // columns editable. Null or any other value leaves them read-only.
            if ("Y".equals(stknameSetting)) {
                // The array grows by five so that the five extra columns fill the last slots.
                extended = Arrays.copyOf(basic, basic.length+5);
                extended[extended.length - 5] = "NAME"; 
                extended[extended.length - 4] = "MODEL"; 
                extended[extended.length - 3] = "LINE_TYPE"; 
                extended[extended.length - 2] = "BULK_FLG"; 
                extended[extended.length - 1] = "UOM_ID"; 
            }
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // When an error occurs, an empty array is returned, which leaves no column editable.
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWoopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {"OPT_NO","PRE_OPT_NO","OPT_ID","DESCRIPTION","START_DATE","END_DATE","DURATION","OPEN_QTY","COMP_QTY","HOLD_QTY","BAD_QTY","REWORK_QTY","TRN_QTY","REF1","REF2","REF3","REF4","REMARK","SUPP_ID","SUPP_NAME","CONVERT_RATE","CURR_ID","PRICE","STD_LB_RATE","STD_FOH_RATE","STD_VOH_RATE","STD_OPT_RATE","STD_OS_RATE","SETUP_TIME","OPT_TIME","UOM_ID"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWofgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[] {"LINE_NO","STK_ID","NAME","MODEL","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","FGRTYPE_ID","UOM_QTY","UOM","COST_DIST","STORE_ID","REMARK","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID"};
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // With the setting at "Y", UOM_RATIO and STK_QTY are not added and stay read-only. Any
            // other value, null included, makes them editable.
            if ("Y".equals(disableUomRatio)) {
                return basic;
            }
            // The two slots at the end of the copy hold the ratio and stock quantity columns.
            String[] extended = Arrays.copyOf(basic, basic.length + 2);
            extended[extended.length - 2] = "UOM_RATIO"; 
            extended[extended.length - 1] = "STK_QTY"; 
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWofgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {"LINE_NO","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","PLAN_QTY","REF1","REF2","REF3","REF4","REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWomat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY. A null map or a key that is not a
            // BigDecimal throws, and the catch then returns an empty map, so no defaults are
            // applied.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The master key is the same header REC_KEY as the main key.
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negative key built from the current time marks the row as new and not yet saved.
            // Two rows created in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String lineType = "S";
            
            // the material number step is the BOMMAS setting DEFINTERVAL, ten when unset or zero
            ApplicationHomeVariable modifiedApplicationHomeVariable = new  ApplicationHomeVariable();
            // The copy is changed to the BOMMAS app code so that the setting is read for that app,
            // while the frame's own variable keeps its app code.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("BOMMAS");
            String internalStr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFINTERVAL");
            BigDecimal internal = getNumber(internalStr);
            // getNumber also returns zero for text that is not a number, so such a setting falls
            // back to ten as well.
            if (internal.compareTo(BigDecimal.ZERO)==0) internal=BigDecimal.TEN;
            // The base is always ten per existing row, whatever the interval is. With 3 rows and
            // an interval of 5 the new line is 35; with 3 rows and no setting it is 40.
            BigDecimal matNoTmp= BigDecimal.TEN.multiply(new BigDecimal(womatTable.getRowCount()));
            BigDecimal matNo = matNoTmp.add(internal);
            BigDecimal matQty = new BigDecimal("0");
            BigDecimal shrinkQty = new BigDecimal("0");
            BigDecimal adjQty = new BigDecimal("0");
            BigDecimal issueQty = new BigDecimal("0");
            BigDecimal returnQty = new BigDecimal("0");
            BigDecimal overIssueRate = new BigDecimal("0");
            BigDecimal matirQty = new BigDecimal("0");
          
            
            // The default store is looked up with no extra context. Its name is then resolved so
            // that the display column matches the store.
            String storeId = getDefaultStoreId(applicationHomeVariable, null);
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            // New material lines always start as type S, whatever the lineType local holds.
            columnToValueMapping.put("LINE_TYPE", "S");
            columnToValueMapping.put("MAT_NO", matNo);
            columnToValueMapping.put("MAT_QTY", matQty);
            columnToValueMapping.put("SHRINK_QTY", shrinkQty);
            columnToValueMapping.put("ADJ_QTY", adjQty);
            columnToValueMapping.put("ISSUE_QTY", issueQty);
            columnToValueMapping.put("RETURN_QTY", returnQty);
            columnToValueMapping.put("OVER_ISSUE_RATE", overIssueRate);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("MATIR_QTY", matirQty);
            // The bulk flag is stored as a Character, not a String.
            columnToValueMapping.put("BULK_FLG", new Character('N'));
            columnToValueMapping.put("LAST_GR_COST", BigDecimal.ZERO);
            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // When an error occurs, an empty map is returned, so the new row gets no preset
            // values.
            return new HashMap<String, Object>();
        }
    }
    /**
     * Null, empty or unparsable text all give zero, so a caller cannot tell them apart from a real
     * zero.
     */
    private BigDecimal getNumber(String str){
        try{
            if (str==null||"".equals(str)) return BigDecimal.ZERO;
            return new BigDecimal(str);
        }catch(Throwable throwable)
        {
            return BigDecimal.ZERO;
        }
    }
    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWoopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY. A null map or a key that is not a
            // BigDecimal throws, and the catch then returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negative key built from the current time marks the operation as new. Two rows
            // created in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String optType = "I";
            BigDecimal openQty = new BigDecimal("0");
            BigDecimal compQty = new BigDecimal("0");
            BigDecimal holdQty = new BigDecimal("0");
            BigDecimal badQty = new BigDecimal("0");
            BigDecimal trnQty = new BigDecimal("0");
            BigDecimal reworkQty = new BigDecimal("0");
            // The conversion rate starts at one, so the price is taken as already in the home
            // currency's terms.
            BigDecimal convertRate = new BigDecimal("1");
            BigDecimal price = new BigDecimal("0");
            // The currency comes from the home organisation of this frame's variable.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            // New operations always start as type I.
            columnToValueMapping.put("OPT_TYPE", "I");
            columnToValueMapping.put("OPEN_QTY", openQty);
            columnToValueMapping.put("COMP_QTY", compQty);
            columnToValueMapping.put("HOLD_QTY", holdQty);
            columnToValueMapping.put("BAD_QTY", badQty);    
            columnToValueMapping.put("TRN_QTY", trnQty);
            columnToValueMapping.put("REWORK_QTY", reworkQty);
            columnToValueMapping.put("CONVERT_RATE", convertRate);
            columnToValueMapping.put("PRICE", price);
            columnToValueMapping.put("CURR_ID", currId);
            // All standard rates start at one and both times start at zero.
            columnToValueMapping.put("STD_LB_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_FOH_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_VOH_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_OPT_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_OS_RATE", BigDecimal.ONE);
            columnToValueMapping.put("SETUP_TIME", BigDecimal.ZERO);
            columnToValueMapping.put("OPT_TIME", BigDecimal.ZERO);
            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    private final GeneralLovTextField womatOptIdGeneralLovTextField;

    /**
     * Builds the default values for a new row in the stock table: quantity 1, UOM ratio 1, cost
     * share 100 and the default store. If anything fails, the error is logged and shown, and an
     * empty map is returned, so the new row gets no defaults.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWofgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            // Both the main key and the master key are taken from the REC_KEY of the reference
            // row.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The new row gets a negative key from the current time in milliseconds, so it cannot
            // clash with any positive key. Two rows created in the same millisecond would get the
            // same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            // The line number is worked out from the LINE_NO values already present in the table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wofgrTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal costDist = new BigDecimal("100");
            String storeId = getDefaultStoreId(applicationHomeVariable, null);
            String storeName = getStoreName(storeId);

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("COST_DIST", costDist);

            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", storeName);

            return columnToValueMapping;


        } catch (Throwable throwable) {
            // Errors are logged and shown to the user instead of being thrown, so the caller
            // always receives a map.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * Builds the key and line-number defaults for a new row in the reference table. On failure it
     * returns an empty map after logging and showing the error.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(worefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;


        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * Builds the defaults for a new attribute row, with the planned quantity starting at 0. On
     * failure it returns an empty map after logging and showing the error.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWofgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wofgAttrTable, "LINE_NO");
            BigDecimal planQty = new BigDecimal("0");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("PLAN_QTY", planQty);
            return columnToValueMapping;


        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * Sets the lookup parameters for the header attribute fields. A null map clears all five.
     * Attributes 1 and 2 are filtered by the stock id, and attributes 3 to 5 by the matching
     * STKATTRn_ID value in the map. An empty value clears the filter and a non-empty value applies
     * it.
     */
    private void setPara(Map<String, Object> columnToValueMapping, String stkId) {
        if (columnToValueMapping == null) {
            this.stkattr1GeneralLovTextField.setParaId(null);
            this.stkattr2GeneralLovTextField.setParaId(null);
            this.stkattr3GeneralLovTextField.setParaId(null);
            this.stkattr4GeneralLovTextField.setParaId(null);
            this.stkattr5GeneralLovTextField.setParaId(null);
        } else {
            // attr1_id
            if ("".equals(stkId)) {
                this.stkattr1GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr1GeneralLovTextField.setParaId(stkId);
            }
            if ("".equals(stkId)) {
                this.stkattr2GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr2GeneralLovTextField.setParaId(stkId);
            }

            // attr3_id
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR3_ID");

            if ("".equals(stkattr3Id)) {
                this.stkattr3GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }

            // attr4_id
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR4_ID");
            if ("".equals(stkattr4Id)) {
                this.stkattr4GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }

            // attr5_id
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR5_ID");
            if ("".equals(stkattr5Id)) {
                this.stkattr5GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    /**
     * Sets the lookup parameters for the route option field and the attribute fields, based on the
     * values currently in the form. An empty route clears the route option filter.
     */
    private void setPara2() {
        String stkId = stkIdTextField.getText();
        String routeId = routeIdTextField.getText();
        if (routeId == null || routeId.equals("")) {
            womatOptIdGeneralLovTextField.setParaId(null);
        } else {
            womatOptIdGeneralLovTextField.setParaId(routeId);
        }

        if (stkId == null) {
            this.stkattr1GeneralLovTextField.setParaId(null);
            this.stkattr2GeneralLovTextField.setParaId(null);
            this.stkattr3GeneralLovTextField.setParaId(null);
            this.stkattr4GeneralLovTextField.setParaId(null);
            this.stkattr5GeneralLovTextField.setParaId(null);
        } else {
            // attr1_id

            if ("".equals(stkId)) {
                this.wofgstkattr1GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr1GeneralLovTextField.setParaId(stkId);
            }
            if ("".equals(stkId)) {
                this.wofgstkattr2GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr2GeneralLovTextField.setParaId(stkId);
            }

            // attr3_id
            String stkattr3Id = attr3IdTextField.getText();

            if ("".equals(stkattr3Id)) {
                this.wofgstkattr3GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }

            // attr4_id
            String stkattr4Id = attr4IdTextField.getText();
            if ("".equals(stkattr4Id)) {
                this.wofgstkattr4GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }

            // attr5_id
            String stkattr5Id = attr5IdTextField.getText();
            if ("".equals(stkattr5Id)) {
                this.wofgstkattr5GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    /**
     * Fills the lead time from the organisation-level BOM row that matches the stock and route. If
     * there is no such row, the current value is kept.
     */
    private void bringUpRouteInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the route field are turned off before any text is set, so filling the
            // lead time does not start another lookup. The finally block turns them back on for
            // every exit path, including the early returns and exceptions.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, routeIdTextField);
            String stkId = stkIdTextField.getText();
            String routeId = routeIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Both a stock id and a route id are needed, because the row is found by stock, home
            // organisation and route together.
            if (routeId == null || routeId.length() == 0 || stkId == null || stkId.length() == 0) {
                return;
            }
            Bommasorg bommasorg = (Bommasorg) EpbApplicationUtility.getSingleEntityBeanResult(
                    Bommasorg.class,
                    "SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ? AND ROUTE_ID = ? ",
                    Arrays.asList(stkId, orgId, routeId));
            if (bommasorg == null) {
                return;
            }
            // A missing lead time is shown as "0" rather than left empty.
            this.leadTimeTextField.setText(bommasorg.getLeadTime() == null ? "0" : bommasorg.getLeadTime().toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the supplier name for the entered supplier id within the home organisation. If the id
     * is empty or not found, the field is left as it is.
     */
    private void bringUpSuppInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the supplier field stay off while the supplier name is filled in, and
            // the finally block always turns them back on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                    Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(suppId, orgId));
            if (supplier == null) {
                return;
            }
            this.suppNameTextField.setText(supplier.getName());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Copies the employee's department into the department field, but only when the employee has a
     * non-empty department. Otherwise the current department is kept.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field stay off while the department is filled in, and the
            // finally block always turns them back on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(empId, orgId));
            if (epEmp == null) {
                return;
            }
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                this.deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the form from a newly entered stock id. The steps run in order: default store, stock
     * attributes, BOM type, then route, supplier and department from the organisation BOM or the
     * stock supplier list, and finally the supplier name and delivery address. Any missing record
     * along the way stops the chain, and later fields keep their earlier values.
     */
    private void bringUpStockLevelInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            if (stkIdTextField.getText() == null || stkIdTextField.getText().equals("")) {
                return;
            }
            // UI triggers are turned off only after the empty-id check, so an early return there
            // leaves nothing to turn back on. The finally block re-enables them only when they
            // were actually turned off.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkIdTextField);
            String stkId = stkIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
            // The default store is set before the stock row is checked, so it is filled even when
            // the stock id has no STKMAS row.
            storeIdTextField.setText(storeId); //default store
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if (stkmas == null) {
                return;
            }
            this.attr1IdTextField.setText(stkmas.getStkattr1Id());
            this.attr2IdTextField.setText(stkmas.getStkattr2Id());
            this.attr3IdTextField.setText(stkmas.getStkattr3Id());
            this.attr4IdTextField.setText(stkmas.getStkattr4Id());
            this.attr5IdTextField.setText(stkmas.getStkattr5Id());
            // This must run after the attribute fields are set above, because it reads attr3 to
            // attr5 and the stock id to choose the parameters for the attribute lookups.
            setPara2();
            // The attribute table's model is registered after its lookup parameters are refreshed,
            // so that it picks up the new stock.
            registerParametersFgAttr((EpbTableModel) wofgAttrTable.getModel());
            Bommas bommas = (Bommas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Bommas.class, "SELECT * FROM BOMMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (bommas == null) {
                return;
            }
            // The work order type follows the stock's BOM type. Without a BOM, the type, route and
            // supplier are left unchanged.
            this.woTypeComboBox.setSelectedItem(bommas.getBomType());
            // This row is looked up by stock and organisation only, with no route, so it holds the
            // defaults for the stock.
            Bommasorg bommasorg = (Bommasorg) EpbApplicationUtility.getSingleEntityBeanResult(
                    Bommasorg.class, "SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ? ", Arrays.asList(stkId, orgId));
            // When there is no organisation-level BOM row, the supplier is taken from the stock's
            // supplier list for this organisation. Because that list is sorted by REC_KEY in
            // descending order, the first entry is the one with the highest key.
            if (bommasorg == null) {
                List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(
                        StkmasSupp.class,
                        "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC ",
                        Arrays.asList(stkIdTextField.getText(), orgId));
                // When there is no BOM row and no supplier either, the supplier id, route and
                // supplier name are cleared, so values from the previously selected stock do not
                // remain.
                if (stkmasSupps == null || stkmasSupps.isEmpty()) {
                    suppIdTextField.setText("");
                    routeIdTextField.setText("");
                    suppNameTextField.setText("");
                    return;
                }
                StkmasSupp stkmasSupp = stkmasSupps.get(0);
                suppIdTextField.setText(stkmasSupp.getSuppId());
            } else {
                routeIdTextField.setText(bommasorg.getRouteId());
                suppIdTextField.setText(bommasorg.getSuppId());
                deptIdTextField.setText(bommasorg.getDeptId());
                // As in the route lookup, a missing lead time is shown as "0".
                leadTimeTextField.setText(bommasorg.getLeadTime() == null ? "0" : bommasorg.getLeadTime().toString());
            }

            // This reads the supplier id back from the field, so it covers both branches above.
            // From here on, either the stock's supplier list or the BOM row supplies it.
            String suppId = suppIdTextField.getText();
            // If there is no supplier id, only the name is cleared. The delivery address fields
            // keep whatever they held before.
            if (suppId == null || suppId.equals("")) {
                suppNameTextField.setText("");
                return;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                    Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(suppId, orgId));
            if (supplier == null) {
                return;
            }
            // The supplier's name and address are copied into the delivery fields, replacing any
            // earlier values. This happens only when the supplier exists in the home organisation.
            this.suppNameTextField.setText(supplier.getName());
            this.daddrNameTextField.setText(supplier.getName());
            this.daddress1TextField.setText(supplier.getAddress1());
            this.daddress2TextField.setText(supplier.getAddress2());
            this.daddress3TextField.setText(supplier.getAddress3());
            this.daddress4TextField.setText(supplier.getAddress4());
            this.dcityIdTextField.setText(supplier.getCityId());
            this.dstateIdTextField.setText(supplier.getStateId());
            this.dcountryIdTextField.setText(supplier.getCountryId());
            this.dzoneIdTextField.setText(supplier.getZoneId());
            this.dpostalcodeTextField.setText(supplier.getPostalcode());
            this.dphoneTextField.setText(supplier.getPhone());
            this.dfaxTextField.setText(supplier.getFax());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    // Copies the start date into the DUE_DATE column of every material row
    private void bringUpDueDateInformation() {
        try {
            // A cleared picker gives null, and then no row is touched, so existing due dates stay
            // as they were.
            Date startDate = this.startDateDatePicker.getDate();
            if (startDate == null) {
                return;
            }
            // The cast assumes the material table always carries an EpbTableModel. Any other model
            // fails here and goes to the catch block.
            EpbTableModel epbTableModel = (EpbTableModel) this.womatTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // Each row's values are fetched as a map, changed, and written back with setRow.
                // Editing the map alone does not count as updating the table.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("DUE_DATE", startDate);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable ex) {
            // A failure stops the loop, so rows before the failing one keep the new date and later
            // rows do not.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Looks up the conversion ratio from the row's UOM_ID (source unit) to its UOM (target unit)
     * for that stock item, scoped to the home organisation. Any key whose value is not a String is
     * passed as null.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> core) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = null;
            if (core.get("STK_ID") instanceof String) {
                stkId = (String) core.get("STK_ID");
            }
            String orgUomId = null;
            if (core.get("UOM_ID") instanceof String) {
                orgUomId = (String) core.get("UOM_ID");
            }
            String desUomId = null;
            if (core.get("UOM") instanceof String) {
                desUomId = (String) core.get("UOM");
            }
            return EpbCommonQueryUtility.getUomRatio(orgId, stkId, orgUomId, desUomId);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            // Null means the lookup failed and the user has already been shown the error. Callers
            // must tolerate a null ratio.
            return null;
        }
    }

    /**
     * Derives the stock quantity from UOM_QTY and UOM_RATIO. For example, a UOM quantity of 3 at a
     * ratio of 12 is expected to give 36 stock units, with STK_ID passed so the calculator can
     * apply that item's rules.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID");
            }
            BigDecimal uomQty = null;
            // Only BigDecimal values are accepted. A quantity held as a String or Integer is
            // treated as absent. The value is rebuilt from its text with commas removed, so the
            // original object is never reused.
            if (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) {
                uomQty = new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            }
            BigDecimal uomRatio = null;
            if (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) {
                uomRatio = new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));
            }
            BigDecimal stkQty = null;
            // If either input is missing the result is null and no calculation happens.
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * The reverse of getStkQty: the ratio is derived from UOM_QTY and STK_QTY. For example, 3 UOM
     * units matching 36 stock units gives a ratio of 12.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID");
            }
            BigDecimal stkQty = null;
            // As in getStkQty, only BigDecimal cells count. Other types leave the value null and
            // the result null.
            if (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) {
                stkQty = new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            }
            BigDecimal uomQty = null;
            if (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) {
                uomQty = new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            }
            BigDecimal uomRatio = null;
            if (stkQty != null && uomQty != null) {
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }
            return uomRatio;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Never returns null. A blank ID, a missing record or a query failure all give an empty
     * Stkmas, so callers can call getters without a null check but must treat empty fields as "not
     * found".
     */
    private Stkmas getStkmas(String stkId) {
        try {
            // A blank ID returns before any query, so no database call is made.
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{
                stkId
            }));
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
     * Unlike getStkmas, this returns null when nothing matches, and errors are swallowed with no
     * log or message. Callers must null-check.
     */
    private Optmas getOptmas(String optId) {
        try {
            // Parameter order must follow the placeholders: option ID first, then the home
            // organisation.
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class, "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {optId, applicationHomeVariable.getHomeOrgId()}));
            if (optmas != null) {
                return optmas;
            } else {
                return null;
            }
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Returns null on no match or on any error, silently. The lookup is limited to the home
     * organisation.
     */
    private Supplier getSupplier(String suppId) {
        try {
            Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {suppId, applicationHomeVariable.getHomeOrgId()}));
            if (supp != null) {
                return supp;
            } else {
                return null;
            }
        } catch (Throwable ex) {
            return null;
        }
    }
    
    /**
     * Always returns a String. A blank ID, an unknown store or an error all give an empty name, so
     * the display never shows null.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{
                storeId
            }));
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
     * Fills STKATTR1_NAME in a material row. Here the stock item comes from the row's own
     * STK_ID_MAT, not from the header stock field used by getWofgStkattr1Name.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID_MAT") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID_MAT");
            }
            String stkAttr1 = null;
            if (columnToValueMapping.get("STKATTR1") instanceof String) {
                stkAttr1 = (String) columnToValueMapping.get("STKATTR1");
            }
            // Both keys are needed. If either is blank, the name is cleared rather than left stale
            // from an earlier value.
            if (stkId == null || "".equals(stkId) || stkAttr1 == null || "".equals(stkAttr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // The bind order is attribute value first, then stock ID, matching the WHERE clause.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr1, stkId
            }));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same rule as the attribute 1 lookup, against STKMAS_ATTR2 and keyed by the row's STK_ID_MAT.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID_MAT") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID_MAT");
            }
            String stkAttr2 = null;
            if (columnToValueMapping.get("STKATTR2") instanceof String) {
                stkAttr2 = (String) columnToValueMapping.get("STKATTR2");
            }
            if (stkId == null || "".equals(stkId) || stkAttr2 == null || "".equals(stkAttr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr2, stkId
            }));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * For a material row, the attribute 3 group ID comes from the row's STKATTR3_ID column. The
     * header variant takes it from attr3IdTextField instead.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = null;
            if (columnToValueMapping.get("STKATTR3_ID") instanceof String) {
                stkattr3Id = (String) columnToValueMapping.get("STKATTR3_ID");
            }
            String stkattr3 = null;
            if (columnToValueMapping.get("STKATTR3") instanceof String) {
                stkattr3 = (String) columnToValueMapping.get("STKATTR3");
            }
            // A missing group ID or value clears the name, so an unmatched pair never shows an old
            // description.
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL  WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{
                stkattr3, stkattr3Id
            }));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same pattern for attribute 4, using the row's STKATTR4_ID as the group.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = null;
            if (columnToValueMapping.get("STKATTR4_ID") instanceof String) {
                stkattr4Id = (String) columnToValueMapping.get("STKATTR4_ID");
            }
            String stkattr4 = null;
            if (columnToValueMapping.get("STKATTR4") instanceof String) {
                stkattr4 = (String) columnToValueMapping.get("STKATTR4");
            }
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{
                stkattr4, stkattr4Id
            }));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same pattern for attribute 5. There is no header-field variant for attribute 5 here.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = null;
            if (columnToValueMapping.get("STKATTR5_ID") instanceof String) {
                stkattr5Id = (String) columnToValueMapping.get("STKATTR5_ID");
            }
            String stkattr5 = null;
            if (columnToValueMapping.get("STKATTR5") instanceof String) {
                stkattr5 = (String) columnToValueMapping.get("STKATTR5");
            }
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{
                stkattr5, stkattr5Id
            }));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Returns the model row for the single selected view row, or -1 when zero or several rows are
     * selected.
     */
    private int getModelIndex(JTable table) {
        try {
            if (table.getSelectedRowCount() != 1) {
                return -1;
            }
            int viewRowIndex = table.getSelectedRows()[0];
            // The view index must be converted because sorting or filtering can change the view
            // order. Using the view index directly could address the wrong model row.
            int modelIndex = table.convertRowIndexToModel(viewRowIndex);
            return modelIndex;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return -1;
        }
    }

    /**
     * Finished-goods variant. The stock ID is taken from the header stkIdTextField, not from the
     * row, so every row is resolved against the same item.
     */
    private void getWofgStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            // getText returns an empty string for an empty field, and the blank check below then
            // clears the name.
            String stkId = this.stkIdTextField.getText();
            String stkAttr1 = null;
            if (columnToValueMapping.get("STKATTR1") instanceof String) {
                stkAttr1 = (String) columnToValueMapping.get("STKATTR1");
            }
            if (stkId == null || "".equals(stkId) || stkAttr1 == null || "".equals(stkAttr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr1, stkId
            }));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Finished-goods variant of the attribute 2 lookup, keyed by the header stock ID.
     */
    private void getWofgStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = this.stkIdTextField.getText();
            String stkAttr2 = null;
            if (columnToValueMapping.get("STKATTR2") instanceof String) {
                stkAttr2 = (String) columnToValueMapping.get("STKATTR2");
            }
            if (stkId == null || "".equals(stkId) || stkAttr2 == null || "".equals(stkAttr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr2, stkId
            }));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Finished-goods variant. The attribute 3 group ID comes from attr3IdTextField and is shared
     * by all rows.
     */
    private void getWofgStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = this.attr3IdTextField.getText();
            String stkattr3 = null;
            if (columnToValueMapping.get("STKATTR3") instanceof String) {
                stkattr3 = (String) columnToValueMapping.get("STKATTR3");
            }
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL  WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{
                stkattr3, stkattr3Id
            }));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Finished-goods variant. The attribute 4 group ID comes from attr4IdTextField and is shared
     * by all rows.
     */
    private void getWofgStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = this.attr4IdTextField.getText();
            String stkattr4 = null;
            if (columnToValueMapping.get("STKATTR4") instanceof String) {
                stkattr4 = (String) columnToValueMapping.get("STKATTR4");
            }
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{
                stkattr4, stkattr4Id
            }));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private final Map<String,String> genWpoMap = new HashMap<String,String>();

    private void getWofgStkattr5Name(Map <String, Object> columnToValueMapping){
        try{
            final String stkattr5Id = attr5IdTextField.getText();
            final String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5"):null;

            // Both the attribute value in the row and the attribute ID field must be non-empty;
            // otherwise the name is cleared instead of left stale.
            if(stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)){
                columnToValueMapping.put("STKATTR5_NAME", "");
            }else{
                String strSql = "SELECT * FROM STKATTR5_DTL "
                        + "WHERE STKATTR5 = ? AND STKATTR5_ID = ? ";
                List paramList = new ArrayList();
                paramList.add (stkattr5);
                paramList.add (stkattr5Id);

                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult (Stkattr5Dtl.class, strSql, paramList);
                if (stkattr5Dtl != null){
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                }else{
                  columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

  /**
   * Returns null when every source is empty or when any query throws; callers must handle a null
   * store.
   */
  private String getDefaultStoreId (final ApplicationHomeVariable ahv, final String stkId) {
    try {
      // An empty or null stkId skips both stock-based lookups and goes straight to the store field
      // and location fallback.
      if (!"".equals(stkId) && stkId != null) {
        // Find out default store by org
        String strSql = "SELECT * FROM STKMAS_WH "
                + "WHERE ORG_ID = ? "
                + "AND STK_ID = ? ";

        List paramList = new ArrayList();
        paramList.add (ahv.getHomeOrgId());
        paramList.add (stkId);

        StkmasWh stkmasWhVO = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, strSql, paramList);
        // Default store lookup order: STKMAS_WH for the home org, then the brand's STKBRAND_ORG
        // default, then the store ID field, then the store of the home location. The first
        // non-empty value wins.
        if (stkmasWhVO != null && !"".equals(stkmasWhVO.getDefStoreId()) && stkmasWhVO.getDefStoreId() != null) {
          return stkmasWhVO.getDefStoreId();
        }

        // The stock master row may belong to no org (null or empty ORG_ID), to the home org, or to
        // the master org of the home org.
        strSql = "SELECT * FROM STKMAS "
                + "WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))"
                + " AND STK_ID = ? ";
        paramList.clear();
        paramList.add (ahv.getHomeOrgId());
        paramList.add (ahv.getHomeOrgId());
        paramList.add (stkId);

        Stkmas stkmasVO = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, strSql, paramList);
        // Without a brand on the stock master there is no brand default, so the lookup falls
        // through to the store ID field.
        if (stkmasVO != null && !"".equals(stkmasVO.getBrandId()) && stkmasVO.getBrandId() != null) {
          strSql = "SELECT * FROM STKBRAND_ORG "
                  + "WHERE ORG_ID = ? "
                  + "AND BRAND_ID = ? ";

          paramList.clear();
          paramList.add (ahv.getHomeOrgId());
          paramList.add (stkmasVO.getBrandId());

          StkbrandOrg stkbrandOrgVO = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, strSql, paramList);
          if (stkbrandOrgVO != null && !"".equals(stkbrandOrgVO.getDefStoreId()) && stkbrandOrgVO.getDefStoreId() != null) {
            return stkbrandOrgVO.getDefStoreId();
          }
        }
      }

      // Find out Store of user default location
      if (storeIdTextField.getText() != null && !"".equals(storeIdTextField.getText())){
        return storeIdTextField.getText();
      } 
      else {
        String strSql = "SELECT * FROM EP_LOC "
                      + "WHERE LOC_ID = ? ";

        List paramList = new ArrayList();
        paramList.add (ahv.getHomeLocId());
        EpLoc epLocVO = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, strSql, paramList);
        // Null when the home location has no EP_LOC row.
        return epLocVO == null ? null : epLocVO.getStoreId();
      }
    } catch (Throwable throwable) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
      return null;
    }
  }

    /**
     * Every failure path, including exceptions, also yields an empty PurchasePriceBean.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = (columnToValueMapping.get("SUPP_ID") == null) ? null : (String) columnToValueMapping.get("SUPP_ID");
            String currId = (columnToValueMapping.get("CURR_ID") == null) ? null : (String) columnToValueMapping.get("CURR_ID");
            String optId = (columnToValueMapping.get("OPT_ID") == null) ? null : (String) columnToValueMapping.get("OPT_ID");
            String stkId = stkIdTextField.getText();
            // Non-BigDecimal values (e.g. strings or nulls) become null rather than being parsed;
            // commas are stripped before re-parsing the text form.
            BigDecimal qty = (columnToValueMapping.get("UOM_QTY") instanceof java.math.BigDecimal) ? new java.math.BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof java.math.BigDecimal) ? new java.math.BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof java.math.BigDecimal) ? new java.math.BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")) : null;

            // Without both a supplier and a currency no price lookup is made and an empty bean is
            // returned, so callers never receive null.
            if (suppId == null || suppId.length() == 0 || currId == null || currId.length() == 0) {
                return new PurchasePriceBean();
            }else {
                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();
                java.util.Date baseDate = componentBindingSource.getDocDate();

                PurchasePriceBean priceBean = GetOspbutl.getOsPrice(orgId, locId, suppId, baseDate, currId, optId, stkId, qty, uomRatio, stkQty);
                return priceBean == null ? new PurchasePriceBean() : priceBean;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

 private void doGenerateButtonActionPerformed() {
    try {
      // Generate is not allowed while the document has unsaved changes
      if (onlineDocumentHeaderModule.isDocumentModified()) {
          com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_5", "Please save the document first", null);
          EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
        return;
      }
      if (wooptTable.getRowCount() == 0) {
        return;
      }
      int selectedIndex = getModelIndex(wooptTable);
      if (selectedIndex == -1) {
          com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(), "MSG_ID_6", "Please select a record", null);
          EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
        return;
      }

      EpbTableModel tableModel = (EpbTableModel) wooptTable.getModel();

      Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(selectedIndex);

      BigDecimal recKey = componentBindingSource.getRecKey();
      // Keys may arrive formatted with thousands separators, e.g. "1,234" parses as 1234.
      BigDecimal optRecKey = columnToValueMapping.get("REC_KEY") == null ? null :  new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",",""));
      BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null :  new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",",""));
      // Both the document key and the option row key are sent to the service; without either there
      // is nothing to generate.
      if(optRecKey == null || recKey == null){
        return;
      }
      // A WPO_REC_KEY on the row means a WPO already exists; genWpoMap also blocks rows generated
      // in this session whose table row has not yet been refreshed with the new key.
      if(wpoRecKey != null ||genWpoMap.containsKey(optRecKey.toString())){
        com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),getAppCode(),this.getClass().getSimpleName(), "MSG_ID_9", "Duplicated Generate is not allowed", null);
        EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
        return;
      }

      com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),getAppCode(),this.getClass().getSimpleName(), "MSG_ID_7", "Do you want to generate WPO?", null);
      int decision = EpbSimpleMessenger.showSimpleConfirmation(this,msg.getMsg(), msg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
      // YES_OPTION and OK_OPTION share the same value, so this accepts a Yes answer.
      if (decision != JOptionPane.OK_OPTION) {
        return;
      }
      String charset = applicationHomeVariable.getHomeCharset();
      String customerId = EpbSharedObjects.getSiteNum();
      String userOrgId = applicationHomeVariable.getHomeOrgId();
      String userLocId = applicationHomeVariable.getHomeLocId();
      String userId = applicationHomeVariable.getHomeUserId();
      String userEmpId = applicationHomeVariable.getHomeEmpId();


      EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
      ReturnValueManager retVal = consumer.consumeWoGenWpo(charset, customerId, userOrgId, userLocId, userId, userEmpId, recKey.toString(),optRecKey.toString());

      if (retVal == null) {
          EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
          return;
      }
      if (!retVal.getMsgID().equals("OK")) {
          EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retVal));
        return;
      }
      // Recorded only after the web service returns "OK", so a failed or cancelled generate can be
      // retried for the same option row.
      genWpoMap.put(optRecKey.toString(), recKey.toString());

      // refreshWo currently always returns true, so the header refresh and success message always
      // follow a successful generate.
      if(!refreshWo()){
        return;
      }
      refreshWoopt();
      msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(), "MSG_ID_8", "Generate success", null);
      EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
    } catch (Throwable ex) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
    }

  }

  private boolean refreshWo() {
    return true;
  }

  private void doViewWpo() {
    try {
      int selectedIndex = getModelIndex(wooptTable);
      if (selectedIndex == -1) {
        return;
      }
      EpbTableModel tableModel = (EpbTableModel) wooptTable.getModel();
      Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(selectedIndex);
      BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null :  new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",",""));
      if(wpoRecKey == null){
        return;
      }
      // Overwrites REC_KEY in the row's mapping with the WPO key.
      columnToValueMapping.put("REC_KEY", wpoRecKey);
      ApplicationHomeVariable wpoaApplicationHomeVariable = new ApplicationHomeVariable();
      // A copy keeps this window's app code and location unchanged while the WPO window is opened
      // under WPON and the WPO's location.
      EpbBeansUtility.copyContent(applicationHomeVariable, wpoaApplicationHomeVariable);
      wpoaApplicationHomeVariable.setHomeAppCode("WPON");
      Map<String, Object> parameterMap = new HashMap<String, Object>();
      parameterMap.put("REC_KEY", wpoRecKey);
      parameterMap.put("EDITABLE", false);
      // Throws if WPO_LOC_ID is null; the exception is reported through the catch block.
      String locId = (columnToValueMapping.get("WPO_LOC_ID").toString());
      wpoaApplicationHomeVariable.setHomeLocId(locId);
      EpbApplicationUtility.callEpbApplication("WPON", parameterMap, wpoaApplicationHomeVariable);
    } catch (Throwable throwable) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }

    private void refreshWoopt() {
        try {
           onlineDocumentHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    private void doViewSourceButtonActionPerformed() {
        try {
            // Source app code and source key are both required; the source location, if set,
            // replaces the home location in a copied variable.
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode()) || componentBindingSource.getSrcRecKey() == null) {
            return;
      }

            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
            ahv.setHomeLocId(componentBindingSource.getSrcLocId());
      }

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            // getSrcRecKey must hold a numeric string, or BigDecimal construction throws and the
            // error is shown.
            parameterMap.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameterMap.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameterMap, ahv);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
  }

  private void doMpsViewSourceButtonActionPerformed() {
    try {
            // The empty-string check comes first so a null key does not throw before the null
            // test.
            if ("".equals(componentBindingSource.getMpsRecKey()) || componentBindingSource.getMpsRecKey() == null) {
                    return;
      }

            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                    ahv.setHomeLocId(componentBindingSource.getSrcLocId());
      }

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
      parameterMap.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("MPSN", parameterMap, ahv);

    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }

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

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("REC_KEY", new BigDecimal(componentBindingSource.getPrRecKey()));
      parameterMap.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("PRNN", parameterMap, ahv);

    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }

  /**
   * Returns true only after the transfer dialog is confirmed. Requires EDITING state, saves
   * pending changes first, and needs a product, a routing and a plan quantity above zero.
   */
  private boolean doGeneralInput(){
        if(!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)){
            return false;
        }

        if (onlineDocumentHeaderModule.isDocumentModified()){
            // If saving fails, the dialog is not opened.
            if(!onlineDocumentHeaderModule.doSave()){
                return false;
            }
        }

        if(stkIdTextField.getText() == null || "".equals(stkIdTextField.getText())){
            com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_13", "Not define Product!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
            return false;
        }

        if(routeIdTextField.getText() == null || "".equals(routeIdTextField.getText())){
            com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_14", "Not define Routing!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
            return false;
        }
         // Zero and negative plan quantities are rejected, as is a missing one.
         if(componentBindingSource.getPlanQty() == null || componentBindingSource.getPlanQty().compareTo(BigDecimal.ZERO) <= 0){
            com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_15", "PlanQty is not greater than zore", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
            return false;
        }

        Map<String,Object>parametersMap = new HashMap<String, Object>();
        parametersMap.put("STK_ID", stkIdTextField.getText());
        parametersMap.put("WOMAS", componentBindingSource);

        WOTransferDialog dialog = new WOTransferDialog(applicationHomeVariable, parametersMap);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        if(dialog.isCancelled()){
            return false;
        }
      
        // The dialog may have changed data, so the header is reloaded and then flagged modified so
        // the user must save.
        onlineDocumentHeaderModule.refreshDocumentHeaderModule();  
        onlineDocumentHeaderModule.setDocumentModified(true);
        return true;
    }
    
    /**
     * The no-argument form passes null to preInit as the home variable.
     */
    public WON() {
        this(null);
    }
    
    /**
     * The ahv argument only reaches preInit. The frame's own applicationHomeVariable is a new
     * object, and every LOV field below holds that object.
     */
    public WON(ApplicationHomeVariable ahv) {
        // This must be created before the LOV fields, because each of them takes it as a
        // constructor argument.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        this.customRenderingConvertor = new CustomRenderingConvertor();
        this.wofgAttrRenderingConvertor = new WofgAttrRenderingConvertor();
        this.stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
        this.stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
        this.stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
        this.stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
        this.stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
        this.wofgstkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
        this.wofgstkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
        this.wofgstkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
        this.wofgstkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
        this.wofgstkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
        this.womatOptIdGeneralLovTextField =
        new GeneralLovTextField("ROUTEOPT", this.applicationHomeVariable);
        
        // This default is set before preInit so that preInit and later steps start from "N".
        this.docdateSysSetting = "N";
        
        // The order matters. preInit runs before the components exist, initComponents creates the
        // public fields declared below, and postInit runs once they are all in place.
        this.preInit(ahv);
        this.initComponents();
        this.postInit();
    }
    
    /**
     * This returns the internal instance, not the constructor argument.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }

// Loads the trace quantity detail of the current record into the info table in the background.
private final class InformationGetterThread extends Thread {
    
    /**
     * The web service call below fills TMP_QTYDTL for the current record. The info table then
     * reads back the rows for this user and site.
     */
    @Override
    public void run() {
        // Any failure, including errors, is caught here so that the thread never ends with an
        // uncaught Throwable.
        try {
            final String homeCharset
                = applicationHomeVariable.getHomeCharset();
            final String siteNum         = EpbSharedObjects.getSiteNum();
            final String loginUserId     = applicationHomeVariable.getHomeUserId();
            final String loginAppCode    = applicationHomeVariable.getHomeAppCode();
            // The key is read from the current binding source when the thread runs, not when it is
            // created. A record change in the meantime changes which record is looked up.
            final BigDecimal bdMasRecKey = componentBindingSource.getRecKey();
            // A header with no key yet is sent as an empty string instead of "null".
            final String sMasRecKey
                    = (bdMasRecKey == null ? "" : bdMasRecKey.toString());
            
            final EpbWebServiceConsumer wsConsumer
                = new EpbWebServiceConsumer();
            final ReturnValueManager rvManager = wsConsumer.consumeTraceQtyDtl(
                    homeCharset,
                    siteNum,
                    loginUserId,
                    loginAppCode,
                    sMasRecKey
                    );
            // A null result or any message ID other than "OK" ends the thread without touching the
            // table, so the rows shown before stay visible.
            if (rvManager == null || !"OK".equals(rvManager.getMsgID())) {
                return;
            }
            
            final InfoTableModel infTableModel = (InfoTableModel) womatInfoTable.getModel();
            // Earlier rows are cleared first so that the result holds only this query's data.
            infTableModel.cleanUp();
            // The user and site filter uses the same loginUserId and siteNum values that were
            // passed to the service, so it matches the rows that call wrote.
            infTableModel.query(
                        "SELECT"
                    + " ATP_QTY,"
                    + "ATD_QTY,"
                    + "ONHAND_QTY,"
                    + "INCOMING_QTY,"
                    + "DOC_RESERVED_QTY,"
                    + "DOC_LOCATED_QTY,"
                    + "DOC_BACKORDER_QTY,"
                    + "INQC_QTY,"
                    + "REC_KEY,"
                    + "SITE_NUM,"
                    + "COLOR_MAP"
                    + " FROM TMP_QTYDTL"
                    + " WHERE USER_ID = '" + loginUserId + "'"
                    + " AND SITE_NUM = '" + siteNum + "'"
                    );
        } catch (Throwable ex) {
            // An InterruptedException is only printed to stderr. Every other throwable is logged
            // at the global level and shown to the user.
            if (ex instanceof InterruptedException) {
                System.err.println(ex);
            } else {
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(),
                        ex.getMessage(),
                        ex
                        );
                // The message is shown after logging, so the log entry exists even if showing the
                // message fails.
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }
    }
    public JLabel attr1IdLabel;
    public JLabel attr2IdLabel;
    public JLabel attr3IdLabel;
    public JLabel attr4IdLabel;
    public JLabel attr5IdLabel;
    public JPanel attributeformationPanel;
    public JLabel badQtyLabel;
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
    public JLabel dcountryIdLabel;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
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
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel leadTimeLabel;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JLabel mpsItemRecKeyLabel;
    public JLabel mpsRecKeyLabel;
    public JButton mpsViewSourceButton;
    public JLabel planQtyLabel;
    public JLabel prReckeyLabel;
    public JLabel prReckeyLabel1;
    public JButton prViewSourceButton;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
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
    public JLabel srcCustIdLabel;
    public JLabel srcDocIdLabel;
    public JLabel srcItemRecKeyLabel;
    public JLabel srcLocIdLabel;
    public JLabel srcRecKeyLabel;
    public JLabel startDateLabel;
    public JLabel statusFlgLabel;
    public JLabel stkIdLabel;
    public JLabel stkIdProdLabel;
    public JScrollPane stkNameScrollPane;
    public JTextArea stkNameTextArea;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JLabel subStatusFlgLabe;
    public JLabel suppIdLabel;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JLabel userIdLabel;
    public JButton viewSourceButton;
    public JLabel woTypeLabel;
    public JPanel wofgAttrPanel;
    public JScrollPane wofgAttrScrollPane;
    public JPanel wofgrPanel;
    public JScrollPane wofgrScrollPane;
    public JScrollPane womatInfoScrollPane;
    public JPanel womatPanel;
    public JScrollPane womatScrollPane;
    public JPanel wooptPanel;
    public JScrollPane wooptScrollPane;
    public JPanel worefPanel;
    public JScrollPane worefScrollPane;
    public JLabel wotypeIdLabel;
    public JTextField wotypeNameTextField;
    public JTextField attr1NameTextField;
    public JTextField attr2NameTextField;
    public JTextField attr3NameTextField;
    public JTextField attr4NameTextField;
    public JTextField attr5NameTextField;
    public JTextField badQtyTextField;
    public JTextField dcityNameTextField;
    public JTextField dcountryNameTextField;
    public JTextField deptNameTextField;
    public JTextField finishQtyTextField;
    public JLabel lastupdateUserIdLabel;
    public JTextField mpsDocIdTextField;
    public JTextField mpsItemRecKeyTextField;
    public JTextField mpsRecKeyTextField;
    public JTextField prRecKeTextField;
    public JTextField prRecKeTextField1;
    public JTextField recKeyTextField;
    public JTextField srcAppCodeTextField;
    public JTextField srcCustIdTextField;
    public JTextField srcCustNameTextField;
    public JTextField srcDocIdTextField;
    public JTextField srcItemRecKeyTextField;
    public JTextField srcLocIdTextField;
    public JTextField srcRecKeyTextField;
    public JTextField statusFlgTextField;
    public JTextField stkIdProdNameTextField;
    public JTextField stkIdProdTextField;
    public JTextField subStatusFlgTextField;
    public JTextField timeStampTextField;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    /**
     * These detail lists hold child rows of the header record: wofgr, womat, woopt and woref.
     */
    private List<Wofgr> wofgrList;
    private List<Womat> womatList;
    private List<Woopt> wooptList;
    private List<Woref> worefList;

    /**
     * Builds every component, then registers the bindings in the shared group, and only then calls
     * bindingGroup.bind() as the last step. A binding added after that call would not be bound by
     * it.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();

        componentEditable = new BooleanBean();
        componentBindingSource = new Womas();
        // In design mode these lists are empty and immutable so a GUI builder can create the
        // frame. At run time they are observable, which lets bound tables see rows added or
        // removed later.
        womatList = Beans.isDesignTime() ? Collections.emptyList() : (List) ObservableCollections.observableList(new ArrayList<>());
        wooptList = Beans.isDesignTime() ? Collections.emptyList() : (List) ObservableCollections.observableList(new ArrayList<>());
        wofgrList = Beans.isDesignTime() ? Collections.emptyList() : (List) ObservableCollections.observableList(new ArrayList<>());
        worefList = Beans.isDesignTime() ? Collections.emptyList() : (List) ObservableCollections.observableList(new ArrayList<>());

        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        woSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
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
        routeIdLabel = new JLabel();
        routeIdTextField = new JTextField();
        routeNameTextField = new JTextField();
        routeIdLovButton = new GeneralLovButton();
        statusFlgTextField = new JTextField();
        woTypeLabel = new JLabel();
        woTypeComboBox = new GeneralSystemConstantComboBox();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        startDateLabel = new JLabel();
        startDateDatePicker = new JXDatePicker();
        dueDateLabel = new JLabel();
        dueDateDatePicker = new JXDatePicker();
        completeDateLabel = new JLabel();
        completeDateDatePicker = new JXDatePicker();
        finishQtyLabel = new JLabel();
        finishQtyTextField = new JTextField();
        badQtyLabel = new JLabel();
        badQtyTextField = new JTextField();
        leadTimeLabel = new JLabel();
        leadTimeTextField = new JTextField();
        planQtyTextField = new JTextField();
        planQtyLabel = new JLabel();
        stkIdProdLabel = new JLabel();
        stkIdProdTextField = new JTextField();
        stkIdProdNameTextField = new JTextField();
        subStatusFlgLabe = new JLabel();
        subStatusFlgTextField = new JTextField();
        stkNameScrollPane = new JScrollPane();
        stkNameTextArea = new JTextArea();
        wotypeIdLabel = new JLabel();
        wotypeIdTextField = new JTextField();
        wotypeNameTextField = new JTextField();
        wotypeIdLovButton = new GeneralLovButton();
        attributeformationPanel = new JPanel();
        attr1IdLabel = new JLabel();
        attr1IdTextField = new JTextField();
        attr1NameTextField = new JTextField();
        attr1GroupLovButton = new GeneralLovButton();
        attr2IdLabel = new JLabel();
        attr2IdTextField = new JTextField();
        attr2NameTextField = new JTextField();
        attr2GroupLovButton = new GeneralLovButton();
        attr5NameTextField = new JTextField();
        attr4NameTextField = new JTextField();
        attr3GroupLovButton = new GeneralLovButton();
        attr4GroupLovButton = new GeneralLovButton();
        attr5GroupLovButton = new GeneralLovButton();
        attr3NameTextField = new JTextField();
        attr5IdLabel = new JLabel();
        attr5IdTextField = new JTextField();
        attr3IdLabel = new JLabel();
        attr3IdTextField = new JTextField();
        attr4IdLabel = new JLabel();
        attr4IdTextField = new JTextField();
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
        prReckeyLabel = new JLabel();
        prRecKeTextField = new JTextField();
        mpsRecKeyLabel = new JLabel();
        mpsRecKeyTextField = new JTextField();
        srcLocIdLabel = new JLabel();
        srcLocIdTextField = new JTextField();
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
        viewSourceButton = new JButton();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        mpsDocIdLabel = new JLabel();
        mpsDocIdTextField = new JTextField();
        prReckeyLabel1 = new JLabel();
        prRecKeTextField1 = new JTextField();
        mpsViewSourceButton = new JButton();
        prViewSourceButton = new JButton();
        srcCustNameTextField = new JTextField();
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
        tabbedPane = new JTabbedPane();
        womatPanel = new JPanel();
        womatEpbTableToolBar = new EpbTableToolBar();
        innerSplitPane = new JSplitPane();
        womatScrollPane = new JScrollPane();
        womatTable = new JTable();
        womatInfoScrollPane = new JScrollPane();
        womatInfoTable = new JTable();
        wooptPanel = new JPanel();
        wooptEpbTableToolBar = new EpbTableToolBar();
        wooptScrollPane = new JScrollPane();
        wooptTable = new JTable();
        pbGenerateButton = new JButton();
        wofgrPanel = new JPanel();
        wofgrEpbTableToolBar = new EpbTableToolBar();
        wofgrScrollPane = new JScrollPane();
        wofgrTable = new JTable();
        worefPanel = new JPanel();
        worefEpbTableToolBar = new EpbTableToolBar();
        worefScrollPane = new JScrollPane();
        worefTable = new JTable();
        wofgAttrPanel = new JPanel();
        wofgAttrEpbTableToolBar = new EpbTableToolBar();
        wofgAttrScrollPane = new JScrollPane();
        wofgAttrTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();

        setClosable(true);
        // The close box does not dispose the frame. Closing goes through formInternalFrameClosing,
        // so the header module decides whether the frame may exit.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WON");
        setName("JInternalFrame"); // NOI18N
        setPreferredSize(new java.awt.Dimension(800, 650));
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // Toolbar availability follows the editable flag of componentEditable.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The navigation toolbar, the function menu and the batch menu all take the document
        // status from the same statusFlg property, so they agree on which actions apply to the
        // current status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        woSplitPane.setBorder(null);
        // Sets the divider 232 pixels down, which leaves the header scroll pane above it and the
        // detail tabs below.
        woSplitPane.setDividerLocation(232);
        woSplitPane.setDividerSize(4);
        woSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scroll bar is always shown, so the header width does not jump when the
        // stacked panels overflow the split.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N

        // READ-only binding from the id field to the name field. The name is recomputed by a
        // lookup whenever the id text changes and is never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField"); // NOI18N
        descriptionTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name is looked up in EpDept by deptId and restricted to the home org.
        // Without the orgId pair, the same id under another org could match.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // This is invoked by the converter before it queries, so it reads the current home org
            // on each lookup instead of a value captured at build time.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N
        // Unlike the other name fields, the supplier name is bound READ_WRITE to Womas.suppName
        // rather than looked up. The LOV fills it from result position 4.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${routeId}"), routeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        routeNameTextField.setEditable(false);
        routeNameTextField.setFont(new Font("SansSerif", 0, 12));
        routeNameTextField.setName("deptNameTextField"); // NOI18N
        routeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, routeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), routeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Routemas", "routeId", "description") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        routeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        routeIdLovButton.setSpecifiedLovId("ROUTE");
        routeIdLovButton.setTextFieldForValueAtPosition1(routeIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // Shows the status code translated through the WOMAS.STATUS_FLG system constants. The
        // binding is READ so the translated text never reaches Womas.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("WOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12));
        woTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel"); // NOI18N
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The work order type combo is built disabled. Its values come from the WOMAS.WO_TYPE
        // system constants.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("WOMAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woType}"), woTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));

        // This name binding is READ_WRITE, unlike the READ bindings used for the other lookup
        // names. It has a store lookup converter limited to the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });

        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Copies the stock id field's background onto the remark area, so the area's colour
        // follows the one used for editable fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${startDate}"), startDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dueDate}"), dueDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${completeDate}"), completeDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${finishQty}"), finishQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Formats the quantity with the Quantity number format. A READ_WRITE binding means typed
        // text is parsed back through the same converter.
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${badQty}"), badQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${leadTime}"), leadTimeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Lead time uses the LineNumber format rather than Quantity.
        binding.setConverter(new NumberToStringConvertor(leadTimeTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new Font("SansSerif", 0, 12));
        planQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyTextField.setName("nameLangTextField"); // NOI18N
        planQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${planQty}"), planQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        planQtyLabel.setFont(new Font("SansSerif", 1, 12));
        planQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new Dimension(120, 23));
        planQtyLabel.setMinimumSize(new Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel"); // NOI18N
        planQtyLabel.setPreferredSize(new Dimension(120, 23));

        stkIdProdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdProdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel"); // NOI18N
        stkIdProdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkIdProd}"), stkIdProdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdNameTextField.setName("deptNameTextField"); // NOI18N
        stkIdProdNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkIdProdNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        subStatusFlgLabe.setFont(new Font("SansSerif", 1, 12));
        subStatusFlgLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        subStatusFlgLabe.setText("Sub Status:");
        subStatusFlgLabe.setMaximumSize(new Dimension(120, 23));
        subStatusFlgLabe.setMinimumSize(new Dimension(120, 23));
        subStatusFlgLabe.setName("statusFlgLabel"); // NOI18N
        subStatusFlgLabe.setPreferredSize(new Dimension(120, 23));

        subStatusFlgTextField.setEditable(false);
        subStatusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        subStatusFlgTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${subStatus}"), subStatusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("WOMAS", "SUB_STATUS", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        stkNameScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        stkNameScrollPane.setName("remarkScrollPane"); // NOI18N

        stkNameTextArea.setColumns(20);
        stkNameTextArea.setEditable(false);
        stkNameTextArea.setFont(new Font("SansSerif", 0, 12));
        stkNameTextArea.setRows(3);
        stkNameTextArea.setName("remarkTextArea"); // NOI18N

        // The stock name area shows the Stkmas name for the header stock id, not for stkIdProd,
        // which has its own name field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        // Takes its background from the read-only document id field, so the area looks
        // non-editable like that field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, docIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), stkNameTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        stkNameScrollPane.setViewportView(stkNameTextArea);

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        wotypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel"); // NOI18N
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wotypeId}"), wotypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeNameTextField.setName("deptNameTextField"); // NOI18N
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), wotypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(500, Short.MAX_VALUE))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addComponent(startDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(500, Short.MAX_VALUE))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                .addGap(25, 25, 25))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(routeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(completeDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(subStatusFlgLabe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkNameScrollPane, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(routeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(routeNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                            .addComponent(descriptionTextField, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(wotypeNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(routeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subStatusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkIdProdNameTextField, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(leadTimeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(leadTimeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE))
                                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                                            .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0))
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE))
                                    .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))))))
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
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameScrollPane, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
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
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(subStatusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subStatusFlgLabe, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(wotypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
            )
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

        // The attribute ids are filled only from Womas. Their fields and LOV buttons are built
        // non-editable and disabled.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr1Id}"), attr1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr1NameTextField.setEditable(false);
        attr1NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr1NameTextField.setName("attr1IdTextField"); // NOI18N
        attr1NameTextField.setPreferredSize(new Dimension(80, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, attr1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), attr1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr1_Name));
        bindingGroup.addBinding(binding);

        attr1GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr2Id}"), attr2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr2NameTextField.setEditable(false);
        attr2NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr2NameTextField.setName("attr2NameTextField"); // NOI18N
        attr2NameTextField.setPreferredSize(new Dimension(80, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, attr2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), attr2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr2_Name));
        bindingGroup.addBinding(binding);

        attr2GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        attr2GroupLovButton.setEnabled(false);
        attr2GroupLovButton.setSpecifiedLovId("STKATTR2");
        attr2GroupLovButton.setTextFieldForValueAtPosition1(attr2IdTextField);

        attr5NameTextField.setEditable(false);
        attr5NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr5NameTextField.setName("attr5NameTextField"); // NOI18N
        attr5NameTextField.setPreferredSize(new Dimension(80, 23));

        // This binding reads attr5IdTextField, which was created earlier in this method even
        // though it is configured further down. Only construction order matters for the binding,
        // not the order of the setter calls.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, attr5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), attr5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr5_Name));
        bindingGroup.addBinding(binding);

        attr4NameTextField.setEditable(false);
        attr4NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr4NameTextField.setName("attr4NameTextField"); // NOI18N
        attr4NameTextField.setPreferredSize(new Dimension(80, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, attr4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), attr4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr4_Name));
        bindingGroup.addBinding(binding);

        attr3GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        attr3GroupLovButton.setEnabled(false);
        attr3GroupLovButton.setSpecifiedLovId("STKATTR3");
        attr3GroupLovButton.setTextFieldForValueAtPosition1(attr3IdTextField);

        attr4GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        attr4GroupLovButton.setEnabled(false);
        attr4GroupLovButton.setSpecifiedLovId("STKATTR4");
        attr4GroupLovButton.setTextFieldForValueAtPosition1(attr4IdTextField);

        attr5GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        attr5GroupLovButton.setEnabled(false);
        attr5GroupLovButton.setSpecifiedLovId("STKATTR5");
        attr5GroupLovButton.setTextFieldForValueAtPosition1(attr5IdTextField);

        attr3NameTextField.setEditable(false);
        attr3NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr3NameTextField.setName("attr3NameTextField"); // NOI18N
        attr3NameTextField.setPreferredSize(new Dimension(80, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, attr3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), attr3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr5Id}"), attr5IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr3Id}"), attr3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr4Id}"), attr4IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
                .addComponent(attr2GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
            .addGroup(attributeformationPanelLayout.createSequentialGroup()
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr5NameTextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr3NameTextField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr3GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(attr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr4NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(attr4GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0))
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField"); // NOI18N
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // The CITY LOV writes the city into position 1, the state into position 2 and the country
        // into position 3, so picking a city also sets its state and country.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);

        // The state text becomes the CITY LOV parameter, which filters cities by the current
        // state.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField"); // NOI18N
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);

        // The country text becomes the STATE LOV parameter, which filters states by the current
        // country.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // This LOV has no target fields set here. Only its parameter is bound, to the supplier id
        // below.
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), supplierAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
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
                        .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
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
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));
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
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));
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
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${prRecKey}"), prRecKeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcLocId}"), srcLocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcAppCode}"), srcAppCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCustId}"), srcCustIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new Font("SansSerif", 1, 12));
        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        viewSourceButton.setMaximumSize(new Dimension(80, 23));
        viewSourceButton.setMinimumSize(new Dimension(80, 23));
        viewSourceButton.setPreferredSize(new Dimension(80, 23));
        viewSourceButton.setToolTipText("View Source");
        viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsDocId}"), mpsDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${prDocId}"), prRecKeTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        mpsViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.setMaximumSize(new Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new Dimension(80, 23));
        mpsViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        prViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        prViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        prViewSourceButton.setToolTipText("View Source");
        prViewSourceButton.setMaximumSize(new Dimension(80, 23));
        prViewSourceButton.setMinimumSize(new Dimension(80, 23));
        prViewSourceButton.setPreferredSize(new Dimension(80, 23));
        prViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                prViewSourceButtonActionPerformed(evt);
            }
        });

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustNameTextField.setName("mpsRecKeyTextField"); // NOI18N
        srcCustNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, srcCustIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), srcCustNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // This lookup uses the four-argument constructor with false, unlike the other name
        // lookups. Its result is still limited to the home org.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCustNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcAppCodeTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mpsDocIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(prRecKeTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(prRecKeTextField1, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mpsViewSourceButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prViewSourceButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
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
                    .addGroup(lowerPanelLayout.createSequentialGroup()
                        .addComponent(attributeformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(0, 0, 0))
                    .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(lowerPanelLayout.createSequentialGroup()
                        .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(systemReferencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(0, 0, 0))))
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

        scrollPane.setViewportView(lowerPanel);

        woSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(600);

        // The detail tables start with empty models, and no column or row data is set on them
        // here.
        womatTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        womatScrollPane.setViewportView(womatTable);
        innerSplitPane.setLeftComponent(womatScrollPane);

        womatInfoTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        womatInfoScrollPane.setViewportView(womatInfoTable);

        innerSplitPane.setRightComponent(womatInfoScrollPane);

        GroupLayout womatPanelLayout = new GroupLayout(womatPanel);
        womatPanel.setLayout(womatPanelLayout);
        womatPanelLayout.setHorizontalGroup(
            womatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(womatEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(innerSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        womatPanelLayout.setVerticalGroup(
            womatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, womatPanelLayout.createSequentialGroup()
                .addComponent(womatEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Mat", womatPanel);

        wooptTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        wooptScrollPane.setViewportView(wooptTable);

        pbGenerateButton.setFont(new Font("SansSerif", 1, 12));
        pbGenerateButton.setText("Generate");
        pbGenerateButton.setToolTipText("Generate Outsource Po");
        pbGenerateButton.setMaximumSize(new Dimension(80, 23));
        pbGenerateButton.setMinimumSize(new Dimension(80, 23));
        pbGenerateButton.setPreferredSize(new Dimension(80, 23));
        pbGenerateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbGenerateButtonActionPerformed(evt);
            }
        });

        GroupLayout wooptPanelLayout = new GroupLayout(wooptPanel);
        wooptPanel.setLayout(wooptPanelLayout);
        wooptPanelLayout.setHorizontalGroup(
            wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wooptScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(wooptPanelLayout.createSequentialGroup()
                .addComponent(wooptEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(pbGenerateButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        wooptPanelLayout.setVerticalGroup(
            wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wooptPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(wooptEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGenerateButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(wooptScrollPane, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Opt", wooptPanel);

        wofgrTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        wofgrScrollPane.setViewportView(wofgrTable);

        GroupLayout wofgrPanelLayout = new GroupLayout(wofgrPanel);
        wofgrPanel.setLayout(wofgrPanelLayout);
        wofgrPanelLayout.setHorizontalGroup(
            wofgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wofgrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wofgrScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wofgrPanelLayout.setVerticalGroup(
            wofgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wofgrPanelLayout.createSequentialGroup()
                .addComponent(wofgrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wofgrScrollPane, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Fgr", wofgrPanel);

        worefTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        worefScrollPane.setViewportView(worefTable);

        GroupLayout worefPanelLayout = new GroupLayout(worefPanel);
        worefPanel.setLayout(worefPanelLayout);
        worefPanelLayout.setHorizontalGroup(
            worefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(worefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(worefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        worefPanelLayout.setVerticalGroup(
            worefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(worefPanelLayout.createSequentialGroup()
                .addComponent(worefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(worefScrollPane, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", worefPanel);

        wofgAttrTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        wofgAttrScrollPane.setViewportView(wofgAttrTable);

        GroupLayout wofgAttrPanelLayout = new GroupLayout(wofgAttrPanel);
        wofgAttrPanel.setLayout(wofgAttrPanelLayout);
        wofgAttrPanelLayout.setHorizontalGroup(
            wofgAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wofgAttrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wofgAttrScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wofgAttrPanelLayout.setVerticalGroup(
            wofgAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wofgAttrPanelLayout.createSequentialGroup()
                .addComponent(wofgAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wofgAttrScrollPane, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
        );

        tabbedPane.addTab("FG Attr", wofgAttrPanel);

        woSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), batchFunctionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);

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
                .addComponent(woSplitPane, GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates all the bindings collected above. A binding added after this line needs to be
        // bound separately.
        bindingGroup.bind();
    }

    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // Exit handling, including any check before closing, is left to the header module. The
        // frame itself is set to do nothing on close.
        onlineDocumentHeaderModule.doExit();
    }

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
}
