package com.solrolin.app.rfqn.ui;

import com.solrolin.app.rfqn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rfqmas;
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
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Arrays;
import com.solrolin.epbett.util.EpPluallutl;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbett.util.EpPurpbutl;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbAppUtl;
import java.awt.Color;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.app.pon.ui.TotalDialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class RFQN extends JInternalFrame implements EpbApplication {
    public static final String PARAMETER_REC_KEY = "REC_KEY";//正常泵入的recKey值
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";//recKey集合用于多行
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Please select a record";
    public static final String MSG_ID_8 = "Are you sure to redistribute?";
    public static final String MSG_ID_12 = "Kit item";
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final CustomRenderingConvertor rfqlineRenderingConvertor = new CustomRenderingConvertor();
    private BindingGroup bindingGroup;
    private BooleanBean componentEditable;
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
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JCheckBox consignmentFlgCheckBox;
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
    public JTabbedPane distTabbedPane;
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
    public GeneralLovButton locIdLovButton;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JTextField ourRefTextField;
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
    public JTable rfqlineDistTable;
    public JTable rfqlineKitTable;
    public JSplitPane rfqlineSplitPane;
    public JTable rfqlineTable;
    public JSplitPane rfqmasSplitPane;
    public JTable rfqrefTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppRefTextField;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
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

    public String getAppCode() {
        return "RFQN";
    }

    /**
     * Copies the given variable into the one this form already holds. The field is final, so the
     * object is never replaced, and the convertors and LOV buttons that were given it keep seeing
     * the same object.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies the recognised parameters from the given map into this form's own map, then runs the
     * work that follows. A null map throws NullPointerException, since keySet is called on it.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            // Only keys that preInit already put into the map are accepted, and any other key in
            // the caller's map is dropped without notice. For example, a map holding REC_KEY and
            // FOO updates only REC_KEY. A new parameter therefore has to be added in preInit
            // first, or it can never be set.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // This runs even when no key matched, so the work that follows always sees the current
        // map.
        postSetParameters();

    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * This form passes no outputs back to its caller.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Builds the home variable before the rest of the form is set up. With a null argument it
     * starts from the shared session organisation, location, charset and user. Otherwise it copies
     * the given variable and then replaces its app code with this form's code. Any failure is
     * logged and shown to the user, and is not thrown on.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Null means no caller context was passed in, so the session-wide values are used
            // instead.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // This has to come after the copy, because the copy would otherwise bring in the
                // caller's app code.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These null entries are what make REC_KEY, REC_KEY_LIST and EDITABLE count as known
            // keys for setParameters. Removing a put here quietly turns off that parameter.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Connects the widgets once they exist: it sets the LOV scope, the editable group, the table
     * models and convertors, the renderers, and the rest of the setup. Every step depends on
     * applicationHomeVariable, so preInit has to run first. A Throwable at any point stops the
     * steps that remain, and it is logged and shown to the user.
     */
    private void postInit() {
        try {
            // Each LOV button is given the home charset, location and organisation, so that its
            // lookups run for the same organisation and location as the document.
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
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            // locIdLovButton is scoped like the others. It is added to the editable group, but it
            // has no text field of its own in this form.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Every component added here is switched on and off together through
            // componentEditable. A new input widget must be added here as well, or it will stay
            // editable when the document is locked. componentEditable must already be set by this
            // point, or the first call throws NullPointerException.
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
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(currRateTextField);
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
            componentEditable.addComponent(discChrTextField);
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
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(lumpsumDiscTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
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
            componentEditable.addComponent(suppRefTextField);
            componentEditable.addComponent(taxFlgCheckBox);
            componentEditable.addComponent(taxIdComboBox);
            componentEditable.addComponent(termIdLovButton);
            componentEditable.addComponent(termIdTextField);
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(consignmentFlgCheckBox);
            componentEditable.addComponent(locIdLovButton);
            // The line, kit, distribution and reference tables get offline models, while the
            // assortment table gets an online one. The casts below to EpbTableModel rely on these
            // calls having already replaced each table's model.
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqlineKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqlineDistTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqrefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            // The toolbar is bound to the assortment model only after the online model has been
            // installed, so it works on that model and not on the table's earlier one.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());
            //init table renderer 思路：所有convertor都初始化,key值是数据库字段
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor, quantityFormattingRenderingConvertor, dateFormattingRenderingConvertor,
                    dateTimeFormattingRenderingConvertor, currencyRateFormattingRenderingConvertor, taxRateFormattingRenderingConvertor,
                    uomRateFormattingRenderingConvertor, amountFormattingRenderingConvertor, unitPriceFormattingRenderingConvertor,
                    lineTotalFormattingRenderingConvertor, lineTotalTaxFormattingRenderingConvertor;

            // One instance is made of each formatter type and shared across all tables, so a
            // change to a formatter affects every column that uses it.
            lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor, lineTotalConcealedRenderingConvertor,
                    lineTotalTaxConcealedRenderingConvertor, retailPriceConcealedRenderingConvertor, listPriceConcealedRenderingConvertor;
            // Three different price columns share the "PURPRICE" key, so one setting hides or
            // shows net price, line totals and line tax together. Retail and list prices use their
            // own keys and can be hidden on their own.
            purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalFormattingRenderingConvertor);
            lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalTaxFormattingRenderingConvertor);
            retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);

            // Runs the same registrations twice, once for the line table (i == 0) and once for the
            // kit table (i == 1), so both tables show the same columns the same way. A change made
            // for one table inside this loop always applies to the other as well.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = (i == 0 ? (EpbTableModel) rfqlineTable.getModel() : (EpbTableModel) rfqlineKitTable.getModel());
                epbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor(
                        "KITMAS", "KIT_PRICE_FLG"));
                epbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor(
                        "KITMAS", "KIT_QTY_FLG"));
                epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor(
                        "RFQLINE", "LINE_TYPE"));
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor(
                        "RFQLINE", "UNIT_WEIGHT_UOM"));
                // One CustomRenderingConvertor instance serves every name and category column in
                // both line tables, and also the store and assortment names in the distribution
                // and assortment tables.
                epbTableModel.registerRenderingConvertor("ACC_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STORE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPT_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYCODE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYZONE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("HS_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR1_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR2_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR3_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR4_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR5_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_ID_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("BRAND_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT1_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT2_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT3_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT4_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT5_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT6_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT7_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT8_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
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
                // UNIT_WEIGHT, VOLUMN and LEAD_TIME use the line-number format rather than the
                // quantity format, and DISC_NUM does the same in the assortment table below. In
                // the line tables, however, DISC_NUM uses the purchase-price convertor.
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LEAD_TIME", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LAST_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
                // This is called once for each model, after its convertors are registered.
                registerParameters(epbTableModel);

            }

            // The reference table shows only the create and update timestamps, the keys and the
            // line number in a special format.
            EpbTableModel rfqrefEpbTableModel = (EpbTableModel) rfqrefTable.getModel();
            rfqrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(rfqrefEpbTableModel);

            // In the distribution table, STK_QTY and DIST_QTY use the quantity format, and
            // STORE_NAME uses the shared custom convertor.
            EpbTableModel rfqlineDistEpbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            rfqlineDistEpbTableModel.registerRenderingConvertor("STORE_NAME", rfqlineRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("SRC_DIST_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("DIST_QTY", quantityFormattingRenderingConvertor);
            registerParameters(rfqlineDistEpbTableModel);

            // The assortment model does not get a registerParameters call, unlike the other four
            // models.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", rfqlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", rfqlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor(
                    "RFQLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);

            // A single renderer instance is bound to the line table's model and handles every
            // column type listed below. It is installed only on rfqlineTable, so the kit,
            // distribution, reference and assortment tables keep their default renderers.
            TableCellRenderer tableCellRenderer = new TableCellRenderer(
                    (EpbTableModel) rfqlineTable.getModel());

            rfqlineTable.setDefaultRenderer(Object.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(String.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(Number.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(Boolean.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(Character.class, tableCellRenderer);
            // java.util.Date and java.sql.Date are registered separately. JTable looks up
            // renderers by the column's class and then its superclasses, so this explicit entry
            // makes java.sql.Date columns resolve directly.
            rfqlineTable.setDefaultRenderer(Date.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(java.sql.Date.class,
                    tableCellRenderer);

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // The triggers, modules, editors and input verifiers are set up after the models and
            // renderers exist, since they may refer to them. UI properties are applied before the
            // input verifiers and before customizeUI.
            setupTriggers();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            customizeUI();
            // The master split pane is customised without keeping the returned map. Only the line
            // split pane's map is needed, to collapse its distribution tab area.
            EpbApplicationUtility.customizeSplitPane(rfqmasSplitPane);
            Map<java.awt.Component, java.awt.Component> componentMap = EpbApplicationUtility.customizeSplitPane(rfqlineSplitPane);
            ((SplitPaneComponentReplacingPanel) componentMap.get(distTabbedPane)).shrink();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private String assortmentSetId = "Y";

    private String kititemSetId = "Y";

    private String plupriceSetId = "N";

    private String docdateSysSetting = "N";

    private String chgSuppPriceSetting = "N";

    private OnlineCascadingModule rfqlineOnlineCascadingModule;

    private OnlineCascadingModule rfqlineKitOnlineCascadingModule;

    private OnlineCascadingModule rfqlineDistOnlineCascadingModule;

    private OnlineCascadingModule rfqrefOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;

    public BatchFunctionMenu batchFunctionMenu;

    private Rfqmas componentBindingSource;

    public JTextField docIdTextField;

    public FunctionMenu functionMenu;

    public GeneralFunctionMenu generalFunctionMenu;

    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    public EpbTableToolBar rfqlineDistEpbTableToolBar;

    public EpbTableToolBar rfqlineEpbTableToolBar;

    public EpbTableToolBar rfqlineKitEpbTableToolBar;

    public JPanel rfqlineKitPanel;

    public EpbTableToolBar rfqrefEpbTableToolBar;

    public JTabbedPane tabbedPane;

    // <editor-fold defaultstate="collapsed" desc="Other Methods">
    private void postSetParameters() {
        try {            
            // REC_KEY may be absent; a null key later routes to doNew instead of loading a record.
            BigDecimal recKey = (parameterMap.get("REC_KEY") == null) ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // EDITABLE defaults to false, so a caller that omits it opens the record read-only.
            boolean editable = (parameterMap.get("EDITABLE") == null) ? false : (Boolean) parameterMap.get("EDITABLE");
            // When REC_KEY_LIST is supplied, the caller's own list is used and may be appended to
            // below; otherwise a fresh empty list is created.
            List<BigDecimal> recKeyList = (parameterMap.get("REC_KEY_LIST") == null) ? new ArrayList<BigDecimal>() : (List<BigDecimal>)parameterMap.get("REC_KEY_LIST");
            
            // The navigation toolbar needs at least one key, so a lone REC_KEY becomes a
            // one-element list. If REC_KEY is also null, the list holds a single null entry.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The key list must be filled before doNew or checkAndSynch so that navigation covers
            // every passed record, including in the new-document path.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // No key means the window was opened to create a document; afterHeaderInitFinish is
            // skipped on this path.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // If the record cannot be synched, the user is told and the window falls back to a new
            // document rather than showing stale or missing data.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RFQN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
            
            // Runs only after a record has been loaded in edit or view mode, never after doNew.
            this.afterHeaderInitFinish();
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user, not rethrown, so the window stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs on every exit path, including the early returns and the error path, so focus
            // always lands on the supplier field with its text selected.
            this.suppIdTextField.requestFocus();
            this.suppIdTextField.selectAll();
        }
    }

    /**
     * Shows or hides menu items and tabs and reads the settings that other handlers consult later.
     * A missing setting is treated as "N".
     */
    private void customizeUI() {
        try {       
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);
            this.functionMenu.completeMenuItem.setVisible(true);
            this.functionMenu.undoCompleteMenuItem.setVisible(true);
            
            this.headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // Voucher views and their separator are hidden for this document type.
            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(false);

            this.batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            this.batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);

            this.assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            this.assortmentSetId = (this.assortmentSetId == null) ? "N" : this.assortmentSetId;            
            // Only the exact value "N" removes the tab; any other non-null value keeps it.
            if ("N".equals(this.assortmentSetId)) {
                this.tabbedPane.remove(this.assortmentPanel);
            }
            

            this.kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            this.kititemSetId = (this.kititemSetId == null) ? "N" : this.kititemSetId;            
            // The kit tab is removed the same way. Its cascading module is still built and still
            // listens to line changes.
            if ("N".equals(this.kititemSetId)) {
                this.tabbedPane.remove(this.rfqlineKitPanel);
            }


            // PLUPRICE is an STKMAS application setting, so it is read through a copy whose app
            // code is changed. The shared applicationHomeVariable keeps its own app code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            this.plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            this.plupriceSetId = (this.plupriceSetId == null) ? "N" : this.plupriceSetId;

            this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            this.docdateSysSetting = (this.docdateSysSetting == null) ? "N" : this.docdateSysSetting;

            // CHGSUPPPRICE is read under this window's own app code, unlike PLUPRICE.
            this.chgSuppPriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGSUPPPRICE");
            this.chgSuppPriceSetting = (this.chgSuppPriceSetting == null) ? "N" : this.chgSuppPriceSetting;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }

    /**
     * Builds the line, kit, reference and distribution cascading modules, then the header module
     * that owns them, then the menu modules that depend on the header.
     */
    private void setupModules() {
        try {
            // The main line table. Its row changes and cell edits recalculate the header totals.
            this.rfqlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqlineTable.getModel(), rfqlineEpbTableToolBar, applicationHomeVariable, "RFQLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqline(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqline(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqline(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    RFQN.this.doColumnUpdatedForRfqline(row, columnName, value, currentColumnToValueMapping);
                }
                
                // Totals are recalculated on add, delete, import and edit end. The argument false
                // is passed every time.
                public void rowAdded() {                    
                    RFQN.this.calculateTotals(false);
                }
                
                public void rowDeleted() {                    
                    RFQN.this.calculateTotals(false);
                }
                
                // Source-tracking columns are opened for editing only while rows are imported, so
                // imported values can be written into them.
                public void preRowsImport() {
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("ORI_REC_KEY", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_CODE", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LOC_ID", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_REC_KEY", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LINE_REC_KEY", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_DOC_ID", true);
                }
                
                // After import, the source columns are locked again before the totals are
                // recalculated.
                public void rowsImported() {
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("ORI_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_CODE", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LOC_ID", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LINE_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_DOC_ID", false);
                    RFQN.this.calculateTotals(false);
                }
                
                // A cancelled import must relock the same columns; otherwise they would stay
                // editable.
                public void cancelRowsImport() {
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("ORI_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_CODE", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LOC_ID", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LINE_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_DOC_ID", false);
                }
                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    // The super call runs first so the edited value is committed before the totals
                    // are computed.
                    super.editingStopped(changeEvent);
                    RFQN.this.calculateTotals(false);
                }
            };
            
            
            // Kit lines use the same RFQLINE table key as the main lines but have their own table
            // and handlers.
            this.rfqlineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqlineKitTable.getModel(), rfqlineKitEpbTableToolBar, applicationHomeVariable, "RFQLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqlineKit(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqlineKit(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqlineKit(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    RFQN.this.doColumnUpdatedForRfqlineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            this.rfqrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqrefTable.getModel(), rfqrefEpbTableToolBar, applicationHomeVariable, "RFQREF") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqref(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqref(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqref(referenceColumnToValueMapping);
                }
            };
            
            // Distribution lines are keyed on RFQLINE_DIST.
            this.rfqlineDistOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqlineDistTable.getModel(), rfqlineDistEpbTableToolBar, applicationHomeVariable, "RFQLINE_DIST") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqlineDist(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqlineDist(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqlinedist(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    RFQN.this.doColumnUpdatedForRfqlineDist(row, columnName, value, currentColumnToValueMapping);
                }
            };
                        
            // Kit and distribution modules listen to the line module, so they follow the currently
            // selected line and are not given to the header directly.
            this.rfqlineOnlineCascadingModule.addAudience(this.rfqlineKitOnlineCascadingModule);
            this.rfqlineOnlineCascadingModule.addAudience(this.rfqlineDistOnlineCascadingModule);
            
            
            // Only the line and reference modules are passed to the header. The kit and
            // distribution modules are reached through the line module's audiences, so the order
            // of construction matters: those audiences must already exist here.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[] {rfqlineOnlineCascadingModule,rfqrefOnlineCascadingModule} , componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return RFQN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                // cleanUp runs before dispose so resources are released while the frame still
                // exists.
                public void exitUI() {
                    RFQN.this.cleanUp();
                    RFQN.this.dispose();
                }
                public Class getFactualDocumentLineItemEntityClass() {
                    return Rfqline.class;                    
                }
                // Rebuilds Rfqline entities from the table's current rows on each call, so unsaved
                // edits are included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel)RFQN.this.rfqlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rfqline.class, metaData, dataVector);
                    return entityInstanceList;                    
                }
                
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.PURCHASE;
                }
                
                @Override
                public boolean doGeneralInput() {
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");
                        // "G" and "C" tell refreshLine whether the lines came from general input
                        // or from the cart.
                        refreshLine("G");
                    }
                    return isFinish;
                }
                @Override
                public boolean doTransfer() {
                    // The dialog is modal in effect: the transfer type is read only after it
                    // closes.
                    TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable);
                    transferOptionDialog.setLocationRelativeTo(null);
                    transferOptionDialog.setVisible(true);
                    if (transferOptionDialog.isCancelled()){
                        return false;
                    }else{
                        // "A" keeps the default transfer. "B", "C" and "D" use custom sources. Any
                        // other type, or a null return, returns false or fails at the equals call.
                        if (transferOptionDialog.getTransferType().equals("A")){                            
                            return super.doTransfer();
                        }
                        if (transferOptionDialog.getTransferType().equals("B")){                            
                            // The stock-master transfer always reports success.
                            RFQN.this.doTransferFromStkmas();
                            return true;
                        }
                        if (transferOptionDialog.getTransferType().equals("C")){                            
                            return RFQN.this.doTransferFromBo();
                        }
                        if (transferOptionDialog.getTransferType().equals("D")){                            
                            return RFQN.this.doTransferFromSo();
                        }
                    }
                    return false;
                }
                
                @Override
                public boolean doCart() {
                    boolean isFinish = super.doCart();
                    if (isFinish) {
                        System.out.println("do cart successful.");
                        refreshLine("C");
                    }
                    return isFinish;
                }
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first. The adjustments below override the
                    // editability it sets.
                    super.rollStateMachine(state);
                    // With DOCDATE set to "Y", a document that already has an ID cannot have its
                    // date changed while editing. New documents without an ID keep the date
                    // editable.
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    
                    // A non-empty header location becomes the home location and is shown in the
                    // window title. The shared applicationHomeVariable is changed here, so later
                    // setting reads use this location.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(RFQN.this, applicationHomeVariable);
                    }
                }

                @Override
                public boolean beforePrint() {
                    // "R" and "P" mark whether related information is fetched for print or for
                    // post. Both hooks always return true, so neither print nor post is ever
                    // blocked here.
                    bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }
            };

            this.functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {
                @Override
                public boolean beforePost() {
                    bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }
            };
            // The plain general-function module adds no custom behaviour here.
            this.generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);                
            
            // Batch functions act on the line rows, not on the empty list passed in.
            this.batchFunctionModule = new BatchFunctionModule(this.batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList()) {
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) RFQN.this.rfqlineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rfqline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // A null return after an error has already been reported to the user.
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            // A failure here can leave some modules null. Later use of the header or menu modules
            // would then fail.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers the five home values (charset, org, location, app code, user) as named parameters
     * on a table model. Registration runs in order, so a failure part-way leaves the earlier ones
     * registered. The error is then logged and shown, and not rethrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());      
        } catch (Throwable t) {
            // Errors are logged at the global logging level and shown in a message. They are not
            // rethrown, so the caller carries on after a failure.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers the cell editors for the line, kit and distribution tables. Any failure is logged
     * and shown to the user, and the editors registered before it stay in place.
     */
    private void setupEditors() {
        try {
            // the line table and the kit table get the same editors
            for (int i = 0; i <= 1; i ++) {
                EpbTableModel lineEpbTableModel = (i == 0) ? (EpbTableModel) rfqlineTable.getModel() : (EpbTableModel) rfqlineKitTable.getModel();
                                
                lineEpbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));            
                lineEpbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("RFQLINE", "LINE_TYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("RFQLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                // The third argument of a TableModelRowParameterLovTextField names another column
                // in the same row. For example, ASSORTMENT_ID is tied to STKATTR2_ID and UOM is
                // tied to STK_ID.
                lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURINPUT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                // A separate tax combo box is built for each table on every pass of the loop.
                InputTaxComboBox inputTaxComboBox = new InputTaxComboBox();
                lineEpbTableModel.registerEditorComponent("TAX_ID", inputTaxComboBox);
                lineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
                // componentBindingSource is passed as it stands when setupEditors runs. If the
                // field is reassigned later, this editor still holds the earlier reference.
                lineEpbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable, "STK_ID", "suppId", componentBindingSource));
            }            
            // The distribution table gets only a store editor, using the same STOREMASLOC list as
            // the line and kit tables.
            EpbTableModel lineDistEpbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            lineDistEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Releases the rendering convertor and then the four table models. Everything runs inside one
     * try block, so if an earlier step throws, the remaining cleanUp calls are skipped.
     */
    private void cleanUp() {
        try {
            
            // The convertor is closed before any table model is cleaned up.
            rfqlineRenderingConvertor.close();
            
            ((EpbTableModel) rfqrefTable.getModel()).cleanUp();
            ((EpbTableModel) rfqlineKitTable.getModel()).cleanUp();
            ((EpbTableModel) rfqlineDistTable.getModel()).cleanUp();
            ((EpbTableModel) rfqlineTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Handles column edits on the distribution table. This table has its own rule and does not use
     * the shared doColumnUpdated used by the line and kit tables.
     */
    private void doColumnUpdatedForRfqlineDist(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            // Works on a copy so the caller's current row map is not changed. Only the copy is
            // written back through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Only a STORE_ID change rewrites the row. Edits to any other column of a distribution
            // line leave the row as it is.
            if ("STORE_ID".equals(columnName)) {
                // STORE_NAME receives the same value just entered for STORE_ID.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Delegates line-table edits to the shared doColumnUpdated, passing the line table's own
     * model.
     */
    private void doColumnUpdatedForRfqline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) rfqlineTable.getModel());            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Delegates kit-table edits to the same shared doColumnUpdated, passing the kit table's model,
     * so line and kit rows follow the same update rules.
     */
    private void doColumnUpdatedForRfqlineKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) rfqlineKitTable.getModel());            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Handles a single edited column in the document line table: updates related fields such as
    // item, pricing, tax, account and unit of measure, then refreshes the row.
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Work on a copy so the model's row stays as it was while derived fields are computed.
            // Each branch writes the finished map back with a single setRow, and if an exception
            // is thrown before that, the row is left unchanged.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // The discount number is parsed from the edited text before net price is computed,
                // because net price depends on DISC_NUM.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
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
            } else if ("LINE_TYPE".equals(columnName)) {
                // A null line type is treated as "S".
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                // Text "T" and manual "M" lines keep their typed name. All other types lose it
                // along with the item identity.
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
                // On a line-type change, quantities and UOM ratio reset to 1 and weight and volume
                // reset to 0, so the line starts as one unit with no stock attached.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                columnToValueMapping.put("HS_ID", null);
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                // PB_CODE is reset to "" while PB_PRICE is reset to null. Keep this pairing,
                // because the stock-not-found path below follows the same pattern.
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("NET_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // The discount is derived back from the edited net price, and DISC_CHR is rebuilt
                // as a percent string. For example, a DISC_NUM of 12.5 gives "12.5%", and a null
                // discount clears DISC_CHR.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                String stkId;
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stkmas = getStkmas(stkId);
                // No usable stock record was found, or the ID is blank. The line becomes a manual
                // "M" line unless it is already a text "T" line, and every stock-derived field is
                // cleared. Attributes, categories and references are set to "", while account, tax
                // and price-book price are set to null.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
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
                } else {
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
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
                    // Unit weight is rounded through the shared line number format, and the
                    // grouping commas are stripped so BigDecimal can parse it. For example, if
                    // that format shows two decimals, 1234.5678 becomes "1,234.57" and then
                    // 1234.57. A null weight becomes 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));

                    // When the stock has no purchase UOM, the stock UOM is used and UOM_RATIO
                    // keeps its current value. Otherwise the ratio is looked up from the stock UOM
                    // to the purchase UOM. It must be stored before getStkQty runs, because that
                    // call reads UOM_RATIO from this map.
                    if (stkmas.getPuomId() == null || "".equals(stkmas.getPuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getPuomId());
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String fromUomId = stkmas.getUomId();
                        String toUomId = stkmas.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, fromUomId, toUomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    }

                    // Account, tax code and tax rate come from the stock as of the document date.
                    // If no info bean is returned, all three are cleared to null.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());

                    // getPrices reads the map, so it must run after UOM, ratio, quantity and tax
                    // have been filled in above. The bean's discount, list, net and price-book
                    // values then replace the old ones together.
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());

                    // The supplier's own item code is the row with the highest REC_KEY for this
                    // stock, org and supplier. If none is found, REF_STK_ID is set to "".
                    String suppId = suppIdTextField.getText();
                    List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                            "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC",
                            Arrays.asList(new Object[]{stkmas.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId}));
                    if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                        StkmasSupp stkmasSupp = stkmasSupps.get(0);
                        String refStkId = stkmasSupp.getStkIdSupp();
                        columnToValueMapping.put("REF_STK_ID", refStkId);
                    } else {
                        columnToValueMapping.put("REF_STK_ID", "");
                    }
                    columnToValueMapping.put("HS_ID", stkmas.getHsId());
                    // PLU lookup runs last in this branch so it sees the attribute IDs just copied
                    // from the stock record.
                    bringUpPluId(columnToValueMapping);
                }
                // Attribute names are resolved on both the found and not-found paths. On the
                // not-found path they resolve from the emptied IDs.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // Order matters here: retail net price, then line totals, then setRow. Totals must
                // see the final prices before the row is written back.
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // Related information is brought up after the row has already been written, using
                // the finished map and the model.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);

            } else if ("NAME".equals(columnName)) {
                String stkId;
                // Editing the name of a line with no stock ID turns it into a manual "M" line,
                // unless it is a text "T" line. It also blanks PLU_ID.
                stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STK_QTY".equals(columnName)) {
                // When QTYPRICE is "Y", quantity changes reprice the line from getPrices.
                // Otherwise the existing prices are kept and only totals are recalculated.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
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

            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);

            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A UOM change first takes the default ratio for the new UOM, then recomputes
                // stock quantity from it. The line is repriced only when the stock's UOM_CONT_FLG
                // is "Y".
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                String stkId;
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stkmas = getStkmas(stkId);
                // A missing stock record, or a null flag, skips repricing.
                if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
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

            } else if ("UOM_QTY".equals(columnName)) {
                // UOM_QTY and UOM_RATIO edits both recompute STK_QTY first, so that any QTYPRICE
                // repricing sees the new quantity.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {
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

            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ("Y".equals(setting)) {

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
            } else if ("PLU_ID".equals(columnName)) {
                // A blank PLU is not looked up. The row is still refreshed below, with attribute
                // names and totals recalculated from the current values.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // The PLU must resolve to a non-blank stock ID to fill the line. A PLU that
                    // does not resolve leaves the item fields as entered.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        Stkmas stkmas = getStkmas(pluBean.getStkId());
                        // If the PLU's stock record cannot be loaded, the method returns before
                        // setRow, so the edit leaves the model row unchanged.
                        if (stkmas == null) {
                            return;
                        }
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A non-blank replacement PLU ID takes priority over the PLU's own ID. If
                        // both are missing, PLU_ID is stored as "".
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

                        // This mirrors the STK_ID branch: the purchase UOM is preferred, and its
                        // ratio must be stored before STK_QTY is recomputed.
                        if (pluBean.getPuomId() == null || "".equals(pluBean.getPuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getPuomId());
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String stkId = pluBean.getStkId();
                            String fromUomId = pluBean.getUomId();
                            String toUomId = pluBean.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, fromUomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);
                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        }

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

                        String suppId = suppIdTextField.getText();
                        List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{pluBean.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId}));
                        if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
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
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                // plupriceSetId starts as "N", so attribute edits reprice the line only once it
                // has been set to "Y". Attribute names and the PLU ID are refreshed either way.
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
                // The PLU ID is looked up again after the attribute change, since a different
                // attribute combination can map to a different PLU.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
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
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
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
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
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
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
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
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

       /**
        * Reloads the line grid for the document whose REC_KEY is in the map; a null map or a
        * missing or non-BigDecimal key leaves the grid untouched.
        */
       private void doFactualQueryForRfqline(Map<String, Object> referenceColumnToValueMapping) {
          

           try {
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)rfqlineTable.getModel());
                // The old rows are cleared before the SQL is built, so a failure after this point
                // leaves the grid empty rather than stale.
                epbTableModel.cleanUp();

               String sqlQuery = null;
               sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQLINE",     new String[]{"LINE_NO",  "LINE_REF",  "LINE_TYPE",  "PLU_ID",  "STK_ID",  "NAME",  "MODEL",  "UOM_QTY",  "UOM",  "UOM_RATIO",  "STK_QTY",  "UOM_ID",  "LIST_PRICE",  "DISC_CHR",  "NET_PRICE",  "UNIT_WEIGHT",  "UNIT_WEIGHT_UOM",  "VOLUMN",  "EXP_DLY_DATE",  "REF_STK_ID",  "STORE_ID",  "STORE_ID AS STORE_NAME",  "STKATTR1_ID",  "STKATTR1",  "STKATTR2_ID",  "STKATTR2",  "STKATTR3_ID",  "STKATTR3",  "STKATTR4_ID",  "STKATTR4",  "STKATTR5_ID",  "STKATTR5",  "BATCH_ID1",  "BATCH_ID2",  "BATCH_ID3",  "BATCH_ID4",  "SRN_ID",  "COMPLETE_FLG",  "PO_QTY",  "TAX_ID",  "TAX_RATE",  "ACC_ID",  "ACC_ID AS ACC_NAME",  "KIT_QTY_FLG",  "KIT_PRICE_FLG",  "HS_ID",  "HS_ID AS HS_NAME",  "DLYTYPE_ID",  "DLYTYPE_ID AS DLYTYPE_NAME",  "DLYCODE_ID",  "DLYCODE_ID AS DLYCODE_NAME",  "DLY_DESC",  "DLYZONE_ID",  "DLYZONE_ID AS DLYZONE_NAME",  "PROJ_ID",  "PROJ_ID AS PROJ_NAME",  "DEPT_ID",  "DEPT_ID AS DEPT_NAME",  "ANA_ID1",  "ANA_ID2",  "ANA_ID3",  "ANA_ID4",  "ANA_ID5",  "ANA_ID6",  "ANA_ID7",  "ANA_ID8",  "ANA_ID9",  "ANA_ID10",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "SRC_CODE",  "SRC_LOC_ID",  "SRC_REC_KEY",  "SRC_LINE_REC_KEY",  "SRC_DOC_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REF_REC_KEY",  "REC_KEY",  "TIME_STAMP",  "DISC_NUM",  "LINE_TAX",  "LINE_TOTAL",  "LINE_TOTAL_AFTDISC",  "LINE_TOTAL_NET",  "ORI_REC_KEY",  "STKATTR1 AS STKATTR1_NAME",  "STKATTR2 AS STKATTR2_NAME",  "STKATTR3 AS STKATTR3_NAME",  "STKATTR4 AS STKATTR4_NAME",  "STKATTR5 AS STKATTR5_NAME",  "UOM AS UOM_NAME",  "UOM_ID AS UOM_ID_NAME",  "ASSORTMENT_ID",  "ASSORTMENT_ID AS ASSORTMENT_NAME",  "STK_ID AS BRAND_ID",  "STK_ID AS CAT1_ID",  "STK_ID AS CAT2_ID",  "STK_ID AS CAT3_ID",  "STK_ID AS CAT4_ID",  "STK_ID AS CAT5_ID",  "STK_ID AS CAT6_ID",  "STK_ID AS CAT7_ID",  "STK_ID AS CAT8_ID", "LEAD_TIME", "LAST_PRICE", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"},     new String[]{"MAS_REC_KEY",  "\bREF_REC_KEY IS NULL"},     new String[]{"=",  null},     new Object[]{value,  null},     null,     null,     new String[]{"LINE_NO",  "REC_KEY"},     new boolean[]{true,  true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }

    /**
     * Loads the kit components of the selected line into the kit grid, with each component's
     * quantity scaled by the parent's quantity.
     */
    private void doFactualQueryForRfqlineKit(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               
               // Setting "N" returns before cleanUp, so the kit grid keeps whatever it last
               // showed.
               if(kititemSetId.equals("N")){
                   return;
               }
               
               java.math.BigDecimal value1 = null, value2 = null;
               if (referenceColumnToValueMapping == null) {
                   value1 = null;
               } else if (referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof java.math.BigDecimal) {
                   value1 = (java.math.BigDecimal)referenceColumnToValueMapping.get("MAIN_REC_KEY");
               } else {
                   value1 = null;
               }
               if (referenceColumnToValueMapping == null) {
                   value2 = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value2 = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value2 = null;
               }
               final String colName = "STK_QTY";
               // A null map makes the multiplier 1, but a map lacking STK_QTY throws here and is
               // caught below; commas are stripped so a formatted value like "1,200" parses as
               // 1200.
               BigDecimal mainStkQty = referenceColumnToValueMapping == null ? BigDecimal.ONE : new BigDecimal(referenceColumnToValueMapping.get(colName).toString().replaceAll(",", ""));
               // Both keys are needed: MAIN_REC_KEY limits rows to the same document and REC_KEY
               // identifies the parent line.
               if (value1 == null || value2 == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)rfqlineKitTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

               // The parent line's quantity is written straight into the SQL text, so a kit
               // component with STK_QTY 3 under a parent of 4 shows TOTAL_QTY 12.
               String expressionForSettingValue = "(STK_QTY * "+mainStkQty+") AS TOTAL_QTY";

                // Kit rows are those under the same MAIN_REC_KEY whose REF_REC_KEY equals the
                // selected line's REC_KEY; the extra TOTAL_QTY column sits after the CAT8_ID
                // alias, so column order differs from the plain line query.
                sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQLINE",     new String[]{"LINE_NO",  "LINE_REF",  "LINE_TYPE",  "PLU_ID",  "STK_ID",  "NAME",  "MODEL",  "UOM_QTY",  "UOM",  "UOM_RATIO",  "STK_QTY",  "UOM_ID",  "LIST_PRICE",  "DISC_CHR",  "NET_PRICE",  "UNIT_WEIGHT",  "UNIT_WEIGHT_UOM",  "VOLUMN",  "EXP_DLY_DATE",  "REF_STK_ID",  "STORE_ID",  "STORE_ID AS STORE_NAME",  "STKATTR1_ID",  "STKATTR1",  "STKATTR2_ID",  "STKATTR2",  "STKATTR3_ID",  "STKATTR3",  "STKATTR4_ID",  "STKATTR4",  "STKATTR5_ID",  "STKATTR5",  "BATCH_ID1",  "BATCH_ID2",  "BATCH_ID3",  "BATCH_ID4",  "SRN_ID",  "COMPLETE_FLG",  "PO_QTY",  "TAX_ID",  "TAX_RATE",  "ACC_ID",  "ACC_ID AS ACC_NAME",  "KIT_QTY_FLG",  "KIT_PRICE_FLG",  "HS_ID",  "HS_ID AS HS_NAME",  "DLYTYPE_ID",  "DLYTYPE_ID AS DLYTYPE_NAME",  "DLYCODE_ID",  "DLYCODE_ID AS DLYCODE_NAME",  "DLY_DESC",  "DLYZONE_ID",  "DLYZONE_ID AS DLYZONE_NAME",  "PROJ_ID",  "PROJ_ID AS PROJ_NAME",  "DEPT_ID",  "DEPT_ID AS DEPT_NAME",  "ANA_ID1",  "ANA_ID2",  "ANA_ID3",  "ANA_ID4",  "ANA_ID5",  "ANA_ID6",  "ANA_ID7",  "ANA_ID8",  "ANA_ID9",  "ANA_ID10",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "SRC_CODE",  "SRC_LOC_ID",  "SRC_REC_KEY",  "SRC_LINE_REC_KEY",  "SRC_DOC_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REF_REC_KEY",  "REC_KEY",  "TIME_STAMP",  "DISC_NUM",  "LINE_TAX",  "LINE_TOTAL",  "LINE_TOTAL_AFTDISC",  "LINE_TOTAL_NET",  "ORI_REC_KEY",  "STKATTR1 AS STKATTR1_NAME",  "STKATTR2 AS STKATTR2_NAME",  "STKATTR3 AS STKATTR3_NAME",  "STKATTR4 AS STKATTR4_NAME",  "STKATTR5 AS STKATTR5_NAME",  "UOM AS UOM_NAME",  "UOM_ID AS UOM_ID_NAME",  "ASSORTMENT_ID",  "ASSORTMENT_ID AS ASSORTMENT_NAME",  "STK_ID AS BRAND_ID",  "STK_ID AS CAT1_ID",  "STK_ID AS CAT2_ID",  "STK_ID AS CAT3_ID",  "STK_ID AS CAT4_ID",  "STK_ID AS CAT5_ID",  "STK_ID AS CAT6_ID",  "STK_ID AS CAT7_ID",  "STK_ID AS CAT8_ID", expressionForSettingValue, "LEAD_TIME", "LAST_PRICE", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"},     new String[]{"MAIN_REC_KEY",  "REF_REC_KEY",  "\bREF_REC_KEY IS NOT NULL"},     new String[]{"=",  "=",  null},     new Object[]{value1, value2,  null},     null,     null,     new String[]{"LINE_NO",  "REC_KEY"},     new boolean[]{true,  true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }

    /**
     * Reloads the reference rows for the selected document and, first, the assortment summary.
     */
    private void doFactualQueryForRfqref(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
               // The assortment summary is refreshed with the same map each time the reference
               // rows are reloaded, so both grids always follow the same selection.
               doFactualQueryForAssortment(referenceColumnToValueMapping);
               epbTableModel = ((EpbTableModel)rfqrefTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

                sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQREF",     new String[]{"LINE_NO",  "LINE_REF",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "CREATE_DATE",  "CREATE_USER_ID",  "LASTUPDATE",  "LASTUPDATE_USER_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REC_KEY",  "TIME_STAMP"},     new String[]{"MAS_REC_KEY"},     new String[]{"="},     new Object[]{value},     null,     null,     new String[]{"LINE_NO",  "REC_KEY"},     new boolean[]{true,  true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }

        /**
         * Sums the document's lines per item and assortment into one row each for the assortment
         * grid.
         */
        private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               // Setting "N" skips the query and leaves the grid with its previous contents, since
               // cleanUp is not reached.
               if(assortmentSetId.equals("N")){
                   return;
               }
               
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)assortmentTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

                sqlQuery =
                		"SELECT A.STK_ID AS STK_ID, "+
                        		"A.NAME AS NAME, "+
                        		"A.LINE_TYPE AS LINE_TYPE, "+
                        		"A.MODEL AS MODEL, "+
                        		"A.ASSORTMENT_ID AS ASSORTMENT_ID, "+
                        		"A.ASSORTMENT_ID AS ASSORTMENT_NAME, "+
                        		"A.STKATTR1 AS STKATTR1,"+
                                        "A.STKATTR3 AS STKATTR3,"+
                                        "A.STKATTR4 AS STKATTR4,"+
                                        "A.STKATTR5 AS STKATTR5,"+
                        		"SUM(A.UOM_QTY) TOTAL_UOM_QTY, "+
                        		"A.UOM AS UOM, "+
                        		"A.UOM_RATIO AS UOM_RATIO, "+
                        		"SUM(A.STK_QTY) AS TOTAL_STK_QTY, "+
                        		"DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY," +
            "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, "+
                        		"A.UOM_ID AS UOM_ID, "+
                        		"A.LIST_PRICE AS LIST_PRICE, "+
                        		"A.DISC_CHR AS DISC_CHR, "+
                        		"A.DISC_NUM AS DISC_NUM, "+
                        		"A.NET_PRICE AS NET_PRICE, "+
                        		"A.STORE_ID AS STORE_ID, "+
                        		"A.STORE_ID AS STORE_NAME, "+
                        		"A.MAIN_REC_KEY AS MAIN_REC_KEY "+
                        "FROM RFQLINE A, ASSORTMENT B "+
                        "WHERE A.MAIN_REC_KEY = "+value+
                        " AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "+
                        "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "+
                        "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "+
                        "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "+
                        "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }

    /**
     * Reloads the distribution rows whose MAS_REC_KEY equals the given REC_KEY, ordered by REC_KEY
     * only.
     */
    private void doFactualQueryForRfqlineDist(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)rfqlineDistTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

                sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQLINE_DIST",     new String[]{"LINE_NO",  "STORE_ID",  "STORE_ID AS STORE_NAME",  "STK_QTY",  "DIST_QTY",  "REMARK",  "ORI_REC_KEY",  "SRC_CODE",  "SRC_LOC_ID",  "SRC_REC_KEY",  "SRC_LINE_REC_KEY",  "SRC_DIST_REC_KEY",  "SRC_DOC_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REC_KEY"},     new String[]{"MAS_REC_KEY"},     new String[]{"="},     new Object[]{value},     null,     null,     new String[]{"REC_KEY"},     new boolean[]{true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }

    /**
     * Returns the line columns the user may edit; the map argument is not read.
     */
    private String[] doGetFactualEditableColumnsForRfqline(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               String[] colNames = {"ACC_ID",  "ANA_ID1",  "ANA_ID2",  "ANA_ID3",  "ANA_ID4",  "ANA_ID5",  "ANA_ID6",  "ANA_ID7",  "ANA_ID8",  "ANA_ID9",  "ANA_ID10",  "BATCH_ID1",  "BATCH_ID2",  "BATCH_ID3",  "BATCH_ID4",  "DEPT_ID",  "DISC_CHR",  "DLY_DESC",  "DLYCODE_ID",  "DLYTYPE_ID",  "DLYZONE_ID",  "EXP_DLY_DATE",  "HS_ID",  "KIT_PRICE_FLG",  "KIT_QTY_FLG",  "LINE_NO",  "LINE_REF",  "LINE_TYPE",  "LIST_PRICE",  "MODEL",  "NAME",  "NET_PRICE",  "PLU_ID",  "PROJ_ID",  "REF_STK_ID",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "SRN_ID",  "STK_ID",  "STKATTR1",  "STKATTR2",  "STKATTR3",  "STKATTR4",  "STKATTR5",  "STORE_ID",  "TAX_ID",  "UNIT_WEIGHT",  "UNIT_WEIGHT_UOM",  "UOM",  "UOM_QTY",  "ASSORTMENT_ID", "LAST_PRICE", "VOLUMN"};
               // When DISABLEUOMRATIO is "Y", UOM_RATIO and STK_QTY stay read-only; any other
               // value, including null, makes them editable.
               String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
               if("Y".equals(disableUomRatio)){
                   return colNames;
               }
               // The two columns are appended at the end, after VOLUMN.
               colNames = Arrays.copyOf(colNames, colNames.length + 2);
               colNames[colNames.length-2] = "UOM_RATIO";
               colNames[colNames.length-1] = "STK_QTY";
               return colNames;
           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // An empty array on failure means no column is editable.
                return new String[0];
            }
        
    }

    /**
     * Kit lines share exactly the editable columns of ordinary lines, including the
     * DISABLEUOMRATIO rule.
     */
    private String[] doGetFactualEditableColumnsForRfqlineKit(Map<String, Object> referenceColumnToValueMapping) {
          
              return   doGetFactualEditableColumnsForRfqline(referenceColumnToValueMapping);
    }

    /**
     * Only the line number, reference and remark fields of reference rows are editable.
     */
    private String[] doGetFactualEditableColumnsForRfqref(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               String[] colNames = {"LINE_NO",  "LINE_REF",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK"};
               return colNames;
           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return new String[0];
            }
        
    }

    /**
     * In distribution rows only line number, store, distributed quantity and remark are editable.
     */
    private String[] doGetFactualEditableColumnsForRfqlinedist(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               String[] colNames = {"LINE_NO",  "STORE_ID",  "DIST_QTY",  "REMARK"};
               return colNames;
           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return new String[0];
            }
        
    }

    /**
     * Default column values for a new row of rfqlineTable.
     * @param referenceColumnToValueMapping the header row
     * @return the new row's column values
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");

            Map<String, Object> columnToValueMapping = new HashMap();
            // Both the main and master keys come from the header's REC_KEY, because a line hangs
            // directly off the header.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A new row gets a negative key from the current time, so it cannot clash with
            // positive stored keys; two rows made within the same millisecond would share a key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rfqlineTable, "LINE_NO");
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

            // Only the setting "B" starts the discount at "100%" with number 100; any other value,
            // empty or null gives "0%" and 0. The null and empty checks are implied by the equals
            // test and change nothing.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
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
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    /**
     * Default column values for a new row of rfqlineKitTable.
     * @param referenceColumnToValueMapping the parent line row
     * @return the new row's column values
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap();
            // A kit row inherits the main and master keys of its parent line and records the
            // parent's own key as REF_REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The parent line number may arrive as a formatted string such as "1,250"; commas are
            // removed before parsing, so it becomes 1250. A null line number is passed on as null.
            BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // Kit line numbers are drawn from the kit table in relation to the parent key and
            // parent line number.
            BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(rfqlineKitTable, "LINE_NO", refRecKey, itemLineNo);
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

            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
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
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rfqrefTable, "LINE_NO");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqlineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap();
            // The main key is taken from the parent line's MAIN_REC_KEY, while the master key is
            // the parent line's own REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The distribution line number is the visible row count plus one, so three rows give
            // 4; after deleting a row this can repeat an existing number.
            BigDecimal lineNo = new BigDecimal(rfqlineDistTable.getRowCount() + 1);
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    /**
     * Builds a header with home organisation, location, user, employee and department, status 'A',
     * today's document and delivery date, the home currency at rate 1, and no lump-sum discount.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Rfqmas rfqmas = new Rfqmas();

        rfqmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rfqmas.setLocId(applicationHomeVariable.getHomeLocId());
        rfqmas.setStatusFlg(new Character('A'));
        rfqmas.setUserId(applicationHomeVariable.getHomeUserId());
        rfqmas.setDocDate(new Date(System.currentTimeMillis()));
        rfqmas.setDlyDate(new Date(System.currentTimeMillis()));
        rfqmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        rfqmas.setCurrRate(new BigDecimal("1"));

        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");

        // Same discount rule as the line defaults, so header and new lines start with the same
        // discount.
        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            rfqmas.setDiscChr("100%");
            rfqmas.setDiscNum(new BigDecimal("100"));
        } else {
            rfqmas.setDiscChr("0%");
            rfqmas.setDiscNum(new BigDecimal("0"));
        }

        rfqmas.setLumpsumDisc(new BigDecimal("0"));
        rfqmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rfqmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return rfqmas;
    }

    /**
     * Keeps PLU_ID consistent with the row's stock id and attributes by updating the map in place.
     * Missing values are read as empty strings; failures are logged and shown without being
     * rethrown.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {

        try {

            String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
            String toStattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
            String toStattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
            String toStattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
            String toStattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
            String toStattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");



            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";

                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");

                // A PLU is kept, or swapped for its newer PLU id, only when the lookup has an
                // empty stock id that equals this row's stock id and every attribute matches; a
                // "*" attribute is compared as empty. Any mismatch falls through to resolving the
                // PLU from the stock id.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (toStattr1.equals("*") ? "" : toStattr1).equals(pluBean.getStkattr1()) && (toStattr2.equals("*") ? "" : toStattr2).equals(pluBean.getStkattr2()) && (toStattr3.equals("*") ? "" : toStattr3).equals(pluBean.getStkattr3()) && (toStattr4.equals("*") ? "" : toStattr4).equals(pluBean.getStkattr4()) && (toStattr5.equals("*") ? "" : toStattr5).equals(pluBean.getStkattr5())) {

                    String cureentPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();

                    //PLU changed
                    if (!cureentPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }

            }

            if (stkId != null && !"".equals(stkId)) {

                // A PLU found from the stock id and attributes replaces the current one only when
                // it is non-empty and different.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);

                }


            } else {
                // With no stock id, an unmatched PLU is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        // In back-end mode no lookups run, so bulk loads do not trigger per-row queries.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // Missing keys default to -1 and a missing UOM ratio to 1, so the line entity can be
        // filled without null checks.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Nothing is looked up until both the PLU and the store are set.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Rfqline rfqline = new Rfqline();
        rfqline.setRecKey(recKey);
        rfqline.setMasRecKey(masRecKey.toBigInteger());
        rfqline.setMainRecKey(mainRecKey.toBigInteger());
        rfqline.setStkId(stkId);
        rfqline.setName(name);

        // An empty LINE_TYPE would make charAt(0) throw here; new rows always set "S".
        rfqline.setLineType(lineType.charAt(0));
        rfqline.setStkattr1(stkattr1);
        rfqline.setStkattr2(stkattr2);
        rfqline.setStkattr3(stkattr3);
        rfqline.setStkattr4(stkattr4);
        rfqline.setStkattr5(stkattr5);
        rfqline.setStoreId(storeId);
        rfqline.setUomId(uomId);
        rfqline.setUom(uom);
        rfqline.setUomRatio(uomRatio);

        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, rfqline, this);
    }

    /**
     * Header-level variant: requires a non-empty PLU and store in the map, then passes the bound
     * header as both document and line.
     */
    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            if (pluId == null || (pluId).equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Uses the document date, or today when no date is picked, to find the purchase rate for the
     * chosen currency.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate() == null ? new Date() : docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
    }

    /**
     * Uses the document date, or today when no date is picked, to find the rate of the chosen tax
     * code.
     */
    private BigDecimal getTaxRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate() == null ? new Date() : docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }

    public JTextField discNumTextField;

    public JTextField locIdTextField;

    public JTextField taxRateTextField;

    private void setupTriggers() {
        try {
            /*When currency change,
             *refresh the field "CURR_RATE"
             */
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Listeners bound to other components are switched off while the currency rate
                    // is written, so setting the rate field cannot start a second round of
                    // triggers. The mapping returned here must be handed back to turnOnUiTriggers,
                    // or those listeners stay off for the rest of the frame's life.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When tax change,
             *refresh the field "TAX_RATE"
             *and recalculate the totals.
             */
            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The tax rate is written before calculateTotals runs, so the totals are
                    // worked out with the rate of the tax code just picked. The triggers stay off
                    // until both steps finish, so the rate and totals fields do not call each
                    // other's listeners.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    taxRateTextField.setText(getTaxRate().toString());
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When change tax flag,
             *recalculate the totals.
             */
            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Triggers are turned off around the recalculation so that the totals fields
                    // written by calculateTotals do not start their own listeners while the flag
                    // change is handled.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /* When the document date changes, tax rate and exchange rate are refreshed.
             */
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The date change only refreshes the two rate fields and does not call
                    // calculateTotals. A new tax rate from a date change therefore shows in the
                    // totals only once another trigger recalculates them.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    taxRateTextField.setText(getTaxRate().toString());
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When update charge discount percentage field,
             *refresh the field "DISC_NUM"
             *and recalculate the totals.
             */
            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The net discount is derived from the text in discChrTextField by
                    // Calculator.getNetDiscount. It is written to discNumTextField before
                    // calculateTotals, so the totals use the new figure. Triggers are off for the
                    // whole step, so writing discNumTextField starts no other listener.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    java.math.BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                    discNumTextField.setText(discNum.toString());
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When update field SUPP_ID,
             *clear the name if it is empty, otherwise bring up the supplier information
             */
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Clearing the supplier code blanks the name at once. The lookup below runs
                    // only for a code found in the LOV result list, so an empty or unknown code
                    // never loads supplier data.
                    String suppId = suppIdTextField.getText();
                    if (null == suppId || suppId.length() == 0) {
                        nameTextField.setText("");
                    }
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        // Supplier details are loaded before the head defaults, which are passed
                        // null here. This listener does not turn triggers off itself, so fields
                        // written by these calls may start their own listeners.
                        bringUpSupplierInformation();
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            /*When update field EMP_ID,
             * Set trigger on the field EMP_ID, 
             * retrieve the value of DEPT_ID .
             */
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The employee lookup runs only when the code is in the LOV result list.
                    // bringUpEmpInformation turns the triggers off on its own.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }

                }
            });

            /*
             * When the delivery address name is updated,
             * bring up the location information for a valid LOC_ID.
             */
            EpbApplicationUtility.findBinding(daddrNameTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // This runs when the delivery address name changes, but it checks and loads
                    // from LOC_ID, not from the name field.
                    if (locIdLovButton.getLov().validateFromResultList(locIdTextField.getText())) {
                        bringUpLocInformation();
                    }
                }
            });

            /* When lumpsum discount is updated,
             * recalculate the totals.
             */
            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Unlike the other totals triggers, this one does not turn triggers off before
                    // recalculating.
                    calculateTotals(false);
                }
            });


            /*Set trigger on the EpbTableModel of table rfqlineTable,
             */
            EpbTableModel epbTableModel = (EpbTableModel) rfqlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals(false, false);
                }
            });

            /*Set trigger on the EpbTableModel of table rfqlineDistTable,
             */
            EpbTableModel linedistEpbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            DataModel linedistDataModel = linedistEpbTableModel.getDataModel();
            linedistDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateLinedistTotals();
                }
            });
        } catch (Throwable throwable) {
            // Any failure while wiring a trigger is logged and shown to the user, and the
            // remaining triggers after it are not registered. Order matters: a binding missing
            // from bindingGroup stops every trigger below it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupInputVerifiers() {
        // Each text field is paired with its LOV button so typed codes are checked against that
        // button's list. A failure in one pairing skips every pairing after it.
        try {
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
            EpbFunctionProvider.provideValidateFromListFunctionFor(locIdTextField, locIdLovButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills DEPT_ID from the employee record of the home organisation. Triggers are off for the
     * whole method and are always turned back on in the finally block, even on the early returns
     * and on errors.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty or null employee code returns before any query. The finally block still
            // turns the triggers back on.
            if (null == empId || empId.length() == 0) {
                return;
            }
            // The lookup is keyed on both the employee code and the home organisation, so an
            // employee of another organisation with the same code is not matched.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}
                    ));
            if (epEmp == null) {
                return;
            }
            // An empty or null department on the employee leaves the current DEPT_ID as it is, so
            // a department typed by hand is not wiped.
            if(epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    public JTextField totalLineNetTextField;

    public JTextField totalLineTaxTextField;

    public JTextField totalLineTotalTextField;

    public JTextField totalRetailNetTextField;

    public JTextField totalStkQtyTextField;

    /**
     * Retrieve supplier information and fill up the header fields.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        Logger logger = Logger.getLogger(this.getClass().getName());

        try {
            // UI triggers on the bindings tied to the supplier field are switched off while fields
            // are filled in bulk, so that setting one field does not fire its own lookup and
            // cascade. The finally block restores them on every exit path, including the early
            // returns below.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);

            String lastSuppId = suppIdTextField.getText();
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            // An empty or null supplier id leaves every header field as it was; nothing is
            // cleared.
            if (lastSuppId == null || lastSuppId.length() == 0) {
                return;
            }

            // The supplier is looked up within the home organisation only, so the same id under
            // another organisation is not found and the method returns without changes.
            Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(lastSuppId, homeOrgId));
            if (supp == null) {
                return;
            }

            nameTextField.setText(supp.getName());
            tradeIdTextField.setText(supp.getTradeId());
            transportIdTextField.setText(supp.getTransportId());
            purtypeIdTextField.setText(supp.getPurtypeId());
            purcat1IdTextField.setText(supp.getPurcat1Id());
            purcat2IdTextField.setText(supp.getPurcat2Id());
            purcat3IdTextField.setText(supp.getPurcat3Id());
            // Both discount fields receive the same default discount from the supplier record. The
            // call assumes getDefDisc() is non-null; a null value ends up in the catch block,
            // after the fields above have already been set.
            discChrTextField.setText(supp.getDefDisc().toString());
            discNumTextField.setText(supp.getDefDisc().toString());

            // A blank supplier currency falls back to the home currency of the organisation, so
            // the combo always receives a value before the rate is read on the next step.
            if ((supp.getCurrId() != null) && (!"".equals(supp.getCurrId()))) {
                currIdComboBox.setSelectedItem(supp.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(homeOrgId));
            }

            // The rate is read after the currency is chosen, because it depends on the currency
            // now selected.
            currRateTextField.setText(getCurrencyRate().toString());


            // The tax code follows the same fallback order: the supplier's own code first, then
            // the organisation's default input tax. If neither exists, the combo keeps its
            // previous selection.
            if ((supp.getTaxId() != null) && (!"".equals(supp.getTaxId()))) {
                taxIdComboBox.setSelectedItem(supp.getTaxId());
            } else {
                EpTax paramEpTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                if (null != paramEpTax) {
                    String paramTaxId = paramEpTax.getTaxId();
                    if ((paramTaxId != null) && (!"".equals(paramTaxId))) {
                        taxIdComboBox.setSelectedItem(paramTaxId);
                    }
                }
            }
            // The tax rate is refreshed after the tax code is set, so it matches the selection.
            taxRateTextField.setText(getTaxRate().toString());

            // The box is ticked only when the supplier's tax flag is exactly 'Y'; null or any
            // other value leaves it unticked.
            taxFlgCheckBox.setSelected ( new Character('Y').equals(supp.getTaxFlg()));

            // The default supplier manager is chosen as of the document date. With no manager
            // found, the employee and department fall back to the logged-in user's own values.
            SupplierMgr supMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(homeOrgId, lastSuppId, componentBindingSource.getDocDate());
            if (supMgr != null) {
                empIdTextField.setText(supMgr.getEmpId());

                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(homeOrgId, supMgr.getEmpId()));
                if (epEmp != null) {
                    // If the employee record is missing, the department field keeps its previous
                    // value.
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            attnToTextField.setText(EpbCommonQueryUtility.getSupplierAttnTo(lastSuppId, homeOrgId));

            Date docDate = componentBindingSource.getDocDate();
            termIdTextField.setText(EpbCommonQueryUtility.getSupplierTermId(lastSuppId, homeOrgId, docDate));

            SupplierAddr billAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(lastSuppId, homeOrgId);
            addrNameTextField.setText(billAddr.getName());
            address1TextField.setText(billAddr.getAddress1());
            address2TextField.setText(billAddr.getAddress2());
            address3TextField.setText(billAddr.getAddress3());
            address4TextField.setText(billAddr.getAddress4());
            cityIdTextField.setText(billAddr.getCityId());
            stateIdTextField.setText(billAddr.getStateId());
            countryIdTextField.setText(billAddr.getCountryId());
            zoneIdTextField.setText(billAddr.getZoneId());
            postalcodeTextField.setText(billAddr.getPostalcode());
            phoneTextField.setText(billAddr.getPhone());
            faxTextField.setText(billAddr.getFax());
            
            // Each lookup button is narrowed by its parent value, so state choices are limited to
            // the country and city choices to the state.
            stateIdLovButton.setSpecifiedParaId(billAddr.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billAddr.getStateId());

            // The delivery address is taken from the home location, not from the supplier.
            SupplierAddr delvAddr = EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
            daddrNameTextField.setText(delvAddr.getName());
            daddress1TextField.setText(delvAddr.getAddress1());
            daddress2TextField.setText(delvAddr.getAddress2());
            daddress3TextField.setText(delvAddr.getAddress3());
            daddress4TextField.setText(delvAddr.getAddress4());
            dcityIdTextField.setText(delvAddr.getCityId());
            dstateIdTextField.setText(delvAddr.getStateId());
            dcountryIdTextField.setText(delvAddr.getCountryId());
            dzoneIdTextField.setText(delvAddr.getZoneId());
            dpostalcodeTextField.setText(delvAddr.getPostalcode());
            dphoneTextField.setText(delvAddr.getPhone());
            dfaxTextField.setText(delvAddr.getFax());
            
            dstateIdLovButton.setSpecifiedParaId(delvAddr.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(delvAddr.getStateId());

            EpbTableModel rfqlineTableModel = (EpbTableModel) rfqlineTable.getModel();

            for (int row = 0; row < rfqlineTableModel.getRowCount(); row++) {
                Map<String, Object> row_data = rfqlineTableModel.getColumnToValueMapping(row);

                // Line prices are recalculated for the new supplier only when the setting is "Y".
                // With the default "N", existing line prices are kept.
                if ("Y".equals(chgSuppPriceSetting)) {
                    PurchasePriceBean priceBean = getPrices(row_data);
                    row_data.put("LIST_PRICE", priceBean.getListPrice());
                    row_data.put("DISC_CHR", priceBean.getDiscChr());
                    row_data.put("DISC_NUM", priceBean.getDiscNum());
                    row_data.put("NET_PRICE", priceBean.getNetPrice());
                    row_data.put("PB_CODE", priceBean.getPbCode());
                    row_data.put("PB_PRICE", priceBean.getPbPrice());
                }

                String priCode = row_data.get("STK_ID") == null ? null : row_data.get("STK_ID").toString();

                if (priCode != null && !"".equals(priCode)) {
                    // The newest supplier stock mapping wins, since rows are sorted by REC_KEY in
                    // descending order.
                    List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(priCode, homeOrgId, lastSuppId));
                    if (stkmasSuppList != null && !stkmasSuppList.isEmpty()) {
                        StkmasSupp stkmasSupp = stkmasSuppList.get(0);
                        String refStkId = stkmasSupp.getStkIdSupp();
                        row_data.put("REF_STK_ID", refStkId);
                    } else {
                        // With no mapping, the reference id is blanked so a value left from the
                        // previous supplier does not remain. Lines with no stock id are left
                        // untouched.
                        row_data.put("REF_STK_ID", "");
                    }
                }
                
                // Each row is written back after its changes, so the table model sees the updated
                // values.
                rfqlineTableModel.setRow(row, row_data);                
            }

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        } finally {
            // The map stays null if turning triggers off threw, and then nothing is restored.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Retrieve location information and fill up the delivery address fields.
     */
    private void bringUpLocInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        Logger logger = Logger.getLogger(this.getClass().getName());

        try {
            // As with the supplier lookup, triggers tied to the location field are paused while
            // the delivery fields are filled.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, locIdTextField);

            String lastLocId = locIdTextField.getText();
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            if (lastLocId == null || lastLocId.length() == 0) {
                return;
            }

            // Unlike the supplier query, this lookup is not limited by organisation.
            EpLoc loc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(lastLocId));
            if (loc == null) {
                return;
            }

            // Only the delivery block is overwritten. The zone field is not set here, so it keeps
            // its prior value.
            daddrNameTextField.setText(loc.getName());
            daddress1TextField.setText(loc.getAddress1());
            daddress2TextField.setText(loc.getAddress2());
            daddress3TextField.setText(loc.getAddress3());
            daddress4TextField.setText(loc.getAddress4());
            dcityIdTextField.setText(loc.getCityId());
            dstateIdTextField.setText(loc.getStateId());
            dcountryIdTextField.setText(loc.getCountryId());
            dpostalcodeTextField.setText(loc.getPostalcode());
            dphoneTextField.setText(loc.getPhone());
            dfaxTextField.setText(loc.getFax());
            
            dstateIdLovButton.setSpecifiedParaId(loc.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(loc.getStateId());

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Runs once the header is initialised, passing a null pop type.
     */
    private void afterHeaderInitFinish() {
        bringUpRelatedInformationForDocumentHead(null);
    }

    private void bringUpRelatedInformationForDocumentHead(String popType) {
        // Related header information is fetched only once a supplier id is present.
        if ((suppIdTextField.getText() == null) || ("".equals(suppIdTextField.getText()))) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this, popType);
    }

    /**
     * By default the document is treated as modified.
     */
    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, true);
    }

    /**
     * Recomputes the purchase totals from the line table and the header's currency, tax and
     * discount values, optionally showing them in a dialog.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        Logger logger = Logger.getLogger(this.getClass().getName());

        try {
            String lineCountString, totalStkQtyString, grantTotalString,
                    totalTaxString, totalNetString, beforeDiscString, totalDiscString,
                    totalAftDiscString, totalWeightString, totalRetailString;

            String homeGrantTotalString, homeTotalTaxString, homeTotalNetString;

            EpbTableModel rfqlineTableModel = (EpbTableModel) rfqlineTable.getModel();
            // With no lines, the total fields are cleared to empty rather than set to zero, and no
            // totals query runs.
            if (rfqlineTableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);

                totalLineTotalTextField.setText(null);
                totalLineTaxTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);

                return;
            }

            // A copy of the home variables is used with the app code set to "RFQ", so the shared
            // instance is left unchanged.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("RFQ");

            Map<String, Object> parameterM = new HashMap<String, Object>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // When isDocumentModified is false, the header module's own modified state is used
            // instead of forcing true.
            parameterM.put("IS_MODIFIED", isDocumentModified ? true : onlineDocumentHeaderModule.isDocumentModified());

            // The call assumes a currency is selected; a null selection throws here and is
            // reported through the catch block.
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getPurDocEditTotals(modifiedApplicationHomeVariable, currIdComboBox.getSelectedItem().toString(), currRateTextField.getText(), taxRateTextField.getText(), taxFlgCheckBox.isSelected(), discNumTextField.getText(), lumpsumDiscTextField.getText(), rfqlineTableModel, "", "",parameterM);

            lineCountString = spdocTotalsBean.getLineCountString();
            totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            grantTotalString = spdocTotalsBean.getGrantTotalString();
            totalTaxString = spdocTotalsBean.getTotalTaxString();
            totalNetString = spdocTotalsBean.getTotalNetString();
            beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            totalDiscString = spdocTotalsBean.getTotalDiscString();
            totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            totalWeightString = spdocTotalsBean.getTotalWeightString();
            totalRetailString = spdocTotalsBean.getTotalRetailString();
            homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();

            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);
            // Values shown in the dialog come from the same totals bean, so they match the fields
            // set above.
            if (showTotalDialog) {
                TotalDialog stkControlDialog = new TotalDialog(this.applicationHomeVariable, discChrTextField.getText(), discNumTextField.getText(), taxRateTextField.getText(), lineCountString,
                    totalStkQtyString, totalWeightString, beforeDiscString, totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString, homeTotalNetString, homeTotalTaxString, homeGrantTotalString);

                stkControlDialog.setLocationRelativeTo(null);
                stkControlDialog.setVisible(true);
            }

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Sets RETAIL_NET_PRICE in the given row for a quantity of one at the picker's document date.
     * Non-string attribute values are passed as null.
     */
    private void getRetailNetPrice(Map<String, Object> row_data) {
        Logger logger = Logger.getLogger(this.getClass().getName());
        try {
            String pluId = row_data.get("PLU_ID") instanceof String ? (String) row_data.get("PLU_ID") : null;
            String stkId = row_data.get("STK_ID") instanceof String ? (String) row_data.get("STK_ID") : null;
            String stkattr1 = row_data.get("STKATTR1") instanceof String ? (String) row_data.get("STKATTR1") : null;
            String stkattr2 = row_data.get("STKATTR2") instanceof String ? (String) row_data.get("STKATTR2") : null;
            String stkattr3 = row_data.get("STKATTR3") instanceof String ? (String) row_data.get("STKATTR3") : null;
            String stkattr4 = row_data.get("STKATTR4") instanceof String ? (String) row_data.get("STKATTR4") : null;
            String stkattr5 = row_data.get("STKATTR5") instanceof String ? (String) row_data.get("STKATTR5") : null;

            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, this.docDateDatePicker.getDate());
            // A missing retail net price is stored as zero so the row always holds a number.
            row_data.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            // On failure the price is still set, to zero, after the error is shown, so later
            // totals do not find the key missing.
            row_data.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping) {
        try {
            // A blank or missing lump-sum discount counts as zero. Commas are stripped so a
            // grouped display value such as "1,234.50" parses as 1234.50.
            BigDecimal lumpsumDisc = (lumpsumDiscTextField.getText() != null && !"".equals(lumpsumDiscTextField.getText()))
                    ? new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", "")) : new BigDecimal("0");
            // The header discount follows the same rule as the lump sum: blank means "0", and
            // grouping commas are removed before parsing.
            BigDecimal headDisc = new BigDecimal((discNumTextField.getText() != null && !"".equals(discNumTextField.getText())
                    ? discNumTextField.getText().replaceAll(",", "") : "0"));
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));
            String taxFlg = taxFlgCheckBox.isSelected() ? "Y" : "N";

            // The line totals are computed from the current header state: lump-sum discount,
            // header discount, tax rate and the tax flag as "Y"/"N". Every header field must be
            // read fresh on each call, or the totals go stale.
            EpbCommonQueryUtility.getLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

