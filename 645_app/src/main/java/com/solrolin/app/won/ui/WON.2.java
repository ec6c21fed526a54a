package com.solrolin.app.won.ui;
import com.solrolin.app.won.internal.CustomRenderingConvertor;
import com.solrolin.app.won.internal.WofgAttrRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionListener;
import java.util.logging.Logger;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame for the WON screen. It acts as an EpbApplication and as its own ActionListener.
 * All of its setup after the components exist runs through postInit.
 */
public class WON extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Holds the home charset, location id, org id and user id. postInit copies these into every
     * lookup button and the type combo box, and uses them to set the title and apply UI
     * properties. Its values must be set before postInit runs, or every component picks up
     * whatever this object holds at that moment.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A single instance shared by many name columns across the womat, woopt and wofgr tables, so
     * any state it keeps is shared by all of those columns.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * A single instance used only by the five STKATTRn_NAME columns of the wofgAttr table.
     */
    private final WofgAttrRenderingConvertor wofgAttrRenderingConvertor = new WofgAttrRenderingConvertor();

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

}
