/*
 * Shows and edits one customer statement document: a Statmas header with a table of Statline
 * lines, inside an internal frame. The constructor runs preInit to fix the home context and the
 * accepted parameter keys, then initComponents to build the widgets and bind them to the shared
 * componentBindingSource, then postInit to register editable components, table renderers, triggers
 * and the header and line modules. setParameters comes after construction and loads or creates a
 * document through the header module, which calls back here to query lines, supply defaults and
 * build entities. Binding triggers refill related fields and recompute net and commission totals,
 * and doTransfer passes the saved header to a transfer dialog.
 */
package com.solrolin.app.custstatn.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.custstatn.internal.StatlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Statline;
import com.bririren.pst.entity.Statmas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Marking;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerMgr;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.maths.Calculator;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

/**
 * Customer Statement Application
 */
public class CUSTSTATN extends JInternalFrame implements EpbApplication {
    /**
     * Holds the caller's parameters. preInit seeds exactly the three PARAMETER_* keys with null,
     * and setParameters copies only keys already present here, so any other key a caller passes is
     * dropped. For example, a map with REC_KEY and FOO keeps REC_KEY and ignores FOO. Values stay
     * here between calls, so a later setParameters call that omits a key reuses the value from the
     * earlier call.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Home context read throughout the class: organisation, location, charset, user, app code,
     * employee and department. LOV buttons, table parameters, entity defaults, post-query where
     * clauses and amount rounding all use it. The field is final, so every converter and binding
     * that reads it keeps seeing the same object, even when overWriteApplicationHomeVariable or
     * rollStateMachine change its contents.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Renderer for the SRC_CODE_NAME column of the line table. postInit registers it, and cleanUp
     * closes it when the frame exits.
     */
    private final StatlineRenderingConvertor statlineRenderingConvertor = new StatlineRenderingConvertor();
    /**
     * Created in setupModules. postSetParameters, doTransfer and the close handler all call into
     * it, so none of them can work before postInit has built it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JTextField ccToTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField commRate2TextField;
    public javax.swing.JTextField commRate3TextField;
    public javax.swing.JTextField commRateTextField;
    /**
     * Editability switch for the header form. postInit adds the input components to it, the header
     * module receives it, and initComponents binds its editable value to the navigation toolbar.
     * Switching between view and edit therefore flips every registered component at once.
     */
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton crAccIdLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton crAccIdLovButton2;
    public com.solrolin.epblovext.ui.GeneralLovButton crAccIdLovButton3;
    public javax.swing.JTextField crAccIdTextField;
    public javax.swing.JTextField crAccIdTextField2;
    public javax.swing.JTextField crAccIdTextField3;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox crAccTypeComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox crAccTypeComboBox2;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox crAccTypeComboBox3;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custRefTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton customerAddrLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public com.solrolin.epblovext.ui.GeneralLovButton drAccIdLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton drAccIdLovButton2;
    public com.solrolin.epblovext.ui.GeneralLovButton drAccIdLovButton3;
    public javax.swing.JTextField drAccIdTextField;
    public javax.swing.JTextField drAccIdTextField2;
    public javax.swing.JTextField drAccIdTextField3;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox drAccTypeComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox drAccTypeComboBox2;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox drAccTypeComboBox3;
    public org.jdesktop.swingx.JXDatePicker dueDateDatePicker;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JSplitPane pklmasSplitPane;
    public javax.swing.JTextField postalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JTextArea remarkTextArea;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTable statlineTable;
    public com.solrolin.epblovext.ui.GeneralLovButton termIdLovButton;
    public javax.swing.JTextField termIdTextField;
    public javax.swing.JTextField totalComm2TextField;
    public javax.swing.JTextField totalComm3TextField;
    public javax.swing.JTextField totalCommTextField;
    public javax.swing.JTextField totalCrnTextField;
    public javax.swing.JTextField totalDrnTextField;
    public javax.swing.JTextField totalInvTextField;
    public javax.swing.JTextField totalNetTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton vslIdLovButton;
    public javax.swing.JTextField vslIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    /**
     * Collects every beans binding made in initComponents. bind() at the end of initComponents
     * activates them, and setupTriggers later finds bindings in it by component to attach
     * listeners.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    /**
     * Key for a BigDecimal record key. postSetParameters casts the value, so another type raises a
     * ClassCastException that the method catches and reports.
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Optional list of BigDecimal record keys handed to the header module for record navigation.
     * When it is absent or empty, a one-element list holding the REC_KEY value is used instead.
     */
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Boolean flag. True opens the loaded record in edit mode; false or missing opens it in view
     * mode.
     */
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Fallback texts for messages fetched by key through EpbCommonQueryUtility.getMessage. In this
     * class postSetParameters passes MSG_ID_6's text as the fallback for the synch notice, and
     * doTransfer passes its own literal fallbacks with the MSG_ID_7 and MSG_ID_8 keys.
     */
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
    public final static String MSG_ID_5 = "No such pluId:";
    public final static String MSG_ID_6 = "Synch failed";
    public final static String MSG_ID_7 = "Not define custId!";
    public final static String MSG_ID_8 = "Not define currId!";
    
    /**
     * Application code. preInit uses it as the home app code, and the message lookups and the
     * frame title draw on that home value.
     */
    public String getAppCode() {
        return "CUSTSTATN";
    }

