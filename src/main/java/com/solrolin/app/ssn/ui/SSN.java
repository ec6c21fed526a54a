package com.solrolin.app.ssn.ui;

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
import com.solrolin.app.ssn.internal.SslineRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.util.Date;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Ssline;
import com.bririren.pst.entity.Ssmas;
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
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import javax.swing.JComboBox;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Arrays;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Haulier;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.SslineDist;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbett.util.EpbAppUtl;
import java.util.Iterator;
import javax.swing.JOptionPane;
import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

public class SSN extends javax.swing.JInternalFrame implements EpbApplication {

    /** Message texts. */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Please select a record";
    public static final String MSG_ID_8 = "Are you sure to redistribute?";
    public static final String MSG_ID_9 = "Distribute: 'Yes' for full document, 'No' only for current line.";
    public static final String MSG_ID_12 = "Kit item";

    public String getAppCode() {
        // Also used as the home app code when the application home variable is initialized or
        // copied.
        return "SSN";
    }
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Final and created with the frame, so the anonymous converters below can capture it and read
     * the home org id each time they run.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Copies the content of param to {@link #applicationHomeVariable}.
     * @param applicationHomeVariable an instance of ApplicationHomeVariable which
     *      contains the values for overwriting.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * Copies the values of the known parameter keys from the given map, then runs the post-set handling.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already present in this.parameterMap are copied; preInit registers REC_KEY,
        // REC_KEY_LIST and EDITABLE, so any other key in the argument is ignored, and nothing is
        // copied at all before preInit has run.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                // A null value in the argument still overwrites the stored value, so a caller can
                // clear a known parameter.
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after every call, even when the argument held no known keys.
        postSetParameters();
    }
    
