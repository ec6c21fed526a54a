package com.solrolin.app.trucknoten.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.trucknoten.internal.TrucknotelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.Trucknoteline;
import com.bririren.pst.entity.Trucknotemas;
import com.bririren.pst.entity.Whmas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Vector;
import com.bririren.pst.entity.Charge3pl;
import com.bririren.pst.entity.EpCurr;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Date;
import java.awt.Color;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle.ComponentPlacement;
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

/**
 * As a JInternalFrame, the screen lives inside a desktop pane, and getApplicationView returns the
 * frame itself, so the object a caller constructs is also the component it shows. Everything is
 * set up in the constructor. setParameters must be called afterwards to load a record or start a
 * document, because postSetParameters works through the header module that postInit creates.
 */
public class TRUCKNOTEN extends javax.swing.JInternalFrame implements EpbApplication {
    
    /**
     * Acts both as the list of accepted parameter keys and as the store for their values. preInit
     * puts REC_KEY, REC_KEY_LIST and EDITABLE in with null values, setParameters overwrites only
     * those keys, and postSetParameters reads them back and casts them. Because the map is final
     * and kept for the frame's whole life, a second setParameters call still sees the earlier
     * values for any key it does not supply.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    /**
     * One home-variable instance is shared by the status converter and the org-filtered lookups.
     * It is final, so they all see the same home values.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One instance draws the name columns of both the line grid and the charge grid, because
     * postInit registers it on both models. cleanUp closes it when the frame exits through the
     * header module, before either table model is released.
     */
    private final TrucknotelineRenderingConvertor customRenderingConvertor = new TrucknotelineRenderingConvertor();
    /**
     * Assigned in setupModules during postInit and null before that. postSetParameters, the scan
     * and transfer handlers and the frame-closing handler all call into it. Each of them therefore
     * relies on postInit having reached setupModules without an exception.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * The public component fields from here on are created in initComponents. They are still null
     * while preInit runs, which is why preInit touches only the home variable and the parameter
     * map.
     */
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public GeneralSystemConstantComboBox accTypeComboBox;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JXDatePicker arriveDateDatePicker;
    public JTextArea arriveNoteTextArea;
    public JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    /**
     * Created in initComponents and bound there to the navigation toolbar's
     * specifiedComponentAvailability property. postInit adds the header components to it, and
     * setupModules hands it to the header module, so a single flag reaches both the toolbar and
     * every registered field.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton driverIdLovButton;
    public JTextField driverIdTextField;
    public JTextField driverNameTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JXDatePicker etaDateDatePicker;
    public JXDatePicker etdDateDatePicker;
    public JTextField faxTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField pkgSizeTextField;
    public JTextField postalcodeTextField;
    public JCheckBox printFlgCheckBox;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTextField scanningTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField totalAmountTextField;
    public JTextField totalChargeTextField;
    public JTextField totalQtyTextField;
    public JTextField totalVolumnTextField2;
    public JTextField totalWeightTextField2;
    public JTextField totalboxTextField;
    public GeneralLovButton truckIdLovButton;
    public JTextField truckIdTextField;
    public JTextField truckNameTextField;
    public JTable trucknotechgTable;
    public JTable trucknotelineTable;
    public JSplitPane trucknotemasSplitPane;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    /**
     * Collects every binding made in initComponents and is bound once, at the end of that method.
     * After that it is searched by findBinding in setupTriggers and given to script generation and
     * to the header module. It is also passed to turnOffUiTriggers, so the lookups can write
     * fields without firing the trigger listeners again.
     */
    private BindingGroup bindingGroup;
    /**
     * These are the keys for the map passed to setParameters. postSetParameters casts their
     * values: REC_KEY must be a BigDecimal, REC_KEY_LIST a List of BigDecimal and EDITABLE a
     * Boolean. A value of any other type ends in the catch there and is shown to the user as an
     * error.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Failed";
    public static final String MSG_ID_8 = "Invalid ID";
    public static final String MSG_ID_9 = "Please create document header first.";

    /**
     * Used as the home app code and in message lookups.
     */
    public String getAppCode() {
        // The same literal is the frame's first title in initComponents, until postInit replaces
        // it through setApplicationTitle. preInit also writes this code into the home variable,
        // where the message lookups and registerParameters read it back as the home app code.
        return "TRUCKNOTEN";
    }

    /**
     * Copies the values into the existing home variable instead of replacing the reference. The
     * concealed renderers, the LOV cell editors, the status converter and the org-filtered lookups
     * all keep hold of this same instance. Values that were already copied out, such as the table
     * parameters in registerParameters and the charset, location and organisation given to the LOV
     * buttons in postInit, are not refreshed by this call.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys that preInit has already seeded into parameterMap are copied, and any other key is
     * silently dropped. So preInit must have run before this method, and a new parameter needs a
     * matching put in preInit. postSetParameters runs even when nothing was accepted.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    /**
     * No wrapper panel is built. The header, the two detail tabs and the menu bar all belong to
     * this frame.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * This screen hands no outputs back to its caller.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Runs first in the constructor, before initComponents, so the only fields that exist yet are
     * the two with initializers, applicationHomeVariable and parameterMap. initComponents hands
     * this home variable to the status converter and the org-filtered name lookups, so those read
     * the right context from the start.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no caller context, the home variable is built from the shared session values.
        // Otherwise the caller's values are copied and only the home app code is replaced. This
        // keeps the caller's org, location, charset and user while titles and messages use this
        // app's code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Seeds the whitelist of keys that setParameters will accept. A null value here means "not
        // supplied", and postSetParameters treats it that way.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
    }

    /**
     * Runs once from the constructor, after initComponents. Every step sits in one try block, so
     * an exception in any step is shown and all later steps are skipped. For example, an exception
     * from customizeUI means setupModules, setupEditors, the UI properties and the input verifiers
     * never run. Steps with their own catch, such as setupTriggers, do not stop the chain.
     */
    private void postInit() {
        try {
            // Each lookup button is limited to the home charset, location and organisation, so its
            // lists show only entries for the current context.
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            driverIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            driverIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            driverIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            truckIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            truckIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            truckIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Every component added here is switched between editable and read-only together,
            // following the document's state.
            componentEditable.addComponent(arriveDateDatePicker);
            componentEditable.addComponent(arriveNoteTextArea);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(printFlgCheckBox);
            componentEditable.addComponent(pkgSizeTextField);
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(driverIdLovButton);
            componentEditable.addComponent(driverIdTextField);
            componentEditable.addComponent(driverNameTextField);
            componentEditable.addComponent(accIdLovButton);
            componentEditable.addComponent(accIdTextField);
            componentEditable.addComponent(accTypeComboBox);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(truckIdLovButton);
            componentEditable.addComponent(truckIdTextField);
            componentEditable.addComponent(truckNameTextField);
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(etdDateDatePicker);
            componentEditable.addComponent(etaDateDatePicker);
            // The bound header totals for amount, quantity, charge, weight, volume and box are in
            // the group. The three line totals below the grid, which calculateTotals fills, are
            // not in it: initComponents makes them not editable, and nothing here changes that.
            componentEditable.addComponent(totalAmountTextField);
            componentEditable.addComponent(totalQtyTextField);
            componentEditable.addComponent(totalChargeTextField);
            componentEditable.addComponent(totalVolumnTextField2);
            componentEditable.addComponent(totalWeightTextField2);
            componentEditable.addComponent(totalboxTextField);
            // The scanning field is switched together with the header fields, even though it is
            // not bound to the record. Its text is used only by the scan handler.
            componentEditable.addComponent(scanningTextField);
    
            // The tables must be given their offline data models before the casts below. The
            // getModel() results are cast to EpbTableModel, and the cast would fail without this
            // step.
            EpbTableModel.intrudeTableWithOfflineDataModel(trucknotelineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(trucknotechgTable);
            //============= renderer =============//
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            // The unit-price formatter is reached only through the concealed convertors for
            // LIST_PRICE and NET_PRICE. No column is registered with it directly.
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            // The concealed convertors receive the home variable and a key naming the kind of
            // price. They then decide, per user, whether to show the formatted value or hide it.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            // The discount columns reuse the NETPRICE key, so they are shown or hidden under the
            // same rule as the net price. The wrapped formatter is the line-number one rather than
            // the unit-price one, so a discount that is shown takes line-number formatting.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            //-------------------- Line Table ---------------------//
            EpbTableModel lineTableEpbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            // The *_NAME columns hold a copy of the ID. The copy comes from the ID AS NAME aliases
            // when lines are loaded, and from doColumnUpdatedForTrucknoteline after an edit.
            // customRenderingConvertor is what draws these columns.
            lineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);//SOURCE NAME
            lineTableEpbTableModel.registerRenderingConvertor("DCITY_NAME", customRenderingConvertor);//DCITY NAME
            lineTableEpbTableModel.registerRenderingConvertor("DSTATE_NAME", customRenderingConvertor);//DSTATE NAME
            lineTableEpbTableModel.registerRenderingConvertor("DCOUNTRY_NAME", customRenderingConvertor);//DCOUNTRY NAME
            lineTableEpbTableModel.registerRenderingConvertor("DZONE_NAME", customRenderingConvertor);//DZONE NAME
            lineTableEpbTableModel.registerRenderingConvertor("POD_NAME", customRenderingConvertor);//POD NAME
            lineTableEpbTableModel.registerRenderingConvertor("USER_NAME", customRenderingConvertor);//USER NAME
            // Record keys, LINE_NO and the source keys all use the line-number format for display.
            lineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // The two weights use the quantity format, while VOLUMN uses the line-number format.
            // calculateTotals applies the same split to the three totals below the grid, so each
            // total is shown in the same format as the column it sums.
            lineTableEpbTableModel.registerRenderingConvertor("GROSS_WT", quantityFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("NET_WT", quantityFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);

            // Parameters are registered only after all line-table convertors are in place.
            registerParameters(lineTableEpbTableModel);
            //-------------------- CHG Table ---------------------//
            EpbTableModel chgTableEpbTableModel = (EpbTableModel) trucknotechgTable.getModel();
            // The charge table takes the same renderer and formatter instances as the line table,
            // so a change to one of those objects affects both grids.
            chgTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);//DEPT NAME
            chgTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);//PROJ NAME
            chgTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);//UOM NAME
            chgTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("QTY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);//Line No
            chgTableEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);

            // The charge model receives the same five context values, CHARSET, ORG_ID, LOC_ID,
            // APP_CODE and USER_ID, read from the home variable at this moment.
            registerParameters(chgTableEpbTableModel);
            //############# rendering parameter registration (END) ##################//

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Script generation is hooked to the binding group before triggers and modules are set
            // up.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
    