    /**
     * Lets a host replace the home context after construction. The values are copied into this
     * frame's own ApplicationHomeVariable instead of replacing the reference, so the converters
     * and the currency combo binding that read it pick up the new contents.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Accepts only the keys preInit registered, then applies them through postSetParameters
     * straight away. Each call therefore reloads, re-opens or resets the document from the whole
     * current parameterMap, not only from the keys passed this time.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if(this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        
        postSetParameters();
    }

    /**
     * The frame itself is the view the shell embeds.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * This application hands no outputs back to its caller and returns null rather than an empty
     * map.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * First construction step, run before any component exists. With no supplied context it builds
     * one from the session-wide EpbSharedObjects values. With one, it copies the content and then
     * forces the home app code to CUSTSTATN, so message and setting lookups use this application.
     * Last, it seeds the three accepted parameter keys, which is what makes setParameters accept
     * them.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                // Arguments are the shared organisation, location, charset and user, plus this
                // application's code.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(),
                    getAppCode());
            } else {
                // Copying instead of keeping the caller's object means later changes in the
                // caller's context do not reach this frame, and the setHomeAppCode below does not
                // alter the caller's object.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            
            // These puts are the whitelist that setParameters checks. A key left out here can
            // never be set by a caller.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            // Failures are logged at the globally configured level and shown to the user rather
            // than thrown, so construction goes on to initComponents even if the context could not
            // be prepared. Every catch block in the class follows this pattern.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Third construction step, run after initComponents has created every field. It points each
     * LOV button at the home charset, location and organisation and registers the editable
     * components. It swaps the line table to an EpbTableModel with renderers and parameters, then
     * installs triggers, UI changes, modules, editors, stored UI properties, input verifiers and
     * the split pane style. Order matters: customizeUI reads the DOCDATE setting before
     * setupModules creates the header module whose rollStateMachine reads it.
     */
    private void postInit() {
        try {
           
            // Each LOV button gets the same three values. A button added to the form needs these
            // three calls as well, or its lookups are not given the home charset, location and
            // organisation.
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            crAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            crAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            crAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            drAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            drAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            drAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            crAccIdLovButton2.setCharset(applicationHomeVariable.getHomeCharset());
            crAccIdLovButton2.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            crAccIdLovButton2.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            drAccIdLovButton2.setCharset(applicationHomeVariable.getHomeCharset());
            drAccIdLovButton2.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            drAccIdLovButton2.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            crAccIdLovButton3.setCharset(applicationHomeVariable.getHomeCharset());
            crAccIdLovButton3.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            crAccIdLovButton3.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            drAccIdLovButton3.setCharset(applicationHomeVariable.getHomeCharset());
            drAccIdLovButton3.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            drAccIdLovButton3.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            customerAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            customerAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            customerAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Components listed here have their editability driven by componentEditable. Fields
            // left out, such as docIdTextField, userIdTextField, statusFlgTextField and
            // amtSpellTextField, keep the editable flag set in initComponents.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custRefTextField);
            // The total and rate fields are registered too, so in edit mode users can type totals
            // and rates directly, and those edits fire the recalculation triggers from
            // setupTriggers.
            componentEditable.addComponent(totalInvTextField);
            componentEditable.addComponent(totalCrnTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(totalDrnTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(termIdLovButton);
            componentEditable.addComponent(termIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(commRateTextField);
            componentEditable.addComponent(totalNetTextField);
            componentEditable.addComponent(totalCommTextField);
            componentEditable.addComponent(crAccIdLovButton);
            componentEditable.addComponent(crAccIdTextField);
            componentEditable.addComponent(crAccTypeComboBox);
            componentEditable.addComponent(drAccIdLovButton);
            componentEditable.addComponent(drAccIdTextField);
            componentEditable.addComponent(drAccTypeComboBox);
            componentEditable.addComponent(commRate2TextField);
            componentEditable.addComponent(totalComm2TextField);
            componentEditable.addComponent(commRate3TextField);
            componentEditable.addComponent(totalComm3TextField);
            componentEditable.addComponent(crAccIdLovButton2);
            componentEditable.addComponent(crAccIdTextField2);
            componentEditable.addComponent(crAccTypeComboBox2);
            componentEditable.addComponent(drAccIdLovButton2);
            componentEditable.addComponent(drAccIdTextField2);
            componentEditable.addComponent(drAccTypeComboBox2);
            componentEditable.addComponent(crAccIdLovButton3);
            componentEditable.addComponent(crAccIdTextField3);
            componentEditable.addComponent(crAccTypeComboBox3);
            componentEditable.addComponent(drAccIdLovButton3);
            componentEditable.addComponent(drAccIdTextField3);
            componentEditable.addComponent(drAccTypeComboBox3);
            componentEditable.addComponent(customerAddrLovButton);
            componentEditable.addComponent(dueDateDatePicker);
            
            // Replaces the empty DefaultTableModel set in initComponents. Every later cast of
            // statlineTable.getModel() to EpbTableModel depends on this step running first.
            EpbTableModel.intrudeTableWithOfflineDataModel(statlineTable);
            // One formatter of each kind is made here and shared among the columns registered
            // below.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            EpbTableModel statlineTableEpbTableModel = (EpbTableModel) statlineTable.getModel();
            // Renderers are keyed by column name. SRC_CODE_NAME is selected in the line query as
            // an alias of SRC_CODE, so the raw code stays in SRC_CODE while this column shows the
            // converted text.
            statlineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", statlineRenderingConvertor);
            // All key columns share the line-number formatter. CURR_AMOUNT uses the amount
            // formatter and ITEM_DATE the date formatter.
            statlineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("ARAP_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("CURR_AMOUNT", amountFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
            // Registers the home charset, org, location, app code and user id on the line model
            // before setupModules builds the cascading module on that model.
            registerParameters(statlineTableEpbTableModel);
            // The title reflects the home context. rollStateMachine calls the same method again
            // when a loaded document switches the location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Receives the bindingGroup that initComponents has just filled, so it works on the
            // bound components.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // setupTriggers must come after initComponents, because it looks bindings up in
            // bindingGroup by component and reads the entity and table model created there.
            setupTriggers();
            customizeUI();
            // setupModules receives componentBindingSource, componentEditable and bindingGroup
            // from initComponents. The header module it builds is what postSetParameters,
            // doTransfer and the close handler call.
            setupModules();
            setupEditors();
            // Stored UI properties for the home user are applied after customizeUI has adjusted
            // the menus and toolbar.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Verifiers are attached after the LOV buttons have been given their context above.
            setupInputVerifiers();                        
            EpbApplicationUtility.customizeSplitPane(pklmasSplitPane);            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns the accepted parameters into a state of the header module. With no REC_KEY it starts a
     * new document. Otherwise it asks the module to check and synch that key: on failure it shows
     * the MSG_ID_6 notice and also starts a new document; on success it opens the record in edit
     * or view mode according to EDITABLE. Focus then returns to the customer id field on every
     * path, including a caught failure.
     */
    private void postSetParameters() {
        try{
            
            // Example: REC_KEY 1001, EDITABLE true and no list give recKeyList [1001], a synch of
            // "1001" and then doEdit.
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // A missing EDITABLE counts as false, so the default is read-only viewing.
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : ((Boolean) parameterMap.get(PARAMETER_EDITABLE)).booleanValue();
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            // The module always receives a non-empty list. With no REC_KEY either, that list holds
            // a single null element.
            if(recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The list is filled before doNew or the synch, so navigation is set up from the
            // start.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // A new document ignores EDITABLE; doNew decides the state itself.
            if (recKey == null ) {
                onlineDocumentHeaderModule.doNew();
                return;
            }

            
            // The key goes in as its string form, so BigDecimal 1001 becomes "1001".
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            
            if(!synched){
                // Text and title come from the message store, looked up by home charset, home app
                // code, class simple name and the MSG_ID_6 key, with MSG_ID_6's text as the
                // fallback.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), CUSTSTATN.class.getSimpleName() , "MSG_ID_6", MSG_ID_6, null);
                
                
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                
                // After a failed synch the form is reset to a new document instead of showing
                // stale data.
                onlineDocumentHeaderModule.doNew();
                return;
            } else if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // This sits in finally, so the customer id field gets focus with its text selected
            // after the early returns and after a caught failure as well.
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
        
    }

    /**
     * Line-table module created in setupModules. The header module holds it as its only cascading
     * module, and it calls back into the doXxxForStatline methods.
     */
    private OnlineCascadingModule statlineOnlineCascadingModule;
    
    /**
     * Both function modules tie a menu to the header module, so setupModules creates them only
     * after the header module exists.
     */
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    /**
     * The single Statmas entity that every header field is bound to. initComponents creates it,
     * setupModules hands it to the header module, and the triggers, converters and doTransfer read
     * current values from it. Assigning a new instance to this field would leave the bindings and
     * the header module on the old one.
     */
    private Statmas componentBindingSource;
    /**
     * Cached value of the DOCDATE system setting. customizeUI reads it and defaults it to "N", and
     * rollStateMachine treats only "Y" as switching on the document date lock.
     */
    private String docdateSysSetting = "N";
    /**
     * Public components such as this one are created in initComponents. docIdTextField is also
     * read by rollStateMachine to decide the date lock.
     */
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar statlineEpbTableToolBar;
    
    /**
     * Chooses which menu entries and toolbar buttons are shown, then caches the DOCDATE setting.
     * It runs in postInit before setupModules, so the header module's state changes always see the
     * cached setting.
     */
    private void customizeUI(){
        try{
            //Function Menu
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            //General Function Menu
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(true);
            // The stock voucher item is hidden here, while the account voucher view, its separator
            // and the voucher preview stay visible.
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            
            //Position Record Navigation Toolbar
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            // Shows the first, last, next, previous and position controls, so users can step
            // through the records from REC_KEY_LIST.
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            // The setting is read without the home context. A null result, for example when
            // DOCDATE is not configured, becomes "N" on the next line, so the date lock stays off.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Builds the modules that drive the form. The cascading module owns the line table and its
     * toolbar under the STATLINE key and routes query, new-row, editable-column and column-change
     * callbacks to this class. The header module combines navigation, the entity, the editable
     * switch and the bindings, and calls back for a new entity, exit, line entities, state changes
     * and transfer. The two function modules come last because each needs the header module.
     */
    private void setupModules(){
        try{
            // Anonymous subclasses are how this class plugs its SQL, defaults and recalculation
            // into the generic line module. Each override only forwards to a private method, so
            // the logic stays in this class.
            statlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) statlineTable.getModel(), statlineEpbTableToolBar, applicationHomeVariable, "STATLINE"){
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    CUSTSTATN.this.doFactualQueryForStatline(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return CUSTSTATN.this.doGetFactualNewColumnToValueMappingForStatline(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return CUSTSTATN.this.doGetFactualEditableColumnsForStatline(referenceColumnToValueMapping);
                }
                
                // Receives the row index, column name, new value and the row's data.
                // doColumnUpdatedForStatline uses only the column name.
                public void columnUpdated(int row, String column, Object value, Map<String, Object> rowData) {
                    CUSTSTATN.this.doColumnUpdatedForStatline(row, column, value, rowData);
                }
            };
            
            // Gets the line module as its only cascading module, together with the entity,
            // editable switch and bindings made in initComponents and the home context.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{statlineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable){
                public Object getFactualNewEntityInstance() {
                    return CUSTSTATN.this.getFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                // Exit closes the rendering convertor and the line model before disposing the
                // frame. The close box leads here through doExit, so resources are released on
                // that path too.
                public void exitUI() {
                    CUSTSTATN.this.cleanUp();
                    CUSTSTATN.this.dispose();
                }
                
                // Tells the module that document lines are Statline entities;
                // getFactualDocumentLineItemEntityInstanceList must build instances of this same
                // class.
                public Class getFactualDocumentLineItemEntityClass() {
                    return Statline.class;
                }
                
                // Builds Statline instances from the rows now in the table, not from the database,
                // using the model's result-set metadata as the column list. Unsaved edits and new
                // rows with negative REC_KEY values are therefore included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) statlineTable.getModel();
                    ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Statline.class, resultSetMetaData, dataVector);
                    return entityInstanceList;
                }
                
                // Lets the base class change the state first, then adds two rules. The document
                // date lock applies when DOCDATE is "Y", the next state is EDITING and a document
                // id exists. If the entity carries a location id, that id becomes the home
                // location and the frame is retitled.
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State nextState) {
                    super.rollStateMachine(nextState);
                    // once a document number exists the document date is locked
                    if("Y".equals(CUSTSTATN.this.docdateSysSetting) &&
                            OnlineDocumentHeaderModule.State.EDITING.equals(nextState)){
                        // Example: DOCDATE "Y", state EDITING and docId "ST001" make the date
                        // picker non-editable, while a blank or all-space docId leaves it
                        // editable.
                        String docId = CUSTSTATN.this.docIdTextField.getText();
                        if(docId != null && docId.trim().length() > 0){
                            CUSTSTATN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // Only a non-null, non-empty location replaces the home one. A new entity gets
                    // its loc id from the home value in
                    // getFactualNewEntityInstanceForDocumentHeaderModule, so that case writes back
                    // the same value.
                    if(componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())){
                        CUSTSTATN.this.applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(CUSTSTATN.this, CUSTSTATN.this.applicationHomeVariable);
                    }
                }
                
                // Routes the module's transfer action to the outer doTransfer.
                public boolean doTransfer() {
                    // The outer method returns a primitive that is boxed here and unboxed on
                    // return; the result is never null.
                    Boolean transferRusult = CUSTSTATN.this.doTransfer();
                    return transferRusult;
                }
            };
            
            // The function menu and the general function menu each get their own module bound to
            // the same header module.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Registers the home context under fixed names on the given table model. Each value is read at
     * call time, so a later home location change made by rollStateMachine does not change the
     * LOC_ID already registered here.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Gives the COMM_FLG column a flag combo box editor built from the home context.
     */
    private void setupEditors(){
        try{
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            // Column names are matched as strings, so this must match the COMM_FLG column selected
            // by doFactualQueryForStatline.
            statlineEpbTableModel.registerEditorComponent("COMM_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));

        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Called from exitUI just before dispose. A failure here is reported but does not stop the
     * dispose that follows.
     */
    private void cleanUp(){
        try{
            // The renderer is closed before the model is cleaned; each step is in the same try, so
            // a failure in the first skips the second.
            statlineRenderingConvertor.close();
            ((EpbTableModel) statlineTable.getModel()).cleanUp();
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Loads the lines of one header. REC_KEY in the mapping must be a BigDecimal, or nothing is
     * queried and the table keeps its rows. The table is cleaned before the SQL is assembled, so a
     * null SQL leaves an emptied table. The statement selects the listed STATLINE columns where
     * MAS_REC_KEY equals the key, ordered by REC_KEY.
     */
    private void doFactualQueryForStatline(Map<String, Object> referenceColumnToValueMapping){
        try{
            // A null mapping, a missing key or a key of another type such as a String all give
            // null, and the method returns early.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(recKey == null){
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) statlineTable.getModel();
            // Old rows are cleared first so lines of the previous header never mix with the new
            // ones.
            epbTableModel.cleanUp();
            // Filter and order are parallel arrays: one filter column MAS_REC_KEY with operator
            // "=" and value recKey, and one ordering column REC_KEY with flag true. Positions must
            // line up, so adding a filter means extending all three filter arrays together.
            // COMM_FLG and CURR_AMOUNT are selected because the commission and total calculations
            // read them by name.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STATLINE", new String[]{"ITEM_DATE", "ITEM_REF", "DESCRIPTION", "CURR_AMOUNT", "SRC_CODE", "SRC_CODE AS SRC_CODE_NAME", "SRC_LOC_ID", "SRC_REC_KEY","SRC_DOC_ID", "ARAP_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY","COMM_FLG"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if(sql == null){
                return;
            }
            // The query result fills the model, which then reports finished work to the listener
            // from setupTriggers, and that listener recomputes the line total.
            epbTableModel.query(sql);
            
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Recomputes the three commission totals when a line's CURR_AMOUNT changes. Each total sums
     * only lines whose COMM_FLG is "Y", so the new amount only matters on such lines. Changes to
     * any other column do nothing here.
     */
    private void doColumnUpdatedForStatline(int row, String columnName, Object newColumnValue, Map<String, Object> rowData){
        try{
            if("CURR_AMOUNT".equals(columnName)){
                calculateTotalComm();
                calculateTotalComm2();
                calculateTotalComm3();   
            }
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * The same five columns are editable on every line whatever the reference mapping holds, so
     * key, source and document columns stay read-only. The empty array returned on failure makes
     * every column read-only.
     */
    private String[] doGetFactualEditableColumnsForStatline(Map<String, Object> referenceColumnToValueMapping){
        try{
            String[] basic = new String[]{"ITEM_DATE", "ITEM_REF", "DESCRIPTION", "COMM_FLG", "CURR_AMOUNT"};
            return basic;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    /**
     * Default values for a new line. MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY
     * from the reference mapping. A missing key there gives null for both, and a value of another
     * type throws a ClassCastException, which leads to the empty map on failure.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForStatline(Map<String, Object> referenceColumnToValueMapping){
        try{
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            
            // The temporary key is the current time in milliseconds made negative, for example
            // 1234 ms gives -1234, so it stays apart from any non-negative key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The next line number is derived from the LINE_NO column of the rows already in the
            // table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(statlineTable, "LINE_NO");
            
            // Measures, volume and net weight start at zero. COMM_FLG starts as 'Y', so a new line
            // counts toward every commission total as soon as it has an amount.
            BigDecimal measureH = new BigDecimal("0");
            BigDecimal measureL = new BigDecimal("0");
            BigDecimal measureW = new BigDecimal("0");
            BigDecimal volumn = new BigDecimal("0");
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("MEASURE_H", measureH);
            columnToValueMapping.put("MEASURE_L", measureL);
            columnToValueMapping.put("MEASURE_W", measureW);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("NET_WT", BigDecimal.ZERO);
            columnToValueMapping.put("COMM_FLG", new Character('Y'));
            
            return columnToValueMapping;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * Builds the blank Statmas used when a new document starts. It takes the home org, location,
     * user, employee and department, status 'A', the current date and the org's home currency,
     * sets every total and rate to zero, and sets credit type 'C' and debit type 'G' on all three
     * account pairs. Only the first pair gets default account ids, from the DEFCRACC and DEFDRACC
     * application settings.
     */
    private Object getFactualNewEntityInstanceForDocumentHeaderModule(){
        // Both settings are read with the full home context, so their values depend on org,
        // location and application.
        String defDrAacc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDRACC");
        String defCrAacc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFCRACC");
        Statmas statmas = new Statmas();
        statmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        statmas.setLocId(applicationHomeVariable.getHomeLocId());
        statmas.setStatusFlg(new Character('A'));
        statmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The document date is the creation instant; bringUpCustomerInformation later uses it for
        // the default manager and payment term.
        statmas.setDocDate(new Date(System.currentTimeMillis()));
        statmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        statmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        statmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        statmas.setTotalInv(BigDecimal.ZERO);
        statmas.setTotalComm(BigDecimal.ZERO);
        statmas.setTotalComm2(BigDecimal.ZERO);
        statmas.setTotalComm3(BigDecimal.ZERO);
        statmas.setTotalCrn(BigDecimal.ZERO);
        statmas.setCommRate(BigDecimal.ZERO);
        statmas.setCommRate2(BigDecimal.ZERO);
        statmas.setCommRate3(BigDecimal.ZERO);
        statmas.setTotalNet(BigDecimal.ZERO);
        statmas.setTotalDrn(BigDecimal.ZERO);
        // With credit type 'C' and debit type 'G', CrAccNameConverter resolves credit ids through
        // the Customer lookup and DrAccNameConverter resolves debit ids through the Accmas lookup.
        statmas.setCrAccType(new Character('C'));
        statmas.setDrAccType(new Character('G'));
        statmas.setCrAccType2(new Character('C'));
        statmas.setDrAccType2(new Character('G'));
        statmas.setCrAccType3(new Character('C'));
        statmas.setDrAccType3(new Character('G'));
        // A setting that is null, "Y" or "N" gives no default account; any other value, for
        // example "1100", is used as the account id itself.
        statmas.setCrAccId((defCrAacc != null && !"Y".equals(defCrAacc) && !"N".equals(defCrAacc)) ? defCrAacc  : null);
        statmas.setDrAccId((defDrAacc != null && !"Y".equals(defDrAacc) && !"N".equals(defDrAacc)) ? defDrAacc  : null);
        return statmas;
    }
    public javax.swing.JTextField drAccNameTextField;
    public javax.swing.JTextField drAccNameTextField2;
    public javax.swing.JTextField drAccNameTextField3;
  

    

    /**
     * Wires reactions to user edits. Each binding listener fires when its component's bound value
     * changes. The customer id refills customer data and related information, the employee id
     * refills the department, the marking refills the vessel, and the total and rate fields
     * recompute net or commission totals. The method also wraps the customer address LOV action,
     * recomputes the line total whenever the line data model finishes work, and clears account ids
     * when an account type changes.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(this.custIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                // validateFromResultList gates the refill, so an id that the customer LOV does not
                // accept leaves the other fields untouched.
                if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                    bringUpCustomerInformation();
                    // Runs after bringUpCustomerInformation, so the related-information lookup
                    // sees the customer id already in the field.
                    bringUpRelatedInformationForDocumentHead();
                }
            }
        });
        EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                // Validated against the employee LOV before the department is refilled.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }
            }
        });
        EpbApplicationUtility.findBinding(this.totalInvTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                // Triggers tied to totalInvTextField are switched off while the net is recomputed,
                // then switched back on with the mapping returned here, so writes made during the
                // recalculation do not fire this field's listeners again. calculateTotalNet
                // catches its own failures, so the turn-on call is always reached.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalInvTextField);
                calculateTotalNet();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // A change to the Drn total recomputes the net the same way as the invoice total.
        EpbApplicationUtility.findBinding(this.totalDrnTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalDrnTextField);
                calculateTotalNet();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // A change to the Crn total recomputes the net too, so the net follows every one of its
        // three inputs.
        EpbApplicationUtility.findBinding(this.totalCrnTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalCrnTextField);
                calculateTotalNet();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Each rate drives only its own total: commRate drives totalComm, commRate2 drives
        // totalComm2 and commRate3 drives totalComm3.
        EpbApplicationUtility.findBinding(this.commRateTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, commRateTextField);
                calculateTotalComm();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // A change of the net recomputes all three commission totals. The commission totals
        // themselves are computed from the line amounts, not from the net.
        EpbApplicationUtility.findBinding(this.totalNetTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalNetTextField);
                calculateTotalComm();
                calculateTotalComm2();
                calculateTotalComm3();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(this.commRate2TextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, commRate2TextField);
                calculateTotalComm2();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(this.commRate3TextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, commRate3TextField);
                calculateTotalComm3();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        //Fill the address fields from the selected customer address.
        final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
        // The button's first existing action listener is removed and then called first from the
        // new one, so the address fill below runs after that original handling has finished.
        // Indexing element 0 needs at least one listener to be registered on the button when this
        // runs.
        customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
        customerAddrLovButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                customerAddrLovButtonActionListener.actionPerformed(e);
                // A null vector means no record is selected, and the address fields are left as
                // they are.
                Vector v = customerAddrLovButton.getLov().getSelectedRecordVector();
                if (v == null) {
                    return;
                }
                // The last column of the selected record is parsed as the CustomerAddr rec key. A
                // value such as "42" gives BigDecimal 42; a value that is not numeric throws.
                BigDecimal recKey = new BigDecimal((String)v.get(v.size() - 1));
                CustomerAddr addr = (CustomerAddr) EpbApplicationUtility.findEntityBeanWithRecKey(CustomerAddr.class, recKey);
                // Fills the same address fields that bringUpCustomerInformation fills from the
                // billing address, plus attnTo taken from this address row.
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
                attnToTextField.setText(addr.getAttnTo());
            }
        });
        
        final EpbTableModel epbTableModel = (EpbTableModel) this.statlineTable.getModel();
        final DataModel dataModel = epbTableModel.getDataModel();
        // Each time the line data model reports finished work, the line total field is recomputed,
        // so the displayed sum follows whatever changes the model performs.
        dataModel.addDataModelListener(new DataModelAdapter(){
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });
        
        EpbApplicationUtility.findBinding(this.markingTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                // Only a marking that the marking LOV accepts leads to the vessel lookup.
                if (markingLovButton.getLov().validateFromResultList(markingTextField.getText())) {
                    bringUpVesselInformation();
                }
            }
        });
        
        // Clear the account fields when the selected account type differs from the one in the entity.
        this.crAccTypeComboBox.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                // Swing sends a DESELECTED event for the old item and a SELECTED event for the new
                // one; only the SELECTED event is handled, so each change is processed once.
                if (e.getStateChange() != ItemEvent.SELECTED){
                    return;
                }
                // The new item comes from the event itself, not from the combo.
                Object selectedAccType = ((Object) e.getItem());
                Object accTypeInEntity = componentBindingSource.getCrAccType();
                // Types are compared by their string form, so a Character 'C' and a String "C"
                // match. Example: entity type 'C' with selection "C" keeps the account id, while
                // selection "G" clears it. Both null also counts as unchanged.
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                // Only the id field is cleared for credit types; the debit listeners below clear
                // the name field as well.
                crAccIdTextField.setText("");
            }
        });

        this.crAccTypeComboBox2.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED){
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This compares against the entity's second credit type.
                Object accTypeInEntity = componentBindingSource.getCrAccType2();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                // Like the first credit pair, a changed type clears only the id field.
                crAccIdTextField2.setText("");
            }
        });

        this.crAccTypeComboBox3.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED){
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This compares against the entity's third credit type.
                Object accTypeInEntity = componentBindingSource.getCrAccType3();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                // Third credit pair, same rule as the first two.
                crAccIdTextField3.setText("");
            }
        });

        // Debit version of the same rule; a changed type clears both the account id and the shown
        // account name.
        this.drAccTypeComboBox.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // Compared against the entity's first debit type.
                Object accTypeInEntity = componentBindingSource.getDrAccType();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                drAccIdTextField.setText("");
                drAccNameTextField.setText("");
            }
        });

        this.drAccTypeComboBox2.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This compares against the entity's second debit type.
                Object accTypeInEntity = componentBindingSource.getDrAccType2();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                // Both fields of the second debit pair are cleared.
                drAccIdTextField2.setText("");
                drAccNameTextField2.setText("");
            }
        });

        this.drAccTypeComboBox3.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This compares against the entity's third debit type.
                Object accTypeInEntity = componentBindingSource.getDrAccType3();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                // Both fields of the third debit pair are cleared.
                drAccIdTextField3.setText("");
                drAccNameTextField3.setText("");
            }
        });
    }

    /**
     * Attaches list validation to id fields, each tied to the LOV button that supplies its allowed
     * values. All six account id fields are paired with their own buttons, whose LOV id follows
     * the selected account type, so each field is checked against the list for its current type.
     */
    private void setupInputVerifiers() {
        // Customer, department, employee, project and vessel ids are validated against their own
        // LOV buttons.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.custIdTextField, this.custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.vslIdTextField, this.vslIdLovButton);
        
        // The marking and payment term fields get the same validation.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.markingTextField, this.markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.termIdTextField, this.termIdLovButton);
        
        // Address codes are validated against the city, state, country and zone buttons; the city
        // and state lists are filtered through their specifiedParaId bindings.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.cityIdTextField, this.cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.stateIdTextField, this.stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.countryIdTextField, this.countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.zoneIdTextField, this.zoneIdLovButton);
        
        // Every account id field is checked against its matching button, for all three pairs.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.crAccIdTextField, this.crAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.drAccIdTextField, this.drAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.crAccIdTextField2, this.crAccIdLovButton2);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.drAccIdTextField3, this.drAccIdLovButton3);

        EpbFunctionProvider.provideValidateFromListFunctionFor(this.drAccIdTextField2, this.drAccIdLovButton2);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.crAccIdTextField3, this.crAccIdLovButton3);
    }

    /**
     * Fills the vessel id from the Marking row that matches the marking code and home org.
     * Triggers tied to markingTextField are switched off during the work and restored in finally,
     * even after an early return. An empty marking or no matching row changes nothing.
     */
    private void bringUpVesselInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, this.markingTextField);
            final String markingId = markingTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            if (markingId == null || markingId.length() == 0) {
                return;
            }
            // Parameters bind in order to the two placeholders: the marking code first, then the
            // org id.
            Marking marking = (Marking) EpbApplicationUtility.getSingleEntityBeanResult(Marking.class, 
            "SELECT * FROM MARKING WHERE MARKING = ? AND ORG_ID = ? ", 
            Arrays.asList(new Object[]{markingId, orgId}));
            if (marking == null){
                return;
            }
            // Writing vslIdTextField also updates its vessel name through the READ binding with
            // the Vessel_Name converter.
            this.vslIdTextField.setText(marking.getVslId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null){
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        } 
            
    }
    
    /**
     * Fills the department from the EpEmp row that matches the employee id and home org. Triggers
     * tied to empIdTextField are suspended during the lookup and restored in finally. An empty id
     * or a missing employee leaves the department as it is.
     */
    private void bringUpEmpInformation(){
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, this.empIdTextField);
            final String empId = empIdTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            // Parameters go in placeholder order: employee id, then org id.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // A null or empty department on the employee keeps the current department.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
                this.deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    /**
     * Read-only sum of all line amounts, written only by calculateTotals.
     */
    public JTextField totalCurrAmtTextField;

    /**
     * Refills the header from a customer in this order: name; employee and department from the
     * default customer manager, or from the home user when there is none; attention person;
     * payment term as of the document date; every billing address field; and the state and city
     * LOV filters. Triggers tied to custIdTextField are suspended throughout and restored in
     * finally. An empty id or an unknown customer changes nothing.
     */
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custIdTextField);
            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Customer
            if (custId == null || custId.length() == 0) {
                // An empty customer id returns before any lookup; finally still restores the
                // triggers.
                return;
            }
            // Parameters go in placeholder order: customer id, then org id.
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                return;
            }
            nameTextField.setText(customer.getName());
            // Customer Manager
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, componentBindingSource.getDocDate());
            if (customerMgr != null) {
                empIdTextField.setText(customerMgr.getEmpId());
                // Here the org id comes first to match the ORG_ID then EMP_ID placeholders, the
                // reverse order of bringUpEmpInformation's query.
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{orgId, customerMgr.getEmpId()}));
                if (epEmp != null) {
                    // Unlike bringUpEmpInformation, the department is written even when the
                    // employee's department is null or empty.
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                // Without a default manager, the employee and department fall back to the home
                // values of the logged-in user.
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            // Contact Person
            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));
            // Terms of Payment
            Date docDate = componentBindingSource.getDocDate();
            // The payment term also depends on the document date, so a date change made before
            // choosing the customer affects which term is returned.
            termIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate));
            // Address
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
            // The state LOV is filtered by the billing country and the city LOV by the billing
            // state, matching the initComponents bindings that do the same when those fields are
            // edited.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Does nothing for a null or empty customer id. Otherwise it asks the utility for related
     * information for this header, passing the home context, the entity and this frame.
     */
    private void bringUpRelatedInformationForDocumentHead() {
        if (custIdTextField.getText() == null || custIdTextField.getText().equals("")) {
            return;
        }
        // Pop-up Wizard if necessary
        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, CUSTSTATN.this);
    }

    /**
     * Net equals the invoice total plus the Drn total minus the Crn total, rounded with the org's
     * home rounding and shown in the shared amount format. The field is cleared first, so if any
     * of the three fields cannot be parsed, for example when one is empty, the net stays blank.
     * Example: "1,000.00", "200.00" and "50.00" give 1150.00 before rounding and formatting.
     */
    private void calculateTotalNet() {
        try {
            totalNetTextField.setText(null);

            BigDecimal totaoInv = null;
            BigDecimal totalDrn = null;
            BigDecimal totalCrn = null;
            try {
                // Commas are removed because the fields show formatted amounts, so "1,000.00"
                // parses as 1000.00. Only commas are removed; any other character makes parsing
                // fail.
                totaoInv = new BigDecimal(totalInvTextField.getText().replaceAll(",", ""));
                totalDrn = new BigDecimal(totalDrnTextField.getText().replaceAll(",", ""));
                totalCrn = new BigDecimal(totalCrnTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                // A parse failure is printed to standard output rather than shown to the user, and
                // the method returns with the net left blank.
                System.out.println("calculateTotalNet: " + throwable);
                return;
            }
            BigDecimal tempTotalNet = totaoInv.add(totalDrn);
            BigDecimal tempTotalNet2 = tempTotalNet.subtract(totalCrn);
            
           // The rounding is looked up by the home organisation, then the shared amount format
           // produces the text written back.
           BigDecimal homeAmt  = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), tempTotalNet2);
           String totalNetString = EpbSharedObjects.getAmountFormat().format(homeAmt);
            totalNetTextField.setText(totalNetString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The first commission equals the sum of CURR_AMOUNT over lines whose COMM_FLG is "Y", times
     * commRate divided by 100, rounded with home rounding. A null flag counts as "N" and a null
     * amount as zero. Example: lines of 100 (Y), 250 (Y) and 400 (N) with rate "5" give 350 ×
     * 0.050000000 = 17.5 before rounding.
     */
    private void calculateTotalComm() {
        try {
            totalCommTextField.setText(null);

            BigDecimal totalCurrAmount = BigDecimal.ZERO;
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            // The model's current rows are read, so unsaved edits and new lines are included.
            for (int i = 0; i < statlineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = statlineEpbTableModel.getColumnToValueMapping(i);
                String commFlg = columnToValueMapping.get("COMM_FLG") == null ? "N" : columnToValueMapping.get("COMM_FLG").toString();
                // An amount that is not a number after comma removal throws out of the loop; the
                // outer catch reports it, and the field stays blank since it was cleared above.
                BigDecimal currAmount = columnToValueMapping.get("CURR_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", ""));
                if (commFlg.equals("Y")) {
                    totalCurrAmount = totalCurrAmount.add(currAmount);
                }
            }
            // An unparsable rate, such as an empty field, is printed to standard output and leaves
            // the total blank.
            BigDecimal commRate = null;
            try {
                commRate = new BigDecimal(commRateTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateTotalComm: " + throwable);
                return;
            }

            // The rate is divided by 100 to nine decimal places with ROUND_DOWN, so
            // "12.3456789012" becomes 0.123456789 before multiplying.
            BigDecimal totalComm = totalCurrAmount.multiply(commRate.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN));


            // Home rounding is applied only to the final product, not to each line.
            BigDecimal totalCommRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalComm);
            String totalCommString = EpbSharedObjects.getAmountFormat().format(totalCommRound);
            totalCommTextField.setText(totalCommString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same computation as calculateTotalComm, but it reads commRate2TextField and writes
     * totalComm2TextField. The flagged line sum is recomputed here rather than shared.
     */
    private void calculateTotalComm2() {
        try {
            totalComm2TextField.setText(null);

            BigDecimal totalCurrAmount = BigDecimal.ZERO;
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            for (int i = 0; i < statlineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = statlineEpbTableModel.getColumnToValueMapping(i);
                String commFlg = columnToValueMapping.get("COMM_FLG") == null ? "N" : columnToValueMapping.get("COMM_FLG").toString();
                BigDecimal currAmount = columnToValueMapping.get("CURR_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", ""));
                if (commFlg.equals("Y")) {
                    totalCurrAmount = totalCurrAmount.add(currAmount);
                }
            }
            BigDecimal commRate = null;
            try {
                // Only the rate source differs from the first commission; the flag filter and the
                // divisor of 100 are the same.
                commRate = new BigDecimal(commRate2TextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateTotalComm: " + throwable);
                return;
            }

            BigDecimal totalComm = totalCurrAmount.multiply(commRate.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN));


            BigDecimal totalCommRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalComm);
            String totalCommString = EpbSharedObjects.getAmountFormat().format(totalCommRound);
            totalComm2TextField.setText(totalCommString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same computation again for the third rate, reading commRate3TextField and writing
     * totalComm3TextField.
     */
    private void calculateTotalComm3() {
        try {
            totalComm3TextField.setText(null);

            BigDecimal totalCurrAmount = BigDecimal.ZERO;
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            for (int i = 0; i < statlineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = statlineEpbTableModel.getColumnToValueMapping(i);
                String commFlg = columnToValueMapping.get("COMM_FLG") == null ? "N" : columnToValueMapping.get("COMM_FLG").toString();
                BigDecimal currAmount = columnToValueMapping.get("CURR_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", ""));
                if (commFlg.equals("Y")) {
                    totalCurrAmount = totalCurrAmount.add(currAmount);
                }
            }
            BigDecimal commRate = null;
            try {
                // A blank third rate leaves totalComm3TextField empty, while the other two totals
                // are unaffected.
                commRate = new BigDecimal(commRate3TextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateTotalComm: " + throwable);
                return;
            }

            BigDecimal totalComm = totalCurrAmount.multiply(commRate.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN));


            BigDecimal totalCommRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalComm);
            String totalCommString = EpbSharedObjects.getAmountFormat().format(totalCommRound);
            totalComm3TextField.setText(totalCommString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums CURR_AMOUNT over every line regardless of COMM_FLG and shows it without home rounding.
     * Only values that are BigDecimal instances count; anything else, including null or a String,
     * adds zero. Example: 100, 250.50 and null give 350.50.
     */
    private void calculateTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) statlineTable.getModel();
            BigDecimal totalCurrAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A BigDecimal is turned into text and parsed again after comma removal; for a
                // BigDecimal this gives the same value back.
                BigDecimal lineTotalCurrAmt = columnToValueMapping.get("CURR_AMOUNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(lineTotalCurrAmt);
            }
            // The shared amount format is applied directly, without the org rounding that the
            // header totals use.
            totalCurrAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCurrAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs only in EDITING state. A modified document is saved first, and a failed save stops the
     * transfer. A customer and a currency must be set, with a message otherwise.
     * CUSTSTATTransferDialog then receives the entity under the key STATMAS. If it is not
     * cancelled, the header module is refreshed, the document is flagged modified and true is
     * returned. Every other path, including a caught failure, returns false.
     */
    private boolean doTransfer() {
        try {
            // In any state other than EDITING the method returns false without a message.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            } else {
                if (onlineDocumentHeaderModule.isDocumentModified()) {
                    // Saving first means the dialog sees stored values for a document that had
                    // unsaved edits.
                    if (!onlineDocumentHeaderModule.doSave()) {
                        return false;
                    }
                }
            }
            // A null or empty customer id shows the message stored under MSG_ID_7.
            if (custIdTextField.getText() == null || "".equals(custIdTextField.getText())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), CUSTSTATN.class.getSimpleName(), "MSG_ID_7", "Not define custId!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            // The combo's selection is checked rather than the entity's currId, and an empty
            // selection counts as missing.
            if ( currIdComboBox.getSelectedItem() == null || "".equals(currIdComboBox.getSelectedItem().toString())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), CUSTSTATN.class.getSimpleName(), "MSG_ID_8", "Not define currId!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            Map<String, Object> parametersMap = new HashMap();
            // The map holds the same Statmas instance the form is bound to.
            parametersMap.put("STATMAS", componentBindingSource);
            CUSTSTATTransferDialog dialog = new CUSTSTATTransferDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // The cancelled flag is read after setVisible(true) returns.
            if (dialog.isCancelled()) {
                return false;
            }
            // After the dialog the header is refreshed and flagged modified, so the module treats
            // the document as having unsaved changes.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }


    /**
     * Converter that shows the name for the first debit account id. It owns four lookup
     * converters, for Accmas, Customer, Supplier and EpEmp, and on each conversion picks one by
     * the entity's drAccType: 'G' goes to Accmas, 'C' to Customer, 'S' to Supplier and 'E' to
     * EpEmp. Any other type, or null, gives a null name.
     */
    private final class DrAccNameConverter extends PostQueryConverter {

        /**
         * Each lookup converter limits its query to the home organisation. The org id is read each
         * time the where clause is refreshed, not captured when the converter is built.
         */
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        /**
         * The employee lookup also requires statusFlg 'A', so only employees with that status
         * resolve to a name.
         */
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId", "statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId(),
                            new Character('A')});
            }
        };

        @Override
        public String convertForward(String sourceValue) {
            try {
                // The type is read from the entity at conversion time, so once the user switches
                // type, the name follows the new lookup the next time the id text is converted.
                Character drAccType = componentBindingSource.getDrAccType();
                if (new Character('G').equals(drAccType)) {
                    return accmasNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('C').equals(drAccType)) {
                    return customerNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('S').equals(drAccType)) {
                    return supplierNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('E').equals(drAccType)) {
                    return empNamePostQueryConverter.convertForward(sourceValue);
                }
                // A null result is also returned for an empty or unknown type, so the name field
                // shows nothing then.
                return null;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null;
            }
        }

        /**
         * The three nulls mean this wrapper has no lookup of its own; convertForward only
         * delegates.
         */
        public DrAccNameConverter() {
            super(null, null, null);
        }
    }
    /**
     * Same routing as DrAccNameConverter, keyed on drAccType2 for the second debit account.
     */
    private final class DrAccNameConverter2 extends PostQueryConverter {

        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId", "statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId(),
                            new Character('A')});
            }
        };

        @Override
        public String convertForward(String sourceValue) {
            try {
                // Reads the second debit type, so this converter only ever serves
                // drAccNameTextField2.
                Character drAccType2 = componentBindingSource.getDrAccType2();
                if (new Character('G').equals(drAccType2)) {
                    return accmasNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('C').equals(drAccType2)) {
                    return customerNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('S').equals(drAccType2)) {
                    return supplierNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('E').equals(drAccType2)) {
                    return empNamePostQueryConverter.convertForward(sourceValue);
                }
                return null;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null;
            }
        }

        public DrAccNameConverter2() {
            super(null, null, null);
        }
    }

    /**
     * Credit counterpart of the routing converters, keyed on crAccType for the first credit
     * account. A new document sets that type to 'C', so a fresh credit id resolves through the
     * Customer lookup.
     */
    private final class CrAccNameConverter
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                // The literal 'A' is autoboxed to a Character, the same value that the debit
                // converters build with new Character('A').
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                // The credit type is read live from the entity, as in the debit converters.
                Character crAccType = componentBindingSource.getCrAccType();

                //routing
                if (new Character('G').equals(crAccType)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(crAccType)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(crAccType)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(crAccType)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public CrAccNameConverter() {
            super(null, null, null);
        }
    }

    /**
     * Routing converter keyed on crAccType2 for the second credit account.
     */
    private final class CrAccNameConverter2
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                Character crAccType2 = componentBindingSource.getCrAccType2();

                //routing
                if (new Character('G').equals(crAccType2)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(crAccType2)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(crAccType2)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(crAccType2)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public CrAccNameConverter2() {
            super(null, null, null);
        }
    }

    /**
     * Routing converter keyed on drAccType3 for the third debit account.
     */
    private final class DrAccNameConverter3
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                Character drAccType3 = componentBindingSource.getDrAccType3();

                //routing
                if (new Character('G').equals(drAccType3)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(drAccType3)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(drAccType3)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(drAccType3)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public DrAccNameConverter3() {
            super(null, null, null);
        }
    }

    /**
     * Routing converter keyed on crAccType3 for the third credit account.
     */
    private final class CrAccNameConverter3
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                Character crAccType3 = componentBindingSource.getCrAccType3();

                //routing
                if (new Character('G').equals(crAccType3)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(crAccType3)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(crAccType3)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(crAccType3)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public CrAccNameConverter3() {
            super(null, null, null);
        }
    }
    /**
     * These converters are instance fields whose initializers run before the constructor body, so
     * they already exist when initComponents attaches them to the account name bindings.
     */
    private final DrAccNameConverter drAccNameConverter = new DrAccNameConverter();
    private final CrAccNameConverter crAccNameConverter = new CrAccNameConverter();
    private final DrAccNameConverter2 drAccNameConverter2 = new DrAccNameConverter2();
    private final CrAccNameConverter2 crAccNameConverter2 = new CrAccNameConverter2();
    private final DrAccNameConverter3 drAccNameConverter3 = new DrAccNameConverter3();
    private final CrAccNameConverter3 crAccNameConverter3 = new CrAccNameConverter3();
    /**
     * Labels, panels and display-only fields created and laid out in initComponents.
     */
    public JLabel activeFaxLabel;
    public JTextField activeFaxTextField;
    public JLabel addrNameLabel;
    public JLabel address1Label;
    public JLabel address2Label;
    public JLabel address3Label;
    public JLabel address4Label;
    public JLabel amtSpellLabel;
    public JTextField amtSpellTextField;
    public JLabel attnToLabel;
    public JPanel basicInformationPanel;
    public JPanel billAddrInformationPanel;
    public JLabel ccToLabel;
    public JLabel cityIdLabel;
    public JTextField cityNameTextField;
    public JLabel commRate2Label;
    public JLabel commRate3Label;
    public JLabel commRateLabel;
    public JLabel countryIdLabel;
    public JTextField countryNameTextField;
    public JLabel crAccIdLabel;
    public JLabel crAccIdLabel2;
    public JLabel crAccIdLabel3;
    public JTextField crAccNameTextField;
    public JTextField crAccNameTextField2;
    public JTextField crAccNameTextField3;
    public JLabel crAccTypeLabel;
    public JLabel crAccTypeLabel2;
    public JLabel crAccTypeLabel3;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel currIdLabel;
    public JLabel custIdLabel;
    public JLabel custRefLabel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel drAccIdLabel;
    public JLabel drAccIdLabel2;
    public JLabel drAccIdLabel3;
    public JLabel drAccTypeLabel;
    public JLabel drAccTypeLabel2;
    public JLabel drAccTypeLabel3;
    public JLabel dueDateLabe;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JLabel faxLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JLabel markingLabel;
    public JTextField markingNameTextField;
    public JMenuBar menuBar;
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
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel stateIdLabel;
    public JTextField stateNameTextField;
    public JPanel statlinePanel;
    public JScrollPane statlineScrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTabbedPane tabbedPane;
    public JLabel termIdLabel;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalComm2Label;
    public JLabel totalComm3Label;
    public JLabel totalCommLabel;
    public JLabel totalCrnLabel;
    public JLabel totalCurrAmtLabel;
    public JLabel totalDrnLabel;
    public JLabel totalInvLabel;
    public JLabel totalNetLabel;
    public JPanel totaoInformationPanel;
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
     * Without a supplied context, preInit builds one from the shared session values.
     */
    public CUSTSTATN() {
        this(null);
    }

    /**
     * Construction order is fixed. preInit comes before initComponents because components built
     * there, such as the status converter and the currency binding, read applicationHomeVariable.
     * postInit comes after because it configures the components that initComponents creates.
     */
    public CUSTSTATN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Also serves the EL path applicationHomeVariable.homeOrgId that sets the currency combo's
     * organisation.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Builds every widget, its layout and every binding. Statmas properties bind READ_WRITE to
     * text fields, date pickers and combos. Each id field feeds a read-only name field through a
     * READ binding with a post-query converter. LOV buttons are told which list to show and which
     * fields to fill. bindingGroup.bind() at the very end activates all of it.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
            // bindingGroup, componentEditable and componentBindingSource are created first because
            // nearly every binding below refers to them.
            bindingGroup = new BindingGroup();

            componentEditable = new BooleanBean();
            componentBindingSource = new Statmas();
            headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
            pklmasSplitPane = new JSplitPane();
            scrollPane = new JScrollPane();
            lowerPanel = new JPanel();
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
            custRefLabel = new JLabel();
            custRefTextField = new JTextField();
            ourRefLabel = new JLabel();
            ourRefTextField = new JTextField();
            deptIdLabel = new JLabel();
            deptIdTextField = new JTextField();
            deptNameTextField = new JTextField();
            deptIdLovButton = new GeneralLovButton();
            empIdLabel = new JLabel();
            empIdTextField = new JTextField();
            empNameTextField = new JTextField();
            empIdLovButton = new GeneralLovButton();
            custIdLabel = new JLabel();
            custIdTextField = new JTextField();
            nameTextField = new JTextField();
            custIdLovButton = new GeneralLovButton();
            statusFlgTextField = new JTextField();
            vslIdLabel = new JLabel();
            vslIdTextField = new JTextField();
            vslNameTextField = new JTextField();
            vslIdLovButton = new GeneralLovButton();
            markingLabel = new JLabel();
            markingNameTextField = new JTextField();
            markingLovButton = new GeneralLovButton();
            remarkLabel = new JLabel();
            remarkScrollPane = new JScrollPane();
            remarkTextArea = new JTextArea();
            currIdLabel = new JLabel();
            currIdComboBox = new CurrencyComboBox();
            termIdLabel = new JLabel();
            termIdTextField = new JTextField();
            termNameTextField = new JTextField();
            termIdLovButton = new GeneralLovButton();
            markingTextField = new JTextField();
            drAccTypeLabel = new JLabel();
            drAccTypeComboBox = new GeneralSystemConstantComboBox();
            drAccIdLabel = new JLabel();
            drAccIdTextField = new JTextField();
            drAccNameTextField = new JTextField();
            drAccIdLovButton = new GeneralLovButton();
            crAccTypeLabel = new JLabel();
            crAccTypeComboBox = new GeneralSystemConstantComboBox();
            crAccIdLabel = new JLabel();
            crAccIdTextField = new JTextField();
            crAccNameTextField = new JTextField();
            crAccIdLovButton = new GeneralLovButton();
            drAccTypeLabel2 = new JLabel();
            drAccTypeComboBox2 = new GeneralSystemConstantComboBox();
            drAccIdLabel2 = new JLabel();
            drAccIdTextField2 = new JTextField();
            drAccNameTextField2 = new JTextField();
            drAccIdLovButton2 = new GeneralLovButton();
            crAccTypeLabel2 = new JLabel();
            crAccTypeComboBox2 = new GeneralSystemConstantComboBox();
            crAccIdLabel2 = new JLabel();
            crAccIdTextField2 = new JTextField();
            crAccNameTextField2 = new JTextField();
            crAccIdLovButton2 = new GeneralLovButton();
            drAccTypeLabel3 = new JLabel();
            drAccTypeComboBox3 = new GeneralSystemConstantComboBox();
            drAccIdLabel3 = new JLabel();
            drAccIdTextField3 = new JTextField();
            drAccNameTextField3 = new JTextField();
            drAccIdLovButton3 = new GeneralLovButton();
            crAccTypeLabel3 = new JLabel();
            crAccTypeComboBox3 = new GeneralSystemConstantComboBox();
            crAccIdLabel3 = new JLabel();
            crAccIdTextField3 = new JTextField();
            crAccNameTextField3 = new JTextField();
            crAccIdLovButton3 = new GeneralLovButton();
            dueDateLabe = new JLabel();
            dueDateDatePicker = new JXDatePicker();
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
            customerAddrLovButton = new GeneralLovButton();
            totaoInformationPanel = new JPanel();
            totalInvLabel = new JLabel();
            totalInvTextField = new JTextField();
            totalDrnLabel = new JLabel();
            totalCrnLabel = new JLabel();
            totalCrnTextField = new JTextField();
            totalDrnTextField = new JTextField();
            totalCommLabel = new JLabel();
            commRateLabel = new JLabel();
            commRateTextField = new JTextField();
            totalCommTextField = new JTextField();
            totalNetLabel = new JLabel();
            totalNetTextField = new JTextField();
            commRate2Label = new JLabel();
            commRate2TextField = new JTextField();
            totalComm2Label = new JLabel();
            totalComm2TextField = new JTextField();
            commRate3Label = new JLabel();
            commRate3TextField = new JTextField();
            totalComm3Label = new JLabel();
            totalComm3TextField = new JTextField();
            referenceInformationPanel = new JPanel();
            ref1Label = new JLabel();
            ref1TextField = new JTextField();
            ref2Label = new JLabel();
            ref2TextField = new JTextField();
            ref3Label = new JLabel();
            ref3TextField = new JTextField();
            ref4Label = new JLabel();
            ref4TextField = new JTextField();
            activeFaxLabel = new JLabel();
            amtSpellLabel = new JLabel();
            amtSpellTextField = new JTextField();
            activeFaxTextField = new JTextField();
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
            vouPostKeyLabel = new JLabel();
            vouPostKeyTextField = new JTextField();
            tabbedPane = new JTabbedPane();
            statlinePanel = new JPanel();
            statlineEpbTableToolBar = new EpbTableToolBar();
            statlineScrollPane = new JScrollPane();
            statlineTable = new JTable();
            totalCurrAmtLabel = new JLabel();
            totalCurrAmtTextField = new JTextField();
            menuBar = new JMenuBar();
            functionMenu = new FunctionMenu();
            generalFunctionMenu = new GeneralFunctionMenu();

            setClosable(true);
            // The close box does not dispose the frame; the closing event goes to
            // formInternalFrameClosing, which hands the exit to the header module.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setIconifiable(true);
            setMaximizable(true);
            setResizable(true);
            setTitle("CUSTSTATN");
            setName("JInternalFrame"); // NOI18N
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

            // The navigation toolbar receives componentEditable's editable value and the entity's
            // statusFlg as properties.
            org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
            bindingGroup.addBinding(binding);
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
            bindingGroup.addBinding(binding);

            pklmasSplitPane.setBorder(null);
            pklmasSplitPane.setDividerLocation(281);
            pklmasSplitPane.setDividerSize(4);
            pklmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

            scrollPane.setBorder(null);
            scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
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

            // The document id is read-only and gets its value only from the entity through the
            // binding below.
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
            // The picker edits the entity's docDate, which bringUpCustomerInformation uses for the
            // manager and term lookups; rollStateMachine may make the picker non-editable.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
            bindingGroup.addBinding(binding);

            ccToLabel.setFont(new Font("SansSerif", 1, 12));
            ccToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            ccToLabel.setText("CC To:");
            ccToLabel.setName("ccToLabel"); // NOI18N
            ccToLabel.setPreferredSize(new Dimension(120, 23));

            ccToTextField.setFont(new Font("SansSerif", 0, 12));
            ccToTextField.setName("docIdTextField"); // NOI18N
            ccToTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ccTo}"), ccToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            attnToLabel.setFont(new Font("SansSerif", 1, 12));
            attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            attnToLabel.setText("Attn To:");
            attnToLabel.setMinimumSize(new Dimension(120, 23));
            attnToLabel.setName("attnToLabel"); // NOI18N
            attnToLabel.setPreferredSize(new Dimension(120, 23));

            attnToTextField.setFont(new Font("SansSerif", 0, 12));
            attnToTextField.setName("docIdTextField"); // NOI18N
            attnToTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
            // READ binding from the project id text to the name field. When the id changes, the
            // converter looks up the project name and the name field shows it; nothing flows back
            // to the id or the entity.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name)
        );
            bindingGroup.addBinding(binding);

            projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            // PROJMAS is the list the button shows, and position 1 of the picked record is written
            // into projIdTextField.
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
            // The user name is looked up from the read-only user id, which holds the entity's
            // userId.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name)
        );
            bindingGroup.addBinding(binding);

            custRefLabel.setFont(new Font("SansSerif", 1, 12));
            custRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            custRefLabel.setText("Cust Ref:");
            custRefLabel.setName("permitNoLabel"); // NOI18N
            custRefLabel.setPreferredSize(new Dimension(120, 23));

            custRefTextField.setFont(new Font("SansSerif", 0, 12));
            custRefTextField.setName("docIdTextField"); // NOI18N
            custRefTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custRef}"), custRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            ourRefLabel.setFont(new Font("SansSerif", 1, 12));
            ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            ourRefLabel.setText("Our Ref:");
            ourRefLabel.setName("permitNoLabel"); // NOI18N
            ourRefLabel.setPreferredSize(new Dimension(120, 23));