private BigDecimal getLineTaxRate (Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = columnToValueMapping.get ("TAX_ID") instanceof String ? (String) columnToValueMapping.get ("TAX_ID"): null;
            // A header with no document date uses the current date, so the tax rate in effect
            // today is used until a date is entered.
            Date date = componentBindingSource.getDocDate()==null?new Date():componentBindingSource.getDocDate();
            
            // With no home org or no TAX_ID on the line, the result is null and no rate is looked
            // up. Callers must treat null as "leave the rate unchanged".
            BigDecimal taxRate = (orgId != null && taxId != null && !"".equals(taxId) && date != null) 
                    ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date)
                    : null;
            
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getStkQty (Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Quantities and ratios are used only when the cell already holds a BigDecimal. A
            // string typed into the cell yields null, and so does the result.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            // Stock quantity is derived from the UOM quantity and its ratio, with the stock id
            // passed so the calculator can apply item-specific handling.
            BigDecimal stkQty = (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            
            // The lookup gets the home org, the item and both the line UOM (UOM_ID) and the stock
            // UOM (UOM). It works out the default conversion between them.
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            // This is the inverse of getStkQty: the ratio is recovered from an existing stock
            // quantity and UOM quantity.
            BigDecimal uomRatio = (stkQty != null && uomQty != null) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            // A net price is produced only when both the list price and the discount are present,
            // otherwise null.
            BigDecimal netPrice = (listPrice != null && discNum != null) ? Calculator.getNetPrice(listPrice, discNum) : null;
            
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            // DISC_CHR is the discount as the user typed it. It is turned into a single numeric
            // discount here.
            BigDecimal discNum = (discChr != null) ? Calculator.getNetDiscount(discChr) : null;

            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            // The typed discount is normalised into a numeric percentage string. For example, a
            // computed discount of 10 gives "10%".
            String discChr = (discNum != null) ? discNum.toString() + "%" : null;

            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private PurchasePriceBean getPrices (Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is read with toString rather than an instanceof String check, so
            // non-String cell values still give a line type.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String suppId = suppIdTextField.getText();
            Date docDate = componentBindingSource.getDocDate();
            // The selected currency must not be null here. If it is, the lookup falls into the
            // catch and returns an empty bean.
            String currId = currIdComboBox.getSelectedItem().toString();
            
            PurchasePriceBean purchasePriceBean;
            // Only when plupriceSetId is "Y" does the price lookup take the five stock attributes
            // into account. It starts as "N", so the attribute-less lookup is the default.
            if ("Y".equals(plupriceSetId)) {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                        uomQty, uomRatio, stkQty, true);
            } else {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            
            // A price bean is always returned, never null. An empty bean stands for "no price
            // found" and is also what a failure yields.
            return (purchasePriceBean == null) ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            // The discount is derived back from a list price and a net price, for when the user
            // edits the net price directly.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private String getUomName(String uom) {
        try {
            // Name lookups are for display only. A blank id, a missing row or any error all give
            // "", and errors are not reported.
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, 
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, 
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            }
            return storemas.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                // An empty Stkmas is returned instead of null for a blank id, for a missing row
                // and on error. Callers can read its getters directly, but must check its fields
                // to tell "not found" apart from a real item.
                return new Stkmas();
            }
            
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
                    "SELECT * FROM STKMAS " +
                    "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) " +
                    "AND  STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG IN ('A','N')", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            // When the item or attribute is blank, the name is set to "" rather than left alone.
            // This keeps a name from an earlier value from staying on the line.
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // Attribute 1 names depend on the item: the row is matched on both the attribute code
            // and STK_ID.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, 
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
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
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, 
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            // Attributes 3 and 4 are keyed by their own set id (STKATTR3_ID / STKATTR4_ID) rather
            // than by the stock item, unlike attributes 1 and 2.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, 
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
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
            // The name is cleared to "" when the set id or the attribute code is blank, the same
            // rule as for attribute 3.
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, 
                    "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTextField totalDistQtyTextField;

    public JTextField totalStkQtyTextField2;

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            // A name is looked up only when both STKATTR5_ID and STKATTR5 are non-empty strings.
            // Otherwise the name is blanked, so an old name never outlives a cleared code.
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            // The detail row is matched on the attribute and its id together. When no row matches,
            // the name is set to an empty string rather than left unchanged.
            Stkattr5Dtl bufEntity = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", java.util.Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if (bufEntity != null) {
                columnToValueMapping.put("STKATTR5_NAME", bufEntity.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Totals are cleared first, so an empty table, or a failure part way through, leaves both
     * fields blank rather than showing stale figures.
     */
    private void calculateLinedistTotals() {
        try {
            clearLinedistTotals();
            EpbTableModel model = (EpbTableModel) rfqlineDistTable.getModel();
            if (model.getRowCount() == 0) {
                return;
            }
            int groundRound = 0;
            int round = 0;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalDistQty = new BigDecimal("0");
            // Values that are not BigDecimal, including nulls, count as zero. Commas are stripped
            // before parsing, so a value whose text is "1,200" adds as 1200. For example, rows of
            // 1,200 and 300 give a total of 1500.
            for (int i = 0; i < model.getRowCount(); i++) {
                Map<String, Object> map = model.getColumnToValueMapping(i);
                round = i + 1;
                BigDecimal upd_stkqty = map.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((Object) map.get("STK_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal upd_distqty = map.get("DIST_QTY") instanceof BigDecimal ? new BigDecimal(((Object) map.get("DIST_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
                totalStkQty = totalStkQty.add(upd_stkqty);
                totalDistQty = totalDistQty.add(upd_distqty);
            }
            // The home currency of the home organisation is looked up here. When no row is found,
            // or its round point is null, 2 decimal places are assumed.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", java.util.Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // Both totals are formatted with the shared quantity format, not the currency rounding
            // found above.
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalDistQty);
            totalStkQtyTextField2.setText(totalCurrAmtString);
            totalDistQtyTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLinedistTotals() {
        try {
            totalStkQtyTextField2.setText(null);
            totalDistQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Exactly one row must be selected. Zero or several rows show a message and return -1, which
     * callers must check before using the result.
     */
    private int getModelIndex(JTable mTable) {
        if (mTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RFQN.class.getSimpleName(), "MSG_ID_7", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }
        int viewRow = mTable.getSelectedRow();
        // The view index is converted because the table may be sorted or filtered, and model rows
        // would then differ from view rows.
        int modelRow = mTable.convertRowIndexToModel(viewRow);
        return modelRow;
    }

    /**
     * Lines are handed to the TRANSSTK application only while the document is being edited.
     * Pending changes are saved first, and a failed save stops the transfer.
     */
    private boolean doTransferFromStkmas() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            // A null record key means the header has never been stored, so the transferred lines
            // would have nothing to refer to.
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            EpbTableModel rfqlineTableModel = (EpbTableModel) rfqlineTable.getModel();
            ResultSetMetaData metaData = rfqlineTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = rfqlineTableModel.getDataModel().getDataVector();
            // The current line rows are turned into Rfqline instances so the called application
            // can see the lines that already exist.
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rfqline.class, metaData, dataVector);
            Map<String, Object> applicationParameterMap = new HashMap<String, Object>();
            applicationParameterMap.put("APP_CODE", applicationHomeVariable.getHomeAppCode());
            applicationParameterMap.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            applicationParameterMap.put("LINE_ENTITY_INSTANCE_LIST", entityInstanceList);
            applicationParameterMap.put("LINE_ENTITY_CLASS", Rfqline.class);
            EpbApplicationUtility.callEpbApplication("TRANSSTK", applicationParameterMap, false, applicationHomeVariable);
            // The header is refreshed to pick up what the called application wrote, and it is
            // flagged modified so the user is asked to save.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * This follows the same guards as the stock transfer: editing state, a successful save of
     * pending changes, and a stored header. The dialog receives the header under the key "RFQMAS".
     */
    private boolean doTransferFromBo() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            Map<String, Object> executeVariableMap = new HashMap<String, Object>();
            executeVariableMap.put("RFQMAS", componentBindingSource);
            TransferBoDialog frame = new TransferBoDialog(applicationHomeVariable, executeVariableMap);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            // A cancelled dialog returns false without refreshing, so the document is not marked
            // modified.
            if (frame.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * This mirrors the transfer from the other dialog, using TransferSoDialog instead.
     */
    private boolean doTransferFromSo() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            Map<String, Object> executeVariableMap = new HashMap<String, Object>();
            executeVariableMap.put("RFQMAS", componentBindingSource);
            TransferSoDialog frame = new TransferSoDialog(applicationHomeVariable, executeVariableMap);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            if (frame.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * The stock quantity of the single selected line is spread evenly over the distribution table,
     * after the user confirms.
     */
    private void doDistributeButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel lineTableModel = (EpbTableModel) rfqlineTable.getModel();
            int selectedModelIndex = getModelIndex(rfqlineTable);
            if (selectedModelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = lineTableModel.getColumnToValueMapping(selectedModelIndex);
            // A null STK_QTY is treated as zero. Commas are removed because the value may arrive
            // as formatted text.
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            EpbTableModel distTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_8", "Are you sure to redistribute?", null);
            // Any answer other than Yes, including closing the dialog, leaves the distribution
            // untouched.
            int res = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (res != JOptionPane.YES_OPTION) {
                return;
            }
            boolean isSuccess = EpbAppUtl.distributeEvenly(applicationHomeVariable, stkQty, distTableModel);
            // The document is flagged modified only when the distribution reports success.
            if (isSuccess) {
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Every line is written back with setRow. The type "T" skips recalculating line totals but
     * still rewrites each row. A null refreshType throws, and the error is shown instead.
     */
    private void refreshLine(String refreshType) {
        try {
            EpbTableModel lineTableModel = (EpbTableModel) rfqlineTable.getModel();
            for (int i = 0; i < lineTableModel.getRowCount(); i++) {
                Map<String, Object> rowColumnToValueMapping = lineTableModel.getColumnToValueMapping(i);
                if (!refreshType.equals("T")) {
                    getLineTotals(lineTableModel, rowColumnToValueMapping);
                }
                lineTableModel.setRow(i, rowColumnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This renderer colours only column 0 of unselected rows. Selected rows keep the normal
     * selection colours.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {
        
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // The shared label is made opaque so that a background colour, when one is set, is
            // actually painted.
            coloredLabel.setOpaque(true);
        }
        
        @Override
        public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            java.awt.Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            try {
                if (column != 0) {
                    return component;
                }
                if (isSelected) {
                    return component;
                }
                if (!(component instanceof JLabel)) {
                    return component;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row is converted to a model row, and both the row and the column are
                // bounds-checked, because rendering can run while rows are being added or removed.
                int modelRow = table.convertRowIndexToModel(row);
                if (modelRow < 0 || modelRow >= epbTableModel.getRowCount()) {
                    return component;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return component;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelRow);
                if (columnToValueMapping == null) {
                    return component;
                }
                // A row error takes priority over the kit check. Such a row is drawn with the
                // shared label, which copies the look and text of the default component and
                // carries the error message as its tooltip.
                String errMsg = EpbAppUtl.checkAppRow(applicationHomeVariable, columnToValueMapping);
                JLabel resultLabel = (javax.swing.JLabel) component;
                if (errMsg != null && !"".equals(errMsg)) {
                    coloredLabel.setForeground(resultLabel.getForeground());
                    coloredLabel.setBorder(resultLabel.getBorder());
                    coloredLabel.setFont(resultLabel.getFont());
                    coloredLabel.setText(resultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(resultLabel.getHorizontalAlignment());
                    return coloredLabel;
                } else {
                    
                    // Unless kititemSetId is "N", a database query runs for every render of this
                    // cell. Rows referenced by another line's REF_REC_KEY get a green background
                    // and a tooltip.
                    if (!"N".equals(kititemSetId)) {
                        // A null REC_KEY is passed to the query as a null parameter.
                        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        List<Rfqline> rfqlineList = EpbApplicationUtility.getEntityBeanResultList(Rfqline.class, "SELECT * FROM RFQLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                        if (rfqlineList != null && !rfqlineList.isEmpty()) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                            resultLabel.setBackground(Color.GREEN);
                            resultLabel.setToolTipText(epMsg.getMsg());
                            return resultLabel;
                        }
                        return component;
                    } else {
                        return component;
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // On any failure the default component is returned, so the table still paints.
                return component;
            }
        }
        
        /**
         * One label instance is reused for every flagged cell, so each call must set all of its
         * display properties again.
         */
        private final JLabel coloredLabel = new JLabel();
    }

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

    public JLabel ccToLabel;

    public JLabel cityIdLabel;

    public JTextField cityNameTextField;

    public JLabel consignmentFlgLabel;

    public JLabel countryIdLabel;

    public JTextField countryNameTextField;

    public JXDatePicker creatDateDatePicker;

    public JLabel creatDateLabel;

    public JLabel creatUserIdLabel;

    public JTextField creatUserIdTextField;

    public RFQN() {
        // The no-argument form passes null, so preInit must accept a null ApplicationHomeVariable.
        this(null);
    }

    /**
     * Each call builds a separate window with its own ApplicationHomeVariable; the argument is
     * handed to preInit and is never stored in the field directly.
     */
    public RFQN(final ApplicationHomeVariable applicationHomeVariable) {
        // Runs in three fixed steps: preInit sees the argument before any component exists,
        // initComponents then builds every public field below, and postInit runs only once they
        // are all set, so it may use them and nothing before it can.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the frame's own instance, not the one passed to the constructor, which may be null.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * The fields below are public so other classes can reach the widgets directly. They stay null
     * until initComponents runs, so nothing should read them from preInit.
     */
    public JLabel currIdLabel;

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

    public JLabel dfaxLabel;

    public JLabel discChrLabel;

    public JPanel distPanel;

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

    /**
     * getTotalButton and getDistTotalButton sit beside the totalLine and totalDistQty text fields
     * that show the header and distribution totals.
     */
    public JButton getDistTotalButton;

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

    public JLabel reasonIdLabel1;

    public JTextField reasonIdTextField;

    public JTextField reasonNameTextField;

    public JLabel recKeyLabel;

    public JTextField recKeyTextField;

    public JLabel ref1Label;

    public JLabel ref2Label;

    public JLabel ref3Label;

    public JLabel ref4Label;

    public JPanel referenceInformationPanel;

    public JLabel remarkLabel;

    public JScrollPane remarkScrollPane;

    public JScrollPane rfqlineDistScrollPane;

    public JScrollPane rfqlineKitScrollPane;

    public JPanel rfqlinePanel;

    public JPanel rfqlinePanel2;

    public JScrollPane rfqlineScrollPane;

    public JPanel rfqrefPanel;

    public JScrollPane rfqrefScrollPane;

    public JScrollPane scrollPane;

    public JLabel shipToLocIdLabel;

    public JLabel stateIdLabel;

    public JTextField stateNameTextField;

    public JLabel statusFlgLabel;

    public JTextField statusFlgTextField;

    public JLabel suppIdLabel;

    public JLabel suppRefLabel;

    public JLabel taxIdLabel;

    public JLabel termIdLabel;

    public JTextField termNameTextField;

    public JLabel timeStampLabel;

    public JTextField timeStampTextField;

    public JLabel totalDistQtyLabel;

    public JLabel totalLineNetLabel;

    public JLabel totalLineTaxLabel;

    public JLabel totalLineTotalLabel;

    public JLabel totalRetailNetLabel;

    public JLabel totalStkQtyLabel;

    public JLabel totalStkQtyLabel2;

    public JLabel tradeIdLabel;

    public JTextField tradeNameTextField;

    public JLabel transportIdLabel;

    public JTextField transportNameTextField;

    public JLabel userIdLabel;

    public JTextField userIdTextField;

    public JTextField userNameTextField;

    public JLabel vslIdLabel;

    public JTextField vslNameTextField;

    public JLabel zoneIdLabel;

    public JTextField zoneNameTextField;

    private void initComponents() {
        // Every binding below reads componentEditable and componentBindingSource, so both objects
        // must exist before any binding is created.
        this.bindingGroup = new BindingGroup();
        this.componentEditable = new BooleanBean();
        // All header bindings point at this one Rfqmas instance; a binding created against a
        // different instance would not follow the record shown here.
        this.componentBindingSource = new Rfqmas();
        this.headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        this.rfqmasSplitPane = new JSplitPane();
        this.scrollPane = new JScrollPane();
        this.headerPanel = new JPanel();
        this.basicInformationPanel = new JPanel();
        this.docIdLabel = new JLabel();
        this.docIdTextField = new JTextField();
        this.statusFlgLabel = new JLabel();
        this.docDateLabel = new JLabel();
        this.docDateDatePicker = new JXDatePicker();
        this.ccToLabel = new JLabel();
        this.ccToTextField = new JTextField();
        this.attnToLabel = new JLabel();
        this.attnToTextField = new JTextField();
        this.projIdLabel = new JLabel();
        this.projIdTextField = new JTextField();
        this.projNameTextField = new JTextField();
        this.projIdLovButton = new GeneralLovButton();
        this.userIdLabel = new JLabel();
        this.userIdTextField = new JTextField();
        this.userNameTextField = new JTextField();
        this.taxIdLabel = new JLabel();
        this.taxRateTextField = new JTextField();
        this.suppRefLabel = new JLabel();
        this.suppRefTextField = new JTextField();
        this.ourRefLabel = new JLabel();
        this.ourRefTextField = new JTextField();
        this.deptIdLabel = new JLabel();
        this.deptIdTextField = new JTextField();
        this.deptNameTextField = new JTextField();
        this.deptIdLovButton = new GeneralLovButton();
        this.taxFlgCheckBox = new JCheckBox();
        this.empIdLabel = new JLabel();
        this.empIdTextField = new JTextField();
        this.empNameTextField = new JTextField();
        this.empIdLovButton = new GeneralLovButton();
        this.suppIdLabel = new JLabel();
        this.suppIdTextField = new JTextField();
        this.nameTextField = new JTextField();
        this.suppIdLovButton = new GeneralLovButton();
        this.currIdLabel = new JLabel();
        this.currIdComboBox = new CurrencyComboBox();
        this.currRateTextField = new JTextField();
        this.termIdLabel = new JLabel();
        this.termIdTextField = new JTextField();
        this.termNameTextField = new JTextField();
        this.termIdLovButton = new GeneralLovButton();
        this.dlyDateDatePicker = new JXDatePicker();
        this.dlyDateLabel = new JLabel();
        this.discChrTextField = new JTextField();
        this.discChrLabel = new JLabel();
        this.lumpsumDiscLabel = new JLabel();
        this.lumpsumDiscTextField = new JTextField();
        this.statusFlgTextField = new JTextField();
        this.discNumTextField = new JTextField();
        this.taxIdComboBox = new InputTaxComboBox();
        this.consignmentFlgLabel = new JLabel();
        this.consignmentFlgCheckBox = new JCheckBox();
        this.reasonIdLabel1 = new JLabel();
        this.reasonIdTextField = new JTextField();
        this.reasonNameTextField = new JTextField();
        this.moreInformationPanel = new JPanel();
        this.markingLabel = new JLabel();
        this.markingTextField = new JTextField();
        this.remarkLabel = new JLabel();
        this.remarkScrollPane = new JScrollPane();
        this.remarkTextArea = new JTextArea();
        this.purtypeIdTextField = new JTextField();
        this.purtypeIdLabel = new JLabel();
        this.purtypeNameTextField = new JTextField();
        this.purtypeIdLovButton = new GeneralLovButton();
        this.tradeIdTextField = new JTextField();
        this.tradeIdLabel = new JLabel();
        this.tradeNameTextField = new JTextField();
        this.tradeIdLovButton = new GeneralLovButton();
        this.transportIdTextField = new JTextField();
        this.transportIdLabel = new JLabel();
        this.transportNameTextField = new JTextField();
        this.transportIdLovButton = new GeneralLovButton();
        this.purcat1IdLabel = new JLabel();
        this.purcat1IdTextField = new JTextField();
        this.purcat1IdLovButton = new GeneralLovButton();
        this.purcat1NameTextField = new JTextField();
        this.purcat2IdLabel = new JLabel();
        this.purcat2IdTextField = new JTextField();
        this.purcat2NameTextField = new JTextField();
        this.purcat2IdLovButton = new GeneralLovButton();
        this.vslIdLabel = new JLabel();
        this.vslIdTextField = new JTextField();
        this.vslNameTextField = new JTextField();
        this.vslIdLovButton = new GeneralLovButton();
        this.purcat3IdLabel = new JLabel();
        this.purcat3IdTextField = new JTextField();
        this.purcat3NameTextField = new JTextField();
        this.purcat3IdLovButton = new GeneralLovButton();
        this.markingNameTextField = new JTextField();
        this.markingLovButton = new GeneralLovButton();
        this.billAddrInformationPanel = new JPanel();
        this.addrNameLabel = new JLabel();
        this.addrNameTextField = new JTextField();
        this.cityIdLabel = new JLabel();
        this.address1Label = new JLabel();
        this.address1TextField = new JTextField();
        this.stateIdLabel = new JLabel();
        this.address2Label = new JLabel();
        this.address2TextField = new JTextField();
        this.countryIdLabel = new JLabel();
        this.address3Label = new JLabel();
        this.address3TextField = new JTextField();
        this.zoneIdLabel = new JLabel();
        this.address4Label = new JLabel();
        this.postalcodeTextField = new JTextField();
        this.postalcodeLabel = new JLabel();
        this.address4TextField = new JTextField();
        this.faxLabel = new JLabel();
        this.faxTextField = new JTextField();
        this.phoneLabel = new JLabel();
        this.phoneTextField = new JTextField();
        this.cityNameTextField = new JTextField();
        this.cityIdTextField = new JTextField();
        this.cityIdLovButton = new GeneralLovButton();
        this.stateIdTextField = new JTextField();
        this.stateNameTextField = new JTextField();
        this.stateIdLovButton = new GeneralLovButton();
        this.countryIdTextField = new JTextField();
        this.countryNameTextField = new JTextField();
        this.countryIdLovButton = new GeneralLovButton();
        this.zoneIdTextField = new JTextField();
        this.zoneNameTextField = new JTextField();
        this.zoneIdLovButton = new GeneralLovButton();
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
        this.locIdLovButton = new GeneralLovButton();
        this.analysisInformationPanel = new JPanel();
        this.anaId1Label = new JLabel();
        this.anaId1TextField = new JTextField();
        this.anaName1TextField = new JTextField();
        this.anaId2Label = new JLabel();
        this.anaId2TextField = new JTextField();
        this.anaName2TextField = new JTextField();
        this.anaId3Label = new JLabel();
        this.anaId3TextField = new JTextField();
        this.anaName3TextField = new JTextField();
        this.anaId4Label = new JLabel();
        this.anaId4TextField = new JTextField();
        this.anaName4TextField = new JTextField();
        this.anaId5Label = new JLabel();
        this.anaId5TextField = new JTextField();
        this.anaName5TextField = new JTextField();
        this.anaId6Label = new JLabel();
        this.anaId6TextField = new JTextField();
        this.anaName6TextField = new JTextField();
        this.anaId7Label = new JLabel();
        this.anaId7TextField = new JTextField();
        this.anaName7TextField = new JTextField();
        this.anaId8Label = new JLabel();
        this.anaId8TextField = new JTextField();
        this.anaName8TextField = new JTextField();
        this.anaId9Label = new JLabel();
        this.anaId9TextField = new JTextField();
        this.anaName9TextField = new JTextField();
        this.anaId10Label = new JLabel();
        this.anaId10TextField = new JTextField();
        this.anaName10TextField = new JTextField();
        this.anaId1LovButton = new AnalysisLovButton();
        this.anaId3LovButton = new AnalysisLovButton();
        this.anaId5LovButton = new AnalysisLovButton();
        this.anaId7LovButton = new AnalysisLovButton();
        this.anaId9LovButton = new AnalysisLovButton();
        this.anaId2LovButton = new AnalysisLovButton();
        this.anaId4LovButton = new AnalysisLovButton();
        this.anaId6LovButton = new AnalysisLovButton();
        this.anaId8LovButton = new AnalysisLovButton();
        this.anaId10LovButton = new AnalysisLovButton();
        this.referenceInformationPanel = new JPanel();
        this.ref1Label = new JLabel();
        this.ref1TextField = new JTextField();
        this.ref2Label = new JLabel();
        this.ref2TextField = new JTextField();
        this.ref3Label = new JLabel();
        this.ref3TextField = new JTextField();
        this.ref4Label = new JLabel();
        this.ref4TextField = new JTextField();
        this.logInformationPanel = new JPanel();
        this.creatDateLabel = new JLabel();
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
        this.locIdTextField = new JTextField();
        this.shipToLocIdLabel = new JLabel();
        this.tabbedPane = new JTabbedPane();
        this.rfqlinePanel = new JPanel();
        this.rfqlineSplitPane = new JSplitPane();
        this.rfqlinePanel2 = new JPanel();
        this.rfqlineEpbTableToolBar = new EpbTableToolBar();
        this.rfqlineScrollPane = new JScrollPane();
        this.rfqlineTable = new JTable();
        this.totalStkQtyLabel = new JLabel();
        this.totalStkQtyTextField = new JTextField();
        this.totalLineTotalLabel = new JLabel();
        this.totalLineTotalTextField = new JTextField();
        this.totalLineTaxLabel = new JLabel();
        this.totalLineTaxTextField = new JTextField();
        this.totalLineNetLabel = new JLabel();
        this.totalLineNetTextField = new JTextField();
        this.getTotalButton = new JButton();
        this.totalRetailNetLabel = new JLabel();
        this.totalRetailNetTextField = new JTextField();
        this.distTabbedPane = new JTabbedPane();
        this.distPanel = new JPanel();
        this.rfqlineDistEpbTableToolBar = new EpbTableToolBar();
        this.rfqlineDistScrollPane = new JScrollPane();
        this.rfqlineDistTable = new JTable();
        this.totalStkQtyLabel2 = new JLabel();
        this.totalStkQtyTextField2 = new JTextField();
        this.totalDistQtyLabel = new JLabel();
        this.totalDistQtyTextField = new JTextField();
        this.getDistTotalButton = new JButton();
        this.pbDistributeButton = new JButton();
        this.rfqlineKitPanel = new JPanel();
        this.rfqlineKitEpbTableToolBar = new EpbTableToolBar();
        this.rfqlineKitScrollPane = new JScrollPane();
        this.rfqlineKitTable = new JTable();
        this.rfqrefPanel = new JPanel();
        this.rfqrefEpbTableToolBar = new EpbTableToolBar();
        this.rfqrefScrollPane = new JScrollPane();
        this.rfqrefTable = new JTable();
        this.assortmentPanel = new JPanel();
        this.assortmentEpbTableToolBar = new EpbTableToolBar();
        this.assortmentScrollPane = new JScrollPane();
        this.assortmentTable = new JTable();
        this.menuBar = new JMenuBar();
        this.functionMenu = new FunctionMenu();
        this.generalFunctionMenu = new GeneralFunctionMenu();
        this.batchFunctionMenu = new BatchFunctionMenu();

        this.setClosable(true);
        // The frame does not close by itself; closing runs formInternalFrameClosing, which hands
        // exit handling to onlineDocumentHeaderModule.
        this.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        this.setIconifiable(true);
        this.setMaximizable(true);
        this.setResizable(true);
        this.setTitle("RFQN");
        this.setName("JInternalFrame"); // NOI18N
        // Only the closing event does anything; the other frame events are left empty.
        this.addInternalFrameListener(new InternalFrameListener() {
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
        // The navigation toolbar's component availability follows the editable flag, so edit mode
        // and the toolbar stay in step.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        this.bindingGroup.addBinding(binding);

        // The toolbar receives the record's status flag so it can react to the document status.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        this.bindingGroup.addBinding(binding);

        this.rfqmasSplitPane.setBorder(null);
        // The header area starts 206 pixels tall and the tabs take the rest of the vertical split.
        this.rfqmasSplitPane.setDividerLocation(206);
        this.rfqmasSplitPane.setDividerSize(4);
        this.rfqmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        this.scrollPane.setBorder(null);
        // The vertical scroll bar is always shown, so the header width does not jump when its
        // panels outgrow the view.
        this.scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        this.scrollPane.setPreferredSize(new Dimension(850, 400));

        this.headerPanel.setName("headerPanel"); // NOI18N

        this.basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        this.docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docIdLabel.setText("Document Id:");
        this.docIdLabel.setMaximumSize(new Dimension(120, 23));
        this.docIdLabel.setMinimumSize(new Dimension(120, 23));
        this.docIdLabel.setName("docIdLabel"); // NOI18N
        this.docIdLabel.setPreferredSize(new Dimension(120, 23));

        this.docIdTextField.setEditable(false);
        this.docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.docIdTextField.setName("docIdTextField"); // NOI18N
        this.docIdTextField.setPreferredSize(new Dimension(120, 23));

        // The document id is shown read-only, but the binding is two-way, so code that sets the
        // text also writes docId back.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${docId}"), this.docIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.statusFlgLabel.setText("Status:");
        this.statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        this.statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        this.docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docDateLabel.setText("Document Date:");
        this.docDateLabel.setMaximumSize(new Dimension(120, 23));
        this.docDateLabel.setMinimumSize(new Dimension(120, 23));
        this.docDateLabel.setName("docDateLabel"); // NOI18N
        this.docDateLabel.setPreferredSize(new Dimension(120, 23));

        this.docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${docDate}"), this.docDateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.ccToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ccToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ccToLabel.setText("CC To:"); // NOI18N
        this.ccToLabel.setName("ccToLabel"); // NOI18N
        this.ccToLabel.setPreferredSize(new Dimension(120, 23));

        this.ccToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ccToTextField.setName("docIdTextField"); // NOI18N
        this.ccToTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ccTo}"), this.ccToTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.attnToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.attnToLabel.setText("Attn To:");
        this.attnToLabel.setMaximumSize(new Dimension(120, 23));
        this.attnToLabel.setMinimumSize(new Dimension(120, 23));
        this.attnToLabel.setName("attnToLabel"); // NOI18N
        this.attnToLabel.setPreferredSize(new Dimension(120, 23));

        this.attnToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.attnToTextField.setName("docIdTextField"); // NOI18N
        this.attnToTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${attnTo}"), this.attnToTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.projIdLabel.setText("Project Id:");
        this.projIdLabel.setMaximumSize(new Dimension(120, 23));
        this.projIdLabel.setMinimumSize(new Dimension(120, 23));
        this.projIdLabel.setName("projIdLabel"); // NOI18N
        this.projIdLabel.setPreferredSize(new Dimension(120, 23));

        this.projIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.projIdTextField.setName("projIdTextField"); // NOI18N
        this.projIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${projId}"), this.projIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.projNameTextField.setEditable(false);
        this.projNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.projNameTextField.setName("projNameTextField"); // NOI18N

        // One-way binding: the project name follows the project id text and is looked up by the
        // Projmas_Name post-query each time the id changes. An empty id gives whatever the
        // converter returns for it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.projIdTextField, ELProperty.create("${text}"), this.projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        this.bindingGroup.addBinding(binding);

        this.projIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.projIdLovButton.setSpecifiedLovId("PROJMAS");
        this.projIdLovButton.setTextFieldForValueAtPosition1(this.projIdTextField);

        this.userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.userIdLabel.setText("User Id:");
        this.userIdLabel.setName("userIdLabel"); // NOI18N

        this.userIdTextField.setEditable(false);
        this.userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.userIdTextField.setName("userIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${userId}"), this.userIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.userNameTextField.setEditable(false);
        this.userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name is derived from the user id text in the same way, so it changes whenever
        // userIdTextField changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.userIdTextField, ELProperty.create("${text}"), this.userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        this.bindingGroup.addBinding(binding);

        this.taxIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.taxIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.taxIdLabel.setText("Tax Id:");
        this.taxIdLabel.setMaximumSize(new Dimension(120, 23));
        this.taxIdLabel.setMinimumSize(new Dimension(120, 23));
        this.taxIdLabel.setName("taxIdLabel"); // NOI18N
        this.taxIdLabel.setPreferredSize(new Dimension(120, 23));

        this.taxRateTextField.setEditable(false);
        this.taxRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.taxRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.taxRateTextField.setName("docIdTextField"); // NOI18N
        this.taxRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxRate}"), this.taxRateTextField, BeanProperty.create("text"));
        // Tax rate text is formatted and parsed with the TaxRate number format in both directions.
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        this.bindingGroup.addBinding(binding);

        this.suppRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.suppRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.suppRefLabel.setText("Supp Ref:");
        this.suppRefLabel.setName("permitNoLabel"); // NOI18N
        this.suppRefLabel.setPreferredSize(new Dimension(120, 23));

        this.suppRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.suppRefTextField.setName("docIdTextField"); // NOI18N
        this.suppRefTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${suppRef}"), this.suppRefTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ourRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ourRefLabel.setText("Our Ref:");
        this.ourRefLabel.setName("permitNoLabel"); // NOI18N
        this.ourRefLabel.setPreferredSize(new Dimension(120, 23));

        this.ourRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ourRefTextField.setName("docIdTextField"); // NOI18N
        this.ourRefTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ourRef}"), this.ourRefTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.deptIdLabel.setText("Department Id:");
        this.deptIdLabel.setMaximumSize(new Dimension(120, 23));
        this.deptIdLabel.setMinimumSize(new Dimension(120, 23));
        this.deptIdLabel.setName("vslIdLabel"); // NOI18N
        this.deptIdLabel.setPreferredSize(new Dimension(120, 23));

        this.deptIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.deptIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${deptId}"), this.deptIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.deptNameTextField.setEditable(false);
        this.deptNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.deptNameTextField.setName("deptNameTextField"); // NOI18N
        this.deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.deptIdTextField, ELProperty.create("${text}"), this.deptNameTextField, BeanProperty.create("text"));
        // Department names are looked up in EpDept by deptId and also filtered by orgId. The home
        // org is read each time the extra where clause is refreshed, so the current home org is
        // the one used.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.deptIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.deptIdLovButton.setSpecifiedLovId("DEPT");
        // The LOV writes its first value into the department id, and that in turn refreshes the
        // department name.
        this.deptIdLovButton.setTextFieldForValueAtPosition1(this.deptIdTextField);

        this.taxFlgCheckBox.setToolTipText("Tax Flg"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxFlg}"), this.taxFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable taxFlg shows as unchecked instead of failing the binding.
        // YesNoAndBoolean converts between the stored flag and the check state.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        this.bindingGroup.addBinding(binding);

        // The tax check box is enabled only while componentEditable is editable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.taxFlgCheckBox, BeanProperty.create("enabled"));
        this.bindingGroup.addBinding(binding);

        this.empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.empIdLabel.setText("Employee Id:");
        this.empIdLabel.setMaximumSize(new Dimension(120, 23));
        this.empIdLabel.setMinimumSize(new Dimension(120, 23));
        this.empIdLabel.setName("vslIdLabel"); // NOI18N
        this.empIdLabel.setPreferredSize(new Dimension(120, 23));

        this.empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.empIdTextField.setName("vslIdTextField"); // NOI18N
        this.empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${empId}"), this.empIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.empNameTextField.setEditable(false);
        this.empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.empIdTextField, ELProperty.create("${text}"), this.empNameTextField, BeanProperty.create("text"));
        // Employee names come from EpEmp by empId, restricted to the home org in the same way as
        // departments.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.empIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.empIdLovButton.setSpecifiedLovId("EMP");
        this.empIdLovButton.setTextFieldForValueAtPosition1(this.empIdTextField);

        this.suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.suppIdLabel.setText("Supplier Id:");
        this.suppIdLabel.setMaximumSize(new Dimension(120, 23));
        this.suppIdLabel.setMinimumSize(new Dimension(120, 23));
        this.suppIdLabel.setName("vslIdLabel"); // NOI18N
        this.suppIdLabel.setPreferredSize(new Dimension(120, 23));

        this.suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.suppIdTextField.setName("vslIdTextField"); // NOI18N
        this.suppIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${suppId}"), this.suppIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.nameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.nameTextField.setName("vslIdNameTextField"); // NOI18N

        // nameTextField is bound straight to the record's name, not derived from the supplier id,
        // so it can be typed over.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${name}"), this.nameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.suppIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.suppIdLovButton.setSpecifiedLovId("SUPPLIEREDIT");
        this.suppIdLovButton.setTextFieldForValueAtPosition1(this.suppIdTextField);
        // Picking a supplier fills the id from LOV position 1 and the name from position 4.
        this.suppIdLovButton.setTextFieldForValueAtPosition4(this.nameTextField);

        this.currIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.currIdLabel.setText("Curr Id:");
        this.currIdLabel.setMaximumSize(new Dimension(120, 23));
        this.currIdLabel.setMinimumSize(new Dimension(120, 23));
        this.currIdLabel.setName("currIdLabel"); // NOI18N
        this.currIdLabel.setPreferredSize(new Dimension(120, 23));

        this.currIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // The currency selection is stored as the record's currId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${currId}"), this.currIdComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);

        // The combo box is given the home org id through an EL path on this frame, so its choices
        // are scoped to that org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), this.currIdComboBox, BeanProperty.create("specifiedOrgId"));
        this.bindingGroup.addBinding(binding);

        this.currRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.currRateTextField.setName("docIdTextField"); // NOI18N
        this.currRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${currRate}"), this.currRateTextField, BeanProperty.create("text"));
        // Currency rate text uses the CurrencyRate number format.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        this.bindingGroup.addBinding(binding);

        this.termIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.termIdLabel.setText("Term Id:");
        this.termIdLabel.setMaximumSize(new Dimension(120, 23));
        this.termIdLabel.setMinimumSize(new Dimension(120, 23));
        this.termIdLabel.setName("vslIdLabel"); // NOI18N
        this.termIdLabel.setPreferredSize(new Dimension(120, 23));

        this.termIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.termIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${termId}"), this.termIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.termNameTextField.setEditable(false);
        this.termNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.termNameTextField.setName("deptNameTextField"); // NOI18N
        this.termNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.termIdTextField, ELProperty.create("${text}"), this.termNameTextField, BeanProperty.create("text"));
        // Term names come from EpTerm by termId and are filtered by home org.
        binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.termIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.termIdLovButton.setSpecifiedLovId("TERM");
        this.termIdLovButton.setTextFieldForValueAtPosition1(this.termIdTextField);

        this.dlyDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        this.dlyDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dlyDate}"), this.dlyDateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.dlyDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dlyDateLabel.setText("Delivery Date:");
        this.dlyDateLabel.setMaximumSize(new Dimension(120, 23));
        this.dlyDateLabel.setMinimumSize(new Dimension(120, 23));
        this.dlyDateLabel.setName("docDateLabel"); // NOI18N
        this.dlyDateLabel.setPreferredSize(new Dimension(120, 23));

        this.discChrTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.discChrTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discChr}"), this.discChrTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // The discount text is editable only while componentEditable is editable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.discChrTextField, BeanProperty.create("editable"));
        this.bindingGroup.addBinding(binding);

        this.discChrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.discChrLabel.setText("Discount:");
        this.discChrLabel.setMaximumSize(new Dimension(120, 23));
        this.discChrLabel.setMinimumSize(new Dimension(120, 23));
        this.discChrLabel.setName("vslIdLabel"); // NOI18N
        this.discChrLabel.setPreferredSize(new Dimension(120, 23));

        this.lumpsumDiscLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.lumpsumDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lumpsumDiscLabel.setText("Lumpsum Disc:");
        this.lumpsumDiscLabel.setMaximumSize(new Dimension(120, 23));
        this.lumpsumDiscLabel.setMinimumSize(new Dimension(120, 23));
        this.lumpsumDiscLabel.setName("vslIdLabel"); // NOI18N
        this.lumpsumDiscLabel.setPreferredSize(new Dimension(120, 23));

        this.lumpsumDiscTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.lumpsumDiscTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lumpsumDiscTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lumpsumDisc}"), this.lumpsumDiscTextField, BeanProperty.create("text"));
        // Lumpsum discount uses the LineNumber format and is editable only in edit mode, as the
        // next binding sets.
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.lumpsumDiscTextField, BeanProperty.create("editable"));
        this.bindingGroup.addBinding(binding);

        this.statusFlgTextField.setEditable(false);
        this.statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.statusFlgTextField.setName("userIdTextField"); // NOI18N

        // Status is display-only: the raw statusFlg is turned into text through the RFQMAS
        // STATUS_FLG system constant for the home variables.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("RFQMAS", "STATUS_FLG", applicationHomeVariable));
        this.bindingGroup.addBinding(binding);

        this.discNumTextField.setEditable(false);
        this.discNumTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.discNumTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discNum}"), this.discNumTextField, BeanProperty.create("text"));
        // discNum is shown read-only with the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);

        this.taxIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // The tax id selection is stored as the record's taxId; the next binding scopes the
        // choices to the home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxId}"), this.taxIdComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), this.taxIdComboBox, BeanProperty.create("specifiedOrgId"));
        this.bindingGroup.addBinding(binding);

        this.consignmentFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.consignmentFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.consignmentFlgLabel.setText("Consignment flag:");
        this.consignmentFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.consignmentFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.consignmentFlgLabel.setName("ctlAccFlgLabel"); // NOI18N
        this.consignmentFlgLabel.setPreferredSize(new Dimension(120, 23));

        // The consignment box is always disabled here, so users never toggle it; it only reflects
        // the record.
        this.consignmentFlgCheckBox.setEnabled(false);
        this.consignmentFlgCheckBox.setMaximumSize(new Dimension(23, 23));
        this.consignmentFlgCheckBox.setMinimumSize(new Dimension(23, 23));
        this.consignmentFlgCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        this.consignmentFlgCheckBox.setPreferredSize(new Dimension(23, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${consignmentFlg}"), this.consignmentFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable consignmentFlg shows unchecked.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        this.bindingGroup.addBinding(binding);

        this.reasonIdLabel1.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.reasonIdLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        this.reasonIdLabel1.setText("Reason Id:");
        this.reasonIdLabel1.setMaximumSize(new Dimension(120, 23));
        this.reasonIdLabel1.setMinimumSize(new Dimension(120, 23));
        this.reasonIdLabel1.setName("vslIdLabel"); // NOI18N
        this.reasonIdLabel1.setPreferredSize(new Dimension(120, 23));

        this.reasonIdTextField.setEditable(false);
        this.reasonIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.reasonIdTextField.setName("deptIdTextField"); // NOI18N

        // Reason id and name are both plain record fields shown read-only; the name is not looked
        // up from the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${reasonId}"), this.reasonIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.reasonNameTextField.setEditable(false);
        this.reasonNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.reasonNameTextField.setName("deptNameTextField"); // NOI18N
        this.reasonNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${reasonName}"), this.reasonNameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // Two label and field columns: the left holds ids, refs, currency and tax; the right holds
        // project, user, date, department, term, delivery, discount, employee and status.
        GroupLayout basicInformationPanelLayout = new GroupLayout(this.basicInformationPanel);
        this.basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.reasonIdLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.reasonIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.reasonNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE).addGap(43, 43, 43)
                .addComponent(this.lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.suppRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.ourRefTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE).addComponent(this.suppRefTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.ccToTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE).addComponent(this.attnToTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.nameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.taxRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(this.taxFlgCheckBox)))
                .addGap(2, 2, 2).addComponent(this.suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(this.consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
                .addComponent(this.consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.projIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.userIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.docDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.termIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dlyDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.discChrLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.empIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.statusFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(this.statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addContainerGap())
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.termNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addComponent(this.deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.empNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE).addComponent(this.userNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                .addComponent(this.projNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE).addComponent(this.deptNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                .addComponent(this.dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(80, 80, 80)))))));
        // Rows are 23 pixels high with 2-pixel gaps, and all items in a row are centred on one
        // another.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.suppRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.suppRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.reasonIdLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.reasonIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.reasonNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))));

        this.moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        this.markingLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.markingLabel.setText("Marking:");
        this.markingLabel.setMaximumSize(new Dimension(120, 23));
        this.markingLabel.setMinimumSize(new Dimension(120, 23));
        this.markingLabel.setName("shipFaxLabel"); // NOI18N
        this.markingLabel.setPreferredSize(new Dimension(120, 23));

        this.markingTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.markingTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${marking}"), this.markingTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.remarkLabel.setText("Remarks:");
        this.remarkLabel.setMaximumSize(new Dimension(120, 23));
        this.remarkLabel.setMinimumSize(new Dimension(120, 23));
        this.remarkLabel.setName("remarkLabel"); // NOI18N
        this.remarkLabel.setPreferredSize(new Dimension(120, 23));

        this.remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        this.remarkTextArea.setColumns(20);
        this.remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.remarkTextArea.setRows(3);
        this.remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${remark}"), this.remarkTextArea, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // The remarks area takes its background colour from tradeIdTextField, so it looks the same
        // as the other fields in that panel when the look changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.tradeIdTextField, ELProperty.create("${background}"), this.remarkTextArea, BeanProperty.create("background"));
        this.bindingGroup.addBinding(binding);

        // The text area sits inside a scroll pane, so long remarks scroll instead of growing the
        // panel.
        this.remarkScrollPane.setViewportView(this.remarkTextArea);

        this.purtypeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purtypeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purtypeId}"), this.purtypeIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purtypeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purtypeIdLabel.setText("Purchase Type Id:");
        this.purtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        this.purtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        this.purtypeIdLabel.setName("vslIdLabel"); // NOI18N
        this.purtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        this.purtypeNameTextField.setEditable(false);
        this.purtypeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purtypeNameTextField.setName("deptNameTextField"); // NOI18N
        this.purtypeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.purtypeIdTextField, ELProperty.create("${text}"), this.purtypeNameTextField, BeanProperty.create("text"));
        // The purchase type name is derived from the id text through the Purtype_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        this.bindingGroup.addBinding(binding);

        this.purtypeIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        this.purtypeIdLovButton.setTextFieldForValueAtPosition1(this.purtypeIdTextField);

        this.tradeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.tradeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${tradeId}"), this.tradeIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.tradeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.tradeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.tradeIdLabel.setText("Trade Id:");
        this.tradeIdLabel.setMaximumSize(new Dimension(120, 23));
        this.tradeIdLabel.setMinimumSize(new Dimension(120, 23));
        this.tradeIdLabel.setName("vslIdLabel"); // NOI18N
        this.tradeIdLabel.setPreferredSize(new Dimension(120, 23));

        this.tradeNameTextField.setEditable(false);
        this.tradeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.tradeNameTextField.setName("deptNameTextField"); // NOI18N
        this.tradeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.tradeIdTextField, ELProperty.create("${text}"), this.tradeNameTextField, BeanProperty.create("text"));
        // Trade name follows trade id through the Trade_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        this.bindingGroup.addBinding(binding);

        this.tradeIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.tradeIdLovButton.setSpecifiedLovId("TRADE");
        this.tradeIdLovButton.setTextFieldForValueAtPosition1(this.tradeIdTextField);

        this.transportIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.transportIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${transportId}"), this.transportIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.transportIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.transportIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.transportIdLabel.setText("Transport Id:");
        this.transportIdLabel.setMaximumSize(new Dimension(120, 23));
        this.transportIdLabel.setMinimumSize(new Dimension(120, 23));
        this.transportIdLabel.setName("vslIdLabel"); // NOI18N
        this.transportIdLabel.setPreferredSize(new Dimension(120, 23));

        this.transportNameTextField.setEditable(false);
        this.transportNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.transportNameTextField.setName("deptNameTextField"); // NOI18N
        this.transportNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.transportIdTextField, ELProperty.create("${text}"), this.transportNameTextField, BeanProperty.create("text"));
        // Transport name follows transport id through the Transport_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        this.bindingGroup.addBinding(binding);

        this.transportIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        this.transportIdLovButton.setTextFieldForValueAtPosition1(this.transportIdTextField);

        this.purcat1IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purcat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purcat1IdLabel.setText("Purchase Cat1 Id:");
        this.purcat1IdLabel.setMaximumSize(new Dimension(120, 23));
        this.purcat1IdLabel.setMinimumSize(new Dimension(120, 23));
        this.purcat1IdLabel.setName("vslIdLabel"); // NOI18N
        this.purcat1IdLabel.setPreferredSize(new Dimension(120, 23));

        this.purcat1IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat1IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purcat1Id}"), this.purcat1IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purcat1IdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        this.purcat1IdLovButton.setTextFieldForValueAtPosition1(this.purcat1IdTextField);

        this.purcat1NameTextField.setEditable(false);
        this.purcat1NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat1NameTextField.setName("deptNameTextField"); // NOI18N
        this.purcat1NameTextField.setPreferredSize(new Dimension(150, 23));

        // Purchase category 1 name follows its id text through the Purcat1_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat1IdTextField, ELProperty.create("${text}"), this.purcat1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        this.bindingGroup.addBinding(binding);

        this.purcat2IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purcat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purcat2IdLabel.setText("Purchase Cat2 Id:");
        this.purcat2IdLabel.setMaximumSize(new Dimension(120, 23));
        this.purcat2IdLabel.setMinimumSize(new Dimension(120, 23));
        this.purcat2IdLabel.setName("vslIdLabel"); // NOI18N
        this.purcat2IdLabel.setPreferredSize(new Dimension(120, 23));

        this.purcat2IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purcat2Id}"), this.purcat2IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purcat2NameTextField.setEditable(false);
        this.purcat2NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat2NameTextField.setName("deptNameTextField"); // NOI18N
        this.purcat2NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat2IdTextField, ELProperty.create("${text}"), this.purcat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        this.bindingGroup.addBinding(binding);

        this.purcat2IdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        this.purcat2IdLovButton.setTextFieldForValueAtPosition1(this.purcat2IdTextField);

        // The category 2 LOV is given the current category 1 id as its parameter, so category 2
        // choices depend on category 1.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat1IdTextField, ELProperty.create("${text}"), this.purcat2IdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.vslIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.vslIdLabel.setText("Vessel Id:");
        this.vslIdLabel.setMaximumSize(new Dimension(120, 23));
        this.vslIdLabel.setMinimumSize(new Dimension(120, 23));
        this.vslIdLabel.setName("vslIdLabel"); // NOI18N
        this.vslIdLabel.setPreferredSize(new Dimension(120, 23));

        this.vslIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.vslIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${vslId}"), this.vslIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.vslNameTextField.setEditable(false);
        this.vslNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.vslNameTextField.setName("deptNameTextField"); // NOI18N
        this.vslNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.vslIdTextField, ELProperty.create("${text}"), this.vslNameTextField, BeanProperty.create("text"));
        // The vessel name is looked up through the Vessel_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        this.bindingGroup.addBinding(binding);

        this.vslIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        this.vslIdLovButton.setTextFieldForValueAtPosition1(this.vslIdTextField);

        this.purcat3IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purcat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purcat3IdLabel.setText("Purchase Cat3 Id:");
        this.purcat3IdLabel.setMaximumSize(new Dimension(120, 23));
        this.purcat3IdLabel.setMinimumSize(new Dimension(120, 23));
        this.purcat3IdLabel.setName("vslIdLabel"); // NOI18N
        this.purcat3IdLabel.setPreferredSize(new Dimension(120, 23));

        this.purcat3IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purcat3Id}"), this.purcat3IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purcat3NameTextField.setEditable(false);
        this.purcat3NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat3NameTextField.setName("deptNameTextField"); // NOI18N
        this.purcat3NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat3IdTextField, ELProperty.create("${text}"), this.purcat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        this.bindingGroup.addBinding(binding);

        this.purcat3IdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        this.purcat3IdLovButton.setTextFieldForValueAtPosition1(this.purcat3IdTextField);

        // Likewise the category 3 LOV is driven by the category 2 id, making a 1, 2, 3 chain.
        // Changing a parent id changes what the child LOV offers.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat2IdTextField, ELProperty.create("${text}"), this.purcat3IdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.markingNameTextField.setEditable(false);
        this.markingNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.markingNameTextField.setName("deptNameTextField"); // NOI18N
        this.markingNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.markingTextField, ELProperty.create("${text}"), this.markingNameTextField, BeanProperty.create("text"));
        // Marking names come from Marking by marking and are filtered by home org.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.markingLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.markingLovButton.setSpecifiedLovId("MARKING");
        this.markingLovButton.setTextFieldForValueAtPosition1(this.markingTextField);

        // Left column: trade, transport, vessel, marking and remarks. Right column: purchase type
        // and categories 1 to 3.
        GroupLayout moreInformationPanelLayout = new GroupLayout(this.moreInformationPanel);
        this.moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(this.remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addComponent(this.tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.remarkScrollPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE).addGap(25, 25, 25))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.transportNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(this.tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.tradeNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(this.markingTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.vslIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.vslNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.markingNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purcat3NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purcat2NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purcat1NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purtypeNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))));
        moreInformationPanelLayout.setVerticalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        this.billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // Panel for the bill-to address block.
        this.billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        this.addrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.addrNameLabel.setText("Bill To:");
        this.addrNameLabel.setName("custIdLabel"); // NOI18N

        this.addrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.addrNameTextField.setToolTipText("Bill to address name");
        this.addrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${addrName}"), this.addrNameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.cityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.cityIdLabel.setText("City Id:");
        this.cityIdLabel.setName("shipNameLabel"); // NOI18N

        this.address1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address1Label.setText("Address1:");
        this.address1Label.setMaximumSize(new Dimension(120, 23));
        this.address1Label.setMinimumSize(new Dimension(120, 23));
        this.address1Label.setName("shipAddress1Label"); // NOI18N
        this.address1Label.setPreferredSize(new Dimension(120, 23));

        this.address1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address1}"), this.address1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stateIdLabel.setText("State Id:");
        this.stateIdLabel.setMaximumSize(new Dimension(120, 23));
        this.stateIdLabel.setMinimumSize(new Dimension(120, 23));
        this.stateIdLabel.setName("shipAddress2Label"); // NOI18N
        this.stateIdLabel.setPreferredSize(new Dimension(120, 23));

        this.address2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address2Label.setText("Address2:");
        this.address2Label.setMaximumSize(new Dimension(120, 23));
        this.address2Label.setMinimumSize(new Dimension(120, 23));
        this.address2Label.setName("shipAddress3Label"); // NOI18N
        this.address2Label.setPreferredSize(new Dimension(120, 23));

        this.address2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address2}"), this.address2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.countryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.countryIdLabel.setText("Country Id:");
        this.countryIdLabel.setMaximumSize(new Dimension(120, 23));
        this.countryIdLabel.setMinimumSize(new Dimension(120, 23));
        this.countryIdLabel.setName("shipAddress4Label"); // NOI18N
        this.countryIdLabel.setPreferredSize(new Dimension(120, 23));

        this.address3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address3Label.setText("Address3:");
        this.address3Label.setMaximumSize(new Dimension(120, 23));
        this.address3Label.setMinimumSize(new Dimension(120, 23));
        this.address3Label.setName("shipCityIdLabel"); // NOI18N
        this.address3Label.setPreferredSize(new Dimension(120, 23));

        this.address3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address3}"), this.address3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.zoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.zoneIdLabel.setText("Zone Id:");
        this.zoneIdLabel.setMaximumSize(new Dimension(120, 23));
        this.zoneIdLabel.setMinimumSize(new Dimension(120, 23));
        this.zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        this.zoneIdLabel.setPreferredSize(new Dimension(120, 23));

        this.address4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address4Label.setText("Address4:");
        this.address4Label.setMaximumSize(new Dimension(120, 23));
        this.address4Label.setMinimumSize(new Dimension(120, 23));
        this.address4Label.setName("shipCountryIdLabel"); // NOI18N
        this.address4Label.setPreferredSize(new Dimension(120, 23));

        this.postalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        this.postalcodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${postalcode}"), this.postalcodeTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.postalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.postalcodeLabel.setText("Postal code:");
        this.postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        this.postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        this.postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        this.postalcodeLabel.setPreferredSize(new Dimension(120, 23));

        this.address4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address4}"), this.address4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.faxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.faxLabel.setText("Fax:");
        this.faxLabel.setMaximumSize(new Dimension(120, 23));
        this.faxLabel.setMinimumSize(new Dimension(120, 23));
        this.faxLabel.setName("shipPhoneLabel"); // NOI18N
        this.faxLabel.setPreferredSize(new Dimension(120, 23));

        this.faxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.faxTextField.setName("shipPhoneTextField"); // NOI18N
        this.faxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${fax}"), this.faxTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.phoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.phoneLabel.setText("Phone:");
        this.phoneLabel.setMaximumSize(new Dimension(120, 23));
        this.phoneLabel.setMinimumSize(new Dimension(120, 23));
        this.phoneLabel.setName("shipFaxLabel"); // NOI18N
        this.phoneLabel.setPreferredSize(new Dimension(120, 23));

        this.phoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.phoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${phone}"), this.phoneTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.cityNameTextField.setEditable(false);
        this.cityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.cityNameTextField.setName("deptNameTextField"); // NOI18N
        this.cityNameTextField.setPreferredSize(new Dimension(150, 23));

        // City name follows city id through the EpCity_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.cityIdTextField, ELProperty.create("${text}"), this.cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        this.bindingGroup.addBinding(binding);

        this.cityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.cityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${cityId}"), this.cityIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.cityIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.cityIdLovButton.setSpecifiedLovId("CITY");
        this.cityIdLovButton.setTextFieldForValueAtPosition1(this.cityIdTextField);
        // Choosing a city also fills state from LOV position 2 and country from position 3.
        this.cityIdLovButton.setTextFieldForValueAtPosition2(this.stateIdTextField);
        this.cityIdLovButton.setTextFieldForValueAtPosition3(this.countryIdTextField);

        // The city LOV is parameterised by the current state id, so cities are offered for that
        // state.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.stateIdTextField, ELProperty.create("${text}"), this.cityIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.stateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.stateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stateId}"), this.stateIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stateNameTextField.setEditable(false);
        this.stateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.stateNameTextField.setName("deptNameTextField"); // NOI18N
        this.stateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.stateIdTextField, ELProperty.create("${text}"), this.stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        this.bindingGroup.addBinding(binding);

        this.stateIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.stateIdLovButton.setSpecifiedLovId("STATE");
        this.stateIdLovButton.setTextFieldForValueAtPosition1(this.stateIdTextField);
        // Choosing a state also fills the country from LOV position 2.
        this.stateIdLovButton.setTextFieldForValueAtPosition2(this.countryIdTextField);

        // The state LOV is parameterised by the current country id, giving the chain country,
        // state, city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.countryIdTextField, ELProperty.create("${text}"), this.stateIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.countryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.countryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${countryId}"), this.countryIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.countryNameTextField.setEditable(false);
        this.countryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.countryNameTextField.setName("deptNameTextField"); // NOI18N
        this.countryNameTextField.setPreferredSize(new Dimension(150, 23));

        // Country name follows country id through the EpCountry_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.countryIdTextField, ELProperty.create("${text}"), this.countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        this.bindingGroup.addBinding(binding);

        this.countryIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.countryIdLovButton.setSpecifiedLovId("COUNTRY");
        this.countryIdLovButton.setTextFieldForValueAtPosition1(this.countryIdTextField);

        this.zoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.zoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${zoneId}"), this.zoneIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.zoneNameTextField.setEditable(false);
        this.zoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.zoneNameTextField.setName("deptNameTextField"); // NOI18N
        this.zoneNameTextField.setPreferredSize(new Dimension(150, 23));

        // Zone name follows zone id through the EpZone_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.zoneIdTextField, ELProperty.create("${text}"), this.zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        this.bindingGroup.addBinding(binding);

        this.zoneIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.zoneIdLovButton.setSpecifiedLovId("ZONE");
        this.zoneIdLovButton.setTextFieldForValueAtPosition1(this.zoneIdTextField);

        GroupLayout billAddrInformationPanelLayout = new GroupLayout(this.billAddrInformationPanel);
        this.billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)).addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.zoneNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.countryNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.stateNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.cityNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addComponent(this.faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        billAddrInformationPanelLayout.setVerticalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        // Panel for the delivery address; it mirrors the bill-to panel using the d-prefixed record
        // fields.
        this.delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        this.daddrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddrNameLabel.setText("Ship To:");
        this.daddrNameLabel.setName("custIdLabel"); // NOI18N

        this.daddrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddrNameTextField.setToolTipText("Ship to address name");
        this.daddrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddrName}"), this.daddrNameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dcityIdLabel.setText("City Id:");
        this.dcityIdLabel.setName("shipNameLabel"); // NOI18N

        this.daddress1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress1Label.setText("Address1:");
        this.daddress1Label.setMaximumSize(new Dimension(120, 23));
        this.daddress1Label.setMinimumSize(new Dimension(120, 23));
        this.daddress1Label.setName("shipAddress1Label"); // NOI18N
        this.daddress1Label.setPreferredSize(new Dimension(120, 23));

        this.daddress1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress1}"), this.daddress1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dstateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dstateIdLabel.setText("State Id:");
        this.dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        this.dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        this.dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        this.dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress2Label.setText("Address2:");
        this.daddress2Label.setMaximumSize(new Dimension(120, 23));
        this.daddress2Label.setMinimumSize(new Dimension(120, 23));
        this.daddress2Label.setName("shipAddress3Label"); // NOI18N
        this.daddress2Label.setPreferredSize(new Dimension(120, 23));

        this.daddress2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress2}"), this.daddress2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcountryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dcountryIdLabel.setText("Country Id:");
        this.dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        this.dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        this.dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        this.dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress3Label.setText("Address3:");
        this.daddress3Label.setMaximumSize(new Dimension(120, 23));
        this.daddress3Label.setMinimumSize(new Dimension(120, 23));
        this.daddress3Label.setName("shipCityIdLabel"); // NOI18N
        this.daddress3Label.setPreferredSize(new Dimension(120, 23));

        this.daddress3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress3}"), this.daddress3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dzoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dzoneIdLabel.setText("Zone Id:");
        this.dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        this.dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        this.dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        this.dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress4Label.setText("Address4:");
        this.daddress4Label.setMaximumSize(new Dimension(120, 23));
        this.daddress4Label.setMinimumSize(new Dimension(120, 23));
        this.daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        this.daddress4Label.setPreferredSize(new Dimension(120, 23));

        this.dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        this.dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dpostalcode}"), this.dpostalcodeTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dpostalcodeLabel.setText("Postal code:");
        this.dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        this.dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        this.dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        this.dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress4}"), this.daddress4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dfaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dfaxLabel.setText("Fax:");
        this.dfaxLabel.setMaximumSize(new Dimension(120, 23));
        this.dfaxLabel.setMinimumSize(new Dimension(120, 23));
        this.dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        this.dfaxLabel.setPreferredSize(new Dimension(120, 23));

        this.dfaxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        this.dfaxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dfax}"), this.dfaxTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dphoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dphoneLabel.setText("Phone:");
        this.dphoneLabel.setMaximumSize(new Dimension(120, 23));
        this.dphoneLabel.setMinimumSize(new Dimension(120, 23));
        this.dphoneLabel.setName("shipFaxLabel"); // NOI18N
        this.dphoneLabel.setPreferredSize(new Dimension(120, 23));

        this.dphoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dphoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dphone}"), this.dphoneTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcityNameTextField.setEditable(false);
        this.dcityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcityNameTextField.setName("deptNameTextField"); // NOI18N
        this.dcityNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dcityIdTextField, ELProperty.create("${text}"), this.dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        this.bindingGroup.addBinding(binding);

        this.dcityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dcityId}"), this.dcityIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcityIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dcityIdLovButton.setSpecifiedLovId("CITY");
        this.dcityIdLovButton.setTextFieldForValueAtPosition1(this.dcityIdTextField);
        // The delivery city LOV fills delivery state and country, and the next binding filters it
        // by delivery state.
        this.dcityIdLovButton.setTextFieldForValueAtPosition2(this.dstateIdTextField);
        this.dcityIdLovButton.setTextFieldForValueAtPosition3(this.dcountryIdTextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.dstateIdTextField, ELProperty.create("${text}"), this.dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.dstateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dstateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dstateId}"), this.dstateIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dstateNameTextField.setEditable(false);
        this.dstateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dstateNameTextField.setName("deptNameTextField"); // NOI18N
        this.dstateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dstateIdTextField, ELProperty.create("${text}"), this.dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        this.bindingGroup.addBinding(binding);

        this.dstateIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dstateIdLovButton.setSpecifiedLovId("STATE");
        this.dstateIdLovButton.setTextFieldForValueAtPosition1(this.dstateIdTextField);
        this.dstateIdLovButton.setTextFieldForValueAtPosition2(this.dcountryIdTextField);

        // The delivery state LOV is filtered by delivery country.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.dcountryIdTextField, ELProperty.create("${text}"), this.dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.dcountryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcountryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dcountryId}"), this.dcountryIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcountryNameTextField.setEditable(false);
        this.dcountryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        this.dcountryNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dcountryIdTextField, ELProperty.create("${text}"), this.dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        this.bindingGroup.addBinding(binding);

        this.dcountryIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        this.dcountryIdLovButton.setTextFieldForValueAtPosition1(this.dcountryIdTextField);

        this.dzoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dzoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dzoneId}"), this.dzoneIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dzoneNameTextField.setEditable(false);
        this.dzoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        this.dzoneNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dzoneIdTextField, ELProperty.create("${text}"), this.dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        this.bindingGroup.addBinding(binding);

        this.dzoneIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dzoneIdLovButton.setSpecifiedLovId("ZONE");
        this.dzoneIdLovButton.setTextFieldForValueAtPosition1(this.dzoneIdTextField);

        this.locIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        // The location LOV fills the location id from position 1 and the ship-to name from
        // position 4.
        this.locIdLovButton.setSpecifiedLovId("LOCFORORG");
        this.locIdLovButton.setTextFieldForValueAtPosition1(this.locIdTextField);
        this.locIdLovButton.setTextFieldForValueAtPosition4(this.daddrNameTextField);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(this.delAddrInformationPanel);
        this.delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(this.locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18).addComponent(this.dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dstateNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dcityNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addComponent(this.dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                .addComponent(this.dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        delAddrInformationPanelLayout.setVerticalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        this.analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        this.anaId1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId1Label.setText("Ana Id1:");
        this.anaId1Label.setName("anaId1Label"); // NOI18N

        this.anaId1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId1TextField.setName("anaId1TextField"); // NOI18N

        // Analysis ids 1 to 10 are plain record fields; each name beside them is derived.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId1}"), this.anaId1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName1TextField.setEditable(false);
        this.anaName1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName1TextField.setName("anaName1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId1TextField, ELProperty.create("${text}"), this.anaName1TextField, BeanProperty.create("text"));
        // Each analysis name converter must return the LOV button with the same number, because
        // the lookup is done through that button.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId1LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId2Label.setText("Ana Id2:");
        this.anaId2Label.setName("anaId2Label"); // NOI18N

        this.anaId2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId2}"), this.anaId2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName2TextField.setEditable(false);
        this.anaName2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId2TextField, ELProperty.create("${text}"), this.anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId2LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId3Label.setText("Ana Id3:");
        this.anaId3Label.setName("anaId3Label"); // NOI18N

        this.anaId3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId3}"), this.anaId3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName3TextField.setEditable(false);
        this.anaName3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName3TextField.setName("anaName3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId3TextField, ELProperty.create("${text}"), this.anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId3LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId4Label.setText("Ana Id4:");
        this.anaId4Label.setName("anaId4Label"); // NOI18N

        this.anaId4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId4}"), this.anaId4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName4TextField.setEditable(false);
        this.anaName4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId4TextField, ELProperty.create("${text}"), this.anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId4LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId5Label.setText("Ana Id5:");
        this.anaId5Label.setName("anaId5Label"); // NOI18N

        this.anaId5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId5}"), this.anaId5TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName5TextField.setEditable(false);
        this.anaName5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId5TextField, ELProperty.create("${text}"), this.anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId5LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId6Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId6Label.setText("Ana Id6:");
        this.anaId6Label.setName("anaId6Label"); // NOI18N
        this.anaId6Label.setPreferredSize(new Dimension(120, 23));

        this.anaId6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId6}"), this.anaId6TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName6TextField.setEditable(false);
        this.anaName6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId6TextField, ELProperty.create("${text}"), this.anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId6LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId7Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId7Label.setText("Ana Id7:");
        this.anaId7Label.setName("anaId7Label"); // NOI18N
        this.anaId7Label.setPreferredSize(new Dimension(120, 23));

        this.anaId7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId7}"), this.anaId7TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName7TextField.setEditable(false);
        this.anaName7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId7TextField, ELProperty.create("${text}"), this.anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId7LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId8Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId8Label.setText("Ana Id8:");
        this.anaId8Label.setName("anaId8Label"); // NOI18N
        this.anaId8Label.setPreferredSize(new Dimension(120, 23));

        this.anaId8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId8}"), this.anaId8TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName8TextField.setEditable(false);
        this.anaName8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId8TextField, ELProperty.create("${text}"), this.anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId8LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId9Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId9Label.setText("Ana Id9:");
        this.anaId9Label.setName("anaId9Label"); // NOI18N
        this.anaId9Label.setPreferredSize(new Dimension(120, 23));

        this.anaId9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId9}"), this.anaId9TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName9TextField.setEditable(false);
        this.anaName9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId9TextField, ELProperty.create("${text}"), this.anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId9LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId10Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId10Label.setText("Ana Id10:");
        this.anaId10Label.setName("anaId10Label"); // NOI18N
        this.anaId10Label.setPreferredSize(new Dimension(120, 23));

        this.anaId10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId10}"), this.anaId10TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName10TextField.setEditable(false);
        this.anaName10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId10TextField, ELProperty.create("${text}"), this.anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId10LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId1LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        // Each analysis LOV button is tied to the analysis code with its own number, from
        // GLANAID01 to GLANAID10. Buttons 1 to 10 must keep that pairing with their id fields.
        this.anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        this.anaId1LovButton.setTextFieldForValueAtPosition1(this.anaId1TextField);

        this.anaId3LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        this.anaId3LovButton.setTextFieldForValueAtPosition1(this.anaId3TextField);

        this.anaId5LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        this.anaId5LovButton.setTextFieldForValueAtPosition1(this.anaId5TextField);

        this.anaId7LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        this.anaId7LovButton.setTextFieldForValueAtPosition1(this.anaId7TextField);

        this.anaId9LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        this.anaId9LovButton.setTextFieldForValueAtPosition1(this.anaId9TextField);

        this.anaId2LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        this.anaId2LovButton.setTextFieldForValueAtPosition1(this.anaId2TextField);

        this.anaId4LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        this.anaId4LovButton.setTextFieldForValueAtPosition1(this.anaId4TextField);

        this.anaId6LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        this.anaId6LovButton.setTextFieldForValueAtPosition1(this.anaId6TextField);

        this.anaId8LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        this.anaId8LovButton.setTextFieldForValueAtPosition1(this.anaId8TextField);

        this.anaId10LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        this.anaId10LovButton.setTextFieldForValueAtPosition1(this.anaId10TextField);

        GroupLayout analysisInformationPanelLayout = new GroupLayout(this.analysisInformationPanel);
        this.analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Analysis items 1 to 5 sit in the left column and 6 to 10 in the right.
        analysisInformationPanelLayout.setHorizontalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaName3TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName2TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName1TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName4TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName5TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaName6TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName7TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName10TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName8TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName9TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        analysisInformationPanelLayout.setVerticalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0)));

        this.referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        this.ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref1Label.setText("Reference1:");
        this.ref1Label.setMaximumSize(new Dimension(120, 23));
        this.ref1Label.setMinimumSize(new Dimension(120, 23));
        this.ref1Label.setName("ref1Label"); // NOI18N
        this.ref1Label.setPreferredSize(new Dimension(120, 23));

        this.ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref1TextField.setName("ref1TextField"); // NOI18N
        this.ref1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref1}"), this.ref1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref2Label.setText("Reference2:");
        this.ref2Label.setMaximumSize(new Dimension(120, 23));
        this.ref2Label.setMinimumSize(new Dimension(120, 23));
        this.ref2Label.setName("ref2Label"); // NOI18N
        this.ref2Label.setPreferredSize(new Dimension(120, 23));

        this.ref2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref2TextField.setName("ref2TextField"); // NOI18N
        this.ref2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref2}"), this.ref2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref3Label.setText("Reference3:");
        this.ref3Label.setMaximumSize(new Dimension(120, 23));
        this.ref3Label.setMinimumSize(new Dimension(120, 23));
        this.ref3Label.setName("ref3Label"); // NOI18N
        this.ref3Label.setPreferredSize(new Dimension(120, 23));

        this.ref3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref3TextField.setName("ref3TextField"); // NOI18N
        this.ref3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref3}"), this.ref3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref4Label.setText("Reference4:");
        this.ref4Label.setMaximumSize(new Dimension(120, 23));
        this.ref4Label.setMinimumSize(new Dimension(120, 23));
        this.ref4Label.setName("ref4Label"); // NOI18N
        this.ref4Label.setPreferredSize(new Dimension(120, 23));

        this.ref4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref4TextField.setName("ref4TextField"); // NOI18N
        this.ref4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref4}"), this.ref4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(this.referenceInformationPanel);
        this.referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(this.ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addComponent(this.ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE).addComponent(this.ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addComponent(this.ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.ref4TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addComponent(this.ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.ref3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)))
                .addGap(25, 25, 25)));
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        this.logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.logInformationPanel.setName("logInformationPanel"); // NOI18N

        this.creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatDateLabel.setText("   Create date:");
        this.creatDateLabel.setMaximumSize(new Dimension(120, 23));
        this.creatDateLabel.setMinimumSize(new Dimension(120, 23));
        this.creatDateLabel.setName("creatDateLabel"); // NOI18N
        this.creatDateLabel.setPreferredSize(new Dimension(120, 23));

        // The audit fields here, including create date, creator, last update, record key and time
        // stamp, are shown non-editable so users do not change them.
        this.creatDateDatePicker.setEditable(false);
        this.creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        this.creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${createDate}"), this.creatDateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatUserIdLabel.setText("Creator:");
        this.creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        this.creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.creatUserIdTextField.setEditable(false);
        this.creatUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        this.creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${createUserId}"), this.creatUserIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateLabel.setText("    Last update date:");
        this.lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        this.lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateDatePicker.setEditable(false);
        this.lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        this.lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lastupdate}"), this.lastupdateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateUserIdLabel.setText("Last update by:");
        this.lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        this.lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateUserIdTextField.setEditable(false);
        this.lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        this.lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lastupdateUserId}"), this.lastupdateUserIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.recKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.recKeyLabel.setText("Rec Key:");
        this.recKeyLabel.setName("recKeyLabel"); // NOI18N

        this.recKeyTextField.setEditable(false);
        this.recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key and time stamp are shown as text through two-way bindings.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${recKey}"), this.recKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.timeStampLabel.setText("Time Stamp:");
        this.timeStampLabel.setName("timeStampLabel"); // NOI18N

        this.timeStampTextField.setEditable(false);
        this.timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${timeStamp}"), this.timeStampTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // The location id is read-only and is filled only by locIdLovButton. It has no record
        // binding in this method.
        this.locIdTextField.setEditable(false);
        this.locIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.locIdTextField.setToolTipText("Ship to address Loc Id");
        this.locIdTextField.setName("shipIdTextField"); // NOI18N

        this.shipToLocIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.shipToLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.shipToLocIdLabel.setText("    Ship to Loc Id:");
        this.shipToLocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.shipToLocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.shipToLocIdLabel.setName("lastupdateLabel"); // NOI18N
        this.shipToLocIdLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout logInformationPanelLayout = new GroupLayout(this.logInformationPanel);
        this.logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.shipToLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE).addComponent(this.locIdTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                .addComponent(this.recKeyTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE).addComponent(this.lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)).addGap(25, 25, 25)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.shipToLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        GroupLayout headerPanelLayout = new GroupLayout(this.headerPanel);
        this.headerPanel.setLayout(headerPanelLayout);
        // The 768-pixel and 1022-pixel gaps in the header layout set only a minimum size. The
        // seven panels stack vertically at their preferred heights with 2-pixel gaps.
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 768, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))));
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1022, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(this.basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0))));

        // The header panel is scrolled inside the top half of the main split.
        this.scrollPane.setViewportView(this.headerPanel);

        this.rfqmasSplitPane.setTopComponent(this.scrollPane);

        this.tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.tabbedPane.setName("tabbedPane"); // NOI18N

        this.rfqlinePanel.setName("taxDetailPanel"); // NOI18N
        this.rfqlinePanel.setPreferredSize(new Dimension(761, 400));
        this.rfqlinePanel.setRequestFocusEnabled(false);

        this.rfqlineSplitPane.setBorder(null);
        // The line table gets the top 180 pixels of the line tab, and the distribution tabs get
        // the rest.
        this.rfqlineSplitPane.setDividerLocation(180);
        this.rfqlineSplitPane.setDividerSize(4);
        this.rfqlineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Tables start with an empty model of no rows and no columns.
        this.rfqlineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqlineScrollPane.setViewportView(this.rfqlineTable);

        this.totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalStkQtyLabel.setText("Qty:");

        // Total fields have a yellow background and cannot be edited; they are filled only by the
        // total actions.
        this.totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        this.totalStkQtyTextField.setEditable(false);
        this.totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalLineTotalLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLineTotalLabel.setText("Total:");

        this.totalLineTotalTextField.setBackground(new Color(255, 255, 0));
        this.totalLineTotalTextField.setEditable(false);
        this.totalLineTotalTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalLineTaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLineTaxLabel.setText("Tax:");

        this.totalLineTaxTextField.setBackground(new Color(255, 255, 0));
        this.totalLineTaxTextField.setEditable(false);
        this.totalLineTaxTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTaxTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalLineNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLineNetLabel.setText("Net:");

        this.totalLineNetTextField.setBackground(new Color(255, 255, 0));
        this.totalLineNetTextField.setEditable(false);
        this.totalLineNetTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.getTotalButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        // The button shows the Greek capital sigma as its label.
        this.getTotalButton.setText("\u03a3");
        this.getTotalButton.setToolTipText("Total");
        this.getTotalButton.setAutoscrolls(true);
        this.getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        this.getTotalButton.setMaximumSize(new Dimension(23, 23));
        this.getTotalButton.setMinimumSize(new Dimension(23, 23));
        this.getTotalButton.setName("queryButton"); // NOI18N
        this.getTotalButton.setPreferredSize(new Dimension(23, 23));
        // The button calculates header line totals through getTotalButtonActionPerformed.
        this.getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        this.totalRetailNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalRetailNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setBackground(new Color(255, 255, 0));
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout rfqlinePanel2Layout = new GroupLayout(this.rfqlinePanel2);
        this.rfqlinePanel2.setLayout(rfqlinePanel2Layout);
        rfqlinePanel2Layout.setHorizontalGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
                .addComponent(this.rfqlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                rfqlinePanel2Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(rfqlinePanel2Layout.createSequentialGroup().addComponent(this.totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addGroup(rfqlinePanel2Layout.createSequentialGroup().addComponent(this.totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addComponent(this.getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)));
        rfqlinePanel2Layout.setVerticalGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                rfqlinePanel2Layout.createSequentialGroup().addComponent(this.rfqlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.rfqlineScrollPane, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        this.rfqlineSplitPane.setLeftComponent(this.rfqlinePanel2);

        this.distTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        this.rfqlineDistTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqlineDistScrollPane.setViewportView(this.rfqlineDistTable);

        this.totalStkQtyLabel2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalStkQtyLabel2.setText("Stk Qty:");

        this.totalStkQtyTextField2.setBackground(new Color(255, 255, 0));
        this.totalStkQtyTextField2.setEditable(false);
        this.totalStkQtyTextField2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyTextField2.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalDistQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalDistQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalDistQtyLabel.setText("Dist Qty:");

        this.totalDistQtyTextField.setBackground(new Color(255, 255, 0));
        this.totalDistQtyTextField.setEditable(false);
        this.totalDistQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalDistQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.getDistTotalButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        this.getDistTotalButton.setText("\u03a3");
        this.getDistTotalButton.setToolTipText("Total");
        this.getDistTotalButton.setAutoscrolls(true);
        this.getDistTotalButton.setMargin(new Insets(0, 0, 0, 0));
        this.getDistTotalButton.setMaximumSize(new Dimension(23, 23));
        this.getDistTotalButton.setMinimumSize(new Dimension(23, 23));
        this.getDistTotalButton.setName("queryButton"); // NOI18N
        this.getDistTotalButton.setPreferredSize(new Dimension(23, 23));
        // The button totals the distribution quantities.
        this.getDistTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getDistTotalButtonActionPerformed(evt);
            }
        });

        this.pbDistributeButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        this.pbDistributeButton.setText("Distribute");
        this.pbDistributeButton.setToolTipText("Distribute Evenly");
        this.pbDistributeButton.setAutoscrolls(true);
        this.pbDistributeButton.setMargin(new Insets(0, 0, 0, 0));
        this.pbDistributeButton.setMaximumSize(new Dimension(23, 23));
        this.pbDistributeButton.setMinimumSize(new Dimension(23, 23));
        this.pbDistributeButton.setName("queryButton"); // NOI18N
        this.pbDistributeButton.setPreferredSize(new Dimension(23, 23));
        // The button runs the distribute action for the current line.
        this.pbDistributeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbDistributeButtonActionPerformed(evt);
            }
        });

        GroupLayout distPanelLayout = new GroupLayout(this.distPanel);
        this.distPanel.setLayout(distPanelLayout);
        distPanelLayout.setHorizontalGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                distPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.totalStkQtyLabel2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalStkQtyTextField2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalDistQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalDistQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.getDistTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0))
                .addComponent(this.rfqlineDistScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE)
                .addGroup(distPanelLayout.createSequentialGroup()
                .addComponent(this.rfqlineDistEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pbDistributeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)));
        distPanelLayout.setVerticalGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(distPanelLayout.createSequentialGroup()
                .addGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqlineDistEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.pbDistributeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2).addComponent(this.rfqlineDistScrollPane, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.totalStkQtyLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalStkQtyTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalDistQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalDistQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.getDistTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(0, 0, 0)));

        this.distTabbedPane.addTab("Dist", this.distPanel);

        this.rfqlineSplitPane.setRightComponent(this.distTabbedPane);

        GroupLayout rfqlinePanelLayout = new GroupLayout(this.rfqlinePanel);
        this.rfqlinePanel.setLayout(rfqlinePanelLayout);
        rfqlinePanelLayout.setHorizontalGroup(rfqlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqlinePanelLayout.createSequentialGroup().addComponent(this.rfqlineSplitPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addGap(0, 0, 0)));
        rfqlinePanelLayout.setVerticalGroup(rfqlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqlinePanelLayout.createSequentialGroup().addComponent(this.rfqlineSplitPane, GroupLayout.DEFAULT_SIZE, 391, Short.MAX_VALUE)
                .addGap(0, 0, 0)));

        this.tabbedPane.addTab("Line", this.rfqlinePanel);

        this.rfqlineKitPanel.setName("taxDetailPanel"); // NOI18N
        this.rfqlineKitPanel.setPreferredSize(new Dimension(761, 400));
        this.rfqlineKitPanel.setRequestFocusEnabled(false);

        this.rfqlineKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqlineKitScrollPane.setViewportView(this.rfqlineKitTable);

        GroupLayout rfqlineKitPanelLayout = new GroupLayout(this.rfqlineKitPanel);
        this.rfqlineKitPanel.setLayout(rfqlineKitPanelLayout);
        rfqlineKitPanelLayout.setHorizontalGroup(rfqlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqlineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addComponent(this.rfqlineKitScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE));
        rfqlineKitPanelLayout.setVerticalGroup(rfqlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqlineKitPanelLayout.createSequentialGroup()
                .addComponent(this.rfqlineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(this.rfqlineKitScrollPane, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE)));

        this.tabbedPane.addTab("LineKit", this.rfqlineKitPanel);

        this.rfqrefTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqrefScrollPane.setViewportView(this.rfqrefTable);

        GroupLayout rfqrefPanelLayout = new GroupLayout(this.rfqrefPanel);
        this.rfqrefPanel.setLayout(rfqrefPanelLayout);
        rfqrefPanelLayout.setHorizontalGroup(rfqrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addComponent(this.rfqrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE));
        rfqrefPanelLayout.setVerticalGroup(rfqrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqrefPanelLayout.createSequentialGroup().addComponent(this.rfqrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(this.rfqrefScrollPane, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE)));

        this.tabbedPane.addTab("Ref", this.rfqrefPanel);

        this.assortmentTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.assortmentScrollPane.setViewportView(this.assortmentTable);

        GroupLayout assortmentPanelLayout = new GroupLayout(this.assortmentPanel);
        this.assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addComponent(this.assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE));
        assortmentPanelLayout.setVerticalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(this.assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(this.assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE)));

        this.tabbedPane.addTab("Assortment", this.assortmentPanel);

        this.rfqmasSplitPane.setRightComponent(this.tabbedPane);

        this.menuBar.setName("menuBar"); // NOI18N

        // The function menu and batch menu both get the document status flag, so their actions
        // follow the record status.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        this.bindingGroup.addBinding(binding);

        this.menuBar.add(this.functionMenu);
        this.menuBar.add(this.generalFunctionMenu);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        this.bindingGroup.addBinding(binding);

        this.menuBar.add(this.batchFunctionMenu);

        this.setJMenuBar(this.menuBar);

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup().addComponent(this.rfqmasSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE).addGap(0, 0, 0)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(this.headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(this.rfqmasSplitPane, GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE).addGap(0, 0, 0)));

        // Nothing added to the group takes effect until this call, so every binding must be added
        // before it.
        this.bindingGroup.bind();
    }

    /**
     * Closing is passed to the document module; the frame itself does not dispose here.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    private void getTotalButtonActionPerformed(ActionEvent evt) {
        // Calculates header totals with the fixed arguments TRUE and FALSE.
        calculateTotals(Boolean.TRUE, Boolean.FALSE);
    }

    private void getDistTotalButtonActionPerformed(ActionEvent evt) {
        // Recalculates the distribution quantity totals.
        calculateLinedistTotals();
    }

    private void pbDistributeButtonActionPerformed(ActionEvent evt) {
        // Runs the distribute action.
        doDistributeButtonActionPerformed();
    }
}