    /**
     * Returns this, which is both a subclass of JInternalFrame and a subclass of Container.
     * @return this instance
     */
    @Override
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * Returns null because this instance does not have any output.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * Initializing the application. If appHomeVar is null, the application home variable is initialized from the
     * shared objects; otherwise the content of appHomeVar is copied to it. The known parameter keys are then registered.
     * @param appHomeVar an ApplicationHomeVariable instance (optional)
     */
    private void preInit(ApplicationHomeVariable appHomeVar) {
        try {
            if (appHomeVar == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(appHomeVar, this.applicationHomeVariable);
                // The copied content may carry another application's code, so the home app code is
                // forced to this application's code after the copy.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Registering the keys with null values is what lets setParameters accept them;
            // removing a key here makes that parameter unsettable.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Used to render line rows.
     */
    private final SslineRenderingConvertor splineRenderingConvertor = new SslineRenderingConvertor();
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private BooleanBean componentEditable;
    public JTextField containerSizeTextField;
    public JTextField containerTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField departurePortTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTabbedPane distTabbedPane;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JXDatePicker etaDateDatePicker;
    public JTextField etaWarehouseTextField;
    public JXDatePicker etdDateDatePicker;
    public JTextField faxTextField;
    public GeneralLovButton haulierIdLovButton;
    public JTextField haulierTextField;
    public JSplitPane innerSplitPane;
    public GeneralLovButton locIdLovButton;
    public JTextField nameTextField;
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
    public JTextArea remarkTextArea;
    public JTextField sealNoTextField;
    public JTable sschgTable;
    //<editor-fold defaultstate="collapsed" desc=" Component Declaration ">
    public JTable sslineDistTable;
    public JSplitPane sslineSplitPane;
    public JTable sslineTable;
    public JSplitPane ssmasSplitPane;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTable stkInfoTable;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JXDatePicker truckinDateDatePicker;
    public JTextField vesselFlightNoTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Completes the set-up of the screen once its components are built: lookup buttons, editable
     * components, table models, renderers and split panes.
     */
    private void postInit() {
        // Every step below shares this one try. The first failure skips everything after it, so
        // later steps such as split-pane set-up, verifiers or renderers may never run. The error
        // is logged and shown, and the frame stays open part-configured.
        try {
            
            // Every lookup button below gets the same three home values: charset, location and
            // organisation. This scopes the values each lookup offers to the current home location
            // and organisation.
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            purcat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            purcat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            purcat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            purtypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purtypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purtypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            tradeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            tradeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            tradeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // The location lookup is scoped like the others, to the home location and
            // organisation.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // Haulier is scoped the same way before its list may be switched below.
            haulierIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            haulierIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            haulierIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The haulier lookup keeps its default list unless the application setting DEFSUPP is
            // exactly "Y". A null, empty, lower-case or any other value leaves it unchanged.
            String defsuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFSUPP");
            if (defsuppSetting != null && "Y".equals(defsuppSetting)) {
                // With DEFSUPP on, the haulier is picked from the supplier list rather than the
                // button's own default list.
                haulierIdLovButton.setSpecifiedLovId("SUPPLIER");
            }

            // Only components added to this bean have their editable state switched together. A
            // new input field left out of this list stays editable even when the document is
            // locked.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(haulierTextField);
            componentEditable.addComponent(departurePortTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(containerTextField);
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
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(purcat1IdLovButton);
            componentEditable.addComponent(purcat1IdTextField);
            componentEditable.addComponent(purcat2IdLovButton);
            componentEditable.addComponent(purcat2IdTextField);
            componentEditable.addComponent(purcat3IdLovButton);
            componentEditable.addComponent(purcat3IdTextField);
            componentEditable.addComponent(purtypeIdLovButton);
            componentEditable.addComponent(purtypeIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);

            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(sealNoTextField);
            componentEditable.addComponent(vesselFlightNoTextField);
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);

            // Transport dates, warehouse ETA, container size and the location and haulier lookups
            // are also switched with the rest of the header.
            componentEditable.addComponent(etdDateDatePicker);
            componentEditable.addComponent(etaDateDatePicker);
            componentEditable.addComponent(locIdLovButton);
            componentEditable.addComponent(haulierIdLovButton);
            componentEditable.addComponent(truckinDateDatePicker);
            componentEditable.addComponent(etaWarehouseTextField);
            componentEditable.addComponent(containerSizeTextField);
                    
            // Line, distribution and charge tables get offline models, so their rows are held in
            // memory on the client. Assortment gets an online model. The casts to EpbTableModel
            // further down only hold once these calls have replaced the tables' models, so they
            // must stay first.
            EpbTableModel.intrudeTableWithOfflineDataModel(sslineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(sslineDistTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(sschgTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            // The toolbar is bound to the model installed just above. Swapping the assortment
            // model later would leave the toolbar driving the old one.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());

            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            // Both price convertors wrap the same unit-price formatter and differ only in the
            // privilege key passed with the home variable. Whether a price column shows or stays
            // hidden depends on that key, not on the column.
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);

            EpbTableModel sslineEpbTableModel = (EpbTableModel) sslineTable.getModel();
            // LINE_TYPE and UNIT_WEIGHT_UOM are shown through system-constant lookups keyed by
            // table "SSLINE" and the column name. The charge and assortment tables reuse the
            // "SSLINE" key for their LINE_TYPE too.
            sslineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SSLINE", "LINE_TYPE"));
            sslineEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SSLINE", "UNIT_WEIGHT_UOM"));
            // One SslineRenderingConvertor instance serves every name and category column here and
            // in the charge, distribution and assortment tables. Any state it keeps is shared
            // across all of them.
            sslineEpbTableModel.registerRenderingConvertor("ACC_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STORE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DEPT_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("PROJ_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DLYTYPE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DLYCODE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DLYZONE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("HS_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("BRAND_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT1_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT2_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT3_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT4_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT5_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT6_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT7_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT8_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("LIFECYCLE_START", splineRenderingConvertor);
            // Record keys and line numbers are shown with the line-number formatter, not as raw
            // numbers.
            sslineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // UNIT_WEIGHT and VOLUMN use the line-number formatter, not the quantity one. Moving
            // them to another formatter changes how their decimals are shown.
            sslineEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("QC_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("GR_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SCRN_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("RNS_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SINV_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("IN3PL_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
            // LIST_PRICE is hidden under the LISTPRICE key. NET_PRICE, the discount columns,
            // PB_PRICE and RETAIL_NET_PRICE are hidden under PURPRICE, so one privilege governs
            // all of the latter.
            sslineEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", purPriceConcealedRenderingConvertor);
            // Parameters are registered only after all convertors for this model are in place. The
            // same order is kept for the charge and distribution models.
            registerParameters(sslineEpbTableModel);

            // Charge lines add currency rate and currency/home amounts on top of the shared
            // line-type, tax-rate and key columns.
            EpbTableModel sschgEpbTableModel = (EpbTableModel) sschgTable.getModel();
            sschgEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SSLINE", "LINE_TYPE"));
            sschgEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", splineRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("HOME_AMT", amountFormattingRenderingConvertor);
            registerParameters(sschgEpbTableModel);

            // The distribution table carries its own source keys, including SRC_DIST_REC_KEY, all
            // shown as line numbers, plus stock and distributed quantities.
            EpbTableModel splineDistEpbTableModel = (EpbTableModel) sslineDistTable.getModel();
            splineDistEpbTableModel.registerRenderingConvertor("STORE_NAME", splineRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("SRC_DIST_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("DIST_QTY", quantityFormattingRenderingConvertor);
            registerParameters(splineDistEpbTableModel);

            // The assortment model receives no registerParameters call, unlike the other three
            // tables.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", splineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", splineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SSLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // In the assortment table DISC_NUM is shown with the line-number formatter and is not
            // concealed, while the line table hides the same column under PURPRICE.
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);

            // The stock-info table is fed from the line table's model. Rows are matched on
            // REC_KEY, so the line model must expose REC_KEY for the info rows to line up. Columns
            // appear in the order listed next.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) sslineTable.getModel(), stkInfoTable);
            ((InfoTableModel) stkInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) stkInfoTable.getModel()).
                    registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "INQC_QTY", "PACK_QTY", "MIN_ORDER_QTY", "MIN_TRIGER_QTY", "LINE_MSG"});
            // Registered after the mapping key and column order so the parameters apply to the
            // finished info model.
            registerParameters((InfoTableModel) stkInfoTable.getModel());

            // A single custom renderer, built on the line model, is set for each listed column
            // class. It replaces the stock JTable renderers for those classes on the line table
            // only. Distribution, charge and assortment tables keep their default renderers.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) sslineTable.getModel());
            sslineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            
            // Set-up order matters here. Title and script-generation support come first, then
            // triggers, modules and editors. Per-user UI properties are applied after those and
            // before input verifiers, so the stored properties act on the finished editors.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Takes the binding group so generated scripts can reach the bound fields.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this,bindingGroup);
            setupTriggers();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            
            // Split panes are customised after customizeUI, so they wrap the components as they
            // finally stand.
            customizeUI();
            EpbApplicationUtility.customizeSplitPane(ssmasSplitPane);
            // customizeSplitPane returns a map from each original child to the panel that replaced
            // it. Only the map for the line split pane is kept, because the distribution tabs sit
            // inside it.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(sslineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(distTabbedPane)).shrink();
            // The inner split pane is customised last and needs no follow-up on its returned
            // mapping.
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Holds the running fetch thread, if any; null until one is started.
     */
    private InformationGetterThread informationGetterThread = null;

    //<editor-fold defaultstate="collapsed" desc=" Declaration ">
    private String assortmentSetId = "Y";
    /**
     * Holds "N" unless set elsewhere; only the exact value "Y" makes getPrices pass the five stock
     * attributes to the purchase price lookup.
     */
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N" ;

    private OnlineCascadingModule sslineOnlineCascadingModule;
    private OnlineCascadingModule sschgOnlineCascadingModule;
    private OnlineCascadingModule splineDistOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * Header record the form is bound to; the fetch thread reads its key.
     */
    private Ssmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar splineEpbTableToolBar;
    public EpbTableToolBar sschgEpbTableToolBar;
    public EpbTableToolBar sslineDistEpbTableToolBar;
    public JTabbedPane tabbedPane;

    /**
     * Reads REC_KEY, EDITABLE and REC_KEY_LIST from parameterMap and opens the header module as
     * new, edit or view; any failure is logged and shown rather than thrown.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null
                    ? null
                    : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null
                    ? false
                    : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null
                    ? new ArrayList<BigDecimal>()
                    : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                // An empty or missing REC_KEY_LIST becomes a one-element list holding recKey,
                // which may itself be null when a new document is opened, so navigation always has
                // at least one entry.
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // When the record cannot be synchronised, the user is told and the window falls
                // back to a new blank document instead of showing stale data;
                // afterHeaderInitFinish runs only when synchronisation succeeded.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            SSN.class.getSimpleName(),
                            "MSG_ID_6",
                            "Synch failed",
                            null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    // EDITABLE defaults to false, so a caller that passes only REC_KEY opens the
                    // document read-only.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                    afterHeaderInitFinish();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs even after a failure, so the supplier field always takes focus with its text
            // selected when the window opens.
            suppIdTextField.requestFocus();
            suppIdTextField.selectAll();
        }
    }

    /**
     * Sets menu and toolbar visibility and loads the ASSORTMENT, PLUPRICE and DOCDATE settings; an
     * exception here stops the remaining steps, leaving the later settings at their field
     * defaults.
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
            functionMenu.lockMenuItem.setVisible(true);
            functionMenu.undoLockMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);

            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            // A missing ASSORTMENT setting counts as "N", which removes the assortment tab; the
            // field's initial "Y" only lasts until this line runs.
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }
            // PLUPRICE is an application setting of STKMAS, so query it with a copy of the home variable
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The copy keeps the shared applicationHomeVariable's app code unchanged, because the
            // table models and title still depend on it.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(
                    modifiedApplicationHomeVariable, 
                    "PLUPRICE");
            // PLUPRICE and DOCDATE also default to "N" when unset, so the later equals("Y") checks
            // never see null.
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE") ;
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting ;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Creates the three cascading table modules, the document header module and the menu modules;
     * the header module must exist before the function modules, which receive it in their
     * constructors.
     */
    private void setupModules() {        
        try {
            sslineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)sslineTable.getModel(), splineEpbTableToolBar, applicationHomeVariable, "SSLINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SSN.this.doFactualQueryForSsline(referenceColumnToValueMapping);  
                }            

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualNewColumnToValueMappingForSsline(referenceColumnToValueMapping);
                        
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualEditableColumnsForSsline(referenceColumnToValueMapping);
                        
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SSN.this.doColumnUpdatedForSsline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void rowAdded() {
                    // Totals are recalculated whenever the line set changes by add, delete or
                    // import, but not for charge or distribution rows.
                    SSN.this.calculateTotals();
                }

                @Override
                public void rowDeleted() {
                    SSN.this.calculateTotals();
                }

                @Override
                public void rowsImported() {
                    SSN.this.calculateTotals();
                }
            };  
            sschgOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)sschgTable.getModel(), sschgEpbTableToolBar, applicationHomeVariable, "SSCHG") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SSN.this.doFactualQueryForSschg(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualNewColumnToValueMappingForSschg(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualEditableColumnsForSschg(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SSN.this.doColumnUpdatedForSschg(row, columnName, value, currentColumnToValueMapping);
                }
            };            
            splineDistOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)sslineDistTable.getModel(), sslineDistEpbTableToolBar, applicationHomeVariable, "SSLINE_DIST") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SSN.this.doFactualQueryForSslineDist(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualNewColumnToValueMappingForSslineDist(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualEditableColumnsForSslinedist(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SSN.this.doColumnUpdatedForSslineDist(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Registering the distribution module as an audience of the line module ties
            // distribution rows to the currently selected line.
            sslineOnlineCascadingModule.addAudience(splineDistOnlineCascadingModule);
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar, 
                    new OnlineCascadingModule[]{sslineOnlineCascadingModule, sschgOnlineCascadingModule}, 
                    componentBindingSource, 
                    componentEditable, 
                    bindingGroup, 
                    applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return SSN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                    
                }

                @Override
                public void exitUI() {
                    SSN.this.cleanUp();
                    SSN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Ssline.class;                    
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Builds Ssline entities from the current table rows, so unsaved grid edits
                    // are included in what the header module processes.
                    EpbTableModel epbTableModel = (EpbTableModel)sslineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Ssline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.PURCHASE;
                }
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first, so the tweaks below override whatever
                    // editability it sets.
                    super.rollStateMachine(state);
                    // an existing document keeps its date while being edited
                    if(SSN.this.docdateSysSetting.equals("Y") && 
                       OnlineDocumentHeaderModule.State.EDITING.equals(state) ){
                        String docId = SSN.this.docIdTextField.getText();
                        if(docId != null && docId.trim().length()>0) {
                            SSN.this.docDateDatePicker.setEditable(false) ;
                        }
                    }
                    // A non-empty header location becomes the home location and is reflected in
                    // the window title, so later lookups use the document's location.
                    if (SSN.this.componentBindingSource.getLocId() != null && !"".equals(SSN.this.componentBindingSource.getLocId())) {
                        SSN.this.applicationHomeVariable.setHomeLocId(SSN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SSN.this, SSN.this.applicationHomeVariable);
                    }                                
                    try {
                        // Any earlier info thread is interrupted and the stock info table cleared
                        // before a new thread starts, so results from an older state do not stay
                        // in the table; interrupt only signals and does not wait for the thread to
                        // end.
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel)stkInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = SSN.this.new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }

                @Override
                public boolean beforePrint() {
                    // "R" and "P" pass the print and post cases to the same related-information
                    // routine; returning true lets the print go ahead.
                    SSN.this.bringUpRelatedInformationForDocumentHead("R") ;
                    return true;
                }
                
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {
    
                public boolean beforePost () {
                    // Always returns true, so posting is never blocked here.
                    SSN.this.bringUpRelatedInformationForDocumentHead("P") ;
                    return true ;
                }
            } ;
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel)sslineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Ssline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    // Returns null rather than an empty list when the entities cannot be built;
                    // the error has already been shown to the user.
                    return null;
                }
            };
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Passes the current home charset, org, location, app code and user to a table model's
     * queries; the values are read at call time, so a later location change is not seen by a model
     * registered earlier.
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

    // registers the cell editors of the line, line distribution and charge tables
    private void setupEditors() {
        try {
            EpbTableModel sslineEpbTableModel = (EpbTableModel) sslineTable.getModel();
            
            sslineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SSLINE", "LINE_TYPE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SSLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
            // The editor takes its lookup parameter from the same row's STKATTR2_ID column, so the
            // assortment list depends on what that row already holds.
            sslineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            sslineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURINPUT", applicationHomeVariable));
            // The UOM list is filtered by the row's STK_ID, so a UOM chosen before the stock item
            // is set has no stock to filter on.
            sslineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            sslineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            sslineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            // Attributes 3 to 5 take their parameter from the row's STKATTRn_ID column, while
            // attributes 1 and 2 above take it from STK_ID.
            sslineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            sslineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            sslineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            sslineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            // The supplier filter comes from componentBindingSource as it is when this runs, so
            // that field must already be assigned before setupEditors is called; a null here is
            // passed on as is.
            sslineEpbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable, "STK_ID", "suppId", componentBindingSource));
            
            EpbTableModel sslineDistEpbTableModel = (EpbTableModel) sslineDistTable.getModel();
            
            sslineDistEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            
            EpbTableModel sschgEpbTableModel = (EpbTableModel) sschgTable.getModel();
            
            sschgEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SSLINE", "LINE_TYPE", applicationHomeVariable));
            sschgEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            sschgEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            sschgEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            
            GeneralLovTextField stkmasSpecialTypegeneralLovTextField = new GeneralLovTextField("STKMASSPEICALTYPE", applicationHomeVariable);
            // The parameter "P" narrows the special-type stock list used for charge lines; without
            // it the list is not restricted by this value.
            stkmasSpecialTypegeneralLovTextField.setParaId("P");
            sschgEpbTableModel.registerEditorComponent("STK_ID", stkmasSpecialTypegeneralLovTextField);
            // TAX_FLG is edited through a plain combo box that offers only "N" and "Y", so no
            // other value can be picked in the charge table.
            JComboBox taxFlgJComboBox = new JComboBox();
            taxFlgJComboBox.addItem("N");
            taxFlgJComboBox.addItem("Y");
            sschgEpbTableModel.registerEditorComponent("TAX_FLG", taxFlgJComboBox);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases the renderer and every table model when the frame is done with them; all of them
     * share one try, so a failure skips the steps that follow it.
     */
    private void cleanUp() {
        try {
            // The convertor is closed first, before the table models it renders for are cleaned
            // up.
            splineRenderingConvertor.close();
            ((EpbTableModel) sschgTable.getModel()).cleanUp();
            ((EpbTableModel) sslineTable.getModel()).cleanUp();
            ((EpbTableModel) sslineDistTable.getModel()).cleanUp();
            // The thread field stays null until a background fetch has been started, so the
            // interrupt only runs when one exists.
            if (informationGetterThread != null) {
                // The thread is interrupted before the info table model it fills is cleaned up.
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) stkInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Receives edits made in a line table cell and passes them to the shared handler together with
     * the line table's model, so that handler knows which table changed.
     */
    private void doColumnUpdatedForSsline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Errors from the shared handler are logged and shown here, so one failed edit does
            // not reach the table's own event code.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) sslineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

  /**
   * Reacts to one edited cell of a document line: fills the fields that depend on it, writes the
   * whole row back with table.setRow, and for edits that touch quantity, price or item,
   * recalculates totals. Any Throwable is logged and shown to the user instead of being rethrown,
   * so a failed lookup leaves the row as it was before the edit.
   */
  private void doColumnUpdated(int row, String column, Object newValue, Map<String, Object> columnToValueMapping, EpbTableModel table) {
    try {
      // Works on a copy of the row, so the caller's map is never changed and the table only sees
      // the edit once setRow is called.
      columnToValueMapping = new HashMap(columnToValueMapping);

      if ("ACC_ID".equals(column)) {
        // acc id
        columnToValueMapping.put("ACC_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DEPT_ID".equals(column)) {
        columnToValueMapping.put("DEPT_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DISC_CHR".equals(column)) {
        // The discount number is computed from DISC_CHR before the net price, because the net
        // price calculation reads DISC_NUM from the map.
        BigDecimal discNum = this.getDiscNum(columnToValueMapping);
        columnToValueMapping.put("DISC_NUM", discNum);
        BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
        columnToValueMapping.put("NET_PRICE", netPrice);
        table.setRow(row, columnToValueMapping);
        // Totals are recalculated only after setRow, so they read the updated row.
        calculateTotals();
        return;
      } else if ("DLYCODE_ID".equals(column)) {
        columnToValueMapping.put("DLYCODE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DLYTYPE_ID".equals(column)) {
        columnToValueMapping.put("DLYTYPE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DLYZONE_ID".equals(column)) {
        columnToValueMapping.put("DLYZONE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("HS_ID".equals(column)) {
        columnToValueMapping.put("HS_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("ASSORTMENT_ID".equals(column)) {
        columnToValueMapping.put("ASSORTMENT_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("LINE_TYPE".equals(column)) {
        //when the line type is changed, reset the following data
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
        columnToValueMapping.put("PLU_ID", null);
        columnToValueMapping.put("STK_ID", null);
        columnToValueMapping.put("MODEL", null);
        // For line types "T" and "M" the typed description in NAME survives a line type change;
        // for any other type it is cleared with the item.
        if (!"T".equals(lineType) && !"M".equals(lineType)) {
          columnToValueMapping.put("NAME", null);
        }

        columnToValueMapping.put("UOM", null);
        columnToValueMapping.put("UOM_ID", null);
        columnToValueMapping.put("UNIT_WEIGHT_UOM", null);

        columnToValueMapping.put("STKATTR1_ID", null);
        columnToValueMapping.put("STKATTR2_ID", null);
        columnToValueMapping.put("STKATTR3_ID", null);
        columnToValueMapping.put("STKATTR4_ID", null);
        columnToValueMapping.put("STKATTR5_ID", null);

        columnToValueMapping.put("STKATTR1", null);
        columnToValueMapping.put("STKATTR2", null);
        columnToValueMapping.put("STKATTR3", null);
        columnToValueMapping.put("STKATTR4", null);
        columnToValueMapping.put("STKATTR5", null);
        // Quantities and ratio go back to 1 and weight and volume to 0, so a line with no item
        // still has usable numbers, for example 1 unit times a ratio of 1 gives a stock quantity
        // of 1.
        columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
        columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
        columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
        columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
        columnToValueMapping.put("VOLUMN", new BigDecimal("0"));

        // HS_ID and PB_CODE are reset to an empty string, while the account, tax and price book
        // price fields are reset to null.
        columnToValueMapping.put("HS_ID", "");
        columnToValueMapping.put("ACC_ID", null);
        columnToValueMapping.put("TAX_ID", null);
        columnToValueMapping.put("TAX_RATE", null);

        columnToValueMapping.put("PB_CODE", "");
        columnToValueMapping.put("PB_PRICE", null);
        // Called after the item fields are cleared, so the retail net price is worked out from the
        // reset row.
        this.getRetailNetPrice(columnToValueMapping);

        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("LIST_PRICE".equals(column)) {
        // A new list price keeps the current discount: the discount number is recomputed first and
        // then used for the net price.
        BigDecimal discNum = this.getDiscNum(columnToValueMapping);
        columnToValueMapping.put("DISC_NUM", discNum);
        BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
        columnToValueMapping.put("NET_PRICE", netPrice);
        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("NET_PRICE".equals(column)) {
        // update disc chr
        BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
        columnToValueMapping.put("DISC_NUM", discNum);
        // A null discount clears DISC_CHR as well, rather than writing "null%".
        String discChr = discNum == null ? null : discNum.toString() + "%";
        columnToValueMapping.put("DISC_CHR", discChr);
        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("PROJ_ID".equals(column)) {
        columnToValueMapping.put("PROJ_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STK_ID".equals(column)) {
        // A null STK_ID is passed to getStkmas as null.
        String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
        Stkmas stkmas = getStkmas(stkId);

        // Only a found item with a non-empty id fills the line; otherwise the else branch clears
        // the item fields.
        if (stkmas != null && (stkmas.getStkId() != null && !"".equals(stkmas.getStkId()))) {
          columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
          columnToValueMapping.put("NAME", stkmas.getName());
          columnToValueMapping.put("MODEL", stkmas.getModel());
          // PLU_ID is set to the stock id itself.
          columnToValueMapping.put("PLU_ID", stkmas.getStkId());

          // Attribute values are cleared, while the attribute ids come from the item; the
          // getStkattrNName calls after this branch fill in names from those ids.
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
          // The weight is formatted with the line number format, the grouping commas are removed,
          // and the text is parsed back. This rounds the value to the line format's precision, so
          // for example 1,234.5678 could become 1234.57.
          columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
          columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());

          columnToValueMapping.put("UOM_ID", stkmas.getUomId());
          columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
          columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
          // If a purchase unit is set, the line uses it and converts with a ratio from the item's
          // base unit; otherwise the base unit is used and UOM_RATIO is left as it was.
          if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
            columnToValueMapping.put("UOM", stkmas.getPuomId());
            String orgId = applicationHomeVariable.getHomeOrgId();
            String uomId = stkmas.getUomId();
            String puomId = stkmas.getPuomId();
            columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, puomId);
            columnToValueMapping.put("UOM_RATIO", uomRatio);

            // STK_QTY is recomputed here because UOM_RATIO has just changed.
            BigDecimal stkQty = this.getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
          } else {
            columnToValueMapping.put("UOM", stkmas.getUomId());
            columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
          }

          // Prices are fetched only after UOM, ratio and quantity are set, because getPrices reads
          // them from the row.
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
         columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          // PB_PRICE takes the list price here, not getPbPrice; the UOM branch below uses
          // getPbPrice.
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());


          // Account and tax come from the document date picker, so changing the date later does
          // not refresh lines that already exist.
          StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
          columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
          columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
          columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());

          //Bring up the reference stock id
         
          
          String suppId = suppIdTextField.getText();
          // Rows are sorted by REC_KEY descending, so the first row taken below is the supplier
          // reference with the highest key for this item, organisation and supplier.
          List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(stkmas.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId));

          if (stkmasSuppList != null && !stkmasSuppList.isEmpty()) {
            StkmasSupp stkmasSupp = stkmasSuppList.get(0);
            String refStkId = stkmasSupp.getStkIdSupp();
            columnToValueMapping.put("REF_STK_ID", refStkId);
          } else {
            // When no supplier reference exists, REF_STK_ID is set to an empty string rather than
            // null.
            columnToValueMapping.put("REF_STK_ID", "");
          }

          columnToValueMapping.put("HS_ID", stkmas.getHsId());
        } else {
          //If this is not an emtpy string from the previous stock id, try not to change the attribute pf the line type which is passed in                
          String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
          //stock ID is deleted, reset the line type to other than S if necessary
          if (!"T".equals(lineType)) {
            // When no stock item is found, every line type except "T" becomes "M", a free-text
            // line.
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
          columnToValueMapping.put("REF_STK_ID", "");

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
        }

        // These run on both paths, so the attribute name columns follow the ids that were just set
        // or cleared.
        getStkattr1Name(columnToValueMapping);
        getStkattr2Name(columnToValueMapping);
        getStkattr3Name(columnToValueMapping);
        getStkattr4Name(columnToValueMapping);
        getStkattr5Name(columnToValueMapping);

        this.getRetailNetPrice(columnToValueMapping);

        table.setRow(row, columnToValueMapping);
        // The table is passed in here after the row has been written; the STORE_ID branch uses a
        // form of this call that takes only the row.
        bringUpRelatedInformationForDocumentLine(columnToValueMapping, table);
        this.calculateTotals();
        return;
      } else if ("NAME".equals(column)) {
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        // If a name is typed without a stock id, the line becomes free text: it is turned to "M"
        // unless it is "T", and PLU_ID is cleared.
        if ("".equals(stkId)) {
          //When the user input something in the name, but there is no stk_id input.          
          String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
          //stock ID is deleted, reset the line type to other than S if necessary
          if (!"T".equals(lineType)) {
            columnToValueMapping.put("LINE_TYPE", "M");
          }

          columnToValueMapping.put("PLU_ID", "");
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("STK_QTY".equals(column)) {

        // A quantity edit recomputes the ratio instead of the stock quantity; the UOM_QTY and
        // UOM_RATIO branches do the reverse.
        BigDecimal uomRatio = this.getUomRatio(columnToValueMapping);
        columnToValueMapping.put("UOM_RATIO", uomRatio);

        // The application setting is read on every edit. Prices are refreshed by quantity only
        // when it is "Y".
        String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");

        if ("Y".equals(appSetting)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
        }

        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("STORE_ID".equals(column)) {
        columnToValueMapping.put("STORE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        bringUpRelatedInformationForDocumentLine(columnToValueMapping);
        return;
      } else if ("UOM".equals(column)) {
        columnToValueMapping.put("UOM_NAME", newValue);

        // A unit change reloads the default ratio first and then the stock quantity. For example,
        // a ratio of 12 and a UOM quantity of 2 give a stock quantity of 24.
        BigDecimal uomRatio = this.getDefaultUomRatio(columnToValueMapping);
        columnToValueMapping.put("UOM_RATIO", uomRatio);

        BigDecimal stkQty = this.getStkQty(columnToValueMapping);
        columnToValueMapping.put("STK_QTY", stkQty);

        String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
        Stkmas stkmas = getStkmas(stkId);
        // Prices follow the unit only for items whose UomContFlg is "Y".
        if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("UOM_QTY".equals(column)) {
        BigDecimal stkQty = this.getStkQty(columnToValueMapping);
        columnToValueMapping.put("STK_QTY", stkQty);

        String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");

        if ("Y".equals(appSetting)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("UOM_RATIO".equals(column)) {

        BigDecimal stkQty = this.getStkQty(columnToValueMapping);
        columnToValueMapping.put("STK_QTY", stkQty);

        String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");

        if ("Y".equals(appSetting)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("PLU_ID".equals(column)) {
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        // An empty PLU entry changes no item fields, but the attribute names, retail price, setRow
        // and totals steps still run.
        if (!"".equals(pluId)) {
          // The home location and the "Y" argument are passed in. The returned bean decides the
          // stock item and can give a different PLU id.
          PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
          if (pluBean != null && (pluBean.getStkId() != null && !"".equals(pluBean.getStkId()))) {
            Stkmas stkmas = getStkmas(pluBean.getStkId());
            // If the PLU's stock item is missing, the method returns before setRow, so the edit is
            // not written through this path.
            if (stkmas == null) {
              return;
            }
            // The result of this call is not used.
            EpbCommonQueryUtility.getSetting("DiscFormat");
            columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
            columnToValueMapping.put("MODEL", pluBean.getModel());
            // A non-empty replacement PLU id takes priority over the entered one, and a null PLU
            // id becomes an empty string.
            columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : (pluBean.getPluId() == null ? "" : pluBean.getPluId()));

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
            columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
            columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
            columnToValueMapping.put("UOM_ID", pluBean.getUomId());
            columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
            columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
            if (pluBean.getPuomId() != null && !"".equals(pluBean.getPuomId())) {
              columnToValueMapping.put("UOM", pluBean.getPuomId());
              String orgId = applicationHomeVariable.getHomeOrgId();
              String stkId = pluBean.getStkId();
              String uomId = pluBean.getUomId();
              String puomId = pluBean.getPuomId();
              columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
              BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, puomId);
              columnToValueMapping.put("UOM_RATIO", uomRatio);

              BigDecimal stkQty = this.getStkQty(columnToValueMapping);
              columnToValueMapping.put("STK_QTY", stkQty);
            } else {
              columnToValueMapping.put("UOM", pluBean.getUomId());
              columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
            }

            // Unlike the STK_ID branch, account and tax are set here before the prices are
            // fetched.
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
            columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());

            //Bring up the referrence stkId
        
            String suppId = suppIdTextField.getText();
            List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(pluBean.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId));

            if (stkmasSuppList != null && !stkmasSuppList.isEmpty()) {
              StkmasSupp stkmasSupp = stkmasSuppList.get(0);
              String refStkId = stkmasSupp.getStkIdSupp();
              columnToValueMapping.put("REF_STK_ID", refStkId);
            } else {
              columnToValueMapping.put("REF_STK_ID", "");
            }
            // HS_ID is taken from the stock master, not from the PLU bean.
            columnToValueMapping.put("HS_ID", stkmas.getHsId());
          }
        }
        getStkattr1Name(columnToValueMapping);
        getStkattr2Name(columnToValueMapping);
        getStkattr3Name(columnToValueMapping);
        getStkattr4Name(columnToValueMapping);
        getStkattr5Name(columnToValueMapping);
        this.getRetailNetPrice(columnToValueMapping);

        table.setRow(row, columnToValueMapping);
        bringUpRelatedInformationForDocumentLine(columnToValueMapping, table);
        this.calculateTotals();
        return;
      } else if ("STKATTR1".equals(column)) {
        // plupriceSetId starts as "N", and nothing shown sets it. With "Y", attribute edits
        // refresh prices because prices can vary by attribute.
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr1Name(columnToValueMapping);
        // After an attribute edit, a PLU id matching the new combination is looked up; totals are
        // not recalculated here.
        this.bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR2".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr2Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR3".equals(column) || "STKATTR3_ID".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr3Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR4".equals(column) || "STKATTR4_ID".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr4Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR5".equals(column) || "STKATTR5_ID".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr5Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      }
    } catch (Throwable throwable) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;

    //</editor-fold>

    private void doColumnUpdatedForSslineDist(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            EpbTableModel model = (EpbTableModel) sslineDistTable.getModel();
            // Only STORE_ID edits are handled. STORE_NAME receives the same raw value as the id.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", newValue);
                model.setRow(row, columnToValueMapping);
            }
//</editor-fold>
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user, and the row is left unchanged.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSschg(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            EpbTableModel model = (EpbTableModel) sschgTable.getModel();
            // The values are copied so that the caller's map is left unchanged. The table sees the
            // edits only through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("SUPP_ID".equals(columnName)) {
                getSuppName(columnToValueMapping);
                // CURR_RATE is placed in the map before getHomeAmt runs on the same map, so the
                // home amount uses the new rate.
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                getHomeAmt(columnToValueMapping);
                model.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                model.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                getHomeAmt(columnToValueMapping);
                model.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                // A null rate is treated as zero. A zero rate clears HOME_AMT instead of
                // recomputing it.
                BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") == null) ? (new BigDecimal("0")) : (BigDecimal) columnToValueMapping.get("CURR_RATE");
                if (currRate.compareTo(new BigDecimal("0")) == 0) {
                    columnToValueMapping.put("HOME_AMT", null);
                } else {
                    getHomeAmt(columnToValueMapping);
                }
                model.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                getHomeAmt(columnToValueMapping);
                model.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                // A null LINE_TYPE counts as "S". Changing the type clears stock, model and unit.
                // NAME is kept only for types "T" and "M".
                String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if ("T".equals(lineType) || "M".equals(lineType)){
                }else{
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("UOM_ID", null);
                model.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                String stkId = (columnToValueMapping.get("STK_ID") == null) ? null : columnToValueMapping.get("STK_ID").toString();
                Stkmas stkmas = getStkmas(stkId);
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    // If the stock id is not found, a null LINE_TYPE defaults to "P" here, where
                    // the LINE_TYPE branch uses "S". Any type other than "T" becomes "M", and tax
                    // id and rate are cleared.
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "P" : columnToValueMapping.get("LINE_TYPE").toString();
                    if ("T".equals(lineType)) {
                    } else {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                } else {
                    // For a known item, the line type, name, model and unit are copied from the
                    // stock master. getLineType must not be null, or toString throws and the catch
                    // below reports it.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                }
                model.setRow(row, columnToValueMapping);
            } else if ("NAME".equals(columnName)){
                // If STK_ID holds a non-String value, this cast throws.
                String stkId = (columnToValueMapping.get("STK_ID")== null) ? "" : (String)columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)){
                    // Editing the name of a line with no stock id turns it into "M" unless it is
                    // "T". The row is written back only when it changes.
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if ("T".equals(lineType)){
                    } else {
                        columnToValueMapping.put("LINE_TYPE", "M");
                        model.setRow(row, columnToValueMapping);
                    }
                }
            }
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSsline(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            // A missing or non-BigDecimal REC_KEY returns before cleanUp, so the table keeps its
            // old rows.
            if (recKey == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) sslineTable.getModel();
            model.cleanUp();
            // The second where entry is a raw expression with no operator or value, so lines that
            // have a REF_REC_KEY are excluded. Rows are ordered by LINE_NO, then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    // Table Name
                    "SSLINE",
                    new String[]{
                        "LINE_NO", "LINE_REF", "CONTAINER_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM AS UOM_NAME",
                        "UOM_RATIO", "STK_QTY", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "LIST_PRICE",
                        "DISC_CHR", "DISC_NUM", "NET_PRICE",
                        "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME",
                        "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME",
                        "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME",
                        "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME",
                        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "QC_QTY", "GR_QTY", "SINV_QTY", "RNS_QTY", "SCRN_QTY", "IN3PL_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "ORI_REC_KEY", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "STK_ID AS BRAND_ID", "STK_ID AS CAT1_ID", "STK_ID AS CAT2_ID", "STK_ID AS CAT3_ID", "STK_ID AS CAT4_ID", "STK_ID AS CAT5_ID", "STK_ID AS CAT6_ID", "STK_ID AS CAT7_ID", "STK_ID AS CAT8_ID", "PB_CODE", "PB_PRICE","STK_ID AS LIFECYCLE_START","RETAIL_NET_PRICE"
                    },
                    // Where Expressions
                    new String[]{"MAS_REC_KEY", "\bREF_REC_KEY IS NULL"},
                    // <, <=, =, >, >=, LIKE, IN, IS, IS NOT
                    new String[]{"=", null},
                    // Where Values
                    new Object[]{recKey, null},
                    // Prefix Qualifers Expressions
                    null,
                    // Prefix Logical Operators Expressions
                    null,
                    // Order Expressions
                    new String[]{"LINE_NO", "REC_KEY"},
                    // Order Direction
                    new boolean[]{true, true});
            // The table has already been cleared, so a null sql leaves it empty.
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSslineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            stkIdTextField.setText((referenceColumnToValueMapping == null) ? (null) : ((String) referenceColumnToValueMapping.get("STK_ID")));
            stkNameTextField.setText((referenceColumnToValueMapping == null) ? (null) : ((String) referenceColumnToValueMapping.get("NAME")));
            // Moving the caret to 0 shows the start of long text.
            stkIdTextField.setCaretPosition(0);
            stkNameTextField.setCaretPosition(0);
            // Distribution rows are matched on MAS_REC_KEY with this line's REC_KEY and ordered by
            // REC_KEY.
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            if (recKey == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) sslineDistTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    // Table Name
                    "SSLINE_DIST",
                    new String[]{
                        "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "DIST_QTY", "REMARK", "ORI_REC_KEY", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DIST_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    // Where Expressions
                    new String[]{"MAS_REC_KEY"},
                    // <, <=, =, >, >=, LIKE, IN, IS, IS NOT
                    new String[]{"="},
                    // Where Values
                    new Object[]{recKey},
                    // Prefix Qualifers Expressions
                    null,
                    // Prefix Logical Operators Expressions
                    null,
                    // Order Expressions
                    new String[]{"REC_KEY"},
                    // Order Direction
                    new boolean[]{true});
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSschg(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            // Without a REC_KEY, neither the assortment table nor the charge table is touched.
            if (recKey == null) {
                return;
            }
            // The assortment table is refreshed before the charge lines, and only when a REC_KEY
            // is present.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel model = (EpbTableModel) sschgTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    // Table Name
                    "SSCHG",
                    new String[]{
                        "LINE_NO", "SUPP_ID", "SUPP_NAME", "CURR_ID", "CURR_RATE", "TAX_FLG", "TAX_ID", "TAX_RATE", "LINE_TYPE", "STK_ID", "NAME", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "QTY", "CURR_AMT", "HOME_AMT", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    // Where Expressions
                    new String[]{"MAS_REC_KEY"},
                    // <, <=, =, >, >=, LIKE, IN, IS, IS NOT
                    new String[]{"="},
                    // Where Values
                    new Object[]{recKey},
                    // Prefix Qualifers Expressions
                    null,
                    // Prefix Logical Operators Expressions
                    null,
                    // Order Expressions
                    new String[]{"LINE_NO", "REC_KEY"},
                    // Order Direction
                    new boolean[]{true, true});
            // The table has already been cleared, so a null sql leaves it empty.
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            if (assortmentSetId.equals("N")) {
                return;
            }
            BigDecimal recKey = ((referenceColumnToValueMapping == null) ? (null) : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : (null)));
            if (recKey == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) assortmentTable.getModel();
            model.cleanUp();
            // PACK_QTY is the summed stock quantity divided by the assortment's TOTAL_QTY. DECODE
            // turns a null or zero total into 1, so the division never hits zero. For example, 24
            // units with a total of 12 give 2 packs, and 24 units with a total of 0 give 24.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, " +
                         "A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, " +
                         "A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1," +
                         "A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5," +
                         "SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, " +
                         "SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) " +
                         "AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID," +
                         " A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, " +
                         "A.STORE_ID AS STORE_ID, A.STORE_ID AS STORE_NAME, A.MAIN_REC_KEY AS MAIN_REC_KEY " +
                         "FROM SSLINE A, ASSORTMENT B " +
                         "WHERE A.MAIN_REC_KEY = " + recKey + " " +
                         "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) " +
                         "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID " +
                         "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, " +
                         "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, " +
                         "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";

            // sql is built from literals here, so this check never returns.
            if (sql == null) {
                return;
            }
            model.query(sql);
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the columns the user may edit on a line. UOM_RATIO and STK_QTY are appended at the
     * end.
     */
    private String[] doGetFactualEditableColumnsForSsline(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            String[] originalColumns = new String[]{"LINE_NO", "LINE_REF", "CONTAINER_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "REF_STK_ID", "STORE_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "ASSORTMENT_ID", "TAX_ID", "ACC_ID", "HS_ID", "DLYTYPE_ID", "DLYCODE_ID", "DLY_DESC", "DLYZONE_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            // UOM ratio and stock quantity are editable unless the setting disables them
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Only the exact value "Y" disables the extra columns. A null or any other setting
            // keeps them editable.
            if ("Y".equals(disableUomRatio)) {
                return originalColumns;
            }
            String[] extraEditableColumns = new String[]{"UOM_RATIO", "STK_QTY"};
            // Copy into a larger array so the original one stays unchanged.
            String[] completedColumns = Arrays.copyOf(originalColumns, originalColumns.length + extraEditableColumns.length);
            // The padded tail is filled with "null" by copyOf, so fill it with the extra columns.
            System.arraycopy(extraEditableColumns, 0, completedColumns, completedColumns.length - extraEditableColumns.length, extraEditableColumns.length);
            // With the setting off, two more names are returned than in originalColumns.
            return completedColumns;
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    /**
     * Returns a fixed list of editable charge columns. TAX_RATE and HOME_AMT are left out because
     * edits elsewhere derive them.
     */
    private String[] doGetFactualEditableColumnsForSschg(Map<String, Object> referenceColumnToValueMapping) {
        try {
//<editor-fold defaultstate="collapsed" desc=" Method Core Body ">
            return new String[]{"LINE_NO", "SUPP_ID", "SUPP_NAME", "CURR_ID", "CURR_RATE", "TAX_FLG", "TAX_ID", "STK_ID", "NAME", "UOM_ID", "CURR_AMT", "REMARK"};
//</editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSslinedist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only these four columns of a distribution row can be edited, whatever the reference
            // row holds.
            return new String[]{"LINE_NO", "STORE_ID", "DIST_QTY", "REMARK"};
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // If anything fails, the error is logged and shown, and an empty array is returned,
            // which leaves every column read-only.
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSsline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey;
            BigDecimal masRecKey;
            BigDecimal recKey;
            String lineType;
            BigDecimal lineNo;
            BigDecimal uomQty;
            BigDecimal uomRatio;
            BigDecimal stkQty;
            BigDecimal unitWeight;
            String unitWeightUom;
            BigDecimal volumn;
            BigDecimal listPrice;
            BigDecimal netPrice;
            String discChr;
            BigDecimal discNum;
            String storeId;

            // For a line added directly under the header, MAIN_REC_KEY and MAS_REC_KEY both take
            // the header's REC_KEY.
            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated current time in milliseconds, so a new row's key is
            // always negative and cannot equal a positive stored key. For example, 1700000000000
            // ms gives -1700000000000. Two rows created in the same millisecond get the same key.
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineType = "S";
            // The line number comes from the rows already in sslineTable, so the table must be
            // populated before this runs.
            lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(sslineTable, "LINE_NO");
            uomQty = new BigDecimal("1");
            uomRatio = new BigDecimal("1");
            stkQty = new BigDecimal("1");
            unitWeight = new BigDecimal("0");
            unitWeightUom = "Kg";
            volumn = new BigDecimal("0");
            listPrice = new BigDecimal("0");
            netPrice = new BigDecimal("0");
            // With the DiscFormat setting at "B", a new line starts at 100% and DISC_NUM 100. With
            // any other value, including null or empty, it starts at 0% and 0. DISC_CHR and
            // DISC_NUM must always agree.
            if (setId == null || "".equals(setId)) {
                discChr = "0%";
                discNum = new BigDecimal("0");
            } else {
                if ("B".equals(setId)) {
                    discChr = "100%";
                    discNum = new BigDecimal("100");
                } else {
                    discChr = "0%";
                    discNum = new BigDecimal("0");
                }
            }
            // The default store follows the home location. The display name is then looked up from
            // that store id, so the two always describe the same store.
            storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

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
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // If anything fails, an empty map is returned, so the new row gets no defaults at all
            // instead of a partial set.
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSschg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey;
            BigDecimal masRecKey;
            BigDecimal recKey;
            BigDecimal lineNo;
            String taxFlg;
            BigDecimal currAmt;
            BigDecimal homeAmt;
            String suppId;
            String suppName;
            String currId;
            BigDecimal currRate;
            String orgId;

            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(sschgTable, "LINE_NO");
            taxFlg = "N";
            currAmt = new BigDecimal("0");
            homeAmt = new BigDecimal("0");
            suppId = (String) referenceColumnToValueMapping.get("SUPP_ID");
            suppName = (String) referenceColumnToValueMapping.get("NAME");
            orgId = applicationHomeVariable.getHomeOrgId();
            currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            // When the header has no currency, the home currency of the home organisation is used.
            // The rate is resolved after this, so it is looked up for the currency actually
            // chosen.
            if (currId == null || currId.length() == 0) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            }
            // A header rate of zero is kept as it is. Only a missing rate triggers a purchase-rate
            // lookup for today's date.
            currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            if (currRate == null) {
                currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, new Date());
            }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("TAX_FLG", taxFlg);
            columnToValueMapping.put("CURR_AMT", currAmt);
            columnToValueMapping.put("HOME_AMT", homeAmt);
            columnToValueMapping.put("QTY", BigDecimal.ONE);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("SUPP_ID", suppId);
            columnToValueMapping.put("SUPP_NAME", suppName);
            // LINE_TYPE is stored here as a Character, while the sales line above uses a String.
            // Readers that call toString() handle both forms.
            columnToValueMapping.put("LINE_TYPE", new Character('P'));

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSslineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            BigDecimal mainRecKey;
            BigDecimal masRecKey;
            BigDecimal recKey;
            BigDecimal lineNo;
            String storeId;

            // A distribution row sits one level lower: its MAS_REC_KEY is the parent line's
            // REC_KEY, and its MAIN_REC_KEY is carried down from that line, so it still points at
            // the header.
            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(sslineDistTable, "LINE_NO");
            storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            // A new distribution row starts with nothing allotted. Both quantities are zero until
            // the user enters DIST_QTY.
            columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * A new header starts with status 'A' and is stamped with the home organisation, location,
     * user, employee, department and the current time.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Ssmas ssmas = new Ssmas();
        ssmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ssmas.setLocId(applicationHomeVariable.getHomeLocId());
        ssmas.setStatusFlg(new Character('A'));
        ssmas.setUserId(applicationHomeVariable.getHomeUserId());
        ssmas.setDocDate(new Date(System.currentTimeMillis()));
        ssmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ssmas.setDeptId(applicationHomeVariable.getHomeDeptId());

        return ssmas;
    }

    /**
     * This method reconciles PLU_ID with the stock id and the five attributes. It changes PLU_ID
     * in the map in place.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // A missing value is read as an empty string, so the equals() calls below never see
            // null.
            String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
            final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
            String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");
            
            if(pluId != null && !"".equals(pluId)){
                String setFlg = "N";
                PluBean pluBean = com.solrolin.epbett.util.EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                 if(pluBean!=null && (pluBean.getStkId()==null || "".equals(pluBean.getStkId()))){
                    if(stkId.equals(pluBean.getStkId())) {
                        // An attribute of "*" is compared as empty, so a wildcard only matches a
                        // PLU whose attribute is blank.
                        if((stkattr1.equals("*") ? "" : stkattr1).equals(pluBean.getStkattr1())) {
                            if((stkattr2.equals("*") ? "" : stkattr2).equals(pluBean.getStkattr2())) {
                                if((stkattr3.equals("*") ? "" : stkattr3).equals(pluBean.getStkattr3())) {
                                    if((stkattr4.equals("*") ? "" : stkattr4).equals(pluBean.getStkattr4())) {
                                        if((stkattr5.equals("*") ? "" : stkattr5).equals(pluBean.getStkattr5())) {
                                            // When the PLU matches the row exactly, the row keeps
                                            // its PLU_ID. It only switches to the replacement id
                                            // when one exists and differs, and then the method
                                            // stops without the stock-based lookup.
                                            String finalPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();
                                            if(!finalPluId.equals(pluId)) {
                                                columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // Otherwise the PLU is derived from the stock id and attributes. A null, empty or
            // unchanged result leaves PLU_ID as it is.
            if(stkId != null && !"".equals(stkId)){
                String newPluId = com.solrolin.epbett.util.EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, pluId);
                if(newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)){
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            }else{
                // With no stock id, PLU_ID is cleared, even if the user had typed one.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Rows filled in back-end mode skip the lookup, so programmatic loads do not trigger it.
        if(epbTableModel.isBackEndMode()) {
            return;
        }
    
        // Prepare parameters
        BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = (columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = (columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = (columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME");
        // LINE_TYPE is read through toString() because it may hold either a Character or a String.
        String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "" : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = (columnToValueMapping.get("STORE_ID") == null) ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = (columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM ratio defaults to 1, which treats one unit as one stock unit.
        BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Check parameters
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }
    
        // Prepare the document line
        Ssline spline = new Ssline();
        spline.setRecKey(recKey);
        spline.setMasRecKey(masRecKey.toBigInteger());
        spline.setMainRecKey(mainRecKey.toBigInteger());
        spline.setStkId(stkId);
        spline.setName(name);
        // charAt(0) needs LINE_TYPE to be non-empty. An empty value would throw
        // StringIndexOutOfBoundsException here, and this overload has no catch block.
        spline.setLineType(lineType.charAt(0));
        spline.setStkattr1(stkattr1);
        spline.setStkattr2(stkattr2);
        spline.setStkattr3(stkattr3);
        spline.setStkattr4(stkattr4);
        spline.setStkattr5(stkattr5);
        spline.setStoreId(storeId);
        spline.setUomId(uomId);
        spline.setUom(uom);
        spline.setUomRatio(uomRatio);

        // Look up related information for the line
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, spline, this);
    }
    
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            // Here a null or empty PLU or store ends the method quietly instead of raising an
            // error.
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            
            // Check parameters
            if(pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            
            // Look up related information for the line
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    public JTextField locIdTextField;
    public JTextField totalLineNetTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;

    /**
     * Binds change handlers to header fields and to both line tables. Any failure while wiring is
     * logged and shown to the user, and wiring stops at that point, so listeners after the failing
     * one are not attached.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(this.suppIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                    String suppId=suppIdTextField.getText();
                    // An empty supplier id blanks the name straight away, because the lookup below
                    // will not match an empty id and so cannot clear it.
                    if(suppId==null ||suppId.length()==0){
                        nameTextField.setText("");
                    }
                    // Supplier details are pulled only when the typed id is found in the lookup's
                    // result list; an unknown id leaves the other header fields as they were,
                    // apart from the name cleared above.
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpSupplierInformation();
                        // Passing null as the pop type asks for the default related information
                        // once the supplier fields are filled.
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText()))
                        bringUpEmpInformation();
                }
            });

            // This listener is attached to the delivery address name field but checks and reads
            // the location id field, so it fires only when the delivery name's binding target
            // changes.
            EpbApplicationUtility.findBinding(this.daddrNameTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                    if (locIdLovButton.getLov().validateFromResultList(locIdTextField.getText()))
                        bringUpLocInformation();
                }
            });

            EpbApplicationUtility.findBinding(this.haulierTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    // The haulier name is set only for an id found in the lookup list.
                    if (haulierIdLovButton.getLov().validateFromResultList(haulierTextField.getText())) {
                        setHaulierName(haulierTextField.getText());
                    }
                }
            });

            final EpbTableModel epbTableModel = (EpbTableModel) this.sslineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recomputed each time the line data model finishes a unit of work, so the
            // summary fields follow loads, edits and deletes.
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });

            final EpbTableModel interfaceEpbTableModel = (EpbTableModel) this.sslineDistTable.getModel();
            DataModel interfaceDataModel = interfaceEpbTableModel.getDataModel();
            // The distribution table has its own listener with its own totals routine, independent
            // of the line totals.
            interfaceDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateLinedistTotals();
                }
            });
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Restricts each id field to values in its paired lookup button's list. The pairs must match;
     * a field paired with the wrong button would accept ids from the wrong list.
     */
    private void setupInputVerifiers() {
        try {
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.suppIdTextField, this.suppIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.tradeIdTextField, this.tradeIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.transportIdTextField, this.transportIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purtypeIdTextField, this.purtypeIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purcat1IdTextField, this.purcat1IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purcat2IdTextField, this.purcat2IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purcat3IdTextField, this.purcat3IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.cityIdTextField, this.cityIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.stateIdTextField, this.stateIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.countryIdTextField, this.countryIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.zoneIdTextField, this.zoneIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcityIdTextField, this.dcityIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dstateIdTextField, this.dstateIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcountryIdTextField, this.dcountryIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dzoneIdTextField, this.dzoneIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.locIdTextField, this.locIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.haulierTextField, this.haulierIdLovButton);

        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Copies the chosen location's address into the delivery fields. Triggers on the location
     * field are turned off while fields are written, so the writes do not fire the header
     * listeners again.
     */
    private void bringUpLocInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.locIdTextField);
            final String locId = this.locIdTextField.getText();
            final String orgId=applicationHomeVariable.getHomeOrgId();
            // Empty id or no matching row leaves the delivery fields untouched; the finally block
            // still turns the triggers back on.
            if (locId == null || locId.length() == 0) {
                return;
            }
            // get the result rows.
            final EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(locId));
            if (epLoc == null) {
                return;
            }

            this.daddrNameTextField.setText(epLoc.getName());
            this.daddress1TextField.setText(epLoc.getAddress1());
            this.daddress2TextField.setText(epLoc.getAddress2());
            this.daddress3TextField.setText(epLoc.getAddress3());
            this.daddress4TextField.setText(epLoc.getAddress4());
            this.dcityIdTextField.setText(epLoc.getCityId());
            this.dstateIdTextField.setText(epLoc.getStateId());
            this.dcountryIdTextField.setText(epLoc.getCountryId());
            this.dpostalcodeTextField.setText(epLoc.getPostalcode());
            this.dphoneTextField.setText(epLoc.getPhone());
            this.dfaxTextField.setText(epLoc.getFax());
            // The state lookup is narrowed by country and the city lookup by state, so the
            // narrowing stays consistent with the copied address.
            this.dstateIdLovButton.setSpecifiedParaId(epLoc.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(epLoc.getStateId());

        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the department from the chosen employee of the home organisation, with triggers on the
     * employee field turned off during the update.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            final String empId = this.empIdTextField.getText();
            final String orgId=applicationHomeVariable.getHomeOrgId();

            if (empId == null || empId.length() == 0) {
                return;
            }
            final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",Arrays.asList(empId ,orgId));
            if (epEmp == null) {
                return;
            }
            // A blank or null department on the employee keeps whatever department is already
            // entered.
            if(epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
                this.deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the header from the supplier: name, trade, transport, purchase type and categories,
     * manager and department, billing address and delivery address. Triggers on the supplier field
     * are turned off first, so these writes do not call back into this method.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            /**========== detach binding listeners/triggers of ui components ==========*/
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.suppIdTextField);

            /**========== get entered supId value ==========*/
            final String suppId = this.suppIdTextField.getText();

            final String orgId = applicationHomeVariable.getHomeOrgId();
            // input validation
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            // get the result rows.
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeOrgId(), suppId));
            if (supplier == null) {
                return;
            }
            this.nameTextField.setText(supplier.getName());
            this.tradeIdTextField.setText(supplier.getTradeId());
            this.transportIdTextField.setText(supplier.getTransportId());
            this.purtypeIdTextField.setText(supplier.getPurtypeId());
            this.purcat1IdTextField.setText(supplier.getPurcat1Id());
            this.purcat2IdTextField.setText(supplier.getPurcat2Id());
            this.purcat3IdTextField.setText(supplier.getPurcat3Id());

            // The default manager depends on the document date, so the date must be set on the
            // bound bean before a supplier is chosen.
            SupplierMgr supplierMgr=EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, this.componentBindingSource.getDocDate());
            if (supplierMgr !=null) {
                empIdTextField.setText(supplierMgr.getEmpId());
                // emp
                final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",Arrays.asList(orgId,supplierMgr.getEmpId()));
                // If the manager's employee record is missing, the department keeps its previous
                // value while the employee id is still replaced.
                if(epEmp!=null){
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            }else{
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            SupplierAddr supplierAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId, orgId);
            // This relies on the billing address lookup returning an object; a null result would
            // throw here, and the catch block would show the error after the earlier fields were
            // already set.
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
            // The state and city lookups are narrowed to the billing country and state that were
            // just filled.
            this.stateIdLovButton.setSpecifiedParaId(supplierAddr.getCountryId());
            this.cityIdLovButton.setSpecifiedParaId(supplierAddr.getStateId());

            // The delivery address comes from the home location, not from the supplier, so it is
            // the same for every supplier.
            SupplierAddr deliveryAddress=EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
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
            this.dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());

        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            /**========== switch binding listeners/triggers back on ==========*/
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Runs once the header is loaded, so the haulier name is shown from the stored value rather
     * than from a user edit.
     */
    private void afterHeaderInitFinish() {
        setHaulierName(this.componentBindingSource.getHaulier());
        bringUpRelatedInformationForDocumentHead(null);
    }

    /**
     * Skipped while no supplier is entered, since the related header information depends on it.
     */
    private void bringUpRelatedInformationForDocumentHead(String popType) {
        if(suppIdTextField.getText() == null || suppIdTextField.getText().equals("")) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this, popType);
    }
    
    /**
     * Sums the line table into three header totals. For example, two lines with stock qty 2 and 3,
     * uom qty 2 and 3, net price 10 and 5, and retail net price 4 and 1 give total qty 5, net
     * 2×10+3×5 = 35, and retail 2×4+3×1 = 11.
     */
    private void calculateTotals() {
        try {
            EpbTableModel tableModel = (EpbTableModel) this.sslineTable.getModel();
            // An empty table blanks the totals instead of showing zero.
            if (tableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            BigDecimal totalStkQty=BigDecimal.ZERO;
            BigDecimal totalNet=BigDecimal.ZERO;
            
            BigDecimal totalRetaiNetPrice=BigDecimal.ZERO;
            for(int i=0;i<tableModel.getRowCount();i++){
                Map<String, Object> lineMap = tableModel.getColumnToValueMapping(i);
                // Values may come back as formatted text with thousands separators, so commas are
                // stripped before parsing; a value still not numeric throws and is reported
                // through the catch block.
                BigDecimal uomQty=lineMap.get("UOM_QTY")==null?BigDecimal.ZERO:new BigDecimal((lineMap.get("UOM_QTY").toString()).replaceAll(",", ""));
                BigDecimal stkQty=lineMap.get("STK_QTY")==null?BigDecimal.ZERO:new BigDecimal((lineMap.get("STK_QTY").toString()).replaceAll(",", ""));
                BigDecimal netPrice=lineMap.get("NET_PRICE")==null?BigDecimal.ZERO:new BigDecimal((lineMap.get("NET_PRICE").toString()).replaceAll(",", ""));

                // The retail price is cast directly rather than parsed, so this column must
                // already hold a BigDecimal.
                BigDecimal  retailNetPrice  =   lineMap.get("RETAIL_NET_PRICE") == null ?BigDecimal.ZERO: (BigDecimal)lineMap.get("RETAIL_NET_PRICE");

                // Retail totals use stock quantity, while the net total below uses unit-of-measure
                // quantity.
                BigDecimal lineRetialNetPrice= stkQty.multiply(retailNetPrice);
                
                totalStkQty=totalStkQty.add(stkQty);
                totalNet=totalNet.add(uomQty.multiply(netPrice));
                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);

            }

            totalStkQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalStkQty));
            totalLineNetTextField.setText(EpbSharedObjects.getAmountFormat().format(totalNet));
            totalRetailNetTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRetaiNetPrice));
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    public JTextField haulierNameTextField;

    /**
     * Writes RETAIL_NET_PRICE into the map rather than returning it. The key always ends up
     * holding a BigDecimal: the looked-up net price, or zero when none is found or any step
     * throws.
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

            // The quantity is fixed at one, so the value is a unit price. The date comes from the
            // date picker, not from the bound header, so it follows what is on screen.
            SellingPriceBean sellingPriceBean =
                    EpbCommonQueryUtility.getStkRetailSelliingPrice(
                            applicationHomeVariable, null, null,
                            pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                            BigDecimal.ONE, docDateDatePicker.getDate());

            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            // Zero is written after the message so later maths on this column never sees a missing
            // value.
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Fills the haulier name box from the id. DEFSUPP decides the table: when it is exactly "Y"
     * the id is looked up as a supplier code, otherwise in HAULIER, and both are limited to the
     * home org.
     */
    private void setHaulierName(String haulierId) {
        String hqlString = "";
        try {
            String defSuppId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFSUPP");
            // A null or empty id leaves the name box untouched, so a stale name stays shown. An id
            // with no matching row clears the box.
            if (haulierId != null && !"".equals(haulierId)) {
                if (defSuppId != null && "Y".equals(defSuppId)) {

                    hqlString = "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";

                    Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                            hqlString, Arrays.asList(new Object[]{
                        haulierId, applicationHomeVariable.getHomeOrgId()
                    }));
                    if (supplier != null) {
                        haulierNameTextField.setText(supplier.getName());
                    } else {
                        haulierNameTextField.setText(null);
                    }
                } else {
                    hqlString = "SELECT * FROM HAULIER WHERE HAULIER_ID = ? AND ORG_ID = ?";

                    Haulier haulier = (Haulier) EpbApplicationUtility.getSingleEntityBeanResult(Haulier.class,
                            hqlString, Arrays.asList(new Object[]{
                        haulierId, applicationHomeVariable.getHomeOrgId()
                    }));
                    if (haulier != null) {
                        haulierNameTextField.setText(haulier.getName());
                    } else {
                        haulierNameTextField.setText(null);
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Returns null when the tax id is missing or empty, or when the lookup throws. A header with
     * no document date falls back to today, so the rate can still be found.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {

        try {

            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? columnToValueMapping.get("TAX_ID").toString() : null;
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            BigDecimal taxRate = null;
            if (orgId != null && taxId != null && !"".equals(taxId) && docDate != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
            }
            return taxRate;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }

    /**
     * Converts the entered UOM quantity to a stock quantity through the UOM ratio. Both values
     * must already be BigDecimal in the map; any other type, including a String, counts as missing
     * and the result is null.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // Going through toString and dropping commas gives a fresh BigDecimal equal to the
            // mapped value.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal ratio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (uomQty != null && ratio != null) ? Calculator.getStkQty(uomQty, ratio, stkId) : null;
            return stkQty;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }

    /**
     * Returns the stock-specific ratio from UOM_ID to UOM for the home org. No null checks are
     * made here, so missing ids go straight to the lookup.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String skuId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String fromUomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;

            BigDecimal ratio = EpbCommonQueryUtility.getUomRatio(orgId, skuId, fromUomId, toUomId);

            return ratio;

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * The reverse of getStkQty: the ratio comes from the stock and UOM quantities that are already
     * set. It returns null unless both are BigDecimal.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal ratio = (stkQty != null && uomQty != null) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;

            return ratio;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }

    /**
     * Applies the DISC_NUM discount to LIST_PRICE. If either is missing or is not a BigDecimal,
     * the result is null rather than the list price.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = (columnToValueMapping.get("DISC_NUM") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;

            BigDecimal netPrice = (listPrice != null && discNum != null) ? Calculator.getNetPrice(listPrice, discNum) : null;

            return netPrice;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Turns the typed discount text in DISC_CHR into a number through Calculator. A missing or
     * non-String value gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChar = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChar == null ? null : Calculator.getNetDiscount(discChar);
            return discNum;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Rebuilds the discount text from its number, so the shown text always uses one form: the
     * number followed by "%".
     */
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Looks up the purchase price for one line. The header supplies the supplier and date, and the
     * home org and location fill the rest. The result is never null, so on a failed lookup callers
     * read the fields of an empty bean.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is read with toString rather than an instanceof check, so a Character
            // value is accepted too.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null
                    ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;

            String orgId = applicationHomeVariable.getHomeOrgId(),
                    locId = applicationHomeVariable.getHomeLocId(),
                    suppId = componentBindingSource.getSuppId();

            // Unlike getLineTaxRate, a missing document date is passed on as null.
            Date docDate = componentBindingSource.getDocDate();

            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;
            
            PurchasePriceBean purchasePriceBean = null;

            // Only the "Y" setting sends the stock attributes; any other value prices by stock id
            // alone.
            if("Y".equals(plupriceSetId)){
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType,
                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            }else{
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType,
                    stkId, uomQty, uomRatio, stkQty, true);
            }                        

            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new PurchasePriceBean();
        }
    }

    /**
     * Works out the discount back from list and net price. No null check is made here, so missing
     * prices go straight to Calculator and any exception there ends in a message and null.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;

            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Returns the UOM name, or "" for an empty id, no match, or any error. Errors are swallowed
     * with no log or message, unlike the price helpers. The lookup is not limited by org.
     */
    private String getUomName(String uomId) {
        String hqlString = "";
        try {
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            hqlString = "SELECT * FROM STKUOM WHERE UOM_ID = ? ";
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    hqlString, Arrays.asList(new Object[]{
                uomId
            }));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Behaves the same as getUomName but for store names: errors give "" silently and the lookup
     * is not limited by org.
     */
    private String getStoreName(String storeId) {
        String hqlString = "";
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            hqlString = "SELECT * FROM STOREMAS WHERE STORE_ID = ? ";
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    hqlString, Arrays.asList(new Object[]{
                storeId
            }));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Never returns null: an empty id, no match, or an error all give a blank Stkmas. The query
     * accepts items with no org, the home org, or the home org's master org, and leaves out line
     * type 'X' and any status other than A or N.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            String hqlString = "SELECT * FROM STKMAS "
                    + "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND  STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG IN ('A','N')";
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    hqlString, Arrays.asList(new Object[]{
                applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId
            }));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return new Stkmas();
    }

    /**
     * Fills SUPP_NAME, and when the supplier is found also TAX_ID, TAX_FLG and CURR_ID. TAX_FLG is
     * always stored as a Character, 'Y' or 'N'. An unknown supplier only blanks the name and
     * leaves the other columns as they were.
     */
    private void getSuppName(Map<String, Object> columnToValueMapping) {
        String hqlString = "";
        try {
            String suppId = (columnToValueMapping.get("SUPP_ID") instanceof String) ? (String) columnToValueMapping.get("SUPP_ID") : null,
                    orgId = applicationHomeVariable.getHomeOrgId();
            if (suppId == null || "".equals(suppId)) {
                columnToValueMapping.put("SUPP_NAME", "");
            } else {
                hqlString = "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ";
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                        hqlString, Arrays.asList(new Object[]{
                    orgId, suppId
                }));
                if (supplier != null) {
                    columnToValueMapping.put("SUPP_NAME", supplier.getName());
                    columnToValueMapping.put("TAX_ID", supplier.getTaxId());
                    if (new Character('Y').equals(supplier.getTaxFlg())) {
                        columnToValueMapping.put("TAX_FLG", new Character('Y'));
                    } else {
                        columnToValueMapping.put("TAX_FLG", new Character('N'));
                    }
                    columnToValueMapping.put("CURR_ID", supplier.getCurrId());
                } else {
                    columnToValueMapping.put("SUPP_NAME", "");
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Unlike getLineTaxRate, there is no try/catch, no date fallback and no empty-id check here,
     * so exceptions from the lookup reach the caller.
     */
    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? columnToValueMapping.get("TAX_ID").toString() : null;
        Date docDate = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
    }

    /**
     * The rate date comes from the date picker, matching getRetailNetPrice. A null currency id is
     * passed on to the lookup unchecked.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date currDate = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, currDate);
            return currRate;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    public javax.swing.JTextField totalDistQtyTextField;
    public javax.swing.JTextField totalStkQtyTextField2;

    /**
     * Fills HOME_AMT from CURR_AMT × CURR_RATE in place. Any error is logged and shown, and the
     * map is left as it was.
     */
    private void getHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            // Only a BigDecimal value is accepted, and anything else, including null or text,
            // counts as zero. For example, 100 × 7.8 gives 780, which is then rounded by the home
            // organisation's rule.
            BigDecimal currAmt = (columnToValueMapping.get("CURR_AMT") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : new BigDecimal("0");

            if (currAmt != null && currRate != null) {
                BigDecimal homeAmt = currAmt.multiply(currRate);
                BigDecimal homeAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), homeAmt);
                columnToValueMapping.put("HOME_AMT", homeAmtRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts the attribute name into the map, or an empty string when either key is blank or no
     * matching row exists. Only String values are treated as keys.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));

                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));

                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Unlike the first two attributes, this lookup is keyed by the attribute id column rather than
     * by the stock id.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
                
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(stkattr4, stkattr4Id));
                
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkattr5Id != null && !"".equals(stkattr5Id) && stkattr5 != null && !"".equals(stkattr5)) {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(stkattr5, stkattr5Id));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums stock and distribution qtys over all distribution rows and shows them in quantity
     * format. The fields are cleared first, so an empty table leaves them blank. Non-BigDecimal
     * cells count as zero.
     */
    private void calculateLinedistTotals() {
        try {
            clearLinedistTotals();
            EpbTableModel epbTableModel = (EpbTableModel) sslineDistTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalDistQty = new BigDecimal("0");

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal distQty = (columnToValueMapping.get("DIST_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DIST_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");

                totalStkQty = totalStkQty.add(stkQty);
                totalDistQty = totalDistQty.add(distQty);
            }

            int groundRound;

            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()));
            // Falls back to 2 decimal places when the home currency row or its round point is
            // missing.
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = (epCurr.getRoundPoint() == null) ? 2 : epCurr.getRoundPoint().intValue();
            }

            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalDistQty);

            totalStkQtyTextField2.setText(totalCurrAmtString);
            totalDistQtyTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLinedistTotals() {
        try {
            totalStkQtyTextField2.setText(null);
            totalDistQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row of the single selected row, converting from view order so sorted or
     * filtered tables map correctly. Returns -1 after showing a message when zero or several rows
     * are selected.
     */
    private int getModelIndex(JTable jTable) {
        if (jTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), SSN.class.getSimpleName(),
                    "MSG_ID_7", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

            return -1;
        }
        int rowIndex = jTable.getSelectedRow();
        int modelIndex = jTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }

    private void doDistributeButtonActionPerformed() {
        try {
            // Distribution is allowed only while the document is being edited, and in any other
            // state the action does nothing.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel sqclineEpbTableModel = (EpbTableModel) sslineTable.getModel();
            EpbTableModel sqclineDistEpbTableModel = (EpbTableModel) sslineDistTable.getModel();

            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Distribute: 'Yes' for full document, 'No' only for current line.", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg9.getMsg(),epMsg9.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            boolean isSuccess;
            // A result of 0 is the Yes answer and distributes the whole document. Any other
            // answer, including closing the dialog, falls through to the current-line path.
            if (decision == 0) {
                // Unsaved changes are saved first. If the save fails, nothing is distributed.
                if (onlineDocumentHeaderModule.isDocumentModified()) {
                    if (!onlineDocumentHeaderModule.doSave()) {
                        return;
                    }
                }
                isSuccess = fullDocDistributeEvenly(componentBindingSource.getRecKey());
            } else {
                int modelIndex = getModelIndex(sslineTable);
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> lineColumnToValueMapping = sqclineEpbTableModel.getColumnToValueMapping(modelIndex);
                // A null line stock qty is treated as zero. Grouping commas are removed before
                // parsing.
                BigDecimal lineStkQty = (lineColumnToValueMapping.get("STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(lineColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                isSuccess = EpbAppUtl.distributeEvenly(applicationHomeVariable, lineStkQty, sqclineDistEpbTableModel);
            }
            // The document is flagged as modified only when the distribution reports success.
            if (isSuccess) {
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Spreads each line's stock qty across its distribution rows in proportion to their stock qty,
     * then saves them all together. Returns true only when the save succeeds, and any error is
     * reported and yields false.
     */
    private boolean fullDocDistributeEvenly(BigDecimal docRecKey) {
        try {
            List<SslineDist> mergeOrPersistSslineDist = new ArrayList<SslineDist>();
            // The lines are read from the database, not from the screen, which is why the caller
            // saves pending edits first.
            List<Ssline> sslines = EpbApplicationUtility.getEntityBeanResultList(Ssline.class, "SELECT * FROM SSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", Arrays.asList(docRecKey));
            
            if (sslines == null || sslines.isEmpty()) {
                return false;
            }
            
            for (Ssline ssline : sslines) {
                BigDecimal lineStkQty = ssline.getStkQty();
                BigDecimal totalDistStkQty = BigDecimal.ZERO;
                BigDecimal totalAssignQty = BigDecimal.ZERO;
                
                BigDecimal maxCutStkQty = BigDecimal.ZERO;
                
                List<SslineDist> sslineDists = EpbApplicationUtility.getEntityBeanResultList(SslineDist.class, "SELECT * FROM SSLINE_DIST WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", Arrays.asList(ssline.getRecKey()));
                
                // A line with no distribution rows contributes nothing and is left untouched.
                if (sslineDists == null || sslineDists.isEmpty()) {
                    continue;
                } else {
                    for (SslineDist sslineDist : sslineDists) {
                        // When the line stock qty is zero or negative, every distribution of that
                        // line gets zero. Its stock qty is then never summed, so the proportional
                        // pass below is skipped.
                        if (lineStkQty.compareTo(BigDecimal.ZERO) <= 0) {
                            sslineDist.setDistQty(BigDecimal.ZERO);
                            continue;
                        }
                        
                        BigDecimal distStkQty = (sslineDist.getStkQty() == null ? BigDecimal.ZERO : sslineDist.getStkQty());
                        if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                            totalDistStkQty = totalDistStkQty.add(distStkQty);
                        }
                    }
                    // The summed stock qty is truncated to a whole number before it is used as the
                    // divisor, so 2.5 + 1.2 = 3.7 becomes 3. Because of this, a total under 1
                    // turns into 0 and the whole line is left unassigned.
                    totalDistStkQty = new BigDecimal(totalDistStkQty.intValue());
                    
                    if (totalDistStkQty.compareTo(BigDecimal.ZERO) > 0) {
                        SslineDist maxSslineDist = new SslineDist();
                        for (SslineDist sslineDist : sslineDists) {
                            BigDecimal distStkQty = (sslineDist.getStkQty() == null ? BigDecimal.ZERO : sslineDist.getStkQty());
                            if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                                // Each entry's share is line qty × its stock qty ÷ the truncated
                                // total, kept to 6 places and then rounded half-up to a whole
                                // number. For example, a line qty of 10 spread over stock qtys 1,
                                // 1 and 1 gives 3.333333 each, assigned as 3, 3 and 3.
                                BigDecimal tmpAssignQty = lineStkQty.multiply(distStkQty).divide(totalDistStkQty, 6, BigDecimal.ROUND_HALF_UP);
                                BigDecimal assignQty = tmpAssignQty.setScale(0, BigDecimal.ROUND_HALF_UP);

                                sslineDist.setDistQty(assignQty);

                                totalAssignQty = totalAssignQty.add(assignQty);
                                
                                // remember the line with the largest rounding cut; it takes up the remainder
                                maxSslineDist = (maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? sslineDist : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty)) < 0 ? sslineDist : maxSslineDist));

                                // This keeps the running largest cut in step with the candidate
                                // chosen above. The two statements must use the same comparison,
                                // or the chosen entry and the recorded cut drift apart.
                                maxCutStkQty = (maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? tmpAssignQty.subtract(assignQty) : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty)) < 0 ? tmpAssignQty.subtract(assignQty) : maxCutStkQty));
                            }
                        }
                        // Whole-number rounding can leave the assigned sum off from the line qty.
                        // The difference, positive or negative, is added to the candidate entry so
                        // the line total matches exactly. In the 3/3/3 example the remainder of 1
                        // goes to the first entry, giving 4, 3 and 3.
                        if (totalAssignQty.compareTo(lineStkQty) != 0) {
                            BigDecimal distStkQty = maxSslineDist.getDistQty();
                            maxSslineDist.setDistQty(distStkQty.add(lineStkQty.subtract(totalAssignQty)));
                            
                            // The adjusted entry is matched by rec key and moved to the end of the
                            // list. The list keeps one instance per key, so it is not saved twice.
                            boolean isRemove = false;
                            Iterator iter = sslineDists.iterator();
                            while (iter.hasNext()) {
                                SslineDist sslineDist = (SslineDist)iter.next();
                                if (sslineDist.getRecKey().compareTo(maxSslineDist.getRecKey()) == 0) {
                                    iter.remove();
                                    isRemove = true;
                                    break;
                                }
                            }
                            if (isRemove) {
                                sslineDists.add(maxSslineDist);
                            }
                        }
                    }
                    mergeOrPersistSslineDist.addAll(sslineDists);
                }
            }
            
            // Returns false when no line had any distribution rows, so the caller does not mark
            // the document modified.
            if (mergeOrPersistSslineDist == null || mergeOrPersistSslineDist.isEmpty()) {
                return false;
            }
            
            boolean isOk = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(mergeOrPersistSslineDist);
            
            if (isOk) {
                // The header is refreshed only after a successful save, so the screen shows the
                // newly stored quantities.
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            }

            return isOk;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    private final class TableCellRenderer extends EpbTableCellRenderer{

        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {

            Component defaultComponent;
            defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column is recoloured; selected cells and non-label components
                // keep the default look so the selection highlight stays visible.
                if (column != 0){
                    return defaultComponent;
                }
                if (isSelected){
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)){
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                // The view row is mapped to the model row so sorting or filtering does not pick
                // the wrong record; indexes out of the model's range are ignored.
                if ((rowModelIndex < 0) || (rowModelIndex >= epbTableModel.getRowCount())){
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()){
                    return defaultComponent;
                }

                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null){
                    return defaultComponent;
                }

                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                Map<String,Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowModelIndex);

                // LINE_MSG is read from the info table at the same model row index as the line
                // table, so both models must hold their rows in the same order; a null info row
                // mapping throws here and falls to the catch below.
                String errMsg = columnToValueMappingForInfo.get("LINE_MSG") == null
                        ? null
                        : columnToValueMappingForInfo.get("LINE_MSG").toString();

                JLabel defaultLabel = (JLabel) defaultComponent;
                if (errMsg == null || "".equals(errMsg)){
                    /*Set green for kit item*/
                    if (!"N".equals(kititemSetId)){
                        // Thousand separators are stripped before parsing, so a rendered key of
                        // "1,234" becomes 1234; a missing REC_KEY passes null as the query
                        // parameter.
                        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null
                                ? null
                                : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

                        // This runs a database query for every repaint of every unselected
                        // first-column cell, so scrolling or resizing the table issues one SELECT
                        // per visible row.
                        List<Ssline> sslines = EpbApplicationUtility.getEntityBeanResultList(
                                Ssline.class,
                                "SELECT * FROM SSLINE WHERE REF_REC_KEY = ?",
                                Arrays.asList(recKey));

                        // A line counts as a kit item when at least one other SSLINE row points
                        // back to it through REF_REC_KEY.
                        if (sslines != null && !sslines.isEmpty()){
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(),
                                    getAppCode(),
                                    TableCellRenderer.this.getClass().getSimpleName(),
                                    "MSG_ID_12",
                                    "Kit item",
                                    null);

                            // Green is set on the label returned by the superclass renderer, not
                            // on the private yellow label, so the error colouring and the kit
                            // colouring never share a component.
                            defaultLabel.setBackground(Color.GREEN);
                            defaultLabel.setToolTipText(epMsg.getMsg());

                            return defaultLabel;
                        }
                    }

                    // Lines with no message and no kit children keep the default rendering.
                    return defaultComponent;
                }else{
                    // One shared yellow label is reused for every flagged cell, so each call must
                    // copy the current cell's foreground, border, font, text and alignment onto it
                    // before returning it; any property not copied here keeps the value from the
                    // previous cell painted.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());

                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(TableCellRenderer.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }

        private final JLabel coloredLabel = new JLabel();

        /**
         * The yellow label must be opaque, or Swing would not paint its background and the error
         * colour would not show.
         */
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }
    }

    /**
     * Fetches quantity details for the current header record off the event thread: a web service
     * call fills TMP_QTYDTL, then the info table is reloaded from it.
     */
    private final class InformationGetterThread extends Thread
    {

        @Override
        public void run()
        {
            try {
                String charset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A header with no record key is sent as an empty string rather than null.
                String recKeyString = recKey == null ? "" : recKey.toString();
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTraceQtyDtl(
                        charset,
                        siteNum,
                        userId,
                        appCode,
                        recKeyString);

                // A null result or any message ID other than "OK" leaves the info table as it was,
                // without an error shown.
                if (returnValueManager == null){
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())){
                    return;
                }

                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // The old rows are cleared before the new query so the table never mixes results
                // from two records.
                infoTableModel.cleanUp();
                // Rows are filtered by user and site because the temporary table is shared; the
                // values are concatenated into the SQL text, so a quote in either one changes the
                // statement.
                infoTableModel.query(
                        "SELECT "
                        + "ATP_QTY,"
                        + "ATD_QTY,"
                        + "ONHAND_QTY,"
                        + "INCOMING_QTY,"
                        + "INQC_QTY,"
                        + "PACK_QTY,"
                        + "MIN_ORDER_QTY,"
                        + "MIN_TRIGER_QTY,"
                        + "REC_KEY,"
                        + "SITE_NUM,"
                        + "COLOR_MAP,"
                        + "LINE_MSG "
                        + "FROM TMP_QTYDTL WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'"
                );
            } catch (Throwable throwable) {
                // An interrupt is printed and swallowed without a dialog, so a cancelled fetch
                // stays silent.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    private String kititemSetId = "Y";

    public SSN() {
        this(null);
    }
    
    /**
     * preInit must run before initComponents and postInit must run after it, since the generated
     * components depend on the home variables and the later setup depends on the components.
     */
    public SSN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable()
    {
        return this.applicationHomeVariable;
    }

    public JLabel addrNameLabel;
    public JLabel address1Label;
    public JLabel address2Label;
    public JLabel address3Label;
    public JLabel address4Label;
    public JScrollPane assortmentScrollPane;
    public JPanel basicInformationPanel;
    public JPanel billAddrInformationPanel;
    public JLabel cityIdLabel;
    public JTextField cityNameTextField;
    public JLabel containerNoLabel;
    public JLabel containerSizeLabel;
    public JLabel countryIdLabel;
    public JTextField countryNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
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
    public JLabel departureLabel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel dfaxLabel;
    public JPanel distPanel;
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
    public JLabel etaDateLabel;
    public JLabel etaWarehouseLabel;
    public JLabel etdDateLabel;
    public JLabel faxLabel;
    public JButton getDistTotalButton;
    public JLabel haulierLabel;
    public JPanel headerPanel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JButton pbDistributeButton;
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
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel sealNoLabel;
    public JLabel shipToLocIdLabel;
    public JPanel sschgPanel;
    public JScrollPane sschgfScrollPane;
    public JScrollPane sslineDistScrollPane;
    public JPanel sslinePanel;
    public JPanel sslinePanel2;
    public JScrollPane sslineScrollPane;
    public JLabel stateIdLabel;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdLabel;
    public JScrollPane stkInfoScrollPane;
    public JLabel stkNameLabel;
    public JLabel suppIdLabel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalDistQtyLabel;
    public JLabel totalLineNetLabel;
    public JLabel totalRetailNetLabel;
    public JLabel totalStkQtyLabel;
    public JLabel totalStkQtyLabel2;
    public JLabel tradeIdLabel;
    public JTextField tradeNameTextField;
    public JLabel transportIdLabel;
    public JTextField transportNameTextField;
    public JLabel truckinDateLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vesselFlightNoLabel;
    public JLabel zoneIdLabel;
    public JTextField zoneNameTextField;

    /**
     * Every binding must be added to bindingGroup before bindingGroup.bind() at the end of this
     * method. A binding added after that call is not bound by it.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Ssmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        ssmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        departureLabel = new JLabel();
        departurePortTextField = new JTextField();
        haulierLabel = new JLabel();
        haulierTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        vesselFlightNoLabel = new JLabel();
        vesselFlightNoTextField = new JTextField();
        sealNoLabel = new JLabel();
        sealNoTextField = new JTextField();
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
        nameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        containerNoLabel = new JLabel();
        containerTextField = new JTextField();
        statusFlgTextField = new JTextField();
        etdDateLabel = new JLabel();
        etdDateDatePicker = new JXDatePicker();
        etaDateLabel = new JLabel();
        etaDateDatePicker = new JXDatePicker();
        haulierNameTextField = new JTextField();
        haulierIdLovButton = new GeneralLovButton();
        truckinDateLabel = new JLabel();
        truckinDateDatePicker = new JXDatePicker();
        etaWarehouseLabel = new JLabel();
        etaWarehouseTextField = new JTextField();
        containerSizeLabel = new JLabel();
        containerSizeTextField = new JTextField();
        moreInformationPanel = new JPanel();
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
        purcat3IdLabel = new JLabel();
        purcat3IdTextField = new JTextField();
        purcat3NameTextField = new JTextField();
        purcat3IdLovButton = new GeneralLovButton();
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
        locIdLovButton = new GeneralLovButton();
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
        locIdTextField = new JTextField();
        shipToLocIdLabel = new JLabel();
        tabbedPane = new JTabbedPane();
        sslinePanel = new JPanel();
        sslineSplitPane = new JSplitPane();
        sslinePanel2 = new JPanel();
        splineEpbTableToolBar = new EpbTableToolBar();
        totalStkQtyLabel = new JLabel();
        innerSplitPane = new JSplitPane();
        sslineScrollPane = new JScrollPane();
        sslineTable = new JTable();
        stkInfoScrollPane = new JScrollPane();
        stkInfoTable = new JTable();
        totalStkQtyTextField = new JTextField();
        totalLineNetLabel = new JLabel();
        totalLineNetTextField = new JTextField();
        totalRetailNetLabel = new JLabel();
        totalRetailNetTextField = new JTextField();
        distTabbedPane = new JTabbedPane();
        distPanel = new JPanel();
        sslineDistEpbTableToolBar = new EpbTableToolBar();
        sslineDistScrollPane = new JScrollPane();
        sslineDistTable = new JTable();
        totalStkQtyLabel2 = new JLabel();
        totalStkQtyTextField2 = new JTextField();
        totalDistQtyLabel = new JLabel();
        totalDistQtyTextField = new JTextField();
        getDistTotalButton = new JButton();
        pbDistributeButton = new JButton();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameLabel = new JLabel();
        stkNameTextField = new JTextField();
        sschgPanel = new JPanel();
        sschgEpbTableToolBar = new EpbTableToolBar();
        sschgfScrollPane = new JScrollPane();
        sschgTable = new JTable();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();
        setClosable(true);
        // The frame does not close itself. Closing goes through the listener below to
        // formInternalFrameClosing, which hands the exit to onlineDocumentHeaderModule.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SSN");
        setName("JInternalFrame"); // NOI18N
        // Only internalFrameClosing does anything; the other callbacks are empty so the interface
        // is satisfied.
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

        // The navigation toolbar's component availability follows componentEditable.editable, so
        // toggling that bean enables or disables the toolbar.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar gets the document status flag so it can react to the document's state.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        ssmasSplitPane.setBorder(null);
        // The header scroll pane starts 231 pixels tall, and the tabbed tables take the rest of
        // the vertical split.
        ssmasSplitPane.setDividerLocation(231);
        ssmasSplitPane.setDividerSize(4);
        ssmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scrollbar always shows, so the header width does not jump when the form
        // grows past the visible height.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        headerPanel.setName("headerPanel"); // NOI18N

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id is shown but cannot be typed.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        // The document date picker is read-only here.
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        departureLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        departureLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        departureLabel.setText("Departure Port:");
        departureLabel.setName("departureLabel"); // NOI18N
        departureLabel.setPreferredSize(new Dimension(120, 23));

        departurePortTextField.setFont(new Font("SansSerif", 0, 12));
        departurePortTextField.setName("docIdTextField"); // NOI18N
        departurePortTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${departurePort}"), departurePortTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        haulierLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        haulierLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        haulierLabel.setText("Haulier:");
        haulierLabel.setMaximumSize(new Dimension(120, 23));
        haulierLabel.setMinimumSize(new Dimension(120, 23));
        haulierLabel.setName("haulierLabel"); // NOI18N
        haulierLabel.setPreferredSize(new Dimension(120, 23));

        haulierTextField.setFont(new Font("SansSerif", 0, 12));
        haulierTextField.setName("docIdTextField"); // NOI18N
        haulierTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${haulier}"), haulierTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        // One-way (READ) binding from the id field's text to the name field, so the looked-up name
        // is never written back to the id or the entity. The converter turns the project id into
        // its name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath. getResource returns null if the image is missing,
        // and ImageIcon then fails.
        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        // The LOV id selects the lookup list. Position 1 of the chosen row is written into
        // projIdTextField.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        // userNameTextField is derived only from userIdTextField, which is itself read-only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        vesselFlightNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vesselFlightNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vesselFlightNoLabel.setText("Vessel Flight No:");
        vesselFlightNoLabel.setMaximumSize(new Dimension(120, 23));
        vesselFlightNoLabel.setMinimumSize(new Dimension(120, 23));
        vesselFlightNoLabel.setName("vesselFlightNoLabel"); // NOI18N
        vesselFlightNoLabel.setPreferredSize(new Dimension(120, 23));

        vesselFlightNoTextField.setFont(new Font("SansSerif", 0, 12));
        vesselFlightNoTextField.setName("docIdTextField"); // NOI18N
        vesselFlightNoTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vesselFlightNo}"), vesselFlightNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sealNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sealNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sealNoLabel.setText("Seal No:");
        sealNoLabel.setName("permitNoLabel"); // NOI18N
        sealNoLabel.setPreferredSize(new Dimension(120, 23));

        sealNoTextField.setFont(new Font("SansSerif", 0, 12));
        sealNoTextField.setName("docIdTextField"); // NOI18N
        sealNoTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${sealNo}"), sealNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        // The converter looks up EpDept.name by deptId. The subclass adds orgId = home org id to
        // the lookup's where clause, so a department id from another org shows no name.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Column names and values are paired by index. Both arrays must stay the same
                // length and order.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        // Same org filter as the department lookup, applied to EpEmp.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new Font("SansSerif", 0, 12));
        nameTextField.setName("vslIdNameTextField"); // NOI18N
        // nameTextField is bound straight to the entity's name, unlike the other name fields,
        // which are derived from their id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        // Choosing a supplier fills two fields: position 1 goes to suppIdTextField and position 4
        // goes to nameTextField.
        suppIdLovButton.setSpecifiedLovId("SUPPLIEREDIT");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

        containerNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        containerNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        containerNoLabel.setText("Container No:");
        containerNoLabel.setMaximumSize(new Dimension(120, 23));
        containerNoLabel.setMinimumSize(new Dimension(120, 23));
        containerNoLabel.setName("containerNoLabel"); // NOI18N
        containerNoLabel.setPreferredSize(new Dimension(120, 23));

        containerTextField.setFont(new Font("SansSerif", 0, 12));
        containerTextField.setName("docIdTextField"); // NOI18N
        containerTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${containerNo}"), containerTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // READ only: the status text is derived from statusFlg and never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The raw flag is shown as the SSMAS.STATUS_FLG system constant text resolved through
        // applicationHomeVariable.
        binding.setConverter(new SystemConstantConverter("SSMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        etdDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        etdDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        etdDateLabel.setText("ETD:");
        etdDateLabel.setMaximumSize(new Dimension(120, 23));
        etdDateLabel.setMinimumSize(new Dimension(120, 23));
        etdDateLabel.setName("docDateLabel"); // NOI18N
        etdDateLabel.setPreferredSize(new Dimension(120, 23));

        etdDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        etdDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        etdDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${etd}"), etdDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        etaDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        etaDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        etaDateLabel.setText("ETA:");
        etaDateLabel.setMaximumSize(new Dimension(120, 23));
        etaDateLabel.setMinimumSize(new Dimension(120, 23));
        etaDateLabel.setName("docDateLabel"); // NOI18N
        etaDateLabel.setPreferredSize(new Dimension(120, 23));

        etaDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        etaDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        etaDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${eta}"), etaDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // haulierNameTextField has no binding here, so it stays empty unless something else fills
        // it.
        haulierNameTextField.setEditable(false);
        haulierNameTextField.setFont(new Font("SansSerif", 0, 12));
        haulierNameTextField.setName("deptNameTextField"); // NOI18N
        haulierNameTextField.setPreferredSize(new Dimension(150, 23));

        haulierIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        haulierIdLovButton.setSpecifiedLovId("HAULIER");
        haulierIdLovButton.setTextFieldForValueAtPosition1(haulierTextField);

        truckinDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        truckinDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        truckinDateLabel.setText("Truckin Date:");
        truckinDateLabel.setMaximumSize(new Dimension(120, 23));
        truckinDateLabel.setMinimumSize(new Dimension(120, 23));
        truckinDateLabel.setName("docDateLabel"); // NOI18N
        truckinDateLabel.setPreferredSize(new Dimension(120, 23));

        truckinDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        truckinDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        truckinDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${truckinDate}"), truckinDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        etaWarehouseLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        etaWarehouseLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        etaWarehouseLabel.setText("ETA Warehouse:");
        etaWarehouseLabel.setName("permitNoLabel"); // NOI18N
        etaWarehouseLabel.setPreferredSize(new Dimension(120, 23));

        etaWarehouseTextField.setFont(new Font("SansSerif", 0, 12));
        etaWarehouseTextField.setName("docIdTextField"); // NOI18N
        etaWarehouseTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${etaWarehouse}"), etaWarehouseTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        containerSizeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        containerSizeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        containerSizeLabel.setText("Container Size:");
        containerSizeLabel.setName("permitNoLabel"); // NOI18N
        containerSizeLabel.setPreferredSize(new Dimension(120, 23));

        containerSizeTextField.setFont(new Font("SansSerif", 0, 12));
        containerSizeTextField.setName("docIdTextField"); // NOI18N
        containerSizeTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${containerSize}"), containerSizeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(haulierLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(departureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vesselFlightNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(containerNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sealNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etaWarehouseLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(etaDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(etaWarehouseTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                            .addComponent(sealNoTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                            .addComponent(departurePortTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                            .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(haulierTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(haulierNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                            .addComponent(docIdTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                            .addComponent(containerTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                            .addComponent(vesselFlightNoTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(haulierIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(containerSizeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(containerSizeTextField, GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(projIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                                    .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                                    .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)))
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(statusFlgTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(docDateDatePicker, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(truckinDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(truckinDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(etdDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(haulierTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(haulierLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(haulierNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(haulierIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(departurePortTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(departureLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(vesselFlightNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vesselFlightNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(containerTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(containerNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(sealNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sealNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etdDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etaDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckinDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckinDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(etaWarehouseLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etaWarehouseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(containerSizeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(containerSizeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        // The remark area's background mirrors tradeIdTextField's background, so it changes colour
        // whenever the trade id field's colour changes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        purtypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        purtypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purtypeId}"), purtypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purtypeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purtypeIdLabel.setText("Purtype Id:");
        purtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        purtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        purtypeIdLabel.setName("vslIdLabel"); // NOI18N
        purtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        purtypeNameTextField.setEditable(false);
        purtypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        purtypeNameTextField.setName("deptNameTextField"); // NOI18N
        purtypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purtypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purtypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        bindingGroup.addBinding(binding);

        purtypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        purtypeIdLovButton.setTextFieldForValueAtPosition1(purtypeIdTextField);

        tradeIdTextField.setFont(new Font("SansSerif", 0, 12));
        tradeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${tradeId}"), tradeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tradeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel"); // NOI18N
        tradeIdLabel.setPreferredSize(new Dimension(120, 23));

        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new Font("SansSerif", 0, 12));
        tradeNameTextField.setName("deptNameTextField"); // NOI18N
        tradeNameTextField.setPreferredSize(new Dimension(150, 23));
        // The trade name is derived from the trade id text through the Trade_Name post query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), tradeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);

        transportIdTextField.setFont(new Font("SansSerif", 0, 12));
        transportIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transportId}"), transportIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transportIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new Dimension(120, 23));
        transportIdLabel.setMinimumSize(new Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel"); // NOI18N
        transportIdLabel.setPreferredSize(new Dimension(120, 23));

        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new Font("SansSerif", 0, 12));
        transportNameTextField.setName("deptNameTextField"); // NOI18N
        transportNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, transportIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), transportNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);

        purcat1IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purcat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat1IdLabel.setText(" Pur Cat1 Id:");
        purcat1IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat1IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat1IdLabel.setName("vslIdLabel"); // NOI18N
        purcat1IdLabel.setPreferredSize(new Dimension(120, 23));

        purcat1IdTextField.setFont(new Font("SansSerif", 0, 12));
        purcat1IdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat1Id}"), purcat1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        purcat1IdLovButton.setTextFieldForValueAtPosition1(purcat1IdTextField);

        purcat1NameTextField.setEditable(false);
        purcat1NameTextField.setFont(new Font("SansSerif", 0, 12));
        purcat1NameTextField.setName("deptNameTextField"); // NOI18N
        purcat1NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purcat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat2IdLabel.setText("Pur Cat2 Id:");
        purcat2IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat2IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat2IdLabel.setName("vslIdLabel"); // NOI18N
        purcat2IdLabel.setPreferredSize(new Dimension(120, 23));

        purcat2IdTextField.setFont(new Font("SansSerif", 0, 12));
        purcat2IdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat2Id}"), purcat2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat2NameTextField.setEditable(false);
        purcat2NameTextField.setFont(new Font("SansSerif", 0, 12));
        purcat2NameTextField.setName("deptNameTextField"); // NOI18N
        purcat2NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        purcat2IdLovButton.setTextFieldForValueAtPosition1(purcat2IdTextField);
        // The purcat2 LOV takes the current purcat1 id as its parameter, so the level-2 choices
        // depend on level 1. Clearing purcat1 changes what the purcat2 list is given.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat2IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        purcat3IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purcat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat3IdLabel.setText("Pur Cat3 Id:");
        purcat3IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat3IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat3IdLabel.setName("vslIdLabel"); // NOI18N
        purcat3IdLabel.setPreferredSize(new Dimension(120, 23));

        purcat3IdTextField.setFont(new Font("SansSerif", 0, 12));
        purcat3IdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat3Id}"), purcat3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat3NameTextField.setEditable(false);
        purcat3NameTextField.setFont(new Font("SansSerif", 0, 12));
        purcat3NameTextField.setName("deptNameTextField"); // NOI18N
        purcat3NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        bindingGroup.addBinding(binding);

        purcat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        purcat3IdLovButton.setTextFieldForValueAtPosition1(purcat3IdTextField);
        // The purcat3 LOV takes the purcat2 id in the same way, completing the purcat1 → purcat2 →
        // purcat3 chain.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat3IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(
            moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(transportNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                    .addComponent(tradeNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purtypeNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat3NameTextField, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat2NameTextField, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat1NameTextField, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        moreInformationPanelLayout.setVerticalGroup(
            moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
        ));

        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        addrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel"); // NOI18N

        addrNameTextField.setFont(new Font("SansSerif", 0, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        address1TextField.setFont(new Font("SansSerif", 0, 12));
        address1TextField.setName("shipAddress1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        address2TextField.setFont(new Font("SansSerif", 0, 12));
        address2TextField.setName("shipAddress3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        address3TextField.setFont(new Font("SansSerif", 0, 12));
        address3TextField.setName("shipCityIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        postalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new Dimension(120, 23));

        address4TextField.setFont(new Font("SansSerif", 0, 12));
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new Dimension(120, 23));
        faxLabel.setMinimumSize(new Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new Dimension(120, 23));

        faxTextField.setFont(new Font("SansSerif", 0, 12));
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new Dimension(120, 23));
        phoneLabel.setMinimumSize(new Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new Dimension(120, 23));

        phoneTextField.setFont(new Font("SansSerif", 0, 12));
        phoneTextField.setName("shipFaxTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // Choosing a city also writes state (position 2) and country (position 3) into the bill-to
        // fields, which then refreshes their derived names.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
        // The city LOV is parameterised by the current state id, so cities follow the chosen
        // state.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateIdTextField.setFont(new Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        // Choosing a state also fills the country id.
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);
        // The state LOV is parameterised by the country id, giving the chain country → state →
        // city.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        zoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(
            billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(phoneLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(phoneTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(address4TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(address3TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(address2TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(address1TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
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
                        .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addComponent(faxTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));
        billAddrInformationPanelLayout.setVerticalGroup(
            billAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));

        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12));
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        daddress1TextField.setFont(new Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        daddress2TextField.setFont(new Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        daddress3TextField.setFont(new Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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

        dfaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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

        dphoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        // The ship-to name fields use the same city, state, country and zone post queries as
        // bill-to, but they read the d-prefixed fields.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // The ship-to city LOV fills ship-to state and country, mirroring the bill-to city LOV.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The ship-to city list is filtered by the ship-to state id.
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

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        // The ship-to state list is filtered by the ship-to country id.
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

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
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

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        locIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/ssn/ui/resources/zoom.png"))); // NOI18N
        // Picking a location fills locIdTextField (position 1) and overwrites the ship-to name
        // with position 4. locIdTextField is not bound to the entity in this method.
        locIdLovButton.setSpecifiedLovId("LOCFORORG");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);
        // Choosing a location replaces any ship-to name the user typed.
        locIdLovButton.setTextFieldForValueAtPosition4(daddrNameTextField);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dphoneTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dfaxLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));

        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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

        ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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

        ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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

        ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
            referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        // Audit fields (create and update date and user, rec key, time stamp) are display-only,
        // though their bindings are READ_WRITE.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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

        recKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // locIdTextField is display-only; it can only be set through locIdLovButton.
        locIdTextField.setEditable(false);
        locIdTextField.setFont(new Font("SansSerif", 0, 12));
        locIdTextField.setToolTipText("Ship to address Loc Id");
        locIdTextField.setName("shipIdTextField"); // NOI18N

        shipToLocIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        shipToLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shipToLocIdLabel.setText("    Ship to Loc Id:");
        shipToLocIdLabel.setMaximumSize(new Dimension(120, 23));
        shipToLocIdLabel.setMinimumSize(new Dimension(120, 23));
        shipToLocIdLabel.setName("lastupdateLabel"); // NOI18N
        shipToLocIdLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addComponent(shipToLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(locIdTextField, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE))
                    .addGroup(Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
                            .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
                            .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                            .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shipToLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
        ));

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 808, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 895, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(Alignment.LEADING)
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
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 52, Short.MAX_VALUE)))
        );

        // The header is placed inside scrollPane, so all six panels scroll together above the
        // tabs.
        scrollPane.setViewportView(headerPanel);

        ssmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        sslinePanel.setName("taxDetailPanel"); // NOI18N
        sslinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        sslinePanel.setRequestFocusEnabled(false);

        sslineSplitPane.setBorder(null);
        // Line table on top and distribution tab below, starting with a 180-pixel split.
        sslineSplitPane.setDividerLocation(180);
        sslineSplitPane.setDividerSize(4);
        sslineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        innerSplitPane.setBorder(null);
        // At 600 pixels, the line table takes the left side and stock info the right.
        innerSplitPane.setDividerLocation(600);

        // The tables start with no rows and no columns. Their content is not set in this method.
        sslineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sslineScrollPane.setViewportView(sslineTable);

        innerSplitPane.setLeftComponent(sslineScrollPane);

        stkInfoTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkInfoScrollPane.setViewportView(stkInfoTable);

        innerSplitPane.setRightComponent(stkInfoScrollPane);

        // Total fields are yellow and not editable, so they read as computed values rather than
        // inputs.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalLineNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalLineNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");

        totalLineNetTextField.setBackground(new Color(255, 255, 0));
        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setFont(new Font("SansSerif", 1, 12));
        totalLineNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalRetailNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setBackground(new Color(255, 255, 0));
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setFont(new Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout sslinePanel2Layout = new GroupLayout(sslinePanel2);
        sslinePanel2.setLayout(sslinePanel2Layout);
        sslinePanel2Layout.setHorizontalGroup(
            sslinePanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(splineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 725, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, sslinePanel2Layout.createSequentialGroup()
                .addContainerGap(208, Short.MAX_VALUE)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
            .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 725, Short.MAX_VALUE)
        );
        sslinePanel2Layout.setVerticalGroup(
            sslinePanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, sslinePanel2Layout.createSequentialGroup()
                .addComponent(splineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(sslinePanel2Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(sslinePanel2Layout.createParallelGroup(Alignment.CENTER)
                        .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(sslinePanel2Layout.createParallelGroup(Alignment.CENTER)
                        .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            )
        );

        sslineSplitPane.setLeftComponent(sslinePanel2);

        distTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        sslineDistTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sslineDistScrollPane.setViewportView(sslineDistTable);

        totalStkQtyLabel2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel2.setText("Stk Qty:");

        totalStkQtyTextField2.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField2.setEditable(false);
        totalStkQtyTextField2.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField2.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDistQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalDistQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDistQtyLabel.setText("Dist Qty:");

        totalDistQtyTextField.setBackground(new Color(255, 255, 0));
        totalDistQtyTextField.setEditable(false);
        totalDistQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalDistQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        getDistTotalButton.setFont(new Font("Arial", 1, 12));
        // The Σ button recomputes the distribution totals on demand; nothing in this method
        // refreshes them automatically.
        getDistTotalButton.setText("Σ");
        getDistTotalButton.setToolTipText("Total");
        getDistTotalButton.setAutoscrolls(true);
        getDistTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getDistTotalButton.setMaximumSize(new Dimension(23, 23));
        getDistTotalButton.setMinimumSize(new Dimension(23, 23));
        getDistTotalButton.setName("queryButton"); // NOI18N
        getDistTotalButton.setPreferredSize(new Dimension(23, 23));
        getDistTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getDistTotalButtonActionPerformed(evt);
            }
        });

        // The distribute button is given 80 pixels in the layout, which overrides its 23×23
        // preferred size.
        pbDistributeButton.setFont(new Font("Arial", 1, 12));
        pbDistributeButton.setText("Distribute");
        pbDistributeButton.setToolTipText("Distribute Evenly");
        pbDistributeButton.setAutoscrolls(true);
        pbDistributeButton.setMargin(new Insets(0, 0, 0, 0));
        pbDistributeButton.setMaximumSize(new Dimension(23, 23));
        pbDistributeButton.setMinimumSize(new Dimension(23, 23));
        pbDistributeButton.setName("queryButton"); // NOI18N
        pbDistributeButton.setPreferredSize(new Dimension(23, 23));
        pbDistributeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbDistributeButtonActionPerformed(evt);
            }
        });

        stkIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        stkNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkNameLabel.setText("Stk Name:");

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        GroupLayout distPanelLayout = new GroupLayout(distPanel);
        distPanel.setLayout(distPanelLayout);
        distPanelLayout.setHorizontalGroup(
            distPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, distPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalStkQtyLabel2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalDistQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalDistQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(getDistTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            .addGroup(Alignment.TRAILING, distPanelLayout.createSequentialGroup()
                .addComponent(sslineDistEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED, 243, Short.MAX_VALUE)
                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(stkNameLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbDistributeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
            .addComponent(sslineDistScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 814, Short.MAX_VALUE)
        );
        distPanelLayout.setVerticalGroup(
            distPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(distPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(distPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(pbDistributeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                    .addGroup(distPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(stkNameLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
                    .addComponent(sslineDistEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(sslineDistScrollPane, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(distPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(totalStkQtyLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(distPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(totalDistQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalDistQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getDistTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );

        // The distribution panel is the only tab in distTabbedPane.
        distTabbedPane.addTab("Dist", distPanel);

        sslineSplitPane.setRightComponent(distTabbedPane);

        GroupLayout sslinePanelLayout = new GroupLayout(sslinePanel);
        sslinePanel.setLayout(sslinePanelLayout);
        sslinePanelLayout.setHorizontalGroup(
            sslinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(sslinePanelLayout.createSequentialGroup()
                .addComponent(sslineSplitPane)
                .addGap(0, 0, 0))
        );
        sslinePanelLayout.setVerticalGroup(
            sslinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(sslinePanelLayout.createSequentialGroup()
                .addComponent(sslineSplitPane, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Line", sslinePanel);

        sschgTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sschgfScrollPane.setViewportView(sschgTable);

        GroupLayout sschgPanelLayout = new GroupLayout(sschgPanel);
        sschgPanel.setLayout(sschgPanelLayout);
        sschgPanelLayout.setHorizontalGroup(
            sschgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(sschgEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 819, Short.MAX_VALUE)
            .addComponent(sschgfScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 819, Short.MAX_VALUE)
        );
        sschgPanelLayout.setVerticalGroup(
            sschgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(sschgPanelLayout.createSequentialGroup()
                .addComponent(sschgEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sschgfScrollPane, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Chg", sschgPanel);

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
            assortmentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 819, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 819, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        ssmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menus receive the document status flag, like the toolbar, so menu actions
        // can depend on status.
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
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 824, Short.MAX_VALUE)
            .addComponent(ssmasSplitPane, GroupLayout.DEFAULT_SIZE, 824, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(ssmasSplitPane, GroupLayout.DEFAULT_SIZE, 641, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Binding starts only after every binding above exists. Moving this call earlier would
        // leave the later bindings unbound.
        bindingGroup.bind();
    }

    /**
     * The close request is delegated so the module decides whether and how the frame exits.
     * onlineDocumentHeaderModule must be set before the user can close the frame.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        onlineDocumentHeaderModule.doExit();
    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * The totals are recalculated only when the Σ button is pressed.
     */
    private void getDistTotalButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_getDistTotalButtonActionPerformed
        calculateLinedistTotals();
    }//GEN-LAST:event_getDistTotalButtonActionPerformed

    /**
     * The button only delegates; the distribution itself is done in
     * doDistributeButtonActionPerformed.
     */
    private void pbDistributeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pbDistributeButtonActionPerformed
        doDistributeButtonActionPerformed();
    }
}