            ourRefTextField.setFont(new Font("SansSerif", 0, 12));
            ourRefTextField.setName("docIdTextField"); // NOI18N
            ourRefTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
            // The department name lookup is built inline, with the home org as an extra where
            // clause.
            binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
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
            // The employee name lookup filters only by organisation, unlike the account name
            // converters' EpEmp lookup, which also requires status 'A'.
            binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            empIdLovButton.setSpecifiedLovId("EMP");
            empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

            custIdLabel.setFont(new Font("SansSerif", 1, 12));
            custIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            custIdLabel.setText("Customer Id:");
            custIdLabel.setMaximumSize(new Dimension(120, 23));
            custIdLabel.setMinimumSize(new Dimension(120, 23));
            custIdLabel.setName("vslIdLabel"); // NOI18N
            custIdLabel.setPreferredSize(new Dimension(120, 23));

            custIdTextField.setFont(new Font("SansSerif", 0, 12));
            custIdTextField.setName("vslIdTextField"); // NOI18N
            custIdTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custId}"), custIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            nameTextField.setFont(new Font("SansSerif", 0, 12));
            nameTextField.setName("vslIdNameTextField"); // NOI18N
            // The customer name is stored in the entity and is also written by the customer LOV
            // and by bringUpCustomerInformation.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            custIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            // The customer LOV fills the id from position 1 and the name from position 4, so
            // picking a customer sets both fields at once.
            custIdLovButton.setSpecifiedLovId("CUSTOMEREDIT");
            custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);
            custIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

            statusFlgTextField.setEditable(false);
            statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
            statusFlgTextField.setName("userIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The stored status code is shown as text through SystemConstantConverter with the
            // SOMAS and STATUS_FLG pair; the binding is READ only, so the field never writes the
            // status.
            binding.setConverter(new SystemConstantConverter("SOMAS", "STATUS_FLG", applicationHomeVariable));
            bindingGroup.addBinding(binding);

            vslIdLabel.setFont(new Font("SansSerif", 1, 12));
            vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            vslIdLabel.setText("Vessel Id:");
            vslIdLabel.setMaximumSize(new Dimension(120, 23));
            vslIdLabel.setMinimumSize(new Dimension(120, 23));
            vslIdLabel.setName("vslIdLabel"); // NOI18N
            vslIdLabel.setPreferredSize(new Dimension(120, 23));

            vslIdTextField.setFont(new Font("SansSerif", 0, 12));
            vslIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            vslNameTextField.setEditable(false);
            vslNameTextField.setFont(new Font("SansSerif", 0, 12));
            vslNameTextField.setName("deptNameTextField"); // NOI18N
            vslNameTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name)
        );
            bindingGroup.addBinding(binding);

            vslIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            vslIdLovButton.setSpecifiedLovId("MLVESSEL");
            vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

            markingLabel.setFont(new Font("SansSerif", 1, 12));
            markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            markingLabel.setText("Marking:");
            markingLabel.setMaximumSize(new Dimension(120, 23));
            markingLabel.setMinimumSize(new Dimension(120, 23));
            markingLabel.setName("shipFaxLabel"); // NOI18N
            markingLabel.setPreferredSize(new Dimension(120, 23));

            markingNameTextField.setEditable(false);
            markingNameTextField.setFont(new Font("SansSerif", 0, 12));
            markingNameTextField.setName("deptNameTextField"); // NOI18N
            markingNameTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            markingLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            markingLovButton.setSpecifiedLovId("MARKING");
            markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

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
            // The remark area's background follows the marking field's background.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
            bindingGroup.addBinding(binding);

            remarkScrollPane.setViewportView(remarkTextArea);

            currIdLabel.setFont(new Font("SansSerif", 1, 12));
            currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            currIdLabel.setText("Curr Id:");
            currIdLabel.setMaximumSize(new Dimension(120, 23));
            currIdLabel.setMinimumSize(new Dimension(120, 23));
            currIdLabel.setName("currIdLabel"); // NOI18N
            currIdLabel.setPreferredSize(new Dimension(120, 23));

            currIdComboBox.setFont(new Font("SansSerif", 0, 12));
            // The currency combo's selection is the entity's currId, which doTransfer requires to
            // be set.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);
            // This EL path goes through getApplicationHomeVariable on this frame and gives the
            // currency list the home organisation.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
            bindingGroup.addBinding(binding);

            termIdLabel.setFont(new Font("SansSerif", 1, 12));
            termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            termIdLabel.setText("Term Id:");
            termIdLabel.setMaximumSize(new Dimension(120, 23));
            termIdLabel.setMinimumSize(new Dimension(120, 23));
            termIdLabel.setName("vslIdLabel"); // NOI18N
            termIdLabel.setPreferredSize(new Dimension(120, 23));

            termIdTextField.setFont(new Font("SansSerif", 0, 12));
            termIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${termId}"), termIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            termNameTextField.setEditable(false);
            termNameTextField.setFont(new Font("SansSerif", 0, 12));
            termNameTextField.setName("deptNameTextField"); // NOI18N
            termNameTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, termIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), termNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            termIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            termIdLovButton.setSpecifiedLovId("TERM");
            termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);

            markingTextField.setName("shipFaxTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccTypeLabel.setFont(new Font("SansSerif", 1, 12));
            drAccTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccTypeLabel.setText("Dr Acc Type:");
            drAccTypeLabel.setName("permitNoLabel"); // NOI18N
            drAccTypeLabel.setPreferredSize(new Dimension(120, 23));

            drAccTypeComboBox.setFont(new Font("SansSerif", 0, 12));
            // The debit type combos load constants for column DR_ACC_TYPE of table NPOUTMAS, the
            // credit combos for CR_ACC_TYPE of NRINMAS; all three pairs use the same sources.
            drAccTypeComboBox.setSpecifiedColName("DR_ACC_TYPE");
            drAccTypeComboBox.setSpecifiedTableName("NPOUTMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccType}"), drAccTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            drAccIdLabel.setFont(new Font("SansSerif", 1, 12));
            drAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccIdLabel.setText("Dr Acc Id:");
            drAccIdLabel.setMaximumSize(new Dimension(120, 23));
            drAccIdLabel.setMinimumSize(new Dimension(120, 23));
            drAccIdLabel.setName("vslIdLabel"); // NOI18N
            drAccIdLabel.setPreferredSize(new Dimension(120, 23));

            drAccIdTextField.setFont(new Font("SansSerif", 0, 12));
            drAccIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccId}"), drAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccNameTextField.setEditable(false);
            drAccNameTextField.setFont(new Font("SansSerif", 0, 12));
            drAccNameTextField.setName("deptNameTextField"); // NOI18N
            drAccNameTextField.setPreferredSize(new Dimension(150, 23));
            // The name field shows drAccNameConverter's result for the id text, routed by the
            // current debit type.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), drAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(drAccNameConverter);
            bindingGroup.addBinding(binding);

            drAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            drAccIdLovButton.setTextFieldForValueAtPosition1(drAccIdTextField);
            // The selected account type becomes the button's LOV id, so the list it offers changes
            // with the type; setupInputVerifiers validates the id field against the same button.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), drAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            crAccTypeLabel.setFont(new Font("SansSerif", 1, 12));
            crAccTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccTypeLabel.setText("Cr Acc Type:");
            crAccTypeLabel.setName("permitNoLabel"); // NOI18N
            crAccTypeLabel.setPreferredSize(new Dimension(120, 23));

            crAccTypeComboBox.setFont(new Font("SansSerif", 0, 12));
            crAccTypeComboBox.setSpecifiedColName("CR_ACC_TYPE");
            crAccTypeComboBox.setSpecifiedTableName("NRINMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccType}"), crAccTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            crAccIdLabel.setFont(new Font("SansSerif", 1, 12));
            crAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccIdLabel.setText("Cr Acc Id:");
            crAccIdLabel.setMaximumSize(new Dimension(120, 23));
            crAccIdLabel.setMinimumSize(new Dimension(120, 23));
            crAccIdLabel.setName("vslIdLabel"); // NOI18N
            crAccIdLabel.setPreferredSize(new Dimension(120, 23));

            crAccIdTextField.setFont(new Font("SansSerif", 0, 12));
            crAccIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccId}"), crAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            crAccNameTextField.setEditable(false);
            crAccNameTextField.setFont(new Font("SansSerif", 0, 12));
            crAccNameTextField.setName("deptNameTextField"); // NOI18N
            crAccNameTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), crAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The credit name uses crAccNameConverter, which routes by the entity's crAccType.
            binding.setConverter(crAccNameConverter);
            bindingGroup.addBinding(binding);

            crAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            crAccIdLovButton.setTextFieldForValueAtPosition1(crAccIdTextField);
            // As with debit, the credit type selection becomes the credit button's LOV id.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), crAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            drAccTypeLabel2.setFont(new Font("SansSerif", 1, 12));
            drAccTypeLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccTypeLabel2.setText("Dr Acc Type2:");
            drAccTypeLabel2.setName("permitNoLabel"); // NOI18N
            drAccTypeLabel2.setPreferredSize(new Dimension(120, 23));

            drAccTypeComboBox2.setFont(new Font("SansSerif", 0, 12));
            drAccTypeComboBox2.setSpecifiedColName("DR_ACC_TYPE");
            drAccTypeComboBox2.setSpecifiedTableName("NPOUTMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccType2}"), drAccTypeComboBox2, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            drAccIdLabel2.setFont(new Font("SansSerif", 1, 12));
            drAccIdLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccIdLabel2.setText("Dr Acc Id2:");
            drAccIdLabel2.setMaximumSize(new Dimension(120, 23));
            drAccIdLabel2.setMinimumSize(new Dimension(120, 23));
            drAccIdLabel2.setName("vslIdLabel"); // NOI18N
            drAccIdLabel2.setPreferredSize(new Dimension(120, 23));

            drAccIdTextField2.setFont(new Font("SansSerif", 0, 12));
            drAccIdTextField2.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccId2}"), drAccIdTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccNameTextField2.setEditable(false);
            drAccNameTextField2.setFont(new Font("SansSerif", 0, 12));
            drAccNameTextField2.setName("deptNameTextField"); // NOI18N
            drAccNameTextField2.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccIdTextField2, org.jdesktop.beansbinding.ELProperty.create("${text}"), drAccNameTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The second debit name uses its own converter, keyed on drAccType2.
            binding.setConverter(drAccNameConverter2);
            bindingGroup.addBinding(binding);

            drAccIdLovButton2.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            drAccIdLovButton2.setTextFieldForValueAtPosition1(drAccIdTextField2);
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccTypeComboBox2, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), drAccIdLovButton2, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            crAccTypeLabel2.setFont(new Font("SansSerif", 1, 12));
            crAccTypeLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccTypeLabel2.setText("Cr Acc Type2:");
            crAccTypeLabel2.setName("permitNoLabel"); // NOI18N
            crAccTypeLabel2.setPreferredSize(new Dimension(120, 23));

            crAccTypeComboBox2.setFont(new Font("SansSerif", 0, 12));
            crAccTypeComboBox2.setSpecifiedColName("CR_ACC_TYPE");
            crAccTypeComboBox2.setSpecifiedTableName("NRINMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccType2}"), crAccTypeComboBox2, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            crAccIdLabel2.setFont(new Font("SansSerif", 1, 12));
            crAccIdLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccIdLabel2.setText("Cr Acc Id2:");
            crAccIdLabel2.setMaximumSize(new Dimension(120, 23));
            crAccIdLabel2.setMinimumSize(new Dimension(120, 23));
            crAccIdLabel2.setName("vslIdLabel"); // NOI18N
            crAccIdLabel2.setPreferredSize(new Dimension(120, 23));

            crAccIdTextField2.setFont(new Font("SansSerif", 0, 12));
            crAccIdTextField2.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccId2}"), crAccIdTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            crAccNameTextField2.setEditable(false);
            crAccNameTextField2.setFont(new Font("SansSerif", 0, 12));
            crAccNameTextField2.setName("deptNameTextField"); // NOI18N
            crAccNameTextField2.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccIdTextField2, org.jdesktop.beansbinding.ELProperty.create("${text}"), crAccNameTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The second credit name uses crAccNameConverter2, keyed on crAccType2.
            binding.setConverter(crAccNameConverter2);
            bindingGroup.addBinding(binding);

            crAccIdLovButton2.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            crAccIdLovButton2.setTextFieldForValueAtPosition1(crAccIdTextField2);
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccTypeComboBox2, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), crAccIdLovButton2, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            drAccTypeLabel3.setFont(new Font("SansSerif", 1, 12));
            drAccTypeLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccTypeLabel3.setText("Dr Acc Type3:");
            drAccTypeLabel3.setName("permitNoLabel"); // NOI18N
            drAccTypeLabel3.setPreferredSize(new Dimension(120, 23));

            drAccTypeComboBox3.setFont(new Font("SansSerif", 0, 12));
            drAccTypeComboBox3.setSpecifiedColName("DR_ACC_TYPE");
            drAccTypeComboBox3.setSpecifiedTableName("NPOUTMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccType3}"), drAccTypeComboBox3, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            drAccIdLabel3.setFont(new Font("SansSerif", 1, 12));
            drAccIdLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccIdLabel3.setText("Dr Acc Id3:");
            drAccIdLabel3.setMaximumSize(new Dimension(120, 23));
            drAccIdLabel3.setMinimumSize(new Dimension(120, 23));
            drAccIdLabel3.setName("vslIdLabel"); // NOI18N
            drAccIdLabel3.setPreferredSize(new Dimension(120, 23));

            drAccIdTextField3.setFont(new Font("SansSerif", 0, 12));
            drAccIdTextField3.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccId3}"), drAccIdTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccNameTextField3.setEditable(false);
            drAccNameTextField3.setFont(new Font("SansSerif", 0, 12));
            drAccNameTextField3.setName("deptNameTextField"); // NOI18N
            drAccNameTextField3.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccIdTextField3, org.jdesktop.beansbinding.ELProperty.create("${text}"), drAccNameTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The third debit name uses drAccNameConverter3.
            binding.setConverter(drAccNameConverter3);
            bindingGroup.addBinding(binding);

            drAccIdLovButton3.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            drAccIdLovButton3.setTextFieldForValueAtPosition1(drAccIdTextField3);
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccTypeComboBox3, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), drAccIdLovButton3, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            crAccTypeLabel3.setFont(new Font("SansSerif", 1, 12));
            crAccTypeLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccTypeLabel3.setText("Cr Acc Type3:");
            crAccTypeLabel3.setName("permitNoLabel"); // NOI18N
            crAccTypeLabel3.setPreferredSize(new Dimension(120, 23));

            crAccTypeComboBox3.setFont(new Font("SansSerif", 0, 12));
            crAccTypeComboBox3.setSpecifiedColName("CR_ACC_TYPE");
            crAccTypeComboBox3.setSpecifiedTableName("NRINMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccType3}"), crAccTypeComboBox3, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            crAccIdLabel3.setFont(new Font("SansSerif", 1, 12));
            crAccIdLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccIdLabel3.setText("Cr Acc Id3:");
            crAccIdLabel3.setMaximumSize(new Dimension(120, 23));
            crAccIdLabel3.setMinimumSize(new Dimension(120, 23));
            crAccIdLabel3.setName("vslIdLabel"); // NOI18N
            crAccIdLabel3.setPreferredSize(new Dimension(120, 23));

            crAccIdTextField3.setFont(new Font("SansSerif", 0, 12));
            crAccIdTextField3.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccId3}"), crAccIdTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            crAccNameTextField3.setEditable(false);
            crAccNameTextField3.setFont(new Font("SansSerif", 0, 12));
            crAccNameTextField3.setName("deptNameTextField"); // NOI18N
            crAccNameTextField3.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccIdTextField3, org.jdesktop.beansbinding.ELProperty.create("${text}"), crAccNameTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The third credit name uses crAccNameConverter3.
            binding.setConverter(crAccNameConverter3);
            bindingGroup.addBinding(binding);

            crAccIdLovButton3.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            crAccIdLovButton3.setTextFieldForValueAtPosition1(crAccIdTextField3);
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccTypeComboBox3, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), crAccIdLovButton3, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            dueDateLabe.setFont(new Font("SansSerif", 1, 12));
            dueDateLabe.setHorizontalAlignment(SwingConstants.TRAILING);
            dueDateLabe.setText("Due Date:");
            dueDateLabe.setMaximumSize(new Dimension(120, 23));
            dueDateLabe.setMinimumSize(new Dimension(120, 23));
            dueDateLabe.setName("dueDateLabe"); // NOI18N
            dueDateLabe.setPreferredSize(new Dimension(120, 23));

            dueDateDatePicker.setFont(new Font("SansSerif", 0, 12));
            dueDateDatePicker.setName("dueDateDatePicker"); // NOI18N
            // The due date binds READ_WRITE to the entity and has no trigger attached.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dueDate}"), dueDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
            bindingGroup.addBinding(binding);

            // Basic information panel layout. Labels are 120 wide, id fields 80 wide followed by a
            // stretching name field and a 23-wide LOV button, and the left and right label and
            // field columns sit side by side.
            GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
            basicInformationPanel.setLayout(basicInformationPanelLayout);
            basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(drAccTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(drAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(drAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(drAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(drAccNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(custRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(nameTextField))
                                                            .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(markingNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccIdLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccIdTextField3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(drAccNameTextField3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccIdLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccIdTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(drAccNameTextField2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(drAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(drAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(drAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGap(18, 18, 18)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(crAccIdTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccNameTextField2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(crAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addGap(1, 1, 1))
                                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                            .addGap(2, 2, 2)
                                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                    .addComponent(empNameTextField)
                                                                                    .addComponent(userNameTextField)
                                                                                    .addComponent(projNameTextField)
                                                                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                                                            .addComponent(statusFlgTextField, Alignment.LEADING)
                                                                            .addComponent(docDateDatePicker, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                                                            .addGap(1, 1, 1))
                                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(termNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addGap(2, 2, 2)))
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(crAccIdTextField3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccNameTextField3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(crAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(crAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(crAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                            .addContainerGap())))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGap(124, 124, 124)
                            .addComponent(remarkScrollPane)
                            .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(dueDateLabe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)));
            // The vertical layout stacks the rows with 2-pixel gaps. Each row is a CENTER-aligned
            // group of components 23 high, and the remark area is 69 high.
            basicInformationPanelLayout
            .setVerticalGroup(basicInformationPanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout
                            .createSequentialGroup()
                            .addGroup(basicInformationPanelLayout
                                    .createParallelGroup(Alignment.CENTER)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccIdLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccIdLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccNameTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccNameTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(
                                                Alignment.CENTER)
                                        .addComponent(dueDateDatePicker,
                                                GroupLayout.PREFERRED_SIZE, 23,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addComponent(dueDateLabe, GroupLayout.PREFERRED_SIZE, 23,
                                                GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout
                                    .createParallelGroup(Alignment.LEADING)
                                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69,
                                            GroupLayout.PREFERRED_SIZE))));

            // The bill address panel holds the address fields filled by the customer lookup or the
            // customer address LOV.
            billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(
                    EtchedBorder.RAISED));
            billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

            addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            addrNameLabel.setText("Bill To:");
            addrNameLabel.setName("custIdLabel"); // NOI18N

            addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            addrNameTextField.setToolTipText("Bill to address name");
            addrNameTextField.setName("shipIdTextField"); // NOI18N
            // The address name is stored in the entity's addrName property.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            cityIdLabel.setText("City Id:");
            cityIdLabel.setName("shipNameLabel"); // NOI18N

            address1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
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
            stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            stateIdLabel.setText("State Id:");
            stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            stateIdLabel.setName("shipAddress2Label"); // NOI18N
            stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            address2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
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
            countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            countryIdLabel.setText("Country Id:");
            countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            countryIdLabel.setName("shipAddress4Label"); // NOI18N
            countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            address3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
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
            zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            zoneIdLabel.setText("Zone Id:");
            zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
            zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            address4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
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
            postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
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
            faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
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
            phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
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
            // City, state, country and zone names are all looked up through PostQueryFactory
            // converters from their id text.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name)
        );
            bindingGroup.addBinding(binding);

            cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            cityIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            cityIdLovButton.setSpecifiedLovId("CITY");
            cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
            // The city LOV also writes positions 2 and 3 into the state and country fields, so
            // picking a city fills all three.
            cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
            cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
            // The city LOV is filtered by the state id text, just as the state LOV is filtered by
            // the country id text below.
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
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name)
        );
            bindingGroup.addBinding(binding);

            stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            stateIdLovButton.setSpecifiedLovId("STATE");
            stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
            stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);
            // Changing the country text narrows the state list accordingly.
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
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name)
        );
            bindingGroup.addBinding(binding);

            countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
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
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name)
        );
            bindingGroup.addBinding(binding);

            zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            zoneIdLovButton.setSpecifiedLovId("ZONE");
            zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

            customerAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            customerAddrLovButton.setSpecifiedLovId("CUSTOMERADDR");
            // The customer address LOV is filtered by the current customer id, so it lists only
            // that customer's addresses.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), customerAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
            bindingGroup.addBinding(binding);

            // Bill address layout: labels and fields on the left, then the address LOV button,
            // then the code fields with their names and LOV buttons on the right.
            GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
            billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
            billAddrInformationPanelLayout
            .setHorizontalGroup(billAddrInformationPanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGroup(
                            billAddrInformationPanelLayout
                                    .createSequentialGroup()
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2)
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addComponent(phoneTextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)
                                                    .addComponent(address4TextField,
                                                            GroupLayout.Alignment.TRAILING)
                                                    .addComponent(address3TextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)
                                                    .addComponent(address2TextField,
                                                            GroupLayout.Alignment.TRAILING)
                                                    .addComponent(address1TextField,
                                                            GroupLayout.Alignment.TRAILING)
                                                    .addComponent(addrNameTextField,
                                                            GroupLayout.Alignment.TRAILING))
                                    .addGap(2, 2, 2)
                                    .addComponent(customerAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2)
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(zoneIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(zoneNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(countryIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(countryNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(stateIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(stateNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(cityIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(cityNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addComponent(faxTextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)
                                                    .addComponent(postalcodeTextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)).addGap(2, 2, 2)
                                    .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                            .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
                // Rows are 23 high with 2-pixel gaps, mirroring the horizontal pairs.
                billAddrInformationPanelLayout
                .setVerticalGroup(billAddrInformationPanelLayout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                billAddrInformationPanelLayout
                                        .createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addGroup(
                                                billAddrInformationPanelLayout
                                                        .createParallelGroup(Alignment.CENTER)
                                                        .addComponent(addrNameLabel,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(addrNameTextField,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdLabel,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdTextField,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityNameTextField,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdLovButton,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(customerAddrLovButton,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE,23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE))));

            // The totals panel holds the fields read and written by the calculate methods.
            totaoInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            totaoInformationPanel.setName("totaoInformationPanel"); // NOI18N

            totalInvLabel.setFont(new Font("SansSerif", 1, 12));
            totalInvLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalInvLabel.setText("Total Inv:");
            totalInvLabel.setName("custIdLabel"); // NOI18N

            totalInvTextField.setFont(new Font("SansSerif", 0, 12));
            totalInvTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalInvTextField.setToolTipText("Ship to address name");
            totalInvTextField.setName("shipIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalInv}"), totalInvTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // Totals use NumberToStringConvertor with the Amount format and rates use the
            // LineNumber format; these convert between the entity's numbers and the displayed
            // text, which the calculate methods parse after removing commas.
            binding.setConverter(new NumberToStringConvertor(totalInvTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalDrnLabel.setFont(new Font("SansSerif", 1, 12));
            totalDrnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalDrnLabel.setText("Total Drn:");
            totalDrnLabel.setName("shipNameLabel"); // NOI18N

            totalCrnLabel.setFont(new Font("SansSerif", 1, 12));
            totalCrnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCrnLabel.setText("Total Crn:");
            totalCrnLabel.setMaximumSize(new Dimension(120, 23));
            totalCrnLabel.setMinimumSize(new Dimension(120, 23));
            totalCrnLabel.setName("shipAddress1Label"); // NOI18N
            totalCrnLabel.setPreferredSize(new Dimension(120, 23));

            totalCrnTextField.setFont(new Font("SansSerif", 0, 12));
            totalCrnTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCrnTextField.setName("shipAddress1TextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalCrn}"), totalCrnTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalCrnTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalDrnTextField.setFont(new Font("SansSerif", 0, 12));
            totalDrnTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalDrnTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalDrn}"), totalDrnTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalDrnTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalCommLabel.setFont(new Font("SansSerif", 1, 12));
            totalCommLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCommLabel.setText("Total Comm:");
            totalCommLabel.setName("permitNoLabel"); // NOI18N
            totalCommLabel.setPreferredSize(new Dimension(120, 23));

            commRateLabel.setFont(new Font("SansSerif", 1, 12));
            commRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            commRateLabel.setText("Comm Rate:");
            commRateLabel.setName("permitNoLabel"); // NOI18N
            commRateLabel.setPreferredSize(new Dimension(120, 23));

            commRateTextField.setFont(new Font("SansSerif", 0, 12));
            commRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            commRateTextField.setName("docIdTextField"); // NOI18N
            commRateTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${commRate}"), commRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // A rate binding uses the LineNumber format, the same type used for key columns in the
            // line table.
            binding.setConverter(new NumberToStringConvertor(commRateTextField, NumberToStringConvertor.SupportedFormat.LineNumber)
        );
            bindingGroup.addBinding(binding);

            totalCommTextField.setFont(new Font("SansSerif", 0, 12));
            totalCommTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCommTextField.setName("docIdTextField"); // NOI18N
            totalCommTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalComm}"), totalCommTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalCommTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalNetLabel.setFont(new Font("SansSerif", 1, 12));
            totalNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalNetLabel.setText("Total Net:");
            totalNetLabel.setName("permitNoLabel"); // NOI18N
            totalNetLabel.setPreferredSize(new Dimension(120, 23));

            totalNetTextField.setFont(new Font("SansSerif", 0, 12));
            totalNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalNetTextField.setName("docIdTextField"); // NOI18N
            totalNetTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalNet}"), totalNetTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalNetTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            commRate2Label.setFont(new Font("SansSerif", 1, 12));
            commRate2Label.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate2Label.setText("Comm Rate2:");

            commRate2TextField.setFont(new Font("SansSerif", 0, 12));
            commRate2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate2TextField.setName("activeFaxTextField"); // NOI18N
            commRate2TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${commRate2}"), commRate2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(commRate2TextField, NumberToStringConvertor.SupportedFormat.LineNumber)
        );
            bindingGroup.addBinding(binding);

            totalComm2Label.setFont(new Font("SansSerif", 1, 12));
            totalComm2Label.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm2Label.setText("Total Comm2:");

            totalComm2TextField.setFont(new Font("SansSerif", 0, 12));
            totalComm2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm2TextField.setName("activeFaxTextField"); // NOI18N
            totalComm2TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalComm2}"), totalComm2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalComm2TextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            commRate3Label.setFont(new Font("SansSerif", 1, 12));
            commRate3Label.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate3Label.setText("Comm Rate3:");

            commRate3TextField.setFont(new Font("SansSerif", 0, 12));
            commRate3TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate3TextField.setName("activeFaxTextField"); // NOI18N
            commRate3TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${commRate3}"), commRate3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(commRate3TextField, NumberToStringConvertor.SupportedFormat.LineNumber)
        );
            bindingGroup.addBinding(binding);

            totalComm3Label.setFont(new Font("SansSerif", 1, 12));
            totalComm3Label.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm3Label.setText("Total Comm3:");

            totalComm3TextField.setFont(new Font("SansSerif", 0, 12));
            totalComm3TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm3TextField.setName("activeFaxTextField"); // NOI18N
            totalComm3TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalComm3}"), totalComm3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalComm3TextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            // Totals layout: inputs and rates on the left, computed totals and the net on the
            // right.
            GroupLayout totaoInformationPanelLayout = new GroupLayout(totaoInformationPanel);
            totaoInformationPanel.setLayout(totaoInformationPanelLayout);
            totaoInformationPanelLayout.setHorizontalGroup(totaoInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(totaoInformationPanelLayout.createSequentialGroup()
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(totalCrnLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalInvLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate3Label, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate2Label, GroupLayout.PREFERRED_SIZE, 120,
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(commRateTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalCrnTextField)
            .addComponent(commRate2TextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalInvTextField)
            .addComponent(commRate3TextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
            .addGap(24, 24, 24)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(totalNetLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCommLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm2Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm3Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalDrnLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(4, 4, 4)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(totalCommTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalDrnTextField)
            .addComponent(totalNetTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalComm2TextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalComm3TextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
            .addGap(25, 25, 25)));
            // Each total row lines up with its rate row, matching the calculateTotalComm methods.
            totaoInformationPanelLayout.setVerticalGroup(totaoInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(totaoInformationPanelLayout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(totalInvLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalInvTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalDrnLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalDrnTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(totalCrnLabel, GroupLayout.PREFERRED_SIZE, 23,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCrnTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalNetLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalNetTextField, GroupLayout.PREFERRED_SIZE, 23,
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(commRateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRateTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCommLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCommTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(commRate2Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate2TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm2Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm2TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(commRate3Label, GroupLayout.PREFERRED_SIZE, 19, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate3TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm3Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm3TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))));

            // The reference panel holds four free-text references plus the read-only amount spell
            // and active fax values.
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

            activeFaxLabel.setFont(new Font("SansSerif", 1, 12));
            activeFaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            activeFaxLabel.setText("Active Fax:");

            amtSpellLabel.setFont(new Font("SansSerif", 1, 12));
            amtSpellLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            amtSpellLabel.setText("Amt Spell:");
            amtSpellLabel.setMaximumSize(new Dimension(120, 23));
            amtSpellLabel.setMinimumSize(new Dimension(120, 23));
            amtSpellLabel.setName("validityLabel"); // NOI18N
            amtSpellLabel.setPreferredSize(new Dimension(120, 23));

            amtSpellTextField.setEditable(false);
            amtSpellTextField.setFont(new Font("SansSerif", 0, 12));
            amtSpellTextField.setName("validityTextField"); // NOI18N
            amtSpellTextField.setPreferredSize(new Dimension(150, 23));
            // The amount spell and active fax fields are read-only but bound READ_WRITE, so they
            // only show the entity's values.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${amtSpell}"), amtSpellTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            activeFaxTextField.setEditable(false);
            activeFaxTextField.setFont(new Font("SansSerif", 0, 12));
            activeFaxTextField.setName("activeFaxTextField"); // NOI18N
            activeFaxTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${activeFax}"), activeFaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            // Reference layout: Reference1, Reference2 and Amt Spell on the left; Reference3,
            // Reference4 and Active Fax on the right.
            GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
            referenceInformationPanel.setLayout(referenceInformationPanelLayout);
            referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(amtSpellTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGap(18, 18, 18)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
            .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(activeFaxLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(activeFaxTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
            .addGap(25, 25, 25)));
            referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(activeFaxLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(activeFaxTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))));

            // The log panel shows audit data: creation and last update dates and users, rec key,
            // time stamp and voucher posting key.
            logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            logInformationPanel.setName("logInformationPanel"); // NOI18N

            creatDateLabel.setFont(new Font("SansSerif", 1, 12));
            creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            creatDateLabel.setText("   Create date:");
            creatDateLabel.setMaximumSize(new Dimension(120, 23));
            creatDateLabel.setMinimumSize(new Dimension(120, 23));
            creatDateLabel.setName("creatDateLabel"); // NOI18N
            creatDateLabel.setPreferredSize(new Dimension(120, 23));

            creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
            creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
            // The creation date and user bind READ_WRITE, and neither field is in
            // componentEditable.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
            bindingGroup.addBinding(binding);

            creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
            creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            creatUserIdLabel.setText("Creator:");
            creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
            creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
            creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
            creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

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

            lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
            lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
            lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            recKeyLabel.setFont(new Font("SansSerif", 1, 12));
            recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            recKeyLabel.setText("Rec Key:");
            recKeyLabel.setName("recKeyLabel"); // NOI18N

            recKeyTextField.setName("recKeyTextField"); // NOI18N
            // recKeyTextField shows the entity's recKey, the key that postSetParameters uses to
            // load a document.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            timeStampLabel.setFont(new Font("SansSerif", 1, 12));
            timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            timeStampLabel.setText("Time Stamp:");
            timeStampLabel.setName("timeStampLabel"); // NOI18N

            timeStampTextField.setName("timeStampTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            vouPostKeyLabel.setFont(new Font("SansSerif", 1, 12));
            vouPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            vouPostKeyLabel.setText("Vou Post Key:");
            vouPostKeyLabel.setName("recKeyLabel"); // NOI18N

            vouPostKeyTextField.setName("recKeyTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            // Log layout: dates and keys on the left, users and the time stamp on the right.
            GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
            logInformationPanel.setLayout(logInformationPanelLayout);
            logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(recKeyTextField)
            .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(vouPostKeyTextField)
            .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGap(18, 18, 18)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145,
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE,
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(timeStampTextField)))
            .addGap(25, 25, 25)));
            logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23,
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(0, 0, 0)));
            // The lower panel stacks the five information panels vertically, each stretching to
            // full width.
            GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
            lowerPanel.setLayout(lowerPanelLayout);
            lowerPanelLayout
            .setHorizontalGroup(lowerPanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGap(0, 784, Short.MAX_VALUE)
                    .addGroup(
                            lowerPanelLayout
                                    .createParallelGroup(Alignment.LEADING)
                                    .addGroup(lowerPanelLayout.createSequentialGroup()
                                            .addGap(0, 0, 0)
                                            .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(totaoInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                            .addGap(0, 0, 0))));
            lowerPanelLayout
                    .setVerticalGroup(lowerPanelLayout
                            .createParallelGroup(Alignment.LEADING)
                            .addGap(0, 914, Short.MAX_VALUE)
                            .addGroup(
                                    lowerPanelLayout
                                            .createParallelGroup(Alignment.LEADING)
                                            .addGroup(lowerPanelLayout.createSequentialGroup()
                                                    .addGap(0, 0, 0)
                                                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(totaoInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(0, 0, 0))));
            // The stacked panels scroll in the top half of the split pane; the line tab sits in
            // the bottom half.
            scrollPane.setViewportView(lowerPanel);

            pklmasSplitPane.setTopComponent(scrollPane);

            tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
            tabbedPane.setName("tabbedPane"); // NOI18N

            statlinePanel.setName("taxDetailPanel"); // NOI18N
            statlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
            statlinePanel.setRequestFocusEnabled(false);

            // This empty model is only a placeholder; postInit replaces it with an EpbTableModel
            // before anything reads the table.
            statlineTable.setModel(new DefaultTableModel(
                    new Object [][] {

                    },
                    new String [] {

                    }
                ));
            statlineScrollPane.setViewportView(statlineTable);

            totalCurrAmtLabel.setFont(new Font("SansSerif", 1, 12));
            totalCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCurrAmtLabel.setText("Total Curr Amt:");

            totalCurrAmtTextField.setEditable(false);
            // The line total field is read-only with a yellow background and is filled only by
            // calculateTotals.
            totalCurrAmtTextField.setBackground(new Color(255, 255, 0));
            totalCurrAmtTextField.setFont(new Font("SansSerif", 1, 12));
            totalCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

            // Line panel layout: toolbar on top, table in the middle, and the total label and
            // field right-aligned at the bottom.
            GroupLayout statlinePanelLayout = new GroupLayout(statlinePanel);
            statlinePanel.setLayout(statlinePanelLayout);
            statlinePanelLayout
            .setHorizontalGroup(statlinePanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addComponent(statlineScrollPane, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                    .addComponent(statlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                    .addGroup(
                            GroupLayout.Alignment.TRAILING,
                            statlinePanelLayout
                                    .createSequentialGroup()
                                    .addContainerGap(571, Short.MAX_VALUE)
                                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE,
                                            100, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalCurrAmtTextField,
                                            GroupLayout.PREFERRED_SIZE, 120,
                                            GroupLayout.PREFERRED_SIZE)));
            statlinePanelLayout
            .setVerticalGroup(statlinePanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGroup(
                            statlinePanelLayout
                                    .createSequentialGroup()
                                    .addComponent(statlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(statlineScrollPane, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                                    .addGap(2, 2, 2)
                                    .addGroup(statlinePanelLayout
                                                    .createParallelGroup(Alignment.TRAILING)
                                                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE))));
            // One tab, named Line, holds the statement lines.
            tabbedPane.addTab("Line", statlinePanel);

            pklmasSplitPane.setRightComponent(tabbedPane);

            menuBar.setName("menuBar"); // NOI18N
            // The function menu also receives the entity's status flag, as the navigation toolbar
            // does.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
            bindingGroup.addBinding(binding);

            menuBar.add(functionMenu);
            menuBar.add(generalFunctionMenu);

            setJMenuBar(menuBar);

            // Content pane layout: the navigation toolbar on top, the split pane filling the rest.
            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE,800, Short.MAX_VALUE)
            .addComponent(pklmasSplitPane, GroupLayout.DEFAULT_SIZE,800, Short.MAX_VALUE));
            layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(headerRecordNavigationToolBar,GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, 0)
            .addComponent(pklmasSplitPane, GroupLayout.DEFAULT_SIZE,587, Short.MAX_VALUE)
            .addGap(11, 11, 11)));
            // bind() activates every binding collected above and fills the components from the
            // entity. setupTriggers in postInit relies on these bindings being in bindingGroup.
            bindingGroup.bind();
        }
// </editor-fold>//GEN-END:initComponents

        private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
            // Closing goes through the header module's doExit rather than disposing here; the
            // module's exitUI override in setupModules performs cleanUp and dispose.
            onlineDocumentHeaderModule.doExit();
        }
}