            // customized
            setupTriggers();
            // The UI properties below are applied after the custom UI, modules and editors exist.
            customizeUI();
            // setupModules creates the cascading modules and the header module. Anything that
            // calls onlineDocumentHeaderModule, such as postSetParameters or closing the frame,
            // works only after this step has run. setupEditors then adds the LOV cell editors to
            // both table models.
            setupModules();
            setupEditors();
            // user interface
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // Runs last, once the layout is complete.
            EpbApplicationUtility.customizeSplitPane(trucknotemasSplitPane);
            
        } catch (Throwable throwable) {
            // The constructor returns normally after this catch, so the frame exists even when a
            // step failed. The steps after the failing one are simply not done.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reads the three accepted parameters and opens the header module on the matching document. A
     * wrong-typed value, such as REC_KEY not being a BigDecimal or EDITABLE not being a Boolean,
     * throws a ClassCastException. That exception is caught below and shown to the user instead of
     * being passed to the caller.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // A missing EDITABLE defaults to view-only.
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            // When no list is given, a fresh list is used. When a non-empty list is given, the
            // caller's own list object is passed on to the header module.
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            // An empty list gets the single REC_KEY added. If REC_KEY was also absent, the list
            // holds one null entry, for example [null].
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The list is handed over before the branch below, so the header module has it even
            // when a new document is started instead of a record being opened. For example, with
            // only REC_KEY 100 given, the module receives [100].
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // No record key means a new document is started. No sync and no edit/view switch are
            // attempted.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // A record that cannot be synchronised is never opened. The user sees the MSG_ID_6
            // message, and the screen falls back to a new, empty document.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                // The message is looked up by home charset, home app code, this class's simple
                // name and the key MSG_ID_6, with "Synch failed" passed as the default text. The
                // scan messages further down use the same lookup pattern with their own keys.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // Only an explicit EDITABLE of true opens the record for editing. Every other case
            // opens it read-only.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The finally block runs on every path, including the early returns for a new document
            // and for a failed sync. The truck ID field therefore always ends with focus and its
            // whole text selected, ready to be typed over.
            truckIdTextField.requestFocus();
            truckIdTextField.selectAll();
        }
    }

    /**
     * Adds three listeners once the bindings exist. The two on header fields are
     * UiTriggerBindingListener instances, the kind that turnOffUiTriggers can suspend while
     * bringUpEmpInformation and bringUpAccInformation write fields. The third is a data model
     * listener on the line grid that recalculates the totals. Because all three share one try
     * block, a failure stops any listener not yet added.
     */
    private void setupTriggers() {
        try {

            // When the employee ID changes, employee details are filled in only if the ID matches
            // a lookup result. An unknown ID changes nothing.
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The check uses the list behind empIdLovButton, which postInit limits to the
                    // home charset, location and organisation. The department is filled only for
                    // IDs that this limited list contains.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            

            ////////////////////////////////////////////////////////////
       
            EpbApplicationUtility.findBinding(accIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                
                  
            // A cleared account ID also clears the account name. Without this, a blank account
            // would still show the previous name.
            String custId =(String)accIdTextField.getText();
            
              if (custId == null
                    || custId.length() == 0) {
     
                 
                
              // Setting the name's text also writes through its read-write binding, so the
              // record's accName is cleared together with the field.
              nameTextField.setText("");
                
            }
                    // Account details are fetched only for an ID found in the lookup results.
                    if (accIdLovButton.getLov().validateFromResultList(accIdTextField.getText())) {
                        bringUpAccInformation();
                    }
                }
            });

            ////////////////////////////////////////////////////////////
            
            //============= total =============//
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recalculated after every completed data model operation on the line
            // table, so the header totals follow line changes.
            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
            ////////////////////////////////////////////////////////////

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Holds the DOCDATE setting. It starts as "N" and is replaced in customizeUI. customizeUI runs
     * before setupModules creates the header module, so the value is in place before any state
     * change reaches rollStateMachine, which compares it with "Y".
     */
    private String docdateSysSetting = "N";
    /**
     * Both cascading modules, one for each detail grid, and both function modules are created in
     * setupModules. The cascading modules are also handed to the header module in an array.
     */
    private OnlineCascadingModule trucknotelineOnlineCascadingModule;
    private OnlineCascadingModule trucknotechgOnlineCascadingModule;
    /**
     * FunctionModule and GeneralFunctionModule connect functionMenu and generalFunctionMenu to the
     * header module. The menu items they drive are the ones that customizeUI shows or hides.
     */
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Shows the document workflow actions and the record navigation controls. The account and
     * stock voucher views are hidden for this document.
     */
    private void customizeUI() {
        // The workflow items of functionMenu are made visible here. The menu itself is bound to
        // the record's statusFlg in initComponents, in the same way as the navigation toolbar.
        this.functionMenu.postMenuItem.setVisible(true);
        this.functionMenu.undoPostMenuItem.setVisible(true);
        this.functionMenu.cancelMenuItem.setVisible(true);
        this.functionMenu.undoCancelMenuItem.setVisible(true);
        this.functionMenu.purgeMenuItem.setVisible(true);
        this.functionMenu.resequenceMenuItem.setVisible(true);
        this.functionMenu.completeMenuItem.setVisible(true);
        this.functionMenu.undoCompleteMenuItem.setVisible(true);
        this.headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
        // This reads the DOCDATE setting once, when the UI is set up. Any value other than "Y"
        // leaves the document date editable in every state, and a missing setting is treated as
        // "N".
        this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // The null check is needed because rollStateMachine calls equals on this field.
        this.docdateSysSetting = this.docdateSysSetting == null ? "N" : this.docdateSysSetting;
    }

    /**
     * Each text field is checked against the list behind its matching LOV button, so values not in
     * that list are rejected on input.
     */
    private void setupInputVerifiers() {
        // Verifiers are added to six header ID fields. The billing address IDs for city, state,
        // country and zone have LOV buttons but get no verifier here, so text typed into them is
        // kept even when it is not in the list.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.accIdTextField, this.accIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.driverIdTextField, this.driverIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.truckIdTextField, this.truckIdLovButton);
    }

    /**
     * Fills in the department from the employee's master record. UI triggers on the employee field
     * are switched off so that setting related fields does not start another round of lookups.
     */
    private void bringUpEmpInformation() {
        // Holds the listeners that turnOffUiTriggers removed, so the finally block can put back
        // exactly those. It is declared outside the try block so that the finally block can see
        // it.
        Map<Binding,List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            String empId = this.empIdTextField.getText();
            // The lookup is limited to the home organisation, so an employee with the same ID in
            // another organisation is never used.
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // An empty employee ID leaves the department untouched instead of clearing it. The
            // finally block still switches the triggers back on.
            if (empId == null || empId.length() == 0) {
                return;
            }
            // The two values fill the placeholders in order, EMP_ID first and then ORG_ID. A null
            // result is treated as an unknown employee and leaves every field as it was.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object [] {empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // A blank department on the employee record keeps whatever department the user already
            // entered.
            if (!(epEmp.getDeptId() == null || "".equals(epEmp.getDeptId()))) {
                // Setting the text drives the department field's read-write binding, so the
                // record's deptId and the department name lookup change along with it.
                this.deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The mapping is null only if turning the triggers off failed. In that case there is
            // nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills in the account name, and for customers and suppliers also the billing address, based
     * on the account type selected in the combo box. "C" means customer and "S" means supplier.
     * "P", "T" and "W" fill in only the name. Any other type changes nothing.
     */
    private void bringUpAccInformation() {
        Map<Binding,List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.accIdTextField);
            String accId = this.accIdTextField.getText();
            // The selected item is assumed to be non-null. The toString value is compared against
            // the one-letter type codes below.
            String accType = this.accTypeComboBox.getSelectedItem().toString();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // An empty account ID returns without clearing the name or the address fields.
            if (accId == null || accId.length() == 0) {
                return;
            }
            // The type string comes from the combo box that is bound to the record's accType, so
            // it is the value the record will carry. It must equal one of the one-letter codes
            // exactly; any other value, including a different case, falls through and changes
            // nothing.
            if (accType.equals("C")) {
                // The customer is read by CUST_ID within the home organisation, the same
                // organisation scoping that the employee lookup uses.
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {accId, orgId}));
                // The name is set before the null check. An unknown customer therefore clears the
                // name but keeps the previous address fields.
                this.nameTextField.setText(customer == null ? null : customer.getName());
                if (customer == null) {
                    return;
                }
                // Only a known customer reaches this point. Its billing address overwrites twelve
                // text fields, from the address name through to fax. Each of these fields is bound
                // read-write to the record, so the record is updated as each field is set.
                CustomerAddr customerAddr = EpbCommonQueryUtility.getCustomerBillingAddresses(accId, orgId);
                this.addrNameTextField.setText(customerAddr.getName());
                this.address1TextField.setText(customerAddr.getAddress1());
                this.address2TextField.setText(customerAddr.getAddress2());
                this.address3TextField.setText(customerAddr.getAddress3());
                this.address4TextField.setText(customerAddr.getAddress4());
                // Writing the city, state and country IDs also feeds the bindings attached to
                // those fields: the name lookups beside them, and the parameter filters of the
                // state and city LOV buttons.
                this.cityIdTextField.setText(customerAddr.getCityId());
                this.stateIdTextField.setText(customerAddr.getStateId());
                this.countryIdTextField.setText(customerAddr.getCountryId());
                this.zoneIdTextField.setText(customerAddr.getZoneId());
                this.postalcodeTextField.setText(customerAddr.getPostalcode());
                this.phoneTextField.setText(customerAddr.getPhone());
                this.faxTextField.setText(customerAddr.getFax());
            } else {
                // Every type other than "S" is handled here and returns early. Only the supplier
                // branch continues past this block.
                if (!(accType.equals("S"))) {
                    // Shop, store and warehouse names are looked up by ID alone, with no
                    // organisation filter, unlike customers and suppliers. An unknown ID sets the
                    // name to null.
                    if (accType.equals("P")) {
                        PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[] {accId}));
                        this.nameTextField.setText(posShopMas == null ? null : posShopMas.getShopName());
                    } else if (accType.equals("T")) {
                        Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[] {accId}));
                        this.nameTextField.setText(storemas == null ? null : storemas.getName());
                    } else if (accType.equals("W")) {
                        Whmas whMas = (Whmas) EpbApplicationUtility.getSingleEntityBeanResult(Whmas.class, "SELECT * FROM WHMAS WHERE WH_ID = ? ", Arrays.asList(new Object[] {accId}));
                        this.nameTextField.setText(whMas == null ? null : whMas.getName());
                    }
                    // Shop, store and warehouse accounts have no billing address, so the address
                    // fields keep their current values.
                    return;
                }
                // Only type "S" gets here. The supplier is read by SUPP_ID within the home
                // organisation.
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {accId, orgId}));
                // As with customers, an unknown supplier clears the name but leaves the address
                // fields as they were.
                this.nameTextField.setText(supplier == null ? null : supplier.getName());
                if (supplier != null) {
                    // The supplier's billing address overwrites the same twelve fields as the
                    // customer branch, in the same order, so city, state and country feed the same
                    // lookups.
                    SupplierAddr supplierAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(accId, orgId);
                    this.addrNameTextField.setText(supplierAddr.getName());
                    this.address1TextField.setText(supplierAddr.getAddress1());
                    this.address2TextField.setText(supplierAddr.getAddress2());
                    this.address3TextField.setText(supplierAddr.getAddress3());
                    this.address4TextField.setText(supplierAddr.getAddress4());
                    this.cityIdTextField.setText(supplierAddr.getCityId());
                    this.stateIdTextField.setText(supplierAddr.getStateId());
                    this.countryIdTextField.setText(supplierAddr.getCountryId());
                    this.zoneIdTextField.setText(supplierAddr.getZoneId());
                    this.postalcodeTextField.setText(supplierAddr.getPostalcode());
                    this.phoneTextField.setText(supplierAddr.getPhone());
                    this.faxTextField.setText(supplierAddr.getFax());
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Triggers are restored on every path, including the early returns for an empty ID, an
            // unknown customer, and the shop, store and warehouse types.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Wires the two detail tables to the header module. TRUCKNOTELINE and TRUCKNOTECHG are
     * cascaded under the header record and follow its navigation and state. The function menus are
     * built last because they need the header module.
     */
    private void setupModules() {
        // Any add, delete or import of line rows recomputes the header totals. The charge table
        // has no such hooks, so charge changes do not trigger calculateTotals from here.
        trucknotelineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.trucknotelineTable.getModel(), this.trucknotelineEpbTableToolBar, this.applicationHomeVariable, "TRUCKNOTELINE") {
            // Each hook of this anonymous module forwards to a do... method of the frame. The
            // query, the new-row defaults, the editable columns and the reaction to cell edits
            // therefore all live in TRUCKNOTEN and can use its fields directly.
            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                TRUCKNOTEN.this.doFactualQueryForTrucknoteline(referenceColumnToValueMapping);
            }
            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualNewColumnToValueMappingForTrucknoteline(referenceColumnToValueMapping);
            }
            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualEditableColumnsForTrucknoteline(referenceColumnToValueMapping);
            }
            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                TRUCKNOTEN.this.doColumnUpdatedForTrucknoteline(row, columnName, value, currentColumnToValueMapping);
            }
            @Override
            public void rowAdded() {
                TRUCKNOTEN.this.calculateTotals();
            }
            @Override
            public void rowDeleted() {
                TRUCKNOTEN.this.calculateTotals();
            }
            @Override
            public void rowsImported() {
                TRUCKNOTEN.this.calculateTotals();
            }
        };
        // Cell edits in the charge grid go to doColumnUpdatedForTrucknotechg. That method keeps
        // the price and discount columns of the edited row consistent but does not touch the line
        // totals.
        trucknotechgOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.trucknotechgTable.getModel(), this.trucknotechgEpbTableToolBar, this.applicationHomeVariable, "TRUCKNOTECHG") {
            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                TRUCKNOTEN.this.doFactualQueryForTrucknotechg(referenceColumnToValueMapping);
            }
            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualNewColumnToValueMappingForTrucknotechg(referenceColumnToValueMapping);
            }
            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualEditableColumnsForTrucknotechg(referenceColumnToValueMapping);
            }
            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                TRUCKNOTEN.this.doColumnUpdatedForTrucknotechg(row, columnName, value, currentColumnToValueMapping);
            }
        };
        // The order in this array is the order in which the header module receives its cascading
        // modules: lines first, then charges.
        onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, new OnlineCascadingModule[]{trucknotelineOnlineCascadingModule, trucknotechgOnlineCascadingModule}, this.componentBindingSource, this.componentEditable, this.bindingGroup, applicationHomeVariable) {
            // Returns a fresh Trucknotemas filled from the home variable each time the header
            // module asks for a new entity instance.
            @Override
            public Object getFactualNewEntityInstance() {
                return TRUCKNOTEN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
            }
            @Override
            public void exitUI() {
                // Table models and the renderer are released before the frame is disposed, while
                // the tables still exist.
                TRUCKNOTEN.this.cleanUp();
                TRUCKNOTEN.this.dispose();
            }
            // Names Trucknoteline as the entity class for the document's line items. It matches
            // the class that the next method builds from the grid rows.
            @Override
            public Class getFactualDocumentLineItemEntityClass() {
                return Trucknoteline.class;
            }
            // Builds Trucknoteline beans from the raw rows currently in the line table model,
            // including any unsaved edits shown in the grid.
            @Override
            public List getFactualDocumentLineItemEntityInstanceList() {
                EpbTableModel epbTableModel = (EpbTableModel) TRUCKNOTEN.this.trucknotelineTable.getModel();
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                // The list is built from the line model's column metadata and its row vectors.
                // Charge rows are not included, because only the line grid is read here.
                List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Trucknoteline.class, metaData, dataVector);
                return entityInstanceList;
            }
            // Transfer is delegated to doTransferPkl, and its true or false result goes straight
            // back to the header module. The module sees false for every refusal, every
            // cancellation and every error.
            @Override
            public boolean doTransfer() {
                return TRUCKNOTEN.this.doTransferPkl();
            }
            
            @Override
            public void rollStateMachine(State state){                
                // The base state change runs first so that the editable flags it sets are in place
                // before the date picker is locked below. Reversing the order would let the base
                // call make the picker editable again.
                super.rollStateMachine(state);                   
                // When the DOCDATE setting is "Y", a document that already has a document ID
                // cannot have its date changed while editing. A new document with an empty or
                // blank ID keeps the date picker editable.
                if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                    String docId = docIdTextField.getText();
                    if(docId != null && docId.trim().length() > 0){
                      docDateDatePicker.setEditable(false);  
                    }                   
                }
                // Whenever the bound header has a location ID, the home location and the window
                // title follow it. This means a record from another location changes the location
                // context for later lookups.
                if(componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())){
                    TRUCKNOTEN.this.applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                    EpbApplicationUtility.setApplicationTitle(TRUCKNOTEN.this, applicationHomeVariable);
                }
            }
        };
        functionModule = new FunctionModule(this.functionMenu, onlineDocumentHeaderModule);
        generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, onlineDocumentHeaderModule);
    }

    /**
     * Registers the home context values that the table model's queries can refer to by name.
     * Values are taken at the time of the call, so a later change to the home location is not seen
     * by an already registered model.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attaches list-of-values editors to the detail table columns. The string passed to each
     * editor names the lookup list, and the column name must match the table model's column
     * exactly.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) this.trucknotelineTable.getModel();
            // The line grid's destination city, state, country and zone columns, and its POD and
            // user columns, get LOV editors. After a value is chosen,
            // doColumnUpdatedForTrucknoteline copies it into the matching *_NAME column.
            lineEpbTableModel.registerEditorComponent("DCITY_ID", new GeneralLovTextField("CITY", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DSTATE_ID", new GeneralLovTextField("STATE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DCOUNTRY_ID", new GeneralLovTextField("COUNTRY", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("POD_ID", new GeneralLovTextField("PODMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("USER_ID", new GeneralLovTextField("USER", applicationHomeVariable));
            EpbTableModel chgEpbTableModel = (EpbTableModel) this.trucknotechgTable.getModel();
            // In the charge grid, a PROJ_ID, DEPT_ID or UOM edit copies the ID into a name column.
            // A CHARGE_ID edit runs getChargeName instead, which reads the name from CHARGE3PL
            // into the NAME column.
            chgEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            chgEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            chgEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            chgEpbTableModel.registerEditorComponent("CHARGE_ID", new GeneralLovTextField("CHARGE3PL", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The single header entity that every header field binds to. Apart from the bindings,
     * rollStateMachine reads it directly for the location, and the scan handler reads it for the
     * header's record key. doTransferPkl reads its record key and account fields and also passes
     * the entity itself to the dialog.
     */
    private Trucknotemas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    /**
     * Each table toolbar is passed to the cascading module of its own table in setupModules.
     */
    public EpbTableToolBar trucknotechgEpbTableToolBar;
    public EpbTableToolBar trucknotelineEpbTableToolBar;

    /**
     * Releases the renderer first and then both table models. Any failure is reported, and the
     * steps after the failing one are skipped.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) this.trucknotelineTable.getModel()).cleanUp();
            ((EpbTableModel) this.trucknotechgTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * These three fields are written only by calculateTotals and are not bound to the record. The
     * sums they show come from the grid rows and are never saved from here.
     */
    public JTextField totalGrossWtTextField;
    public JTextField totalNetWtTextField;
    public JTextField totalVolumnTextField;
    
    /**
     * Runs after a cell in the line grid changes: row is the model row, columnName the edited
     * column and value its new value. Only the listed columns trigger any action. Edits to any
     * other editable column, such as the references or address lines, change nothing else in the
     * row.
     */
    private void doColumnUpdatedForTrucknoteline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            // Changes are made on a copy and written back in one go through setRow, so the map the
            // caller passed in is never altered.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // The three measure columns change no other column in the row; they only refresh the
            // totals shown below the table.
            if ("VOLUMN".equals(columnName)) {
                // For example, changing one row's GROSS_WT from 5 to 7 raises the gross total by
                // 2, and no other column in that row changes.
                this.calculateTotals();
            }else if ("GROSS_WT".equals(columnName)) {
                this.calculateTotals();
            }else if ("NET_WT".equals(columnName)) {
                this.calculateTotals();
            }else if ("DCITY_ID".equals(columnName)) {
                // Each ID change copies the ID itself into its NAME column, which matches the "ID
                // AS NAME" aliases used when the lines are loaded.
                columnToValueMapping.put("DCITY_NAME", value);
                // setRow replaces the whole row with the copy, so the edited ID and its name copy
                // are written back together.
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DSTATE_ID".equals(columnName)) {
                columnToValueMapping.put("DSTATE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DCOUNTRY_ID".equals(columnName)) {
                columnToValueMapping.put("DCOUNTRY_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DZONE_ID".equals(columnName)) {
                columnToValueMapping.put("DZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("POD_ID".equals(columnName)) {
                columnToValueMapping.put("POD_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("USER_ID".equals(columnName)) {
                columnToValueMapping.put("USER_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }            
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Reacts to charge grid edits and keeps LIST_PRICE, DISC_CHR, DISC_NUM and NET_PRICE
     * consistent within the row. An edit to the list price or the discount text recomputes
     * DISC_NUM and then NET_PRICE. An edit to the net price recomputes the discount from the two
     * prices and rewrites DISC_CHR. Each branch writes the whole row back through setRow.
     */
    private void doColumnUpdatedForTrucknotechg(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) trucknotechgTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("CHARGE_ID".equals(columnName)) {
                // The charge name lookup writes NAME into the copy before setRow, so the row and
                // its name are stored together.
                this.getChargeName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                // Project and department IDs are copied into PROJ_NAME and DEPT_NAME, matching the
                // ID AS NAME aliases used when the charges are loaded.
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DISC_CHR".equals(columnName)) {
                // DISC_NUM has to be put into the map before getNetPrice runs, because getNetPrice
                // reads the discount from the map and not from a parameter.
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);

                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);

                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("NET_PRICE".equals(columnName)) {
                // A net price edit works the other way round. The discount is derived from
                // LIST_PRICE and the new NET_PRICE, and the list price itself is left unchanged.
                BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                // DISC_CHR is rebuilt from the number with a trailing "%", so a derived discount
                // of 12.5 becomes "12.5%". A null discount, for example when a price is missing,
                // sets DISC_CHR to null.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForTrucknoteline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Loading needs the header's REC_KEY as a BigDecimal. Without it the method returns
            // before the table is cleared, so the rows already shown stay in place.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            // The table is cleared before the SQL is built. If no SQL comes back, the table is
            // left empty rather than keeping stale lines.
            epbTableModel.cleanUp();
            // Lines are selected by MAS_REC_KEY and sorted by LINE_NO and then REC_KEY, both
            // ascending, so rows with the same line number keep a fixed order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "TRUCKNOTELINE",
                    new String[]{
                        "LINE_NO",
                        "LINE_REF",
                        "NAME",
                        "CUST_REF",
                        "OUR_REF",
                        "V_FROM",
                        "V_TO",
                        "GROSS_WT",
                        "NET_WT",
                        "VOLUMN",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "SRC_CODE",
                        "SRC_CODE AS SRC_CODE_NAME",
                        "SRC_LOC_ID",
                        "SRC_REC_KEY",
                        "SRC_DOC_ID",
                        "ORI_REC_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "CONTAINER",
                        "PALLET_NO",
                        "CARTON",
                        "DADDR_NAME",
                        "DADDRESS1",
                        "DADDRESS2",
                        "DADDRESS3",
                        "DADDRESS4",
                        "DCITY_ID",
                        "DCITY_ID AS DCITY_NAME",
                        "DSTATE_ID",
                        "DSTATE_ID AS DSTATE_NAME",
                        "DCOUNTRY_ID",
                        "DCOUNTRY_ID AS DCOUNTRY_NAME",
                        "DPOSTALCODE",
                        "DPHONE",
                        "DFAX",
                        "DZONE_ID",
                        "DZONE_ID AS DZONE_NAME",
                        "POD_ID",
                        "POD_ID AS POD_NAME",
                        "POD_DATE",
                        "USER_ID",
                        "USER_ID AS USER_NAME"                                           
                    },
                    new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }            
            // query runs the assembled SQL on the model. REC_KEY is passed to the assembler as a
            // value for the MAS_REC_KEY condition rather than being written into the text here.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads the charges for the header in the same way as the lines. It returns without clearing
     * when REC_KEY is missing or is not a BigDecimal; otherwise it clears the grid and queries
     * TRUCKNOTECHG by MAS_REC_KEY.
     */
    private void doFactualQueryForTrucknotechg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) trucknotechgTable.getModel();
            epbTableModel.cleanUp();
            // This uses the same pattern as the line query: the charges belonging to one header,
            // ordered by LINE_NO and then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "TRUCKNOTECHG",
                    new String[]{
                        "LINE_NO",
                        "CHARGE_ID",
                        "NAME",
                        "QTY",
                        "UOM",
                        "UOM AS UOM_NAME",
                        "LIST_PRICE",
                        "DISC_CHR",
                        "DISC_NUM",
                        "NET_PRICE",
                        "PROJ_ID",
                        "PROJ_ID AS PROJ_NAME",
                        "DEPT_ID",
                        "DEPT_ID AS DEPT_NAME",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY"                                                
                    },
                    new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }            
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Lists the columns the user may edit in the line grid. The result does not depend on the
     * header mapping passed in, so the same columns are editable for every header.
     */
    private String[] doGetFactualEditableColumnsForTrucknoteline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The key columns, the source columns and the NAME alias columns are left out, so only
            // the columns in this list can be edited in the grid.
            String[] result = {"LINE_NO", "LINE_REF", "NAME", "CUST_REF", "OUR_REF", "V_FROM", "V_TO", "GROSS_WT", "NET_WT", "VOLUMN", "REF1", "REF2", "REF3", "REF4",  "CONTAINER", "PALLET_NO", "CARTON", "DADDR_NAME", "DADDRESS1", "DADDRESS2", "DADDRESS3", "DADDRESS4", "DCITY_ID", "DSTATE_ID", "DCOUNTRY_ID", "DPOSTALCODE", "DPHONE", "DFAX", "DZONE_ID", "POD_ID", "POD_DATE", "USER_ID", "REMARK"};
            return result;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // An empty array means that no column of the line grid is editable.
            return new String[]{};
        }
    }
    
    private String[] doGetFactualEditableColumnsForTrucknotechg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // DISC_NUM and the NAME alias columns are not editable; they are only set as side
            // effects of the edits handled in doColumnUpdatedForTrucknotechg.
            return new String[]{"LINE_NO", "CHARGE_ID", "NAME", "QTY", "UOM", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "PROJ_ID", "DEPT_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"};            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }
    
    /**
     * Supplies the starting values for a row added to the line grid. If anything fails, the catch
     * returns an empty map, so the caller gets row defaults with no keys and no line number.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForTrucknoteline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY are taken from the header's REC_KEY. A null header
            // mapping or a REC_KEY that is not a BigDecimal throws here, and the catch then
            // returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary REC_KEY is the current time in milliseconds made negative, so a new
            // row's key is always below zero, for example -1700000000000.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1l));
            // The line number comes from the rows already present in the line table's LINE_NO
            // column.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(trucknotelineTable, "LINE_NO");
        
            // MAIN_REC_KEY and MAS_REC_KEY both point at the header. The line query selects by
            // MAS_REC_KEY, so the new row shows up under this header again when the lines are
            // reloaded.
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
    
    /**
     * Supplies the starting values for a row added to the charge grid. It uses the same header
     * keys, temporary negative REC_KEY and next-line-number rule as the line grid. It adds a
     * quantity of one, zero prices, and a discount chosen by the DiscFormat setting.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForTrucknotechg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1l));
            // getAppLineNo reads the LINE_NO column of the charge grid, not the line grid, so
            // charges are numbered separately from lines.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(trucknotechgTable, "LINE_NO");
            BigDecimal listPrice = new BigDecimal("0");                                 
            BigDecimal netPrice = new BigDecimal("0");                     
            
            // DiscFormat is read each time a charge row is added, so a changed setting applies
            // from the next new row without reopening the screen.
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            
            String discChr = null;  
            BigDecimal discNum = null;
            // Only the exact setting value "B" selects the first branch. The null and empty checks
            // only guard that comparison, and any other value, including a missing setting, falls
            // to the 0% default.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {   
                // DISC_CHR and DISC_NUM are always set as a matching pair, "100%" with 100 or "0%"
                // with 0, so the row starts out consistent with what getDiscNum would parse from
                // the text.
                discChr = "100%";     
                discNum = new BigDecimal("100");   
            } else {    
                discChr = "0%";      
                discNum = new BigDecimal("0");    
            }            
           
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);   
            // A new charge line starts with a quantity of one and zero prices. Together with the
            // discount chosen above, this means NET_PRICE stays 0 until a price is entered.
            columnToValueMapping.put("QTY", BigDecimal.ONE);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice); 
            columnToValueMapping.put("DISC_CHR", discChr);  
            columnToValueMapping.put("DISC_NUM", discNum); 

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * A new header starts with status 'A' and print flag 'N', and takes its organisation,
     * location, user, employee and department from the home variables. The document date is set to
     * the current time.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
          Trucknotemas trucknotemas = new Trucknotemas();          
          // Organisation and location come from the home variable. A header started after
          // rollStateMachine has changed the home location therefore takes that new location.
          trucknotemas.setOrgId(applicationHomeVariable.getHomeOrgId());
          trucknotemas.setLocId(applicationHomeVariable.getHomeLocId());          
          // Status 'A' is the first value of statusFlg. Once the entity is bound, the navigation
          // toolbar, the function menu and the status text field all follow this value through
          // their bindings.
          trucknotemas.setStatusFlg(new Character('A'));
          trucknotemas.setPrintFlg(new Character('N'));
          trucknotemas.setUserId(applicationHomeVariable.getHomeUserId());
          trucknotemas.setDocDate(new Date(System.currentTimeMillis()));
          // Employee and department come from the home variable, so a new header starts with the
          // current user's own employee and department.
          trucknotemas.setEmpId(applicationHomeVariable.getHomeEmpId());
          trucknotemas.setDeptId(applicationHomeVariable.getHomeDeptId());           
          return trucknotemas;          
    }
        
  /**
   * Sums GROSS_WT, NET_WT and VOLUMN over every row of the line grid and writes the formatted sums
   * to the three read-only fields below it. It runs after data model work, after a row is added,
   * deleted or imported, and after an edit to one of the three measure columns. The sums therefore
   * follow the grid, unsaved changes included.
   */
  private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            // With no lines the totals are blanked rather than shown as 0.
            if (epbTableModel.getRowCount() == 0) {
                totalGrossWtTextField.setText(null);
                totalNetWtTextField.setText(null);
                totalVolumnTextField.setText(null);
                return;
            }
            int lineCount = 0;
            BigDecimal totalGrossWt = new BigDecimal("0");
            BigDecimal totalVolumn = new BigDecimal("0");
            BigDecimal totalNtWt = new BigDecimal("0");
            
            
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    lineCount = i+1;
                    // Each row is read as a map from column name to cell value, and the three
                    // measures are fetched by name. A column renamed in the line query would
                    // therefore add zero to its total.
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);                 
                    
                    // Only values that are already BigDecimal are summed; anything else, including
                    // null or text, counts as zero. The value goes through toString with commas
                    // removed before being parsed again, so 1250.5 stays 1250.5.
                    BigDecimal grossWt = ((columnToValueMapping.get("GROSS_WT")instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("GROSS_WT").toString().replaceAll(",", "")) : new BigDecimal("0"));
                    BigDecimal netWt = ((columnToValueMapping.get("NET_WT")instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_WT").toString().replaceAll(",", "")) : new BigDecimal("0"));;
                    BigDecimal volumn = ((columnToValueMapping.get("VOLUMN") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",", "")) : new BigDecimal("0"));
                    
                    // For example, rows with gross weights 10.5, 2 and an empty cell give 10.5 + 2
                    // + 0 = 12.5. The quantity format then decides how many decimals are shown.
                    totalGrossWt = totalGrossWt.add(grossWt);
                    totalVolumn = totalVolumn.add(volumn);  
                    totalNtWt = totalNtWt.add(netWt);                  
            }
            
            // The home currency row for the home organisation supplies the rounding point. It
            // falls back to 2 when the row is missing or its round point is null.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            int groundRound;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // Both weight totals use the quantity format, while the volume total uses the line
            // number format, so the two can show different numbers of decimals.
            String weightString = EpbSharedObjects.getQuantityFormat().format(totalGrossWt);
            String netWtString = EpbSharedObjects.getQuantityFormat().format(totalNtWt);
            String volumnString = EpbSharedObjects.getLineNumberFormat().format(totalVolumn);
            
            totalGrossWtTextField.setText(weightString);            
            totalNetWtTextField.setText(netWtString);
            totalVolumnTextField.setText(volumnString);

            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
  
  /**
   * Computes a charge row's net price from its LIST_PRICE and DISC_NUM through
   * Calculator.getNetPrice. It reads the map without changing it, and the caller stores the result
   * under NET_PRICE.
   */
  private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // Both inputs must be BigDecimal, otherwise the result is null. The comma-stripping
            // round trip matches the one used in calculateTotals.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            // DISC_NUM must already be a BigDecimal in the map. Both callers put it there from
            // getDiscNum just before calling this method.
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            // If either the list price or the discount is missing, the net price is cleared
            // instead of being computed.
            BigDecimal netPrice = listPrice == null || discNum == null ? null : Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
  
  /**
   * Turns the row's DISC_CHR text into a number through Calculator.getNetDiscount, which receives
   * the raw text, including any "%" the user typed. A failure inside the calculator is caught,
   * shown, and returned as null.
   */
  private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            // Only a String discount is read; any other type, or a missing value, gives a null
            // DISC_NUM.
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
  
  /**
   * Normalises the row's DISC_CHR by parsing it with getDiscNum and appending "%". For example, if
   * getDiscNum yields 10, the result is "10%"; a null from getDiscNum gives null.
   */
  private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            // The text is parsed to a number and then rebuilt with a trailing "%", so the result
            // always has the form "<number>%".
            BigDecimal discNum = this.getDiscNum(columnToValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
   
  /**
   * Works the reverse way from getNetPrice: it derives DISC_NUM from LIST_PRICE and NET_PRICE, for
   * use when the user edits the net price directly. Both prices go through the same
   * comma-stripping round trip as in getNetPrice.
   */
  private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;

            // Prices that are missing or not BigDecimal reach the calculator as null.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Writes the charge name into the map it is given rather than returning it.
     * doColumnUpdatedForTrucknotechg then stores that same map with setRow. On an exception, NAME
     * keeps whatever value the map already had.
     */
    private void getChargeName(Map<String, Object> columnToValueMapping) {
        try {
            // Only a String CHARGE_ID is used. Any other type is treated as a missing ID, which
            // clears NAME.
            String chargeId = columnToValueMapping.get("CHARGE_ID") instanceof String ? (String) columnToValueMapping.get("CHARGE_ID") : null;
            // A null or empty charge ID clears NAME to "", and so does an ID with no CHARGE3PL
            // row, so an old name never stays on the line.
            if (chargeId != null && !"".equals(chargeId)) {
                // The charge is read from CHARGE3PL by ID alone, with no organisation filter.
                Charge3pl charge3pl = (Charge3pl) EpbApplicationUtility.getSingleEntityBeanResult(Charge3pl.class, "SELECT * FROM CHARGE3PL WHERE CHARGE_ID = ? ", Arrays.asList(new Object[]{chargeId}));
                if (charge3pl != null) {
                    // getName may itself return null, in which case NAME is set to null rather
                    // than to an empty string.
                    columnToValueMapping.put("NAME", charge3pl.getName());
                } else {
                    columnToValueMapping.put("NAME", "");
                }
            } else {
                columnToValueMapping.put("NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Returns the live instance, not a copy, so changes a caller makes to it are seen by the
     * converters, renderers and lookups of this frame that hold the same object.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }
    
    // For scanning module

    private void alert(boolean ok) {
        try {
            if (ok) {
                scanningTextField.setBackground(Color.GREEN);                
                String playSound = EpbCommonQueryUtility.getSetting("NORSOUND");
                EpbApplicationUtility.playSound(playSound);
            } else {
                scanningTextField.setBackground(Color.RED);
                String playSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                EpbApplicationUtility.playSound(playSound);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Handles a scan in the scanning field. It looks up the scanned document, finds a line already
     * sourced from it, or persists a new line copied from the source's weight, volume, references
     * and delivery address.
     */
    private void doScanningTextFieldActionPerformed() {
        // duplicated decides both whether the field is cleared and which alert the finally block
        // gives. It starts false, so the early returns for a missing header, an empty scan and an
        // invalid ID all end with the red alert, with the scanned text left in place.
        boolean duplicated = false;
        try {
            // A scanned line needs the header's record key as its master key, so scanning is
            // refused until the header exists.
            if (componentBindingSource.getRecKey() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_9", "Please create document header first.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            String scanningDocId = scanningTextField.getText();
            // An empty scan returns quietly with no message. The finally block still runs the
            // alert.
            if (scanningDocId == null || scanningDocId.length() == 0) {
                return;
            }
            // The same table model is used for the match search below and for the row count that
            // sets a new line's scroll position.
            EpbTableModel tableModel = (EpbTableModel) trucknotelineTable.getModel();
            // The scanned text is resolved to a source document in the home context. The returned
            // map is keyed by column names such as APP_CODE, LOC_ID, DOC_ID, REC_KEY and
            // TOTAL_WEIGHT, and by the delivery address columns read below.
            Map<String, Object> scanDocInfoMapping = EpbCommonSysUtility.getScanDocInfoMapping(applicationHomeVariable, scanningDocId);
            // A null or empty lookup result means the scanned id did not resolve to any source
            // document.
            if (scanDocInfoMapping == null || scanDocInfoMapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_8", "Invalid ID", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            // Missing text fields default to empty strings so that equals() in the match test
            // cannot be called on null. Numeric fields stay null instead.
            String srcCode = (scanDocInfoMapping.get("APP_CODE") == null)?"" : (String) scanDocInfoMapping.get("APP_CODE");
            String srcLocId = (scanDocInfoMapping.get("LOC_ID") == null)?"" : (String) scanDocInfoMapping.get("LOC_ID");
            String srcDocId = (scanDocInfoMapping.get("DOC_ID") == null)?"" : (String) scanDocInfoMapping.get("DOC_ID");
            // Numeric values are cast directly, so the map must hold BigDecimal values for
            // REC_KEY, TOTAL_WEIGHT and TOTAL_VOLUMN. Any other type throws, and the catch shows
            // the error.
            BigDecimal srcRecKey = (scanDocInfoMapping.get("REC_KEY") == null)? null : (BigDecimal) scanDocInfoMapping.get("REC_KEY");
            BigDecimal totalWeight = (scanDocInfoMapping.get("TOTAL_WEIGHT") == null)? null : (BigDecimal) scanDocInfoMapping.get("TOTAL_WEIGHT");
            BigDecimal totalVolimn = (scanDocInfoMapping.get("TOTAL_VOLUMN") == null)? null : (BigDecimal) scanDocInfoMapping.get("TOTAL_VOLUMN");
            String custRef = scanDocInfoMapping.get("CUST_REF") == null ? "" : (String)scanDocInfoMapping.get("CUST_REF");
            String ourRef = scanDocInfoMapping.get("OUR_REF") == null ? "" : (String)scanDocInfoMapping.get("OUR_REF");
            String ref1 = scanDocInfoMapping.get("REF1") == null ? "" : (String)scanDocInfoMapping.get("REF1");
            String ref2 = scanDocInfoMapping.get("REF2") == null ? "" : (String)scanDocInfoMapping.get("REF2");
            String ref3 = scanDocInfoMapping.get("REF3") == null ? "" : (String)scanDocInfoMapping.get("REF3");
            String ref4 = scanDocInfoMapping.get("REF4") == null ? "" : (String)scanDocInfoMapping.get("REF4");
            String remark = scanDocInfoMapping.get("REMARK") == null ? "" : (String)scanDocInfoMapping.get("REMARK");
            String daddrName = scanDocInfoMapping.get("DADDR_NAME") == null ? "" : (String)scanDocInfoMapping.get("DADDR_NAME");
            String daddress1 = scanDocInfoMapping.get("DADDRESS1") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS1");
            String daddress2 = scanDocInfoMapping.get("DADDRESS2") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS2");
            String daddress3 = scanDocInfoMapping.get("DADDRESS3") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS3");
            String daddress4 = scanDocInfoMapping.get("DADDRESS4") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS4");
            String dcityId = scanDocInfoMapping.get("DCITY_ID") == null ? "" : (String)scanDocInfoMapping.get("DCITY_ID");
            String dstateId = scanDocInfoMapping.get("DSTATE_ID") == null ? "" : (String)scanDocInfoMapping.get("DSTATE_ID");
            String dcountryId = scanDocInfoMapping.get("DCOUNTRY_ID") == null ? "" : (String)scanDocInfoMapping.get("DCOUNTRY_ID");
            String dpostalcode = scanDocInfoMapping.get("DPOSTALCODE") == null ? "" : (String)scanDocInfoMapping.get("DPOSTALCODE");
            String dphone = scanDocInfoMapping.get("DPHONE") == null ? "" : (String)scanDocInfoMapping.get("DPHONE");
            String dfax = scanDocInfoMapping.get("DFAX") == null ? "" : (String)scanDocInfoMapping.get("DFAX");
            String dzoneId = scanDocInfoMapping.get("DZONE_ID") == null ? "" : (String)scanDocInfoMapping.get("DZONE_ID");
            // DATTN_TO is copied onto the new line entity even though the line query does not
            // select it, so the value is saved without appearing in the grid.
            String dattnTo = scanDocInfoMapping.get("DATTN_TO") == null ? "" : (String)scanDocInfoMapping.get("DATTN_TO");
            // selectRow stays -1 when no existing line matches the scan, and that is what triggers
            // creation of a new line below.
            int selectRow = -1;
            // maxLineNo starts at zero and is raised by every larger non-null LINE_NO. This
            // happens in the same pass that looks for a match, so one loop gives both results.
            BigDecimal maxLineNo = BigDecimal.ZERO;
            for (int i = 0; i < tableModel.getRowCount(); i++) {
                Map<String, Object> rowToValueMapping = tableModel.getColumnToValueMapping(i);
                // LINE_NO is cast, so a non-null value must already be a BigDecimal.
                BigDecimal lineNo = rowToValueMapping.get("LINE_NO") == null ? null
                        : (BigDecimal) rowToValueMapping.get("LINE_NO");
                String lineSrcCode = rowToValueMapping.get("SRC_CODE") == null ? "" : (String) rowToValueMapping.get("SRC_CODE");
                String lineSrcLocId = rowToValueMapping.get("SRC_LOC_ID") == null ? "" : (String) rowToValueMapping.get("SRC_LOC_ID");
                String lineSrcDocId = rowToValueMapping.get("SRC_DOC_ID") == null ? "" : (String) rowToValueMapping.get("SRC_DOC_ID");                
                // SRC_REC_KEY may come back from the table model as formatted text with grouping
                // commas, such as "1,234,567". The commas are stripped before parsing so the key
                // compares numerically with the scanned REC_KEY.
                BigDecimal lineSrcRecKey = rowToValueMapping.get("SRC_REC_KEY") == null ? null
                        : new BigDecimal(rowToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
                
                if (lineNo != null && lineNo.compareTo(maxLineNo) > 0) {
                    maxLineNo = lineNo;
                }
                // A scanned document matches an existing line only when the source code, location,
                // document id and record key are all equal. Null text values on either side count
                // as empty strings. A line with no SRC_REC_KEY never matches.
                if (
                        (srcCode.equals(lineSrcCode == null ? "" : lineSrcCode))
                                && (srcLocId.equals(lineSrcLocId == null ? "" : lineSrcLocId))
                                && (srcDocId.equals(lineSrcDocId == null ? "" : lineSrcDocId))
                                && (lineSrcRecKey != null)
                                && (srcRecKey.compareTo(lineSrcRecKey) == 0)) {
                    // The loop does not stop at a match, so when several lines match, the last one
                    // in table order is selected.
                    duplicated = true;
                    selectRow = i;
                }
            }
            duplicated = true;
            
            // Unsaved header changes are saved before a line is persisted, so the new line is
            // written against a stored header.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
               onlineDocumentHeaderModule.doSave();
            }
            if (selectRow == -1) {
                // For a new line, selectRow is the row count plus one: for example 5 when the grid
                // held 4 rows before the reload. That is the index passed to the scroll call
                // below.
                selectRow = tableModel.getRowCount() + 1;
                List<Object> entityBeanList = new ArrayList<Object>();                
                // The entity is built directly and saved, so the grid's new-row defaults from
                // doGetFactualNewColumnToValueMappingForTrucknoteline do not apply to scanned
                // lines.
                Trucknoteline valueObject = new Trucknoteline();
                // The header key becomes the line's MAS_REC_KEY and MAIN_REC_KEY through
                // toBigInteger, which drops any fractional part. Both fields link the line to the
                // header in the way the line query expects.
                valueObject.setMasRecKey(componentBindingSource.getRecKey().toBigInteger());
                valueObject.setMainRecKey(componentBindingSource.getRecKey().toBigInteger());
                // The new line's record key is the negated current time in milliseconds, so it is
                // always negative (for example 1700000000000 becomes -1700000000000). The persist
                // call below receives the entity with this key already set.
                valueObject.setRecKey(new BigDecimal(System.currentTimeMillis() * (-1)));
                // ORI_REC_KEY is computed from a second clock read, so it can differ from REC_KEY
                // by a millisecond if the clock ticks between the two calls.
                valueObject.setOriRecKey(new BigDecimal(System.currentTimeMillis() * (-1)).toBigInteger());
                // The new line number is one past the highest LINE_NO found in the table, not the
                // row count. For example, rows numbered 1, 2 and 5 give 6. Rows with a null
                // LINE_NO are ignored, and an empty table gives 1.
                valueObject.setLineNo(maxLineNo.add(BigDecimal.ONE));
                // The source code, location, document ID and record key are the four values the
                // match test above compares. Scanning the same document again finds this line once
                // the lines have been reloaded.
                valueObject.setSrcCode(srcCode);
                valueObject.setSrcLocId(srcLocId);
                valueObject.setSrcDocId(srcDocId);
                valueObject.setSrcRecKey(srcRecKey.toBigInteger());
                // Net and gross weight both take the source document's total weight.
                valueObject.setNetWt(totalWeight);
                valueObject.setGrossWt(totalWeight);
                // Volume takes the source's TOTAL_VOLUMN unchanged, so a source without one gives
                // the line a null volume, which calculateTotals counts as zero.
                valueObject.setVolumn(totalVolimn);
                valueObject.setCustRef(custRef);
                valueObject.setOurRef(ourRef);
                valueObject.setRef1(ref1);
                valueObject.setRef2(ref2);
                valueObject.setRef3(ref3);
                valueObject.setRef4(ref4);
                valueObject.setRemark(remark);
                // Missing address text was turned into "" above, so these setters receive empty
                // strings rather than nulls for any value the source lacks.
                valueObject.setDaddrName(daddrName);
                valueObject.setDaddress1(daddress1);
                valueObject.setDaddress2(daddress2);
                valueObject.setDaddress3(daddress3);
                valueObject.setDaddress4(daddress4);
                valueObject.setDattnTo(dattnTo);
                valueObject.setDcityId(dcityId);
                valueObject.setDcountryId(dcountryId);
                valueObject.setDfax(dfax);
                valueObject.setDphone(dphone);
                valueObject.setDpostalcode(dpostalcode);
                valueObject.setDstateId(dstateId);
                valueObject.setDzoneId(dzoneId);
                entityBeanList.add(valueObject);
                // The line is persisted straight away rather than added to the table model. On
                // failure a message is shown, the method returns, and the header is not refreshed.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityBeanList)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_7", "Failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
                // Reloading the header module brings the newly persisted line into the table. The
                // document is then marked modified so it will be saved again.
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
            // This scrolls the line table to the matched row or to the row index chosen for a new
            // line.
            EpbCommonSysUtility.tableScrollToSelectedField(trucknotelineTable, selectRow, 0);
            if (duplicated) {
               // Once the field is cleared, the selection set in the finally block covers an empty
               // range, so the next scan starts in a blank field.
               scanningTextField.setText("");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // This runs on every path, including early returns and exceptions. It selects whatever
            // text remains in the field so the next scan overwrites it, then gives green or red
            // feedback.
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : scanningTextField.getText().length());
            alert(duplicated);
        }
    }

    /**
     * Opens the transfer dialog for the current header. It returns true only when the dialog
     * finished without being cancelled, and false otherwise, including when an exception is caught
     * and shown.
     */
    private boolean doTransferPkl() {
        try {
            // A transfer is allowed only while the header is being edited.
            if (onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING) == false) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                // If saving the pending header changes fails, the transfer stops. This means the
                // dialog never opens on unsaved data.
                if (!onlineDocumentHeaderModule.doSave()) {
                    return false;
                }
            }
            // The header must have a record key, which it has once saved, before lines can be
            // transferred into it.
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            Map<String, Object> parameters = new HashMap();
            // The dialog receives the bound header entity itself under the key TRUCKNOTEMAS.
            parameters.put("TRUCKNOTEMAS", componentBindingSource);
            // The dialog is built with the home context and the parameter map. The customer or
            // supplier ID is set on it afterwards, before it is shown.
            TransferPklDialog dialog = new TransferPklDialog(applicationHomeVariable, parameters);
            
            // The account id is passed as a customer id for account type 'C' or as a supplier id
            // for 'S'. For any other type neither is set.
            if (componentBindingSource.getAccType().equals(new Character('C')) ) {
                dialog.setCustId(componentBindingSource.getAccId());
            } else if(componentBindingSource.getAccType().equals(new Character('S')) ) {
                dialog.setSuppId(componentBindingSource.getAccId());
            }
            
            // Passing null to setLocationRelativeTo centres the dialog on the screen. isCancelled
            // is read only after setVisible has returned.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // A cancelled dialog leaves the header untouched. Otherwise the header is reloaded and
            // marked modified.
            if (dialog.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true; 
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Reached only after an exception has been caught and shown, so the header module sees a
        // failed transfer as false, the same as a refusal or a cancel.
        return false;
    }

    // Variables declaration
    public javax.swing.JLabel accIdLabel;
    public javax.swing.JLabel accTypeLabel;
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JLabel address1Label;
    public javax.swing.JLabel address2Label;
    public javax.swing.JLabel address3Label;
    public javax.swing.JLabel address4Label;
    public javax.swing.JLabel arriveDateLabel;
    public javax.swing.JLabel arriveNoteLabel;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JPanel billAddrInformationPanel;
    public javax.swing.JLabel cityIdLabel;
    /**
     * The name fields for city, country, department, employee, project, state, user and zone are
     * filled by lookup bindings from their ID fields. They are not bound to the record, so their
     * text is never saved.
     */
    public javax.swing.JTextField cityNameTextField;
    public javax.swing.JLabel countryIdLabel;
    public javax.swing.JTextField countryNameTextField;
    /**
     * The audit fields in the log panel are the create date and user, the last update date and
     * user, the record key and the time stamp. They are bound to the record but are not in
     * componentEditable.
     */
    public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JLabel driverId1Label;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JLabel etaDateLabel;
    public javax.swing.JLabel etdDateLabel;
    public javax.swing.JLabel faxLabel;
    /**
     * These four labels have no text and act as 23-pixel-wide spacers after the field columns of
     * the reference panel and the log panel.
     */
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JLabel pkgSizeLabel;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JLabel printFlgLabel;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JPanel referencePanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane remarkScrollPane1;
    public javax.swing.JLabel scanningLabel;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel stateIdLabel;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmountLabel;
    public javax.swing.JLabel totalChargeLabel;
    public javax.swing.JLabel totalGrossWtLabel;
    public javax.swing.JLabel totalNetWtLabel;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JLabel totalVolumnLabel;
    public javax.swing.JLabel totalVolumnLabel2;
    public javax.swing.JLabel totalWeightLabel2;
    public javax.swing.JLabel totalboxLabel;
    public javax.swing.JLabel truckIdLabel;
    public javax.swing.JPanel trucknotechgPanel;
    public javax.swing.JScrollPane trucknotechgScrollPane;
    public javax.swing.JPanel trucknotelinePanel;
    public javax.swing.JScrollPane trucknotelineeScrollPane;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel zoneIdLabel;
    public javax.swing.JTextField zoneNameTextField;
    // End of variables declaration//GEN-END:variables

    public TRUCKNOTEN() {
        // The no-argument constructor passes a null home variable to the main constructor.
        this(null);
    }

    /**
     * Construction order matters: preInit receives the home variable before the components are
     * built, and postInit runs after they exist.
     */
    public TRUCKNOTEN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Builds every component, wires the bindings and lays out the frame. The binding group is
     * bound only at the very end.
     */
    @SuppressWarnings({"unchecked", "Convert2Lambda"})
    private void initComponents() {
        // The group must exist before the first binding below, because every binding is added to
        // it and it is bound as the last step.
        bindingGroup = new BindingGroup();
        // componentEditable is a holder bean whose editable property is bound to the toolbar.
        componentEditable = new BooleanBean();
        // componentBindingSource is the single record every header field binds to. Each field
        // below reads from and writes back to one property of it.
        componentBindingSource = new Trucknotemas();
        // Every component is created before any of them is configured, so the bindings and layouts
        // below can refer to any component regardless of where it is set up.
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        trucknotemasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        driverId1Label = new JLabel();
        driverIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        accIdLabel = new JLabel();
        deptIdLabel = new JLabel();
        projIdLabel = new JLabel();
        attnToLabel = new JLabel();
        attnToTextField = new JTextField();
        driverIdLovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        projIdTextField = new JTextField();
        deptIdTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        accIdTextField = new JTextField();
        pkgSizeLabel = new JLabel();
        pkgSizeTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        projNameTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        accIdLovButton = new GeneralLovButton();
        driverNameTextField = new JTextField();
        accTypeLabel = new JLabel();
        truckIdLabel = new JLabel();
        truckIdTextField = new JTextField();
        truckNameTextField = new JTextField();
        truckIdLovButton = new GeneralLovButton();
        etaDateLabel = new JLabel();
        etaDateDatePicker = new JXDatePicker();
        etdDateLabel = new JLabel();
        etdDateDatePicker = new JXDatePicker();
        accTypeComboBox = new GeneralSystemConstantComboBox();
        arriveDateLabel = new JLabel();
        arriveDateDatePicker = new JXDatePicker();
        printFlgLabel = new JLabel();
        printFlgCheckBox = new JCheckBox();
        arriveNoteLabel = new JLabel();
        remarkScrollPane1 = new JScrollPane();
        arriveNoteTextArea = new JTextArea();
        totalAmountTextField = new JTextField();
        totalAmountLabel = new JLabel();
        totalChargeLabel = new JLabel();
        totalChargeTextField = new JTextField();
        totalboxLabel = new JLabel();
        totalboxTextField = new JTextField();
        totalQtyLabel = new JLabel();
        totalQtyTextField = new JTextField();
        totalWeightLabel2 = new JLabel();
        totalWeightTextField2 = new JTextField();
        totalVolumnLabel2 = new JLabel();
        totalVolumnTextField2 = new JTextField();
        nameTextField = new JTextField();
        billAddrInformationPanel = new JPanel();
        zoneIdLovButton = new GeneralLovButton();
        zoneNameTextField = new JTextField();
        zoneIdTextField = new JTextField();
        countryIdLovButton = new GeneralLovButton();
        cityIdLabel = new JLabel();
        addrNameTextField = new JTextField();
        addrNameLabel = new JLabel();
        stateIdTextField = new JTextField();
        countryNameTextField = new JTextField();
        countryIdTextField = new JTextField();
        stateIdLovButton = new GeneralLovButton();
        stateNameTextField = new JTextField();
        address1TextField = new JTextField();
        address1Label = new JLabel();
        address2Label = new JLabel();
        stateIdLabel = new JLabel();
        countryIdLabel = new JLabel();
        address2TextField = new JTextField();
        cityIdLovButton = new GeneralLovButton();
        cityIdTextField = new JTextField();
        phoneLabel = new JLabel();
        faxTextField = new JTextField();
        cityNameTextField = new JTextField();
        phoneTextField = new JTextField();
        postalcodeLabel = new JLabel();
        address3Label = new JLabel();
        postalcodeTextField = new JTextField();
        address3TextField = new JTextField();
        faxLabel = new JLabel();
        zoneIdLabel = new JLabel();
        address4TextField = new JTextField();
        address4Label = new JLabel();
        referencePanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        createDateDatePicker = new JXDatePicker();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        tabbedPane = new JTabbedPane();
        trucknotelinePanel = new JPanel();
        trucknotelineEpbTableToolBar = new EpbTableToolBar();
        trucknotelineeScrollPane = new JScrollPane();
        trucknotelineTable = new JTable();
        totalVolumnTextField = new JTextField();
        totalVolumnLabel = new JLabel();
        totalNetWtTextField = new JTextField();
        totalNetWtLabel = new JLabel();
        totalGrossWtTextField = new JTextField();
        totalGrossWtLabel = new JLabel();
        scanningTextField = new JTextField();
        scanningLabel = new JLabel();
        trucknotechgPanel = new JPanel();
        trucknotechgEpbTableToolBar = new EpbTableToolBar();
        trucknotechgScrollPane = new JScrollPane();
        trucknotechgTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing is not left to Swing. The close button only fires internalFrameClosing, which
        // hands the decision to the document module. Any real close has to come from that module.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // This plain title is shown only until postInit calls setApplicationTitle.
        setTitle("TRUCKNOTEN");
        setName("JInternalFrame"); // NOI18N
        // Of the seven listener callbacks, only internalFrameClosing does anything; the other six
        // are empty.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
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

        // The shared editable flag drives which toolbar buttons are available. Flipping
        // componentEditable.editable enables or disables them without touching the toolbar
        // directly.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar also tracks the document status flag, so its actions can follow the current
        // status of the bound record.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        // The split pane has no border and a 4-pixel divider, so the header and the tabs sit close
        // together.
        trucknotemasSplitPane.setBorder(null);
        // The divider sits 281 pixels down, so the header area starts short and scrolls.
        trucknotemasSplitPane.setDividerLocation(281);
        trucknotemasSplitPane.setDividerSize(4);
        trucknotemasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scrollbar is always shown, so the header width does not jump when content
        // height changes.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N

        // Each of the four header panels gets the same raised etched border, which separates them
        // inside the scrolling area.
        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Labels use bold 12-point SansSerif, since style 1 is Font.BOLD. Fields use the plain
        // style, 0, at the same size.
        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        // The fixed 120 by 23 sizes match the 120-pixel label columns and the 23-pixel rows used
        // by the GroupLayout below.
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id is display only. The binding is read-write, but the field cannot be
        // edited.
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

        // The status field is read-only, and the text it shows comes from the converter set on its
        // binding just below.
        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("docIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        // The raw status code is shown as display text looked up from system constants under this
        // table and column name pair. Changing either string changes which constant set is used.
        binding.setConverter(new SystemConstantConverter("INVTRNTMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        driverId1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        driverId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        driverId1Label.setText("Driver Id:");
        driverId1Label.setMaximumSize(new Dimension(120, 23));
        driverId1Label.setMinimumSize(new Dimension(120, 23));
        driverId1Label.setName("driverId1Label"); // NOI18N
        driverId1Label.setPreferredSize(new Dimension(120, 23));

        driverIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        driverIdTextField.setName("driverIdTextField"); // NOI18N
        driverIdTextField.setPreferredSize(new Dimension(150, 23));
        // No trigger is attached to driverId. Picking a driver changes only the two fields the LOV
        // button writes, and typing an ID fills nothing else.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${driverId}"), driverIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // The date picker's date property is bound read-write to docDate. Depending on the DOCDATE
        // setting, rollStateMachine may later make the picker not editable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        accIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        accIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accIdLabel.setText("Acc Id:");
        accIdLabel.setName("accIdLabel"); // NOI18N
        accIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        attnToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new Dimension(120, 23));
        attnToLabel.setMinimumSize(new Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new Dimension(120, 23));

        attnToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        attnToTextField.setName("attnToTextField"); // NOI18N
        attnToTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attnTo}"), attnToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Every LOV button in this method uses the same zoom.png icon, loaded as a classpath
        // resource from this package's resources folder.
        driverIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // DRIVERMAS names the list this button opens. postInit later limits the list to the home
        // charset, location and organisation.
        driverIdLovButton.setSpecifiedLovId("DRIVERMAS");
        // A driver pick fills the id at position 1 and the name at position 4. Both fields are
        // bound to the record, so the name is stored rather than looked up.
        driverIdLovButton.setTextFieldForValueAtPosition1(driverIdTextField);
        driverIdLovButton.setTextFieldForValueAtPosition4(driverNameTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        // The user ID is read-only and is not in componentEditable. A new header gets its user ID
        // from the home variable in doGetFactualNewEntityInstanceForDocumentHeaderModule.
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name field is derived, not stored. It is recomputed through a post-query lookup
        // whenever the user id text changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // The remark area asks for three rows of twenty columns and scrolls inside
        // remarkScrollPane.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies its background from ref4TextField, so it changes colour together
        // with that field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        projIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("campaignIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        // projId is stored on the record, while the project name beside it is only a lookup and is
        // not stored.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("campaignIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new Dimension(150, 23));
        // deptId can be typed, picked from the DEPT list, or filled by bringUpEmpInformation after
        // an employee is chosen. All three routes reach the record through this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee:");
        empIdLabel.setName("startDateLabel"); // NOI18N

        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("campaignIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        // setupTriggers attaches the employee trigger through findBinding on empIdTextField, so
        // the field's bindings must already be in bindingGroup when postInit runs.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        accIdTextField.setName("campaignIdTextField"); // NOI18N
        accIdTextField.setPreferredSize(new Dimension(150, 23));
        // setupTriggers attaches the account trigger through findBinding on accIdTextField. An
        // emptied ID clears the name. A valid ID fetches the name, and for customers and suppliers
        // the billing address as well, according to the account type.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accId}"), accIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pkgSizeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pkgSizeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pkgSizeLabel.setText("Pkg Size:");
        pkgSizeLabel.setMaximumSize(new Dimension(120, 23));
        pkgSizeLabel.setMinimumSize(new Dimension(120, 23));
        pkgSizeLabel.setName("campaignIdLabel"); // NOI18N
        pkgSizeLabel.setPreferredSize(new Dimension(120, 23));

        pkgSizeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        pkgSizeTextField.setName("campaignIdTextField"); // NOI18N
        pkgSizeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${pkgSize}"), pkgSizeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // Only position 1 is mapped for the project list, so the project name beside the field
        // comes from the lookup binding and not from the pick.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("campaignIdTextField"); // NOI18N
        projNameTextField.setPreferredSize(new Dimension(150, 23));

        // The project name follows projIdTextField through a lookup. A value picked through the
        // project list fills the id field, and this binding then refreshes the name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // The department name lookup adds orgId as an extra filter. The same department id can
        // then resolve differently per organisation.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // The converter calls this to refresh the extra where-clause pair. The home org id is
            // therefore read when the lookup runs, not fixed when the binding is built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // DEPT names the department list. A pick writes only the ID, and the department name then
        // follows through its lookup, which is limited to the home organisation.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // The employee name lookup is filtered by home org id in the same way as the department
        // lookup.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // EMP names the employee list. A pick writes only the ID, and the trigger on that field
        // then copies the employee's department.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        accIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // Position 1 receives the picked account id and position 4 its name. Both land in bound
        // fields and are written to the record.
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);
        accIdLovButton.setTextFieldForValueAtPosition4(nameTextField);
        // The account list id is not fixed. It follows the selected account type, so changing the
        // type changes which list the account button opens.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, accTypeComboBox, ELProperty.create("${selectedItem}"), accIdLovButton, BeanProperty.create("specifiedLovId"));
        bindingGroup.addBinding(binding);

        driverNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        driverNameTextField.setName("campaignIdTextField"); // NOI18N
        driverNameTextField.setPreferredSize(new Dimension(150, 23));
        // driverName is stored on the record and can also be typed by hand, since the field is
        // editable and belongs to componentEditable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${driverName}"), driverNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accTypeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        accTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accTypeLabel.setText("Acc Type:");
        accTypeLabel.setMaximumSize(new Dimension(120, 23));
        accTypeLabel.setMinimumSize(new Dimension(120, 23));
        accTypeLabel.setName("invmoveIdLabel"); // NOI18N
        accTypeLabel.setPreferredSize(new Dimension(120, 23));

        truckIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        truckIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        truckIdLabel.setText("Truck Id:");
        truckIdLabel.setName("vslIdLabel"); // NOI18N
        truckIdLabel.setPreferredSize(new Dimension(120, 23));

        truckIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        truckIdTextField.setName("campaignIdTextField"); // NOI18N
        truckIdTextField.setPreferredSize(new Dimension(150, 23));
        // truckIdTextField is the field that receives focus, with its text selected, at the end of
        // postSetParameters.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${truckId}"), truckIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        truckNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        truckNameTextField.setName("campaignIdTextField"); // NOI18N
        truckNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${truckName}"), truckNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        truckIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // TRUCKMAS names the truck list this button opens. Like the other header buttons, postInit
        // limits it to the home context.
        truckIdLovButton.setSpecifiedLovId("TRUCKMAS");
        truckIdLovButton.setTextFieldForValueAtPosition1(truckIdTextField);
        // The truck list fills the id and name the same way as the driver list. The name is a
        // stored record field.
        truckIdLovButton.setTextFieldForValueAtPosition4(truckNameTextField);

        etaDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        etaDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        etaDateLabel.setText("ETA:");
        etaDateLabel.setMaximumSize(new Dimension(120, 23));
        etaDateLabel.setMinimumSize(new Dimension(120, 23));
        etaDateLabel.setName("docDateLabel"); // NOI18N
        etaDateLabel.setPreferredSize(new Dimension(120, 23));

        etaDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        etaDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        etaDateDatePicker.setPreferredSize(new Dimension(150, 23));
        // eta and etd are separate record dates, and nothing in this class checks one against the
        // other.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${eta}"), etaDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        etdDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        etdDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        etdDateLabel.setText("ETD:");
        etdDateLabel.setMaximumSize(new Dimension(120, 23));
        etdDateLabel.setMinimumSize(new Dimension(120, 23));
        etdDateLabel.setName("docDateLabel"); // NOI18N
        etdDateLabel.setPreferredSize(new Dimension(120, 23));

        etdDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        etdDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        etdDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${etd}"), etdDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        accTypeComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The combo box is given table TRUCKNOTEMAS and column ACC_TYPE. Its selected item is both
        // the record's accType and, through the binding above, the list ID of the account button.
        // bringUpAccInformation compares its string form with "C", "S", "P", "T" and "W".
        accTypeComboBox.setSpecifiedColName("ACC_TYPE");
        accTypeComboBox.setSpecifiedTableName("TRUCKNOTEMAS");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accType}"), accTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        arriveDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        arriveDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        arriveDateLabel.setText("Arrive Date:");
        arriveDateLabel.setMaximumSize(new Dimension(120, 23));
        arriveDateLabel.setMinimumSize(new Dimension(120, 23));
        arriveDateLabel.setName("docDateLabel"); // NOI18N
        arriveDateLabel.setPreferredSize(new Dimension(120, 23));

        arriveDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        arriveDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        arriveDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${arriveDate}"), arriveDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        printFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        printFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        printFlgLabel.setText("Print Flg:");
        printFlgLabel.setName("permitNoLabel"); // NOI18N
        printFlgLabel.setPreferredSize(new Dimension(120, 23));

        // The print flag is kept as a yes/no value on the record and shown as a checkbox.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${printFlg}"), printFlgCheckBox, BeanProperty.create("selected"));
        // A null flag shows as unchecked instead of leaving the checkbox state undefined.
        binding.setSourceNullValue(false);
        // An unreadable source also shows as unchecked.
        binding.setSourceUnreadableValue(false);
        // Converts between the record's yes/no value and the checkbox boolean in both directions.
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        arriveNoteLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        arriveNoteLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        arriveNoteLabel.setText("Arrive Note:");
        arriveNoteLabel.setMaximumSize(new Dimension(120, 23));
        arriveNoteLabel.setMinimumSize(new Dimension(120, 23));
        arriveNoteLabel.setName("remarkLabel"); // NOI18N
        arriveNoteLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane1.setName("remarkScrollPane"); // NOI18N

        // The arrive note area is sized like the remark area, at three rows of twenty columns.
        arriveNoteTextArea.setColumns(20);
        arriveNoteTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        arriveNoteTextArea.setRows(3);
        arriveNoteTextArea.setName("remarkTextArea"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${arriveNote}"), arriveNoteTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The arrive note area copies its background from ref3TextField in the same way.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref3TextField, ELProperty.create("${background}"), arriveNoteTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane1.setViewportView(arriveNoteTextArea);

        totalAmountTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalAmountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmountTextField.setName("campaignIdTextField"); // NOI18N
        totalAmountTextField.setPreferredSize(new Dimension(150, 23));
        // totalAmount is a stored record field. Nothing in this class computes it, so it shows
        // whatever was loaded or typed.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalAmount}"), totalAmountTextField, BeanProperty.create("text"));
        // Total amount is formatted in the Amount format. The same converter parses the text back
        // into a number when the field is written.
        binding.setConverter(new NumberToStringConvertor(totalAmountTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        totalAmountLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAmountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmountLabel.setText("Total Amount:");
        totalAmountLabel.setMaximumSize(new Dimension(120, 23));
        totalAmountLabel.setMinimumSize(new Dimension(120, 23));
        totalAmountLabel.setName("campaignIdLabel"); // NOI18N
        totalAmountLabel.setPreferredSize(new Dimension(120, 23));

        totalChargeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalChargeLabel.setText("Total Charge:");
        totalChargeLabel.setMaximumSize(new Dimension(120, 23));
        totalChargeLabel.setMinimumSize(new Dimension(120, 23));
        totalChargeLabel.setName("campaignIdLabel"); // NOI18N
        totalChargeLabel.setPreferredSize(new Dimension(120, 23));

        totalChargeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalChargeTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalChargeTextField.setName("campaignIdTextField"); // NOI18N
        totalChargeTextField.setPreferredSize(new Dimension(150, 23));
        // totalCharge uses the Amount format like the total amount. Charge grid edits do not
        // recalculate it anywhere in this class.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalCharge}"), totalChargeTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalChargeTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        totalboxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalboxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalboxLabel.setText("Total Box:");
        totalboxLabel.setMaximumSize(new Dimension(120, 23));
        totalboxLabel.setMinimumSize(new Dimension(120, 23));
        totalboxLabel.setName("campaignIdLabel"); // NOI18N
        totalboxLabel.setPreferredSize(new Dimension(120, 23));

        totalboxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalboxTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalboxTextField.setName("campaignIdTextField"); // NOI18N
        totalboxTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalBox}"), totalboxTextField, BeanProperty.create("text"));
        // Total box uses the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(totalboxTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        totalQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");
        totalQtyLabel.setMaximumSize(new Dimension(120, 23));
        totalQtyLabel.setMinimumSize(new Dimension(120, 23));
        totalQtyLabel.setName("campaignIdLabel"); // NOI18N
        totalQtyLabel.setPreferredSize(new Dimension(120, 23));

        totalQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalQtyTextField.setName("campaignIdTextField"); // NOI18N
        totalQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalQty}"), totalQtyTextField, BeanProperty.create("text"));
        // Total quantity uses the Quantity format.
        binding.setConverter(new NumberToStringConvertor(totalQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        totalWeightLabel2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalWeightLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        totalWeightLabel2.setText("Total Weight:");
        totalWeightLabel2.setMaximumSize(new Dimension(120, 23));
        totalWeightLabel2.setMinimumSize(new Dimension(120, 23));
        totalWeightLabel2.setName("campaignIdLabel"); // NOI18N
        totalWeightLabel2.setPreferredSize(new Dimension(120, 23));

        totalWeightTextField2.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalWeightTextField2.setHorizontalAlignment(SwingConstants.TRAILING);
        totalWeightTextField2.setName("campaignIdTextField"); // NOI18N
        totalWeightTextField2.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalWeight}"), totalWeightTextField2, BeanProperty.create("text"));
        // Total weight uses the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(totalWeightTextField2, NumberToStringConvertor.SupportedFormat.LineNumber));
        // The header's total weight therefore uses a different format from the gross weight total
        // under the line grid, which uses the quantity format, so the two can show different
        // numbers of decimals.
        bindingGroup.addBinding(binding);

        totalVolumnLabel2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalVolumnLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        totalVolumnLabel2.setText("Total Volumn:");
        totalVolumnLabel2.setMaximumSize(new Dimension(120, 23));
        totalVolumnLabel2.setMinimumSize(new Dimension(120, 23));
        totalVolumnLabel2.setName("campaignIdLabel"); // NOI18N
        totalVolumnLabel2.setPreferredSize(new Dimension(120, 23));

        totalVolumnTextField2.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalVolumnTextField2.setHorizontalAlignment(SwingConstants.TRAILING);
        totalVolumnTextField2.setName("campaignIdTextField"); // NOI18N
        totalVolumnTextField2.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalVolumn}"), totalVolumnTextField2, BeanProperty.create("text"));
        // Total volume uses the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(totalVolumnTextField2, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        nameTextField.setName("attnToTextField"); // NOI18N
        nameTextField.setPreferredSize(new Dimension(150, 23));
        // nameTextField is bound to the record's accName. Both the account list pick, at position
        // 4, and bringUpAccInformation write into it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accName}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Lays out the basic information panel as two label-and-field columns side by side, with a
        // narrow column of LOV buttons between them. The arrive note and remark areas run across
        // the bottom.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // GroupLayout needs every component in both the horizontal and the vertical group. A
        // component added to only one of them makes the layout fail with an IllegalStateException
        // when the panel is laid out.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(totalWeightLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(totalWeightTextField2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(pkgSizeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(pkgSizeTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(accTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(accTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(etdDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(totalAmountLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(totalAmountTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(totalboxLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(totalboxTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(driverId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(driverIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(driverNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(truckIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(truckIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(truckNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)))
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(driverIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(totalVolumnLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(totalVolumnTextField2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(totalChargeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(totalChargeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(printFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(printFlgCheckBox)
                                    .addContainerGap())
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(etaDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(ComponentPlacement.RELATED)
                                                            .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                            .addContainerGap())
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(ComponentPlacement.RELATED)
                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addGap(82, 82, 82)
                                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                                        .addComponent(userNameTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                                                        .addComponent(empNameTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                                                        .addComponent(projNameTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                                                        .addComponent(deptNameTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                                                                    .addGap(2, 2, 2)
                                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                    .addContainerGap()))))
                                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addContainerGap()))
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(ComponentPlacement.RELATED)
                                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addContainerGap()))
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap()))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addContainerGap()))))))))
            .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(arriveNoteLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane1, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(124, 124, 124)
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(arriveDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(arriveDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows are 23 pixels high with 2-pixel gaps between them. Items on the same row share a
        // CENTER-aligned parallel group; for example, the first row holds the document ID and the
        // document date with their labels.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(truckIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(driverId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(accTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etdDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etaDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(totalAmountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmountTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(totalboxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalboxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(totalVolumnTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalVolumnLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(pkgSizeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pkgSizeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printFlgCheckBox)
                    .addComponent(printFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(arriveDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(arriveDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkScrollPane1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(arriveNoteLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The billing address panel holds the fields that bringUpAccInformation overwrites for
        // customer and supplier accounts.
        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // A null maximum size removes any fixed limit, so the panel falls back to its computed
        // maximum and can stretch with the layout.
        billAddrInformationPanel.setMaximumSize(null);
        billAddrInformationPanel.setName("billAddrInformationPanel"); // NOI18N

        zoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // ZONE names the zone list. A pick fills only the zone ID, and the zone name then follows
        // from the lookup binding below.
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new Dimension(150, 23));
        // The zone name is derived from the zone id through a lookup and is not stored.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, zoneIdTextField, ELProperty.create("${text}"), zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        zoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${zoneId}"), zoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // COUNTRY names the country list. countryIdTextField can also be written by the state and
        // city pickers, which return a country along with their own choice.
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        cityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N

        addrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${addrName}"), addrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        addrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        addrNameLabel.setText("Addr Name:");
        addrNameLabel.setName("custIdLabel"); // NOI18N

        stateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stateIdTextField.setName("deptIdTextField"); // NOI18N
        // stateIdTextField feeds three bindings: this one to the record, the state name lookup,
        // and the city button's filter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new Dimension(150, 23));
        // The country name follows the country id field through a lookup.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        countryIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // STATE names the state list. Picking a state can change the country field as well as the
        // state field.
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        // Picking a state also writes its country into countryIdTextField, which keeps the two ids
        // consistent.
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);
        // The state list is filtered by the country id currently typed. An empty country field
        // gives the list an empty filter value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), stateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new Dimension(150, 23));
        // The state name follows the state id field through a lookup.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        address1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address1TextField.setName("shipAddress1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new Dimension(120, 23));
        address1Label.setMinimumSize(new Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new Dimension(120, 23));

        address2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new Dimension(120, 23));
        address2Label.setMinimumSize(new Dimension(120, 23));
        address2Label.setName("shipAddress3Label"); // NOI18N
        address2Label.setPreferredSize(new Dimension(120, 23));

        stateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new Dimension(120, 23));
        stateIdLabel.setMinimumSize(new Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new Dimension(120, 23));

        countryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new Dimension(120, 23));
        countryIdLabel.setMinimumSize(new Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label"); // NOI18N
        countryIdLabel.setPreferredSize(new Dimension(120, 23));

        address2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address2TextField.setName("shipAddress3TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address2}"), address2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/trucknoten/ui/resources/zoom.png"))); // NOI18N
        // CITY names the city list. A city pick can overwrite the state and country fields.
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // A city pick writes back its state at position 2 and its country at position 3. A city
        // choice can therefore overwrite both fields above it.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
        // The city list is filtered by the current state id text, so the state should be chosen
        // first.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), cityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new Dimension(120, 23));
        phoneLabel.setMinimumSize(new Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new Dimension(120, 23));

        faxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new Dimension(150, 23));
        // Phone and fax, like the other address fields, are overwritten when bringUpAccInformation
        // loads a customer or supplier billing address.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fax}"), faxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new Dimension(150, 23));
        // The city name follows the city id field through a lookup.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        phoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        phoneTextField.setName("shipFaxTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${phone}"), phoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new Dimension(120, 23));

        address3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new Dimension(120, 23));
        address3Label.setMinimumSize(new Dimension(120, 23));
        address3Label.setName("shipCityIdLabel"); // NOI18N
        address3Label.setPreferredSize(new Dimension(120, 23));

        postalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postalcode}"), postalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address3TextField.setName("shipCityIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address3}"), address3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new Dimension(120, 23));
        faxLabel.setMinimumSize(new Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new Dimension(120, 23));

        zoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new Dimension(120, 23));

        address4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address4}"), address4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new Dimension(120, 23));
        address4Label.setMinimumSize(new Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel"); // NOI18N
        address4Label.setPreferredSize(new Dimension(120, 23));

        // The billing panel has these columns in order: six address labels, their fields, six more
        // labels, the ID and name pairs together with fax and postal code, and finally the four
        // LOV buttons.
        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(
            billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(phoneTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(address4TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(address3TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(address2TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(address1TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addComponent(faxTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        // Each row pairs a left address field with a right-hand item; for example, the address
        // name sits with the city, and address 4 with the postal code.
        billAddrInformationPanelLayout.setVerticalGroup(
            billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The reference panel arranges the four references in two rows of two.
        referencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        // ref1 to ref4 are plain record fields. ref3 and ref4 also pass their background colour to
        // the arrive note and remark areas, through bindings made earlier.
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
        ref2TextField.setMinimumSize(new Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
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
        ref3TextField.setMinimumSize(new Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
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
        ref4TextField.setMinimumSize(new Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel1.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new Dimension(120, 23));
        jLabel1.setMinimumSize(new Dimension(120, 23));
        jLabel1.setName("ref2Label"); // NOI18N
        jLabel1.setPreferredSize(new Dimension(120, 23));

        jLabel2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setMaximumSize(new Dimension(120, 23));
        jLabel2.setMinimumSize(new Dimension(120, 23));
        jLabel2.setName("ref2Label"); // NOI18N
        jLabel2.setPreferredSize(new Dimension(120, 23));

        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The log panel shows the record's audit values. None of its fields is in
        // componentEditable, and each is set not editable below.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // The audit dates and users are display only. They are bound for showing the values, not
        // for input.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), createDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), createUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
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
        recKeyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel3.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setMaximumSize(new Dimension(120, 23));
        jLabel3.setMinimumSize(new Dimension(120, 23));
        jLabel3.setName("ref2Label"); // NOI18N
        jLabel3.setPreferredSize(new Dimension(120, 23));

        jLabel4.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel4.setMaximumSize(new Dimension(120, 23));
        jLabel4.setMinimumSize(new Dimension(120, 23));
        jLabel4.setName("ref2Label"); // NOI18N
        jLabel4.setPreferredSize(new Dimension(120, 23));

        // The log panel uses the same columns as the reference panel: labels, stretchable fields
        // and a spacer label, then a second set of the same.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                    .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The lower panel stacks the four header panels top to bottom with 2-pixel gaps and
        // stretches each one to the full width. The 774 and 731 gaps only give the panel a
        // preferred size of at least that much.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 774, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 731, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // lowerPanel becomes the scroll pane's view, so the header panels scroll when they are
        // taller than the space above the divider.
        scrollPane.setViewportView(lowerPanel);

        // The scrollable header panel is the top half of the vertical split.
        trucknotemasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        trucknotelinePanel.setName("trucknotelinePanel"); // NOI18N
        trucknotelinePanel.setPreferredSize(new Dimension(761, 400));
        // With request-focus disabled, a mouse click on an empty area of the panel does not
        // request focus for the panel itself.
        trucknotelinePanel.setRequestFocusEnabled(false);

        // Both tables start with an empty model that has no columns and no rows.
        trucknotelineTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
        trucknotelineeScrollPane.setViewportView(trucknotelineTable);

        // The line totals are read-only and shown on a yellow background. They are not bound to
        // any record property here.
        totalVolumnTextField.setBackground(new Color(255, 255, 0));
        totalVolumnTextField.setEditable(false);
        totalVolumnTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalVolumnTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalVolumnLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalVolumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalVolumnLabel.setText("Volumn:");

        totalNetWtTextField.setBackground(new Color(255, 255, 0));
        totalNetWtTextField.setEditable(false);
        totalNetWtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalNetWtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalNetWtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalNetWtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalNetWtLabel.setText("Net WT:");

        totalGrossWtTextField.setBackground(new Color(255, 255, 0));
        totalGrossWtTextField.setEditable(false);
        totalGrossWtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalGrossWtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalGrossWtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalGrossWtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalGrossWtLabel.setText("Gross WT:");

        // The scanning field is editable and has a green background to set it apart from the
        // read-only totals.
        scanningTextField.setBackground(new Color(51, 255, 0));
        scanningTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Pressing Enter in the scanning field fires this listener and hands the scanned text on
        // for processing.
        scanningTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                scanningTextFieldActionPerformed(evt);
            }
        });

        scanningLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");

        // The line panel has the table toolbar on top and the grid in the middle. A bottom row
        // holds the scanning field on the left, with the three totals pushed to the right by a
        // stretchable gap.
        GroupLayout trucknotelinePanelLayout = new GroupLayout(trucknotelinePanel);
        trucknotelinePanel.setLayout(trucknotelinePanelLayout);
        trucknotelinePanelLayout.setHorizontalGroup(
            trucknotelinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(trucknotelinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(trucknotelinePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(trucknotelineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                    .addComponent(trucknotelineeScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                    .addGroup(Alignment.TRAILING, trucknotelinePanelLayout.createSequentialGroup()
                        .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(totalGrossWtLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(totalGrossWtTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(totalNetWtLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(totalNetWtTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(totalVolumnLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(totalVolumnTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
        );
        // Only the grid's scroll pane grows vertically; the toolbar and the bottom row keep their
        // preferred heights.
        trucknotelinePanelLayout.setVerticalGroup(
            trucknotelinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(trucknotelinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(trucknotelineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(trucknotelineeScrollPane, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(trucknotelinePanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(totalVolumnTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalVolumnLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetWtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetWtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalGrossWtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalGrossWtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(trucknotelinePanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );

        // The first tab, Line, holds the line grid. The Chg tab, added below, holds the charge
        // grid.
        tabbedPane.addTab("Line", trucknotelinePanel);

        // The charge table also starts with an empty model, with no columns and no rows.
        trucknotechgTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
        trucknotechgScrollPane.setViewportView(trucknotechgTable);

        // The charge panel has only its toolbar and grid, with no totals row and no scanning
        // field.
        GroupLayout trucknotechgPanelLayout = new GroupLayout(trucknotechgPanel);
        trucknotechgPanel.setLayout(trucknotechgPanelLayout);
        trucknotechgPanelLayout.setHorizontalGroup(
            trucknotechgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(trucknotechgEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addComponent(trucknotechgScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        trucknotechgPanelLayout.setVerticalGroup(
            trucknotechgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(trucknotechgPanelLayout.createSequentialGroup()
                .addComponent(trucknotechgEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(trucknotechgScrollPane, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Chg", trucknotechgPanel);

        // In a vertical split the right component is the bottom half, so the line and charge tabs
        // sit below the header.
        trucknotemasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu follows the same status flag as the navigation toolbar. Both must stay
        // bound to componentBindingSource.statusFlg so they agree.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        // The two menus appear in this order in the frame's menu bar, and customizeUI later shows
        // or hides their items.
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        // The content pane stacks the navigation toolbar above the split pane, and only the split
        // pane takes extra height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(trucknotemasSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(trucknotemasSplitPane, GroupLayout.DEFAULT_SIZE, 598, Short.MAX_VALUE))
        );

        // Every binding added above is inert until this call. It must stay the last step, after
        // all bindings are added, or the fields will not show or write back record values.
        bindingGroup.bind();
    }

    /**
     * Handler for the frame's closing event. It passes the request on so the module can decide
     * whether and how to leave the document.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // The close request goes through the document header module. This field must be assigned
        // before the user can close the frame, or closing throws a NullPointerException.
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Forwards the scanning field's action to doScanningTextFieldActionPerformed.
     */
    private void scanningTextFieldActionPerformed(ActionEvent evt) {
        // The event is not used, because the scan handler reads its input directly from
        // scanningTextField.
        doScanningTextFieldActionPerformed();
    }
}
